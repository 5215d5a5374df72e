package oracle.sysman.oii.oiif.oiifw;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicClusterInstallInfo;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCondIterator;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This WCCE executes all the required cluster checks through a conditional iterator. For tracking with GUI, this WCCE uses a progress
 * listener and sets out NUM_TESTS bytes for each remote node. So if there are 2 nodes in the cluster list, a total of (2 - 1) * NUM_TESTS
 * bytes will be required.
 */
public class OiifwClusterChecksWCCE implements OiifbCondWizOperation
{
    // debug switch
    private static final boolean s_debug = false;
    // debug category
    private static final int s_debugCategory = 4;

    /** Number of tests performed on each node in the cluster. */
    private static final int NUM_TESTS = 5;

    /** Field used to determine if all nodes in the list are active. */
    public static int CLUSTER_NODE_ACTIVE_IND = 0;

    /** Field used to setup inventory on the cluster. */
    public static int CLUSTER_INV_SETUP_IND = 1;

    /** Field used to determine if the inventory can be locked. */
    public static int CLUSTER_INV_LOCK_IND = 2;

    /** Field used to determine if the Oracle Home is writable. */
    public static int OH_PERMISSION_IND = 3;

    /** Field used to determine if the inventory is writable. */
    public static int INV_PERMISSION_IND = 4;

    /**
     * Session context for access to session data.
     */
    private OiicSessionContext m_sessionContext;

    /**
     * Array of all other WCCE's to be called.
     */
    private Vector m_wceArray;

    /**
     * The iterator on all the WCEs in this class.
     */
    private OiifbCondIterator iter;

    /**
     * The next index
     */
    private int m_nextInd;

    /**
     * variable owner
     */

    private OiisVariableOwner m_vo;

    /**
     * Installation session instance
     */

    private OiicInstallSession m_instSession;

    /**
     * CLUSTER_NODES variable
     */

    private String[] m_clusterList;

    private OiicSessionInterfaceManager m_interfaceManager;
    /**
     * Constructs the OiifwClusterChecksWCCE object.
     *
     * @see OiifbCondWizOperation
     */

    public OiifwClusterChecksWCCE(OiisVariableOwner vo, int nextIndex)
    {
        m_vo = vo;
        // The cast requires the owner's session to be an install session.
        m_instSession = (OiicInstallSession)m_vo.getSession();
        m_nextInd = nextIndex;
    }

    /**
     * Initialize the OiifwClusterChecksWCCE iterator object.
     */

    public void initialize() throws OiifbEndIterateException
    {
        m_interfaceManager= OiicSessionInterfaceManager.getInterfaceManager();
        m_clusterList = (String[])m_vo.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES).getValue();
        // The shared cluster info is disposed first so the nodes set next start from fresh state
        // rather than an earlier run's.
        OiicClusterInstallInfo.dispose();
        OiicClusterInstallInfo.getClusterInstallInfo().setClusterNodes(m_clusterList);
        m_wceArray = new Vector(NUM_TESTS);
        OiixProgressListener prgLsnr = m_instSession.getProgressListener();
        // The first node is the local one and is not tested, so with 3 nodes the total is 5 * (3 -
        // 1) = 10 bytes.
        prgLsnr.setTotalBytes(NUM_TESTS * (m_clusterList.length-1));
        // Each test is built with the index of the one after it, so the iterator runs them in this
        // order: node active, inventory setup, inventory lock, home permission, inventory
        // permission; the last one has no next index.
        OiifwClusterNodeActiveTestWCCE nodeActiveTest = new OiifwClusterNodeActiveTestWCCE(m_instSession.getSessionContext(),prgLsnr, CLUSTER_INV_SETUP_IND);
        m_wceArray.addElement(nodeActiveTest);
        OiifwClusterInvSetupWCCE setupObj= new OiifwClusterInvSetupWCCE(m_instSession.getSessionContext(),prgLsnr, CLUSTER_INV_LOCK_IND);
        m_wceArray.addElement(setupObj);
        OiifwClusterInvLockWCCE lockObj= new OiifwClusterInvLockWCCE(m_vo, prgLsnr,  OH_PERMISSION_IND);
        m_wceArray.addElement(lockObj);
        OiifwClusterOHPermissionTestWCCE OHPermObj= new OiifwClusterOHPermissionTestWCCE(m_instSession.getSessionContext(),prgLsnr, INV_PERMISSION_IND);
        m_wceArray.addElement(OHPermObj);
        OiifwClusterInvPermissionTestWCCE permObj= new OiifwClusterInvPermissionTestWCCE(m_instSession.getSessionContext(),prgLsnr);
        m_wceArray.addElement(permObj);

        iter = new OiifbCondIterator(m_wceArray);
    }

    /**
     * Dispose resources
     */

    public void dispose()
    {
        if(iter != null)
        {
            iter.dispose();
        }

        if(m_wceArray != null)
        {
            m_wceArray.removeAllElements();
        }
    }

    /**
     * Creates the Oracle Home entry and runs the cluster checks.
     * Returns 1 if cancelled or if the cluster is not available.
     */

    public int doOperation(boolean back) throws OiifbEndIterateException
    {

        // Going back ends the operation before the Oracle home entry is created.
        if (back)
        {
            return 1;
        }
        OiipgOracleHomes.createOracleHomeEntry((String)m_vo.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME).getValue(),
        (String)m_vo.getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME).getValue());

        // With one node or none there is no remote node, so the checks are skipped and 0 is
        // returned after the home entry is created.
        if (m_clusterList.length <=1) return 0;
        String[] clusterPrm = new String[1];
        clusterPrm[0] = OiixFunctionOps.implodeList(m_clusterList,",");
        m_interfaceManager.logMessage(OiixResourceBundle.getString("S_PERFORMING_AVAILABILITY_CHECKS",clusterPrm));
        OiicClusterInstallInfo clusterInfo =  OiicClusterInstallInfo.getClusterInstallInfo();
        // back is known to be false here, since a true value returned earlier.
        if (iter.iterate(back) == 1)
        {
            return 1;
        }
        // Failures recorded by the tests in the shared cluster info, such as unwritable
        // inventories, turn a completed iteration into 1.
        if (!clusterInfo.isAvailable()) return 1;
        return 0;
    }

    /**
     * Return the name of this object
     *
     * @return The name of this object
     */
    public String getName()
    {
        return getClass().getName();
    }

    /**
     * Return the next index
     *
     * @return The next index
     */
    public int getNext()
    {
        return m_nextInd;
    }


}
