/*
 * Requests an agent start for one Oracle home. run hands this object to
 * ParallelServerImpl.startAgent and returns its result, tracing entry and exit.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ParallelServerImpl;
import oracle.ops.mgmt.trace.Trace;

/** 
 * Operation that starts the agent for the given Oracle home.
 **/
 public class StartAgentOperation extends Operation implements Serializable
{
    static final long serialVersionUID = 8025830119548957015L;
	private String m_oracleHome;

    /**
     * The base class gets no version here, unlike the two-argument form; both constructors trace
     * their call.
     */
    public StartAgentOperation(String oracleHome)
    {
        Trace.out("StartAgentOperation: Constructor ");
        m_oracleHome = oracleHome;
    }    

    public StartAgentOperation(String oracleHome, Version version)
    {
        super(version);
        Trace.out("StartAgentOperation: Constructor ");
        m_oracleHome = oracleHome;
    }    

    public String getOracleHome()
    {
        return m_oracleHome;
    }

    /**
     * The setter is the only way to change the home once the object exists.
     */
    public void setOracleHome(String home)
    {
        m_oracleHome = home;
    }

    public OperationResult run()
    {
        Trace.out("StartAgentOperation.run ");
        StartAgentResult result = ParallelServerImpl.startAgent(this);

        Trace.out("Returning from StartAgentOperation.run");
        return result;
    }
}
