package oracle.sysman.oii.oiif.oiifm;

import java.awt.BorderLayout;
import java.awt.Image;

import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.oii.oiig.OiigAvailSoftware;
import oracle.sysman.oii.oiig.OiigCompInfo;
import oracle.sysman.oii.oiig.OiigSetInfo;

/**
 * The software a publisher offers, as a tree of its sets with check boxes for the components;
 * checking a component selects it in the available software. Components already in the target
 * can be hidden. (The publisher's URL is shown by the page above the tree.)
 */
public class OiifmPubInvNavigator extends LWContainer implements OiifmCheckListener
{
    private OiigAvailSoftware m_availSoftware;
    private OiifmTree         m_tree;
    private Image[]           m_icons;
    private boolean           m_bHideExistProds = false;

    public OiifmPubInvNavigator(String pubURL, OiigAvailSoftware availSoftware)
    {
        m_availSoftware = availSoftware;
        setLayout(new BorderLayout());
        m_tree = new OiifmTree();
        OiifmImage images = new OiifmImage(this, "Oiir");
        // Two icons from the "Oiir" set. An id with no image gives a null entry.
        m_icons = new Image[] { images.getImage("2300"), images.getImage("2301") };
        add(new ScrollBox(m_tree, 0, 0), BorderLayout.CENTER);
    }

    /**
     * Fills the tree from the available software.
     */
    public void init()
    {
        DTreeSimpleParent root = m_tree.getSimpleRoot();
        // Clears the old items first, so init can run again, as setHideExistProds does.
        m_tree.removeItems(root);
        java.util.Vector sets = m_availSoftware.getTopLevelDispSets();
        for (int i = 0; i < sets.size(); i++)
            addSet(root, (OiigSetInfo)sets.elementAt(i));
        validate();
        repaint();
    }

    private void addSet(DTreeSimpleParent parent, OiigSetInfo set)
    {
        // A child set id that getSet cannot resolve is skipped along with everything under it.
        if (set == null)
            return;
        OiifmTreeItem item = new OiifmTreeItem(set.getName(), null, set);
        parent.addItem(item);

        long[] childSets = set.getChildSetIDs();
        // Subsets are added before the set's own components, so they appear first.
        for (int i = 0; childSets != null && i < childSets.length; i++)
            addSet(item, m_availSoftware.getSet(childSets[i]));

        long[] childComps = set.getChildCompIDs();
        for (int i = 0; childComps != null && i < childComps.length; i++)
        {
            OiigCompInfo comp = m_availSoftware.getComp(childComps[i]);
            // Unknown components are always skipped. Components already in the target are skipped
            // only while hiding is on.
            if (comp == null || (m_bHideExistProds && comp.isCompInTarget()))
                continue;
            // The start state comes from the component's selection: 1 if selected, else 0.
            OiifmCheckTreeItem compItem = new OiifmCheckTreeItem(comp.getDisplayName(), m_icons, comp,
                                                                 comp.isSelected() ? 1 : 0);
            // State 1 is the checked state.
            compItem.setOnState(1);
            compItem.setCheckListener(this);
            item.addItem(compItem);
        }
    }

    /**
     * @param hide true to leave out the components the target already has
     */
    public void setHideExistProds(boolean hide)
    {
        m_bHideExistProds = hide;
        // Rebuilds the tree at once. Check states survive because they are written through to the
        // components and read back from them.
        init();
    }

    /**
     * Any state but 0 selects the component. The change is always allowed.
     */
    public boolean onCheckStateChanging(OiifmCheckTreeItem item, int newState)
    {
        ((OiigCompInfo)item.getID()).setSelected(newState != 0);
        return true;
    }
}
