/*
 * Describes a listener start with a name, an optional Oracle home and environment, and a force
 * flag. run passes this object and the flag to ParallelServerImpl.startListener. Every constructor
 * takes a version and chains down to the name-and-version form, which is the only one that calls
 * the base constructor.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ParallelServerImpl;

public class StartListenerOperation extends Operation 
	implements Serializable
{
    static final long serialVersionUID = 8012000680853049149L;
	private String m_listenerName = null;
    private String m_oracleHome = null;
    private String[] m_environment = null;
    /**
     * False by default; only the constructors that take forceFlag set it, and there is no setter.
     */
    private boolean m_force = false;

    public StartListenerOperation(String listenerName, Version version)
    {
        super(version);
        m_listenerName = listenerName;
    }    

    public StartListenerOperation(String listenerName, boolean forceFlag,
    	Version version)
    {
        this(listenerName, version);
        m_force = forceFlag;
    }

    public StartListenerOperation(String listenerName, String oracleHome,
    	Version version)
    {
        this (listenerName, version);
        m_oracleHome = oracleHome;
    }

    public StartListenerOperation(String listenerName, String oracleHome,
			boolean forceFlag, Version version)
    {
        // Chains through the home constructor, which in turn chains to the name constructor, so
        // the name, home and version are set before the flag.
        this(listenerName, oracleHome, version);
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
        StartListenerResult result = ParallelServerImpl.startListener(this,
			m_force);
        return result;
    }
}
