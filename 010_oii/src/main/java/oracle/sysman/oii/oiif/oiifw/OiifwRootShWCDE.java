/*
 * Wizard operation that shows or logs the message for the script at the location given at
 * construction. All work happens in initialize. It stops early for a missing or empty script, adds
 * the cluster node list when there is more than one node, and asks the session interface manager
 * for the message text. Whether the text goes to an alert, the log or the console depends on the
 * root-confirm dialog setting and silent mode.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.io.File;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgDetectCluster;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifwRootShWCDE implements OiifbWizOperation {
    public OiifwRootShWCDE (String rootShLocation, OiicPullSession oSession, int id) {
        m_oSession = oSession;
        m_rootShLocation = rootShLocation;
        m_id = id;
    }

    public int doOperation (boolean isBackward)
        throws OiifbEndIterateException {

        // Does nothing in either direction; the message is produced in initialize.
        return 0;
    }

    public void initialize ()
        throws OiifbEndIterateException {

        // A null location, or one the session's actions phase reports as empty, means nothing is
        // shown or logged.
        if (m_rootShLocation == null)
            return;

        if ( m_oSession.getPgActionsPhase().isEmptyRootSh(m_rootShLocation))
            return;

        File F = new File(m_rootShLocation);
       

        String title;
        Object params[] = new String [1];
        params[0] = m_rootShLocation;
        title = OiixResourceBundle.getString("S_RUN_ROOTSH_TITLE");
        String preMsg = null;
        String postMsg = null;
        // The variable is dereferenced without a check, so the session context must define
        // CLUSTER_NODE_NAMES.
        String[] clusterNodes = (String[])m_oSession.getSessionContext().getVariable(
                                 OiicSessionContext.CLUSTER_NODE_NAMES).getValue();
        boolean clustered = false;
        // Example: nodes {"a","b"} give params {location, "a,b"} and clustered true; one node or
        // none keeps the one-element params, and the message is requested with clustered false.
        if (clusterNodes != null && clusterNodes.length > 1)
        {
           String rhsPostMsg = null;
           String strCluster = OiixFunctionOps.implodeList(clusterNodes,",");
           params = new Object[]
                             {
                                 params[0],
                                 strCluster
                             };

           clustered=true;
        }

        OiicSessionInterfaceManager sessIntfManager =
          OiicSessionInterfaceManager.getInterfaceManager();
        
        OiipgDetectCluster dc = OiipgDetectCluster.getDetectCluster();
        String rootSHMessage = sessIntfManager.getRootSHMessage(params,clustered);
        
        // With the confirmation dialog turned off, the message only goes to the log: as error text
        // in silent mode, otherwise at basic level.
        if( !OiicSessionContext.isDlgToBeShown(OiicSessionContext.SHOW_ROOTCONFIRM) )
        {
          if ( OiicPullSession.isSilentMode() )
          {
            OiiolTextLogger.appendErrorText(rootSHMessage);
          }
          else
          {
          OiiolTextLogger.appendText(rootSHMessage,
                                     OiiolTextLogger.LOG_BASIC);
        }
        }
        else
        {
        // Otherwise an alert with the title and message is shown, and in silent mode the message
        // is also written to the console.
        OiifmAlert.displayAlert(title, rootSHMessage,
                                40, 1, 1, 10, true);
        if ( OiicPullSession.isSilentMode() )
        {
          OiiolTextLogger.writeMessageToConsole(rootSHMessage); 
        }
        }
    }

    public void dispose() {

    }
    
    private OiicPullSession m_oSession;
    private String m_rootShLocation;
    private int m_id;
}
