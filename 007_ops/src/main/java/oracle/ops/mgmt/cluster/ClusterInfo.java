package oracle.ops.mgmt.cluster;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;

/** The ClusterInfo class assists in getting information about the clusterware on the host system.
 */
public class ClusterInfo 
{
    /**
     * Replaced on every command run; instances are not safe to share across threads.
     */
    private RuntimeExec m_runtimeExec;
    private String[] m_input = new String[1];
    private String[] m_env = new String[1];
    private static final String OLSNODES = "olsnodes";
    private static final String LSNODES = "lsnodes";
    private String m_olsnodesPath = null;
    private static String LOCAL_NODE_OPTION = "-l";
    private static String NODE_NUMBER_OPTION = "-n";
    /**
     * Static and reassigned by every constructor, so it is shared by all instances and by the
     * static isLocalOnly.
     */
    private static NativeSystem m_nativeSystem;

    /** Constructs a ClusterInfo object.
     *
     * @param CRSHome the home directory containing the cluster executables. 
     * @exception ClusterInfoException description cannot be null.
     * @exception NoSuchCRSHomeException equivalent to a DirectoryNotFoundException
     * @exception NoSuchExecutableException 
     */
    public ClusterInfo(String CRSHome) throws ClusterInfoException, 
                                              NoSuchCRSHomeException, 
                                              NoSuchExecutableException 
    {
        this(CRSHome, false);
    }

    /** Constructs a ClusterInfo object.
     *
     * @param CRSHome the home directory containing the cluster executables. 
     * @param oraVer version of the ORACLE_HOME to query against.
     * @exception ClusterInfoException description cannot be null.
     * @exception NoSuchCRSHomeException equivalent to a DirectoryNotFoundException
     * @exception NoSuchExecutableException 
     */
    public ClusterInfo(String CRSHome, Version oraVer) 
        throws ClusterInfoException, NoSuchCRSHomeException, 
               NoSuchExecutableException
    {
    	// Pre-10i homes use lsnodes instead of olsnodes.
    	this(CRSHome, Version.isPre10i(oraVer));
    }
    
    private ClusterInfo(String CRSHome, boolean isPre10iVer) 
    	throws ClusterInfoException, 
        NoSuchCRSHomeException, 
               NoSuchExecutableException
    {
        // Created before the null check so the static field is set even when construction then
        // fails.
        m_nativeSystem = (new SystemFactory()).CreateSystem();
        
        if (CRSHome == null)
        	throw new ClusterInfoException("1036");
        
        File crsDir = new File(CRSHome);
        
        if (!crsDir.isDirectory()) {
            Object[] args = { CRSHome };
            throw new NoSuchCRSHomeException(args);
        }
        
        if (isPre10iVer)
        {
        	m_olsnodesPath = CRSHome + File.separator +
        	"bin" + File.separator +
        	m_nativeSystem.getExeName(LSNODES);
        }
        else
        {
        m_olsnodesPath = CRSHome + File.separator +
            				 "bin" + File.separator +
                     m_nativeSystem.getExeName(OLSNODES);
        }
        
        // First looks in CRSHome/bin, then falls back to CRSHome itself.
        File exe = new File(m_olsnodesPath);
        if (!exe.exists()) 
        {
            String path;
            if (isPre10iVer)
            {
            	path = CRSHome + File.separator +
            	m_nativeSystem.getExeName(LSNODES);
            }
            else
            {
            path = CRSHome + File.separator +
                             m_nativeSystem.getExeName(OLSNODES);
            }
            
            exe = new File(path);
            if (!exe.exists())
            {
                // Reports the bin path, not the fallback path, when neither exists.
                Object[] args = { m_olsnodesPath };
                throw new NoSuchExecutableException(args);
            }
            else
                m_olsnodesPath = path;
        }
        Trace.out("m_olsnodesPath=" + m_olsnodesPath);
    }    /** Returns the local node name on which this task is running from.
     * 
     * @return String containing the local node name.
     * @exception ClusterInfoException description cannot be null.
     */
    public String getLocalNodeName()
    	throws ClusterInfoException {
		// A single blank is passed as stdin and environment; m_input and m_env are overwritten on
		// every call.
		m_input[0] = " ";
		m_env[0] = " ";
		String nodeName = null;
		
		String[] cmd = new String[2];
		
		cmd[0] = m_olsnodesPath;
		cmd[1] = LOCAL_NODE_OPTION;
		
		Trace.out(" cmd=" + cmd[0]);
		m_runtimeExec = new RuntimeExec(cmd, m_input, m_env);
		
		m_runtimeExec.runCommand();
		Trace.out("returned from running command");
		String[] error = m_runtimeExec.getError();
		
		Trace.out("exit value " + m_runtimeExec.getExitValue());
		Trace.out("error.length=" + error.length);
		for (int i = 0; i < error.length; i++) {
			Trace.out("error[" + i + "]=" + error[i]);
		}
		
		String[] output = m_runtimeExec.getOutput();
		
		Trace.out("output.length=" + output.length);
		for (int i = 0; i < output.length; i++) {
			Trace.out("output[" + i + "]=" + output[i]);
		}
		// Any stderr output counts as failure even when the exit value is 0.
		if (m_runtimeExec.getExitValue() != 0 || error.length > 0) {
			throw new ClusterInfoException(error);
        } else {
        	// no error reported but no node name returned either
        	if (output.length == 0) {
        		String hostName = null;
        		try {
        			hostName = InetAddress.getLocalHost().getHostName();
        		} catch (UnknownHostException ue) {
        			throw new ClusterInfoException("1034", null, ue);
        		}
        		Trace.out("CSS could not return a node name..but did not give error");
        		Object[] args = { hostName };
        		throw new ClusterInfoException("1034", args);
        	} else {
        		// here the olsnodes succeeded
        		Trace.out("exit value " + m_runtimeExec.getExitValue() + "node name= "
        				  + output[0]);
        		// Only the first output line is used; any further lines are ignored.
        		nodeName = output[0];
        		return nodeName;
        	}
        }
    }

    /** Returns list of the node Names from Cluster.
     * 
     * @return String[] containing the list of the nodes of cluster.
     * @exception ClusterInfoException description cannot be null.  
     */
    public String[] getNodeNames()
        throws ClusterInfoException 
    {
        m_input[0] = " ";
        m_env[0] = " ";
        
        String[] cmd = new String[1];
        cmd[0] = m_olsnodesPath;
        
        m_runtimeExec = new RuntimeExec(cmd, m_input, m_env);
        
        m_runtimeExec.runCommand();
        
        String[] error = m_runtimeExec.getError();
        
        // Unlike getLocalNodeName, stderr output alone is not treated as failure here.
        if ((m_runtimeExec.getExitValue() != 0) )
        {
            throw new ClusterInfoException(error);
        }
        
        String[] output = m_runtimeExec.getOutput();
        
        if (output == null || output.length == 0)
            throw new ClusterInfoException("1035");
        
        Trace.out("Number of nodes=" + output.length);
        
        // Each output line is returned as one node name, untrimmed.
        return output;
    }

    /**
     * Returns the hostname corresponding to the clusterware node name.
     * 
     * @return String containing the host name
     * @exception ClusterInfoException
     *                description cannot be null.
     */
    public String getHostName(String nodeName) throws ClusterInfoException {
		// Lazily created because the static field may be unset if no constructor has run.
		if (m_nativeSystem == null)
			m_nativeSystem = (new SystemFactory()).CreateSystem();
		String hostname = null;
		try {
			hostname = m_nativeSystem.getHostName(nodeName);
		} catch (HostnameException he) {
			Trace.out("Hostname exception caught: " + he.getMessage());
			throw new ClusterInfoException(he.getMessage());
		}
		
		if (hostname == null) {
			Object[] args = { nodeName };
			throw new ClusterInfoException("1056", args);
		}
		
		// Truncate the domain: drop everything from the first '.' on.
		int dot = hostname.indexOf('.');
		
		// For example "node1.example.com" becomes "node1"; a name without a dot is returned
		// unchanged.
		if (dot != -1)
			hostname = hostname.substring(0, dot);
		
		Trace.out("Hostname = " + hostname);
		return hostname;
	}

    /** Returns full pathname of the remote shell command to be used by the current system.
     * 
     * @return String containing the path name for the remote shell command to be used
     * @exception RemoteShellException description cannot be null.
     */
    public String getRemoteShell() throws RemoteShellException 
    {
        if (m_nativeSystem == null)
            m_nativeSystem = (new SystemFactory()).CreateSystem();
        
        return(m_nativeSystem.getRemoteShellCmd());
    }

    /** Returns full pathname of the remote copy command to be used by the current system.
     * 
     * @return String containing the path name for the remote copy command to be used
     * @exception RemoteCopyException description cannot be null.
     */
    public String getRemoteCopy() throws RemoteCopyException 
    {
        if (m_nativeSystem == null)
            m_nativeSystem = (new SystemFactory()).CreateSystem();
        
        return(m_nativeSystem.getRemoteCopyCmd());
    }

    /** Checks if this a single node Cluster
     * 
     * @return boolean
     * @exception ClusterInfoException description cannot be null.
     */
    public boolean isLocalOnly() throws ClusterInfoException 
    {            
        return(isLocalOnly(getLocalNodeName()));
    }

    /** Checks if this a single node Cluster
     * 
     * @return boolean
     * @exception ClusterInfoException description cannot be null.
     */
    public static boolean isLocalOnly(String node)
        throws ClusterInfoException 
    {
        
        // Static method, so the shared system object may not exist yet.
        if (m_nativeSystem == null)
			m_nativeSystem = (new SystemFactory()).CreateSystem();
		try {
			return (m_nativeSystem.isLocalOnly(node));
		} catch (NativeException e) {
			Trace.out(e);
			throw new ClusterInfoException(e.getMessage(), e);
		}
    }

    /** Get the node number for the specified node.
     * 
     * @return String
     * @exception ClusterInfoException description cannot be null.
     */
    public String getNodeNumber(String node) throws ClusterInfoException
    {

	Hashtable map = getClusterNodeMap();
	// Returns null when the node is not in the map; keys are trimmed node names, so the lookup is
	// case and space sensitive.
	String nodeNum = (String)map.get(node);
	Trace.out("node=" + node + " nodeNum=" + nodeNum);
	
	return nodeNum;
    }

    /** Get a Hashtable of node names and their node numbers.
     * 
     * @return Hashtable keyed on nodename containing node numbers.
     * @exception ClusterInfoException description cannot be null.
     */
    public Hashtable getClusterNodeMap()
        throws ClusterInfoException 
	{
        m_input[0] = " ";
        m_env[0] = " ";
        
        String[] cmd = new String[2];
        cmd[0] = m_olsnodesPath;
        cmd[1] = NODE_NUMBER_OPTION;
        
        m_runtimeExec = new RuntimeExec(cmd, m_input, m_env);
        
        m_runtimeExec.runCommand();
        
        String[] error = m_runtimeExec.getError();
        
        // Stderr output with exit value 0 is accepted.
        if ((m_runtimeExec.getExitValue() != 0) )
            throw new ClusterInfoException(error);
        
        String[] output = m_runtimeExec.getOutput();
        
        if (output == null || output.length == 0)
            throw new ClusterInfoException("1035");
        
        Trace.out("Number of nodes=" + output.length);
        
		Hashtable map = new Hashtable(output.length);
		for (int i=0; i<output.length; i++) {
			// Each line must hold at least two whitespace-separated tokens, name then number; a
			// shorter line makes nextToken throw NoSuchElementException, which is not a
			// ClusterInfoException.
			StringTokenizer st = new StringTokenizer(output[i]);
			String nodeName  = st.nextToken();
			String nodeNum = st.nextToken();
			Trace.out("i=" + i + " nodeName=" + nodeName + " nodeNum=" + nodeNum);
			// A repeated node name keeps the last number seen.
			map.put(nodeName.trim(), nodeNum.trim());
		}
		
		return map;
    }
}
