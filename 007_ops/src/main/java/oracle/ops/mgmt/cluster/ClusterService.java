package oracle.ops.mgmt.cluster;

/**
  This Interface has the definitions for all the methods that
  are to be implemented to perform the cluster service
  related operations.

  */

public interface ClusterService
{
    /**
     * Service names that callers pass to the methods below.
     */
    public static final String ORACLE_CMSERVICE = "OracleCMService9i";
    public static final String ORACLE_CSSERVICE = "OracleCSService";
    public static final String ORACLE_CRSERVICE = "OracleCRService";
    public static final String ORACLE_EVMSERVICE = "OracleEVMService";

    // Wrapper APIs for starting and stopping the cluster services
    public boolean startServiceCluster(String serviceName)
    throws ClusterException;

    public boolean startServiceOnNodes(String serviceName,
                                        String[] nodeNames)
    throws ClusterException;

    public boolean stopServiceCluster(String serviceName)
    throws ClusterException;

    public boolean stopServiceOnNodes(String serviceName,
                                        String[] nodeNames)
    throws ClusterException;

    // Wrapper APIs for creating and deleting cluster services
    public boolean createServiceCluster(String serviceFile,
                                        String serviceName,
                                        int startType)
    throws ClusterException;

    public boolean createServiceOnNodes(String serviceFile,
                                        String serviceName,
                                        int startType,
                                        String[] nodeNames)
    throws ClusterException;

    public boolean deleteServiceCluster(String serviceName)
    throws ClusterException;

    public boolean deleteServiceOnNodes(String serviceName,
                                        String[] nodeNames)
    throws ClusterException;

    /**
     * Declared by the interface alongside the service operations; implementations must provide it.
     */
    public void Execute();
}
