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

/**
 * Inventory tree with check boxes. Checked items are collected in m_alItemsToRemove, and the
 * contents tab's Remove action is enabled while that list is non-empty.
 */
public class OiifpInventoryTree extends OiifmTree implements OiifmCheckListener, DTreeExpansionListener {
    private static final int NUM_STATES = 4;
    private Image m_images[] = null;
    private ArrayList m_alItemsToRemove = null;
    private transient OiifpContentsTabPanel m_contentsTab = null;

    public OiifpInventoryTree() {
        m_alItemsToRemove = new ArrayList();
        // One icon per check state, with indexes 0 to 3 matching NUM_STATES.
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
     * Only states 0 and 1 toggle. Items in any other state are left unchanged.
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
     * Prunes home nodes that have no children, then removes any top-level node that ends up empty.
     * An index advances only when nothing was removed at it, because removal shifts the later
     * items down.
     */
    public void cleanupTree() {
        DTreeSimpleParent dtreesimpleparent = getSimpleRoot();
        if (null != dtreesimpleparent)
            for (int i = 0; i < dtreesimpleparent.getItemCount();) {
                DTreeSimpleParent dtreesimpleparent1 = (DTreeSimpleParent) dtreesimpleparent.getItem(i);
                // A null item never advances i or j, so that continue would loop forever. This
                // relies on getItem never returning null within the item count.
                if (null == dtreesimpleparent1)
                    continue;
                for (int j = 0; j < dtreesimpleparent1.getItemCount();) {
                    OiifmTreeItem oiifmtreeitem = (OiifmTreeItem) dtreesimpleparent1.getItem(j);
                    if (null == oiifmtreeitem) {
                        continue;
                    }
                    // The scan of a group stops at its first child whose ID is not a home info, so
                    // later children are neither checked nor pruned.
                    if (!(oiifmtreeitem.getID() instanceof OiiiOracleHomeInfo))
                        break;
                    if (0 == ((DTreeSimpleParent) oiifmtreeitem).getItemCount())
                        dtreesimpleparent1.removeItems(((DTreeBaseItem) oiifmtreeitem).getIndex(), 1);
                    else
                        j++;
                }

                if (0 == dtreesimpleparent1.getItemCount())
                    dtreesimpleparent.removeItems(((DTreeBaseItem) dtreesimpleparent1).getIndex(), 1);
                else
                    i++;
            }

    }

    public void setCheckItemState(OiifmCheckTreeItem oiifmchecktreeitem, int i) {
        setCheckItemState(null, oiifmchecktreeitem, i);
    }

    /**
     * Walks the whole subtree depth-first and sets the state on every check item whose ID equals
     * the target's ID. The same component can appear under several parents, so all of its copies
     * change together.
     */
    private void setCheckItemState(OiifmTreeItem oiifmtreeitem, OiifmCheckTreeItem oiifmchecktreeitem, int i) {
        DTreeSimpleParent dtreesimpleparent = null != oiifmtreeitem ? oiifmtreeitem : getSimpleRoot();
        int j = null != dtreesimpleparent ? dtreesimpleparent.getItemCount() : 0;
        for (int k = 0; k < j; k++) {
            OiifmTreeItem oiifmtreeitem1 = (OiifmTreeItem) dtreesimpleparent.getItem(k);
            if (oiifmtreeitem1 instanceof OiifmCheckTreeItem) {
                Object obj = ((OiifmTreeItem) oiifmchecktreeitem).getID();
                if (oiifmtreeitem1.getID().equals(obj)) {
                    // The removal list is updated before the state changes, for each matching
                    // copy.
                    onCheckStateChanging((OiifmCheckTreeItem) oiifmtreeitem1, i);
                    ((OiifmCheckTreeItem) oiifmtreeitem1).setState(i);
                }
            }
            setCheckItemState(oiifmtreeitem1, oiifmchecktreeitem, i);
        }

    }

    public List getItemsToRemove() {
        return m_alItemsToRemove;
    }

    public boolean onCheckStateChanging(OiifmCheckTreeItem oiifmchecktreeitem, int i) {
        // State 0 removes the item from the list, and any other state adds it once. The contains
        // check keeps duplicates out.
        if (i == 0)
            m_alItemsToRemove.remove(oiifmchecktreeitem);
        else if (!m_alItemsToRemove.contains(oiifmchecktreeitem))
            m_alItemsToRemove.add(oiifmchecktreeitem);
        if (m_contentsTab != null)
            m_contentsTab.setRemoveEnabled(m_alItemsToRemove.size() > 0);
        return true;
    }

    public void removeAll() {
        m_alItemsToRemove.clear();
        // The pending removals are cleared together with the items, so the list never refers to
        // nodes that are no longer in the tree.
        super.removeAll();
    }

    public void setInvDlg(OiifpContentsTabPanel oiifpcontentstabpanel) {
        m_contentsTab = oiifpcontentstabpanel;
    }

    protected void processSelectionEvent(DTreeSelectionEvent dtreeselectionevent) {
        super.processSelectionEvent(dtreeselectionevent);
        // This cast assumes every highlighted item is a DTreeSimpleParent. Any other highlighted
        // type would throw here.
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
     * Matches top-level labels exactly with equals and returns the first match, or null if none
     * matches.
     */
    public OiifmTreeItem findRootWithLabel(String s) {
        DTreeSimpleParent dtreesimpleparent = getSimpleRoot();
        OiifmTreeItem oiifmtreeitem = null;
        int i = null != dtreesimpleparent ? dtreesimpleparent.getItemCount() : 0;
        for (int j = 0; j < i; j++) {
            OiifmTreeItem oiifmtreeitem1 = (OiifmTreeItem) dtreesimpleparent.getItem(j);
            if (((DTreeSimpleChild) oiifmtreeitem1).getLabel().equals(s)) {
                oiifmtreeitem = oiifmtreeitem1;
                break;
            }
        }

        return oiifmtreeitem;
    }

    /**
     * A null parent yields null without any search.
     */
    public OiifmTreeItem findChildWithLabel(OiifmTreeItem oiifmtreeitem, String s) {
        OiifmTreeItem oiifmtreeitem1 = null;
        int i = null != oiifmtreeitem ? ((DTreeSimpleParent) oiifmtreeitem).getItemCount() : 0;
        for (int j = 0; j < i; j++) {
            OiifmTreeItem oiifmtreeitem2 = (OiifmTreeItem) ((DTreeSimpleParent) oiifmtreeitem).getItem(j);
            if (((DTreeSimpleChild) oiifmtreeitem2).getLabel().equals(s)) {
                oiifmtreeitem1 = oiifmtreeitem2;
                break;
            }
        }

        return oiifmtreeitem1;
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
     * Children are added to a check item only as it starts to expand, so the nodes exist before
     * the expansion is drawn.
     */
    public void dTreeItemExpanding(DTreeItemEvent dtreeitemevent) {
        if (m_contentsTab != null && (dtreeitemevent.getItem() instanceof OiifmCheckTreeItem))
            m_contentsTab.addChildren((OiifmCheckTreeItem) dtreeitemevent.getItem(), 2);
    }
}
