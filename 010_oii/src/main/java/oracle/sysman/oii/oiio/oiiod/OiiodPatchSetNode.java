/*
 * Models a patch set as a dependency node that is always enforced and selected, cannot be
 * deselected, reports itself as not selectable and ignores setSelected. Patch nodes are collected
 * by addPatchNode without duplicates, and getPatchSelectors turns them into selectors for the UI
 * tree.
 */
package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiis.OiisDepRule;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
*  A patch set node is always selected and enforced; its patches are exposed
*  as selectors of required dependency rules.
*/

public class OiiodPatchSetNode extends OiiodDepNode implements OiiodISelector {
    private final static boolean s_debug = false;
    private final static int s_debugCategory = 16384;
    private Vector m_oPatchNodes = new Vector();

    public OiiodPatchSetNode(OiiiStageCompInvEntry stageCompInv) {
        super(stageCompInv);
    }

    public boolean isEnforced() {
        return true;
    }

    public boolean isSelected() {
        return true;
    }

    public boolean isSelectedForInstall() {
        return true;
    }

    public Vector getPatchSelectors() {
        Vector oPitems = new Vector(5, 5);
        int nNumPatches = m_oPatchNodes.size();

        String engineDisplayStr = OiixResourceBundle.getString("S_REQUIRED_DEPS");

        // Each pass builds a new type 3 rule labelled S_REQUIRED_DEPS, a rule node under this
        // patch set, and a selector for the patch's parent node, and it marks that parent as not
        // in stage as a side effect. Selectors sharing a component install ID are kept once, so
        // two patches under the same component yield one selector; each call creates fresh
        // objects.
        for (int i = 0; i < nNumPatches; i++) {
            Vector nullVect = new Vector(1);
            OiiodDepPatchNode oChild = (OiiodDepPatchNode)m_oPatchNodes.elementAt(i);
            OiisDepRule oRule = new OiisDepRule(engineDisplayStr,3, engineDisplayStr,nullVect);
            OiiodDepRuleNode oRuleNode = new OiiodDepRuleNode( this, oRule );
            oChild.getParentNode().setNotInStage(true);
            OiiodRuleSelector oRuleSelector = new OiiodRuleSelector(oChild.getParentNode(), oRuleNode);

            if( OiixVectorOps.vectIndexOf(oPitems, oRuleSelector.getCompInstallID()) == -1)
                oPitems.addElement(oRuleSelector);
        }
        return oPitems;
    }

    public void setSelected(boolean isSelected) {
    }

    public boolean isSelectable() {
        return false;
    }

    // A patch set node can never be deselected.
    public boolean canDeselect(OiiodDepErrorDetails errorInfo) {
        return false;
    }

    public void addPatchNode(OiiodDepPatchNode patchNode) {
        if (m_oPatchNodes.indexOf(patchNode) == -1)
            m_oPatchNodes.addElement(patchNode);
    }

    public Vector getPatches() {
        return m_oPatchNodes;
    }
}
