/*
 * Builds and maintains the installer's summary page as a tree with sections for global settings,
 * languages, disk space and each kind of product action. createPanelElements gets the install
 * session from the wizard data, wraps the tree in a scroll box and calls init. init caches the
 * installed and staged inventories and the first selected top-level component, then populateTree
 * fills the tree. Product sections are filled from dependency engine results, sorted by display
 * name, labelled with counts and removed when empty. Disk checks record a shortage flag that
 * isDiskFull exposes and refreshSpaceInfos uses to rebuild the space section; dispose detaches the
 * tree and clears the cached references.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.io.File;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.dTree.DTreeBaseItem;
import oracle.ewt.dTree.DTreeSimpleChild;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifm.OiifmTree;
import oracle.sysman.oii.oiif.oiifm.OiifmTreeItem;
import oracle.sysman.oii.oiif.oiifw.OiifwSummaryWCDE;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOneoffInstallID;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgDetectCluster;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * A wizard panel whose shown data lives only in the tree, which populateTree clears and rebuilds
 * from session state on each call.
 */
public class OiifpSummaryPanel extends OiifpWizPanel
{
  private static final boolean s_debug = false;
  private static final int s_debugCategory = 256;
  private static final int LIST_BUTTON_GAP = 5;

  private final int BORDER_VGAP = 5;
  private final int BORDER_HGAP = 5;

  /**
   * Cast from the wizard data's variable owner; every inventory, dependency engine and session
   * variable lookup goes through it, so it must be set before init runs.
   */
  private OiicInstallSession  m_pullSession;
  private OiiiInstallInventory m_inventory;
  private OiiiStageInventory  m_stageInventory;
  /**
   * First entry of the selected top-level components; its type decides whether the install type
   * line appears in global settings.
   */
  private OiiiCompInstallID   m_tlComp;

  // UI Components
  private OiifmTree m_oSummaryTree;
  private ScrollBox scrollbox;
  private LWContainer compPanel;

  /**
   * Created on the first populateTree and reused for every section header on later rebuilds.
   */
  private Font m_tBoldFont;
  /**
   * True when the last addDiskInfo pass found a local path needing more than its free space;
   * shortages on remote nodes do not set it.
   */
  private boolean m_diskFull;
  private Boolean m_bSummary = new Boolean(true);

  public OiifpSummaryPanel()
  {
    super(OiixResourceBundle.getString("S_SUMMARY"));
  }

  public void createPanelElements()
  {
    // Set before init because init reads both inventories and every session variable through this
    // session.
    m_pullSession = ((OiicInstallSession)super.m_wcde.getVarOwner().getSession());

    ((Container)super.dlgPanel).setLayout(new BorderLayout());

    compPanel = new LWContainer();
    ((Container)compPanel).setLayout(new BorderLayout(LIST_BUTTON_GAP, LIST_BUTTON_GAP));
    ((Container)super.dlgPanel).add(compPanel, BorderLayout.CENTER);

    m_oSummaryTree = new OiifmTree();
    scrollbox = new ScrollBox(m_oSummaryTree, 0, 0);
    ((Container)compPanel).add(scrollbox, BorderLayout.CENTER);

    // init runs only after the tree exists, since populateTree clears and refills m_oSummaryTree.
    init();

    ((Container)this).validate();

  }

  public void dispose()
  {
    // Children are detached from the inner containers outward before references are dropped, so a
    // second call finds nulls and skips each block; init after dispose fails on the null session.
    if (scrollbox != null)
    {
      ((LWComponent)scrollbox).removeAll();
    }

    if (m_oSummaryTree != null)
    {
      m_oSummaryTree.dispose();
    }

    if (compPanel != null)
    {
      ((LWComponent)compPanel).removeAll();
    }

    if (super.dlgPanel != null)
    {
      ((LWComponent)super.dlgPanel).removeAll();
    }

    if(super.mainPanel != null)
    {
      ((LWComponent)super.mainPanel).removeAll();
    }

    ((LWComponent)this).removeAll();

    // set all references to null
    super.dlgPanel = null;
    compPanel = null;
    scrollbox = null;
    super.mainPanel = null;
    m_oSummaryTree = null;
    m_pullSession = null;
    m_inventory = null;
    m_stageInventory = null;
  }

  public Boolean getShowSummary()
  {
    return m_bSummary;
  }
  public void setShowSummary(Boolean showSummary)
  {
    m_bSummary = showSummary;
  }

  /**
   * Initialize OiifpSummaryPanel.
   */
  public void init()
  {
    // Both inventories are cached for getDisplayName and constructSingleItem, which look
    // components up in one or the other.
    m_inventory = m_pullSession.getInstallAreaControl().getInstallInventory();
    m_stageInventory = m_pullSession.getSourceAccess().getStageInventory();

    OiiiCompInstallID[] tlComps = m_pullSession.getSelTopLevelCompIDs();

    // Needs at least one selected top-level component; an empty array throws here.
    m_tlComp =  tlComps[0];

    // Get display name to be used as the sub-title
    if (tlComps.length == 1)
    {
      // The staged display name becomes the subtitle only when exactly one top-level component is
      // selected; with several, the subtitle is left unchanged.
      String[] displayNames = { m_pullSession.getStgCompDisplayName(m_tlComp) };

      ((OiifpWizPanel)this).setSubTitleLabel(displayNames[0]);
    }

    populateTree();


    ((EwtComponent)scrollbox).validate();
    ((Container)this).validate();
  }

  public void populateTree()
  {
    if (m_tBoldFont == null)
    {
      // Bold font for the section headers
      m_tBoldFont = new Font(OiixResourceBundle.getString("S_DEFAULT_FONT"), OiixLanguage.getFontStyle(Font.BOLD), 12);
    }

    // Clearing first lets populateTree run again without duplicate sections; the calls below set
    // the top-level order, except that addLangInfo inserts its section just ahead of the space
    // section.
    m_oSummaryTree.removeAll();
    // Add info to the root

    // Add global settings
    addGlobalInfos();

    // Add space section
    addSpaceInfos();

    // Add language section
    addLangInfo();

    // Add Products section
    addProductInfos();
  }

   public void logSummaryInfo()
   {
      if (m_oSummaryTree == null)
      {
         // nothing to log
      }
      else
      {
         // Nothing is logged once dispose has cleared the tree reference.
         m_oSummaryTree.logTree((DTreeSimpleParent)null, "", OiiolTextLogger.LOG_BASIC);
      }
   }

   /* Gets the display name of the given component */
   private String getDisplayName(OiiiCompIdOhPair componentOhPair, boolean isFromStage)
   {
       OiiiCompInstallID fromCid;
       OiiiCompInvEntry  compInvEntry;
       int               topLevelIndex;

       // Staged components are looked up by ID alone; installed ones also need the home index from
       // the session to pick the inventory entry.
       fromCid = componentOhPair.getCompID();
       if (isFromStage)
       {
           compInvEntry = m_stageInventory.getStageCompInvEntry(fromCid);
       }
       else
       {
           topLevelIndex = m_pullSession.getHomeIndex(fromCid);
           compInvEntry = m_inventory.getCompInvEntry(fromCid, topLevelIndex);
       }

       return (compInvEntry.getFullDisplayName());
   }

   /* Sorts the vector containing components to be installed alphabetically */
   private void sortCompListByName(Vector compInstallList, boolean isFromStage)
   {
       // Display names are looked up once into a parallel vector so the sort compares strings
       // without repeated inventory lookups; both vectors are swapped together to stay aligned.
       int         listSize   = compInstallList.size();
       Vector      nameVector = new Vector();
       int         outerCount, insideCount;

       OiiiCompIdOhPair  objectO;
       OiiiCompIdOhPair  objectJ;

       String          objectOname;
       String          objectJname;

       // add all the component display names to a vector
       for (outerCount = 0; outerCount < listSize; outerCount++)
       {
           objectO = (OiiiCompIdOhPair)compInstallList.elementAt(outerCount);
           nameVector.addElement(getDisplayName(objectO, isFromStage));
       }

       // Now that the names are loaded into a vector to be compared with, sort it!
       for (outerCount = 0; outerCount < listSize - 1; outerCount++)
       {
           // Exchange sort: after each outer pass the smallest remaining name sits at outerCount.
           // For names C, A, B the first pass swaps C and A giving A, C, B, and the second swaps C
           // and B giving A, B, C. String.compareTo is case sensitive, so upper case ASCII letters
           // sort before lower case ones.
           for (insideCount = outerCount + 1; insideCount < listSize; insideCount++)
           {
               // Elements are re-read on each inner step because an earlier swap may have changed
               // what sits at outerCount.
               objectO = (OiiiCompIdOhPair)compInstallList.elementAt(outerCount);
               objectJ = (OiiiCompIdOhPair)compInstallList.elementAt(insideCount);
               objectOname = (String)nameVector.elementAt(outerCount);
               objectJname = (String)nameVector.elementAt(insideCount);
               if (objectOname.compareTo(objectJname) > 0)
               {
                   // switch elements between both vectors...
                   compInstallList.setElementAt(objectJ, outerCount);
                   compInstallList.setElementAt(objectO, insideCount);
                   nameVector.setElementAt(objectJname, outerCount);
                   nameVector.setElementAt(objectOname, insideCount);
               }
           }
       }
   }

  private void addProductInfos()
  {
    OiifmTreeItem pForDeinstall;
    OiifmTreeItem pForReInstall;
    OiifmTreeItem pForDowngrade;
    OiifmTreeItem pForUpgrade;
    OiifmTreeItem pForNewInstall;
    OiifmTreeItem pForInMachine;
    OiifmTreeItem pForDeinstallOnEOO;

    String sForDeinstall;
    String sForReInstall;
    String sForDowngrade;
    String sForUpgrade;
    String sForNewInstall;
    String sForInMachine;
    String sForDeinstallOnEOO;

    // Text descriptions
    sForDeinstall       = OiixResourceBundle.getString("S_DEINSTALL");
    sForDeinstallOnEOO  = OiixResourceBundle.getString("S_ONEOFF_DEINSTALL_STRING");
    sForReInstall   = OiixResourceBundle.getString("S_REINSTALL");
    sForDowngrade   = OiixResourceBundle.getString("S_DOWNGRADES");
    sForUpgrade     = OiixResourceBundle.getString("S_UPGRADES");
    sForNewInstall  = OiixResourceBundle.getString("S_NEW_INSTALL");
    sForInMachine   = OiixResourceBundle.getString("S_INMACHINE");

    // Headers are added in this order: deinstall, one-off deinstall when present, reinstall,
    // downgrade, upgrade, new install and already installed; empty ones are removed at the end by
    // setInitPositions.
    DTreeSimpleParent root = m_oSummaryTree.getSimpleRoot();

    // Add products for TooBeDeInstalled
    pForDeinstall = new OiifmTreeItem(sForDeinstall, null, null);
    pForDeinstall.setFont(m_tBoldFont);
    root.addItem(pForDeinstall);

    // Add products for TooBeDeInstalledOnEOO
    pForDeinstallOnEOO = new OiifmTreeItem(sForDeinstallOnEOO, null, null);
    pForDeinstallOnEOO.setFont(m_tBoldFont);
    // The one-off section joins the tree only if at least one one-off is listed, so it never
    // appears empty and is not passed to setInitPositions.
    boolean isEodeinstAdded = false;

    // One-offs are read only when an installed inventory exists.
    if(m_inventory != null)
    {
        Vector deinstallableOneoffVec = m_pullSession.getDepEngine().getOneoffsToDeinstall();
        int deinstallableOneoffCnt = deinstallableOneoffVec.size();

        for(int countOneoffs = 0; countOneoffs < deinstallableOneoffCnt; countOneoffs++)
        {
            isEodeinstAdded = true;

        	OiiiOneoffInstallID oneOffID = (OiiiOneoffInstallID)deinstallableOneoffVec.elementAt(countOneoffs);
        	
            //append the name of that component to the deinstallEOO item...
            OiifmTreeItem p1 = new OiifmTreeItem(oneOffID.getDisplayString(), null, oneOffID);
            // The tooltip shows the one-off ID while the label shows its display string.
            p1.setToolTipText(oneOffID.getID());
            ((DTreeSimpleParent)pForDeinstallOnEOO).addItem(p1);
        }
    }
    
    if(isEodeinstAdded)
    {
        root.addItem(pForDeinstallOnEOO);
    }

    // Add products for Reinstall
    pForReInstall = new OiifmTreeItem(sForReInstall, null, null);
    pForReInstall.setFont(m_tBoldFont);
    root.addItem(pForReInstall);

    // Add products for Downgrades
    pForDowngrade = new OiifmTreeItem(sForDowngrade, null, null);
    pForDowngrade.setFont(m_tBoldFont);
    root.addItem(pForDowngrade);

    // Add products for Upgrades
    pForUpgrade = new OiifmTreeItem(sForUpgrade, null, null);
    pForUpgrade.setFont(m_tBoldFont);
    root.addItem(pForUpgrade);

    // Add products for New Install
    pForNewInstall = new OiifmTreeItem(sForNewInstall, null, null);
    pForNewInstall.setFont(m_tBoldFont);
    root.addItem(pForNewInstall);

    // For Already Installed
    pForInMachine = new OiifmTreeItem(sForInMachine, null, null);
    pForInMachine.setFont(m_tBoldFont);
    root.addItem(pForInMachine);

    // Components installation...
   {
      OiiiCompIdOhPair                 cidOhPair;
      OiiiCompInstallID                compID;

      OiifmTreeItem                    treeItem;

      Vector                           compInstallListAsVec;
      Vector                           patchesToInstall;
      Vector                           successComps;

      DTreeSimpleParent                treeItemToAdd;

      int compListSize;
      int installType;
      int counter;

      successComps         = m_pullSession.getSessionPlan().getSuccessfulAdditions(10);
      compInstallListAsVec = m_pullSession.getDepEngine().getCompsToInstallAsOhVector();

      patchesToInstall = m_pullSession.getDepEngine().getSelectedPatchSetsAsOhVector();

      // Selected patch sets are merged into the component list so both are sorted and routed to
      // sections together.
      OiixVectorOps.unionInPlace(compInstallListAsVec, patchesToInstall);

      // Sorting uses staged display names, so each listed component needs a staged inventory
      // entry.
      sortCompListByName(compInstallListAsVec, true);
      compListSize = compInstallListAsVec.size();

      for (counter = 0; counter < compListSize; ++counter)
      {
        cidOhPair = (OiiiCompIdOhPair)compInstallListAsVec.elementAt(counter);
        compID    = cidOhPair.getCompID();

        //
        // Produce the component tree: patch sets (type 4) always,
        // other components only when they were added successfully.
        //
        if ((compID.getCompType() == 4) ||
            (OiixVectorOps.vectIndexOf(successComps, compID) != -1))
        {
           //
           // Construct the tree item.
           //
           treeItem =
              constructSingleItem(compID,
                                  true);
           //
           // Add the component to the appropriate branch.
           //
          installType = cidOhPair.getCompInstallType();

          // The install type picks the section: 0 new install, 1 upgrade, 2 reinstall, 3
          // downgrade; any other value leaves the built item out of the tree.
          switch(installType)
          {
            case 0:
              treeItemToAdd = pForNewInstall;
              break;
            case 1:
              treeItemToAdd = pForUpgrade;
              break;
            case 2:
              treeItemToAdd = pForReInstall;
              break;
            case 3:
              treeItemToAdd = pForDowngrade;
              break;
             default: 
              treeItemToAdd = null;
          } 	
           
          if (treeItemToAdd != null)
          {
             treeItemToAdd.addItem(treeItem);
          }
           
         } // end if
      } // end for

      //
      // Loop over all the already installed components and add them
      // to the tree.
      //
      if (m_inventory != null)
      {
        // Already installed components come from the installed inventory, so their names and
        // tooltips come from it rather than from the stage.
        compInstallListAsVec = m_pullSession.getDepEngine().getAlreadyIntalledCompsAsOhVector();

        sortCompListByName(compInstallListAsVec, false);
        compListSize = compInstallListAsVec.size();

        for (counter = 0; counter < compListSize; ++counter)
        {
          cidOhPair = (OiiiCompIdOhPair)compInstallListAsVec.elementAt(counter);
          compID    = cidOhPair.getCompID();
          treeItem  = constructSingleItem(compID,
                                          false);

          pForInMachine.addItem(treeItem);
        } // end for

        //
        // Identify any components that are already installed
        // and that should not be installed.
        //
        compInstallListAsVec = m_pullSession.getDepEngine().getCompsToRemove();

        // Components to remove are also sorted and described from the installed inventory.
        sortCompListByName(compInstallListAsVec, false);
        compListSize = compInstallListAsVec.size();

        for (counter = 0; counter < compListSize; ++counter)
        {
          cidOhPair = (OiiiCompIdOhPair)compInstallListAsVec.elementAt(counter);
          compID = cidOhPair.getCompID();
          treeItem =
            constructSingleItem(compID,
                                false);
          installType = cidOhPair.getCompInstallType();

          // Entries of type 2 are kept out of the deinstall section; their item is built and then
          // dropped.
          if (installType == 2)
          {
            // don't consider installType as REINSTALL for Deinstallation
            // and  component will be added to Reinstall section
          }
          else
          {
            pForDeinstall.addItem(treeItem);
          }
        } // end for
      }
    } // end of component tree construction.

    //
    // Label each section with its product count, drop empty sections and
    // expand the first non-empty one of new install, upgrade and reinstall.
    //
    boolean flag = false;

    // Only the first non-empty section among new install, upgrade and reinstall, checked in that
    // order, is expanded; downgrade, deinstall and already installed stay collapsed. With no new
    // installs and two upgrades, new install is removed and upgrade is expanded.
    if (setInitPositions(pForNewInstall, sForNewInstall))
    {
        flag = true;
        ((DTreeSimpleParent)pForNewInstall).setExpanded(true);
    }
    if (setInitPositions(pForUpgrade, sForUpgrade))
    {
        if (!flag)
        {
            flag = true;
            ((DTreeSimpleParent)pForUpgrade).setExpanded(true);
        }
    }
    if (setInitPositions(pForDowngrade, sForDowngrade))
    {

    }
    if (setInitPositions(pForReInstall, sForReInstall))
    {
        if (!flag)
        {
            flag = true;
            ((DTreeSimpleParent)pForReInstall).setExpanded(true);
        }
    }
    if (setInitPositions(pForDeinstall, sForDeinstall))
    {

    }
    if (setInitPositions(pForInMachine, sForInMachine))
    {

    }
  }

  /**
   * Appends the count text to the header label, then collapses a non-empty section or removes an
   * empty one from its parent at its own index; the return value tells whether the section stayed.
   * With three children and name N, the label becomes N followed by the plural text filled with 3.
   */
  private boolean setInitPositions(OiifmTreeItem root, String cmpName)
  {
     boolean b = true;
     int count = ((DTreeSimpleParent)root).getItemCount();
     ((DTreeSimpleChild)root).setLabel((new StringBuffer()).append(cmpName).append(getProductCountStr(count)).toString());
     if(count > 0)
     {
        ((DTreeSimpleParent)root).setExpanded(false);
     } else
     {
        ((DTreeSimpleParent)((DTreeBaseItem)root).getParent()).removeItems(((DTreeBaseItem)root).getIndex(), 1);
        b = false;
     }
     return b;
  }


  /**
  * Encapsulates the construction of a single
  * <code>OiifmTreeItem</code> for a product component.
  */
  private OiifmTreeItem constructSingleItem(OiiiCompInstallID compID,
                                            boolean isFromStage)
  {
      OiifmTreeItem         compTreeItem;
      OiiiStageCompInvEntry stageCompInvEntry;
      OiiiCompInvEntry      compInvEntry;
      int                   topLevelIndex;
      String                fullDisplayName;
      String                description;

      // The flag selects the staged or the installed inventory, the same split as getDisplayName.
      if (isFromStage)
      {
          stageCompInvEntry = m_stageInventory.getStageCompInvEntry(compID);
          fullDisplayName = stageCompInvEntry.getFullDisplayName();
          description     = stageCompInvEntry.getDescription();
      }
      else
      {
          topLevelIndex = m_pullSession.getHomeIndex(compID);
          compInvEntry = m_inventory.getCompInvEntry(compID, topLevelIndex);
          fullDisplayName = compInvEntry.getFullDisplayName();
          description = compInvEntry.getDescription();
      }

      // If there is an description then set it for the tool tip
      if (description == null)
      {
          // A null or empty description falls back to the display name, so the tooltip is empty
          // only if the display name is.
          description = fullDisplayName;
      }
      else
      {
          if (description.length() == 0)
          {
              description = fullDisplayName;
          }
      }

      compTreeItem = new OiifmTreeItem(fullDisplayName, null, compID);
      compTreeItem.setToolTipText(description);

      return compTreeItem;
  } // End of constructSingleItem

  private String getProductCountStr(int num)
  {
    String compKey;
    String str;

    // Exactly one uses the singular text as is; any other count, zero included, fills the plural
    // pattern's first argument with the number as text, so 12 gives the text 12.
    if (num == 1)
    {
      compKey = "S_PRODUCT";
      str = OiixResourceBundle.getString(compKey);
    }
    else
    {
      compKey = "S_PRODUCTS";
      str =  MessageFormat.format(OiixResourceBundle.getString(compKey), new String[]{(new StringBuffer()).append("").append(num).toString()});
    }

    return(str);
  }

  private void addGlobalInfos()
  {
    DTreeSimpleParent root;
    String rootLabel;
    OiifmTreeItem gdRoot;
    String text;
    String[] infos;

    OiicSessionContext  oSessionContext = m_pullSession.getSessionContext();
    OiisVariable        oVariable;

    OiisVariable        oFromLocation;
    OiisVariable        oOraHome;
    OiisVariable        oOraHomeName;
    OiisVariable        oInstallTypeId;

    root = m_oSummaryTree.getSimpleRoot();

   // "Global settings"
    rootLabel = OiixResourceBundle.getString("S_SUMMARY_TREE_GS");
    gdRoot = new OiifmTreeItem(rootLabel, null, null);
    gdRoot.setFont(m_tBoldFont);
    root.addItem(gdRoot);

   // Add From Location
    oFromLocation = oSessionContext.getVariable(OiicSessionContext.FROM_LOCATION);

    // The cast assumes the variable holds a String; a null value is formatted by MessageFormat as
    // the text null.
    infos = new String[]{ (String)oFromLocation.getValue() };
    text = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_STAGE"), infos);
    ((DTreeSimpleParent)gdRoot).addItem(new OiifmTreeItem(text, null, null));

   // Add Product dir info
    oOraHome = oSessionContext.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME);
    oOraHomeName     = oSessionContext.getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME);

    // Home path and home name fill arguments 0 and 1 of the pattern.
    infos = new String[]{ (String)oOraHome.getValue(),
                          (String)oOraHomeName.getValue() };
    text = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_OH"), infos);
    ((DTreeSimpleParent)gdRoot).addItem(new OiifmTreeItem(text, null, null));

    // Add APPL_TOP info
    if (OiixOraparam.isApplTopStage())
    {
        OiisVariable        oApplTop;
        OiisVariable        oApplTopName;

        // These lines are added only when OiixOraparam.isApplTopStage returns true.
        oApplTop = oSessionContext.getVariable(OiicSessionContext.APPLTOP_VAR_NAME);
        oApplTopName     = oSessionContext.getVariable(OiicSessionContext.APPLTOP_NAME_VAR_NAME);

        infos = new String[]{ (String)oApplTop.getValue(),
                          (String)oApplTopName.getValue() };
        text = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_APPLTOP"), infos);
        ((DTreeSimpleParent)gdRoot).addItem(new OiifmTreeItem(text, null, null));
    }


    // Add Cluster Info

    String      strClusterNodes[];
    oVariable = oSessionContext.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES);
    strClusterNodes = (String[])oVariable.getValue();

    // Node names go into a collapsed subsection, one child per name; a null or empty array adds
    // nothing.
    if ( strClusterNodes != null && strClusterNodes.length > 0 )
    {
    	String nodesLabel = OiixResourceBundle.getString("S_SUMMARY_CLUSTER_NODES");

    	DTreeSimpleParent itemParent = new OiifmTreeItem(nodesLabel, null, null);
    	String nodeName;

    	for ( int i = 0 ; i < strClusterNodes.length; i++)
    	{
    		nodeName = strClusterNodes[i];
    		itemParent.addItem(new OiifmTreeItem(nodeName, null, null));
    	}

    	itemParent.setExpanded(false);
    	((DTreeSimpleParent)gdRoot).addItem(itemParent);
    }

    // Show the installation type only for a top-level component of type 1
    if (m_tlComp.getCompType() == 1)
    {
      OiiiStageCompInvEntry stageCompInvEntry;
      String                name;

      // The stored install type ID is resolved to a dependency mode of the top-level staged
      // component, and that mode's name is shown.
      stageCompInvEntry = m_stageInventory.getStageCompInvEntry(m_tlComp);
      oInstallTypeId = oSessionContext.getVariable(OiicSessionContext.INSTALL_TYPE_ID);
      name = (String) oInstallTypeId.getValue();

      OiisDepMode installType = stageCompInvEntry.getDepInfo().getDepMode(name);

      infos = new String[]{ installType.getName() };
      text = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_IT"), infos);

      ((DTreeSimpleParent)gdRoot).addItem(new OiifmTreeItem(text, null, null));
    }

    ((DTreeSimpleParent)gdRoot).setExpanded(true);
  }

  /**
   * Appends a new space header at the end of the root's children and fills it.
   */
  private void addSpaceInfos()
  {
    DTreeSimpleParent root;
    String rootLabel;
    OiifmTreeItem spaceRoot;

   // "Total space requirement"
    root = m_oSummaryTree.getSimpleRoot();
    rootLabel = OiixResourceBundle.getString("S_SUMMARY_TREE_SPACE");
    spaceRoot = new OiifmTreeItem(rootLabel, null, null);
    spaceRoot.setFont(m_tBoldFont);
    root.addItem(spaceRoot);

    addDiskInfo(spaceRoot);
  }

  public void refreshSpaceInfos()
  {
    OiifmTreeItem spaceRoot;
    String rootLabel;

    // Does nothing unless the last disk check found a shortage; then it empties the existing space
    // section and recomputes it in place, or builds a new section when no header matches the
    // label.
    if (m_diskFull)
    {
      // "Total space requirement"
      rootLabel = OiixResourceBundle.getString("S_SUMMARY_TREE_SPACE");
      spaceRoot = findLabeledRoot(rootLabel);

      if (spaceRoot != null)
      {
	((DTreeSimpleParent)spaceRoot).removeItems(0, ((DTreeSimpleParent)spaceRoot).getItemCount());
	addDiskInfo(spaceRoot);
      }
      else
      {
	// A section built here is appended after all other sections rather than in its earlier
	// position.
	addSpaceInfos();
      }
    }
  }

  private void addDiskInfo(OiifmTreeItem root)
  {
    // Reset before the loop so the flag reflects only this pass.
    m_diskFull = false;
    // The four vectors are parallel, one entry per root path: index i of each refers to the path
    // at index i of removedRootPaths.
    Vector[] spaces = m_pullSession.getDepEngine().getRequiredSpace(false);
    Vector removedRootPaths    = spaces[0];
    Vector removedInstallSpace = spaces[1];
    Vector nonRemovedInstallSpace = spaces[2];
    Vector additionalInstallSpace = spaces[3];

    int size = removedRootPaths.size();
    String freeSizeStr;
    long freeSize;
    String path;
    long removedSize;
    long nonRemovedSize;
    long spaceSize;
    String sizeStr;
    String removedSizeStr;
    String text;

    boolean bClusterInstall = false;
    boolean bClusterShared  = false;

    OiipgFileSystem oiipgFileSystem = new OiipgFileSystem();
    OiisVariable cvar = m_pullSession.getSessionContext().getVariable( OiicSessionContext.CLUSTER_NODE_NAMES );
    String[] strClusterNodes = (String[]) cvar.getValue();
    long diskSize = 0;

    ClusterCmd clusterCmd = new ClusterCmd();

    // Remote node checks run only when there is more than one node name.
    if((strClusterNodes != null) && (strClusterNodes.length > 1) )
    {
       bClusterInstall = true;
    }

    for(int i = 0; i<size; i++)
    {
      path = (String)removedRootPaths.elementAt(i);

      // A trailing separator is added so the same path form is used for the free space query and
      // the shown text.
      if (!path.endsWith(java.io.File.separator))
      {
        path = path + java.io.File.separatorChar;
      }

      removedSize    = ((Long)removedInstallSpace.elementAt(i)).longValue();
      nonRemovedSize = ((Long)nonRemovedInstallSpace.elementAt(i)).longValue();
      // Needed space is the sum of the three amounts, so 100 removed, 50 non-removed and 10
      // additional give 160.
      spaceSize      = removedSize + nonRemovedSize + ((Long) additionalInstallSpace.elementAt(i)).longValue();
      sizeStr        = OiixPathOps.getDiskSpaceString(spaceSize, 1);
      // The non-removed amount is formatted with style 2, while the total and free space use style
      // 1.
      removedSizeStr = OiixPathOps.getDiskSpaceString(nonRemovedSize, 2);

      freeSize = oiipgFileSystem.getVolumeFreeSpace(path);
      freeSizeStr = OiixPathOps.getDiskSpaceString(freeSize, 1);

      // When space is short, the free amount is reformatted with style 2, like the non-removed
      // amount.
      if(spaceSize > freeSize)
      {
        // not enough disk space
        freeSizeStr = OiixPathOps.getDiskSpaceString(freeSize, 2);
      } // end if

      // With a non-removed part smaller than the total, SPACE2 shows path, total, non-removed and
      // free; when the total equals the non-removed part, SPACE3 puts the non-removed text in
      // place of the total; with no non-removed part, SPACE shows path, total and free. With 160
      // total and 50 non-removed, SPACE2 is used.
      if (nonRemovedSize > 0L)
      {
        String infos[] = { path, sizeStr, removedSizeStr, freeSizeStr };

        if (spaceSize > nonRemovedSize)
        {
          // both removable & non-removable installation
          text = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_SPACE2"), infos);
        } // end if
        else
        {
          // Nonremovable installation
          infos[1] = removedSizeStr;
          text = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_SPACE3"), infos);
        } // end else
      } // end if
      else
      {
        String infos[] = { path, sizeStr, freeSizeStr };

         text = MessageFormat.format(OiixResourceBundle.getString("S_SUMMARY_INFO_SPACE"), infos);
      } // end else

      // Paths that need no space get no line, so they never mark the disk full.
      if (spaceSize > 0L)
      {
        OiifmTreeItem rootInfo = new OiifmTreeItem(text, null, null);
        ((DTreeSimpleParent)rootInfo).setExpanded(true);
        ((DTreeSimpleParent)root).addItem(rootInfo);

        if (spaceSize > freeSize)
        {
          rootInfo.setForeground(java.awt.Color.red);

          m_diskFull = true;
        }
        else
        {
          rootInfo.setForeground(java.awt.Color.black);
        }
      }
    } // end for

    if ( bClusterInstall == true )
    {
        // Now check the filesystems to see if any of them are cluster/NFS
        for(int i = 0; i<size; i++)
        {
            // Reset per path so that a SharedDeviceException, which is only printed, leaves the
            // path treated as not shared and checked on the remote nodes.
            bClusterShared = false;

            path = (String)removedRootPaths.elementAt(i);

            if (!path.endsWith(java.io.File.separator))
            {
             path = path + java.io.File.separatorChar;
            }

            removedSize    = ((Long)removedInstallSpace.elementAt(i)).longValue();
            // Remote nodes are compared against the removed amount alone, not the full total used
            // for the local check.
            removedSizeStr = OiixPathOps.getDiskSpaceString(removedSize, 1);


            // now check if the file system that we are
            // installing to is shared
            try
            {
                bClusterShared = Cluster.isShared(path,strClusterNodes,OiipgDetectCluster.getDetectCluster().getLocalNodeName());
            }
            catch(SharedDeviceException ex)
            {
                ex.printStackTrace();
            }

            if ( bClusterShared == false )
            {
                // not cluster shared we need to check the space available on each of the remote nodes
                String nodesLabel = OiixResourceBundle.getString("S_REMOTE_NODES");
                boolean clusterSpaceAvail = false;
                DTreeSimpleParent itemParent = new OiifmTreeItem(nodesLabel, null, null);
                DTreeSimpleParent clusterChild = null;
                String nodeName = null;
                // The node loop below starts at the second node name; the first entry is not
                // queried remotely.
                diskSize = 0;

                // First add nodes to tree
                for (int i1 = 1 ; i1 < strClusterNodes.length; i1++)
                {
                    nodeName = strClusterNodes[i1];
                    clusterChild = new OiifmTreeItem(nodeName, null, null);
                    itemParent.addItem(clusterChild);

                    // The returned free space is multiplied by 1000 before display and comparison;
                    // on ClusterException diskSize keeps the previous node's value, or 0 for the
                    // first node.
                    try
                    {
                        // diskSize is in Kilobytes
                        diskSize = clusterCmd.getFreeSpace(nodeName, path) * 1000L; //now in bytes

                    }
                    catch(ClusterException clex)
                    {
                        clex.printStackTrace();
                    }


                    freeSizeStr = OiixPathOps.getDiskSpaceString(diskSize, 1);
                    // The pattern gets the path, the removed size and this node's free size.
                    String infos[] = { path, removedSizeStr, freeSizeStr, null };

                    String totalStr= MessageFormat.format(OiixResourceBundle.getString("S_CLUSTER_SUMMARY_INFO_SPACE"), infos);

                    OiifmTreeItem clusterTreeItem = new OiifmTreeItem(totalStr, null, null);
                    clusterChild.addItem(clusterTreeItem);


                    // clusterSpaceAvail turns true when any node lacks space, which expands the
                    // remote nodes branch; it does not change m_diskFull.
                    if ( removedSize > diskSize )
                    {
                        clusterTreeItem.setForeground(java.awt.Color.red);
                        clusterSpaceAvail = true;
                    }
                    else
                    {
                        clusterTreeItem.setForeground(java.awt.Color.black);
                    }
                }

                // Set the remote nodes parent node to be expanded only when we see a disk space issue
                itemParent.setExpanded(clusterSpaceAvail);
                // One remote nodes branch is added to the space section for each path that is not
                // shared.
                root.addItem(itemParent);
            }
        } // end for
      } // end if


    ((DTreeSimpleParent)root).setExpanded(true);
  }

  /**
   * Reflects the latest addDiskInfo pass, so it stays unchanged until populateTree or
   * refreshSpaceInfos recomputes it.
   */
  public boolean isDiskFull()
  {
    return m_diskFull;
  }

  /**
   * Removes any earlier language section found by label so repeated calls replace it, then inserts
   * the new one at the space section's index, placing it just before that section.
   */
  private void addLangInfo()
  {
    DTreeSimpleParent root;
    String rootLabel;
    OiifmTreeItem langRoot;
    Locale locale;
    String displayName;
    Vector langsVector;
    DTreeBaseItem spaceRoot;


    root = m_oSummaryTree.getSimpleRoot();

    // The space section must already exist; if it is missing, spaceRoot is null and the insert
    // below throws.
    spaceRoot = findLabeledRoot(OiixResourceBundle.getString("S_SUMMARY_TREE_SPACE"));

    rootLabel = OiixResourceBundle.getString("S_SUMMARY_TREE_LANG");

    DTreeBaseItem oldItem = findLabeledRoot(rootLabel);

    if (oldItem != null)
    {
      DTreeSimpleParent parent = (DTreeSimpleParent)(oldItem.getParent());

      ((DTreeSimpleParent)parent).removeItems(oldItem.getIndex(), 1);
    }

    langRoot = new OiifmTreeItem(rootLabel, null, null);
    langRoot.setFont(m_tBoldFont);
    root.addItem(langRoot, spaceRoot.getIndex());

    OiicSessionContext oSessionContext = m_pullSession.getSessionContext();

    OiisVariable oVariable = null;

    // Patch sets (type 4) take their languages from the wizard data
    if(m_pullSession.getSelTopLevelCompID().getCompType() == 4)
    {
        // For a top-level patch set, languages come from the summary wizard data; otherwise the
        // selected languages session variable is converted to a vector of locales.
        langsVector = ((OiifwSummaryWCDE)super.m_wcde).getPatchsetLangs();
    } else
    {
        oVariable = oSessionContext.getVariable(OiicSessionContext.SELECTED_LANGUAGES);
        langsVector  = OiixLanguage.getLangsVector((String[])oVariable.getValue());
    }

    int count = langsVector.size();

    for(int i = 0; i<count; i++)
    {
      locale = (Locale)langsVector.elementAt(i);

      // A null display name falls back to the locale's own display language.
      displayName = OiixLanguage.getDisplayName(locale);

      if(displayName == null)
        displayName = locale.getDisplayLanguage();

      ((DTreeSimpleParent)langRoot).addItem(new OiifmTreeItem(displayName, null, null));
    }


    ((DTreeSimpleParent)langRoot).setExpanded(true);
  }


  /**
   * Scans only the root's direct children and returns the first whose label equals the given text
   * exactly, or null; each child is cast to OiifmTreeItem. Product headers get counts appended, so
   * only unchanged headers such as space and language match their plain label.
   */
  private OiifmTreeItem findLabeledRoot(String label)
  {
    DTreeSimpleParent root = m_oSummaryTree.getSimpleRoot();

    int itemCount = root.getItemCount();

    OiifmTreeItem item;
    String itemLabel;


    for(int i = 0; i<itemCount; i++)
    {
      item = (OiifmTreeItem)root.getItem(i);

      itemLabel = ((DTreeSimpleChild)item).getLabel();
      if(itemLabel.equals(label))
        return item;
    }

    return null;
  }

}
