/*
 * Wizard step for the cluster nodes of an install. initialize looks up the node list recorded in
 * the inventory for the home named by the Oracle home variable, and getNodeList returns it. The
 * constructor ties the panel's "ClusterNodes" field to the session's cluster node names.
 * doOperation copies that selection into two system properties. Going backward turns the cluster
 * switch off and clears the list.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicClusterInstallInfo;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiifwSelectedNodesWCDE extends OiifbWizChainDlgElem
{
  private final static boolean s_debug = false;
  private final static int s_debugCategory = 1024;

  private int m_nextInd;

  /**
   * Filled by initialize and returned by getNodeList; stays null when no node list was found.
   */
  private String[] m_nodeList = null;

  OiisVariableOwner m_vo;

  public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpSelectedNodesPanel";

  public OiifwSelectedNodesWCDE(OiisVariableOwner vo, int nextind)
  {
    super(vo);
    m_vo = vo;
    m_dlgInOutElems.addElement(new OiisDlgInOutElem("ClusterNodes",
      OiicSessionContext.CLUSTER_NODE_NAMES));
    setWizPanelClassName(OiifwSelectedNodesWCDE.s_panelClass);
    setHelpKey("OiifwSelectedNodesWCDE");
    setTitle(OiixResourceBundle.getString("S_SELECTED_NODES_TITLE"));

    m_nextInd = nextind;
  }

  public void initialize ()
    throws OiifbEndIterateException
  {
    // The Oracle home variable must exist; a null value skips the lookup and leaves m_nodeList as
    // it was.
    String oh = (String)(m_vo.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME).getValue());

    if (oh != null)
    {
      OiiiInstallInventory inv = OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory();
      if (inv != null)
      {
        // get the node list of the selected Oracle home
        Vector nodeList = inv.getHomeWithLocation(oh).getNodeList();
        // getHomeWithLocation is dereferenced without a check, so the home must be in the
        // inventory; only a non-empty list replaces m_nodeList.
        if ((nodeList != null) && (nodeList.size() > 0))
        {
          // nodeList is a Vector, instead of a String[]
          // convert Vector to String[] and then store it in m_nodeList
          m_nodeList = new String[nodeList.size()];
          m_nodeList = OiixVectorOps.vect2StrArr(nodeList);
        }
      }
    }
  }

  public int getNext()
  {
    return m_nextInd;
  }

  /*
    Publishes the selected cluster nodes as the system properties
    oracle.installer.clusterswitch and oracle.installer.clusterlist.
  */
  public int doOperation(boolean bReverse)
    throws OiifbEndIterateException
  {
    // The base class runs first in both directions, and its result is returned unchanged after the
    // properties are set.
    int result = super.doOperation(bReverse);

    //if user had iterated forwards and then gone back, we need to reset the clusterswitch to OFF
    if(bReverse)
    {
      System.setProperty("oracle.installer.clusterswitch","OFF");
      System.setProperty("oracle.installer.clusterlist","");
    }
    else
    {
      OiisVariable var = null;

      var = m_vo.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES);
      if (var != null) {
        String[] nodeList = (String[])(var.getValue());


        // Example: nodes {"n1","n2"} set clusterlist to "n1|n2" and clusterswitch to ON; a missing
        // or empty selection leaves both properties as they were.
        if ((nodeList != null) && (nodeList.length > 0 )) {
          //join the elements as in implode function in PHP
          String nodes = OiixFunctionOps.implodeList(nodeList,"|");
          System.setProperty("oracle.installer.clusterswitch","ON");
          System.setProperty("oracle.installer.clusterlist",nodes);
        }
      }
    }

    return result;
  }

  public String[] getNodeList ()
  {
    return m_nodeList;
  }

  public boolean showStatus ()
  {
    OiicClusterInstallInfo clusterInfo = OiicClusterInstallInfo.getClusterInstallInfo ();
    // True only when the cluster install info reports that it is not available.
    return !clusterInfo.isAvailable ();
  }

}
