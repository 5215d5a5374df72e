/*
 * Wizard chain element that shows the cluster node selection panel and turns the chosen nodes into
 * installer system properties. The constructor binds the panel value "ClusterNodes" to the session
 * variable CLUSTER_NODE_NAMES. initialize loads the detected node names, which getAllClusterNodes
 * returns. doOperation runs the base operation first, then sets oracle.installer.clusterswitch and
 * oracle.installer.clusterlist from the selection and stores the node list on the inventory home
 * at the session's Oracle home location. getNext returns the index given to the constructor.
 */
package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicClusterInstallInfo;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiip.oiipg.OiipgDetectCluster;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Wizard chain dialog element that shows the cluster node selection panel
 * and publishes the selected nodes as system properties.
 */

public class OiifwNodeSelWCDE extends OiifbWizChainDlgElem
{

    //---------------------------------------------------------------------
    // Private members
    //---------------------------------------------------------------------
    private String[]            m_nodeList = null;
    //  --  ---  --  ---  -
    private static final boolean            s_debug
                            = false;
    private static final int            s_debugCategory
                            = 1024;
    /**
     * Set once in the constructor and returned unchanged by getNext, whatever the selection was.
     */
    private int                 m_nextInd;
    OiisVariableOwner           m_vo;
    public static final String  s_panelClass =
                     "oracle.sysman.oii.oiif.oiifp.OiifpNodeSelPanel";

    /**
     * Constructor for <code>OiifwNodeSelWCDE</code>.
     *
     * @param vo       Variable owner
     * @param nextRes  Index of the next element
     */

    public OiifwNodeSelWCDE(OiisVariableOwner vo, int nextRes)
    {
        super(vo);

        m_vo = vo;
        // Ties the panel's "ClusterNodes" value to CLUSTER_NODE_NAMES, which doOperation later
        // reads back through m_vo.
        m_dlgInOutElems.addElement( new OiisDlgInOutElem("ClusterNodes", OiicSessionContext.CLUSTER_NODE_NAMES) );
        setWizPanelClassName(s_panelClass);
        setHelpKey("OiifwNodeSelWCDE");
        setTitle(OiixResourceBundle.getString("S_NODE_SELECTION_TITLE"));

        this.m_nextInd = nextRes;
    }

    public void initialize()
        throws OiifbEndIterateException
    {
        // Holds the detected node names for getAllClusterNodes; it stays null until initialize
        // runs.
        m_nodeList = OiipgDetectCluster.getDetectCluster().getNodeNames();
    }

    public int getNext()
    {
        return m_nextInd;
    }

    /**
     * Sets the cluster switch and cluster list system properties from the
     * selected nodes and stores the node list on the target Oracle home.
     * Running backwards switches cluster mode off.
     *
     * @param back  Running backwards?
     * @return the result of the base class operation
     */

    public int doOperation(boolean back)
                                                throws OiifbEndIterateException
    {
        // The base operation runs before any property is set, and its result is returned unchanged
        // on every path.
        int ret = super.doOperation(back);
        // Going backwards turns cluster mode off and empties the node list, whatever was selected
        // before.
        if (back)
        {
            System.setProperty("oracle.installer.clusterswitch", "OFF");
            System.setProperty("oracle.installer.clusterlist", "");
        }
        else
        {
            final String ssep = "|";
            final String ssep1 = "ON";
            final String ssep2 = "OFF";
            Object o = null;
            //get selected nodes
            OiisVariable var = 
                m_vo.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES);
            // Assumes the variable holds a String array; a null value takes the else branch below,
            // just like an empty array.
            String [] instNodeList = (String[]) var.getValue();
            //
            if ((instNodeList != null) && (instNodeList.length > 0))
            {
                // The selected names and the "|" separator go to implodeList, and its result
                // becomes the value of clusterlist.
                String instNodeStr = OiixFunctionOps.implodeList(instNodeList, ssep);
                System.setProperty("oracle.installer.clusterswitch", ssep1);
                System.setProperty("oracle.installer.clusterlist", instNodeStr);

                //set nodes for specified home
                String locationStr = (String) 
                    m_vo.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME).getValue();
                // The inventory home is updated only when the Oracle home variable has a value and
                // an install inventory exists.
                if (locationStr != null)
                {
                    OiiiInstallInventory invObj = 
                        OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory();
                    if (invObj != null)
                    {
                        invObj.getHomeWithLocation(locationStr).setNodeList(instNodeList);
                    }
                }
            }
            else
            {
                // A null or empty selection is stored back as an empty array. Failures there are
                // printed and ignored, so the switch is still set to OFF below.
                try {
                    var.setValue(new String[0]);
                } catch (OiisVarSettingException e) {
                    e.printStackTrace();
                } catch (OiifbCancelException e) {
                    e.printStackTrace();
                }
                System.setProperty("oracle.installer.clusterswitch", ssep2);
                System.setProperty("oracle.installer.clusterlist", "");
            }
        }
        return ret;
    }

    public String[] getAllClusterNodes()
    {
        return m_nodeList;
    }

    public boolean showStatus()
    {
        // Returns true only when the cluster install info reports that it is not available.
        return  !(OiicClusterInstallInfo.getClusterInstallInfo().isAvailable());
    }

}
