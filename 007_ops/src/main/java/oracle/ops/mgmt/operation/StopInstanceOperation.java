/*
 * Collects what is needed to stop a database instance: the instance name, shutdown options,
 * environment, credentials and Oracle home. run hands the object to ParallelServerImpl.stop. The
 * constructors come in pairs with and without a version, and with either default or
 * caller-supplied credentials.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Credentials;
import oracle.ops.mgmt.database.ParallelServerImpl;

public class StopInstanceOperation extends Operation implements Serializable
{
    static final long serialVersionUID = 7294672068581076523L;
	private String m_instanceName;
    private String m_shutdownOptions;
    /**
     * No constructor sets this, so it stays null until setOracleHome is called.
     */
    private String m_oracleHome;
    private String[] m_env;
    private Credentials m_creds;

    /**
     * Without credentials a new default Credentials object is created, so the getter returns a
     * non-null value unless null is set later.
     */
    public StopInstanceOperation(String name, String shutdownOptions, String[] env)
    {
        m_instanceName = name;
        m_shutdownOptions = shutdownOptions;
        m_env = env;
        m_creds = new Credentials();
    }    

    public StopInstanceOperation(String name, String shutdownOptions,
      String[] env, Version version)
    {
        super(version);
        m_instanceName = name;
        m_shutdownOptions = shutdownOptions;
        m_env = env;
        m_creds = new Credentials();
    }

    /**
     * The given credentials are stored by reference, and passing null leaves the operation with
     * null credentials.
     */
    public StopInstanceOperation(String name, String shutdownOptions, String[] env, Credentials creds)
    {
        m_instanceName = name;
        m_shutdownOptions = shutdownOptions;
        m_env = env;
        m_creds = creds;
    }

    /**
     * Combines caller-supplied credentials with a version passed to the base class.
     */
    public StopInstanceOperation(String name, String shutdownOptions, String[] env, Credentials creds,
      Version version)
    {
        super(version);
        m_instanceName = name;
        m_shutdownOptions = shutdownOptions;
        m_env = env;
        m_creds = creds;
    }

    public String getInstanceName()
    {
        return m_instanceName;
    }

    public void setInstanceName(String name)
    {
        m_instanceName = name;
    }

    public String getShutdownOptions()
    {
        return m_shutdownOptions;
    }

    public void setShutdownOptions(String opts)
    {
        m_shutdownOptions = opts;
    }

    public String[] getEnvironment()
    {
        return m_env;
    }

    public void setEnvironment(String[] env)
    {
        m_env = env;
    }

    public String getOracleHome()
    {
        return m_oracleHome;
    }

    public void setOracleHome(String home)
    {
        m_oracleHome = home;
    }

    public Credentials getCredentials()
    {
        return m_creds;
    }

    public void setCredentials(Credentials creds)
    {
        m_creds = creds;
    }

    /**
     * The result is whatever ParallelServerImpl.stop builds; this class adds no status mapping of
     * its own.
     */
    public OperationResult run()
    {
        StopInstanceResult result = ParallelServerImpl.stop(this);
        return result;
    }
}
