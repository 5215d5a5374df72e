package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiit.OiitClusterLockNotAvailableException;
import oracle.sysman.oii.oiit.OiitClusterLocker;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class is a WCCE which invokes the locking apis to lock the cluster inventory nodes.
 */

public class OiifwClusterInvLockWCCE implements OiifbCondWizOperation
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
    /**
     * Used to log messages.
     */

    private OiicSessionInterfaceManager m_interfaceManager;
    /**
     * Constructs the OiifwClusterInvLockWCCE object.
     *
     * @param vo
     *            the variable owner.
     * @param nextIndex
     *            the next index.
     * @param prgLsnr
     *            Progress listener instance. @see OiifbCondWizOperation
     */
    public OiifwClusterInvLockWCCE(OiisVariableOwner vo, OiixProgressListener prgLsnr, int nextIndex)
    {
        m_vo = vo;
        m_nextInd = nextIndex;
        m_prgLsnr = prgLsnr;
    }

    /**
     * Initialize the OiifwClusterInvLockWCCE object.
     */
    public void initialize()
    {
        m_interfaceManager = OiicSessionInterfaceManager.getInterfaceManager();
    }

    /**
     * Locks the inventory on the cluster nodes.
     * @param back
     *            true if the step is entered going back
     * @return an integer value denoting the navigation
     */
    public int doOperation(boolean back) throws OiifbEndIterateException
    {

        if (back)
        {
            return 1;
        }

        OiicSessionContext sessionContext = m_vo.getSession().getSessionContext();
        // All nodes are locked, including the first (local) one.
        String[] nodesToLock = (String[])sessionContext.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES).getValue();
        String[] clusterPrm = new String[1];
        clusterPrm[0] = OiixFunctionOps.implodeList(nodesToLock,",");
        m_interfaceManager.logMessage(OiixResourceBundle.getString("S_CLUSTER_INV_LOCKING",clusterPrm));
        m_prgLsnr.setStatus(OiixResourceBundle.getString("S_CLUSTER_INV_LOCKING",clusterPrm));

        boolean isLockAcquired = true;
        try
        {
            // Stays true only if the call returns normally; a lock that is not available is
            // reported to the user and yields 1.
            isLockAcquired = OiitClusterLocker.lockClusterNodes(nodesToLock);
        }
        catch (OiitClusterLockNotAvailableException oiitcle)
        {
            OiifmAlert.displayError(oiitcle.getMessage());
            return 1;
        }

        // One byte per remote node, matching the per-node budget the cluster checks set up; the
        // local node is not counted.
        m_prgLsnr.addBytes(nodesToLock.length - 1);
        // 0 moves on when the lock is held; 1 stops the iteration.
        return isLockAcquired == true ? 0 : 1;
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
