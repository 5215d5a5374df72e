/*
 * Checks, as a forward step of a wizard chain, whether the Oracle home directory can be written on
 * each remote cluster node. It reads the node list and the home path from the session context,
 * then logs and shows a start message holding the path and the comma-joined node list. For each
 * remote node it asks ClusterCmd whether the directory is writable. A node that is not writable,
 * or whose check throws ClusterException, gets a status line logged and is added to the shared
 * availability error list. Each remote node advances the progress listener by one unit, and
 * initialize must run first to fetch the interface manager.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.text.MessageFormat;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.oii.oiic.OiicClusterInstallInfo;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiifwClusterOHPermissionTestWCCE
implements OiifbCondWizOperation

{

  private static final boolean s_debug = false ;

  private int m_nextInd;

  boolean m_bErrorOccured = false;

  OiixProgressListener m_prgLsnr;

  OiicSessionContext m_sessionCtx;

  OiicSessionInterfaceManager m_interfaceManager = null;



  public OiifwClusterOHPermissionTestWCCE(OiicSessionContext sessionCtx, OiixProgressListener prgLsnr, int nextInd)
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
   * Returns 1 when going back and 0 otherwise; write failures are logged and recorded, never
   * returned.
   */
  public int doOperation(boolean back) throws OiifbEndIterateException
  {
      if (back) {
          return 1;
      }

      String[] nodeNames = (String[])m_sessionCtx.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES).getValue();
      // ohPath fills slot 0 of msgParam and stays there for every message; slot 1 starts out as
      // the node list.
      String ohPath = (String)m_sessionCtx.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME).getValue();

      String[] msgParam = new String[2];
      String nodesList = OiixFunctionOps.implodeList(nodeNames, ",");
      msgParam[0] = ohPath;
      msgParam[1] = nodesList;
      m_interfaceManager.logMessage(MessageFormat.format(
              OiixResourceBundle.getString("S_CLUSTER_OH_PERM_TEST"), msgParam));
      m_prgLsnr.setStatus(MessageFormat.format(
              OiixResourceBundle.getString("S_CLUSTER_OH_PERM_TEST"), msgParam));

      ClusterCmd cmdIFace = new ClusterCmd();
      // Looked up once and reused for every failing node, both as the logged status and as the
      // error list entry.
      String statusMsg = OiixResourceBundle.getString("S_CLUSTER_OH_NOT_WRITEABLE");

      // A null or empty node list returns 0 here without checking any node; a list holding only
      // the local node reaches the loop but runs no passes.
      if (nodeNames == null || nodeNames.length <= 0) {
          return 0;
      }

      // the first entry is the local node, only the remote nodes are checked
      for (int i = 1; i < nodeNames.length; i++) {
          try {

              if (cmdIFace.isDirWritable(nodeNames[i], ohPath)) {
                  // msgParam is shared across passes, so after any failing node slot 1 holds the
                  // not-writable status instead of the node list in every later message.
                  m_interfaceManager.logMessage(OiixResourceBundle.getString("S_CLUSTER_OH_WRITEABLE", msgParam));
              } else {
                  // Overwrites slot 1 so that the status message reads the home path followed by
                  // the not-writable status.
                  msgParam[1] = statusMsg;
                  m_interfaceManager.logMessage(MessageFormat.format(
                          OiixResourceBundle.getString("S_CLUSTER_OH_PERM_STATUS"),
                          msgParam));
                  OiicClusterInstallInfo.getClusterInstallInfo().setAvailabilityErrorList(nodeNames[i], statusMsg);
              }
          } catch (ClusterException clusterException) {
              msgParam[1] = statusMsg;
              m_interfaceManager.logMessage(MessageFormat.format(
                      OiixResourceBundle.getString("S_CLUSTER_OH_PERM_STATUS"),
                      msgParam));
              OiicClusterInstallInfo.getClusterInstallInfo().setAvailabilityErrorList(nodeNames[i], statusMsg);
          }

          // Counted for every remote node, whether it is writable or not.
          m_prgLsnr.addBytes(1);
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
