package oracle.sysman.oii.oiio.oiiod;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisDepRuleProperty;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Represents the dependency nodes for the components in the dep graph. Any
 * component in the dep graph has got one OiiiCompInvEntry.
 */

public class OiiodDepNode
{
    private OiiiCompInstallID m_oCompID;
    private OiiiCompInvEntry m_oCompInvEntry;
    public static final int S_INSTALL = 0;
    public static final int S_UPGRADE = 1;
    public static final int S_REINSTALL = 2;
    public static final int S_DOWNGRADE = 3;
    public static final int S_DEINSTALL = 4;
    public static final int S_ALREADY_INSTALLED = 5;
    public static final int S_NOT_INSTALLED = 6;

    private static final int PARTICIPATION_UNKNOWN  = 0;
    private static final int NO_PARTICIPATION       = 1;
    private static final int PARTICIPATES           = 2;
    private int m_iParticipate = PARTICIPATION_UNKNOWN;

    private boolean m_bDowngrade ;
    private int m_nCompStatus;
    private int m_nInitialCompStatus;
    private boolean m_bInitialCompStatusSet = false;
    private boolean m_bNotInStage;
        /**
        * @associates <{OiiodDepRuleNode}>
        */
    private Vector m_oParentRuleNodes;
    private Vector m_oSelectors;
    private Vector m_oRules;
    private OiisDepMode m_oDepMode;
    private OiiodPatchesNode m_oPatchesNode;
    private OiiiInstallCompInvEntry m_oInstallEntry;
    private OiiodOneoffRuleNode m_oneoffRuleNode;
    private boolean m_bSelectingOneoffs=false;
    private boolean m_bSelectedAtDepModeApply;

    /**
     * Constructor.
     */
    public OiiodDepNode(OiiiCompInvEntry oInvEntry)
    {
        m_oCompInvEntry = oInvEntry;
        m_oCompID = oInvEntry.getCompInstallID();
        m_bNotInStage = false;
        m_oDepMode = null;
        m_nCompStatus = S_NOT_INSTALLED;
        m_oParentRuleNodes = new Vector();
        m_oRules = new Vector();
        m_oSelectors = new Vector();
        m_oPatchesNode = new OiiodPatchesNode(this);
        m_oInstallEntry = null;
        m_oneoffRuleNode=new OiiodOneoffRuleNode(this);
    }

    /**
     * Returns true if the component is not in stage.
     */
    public boolean isNotInStage()
    {
        return m_bNotInStage;
    }

    /**
     * Sets this component as not in stage depending on the input.
     * @param notInStage
     */
    public void setNotInStage(boolean notInStage)
    {
        m_bNotInStage = notInStage;
    }

    /**
     * Returns true if component is downgraded.
     */
    public boolean isDownGrade()
    {
        if(m_nCompStatus == S_DOWNGRADE)
            return true;
        return false;
    }

    /**
     * Returns true if component status is not a downgrade status in this node.
     */
    public boolean isSelectable()
    {
        if(m_nCompStatus == S_DOWNGRADE)
            return false;
        return true;
    }

    /**
     * Returns current dependency mode for this component.
     */
    public OiisDepMode getInstallType()
    {
        return m_oDepMode;
    }

    /**
     * Sets the dep mode for this component.
     * @param depMode
     */
    public void setInstallType( OiisDepMode depMode )
    {
        // The first mode is taken as is. A later, different mode on a stage entry switches the
        // node to that stage's "Custom" mode. A different mode on any other entry is ignored, and
        // repeating the same mode changes nothing.
        if (m_oDepMode != null)
        {
            if (!m_oDepMode.equals(depMode) && m_oCompInvEntry instanceof OiiiStageCompInvEntry)
            {
                OiisDepMode customDepMode = m_oDepMode;
                m_oDepMode = ((OiiiStageCompInvEntry)m_oCompInvEntry).getDepInfo().getDepMode(
                             "Custom");

                // The conflict is logged only once. After the switch the current mode is already
                // "Custom", so later conflicts pass silently.
                if (!customDepMode.getInternalName().equals("Custom"))
                {
                    String message = "\t" + OiixResourceBundle.getString("S_LOG_COMP_INSTALL_TYPE_CONFLICT");
                    // Fills the message placeholders with the component, the requested mode, the
                    // previous mode and the resulting Custom mode, in that order.
                    Object[] args = new Object[4];
                    args[0] = getDisplayName();
                    args[1] = depMode.getName() + " (" + depMode.getInternalName() + ")";
                    args[2] = customDepMode.getName() + " (" + customDepMode.getInternalName() + ")";
                    args[3] = m_oDepMode.getName() + " (" + m_oDepMode.getInternalName() + ")";

                    OiiodDepEngine.logText(MessageFormat.format(message, args));
                }
            }
        }
        else
            m_oDepMode = depMode;
    }

    /**
     * Returns current component installation status for this node.
     */
    public int getCompStatus()
    {
        return m_nCompStatus;
    }

    /**
     * Sets the installation status for the given component based on the
     * given status.
     * @param compStatus
     */
    public void setCompStatus(int compStatus)
    {
        // Status changes always go through computeCorrectStatus so that installed, upgrade and
        // downgrade states are not overwritten. The first merged result is kept as the status that
        // resetAll restores.
        m_nCompStatus = computeCorrectStatus(m_nCompStatus,compStatus);
        if(!m_bInitialCompStatusSet)
        {
            m_nInitialCompStatus = m_nCompStatus;
            m_bInitialCompStatusSet = true;
        }
    }

    /**
     * Returns the component status based on preference.
     */
    public int getInstallStatus()
    {
        // An unselected node reports S_ALREADY_INSTALLED for an upgrade or downgrade status and
        // S_NOT_INSTALLED for anything else. So only selected nodes expose REINSTALL, DEINSTALL
        // and similar states.
        if(!isSelected())
        {
            if(m_nCompStatus == S_UPGRADE || m_nCompStatus == S_DOWNGRADE )
                return S_ALREADY_INSTALLED ;
            else
                return S_NOT_INSTALLED;
        }

        // We reach here only if the component is selected(active)
          // So we can show whatever stored internally.
        return m_nCompStatus;
    }

    /**
     * Sets the currently installed inventory entry for component.
     * @param installEntry
     */
    public void setInstalledVersion(OiiiInstallCompInvEntry installEntry)
    {
        m_oInstallEntry = installEntry;
    }

    /**
     * Returns the current installed inventory entry for component.
     */
    public OiiiInstallCompInvEntry getInstallInvEntry()
    {
        return m_oInstallEntry;
    }

    /**
     * Returns the currently installed version for the component.
     */
    public OiiiVersion getInstalledVersion()
    {
        OiiiVersion instVersion = null;
        if(m_oInstallEntry != null )
            instVersion = m_oInstallEntry.getCompInstallID().getVersion();
        return instVersion;
    }

    /**
     * Returns true if this component is enforced(by any kind of enforcers).
     */
    public boolean isEnforced()
    {
        // Always true for a plain node. OiiodDepPatchNode overrides it to follow its parent.
        return true;
    }

    /**
     * Returns true if any one of the selectors is selected for this component
     */
    public boolean isSelected()
    {
        // Downgraded and already installed nodes count as selected whatever their selectors say.
        // Otherwise a selector must be both selected for install and enforced. With no selectors
        // the result is false.
        if( isDownGrade() )
            return true;

        if( getCompStatus() == S_ALREADY_INSTALLED)
            return true;

        boolean isSelected = false;
        int nSize = m_oSelectors.size() ;

        for(int i=0 ; i<nSize; i++)
        {
            OiiodISelector  pSel = (OiiodISelector)m_oSelectors.elementAt(i);
            if( pSel.isSelectedForInstall() )
            {
                if( pSel.isEnforced())
                {
                    isSelected = true;
                    break;
                }
            }
        }
        return isSelected;
    }

    /**
     * Returns component's display name.
     */
    public String getDisplayName()
    {
        return m_oCompInvEntry.getFullDisplayName();
    }

    /**
     * Returns component's description.
     */
    public String getDescription()
    {
        return m_oCompInvEntry.getDescription();
    }

    /**
     * Returns the inventory entry for the stage component.
     */
    public OiiiStageCompInvEntry getStageInvEntry()
    {
        if (m_oCompInvEntry instanceof OiiiStageCompInvEntry)
            return  (OiiiStageCompInvEntry)m_oCompInvEntry;
        else
            return null;

    }

    /**
     * Returns the component install id associated with this node.
     */
    public OiiiCompInstallID getCompInstallID()
    {
        return m_oCompID;
    }

    /**
     * Used to reset all the accumulated selectors, rules, etc.
     */
    public void resetAll()
    {
        // Replaces the selector Vector instead of clearing it, so a Vector obtained earlier from
        // getSelectors keeps its old contents. The mode is cleared so the next setInstallType
        // takes its argument directly. Parent rules, patches and oneoffs are left as they are.
        m_oSelectors = new Vector();
        for(int i=0, nSize=m_oRules.size(); i<nSize; i++)
            ((OiiodDepRuleNode)m_oRules.elementAt(i)).resetAll();
        m_oDepMode = null;
        // Only restores the status if setCompStatus has run at least once. Otherwise the status
        // stays as it is.
        if( m_bInitialCompStatusSet )
            m_nCompStatus = m_nInitialCompStatus;
    }

    /**
     * Returns Oiii Version object for the component.
     */
    public OiiiVersion getVersion()
    {
        return m_oCompID.getVersion();
    }

    /**
     * Returns Patchesnode
     */
   public OiiodPatchesNode getPatchesNode()
    {
        return m_oPatchesNode;
    }

    /**
     * Returns whether the node has got patches
     */
   public boolean hasPatches()
    {
        return m_oPatchesNode.hasPatches();
    }

    /**
     * Adds given rule node to the rule nodes list present in
     * this node.
     * @param ruleNode
     */
    public void addRule(OiiodDepRuleNode ruleNode)
    {
        // Uniqueness is checked with the rule node's equals.
        if(m_oRules.indexOf(ruleNode) == -1  ) // Add as unique
            m_oRules.addElement(ruleNode);
    }

    /**
     * Returns the rules node associated with this node.
     */
    public Vector getRules()
    {
        return m_oRules;
    }

    /**
     * Returns true if there is atleast one DepRule node associated with this
     * node.
     */
    public boolean hasRules()
    {
        return m_oRules.size() > 0;
    }

    /**
     * Adds the given parent rule node to this node
     * @param parentRule
     */
    public void addParentRule(OiiodDepRuleNode parentRule)
    {
        if (m_oParentRuleNodes.indexOf(parentRule) == -1)
            m_oParentRuleNodes.addElement(parentRule);
    }

    /**
     * Returns the parent rule nodes to this node.
     */
    public Vector getParentRules()
    {
        return m_oParentRuleNodes;
    }

    /**
     * Adds given selector to the list of selectors. Also adjust the states of
     * added selector and directly associated component.
     * @param sel
     */
    public void addSelector(OiiodISelector sel)
    {
         // See if the added one need any adjustments
         // of selection
         // Or some adjustments in the current node's status if this
         // selector makes it selected
        boolean before = isSelected();

        // Adding the same selector twice does nothing.
        if(m_oSelectors.indexOf(sel) == -1 )
        {
            m_oSelectors.addElement(sel);
            //if Status of this node is not ALREADY_INSTALLED
            if(m_nCompStatus != S_ALREADY_INSTALLED )
            {
                // The node was already selected, so the newcomer is brought into line. If instead
                // the newcomer alone makes the node selected, select() spreads that to every
                // selector.
                if( before )
                    sel.setSelected( true );
                else if( isSelected()) // For this node it will internally
                     // check all selectors for being selected
                     // if so it will make it Install state
                    select();
            }
        }
    }

    /**
     * Returns list of all selectors for this node.
     */
    public Vector getSelectors()
    {
        return m_oSelectors;
    }

    /**
     * Returns whether the selector list is empty or not.
     */
    public boolean hasSelectors()
    {
        return m_oSelectors.size() > 0;
    }

    /**
     * Selects this node by setting all selectors to "active".
     */
    public void select()
    {
        // Guards against re-entry. Calling setSelected on a selector or on the oneoff rule node
        // may call back into select or deselect, and those nested calls become no-ops until the
        // flag is cleared.
        if(!m_bSelectingOneoffs)
        {
            m_bSelectingOneoffs=true;
            // Merged status: ALREADY_INSTALLED becomes REINSTALL, while UPGRADE and DOWNGRADE stay
            // unchanged.
            this.setCompStatus(S_INSTALL);

            for(int i = 0, nSize = m_oSelectors.size() ; i<nSize; i++)
                ((OiiodISelector)m_oSelectors.elementAt(i)).setSelected(true);

            // Oneoffs follow the component's selection, and are set after the selectors.
            m_oneoffRuleNode.setSelected(true);
            m_bSelectingOneoffs=false;
        }
    }

    /**
     * Deselects the node by setting state of selectors to "deactive".
     */
    public void deselect()
    {
        if(!m_bSelectingOneoffs)
        {
            m_bSelectingOneoffs=true;
            // Merged status: REINSTALL falls back to ALREADY_INSTALLED, and ALREADY_INSTALLED,
            // UPGRADE and DOWNGRADE stay unchanged.
            this.setCompStatus(S_NOT_INSTALLED);

            for(int i = 0, nSize = m_oSelectors.size() ; i<nSize; i++)
                ((OiiodISelector)m_oSelectors.elementAt(i)).setSelected(false);

             m_oneoffRuleNode.setSelected(false);
            m_bSelectingOneoffs=false;

        }
    }

    /**
     * Returns the string representation of the node.
     */
    public String toString( )
    {
        return getDisplayName();
    }

    /**
     * Returns true if currently accessed object's id is equal to the given id.
     * @param compInstallID
     */
    public boolean equals(OiiiCompInstallID compInstallID)
    {
        return equals(compInstallID, true);
    }

    /**
     * Returns true if currently accessed object's id is equal to the given id indicated by the second parameter.
     * @param compInstallID
     * @param comparePlatform
     */
    public boolean equals(OiiiCompInstallID compInstallID, boolean comparePlatform)
    {
        if(compInstallID == null)
            return false;

        return m_oCompID.equalsWithPlatInt(compInstallID, comparePlatform) ;
    }

    /**
     * Returns true if given object is of type OiiiCompInstallID and it is equal to currently
     * accessed object.
     * @param obj
     */
    public boolean equals(Object obj)
    {
        // Platform is compared by default. Because a node is equal to its own OiiiCompInstallID,
        // Vector.indexOf can find a node by that ID.
        return equals(obj, true);
    }

    /**
     * Returns true if given object is of type OiiiCompInstallID and it is equal to currently
     * accessed object.
     * @param obj
     */
    public boolean equals(Object obj, boolean comparePlatform)
    {
          if(obj == null)
            return false;

        if (obj instanceof OiiiCompInstallID)
            return equals((OiiiCompInstallID)obj, comparePlatform);
        else if (obj instanceof OiiodDepNode)
            return equals(((OiiodDepNode)obj).getCompInstallID(), comparePlatform);
        else
            return super.equals(obj);
    }

    /**
     * Returns list of all dep nodes depending on this node.
     */
    public Vector getCurrentDeps()
    {
        // Dependees of all rules are merged into one Vector with OiixVectorOps.unionInPlace.
        Vector allVertices = new Vector();
        for(int i=0, nSize=m_oRules.size();i<nSize;i++ )
            OiixVectorOps.unionInPlace(allVertices, ((OiiodDepRuleNode)m_oRules.elementAt(i)).getDepNodes());
        return allVertices;
    }

    /**
     * Returns the value of DepRuleProperty attached to this node by name.
     * @param name
     */
    public OiisDepRuleProperty getDepRuleProperty(java.lang.String name)
    {
        // With no mode applied yet, no property can be found.
        if(m_oDepMode==null)
            return null;

        OiisDepRuleProperty depRuleProp = null;
        Vector vectOfAllDepRuleProps = m_oDepMode.getDepRuleProps();

        int index = OiixVectorOps.vectIndexOf(vectOfAllDepRuleProps,name);
       if(index!=-1)
            depRuleProp = (OiisDepRuleProperty)vectOfAllDepRuleProps.elementAt(index);
        return depRuleProp;
    }

    public void callListeners(int event)
    {
        for(int i = 0, nSize = m_oSelectors.size(); i < nSize; i++)
        {
            OiiodISelector  pSel = (OiiodISelector)m_oSelectors.elementAt(i);
            pSel.callListeners(event);
        }
    }

    /**
     * Merges an existing status with a requested one. For example, (ALREADY_INSTALLED, INSTALL)
     * gives REINSTALL, and (REINSTALL, NOT_INSTALLED) or (ALREADY_INSTALLED, NOT_INSTALLED) gives
     * ALREADY_INSTALLED. UPGRADE and DOWNGRADE hold against INSTALL and NOT_INSTALLED. Every other
     * pair gives the requested status, so (UPGRADE, DEINSTALL) gives DEINSTALL.
     */
    public static int computeCorrectStatus(int m_nCompStatus,int compStatus)
    {
        int correctPrefStatus = compStatus;
        if(m_nCompStatus == S_ALREADY_INSTALLED && compStatus == S_INSTALL)
            correctPrefStatus = S_REINSTALL;
        else if(m_nCompStatus == S_ALREADY_INSTALLED && compStatus == S_NOT_INSTALLED )
        {
            correctPrefStatus = S_ALREADY_INSTALLED;
        }
        else if(m_nCompStatus == S_REINSTALL && compStatus ==  S_NOT_INSTALLED )
        {
            correctPrefStatus = S_ALREADY_INSTALLED ;
        }
        else if(m_nCompStatus == S_REINSTALL && compStatus == S_INSTALL)
        {
          correctPrefStatus = S_REINSTALL;
        }
        else if(m_nCompStatus == S_UPGRADE && (compStatus == S_INSTALL || compStatus == S_NOT_INSTALLED))
        {
          correctPrefStatus = S_UPGRADE;
        }
        else if(m_nCompStatus == S_DOWNGRADE && (compStatus == S_INSTALL || compStatus == S_NOT_INSTALLED))
        {
          correctPrefStatus = S_DOWNGRADE;
        }
        return correctPrefStatus;
    }

    public boolean canParticipate()
    {
        // Recomputed from the selectors on every call, so the stored value only reflects the most
        // recent call.
        m_iParticipate = computeParticipation();
        return m_iParticipate == PARTICIPATES;
    }

    private int computeParticipation()
    {
        int iParticipate = NO_PARTICIPATION;
        int nSize = m_oSelectors.size();
        // Stops at the first selector that can participate. A node with no selectors never
        // participates.
        for (int i=0; iParticipate != PARTICIPATES && i<nSize; ++i)
        {
            if (((OiiodISelector)m_oSelectors.elementAt(i)).canParticipate())
                iParticipate =  PARTICIPATES;
        }
        return iParticipate;
    }

    /**
     * @return Vector containing all the Dependendee node of this compnode that
     * are visible & selected.
     */

    public Vector getSelectedVisibleDependees()
    {
        // Visibility belongs to the rule, so a hidden rule contributes none of its children. A
        // node reachable through two visible rules is added twice.
        Vector visibleDepNodes = new Vector (5,5);
        if (m_oRules != null)
        {
            for (int i=0, nRuleSize=m_oRules.size(); i<nRuleSize; ++i)
            {
               OiiodDepRuleNode depRuleNode = (OiiodDepRuleNode)m_oRules.elementAt(i);

               Vector vChildren = depRuleNode.getChildren();
               if (vChildren != null)
               {
                   for (int j=0, nChildSize = vChildren.size(); j<nChildSize; ++j)
                   {
                      // The children of a rule node are expected to be OiiodRuleSelector
                      // instances.
                      OiiodRuleSelector theSel = (OiiodRuleSelector)vChildren.elementAt(j);
                      if (depRuleNode.isVisible() && theSel.isSelected())
                       visibleDepNodes.addElement(theSel.getCompNode());
                   }
               }
            }
        }
        return visibleDepNodes;
    }

    /**
     * @return Vector containing all the dependee nodes that can participate
     * subject to selection.
     */
    Vector getParticipatingDependees()
    {
        Vector dependees = new Vector (5,5);
        if (m_oRules != null)
        {
            for (int i=0, nSize=m_oRules.size(); i<nSize; ++i)
            {
                OiiodDepRuleNode theRuleNode = (OiiodDepRuleNode)m_oRules.elementAt(i);
                Vector depNodes = theRuleNode.getDepNodes();
                if (depNodes != null)
                {
                    for (int j=0, nNodeSize=depNodes.size(); j<nNodeSize; ++j)
                    {
                        // A dependee participates if one of its selectors
                        // can participate.
                        OiiodDepNode depNode= (OiiodDepNode)depNodes.elementAt(j);
                        // This call also refreshes the dependee's stored participation value.
                        if (depNode.canParticipate())
                            dependees.addElement(depNode);
                    }
                }
            }
        }
        return dependees;
    }

    public boolean hasVisbileDependees()
    {
        boolean bResult = false;
        // True as soon as any rule is visible. It does not look at the dependees themselves.
        for (int i=0, nSize=m_oRules.size(); i<nSize && !bResult; ++i)
        {
            bResult = ((OiiodDepRuleNode)m_oRules.elementAt(i)).isVisible();
        }
        return bResult;
    }

    public void print(String strIndent)
    {
        int nRuleSize=m_oRules.size();

        System.out.println(strIndent + "Dep Node Name : " + toString());
        System.out.println(strIndent + "PATCHES");
        m_oPatchesNode.print(strIndent + "  ");
        System.out.println(strIndent + "Contains " + nRuleSize + " Rules");
        for (int i=0; i<nRuleSize; ++i)
        {
            OiiodDepRuleNode theRuleNode = (OiiodDepRuleNode)m_oRules.elementAt(i);
           theRuleNode.print(strIndent + "  ");
        }
    }

    void addOneoffNode(OiiodOneoffNode oneoffNode)
    {
        m_oneoffRuleNode.addOneoffNode(oneoffNode, this);
    }

    public boolean hasOneoffs()
    {
        return m_oneoffRuleNode.hasOneoffs();
    }

    public OiiodOneoffRuleNode getOneoffRuleNode()
    {
        return m_oneoffRuleNode;
    }

    void setSelectedAtDepModeApply(boolean selectedAtDepModeApply)
    {
        m_bSelectedAtDepModeApply=selectedAtDepModeApply;
    }

    boolean isSelectedAtDepModeApply()
    {
        return m_bSelectedAtDepModeApply;
    }
}
