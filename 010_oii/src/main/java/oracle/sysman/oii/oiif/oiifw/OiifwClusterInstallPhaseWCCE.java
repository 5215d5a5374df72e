package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiip.oiipg.OiipgClusterExecution;

/**
 * This WCCE is responsible for initiating the execution of all the cluster install actions prepared during the Wizard Mode.
 */

public class OiifwClusterInstallPhaseWCCE implements OiifbWizOperation
{
       // debug switch
    private static final boolean s_debug = false;
    // debug category
    private static final int s_debugCategory = 1024;

    /**
     * Array of all the cluster nodes  */
    private String[] m_clusterList = null;
    private OiifbProgressControl m_progressControl;
    private OiifwActionsPhaseWCDE actionsPhase;
    private OiifrProgressActionListener m_progressListener ;
    private OiicSessionInterfaceManager m_interfaceManager;
    /**
     * The Install session object for various resources
     */
    private OiicInstallTimeSession m_instSession ;
    /**
     * Constructor.
     *
     * @param wa
     *            the install actions phase wcde
     */

    public OiifwClusterInstallPhaseWCCE(OiifwActionsPhaseWCDE wa)
    {
        // Session and progress control are taken from the actions phase at construction, so they
        // reflect it at that time.
        m_instSession = wa.getInstallSession();
        m_progressControl = wa.getProgressControl();
        m_interfaceManager= OiicSessionInterfaceManager.getInterfaceManager();
    }

    /**
     * Nothing to initialize.  */
    public void initialize() throws OiifbEndIterateException
    {
     }


    /**
     * this method is responsible to invoke an instance of OiipgClusterExecution() which in turn initiates the execution of the actions
     * required for cluster installations.
     *
     * @param back
     *            true if the step is entered going back
     * @see OiipgClusterExecution
     * @return an integer value denoting the navigation
     */
    public int doOperation(boolean back) throws OiifbEndIterateException
    {
        // The cast requires the interface manager's listener to be an action progress listener.
        m_progressListener = (OiifrProgressActionListener)m_interfaceManager.getProgressListener();
        OiipgClusterExecution clusterExecution = null;
        /**
         * Array of variable values for the CLUSTER_NODES variable
         */
        String[] clusterList = null;

        clusterList = (String[])m_instSession.getSessionContext().getVariable(OiicSessionContext.CLUSTER_NODE_NAMES).getValue();


        // invoke cluster action execution only if there are cluster nodes

        if( clusterList != null && clusterList.length > 0)
        {
            // Even a one-node list is passed on; unlike the checks, no node is left out here.
            clusterExecution = OiipgClusterExecution.getClusterExecutionObj(m_instSession, m_progressListener);
            clusterExecution.executeClusterActions(clusterList);
        }

        return 0;
    }


    public void dispose()
    {

    }



}
