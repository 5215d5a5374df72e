/*
 * Collects what is needed to start a database instance: the instance name, mount options,
 * environment, credentials and Oracle home. run passes the whole object to
 * ParallelServerImpl.start. The four constructors cover the cases with or without explicit
 * credentials and with or without a version.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Credentials;
import oracle.ops.mgmt.database.ParallelServerImpl;

public class StartInstanceOperation extends Operation implements Serializable
{
    static final long serialVersionUID = 8025830119548957015L;
	private String m_instanceName;
    private String m_mountOptions;
    private String[] m_env;
    private Credentials m_creds;
    /**
     * No constructor sets the Oracle home, so it stays null until setOracleHome is called.
     */
    private String m_oracleHome;

    /**
     * When no credentials are given a fresh Credentials object is created, so getCredentials
     * returns null only if null is passed or set later.
     */
    public StartInstanceOperation(String name, String mountOptions, String[] env)
    {
        m_instanceName = name;
        m_mountOptions = mountOptions;
        m_env = env;
        m_creds = new Credentials();
    }    

    public StartInstanceOperation(String name, String mountOptions, 
    	String[] env, Version version)
    {
        super(version);
        m_instanceName = name;
        m_mountOptions = mountOptions;
        m_env = env;
        m_creds = new Credentials();
    }    

    /**
     * Stores the given credentials as they are, so a null argument is kept and returned by
     * getCredentials.
     */
    public StartInstanceOperation(String name, String mountOptions, String[] env, Credentials creds)
    {
        m_instanceName = name;
        m_mountOptions = mountOptions;
        m_env = env;
        m_creds = creds;
    }

    /**
     * Same as the four-argument form with credentials, but it also passes the version to the base
     * class.
     */
    public StartInstanceOperation(String name, String mountOptions, String[] env, Credentials creds, 
    	Version version)
    {
        super(version);
        m_instanceName = name;
        m_mountOptions = mountOptions;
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

    public String getMountOptions()
    {
        return m_mountOptions;
    }

    public void setMountOptions(String opts)
    {
        m_mountOptions = opts;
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

    public OperationResult run()
    {
        StartInstanceResult result = ParallelServerImpl.start(this);
        return result;
    }
}
