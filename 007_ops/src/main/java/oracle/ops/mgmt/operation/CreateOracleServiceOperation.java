/*
 * Holds an Oracle home and a SID. In run it delegates creation of the service to
 * ParallelServerImpl.createOracleService and returns that result unchanged.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ParallelServerImpl;

public class CreateOracleServiceOperation extends Operation implements Serializable
{
    static final long serialVersionUID = -1257418142324690880L;
	private String m_sidName;
	private String m_oracleHome;

	/**
	 * The Oracle home comes first and the SID second, and the getters and setters below expose the
	 * SID as the instance name.
	 */
	public CreateOracleServiceOperation(String oracleHome, String sid)
	{
	 m_sidName = sid;
	 m_oracleHome = oracleHome;
	}    

	public CreateOracleServiceOperation(String oracleHome, String sid, 
    	Version version)
	{
	 super(version);
	 m_sidName = sid;
	 m_oracleHome = oracleHome;
	}    

    
    public String getInstanceName()
    {
	return m_sidName;
    }

    /**
     * The setters let a caller retarget the operation after construction, as long as this happens
     * before run is called.
     */
    public void setInstanceName(String inst)
    {
	m_sidName = inst;
    }

    public String getOracleHome()
    {
	return m_oracleHome;
    }

    public void setOracleHome(String oracleHome)
    {
	m_oracleHome = oracleHome;
    }

    public OperationResult run()
    {
        CreateOracleServiceResult result = 
		ParallelServerImpl.createOracleService(this);
        return result;
    }
}
