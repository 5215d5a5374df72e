/*
 * A patch version node in the dependency graph that also acts as a selector, tied to a patches
 * node and to that patches node's parent component node. Its selection state is not stored but
 * derived from both of those nodes, so setSelected has no effect. Selecting walks the dependee
 * list and asks each dependee patch's patches node to select that patch's version level.
 * Deselecting notifies the listeners of each dependee patch's patches node. Enforcement and
 * participation are taken from the parent node.
 */
package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiVersion;

public class OiiodDepPatchNode extends OiiodDepNode implements OiiodISelector
{
    /**
    *@link aggregation
    *@associates <{OiiodPatchesNode}>
    */
    private OiiodPatchesNode m_oPatchesNode;
    /**
     * @link aggregation
     * @directed
     * @associates <{OiiodDepNode}>
     * @supplierCardinality 1..1
     * @label Parent
     */
    private OiiodDepNode m_oParentNode;
    /**
     *
     * @label Dependee
     * @associates <{OiiodDepNode}>
     */
    private Vector m_oDependeeNodes;

    public OiiodDepPatchNode(OiiiCompInvEntry oInvEntry, OiiodPatchesNode oPatchesNode)
    {
        super(oInvEntry);
        m_oPatchesNode = oPatchesNode;
        // The parent node is read from the patches node only when one is given; otherwise it stays
        // null.
        if (oPatchesNode != null)
            m_oParentNode = m_oPatchesNode.getParentNode();

        m_oDependeeNodes = new Vector();
    }

    public OiiodPatchesNode getPatchesNode()
    {
        return m_oPatchesNode;
    }

    public OiiodDepNode getParentNode()
    {
        return m_oParentNode;
    }

    public void addDependee(OiiodDepNode oDependee)
    {
        // indexOf compares through equals, so a node with the same component install ID as one
        // already listed counts as a duplicate and is skipped.
        if (m_oDependeeNodes.indexOf(oDependee) == -1) // Add as unique
            m_oDependeeNodes.addElement(oDependee);
    }

    public Vector getDependeeNodes()
    {
        return m_oDependeeNodes;
    }

    public void setDependeeNodes(Vector oDepNodes)
    {
        // The given vector itself is stored, so later addDependee calls also grow the caller's
        // vector.
        m_oDependeeNodes = oDepNodes;
    }

    public boolean isEnforced()
    {
        return m_oParentNode.isEnforced();
    }

    public boolean canDeselect(OiiodDepErrorDetails oErrDtls)
    {
        return true;
    }

    public boolean select(Vector v)
    {
        for (int i=0, nSize=m_oDependeeNodes.size(); i < nSize; i++)
        {
            OiiodDepNode oDepNode = (OiiodDepNode) m_oDependeeNodes.elementAt(i);
            // Picks the overload by runtime type; a plain component dependee goes to the overload
            // that does nothing and returns true.
            if (oDepNode instanceof OiiodDepPatchNode)
                select((OiiodDepPatchNode)oDepNode, v);
            else
                select(oDepNode, v);
        }
        return true;
    }

    private boolean select(OiiodDepPatchNode oDepPatch, Vector v)
    {
        OiiodPatchesNode oPatchesNode = oDepPatch.getPatchesNode();
        // Selects the level in the dependee's own patches node that matches the dependee's
        // version.
        oPatchesNode.selectPatchLevel(null, oDepPatch.getVersion());
        return true;
    }

    private boolean select(OiiodDepNode oDepNode, Vector v)
    {
        return true;
    }

    public boolean deselect(Vector v)
    {
        OiiodDepPatchNode oDepPatch;
        for (int i=0, nSize=m_oDependeeNodes.size(); i < nSize; i++)
        {
            OiiodDepNode oDepNode = (OiiodDepNode) m_oDependeeNodes.elementAt(i);
            // Only patch dependees get the event; plain component dependees are skipped.
            if (oDepNode instanceof OiiodDepPatchNode)
            {
                oDepPatch = (OiiodDepPatchNode)oDepNode;
                OiiodPatchesNode oPatchesNode = oDepPatch.getPatchesNode();
                oPatchesNode.callListeners(2);
            }
        }
        return true;
    }

    public void callListeners(int nEvent)
    {
    }

    public boolean equals(OiiiVersion inVersion)
    {
        OiiiVersion pVer = getVersion();
        if( pVer.equals(inVersion))
            return true;
        return false;
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;

        // A version argument compares only versions, so two patches of different components with
        // equal versions match; any other object falls back to install-ID comparison.
        if (obj instanceof OiiiVersion)
            return equals((OiiiVersion)obj);
        else
            return super.equals(obj);
    }

    public boolean isActiveSelectorPresent()
    {
        Vector vect = getSelectors();
        int nSize = vect.size();

        boolean bActiveSelectorPresent = false;
        for(int i=0; i<nSize; i++)
        {
            OiiodISelector theSel = (OiiodISelector)vect.elementAt(i);
            // A selector counts only if it is both enforced and selected for install; the loop
            // stops at the first such selector.
            if( theSel.isEnforced() && theSel.isSelectedForInstall() )
            {
                bActiveSelectorPresent = true;
                break;
            }
        }
        return bActiveSelectorPresent;
    }

    public boolean isSelected()
    {
        boolean patchesSelected = false;
        if (m_oPatchesNode == null)
            return patchesSelected;

        // Both must hold: for example, a selected patches node under an unselected parent node
        // yields false.
        patchesSelected = m_oPatchesNode.isSelected() && m_oParentNode.isSelected();
        return patchesSelected;
    }

    public boolean isSelectedForInstall()
    {
        return isSelected();
    }

    /**
     * Selection is derived in isSelected, so nothing is recorded here.
     */
    public void setSelected(boolean isSelect)
    {
    }

    public boolean canParticipate()
    {
        return m_oParentNode.canParticipate();
    }

    public void print(String strIndent)
    {
        int nDependeeSize=m_oDependeeNodes.size();

        System.out.println(strIndent + "PATCH " + getVersion());
        System.out.println(strIndent + "Contains " + nDependeeSize + " Dependee Patches");
        // Recurses into each dependee patch with two more spaces of indentation.
        for (int i=0; i < nDependeeSize; i++)
        {
            OiiodDepPatchNode oDepPatchNode = (OiiodDepPatchNode) m_oDependeeNodes.elementAt(i);
            oDepPatchNode.print(strIndent + "  ");
        }
    }
}
