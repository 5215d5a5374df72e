/*
 * Picks the next wizard chain index from whether this is a cluster install and from the state of
 * the current Oracle home. doOperation only reports the direction, and the choice is made in
 * getNext, which consults cluster detection and the install inventory. A home created in this
 * session leads to the node selection index, and an existing home with a non-empty node list leads
 * to the selected node index. Every other case clears the cluster node names variable, turns the
 * cluster system properties off and returns the default next index.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiis.OiisVariableOwner;

public class OiifwClusterPageSelectorWCCE
implements OiifbCondWizOperation

{

  private static final boolean s_debug = false ;

  private OiisVariableOwner m_vo;

  private int m_nextInd;
  private int m_nodeSelection;
  private int m_selectedNode;

  /**
   * The three indices are chain positions that getNext returns; none of them is checked against
   * the chain here.
   */
  public OiifwClusterPageSelectorWCCE(
      OiisVariableOwner varOwner,
      int nodeSelection,
      int selectedNode,
      int nextInd)
  {
      m_vo = varOwner;
      m_nextInd = nextInd;
      m_nodeSelection = nodeSelection;
      m_selectedNode = selectedNode;
  }

  public void initialize()
  {
  }

  public int doOperation(boolean back) throws OiifbEndIterateException
  {
      if (back) {
          return 1;
      }
      return 0;
  }

  public void dispose()
  {
  }

  public int getNext()
  {

      OiiiInstallInventory invToLoad = null;


      if (oracle.sysman.oii.oiip.oiipg.OiipgDetectCluster.getDetectCluster().isCluster()) {
          invToLoad = oracle.sysman.oii.oiii.OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory();
          if (invToLoad != null) {

              // The home is looked up by the Oracle home path currently held in the variable
              // owner.
              oracle.sysman.oii.oiii.OiiiOracleHomeInfo ohInfo = invToLoad.getHomeWithLocation((String)m_vo.getVariable(
                      oracle.sysman.oii.oiic.OiicSessionContext.ORACLE_HOME_VAR_NAME).getValue());
              // Tested before the node list, so a home created in this session goes to node
              // selection even if it already lists nodes.
              if (ohInfo.wasCreatedInThisSession()) {
                  return m_nodeSelection;
              }
              Vector clusterNodes = ohInfo.getNodeList();
              if ((clusterNodes != null) && (clusterNodes.size() > 0)) {
                  return m_selectedNode;
              }
          }
      }
      // not a cluster install: clear the node list and switch cluster mode off
      try {
          // An empty array, not null, is stored so that later steps see zero nodes; setting
          // failures are only printed and do not stop the switch-off below.
          m_vo.getVariable(oracle.sysman.oii.oiic.OiicSessionContext.CLUSTER_NODE_NAMES).setValue(new String[0]);
      } catch (oracle.sysman.oii.oiis.OiisVarSettingException e) {
          e.printStackTrace();
      } catch (OiifbCancelException e2) {
          e2.printStackTrace();
      }
      System.setProperty("oracle.installer.clusterswitch", "OFF");
      // clusterlist is the property that OiifwClusterSessionVarWCCE reads to rebuild the node
      // names variable.
      System.setProperty("oracle.installer.clusterlist", "");
      return m_nextInd;
  }

  public String getName()
  {
      return getClass().getName();
  }







}
