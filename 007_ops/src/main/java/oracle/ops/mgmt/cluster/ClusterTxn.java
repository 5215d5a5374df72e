/*
 * Runs file copy and file removal across cluster nodes as two-phase operations, using a
 * ClusterConfig obtained when begin creates the object. Each operation runs a prepare step and
 * then doSecondPhase. end destroys the config, so callers go begin, then one or more operations,
 * then end.
 */
package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.nls.MessageBundle;

/**

   Cluster-wide and multi-node transaction support.

 */
public class ClusterTxn
{
    private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkc");

    private ClusterConfig clusterConfig;

    private ClusterTxn() throws ClusterException
    {
        clusterConfig=ClusterConfig.init();
    }

    /**
     *  Begin 2PC transaction.
     */
    public static ClusterTxn begin() throws ClusterException
    {
        return new ClusterTxn();
    }

    public boolean copyFileCluster(String fileName) throws ClusterException
    {
        GetActiveNodes activeNodes = GetActiveNodes.create();
        // Uses getNodeList, not the internal node list that the registry operations use.
        return copyFileToNodes(fileName, activeNodes.getNodeList());
    }

    public synchronized boolean copyFileToNodes(String fileName, String[] nodeNames)
    throws ClusterException
    {
        // Copies to the same path on each node; every failure surfaces as an exception, so a
        // normal return is always true.
        copyFileToNodes(fileName, nodeNames, fileName);
        return true;
    }

    public synchronized boolean copyFileToNodes(String fromFile, String[] nodeNames,
                                    String toFile)
    throws ClusterException, TransactionException
    {
        // The second phase runs even when prepare fails. Its status is checked first, so a failed
        // second phase is reported as TransactionException ahead of a failed prepare reported as
        // ClusterException.
        boolean prepareStatus=clusterConfig.
        copyFileToNodesPrepare(fromFile, nodeNames, toFile);
        boolean status=clusterConfig.doSecondPhase();
        // check status to see if the transaction changes are persisted
        if (!status) throw new TransactionException(s_msgBundle.getMessage("1014",true));
        // check if the prepare phase succeeded as well
        if (!prepareStatus) throw new ClusterException(s_msgBundle.getMessage("1013",true));

        return status;
    }


    public String printLastStatus()
    {
        ClusterConfig clusterConfig = this.clusterConfig;
        // Returns the static summary held by ClusterConfig rather than anything stored in this
        // instance.
        return ClusterConfig.getTransactionSummary();
    }


    public boolean removeFileCluster(String fileName) throws ClusterException
    {
        GetActiveNodes activeNodes = GetActiveNodes.create();
        return removeFileFromNodes(activeNodes.getNodeList(), fileName);
    }

    public boolean removeFileFromNodes(String[] nodeNames, String fileName)
    throws ClusterException
    {
        // Same prepare, second-phase and check order as copyFileToNodes.
        boolean prepareStatus = clusterConfig.removeFileFromNodesPrepare(nodeNames, fileName);

        boolean status=clusterConfig.doSecondPhase();
        // check status to see if the transaction changes are persisted
        if (!status) throw new TransactionException(s_msgBundle.getMessage("1014",true));
        // check if the prepare phase succeeded as well
        if (!prepareStatus) throw new ClusterException(s_msgBundle.getMessage("1013",true));

        return status;
    }

    /**
     * End of transaction.
     */
    public void end()
    {
        clusterConfig.destroy();
    }
}
