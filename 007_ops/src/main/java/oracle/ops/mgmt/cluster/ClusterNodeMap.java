/*
 * Builds a table from node sequence number to node name by running "lsnodes -n" from
 * ORACLE_HOME/bin and splitting each output line. The constructor asks QueryCluster whether the
 * host is a cluster and throws if it is not; only after that do the native system and the empty
 * table exist for getMap. getMap reads ORACLE_HOME through the native system, checks that the
 * executable exists, runs it and fills the table. Every failure reaches callers as a
 * ClusterException whose text comes from a message bundle or the underlying error.
 */
package oracle.ops.mgmt.cluster;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.QueryCluster;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class ClusterNodeMap
{
    public static final String LSNODES = "lsnodes";
    public static final String LSNODES_OPTION = "-n";
    public static final String FILE_SEPARATOR =
    System.getProperty("file.separator");
    public final String SPACE = String.valueOf(' ');
    static MessageBundle s_msgBundle =
        MessageBundle.getMessageBundle("Prkc");
    private boolean m_isCluster = false;
    private NativeSystem m_nativeSystem;
    /**
     * Keyed by sequence number with the node name as value. It is kept across calls, so a second
     * getMap adds to the same table and overwrites equal keys.
     */
    private Hashtable m_nodeMap;

    public ClusterNodeMap()
        throws ClusterException
    {
        QueryCluster sqCluster = new QueryCluster();
        m_isCluster = sqCluster.isCluster();
        if(!m_isCluster)
        {
            throw new ClusterException(
                s_msgBundle.getMessage(
                    "1000",
                    true));
        } else
        {
            m_nativeSystem = new SystemFactory().CreateSystem();
            m_nodeMap = new Hashtable();
            return;
        }
    }

    public Hashtable getMap()
        throws ClusterException
    {
		String envResult = m_nativeSystem.getEnvironment("ORACLE_HOME");
		// The raw environment lookup is wrapped in CommandResult to pull out the variable's value,
		// which is null when ORACLE_HOME is unset.
		CommandResult cmdResult = new CommandResult(envResult);
		String oracleHome = cmdResult.getEnvironment();
		Trace.out("ORACLE_HOME=" + oracleHome);
		if(oracleHome == null)
		{
			Object args[] = {
				"ORACLE_HOME"
			};
			MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkp");
			String msg = msgBundle.getMessage("1015", true, args);
			throw new ClusterException(msg);
		}
		String lsNodes = oracleHome + FILE_SEPARATOR
			+ "bin" + FILE_SEPARATOR + "lsnodes";
		File lsNodesFile = new File(lsNodes);
		if(!lsNodesFile.exists())
		{
			Object args[] = {
				lsNodes
			};
			MessageBundle msgBundle = MessageBundle.getMessageBundle("Prkr");
			String msg = msgBundle.getMessage("1023", true, args);
			throw new ClusterException(msg);
		}
	    try
		{
			int ret = 0;
			String cmdToRun = lsNodes + SPACE + LSNODES_OPTION;
			Trace.out("cmdToRun=" + cmdToRun);
			Runtime rt = Runtime.getRuntime();
			Process proc = rt.exec(cmdToRun);
			// The exit code is only traced, not checked; any output lines are still parsed.
			ret = proc.waitFor();
			Trace.out("proc returned " + "ret =" + ret);
			InputStream inputStream = proc.getInputStream();
			InputStreamReader streamReader = new InputStreamReader(inputStream);
			BufferedReader reader = new BufferedReader(streamReader);
			String outputLine = null;
			StringTokenizer st = null;
			while((outputLine = reader.readLine()) != null)
			{
				// Lines must be tab-separated as name then number; a line without a tab throws,
				// and every error in the try block is rethrown as a ClusterException.
				st = new StringTokenizer(outputLine, "\t");
				String nodeName = st.nextToken();
				String seqNum = st.nextToken();
				// For example, the line "node1\t1" stores key "1" with value "node1". Extra
				// tab-separated fields on a line are ignored.
				m_nodeMap.put(seqNum, nodeName);
			}
		}
		catch(Exception e)
		{
			Trace.out(e);
			// Only the message text is kept; the original exception and its trace go to tracing
			// alone.
			throw new ClusterException(e.getMessage());
		}
		// Can be empty when the command printed no lines.
		return m_nodeMap;
    }

    public static void main(String args[])
    {
		try 
		{
			Trace.out("inside the try block of main()");
			ClusterNodeMap cnMap = new ClusterNodeMap();
			Trace.out("Created the cnMap object");
			Hashtable nodeMap = cnMap.getMap();
			Enumeration keys = nodeMap.keys();
			Enumeration values = nodeMap.elements();
			// Walks keys and values together to print each "number ==> name" pair.
			while(keys.hasMoreElements() && values.hasMoreElements()) 
			{
				Trace.out(((String)keys.nextElement()) + " ==> " +  values.nextElement());
			}
		} 
		catch(ClusterException e) 
		{
			// Prints the message from the Prkc, Prkp or Prkr bundle or from the wrapped error.
			System.out.println("Recevied an exception " + e.getMessage());
			Trace.out(e);
	    }
    }
}
