/*
 * Describes a listener stop: a name, an optional Oracle home and environment, and a force flag.
 * run passes this object and the flag to ParallelServerImpl.stopListener. Both constructors
 * require a version.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ParallelServerImpl;

public class StopListenerOperation extends Operation 
	implements Serializable
{
    static final long serialVersionUID = 6049185544096475853L;
	private String m_listenerName = null;
    /**
     * No constructor takes the Oracle home or the environment; both start null and can be supplied
     * only through their setters before run.
     */
    private String m_oracleHome = null;
    private String[] m_environment = null;
    /**
     * False unless the three-argument constructor is used, and there is no setter for it.
     */
    private boolean m_force = false;

    public StopListenerOperation(String listenerName, Version version)
    {
        super(version);
        m_listenerName = listenerName;
    }    

    public StopListenerOperation(String listenerName, boolean forceFlag,
    	Version version)
    {
        super(version);
        m_listenerName = listenerName;
        m_force = forceFlag;
    }

    public String getListenerName()
    {
        return m_listenerName;
    }

    public void setListenerName(String lname)
    {
        m_listenerName = lname;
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

    public void setEnvironment(String[] env)
    {
        m_environment = env;
    }

    public OperationResult run()
    {
        StopListenerResult result=ParallelServerImpl.stopListener(this, m_force);
        return result;
    }
}
