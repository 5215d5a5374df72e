package oracle.sysman.oii.oiif.oiifw;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.oii.oiic.OiicClusterInstallInfo;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * WCCE to test for inventory permissions on each node in the cluster.  */

public class OiifwClusterInvPermissionTestWCCE implements OiifbCondWizOperation
{
    // debug switch
    private static final boolean s_debug = false;

    // Error flag, decides the return value of doOperation
    boolean m_bErrorOccured = false;

    //Progress listener
    OiixProgressListener m_prgLsnr;

    //Session context object
    OiicSessionContext m_sessionCtx;
    private OiicSessionInterfaceManager m_interfaceManager;
    // Constructor
    public OiifwClusterInvPermissionTestWCCE(OiicSessionContext ctx, OiixProgressListener prgLsnr)
    {
        m_sessionCtx = ctx;
        m_prgLsnr = prgLsnr;
    }

    public void initialize()
    {
        m_interfaceManager= OiicSessionInterfaceManager.getInterfaceManager();

    }

    /**
     * Does the actual test. Nodes whose inventory cannot be checked are recorded
     * in the availability error list.
     */
    public int doOperation(boolean back) throws OiifbEndIterateException
    {
        if (back)
        {
            return 1;
        }
        // The inventory root of this host is checked at the same path on every remote node.
        String InvRoot = ((OiiiInstallAreaControl)OiiiInstallAreaControl.getInventoryAreaControl()).getAreaRoot();
        String[] clusterList = (String[])m_sessionCtx.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES).getValue();
        String[] prmArray = new String[2];
        String nodeStr = OiixFunctionOps.implodeList(clusterList,",");
        prmArray[0] = InvRoot;
        prmArray[1] = nodeStr;
        m_interfaceManager.logMessage(OiixResourceBundle.getString("S_CLUSTER_INV_PERM_TEST",prmArray));
        m_prgLsnr.setStatus(OiixResourceBundle.getString("S_CLUSTER_INV_PERM_TEST",prmArray));
        ClusterCmd CCmd = new ClusterCmd();
        String clusterNotWriteable = OiixResourceBundle.getString("S_CLUSTER_INV_NOT_WRITEABLE");
        String clusterStatusWriteable = OiixResourceBundle.getString("S_CLUSTER_INV_WRITEABLE");
        // Check on each of the cluster nodes
        if(clusterList != null && clusterList.length > 0)
        {
          // Starts at 1 because the first node is the local one and is not tested.
          for (int i = 1; i<clusterList.length;i++)
            {
                try
                {
                    // A false result, like a ClusterException, marks the node as
                    // not writable.
                    if (CCmd.isDirWritable(clusterList[i],InvRoot))
                       m_interfaceManager.logMessage(OiixResourceBundle.getString("S_CLUSTER_INV_WRITEABLE"));
                    else
                    {
                        prmArray[0] = clusterList[i];
                        prmArray[1] = clusterNotWriteable;
                        m_interfaceManager.logMessage(OiixResourceBundle.getString("S_CLUSTER_INV_PERM_STATUS",prmArray));
                        OiicClusterInstallInfo.getClusterInstallInfo().setAvailabilityErrorList(clusterList[i],clusterNotWriteable);
                    }
                }
                catch (ClusterException ce)
                {
                    prmArray[0] = clusterList[i];
                    prmArray[1] = clusterNotWriteable;
                    m_interfaceManager.logMessage(OiixResourceBundle.getString("S_CLUSTER_INV_PERM_STATUS",prmArray));
                    // Failures go into the shared cluster info, which the cluster checks read
                    // afterwards, rather than into the return value.
                    OiicClusterInstallInfo.getClusterInstallInfo().setAvailabilityErrorList(clusterList[i],clusterNotWriteable);
                }
            // One byte per remote node, whatever the outcome.
            m_prgLsnr.addBytes(1);
        }
      }
     // The error flag is never set here, so this always returns 0 once past the back check.
     return m_bErrorOccured == true ? 1 : 0;
    }

    public void dispose()
    {
    }

    public int getNext()
    {
        // -1 marks this as the last test in the iteration.
        return -1;
    }

    public String getName()
    {
        return getClass().getName();
    }

}
