/*
 * Builds an inventory panel: a tree of installed homes with their components, dependencies,
 * patches and one-offs, an info pane, a show-empty-homes checkbox and a Remove button. refreshTree
 * clears the tree and calls fillInventoryTree. That adds home groups, then each home's top-level
 * components through the recursive fillSubTree/addChildren pair, then unreferenced components,
 * then homes from OiipgOracleHomes with their RGS entries. Remove runs onRemove, which confirms
 * the checked items and passes them to deinstall; deinstall holds the inventory writer lock,
 * prepares and runs a delete session, then rebuilds the tree. prepareInvTree must run before
 * addToDeinstallList, because only prepareInvTree creates the vector that list writes into.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicDeinstallSession;
import oracle.sysman.oii.oiic.OiicDelSession;
import oracle.sysman.oii.oiic.OiicDestageSession;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiic.OiicSessionPlan;
import oracle.sysman.oii.oiic.OiicSessionWrapper;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifd.OiifdConfirmRemoveDlg;
import oracle.sysman.oii.oiif.oiifd.OiifdInvInfoPanel;
import oracle.sysman.oii.oiif.oiifd.OiifdInventoryDialog;
import oracle.sysman.oii.oiif.oiifd.OiifdRemoveDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmCheckTreeItem;
import oracle.sysman.oii.oiif.oiifm.OiifmConstrainedMLLabel;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiif.oiifm.OiifmDetailsAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmInfo;
import oracle.sysman.oii.oiif.oiifm.OiifmTree;
import oracle.sysman.oii.oiif.oiifm.OiifmTreeItem;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallOneoffInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallPatchInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallPatchSetInvEntry;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngineHelper;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiip.oiipg.OiipgReadRGS;
import oracle.sysman.oii.oiip.oiipg.OiipgRgsEntry;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiifpContentsTabPanel extends EwtContainer implements ActionListener
{

	/* ActionCommands */
	public static final int REMOVE = 0;
	public static final int CANCEL = 1;
	public static final int HELP = 2;

	private LWButton m_remove = null;
	private OiifpInventoryTree m_invTree = null;
	private OiifdInvInfoPanel m_iPanel = null;
	private LWContainer m_invPanel = null;
	private EwtContainer m_noprodsPanel = null;
	private LWContainer m_centerPanel = null;
	private ScrollBox m_scrollbox = null;
	private int m_buttonPressed = -1;
	private Dimension m_prefSize = null;
	private boolean m_viewOnly = false;
	/**
	 * Stays null until prepareInvTree creates it; addToDeinstallList merges ids into it and
	 * getDeinstallComps returns this same vector, not a copy.
	 */
	private Vector m_vRemoveCompIds = null;
	/**
	 * Null when there is no inventory area control; fillInventoryTree adds home-based content only
	 * when this is an OiiiInstallInventory.
	 */
	private OiiiAreaInventory m_inventory = null;
	private OiiiInstallAreaControl invAreaControl = null;
	private OiifdConfirmRemoveDlg confirm = null;
	private OiifdRemoveDlg m_removeDlg = null;
	private OiifdInventoryDialog m_invDlg = null;
	private OiicDelSession m_delSession = null;
	private boolean m_bDeinstallSession = false;
	/**
	 * Set to true whenever a fill adds a checked item; fillInventoryTree copies it onto the Remove
	 * button, and no code here sets it back to false.
	 */
	private boolean m_bEnableRemove = false;
	private boolean m_bShowConfirmation = true;
	private boolean m_bShowProgress = true;
	private Frame m_Frame = null;
	/**
	 * Toggled by the show-empty-homes checkbox; when false, fillInventoryTree calls cleanupTree on
	 * the tree.
	 */
	private boolean m_bShowEmptyHomes = false;
	/**
	 * Recomputed by each addTLComps pass; refreshTree enables the checkbox only when some home had
	 * no top-level components.
	 */
	private boolean m_bEmptyHomeExists = false;
	private LWCheckbox m_cbShowEmptyHomes = null;

	public OiifpContentsTabPanel(Frame frame, OiifdInventoryDialog invDlg, boolean viewOnly, boolean bDeinstallSession,boolean bShowConfirmation,boolean bShowProgress)
	{
		m_Frame = frame;
		m_invDlg = invDlg;

		Font labelFont = new Font(OiixResourceBundle.
			getString("S_DEFAULT_FONT"), Font.PLAIN, 12);
	
                // The cast assumes the area control is an install control; with no control,
                // m_inventory stays null.
                invAreaControl = (OiiiInstallAreaControl)OiiiInstallAreaControl.getInventoryAreaControl();
		m_inventory = (null != invAreaControl) ? invAreaControl.getAreaInventory() : null;

		m_viewOnly = viewOnly;

		super.setLayout(new BorderLayout());

		// label at top of dialog
                m_centerPanel = new LWContainer();
                m_centerPanel.setLayout(new BorderLayout(5,5));
		m_centerPanel.setBorderPainter( new FixedBorderPainter(10,10,10,10));

		super.add(m_centerPanel,BorderLayout.CENTER);

                String text = OiixResourceBundle.getString("S_INST_PRODS_PROMPT");
                MultiLineLabel baseLbl = new MultiLineLabel(WordWrapper.getTextWrapper(), text);
                baseLbl.setPreferredAspectRatio(0);
                ((LWComponent)baseLbl).setFont(labelFont);
                m_centerPanel.add(baseLbl,BorderLayout.NORTH);

		// Both panels are built up front and only one sits in the CENTER slot at a time;
		// refreshTree swaps them when the root's child count moves to or from zero.
		m_invPanel = createInventoryPanel();
		m_noprodsPanel = createNoProdsPanel();
		// Reads m_invTree, so createInventoryPanel must run first; nothing in this class has
		// filled the tree yet at this point.
		boolean hasHomes = 0 < ((OiifmTree)m_invTree).getSimpleRoot().getItemCount();
		if(hasHomes)
		{
			m_centerPanel.add(m_invPanel,BorderLayout.CENTER);
		}
		else
		{
			m_centerPanel.add(m_noprodsPanel,BorderLayout.CENTER);
		}
		// Save is offered only while the tree panel, not the no-products panel, is shown.
		m_invDlg.enableSave(hasHomes);

		// label at bottom of dialog
		m_cbShowEmptyHomes = new LWCheckbox(OiixResourceBundle.getString("S_SHOW_EMPTY_HOMES"));
		m_cbShowEmptyHomes.addItemListener(
			new ItemListener ()
			{
				public void itemStateChanged(ItemEvent e) 
				{
					// Each toggle rebuilds the whole tree so that empty homes are added or pruned.
					m_bShowEmptyHomes= ((e.getStateChange() == ItemEvent.SELECTED)?true:false);
					refreshTree();
				}
			});
		

		// Stacks the checkbox, the remove prompt and the button row at the bottom of the centre
		// panel.
		Container btnPanel = new LWContainer();
		btnPanel.setLayout(new BorderLayout(5,5));
		btnPanel.add(m_cbShowEmptyHomes, BorderLayout.NORTH);
		btnPanel.add(createRemovePanel(), BorderLayout.CENTER);
		btnPanel.add(createButtonPanel(), BorderLayout.SOUTH);
		m_centerPanel.add(btnPanel, BorderLayout.SOUTH);

		// Gives the fixed preferred size of 450 by 420 that getPreferredSize returns.
		m_prefSize = new Dimension(WIDTH,HEIGHT);

	m_bDeinstallSession = bDeinstallSession;
	m_bShowProgress=bShowProgress;
	m_bShowConfirmation=bShowConfirmation;

		// In a deinstall session the frame is shown and repainted while the panel is still being
		// built.
		if(m_bDeinstallSession){
		    m_Frame.setVisible(true);
    	    m_Frame.repaint();
		}

		super.validate();
	}

	private LWContainer createInventoryPanel()
	{
		// Creates m_invTree as a side effect; the constructor relies on this before it checks for
		// homes.
		LWContainer iq = new LWContainer();
		iq.setLayout(new BorderLayout(5,5));

		// instantiate the tree
		m_invTree = new OiifpInventoryTree();
		m_scrollbox = new ScrollBox(m_invTree, 0, 0);
		oracle.ewt.laf.oracle.ScrollBoxBorderPainter painter = new oracle.ewt.laf.oracle.ScrollBoxBorderPainter();
		((EwtComponent)m_scrollbox).setBorderPainter(painter);
		((LWComponent)m_scrollbox).setBackground(Color.white);

		iq.add(m_scrollbox,BorderLayout.CENTER);

		// instantiate the bottom panel
		OiifmInfo initInfo = new OiifmInfo();
		// The info pane starts with an empty OiifmInfo; setCompInfoDisplay and setInfo replace its
		// contents later.
		m_iPanel = new OiifdInvInfoPanel(initInfo);

		iq.add(m_iPanel,BorderLayout.SOUTH);

		return iq;
	}

	private EwtContainer createNoProdsPanel()
	{
		EwtContainer iq = new EwtContainer();
		iq.setLayout(new BorderLayout());
		iq.setBorderPainter(new oracle.ewt.laf.oracle.ScrollBoxBorderPainter());
		((LWComponent)iq).setBackground(Color.white);

		String text = OiixResourceBundle.getString("S_NO_INST_PRODS_PROMPT");
		LWLabel lbl = new LWLabel(text);
		iq.add(lbl,BorderLayout.NORTH);

		return iq;
	}

	private LWComponent createRemovePanel()
	{
		// View-only panels show the prompt that says products cannot be removed.
		String key = (m_viewOnly) ? "S_NO_REM_PRODS_PROMPT" : "S_REM_PRODS_PROMPT";
		MultiLineLabel baseLbl = new OiifmConstrainedMLLabel(WordWrapper.getTextWrapper(), OiixResourceBundle.getString(key));
		baseLbl.setPreferredAspectRatio(0);

		return baseLbl;
	}

	private LWContainer createButtonPanel()
	{
		LWContainer buttonPanel = new LWContainer();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));

		// Starts disabled; only setRemoveEnabled or a rejected or failed removal enables it.
		m_remove = new LWButton(OiixResourceBundle.getString("S_REMOVE_BUTTON"));
		((LWComponent)m_remove).setEnabled(false);
		((PushButton)m_remove).addActionListener(this);
		buttonPanel.add(m_remove);

		return buttonPanel;
	}

	private void fillInventoryTree()
	{
		// Home groups, top-level components and unreferenced components are added only for an
		// install inventory.
		if (m_inventory instanceof OiiiInstallInventory)
		{
			addHomes();

			addTLComps(m_bDeinstallSession);
			addZombieComps();
		}

		// Runs for any inventory type, but adds nothing unless an Oracle homes group (ID 0)
		// already exists.
		add33Comps();

		if (!m_bShowEmptyHomes)
		{
			m_invTree.cleanupTree();
		}

		m_invTree.setInvDlg(this);

		// Has no effect in view-only mode, because setRemoveEnabled skips the button there.
		setRemoveEnabled(m_bEnableRemove);
	}

	private void addHomes()
	{
		// 0: Oracle homes, 1: APPL_TOPs, 2: independent products
		int[] hTypes = {0, 1};
		String labels[] = {
				OiixResourceBundle.getString("S_ORACLE_HOMES_LABEL"), 
				OiixResourceBundle.getString("S_APPLTOPS_LABEL")
				};
		DTreeSimpleParent rootItem = ((OiifmTree)m_invTree).getSimpleRoot();
		// The independent-products node (ID 2) is added only when home index 0 has components, and
		// it comes before the home groups.
		if(!m_inventory.getAllCompsVect(0).isEmpty())
		{
			int idInt = 2;
			String indepLabel = OiixResourceBundle.getString("S_INDEP_PRODS_LABEL");
			OiifmTreeItem indepItem = new OiifmTreeItem(indepLabel, null, new Integer(idInt));
			rootItem.addItem(indepItem);			
		}
		// add the oracle homes node
		rootItem = ((OiifmTree)m_invTree).getSimpleRoot();

		for (int i = 0; i < hTypes.length; i++) 
		{	
			// Each group node's Integer ID is its home type; addTLComps and addZombieComps later
			// branch on that ID.
			Vector homes = ((OiiiInstallInventory)m_inventory).getHomes(hTypes[i]);
			if(!homes.isEmpty())
			{	
				
				OiifmTreeItem homesItem = new OiifmTreeItem(labels[i], null, new Integer(hTypes[i]));
				rootItem.addItem(homesItem);
				homesItem.setExpanded(true);
		
				for(int ii = 0; ii < homes.size(); ii++)
				{
					OiiiOracleHomeInfo ohInfo = (OiiiOracleHomeInfo)homes.elementAt(ii);
					String ohLabel = ohInfo.getName();
					// A null or blank home name falls back to the home's location, which is also
					// the node's tooltip.
					if(null == ohLabel || 0 >= ohLabel.trim().length())
					{
					    ohLabel = ohInfo.getLocation();
					}
					// The OiiiOracleHomeInfo becomes the node's ID; later passes find homes by
					// testing for this ID type.
					OiifmCheckTreeItem oracleHome = new OiifmCheckTreeItem(ohLabel, m_invTree.getStateIcons(), ohInfo, 0);
					oracleHome.setCheckListener(m_invTree);
					oracleHome.setOnState(1);
 					
					//Adding RAC Node Info
					Vector nodes = ohInfo.getNodeList();
					if(null != nodes)
					{
						int noOfNodes = nodes.size();
						// Cluster nodes go under one collapsed child node, and only when the home
						// has a non-empty node list.
						if(noOfNodes != 0)
						{
							String racLabel = OiixResourceBundle.getString("S_CLUSTER_NODES");
							OiifmTreeItem racNode = new OiifmTreeItem(racLabel, null, null);
							DTreeSimpleParent lastNode = null;
							for ( int j=0;j<noOfNodes;j++)
							{
								lastNode = new OiifmCheckTreeItem((String)nodes.elementAt(j), m_invTree.getStateIcons(), (String)nodes.elementAt(j), 0);
								racNode.addItem(lastNode);
							}
							racNode.setExpanded(false);
							((DTreeSimpleParent)oracleHome).addItem(racNode);
						}
					}
					oracleHome.setToolTipText(ohInfo.getLocation());

					homesItem.addItem(oracleHome);
				}
			}
		}
}

	private void addTLComps(boolean isDeinstall)
	{
		// loop thru each home group node, adding the top level components
		// of every home below it.
		
		m_bEmptyHomeExists = false;
		// Walks the root's group nodes: every home under groups 0 and 1, or the
		// independent-products node itself.
		DTreeSimpleParent rootItem = ((OiifmTree)m_invTree).getSimpleRoot();
		// -1 means no depth limit
	 		int homeDepth = (isDeinstall) ? -1 : 2;
	 		for(int i = 0, size = rootItem.getItemCount(); i < size; i++)
		{		
			OiifmTreeItem homesRoot = (OiifmTreeItem) rootItem.getItem(i);


			int homeType = ((Integer) homesRoot.getID()).intValue();
			OiiiInstallInventory compAreaInventory = (OiiiInstallInventory) m_inventory;
			
			if (homeType != 2)
			{
				for(int j = 0, count = homesRoot.getItemCount() ; j < count; j++)
				{
					OiifmTreeItem nihi = (OiifmTreeItem) homesRoot.getItem(j);
					Object ID = nihi.getID();
					if (ID instanceof OiiiOracleHomeInfo)
					{
						int ohIndex = ((OiiiOracleHomeInfo)ID).getIndex();

						Vector m_compRoots = this.m_inventory.getTopLevelComps(ohIndex);
						// One home with no top-level components is enough to enable the
						// show-empty-homes checkbox.
						if(m_compRoots.isEmpty())
						{
							m_bEmptyHomeExists = true;
						}
						// Pairs each top-level component with this home's index so that
						// fillSubTree can tell in-home entries from cross-home ones.
						fillSubTree(nihi, OiiiCompIdOhPair.createCompIdOhVector(m_compRoots, ohIndex), homeDepth);

						addOneoffs((OiiiOracleHomeInfo) ID, nihi);
					}
				}
			}
			else
			{
				// Independent products use home index 0 and hang directly under the ID 2 node.
				Vector m_compRoots = this.m_inventory.getTopLevelComps(0);
				fillSubTree(homesRoot, OiiiCompIdOhPair.createCompIdOhVector(m_compRoots, 0), homeDepth);
				addOneoffs(compAreaInventory.getAllOneoffInvEntries(0),(OiifmTreeItem)homesRoot);
			}				
		}
	}

	private void addZombieComps()
	{
		// Uses the same group walk as addTLComps, so it expects the Integer and OiiiOracleHomeInfo
		// IDs that addHomes sets.
		DTreeSimpleParent rootItem = ((OiifmTree)m_invTree).getSimpleRoot();
		for(int i = 0, size = rootItem.getItemCount(); i < size; i++)
		{		
			OiifmTreeItem item = (OiifmTreeItem) rootItem.getItem(i);
			int idInt = ((Integer)item.getID()).intValue();
			if(idInt != 2)
			{
				for(int j = 0, count = item.getItemCount(); j < count ; j++)
				{
					OiifmTreeItem nihi = (OiifmTreeItem)((DTreeSimpleParent)item).getItem(j);
					Object ID = nihi.getID();
					if (ID instanceof OiiiOracleHomeInfo)
					{
						int ohIndex = ((OiiiOracleHomeInfo)ID).getIndex();
						addZombieCompsForHome(ohIndex, nihi);
					}
				}
			}
			else
			{	
				addZombieCompsForHome(0, (OiifmTreeItem)item);
			}
		}
	}

	private void addZombieCompsForHome(int ohIndex, OiifmTreeItem treeItem)
	{
		// check whether there are any zombie components
		Vector zombieEntries = OiiodDepEngineHelper.getUnrefComps(m_inventory, ohIndex);

		if (zombieEntries != null) 
		{		
			for (int j = 0; j < zombieEntries.size(); j++)
			{
				OiiiCompInvEntry zombieEntry =
					(OiiiCompInvEntry) zombieEntries.elementAt(j);
				OiiiCompInstallID zombieInstallID =
					zombieEntry.getCompInstallID();
				OiiiCompIdOhPair choicePair =
					new OiiiCompIdOhPair(zombieInstallID, ohIndex);

				boolean isCheckedItem = false;
	
				// In a deinstall session, m_delSession must already hold an OiicDeinstallSession,
				// because it is cast here.
				if (m_bDeinstallSession) 
				{
					isCheckedItem = ((OiicDeinstallSession)m_delSession).isCompInDeinstallList(choicePair);
				}

				// Searches the whole subtree of the home, not only direct children, so a component
				// already reached as a dependency is not added again.
				if (!childExistsRecurse(treeItem, choicePair))
				{
					String displayString = zombieEntry.getFullDisplayName();
					OiifmCheckTreeItem newItem =	new OiifmCheckTreeItem(displayString, m_invTree.getStateIcons(), choicePair, (isCheckedItem ? 1 : 0));
					newItem.setExpanded(isCheckedItem);
					newItem.setOnState(1);
					newItem.setCheckListener(m_invTree);

					((DTreeSimpleParent)treeItem).addItem(newItem);

					// if it is checked, check it and expand it
					if (isCheckedItem) 
					{
						// The check state is set after the item is attached to its parent; a
						// checked item also enables Remove on the next fillInventoryTree.
						m_invTree.setCheckItemState(newItem, 1);
						(newItem).setExpanded(true);
						m_bEnableRemove = true;
					}
					setTooltips(zombieEntry, newItem);
					addPatch(zombieEntry, newItem, ohIndex);
	
					// Unreferenced components get their dependencies to depth 2, which adds one
					// more level under them.
					fillSubTree(newItem, m_inventory.getCurrentEntryDeps(zombieInstallID, ohIndex), 2);
				}
			}
		}
	}

	/**
	 * Adds the products registered in the OSD Oracle homes below the
	 * Oracle homes node of the tree.
	 */
	private void add33Comps()
	{
        Vector homeInfos = null;
        int numHomes = 0;

        try
        {
            // Any exception here leaves numHomes at 0, so no homes from this source are added.
            homeInfos = OiipgOracleHomes.getOsdOracleHomeInfo();
            numHomes = (null != homeInfos) ? homeInfos.size() : 0;
        }
        catch(Exception e)
        {
        }

        if(0 < numHomes)
        {
			OiifmTreeItem thp = getOracleHomesNode();
			// Homes from this source go only under the Oracle homes group; without that group
			// nothing is added.
			if(null == thp) return;
            //
            // Add the products of these homes to the tree.
            //
            for(int i=0; i<numHomes; ++i)
            {
                OiiiOracleHomeInfo homeInfo = (OiiiOracleHomeInfo)homeInfos.elementAt(i);
                String ohName = homeInfo.getName();
                String label = (null != ohName) ? ohName.trim() : "";
                if(0 == label.length()) label = homeInfo.getLocation().trim();
				// An existing child with the same label is reused, so a home already listed gets
				// its entries appended instead of a second node.
				OiifmTreeItem roho = m_invTree.findChildWithLabel(thp, label);
				if(null == roho)
				{
					roho = new OiifmTreeItem(label, null, homeInfo);
					roho.setToolTipText(homeInfo.getLocation());
					thp.addItem(roho);
				}

				Vector cchi = null;
				// A failed RGS read leaves cchi null, which is treated as a home with no
				// components.
				try
				{
					OiipgReadRGS rgsReader = new OiipgReadRGS();
					rgsReader.init(homeInfo.getLocation());
					rgsReader.doReadRgs();
					cchi = rgsReader.getRgsTable();
				}
				catch(Exception ee)
				{
					//
					// silently swallow this exception, this just means there are no
					// components in the home.
					//
				}

				int numComps = (null != cchi) ? cchi.size() : 0;
				for(int ii=0; ii<numComps; ++ii)
                {
                    OiipgRgsEntry comp = (OiipgRgsEntry)cchi.elementAt(ii);
                    // Quotes become spaces and both parts are trimmed; for example, label "Client"
                    // and version "3.3" give "Client 3.3".
                    label = comp.getInterfaceLabel().replace('\"', ' ');
                    label = label.trim();
                    String vers = comp.getVersion();
                    vers = vers.replace('\"', ' ');
                    label = label + ' ' + vers.trim();
					// These entries are plain, uncheckable items with null IDs, so the remove
					// logic has nothing to act on.
					OiifmTreeItem rocc = new OiifmTreeItem(label, null, null);
					rocc.setFont( new Font(OiixResourceBundle.
						getString("S_DEFAULT_FONT"), OiixLanguage.getFontStyle(Font.ITALIC), 12));
					roho.addItem(rocc);
					rocc.setExpanded(false);
				}

				roho.setExpanded(false);
			}
		}
	}

	private OiifmTreeItem getOracleHomesNode()
	{
			OiifmTreeItem thp = null;
			DTreeSimpleParent root = ((OiifmTree)m_invTree).getSimpleRoot();
			// Returns the first root child whose Integer ID is 0, or null when no such group
			// exists.
			for(int i=0, s=root.getItemCount(); i<s; ++i)
			{
				OiifmTreeItem chi = (OiifmTreeItem)root.getItem(i);
				int id = ((Integer)chi.getID()).intValue();
				if(id == 0)
				{
					thp = chi;
					break;
				}
			}

			return thp;
	}

	public void fillSubTree(OiifmTreeItem root, Vector topLevelComps, int depth)
{
		// A depth of 0 ends recursion; negative depths never reach 0 and so add the full
		// dependency closure.
		if (depth == 0)
		return;
		if (topLevelComps != null)
		{
			for (int i = 0; i < topLevelComps.size(); i++)
			{
				OiiiCompIdOhPair p = (OiiiCompIdOhPair)topLevelComps.elementAt(i);
				// A pair already under this parent is not duplicated; its own dependencies are
				// extended through addChildren at depth - 1, which lets a deeper second pass add
				// to a shallower tree.
				OiifmTreeItem item = findChild(root, p);
				if (item == null)
				{
					OiiiCompInstallID compId =p.getCompID();
					int ohIndex = p.getOHIndex();
					// getFullDisplayName is called on the result without a null check, so every
					// pair passed in must have an inventory entry.
					OiiiCompInvEntry compEntry = m_inventory.getCompInvEntry(compId, ohIndex);
					String lbl = compEntry.getFullDisplayName();

					// A dependency in a different home than its parent is shown only as a braced
					// leaf and is not expanded further.
					if (sameOH(root, ohIndex)) 
					{
						// patches (type 4) are shown as plain, uncheckable items
						if (compId.getCompType() == 4) 
						{
							OiifmTreeItem pi = new OiifmTreeItem(lbl, null, p);
							root.addItem(pi);
							pi.setExpanded(false);
							setTooltips(compEntry, pi);
							addPatch(compEntry, pi, ohIndex);
						} 
						else 
						{
							boolean isCheckedItem = false;
							OiifmCheckTreeItem citem = null;

							if(m_bDeinstallSession ) 
							{
								// In a deinstall session, a component already on the session's
								// deinstall list is created checked and expanded.
								isCheckedItem = 
									((OiicDeinstallSession)m_delSession).
										isCompInDeinstallList(p);
								if (isCheckedItem)
								{
									citem = new OiifmCheckTreeItem(lbl, 
													m_invTree.getStateIcons(), 
													p, 
													1);
								}
								else
								{
									citem =	new OiifmCheckTreeItem(lbl, 
														m_invTree.getStateIcons(), 
														p,
														0);
									citem.setExpanded(false);
								}
							}
							else
							{
								citem =	new OiifmCheckTreeItem(lbl, 
													m_invTree.getStateIcons(), 
													p,
													0);
								citem.setExpanded(false);
							}
							citem.setOnState(1);
							citem.setCheckListener(m_invTree);
							root.addItem(citem);
							// if it is checked, expand it and check it
							if (isCheckedItem)
							{
							citem.setExpanded(true);
							m_bEnableRemove = true;
							m_invTree.setCheckItemState(citem, 1);
							}

							setTooltips(compEntry, citem);

							addPatch(compEntry, citem, ohIndex);
							// Recurses into this component's current dependencies with one less
							// level; the one-offs added after this follow the dependency children.
							fillSubTree(citem,
							m_inventory.getCurrentEntryDeps(compId, ohIndex),
							(depth - 1));
							addOneoffs((OiiiInstallCompInvEntry) compEntry, citem);
						} 
					} 
					else 
					{
						// For example, a component in home 2 found under a home-1 item is shown as
						// " {label} ".
						String name = " {" + lbl + "} ";
						OiifmTreeItem mi = new OiifmTreeItem(name, null, p);
						root.addItem(mi);
						mi.setExpanded(false);
						setTooltips(compEntry, mi);
					} 
				} 
				else 
				{
					addChildren(item, depth - 1);
				}
			}
		}
	}

	public void addChildren(OiifmTreeItem item, int depth)
	{
		// Only check items whose ID is a component/home pair are extended; plain items and home
		// nodes are left unchanged.
		if (item instanceof OiifmCheckTreeItem) 
		{
			OiifmCheckTreeItem mt = (OiifmCheckTreeItem) item;
			if (mt.getID() instanceof OiiiCompIdOhPair) 
			{
				OiiiCompIdOhPair p = (OiiiCompIdOhPair) mt.getID();
				OiiiCompInstallID compId = p.getCompID();
				int ohIndex = p.getOHIndex();
				fillSubTree(mt, m_inventory.getCurrentEntryDeps(compId, ohIndex), depth);
			}
		}
	}

	private void addPatch(OiiiCompInvEntry compEntry, OiifmTreeItem treeItem, int ohIndex)
	{
		// A patch set lists each of its patches that has an inventory entry as a braced plain
		// child; the tooltips come from the patch set's own entry.
		if (compEntry instanceof OiiiInstallPatchSetInvEntry)
		{
			OiiiInstallPatchSetInvEntry psEntry = (OiiiInstallPatchSetInvEntry) compEntry;
			Vector patchVec = psEntry.getPatches();
			int patchCount = patchVec.size() ;
			for(int i = 0 ; i < patchCount ; i ++)
			{
				OiiiPatchInstallID pInstallId = (OiiiPatchInstallID)patchVec.elementAt(i);
				OiiiCompInvEntry patchEntry = m_inventory.getCompInvEntry(pInstallId, ohIndex);
				if (patchEntry != null) 
				{
					String patchLabel = " {" + patchEntry.getFullDisplayName() + "} ";
					OiiiCompIdOhPair pair = new OiiiCompIdOhPair(pInstallId, ohIndex);
					OiifmTreeItem mi = new OiifmTreeItem(patchLabel, null, pair);
					treeItem.addItem(mi);
					mi.setExpanded(false);
					setTooltips(compEntry, mi);
				} 
			} 
			return;
		}

		// An installed component shows its patch entry, if any, as a plain child, with that
		// patch's one-offs below it.
		if (compEntry instanceof OiiiInstallCompInvEntry)
		{
			OiiiInstallPatchInvEntry patchEntry = ((OiiiInstallCompInvEntry) compEntry).getPatchInvEntry();
			if (patchEntry != null)
			{
				String lbl = patchEntry.getFullDisplayName();
				OiiiCompInstallID compId = patchEntry.getCompInstallID();
				OiiiCompIdOhPair pair = new OiiiCompIdOhPair(compId, ohIndex);
				OiifmTreeItem mi = new OiifmTreeItem(lbl, null, pair);
				treeItem.addItem(mi);
				mi.setExpanded(false);
				setTooltips(compEntry, mi);
				addOneoffs(patchEntry, mi);
			}
			return;
		}
	}

	private boolean sameOH(OiifmTreeItem root, int ohIndex)
	{
		// A node without an ID counts as home index 0, so index-0 components attach to nodes such
		// as the independent-products group.
		Object ID = root.getID();
		if (ID != null) 
		{
			int rootOHIndex = getOHIndex(ID);
			return (rootOHIndex == ohIndex);
		}
		return (ohIndex == 0);
	}

	private OiifmTreeItem getOHRoot(OiiiCompIdOhPair p)
	{
		// Returns the first root child whose ID resolves through getOHIndex to this index, with a
		// null ID matching index 0; returns null otherwise.
		int ohIndex = p.getOHIndex();
		DTreeSimpleParent root = ((OiifmTree)m_invTree).getSimpleRoot();
		for (int i = 0; i < root.getItemCount(); i++)
		{
			OiifmTreeItem it = (OiifmTreeItem) root.getItem(i);
			if (it.getID() == null) 
			{
				if (ohIndex == 0)
				return it;
			} 
			else if (getOHIndex(it.getID()) == ohIndex)
			{
				return it;
			}
		}
		return null;
	}

	private OiifmTreeItem findChild(OiifmTreeItem parent, OiiiCompIdOhPair p)
	{
		// Searches only the direct children of parent and matches them by OiiiCompIdOhPair.equals.
		if (parent != null) 
		{
			for (int i = 0; i < parent.getItemCount(); i++)
			{
				OiifmTreeItem chi = (OiifmTreeItem) parent.getItem(i);
				Object ID = chi.getID();
				if (ID instanceof OiiiCompIdOhPair) 
				{
					if (((OiiiCompIdOhPair) ID).equals(p))
					{
						return chi;
					}
				}
			}
			return null;
		}
		return null;
	}

	private boolean childExistsRecurse(OiifmTreeItem parent, OiiiCompIdOhPair p)
	{
		if (parent != null) 
		{
			// Depth-first search over every descendant; returns false for a null parent.
			for (int i = 0; i < parent.getItemCount(); i++)
			{
				OiifmTreeItem chi = (OiifmTreeItem) parent.getItem(i);
				Object ID = chi.getID();
				if (ID instanceof OiiiCompIdOhPair) 
				{
					if (((OiiiCompIdOhPair) ID).equals(p))
					{
						return true;
					}
				}
				if (childExistsRecurse(chi, p))
				{
					return true;
				}
			}
			return false;
		}
		return false;
	}


	/**
	 * getOHIndex
 	 *
	 * Used to find an index for an object in the tree: Oracle 
	 * component id's have oh indices; oracle home objects have 
	 * oh indices. This method relies on this fact.
	 *
	 */
	public int getOHIndex(Object id) 
	{
		if (id != null) 
		{
			if (id instanceof OiiiOracleHomeInfo)
				return ((OiiiOracleHomeInfo) id).getIndex();

			if (id instanceof OiiiCompIdOhPair)
				return ((OiiiCompIdOhPair) id).getOHIndex();
		}
		// Any other ID type, including the Integer IDs of group nodes, gives 0.
		return 0;
	}

	public void refreshTree() 
	{
		int beforeChildCount, afterChildCount;

		// Root child counts before and after the rebuild decide whether the centre panel needs to
		// switch.
		beforeChildCount = ((DTreeSimpleParent)(((OiifmTree)m_invTree).getSimpleRoot())).getItemCount();
		// The tree is hidden while it is cleared and refilled, and shown again at the end.
		m_invTree.setVisible(false);
		m_invTree.removeAll();
		fillInventoryTree();
		afterChildCount = ((DTreeSimpleParent)(((OiifmTree)m_invTree).getSimpleRoot())).getItemCount();
		// The panels are swapped only on a move between zero and a non-zero child count; a change
		// such as 3 to 5 children leaves the layout as it is.
		if(afterChildCount > 0 && beforeChildCount == 0)
		{
			m_centerPanel.remove(m_noprodsPanel);
			m_centerPanel.add(m_invPanel,BorderLayout.CENTER);
			m_invDlg.enableSave(true);
		}
		if( afterChildCount == 0  && beforeChildCount > 0)
		{
			m_centerPanel.remove(m_invPanel);
			m_centerPanel.add(m_noprodsPanel,BorderLayout.CENTER);
			m_invDlg.enableSave(false);
		}
		m_cbShowEmptyHomes.setEnabled(m_bEmptyHomeExists);
		m_invTree.setVisible(true);

		super.validate();
	}

	private void onRemove()
	{
		if (confirm == null) 
		{
			// The dialog is disposed and set to null at the end of every call, so this check
			// creates a new one each time.
			confirm = new OiifdConfirmRemoveDlg(m_Frame, m_inventory);
		}
		confirm.initialize(m_invTree.getItemsToRemove());
		// 0: approved, 1: rejected
		int res = 0;
		if(!m_bDeinstallSession || (m_bDeinstallSession && m_bShowConfirmation) )
		{
			res = confirm.doModal();
		}
		switch (res) 
		{
			case 0:
			{
				// The cast assumes getDelSession returns a deinstall session; it builds a destage
				// session when the inventory is a stage inventory.
				OiicDeinstallSession delSession = (OiicDeinstallSession)getDelSession();
				OiicSessionPlan sessionPlan = new OiicSessionPlan();
				// A fresh, cleared plan is attached to the session for each removal.
				sessionPlan.clearPlan();
				delSession.setSessionPlan(sessionPlan);	
				Vector compsToDeinstall = confirm.getCompsToDeinstall();
				Vector oneoffsToDeinstall = confirm.getOneoffsToDeinstall();
				List homesToRemove = confirm.getHomesToRemove();

            	try
				{				
					deinstall(compsToDeinstall,oneoffsToDeinstall, homesToRemove, sessionPlan, delSession);
				}
				catch(OiifbEndIterateException e)
				{
					// A failed iteration is only printed; the dialog is still disposed below.
					e.printStackTrace();
				}
			} break;

			// On rejection, Remove is enabled again so the user can change the selection.
			case 1: 
			{
				((LWComponent)m_remove).setEnabled(true);
			}break;
		}

		if (confirm != null)
		{
			confirm.dispose();
			confirm = null;
		}
	}

	private void deinstall(Vector compsToDeinstall, Vector oneoffsToDeinstall, List homesToRemove, OiicSessionPlan sessionPlan,OiicDeinstallSession delSession) throws  OiifbEndIterateException
	{
		// Silent path: used only in a deinstall session with progress hidden and a session already
		// set; it takes no lock here and shows no progress dialog.
		if(m_bDeinstallSession && !m_bShowProgress && null != m_delSession)
		{
			if (null == m_removeDlg)
			{
				m_removeDlg = new OiifdRemoveDlg(m_Frame);
				m_removeDlg.setVisible(false);
			}

			m_delSession.setRemoveDialog(m_removeDlg);

			((OiicDeinstallSession)m_delSession).silentDeinstall(compsToDeinstall, oneoffsToDeinstall,
								                                 m_inventory, invAreaControl);
			//empty the DeInstall List
			((OiicDeinstallSession)m_delSession).clearDeinstallList();
			//refresh tree
			refreshTree();
			setInfo(new OiifmInfo());
			// Removed ids are added to the list that getDeinstallComps returns, which needs
			// prepareInvTree to have run.
			addToDeinstallList(compsToDeinstall);
			((LWComponent)m_remove).setEnabled(false);
		}
		else
        {

			boolean bReleaseWriteLock = false;

			// bReleaseWriteLock becomes true when the current install session says it has the
			// lock, or when this call gets the lock; the lock is then released after the run.
			OiicSessionWrapper sessionWrapper = OiicInstaller.getSessionWrapper();
		   
			if (sessionWrapper.getCurSession() instanceof OiicInstallSession)
			{
				//
				// the current install session already holds the lock
				//
				OiicInstallSession installSession =
					(OiicInstallSession)sessionWrapper.getCurSession();
				if (installSession.isLockGrabbed())
				{
					bReleaseWriteLock = true;
				}
			}
		
			if (!bReleaseWriteLock)
			{
				//
				// if no lock currently exists inside install session,
				// then lock is acquired now and will be released after
				// the installation completiom
				//
				bReleaseWriteLock = delSession.grabWriterLock(invAreaControl);
		
				// If the lock cannot be taken, nothing is removed and Remove is enabled again.
				if (!bReleaseWriteLock)
				{
					((LWComponent)m_remove).setEnabled(true);
					return;
				}
			}
		
			StringBuffer errorMsg = new StringBuffer("");

			Vector detailInfo = new Vector(5,5);

			// On a failed preparation, the error and its details are shown, any lock held is
			// released and the method returns before the session starts.
			if (!delSession.prepareForDeinstall(m_inventory, compsToDeinstall,
													oneoffsToDeinstall, homesToRemove, sessionPlan, detailInfo, errorMsg))
												
			{
				String errString = errorMsg.toString(); 

				OiifmDetailsAlert.displayError(m_Frame, OiixResourceBundle.getString("S_ERROR"),
									errString, detailInfo);
				if (bReleaseWriteLock)
				{
					invAreaControl.releaseWriterLock();
				}
				((LWComponent)m_remove).setEnabled(true);
				return;
			}

			if (null == m_removeDlg)
			{
				m_removeDlg = new OiifdRemoveDlg(m_Frame);
				m_removeDlg.setVisible(false);
			}

			// The progress total is the number of components to remove, not a byte count.
			m_removeDlg.setTotalBytes(compsToDeinstall.size());

        OiicSessionInterfaceManager oiicI = OiicSessionInterfaceManager.getInterfaceManager();
		// The progress listener must be set before startInstall so that the modal dialog gets the
		// session's progress.
		oiicI.setProgressListener(m_removeDlg.getProgressActionListener());
		delSession.startInstall();
		m_removeDlg.doModal();
	
		//empty the DeInstall List
		if(m_bDeinstallSession)
		{
    		delSession.clearDeinstallList();
		}
		//refresh tree
		refreshTree();
		setInfo(new OiifmInfo());
		addToDeinstallList(compsToDeinstall);
		((LWComponent)m_remove).setEnabled(false);

		if (bReleaseWriteLock)
		{
			invAreaControl.releaseWriterLock();
		}
	}
	}
	
	public void setShowConfirmation(boolean showConfirm)
	{
		m_bShowConfirmation = showConfirm;
	}

	public void setShowProgress(boolean showProgress)
	{
		m_bShowProgress = showProgress;
	}

	public void actionPerformed(ActionEvent ae)
	{
		Object o = ae.getSource();

		// The wait cursor and a disabled tree and button cover the whole removal; the tree and
		// cursor are restored afterwards, while onRemove or deinstall decides the button state.
		if(o == m_remove)
		{
			// 3: wait cursor, 0: default cursor
			OiifmCursorUtil.setCursor(3, this);
			((LWComponent)m_invTree).setEnabled(false);
			((LWComponent)m_remove).setEnabled(false);
			onRemove();
			((LWComponent)m_invTree).setEnabled(true);
			OiifmCursorUtil.setCursor(0, this);
		}

		// Focus returns to whichever focusable component fired the event.
		if (o instanceof Component  && ((Component)o).isFocusTraversable() )
		{
			((Component)o).requestFocus();
		}
	}

	public void saveAs(PrintWriter pw) throws IOException
	{
		// Remove is enabled again after saving only if it was enabled before; the tree is always
		// enabled again.
		boolean bRemoveWasEnabled = ((Component)m_remove).isEnabled();
		((LWComponent)m_invTree).setEnabled(false);
		setRemoveEnabled(false);

		saveTreeToFile(pw);	

		if(bRemoveWasEnabled)setRemoveEnabled(true);
		((LWComponent)m_invTree).setEnabled(true);
	}

	void helpClicked()
	{
		// blank for now
	}

	/**
	 * saveTreeToFile  saves all components, regardless whether they can be deinstalled
	 *
	 */

	private void saveTreeToFile(PrintWriter pw) throws IOException
	{
		// Passing true to addTLComps extends the live tree to full dependency depth before it is
		// logged, so the saved file lists every dependency.
		boolean alwaysTrue = true;
		addTLComps(alwaysTrue);  // acts like destage session

		// getLocalHost can throw UnknownHostException, an IOException, which reaches the caller
		// through this method's throws clause.
		InetAddress inetAddr = InetAddress.getLocalHost();
		Object[] localeParam = new Object[1];
		localeParam[0] = inetAddr;
		String dateLine = OiixResourceBundle.getString("S_LOG_INV_TITLE");
		// The host address is placed into the title pattern as argument 0.
		String dateString = MessageFormat.format(dateLine,localeParam);
		pw.println(dateString);
		pw.println("");
		((OiifmTree)m_invTree).logTree(null, "", 0, pw);
		pw.flush();
	
	}

	/*
	 * Used to give an initial set of comp id's for a deinstall.
	 */

	public void addToDeinstallList(Vector vCompIds)
	{
		// Requires m_vRemoveCompIds to have been created by prepareInvTree; ids already in the
		// list are not added twice.
		OiixVectorOps.unionInPlace(m_vRemoveCompIds, vCompIds);
	}
	public Vector getDeinstallComps()
	{
		return m_vRemoveCompIds;
	}

	public void prepareInvTree() 
	{
		// Resets the removal list, then builds the tree for the first time or again.
		m_vRemoveCompIds = new Vector();

       refreshTree();

		m_centerPanel.invalidate();
	}

	public void disposeRemoveDlg()
	{
		// Disposes the shared progress dialog; getDelSession or deinstall will create a new one
		// when needed.
		if(null != m_removeDlg)
		{
			m_removeDlg.dispose();
			m_removeDlg = null;
		}
	}
	public Dimension getPreferredSize() 
	{
		return m_prefSize;
	}

	public void setRemoveEnabled(boolean enabled) 
	{
		if (m_remove != null) 
		{
			// In view-only mode the button keeps its current state, which starts as disabled.
			if (!m_viewOnly)
			{
				((LWComponent)m_remove).setEnabled(enabled);
			}
		}
	}

	public void setCompInfoDisplay(OiiiCompIdOhPair cPair)
	{
		OiifmInfo info = new OiifmInfo();
		// A null pair, an inventory that is not an install inventory or a missing entry all give
		// an empty info pane.
		if (cPair != null)
		{
			if (m_inventory instanceof OiiiInstallInventory)
			{
				OiiiInstallCompInvEntry entry = ((OiiiInstallInventory) m_inventory).getInstallCompInvEntry(cPair.getCompID(), cPair.getOHIndex());
				if (entry != null)
				{
					info.loc = entry.getProdHomeLoc();
					info.desc = entry.getDescription();
				}
			}
		}
		setInfo(info);

	}

	public void setInfo(OiifmInfo info)
	{
		if (m_iPanel != null)
		{
			// The pane is validated after each update so its layout fits the new text.
			m_iPanel.setInfo(info);
			((EwtComponent)m_iPanel).validate();
		}
	}

	public void setTooltips(OiiiCompInvEntry entry, OiifmTreeItem item) 
	{
		String tips = entry.getDescription();
		// A null or empty description falls back to the item's own label as its tooltip.
		if(null == tips || 0 >= tips.length())
		{
			tips = item.getLabel();
		}
		item.setToolTipText(tips);
	}

	public void dispose()
	{
		// After this the tree and panels are gone; refreshTree and other methods that use them
		// must not be called.
		super.removeAll();
		m_iPanel = null;
		m_invPanel = null;
		m_noprodsPanel = null;
		m_centerPanel = null;
		m_scrollbox.removeAll();
		m_scrollbox = null;

		m_invTree.dispose();
		m_invTree = null;
		m_vRemoveCompIds = null;
		m_prefSize = null;
	}


    public void setDelSession(OiicDelSession ds)
    {
        m_delSession = ds;
    }

    public OiicDelSession getDelSession()
	{
		// The progress dialog is created hidden if it is missing, and is attached to whichever
		// session is returned.
		if (null == m_removeDlg)
		{
			m_removeDlg = new OiifdRemoveDlg(m_Frame);
			m_removeDlg.setVisible(false);
		}

		OiicDelSession delSession = null;
		if(null != m_delSession)
        {
			m_delSession.setRemoveDialog(m_removeDlg);
			delSession =  m_delSession;
		}
		else
		{
			// With no preset session, a new one is built each call: a destage session for a stage
			// inventory, otherwise a deinstall session.
			if (m_inventory instanceof OiiiStageInventory)
			{
				delSession = new OiicDestageSession(m_removeDlg);
			}
			else
			{
				delSession = new OiicDeinstallSession(m_removeDlg);
			}
		}

    	return delSession;
	}

	private void addOneoffs(OiiiInstallCompInvEntry il, OiifmTreeItem node)
	{
        // The one-offs of a single component are added directly under its node, without a header
        // node.
        Vector vec = il.getOneoffsVect();
        for(int j=0, s=vec.size(); j<s; ++j)
		{
            OiiiInstallOneoffInvEntry olentry = (OiiiInstallOneoffInvEntry)vec.elementAt(j);
			((DTreeSimpleParent)node).addItem(new OiifmTreeItem(olentry.getDisplayString(), null, olentry.getOneoffIdOhPair()));
        }
	}

	private void addOneoffs(OiiiOracleHomeInfo ohInfo, OiifmTreeItem node)
{
		// Collects every one-off of the given home and groups them under a labelled node.
		addOneoffs(((OiiiInstallInventory)m_inventory).getAllOneoffInvEntries(ohInfo), node);
	}

	private void addOneoffs(Vector vec, OiifmTreeItem node)
{
		String label = OiixResourceBundle.getString("S_ONEOFF_LABEL");
		DTreeSimpleParent oneoffsNode = new  OiifmTreeItem(label, null, null);
		
		
		int len = vec.size();
		// The header node is added only when there are one-offs and the parent has no child with
		// this label yet, so repeated passes do not duplicate it.
		if (0 < len && null == m_invTree.findChildWithLabel(node, label)) {
			for (int i = 0; i < len; ++i)
		{
				OiiiInstallOneoffInvEntry oe = (OiiiInstallOneoffInvEntry) vec.elementAt(i);				
				oneoffsNode.addItem(new OiifmTreeItem(oe.getDisplayString(), null, oe.getOneoffIdOhPair()));
			}
			((DTreeSimpleParent)node).addItem(oneoffsNode);
		}
	}

	public OiiiInstallInventory getInventory() 
{
		// Returns null for a stage inventory, for any other inventory type, or when there is no
		// inventory.
		if (m_inventory instanceof OiiiInstallInventory) 
		{
			return (OiiiInstallInventory) m_inventory;
        }

		return null;
    }

	//member variables:
	private static final int WIDTH = 450;
	/**
	 * Used with WIDTH to set the fixed preferred size of 450 by 420.
	 */
	private static final int HEIGHT = 420;
	private static final int INSETS = 10;
	private static final int LIST_ITEM_GAP = 5;
	private static final int BUTTON_GAP = 10;
	private static final boolean s_debug = false;
	private static final int s_debugCategory = 32;}
