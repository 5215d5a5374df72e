package oracle.sysman.oii.oiif.oiifw;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterInvSetup;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class is a WCCE which invokes cluster setup api for all the nodes in the cluster.
 */

public class OiifwClusterInvSetupWCCE implements OiifbCondWizOperation
{
    // debug switch
    private static final boolean s_debug = false;
    // debug category
    private static final int s_debugCategory = 1024;
    /**
     * The next index
     */
    private int m_nextInd;

    /**
     * variable owner
     */
    OiisVariableOwner m_vo;

    /*
     * Progress listener
     */
    OiixProgressListener m_prgLsnr;

    /*
     * Session context
     */
    OiicSessionContext m_sessionCtx;
    /**
     * Used to log messages.
     */

    private OiicSessionInterfaceManager m_interfaceManager;

    /**
     * Constructs the OiifwClusterInvSetupWCCE object.
     * @param ctx
     *            Session context Object @param prgLsnr Progress listener instance. @param nextIndex the next index. @see
     *            OiifbCondWizOperation
     */
    public OiifwClusterInvSetupWCCE(OiicSessionContext ctx, OiixProgressListener prgLsnr, int nextIndex)
    {
        m_sessionCtx = ctx;
        m_nextInd = nextIndex;
        m_prgLsnr = prgLsnr;
    }

    /**
     * Initialize the OiifwClusterInvSetupWCCE object.
     */
    public void initialize()
    {
        m_interfaceManager= OiicSessionInterfaceManager.getInterfaceManager();
    }

    /**
     * Cluster Inventory Setup.
     * @param back
     *            true if the step is entered going back
     * @return an integer value denoting the navigation
     */
    public int doOperation(boolean back) throws OiifbEndIterateException
    {

    String[] nodeList = null;
    int clEntryIndex = 0;
    OiipgClusterInvSetup iClusterSetup;
    // Going back returns 1 before anything is logged or set up.
    if(back) return 1;
    m_prgLsnr.setStatus(OiixResourceBundle.getString("S_CLUSTER_INV_SETUP"));
    iClusterSetup = new OiipgClusterInvSetup();
    String[] cList = (String[])m_sessionCtx.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES).getValue();
    boolean setupNodes = false;
    // With one node or none there is no remote node to set up, and no progress is added.
    if(cList != null && cList.length > 1)
    {
          String[] clNodeList =  new String[cList.length - 1];
            for (int i=0;i < (cList.length -1);i++)
            {
                // The first entry is the local node; entry i+1 goes to slot i, so nodes A,B,C give
                // B,C.
                clNodeList[i] = cList[i+1]; // remove local node from setting up.
            }
            String[] clusterPrm = new String[1];
            clusterPrm[0] = OiixFunctionOps.implodeList(clNodeList,",");
            m_interfaceManager.logMessage(OiixResourceBundle.getString("S_CLUSTER_INV_SETUP",clusterPrm));
            m_prgLsnr.setStatus(OiixResourceBundle.getString("S_CLUSTER_INV_SETUP",clusterPrm));
           if (clNodeList != null &&clNodeList.length >0)
            {
                setupNodes = iClusterSetup.needInvSetup(clNodeList);
            }
            if(setupNodes)
          {
                  // Only the nodes the setup object reported as needing inventory setup are set
                  // up.
                  nodeList = iClusterSetup.getNodesForInvSetup(); try
                  {
                    iClusterSetup.setupInventoryOnNodes(m_sessionCtx,nodeList );
                  }
                  catch (ClusterException ce)
                  {
                    // Setup failures are shown to the user but the operation still returns 0 and
                    // the iteration goes on.
                    OiifmAlert.displayError(ce.getMessage());
                  }
                  catch(OiilNativeException one)
                  {
                    OiifmAlert.displayError(one.getMessage());
                  }
          }
             // Progress is added for every remote node, whether or not setup was needed.
             m_prgLsnr.addBytes(cList.length -1);
   }

     return 0;
    }

    /**
     * Dispose resources used during the install.
     */
    public void dispose()
    {
    }

    /**
     * Gets the next index.
     * @return the next index.
     */
    public int getNext()
    {
        return m_nextInd;
    }

    /**
     * Always allows moving on.
     * @return true
     */
    public boolean onNext() throws OiifbCancelException
    {
            return true;
    }

    /**
     * Gets the information on this object.
     * @return a string with the object's name.
     */
    public String getName()
    {
        return getClass().getName();
    }
}
