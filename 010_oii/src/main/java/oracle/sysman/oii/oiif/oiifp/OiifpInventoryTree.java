/*
 * Displays the inventory as a tree of checkable items and tracks which checked items are pending
 * removal. Checking or unchecking routes through setCheckItemState, which walks the whole tree and
 * calls onCheckStateChanging for every item sharing the target's ID. That keeps m_alItemsToRemove
 * in step and toggles the contents tab's Remove button. The contents tab set by setInvDlg also
 * receives selection details and fills in children lazily when a check item expands; each of these
 * calls is skipped while no tab is set.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.Color;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSimpleChild;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.sysman.oii.oiif.oiifm.OiifmCheckListener;
import oracle.sysman.oii.oiif.oiifm.OiifmCheckTreeItem;
import oracle.sysman.oii.oiif.oiifm.OiifmImage;
import oracle.sysman.oii.oiif.oiifm.OiifmInfo;
import oracle.sysman.oii.oiif.oiifm.OiifmTree;
import oracle.sysman.oii.oiif.oiifm.OiifmTreeItem;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;

public class OiifpInventoryTree extends OiifmTree implements OiifmCheckListener, DTreeExpansionListener {
    private static final int NUM_STATES = 4;
    /**
     * Four state icons loaded by resource key in the constructor and returned as-is by
     * getStateIcons.
     */
    private Image m_images[] = null;
    /**
     * Check items currently marked for removal, with no duplicates; it is maintained only by
     * onCheckStateChanging and removeAll.
     */
    private ArrayList m_alItemsToRemove = null;
    private transient OiifpContentsTabPanel m_contentsTab = null;

    public OiifpInventoryTree() {
        m_alItemsToRemove = new ArrayList();
        m_images = new Image[4];
        OiifmImage oiifmimage = new OiifmImage(this, "Oiir");
        m_images[0] = oiifmimage.getImage("2300");
        m_images[1] = oiifmimage.getImage("2301");
        m_images[2] = oiifmimage.getImage("2302");
        m_images[3] = oiifmimage.getImage("2303");
        setBackground(Color.white);
        addExpansionListener(this);
    }

    /**
     * Toggles the highlighted check item only between states 0 and 1; any other state, or a
     * highlighted item that is not a check item, is left as is.
     */
    public void toggleSelection() {
        DTreeItem dtreeitem = getHilightedItem();
        if (dtreeitem != null && (dtreeitem instanceof OiifmCheckTreeItem)) {
            OiifmCheckTreeItem oiifmchecktreeitem = (OiifmCheckTreeItem) dtreeitem;
            switch (oiifmchecktreeitem.getState()) {
                case 0:
                    setCheckItemState(oiifmchecktreeitem, 1);
                    break;

                case 1:
                    setCheckItemState(oiifmchecktreeitem, 0);
                    break;
            }
        }
    }

    public Image[] getStateIcons() {
        return m_images;
    }

    /**
     * Removes home nodes (items whose ID is an OiiiOracleHomeInfo) that have no children, then
     * removes groups left empty. The indices advance only when an item is kept, because removal
     * shifts later items down. Example: a group holding [A with 0 children, B with 2] removes A at
     * j=0, B moves to index 0 and is kept, and the group survives. Scanning a group stops at its
     * first item that is not a home.
     */
    public void cleanupTree() {
        DTreeSimpleParent root = getSimpleRoot();
        if (null != root)
            for (int i = 0; i < root.getItemCount();) {
                DTreeSimpleParent group = (DTreeSimpleParent) root.getItem(i);
                if (null == group)
                    continue;
                for (int j = 0; j < group.getItemCount();) {
                    OiifmTreeItem home = (OiifmTreeItem) group.getItem(j);
                    if (null == home) {
                        continue;
                    }
                    if (!(home.getID() instanceof OiiiOracleHomeInfo))
                        break;
                    if (0 == ((DTreeSimpleParent) home).getItemCount())
                        group.removeItems(((DTreeBaseItem) home).getIndex(), 1);
                    else
                        j++;
                }

                if (0 == group.getItemCount())
                    root.removeItems(((DTreeBaseItem) group).getIndex(), 1);
                else
                    i++;
            }

    }

    public void setCheckItemState(OiifmCheckTreeItem target, int state) {
        setCheckItemState(null, target, state);
    }

    /**
     * Recurses through every child, check item or not, starting from the root. Every check item
     * whose ID equals the target's ID is updated, so one component shown under several parents
     * changes everywhere. onCheckStateChanging receives each matching item itself, not the target,
     * and runs before setState.
     */
    private void setCheckItemState(OiifmTreeItem parent, OiifmCheckTreeItem target, int state) {
        DTreeSimpleParent node = null != parent ? parent : getSimpleRoot();
        int count = null != node ? node.getItemCount() : 0;
        for (int k = 0; k < count; k++) {
            OiifmTreeItem child = (OiifmTreeItem) node.getItem(k);
            if (child instanceof OiifmCheckTreeItem) {
                Object targetID = ((OiifmTreeItem) target).getID();
                if (child.getID().equals(targetID)) {
                    onCheckStateChanging((OiifmCheckTreeItem) child, state);
                    ((OiifmCheckTreeItem) child).setState(state);
                }
            }
            setCheckItemState(child, target, state);
        }

    }

    public List getItemsToRemove() {
        return m_alItemsToRemove;
    }

    /**
     * State 0 removes the item from the pending list, and any other state adds it once. The Remove
     * button is then enabled exactly when the list is non-empty. It always returns true.
     */
    public boolean onCheckStateChanging(OiifmCheckTreeItem oiifmchecktreeitem, int i) {
        if (i == 0)
            m_alItemsToRemove.remove(oiifmchecktreeitem);
        else if (!m_alItemsToRemove.contains(oiifmchecktreeitem))
            m_alItemsToRemove.add(oiifmchecktreeitem);
        if (m_contentsTab != null)
            m_contentsTab.setRemoveEnabled(m_alItemsToRemove.size() > 0);
        return true;
    }

    public void removeAll() {
        // Clears the pending list first so no stale items outlive the tree contents they referred
        // to.
        m_alItemsToRemove.clear();
        super.removeAll();
    }

    public void setInvDlg(OiifpContentsTabPanel oiifpcontentstabpanel) {
        m_contentsTab = oiifpcontentstabpanel;
    }

    /**
     * After normal selection handling, a component item shows its component details in the
     * contents tab. Any other item gets a fresh OiifmInfo, whose location is filled only when the
     * item is a home.
     */
    protected void processSelectionEvent(DTreeSelectionEvent dtreeselectionevent) {
        super.processSelectionEvent(dtreeselectionevent);
        DTreeSimpleParent dtreesimpleparent = (DTreeSimpleParent) getHilightedItem();
        if (dtreesimpleparent != null && (dtreesimpleparent instanceof OiifmTreeItem) && m_contentsTab != null) {
            Object obj = ((OiifmTreeItem) dtreesimpleparent).getID();
            if (obj instanceof OiiiCompIdOhPair)
                m_contentsTab.setCompInfoDisplay((OiiiCompIdOhPair) obj);
            else {
                OiifmInfo oiifminfo = new OiifmInfo();
                if (obj instanceof OiiiOracleHomeInfo)
                    oiifminfo.loc = ((OiiiOracleHomeInfo) obj).getLocation();
                m_contentsTab.setInfo(oiifminfo);
            }
        }
    }

    /**
     * Returns the first top-level item whose label equals the given one exactly, or null when none
     * matches or there is no root.
     */
    public OiifmTreeItem findRootWithLabel(String label) {
        DTreeSimpleParent root = getSimpleRoot();
        OiifmTreeItem found = null;
        int count = null != root ? root.getItemCount() : 0;
        for (int j = 0; j < count; j++) {
            OiifmTreeItem child = (OiifmTreeItem) root.getItem(j);
            if (((DTreeSimpleChild) child).getLabel().equals(label)) {
                found = child;
                break;
            }
        }

        return found;
    }

    /**
     * Searches only the direct children of parent; a null parent yields null.
     */
    public OiifmTreeItem findChildWithLabel(OiifmTreeItem parent, String label) {
        OiifmTreeItem found = null;
        int count = null != parent ? ((DTreeSimpleParent) parent).getItemCount() : 0;
        for (int j = 0; j < count; j++) {
            OiifmTreeItem child = (OiifmTreeItem) ((DTreeSimpleParent) parent).getItem(j);
            if (((DTreeSimpleChild) child).getLabel().equals(label)) {
                found = child;
                break;
            }
        }

        return found;
    }

    public void dispose() {
        super.dispose();
        m_contentsTab = null;
        m_images = null;
    }

    public void dTreeItemCollapsed(DTreeItemEvent dtreeitemevent) {}

    public void dTreeItemCollapsing(DTreeItemEvent dtreeitemevent) {}

    public void dTreeItemExpanded(DTreeItemEvent dtreeitemevent) {}

    /**
     * Children are added through the contents tab just before a check item opens, so subtrees are
     * built only on demand.
     */
    public void dTreeItemExpanding(DTreeItemEvent dtreeitemevent) {
        if (m_contentsTab != null && (dtreeitemevent.getItem() instanceof OiifmCheckTreeItem))
            m_contentsTab.addChildren((OiifmCheckTreeItem) dtreeitemevent.getItem(), 2);
    }
}
