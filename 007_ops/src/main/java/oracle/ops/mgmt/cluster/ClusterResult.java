package oracle.ops.mgmt.cluster;

import java.util.StringTokenizer;

import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.trace.Trace;

public class ClusterResult extends NativeResult {
    private String[] m_nodeNames = null;
    private String m_localNodeName = null;
    private String [] m_daemonNames = null;
    private String m_errorString = null;
    public ClusterResult(String sResult)
    {
        super(sResult);
    }
    public ClusterResult()
    {
        super();
    }

    /**
     * The first result string holds the dead-daemon count and the second holds the names separated
     * by "!". Names are parsed only when the status is true and the count is above zero; otherwise
     * the first string (the count, or the error message of a failed result) is kept as the error
     * string.
     */
    public String[] getDaemon( )
    {
        int j =0;
        String delimiter = "!";
        if (m_status == true)
        {
            int deadCount = Integer.parseInt(m_resultString[0]);
            Trace.out(("Number of dead daemons ") + (deadCount));
            if(deadCount > 0)
            {
                StringTokenizer st =new StringTokenizer(m_resultString[1],delimiter);
                m_daemonNames = new String[st.countTokens()];
                while(st.hasMoreTokens())
                    m_daemonNames[j++] = new String(st.nextToken());
            }
            else
                m_errorString = m_resultString[0];
        }
        else
            m_errorString = m_resultString[0];
        // Returns null when no daemons were parsed, or the array left by an earlier call.
        return m_daemonNames;
    }

    public String[] getNodeNames()
    {
        return m_nodeNames;
    }

    public void setNodeNames(String [] nodeNames)
    {
        m_nodeNames = nodeNames;
    }

    public String getErrorString()
    {
        return m_errorString;
    }
}
