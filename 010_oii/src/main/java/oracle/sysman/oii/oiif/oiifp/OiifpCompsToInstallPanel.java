package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeRange;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSimpleChild;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiif.oiifm.OiifmDiskSpaceInterface;
import oracle.sysman.oii.oiif.oiifm.OiifmDiskSpacePanel;
import oracle.sysman.oii.oiif.oiifm.OiifmImage;
import oracle.sysman.oii.oiif.oiifm.OiifmProdHomeListener;
import oracle.sysman.oii.oiif.oiifm.OiifmProdHomePanel;
import oracle.sysman.oii.oiif.oiifm.OiifmTree;
import oracle.sysman.oii.oiif.oiifm.OiifmTreeItem;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Wizard page showing the components to install as a tree. Each entry is marked red with an error
 * icon when its volume lacks the required free space. Selecting an entry shows and edits its
 * product home, and the disk-space figures are adjusted when that home moves to another volume.
 */
public class OiifpCompsToInstallPanel extends OiifpWizPanel implements OiifmDiskSpaceInterface, DTreeSelectionListener,
      OiifmProdHomeListener, ItemListener
{

   // Debugging variables
   private static final boolean s_debug = false;

   private static final int s_debugCategory = 256;

   // Constants
   private static final int LIST_BUTTON_GAP = 5;

   private static final int MAX_EXP_CHILD = 4;

   /**
    * Indexes into m_dsVector: slot 0 holds the volume names and slot 1 holds the matching required
    * sizes as Long, kept in the same order.
    */
   private static final int DRIVE_NAME = 0;

   private static final int DRIVE_SPACE = 1;

   // private variables
   private final int BORDER_VGAP = 5;

   private final int BORDER_HGAP = 5;

   private LWCheckbox m_showAllCompsCheck;

   private MultiLineLabel m_promptLabel;

   private OiicInstallSession m_instSession;

   private OiiiInstallInventory m_inventory;

   private OiiiStageInventory m_stageInventory;

   private OiiiCompInstallID m_tlComp;

   private OiifmTree m_oSummaryTree;

   private OiifmDiskSpacePanel m_dsPanel;

   private OiifmProdHomePanel m_prodHomePanel;

   private Vector m_dsVector[];

   private Image m_errIcon;

   // stores boolean value of whether to show the selected component location 
   //page in the wizard
   private Boolean m_show;

   private Vector m_allComps;

   // stores the last selected component in the tree
   private OiiiCompInstallID m_oLastSelected;

   // stores the non-read-only components in the tree
   private Vector m_editableComps;

   private LWContainer compPanel;

   public OiifpCompsToInstallPanel()
   {
      super(OiixResourceBundle.getString("S_COMPS_TO_INSTALL"));
   }

   public void createPanelElements()
   {

      // The session must be available here; every later step reads the inventories and the
      // dependency engine from it.
      m_instSession = (OiicInstallSession) m_wcde.getVarOwner().getSession();

      dlgPanel.setLayout(new BorderLayout());

      // Put the prompt text at the top.
      String atempStr = MessageFormat.format(OiixResourceBundle.getString("S_COMPS_TO_INSTALL_PROMPT"), new String[]
      { OiixResourceBundle.getString("S_YOUR_PRODUCT") });
      m_promptLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), atempStr);
      m_promptLabel.setPreferredAspectRatio(0.0F);
      dlgPanel.add(m_promptLabel, BorderLayout.NORTH);

      // Add a panel which contains the components list.

      compPanel = new LWContainer();
      dlgPanel.add(compPanel, BorderLayout.CENTER);
      compPanel.setLayout(new BorderLayout(BORDER_HGAP, BORDER_VGAP));

      dlgPanel.add(compPanel, BorderLayout.CENTER);

      m_oSummaryTree = new OiifmTree();

      m_oSummaryTree.addSelectionListener(this);

      m_oSummaryTree.setDecoration(null);
      ScrollBox oSBox1 = new ScrollBox(m_oSummaryTree, 0, 0);

      compPanel.add(oSBox1, BorderLayout.CENTER);

      m_inventory = m_instSession.getInstallAreaControl().getInstallInventory();
      m_stageInventory = m_instSession.getSourceAccess().getStageInventory();

      // Add the show all components check box

      String sShowAllComps = OiixResourceBundle.getString("S_SHOW_ALL_COMPS");
      m_showAllCompsCheck = new LWCheckbox(sShowAllComps);
      m_showAllCompsCheck.setFont(new Font("SansSerif", Font.PLAIN, 11));
      m_showAllCompsCheck.addItemListener(this);
      compPanel.add(m_showAllCompsCheck, BorderLayout.SOUTH);

      LWContainer m_dsPromptPanel = new LWContainer(new GridLayout(2, 1));

      m_prodHomePanel = new OiifmProdHomePanel();
      m_prodHomePanel.setProdHomeListener(this);
      m_dsPromptPanel.add(m_prodHomePanel);
      // Hidden until a tree selection calls displayProdHome with a component.
      m_prodHomePanel.setVisible(false);

      // The space figures must be loaded before the tree is populated, because populateTree reads
      // them through getRequiredDiskSpaceOnDrive.
      setSpaceInfo();
      m_dsPanel = new OiifmDiskSpacePanel(m_instSession.getDepEngine(), this);
      m_dsPromptPanel.add(m_dsPanel);

      LWContainer generalLocPanel = new LWContainer(new BorderLayout());
      generalLocPanel.add(m_dsPromptPanel, BorderLayout.CENTER);

      dlgPanel.add(generalLocPanel, BorderLayout.SOUTH);

      m_oLastSelected = null;
      validate();

      // now that panel has initialized itself we can complete the rest of the stuff.
      this.init();

   }

   /**
    * Removes the tree listener before the tree is disposed, then drops the references. The panel
    * cannot be used after this.
    */
   public void dispose()
   {
      m_instSession = null;

      if (compPanel != null)
      {
         compPanel.removeAll();
      }
      if (dlgPanel != null)
      {
         dlgPanel.removeAll();
      }
      if (m_oSummaryTree != null)
      {
         m_oSummaryTree.removeSelectionListener(this);
         m_oSummaryTree.dispose();
      }

      if (m_prodHomePanel != null)
      {
         m_prodHomePanel.dispose();
      }
      if (m_dsPanel != null)
      {
         m_dsPanel.dispose();
      }
      removeAll();
      dlgPanel = null;
      compPanel = null;
      m_dsPanel = null;
      m_prodHomePanel = null;
      m_oSummaryTree = null;
   }

   public void logCompsToInstall()
   {
      if (m_oSummaryTree != null)
      {
         m_oSummaryTree.logTree(null, "", OiiolTextLogger.LOG_BASIC);
      }
   }

   /** 
    * final initializations that need to happen after panel has been initialized. 
    */
   public void init()
   {
      OiiiCompInstallID[] tlarray = m_instSession.getSelTopLevelCompIDs();
      // Assumes at least one top-level component is selected; an empty array throws here. The
      // subtitle is set only when exactly one is selected.
      m_tlComp = tlarray[0];
      if (tlarray.length == 1)
      {
         String[] args =
         { m_instSession.getStgCompDisplayName(m_tlComp) };
         setSubTitleLabel(args[0]);
      }

      String prompt = OiixResourceBundle.getString("S_COMPS_TO_INSTALL_PROMPT");
      m_promptLabel.setText(prompt);

      //load error image
      OiifmImage errImage = new OiifmImage(this, "Oiir");
      m_errIcon = errImage.getImage("5000");

      m_editableComps = m_instSession.getDepEngine().getEditableCompsToInstall();
      m_allComps = m_instSession.getDepEngine().getCompsToInstall();

      populateTree();

      // m_show is true when the tree has components to list.
      m_show = new Boolean(!treeIsEmpty());
   }

   /**
    * This method returns true if comp location tree is empty
    * otherwise false
    */
   public boolean treeIsEmpty()
   {
      if (m_oSummaryTree != null)
      {
         return ((DTreeSimpleParent) m_oSummaryTree.getSimpleRoot()).getItemCount() == 0;
      }

      return true;
   }

   /**
    * returns whether or not to show this panel (show = true)
    * or disable this panel (show= false)
    */
   public Boolean getShowCompLocs()
   {
      return m_show;
   }

   /**
    * set whether panel should be shown or not
    */
   public void setShowCompLocs(Boolean s)
   {
      m_show = s;
   }

   /**
    * Populate the tree with the components to install.
    * 
    */
   public void populateTree()
   {

      OiifmCursorUtil.setCursor(Cursor.WAIT_CURSOR, this);

      // Create FileSystem object:
      OiipgFileSystem oFileSystem = new OiipgFileSystem();

      OiifmTreeItem oFirstSubChild = null;
      OiifmTreeItem oCurrentSubChild = null;

      // Clear the summary panel
      m_oSummaryTree.removeAll();

      Vector comps;
      if (m_showAllCompsCheck.getState())
      {
         comps = m_allComps;
      }
      else
      {
         comps = m_editableComps;
      }

      // When every component is editable, the check box would change nothing. It is forced on and
      // removed, so later populates list all components.
      if (m_allComps.size() == m_editableComps.size())
      {
         m_showAllCompsCheck.setState(true);
         compPanel.remove(m_showAllCompsCheck);
      }

      // get vect. of sub-items.

      int subCompCount = comps.size();

      // The first listed component becomes the default selection, so the first populate selects
      // something.
      if (m_oLastSelected == null)
      {
         if (subCompCount > 0)
            m_oLastSelected = (OiiiCompInstallID) comps.elementAt(0);
      }

      // loop thru sub-items
      for (int i = 0; i < subCompCount; i++)
      {
         // comps is always of type vector

         OiiiCompInstallID oSubItem = (OiiiCompInstallID) comps.elementAt(i);

         // components of type 2 are not listed
         if (oSubItem.getCompType() == 2)
            continue;

         OiifmTreeItem oSubChild1;

         oSubChild1 = constructSingleItem(oSubItem, true);
         // Only records index 0; if that component is skipped as type 2, oFirstSubChild stays null
         // and the default selection falls to the remembered item.
         if (i == 0)
         {
            oFirstSubChild = oSubChild1; //use this if need be

         }

         ((DTreeSimpleParent) m_oSummaryTree.getSimpleRoot()).addItem(oSubChild1);

         // Get the drive letter:
         String prodHome = (String) m_instSession.getCompInstall(oSubItem).getProdHome().getValue();

         String volumeLabel = oFileSystem.getVolumeName(prodHome);
         long spaceAvail = oFileSystem.getVolumeFreeSpace(volumeLabel);
         long spaceReq = getRequiredDiskSpaceOnDrive(volumeLabel);
         // compare

         if (spaceAvail < spaceReq)
         {
            oSubChild1.setIcon(m_errIcon);

            oSubChild1.setForeground(Color.red);
         }

         else
         { 
            //all is well
            oSubChild1.setIcon(null);
            oSubChild1.setForeground(Color.black);
         }
         //if we have a old selection previously remember it
         if (oSubItem.equals(m_oLastSelected))
            oCurrentSubChild = oSubChild1;

      } // for loop
      // Falls back to the first item when the remembered selection is not listed, for example
      // after the check box hid it.
      if (oCurrentSubChild == null && oFirstSubChild != null)
         oCurrentSubChild = oFirstSubChild;
      if (oCurrentSubChild != null)
         m_oSummaryTree.getSelection().selectItem(oCurrentSubChild);
      OiifmCursorUtil.setCursor(Cursor.DEFAULT_CURSOR, this);

   }

   private OiifmTreeItem constructSingleItem(OiiiCompInstallID oInputData, boolean fromStage)
   {
      OiifmTreeItem oReturnItem = null;
      String sName;
      String sDesc;

      OiiiCompInvEntry oCompEntry;

      if (fromStage)
         oCompEntry = m_stageInventory.getStageCompInvEntry(oInputData);
      else
         oCompEntry = m_inventory.getCompInvEntry(oInputData, m_instSession.getHomeIndex(oInputData));

      sName = oCompEntry.getFullDisplayName();
      sDesc = oCompEntry.getDescription();
      // A null or empty description falls back to the display name, so the tooltip is never blank.
      if (sDesc == null)
         sDesc = sName;
      if (sDesc.length() == 0)
         sDesc = sName;
      oReturnItem = new OiifmTreeItem(sName, null, oInputData);
      oReturnItem.setToolTipText(sDesc);
      return oReturnItem;
   } // constructSingleItem

   /** 
    * Given an ID and a label, this method displays that info on the 
    * Prod Home panel.  If an ID of null is passed in, the panel is hidden.
    */
   private void displayProdHome(OiiiCompInstallID id, String label)
   {
      if (id == null)
      {
         m_prodHomePanel.setVisible(false);
         return;
      }

      m_prodHomePanel.setVisible(true);
      // Get compInstall
      OiisCompInstallation compInst = m_instSession.getCompInstall(id);
      // Hides the panel again when the session has no installation for the id.
      if (compInst == null)
      {
         m_prodHomePanel.setVisible(false);
      }
      else
      {
         m_prodHomePanel.setCompName(label);
         m_prodHomePanel.setCompInstall(compInst);
      }
   }

   /**
    * This method is called when the user's selected prodHome changes.  If the 
    * drives have changed, the space panel is recalculated and displayed.
    */
   public void displayProdHomeChanged(String localProdHome)
   {
      // validate first
      if (validateProdHome())
      {

         OiipgFileSystem oFileSystem = new OiipgFileSystem();
         String oldDrive = null;
         String currentDrive = null;

         oldDrive = oFileSystem.getVolumeName(localProdHome);

         currentDrive = oFileSystem.getVolumeName(m_prodHomePanel.getDisplayProdHome());

         // Only a move to another volume changes the space totals. A move within the same volume
         // skips the recalculation.
         if (!currentDrive.equalsIgnoreCase(oldDrive))
         {
            refreshSizes(oldDrive, currentDrive, m_prodHomePanel.getCompInstall());

            // repopulate the tree - we have new error or warnings
            refreshInfo(false);
         }
      }
   }

   /**
    *  Handle user clicking the check box.
    */
   public void itemStateChanged(java.awt.event.ItemEvent e)
   {

      if (e.getSource() == m_showAllCompsCheck)
      {
         // if we are going to show more and the user has not
         // validated his stuff, validate it.

         if (m_showAllCompsCheck.getState())
         {
            validateProdHome();
         }

         populateTree();
      }

   }

   public boolean validateProdHome()
   {
      try
      {
         m_prodHomePanel.validateProdHome();
         return true;
      }
      catch (OiisVarSettingException oise)
      {
         OiifmAlert.displayError(oise.getMessage(), OiixResourceBundle.getString("S_PROD_LOC"));
         return false;
      }
   }

   public void dTreeSelectionChanged(DTreeSelectionEvent event)
   {
      try
      {

         OiifmTreeItem item = null; //data item selected

         Object rawItem = null;

         DTreeRangeSet rangeSet = event.getNewSelectionRanges();

         int setSize = rangeSet.getCount();

         if (setSize > 0)
         {
            DTreeRange range = rangeSet.getRange(0);
            int nStart = range.getStartIndex();
            item = (OiifmTreeItem) range.getParent().getItem(nStart);

            rawItem = item.getID();

            // The null test is redundant, since instanceof is already false for null.
            if ((rawItem instanceof OiiiCompInstallID) && (rawItem != null))
            {

               String compName = ((DTreeSimpleChild) item).getLabel();

               displayProdHome((OiiiCompInstallID) rawItem, compName);
               m_oLastSelected = (OiiiCompInstallID) rawItem;
            }
            else
            {
               displayProdHome(null, null);
            }
         }

      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   public void dTreeSelectionChanging(DTreeSelectionEvent event)
   {
      try
      {

         OiifmTreeItem item = null; //data item selected

         Object rawItem = null;

         DTreeRangeSet rangeSet = event.getNewSelectionRanges();

         int setSize = rangeSet.getCount();

         if (setSize > 0)
         {
            DTreeRange range = rangeSet.getRange(0);
            int nStart = range.getStartIndex();
            item = (OiifmTreeItem) range.getParent().getItem(nStart);

            // Checks the home that is still shown before the selection moves away, so an error is
            // reported against the component it belongs to.
            validateProdHome();

         }

      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   private void setSpaceInfo()
   {
      m_dsVector = m_instSession.getDepEngine().getRequiredSpace(true);
   }

   public long getTotalRequiredDiskSpace()
   {
      // Add all values in the second vector to give total space required.

      int nSize = m_dsVector[DRIVE_SPACE].size();
      long lSum = 0;
      for (int i = 0; i < nSize; i++)
         lSum += ((Long) m_dsVector[DRIVE_SPACE].elementAt(i)).longValue();

      return lSum;

   }

   public long getRequiredDiskSpaceOnDrive(String d)
   {
      int nSize = m_dsVector[DRIVE_NAME].size();
      for (int i = 0; i < nSize; i++)
      {
         // Volume names are compared case-insensitively. A volume with no entry needs 0 bytes.
         if (((String) m_dsVector[DRIVE_NAME].elementAt(i)).toUpperCase().equals(d.toUpperCase()))
            return ((Long) m_dsVector[DRIVE_SPACE].elementAt(i)).longValue();
      }
      return 0;
   }

   /**
    * Returns the live vector from m_dsVector, so changes made by the caller alter the stored
    * figures.
    */
   public Vector getDrivesToInstallInto()
   {
      Vector driveVector = new Vector();

      driveVector = m_dsVector[DRIVE_NAME];

      return driveVector;
   }

   /**
    * This method handles the calculations necessary to adjust the result vector 
    * when a prod home has changed.  This avoids recalculating everything.
    *
    *******************************************************************************
    */
   protected void refreshSizes(String oldDrive, String newDrive, OiisCompInstallation compInst)
   {

      Vector newResults[] = m_instSession.getDepEngine().getRequiredSpace(compInst);
      Vector fileSystemList = m_dsVector[0];
      Vector sizeList = m_dsVector[1];

      int newIndex = OiixVectorOps.vectIndexOf(fileSystemList, newDrive);
      int oldIndex = OiixVectorOps.vectIndexOf(fileSystemList, oldDrive);
      // Only the first size from the engine's result is used as this component's transfer size.
      Long transferSize = (Long) newResults[1].elementAt(0);
      long totalSize = 0;

      // add the new size
      if (newIndex == -1)
      {
         // this drive doesn't currently exist
         fileSystemList.addElement(newDrive);
         sizeList.addElement(transferSize);
      }
      else
      {
         // this drive does exist - simply add the size
         totalSize = ((Long) sizeList.elementAt(newIndex)).longValue() + transferSize.longValue();
         sizeList.setElementAt(new Long(totalSize), newIndex);
      }

      // subtract the transfer size from the old drive
      if (oldIndex != -1)
      {
         totalSize = ((Long) sizeList.elementAt(oldIndex)).longValue() - transferSize.longValue();
         sizeList.setElementAt(new Long(totalSize), oldIndex);
      }
   }

   public void refreshInfo()
   {
      refreshInfo(true);
   }

   /**
    * Update and refresh the UI 
    * @param   reloadSpace   Flags whether the page should calculate space or not
    */ 
   public void refreshInfo(boolean reloadSpace)
   {
      if (reloadSpace)
      {
         setSpaceInfo();
      }

      // Create FileSystem object:
      OiipgFileSystem oFileSystem = new OiipgFileSystem();

      // Set the disk space info
      String currentProdHome = null;
      currentProdHome = m_prodHomePanel.getDisplayProdHome();
      // The disk-space panel follows the volume of the product home currently shown.
      m_dsPanel.changeDrive(oFileSystem.getVolumeName(currentProdHome));

      if (m_oSummaryTree != null)
      {
         DTreeSimpleParent simpleRoot = m_oSummaryTree.getSimpleRoot();
         int itemCount = simpleRoot.getItemCount();

         for (int i = 0; i < itemCount; i++)
         {
            OiifmTreeItem item = (OiifmTreeItem) simpleRoot.getItem(i);

            OiiiCompInstallID compId = (OiiiCompInstallID) item.getID();

            // Get the drive letter:
            String prodHome = (String) m_instSession.getCompInstall(compId).getProdHome().getValue();

            String volumeLabel = oFileSystem.getVolumeName(prodHome);
            long spaceAvail = oFileSystem.getVolumeFreeSpace(volumeLabel);
            long spaceReq = getRequiredDiskSpaceOnDrive(volumeLabel);
            // compare

            if (spaceAvail < spaceReq)
            {
               // Add the icon:
               item.setIcon(m_errIcon);

               // Set the colour to red for the text:
               item.setForeground(Color.red);
            }

            else
            {
               item.setIcon(null);
               item.setForeground(Color.black);
            }
         }
      }
      validate();
   }

   public boolean validateInputs()
   {
      if (validateProdHome())
      {
         // The session's main frame state is set to 2 only after the product home validates.
         m_wcde.getVarOwner().getSession().getMainFrame().setState(2);
         return true;
      }
      // validate wizardpage inputs.
      return false;
   } // validateInputs()
}
