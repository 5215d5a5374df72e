/*
 * Loads the cluster node list from the oracle.installer.clusterlist system property into the
 * session when the wizard moves forward. The '|' separated value is split into an array, which
 * becomes the CLUSTER_NODE_NAMES variable, and its first entry is registered with cluster
 * detection as the local node name. The same array is stored as the node list of the inventory
 * home at the current Oracle home path. An Oracle home entry is then created from the home path
 * and home name variables. When the property is unset, nothing changes.
 */
package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiip.oiipg.OiipgDetectCluster;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiis.OiisVariableOwner;

public class OiifwClusterSessionVarWCCE
implements OiifbWizOperation

{

  private static final boolean s_debug = false ;

  private OiisVariableOwner m_vo;

  public OiifwClusterSessionVarWCCE(OiisVariableOwner varOwner)
  {
      m_vo = varOwner;
  }

  public void initialize()
  {
      return;
  }

  /**
   * Always returns 0 when going forward; setting failures and cancel are ignored.
   */
  public int doOperation(boolean back) throws OiifbEndIterateException
  {
      if (back) {
          return 1;
      }

      try {
          // Fetched before the property is checked; if no property is set, the variable is left
          // untouched.
          oracle.sysman.oii.oiis.OiisVariable varToBeSet = m_vo.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES);

          // node list is passed as a '|' separated list, the first entry being the local node
          String sessionVarStr = System.getProperty("oracle.installer.clusterlist");
          if (sessionVarStr != null) {
              // Example: "n1|n2" split on "|" makes n1 the local node name and leaves n2 as the
              // remote node that later steps check.
              String clusterNodes[] = oracle.sysman.oii.oiix.OiixFunctionOps.explodeString(sessionVarStr, "|");
              varToBeSet.setValue(clusterNodes);
              OiipgDetectCluster.getDetectCluster().setLocalNodeName(clusterNodes[0]);
              String ohPath = (String)m_vo.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME).getValue();
              if (ohPath != null) {
                  OiiiInstallInventory clusterInv = OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory();
                  if (clusterInv != null) {
                      // Updates the inventory record of this home, so that readers of its node
                      // list, such as the page selector's getNext, see these nodes.
                      clusterInv.getHomeWithLocation(ohPath).setNodeList(clusterNodes);
                  }
              }
              // Runs even when ohPath is null, since it sits outside the path check.
              OiipgOracleHomes.createOracleHomeEntry(ohPath,
                      (String)m_vo.getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME).getValue());
          }
      } catch (oracle.sysman.oii.oiis.OiisVarSettingException settingException) {
      } catch (OiifbCancelException cancelException) {
      }

      return 0;
  }

  public void dispose()
  {
  }












}
