/*
 * Runs an install session: it builds the numbered wizard chain that takes the user from the
 * welcome page to the exit page, prepares the inventory area and the Oracle home (and APPL_TOP)
 * directories, and after the actions run writes the results into the install inventory. Each
 * wizard element is built with the index of the element that follows it, and that index must equal
 * its position in the list that getIterElements returns, so the *_IND constants and the order of
 * addElement calls must stay in step. The constructor resolves the inventory through
 * setAreaControls. setupAccessObjects takes the inventory locks and registers the homes before the
 * parent class sets up source access. saveInventoryWithUpdate adds the successful components,
 * patches and patch sets to the inventory, saves it and releases the writer lock. The inner
 * OiicSelCompsInstall element runs three nested linear iterators in turn: the pre-change pages,
 * the actions phase, and the post-install phase.
 */
package oracle.sysman.oii.oiic;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbLinearIterator;
import oracle.sysman.oii.oiif.oiifb.OiifbSyncObject;
import oracle.sysman.oii.oiif.oiifb.OiifbUIManager;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainCondElem;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifw.OiifwActionsPhaseWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwClusterChecksWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwClusterPageSelectorWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwClusterSessionVarWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwInstExitWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwInstLocWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwInvLocWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwLicenseWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwNodeSelWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwPubInvCompsSelWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwRegistrationWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwSelectedNodesWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwSummaryWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwTopLevelSelWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwUnixGroupWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwValidateClusterArgsWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwValidateDiskSpaceWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwValidateHomeVarsWCCE;
import oracle.sysman.oii.oiif.oiifw.OiifwWelcomeWCDE;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCdLabel;
import oracle.sysman.oii.oiii.OiiiCompIDPool;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiDiskNotFoundException;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallPatchInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallPatchSetInvEntry;
import oracle.sysman.oii.oiii.OiiiInventoryEnvUpdater;
import oracle.sysman.oii.oiii.OiiiLibInvEntry;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiPatchSetInstallID;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiTargetAreaControl;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiio.oiioz.OiiozResponseFileWriter;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiip.oiipg.OiipgPathException;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiis.OiisActionLibLoader;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisCompConstants;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisCompLoadingException;
import oracle.sysman.oii.oiis.OiisDialogLibLoader;
import oracle.sysman.oii.oiis.OiisDiskLocator;
import oracle.sysman.oii.oiis.OiisGenericConstant;
import oracle.sysman.oii.oiis.OiisLibraryLoader;
import oracle.sysman.oii.oiis.OiisQueryLibLoader;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixSpawner;
import oracle.sysman.oii.oiix.OiixTeePrintStream;
import oracle.sysman.oii.oiix.OiixUtilityOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Acts as the inventory environment updater for the install area control: setAreaControls
 * registers it through setInvEnvUpdater(this), and dispose clears that registration again.
 */
public class OiicInstallSession extends OiicPullSession implements OiiiInventoryEnvUpdater {

  private static final boolean s_debug = false;
  private static final int s_debugCategory = 4;

  //--------------------------------------------------------------------------------------------------------------
  private boolean     m_bInvChanged;
  private OiiiCompInstallID m_chosenID;
  private long m_lLibsSpaceRequired = 0L; // total space required for libraries
  private long m_lLargestFileGroupJarSize = 0L;

  /**
   * Links waitOnLoadInv to signalLoadInv; setAreaControls signals it once an install inventory is
   * found, and onBackIntoLocations signals it as well.
   */
  private OiifbSyncObject m_invSetupSync = new OiifbSyncObject();
  /**
   * Created only in getIterElements; disposeUnusedUIObjects dereferences it without a null check,
   * so getIterElements must have run first.
   */
  private OiicSelCompsInstall m_selCompsInstall;
  /**
   * Starts as an empty label; setupAccessObjects fills it from the source root's label file and
   * ensureValidDisk replaces it when a different disk is located.
   */
  private OiiiCdLabel m_curDisk = new OiiiCdLabel();

  // WOWIZ elements VALUES  
  // REMINDER:  update indices if order changes
  public static final int WELCOME_IND = 0;
  public static final int LICENSE_IND = 1;
  public static final int REGISTRATION_IND = 2;
  public static final int INV_LOC_IND = 3;
  /**
   * Position of the conditional element that jumps to either UNIX_GRP_IND or INV_SETUP_IND.
   */
  public static final int NEED_UNX_GRP_IND = 4; // UnixGroup Conditional Checker
  public static final int UNIX_GRP_IND = 5;
  public static final int INV_SETUP_IND = 6;
  public static final int INST_LOC_IND = 7;
  public static final int VALIDATE_HOME_IND = 8;
  public static final int ACCESS_SETUP_IND = 9;
  public static final int CLS_VALID_ARGS_IND = 10;
  public static final int CLS_PAGE_SEL_IND = 11;
  public static final int NODE_SELECTION_IND = 12;
  public static final int SELECTED_NODES_IND = 13;
  public static final int CLUSTER_CHECK_IND = 14;
  public static final int PICK_SELMTHD_IND = 15;
  public static final int STG_PICK_COMP_IND = 16;
  public static final int PUBINV_PICK_COMP_IND = 17;
  public static final int DEP_ENGINE_IND = 18;
  public static final int INSTALL_COMP_IND = 19;
  public static final int MORE_COMP_IND = 20;
  public static final int EXIT_SESSION_IND = 21;

  /**
   * Lies outside the 0..21 range of the list built by getIterElements, so it is not a position in
   * that list.
   */
  public static final int INST_SUMMARY_IND = 101;

  //--------------------------------------------------------------------------------------------------------------
  private static String s_LastDiskLocation = null;
  OiiozResponseFileWriter m_ResponseFile = null;

  /**
   * Creates the writer lazily on first use, so record works even if setResponseFile was never
   * called.
   */
  public OiiozResponseFileWriter getResponseFile() {
    if (m_ResponseFile == null)
      m_ResponseFile = new OiiozResponseFileWriter();
    return m_ResponseFile;
  }

  public void setResponseFile(OiiozResponseFileWriter respFileWriter) {
    m_ResponseFile = respFileWriter;
  }

  /**
   * Asks the response file writer to generate its output from the current state of this session.
   */
  public void record() {
    getResponseFile().generate(this);
  }

  /**
   * Puts System.out and System.err back to their original streams; an IOException from either
   * restore is swallowed, and if the first restore fails the second is skipped.
   */
  public void resetStreams() {
    try {
      OiixTeePrintStream.restoreSystemOut();
      OiixTeePrintStream.restoreSystemErr();
    }
    catch (IOException ioe) {}
  }

  public void setLargestFileGroupJarSize(long val) {
    m_lLargestFileGroupJarSize = val;
  }

  public long getLargestFileGroupJarSize() {
    return m_lLargestFileGroupJarSize;
  }

  public void setLibsSpaceRequired(long val) {
    m_lLibsSpaceRequired = val;
  }

  public long getLibsSpaceRequired() {
    return m_lLibsSpaceRequired;
  }

  /**
   * The dependency engine and session context are created before setAreaControls(null), which
   * reads the inventory location from the installer property file and may end the wizard with
   * OiifbEndIterateException.
   */
  public OiicInstallSession(OiicInstaller installer, boolean fLite) throws OiifbEndIterateException {
    super(installer, fLite);

    m_depEngine = new OiiodDepEngine(this);
    m_sessionContext = new OiicSessionContext(this);
    
    setAreaControls(null);
  }

  /**
   * Same as the two-argument form with fLite set to false.
   */
  public OiicInstallSession(OiicInstaller installer) throws OiifbEndIterateException {
    this(installer, false);
  }
  
  /**
   * Tears down in this order: parent state, the namespace table, the component-install element and
   * its iterators, the UI manager and area-control registrations, component help, the shared last
   * disk location, and finally any held locks.
   */
  public void dispose() {
    super.dispose();

    namespaceTable.clear();

    if (m_selCompsInstall != null) {
      m_selCompsInstall.dispose();
      m_selCompsInstall = null;
    }
    namespaceTable = null;

    OiifbUIManager.setSession(null);
    OiiiInstallAreaControl.getInstallAreaControl().setInvEnvUpdater(null);
    OiixHelp.clearCompHelp();
    setLastDiskLocation(null);

    // release any locks we may have
    releaseLocks();   
    
  }
  
  /**
   * Frees the pre-change pages held by the component-install element and clears the iterator
   * elements at DEP_ENGINE_IND.
   */
  public void disposeUnusedUIObjects() {
    m_selCompsInstall.disposePreStateObjects();
    m_iter.clearIterElements(DEP_ENGINE_IND);
  }

  /**
   * Builds the wizard chain in index order, giving each element the index to move to next. For
   * example, the license element sits at position 1 (LICENSE_IND) and is given REGISTRATION_IND
   * (2). Branches converge: the node-selection (12) and selected-nodes (13) pages both continue to
   * CLUSTER_CHECK_IND (14), and the staged top-level selection (16) and public-inventory selection
   * (17) both continue to DEP_ENGINE_IND (18).
   */
  public Vector getIterElements() {

    Vector iterElems = new Vector();

    iterElems.addElement(new OiifwWelcomeWCDE(m_sessionContext, LICENSE_IND));
    iterElems.addElement(new OiifwLicenseWCCE(REGISTRATION_IND));
    iterElems.addElement(new OiifwRegistrationWCDE(m_sessionContext, INV_LOC_IND));
    // The inventory-location step continues to the conditional UNIX group check instead of going
    // straight to the group page.
    iterElems.addElement(new OiifwInvLocWCCE(this.m_sessionContext,NEED_UNX_GRP_IND));

    // conditional unix administrator check
    iterElems.addElement(new OiicNeedUnixGroupWCCE(this));
    iterElems.addElement(new OiifwUnixGroupWCDE(m_sessionContext,INV_SETUP_IND));
    iterElems.addElement(new OiicInvSetupWCCE(m_sessionContext,INST_LOC_IND));
    iterElems.addElement(new OiifwInstLocWCDE(m_sessionContext, VALIDATE_HOME_IND));
    iterElems.addElement(new OiifwValidateHomeVarsWCCE(m_sessionContext,ACCESS_SETUP_IND));
    iterElems.addElement(new OiicInstAccessSetupWCCE(m_sessionContext,CLS_VALID_ARGS_IND));
    iterElems.addElement(new OiifwValidateClusterArgsWCCE(m_sessionContext,CLS_PAGE_SEL_IND));
    // Receives three targets: node selection, selected nodes, or a jump straight to
    // PICK_SELMTHD_IND, which bypasses the cluster pages.
    iterElems.addElement(new OiifwClusterPageSelectorWCCE(m_sessionContext,NODE_SELECTION_IND,
                                                          SELECTED_NODES_IND,PICK_SELMTHD_IND));
    iterElems.addElement(new OiifwNodeSelWCDE(m_sessionContext,CLUSTER_CHECK_IND));
    iterElems.addElement(new OiifwSelectedNodesWCDE(m_sessionContext,CLUSTER_CHECK_IND));
    iterElems.addElement(new OiifwClusterChecksWCCE(m_sessionContext,PICK_SELMTHD_IND));
    // Chooses between the staged top-level selection page (16) and the public-inventory selection
    // page (17).
    iterElems.addElement(new OiicPickSelMethodWCCE(this, STG_PICK_COMP_IND,PUBINV_PICK_COMP_IND));

    iterElems.addElement(new OiifwTopLevelSelWCDE(m_sessionContext, DEP_ENGINE_IND));
    iterElems.addElement(new OiifwPubInvCompsSelWCDE(m_sessionContext, DEP_ENGINE_IND));

    iterElems.addElement(new OiicDepWizEngine(m_sessionContext, INSTALL_COMP_IND));

    // Kept in a field so that dispose and disposeUnusedUIObjects can reach its iterators later.
    m_selCompsInstall = new OiicSelCompsInstall(this, MORE_COMP_IND);
    iterElems.addElement(m_selCompsInstall);

    // Placed last, at EXIT_SESSION_IND (21), and given no next index.
    iterElems.addElement(new OiifwInstExitWCDE(m_sessionContext));

    return iterElems;
  }

  /**
   * Resets the namespace table to hold one empty table keyed by the session context, loads the
   * session variables, records the inventory location and sets the mode to "Install" before
   * pre-filling the UNIX group.
   */
  public void initSession() throws OiifbEndIterateException {
                                                       // initialize component collection
    namespaceTable = new Hashtable();
    namespaceTable.put(m_sessionContext, new Hashtable());
    m_sessionContext.setVariables();
    setInventoryLocation(this.getInvLoc());

    setSessionMode("Install");

    // search for unix group name using bootstrap property loader
    OiipgPropertyLoader propLoader = new OiipgPropertyLoader();
    String unixgrp = propLoader.getUnixGroup();
    // A missing or blank group name, such as "  ", which trims to length 0, leaves the variable
    // untouched.
    if(unixgrp!=null && unixgrp.trim().length()>0) {
      OiisVariable var = m_sessionContext.getVariable(OiicSessionContext.UNIX_GROUP_NAME);
      try {
        // The value is stored and then marked as advice; any exception from either call is
        // swallowed, so initSession still completes.
        var.setValue(unixgrp, false);
        var.setAdvice(true);
      } catch (Exception ignore) {}
    }
  }

  /**
   * Blocks the caller until signalLoadInv is called.
   */
  public void waitOnLoadInv() {
    m_invSetupSync.sync();
  }

  public void signalLoadInv() {
    m_invSetupSync.signal();
  }

  //*********************************************************************************************************
  public void onBackIntoLocations() {
    m_depEngine.setStopBuilding(true);
    // Signalled before clearThread so that a thread blocked in waitOnLoadInv is released.
    signalLoadInv();

    if (m_sessionContext != null) {
      m_sessionContext.getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_ID).setAdvice(false);
      m_sessionContext.getVariable(OiicSessionContext.INSTALL_TYPE_ID).setAdvice(false);
      m_sessionContext.getVariable(OiicSessionContext.SELECTED_LANGUAGES).setAdvice(false);
    }
    m_depEngine.clearThread();
    super.onBackIntoLocations();
    OiiiCompIDPool.getInstance().clearPool();
    OiixHelp.clearCompHelp();
    OiicSessionInterfaceManager.getInterfaceManager().setProgressListener(null);
  }

  /**
   * Recursively deletes the directory named by the system property oracle.installer.scratchPath,
   * converted to native form.
   */
  public void cleanupScratchPath() {
    String scratchPath = OiixPathOps.getNativeForm(System.getProperty("oracle.installer.scratchPath"));
    OiixFileOps.recdelete(new File(scratchPath));
  }

  /**
   * Releases the reader lock taken in setAreaControls; any exception is swallowed, and nothing
   * happens when there is no target area control.
   */
  public void releaseReaderLock() {
    try {
      OiiiTargetAreaControl targAreaControl = getTargetAreaControl();
      if (targAreaControl != null)
        targAreaControl.releaseReaderLock();
    }
    catch (Exception e) {}
  }

//************************************************************************************************************

  public void setInvChanged(boolean bInvChanged) {
    m_bInvChanged = bInvChanged;
  }

  public boolean isInvChanged() {
    return m_bInvChanged;
  }

  /**
   * Chooses the inventory location and binds the session to it. A null argument makes it read the
   * location file named in the installer property file, which must be writable. If that location
   * differs from the current target area's root, the install area control is initialised there.
   * When an inventory already exists, the method takes a reader lock, registers this session,
   * signals inventory waiters and sets up logging under the inventory's "logs" location.
   */
  public void setAreaControls(String sInvLoc) throws OiifbEndIterateException {

    setInvLoc(sInvLoc);
                                                       // If invLoc param is not given, use options/property file
    if (sInvLoc == null) {
                                                       // Get inventory from the properties file if user has not
                                                       // specified inventory from the command-line
      try {
        OiipgPropertyLoader propLoader = new OiipgPropertyLoader();
        setInvLoc(propLoader.getLocationFileLoc());
      }
      catch (IOException ioe) {
        // A failure to read the property file leaves the session without an inventory location,
        // and the later steps are then skipped.
        setInvLoc(null);
      }
      
      // verify invLoc is writable
      try {
        if (this.getInvLoc() != null) OiipgFileSystem.checkWritablePath(this.getInvLoc());        
      }
      catch (OiipgPathException e) {
        // For a path rejected at the INVALID_PATH level, whatever file exists at that path is
        // deleted before the wizard ends with a localized setup error naming the location.
        if (e.getLevel() == OiipgPathException.INVALID_PATH)
          (new File(this.getInvLoc())).delete();
        
        String s = OiixResourceBundle.getString("S_INV_START_SETUP_ERR", new Object[] { this.getInvLoc() });
        throw new OiifbEndIterateException(s);
      }               
    }

    // Reinitialises only when there is no target area control yet or its root differs from the
    // chosen location.
    if (getInvLoc() != null && 
        (getTargetAreaControl() == null || this.getInvLoc() != getTargetAreaControl().getAreaRoot())) {
      try {
        OiiiInstallAreaControl.initAreaControl(this.getInvLoc());
        OiiiInstallAreaControl targAreaControl = OiiiInstallAreaControl.getInstallAreaControl();

        // A null install inventory means none exists at this location; the location is then set
        // back to null.
        if (targAreaControl.getInstallInventory() != null) {
          targAreaControl.grabReaderLock();
          setTargetAreaControl(targAreaControl);
          targAreaControl.setInvEnvUpdater(this);
          signalLoadInv();

          String sLocation = targAreaControl.genFileSysLoc("logs");

          // Inventory exists - Initialize the text logger
          OiiolTextLogger.setLogLoc(sLocation);

          OiiolTextLogger.setSilentInstallErrLog(sLocation);

          // Writes the installer version as one line at the start of the text log, ended with the
          // platform line separator.
          String s = OiixResourceBundle.getString("S_TL_INSTVER")
              + OiicInstaller.getInstallerVersion().toString()
              + System.getProperty("line.separator");
          OiiolTextLogger.appendText(s);
          initSessionCloneVars();
        }
        else 
          setInvLoc(null);
      }
      catch (IOException ex) {
        // I/O failures and an unavailable target lock both end the wizard, wrapping the original
        // exception.
        throw new OiifbEndIterateException(ex);
      }
      catch (OiitTargetLockNotAvailableException oe) {
        throw new OiifbEndIterateException(oe);
      }

    } 
  }

  // also keeps a reference to the install inventory of the area control
  protected void setTargetAreaControl(OiiiTargetAreaControl targAreaControl) {
    super.setTargetAreaControl(targAreaControl);
    m_installInv = ((OiiiInstallAreaControl) targAreaControl).getInstallInventory();
  }

  /**
   * Order matters: the session is registered with the UI manager first. With an inventory present,
   * locks are taken, the Oracle home (and APPL_TOP) are created or registered, and actions are
   * loaded before the parent sets up source access. Then the disk label and disk variables are
   * read, the stage inventory is loaded and the top-level selections are prepared. The progress
   * listener is always told it is done before any error is rethrown.
   */
  public void setupAccessObjects() throws IOException, ClassNotFoundException,
      OiisCompLoadingException, OiitTargetLockNotAvailableException {

    OiifbUIManager.setSession(this);

    if (getTargetAreaControl() != null) {
      grabLocks();
      updateInventoryWithHomes();

      // to initialize and load all actions
      getPgActionsPhase().initialize();
    }

    
    super.setupAccessObjects();

    // read the label of the current disk
    try {
      // A source root without a label file is tolerated, and m_curDisk keeps its previous value.
      m_curDisk.readLabelFile(this.getSourceAccess().getSourceRoot());
    }
    catch (FileNotFoundException fe) {
    }

    // update disk data
    m_sessionContext.setDiskVariables();
    
    OiixPlatform.optimize();
    OiiiStageInventory stInv = null;
    IOException captureException = null;
    boolean fError = false;
    try {
      stInv = this.getSourceAccess().getStageInventory(true);
    } 
    catch (IOException e) {
      // The stage-load failure is replaced by an IOException carrying only a localized message,
      // and top-level preparation is skipped.
      String msg = OiixResourceBundle.getString("S_ERROR_FROMLOC");
      captureException = new IOException(msg);
      fError = true;
    }
     
    if (!fError) {
      try {
        prepareTopLevelSels(stInv);
      }
      catch (IOException e) {
        captureException = e;
        fError = true;
      }
    }
  
    // Runs whether or not an error was captured, so the progress display ends before the exception
    // propagates.
    getProgressListener().onDoneProgress();
  
    if (fError) 
      throw captureException;  
    else 
      this.getInstallAreaControl().setSourceStageProvider(getSourceAccess());
  }
  
  // prepare top level reqd selections
  public void prepareTopLevelSels(OiiiStageInventory stInv) throws IOException {
    setupTopLevelList(true);
    stInv.optimize();
    
    prefetchComponentJars();

    if (m_sessionContext.getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_ID).getAdvice()) {
      m_depEngine.threadBuild();
    }
  }
  
  /**
   * The Oracle home is always processed; the APPL_TOP home is processed only when OiixOraparam
   * reports an APPL_TOP stage.
   */
  private void updateInventoryWithHomes() throws IOException {
    updateOracleHome();

    if (OiixOraparam.isApplTopStage()) {
      updateApplTopInfo();
    }
  }

  /**
   * Validates the APPL_TOP path and prepares it the same way as updateOracleHome: it creates the
   * directory and writes the platform file when the path is missing, or requires an existing
   * directory whose platform file can be read. The canonical path is then written back to the
   * variable, and the home is looked up or added in the install inventory before its index is
   * recorded with setAppltopIndex.
   */
  private void updateApplTopInfo() throws IOException {
    OiisVariable varAtLoc = m_sessionContext.getVariable(OiicSessionContext.APPLTOP_VAR_NAME);
    String sAtLoc = (String) varAtLoc.getValue();
    
    OiisVariable varAtName = m_sessionContext.getVariable(OiicSessionContext.APPLTOP_NAME_VAR_NAME);
    String atName = (String) varAtName.getValue();

    new OiipgFileSystem();
    String sAnyLoc = null;

    try {
      // From here on, the path returned by checkWritablePath is used instead of the raw variable
      // value.
      sAnyLoc = OiipgFileSystem.checkWritablePath(sAtLoc);
    }
    catch (OiipgPathException e) {
      throw new IOException(e.getMessage() + " " + OiixResourceBundle.getString("S_ERROR_CREAT_APPLTOP_LOC"));
    }

    try {
      File atFile = new File(sAnyLoc);
      if (!atFile.exists()) {

        if (!OiixFileOps.mkdirs(atFile))
          throw new IOException(OiixResourceBundle.getString("S_ERROR_CREAT_APPLTOP_LOC"));

        if (!OiiiInstallAreaControl.writePlatformFile(sAnyLoc))
          throw new IOException(OiixResourceBundle.getString("S_ERROR_WRITE_APPLTOP_LOC"));
      }
      else {
        if (!atFile.isDirectory())
          throw new IOException(OiixResourceBundle.getString("S_ERROR_APPLTOP_LOC_DIR"));

        else if (!OiiiInstallAreaControl.readPlatformFile(sAnyLoc))
          throw new IOException(OiixResourceBundle.getString("S_ERROR_APPLTOP_USED"));
      }

      sAnyLoc = OiixPathOps.getUnexpandedCanonicalPath(sAnyLoc);

      try {
        varAtLoc.setValue(sAnyLoc, false);
      }
      catch (OiisVarSettingException ex) {
        ex.printStackTrace();
      }
      catch (OiifbCancelException ex) {
        ex.printStackTrace();
      }
    }
    catch (NullPointerException ne) {
      throw new IOException(OiixResourceBundle.getString("S_ERROR_OPEN_APPLTOP_LOC"));
    }

    // update inventory
    if (m_installInv != null) {
      // An index of -1 means no inventory home has this path, so a new home is added with the
      // APPL_TOP name.
      int ohInd = OiiiOracleHomeInfo.getOHIndex(m_installInv.getHomes(), sAnyLoc);

      if (ohInd == -1) {
        // home did not exist
        ohInd = m_installInv.addNewHome(sAnyLoc, 1);
        OiiiOracleHomeInfo ohInfo = m_installInv.getHomeInfo(ohInd);
        ohInfo.setName(atName);
      }

      setAppltopIndex(ohInd);
    }
  }

  /**
   * Prepares the Oracle home directory in the same way as updateApplTopInfo and stores the
   * canonical path in the home and log-location variables. If the inventory has no home with this
   * path, a new one is added and, on Windows, its name is reconciled with the homes already
   * registered. It is then validated and registered, and the registry key, folder and service
   * variables are filled in. The resulting index is stored with setOHIndex.
   */
  private void updateOracleHome() throws IOException
  {
    OiisVariable varToLoc = m_sessionContext.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME);
    String sToLoc = (String) varToLoc.getValue();

    new OiipgFileSystem();
    String sAnyLoc = null;

    try {
      sAnyLoc = OiipgFileSystem.checkWritablePath(sToLoc);
    }
    catch (OiipgPathException e) {
      throw new IOException(e.getMessage() + " " + OiixResourceBundle.getString("S_ERROR_CREAT_TOLOC"));
    }

    try {
      File toFile = new File(sAnyLoc);
      if (!toFile.exists()) {
        if (!OiixFileOps.mkdirs(toFile))
          throw new IOException(OiixResourceBundle.getString("S_ERROR_CREAT_TOLOC"));

        // Create platform specific infrastructure
        if (!OiiiInstallAreaControl.writePlatformFile(sAnyLoc)) 
          throw new IOException(OiixResourceBundle.getString("S_ERROR_WRITE_TOLOC"));
      }
      else {
        if (!toFile.isDirectory())
          throw new IOException(OiixResourceBundle.getString("S_ERROR_TOLOC_DIR"));
        
        else if (!OiiiInstallAreaControl.readPlatformFile(sAnyLoc)) 
          throw new IOException(OiixResourceBundle.getString("S_ERROR_TOLOC_USED"));
      }
      
      sAnyLoc = OiixPathOps.getUnexpandedCanonicalPath(sAnyLoc);

      OiisVariable varLogLoc = m_sessionContext.getVariable(OiicSessionContext.LOG_LOCATION);

      try {
        varToLoc.setValue(sAnyLoc, true);
        // The log location is the home plus cfgtoollogs; for example, a home at /u01/app/db gives
        // /u01/app/db/cfgtoollogs.
        varLogLoc.setValue(sAnyLoc + File.separator + "cfgtoollogs", true);        
        OiiolTextLogger.setConfigLogLoc(sAnyLoc);
      }
      catch (OiisVarSettingException ex) {
        ex.printStackTrace();
      }
      catch (OiifbCancelException ex) {
        ex.printStackTrace();
      }
    }

    catch (NullPointerException ne) 
    {
      throw new IOException(OiixResourceBundle.getString("S_ERROR_OPEN_TOLOC"));
    }

// update inventory
    if (m_installInv != null) {
      int ohInd = OiiiOracleHomeInfo.getOHIndex(m_installInv.getHomes(), sAnyLoc);

      if (ohInd == -1) {
                                                       // home did not exist
        String tname = (String)(m_sessionContext.getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME).getValue());
        // A new home is marked dirty so that the inventory save writes it out.
        OiiiOracleHomeInfo ohInfo = m_installInv.addHome(tname, sAnyLoc, 0);

        if (ohInfo != null) {
          ohInfo.setDirty(true);
          ohInd = ohInfo.getIndex();

                                                       // Set the default name if one isn't provided
          if (isWindowsPlatform()) {
            String homeName = null;
            try {
              homeName = OiipgOracleHomes.getHomeName(ohInfo.getLocation());
            }
            catch (OiilNativeException e) {
            }
            // If the path is already registered under a different name, the new home takes that
            // registered name, and the name variable is updated to match.
            if (homeName  != null) {
              if (!homeName.equalsIgnoreCase(ohInfo.getName())) {
                                                       // found a duplicate home name but different path
                                                       // so use it by default
                OiisVariable varName = m_sessionContext.getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME);
                try {
                  varName.setValue(new OiisAdvisedValue(homeName), true);
                }
                catch (OiisVarSettingException ex) {
                  ex.printStackTrace();
                }
                catch (OiifbCancelException ex) {
                  ex.printStackTrace();
                }
                ohInfo.setName(homeName);
              }
            }
            else {
                                                         // see if the path is already registered

              String suggestedName = null;
              try {
                suggestedName = OiipgOracleHomes.getHomePath(ohInfo.getName());
              }
              catch (OiilNativeException e) {
              }

              // If no name is registered for the path but the chosen name is already bound to a
              // path, a unique name is requested instead; if that request fails, "Unique" is
              // appended to the current value of key.
              if (suggestedName != null) {
                                                         // path found, should be different name

                // construct a unique Name for the home key
                String key = suggestedName;
                try {
                  key = OiipgOracleHomes.getUniqueHomeName(ohInfo.getName());
                }
                catch (OiilNativeException e) {
                  e.printStackTrace();
                  key += "Unique";
                }

                // store the key in the info object
                OiisVariable varName = m_sessionContext.getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME);
                try {
                  varName.setValue(new OiisAdvisedValue(key), true);
                }
                catch (OiisVarSettingException ex) {
                  ex.printStackTrace();
                }
                catch (OiifbCancelException ex) {
                  ex.printStackTrace();
                }
                ohInfo.setName(key);
              }
            }

          }
          
          // validate for windows
          if (isWindowsPlatform()) {
            // After syncing, the home fails with a message-less IOException if its path is
            // registered under another name or its name under another path; the first two cases
            // also show an error alert.
            try {
              OiipgOracleHomes.syncAllHomes();
            }
            catch (Exception ex) {
              ex.printStackTrace();
              throw new java.io.IOException();
            }
            
            try {
              String homeNameForPath = OiipgOracleHomes.getHomeName(ohInfo.getLocation());
              if (homeNameForPath != null && !homeNameForPath.equalsIgnoreCase(ohInfo.getName())) {
                OiifmAlert.displayError(OiixResourceBundle.getString("S_ERR_DUP_OH_NAME")); 
                throw new java.io.IOException();
              }
                          
              String homePathForKey = OiipgOracleHomes.getHomePath(ohInfo.getName());
              if (homePathForKey != null && !homePathForKey.equalsIgnoreCase(ohInfo.getLocation())) {
                OiifmAlert.displayError(OiixResourceBundle.getString("S_ERR_DUP_OH_PATH"));
                throw new java.io.IOException();                
              }            
            }
            catch (Exception ex) {
              // Only an IOException is rethrown; other exceptions from the native lookups are
              // ignored, and registration goes ahead.
              if (ex instanceof java.io.IOException) {
                throw new java.io.IOException();
              } 
            }
          }

                                                       // register the home
          OiipgOracleHomes.createOracleHomeEntry(ohInfo.getLocation(), ohInfo.getName());
        }

      }

      // Runs for both new and existing homes whenever m_installInv is set, making sure a registry
      // key exists for the home's name and reading or creating its group name.
      if (isWindowsPlatform()) {
                                                       // Make sure registry key for this oracle Home is set correctly
                                                       // and create the basis for the oracle home Name Alias and Group Alias

        OiisVariable varName = m_sessionContext.getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME);
        String sOracleHomeKeyVal = (String)varName.getValue();
        String sOracleHomeKey = null;
        String sHomePath = sAnyLoc;
        // Left empty unless set below; the service part later becomes the home name, and the
        // folder stays empty when getHomeGroupName throws.
        String sOracleHomeServicePart = "";
        String sOracleHomeFolderVal = "";

        try {
                                                       // key based on sOracleHomeKeyVal
          OiipgOracleHomes.syncAllHomes();
          sOracleHomeKey = OiipgOracleHomes.getHomeKey(sOracleHomeKeyVal);

          if (sOracleHomeKey == null) {

                                                       // is there one registered with the given path?
            String sRegisteredName =
              OiipgOracleHomes.getHomeName(sHomePath);

            if (sRegisteredName == null)
            {
                                                       // completely new
              // register it with user name
              OiipgOracleHomes.createOracleHomeEntry(sHomePath, sOracleHomeKeyVal);
              // get the key
              sOracleHomeKey = OiipgOracleHomes.getHomeKey(sOracleHomeKeyVal);
            }
            else {
              // found one, use it
              sOracleHomeKeyVal = sRegisteredName;
              // Reached when the name has no key but the path is registered; the registered name
              // replaces the variable value and is used to fetch the key.
              varName.setValue(sRegisteredName, true);
              sOracleHomeKey = OiipgOracleHomes.getHomeKey(sOracleHomeKeyVal);
            }
          }
          else if (!OiipgOracleHomes.isKeyPresent(sOracleHomeKey)) {
                                                       // Make sure this home key exists
            int i = 0;
            // Takes the text after the last case-insensitive "home" in the key; for a key ending
            // in "Home2", this gives "2" and i = 2. If the text is not a number,
            // NumberFormatException reaches the outer catch and becomes an IOException.
            String sHomeNumber =
              sOracleHomeKey.substring(sOracleHomeKey.toLowerCase().lastIndexOf("home") + new String("home").length());

            i = new Integer(sHomeNumber).intValue();

            OiipgOracleHomes.createHomeNumberKey(sOracleHomeKey,
                                                 OiipgOracleHomes.getHomeName(sHomePath), sHomePath, i);
          }

          // key based on sOracleHomeKeyVal
          try {
                                                       //Get the home name the folder name will be based upon
            sOracleHomeFolderVal = OiipgOracleHomes.getHomeGroupName(sOracleHomeKeyVal);

          }
          catch (OiilNativeException oine) {
                                                       // if not found, then need to write it
            OiipgOracleHomes.setHomeGroupName(sOracleHomeKeyVal);
          }
        }
        catch (Exception e) {
          e.printStackTrace();
          throw new java.io.IOException();
        }

        try {
          // Write other platform specific variables now into VAR DB
          sOracleHomeServicePart = sOracleHomeKeyVal;
          varName = m_sessionContext.getVariable(OiicSessionContext.ORACLE_HOME_KEY_VAR_NAME);
          varName.setValue(sOracleHomeKey, true);

          varName = m_sessionContext.getVariable(OiicSessionContext.ORACLE_HOME_FOLDER_VAR_NAME);
          varName.setValue(sOracleHomeFolderVal, true);

          varName = m_sessionContext.getVariable(OiicSessionContext.ORACLE_HOME_SERVICE_VAR_NAME);
          varName.setValue(sOracleHomeServicePart, true);

        }
        catch (Exception e) {
          throw new java.io.IOException();
        }

      }

      // ohInd keeps the index found by getOHIndex for an existing home; if addHome returned null,
      // ohInd stays -1 when it is stored.
      setOHIndex(ohInd);
    }
  }

  /**
   * Every Windows-specific branch in updateOracleHome depends on this test, which compares the
   * current platform's group with -3.
   */
  private boolean isWindowsPlatform() {
    if (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()) == -3)
      return true;
    else
      return false;
  }

  public static int getCurPlatform()
  {
    return OiixPlatform.getCurrentPlatform();
  }

  /**
   * Writes the session's results into the install inventory in four passes. The first adds each
   * successful entry under its home index and extracts its resources. The second links patches to
   * their base entries and links dependencies for the other entries. The third merges and records
   * patch sets. The fourth marks the selected components as top level. The stage inventory is then
   * restored, the install inventory saved and its directory cleaned up.
   */
  public void saveInventoryWithUpdate() throws IOException, OiifbCancelException {
    OiiolTextLogger.appendText(OiixResourceBundle.getString("S_INIT_SAV_INV"), 
                               OiiolTextLogger.LOG_BASIC);
    OiiiInstallAreaControl targAreaControl =
        getInstallAreaControl();
    OiiiInstallInventory targInv = targAreaControl.getInstallInventory();
    // First add all the comps/patchsets that succeeded to be installed
    Vector installComps = m_sessionPlan.getSuccessfulAdditions(40, true);

    OiiiInstallCompInvEntry succComp;

    // Both loops walk the list from the last element to the first.
    int succCompCount = installComps.size();
    for (int i = succCompCount - 1; i >= 0; i--) {
      // populate the full inventory with the info returned from planner
      succComp = (OiiiInstallCompInvEntry)installComps.elementAt(i);
      OiiiCompInstallID succID = succComp.getCompInstallID();
      int OHInd = getHomeIndex(succID);
      targInv.addCompInvEntry(succComp, OHInd);
      extractResources(succComp, OHInd);

      if (m_sessionPlan.isTopLevelComp(succID)) {

        int type = succID.getCompType();
        // Only top-level entries whose component type is not 2 are flagged as top level and listed
        // as their own referencer.
        if (type != 2)
        {
          succComp.setTopLevel(true);
          succComp.addReferencer( new OiiiCompIdOhPair(succID, OHInd));
        }
      }
    }

    // Next update the prereqs and optionals with info added to global info above.
    // Then mark the components as having been processed
    for (int i = succCompCount - 1; i >= 0; i--) {
      succComp = (OiiiInstallCompInvEntry)installComps.elementAt(i);
      if (succComp instanceof OiiiInstallPatchInvEntry) {
        // to match the dependees and referencers of the patches set member
        OiiiInstallPatchInvEntry patch = (OiiiInstallPatchInvEntry)succComp;
        OiiiCompInstallID ID = patch.getBaseID();
        int OH = getHomeIndex(ID);
        OiiiInstallCompInvEntry pSet = targInv.getInstallCompInvEntry(ID, OH);
        if (pSet != null) {
          patch.setBaseInvEntry(pSet);
          pSet.setPatchInvEntry(patch);
          // the patch takes over the Oracle home of the base entry
          patch.setProdHomeLoc(pSet.getProdHomeLoc());
        }
      }
      else {
        //dependent features updated.
        installInvUpdate(targInv, succComp, targAreaControl);
      }
      // Each entry, patch or not, is moved to phase 60 in the plan after it has been linked.
      m_sessionPlan.setAdditionPhase(succComp.getCompInstallID(),
                                     60);
    }

    // Next patchsets
    Vector patchSets = m_sessionPlan.getPatchSets();
    int patchSetCount = patchSets.size();
    OiiiInstallPatchSetInvEntry patchSetEntry;
    for(int i = 0; i < patchSetCount;i++) {
      patchSetEntry = (OiiiInstallPatchSetInvEntry)patchSets.elementAt(i);
      int OH = this.getHomeIndex((OiiiPatchSetInstallID)patchSetEntry.getCompInstallID());
      Vector patches = patchSetEntry.getPatches();
      //update patches index to refer to same inventory
      OiiiInstallPatchSetInvEntry patchSetEntry2 =
        (OiiiInstallPatchSetInvEntry)targInv.getInstallCompInvEntry(patchSetEntry.getCompInstallID(), OH);
      // An existing inventory entry for the same patch set and home has its patch list merged into
      // the new one and is then removed, so the new entry replaces it.
      if (patchSetEntry2 != null) {
        OiixVectorOps.unionInPlace(patches, patchSetEntry2.getPatches());
        targInv.removeCompInvEntry(patchSetEntry2.getCompInstallID(), OH);
      }
      for(int j=0; j<patches.size();j++) {
        int OH2;
        OiiiCompInstallID ID = (OiiiCompInstallID)patches.elementAt(j);
        OH2 = getHomeIndex(ID);
        OiiiInstallPatchInvEntry patchEntry2 = (OiiiInstallPatchInvEntry)targInv.getInstallCompInvEntry(ID, OH2);
        if (patchEntry2 != null) {
          patchEntry2.setPSetIDOH((OiiiPatchSetInstallID)patchSetEntry.getCompInstallID(), OH);
        }
        else {
          // Patch IDs with no inventory entry are dropped. The index is stepped back so that the
          // shifted element is checked next: with [A, B, C] and B missing at j = 1, j returns to 0
          // and then advances to 1, which is now C.
          patches.removeElementAt(j);
          // adjust the index to account for this removal
          j--;
        }
      }
      patchSetEntry.setPatches(patches);
      // Now install the comp in the inventory
      targInv.addCompInvEntry(patchSetEntry, OH);
      extractResources(patchSetEntry, OH);
    }

    // The selected components that are present in the inventory and whose type is not 2 become top
    // level and reference themselves.
    OiiiCompInstallID[] installedComps = m_sessionPlan.getSelectedComps();
    Vector recompCompsVec = new Vector();
    if (installedComps != null)
    {
      for (int i = 0; i < installedComps.length; i++) {

        int OH = getHomeIndex(installedComps[i]);

        OiiiCompInvEntry cie = targInv.getInstallCompInvEntry(installedComps[i], OH);

        if (cie != null && cie.wasCreatedInThisSession()) {
          recompCompsVec.addElement(cie);
        }

        // Assumes if component is added, then it should be top-level
        if (cie != null && installedComps[i].getCompType() != 2) {
          cie.setTopLevel(true);
          cie.addReferencer(new OiiiCompIdOhPair(installedComps[i], OH));
        }
        
      }
    }

    // Restore the stage inventory
    try {
      // The writer lock below is released only when the restore, save and cleanup all succeed; an
      // IOException leaves the method first.
      this.getSourceAccess().restoreStageInventory();
      // save the inventory
      targAreaControl.saveInstallInventory();
      this.getTargetAreaControl().cleanUpInvDir(false);
      
    }
    catch (IOException e) {
      throw e;
    }

    // release inventory lock
    targAreaControl.releaseWriterLock();

  }

  // cleanup inventory during a roll back
  public void removeInvEntry(OiiiCompIdOhPair compPair, OiiiCompInstallID parentID)
  {
    // Removes the entry for parentID in the home given by compPair's index; compPair's own
    // component ID is not used.
    OiiiInstallInventory targInv = (getInstallAreaControl()).getInstallInventory();
    targInv.removeCompInvEntry(parentID,compPair.getOHIndex());
  }

  /**
   * Writes CompID property files for one component into two places: the resources directory under
   * the component's log location, and the resources directory under its location in the home's XML
   * inventory. Components staged before version 2.0 have the files extracted from the stage jar;
   * later ones have them generated from the component constants plus its name and description. Any
   * IOException is printed and swallowed, so saving the inventory continues without these files.
   */
  private void extractResources(OiiiInstallCompInvEntry compEntry, int OHInd)
    throws OiifbCancelException
  {
      int OH = getHomeIndex(compEntry.getCompInstallID());
      OiiiAreaInventory stgInv = getStageInventory();

      if (stgInv != null)
      {
        OiiiInstallAreaControl iac = getInstallAreaControl();

        OiiiCompInstallID curID = compEntry.getCompInstallID();
        String sInvURL = m_sourceAccess.getLocalStgInvLoc();

        try {
          OiixJarClassLoader loader = OiixJarClassLoader.createLoader(sInvURL);

          // grab the default version
          OiiiCompInvEntry dieCompEntry =
            stgInv.getCompatCompEntry(curID,
                                      0,
                                      OiixPlatform.getCurrentPlatform());
          if (dieCompEntry != null && dieCompEntry instanceof OiiiStageCompInvEntry)
          {
            OiiiStageCompInvEntry die = (OiiiStageCompInvEntry) dieCompEntry;
                                                       // Store resources in <feature>/resources
                                                       // CompID.properties and CompID_<lang>.properties
            String compLogLoc = iac.genLogLoc(compEntry.getLocation());
            // Turns every separator into the platform's separator; for example, "a\b/c" becomes
            // "a/b/c" on Unix and "a\b\c" on Windows.
            compLogLoc = compLogLoc.replace('\\','/');
            compLogLoc = compLogLoc.replace('/',File.separatorChar);
            File resourceLoc = new File(compLogLoc + "resources");

            OiixFileOps.mkdirs(resourceLoc);
            // The result of mkdirs is not checked; instead, an existence test throws an
            // IOException, which the catch below swallows, so no resource files are written.
            if (!resourceLoc.exists())
              throw new IOException("Failed to create "+ compLogLoc + "resources");

            String xmlInvLoc = iac.getInventoryLocForHome(OH);
            String xmlCompLoc =
              OiixPathOps.getNativeForm(OiixPathOps.concatPath(xmlInvLoc,
                                                               compEntry.getLocationInXMLInventory()).replace('\\', '/'));
            String resourceLocCopy = OiixPathOps.concatPath(xmlCompLoc, "resources");
            OiixFileOps.mkdirs(new File(resourceLocCopy));

            Locale locale = Locale.getDefault();
            String localePart = "resources/CompID";
            String propsPart = ".properties";
            String fileName = localePart + propsPart;
            // The localized name appends Locale.toString(); with a default locale of fr_FR, it is
            // resources/CompID_fr_FR.properties. Under English, both names are
            // resources/CompID.properties.
            String fileNameLoc = localePart + "_" + locale.toString() + propsPart;
            if (locale.equals(OiixLanguage.ENGLISH))
              fileNameLoc = fileName;
            String compLocName = compLogLoc + fileName;
            String compLocNameLoc = compLogLoc + fileNameLoc;

            // Older components ship the files in the stage jar; the localized copy is extracted
            // only when the default locale is not English.
            if (die.isStageVersionPreX("2.0")) { // components older than V2.0
              String rootDir = dieCompEntry.getLocation();
              String compFile = rootDir + fileName;
              loader.extractFile(compFile, compLocName, false);
              if (!locale.equals(OiixLanguage.ENGLISH))
              {
                compFile = rootDir + fileNameLoc;
                loader.extractFile(compFile, compLocNameLoc, false);
              }
            }
            // For V2.0 or later components inventory stores the information,
            // create the files from the information
            else  {
              // The description is stored under the key formed from the component's description
              // resource ID, and also under "Description" next to "Name".
              String name = OiisGenericConstant.formDefaultName(die.getDescResourceId());

              Properties compProp = getCompConstantsAsProperties(die, Locale.getDefault());
              die.getResourceBundle();
              String desc = die.getDescription();
              compProp.put(name,desc);

              compProp.put("Name",die.getName());
              compProp.put("Description",desc);
              // store the resource properties into a properties file
              FilterOutputStream fos = new BufferedOutputStream(new FileOutputStream(compLocNameLoc)); // Locale dependent
              compProp.store(fos,"");
              fos.close();
              // Also store the resource properties into the inventory directory
              String compLocNameDir = OiixPathOps.concatPath(xmlCompLoc, fileNameLoc);
              fos = new BufferedOutputStream(new FileOutputStream(compLocNameDir)); // Locale dependent
              compProp.store(fos,"");
              fos.close();
              // Under a non-English default locale, a second pair of files without the locale
              // suffix is written, using DEFAULT_LOCALE strings.
              if (!locale.equals(OiixLanguage.ENGLISH))
              {
                compProp = getCompConstantsAsProperties(die, OiixLanguage.DEFAULT_LOCALE);
                die.getResourceBundle(OiixLanguage.DEFAULT_LOCALE);
                desc = die.getDescription(OiixLanguage.DEFAULT_LOCALE);
                compProp.put(name,desc);
                compProp.put("Name",die.getName());
                compProp.put("Description",desc);
                // store the resource properties into a properties file
                fos = new BufferedOutputStream(new FileOutputStream(compLocName));
                compProp.store(fos,"");
                fos.close();
                // Also store the resource properties into the inventory directory
                compLocNameDir = OiixPathOps.concatPath(xmlCompLoc, fileName);
                fos = new BufferedOutputStream(new FileOutputStream(compLocNameDir));
                compProp.store(fos,"");
                fos.close();
              }
            }
          }
        }
        catch(IOException e){e.printStackTrace();
        }
    }
  }
  /**
   * Returns an empty Properties for component type 4. Otherwise, it takes the constants from the
   * component's installation context, either directly for the JVM default locale or resolved
   * through the component's resource bundle for the given locale.
   */
  private Properties getCompConstantsAsProperties(OiiiStageCompInvEntry compEntry, Locale locale) {
    Properties compProp = new Properties();
    int type = compEntry.getCompInstallID().getCompType();
    if (type != 4) {
      OiisCompInstallation ci = getCompInstall(compEntry.getCompInstallID());
      OiisCompConstants constants = ci.getContext().getCompConstants();
      if (Locale.getDefault().equals(locale)) {
        compEntry.getResourceBundle();
        compProp = constants.getConstantsAsProperties();
      }
      else {
        compProp = constants.getConstantsAsProperties(compEntry.getResourceBundle(locale));
      }
    }
    return compProp;
  }

  /**
   * Rebuilds the links of one installed entry inside the inventory. Its referencers become the
   * union of the stored and planned ones; each referencer found in the inventory, other than the
   * component itself, gains this component as a dependee. Referencers and dependees that cannot be
   * found in their home are dropped. The entry's home and the APPL_TOP home are then marked dirty.
   */
  private void installInvUpdate(OiiiInstallInventory targInv, OiiiInstallCompInvEntry installEntry, OiiiInstallAreaControl targAreaControl) {
    OiiiCompInstallID id = installEntry.getCompInstallID();
    int OH = getHomeIndex(id);

    // Update environment-specific information for this component
    OiisCompInstallation ci = getCompInstall(id);
    // When the session knows how this component was installed, the entry's product home is taken
    // from that installation's context.
    if (ci != null)
      installEntry.setProdHomeLoc(ci.getContext().getProdHome());

    // ensure referencers exists
    Vector cop = OiixVectorOps.union(installEntry.getReferencers(),
                                     m_sessionPlan.getRefs(id));
    
    // add id to each referencee's dependee list
    for (int i = 0; i < cop.size(); i++) { // update dependency references
      OiiiCompIdOhPair pair = (OiiiCompIdOhPair) cop.elementAt(i);
      OiiiInstallCompInvEntry invEntry =
        (OiiiInstallCompInvEntry) targInv.getCompatCompEntry(pair.getCompID(),
          pair.getOHIndex());

      if (invEntry != null) {
        // If referencing component not the same as this component
        if (!invEntry.getCompInstallID().equalsWithPlatInt(id)) {
          // set the OH index of this component to that of the refer-er's
          OiiiCompIdOhPair parRef = new OiiiCompIdOhPair(id, OH);
          // Try to find the pair with this invEntry in the new referencers list
          // We need set the dep info in parRef(in new dependee list) from this pair
          int search = cop.indexOf(new OiiiCompIdOhPair(pair.getCompID(),
            pair.getOHIndex()));
          OiiiCompIdOhPair depInfoPair = null;
          if (search != -1) {
            depInfoPair = (OiiiCompIdOhPair)cop.elementAt(search);
          }
          if (depInfoPair != null) {
            parRef.setDepType(depInfoPair.getDepType());
            parRef.setDepGroup(depInfoPair.getDepGroup());
          }
          invEntry.addDependee(parRef);
        }
      }
      else {
        // referencer has not been installed or exists in another OH, so remove it
        cop.removeElementAt(i);
        // Stepping the index back after removal keeps the loop on the element that shifted into
        // slot i.
        i--;
      }
    }
    installEntry.setReferencers(cop);

    // add dependency references for dependees
    cop = installEntry.getDependees();

    for (int i = 0; i < cop.size(); i++) {
      OiiiCompIdOhPair pair = (OiiiCompIdOhPair) cop.elementAt(i);
      OiiiInstallCompInvEntry invEntry =
        (OiiiInstallCompInvEntry) targInv.getCompatCompEntry(pair.getCompID(),
                                                             pair.getOHIndex());

      if (invEntry != null) {
        invEntry.addReferencer(new OiiiCompIdOhPair(id, OH));
      }
      else {
        // dependee is not found for this OH, so remove it
        cop.removeElement(pair);
        i--;
      }
    }
    installEntry.setDependees(cop);

    // Update OH info
    OiiiOracleHomeInfo ohInfo = m_installInv.getHomeInfo(OH);
    if (ohInfo != null)
      ohInfo.setDirty(true);

    // Update Appl_top info
    OiiiOracleHomeInfo ohInfo2 = m_installInv.getHomeInfo(getAppltopIndex());
    if (ohInfo2 != null)
      ohInfo2.setDirty(true);
  }

  /**
   * Tries the parent's lookup first. Otherwise, it picks the stage library compatible with the
   * installer version, fetches its jar to a path under the home's XML inventory and records a
   * library entry in the install inventory. It then returns the cached loader for that library ID
   * and type, or creates and caches one. Types 0, 1 and 2 map to action, query and dialog loaders;
   * any other type returns null.
   */
  public OiisLibraryLoader getLibLoader(OiiiLibraryID id, int type, int ohIndex)
      throws IOException, OiifbCancelException {
    OiiiInstallAreaControl targAreaControl =
        getInstallAreaControl();
    OiisLibraryLoader libLoader = null;

    // first look up through the parent class
    libLoader = super.getLibLoader(id, type, ohIndex);
    if (libLoader == null) {
      // second level look up - from inventory
      // private library access
      OiiiVersion installerVersion = OiicInstVersion.getInstallerVersion();

      // get compat library
      OiiiLibInvEntry libInvEntry =
          getStageInventory().getCompatLibEntry(id, type,
                                                installerVersion);

      if (libInvEntry != null) {
        OiiiLibraryID libID = libInvEntry.getLibraryID();
        String libJar = libInvEntry.getLocation(); // one library, one jar
        libJar = OiixPathOps.concatPath(targAreaControl.
                                  getXMLLibRelativeLoc(libID,type,ohIndex), OiixPathOps.
                                  getFileName(libJar));
// Location of relative inventory feature directory
        String xmlInvLoc = targAreaControl.getInventoryLocForHome(ohIndex);
        String libJarPath = OiixPathOps.concatPath(xmlInvLoc, libJar);
        
        // The jar is fetched and the inventory entry added even when a cached loader is returned
        // just below.
        m_sourceAccess.fetchLibJar(libID, libJarPath, type);

        OiiiLibInvEntry pie = new OiiiLibInvEntry(libID, libJar);

        if (m_installInv != null)
          m_installInv.addLibInvEntry(pie, type, ohIndex);

        OiiiLibraryID matchedID = libID;

        // scan extant table to see if this lib loader exists
        libLoader = (OiisLibraryLoader)m_IDsToLibLoaders[type].get(libID);
        if (libLoader != null) {
          return libLoader; // return first found version
        }

        switch (type) {
          case 0:
            libLoader = new OiisActionLibLoader(libJarPath);
            break;

          case 1:
            libLoader = new OiisQueryLibLoader(libJarPath);
            break;

          case 2:
            libLoader = new OiisDialogLibLoader(libJarPath);
            break;
        }

        if (libLoader != null) {
          m_IDsToLibLoaders[type].put(matchedID, libLoader);
        }
      }
    }
    return libLoader;
  }

  /**
   * Builds a "fileActions" library ID with versions 1.0 and 0.0, listing every platform that
   * OiixPlatform.getPlatforms returns.
   */
  public static OiiiLibraryID getFileLibraryID() {
    Vector platList = new Vector();
    int[] plats = OiixPlatform.getPlatforms();

    for (int i = 0; i < plats.length; i++) {
      platList.addElement(new Integer(plats[i]));
    }

    return new OiiiLibraryID("fileActions", new OiiiVersion("1.0"), platList,
                             new OiiiVersion("0.0"));
  }

  public int getActionMode() {
    return 2;
  }

  public OiisVariable getSessionVariable(String varName) {

    // Returns null when the session context has not been created.
    if (m_sessionContext != null)
      return m_sessionContext.getVariable(varName);
    else
      return null;
  }


  /**
   * Wraps the current phase of the actions-phase element, which is only set once the
   * component-install element reaches its state-change step, so a fresh wrapper is built on each
   * call.
   */
  public OiicInstallActionsPhase getActionsPhase() {
    return new OiicInstallActionsPhase(getActionsPhaseWCDE().getCurrentPhase());
  }
  //****************Disk Handling*****************
  public void setCurrentDisk(OiiiCdLabel label) {
    m_curDisk = label;
  }

  public int getCurrentDiskNumber() {
    return m_curDisk.getNumber();
  }

  public String getDiskLabel() {
    return m_curDisk.getLabel();
  }

  public static String getLastDiskLocation() {
    return s_LastDiskLocation;
  }

  public static void setLastDiskLocation(String sLoc) {
    s_LastDiskLocation = sLoc;
  }

  /**
   * Returns null when the current disk already has the requested label and number. Otherwise, it
   * searches from the last disk location, or from the parent directory of the FROM_LOCATION value
   * on the first search. It then reads the found disk's label and stores both the label and the
   * location for later calls.
   */
  public String ensureValidDisk(String diskLabel, int diskNum)
      throws OiiiDiskNotFoundException, IOException {
    String diskLoc;
    String label = getDiskLabel();

    if ( (label != null) && label.equals(diskLabel)) {
      if (getCurrentDiskNumber() == diskNum) {
        return null;
      }
    }

    OiisVariable rootLoc = getSessionVariable(OiicSessionContext.FROM_LOCATION);
    String searchLoc = null;

    if (getLastDiskLocation() != null) {
      searchLoc = OiixPathOps.getStandardForm(getLastDiskLocation());
    }
    else {
      searchLoc = OiixPathOps.getParentDir(
          OiixPathOps.getStandardForm( (String) rootLoc.getValue()));
    }

    OiisDiskLocator locator = new OiisDiskLocator(getSessionContext());
    diskLoc = locator.getDiskLocation(searchLoc, diskLabel, diskNum);

    OiiiCdLabel newLabel = new OiiiCdLabel();
    newLabel.readLabelFile(diskLoc);
    setCurrentDisk(newLabel);
    setLastDiskLocation(diskLoc);

    return diskLoc;
  }

  /**
   * When the inventory has homes, the Oracle home counters are reset from the current home key
   * variable; if there is no key variable, nothing is done.
   */
  public void updateEnv(OiiiInstallInventory invObject) {
    // update oracle_home_counter, in case it is explicitly set
    if (invObject.getHomes() == null) {
      return;
    }
    else {
      OiisVariable keyVar = getSessionVariable(OiicSessionContext.ORACLE_HOME_KEY_VAR_NAME);

      if (keyVar != null) {
        String keyStr = (String)keyVar.getValue();
        OiipgOracleHomes.setHomeCounters(keyStr);
      }
    }

  }

  /**
   * getOuicaCommand - gets the ouica command to be executed
   * @return String[] - the ouica command
   */
  public String[] getOuicaCommand() {
    // Returns null unless a script name is configured, the config tools ran, and the inventory for
    // the current home holds oracle.swd.oui at exactly the OUI version for ouica, since the
    // minimum and maximum are the same. Otherwise, the command is {<home>/oui/bin/<script>,
    // session timestamp, log directory}.
    String[] command = null;

    String ouicaName = OiixOraparam.getOuicaScriptName();
    if (ouicaName == null || ouicaName.equals(""))
      return command;

    if (!getInstPostActionsPhase().checkConfigToolsRan())
      return command;

    OiiiInstallInventory installInv = getInstallAreaControl().getInstallInventory();
    if (installInv.findCompInRange(getOHIndex(), "oracle.swd.oui",
                                   OiicInstVersion.getOUIVersionForOuica(),
                                   OiicInstVersion.getOUIVersionForOuica()) ==
        null)
      return command;

    String cmd = OiixPathOps.getNativeCanonicalPath(
        OiixPathOps.concatPath
        (OiixPathOps.concatPath
         (OiixPathOps.concatPath(
         getInstallAreaControl().getInstallInventory().getHomeInfo(getOHIndex()).
         getLocation(), "oui"), "bin"), ouicaName));

    String log = OiixPathOps.getNativeCanonicalPath(OiiolTextLogger.getLogDir());
    String stamp = OiixUtilityOps.getSessionTimeStamp();

    command = new String[3];
    command[0] = cmd;
    command[1] = stamp;
    command[2] = log;

    return command;
  }

  /**
   * runOuica - runs the ouica asynchronously
   */
  public void runOuica(boolean bResume) {
    // A fresh run always executes; a resumed run executes only if no reboot information is set and
    // the installation succeeded.
    if (!bResume || (!isRebootInfoSet() && isSuccessfullInstallation())) {
      executeOuica();
    }
  }

  private void executeOuica() {
    // After the command location is logged, the command is started asynchronously and the caller
    // sleeps 100 ms; any exception is ignored.
    String[] args = getOuicaCommand();
    if (args == null)
      return;
    String out = OiixResourceBundle.getString
        ("S_OUICA_COMMAND_LOCATION", new String[] {args[0]});

    OiiolTextLogger.appendText(out);

    try {
      OiixSpawner exec = new OiixSpawner();
      exec.asyncRuntimeExec(args);

      Thread.currentThread().sleep(100);
    }
    catch (Exception e) {
    }
  }

  // checks whether a UNIX group is needed
  private class OiicNeedUnixGroupWCCE extends OiifbWizChainCondElem {

    private OiicInstallSession m_instSession;

    public OiicNeedUnixGroupWCCE(OiicInstallSession instSession) {
      super(instSession.getSessionContext());
      m_instSession = instSession;
    }

    /**
     * The bootstrap's isUnixGroupNeeded decides between the group page (UNIX_GRP_IND) and
     * inventory setup (INV_SETUP_IND).
     */
    public int getNext() {
      OiipgBootstrap bootStrap = new OiipgBootstrap();

      if (bootStrap.isUnixGroupNeeded())
        return OiicInstallSession.UNIX_GRP_IND;

      else
        return OiicInstallSession.INV_SETUP_IND;
    }
  }

  /**
   * Wizard element at INSTALL_COMP_IND that continues to MORE_COMP_IND; its doOperation runs its
   * own iterators in sequence. The state-change and post-install iterators get their elements only
   * when doOperation reaches them.
   */
  private class OiicSelCompsInstall implements OiifbCondWizOperation {
    private OiicInstallSession m_instSession;
    private OiifbLinearIterator m_preStateChangeIter;
    private OiifbLinearIterator m_stateChangeIter;
    private OiifbLinearIterator m_postInstallIter;
    private int m_nextInd;

    //*****************************************************************************
    public OiicSelCompsInstall(OiicInstallSession instSession, int nextInd) {
      m_instSession = instSession;
      m_nextInd = nextInd;
    }

    public OiicInstallSession getInstSession() {
      return m_instSession;
    }

    /**
     * All three iterators are created here, but only the pre-change one is filled at once.
     */
    public void initialize() throws OiifbEndIterateException {

      m_preStateChangeIter = new OiifbLinearIterator(false);
      m_stateChangeIter = new OiifbLinearIterator(true);
      m_postInstallIter = new OiifbLinearIterator(true);

      addPreStateChangeEls(m_preStateChangeIter);
    }

    public int doOperation(boolean back) throws OiifbEndIterateException {
      // Going back from the outer wizard returns 0 at once. All steps below run only when back is
      // false.
      if (back) {
        return 0;
      }
      // A result of 1 from the pre-change pages is passed straight up, and the actions are not
      // started.
      if (m_preStateChangeIter.iterate(back) == 1) {
        return 1;
      }
      // The pre-change pages are disposed before the actions run, so they cannot be returned to
      // afterwards.
      m_preStateChangeIter.dispose();
      if (OiicPullSession.isSilentMode()) {
        // log variable values if we're in silent mode
        OiicSilentInterfaceManager mgr = (OiicSilentInterfaceManager)OiicSessionInterfaceManager.getInterfaceManager();
        // Variable details are logged only when the system property oracle.installer.showVariables
        // is "true".
        if (Boolean.getBoolean("oracle.installer.showVariables")) {
          mgr.logVarDetails();
        }
      }
      addStateChangeEls(m_stateChangeIter);
      // The actions phase's result is ignored; the post-install iterator's result becomes the
      // result of the whole operation.
      m_stateChangeIter.iterate(back);
      m_stateChangeIter.dispose();
      addPostInstallEls(m_postInstallIter);
      return m_postInstallIter.iterate(back);
    }

    /**
     * Adds, in order: the component wizard engine, a cluster-variable step only when
     * oracle.installer.formCluster is "true", the session-settings save, the summary page and
     * disk-space validation.
     */
    private void addPreStateChangeEls(OiifbLinearIterator linIter) {
      OiicSessionContext context = m_instSession.getSessionContext();
      linIter.addElement(new OiicCompsWizEngine(m_instSession));

      // form cluster when formCluster is true
      String forceCluster = System.getProperty("oracle.installer.formCluster");
      if (forceCluster != null && forceCluster.equals("true"))
        linIter.addElement(new OiifwClusterSessionVarWCCE(context));

      linIter.addElement(new OiicSessionSettingSaveWCCE(context));

      linIter.addElement(new OiifwSummaryWCDE(context));
      linIter.addElement(new OiifwValidateDiskSpaceWCCE(context));
    }

    private void addStateChangeEls(OiifbLinearIterator linIter) {
      OiifwActionsPhaseWCDE actionsPhaseWCDE = new OiifwActionsPhaseWCDE(m_instSession);
      // Stored on the session so that getActionsPhase can read its current phase.
      m_instSession.setActionsPhaseWCDE(actionsPhaseWCDE);
      linIter.addElement(actionsPhaseWCDE);
    }

    private void addPostInstallEls(OiifbLinearIterator linIter) {
      OiicInstPostActionsPhase postInstPhase = new OiicInstPostActionsPhase(m_instSession);
      linIter.addElement(postInstPhase);
      // Stored on the session so that getOuicaCommand can check whether the config tools ran.
      m_instSession.setInstPostActionsPhase(postInstPhase);
    }

    /**
     * Each iterator is disposed and nulled only if present, so repeated calls (including the one
     * from finalize) do nothing the second time.
     */
    public void dispose() {
      if (m_preStateChangeIter != null) {
        m_preStateChangeIter.dispose();
        m_preStateChangeIter = null;
      }

      if (m_stateChangeIter != null) {
        m_stateChangeIter.dispose();
        m_stateChangeIter = null;
      }

      if (m_postInstallIter != null) {
        m_postInstallIter.dispose();
        m_postInstallIter = null;
      }

      m_instSession = null;
    }
    
    /**
     * Frees only the pre-change iterator, then asks the interface manager to drop its pre-change
     * elements.
     */
    void disposePreStateObjects() {
      if (m_preStateChangeIter != null) {
        m_preStateChangeIter.dispose();
        m_preStateChangeIter = null;
      }
      OiicSessionInterfaceManager.getInterfaceManager().disposePreStateChangeElements();
    }

    /**
     * Runs dispose when the object is finalized.
     */
    public void finalize() {
      dispose();
    }

    public String getName() {
      return this.getClass().getName();
    }

    public int getNext() {
      return m_nextInd;
    }
  };
}
