/*
 * Carries the instance name, Oracle home and environment needed for a listener check. run hands
 * the whole object to ParallelServerImpl.checkListener, which receives these values through this
 * object and builds the result.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ParallelServerImpl;

public class CheckListenerOperation extends Operation implements Serializable
{
    static final long serialVersionUID = -8936013753049533059L;
	private String m_oracleHome = null;
    private String m_instanceName = null;
    private String[] m_environment = null;

    /**
     * Leaves the base class at its no-argument constructor, so no version is passed, unlike the
     * four-argument form below.
     */
    public CheckListenerOperation(String instanceName, String oracleHomeName, String[] env)
    {
        m_instanceName = instanceName;
        m_oracleHome = oracleHomeName;
        m_environment = env;
    }    

    public CheckListenerOperation(String instanceName, String oracleHomeName, String[] env, Version version)
    {
        super(version);
        m_instanceName = instanceName;
        m_oracleHome = oracleHomeName;
        m_environment = env;
    }    

    public String getInstanceName()
    {
        return m_instanceName;
    }

    public String getOracleHome()
    {
        return m_oracleHome;
    }

    public void setOracleHome(String home)
    {
        m_oracleHome = home;
    }

    public String[] getEnvironment()
    {
        return m_environment;
    }

    /**
     * The array is stored by reference, so later changes the caller makes to its elements are seen
     * when run executes.
     */
    public void setEnvironment(String[] env)
    {
        m_environment = env;
    }

    public OperationResult run()
    {
        CheckListenerResult result = ParallelServerImpl.checkListener(this);
        return result;
    }
}
