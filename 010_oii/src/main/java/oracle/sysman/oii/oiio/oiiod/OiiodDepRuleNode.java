/*
 * Models one dependency rule of a component node in the dependency tree: name and type come from
 * an OiisDepRule, the owning OiiodDepNode supplies enforcement, participation and install ID, and
 * the rule's selectors serve as its children. Selection state is fixed, since isSelected and
 * isSelectedForInstall return true and setSelected does nothing. Rule type 3 is hidden and shown
 * with the S_REQUIRED_DEPS label, while type 1 gets the S_ONE_OR_MORE suffix. getCurrentSelections
 * gathers qualifying selectors and checks their count against the rule type. Listeners added with
 * addUIListener are notified by callListeners until resetAll drops them together with the
 * selectors.
 */
package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiis.OiisDepRule;
import oracle.sysman.oii.oiis.OiisDepRuleComp;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiiodDepRuleNode implements OiiodIDepRuleObject, OiiodISelector
{
    private final static boolean  s_debug = false;
    private final static int      s_debugCategory = 16384;

    /**
     * Source rule, kept so getInternalName and print can read it after construction.
     */
    private OiisDepRule       m_oRuleId;
    /**
     * Starts as the rule's name, but getDisplayName overwrites it for type 3 rules.
     */
    private String            m_oName;
    private int               m_nRuleType;
    private OiiodDepNode      m_oParentNode;
    private Vector            m_oCompNodes;
    private Vector            m_oRuleSelectors;
    /**
     * Defaults to false, so a rule stays invisible until setToBeAsked(true) is called.
     */
    private boolean           m_bAsk;
    private boolean           m_bExpandedByDefault;

    private Vector            m_oUIListeners;

    /**
     * oRuleId must be non-null because its name and type are read at once; the node starts
     * expanded with empty node, selector and listener lists.
     */
    public OiiodDepRuleNode (OiiodDepNode oCompNode, OiisDepRule oRuleId)
    {
        m_oRuleId = oRuleId;
        m_oName = oRuleId.getName();
        m_nRuleType = oRuleId.getType();
        m_oParentNode = oCompNode;
        m_bExpandedByDefault = true;
        m_oCompNodes = new Vector();
        m_oRuleSelectors = new Vector();
        m_oUIListeners = new Vector();
    }

    // Override the equals method to detect if two dep. rule nodes are the same.
    public boolean equals(Object obj)
    {
        // Return false if could not compare.
        if (obj == null) return false;
        // Use default implementation.
        if (super.equals(obj) == true) return true;
        // It has to be if it has the same internal id as this object -- no need to be a cloned copy.
        if ( ! ((obj instanceof OiiodDepRuleNode) &&
                (((OiiodDepRuleNode) obj).getInternalName().equals(getInternalName())) &&
                (((OiiodDepRuleNode) obj).getParentNode().equals(getParentNode()))) ) return false;
        // They are the same.
        return true;
    }

    /**
     * Type 1 returns the name plus the S_ONE_OR_MORE text without storing it; for a rule "X" the
     * result is "X" followed by that text. Type 3 stores the S_REQUIRED_DEPS text into m_oName, so
     * from the first call on, toString and later calls return the label, not the rule's name.
     */
    public String getDisplayName()
    {
    	if(getRuleType() == 1)
    	{
    		String temp = OiixResourceBundle.getString("S_ONE_OR_MORE");
    		return m_oName + temp;
    	}
    	else if(getRuleType() == 3)
    	{
    		m_oName = OiixResourceBundle.getString("S_REQUIRED_DEPS");
        }
    	return m_oName;
    }

    public int getRuleType()
    {
        return m_nRuleType;
    }

    public String getInternalName()
    {
        return m_oRuleId.getInternalName();
    }

    public OiiodDepNode getParentNode()
    {
        return m_oParentNode;
    }

    public boolean isEnforced()
    {
        // If the parent node is selected, then dep. rule node can't be deselected.
        return m_oParentNode.isSelected();
    }

    public boolean canParticipate()
    {
        return m_oParentNode.canParticipate();
    }

    // Keeping these methods, but now dep. rules are always selected (it will be irrelevant).
    public boolean isSelected() { return true; }

    // Keeping these methods, but now dep. rules are always selected (it will be irrelevant).
    public boolean isSelectedForInstall() { return true; }

    // Keeping these to be consistent with implementing OiiodISelector, but these
    // are always selected.
    public void setSelected(boolean a) { return; }

    /**
     * Always allows deselection and never writes to errorInfo.
     */
    public boolean canDeselect(OiiodDepErrorDetails errorInfo) { return true; }

    /**
     * Type 3 rules are hidden whatever m_bAsk holds; other types follow m_bAsk.
     */
    public boolean isVisible()
    {
        if (getRuleType() == 3)
            return false;
        return m_bAsk;
    }

    public void setToBeAsked(boolean b)
    {
        m_bAsk = b;
    }

    /**
     * Clearing the flag here is permanent: a rule that was hidden once stays collapsed after
     * becoming visible, until setExpandedByDefault(true) is called.
     */
    public boolean isExpandedByDefault()
    {
        if ((getRuleType() == 3) || (!isVisible()))
            m_bExpandedByDefault = false;
        return m_bExpandedByDefault;
    }

    public void setExpandedByDefault(boolean b)
    {
        m_bExpandedByDefault = b;
    }

    /**
     * Skips a node already present, as judged by equals through indexOf.
     */
    public void addDepNode(OiiodDepNode oCompNode)
    {
        if (m_oCompNodes.indexOf(oCompNode) == -1)
            m_oCompNodes.addElement(oCompNode);
    }

    public Vector getDepNodes()
    {
        return m_oCompNodes;
    }

    /**
     * Adopts the caller's vector itself, so later addDepNode calls add into that same vector.
     */
    public void setDepNodes(Vector oCompNodes)
    {
        m_oCompNodes = oCompNodes;
    }

    public void addRuleSelector(OiiodRuleSelector oRuleSelector)
    {
        if (m_oRuleSelectors.indexOf(oRuleSelector) == -1)
            m_oRuleSelectors.addElement(oRuleSelector);
    }

    public void setRuleSelectors(Vector oRuleSelectors)
    {
        m_oRuleSelectors = oRuleSelectors;
    }

    /**
     * Returns the live selector vector; callers that change it change this node.
     */
    public Vector getChildren()
    {
        return m_oRuleSelectors;
    }

    public Vector getAllChildren() {
        return getChildren();
    }

    /**
     * A visible rule returns its live selector list, while a hidden one returns a fresh vector
     * built by merging each selector's own visible children through
     * OiiodDepEngineHelper.mergeVect.
     */
    public Vector getVisibleChildren() {
        Vector oVisibleSelectors = null;
        if (!isVisible()) {
            // An invisible rule exposes the visible children of its rule selectors.
            oVisibleSelectors = new Vector();
            int nNumChildren = m_oRuleSelectors.size();
            for (int i = 0; i < nNumChildren; i++) {
                OiiodDepEngineHelper.mergeVect(oVisibleSelectors, ((OiiodRuleSelector)m_oRuleSelectors.elementAt(i)).getVisibleChildren());
            }
            return oVisibleSelectors;
        }
        else {
            oVisibleSelectors = getChildren();
        }
        return oVisibleSelectors;
    }

    /**
     * Only selectors and listeners are cleared; the dependent component nodes are kept.
     */
    public void resetAll()
    {
        m_oRuleSelectors = new Vector();
        m_oUIListeners = new Vector();
    }

    public String toString()
    {
        return getDisplayName();
    }

    public String getDescription()
    {
        return "";
    }

    public OiiiCompInstallID getCompInstallID()
    {
        return m_oParentNode.getCompInstallID();
    }

    public void addUIListener(OiiodIDepEngCmpListener oListener)
    {
        m_oUIListeners.addElement(oListener);
    }

    /**
     * A selector counts when it is selected for install or its component status is 5, even if
     * unselected. Example: a type 3 rule with three selectors of which two count throws
     * OiiodDepCountException; a type 1 rule throws only when none count. Other types return the
     * list unchecked, possibly empty.
     */
    public Vector getCurrentSelections() throws OiiodDepCountException
    {
        Vector oSelections = new Vector();
        int nNumRuleValues = m_oRuleSelectors.size();
        for (int i = 0; i < nNumRuleValues; i++)
        {
            OiiodRuleSelector oSelector = (OiiodRuleSelector) (m_oRuleSelectors.elementAt(i));
            if ((oSelector.isSelectedForInstall()) ||
                (oSelector.getCompNode().getCompStatus() == 5))
                oSelections.addElement(oSelector);
        }
        switch (getRuleType())
        {
            case 3:
                if (oSelections.size() != nNumRuleValues)
                    throw (new OiiodDepCountException(toString(), OiixResourceBundle.getString("S_ERR_REQUIRED")));
                break;
            case 1:
                if (oSelections.size() == 0)
                    throw (new OiiodDepCountException(toString(), OiixResourceBundle.getString("S_ERR_ONE_OR_MORE")));
                break;
        }
        return oSelections;
    }

    /**
     * Listeners run in registration order; addUIListener does not skip duplicates, so a listener
     * added twice is notified twice.
     */
    public void callListeners(int nState)
    {
        int nNumListeners = m_oUIListeners.size();
        for (int i = 0; i < nNumListeners; i++)
        {
            OiiodIDepEngCmpListener oListener = (OiiodIDepEngCmpListener) (m_oUIListeners.elementAt(i));
            oListener.stateChanged(nState);
        }
    }

    // Returns the rule selectors whose components were selected in the parent's dep. rule property.
    public Vector getOSPSelections()
    {
        Vector oPrevSelections = new Vector();
        // Reads the parent's stored dependency rule property under this rule's internal name and
        // uses the result without a null check.
        Vector oOSPDepRuleComptents = m_oParentNode.getDepRuleProperty(getInternalName()).getDepRuleComps();
        int nNumComps = oOSPDepRuleComptents.size();
        for (int i = 0; i < nNumComps; i++)
        {
            OiisDepRuleComp oDepRuleComponent = (OiisDepRuleComp)oOSPDepRuleComptents.elementAt(i);
            if( oDepRuleComponent.getSelected() == false )
            {
                // This OSP RuleComponent was not valid, so we shouldn't care.
                continue;
            }
            // It was valid, so it now matters whether it was selected.
            OiiiCompInstallID oCompInstallID = oDepRuleComponent.getComp();
            // Finds the selector for this component install ID; -1 means the rule has no selector
            // for it, and that component is skipped.
            int nValueIndex = OiixVectorOps.vectIndexOf(m_oRuleSelectors, oCompInstallID);
            if( nValueIndex != -1 )
            {
                // The value was selected previously
                oPrevSelections.addElement((OiiodRuleSelector)m_oRuleSelectors.elementAt(nValueIndex));
            }
        }
        return oPrevSelections;
    }


    /**
     * Prints the dependent component nodes, not the selectors, each indented two more spaces.
     */
    public void print(String pad)
    {
        int nNumCompNodes = m_oCompNodes.size();
        System.out.println(pad+"Rule "+toString()+" Type "+m_oRuleId.getTypeString());
        System.out.println(pad+"Contains "+nNumCompNodes+" Components");
        for (int i = 0; i < nNumCompNodes; i++)
        {
            ((OiiodDepNode)(m_oCompNodes.elementAt(i))).print(pad+"  ");
        }
    }
}
