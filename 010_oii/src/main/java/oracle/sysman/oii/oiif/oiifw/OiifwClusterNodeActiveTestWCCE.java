/*
 * Checks, as a forward step of a wizard chain, whether each remote cluster node can be reached. It
 * reads the node list from the session context, then logs and shows one status line naming all the
 * nodes. For each remote node it asks a ClusterCmd whether the node is accessible, logs one status
 * line for that node and advances the progress listener by one unit. A node reported unreachable,
 * or one whose check throws ClusterException, is added to the shared cluster install info
 * availability error list. initialize must run before doOperation, because it fetches the
 * interface manager used for all logging.
 */
package oracle.sysman.oii.oiif.oiifw;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.oii.oiic.OiicClusterInstallInfo;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifwClusterNodeActiveTestWCCE
implements OiifbCondWizOperation

{

  private static final boolean s_debug = false ;

  private OiisVariableOwner m_vo;

  private int m_nextInd;

  boolean m_bErrorOccured = false;

  OiixProgressListener m_prgLsnr;

  OiicSessionContext m_sessionCtx;

  private OiicSessionInterfaceManager m_interfaceManager;

  /**
   * nextInd is handed back unchanged by getNext as the chain index of the element that runs after
   * this one.
   */
  public OiifwClusterNodeActiveTestWCCE(OiicSessionContext sessionCtx, OiixProgressListener prgLsnr, int nextInd)
  {
      m_sessionCtx = sessionCtx;
      m_nextInd = nextInd;
      m_prgLsnr = prgLsnr;
  }

  public void initialize()
  {
      m_interfaceManager = OiicSessionInterfaceManager.getInterfaceManager();
  }

  /**
   * Returns 1 when going back or when any node was not accessible, otherwise 0.
   */
  public int doOperation(boolean back) throws OiifbEndIterateException
  {
      if (back) {
          return 1;
      }

      // The node list is read from the session on every call, so a list set by an earlier chain
      // step is what gets checked here.
      String[] nodeNames = (String[])m_sessionCtx.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES).getValue();
      String[] msgParam = new String[1];
      // Example: nodes {n1,n2,n3} become the single message argument "n1,n2,n3".
      msgParam[0] = OiixFunctionOps.implodeList(nodeNames, ",");
      String msg = OiixResourceBundle.getString("S_NODE_AVAILABILITY_TESTS", msgParam);
      m_interfaceManager.logMessage(msg);
      m_prgLsnr.setStatus(msg);

      ClusterCmd cmdIFace = new ClusterCmd();
      // Set for each node from its accessibility result.
      String nodeStatus = null;
      String[] nodeMsgParam = new String[2];
      // Starts at 0 and is only ever set to 1, never reset, so one failing node among many still
      // makes the method return 1.
      int errorOccured = 0;

      // the first entry is the local node, only the remote nodes are checked
      for (int i = 1; i < nodeNames.length; i++) {
          // A false result and a ClusterException are handled alike: both give the unreachable
          // status and an error list entry for the node.
          try {
              if (cmdIFace.isNodeAccessible(nodeNames[i])) {
                  nodeStatus = OiixResourceBundle.getString("S_NODE_AVAILABLE");
              } else {
                  nodeStatus = OiixResourceBundle.getString("S_NODE_UNREACHABLE");
                  errorOccured = 1;
                  OiicClusterInstallInfo.getClusterInstallInfo().setAvailabilityErrorList(nodeNames[i], nodeStatus);
              }
          } catch (ClusterException clusterException) {
              nodeStatus = OiixResourceBundle.getString("S_NODE_UNREACHABLE");
              errorOccured = 1;
              OiicClusterInstallInfo.getClusterInstallInfo().setAvailabilityErrorList(nodeNames[i], nodeStatus);
          }

          // nodeMsgParam is reused on each pass; both slots are overwritten before the status
          // message is built.
          nodeMsgParam[0] = nodeNames[i];
          nodeMsgParam[1] = nodeStatus;

          msg = OiixResourceBundle.getString("S_NODE_AVAILABILITY_STATUS", nodeMsgParam);
          m_interfaceManager.logMessage(msg);
          // One progress unit per remote node, so a list of three nodes advances the listener by
          // two.
          m_prgLsnr.addBytes(1);
      }

      if (errorOccured == 1) {
          return 1;
      }
      return 0;
  }

  public void dispose()
  {
  }

  public int getNext()
  {
      return m_nextInd;
  }

  public String getName()
  {
      return getClass().getName();
  }






}
