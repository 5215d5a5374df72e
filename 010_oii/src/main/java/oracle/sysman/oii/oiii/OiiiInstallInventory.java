package oracle.sysman.oii.oiii;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgDetectCluster;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiiv.OiivVerIndMergeCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixJarModifyException;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;
import oracle.sysman.oix.oixs.OixsXMLOps;
import oracle.sysman.oix.oixs.OixsXMLizable;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNSNode;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;

public class OiiiInstallInventory extends OiiiAreaInventory
    implements Serializable, OiivVerIndMergeCapable {
  static final long serialVersionUID = -3768606528773232507L;
  /***********************
   * Debug Information
   ***********************/
  private static final boolean s_debug = false;
  private static final int s_debugCategory = 4096;

  /***********************
   * serialized instance variables
   ***********************/

  private Vector m_oracleHomes = new Vector();
  private Vector m_removedHomes = new Vector();
  private Vector m_vORCAHomes = new Vector();

  private boolean m_bAutoLoad = true;
  private int m_nPlatform = OiixPlatform.getCurrentPlatform();

  /***********************
   * transient instance variables
   ***********************/

  private transient XMLElement m_xmlInvUnknownElement;
  private transient XMLElement m_xmlHLUnknownElement;

  public static final String INDEPENDENT_PRODUCTS = "Independent Products";

  private transient int m_nHighestHomeIndex;

  private transient OiiiSessionCloneVars m_oCurSessionCloneVars;

  public OiiiInstallInventory() {
    super();
  }

  public OiiiInstallInventory(OiiiInstallAreaControl control) {
    setAreaControl(control);
  }

  public OiiiInstallInventory(OiivVerIndObjectRep orep) {
    super(orep);

    Vector oracleHomes = (Vector)orep.getObjectForName("oracleHomes");
    updateHomeLists(OiivVerIndObjectRep.getVerDepFormOfVect(oracleHomes));
  }

  public OiiiInstallInventory(OiivVerIndObjectRep orep, OiiiTargetAreaControl control) {
    Vector oracleHomes = new Vector();

    if (orep != null) {
      oracleHomes = (Vector)orep.getObjectForName("oracleHomes");
    }
    m_oracleHomes = OiivVerIndObjectRep.getVerDepFormOfVect(oracleHomes);

    setAreaControl(control);
  }


  /**
   * constructor with data
   * 
   */
  public OiiiInstallInventory(boolean bAutoLoad, int nPlatform) {
    this();
    m_bAutoLoad = bAutoLoad;
    m_nPlatform = nPlatform;
  }

  /***********************************************************************************************
   * METHODS
   **********************************************************************************************/

  /**
   * Return the verInd rep for this object, needs to be defined for each subclass
   */
  public OiivVerIndObjectRep getVerIndRep() {

    OiivVerIndObjectRep orep = super.getVerIndRep();

    // Removed homes are saved too, so their indexes and names stay reserved after a reload.
    orep.addNVPair("oracleHomes", OiivVerIndObjectRep.getVerIndepFormOfVect(getAllOUIHomes()));

    return orep;
  }

  /**
   * merge the incoming verInd object with this. Return the results in a verInd object
   */
  public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep orep) {
    // The homes of this inventory, active and removed, are merged into the incoming list by
    // matching on "location".
    Vector verDepHomes = getAllOUIHomes();

    // call parent's method to do the dirty work of merging the ind comps vects
    OiivVerIndObjectRep oMerged = super.mergeVerIndRep(orep, verDepHomes);

    // merge the homes of this into the merged homes list

    Vector mergedOhomes = (Vector)oMerged.getObjectForName("oracleHomes");
    OiivVerIndObjectRep.mergeVDVectIntoVIVect(verDepHomes, mergedOhomes, "location");

    oMerged.setNVPair("oracleHomes", mergedOhomes);
    return oMerged;
  }

  public void readHomes() throws java.io.IOException {

    OiiiInstallInventoryReader reader =
        ((OiiiInstallAreaControl)getAreaControl()).getReaderForOracleHomes();
    try {
      Vector oracleHomes = reader.readHomes();
      updateHomeLists(oracleHomes);
    } catch (OiiiInstallInventoryReadException e) {
      throw e;
    } catch (java.io.IOException e) {
      m_oracleHomes = new Vector();
      OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_INV_READ_HOMELIST_ERROR"));
    }
  }

  /**
   * Rebuilds both lists from one flat list that was read in. Entries flagged removed go to the
   * removed list and all others to the active list. The highest index is taken across both lists,
   * so a new home never reuses the index of a removed home.
   */
  private void updateHomeLists(Vector oracleHomes) {
    // update lists from list read
    m_oracleHomes.clear();
    m_removedHomes.clear();
    // Reset before the scan, so an empty input list leaves the highest index at 0 and the first
    // home added later gets index 1.
    m_nHighestHomeIndex = 0;

    for (int i = 0; i < oracleHomes.size(); i++) {
      OiiiOracleHomeInfo home = (OiiiOracleHomeInfo)oracleHomes.elementAt(i);
      if (home.isRemoved()) {
        m_removedHomes.addElement(home);
      } else {
        m_oracleHomes.addElement(home);
      }
      int homeIndex = home.getIndex();
      if (homeIndex > m_nHighestHomeIndex) m_nHighestHomeIndex = homeIndex;
    }
  }

  /**
   * Saves the inventory to file Saves into multiple files in order to avoid file contention
   */
  public void saveInventory(OiivVerIndObjectRep spv, String nodeList[])
      throws java.io.IOException, OiifbCancelException {
    // The home list comes from the version-independent rep passed in, while the dirty indexes come
    // from this inventory's own homes. Only homes in both are rewritten.
    Vector homes = (Vector)spv.getObjectForName("oracleHomes");

    OiiiInstallInventoryWriter serWriter = OiiiInstallSerializedWriter.getWriter(spv);
    serWriter.writeHomes(); // writes home list

    OiiiInstallInventoryWriter xmlWriter = OiiiInstallXMLWriter.getWriter();
    xmlWriter.writeHomes();

    // calculate the dirty home indexes
    Vector allHomes = getAllOUIHomes();
    Vector dirtyHI = new Vector();
    for (int i = 0; i < allHomes.size(); i++) {
      OiiiOracleHomeInfo ohome = (OiiiOracleHomeInfo)allHomes.elementAt(i);
      if (ohome.isDirty()) {
        int ohomeIndex = ohome.getIndex();
        dirtyHI.addElement(new Integer(ohomeIndex));
      }
    }
    Vector vDepHomes = OiivVerIndObjectRep.getVerDepFormOfVect(homes);
    saveInventoryLocal(spv, vDepHomes, dirtyHI);
    // Remote copies run after the local save, so the nodes receive the files just written.
    saveInventoryRemote(nodeList, vDepHomes, dirtyHI);
  }

  // Saves local inventory
  private void saveInventoryLocal(OiivVerIndObjectRep spv, Vector homes, Vector dirtyHI)
      throws java.io.IOException, OiifbCancelException {

    saveInventoryImpl(spv, homes, dirtyHI);
  }

  // Saves local inventory;
  private void saveInventoryImpl(OiivVerIndObjectRep spv, Vector homes, Vector dirtyHI)
      throws java.io.IOException, OiifbCancelException {

    int maxHomes = homes.size();

    OiiiInstallInventoryWriter xmlWriter = OiiiInstallXMLWriter.getWriter();
    OiiiInstallInventoryWriter serWriter = OiiiInstallSerializedWriter.getWriter(spv);

    int i, hindex;
    OiiiOracleHomeInfo home;
    for (i = 0; i < maxHomes; i++) {
      home = (OiiiOracleHomeInfo)homes.elementAt(i);
      hindex = home.getIndex();
      if (dirtyHI.indexOf(new Integer(hindex)) != -1) {
        serWriter.writeComps(hindex);
      }
    }
    // Home index 0 holds the independent (NOH) components. Its serialized comps are written on
    // every save, whether or not anything in it is dirty, and only after all dirty homes.
    serWriter.writeComps(0);

    // synch clock before writing removed comps
    if (OiixPlatform.getCurrentPlatform() == 912) {
      synchClock();
    }
    for (i = 0; i < maxHomes; i++) {
      home = (OiiiOracleHomeInfo)homes.elementAt(i);
      hindex = home.getIndex();
      // A home removed in this session gets its directory cleaned up instead of having its files
      // rewritten. A failed cleanup is only logged, so one bad home does not stop the rest of the
      // save.
      // The homes saved are rebuilt from their stored form, which keeps no session flag: the flag
      // is read from this inventory's own removed home.
      int own = OiixVectorOps.vectIndexOf(m_removedHomes, new Integer(hindex));
      if (own != -1 && ((OiiiOracleHomeInfo)m_removedHomes.elementAt(own)).isRemovedInThisSession()) {
        // the home has been removed, clean up home directory now
        try {
          OiiiInstallAreaControl.getInstallAreaControl().cleanupHomeDir(home);
        } catch (Exception e) {
          e.printStackTrace();
          OiiolTextLogger.appendText(OiixResourceBundle.getString(
              "S_ERR_CLEANUP_HOME", new String[] { home.getLocation(), e.getMessage() }));
        }
      } else if (dirtyHI.indexOf(new Integer(hindex)) != -1) {
        // write out new delta versions of comps files
        xmlWriter.writeComps(hindex);
        xmlWriter.writeLibs(hindex);
        // Generate stage inventory file
        try {
          saveHomeStageInventory(hindex);
        } catch (Exception e) {
          e.printStackTrace();
          OiiolTextLogger.appendText(e.getMessage());
          OiiolTextLogger.appendText(MessageFormat.format(OiixResourceBundle
              .getString("S_LOG_ERR_SAVE_HOME_STAGE"), home.getLocation()));
        }
        // save clone information to a file
        try {
          saveCloneInfo(hindex);
        } catch (Exception e) {
          e.printStackTrace();
          OiiolTextLogger.appendText(e.getMessage());
          OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_ERR_SAVE_CLONE_INFO",
              new Object[] { home.getLocation() }));
        }
      }
    }
    // As with the serialized writes, home 0's XML comps and libs are written last and always,
    // after the per-home delta files.
    hindex = 0;
    xmlWriter.writeComps(hindex);
    xmlWriter.writeLibs(hindex);
  }

  // Saves inventory at remote nodes
  private void saveInventoryRemote(String nodeList[], Vector homes, Vector dirtyHI)
      throws java.io.IOException, OiifbCancelException {

    OiipgDetectCluster cluster = OiipgDetectCluster.getDetectCluster();
    String remoteNodeArr[];
    Vector vNodeList = new Vector();
    // Outside cluster mode nothing is copied.
    if (cluster.isClusterMode()) {
      if (homes == null || dirtyHI == null) return;
      // ****************************
      // Copy the contents of the * individual inventories
      // **********************************
      remoteNodeArr = null;
      int maxHomes = homes.size();
      OiiiInstallAreaControl iControl = OiiiInstallAreaControl.getInstallAreaControl();
      for (int i = 0; i < maxHomes; i++) {
        OiiiOracleHomeInfo home = (OiiiOracleHomeInfo)homes.elementAt(i);
        int hindex = home.getIndex();
        if (dirtyHI.indexOf(new Integer(hindex)) != -1) {

          // Without an explicit node list, each home's own node list is used. A dirty home with no
          // nodes stops the whole remote save, including the area root copy below.
          if (nodeList == null || nodeList.length == 0) {
            vNodeList = home.getNodeList();
            if (vNodeList == null || vNodeList.size() <= 0) return;
            Vector vRemoteNodeList = cluster.getRemoteNodes(OiixVectorOps.vect2StrArr(vNodeList));
            remoteNodeArr = OiixVectorOps.vect2StrArr(vRemoteNodeList);
          } else {
            vNodeList = cluster.getRemoteNodes(nodeList);
            remoteNodeArr = OiixVectorOps.vect2StrArr(vNodeList);
          }
          try {
            // copy the contents at local to remote nodes
            if (remoteNodeArr != null
                && remoteNodeArr.length > 0
                && !Cluster.isShared(iControl.getInventoryLocForHome(hindex), remoteNodeArr,
                    cluster.getLocalNodeName())) {
              OiipgFileSystem.copyDirsToNodes(remoteNodeArr, iControl
                  .getInventoryLocForHome(hindex));
            }
          } catch (Exception e) {
            OiiolTextLogger.appendText(OiixResourceBundle.getString("S_CLUSTER_COPY_ERROR"));
            e.printStackTrace();
          }
        }
      }
      // ****************************
      // Copy the contents of the invdef dir
      // **********************************
      if (remoteNodeArr != null && remoteNodeArr.length > 0) {
        try {
          if (!Cluster.isShared(this.m_areaControl.getAreaRoot(), remoteNodeArr, cluster
              .getLocalNodeName())) {
            OiipgFileSystem.copyDirsToNodes(remoteNodeArr, this.m_areaControl.getAreaRoot());
          }
        } catch (Exception e) {
          OiiolTextLogger.appendText(OiixResourceBundle.getString("S_CLUSTER_COPY_ERROR"));
          e.printStackTrace();
        }
      }
    }
  }

  public void propagateInventoryToNodes(String OracleHomeLocation, String nodeList[])
      throws OiiiClusterException {
    // Nothing is propagated when no nodes are given.
    if (nodeList == null || nodeList.length <= 0) return;

    Vector vHome = getHomes();
    OiiiOracleHomeInfo home = null;
    OiiiInstallAreaControl iControl = null;
    if (vHome != null && vHome.size() > 0) {
      for (int i = 0; i < vHome.size(); i++) {
        home = (OiiiOracleHomeInfo)vHome.elementAt(i);
        if (home != null && home.getLocation().equalsIgnoreCase(OracleHomeLocation)) {
          // get the node list
          Vector vnodes = home.getNodeList();
          // Propagation fails if the given nodes are not all among the nodes recorded for the
          // home. A home with no recorded nodes never matches.
          if (!doNodeListsMatch(vnodes, nodeList)) {
            // the node list specified is not the same as the
            // node list that was used during installation
            // of this home, so the inventory is not propagated
            // to the remote nodes
            String msg = OiixResourceBundle.getString("S_CLUSTER_INVPROP_NODELIST_MSG");
            throw new OiiiClusterException(msg);
          } else
            break;
        }
      }
      OiipgDetectCluster cluster = OiipgDetectCluster.getDetectCluster();
      String remoteNodeArr[] = OiixVectorOps.vect2StrArr(cluster.getRemoteNodes(nodeList));
      if (remoteNodeArr == null || remoteNodeArr.length <= 0) return;
      System.out.println("The length of remoteNodeListArr is " + remoteNodeArr.length);
      iControl = getInstallAreaControl();
      // ****************************
      // Copy the contents of the oracle home
      // dir
      // **********************************
      try {
        // Copy the contents of the Oracle Home
        // Location
        // *****************************
        if (!Cluster.isShared(OracleHomeLocation, remoteNodeArr, cluster.getLocalNodeName())) {
          OiipgFileSystem.copyDirsToNodes(remoteNodeArr, OracleHomeLocation);
        }
        // Copy the contents of the INVDEF directory
        // *****************************************
        if (!Cluster.isShared(this.m_areaControl.getAreaRoot(), remoteNodeArr, cluster
            .getLocalNodeName())) {
          OiipgFileSystem.copyDirsToNodes(remoteNodeArr, this.m_areaControl.getAreaRoot());
        }
      } catch (Exception e) {
        OiiolTextLogger.appendText(OiixResourceBundle.getString("S_CLUSTER_COPY_ERROR"));
        e.printStackTrace();
      }
    }
  }

  /**
   * Set up lists references based on IDs
   */
  protected void setupRefsForVect(int hindex) {
    OiiiInstallPatchInvEntry patchEntry;
    OiiiInstallPatchSetInvEntry psetEntry;
    Vector comps, patches, oneoffs;

    comps = getAllCompsVect(hindex);
    int i, j, maxComps = comps.size();
    OiiiInstallCompInvEntry baseEntry, ce;
    OiiiCompInstallID baseID;
    for (i = 0; i < maxComps; i++) {
      ce = (OiiiInstallCompInvEntry)comps.elementAt(i);
      if (ce instanceof OiiiInstallPatchInvEntry) {
        patchEntry = (OiiiInstallPatchInvEntry)ce;
        baseID = patchEntry.getBaseID();
        baseEntry = (OiiiInstallCompInvEntry)getCompInvEntry(baseID, hindex);
        if (baseEntry != null) {
          patchEntry.setBaseInvEntry(baseEntry); // for patch to find the base
          baseEntry.setPatchInvEntry(patchEntry); // for the base comp to find
          // the patch
        }
      } else if (ce instanceof OiiiInstallPatchSetInvEntry) {
        psetEntry = (OiiiInstallPatchSetInvEntry)ce;
        patches = psetEntry.getPatches();
        OiiiPatchInstallID pid;
        OiiiInstallPatchInvEntry ppe;
        for (j = 0; j < patches.size(); j++) {
          pid = (OiiiPatchInstallID)patches.elementAt(j);
          // Patch entries of NOH components live in home 0, so they are looked up there while the
          // patch set stays in hindex.
          int lookingIndex = hindex;
          if (pid.isNOHComp()) {
            lookingIndex = 0;
          }
          ppe = (OiiiInstallPatchInvEntry)getCompInvEntry(pid, lookingIndex);
          if (ppe != null) {
            ppe.setPSetIDOH((OiiiPatchSetInstallID)psetEntry.getCompInstallID(), hindex);
          }
        }
      }
    }

    OiiiInstallOneoffInvEntry os;
    oneoffs = getAllOneoffInvEntries(hindex);
    if (oneoffs != null) {
      int maxOneoffs = oneoffs.size();
      for (i = 0; i < maxOneoffs; i++) {
        os = (OiiiInstallOneoffInvEntry)oneoffs.elementAt(i);
        Vector baseComps = os.getBaseComps();
        int maxBaseComps = baseComps.size();
        for (j = 0; j < maxBaseComps; j++) {
          OiiiCompIdOhPair baseCompIdOhPair = (OiiiCompIdOhPair)baseComps.elementAt(j);
          // The base components of a oneoff are bound to the home being set up, before the base
          // entry there is found and linked back to the oneoff.
          baseCompIdOhPair.setOHIndex(hindex);
          baseEntry = (OiiiInstallCompInvEntry)getCompatCompEntry(baseCompIdOhPair.getCompID(),
              hindex);
          if (baseEntry != null) {
            baseEntry.addOneoff(os);
          }
        }
      }
    }
  }

  /**
   * we override this method in order to load on demand.
   */
  protected Vector getCompOHListElement(int hindex) {
    // An index past the end of the list is treated the same as a home whose comps are not yet
    // loaded.
    Vector ohVect = null;
    try {
      ohVect = super.getCompOHListElement(hindex);
    } catch (ArrayIndexOutOfBoundsException e) {
      ohVect = null;
    }
    // first check if there is a copy in memory else read a copy from the file
    if ((ohVect == null) && (m_bAutoLoad)) {
      try {
        OiiiInstallAreaControl ac;
        OiiiInstallInventoryReader reader;
        ac = getInstallAreaControl();
        reader = ac.getReaderForHome(hindex);
        OiiiInvHomeInfo ohInfo = reader.readComps(hindex);
        ohVect = ohInfo.getCompsVect();
        // add to the List
        setInvHomeInfo(hindex, ohInfo);
        setupRefsForVect(hindex);

        OiiiInstallCompInvEntry entry;
        int entryCnt = ohVect.size();
        for (int i = 0; i < entryCnt; i++) {
          entry = (OiiiInstallCompInvEntry)ohVect.elementAt(i);
          entry.setAreaControl(ac);
          entry.setOHIndex(hindex);
        }

        correctOneoffInventoryEntries(ohInfo);
      } catch (java.io.IOException e) {
        e.printStackTrace();
        OiiolTextLogger.appendText(MessageFormat.format(OiixResourceBundle
            .getString("S_LOG_INV_READ_HOME_ERROR"), (Object[])new String[] { getHomeLocation(hindex) }), 0);
      }
    }
    return ohVect;
  }

  /**
   * Method to correct the OneOff inventory entries Sometime after install of an OneOffs with
   * Installer Version 1.0, we might load the components. In which case OneOff entries created with
   * Installer Version 1.0 will be without installer version and the files involved. So the correct
   * installer version to be filled and the Files loaded to avoid double loading of files.
   * 
   * Entries with Installer Version > 1.0 are untouched by this method.
   */

  private void correctOneoffInventoryEntries(OiiiInvHomeInfo ohInfo) {

    Vector oneoffs = ohInfo.getOneoffsVect();

    int maxOneoffs;
    maxOneoffs = oneoffs.size();

    if (maxOneoffs == 0) {
      // No OneOffs to correct
      return;
    }

    Vector invFiles = new Vector(5, 5);
    Vector listFilesList;

    boolean installerVersionToBeFilled = false;
    OiiiInstallOneoffInvEntry oneoff;

    int oneoffHomeIndex = ohInfo.getHomeIndex();

    for (int i = 0; i < maxOneoffs; i++) {
      oneoff = (OiiiInstallOneoffInvEntry)oneoffs.elementAt(i);

      if (oneoff.getInstallerVersion() != null) {
        installerVersionToBeFilled = true;
        break;
      }

      listFilesList = oneoff.getInvFilesList();
      int maxInvFiles = listFilesList.size();
      OiiiOneoffFile oneoffFileObj;
      for (int j = 0; j < maxInvFiles; j++) {
        oneoffFileObj = (OiiiOneoffFile)listFilesList.elementAt(j);
        if (!invFiles.contains(oneoffFileObj)) {
          invFiles.addElement(oneoffFileObj);
        }
      }
      // The entry's own file list is emptied once its files have been collected, so later loads do
      // not load the same files a second time.
      oneoff.setInvFilesList(new Vector());
    }

    if (installerVersionToBeFilled) {
      return;
    }

    maxOneoffs = invFiles.size();
    OiiiInstallAreaControl iControl = getInstallAreaControl();
    for (int i = 0; i < maxOneoffs; i++) {
      // Load files to FileMapInventory
      OiiiOneoffFile oneoffFileObj = (OiiiOneoffFile)invFiles.elementAt(i);
      String homeLoc = null;
      // Home 0 has no home location of its own, so its files are keyed by the inventory location
      // for home 0.
      if (oneoffHomeIndex == 0) {
        homeLoc = iControl.getInventoryLocForHome(0);
      } else {
        homeLoc = getHomeLocation(oneoffHomeIndex);
      }
      if (oneoffFileObj.isCompositeFile()) {
        iControl.loadFiles(homeLoc, oneoffFileObj.getParentPath(), oneoffFileObj.getChildFile());

      } else {
        // Not a composite element
        iControl.loadFiles(homeLoc, oneoffFileObj.getParentPath());

      }
    }

    OiiiOracleHomeInfo oracleHome = getHomeInfo(oneoffHomeIndex);
    // the independent products (index 0) have no entry in the home list
    if (oracleHome != null) {
      oracleHome.setDirty(true);
    }

    OiiiVersion currentInstallerVersion = OiicInstVersion.getInstallerVersion();

    maxOneoffs = oneoffs.size();
    for (int i = 0; i < maxOneoffs; i++) {
      oneoff = (OiiiInstallOneoffInvEntry)oneoffs.elementAt(i);
      oneoff.setInstallerVersion(currentInstallerVersion);

      oneoff.setXmlInventoryLocation(iControl.getXMLOneoffFullLoc(oneoff.getID(), oneoffHomeIndex));

    }
  }

  protected OiiiInvHomeInfo getCompOHListInfo(int hindex) {
    OiiiInvHomeInfo invHomeInfo;
    try {
      invHomeInfo = super.getCompOHListInfo(hindex);
      // On a miss, getCompOHListElement loads and registers the home, and then the lookup is tried
      // again. Any exception makes the result null.
      if (invHomeInfo == null) {
        Vector ohVect = getCompOHListElement(hindex);
        invHomeInfo = super.getCompOHListInfo(hindex);
      }
    } catch (Exception e) {
      invHomeInfo = null;
    }
    return invHomeInfo;
  }

  OiiiStageInventory getHomeStageInventory(int hindex) {
    OiiiStageInventory stageInv = null;
    OiiiInvHomeInfo ohInfo = getCompOHListInfo(hindex);
    if (ohInfo != null) stageInv = ohInfo.getHomeStageInventory();
    if (stageInv == null) {
      try {
        stageInv = loadHomeStageInventory(hindex);
      } catch (java.io.IOException e) {
        e.printStackTrace();
      }
      ohInfo.setHomeStageInventory(stageInv);
    }
    return stageInv;
  }

  private OiiiStageInventory loadHomeStageInventory(int hindex) throws java.io.IOException {
    OiiiStageInventory stageInv = null;
    OiiiStageInvLoader stageInvLoader = null;
    String stageInvFileLoc;

    stageInvFileLoc = OiiiInstallAreaControl.getInstallAreaControl().getStageInventoryFileLoc(
        hindex);

    try {
      stageInvLoader = new OiiiStageInvLoader(stageInvFileLoc);
      stageInv = stageInvLoader.getStageInventory();
    } catch (java.io.IOException e) {
      stageInv = new OiiiStageInventory();
    } catch (java.lang.ClassNotFoundException e) {
      stageInv = null;
    } finally {
      if (stageInvLoader != null) {
        stageInvLoader.disposeLoader();
      }
    }
    return stageInv;
  }

  private Vector updateHomeStageInventory(int hindex, OiiiStageInventory globalStageInv,
      boolean isCompFileBased) throws OiiiStageInvEntryNotFoundException {
    OiiiStageInventory homeStageInv;
    OiiiStageCompInvEntry stageCompInvEntry;
    OiiiInstallCompInvEntry invCompInvEntry;

    if (globalStageInv == null)
      globalStageInv = getInstallAreaControl().getSourceStageInventory();
    Vector vecAllComps = getCompOHListElement(hindex);
    homeStageInv = getHomeStageInventory(hindex);

    int j, maxComps;
    maxComps = vecAllComps.size();

    Vector stageCompInvEntryVec = new Vector(maxComps);
    ArrayList missingEntries = new ArrayList();
    Vector reqInstallStage = new Vector(maxComps);

    // For each component in the home, the stage entry is taken from the home's stage inventory if
    // present, and otherwise from the global one. An entry taken from the global inventory is also
    // returned, because its scripts still have to be copied into the home.
    for (j = 0; j < maxComps; j++) {
      invCompInvEntry = (OiiiInstallCompInvEntry)vecAllComps.elementAt(j);
      OiiiCompInstallID compID = invCompInvEntry.getCompInstallID();
      stageCompInvEntry = homeStageInv.getStageCompInvEntry(compID);

      if (stageCompInvEntry == null) {
        // Entry requires installation of stage scripts
        // Get the script from the global stage inventory
        stageCompInvEntry = globalStageInv.getStageCompInvEntry(compID);
        if (stageCompInvEntry != null) {
          // Failure here might mean that this is a new component that has
          // been added in the current session. Hence, installation is also
          // required.
          reqInstallStage.addElement(stageCompInvEntry);
        } else {
          missingEntries.add(invCompInvEntry);
          continue;
        }
      }
      stageCompInvEntryVec.addElement(stageCompInvEntry);
    }

    // in case we have missing entries, throw exception
    int maxMissing = missingEntries.size();
    if (maxMissing > 0 && isCompFileBased) {
      StringBuffer missingSBuffer = new StringBuffer("");
      for (j = 0; j < maxMissing; j++) {
        invCompInvEntry = (OiiiInstallCompInvEntry)missingEntries.get(j);
        missingSBuffer.append(invCompInvEntry.getFullDisplayName());

        if (j + 1 < maxMissing) {
          missingSBuffer.append(",\n");
        }
      }
      throw new OiiiStageInvEntryNotFoundException(OiixResourceBundle.getString(
          "S_MISSING_INSTALL_SCRIPTS", new Object[] { missingSBuffer.toString() }));
    }

    // The home's stage inventory is replaced as a whole by the list built above, so components no
    // longer in the home drop out of it.
    homeStageInv.setAllCompsVect(0, stageCompInvEntryVec);
    return reqInstallStage;
  }

  private void saveHomeStageInventory(int hindex) throws java.io.IOException,
      OiifbCancelException, OiixJarModifyException {
    // This overload does not check for missing entries, so the exception below cannot occur here.
    try {
      saveHomeStageInventory(hindex, getInstallAreaControl().getSourceStageInventory(), System
          .getProperty("oracle.installer.scratchPath"), false);
    } catch (OiiiStageInvEntryNotFoundException e) {
      // not thrown when missing entries are not checked
    }
  }

  /**
   * <p>
   * This method not only saves the install defintion as passed by Global Stage Inventory, it also
   * saves the computeAtClone. This method makes a mapping between the Global define JAR files and
   * the locally configured JAR files.
   * </p>
   */
  public void saveHomeStageInventory(int hindex, OiiiStageInventory gStageInv,
      String definitionStageLocation, boolean isCompFileBased) throws java.io.IOException,
      OiifbCancelException, OiixJarModifyException, OiiiStageInvEntryNotFoundException {
    Vector reqInstallStage;
    // Update the installation definition at the home location
    reqInstallStage = updateHomeStageInventory(hindex, gStageInv, isCompFileBased);
    updateInstallDefinition(hindex, reqInstallStage, definitionStageLocation);

    // Also save the computeAtClone file
    String globComputeAtClone = OiixPathOps.concatPath(definitionStageLocation,
        "computeAtCloneVars.txt");
    File fileCompute;
    fileCompute = new File(globComputeAtClone);
    if (fileCompute.exists()) {
      String compatCloneFile = getInstallAreaControl().getComputeAtCloneFileLoc(hindex);
      try {
        OiixFileOps.copyFile(globComputeAtClone, compatCloneFile, true, true, false, "0644", null,
            null, null, true);
      } catch (Exception e) {
        OiiolTextLogger.appendText(OiixResourceBundle.getString("S_COULD_NOT_COPY_FILE",
            new Object[] { globComputeAtClone, compatCloneFile, e.getMessage() }));
      }
    }

    // Also save the executeToolsAtClone file
    String globExecuteToolsAtClone = OiixPathOps.concatPath(definitionStageLocation,
        "executeToolsAtClone.txt");

    fileCompute = new File(globExecuteToolsAtClone);
    if (fileCompute.exists()) {
      String compatCloneFile = getInstallAreaControl().getExecuteToolsAtCloneFileLoc(hindex);
      try {
        OiixFileOps.copyFile(globExecuteToolsAtClone, compatCloneFile, true, true, false, "0644",
            null, null, null, true);
      } catch (Exception e) {
        OiiolTextLogger.appendText(OiixResourceBundle.getString("S_COULD_NOT_COPY_FILE",
            new Object[] { globExecuteToolsAtClone, compatCloneFile, e.getMessage() }));
      }
    }

    OiiiStageInventory homeStageInv = getHomeStageInventory(hindex);
    String stageInvFile = OiixPathOps.getNativeForm(getInstallAreaControl()
        .getStageInventoryFileLoc(hindex));

    try {
      OiiiStageInvModifier stageInvModifier = new OiiiStageInvModifier(homeStageInv, stageInvFile);
      stageInvModifier.saveStageInventory();
      // Runs only after a successful save, so jars that are no longer referenced are removed only
      // once the new stage inventory is on disk.
      cleanupInstallDefnJars(hindex);
    } catch (java.io.FileNotFoundException ex) {
      // a missing stage inventory file is only an error if the home has components
      if (!homeStageInv.getAllCompsVect(0).isEmpty()) {
        throw ex;
      }
    }
  }

  private void updateInstallDefinition(int hindex, Vector reqInstallStage,
      String definitionStageLocation) throws java.io.IOException, OiifbCancelException {
    OiiiStageCompInvEntry stageCompInvEntry;
    OiiiInstallAreaControl areaControl = getInstallAreaControl();
    // --------------------------------------------
    // For each entry requiring installation, copy the
    // respective jars to the installation definition.
    // --------------------------------------------
    // Map to maintain the jar file name mapping between the global
    // stage and the installation definition
    Hashtable jarFileMap = new Hashtable();
    int jarFileCounter = 1, maxJars;
    maxJars = reqInstallStage.size();

    for (int j = 0; j < maxJars; j++) {
      stageCompInvEntry = (OiiiStageCompInvEntry)reqInstallStage.elementAt(j);

      String actualJarName = stageCompInvEntry.getJarName();
      String installDefnJarName = (String)jarFileMap.get(actualJarName);
      if (installDefnJarName == null) {
        String actualLocJar = OiixPathOps.getNativeForm(OiixPathOps.concatPath(
            definitionStageLocation, actualJarName));
        // The counter passed here stays at 1. The name that comes back depends on what is already
        // taken in the home's scripts location.
        installDefnJarName = areaControl.getAvailableInstallJarName(hindex, jarFileCounter);
        OiixFileOps.copyFile(actualLocJar, OiixPathOps.getNativeForm(OiixPathOps.concatPath(
            areaControl.getScriptsLoc(hindex), installDefnJarName)), true, true);
        jarFileMap.put(actualJarName, installDefnJarName);
      }
      stageCompInvEntry.setJarName(installDefnJarName);
    }
  }

  private void cleanupInstallDefnJars(int hindex) {
    OiiiInstallAreaControl areaControl = getInstallAreaControl();
    OiiiTargetAreaMap targetAreaMap = new OiiiTargetAreaMap();
    targetAreaMap.setStageLoc(areaControl.getScriptsLoc(hindex));
    targetAreaMap.buildInternal(getHomeStageInventory(hindex), true);
    targetAreaMap.removeExtraInstallDefnJars();
  }

  public Hashtable getCompOHUnknownElementsTable(int hindex) {
    return super.getCompOHUnknownElementsTable(hindex);
  }

  public void setAllCompsUnknownElementsTable(int hindex, Hashtable unknownElements) {
    super.setAllCompsUnknownElementsTable(hindex, unknownElements);
  }

  public void setAllCompsUnknownLibElementsTable(int hindex, Hashtable unknownElements) {
    super.setAllCompsUnknownLibElementsTable(hindex, unknownElements);
  }

  public Hashtable getCompOHUnknownLibElementsTable(int hindex) {
    return super.getCompOHUnknownLibElementsTable(hindex);
  }

  OiiiLibrariesInfo getLibsInfo(int hindex) {
    OiiiLibrariesInfo libsInfo = null;

    OiiiInvHomeInfo ohInfo = getCompOHListInfo(hindex);
    if (ohInfo != null) {
      libsInfo = ohInfo.getLibsInfo();
    }

    if (libsInfo == null) {
      libsInfo = loadLibsInfo(hindex);
    }
    return libsInfo;
  }

  // load the libinvs from inventory files
  private OiiiLibrariesInfo loadLibsInfo(int hindex) {
    OiiiLibrariesInfo libsInfo;
    OiiiInstallInventoryReader ior;
    ior = OiiiInstallAreaControl.getInstallAreaControl().getReaderForHome(hindex);
    Vector allVects[] = null;
    try {
      allVects = ior.readLibs(hindex);
      libsInfo = new OiiiLibrariesInfo(allVects);
    } catch (java.io.IOException e) {
      libsInfo = new OiiiLibrariesInfo();
    }
    setAllCompsLibsInfo(hindex, libsInfo);
    return libsInfo;
  }

  /**
   * method to get the compatible libInvEntry. We need to worried just about versions here the IDS
   * are just names and the op can't differentiate on them. what ever the installerVersion of the
   * current host product
   */
  public OiiiLibInvEntry getCompatLibInvEntry(OiiiLibraryID libID, int libType, int hindex) {
    OiiiLibrariesInfo libsInfo = getLibsInfo(hindex);
    Vector libEntries = libsInfo.getLibrariesOfType(libType);
    OiiiVersion instVer = OiicInstVersion.getInstallerVersion();

    return getCompatibleLibEntry(libEntries, libID, instVer);
  }

  public ArrayList addLibrariesToHome(String libsOHLoc, String desiredOHLoc, boolean isCompFileBased)
      throws java.io.IOException {

    // Get the home index from the OH Location
    OiiiOracleHomeInfo orclHomeInfo = getHomeWithLocation(desiredOHLoc);
    if (orclHomeInfo == null) {
      throw new java.io.IOException(
          OiixResourceBundle.getString("S_INCORRECT_HOME_SPECIFIED_FOR_LIBS",
              new Object[] { desiredOHLoc }));
    }
    return addLibrariesToHome(libsOHLoc, orclHomeInfo.getIndex(), isCompFileBased);
  }

  public ArrayList addLibrariesToHome(String libsOHLoc, int desiredOHIndex, boolean isCompFileBased)
      throws java.io.IOException {

    OiiiLibraryUpdater libUpdater = null;

    libUpdater = new OiiiLibraryUpdater(getInstallAreaControl(), desiredOHIndex);
    return libUpdater.addLibrariesToInv(new File(libsOHLoc), isCompFileBased);
  }

  public void addLibInvEntry(OiiiLibInvEntry libInvEntry, int libType, int hindex) {
    OiiiLibrariesInfo libsInfo = getLibsInfo(hindex);
    libsInfo.addLibInvEntry(libInvEntry, libType);
    OiiiOracleHomeInfo home = null;
    // Home 0 has no home-list entry, so only real homes are marked dirty.
    if (hindex != 0)
      home = getHomeInfo(hindex);
    if (home != null) {
      home.setDirty(true);
    }
  }

  /**
   * Adds a new Oracle Home to the Inventory
   */
  public int addNewHome(String homeLocation, int homeType) throws java.io.IOException {

    return addHome("", homeLocation, homeType).getIndex();
  }

  /**
   * Adds a new Oracle Home to the Inventory. This is the preferred method to add a new Home to the
   * inventory. Handles cases where previously removed homes exist by name or by location.
   * 
   * This method is not clustered aware.
   */
  public OiiiOracleHomeInfo addHome(String homeName, String location, int homeType)
      throws java.io.IOException {

    OiiiOracleHomeInfo home = null;

    OiiiOracleHomeInfo existingHSameName = null;
    OiiiOracleHomeInfo existingHSameLoc = null;

    // check for an existing home with the requested location
    Vector allHomes = getAllHomes();
    // The location is checked against all homes, including removed ones and the third list. This
    // is what lets a removed home be brought back at the same location instead of getting a second
    // entry.
    existingHSameLoc = getHomeWithLocation(location, allHomes);

    if (existingHSameLoc != null && (!existingHSameLoc.isRemoved())) {
      // not an incompatible home type
      int existingHomeType = existingHSameLoc.getHomeType();
      String errMsg = OiixResourceBundle.getString("S_CONFLICTING_HOME_EXISTS", new String[] {
          OiiiOracleHomeInfo.getHomeTypeString(homeType), location,
          OiiiOracleHomeInfo.getHomeTypeString(existingHomeType) });
      throw new java.io.IOException(errMsg);
    }

    // check if home with same name already exists and return home info
    existingHSameName = getHomeWithName(homeName, allHomes);

    if (existingHSameName != null && (!existingHSameName.isRemoved())) {
      // cannot add the home since name already exists
      String errParams[] = { OiiiOracleHomeInfo.getHomeTypeString(0),
          homeName, OiiiOracleHomeInfo.getHomeTypeString(existingHSameName.getHomeType()) };
      String errMsg = OiixResourceBundle.getString("S_CONFLICTING_HOME_NAME_EXISTS", errParams);
      throw new java.io.IOException(errMsg);
    }

    // Both a removed home with this name and a removed home with this location exist. They can
    // only be restored if they are the same entry. Restoring two different entries would merge
    // their identities, so that case fails.
    if (existingHSameName != null && existingHSameLoc != null) {
      // both the home with the given location and the home with the given name exist
      // error out, cannot interchange in the restoration of home.
      if (existingHSameName != existingHSameLoc) {
        String errParams[] = new String[] { homeName, location };
        String errMsg = MessageFormat.format(
            OiixResourceBundle.getString("S_CONFLICTING_HOMES"), (Object[])errParams);
        throw new java.io.IOException(errMsg);
      }
      home = existingHSameName;
      m_removedHomes.removeElement(home);
    }
    // At this point, either we have a non available home with the same location or name
    else if (existingHSameLoc != null) {
      // restore this removed home
      home = existingHSameLoc;
      home.setName(homeName);
    }
    // check if home with same name already exists - we handle only non
    // existing or Removed Homes
    else if (existingHSameName != null) {
      // restore this removed home
      home = existingHSameName;
      home.setLocation(location);
    }

    // A restored home keeps its old index but takes the new home type and loses its removed flag.
    // Taking it out of the removed list keeps it from being in both lists once it is added back to
    // the active list below.
    if (home != null) {
      // record home type and remove the removed flag
      home.setHomeType(homeType);
      home.setRemoved(false);
      m_removedHomes.removeElement(home);
    } else {
      // A home with this location does not exist
      // add a new entry at the end of the list
      m_nHighestHomeIndex++;
      home = new OiiiOracleHomeInfo(m_nHighestHomeIndex, location, homeName, homeType);
    }
    // add this home to the list
    m_oracleHomes.addElement(home);

    // The file map for the new location is created on a best-effort basis. Any failure here is
    // printed and ignored, and the home stays added.
    try {
      OiiiFileMapInventory fileMapInventory = getInstallAreaControl().getFileMapInventory();
      if (fileMapInventory != null) {
        fileMapInventory.createFileMapForHome(location);
      }

    } catch (Exception e) {
      System.err.println("FileMap inventory not created for home:" + location + " :"
          + e.getMessage());
    }
    return home;
  }

  /**
   * simplistic implementation for removing a home
   */
  private boolean removeHome(int hindex) {
    // remove the home from the home list
    boolean homeRemoved = false;
    for (int i = 0; i < m_oracleHomes.size(); i++) {
      OiiiOracleHomeInfo home = (OiiiOracleHomeInfo)m_oracleHomes.elementAt(i);
      if (home.getIndex() == hindex) {
        m_oracleHomes.removeElementAt(i);
        homeRemoved = true;
        break;
      }
    }

    // removed from home list, so also remove the component/lib info
    // from memory
    disposeCompsList(hindex);
    disposeLibsInfo(hindex);

    return homeRemoved;
  }

  /**
   * Return the list of Oracle Oracle Homes
   */
  public Vector getOracleHomes() {
    return getHomes();
  }

  /**
   * Return the list of OracleHomes.
   */
  public Vector getHomes() {
    return m_oracleHomes;
  }

  Vector getRemovedHomes() {
    return m_removedHomes;
  }

  Vector getAllOUIHomes() {
    return OiixVectorOps.concat(m_oracleHomes, m_removedHomes);
  }

  Vector getAllHomes() {
    return OiixVectorOps.concat(getAllOUIHomes(), m_vORCAHomes);
  }

  /**
   * Return the list of OracleHomes of the given home type.
   */
  public Vector getHomes(int homeType) {
    int ohMax = m_oracleHomes.size();
    Vector homes = new Vector(ohMax);
    OiiiOracleHomeInfo ohome;
    Object ohomes[] = new Object[ohMax];
    m_oracleHomes.copyInto(ohomes);

    for (int i = 0; i < ohomes.length; i++) {
      ohome = (OiiiOracleHomeInfo)ohomes[i];
      if (ohome.getHomeType() == homeType) {
        homes.addElement(ohome);
      }
    }
    return homes;
  }

  void setHomes(Vector oracleHomes) {
    m_oracleHomes = oracleHomes;
  }

  public String getOracleHomeLocation(int homeIndex) {
    return getHomeLocation(homeIndex);
  }

  /**
   * Return the Location(OracleHome) for the given index Returns null if not found
   */
  public String getHomeLocation(int homeIndex) {
    String loc = null;
    Integer iObj = new Integer(homeIndex);

    int vIndex = OiixVectorOps.vectIndexOf(m_oracleHomes, iObj);
    if (vIndex != -1) {
      OiiiOracleHomeInfo hinfo = (OiiiOracleHomeInfo)m_oracleHomes.elementAt(vIndex);
      loc = hinfo.getLocation();
    } else {
      // check in the removed list as well
      vIndex = OiixVectorOps.vectIndexOf(m_removedHomes, iObj);
      if (vIndex != -1) {
        OiiiOracleHomeInfo hinfo = (OiiiOracleHomeInfo)m_removedHomes.elementAt(vIndex);
        loc = hinfo.getLocation();
      }
    }
    return loc;
  }

  public OiiiOracleHomeInfo getHomeInfo(int hindex) {
    // find in the home list, if it exists, if so return it
    return getHomeInfo(hindex, m_oracleHomes);
  }

  /**
   * Return the OracleHomeInfo for the given home index from the given home list. Returns null
   * if not found
   */
  public OiiiOracleHomeInfo getHomeInfo(int hindex, Vector homeList) {
    OiiiOracleHomeInfo ohome = null;
    for (int i = 0; i < homeList.size(); i++) {
      ohome = (OiiiOracleHomeInfo)homeList.elementAt(i);
      if (ohome.getIndex() == hindex) {
        return ohome;

      }
    }
    return null;
  }

  /**
   * Returns the InsallCompInvEntry for the given component in the given home index If not found
   * returns null
   */
  public OiiiInstallCompInvEntry getInstallCompInvEntry(OiiiCompInstallID compID, int hindex) {
    return (OiiiInstallCompInvEntry)getCompInvEntry(compID, hindex);
  }

  /**
   * Returns the InsallCompInvEntry for the given component only if it is an Independent Component
   */
  public OiiiInstallCompInvEntry getInstallCompInvEntry(OiiiCompInstallID compID) {
    return getInstallCompInvEntry(compID, 0);
  }

  /**
   * Method is a helper method to set dirty the OH and all other dependent Homes. This is used when
   * a component is removed.
   */
  public void setModifiedHomesDirty(OiiiInstallCompInvEntry compInvEntry, int hindex) {

    // Now make sure all homes with this comp OR the base Comp are set as dirty
    // i.e. need to update inventory files
    OiiiCompInstallID compID = compInvEntry.getCompInstallID();
    OiiiOracleHomeInfo ohome;
    int otherHomeIndex;
    int ohIndex = OiixVectorOps.vectIndexOf(m_oracleHomes, new Integer(hindex));

    if (ohIndex != -1) {
      ohome = (OiiiOracleHomeInfo)m_oracleHomes.elementAt(ohIndex);
      ohome.setDirty(true);
    }

    // also set all homes of other dependee comps
    // and referencer comps as dirty
    if (!compID.isOracleHomeComp()) {
      Vector referencers = compInvEntry.getReferencers();
      Vector dependees = compInvEntry.getDependees();
      Vector vectNRef[] = new Vector[] { referencers, dependees };
      for (int j = 0; j < vectNRef.length; j++) {
        Vector compPairVect = vectNRef[j];
        for (int i = 0; i < compPairVect.size(); i++) {
          OiiiCompIdOhPair compPair = (OiiiCompIdOhPair)compPairVect.elementAt(i);
          otherHomeIndex = compPair.getOHIndex();
          // Only homes other than hindex are looked at here, since hindex was marked dirty above.
          // Homes not in the active list are skipped.
          if (otherHomeIndex != hindex) {
            ohIndex = OiixVectorOps.vectIndexOf(m_oracleHomes, new Integer(otherHomeIndex));
            if (ohIndex != -1) {
              ohome = (OiiiOracleHomeInfo)m_oracleHomes.elementAt(ohIndex);
              ohome.setDirty(true);
            }
          }
        }
      }
    }
  }

  public void initPartialLoad(int restrictingHomeIndex) {
    Vector compsList = getCompOHsList();
    compsList.removeAllElements();
    // The list is cleared and then sized to hold indexes 0 to restrictingHomeIndex, all null, so
    // those homes load on first access.
    compsList.setSize(restrictingHomeIndex + 1);
  }

  public int getPlatform() {
    return m_nPlatform;
  }

  /**
   * force a reload of the all objects
   */
  public void reload() {
    OiiiInstallAreaControl ac = getInstallAreaControl();
    dispose();
    // File watches are dropped along with the in-memory state, so the reread home list is not
    // compared against stale files.
    ac.getFileChangeMonitor().unregisterAllFiles();
    OiiiInstallInventoryReader reader = ac.getReaderForOracleHomes();
    try {
      updateHomeLists(reader.readHomes());
    } catch (java.io.IOException e) {
      m_oracleHomes = new Vector();
      e.printStackTrace();
      OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_INV_READ_HOMELIST_ERROR"));
    }
  }

  /***********************************************************************************************
   * Method added for logging key variables into log file. In this method all the key elements are
   * read and the text is appended to the log file
   **********************************************************************************************/
  public void logInvToLogFile() {
    StringBuffer invLogSB = new StringBuffer();
    String TAB = (OiiolTextLogger.getLogLevelStr(OiiolTextLogger.LOG_BASIC));

    invLogSB.append(OiixResourceBundle.getString("S_TL_CUR_INV"));

    // log Independent Comps
    Vector indpntVect = getAllCompsVect(0);
    if (indpntVect != null) {
      invLogSB.append(TAB + OiixResourceBundle.getString("S_TL_IND_PRODS"));
      for (int k = 0; k < indpntVect.size(); k++) {
        OiiiCompInvEntry vCompInvInfo = (OiiiCompInvEntry)indpntVect.elementAt(k);
        invLogSB.append(TAB + "\t\t" + vCompInvInfo.getFullDisplayName());
      }
    }

    // log comps under each OH
    Vector lhomes = getHomes();
    OiiiOracleHomeInfo onehome;
    for (int i = 0; i < lhomes.size(); i++) {
      onehome = (OiiiOracleHomeInfo)lhomes.elementAt(i);
      String topLevelName = onehome.getName();
      if (null == topLevelName || topLevelName.trim().length() == 0) {
        topLevelName = onehome.getLocation();
      }
      invLogSB.append(TAB + "\t" + OiixResourceBundle.getString("S_TL_OHOME") + topLevelName);

      if (!onehome.isDirty()) {
        invLogSB.append(TAB + "\t\t" + OiixResourceBundle.getString("S_TL_OH_NOT_CHANGED"));
      } else {
        Vector ohCompsVect = getAllCompsVect(onehome.getIndex());
        if (ohCompsVect != null) {
          for (int j = 0; j < ohCompsVect.size(); j++) {
            OiiiCompInvEntry vCompInvInfo = (OiiiCompInvEntry)ohCompsVect.elementAt(j);
            invLogSB.append(TAB + "\t\t" + vCompInvInfo.getFullDisplayName());
          }
        }
      }
    }
    invLogSB.append(OiiolTextLogger.NEW_LINE);
    // Now write the variable list into the text file
    OiiolTextLogger.appendText(new String(invLogSB), OiiolTextLogger.LOG_BASIC);
  }

  /**
   * this method adds a home to the inventory and rectifies dependencies to accomodate the added
   * home the dependencies are rectified in a transactional way changes are made only if a complete
   * successful processing of the attach is successful
   * 
   * The logic used here is the following: 1. a. check for existing home with the same location b.
   * if found,use this c. if not found create new Home Reference 2. add Home Reference into Home
   * List attachedHomeIndex = the index of the newly attached home for i = 0 to i <
   * currentHome.length() <= Home Reference to attach> invDir = attachedHome.getName() <load
   * components into currentHome> for j = 0 to j < homeIndexes.length <compRef = get component
   * reference from Home List by name i.e. currentHome.getDependeeReferences(compRef.addReferencer
   * (compRef, currentHomeIndex);
   * 
   * refName = <currentHome>.getDependeeReference(i)
   */
  public void attachHome(String desiredOHName, String location, int homeType,
      int homeIndexesToReference[]) throws OiiiMissingDependeeException, java.io.IOException {

    if (!OiiiInventoryHelper.isValidHomeName(desiredOHName)) {
      String errMsg = OiixResourceBundle.getString("S_ERR_BAD_HOME_NAME");
      errMsg = MessageFormat.format(errMsg, OiiiOracleHomeInfo
          .getHomeTypeString(0));
      throw new java.io.IOException(errMsg);
    }

    OiiiOracleHomeInfo home;
    home = addHome(desiredOHName, location, homeType);

    home.setDirty(true);

    int homeIndex = home.getIndex();
    int allHomeIndexes[];

    // fail out for each missing component because it basically represents
    // a linking error. Operation fails completely
    disposeCompsList(homeIndex);
    Vector homeComps = getAllCompsVect(homeIndex);

    // The search order for dependees is the attached home first, then the referenced homes in the
    // order the caller gave. For example, with home 5 attached and references {2, 3}, the order is
    // {5, 2, 3}.
    allHomeIndexes = new int[homeIndexesToReference.length + 1];
    allHomeIndexes[0] = homeIndex; // the comps ARE part of the home
    // add the other homes the comps depend on
    System.arraycopy(homeIndexesToReference, 0, allHomeIndexes, 1, homeIndexesToReference.length);
    try {
      for (int i = 0; i < homeComps.size(); i++) {
        OiiiInstallCompInvEntry compInvEntry = (OiiiInstallCompInvEntry)homeComps.elementAt(i);
        updateCompDependencies(compInvEntry, homeIndex, allHomeIndexes);
      }
    } catch (OiiiMissingDependeeException e) {
      // since the process failed, we need to rollback to earlier state
      // rollback in detail consists of
      // - removing the new home added
      // - performing a dispose of all the other homes
      removeHome(homeIndex);
      for (int i = 0; i < homeIndexesToReference.length; i++) {
        disposeCompsList(homeIndexesToReference[i]);
      }
      disposeCompsList(0);
      throw e;
    }
  }

  // for the given comp, update its references to other comps
  // in other homes
  // throws OiiiMissingDependeeException if a dependee component
  // cannot be found in any of the given homes

  private void updateCompDependencies(OiiiInstallCompInvEntry compInvEntry, int homeIndex,
      int homeIndexesToAdd[]) throws OiiiMissingDependeeException {
    OiiiCompInstallID currentCompID = compInvEntry.getCompInstallID();
    Vector depVect = compInvEntry.getDependees();
    // update its dependee references
    for (int j = 0; j < depVect.size(); j++) {
      OiiiCompIdOhPair compPair = (OiiiCompIdOhPair)depVect.elementAt(j);
      OiiiCompInstallID compIDToLookFor = compPair.getCompID();
      OiiiCompInvEntry depeeCompEntry = null;
      // lookup in all home indexes
      for (int k = 0; k < homeIndexesToAdd.length; k++) {
        depeeCompEntry = (OiiiInstallCompInvEntry)getCompatCompEntry(compIDToLookFor,
            homeIndexesToAdd[k]);
        if (depeeCompEntry == null) {
          continue; // try the other home
        }
        // add the current component to the depeeComp
        OiiiCompIdOhPair referencerCompPair = new OiiiCompIdOhPair(currentCompID, homeIndex);
        referencerCompPair.setDepType(compPair.getDepType());
        referencerCompPair.setDepGroup(compPair.getDepGroup());

        depeeCompEntry.addReferencer(referencerCompPair);
        // update the CompIDOhPair object with the found homeIndex
        if (compIDToLookFor.isNOHComp()) {
          // NOH components always reside at home 0
          compPair.setOHIndex(0);
        } else {
          // found home index in the new home,update this home
          compPair.setOHIndex(homeIndexesToAdd[k]);
          // The home holding the dependee gets a new referencer, so it is marked dirty and its
          // inventory is rewritten on the next save.
          OiiiOracleHomeInfo oHome = getHomeInfo(homeIndexesToAdd[k]);
          oHome.setDirty(true);
          if (homeIndexesToAdd[k] == homeIndex) {
            // The dependee is within the same home, make sure its home type
            // matches that of the current comp
            compPair.getCompID().setHomeType(currentCompID.getHomeType());
          }
        }
        break;
      }
      if (depeeCompEntry != null) {
        // a found entry for the reference
        continue;
      }
      // the reference cannot be found, hence report the missing
      // dependent reference
      throw new OiiiMissingDependeeException(compInvEntry, compPair);
    }
    // update its Components that reference it
    // clear previous referencers
    Vector oldReferencers = compInvEntry.getReferencers();
    compInvEntry.setReferencers(new Vector(oldReferencers.size()));
    for (int j = 0; j < oldReferencers.size(); j++) {
      OiiiCompIdOhPair compPair = (OiiiCompIdOhPair)oldReferencers.elementAt(j);
      OiiiCompInstallID referencerCompID = compPair.getCompID();
      OiiiInstallCompInvEntry referencerCompEntry = (OiiiInstallCompInvEntry)getCompInvEntry(
          referencerCompID, homeIndex);
      if (referencerCompEntry == null)
        continue;
      // update the CompIDOhPair object with the home index
      compPair.setOHIndex(homeIndex);
      // set the home type of the current comp
      referencerCompID.setHomeType(currentCompID.getHomeType());
      // add the referencer to this component's list of referencers
      compInvEntry.addReferencer(compPair);
    }
    return;
  }

  public void renameHome(OiiiOracleHomeInfo home, String newHomeName)
      throws OiiiInventoryUpdateException {
    // validate the new name
    if (!OiiiInventoryHelper.isValidHomeName(newHomeName)) {
      String errMsg = OiixResourceBundle.getString("S_ERR_BAD_HOME_NAME");

      String homeTypeStr = OiiiOracleHomeInfo.getHomeTypeString(home.getHomeType());
      errMsg = MessageFormat.format(errMsg, new Object[] { homeTypeStr });

      throw new OiiiInventoryUpdateException(errMsg);
    }
    OiiiOracleHomeInfo existingHome = getHomeWithName(newHomeName, getAllHomes());

    if (existingHome != null) {
      // A removed home that already holds the wanted name is renamed out of the way with a
      // REMOVED_ prefix and a number, so names stay unique across all homes. An active home with
      // that name makes the rename fail.
      if (existingHome.isRemoved()) {
        // another home with the same name exists and it has been removed
        // give a new suffix to the removed home name
        existingHome.renameTo(generateRemovedHomeName(newHomeName));
      } else {
        String errParams[] = { OiiiOracleHomeInfo.getHomeTypeString(0),
            newHomeName, OiiiOracleHomeInfo.getHomeTypeString(existingHome.getHomeType()) };
        String errMsg = OiixResourceBundle.getString("S_CONFLICTING_HOME_NAME_EXISTS", errParams);
        throw new OiiiInventoryUpdateException(errMsg);
      }
    }
    home.renameTo(newHomeName);
  }

  public void moveHome(OiiiOracleHomeInfo oHome, String newLoc) throws OiiiInventoryUpdateException {
    // validate the new location
    OiiiOracleHomeInfo existingHome = getHomeWithLocation(newLoc, getAllHomes());

    if (existingHome != null) {
      String errParams[] = null;
      String type1 = OiiiOracleHomeInfo.getHomeTypeString(oHome.getHomeType());
      String type2 = OiiiOracleHomeInfo.getHomeTypeString(existingHome.getHomeType());
      errParams = new String[] { type1, newLoc, type2 };
      String errMsg;
      if (existingHome.isRemoved()) {
        errMsg = OiixResourceBundle.getString("S_CONFLICTING_REMOVED_HOME_EXISTS", errParams);
      } else {
        errMsg = OiixResourceBundle.getString("S_CONFLICTING_HOME_EXISTS", errParams);
      }
      throw new OiiiInventoryUpdateException(errMsg);
    }
    oHome.moveTo(newLoc);
  }

  public boolean removeHome(OiiiOracleHomeInfo oHome) throws OiiiInventoryUpdateException {
    Vector comps = getAllCompsVect(oHome.getIndex());
    // Only empty homes can be removed. The check uses the component list, which may be loaded from
    // disk on demand.
    if (comps.size() > 0) {
      String errMsg = OiixResourceBundle.getString("S_ERR_HOME_NOT_EMPTY");
      throw new OiiiInventoryUpdateException(errMsg);
    }
    boolean res = detachHome(oHome);

    // mark the home as removed in this session so its directory gets cleaned up on save
    oHome.setRemovedInThisSession(true);
    return res;
  }

  /**
   * Detaching only moves the home from the active list to the removed list and sets its removed
   * flag. Components and files are left as they are. It returns false if the home was not in the
   * active list.
   */
  public boolean detachHome(OiiiOracleHomeInfo oHome) {
    int indOfHome = OiixVectorOps.vectIndexOf(m_oracleHomes, oHome);

    boolean indOfOHComp = false;
    if (indOfHome != -1) {
      oHome = (OiiiOracleHomeInfo)m_oracleHomes.elementAt(indOfHome);
      m_oracleHomes.removeElementAt(indOfHome);

      m_removedHomes.addElement(oHome);
      oHome.setRemoved(true);
      indOfOHComp = true;
    }
    return indOfOHComp;
  }

  /**
   * this method loads the list of homes from an input stream.
   */
  public Vector loadHomesFromStream(java.io.InputStream ips, OiiiInstallInventoryStreamReader reader)
      throws java.io.IOException {
    // The home list is replaced as a whole. The removed list and the highest index are left as
    // they are.
    m_oracleHomes = reader.readHomes(ips);
    return m_oracleHomes;
  }

  /**
   * this method loads the components of a given home from an input stream. if the home does not
   * exist an exception is thrown.
   */
  public Vector loadCompsFromStream(int hindex, java.io.InputStream ips,
      OiiiInstallInventoryStreamReader reader) throws java.io.IOException {
    // Home 0 is read with home type 2. Other homes use their recorded type and must already be in
    // the active list.
    int ohType = 2;
    if (hindex != 0) {
      OiiiOracleHomeInfo home = getHomeInfo(hindex);
      if (home == null) {
        String msg = OiixResourceBundle.getString("S_HOME_INDEX_NOT_FOUND", new Object[] { new Integer(
            hindex) });
        throw new OiiiInstallInventoryReadException(msg);
      }
      ohType = home.getHomeType();
    }
    OiiiInvHomeInfo ohInfo = reader.readComps(ips, hindex, ohType, m_nPlatform);
    Vector ohVect = ohInfo.getCompsVect();
    // add to the List
    setInvHomeInfo(hindex, ohInfo);
    setupRefsForVect(hindex);

    OiiiInstallCompInvEntry entry;
    int entryCnt = ohVect.size();
    for (int i = 0; i < entryCnt; i++) {
      entry = (OiiiInstallCompInvEntry)ohVect.elementAt(i);
      entry.setOHIndex(hindex);
    }
    correctOneoffInventoryEntries(ohInfo);
    return getAllCompsVect(hindex);
  }

  /**
   * this method loads the libs of a given home from an input stream. if the home does not exist an
   * exception is thrown.
   */
  public OiiiLibrariesInfo loadLibsFromStream(int hindex, java.io.InputStream ips,
      OiiiInstallInventoryStreamReader reader) throws java.io.IOException {
    OiiiLibrariesInfo libsInfo;

    // Libraries can be read for home 0 or for any active home.
    if (hindex == 0 || getHomeInfo(hindex) != null) {
      libsInfo = reader.readLibs(ips, hindex, m_nPlatform);
    } else {
      String msg = OiixResourceBundle.getString("S_HOME_INDEX_NOT_FOUND", new Object[] { new Integer(
          hindex) });
      throw new OiiiInstallInventoryReadException(msg);
    }

    setAllCompsLibsInfo(hindex, libsInfo);
    return libsInfo;
  }

  /**
   * <p>
   * This method gets the compVars from the cache for the given compId and OH_Index, if found.
   * Otherwise loads the compVars from internal data structure and searches.
   * </p>
   */
  public OiiiCompCloneVars getCompCloneVars(OiiiCompInstallID compId, int ohIndex) {
    List allCloneVars = getCompCloneVars(ohIndex);

    OiiiCompCloneVars cloneVars = null;
    for (Iterator iter = allCloneVars.iterator(); iter.hasNext();) {
      OiiiCompCloneVars element = (OiiiCompCloneVars)iter.next();
      if (element.equals(compId)) {
        cloneVars = element;
        break;
      }
    }
    return cloneVars;
  }

  /**
   * <p>
   * This method adds the compCloneVars to internal list. It also creates a default compVar object
   * and adds it to the cloneVars. It returns the compCloneVar object to the caller, because that is
   * currently being used in case of cloning.
   * </p>
   */
  public OiiiCompCloneVars addCompCloneVars(OiiiCompInstallID compId, int ohIndex) {
    List allCloneVars = getCompCloneVars(ohIndex);
    OiiiCompCloneVars cloneVars = getCompCloneVars(compId, ohIndex);
    // If the list already holds an equal entry, the existing one is returned instead of a new
    // one.
    if (cloneVars == null) {
      cloneVars = new OiiiCompCloneVars(compId);
      allCloneVars.add(cloneVars);
    }
    return cloneVars;
  }

  /**
   * <p>
   * This method removes the compVars of the given component from the given home.
   * </p>
   * 
   * @param compId
   *          <code>OiiiCompInstallID</code>
   * @param ohIndex
   *          <code>int</code> home index
   * @return boolean <code>true</code> if the object was found and removed, else <code>false</code>.
   */
  public boolean removeCompCloneVars(OiiiCompInstallID compId, int ohIndex) {
    List allCloneVars = getCompCloneVars(ohIndex);
    boolean bFound = false;
    for (Iterator iter = allCloneVars.iterator(); iter.hasNext();) {
      OiiiCompCloneVars element = (OiiiCompCloneVars)iter.next();
      if (element.equals(compId)) {
        iter.remove();
        bFound = true;
        break;
      }
    }
    return bFound;
  }

  /**
   * <p>
   * This method takes the ohLocation and finds the ohIndex for it and then calls the other method
   * with the same name to get the compCloneVars.
   * </p>
   * 
   * @param ohLocation
   *          <code>String</code>
   * @return List <code>java.util.List</code>
   * @throws OiiiNoSuchHomeException -
   *           if there is no home at the location.
   */
  public List getCloneVars(String ohLocation) throws OiiiNoSuchHomeException {
    OiiiOracleHomeInfo ohInfo = getHomeWithLocation(ohLocation);
    if (ohInfo == null) {
      String msg = OiixResourceBundle.getString("S_HOME_LOC_NOT_FOUND", new Object[] { ohLocation });
      throw new OiiiNoSuchHomeException(msg);
    }
    return getCompCloneVars(ohInfo.getIndex());
  }

  /**
   * <p>
   * Returns the compCloneVars attribute in the internal memory or populates from the file system
   * and then returns the read data to the clients.
   * </p>
   * 
   * @param ohIndex
   *          <code>int</code> ohIndex
   * @return List <code>java.util.List</code>
   */
  private List getCompCloneVars(int ohIndex) {
    return getCloneInfo(ohIndex).getCompVars();
  }

  /**
   * <p>
   * Returns the session vars attribute in the internal memory or populates from the file system and
   * then returns the read data to the clients.
   * </p>
   * 
   * @param ohIndex
   *          <code>int</code> ohIndex
   * @return OiiiSessionCloneVars
   */
  private OiiiSessionCloneVars getSessionCloneVars(int ohIndex) {
    return getCloneInfo(ohIndex).getSessionVars();
  }

  /**
   * <p>
   * This method takes the ohLocation as the input and if found corresponding ohIndex gets the
   * ohIndex and calls the other getcloneVars with proper parameters.
   * </p>
   * 
   * @param ohLocation
   *          <code>String</code>
   * @return OiiiCloneInfo <code>OiiiCloneInfo</code>
   * @throws OiiiNoSuchHomeException -
   *           if there is no home at the given location
   */
  public OiiiCloneInfo getCloneInfo(String ohLocation) throws OiiiNoSuchHomeException {
    OiiiOracleHomeInfo ohInfo = getHomeWithLocation(ohLocation);
    if (ohInfo == null) {
      String msg = OiixResourceBundle.getString("S_HOME_LOC_NOT_FOUND", new Object[] { ohLocation });
      throw new OiiiNoSuchHomeException(msg);
    }
    return getCloneInfo(ohInfo.getIndex());
  }

  /**
   * <p>
   * This method gives a wrapper object which wraps the compCloneVars and globalVars into a single
   * transient Object so that it can be easily handled by callers.
   * </p>
   * 
   * @param ohIndex
   *          <code>int</code>
   * @return OiiiCloneInfo <code>OiiiCloneInfo</code>
   */
  public OiiiCloneInfo getCloneInfo(int ohIndex) {
    OiiiInvHomeInfo invHomeInfo = getCompOHListInfo(ohIndex);
    OiiiCloneInfo cloneInfo = invHomeInfo.getCloneInfo();
    if (cloneInfo == null) {
      try {
        loadCloneVars(ohIndex);
        cloneInfo = invHomeInfo.getCloneInfo();
      } catch (OiiiInstallInventoryReadException e) {
        // Since we could not read it, let us move on for the time being.
        OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_ERR_LOAD_CLONE_INFO",
            new Object[] { getHomeLocation(ohIndex) }));
      }
    }
    return cloneInfo;
  }

  /**
   * <p>
   * This method calles the public static method loadCloneInfo to load the information and then adds
   * the loaded information to the set of cloneVars which is read previously.
   * </p>
   * 
   * @param ohIndex
   *          <code>int</code>
   * @throws OiiiInstallInventoryReadException -
   *           If there is an error occurred while parsing the clone information.
   */
  private void loadCloneVars(int ohIndex) throws OiiiInstallInventoryReadException {
    OiiiInstallAreaControl invAreaControl = getInstallAreaControl();
    String filePath = invAreaControl.getCloneFileLoc(ohIndex);

    OiiiCloneInfo cloneInfo = loadCloneInfo(filePath);
    OiiiInvHomeInfo invHomeInfo = getCompOHListInfo(ohIndex);
    invHomeInfo.setCloneInfo(cloneInfo);
  }

  /**
   * <p>
   * This method parses a single clone file and gets the compVars and global Vars from it into a
   * transient data structure and then returns the populated <code>OiiiCloneInfo</code> object.
   * </p>
   * 
   * @param fullPathName
   *          <code>String</code>
   * @return OiiiCloneInfo <code>OiiiCloneInfo</code>
   * @throws OiiiInstallInventoryReadException
   *           If the clone file cannot be read or parsed.
   */
  public static OiiiCloneInfo loadCloneInfo(String fullPathName)
      throws OiiiInstallInventoryReadException {

    OiiiCloneInfo cloneInfo = null;
    FileReader fileReader = null;

    BufferedReader reader = null;
    Parser parser = null;

    try {
      fileReader = new FileReader(OiixPathOps.getNativeForm(fullPathName));
      reader = new BufferedReader(fileReader);
      parser = OixsXMLOps.createSAXParser();

      OiiiCloneXMLHandler cloneXMLHandler = new OiiiCloneXMLHandler();
      parser.setDocumentHandler(cloneXMLHandler);
      InputSource inputSource = new InputSource(reader);
      parser.parse(inputSource);

      cloneInfo = cloneXMLHandler.getCloneInfo();

    } catch (SAXException e) {
      e.printStackTrace();
      // Re-throw to create linked exception
      throw new OiiiInstallInventoryReadException(e, e.getMessage());
    } catch (FileNotFoundException e) {
      // There are no clone versions for these homes.
      // So to initialize with empty values and change after modification.
      cloneInfo = new OiiiCloneInfo(new ArrayList(), new ArrayList(), new OiiiSessionCloneVars());
    } catch (IOException e) {
      e.printStackTrace();
      // Re-throw to create linked exception
      throw new OiiiInstallInventoryReadException(e, e.getMessage());
    } finally {

      try {
        if (reader != null) {
          reader.close();
        }
        if (fileReader != null) {
          fileReader.close();
        }
      } catch (IOException e) {
        // Ignore, because this exception can be safely ignored
        // due to the already closed file
      }
    }
    return cloneInfo;
  }

  /**
   * <p>
   * This method cycles through the loaded dependee information and checks for the component's OH
   * index and if it is not equal to the currently specified compIndex it adds it to the list.
   * </p>
   * 
   * @param ohIndex
   *          <code>int</code>
   * @return List <code>java.util.List</code>
   */
  List getExternalDependees(int ohIndex) {
    Enumeration compInvEntries = getAllComps(ohIndex);
    ArrayList extDeps = new ArrayList();
    while (compInvEntries.hasMoreElements()) {
      OiiiInstallCompInvEntry compInvEntry = (OiiiInstallCompInvEntry)compInvEntries.nextElement();
      Vector dependees = compInvEntry.getDependees();
      if (dependees == null || dependees.isEmpty()) {
        continue;
      }
      for (Enumeration depTypeEnum = dependees.elements(); depTypeEnum.hasMoreElements();) {
        OiiiCompIdOhPair compIdOHPair = (OiiiCompIdOhPair)depTypeEnum.nextElement();
        int depOhIndex = compIdOHPair.getOHIndex();
        // Only dependencies that live in another home are recorded. These are the ones a clone
        // must find in its target inventory.
        if (depOhIndex != ohIndex) { // the dependee lives in another home
          extDeps.add(compIdOHPair);
        }
      }

    }
    return extDeps;
  }

  /**
   * <p>
   * This method first parses the cloneInfo file at the given location, searches for deps inside.
   * Then returns a boolean indicating whether there are dependencies present in cloneInfo file
   * which could not be found.
   * </p>
   * 
   * @param ohLocation
   *          <code>String</code> full path of the OH.
   * @return <code>boolean</code>
   * @throws OiiiNoSuchHomeException -
   *           if there is no directory present at the specified location or if null is passed as
   *           the parameter.
   * @throws OiiiInstallInventoryReadException -
   *           If there has been a parsing error.
   */
  public boolean isPreCloneNeeded(String ohLocation) throws OiiiNoSuchHomeException,
      OiiiInstallInventoryReadException {
    boolean preCloneNeeded = false;
    File preCloneDir = new File(ohLocation);
    if (!(preCloneDir.exists() && preCloneDir.isDirectory())) {
      String msg = OiixResourceBundle.getString("S_HOME_LOC_NOT_FOUND", new Object[] { ohLocation });
      throw new OiiiNoSuchHomeException(msg);
    }
    String cloneInfoLocation = getInstallAreaControl().getCloneFileLoc(ohLocation);
    // This can throw OiiiInstallInventoryReadException, which can be passed to the clients further.
    OiiiCloneInfo cloneInfo = loadCloneInfo(cloneInfoLocation);
    List extDeps = cloneInfo.getExtDeps();
    for (Iterator iter = extDeps.iterator(); iter.hasNext();) {
      OiiiCompIdOhPair element = (OiiiCompIdOhPair)iter.next();
      // External dependees are looked up only among the independent components of home 0.
      OiiiInstallCompInvEntry entry = getInstallCompInvEntry(element.getCompID());
      if (entry == null) {
        preCloneNeeded = true;
        break;
      }
    }
    return preCloneNeeded;
  }

  /**
   * <p>
   * This method calculates the total size of all the files in the home and returns it.
   * </p>
   * 
   * @param ohLocation
   *          <code>String</code> - full path of the ohLocation
   * @return <code>long</code>
   * @throws OiiiNoSuchHomeException -
   *           If there is no home available for the given home location.
   * @throws OiiiInstallInventoryReadException
   *           If the inventory cannot be read.
   */
  public long getTotalHomeSize(String ohLocation) throws OiiiNoSuchHomeException,
      OiiiInstallInventoryReadException {
    OiiiOracleHomeInfo ohInfo = getHomeWithLocation(ohLocation);
    File ohDir = new File(ohLocation);
    if (!(ohDir.exists() && ohDir.isDirectory()) || ohInfo == null) {
      String msg = OiixResourceBundle.getString("S_HOME_LOC_NOT_FOUND", new Object[] { ohLocation });
      throw new OiiiNoSuchHomeException(msg);
    }

    long totalSize = 0;
    for (Enumeration invEntries = getAllComps(ohInfo.getIndex()); invEntries.hasMoreElements();) {
      OiiiInstallCompInvEntry invEntry = (OiiiInstallCompInvEntry)invEntries.nextElement();
      // The total is the sum of the sizes recorded in the inventory for each component, not a walk
      // of the directory.
      totalSize += invEntry.getFileSizeInfoEx().getSizeEx();
    }
    return totalSize;
  }

  /***********************************************************************************************
   * Special handling methods
   **********************************************************************************************/
  private void disposeCompsList(int hindex) {
    setAllCompsVect(hindex, null);
  }

  private void disposeLibsInfo(int hindex) {
    // nothing to release
  }

  public OiiiOracleHomeInfo getHomeWithLocation(String location) {
    return getHomeWithLocation(location, m_oracleHomes);
  }

  public OiiiOracleHomeInfo getHomeWithLocation(String location, int type) {
    return getHomeWithLocation(location, getHomes(type));
  }

  private OiiiOracleHomeInfo getHomeWithLocation(String location, Vector homeList) {
    OiiiOracleHomeInfo compHome = null;
    // The home is found by location and then looked up again by index in the same list.
    int hindex = OiiiOracleHomeInfo.getOHIndex(homeList, location);
    if (hindex != -1) {
      compHome = getHomeInfo(hindex, homeList);
    }
    return compHome;
  }

  private OiiiOracleHomeInfo getHomeWithName(String name) {
    return getHomeWithName(name, m_oracleHomes);
  }

  private OiiiOracleHomeInfo getHomeWithName(String name, Vector homeList) {
    OiiiOracleHomeInfo compHome = null;

    OiiiOracleHomeInfo thisHome;
    for (int i = 0; i < homeList.size(); i++) {
      thisHome = (OiiiOracleHomeInfo)homeList.elementAt(i);
      // Names match ignoring case. The first match in list order wins.
      if (name.equalsIgnoreCase(thisHome.getName())) {
        compHome = thisHome;
        break;
      }
    }
    return compHome;
  }

  void setXMLHLUnknownElement(XMLElement xmlHLUnknownElement) {
    m_xmlHLUnknownElement = xmlHLUnknownElement;
  }

  void setXMLInvUnknownElement(XMLElement xmlInvUnknownElement) {
    m_xmlInvUnknownElement = xmlInvUnknownElement;
  }

  XMLElement getXMLInvUnknownElement() {
    return m_xmlInvUnknownElement;
  }

  XMLElement getXMLHLUnknownElement() {
    return m_xmlHLUnknownElement;
  }

  private OiiiInstallAreaControl getInstallAreaControl() {
    return (OiiiInstallAreaControl)getAreaControl();
  }

  /***********************************************************************************************
   * Oneoff Methods
   **********************************************************************************************/

  /**
   * creates a OiiiInstallOneoffInvEntry object from information passed as arguments. Builds a new
   * BaseCompsVect. Calls OiiiInstallOneoffInvEntry.
   */

  public OiiiInstallOneoffInvEntry createOneoffInvEntry(String oneoffIDStr, Vector baseCompsVect,
      boolean bMerge, String componentHome) throws OiiiOneoffException {
    int homeIndex = getOneoffHomeIndex(componentHome);
    return createOneoffInvEntry(oneoffIDStr, baseCompsVect, new Vector(), bMerge, homeIndex);
  }

  /**
   * creates a OiiiInstallOneoffInvEntry object from information passed as arguments. Builds a new
   * BaseCompsVect. Calls OiiiInstallOneoffInvEntry.
   */

  public OiiiInstallOneoffInvEntry createOneoffInvEntry(String oneoffIDStr, Vector baseCompsVect,
      boolean bMerge, int componentHomeIndex) throws OiiiOneoffException {
    return createOneoffInvEntry(oneoffIDStr, baseCompsVect, new Vector(), bMerge, componentHomeIndex);
  }

  public OiiiInstallOneoffInvEntry createOneoffInvEntry(String oneoffIDStr, Vector baseCompsVect,
      Vector conflictIds, boolean bMerge, String homeName) throws OiiiOneoffException {
    int homeIndex = getOneoffHomeIndex(homeName);
    return createOneoffInvEntry(oneoffIDStr, baseCompsVect, conflictIds, bMerge, homeIndex);
  }

  public OiiiInstallOneoffInvEntry createOneoffInvEntry(String oneoffIDStr, Vector baseCompsVect,
      Vector conflictIds, boolean bMerge, int homeIndex) throws OiiiOneoffException {
    OiiiInstallOneoffInvEntry oneoffInvEntry = null;
    String invLoc = "";

    if (getOneoffInvEntry(oneoffIDStr, homeIndex) != null) {
      // this oneoff is already in the inventory
      String homeName = "";
      if (homeIndex == 0)
        homeName = INDEPENDENT_PRODUCTS;
      else
        homeName = getHomeInfo(homeIndex).getName();

      Object[] args = new String[] { oneoffIDStr, homeName };
      throw new OiiiOneoffException("S_ONEOFF_DUPLICATE_ENTRY_IN_HOME", args);
    }

    oneoffInvEntry = new OiiiInstallOneoffInvEntry(oneoffIDStr, baseCompsVect, conflictIds, bMerge,
        homeIndex, invLoc);

    return oneoffInvEntry;
  }

  /**
   * adds the OiiiInstallOneoffInvEntry object to the inventory. Adds the object to the oneoffVect
   * of the given home. Sets the references to the object in the baseCompsVect components.
   */
  public void addOneoffInvEntry(OiiiInstallOneoffInvEntry oneoffInvEntry, String componentHome)
      throws OiiiOneoffException {
    int homeIndex = getOneoffHomeIndex(componentHome);
    addOneoffInvEntry(oneoffInvEntry, homeIndex);
  }

  /**
   * adds the OiiiInstallOneoffInvEntry object to the inventory. Adds the object to the oneoffVect
   * of the given home. Sets the references to the object in the baseCompsVect components.
   */
  public void addOneoffInvEntry(OiiiInstallOneoffInvEntry oneoffInvEntry, int componentHomeIndex)
      throws OiiiOneoffException {

    Vector baseComps = oneoffInvEntry.getBaseComps();

    // A oneoff must have at least one base component.
    if (baseComps == null || baseComps.size() == 0) {
      // oneoff does not update any component
      Object[] args = new String[] { oneoffInvEntry.getID().getID() };
      throw new OiiiOneoffException("S_ONEOFF_HAS_NO_BASECOMPS", args);
    }

    // check if the base components exist in the inventory before adding each one to the oneoff
    // entry
    // throw exception and abort the entire oneoff addition if any one base component is missing
    OiiiInvHomeInfo compOHListInfo = getCompOHListInfo(componentHomeIndex);
    int maxBaseComps = baseComps.size();
    OiiiCompIdOhPair baseCompIdOhPair;
    // Every base component is checked before anything changes, so a missing one leaves the
    // inventory untouched.
    for (int i = 0; i < maxBaseComps; i++) {
      baseCompIdOhPair = (OiiiCompIdOhPair)baseComps.elementAt(i);
      if (getCompatCompEntry(baseCompIdOhPair.getCompID(), componentHomeIndex) == null) {
        // the base comp is not in the inventory
        Object args[] = new String[] { oneoffInvEntry.getID().getID(),
            baseCompIdOhPair.getCompID().getName(),
            baseCompIdOhPair.getCompID().getVersion().toString() };
        throw new OiiiOneoffException("S_ONEOFF_BASECOMP_NOT_IN_INVENTORY", args);
      }
    }

    String oneoffIDStr = oneoffInvEntry.getID().getID();
    OiiiInstallCompInvEntry baseEntry = null;
    String componentHome = "";

    // make sure the entry does not exist in this home
    if (componentHomeIndex == 0)
      componentHome = INDEPENDENT_PRODUCTS;
    else
      componentHome = getHomeInfo(componentHomeIndex).getName();

    if (getOneoffInvEntry(oneoffIDStr, componentHomeIndex) != null) {
      // this oneoff is already in the inventory
      Object[] args = new String[] { oneoffIDStr, componentHome };
      throw new OiiiOneoffException("S_ONEOFF_DUPLICATE_ENTRY_IN_HOME", args);
    }

    // before adding this entry to the list
    // here check that no bugs are duplicated
    Vector bugsPatched = oneoffInvEntry.getBugs();
    Vector conflictIDs = new Vector(5);

    // Bug conflicts are checked against oneoffs already in the home. The IDs of the conflicting
    // oneoffs are attached to the exception.
    if (bugsHaveConflicts(componentHome, bugsPatched, conflictIDs)) {
      Object args[] = { oneoffInvEntry.getID().getID() };
      OiiiOneoffException oooe;
      oooe = new OiiiOneoffException("S_ONEOFF_BUGS_CONFLICTING", args);
      oooe.setOneoffConflicts(conflictIDs);

      throw oooe;
    }

    // add this oneoff to the list of the home; note : home index 0 indicates noh comps
    compOHListInfo.getOneoffsVect().addElement(oneoffInvEntry);

    OiixFileOps.mkdirs(new File(oneoffInvEntry.getXMLInvLocation()));

    // Now update entries for each base comp with a reference to this oneoff
    int maxComps = baseComps.size();
    for (int i = 0; i < maxComps; i++) {
      baseEntry = (OiiiInstallCompInvEntry)getCompatCompEntry(
          ((OiiiCompIdOhPair)baseComps.elementAt(i)).getCompID(), componentHomeIndex);
      baseEntry.addOneoff(oneoffInvEntry);
    }
    // Mark the home as dirty so that its inventory gets written out
    if (componentHomeIndex != 0)
      getHomeInfo(componentHomeIndex).setDirty(true);
  }

  /**
   * gets oneoff with given id from the inventory
   */
  public OiiiInstallOneoffInvEntry getOneoffInvEntry(String oneoffIDStr)
      throws OiiiOneoffException {
    OiiiInstallOneoffInvEntry oneoffInvEntry = null;
    OiiiOracleHomeInfo componentHomeInfo;
    Vector homes = getHomes();
    int maxHomes = homes.size();

    // Active homes are searched in list order, then home 0. The first match wins.
    for (int i = 0; i < maxHomes; i++) {
      componentHomeInfo = (OiiiOracleHomeInfo)homes.elementAt(i);
      oneoffInvEntry = getOneoffInvEntry(oneoffIDStr, componentHomeInfo.getIndex());
      if (oneoffInvEntry != null)
        break;
    }
    if (oneoffInvEntry == null)
      oneoffInvEntry = getOneoffInvEntry(oneoffIDStr, 0);

    return oneoffInvEntry;
  }

  /**
   * removes a OiiiInstallOneoffInvEntry object to the inventory. Marks the given object as 'not
   * referenced' by the file map for all files the oneoff patches. Removes the object from the
   * oneoffVect of the given home. Removes the references for the object from the components in the
   * baseCompsVect.
   */
  public void removeOneoffInvEntry(OiiiInstallOneoffInvEntry oneoffToRemove)
      throws OiiiOneoffException {
    int homeIndex = oneoffToRemove.getHomeIndex();
    if (homeIndex != 0) {
      if (getHomeInfo(homeIndex) == null) {
        Object[] args = new String[] { oneoffToRemove.getID().getID() };
        throw new OiiiOneoffException("S_ONEOFF_ENTRY_WITH_INVALID_HOME", args);
      }
    }

    OiiiInvHomeInfo compOHListInfo = getCompOHListInfo(homeIndex);
    Vector oneoffsVect = compOHListInfo.getOneoffsVect();

    if (oneoffsVect == null || oneoffsVect.size() == 0) {
      // oneoffs vect of the home is empty
      Object[] args = new String[] { oneoffToRemove.getID().getID() };
      throw new OiiiOneoffException("S_ONEOFF_ENTRY_NOT_PRESENT_IN_HOME", args);
    }

    if (!oneoffsVect.contains(oneoffToRemove)) {
      Object[] args = new String[] { oneoffToRemove.getID().getID() };
      throw new OiiiOneoffException("S_ONEOFF_ENTRY_NOT_PRESENT_IN_HOME", args);
    }

    // remove this oneoff as referencer of the files it patched
    Vector loadedFilesFromInv = oneoffToRemove.getFilesPatched();

    int maxLoadedFilesFromInv = loadedFilesFromInv.size();
    for (int i = 0; i < maxLoadedFilesFromInv; i++) {
      OiiiFileMapFileEntry lFile = (OiiiFileMapFileEntry)loadedFilesFromInv.elementAt(i);
      lFile.removeReferencer(oneoffToRemove.getID());
    }

    // remove the oneoff from the list
    oneoffsVect.remove(oneoffToRemove);

    // update all the base components with this oneoff being removed

    Vector baseComps = oneoffToRemove.getBaseComps();
    OiiiInstallCompInvEntry baseEntry = null;
    int maxComps = baseComps.size();
    for (int i = 0; i < maxComps; i++) {
      baseEntry = (OiiiInstallCompInvEntry)getCompatCompEntry(((OiiiCompIdOhPair)baseComps
          .elementAt(i)).getCompID(), homeIndex);
      if (baseEntry == null)
        continue;
      if (baseEntry.getOneoffsVect() != null)
        baseEntry.getOneoffsVect().remove(oneoffToRemove);
    }

    // now remove the actual oneoff xml file and its directory
    String oneoffInvLoc = oneoffToRemove.getXMLInvLocation();
    // The oneoff's XML file and directory are deleted right away, not at save time.
    OiixFileOps.recdelete(new File(oneoffInvLoc));

    if (homeIndex != 0)
      getHomeInfo(homeIndex).setDirty(true);

  }

  /**
   * returns all the oneoff inventory entries with in a given oracle home,vector is returned.
   */
  public Vector getAllOneoffInvEntries(String homeName) {
    Vector oneoffVect = null;
    int homeIndex;
    try {
      homeIndex = getOneoffHomeIndex(homeName);
      oneoffVect = getAllOneoffInvEntries(homeIndex);
    } catch (Exception e) {
      return null;
    }
    return oneoffVect;
  }

  /**
   * returns all the oneoff inventory entries with in a given oracle home, vector is returned.
   */
  public Vector getAllOneoffInvEntries(OiiiOracleHomeInfo ohInfo) {
    if (ohInfo == null)
      return null;
    return getAllOneoffInvEntries(ohInfo.getIndex());
  }

  /**
   * returns all the oneoff inventory entries with in a given oracle home, vector is returned.
   */
  public Vector getAllOneoffInvEntries(int index) {
    OiiiInvHomeInfo compOHListInfo = null;
    Vector oneoffVect = null;

    try {
      compOHListInfo = getCompOHListInfo(index);
      if (compOHListInfo == null)
        return null;
    } catch (Exception e) {
      compOHListInfo = null;
      String msg = e.getMessage();
      if (compOHListInfo == null)
        return null;
    }

    oneoffVect = compOHListInfo.getOneoffsVect();
    return oneoffVect;
  }

  /**
   * checks whether any of the given files is patched by a oneoff in the given oracle home; the ids
   * of the conflicting oneoffs are added to outConflictingIDs.
   */
  public boolean filesHaveConflicts(String homeName, Vector filesQueried, Vector outConflictingIDs) {
    boolean filesAreConflicting = false;
    int index = -1;
    try {
      index = getOneoffHomeIndex(homeName);
    } catch (Exception e) {
      return filesAreConflicting;
    }

    String homeLocation = null;
    if (index == 0)
      homeLocation = getInstallAreaControl().getInventoryLocForHome(0);
    else
      homeLocation = getHomeLocation(index);

    int maxFilesQueried = filesQueried.size();

    for (int i = 0; i < maxFilesQueried; i++) {
      OiiiFileMapFileEntry currentFile = (OiiiFileMapFileEntry)filesQueried.elementAt(i);
      String parentPath = currentFile.getOwnerFileName();
      String fileName = currentFile.getFileName();
      OiiiFileMapEntry parentEntry = null, loadedFileEntry = null;
      if (parentPath != null) {
        parentEntry = getInstallAreaControl().getFileMapFileEntry(homeLocation, parentPath);
      }

      if (parentEntry != null) {
        loadedFileEntry = parentEntry.getFileEntry(fileName);
        if ((loadedFileEntry == null) && OiiiFileMapEntry.pathStartsFromRoot(fileName)) {
          loadedFileEntry = getInstallAreaControl().getFileMapFileEntry(homeLocation, fileName);
        }
      } else {
        loadedFileEntry = getInstallAreaControl().getFileMapFileEntry(homeLocation, fileName);
      }

      if (loadedFileEntry != null) {
        Vector referencers = loadedFileEntry.getReferencerOneoffs();
        if (referencers != null && referencers.size() > 0) {
          filesAreConflicting = true;
          int maxReferencers = referencers.size();
          OiiiOneoffInstallID iid;
          for (int k = 0; k < maxReferencers; k++) {
            iid = (OiiiOneoffInstallID)referencers.elementAt(k);
            if (!outConflictingIDs.contains(iid)) {
              outConflictingIDs.addElement(iid);
            }
          }
        }
      }
    }
    return filesAreConflicting;
  }

  public boolean anyBugsPatched(String homeName, Vector bugsQueried, Vector outConflictingIDs) {
    Vector oneoffVect = getAllOneoffInvEntries(homeName);
    if (oneoffVect == null || oneoffVect.size() == 0)
      return false;

    boolean areIntersecting = false;
    int maxOneoffs = oneoffVect.size();
    OiiiInstallOneoffInvEntry oneoff;

    for (int i = 0; i < maxOneoffs; i++) {
      oneoff = (OiiiInstallOneoffInvEntry)oneoffVect.elementAt(i);
      if (oneoff.anyBugsPatched(bugsQueried)) {
        areIntersecting = true;
        if (!outConflictingIDs.contains(oneoff.getID())) {
          outConflictingIDs.addElement(oneoff.getID());
        }
      }
    }
    return areIntersecting;
  }

  public boolean isBugsSuperset(String homeName, Vector bugsQueried, Vector outConflictingIDs) {
    Vector oneoffVect = getAllOneoffInvEntries(homeName);
    if (oneoffVect == null || oneoffVect.size() == 0)
      return true;

    boolean isSuperset = true;
    int maxOneoffs = oneoffVect.size();
    OiiiInstallOneoffInvEntry oneoff;

    for (int i = 0; i < maxOneoffs; i++) {
      oneoff = (OiiiInstallOneoffInvEntry)oneoffVect.elementAt(i);
      if (!oneoff.isBugsSuperset(bugsQueried)) {
        isSuperset = false;
        if (!outConflictingIDs.contains(oneoff.getID())) {
          outConflictingIDs.addElement(oneoff.getID());
        }
      }
    }
    return isSuperset;
  }

  public boolean bugsHaveConflicts(String homeName, Vector bugsQueried, Vector conflictingOneoffIds) {
    Vector oneoffVect = getAllOneoffInvEntries(homeName);
    if (oneoffVect == null || oneoffVect.size() == 0)
      return false;

    boolean bugsAreConflicting = false;
    int maxOneoffs = oneoffVect.size();
    OiiiInstallOneoffInvEntry oneoff;

    for (int i = 0; i < maxOneoffs; i++) {
      oneoff = (OiiiInstallOneoffInvEntry)oneoffVect.elementAt(i);
      if (oneoff.bugsHaveConflicts(bugsQueried)) {
        bugsAreConflicting = true;
        if (!conflictingOneoffIds.contains(oneoff.getID())) {
          conflictingOneoffIds.addElement(oneoff.getID());
        }
      }
    }
    return bugsAreConflicting;
  }

  /**
   * returns the oneoff with given id from given oracle home
   */
  public OiiiInstallOneoffInvEntry getOneoffInvEntry(String oneoffIDStr, String homeName)
      throws OiiiOneoffException {
    int homeIndex = getOneoffHomeIndex(homeName);
    return getOneoffInvEntry(oneoffIDStr, homeIndex);
  }

  /**
   * returns the oneoff from the given home with given id
   */
  public OiiiInstallOneoffInvEntry getOneoffInvEntry(String oneoffIDStr, int index)
      throws OiiiOneoffException {
    OiiiInvHomeInfo compOHListInfo = null;
    OiiiInstallOneoffInvEntry oneoffInvEntry = null;

    try {
      compOHListInfo = getCompOHListInfo(index);
      if (compOHListInfo == null)
        throw new OiiiOneoffException(OiixResourceBundle.getString("S_ONEOFF_COMPS_NOT_LOADED"));
    } catch (Exception e) {
      compOHListInfo = null;
      String msg = e.getMessage();
      if (compOHListInfo == null)
        throw new OiiiOneoffException(OiixResourceBundle.getString("S_ONEOFF_COMPS_NOT_LOADED"));
    }

    Vector oneoffVect = compOHListInfo.getOneoffsVect();

    if (oneoffVect == null)
      return oneoffInvEntry;

    OiiiInstallOneoffInvEntry currentOneoff = null;
    int maxOneoffs = oneoffVect.size();
    for (int i = 0; i < maxOneoffs; i++) {
      currentOneoff = (OiiiInstallOneoffInvEntry)oneoffVect.elementAt(i);
      if (oneoffIDStr.equals(currentOneoff.getID().getID())) {
        oneoffInvEntry = currentOneoff;
        break;
      }
    }
    return oneoffInvEntry;
  }

  /**
   * writes all the oneoff inventory entries with in a given oracle home to the XML inventory file
   * specified using the given PrintWriter object.
   */
  void writeOneoffs(int componentsHomeIndex, PrintWriter oneoffsWriter, boolean writeHeader)
      throws java.io.IOException {
    if (writeHeader) {
      oneoffsWriter.println(OixsXMLOps.createXMLDirective(true));
      oneoffsWriter.println(OixsXMLOps.getStandardHeader());
    }
    OiiiInvHomeInfo compOHListInfo = getCompOHListInfo(componentsHomeIndex);

    Vector oneoffVect = compOHListInfo.getOneoffsVect();

    // first write the rest of any unknown elements
    XMLElement unknownElementsRoot = (XMLElement)getCompOHUnknownElementsTable(componentsHomeIndex)
        .get("ONEOFF_LIST");
    if (unknownElementsRoot == null)
      unknownElementsRoot = new XMLElement("ONEOFF_LIST");

    oneoffsWriter.println(OixsXMLOps.getStartTag(unknownElementsRoot));

    NodeList nodeL = ((XMLNSNode)unknownElementsRoot).getChildNodes();
    if (nodeL != null) {
      int maxChildNodes = nodeL.getLength();
      for (int i = 0; i < maxChildNodes; i++) {
        ((XMLElement)nodeL.item(i)).print(oneoffsWriter);
      }
    }

    // write the oneoff entries
    int maxOneoffs = oneoffVect.size();
    OiiiOneoffInvEntry oneoff;

    for (int i = 0; i < maxOneoffs; i++) {
      oneoff = (OiiiOneoffInvEntry)oneoffVect.elementAt(i);
      ((OixsXMLizable)oneoffVect.elementAt(i)).writeXML(oneoffsWriter);
    }

    oneoffsWriter.println("</ONEOFF_LIST>");
  }

  private int getOneoffHomeIndex(String homeName) throws OiiiOneoffException {
    int homeIndex = -1;

    // "Independent Products" maps to home 0, ignoring case. Other names are matched only among
    // active homes.
    if (homeName.equalsIgnoreCase(INDEPENDENT_PRODUCTS))
      homeIndex = 0;
    else {
      OiiiOracleHomeInfo homeInfo = getHomeWithName(homeName);
      if (homeInfo != null)
        homeIndex = homeInfo.getIndex();
    }

    if (homeIndex == -1) {
      Object[] args = new String[] { homeName };
      throw new OiiiOneoffException("S_ONEOFF_INVALID_HOME", args);
    }
    return homeIndex;
  }

  /**
   * waits until just past the next 2 second boundary of the clock
   */
  private void synchClock() {
    // Waits until 100 ms past the next even 2-second mark of the wall clock. Example: if the time
    // modulo 2000 is 1500, it sleeps 2000 - 1500 + 100 = 600 ms and wakes 100 ms into the next
    // 2-second window. The extra 100 ms makes sure the boundary has really been crossed, not just
    // reached. An interrupt ends the sleep early and is ignored, so the wait is best effort.
    long waitTime = 2000;
    long remainder = System.currentTimeMillis() % waitTime;
    long sleeptime = waitTime - remainder + 100; // always go past the
    // clock boundary...
    try {
      Thread.currentThread().sleep(sleeptime);
    } catch (InterruptedException e) {
    }
  }

  /**
   * generate the name for a removed home when the suggested name conflicts with that of another
   * home.
   * 
   * The name chosen will maintain the uniqueness of homes with the removed home list
   */
  private String generateRemovedHomeName(String suggestedName) {

    int MAX_HOME_NAME_LEN = 128;

    Vector existingHomes = getAllOUIHomes();
    // Uniqueness is checked against active and removed homes, not the third list.
    int index = 0;
    boolean bNameDone = false;
    // Names are tried as REMOVED_<name>_0, REMOVED_<name>_1 and so on until one is unused among
    // active and removed homes. If prefix plus suffix would exceed 128 characters, the prefix is
    // cut so the suffix always fits. For example, a 127-character prefix with suffix "_0" is cut
    // to 126 characters.
    String newName = "REMOVED_" + suggestedName;

    while (!bNameDone) {
      String suffix = "_" + index;
      int suffixLen = suffix.length();

      String prefix = newName;
      if ((prefix.length() + suffixLen) > MAX_HOME_NAME_LEN) {
        prefix = prefix.substring(0, MAX_HOME_NAME_LEN - suffixLen);
      }
      String proposedName = prefix + suffix;

      OiiiOracleHomeInfo conflictingHome = getHomeWithName(proposedName, existingHomes);
      if (conflictingHome == null) {
        newName = proposedName;
        bNameDone = true;
      } else {
        index++;
      }
    }
    return newName;
  }

  /**
   * <p>
   * This method is used for checking whether the home is clonable or not. To determine that, it
   * gets the associated compInvEntries for this home and asks each component that whether it is
   * clonable or not. It returns a boolean indicating whether the home is clonable or not.
   * </p>
   * 
   * @param homeLoc
   *          <code>String</code>
   * @return boolean
   */
  public boolean checkHomeClonable(String homeLoc) {
    OiiiOracleHomeInfo ohInfo = this.getHomeWithLocation(homeLoc);
    int ohIndex = ohInfo.getIndex();
    OiiiInvHomeInfo ohHomeInfo = this.getCompOHListInfo(ohIndex);
    return ohHomeInfo.checkHomeClonable();
  }

  /**
   * <p>
   * This method calls the updateCloneVars method to reinitialize the set of clone vars of the home
   * and then calls the write clone Info method to write that information into file.
   * </p>
   * 
   * @param ohIndex
   *          <code>int</code>
   * @throws IOException -
   *           If there has been an IOException while creating/writing the information to the clone
   *           info file.
   */
  private void saveCloneInfo(int ohIndex) throws IOException {
    updateCloneVars(ohIndex);
    writeCloneInfo(ohIndex);
  }

  /**
   * <p>
   * This method iterates through all compInvEntries present in the given home and copies out the
   * cloneVars from the entries into a required data structure and then updates the same in cloneVar
   * holder object.
   * </p>
   * 
   * @param ohIndex
   *          <code>int</code>
   */
  private void updateCloneVars(int ohIndex) {
    List compVars = this.getCompCloneVars(ohIndex);
    for (Iterator iter = getAllCompsVect(ohIndex).iterator(); iter.hasNext();) {
      OiiiInstallCompInvEntry element = (OiiiInstallCompInvEntry)iter.next();
      OiiiCompCloneVars compVar = element.getCompCloneVars();
      if (compVar != null) {
        // Removing and then adding replaces any equal entry with the component's current vars, so
        // there is never more than one entry per component.
        compVars.remove(compVar);
        compVars.add(compVar);
      }
    }
  }

  /**
   * <p>
   * This method writes the clone information of the given home (session vars, comp vars and
   * external dependencies) into the clone info file of the home.
   * </p>
   * 
   * @param ohIndex
   *          <code>int</code>
   * @throws IOException -
   *           if there is any IOException while writing to file
   */
  private void writeCloneInfo(int ohIndex) throws IOException {
    OiiiInstallAreaControl invAreaControl = getInstallAreaControl();
    String fullPathName = invAreaControl.getCloneFileLoc(ohIndex);

    OiixFileOps.createDirForDest(OiixPathOps.getNativeForm(OiixPathOps.getParentDir(fullPathName)));
    OutputStreamWriter fileWriter = null;
    BufferedWriter bufferedWriter = null;
    PrintWriter writer = null;

    try {
      fileWriter = new FileWriter(fullPathName);
      bufferedWriter = new BufferedWriter(fileWriter);
      writer = new PrintWriter(bufferedWriter);

      // write standard XML and DOCTYPE headers
      writer.println(OixsXMLOps.createXMLDirective(true));
      writer.println(OixsXMLOps.getStandardHeader());

      XMLElement rootElement = new XMLElement("CLONE_INFO");

      writer.println(OixsXMLOps.getStartTag(rootElement));
      List compVars = getCompCloneVars(ohIndex);

      // write the sessionVarsInfo
      // since the options are saved at the currentCloneInfo object of
      // OiiiInstallInventory, first check for this and write accordingly.
      if ((m_oCurSessionCloneVars != null) && (!m_oCurSessionCloneVars.isEmpty())) {
        m_oCurSessionCloneVars.writeXML(writer);
      } else {

        XMLElement globalVarsInfo = new XMLElement("SESSION_VARS_INFO");
        ((XMLNode)globalVarsInfo).print(writer);

      }

      // write the compVarsInfo

      XMLElement compVarsInfo = new XMLElement("COMP_VAR_INFO");
      writer.println(OixsXMLOps.getStartTag(compVarsInfo));
      for (Iterator iter = compVars.iterator(); iter.hasNext();) {
        OixsXMLizable compCloneVars = (OixsXMLizable)iter.next();
        compCloneVars.writeXML(writer);
      }
      writer.println(OixsXMLOps.getEndTag(compVarsInfo));

      // write the external dependencies
      XMLElement extDepInfo = new XMLElement("EXT_DEP_INFO");
      for (Iterator iter = getExternalDependees(ohIndex).iterator(); iter.hasNext();) {
        OiiiCompIdOhPair compIdOHPair = (OiiiCompIdOhPair)iter.next();
        XMLElement depElement = new XMLElement("DEP");
        depElement.setAttribute("NAME", compIdOHPair.getCompID().getName());
        depElement.setAttribute("VER", compIdOHPair.getCompID().getVersion().getVerString());
        depElement.setAttribute("HOME_IDX", new Integer(compIdOHPair.getOHIndex())
            .toString());
        ((XMLNSNode)extDepInfo).appendChild(depElement);
      }
      ((XMLNode)extDepInfo).print(writer);

      writer.println(OixsXMLOps.getEndTag(rootElement));

    } finally {
      // close the stream
      if (writer != null)
        writer.close();
      if (bufferedWriter != null)
        bufferedWriter.close();
      if (fileWriter != null)
        fileWriter.close();
    }
  }

  /**
   * @return Returns the curCloneVars.
   */
  public OiiiSessionCloneVars getCurSessionCloneVars() {
    if (m_oCurSessionCloneVars == null) {
      m_oCurSessionCloneVars = new OiiiSessionCloneVars();
    }
    return m_oCurSessionCloneVars;
  }

  /**
   * <p>
   * This method is used to get the hostname of the machine on which the clone took place. The
   * argument <code>ohIndex</code> is needed, because this information is obtained from the
   * OiiiCloneVars object using the ohIndex from OiiiInstallInventory.
   * </p>
   * 
   * @param ohIndex
   *          <code>int</code>
   * @return String - the fullHostname, if not null, else returns null.
   */
  public String getFullHostName(int ohIndex) {
    OiiiCloneVars globalVars = getSessionCloneVars(ohIndex);
    if (globalVars == null) {
      return null;
    } else {
      return (String)globalVars.getVariableValue("OUI_HOSTNAME");
    }
  }

  /**
   * <p>
   * This method checks whether every node of the given node list is present in the vector of
   * nodes.
   * </p>
   * 
   * @param vnodeList
   *          <code>Vector</code>
   * @param nodeList
   *          <code>String[]</code>
   * @return boolean
   */
  private boolean doNodeListsMatch(Vector vnodeList, String nodeList[]) {
    boolean isEqual = false;
    if (vnodeList == null || vnodeList.size() <= 0) {
      // this method is not meant for checking the
      // validity of the node list
      // so return false
      return isEqual;
    }
    // True only if every given node appears in the stored list, ignoring case. Extra stored nodes
    // are allowed. An empty given list returns false.
    for (int i = 0; i < nodeList.length; i++) {
      isEqual = false;
      for (int j = 0; j < vnodeList.size(); j++) {
        if (nodeList[i].equalsIgnoreCase((String)vnodeList.elementAt(j))) {
          isEqual = true;
        }
      }
      if (!isEqual) {
        // since we didnt find a match,no need to check
        // the rest of the nodes in the given list.
        break;
      }
    }
    return isEqual;
  }

  /***********************************************************************************************
   * testing
   **********************************************************************************************/
  /**
   * test
   */
  public static void main(String[] args) {
    java.io.FileInputStream nis = null;
    java.io.ObjectInputStream ois = null;
    try {
      if (args.length == 1) {
        String filename = args[0];
        nis = new java.io.FileInputStream(filename);
        ois = new java.io.ObjectInputStream(nis);
        // Reads a serialized inventory (or its version independent form) and prints it.
        Object obj = ois.readObject();
        OiiiAreaInventory inv = (OiiiInstallInventory)((obj instanceof OiivVerIndObjectRep)
            ? ((OiivVerIndObjectRep)obj).getVerDepVersion() : obj);
        System.out.println(inv.toString());
        ois.close();
        nis.close();
      } else {
        System.err.println("Usage : OiiiInstallInventory <inv file>");
      }
    } catch (Exception e) {
      System.err.println("Exception " + e + " occurred");
      e.printStackTrace();
    }
  }
}
