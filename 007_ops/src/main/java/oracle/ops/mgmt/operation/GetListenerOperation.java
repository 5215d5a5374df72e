/*
 * Asks ParallelServerImpl.getListener for the listener of a given instance and Oracle home. The
 * object carries only those two strings and has no setters, so they are fixed once it is
 * constructed.
 */
package oracle.ops.mgmt.operation;

import java.io.Serializable;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ParallelServerImpl;

public class GetListenerOperation extends Operation implements Serializable
{
    static final long serialVersionUID = 8014898399331072366L;
    private String m_oracleHome = null;
    private String m_instanceName = null;

    public GetListenerOperation(String instanceName, String oracleHomeName, Version version)
    {
        super(version);
        m_instanceName = instanceName;
        m_oracleHome = oracleHomeName;
    }    

    /**
     * Without a version argument the base class's no-argument constructor runs, unlike the
     * three-argument form above.
     */
    public GetListenerOperation(String instanceName, String oracleHomeName)
    {
        m_instanceName = instanceName;
        m_oracleHome = oracleHomeName;
    }    

    public String getOracleHome()
    {
        return m_oracleHome;
    }

    public String getInstanceName()
    {
        return m_instanceName;
    }

    public OperationResult run()
    {
        GetListenerResult result = ParallelServerImpl.getListener(this);
        return result;
    }
}
