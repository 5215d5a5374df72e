/*
 * Holds an Oracle home and a SID. In run it passes itself to
 * ParallelServerImpl.deleteOracleService and returns that result as it is.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.database.ParallelServerImpl;

public class DeleteOracleServiceOperation extends Operation implements Serializable
{
    static final long serialVersionUID = -2722434215634867233L;
	private String m_sidName;
	private String m_oracleHome;

	/**
	 * This is the only constructor, so no version is ever passed to the base class; the SID is
	 * exposed as the instance name.
	 */
	public DeleteOracleServiceOperation(String oracleHome, String sid)
	{
	 m_oracleHome = oracleHome;
	 m_sidName = sid;
	}    

    
    public String getInstanceName()
    {
	return m_sidName;
    }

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
        DeleteOracleServiceResult result = 
		ParallelServerImpl.deleteOracleService(this);
        return result;
    }
}
