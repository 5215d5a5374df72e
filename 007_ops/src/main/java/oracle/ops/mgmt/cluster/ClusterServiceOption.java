package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.command.CommandFactory;
import oracle.ops.mgmt.command.Transactional;
import oracle.ops.mgmt.command.service.CreateServiceDepCommand;

 /*

    DESCRIPTION

    This class contains methods for performing the
    cluster service option related operations

 */

class ClusterServiceOption implements Transactional
{
    private int m_executionMode = 4;
    private ClusterConfig m_clusterConfig;
    private GetActiveNodes m_activeNodes = null;

    ClusterServiceOption() throws ClusterException
    {
        m_clusterConfig = ClusterConfig.init();
    }

    /**
     * Unlike ClusterRegistry, no null check is made on the active-node result here, so a null
     * result fails with a NullPointerException.
     */
    protected synchronized void createServiceDepCluster(String newService, String[] dependListinfo, boolean isBlocking)
    throws ClusterException
    {
        /* Get the current active nodes in the cluster */
        m_activeNodes = GetActiveNodes.create();

        /* Use the internal node list */
        String [] nodeList = m_activeNodes.getInternalNodeList();

        /* Service Dependency on the nodes */
        createServiceDepOnNodes(newService, dependListinfo, nodeList, isBlocking);
    }

    /**
     * Submit failures propagate directly to the caller; per-node results are not examined here.
     */
    protected synchronized void createServiceDepOnNodes(String newService, String[] dependListinfo,
                            String[] nodeNames, boolean isBlocking)
    throws ClusterException
    {
        CreateServiceDepCommand [] createServiceDepCommands = new CreateServiceDepCommand[nodeNames.length];

        for (int i = 0; i < nodeNames.length; i++)
            createServiceDepCommands[i] = (CreateServiceDepCommand)(new CommandFactory().CreateCommand(new CreateServiceDepCommand(newService, dependListinfo, nodeNames[i]), 0));

        m_clusterConfig.submit(createServiceDepCommands, isBlocking);
    }

    protected void destroy()
    {
        m_clusterConfig.destroy();
    }
}

/* =================== END OF FILE ====================*/
