/*
 * Runs the shared part of an installer session that pulls components from a staged source into a
 * target area. It keeps session and per-owner variable bindings, the source access and target area
 * control, and caches of component installations, patch set installations and library loaders.
 * initialize runs the subclass's initSession, loads persisted source configs and builds the wizard
 * iterator from getIterElements; doOperation then steps that iterator forward. setupAccessObjects
 * opens the staged source, setupTopLevelList filters top-level components by installer version and
 * advises a selection and languages, and prefetchComponentJars builds installations and loads them
 * on two polling threads. Static mode flags are computed once from system properties or session
 * variables and shared by every session, and dispose clears the caches and process-wide pools.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondIterator;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmMainFrame;
import oracle.sysman.oii.oiif.oiifw.OiifwActionsPhaseWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiig.OiigAuthDetails;
import oracle.sysman.oii.oiig.OiigLoginFailedException;
import oracle.sysman.oii.oiig.OiigPubClient;
import oracle.sysman.oii.oiig.OiigRemoteException;
import oracle.sysman.oii.oiig.OiigServerConfig;
import oracle.sysman.oii.oiig.OiigSourceConfigs;
import oracle.sysman.oii.oiig.OiigStgAreaInfo;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCloneVars;
import oracle.sysman.oii.oiii.OiiiCompIDPool;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiLibInvEntry;
import oracle.sysman.oii.oiii.OiiiLibType;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiLibraryIDPool;
import oracle.sysman.oii.oiii.OiiiPatchSetInstallID;
import oracle.sysman.oii.oiii.OiiiSessionCloneVars;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiTargetAreaControl;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgActionsPhase;
import oracle.sysman.oii.oiip.oiipg.OiipgCFSDriveCheck;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgPathException;
import oracle.sysman.oii.oiis.OiisActionLibLoader;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisCompJarInfo;
import oracle.sysman.oii.oiis.OiisCompJarLoader;
import oracle.sysman.oii.oiis.OiisCompLoadingException;
import oracle.sysman.oii.oiis.OiisCompProperties;
import oracle.sysman.oii.oiis.OiisDialogLibLoader;
import oracle.sysman.oii.oiis.OiisLibraryLoader;
import oracle.sysman.oii.oiis.OiisPatchSetInstallation;
import oracle.sysman.oii.oiis.OiisQueryLibLoader;
import oracle.sysman.oii.oiis.OiisStagedCompHelper;
import oracle.sysman.oii.oiis.OiisStagedCompRep;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixTeePrintStream;
import oracle.sysman.oii.oiix.OiixUtilityOps;
import oracle.sysman.oii.oiix.OiixVectorOps;

// Abstract base class for Oracle Installer sessions that pull 
//    components from source.

public abstract class OiicPullSession implements OiifbWizOperation,
    OiicInstallTimeSession
{
  /**
   * Values returned by getSessionType; INSTALL_SESSION is the default and DEINSTALL_SESSION is
   * returned only when the session type property names it.
   */
  public static final int INSTALL_SESSION   = 1;
  public static final int DEINSTALL_SESSION = 2;

  private static final boolean s_debug         = false;
  private static final int s_debugCategory     = 4;

  /**
   * Static Boolean caches where null means not yet computed; the first query fills them and later
   * queries reuse the value. The constructor overwrites m_silentMode for every new session.
   */
  private static Boolean m_silentMode    = null;
  private static Boolean m_bRecordMode   = null;

  /**
   * Filled either by setRecordModeFileName or by isRecordMode when it reads the destination file
   * property.
   */
  private static String m_sRecordModeFileName = null;
  private static String m_sRegistrationKey    = null;

  /**
   * Clone and install flags are set together by setSessionMode; otherwise isCloneMode and
   * isInstallMode fill them lazily from the SESSION_MODE variable, and later changes to that
   * variable are not seen.
   */
  private static Boolean s_bCloneMode     = null;
  private static Boolean s_bInstallMode   = null;

  /**
   * Built lazily by getCurrentPlatformFileLibraryID and getCurrentPlatformLinkLibraryID for the
   * current platform; dispose resets both to null so the next call rebuilds them.
   */
  private static OiiiLibraryID m_fileActionID = null;
  private static OiiiLibraryID m_unixActionID = null;

  private static Boolean m_bDebugMode = null;

  /**
   * Set by setSourceAccess and released and nulled by disposeAccessLocks; getStageInventory
   * returns null while this is null.
   */
  protected OiiiSourceAccess      m_sourceAccess;
  private   OiiiTargetAreaControl m_targetAreaControl;
  /**
   * Only grabLocks assigns this, so until the writer lock is taken getLibLoader finds no entries
   * and getSessionCloneVars and getHostNameForCurrentOH return null.
   */
  protected OiiiInstallInventory  m_installInv;

  /**
   * Inventory directory used by setupDuplicateStreams; when it is null or does not exist the logs
   * go to the scratch path instead.
   */
  private String m_sInvLoc;

  protected OiiodDepEngine m_depEngine;

  /**
   * Top-level component IDs left after setupTopLevelList's version filter;
   * getCompIDValueForToplevel matches name and version pairs against this list first.
   */
  private Vector m_availTopLevelIDs;

  /**
   * Created by initialize, so doOperation must not be called for a forward step before initialize.
   */
  protected OiifbCondIterator m_iter;

  protected OiicSessionPlan m_sessionPlan;

  /**
   * Read once in the constructor; when true updateSourceConfigs does not record the current source
   * location or server.
   */
  private boolean m_bSuppressedSource = false;

  private OiigSourceConfigs m_srcCfgs = new OiigSourceConfigs();
  
  // hashtable hierarchy for components and variables
  protected Hashtable namespaceTable;
  // session context for current session
  protected OiicSessionContext m_sessionContext; 
  
  /**
   * Volume information stored and returned as given; nothing in this class reads its contents.
   */
  private   Vector m_vVolumes;

  /**
   * Fixed install ID for the session context, built once per class load with zero versions and an
   * empty platform list.
   */
  static OiiiCompInstallID sessionContextID;
  static
  { // setup session context ID
      OiiiVersion compVer = new OiiiVersion("0.0.0.0.0");
      OiiiVersion appVer  = new OiiiVersion("0.0.0.0.0");
      
      sessionContextID = new OiiiCompInstallID("oracle.sysman.installer.session", compVer, new Vector(),
                                                            appVer, 1, 0, 0, false);
  }
  
  // Various ways of dealing with multiple products/Oracle Homes
  private int m_ohIndex  = 0;
  /**
   * Home index used for home type 3 in getHomeIndex and for appltop components in getHomePathFor;
   * m_ohIndex plays the same role for the other home-bound types.
   */
  private int m_appltopIndex = 0;

  private OiipgActionsPhase  m_pgActions;
  /**
   * End messages list, created with capacity 1 and growth step 1.
   */
  private Vector  m_endMsgs;

  private OiifwActionsPhaseWCDE m_actionsPhase;
  private OiicInstPostActionsPhase m_instPostActionsPhase;


  // Caches of component installations and library loaders.
  private Vector     m_IDsToComps;//a vector filled with all filled comps
  /**
   * Keyed by OiiiPatchSetInstallID; getPSetInstall creates an entry once per ID and returns the
   * cached one afterwards.
   */
  private Hashtable  m_IDsToPSets;//a table of patch set comps with Key and value the patchset
  /**
   * Indexed by library type 0, 1 or 2; each table maps the library ID found in the install
   * inventory entry, not the requested ID, to its loader.
   */
  protected Hashtable m_IDsToLibLoaders[];//one table per library type: action, query and dialog loaders
  
  /**
   * Publisher state: checkForPublisherConn needs m_svrCfg set when m_publisherSession is true, and
   * updateSourceConfigs records m_svrCfg instead of a staging area in that case.
   */
  private OiigPubClient   m_pubClient   = null;
  private Vector          m_authCats    = null;
  private OiigServerConfig m_svrCfg     = null;
  private boolean         m_publisherSession = false;

  /**
   * Together with m_bSuccessfulOptionalTools this decides the process exit code through
   * updateExitCode.
   */
  private boolean m_bSuccessfulInstallation;
  /**
   * The initializer gives false but the constructor sets true; it becomes false only when
   * setSuccessfullInstallation records an explicit outcome.
   */
  private boolean m_bSuccessDefault = false;
  /**
   * Optional tools may or may not be successful
   * This variable destinquishes between the overall successful installation and the status of the
   * optional tools like Config tools, post cluster scripts.
   */
  private boolean m_bSuccessfulOptionalTools;
  /**
   * Created on the first addRebootInfo call; isRebootInfoSet tests it for null.
   */
  private OiicInstallReboot m_reboot;
  private Vector m_vOnRebootExitTools;
  /**
   * Keeps grabLocks from taking the writer lock twice; onBackIntoLocations clears it so the lock
   * can be taken again.
   */
  private boolean m_bLockGrabbed;
  private boolean m_bInstRootSHNeeded;

  // milliseconds the loader threads sleep while waiting for work
  static final int WAIT_TIME = 10;

  /**
   * Allocates the caches before installing a fresh OiicInstallPlan, and reads the on-reboot exit
   * tools file last, which also deletes that file. The installer argument is not used here.
   */
  protected OiicPullSession(OiicInstaller installer, boolean isSilentMode)
  {
    // A static field, so the latest constructed session decides silent mode for all callers of
    // isSilentMode.
    OiicPullSession.m_silentMode = OiixUtilityOps.booleanValueOf(isSilentMode);

    m_availTopLevelIDs = new Vector();
    // Boolean.getBoolean is true only when the property exists and equals "true" ignoring case;
    // unset gives false.
    m_bSuppressedSource = Boolean.getBoolean("oracle.installer.suppressedSource");
    m_pgActions = new OiipgActionsPhase(this);
    m_endMsgs = new Vector(1, 1);

    m_IDsToComps    = new Vector();
    m_IDsToPSets    = new Hashtable();
    // Three tables, one for each library type handled by the switch in getLibLoader.
    m_IDsToLibLoaders = new Hashtable[3];
    for (int i = 0; i < m_IDsToLibLoaders.length; i++)
    {
      m_IDsToLibLoaders[i] = new Hashtable();
    }

    OiiiCompInstallID.setShouldOptimize(true);
    OiiiLibraryID.setShouldOptimize(true);
    setSessionPlan(new OiicInstallPlan());
    m_bSuccessfulInstallation = false;
    // Optional tools start successful, so only an explicit setSuccessfulOptionalTools(false) can
    // lead to exit code 1.
    m_bSuccessfulOptionalTools = true;
    m_bSuccessDefault = true;
    readOnRebootExitConfigTools();
  }



  
  /**
   * Rebuilds namespaceTable so it keeps only the session context's bindings and gives each owner a
   * new empty table; all earlier owner bindings are dropped. namespaceTable must already exist,
   * since the session bindings are read from it first, and duplicate owners collapse to one key.
   */
  public void createComponentNamespaces(Vector vOwners)
  {
    int iOwners = vOwners.size();
    Hashtable sessionHash = (Hashtable)namespaceTable.get(m_sessionContext);
    // Capacity covers every owner plus the session context entry.
    namespaceTable = new Hashtable(iOwners + 1);
    namespaceTable.put(m_sessionContext, sessionHash);
    for(Enumeration e = vOwners.elements(); e.hasMoreElements();)
    {
      OiisVariableOwner owner = (OiisVariableOwner)e.nextElement();
      namespaceTable.put(owner, new Hashtable());
    }
  }
  
  /**
   * Validates then binds the value to the session variable in the session context's table. An
   * OiisVarSettingException from validation propagates before the binding is stored, while a
   * cancel during validation is only printed and the value is still bound.
   */
  public void bindSessionVariable(String sName, OiisAdvisedValue value) throws OiisVarSettingException
  {
    OiisVariable var = m_sessionContext.getVariable(sName);
    try
    {
      var.validate(value.getValue());
    }
    catch(OiifbCancelException oifbe)
    {
      oifbe.printStackTrace();
    }
    Hashtable nameBindings = (Hashtable)namespaceTable.get(m_sessionContext);
    nameBindings.put(var, value);
  }

  /**
   * Removes the binding for the named session variable; a name with no binding leaves the table
   * unchanged.
   */
  public void unbindSessionVariable(String sName)
  {
    OiisVariable var = m_sessionContext.getVariable(sName);
    Hashtable nameBindings = (Hashtable)namespaceTable.get(m_sessionContext);
    nameBindings.remove(var);
  }

  /**
   * Returns null for a null owner or variable, for an owner that has no namespace, or when the
   * owner's table holds no binding for the variable.
   */
  public OiisAdvisedValue getVariableBinding(OiisVariableOwner owner, OiisVariable var)
  {
    if(owner == null || var == null)
    {
      return null;
    }
    if(!namespaceTable.containsKey(owner))
    {
      return null;
    }
    return (OiisAdvisedValue)((Hashtable)namespaceTable.get(owner)).get(var);
  }
  // /////////////////////////////////////////////////////////////////
  // WIZARD FRAMEWORK IMPLEMENTATION AND FOLLOWING SUBCLASS RESPSIBILITY...
  // /////////////////////////////////////////////////////////////////

  protected void finalize()
  {
  }
  /**
   * Releases the source access and nulls it, so a second call does nothing.
   */
  public void disposeAccessLocks()
  {
    if (m_sourceAccess != null)
    {
      m_sourceAccess.dispose();
      m_sourceAccess = null;
    }
  }

  /**
   * Tears the session down: source access first, then the iterator and plan, then the caches are
   * emptied before being nulled, and finally the process-wide ID pools and static helpers are
   * cleared. After this, methods that read the caches meet null fields.
   */
  public void dispose()
  {
    disposeAccessLocks();
    m_pgActions = null;
    m_actionsPhase = null;
    // These are static, so resetting them affects every session; the getters rebuild them on next
    // use.
    m_fileActionID = null;
    m_unixActionID = null;
    if (m_iter != null)
    {
      m_iter.dispose();
      m_iter = null;
    }
    
    m_sessionContext = null;
    m_depEngine = null;
    m_installInv = null;
    m_endMsgs = null;

    if (m_sessionPlan != null)
    {
      m_sessionPlan.dispose();
      m_sessionPlan = null;
    }

    m_IDsToComps.removeAllElements();
    m_IDsToPSets.clear();

    for (int i = 0; i < m_IDsToLibLoaders.length; i++)
    {
      m_IDsToLibLoaders[i].clear();
    }

    m_IDsToComps = null;
    m_IDsToPSets = null;
    m_IDsToLibLoaders = null;
    m_reboot = null;
    // Singleton pools shared by the whole process, cleared here together with the session's own
    // caches.
    OiiiCompIDPool.getInstance().clearPool();
    OiiiLibraryIDPool.getInstance().clearPool();
    OiixPathOps.dispose();
    OiicClusterInstallInfo.dispose();
    OiipgCFSDriveCheck.dispose();
  }

  /**
   * Empties the loader cache for one library type; a type that OiiiLibType.validType rejects is
   * ignored.
   */
  public void clearLibLoaders(int libType)
  {
    if (!OiiiLibType.validType(libType))
    {
      return;
    }

    m_IDsToLibLoaders[libType].clear();
  }

  public OiicSessionPlan getSessionPlan()
  {
    return m_sessionPlan;
  }

    public void setSessionPlan(OiicSessionPlan sPlan)
    {
      m_sessionPlan = sPlan;
    }

    /**
     * Returns the main frame only when the active interface manager is the graphical one; any
     * other manager gives null.
     */
    public OiifmMainFrame getMainFrame()
    {
      OiicSessionInterfaceManager m = OiicSessionInterfaceManager.getInterfaceManager();
      if (m instanceof OiifmGraphicInterfaceManager)
      {
        return ((OiifmGraphicInterfaceManager) m).getMainFrame();
      }

      return null;
    }

    /**
     * Same rule as getMainFrame: null unless the interface manager is graphical.
     */
    public OiifwWizDialog getWizardDialog()
    {
      OiicSessionInterfaceManager m = OiicSessionInterfaceManager.getInterfaceManager();
      if (m instanceof OiifmGraphicInterfaceManager)
      {
        return ((OiifmGraphicInterfaceManager) m).getWizardDialog();
      }

      return null;
    }

    public OiicNotifChecker getNotifChecker()
    {
      return null;
    }

  // /////////////////////////////////////////////////////////////////
  // WIZARD FRAMEWORK IMPLEMENTATION
  // /////////////////////////////////////////////////////////////////
  public int doOperation(boolean back) throws OiifbEndIterateException
  {
    // Backward calls return 0 without touching the iterator. Only forward calls reach m_iter.
    if(back)
    {
      return 0;
    }
    // Forward steps delegate to the iterator, so initialize must have created m_iter first.
    return m_iter.iterate(back);
  }

  public void initialize() throws OiifbEndIterateException
  {
    initialize(false);
  }

  /**
   * initSession runs first because loadSourceConfigs reads INVENTORY_LOCATION from the session
   * context it sets up; the iterator is built last from the subclass's dialog elements, with
   * bRepetitive passed through.
   */
  public void initialize(boolean bRepetitive) throws OiifbEndIterateException
  {
    initSession();
    
    loadSourceConfigs();

    Vector oDlgElemPairs = getIterElements();

    m_iter = new OiifbCondIterator(oDlgElemPairs, bRepetitive);
  }

  // /////////////////////////////////////////////////////////////////
  //   accessor methods
  // /////////////////////////////////////////////////////////////////
  public OiiiSourceAccess getSourceAccess() { return m_sourceAccess; }

  public OiiiTargetAreaControl getTargetAreaControl() { return m_targetAreaControl; }
  public OiiodDepEngine getDepEngine() { return m_depEngine; }
  
  protected void setDepEngine(OiiodDepEngine depEngine)
  { m_depEngine = depEngine;  }
    
  public OiicSessionContext getSessionContext() { return m_sessionContext; }
  public Vector getAvailTopLevelCompIDs()       { return m_availTopLevelIDs; }

  /**
   * Returns null for a null name or a name the session context does not define; otherwise the
   * variable's current value, which may itself be null.
   */
  public Object getSessionVarValue(String sVarName)
  {
    if(sVarName == null)
    {
      return null;
    }
    OiisVariable var = m_sessionContext.getVariable(sVarName);
    if(var == null)
    {
      return null;
    }
    return var.getValue();
  }

  public OiiiCompInstallID getSelTopLevelCompID()
  {
    // Casts the value of TOPLEVEL_COMPONENT_ID; the variable must exist in the session context.
    return (OiiiCompInstallID)m_sessionContext.getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_ID).getValue();
  }

  /**
   * Sets the value and then the advice flag; any exception is printed and swallowed, and if
   * setValue fails the advice flag is left unchanged.
   */
  public void setSelTopLevelCompID(OiiiCompInstallID compID, boolean bAdvice)
  {
    OiisVariable oTlcIDVar = m_sessionContext.getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_ID);
    try
    {
      oTlcIDVar.setValue(compID, false);
      oTlcIDVar.setAdvice(bAdvice);
    }catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * When TOPLEVEL_COMPONENT_IDS is unset, falls back to a one-element array holding the single
   * selected ID, which may itself be null.
   */
  public OiiiCompInstallID[] getSelTopLevelCompIDs()
  {
    OiiiCompInstallID[] ids = (OiiiCompInstallID[]) m_sessionContext.getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_IDS).getValue();
    if(ids == null)
    {
      ids = new OiiiCompInstallID[1];
      ids[0] = getSelTopLevelCompID();
    }
    return ids;
    
  }
  
  public String getStgCompName(OiiiCompInstallID id)
  {
    return getStgCompName(id, true);
  }
  
  /**
   * bSearchCurrent true narrows the staged lookup to the current platform list from
   * getSearchPlats, false passes an empty list. Returns null when no stage inventory is open or no
   * entry matches.
   */
  public String getStgCompName(OiiiCompInstallID id, boolean bSearchCurrent)
  {
    String sCompName = null;
    Vector vAreaPlats = getSearchPlats(bSearchCurrent);
    OiiiCompInvEntry compInvEntry = null;
    OiiiStageInventory stageInv = getStageInventory();
    if (stageInv != null)
    {
      compInvEntry = stageInv.getStageCompInvEntry(id, vAreaPlats);
    }
    if (compInvEntry != null)
    {
      sCompName = compInvEntry.getName();
    }
    return sCompName;
  }

  public String getStgCompDisplayName(OiiiCompInstallID id)
  {
    return getStgCompDisplayName(id, true);
  }


  /**
   * Same lookup as getStgCompName but returns the entry's full display name.
   */
  public String getStgCompDisplayName(OiiiCompInstallID id, boolean bSearchCurrent)
  {
    String sCompDisplay = null;
    Vector vAreaPlats = getSearchPlats(bSearchCurrent);
    OiiiCompInvEntry compInvEntry = null;
    OiiiStageInventory stageInv = getStageInventory();
    if (stageInv != null)
    {
      compInvEntry = stageInv.getStageCompInvEntry(id, vAreaPlats);
    }
    if (compInvEntry != null)
    {
      sCompDisplay = compInvEntry.getFullDisplayName();
    }
    return sCompDisplay;
  }

  public Vector getStgCompLangs(OiiiCompInstallID id)
  {
    return getStgCompLangs(id, true);
  }


  /**
   * Needs source access set, because the stage inventory is used here without a null check;
   * returns null when no entry matches.
   */
  public Vector getStgCompLangs(OiiiCompInstallID id, boolean bSearchCurrent)
  {
    Vector vIDLangs = null;
    Vector vAreaPlats = getSearchPlats(bSearchCurrent);
    OiiiCompInvEntry stageCompInvEntry =
        getStageInventory().getStageCompInvEntry(id, vAreaPlats);
    if (stageCompInvEntry != null)
    {
      vIDLangs = stageCompInvEntry.getLanguages();
    }
    return vIDLangs;
  }

  public Vector getStgCompPlats(OiiiCompInstallID id)
  {
    return getStgCompPlats(id, true);
  }

  /**
   * With bSearchCurrent false, merges the platforms of every staged entry for the ID with
   * OiixVectorOps.unionInPlace; with true, uses only the single entry from the one-argument
   * lookup. The result is never null, and empty when nothing matches.
   */
  public Vector getStgCompPlats(OiiiCompInstallID id, boolean bSearchCurrent)
  {
    Vector vPlats = new Vector();
    Vector vInvEntries;
    OiiiStageInventory stageInv = getStageInventory();
    if (!bSearchCurrent)//look for all platforms
    {
      vInvEntries = stageInv.getCompInvEntries(id);
      int iNumEntries = vInvEntries.size();
      for (int i = 0; i < iNumEntries; i++)
      {
        OiiiStageCompInvEntry stageComp = (OiiiStageCompInvEntry) vInvEntries.
            elementAt(i);
        OiixVectorOps.unionInPlace(vPlats, stageComp.getPlatforms());
      }
    }
    else
    {
      OiiiCompInvEntry compInvEntry = stageInv.getStageCompInvEntry(id);
      if (compInvEntry != null)
      {
        OiixVectorOps.unionInPlace(vPlats, compInvEntry.getPlatforms());

      }
    }

    return vPlats;

  }

  ////////////////////////////////////////////////////////////////////////////

  private Vector getSearchPlats(boolean bSearchCurrent)
  {
    // True yields the current platform vector; false yields an empty vector, which the stage
    // inventory lookups receive as their platform list.
    Vector vSearchPlats;
    if (bSearchCurrent)
    {
      vSearchPlats = OiiiAreaInventory.getCurPlatVect();
    }
    else
    {
      vSearchPlats = new Vector();
    }
    return vSearchPlats;
  }

  
  ////////////////////////////////////////////////////////////////////////////
  
  protected void initSessionCloneVars()
  {
    // Adds the five session variables to the clone variables; getSessionCloneVars returns null
    // before grabLocks, so this must run after the install inventory is set.
    OiiiCloneVars cloneVars = getSessionCloneVars();
    OiisVariable oh = m_sessionContext.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME);
    OiisVariable ohName = m_sessionContext.getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME);
    OiisVariable hn = m_sessionContext.getVariable(OiicSessionContext.OUI_HOSTNAME);
    OiisVariable uig = m_sessionContext.getVariable(OiicSessionContext.UNIX_GROUP_NAME);
    OiisVariable cnn = m_sessionContext.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES);
    cloneVars.addVariable(oh);
    cloneVars.addVariable(ohName);
    cloneVars.addVariable(hn);
    cloneVars.addVariable(uig);
    cloneVars.addVariable(cnn);
    
  }
  
  
  /**
   * Returns the staged component name from getStgCompName, not the full display name.
   */
  public String getCompDisplayName(OiiiCompInstallID id)
  {
    return getStgCompName(id);
  }

  /**
   * Looks the component up in the install inventory under the given home index; the target area
   * control must be an OiiiInstallAreaControl.
   */
  public String getInstCompName(OiiiCompInstallID id, int home)
  {
    String sCompName = null;
    OiiiTargetAreaControl areaControl = getTargetAreaControl();
    OiiiInstallInventory installInv = ( (OiiiInstallAreaControl) areaControl).
        getInstallInventory();
    OiiiCompInvEntry compIEntry = installInv.getInstallCompInvEntry(id, home);
    if (compIEntry != null)
    {
      sCompName = compIEntry.getName();
    }
    return sCompName;
  }

  /**
   * Reads the display name from the target area inventory at index 0.
   */
  public String getInstCompDisplayName(OiiiCompInstallID id)
  {
    String sCompDisplay = null;
    OiiiAreaInventory oaInv = m_targetAreaControl.getAreaInventory();
    OiiiCompInvEntry compInvEntry = oaInv.getCompInvEntry(id, 0);
    if (compInvEntry != null)
    {
      sCompDisplay = compInvEntry.getFullDisplayName();
    }
    return sCompDisplay;
  }

  /**
   * If doing a publisher session, this method logs into the publisher
   * and de-serializes the subset installation definition (or logs in as
   * anonymous if anonLogin is true).
   * @throws IOException
   * @return String
   */
  protected String checkForPublisherConn() throws IOException
  {
    // For a non-publisher session, returns FROM_LOCATION in standard form unchanged. For a
    // publisher session it logs on, replaces the location with the subset staging URL and copies
    // the credentials into the current server config's auth details, so setCurServerConfig must
    // have been called before.
    String sSrcLoc = (String) m_sessionContext.getVariable(OiicSessionContext.FROM_LOCATION).getValue();
    sSrcLoc = OiixPathOps.getStandardForm(sSrcLoc);
 
    if (isPublisherSession())
    {
      // Login to publisher and open subset installation definition.
  
      m_pubClient = new OiigPubClient(sSrcLoc);
      OiisVariable useAnonVar = m_sessionContext.getVariable(OiicSessionContext.ANONYMOUS_LOGIN);
      OiisVariable nameVar    = m_sessionContext.getVariable(OiicSessionContext.LOGIN_NAME);
      OiisVariable pwdVar     = m_sessionContext.getVariable(OiicSessionContext.PASSWORD);
      OiisVariable authCatVar = m_sessionContext.getVariable(OiicSessionContext.LOGIN_CATEGORY);
      try
      {
      // Anonymous defaults; they are replaced by the session's category, login name and password
      // only when ANONYMOUS_LOGIN is false.
      String sAuthCat = "internal";
      String sName = "anonymous";
      String sPwd = "";
      
      // ANONYMOUS_LOGIN must hold a Boolean, since the value is cast and unboxed without a check.
      boolean bLogInAsAnon  = ((Boolean)useAnonVar.getValue()).booleanValue();
      if(!bLogInAsAnon)
      {
        sAuthCat = (String)authCatVar.getValue();
        sName    = (String)nameVar.getValue();
        sPwd     = (String)pwdVar.getValue();
      }
      
      m_pubClient.logon(sAuthCat, sName, sPwd);
     // From here on the source location is the publisher's subset staging URL, not the original
     // FROM_LOCATION.
     sSrcLoc = m_pubClient.getSubsetStgURL();
      sSrcLoc = OiixPathOps.getStandardForm(sSrcLoc);
      OiigAuthDetails authDets = m_svrCfg.getAuthDets();
      authDets.setAnonLogin(bLogInAsAnon);
      authDets.setUsername(sName);
      authDets.setPassword(sPwd);
      authDets.setCategory(sAuthCat);
        }
      catch(OiigLoginFailedException e)
      {
        e.printStackTrace();
        // Clears the advice flag on the login category before the failure is rethrown as an
        // IOException with a fixed message.
        authCatVar.setAdvice(false);
        throw new IOException("Login to publisher failed..");
      }
      catch(OiigRemoteException e)
      {
        e.printStackTrace();
        authCatVar.setAdvice(false);
        throw new IOException("Login to publisher failed..");
      }
    }

    return sSrcLoc;
  }

  public void setPublisherSession(boolean bPub)
  {
    this.m_publisherSession = bPub;
  }

  public boolean isPublisherSession()
  {
    return m_publisherSession;
  }
  
  public void setPubClient(OiigPubClient pubClient)
  {
    this.m_pubClient = pubClient;
  }
  
  public OiigPubClient getPubClient()
  {
    return m_pubClient;
  }


  public void setCurAuthCategories(Vector authCats)
  {
    this.m_authCats = authCats;
  }

  public Vector getCurAuthCategories()
  {
    return m_authCats;
  }

  public void setCurServerConfig(OiigServerConfig svrCfg)
  {
    this.m_svrCfg = svrCfg;
  }

  public OiigServerConfig getCurServerConfig()
  {
    return m_svrCfg;
  }
  
  public OiigSourceConfigs getSourceConfigs()
  {
    return m_srcCfgs;
  }
  
  /**
   * Opens source access on FROM_LOCATION and stores it through setSourceAccess, which also loads
   * the stage inventory. The jar class loader list is cleared first, and any IOException while
   * opening is replaced by the localized S_ERROR_FROMLOC message, dropping the original cause.
   */
  public void setupAccessObjects()
    throws IOException, ClassNotFoundException, 
    OiisCompLoadingException, OiitTargetLockNotAvailableException
  {
    String sSrcLoc = (String) m_sessionContext.getVariable(OiicSessionContext.FROM_LOCATION).getValue();
    sSrcLoc = OiixPathOps.getStandardForm(sSrcLoc);

    OiixJarClassLoader.clearLoaderList();

    // The scratch path comes from a system property and is passed through as is, including null
    // when unset.
    String sScratchPath = System.getProperty("oracle.installer.scratchPath");

    OiiiSourceAccess sourceAccess = null;
    try
    {
      sourceAccess = new OiiiSourceAccess(sSrcLoc, sScratchPath, true, getProgressListener(),true,false);
    }
    catch (IOException e)
    {
      String sMsg = OiixResourceBundle.getString("S_ERROR_FROMLOC");
      throw (new IOException(sMsg));

    }

    if (sourceAccess == null)
    {
      String sMsg = OiixResourceBundle.getString("S_ERROR_FROMLOC");
      IOException ioe = new IOException(sMsg);
      ioe.printStackTrace();
      throw (ioe);
    }
    else
    {
      setSourceAccess(sourceAccess);
    }
  }

  /**
   * Releases the writer lock before the reader lock; nothing is done when no target area control
   * is set.
   */
  protected void releaseLocks()
  {
    OiiiTargetAreaControl oiTAC = getInstallAreaControl();
    if(oiTAC != null)
    {
      oiTAC.releaseWriterLock();
      oiTAC.releaseReaderLock();
    }
  }
  
  /**
   * Records the current source, a server config for publisher sessions or a staging area
   * otherwise, unless the source is suppressed. Derives the persist location from
   * INVENTORY_LOCATION if none is set, then saves; a failed save is ignored.
   */
  public void updateSourceConfigs()
  {
    if(!isSuppressedSource())
    {
      if(isPublisherSession())
      {
        m_srcCfgs.insertSvrConfig(m_svrCfg);      
      }
      else
      {
        String sSrcLoc = (String) m_sessionContext.getVariable(OiicSessionContext.FROM_LOCATION).getValue();
        m_srcCfgs.insertStgArea(new OiigStgAreaInfo(sSrcLoc));
      }
    }
    if (m_srcCfgs.getPersistLoc() == null)
    {
      String sNewInvLoc = (String)m_sessionContext.getVariable(OiicSessionContext.INVENTORY_LOCATION).getValue();
      if(sNewInvLoc != null)
      {
        m_srcCfgs.setPersistLoc(m_srcCfgs.calcFileLoc(sNewInvLoc));
      }
    }
    if(m_srcCfgs.getPersistLoc() != null)
    {
      try
      {
        m_srcCfgs.saveToFile();
      }
      catch(IOException e)
      {
        // PERSISTING the source configs to the inventory is only an optimization.
        // It isn't necessary for the installation session
      }
    }
  }
  
  /**
   * Called from initialize: points the source configs at the file derived from INVENTORY_LOCATION
   * and loads it. A missing inventory location skips loading, and a missing file is ignored
   * silently.
   */
  private void loadSourceConfigs()
  {
    String sNewInvLoc = (String)m_sessionContext.getVariable(OiicSessionContext.INVENTORY_LOCATION).getValue();
    if(sNewInvLoc != null)
    {
      m_srcCfgs.setPersistLoc(m_srcCfgs.calcFileLoc(sNewInvLoc));

      try
      {
        m_srcCfgs.loadFromFile();
      }
      catch(IOException e)
      {
        // A missing file is expected; report any other failure
        if(!(e instanceof FileNotFoundException))
        {
          e.printStackTrace();
        }
      }
    }
  }
  
  public void setSourceTargetObjs(OiiiSourceAccess sourceAccess,
                                  OiiiTargetAreaControl targetAreaControl)
      throws IOException
  {
        setSourceAccess(sourceAccess);
        setTargetAreaControl(targetAreaControl);
  }

  /**
   * Copies the chosen IDs into an array for TOPLEVEL_COMPONENT_IDS; copyInto throws
   * ArrayStoreException for any element that is not an OiiiCompInstallID, and an empty vector
   * gives an empty array.
   */
  public void setChosenTLComps(Vector chosenTLComps) throws OiisVarSettingException, OiifbCancelException
  {
    OiicSessionContext sessionContext = getSessionContext();
    OiiiCompInstallID[] av = new OiiiCompInstallID[chosenTLComps.size()];
    chosenTLComps.copyInto(av);
    sessionContext.getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_IDS).setValue(av, false);
  }

  /**
   * Storing the access also loads its stage inventory eagerly, passing true, so later
   * getStageInventory calls find it ready.
   */
  protected void setSourceAccess(OiiiSourceAccess sa) throws IOException
  {
    m_sourceAccess = sa;
    m_sourceAccess.getStageInventory(true);

  }

  /**
   * Besides storing it, registers the control as the process-wide inventory area control.
   */
  protected void setTargetAreaControl(OiiiTargetAreaControl tac)
  {
    m_targetAreaControl = tac;
    // set up inventory path
    OiiiInstallAreaControl.setInventoryAreaControl(m_targetAreaControl);
  }


  /**
   * Fills m_availTopLevelIDs, drops components that need a newer installer, then advises the
   * top-level selection and the languages. Throws IOException when the stage has no top-level
   * components or none survives the version check.
   */
  public void setupTopLevelList(boolean checkForInstalled) throws IOException
  { 
    OiiiAreaInventory stgInv = getStageInventory();
    int index =0;
    if(checkForInstalled)
    {
      // When checkForInstalled is true, the lookup is given the current platform as well.
      m_availTopLevelIDs = stgInv.getTopLevelComps(index,OiixPlatform.getCurrentPlatform());
    }
    else
    {
      m_availTopLevelIDs = stgInv.getTopLevelComps(index);
    }

    // Initialize top-level-comp-ID
    int iNumTL = m_availTopLevelIDs.size();
    
    if(iNumTL == 0)
    {
      // The S_INVALID_STAGE message is formatted with the current platform name as its only
      // argument.
      String sCurPlat[] = {OiixPlatform.getPlatformName(OiixPlatform.getCurrentPlatform())};
      MessageFormat msgNoStagedComps = new MessageFormat(OiixResourceBundle.getString("S_INVALID_STAGE"));
      String sMsg = msgNoStagedComps.format(sCurPlat);
      throw( new IOException(sMsg));
    }
    // Installer version check.

    int i=0;
    OiiiVersion minVer = null;
    
    OiiiStageInventory stageInv = (OiiiStageInventory)stgInv;
    // Removing an entry leaves i unchanged, so the next entry, which shifts into slot i, is
    // checked next; for [A, B, C] with B too new, B is removed and C is tested at index 1.
    while(i < m_availTopLevelIDs.size())
    {
      OiiiCompInstallID tlComp = (OiiiCompInstallID)m_availTopLevelIDs.elementAt(i);
      OiiiStageCompInvEntry stgCompIEntry = (OiiiStageCompInvEntry)stageInv.getCompInvEntry(tlComp, 0);//search area ==0
      OiiiVersion instVer = OiicInstaller.getInstallerVersion();
      if(stgCompIEntry.isStageVersionPostX(instVer.getVerString()))
      { // Can't install version X component with version Y installer.

        // Silently remove top level comps with incompatible versions
        m_availTopLevelIDs.removeElementAt(i);

        // Accumulate list of required min versions, in case it comes to that.
        OiiiVersion reqVer = stgCompIEntry.getInstallerVersion(OiixPlatform.getCurrentPlatform(), instVer);
        OiiiVersion compVer = stgCompIEntry.getStageVersion();
        // reqVer is the later of the installer version the entry asks for and its stage version;
        // minVer keeps the earliest reqVer among all removed components, for example 2.1 over 2.3.
        if(compVer.laterThan(reqVer))
        {
          reqVer = compVer;
        }

        if(minVer == null)
        {
          minVer = reqVer;
        }
        else if(minVer.laterThan(reqVer))
        {
          minVer = reqVer;
        }
      }
      else
      {
        i++;
      }
    }
    
    

    // If there are no components left to install, error out.
    if(m_availTopLevelIDs.size() == 0)
    {
      // Reached only when every component was removed; since the list started non-empty, at least
      // one removal set minVer.
      String sMinVersion[] = {minVer.getVerString()};
      MessageFormat msgInstVerErr = new MessageFormat(OiixResourceBundle.getString("S_INSTVER_ERR"));
      String sMsg = msgInstVerErr.format(sMinVersion);
      throw(new IOException(sMsg));
    }

    OiisVariable prevTLCID = m_sessionContext.getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_ID);
    OiisVariable prevTLCIDs = m_sessionContext.getVariable(OiicSessionContext.TOPLEVEL_COMPONENT_IDS);
    OiisVariable tlCompPair = m_sessionContext.getVariable(OiicSessionContext.TOPLEVEL_COMPONENT);
    // TOPLEVEL_COMPONENT holds name and version pairs; only the first matching ID becomes the
    // previous selection.
    OiiiCompInstallID[] tlcs = getCompIDValueForToplevel(tlCompPair.getValue());
    OiiiCompInstallID prevInstallID = null;

    if(tlcs != null && tlcs.length > 0)
    { //get the first one only
      prevInstallID = tlcs[0];
    }    

    // The advice of TOPLEVEL_COMPONENT is copied to both the single and the multiple top-level ID
    // variables.
    boolean bAdvicePrevTLC = tlCompPair.getAdvice();

    // Languages from previous session needs to be recollected.
    OiisVariable prevLangs = m_sessionContext.getVariable(OiicSessionContext.SELECTED_LANGUAGES);
    OiisVariable compLangs   = m_sessionContext.getVariable(OiicSessionContext.COMPONENT_LANGUAGES);
    
    try
    {
      prevTLCID.setValue(prevInstallID, true);
      prevTLCID.setAdvice(bAdvicePrevTLC);
      prevTLCIDs.setValue(tlcs, true);
      prevTLCIDs.setAdvice(bAdvicePrevTLC);

      // Binds the component languages variable to the previous selection, then copies its
      // languages into SELECTED_LANGUAGES, appending English when absent; ["fr", "de"] becomes
      // ["fr", "de", English].
      compLangs.setVariable(prevInstallID);
      if(compLangs.getValue() != null)
      {
        if (compLangs.getValue() instanceof String[])
        {
          boolean englishExists = false;
          String[] langS = (String[]) compLangs.getValue();
          for (int v = 0; v < langS.length; v++)
          {
            if (langS[v].equals(OiixLanguage.ENGLISH.toString()))
            {
              englishExists = true;
              break;
            }
          }
          if (englishExists == false)
          {
            String[] newLangS = new String[langS.length + 1];
            System.arraycopy(langS, 0, newLangS, 0, langS.length);
            newLangS[langS.length] = OiixLanguage.ENGLISH.toString();
            prevLangs.setValue(newLangS, true);
          }
          else
          {

            prevLangs.setValue(compLangs.getValue(), true);
          }

        }

      }
      
      // The advice flag is copied even when the component languages value is not a String array
      // and no languages were copied.
      prevLangs.setAdvice(compLangs.getAdvice()); //copy the same advice as the
      // main comp langs

    } catch(OiisVarSettingException e){
    } catch(OiifbCancelException e) {}
    // with a single candidate available, advise it
    if(!prevTLCID.getAdvice() && iNumTL == 1)
    {
      // With exactly one candidate and no advice on the single ID, that candidate is advised.
      // iNumTL is the count before the version filter, so the list must still hold that entry.
      prevInstallID = (OiiiCompInstallID)m_availTopLevelIDs.elementAt(0);
      try
      {
        prevTLCID.setValue(prevInstallID, true);
        prevTLCID.setAdvice(true);
      } catch(OiisVarSettingException e) {
      } catch(OiifbCancelException e) {}
    }
    // Fallback chain when no previous ID was found: the advised value of TOPLEVEL_COMPONENT_ID,
    // else the first available top-level ID.
    if(prevInstallID == null)
    {
      if(prevTLCID.getAdvice())
      {
        prevInstallID = (OiiiCompInstallID)prevTLCID.getValue();
      }
      
      if(prevInstallID == null)
      {
        // If all the above failed, simply advise the first available one.
        prevInstallID = (OiiiCompInstallID)m_availTopLevelIDs.firstElement();
        try
        {
          prevTLCID.setValue(new OiisAdvisedValue(prevInstallID, false), true);
        } catch(OiisVarSettingException e)
        {
          e.printStackTrace();
        } catch(OiifbCancelException e)
        {
          e.printStackTrace();
        }
      }
    }
    
    // Unadvised languages get the default selection for the chosen component, stored without
    // advice.
    if(!prevLangs.getAdvice())
    {
      try{
        prevLangs.setValue(getDefaultLanguageSelection(prevInstallID), true);
        prevLangs.setAdvice(false);
      } catch(OiisVarSettingException e){
      } catch(OiifbCancelException e){}
    }
    
  }
  
  /**
   * Selects the JVM default locale when the component stages it and adds English whenever it is
   * not already selected; for staged [en, fr] with default fr the result is [fr, en]. A component
   * with no staged language list gives an empty array.
   */
  public String[] getDefaultLanguageSelection(OiiiCompInstallID id)
  {
    Vector vLangs = getStgCompLangs(id);
    Locale javaLang = Locale.getDefault();
    Vector vSelLangs = new Vector();//result containing the selected langs
    int index; 
    if(vLangs != null)//if there are languages to be got
    {
      index = OiixVectorOps.vectIndexOf(vLangs, javaLang);//check for the java language in this
      if(index != -1)//it did exist so add it to the selected list
      {
        vSelLangs.addElement(vLangs.elementAt(index));
      }
      // The check looks at the selection, not the staged list, so English is added even if the
      // component does not stage it.
      index = OiixVectorOps.vectIndexOf(vSelLangs, OiixLanguage.ENGLISH);//check if english exists
      if(index == -1)//english doesn't exist then add it to the languages list
        vSelLangs.addElement(OiixLanguage.ENGLISH);//add english
    }
    return (String[])OiixLanguage.getStringArray(vSelLangs); 
  }//getDefaultLanguageSelection
  
  /**
   * Reads a String array of name and version pairs, so it expects an even length. Each pair is
   * matched by case-insensitive name and equal version against the available top-level IDs, and if
   * none matches, against all staged components, where only IDs with comp type 2 are kept. Returns
   * null for a non-array value or when no pair matches.
   */
  public OiiiCompInstallID[] getCompIDValueForToplevel(Object indAndPlatForCMS) 
  {
    OiiiCompInstallID[] compIDSelectedArray = null;//the compIDs
    if (indAndPlatForCMS instanceof String[])
    {
      Vector vComp = new Vector();//a temp component
      String[] s = (String[]) indAndPlatForCMS;//name and version pairs
      for (int s2 = 0; s2 < s.length; s2 += 2)//loop thru by steps of two
      {
        Vector availComp = m_availTopLevelIDs;//available toplevelcomponents
        int availCompSz = availComp.size();//the available components size
        int s1 = 0;//the availtoplevelcomps index
        for (; s1 < availCompSz; s1++)//looping thru available comps, for string comp version pairs in s
        {
          OiiiCompInstallID oComp = (OiiiCompInstallID) availComp.elementAt(s1);//the component
          // that is available
          OiiiVersion vers = new OiiiVersion(s[s2 + 1]);//the version
          if (s[s2].equalsIgnoreCase(oComp.getName()) && vers.equals(oComp.getVersion()))
          {// first string elem is name
            // and second is version
            vComp.addElement(oComp);
            break;
          }
        }//available TL components check loop ends
       
        // s1 reaches availCompSz only when the inner loop finished without a break, meaning no
        // available top-level ID matched this pair.
        if(s1 == availCompSz)//did not find this in the topLevelcomps
        {//then look it up among all staged components
          OiiiCompInstallID AllComps = getCompIDValue(new String[]{s[s2], s[s2+1]});
          if(AllComps != null)
          {
            if(AllComps.getCompType() == 2)
              vComp.addElement(AllComps);
          }
        }
      }// for loop ends on the s.length
      if(vComp.size() > 0)
      {
        compIDSelectedArray = new OiiiCompInstallID[vComp.size()];
        vComp.copyInto(compIDSelectedArray);
      }
      else
      {
        return null;
      }
    }
     
    return compIDSelectedArray;
    
  }//getCompIDValueForToplevel


  //returns the compInstallID for the given name and version pair
  public OiiiCompInstallID getCompIDValue(Object indAndPlatForCMS) 
  {
    // Scans every staged component at search index 0 for a case-insensitive name match with an
    // equal version, returning the first hit; a non-array value or no match gives null.
    OiiiCompInstallID compIDSelected = null;
    if (indAndPlatForCMS instanceof String[])
    {
      String[] s = (String[]) indAndPlatForCMS;//the value
      //loop through all staged comps
      Enumeration comps = getStageInventory().getAllComps(0);
      while(comps.hasMoreElements())
      {
        OiiiCompInstallID id = ((OiiiCompInvEntry)comps.nextElement()).getCompInstallID();
        OiiiVersion aVersion = new OiiiVersion(s[1]);
        if(s[0].equalsIgnoreCase(id.getName()) && aVersion.equals(id.getVersion()))
        {
          return id;
        }
      }
      return null;
    } //instance of STring comp
    else
      return null;
  }//pullSession::getCompIDValue
    
  /**
   * Turns language strings into Locales, splitting at the first underscore: "fr_CA" gives
   * Locale("fr", "CA"), "de" gives Locale("de", ""), and "a_b_c" gives Locale("a", "b_c"). A value
   * that is not a String array gives null.
   */
  private Vector getLangsSelValue(Object value) 
  {
    Vector vLangs = null; /* default */
    if (value instanceof String[])
    /* the array of the String [] value for the list */
    {
      String[] langS = (String[]) value; //the string array of the selected langs
      Vector newLangs = new Vector();
      for (int l = 0; l < langS.length; l++)
      {
        Locale lang;//the language for this index
        int underScorePos = langS[l].indexOf('_'); /* the location of _ in the langstring */
        if (underScorePos != -1)
        /* there is something before and after the underscore */
        {
          String first = langS[l].substring(0, underScorePos); /* first part */
          String second = langS[l].substring(underScorePos + 1, langS[l].length()); //second part
          lang = new Locale(first, second);
        }
        else
        {
          lang = new Locale(langS[l], "");
        }
        newLangs.addElement(lang); /* for this index */
      } 
      vLangs = newLangs;
    } /* the array check if statement ends */
    return vLangs;
  } /* the vector of languages */

  /**
   * Sets and advises the inventory location and sets the UNIX group variable to a single space,
   * also advised; a null location changes nothing and setting errors are printed.
   */
  public void setInventoryLocation(String invLoc)
  {
    if(invLoc != null)
    {
      OiisVariable invLocVar = m_sessionContext.getVariable(OiicSessionContext.INVENTORY_LOCATION);
      OiisVariable ugVar = m_sessionContext.getVariable(OiicSessionContext.UNIX_GROUP_NAME);
      try
      {
        invLocVar.setValue(invLoc, true);
        ugVar.setValue(" ",false);
        invLocVar.setAdvice(true);
        ugVar.setAdvice(true);
      }catch(OiisVarSettingException voe){
        voe.printStackTrace();
      }catch(OiifbCancelException oce){
        oce.printStackTrace();
      }
    }
  }

  /**
   * Accepts only "Install" or "Clone", case-sensitive; other values are ignored. The static mode
   * caches are updated only after the variable was set without an exception.
   */
  public void setSessionMode(String mode)
  {
    if(mode != null && (mode.equals("Install") || mode.equals("Clone")) )
    {
      OiisVariable modeVar = m_sessionContext.getVariable(OiicSessionContext.SESSION_MODE_VAR_NAME);
      try
      {
        modeVar.setValue(mode, true);
        modeVar.setAdvice(true);
        if (mode.equals("Clone"))
        {
          s_bCloneMode = OiixUtilityOps.booleanValueOf(true);
          s_bInstallMode = OiixUtilityOps.booleanValueOf(false);
        }
        else
        {
          s_bCloneMode = OiixUtilityOps.booleanValueOf(false);
          s_bInstallMode = OiixUtilityOps.booleanValueOf(true);
        }

      }catch(OiisVarSettingException voe){
        voe.printStackTrace();
      }catch(OiifbCancelException oce){
        oce.printStackTrace();
      }
    }
  }

  /**
   * Computed once from SESSION_MODE when the cache is empty; a missing value counts as not clone
   * mode.
   */
  public boolean isCloneMode()
  {
    if(s_bCloneMode == null)
    {
      String sessionMode = (String)this.getSessionVarValue(OiicSessionContext.SESSION_MODE_VAR_NAME);
      if (null != sessionMode && sessionMode.equals("Clone"))
      {
        s_bCloneMode = OiixUtilityOps.booleanValueOf(true);
      }
      else
      {
        s_bCloneMode = OiixUtilityOps.booleanValueOf(false);
      }
    }
    return s_bCloneMode.booleanValue();
    
  }
  
  /**
   * Same lazy rule as isCloneMode, matching "Install".
   */
  public boolean isInstallMode()
  {
    if(s_bInstallMode == null)
    {
      String sessionMode = (String)this.getSessionVarValue(OiicSessionContext.SESSION_MODE_VAR_NAME);
      if (null != sessionMode && sessionMode.equals("Install"))
      {
        s_bInstallMode = OiixUtilityOps.booleanValueOf(true);
      }
      else
      {
        s_bInstallMode = OiixUtilityOps.booleanValueOf(false);
      }
    }
    return s_bInstallMode.booleanValue();
  }

  public boolean isDeinstallMode()
  {
    return false;
  }
	public boolean isInstRootSHNeeded() {
		return m_bInstRootSHNeeded;
	}
	public void setInstRootSHNeeded(boolean instRootSHFileNeeded) {
		this.m_bInstRootSHNeeded = instRootSHFileNeeded;
	}
  	
  public OiixProgressListener getProgressListener()
  {
    return OiicSessionInterfaceManager.getInterfaceManager().getProgressListener();
  }

  // /////////////////////////////////////////////////////////////////
  // INITIALIZATION METHODS (Context Variables)
  // /////////////////////////////////////////////////////////////////
  public abstract void initSession() throws OiifbEndIterateException;
  public abstract Vector getIterElements();
  // /////////////////////////////////////////////////////////////////

  public static void setRecordModeFileName(String m_sRecordModeFileName)
  {
    OiicPullSession.m_sRecordModeFileName = m_sRecordModeFileName;
  }

  public static String getRecordModeFileName()
  {
    return m_sRecordModeFileName;
  }

  /**
   * Returns the parent directory of the record file name in standard form; it depends on a record
   * file name having been set.
   */
  public static String getRecordModeResponseFileLocation()
  {
    String recordFile = m_sRecordModeFileName;
    recordFile = OiixPathOps.getStandardForm(recordFile);
    return OiixPathOps.getParentDir(recordFile);
  }

  /**
   * True only when the record property is exactly "true" and the destination file property is
   * non-empty; in that case the file name is stored as well. The result is cached, and
   * setRecordMode overrides it.
   */
  public static boolean isRecordMode()
  {
    if (null == m_bRecordMode)
    {
      String recordSet = System.getProperty("oracle.installer.record");
      String recordFile =  System.getProperty("oracle.installer.destinationFile");

      if ("true".equals(recordSet))
      {
        if (null != recordFile && recordFile.length() > 0)
        {
          setRecordModeFileName(recordFile);
          m_bRecordMode = OiixUtilityOps.booleanValueOf(true);
        }
        else
        {
          m_bRecordMode = OiixUtilityOps.booleanValueOf(false);
        }
      }
      else
      {
        m_bRecordMode = OiixUtilityOps.booleanValueOf(false);
      }
    }

    return m_bRecordMode.booleanValue();
  }

  public static void setRecordMode(boolean value)
  {
    m_bRecordMode = OiixUtilityOps.booleanValueOf(value);
  }

  /**
   * The constructor normally fills the cache; otherwise the silent property is read once and only
   * "true" gives silent mode.
   */
  public static boolean isSilentMode()
  {
    if (null == m_silentMode)
    {
      String silent = System.getProperty("oracle.installer.silent");
      if (silent.equals("true"))
      {
        m_silentMode = OiixUtilityOps.booleanValueOf(true);
      }
      else
      {
        m_silentMode = OiixUtilityOps.booleanValueOf(false);
      }
    }
    return m_silentMode.booleanValue();
  }

  /**
   * Read from the system property on every call, not cached; the comparison ignores case, so
   * "deinstall" also yields DEINSTALL_SESSION.
   */
  public static int getSessionType()
  {
    String sessionType = System.getProperty("oracle.installer.sessionType");
    // Default should be Install. Only if explicitly set for deinstall, return flag as DeInstall
    if ("DeInstall".equalsIgnoreCase(sessionType))
    {
      return DEINSTALL_SESSION;
    }
    return INSTALL_SESSION;
  }

  /**
   * Undoes location-dependent state when the user goes back: clears the lock flag and releases
   * only the writer lock, drops source access, leaves publisher mode, and empties the component,
   * patch set and library loader caches along with the path and cluster helpers.
   */
  public void onBackIntoLocations()
  {
    m_bLockGrabbed=false;
    if (m_targetAreaControl != null) // null if it hasn't been set yet
    {
      m_targetAreaControl.releaseWriterLock();
    }
    disposeAccessLocks();
    OiiiAreaInventory oaInv = getStageInventory();
    if(oaInv != null)
    {
      oaInv.dispose();//dispose the staged inventory
    }
    
    setPublisherSession(false);
    OiicClusterInstallInfo.dispose();//dispose the cluster information
    clearCompTable();
    clearPSetsTable();
    for (int i = 0; i < m_IDsToLibLoaders.length; i++)
    {
      m_IDsToLibLoaders[i].clear();
    }
    OiixPathOps.dispose();
    OiipgCFSDriveCheck.dispose();
  }

  public boolean isSuppressedSource()
  {
    return m_bSuppressedSource;
  }
  
  /**
   * Applies the same language selection to every staged component entry at search index 0; the
   * stage inventory must be open.
   */
  public void setSelectedLanguages(Vector selLangs)
  {
    OiiiAreaInventory ai = getStageInventory();
    Vector comps = ai.getAllCompsVect(0);
    for (int i = 0, siz = comps.size(); i < siz; i++)
    {
      ( (OiiiCompInvEntry) comps.elementAt(i)).setSelectedLanguages(selLangs);
    }
  }
  

  
  public static void setRegistrationKey(String regKey)
  {
    OiicPullSession.m_sRegistrationKey = regKey;
  }
  
  public static String getRegistrationKey()
  {
    return m_sRegistrationKey;
  }

  public void setVolumeInfo(Vector volumes)
  {
    m_vVolumes = volumes;
  }
  
  public Vector getVolumeInfo()
  {
    return m_vVolumes;
  }


  /**
   * Read once from the debug system property and cached for the life of the process.
   */
  public static boolean isDebugMode()
  {
    if (null == m_bDebugMode)
    {
      boolean bState = Boolean.getBoolean("oracle.installer.debug");
      if(bState == true)
      {
        m_bDebugMode = Boolean.TRUE;
      }
      else
      {
        m_bDebugMode = Boolean.FALSE;
      }
    }
    return m_bDebugMode.booleanValue();
  }
  
  /**
   * Registers the file under the home path for the component's kind; the target area control must
   * be an OiiiInstallAreaControl.
   */
  public void registerFile(String fileName,
                           OiiiCompInstallID comID)
  {
    OiiiInstallAreaControl oiTAC = (OiiiInstallAreaControl)getTargetAreaControl();
    oiTAC.registerFile(getHomePathFor(comID),
                                 fileName,
                                 comID);
  }

  public void deregisterFile(String fileName, OiiiCompInstallID comID)
  {
    OiiiInstallAreaControl oiTAC = (OiiiInstallAreaControl)getTargetAreaControl();
    oiTAC.deregisterFile(getHomePathFor(comID),
                                 fileName,
                                 comID);
  }

  public void setOHIndex(int index)
  {
    m_ohIndex = index;
  }

  public int getOHIndex()
  {
    return m_ohIndex;
  }

  public void setAppltopIndex(int index)
  {
    m_appltopIndex = index;
  }

  public int getAppltopIndex()
  {
    return m_appltopIndex;
  }

  /**
   * Maps the component's home type to an index: type 0 gives 0, types 1 and 2 give the OH index,
   * type 3 gives the appltop index, and any other type keeps the OH index. With OH index 2 and
   * appltop index 5, type 3 gives 5 and type 7 gives 2.
   */
  public int getHomeIndex(OiiiCompInstallID id)
  {
    int index = getOHIndex();
    switch(id.getHomeType())
    {
      case 0:
      index = 0;
      break;
  
      case 1:
      case 2:
      index = getOHIndex();
      break;
      
      case 3:
      index = getAppltopIndex();
      break;
  
      default:
      break;
    }
    return index;
  }

  /**
   * Returns the install inventory home location for home and appltop components, the area root for
   * components with no home, and null when none of the three tests matches.
   */
  private String getHomePathFor(OiiiCompInstallID id)
  {
    String sHome = null;
    OiiiInstallAreaControl oiTAC = (OiiiInstallAreaControl)getTargetAreaControl();
    OiiiInstallInventory installInv = oiTAC.getInstallInventory();
    
    if(id.isOracleHomeComp())
    {
      //contains the ID of the current Oracle Home
      sHome = installInv.getHomeLocation(getOHIndex());
    }
    else if(id.isAppltopComponent())
    {
      sHome = installInv.getHomeLocation(getAppltopIndex());
    }
    else if(id.isNOHComp())
    {
      sHome = oiTAC.getAreaRoot();//the current Area Root
    }
    
    return sHome;
  }
  
  public OiipgActionsPhase getPgActionsPhase()
  {
    return m_pgActions;
  }

  public Vector getEndMsgs()
  {
    return m_endMsgs;
  }

  public OiifwActionsPhaseWCDE getActionsPhaseWCDE()
  {
    return m_actionsPhase;
  }

  public void setActionsPhaseWCDE(OiifwActionsPhaseWCDE v)
  {
    m_actionsPhase = v;
  }
  
  public OiicInstPostActionsPhase getInstPostActionsPhase()
  {
    return m_instPostActionsPhase;
  }
  
  public void setInstPostActionsPhase(OiicInstPostActionsPhase insp)
  {
    this.m_instPostActionsPhase = insp;
  }

////////////////////////////////////
  public void setAreaControls(String newRoot) throws OiifbEndIterateException
  {
  }

  public OiiiInstallAreaControl getInstallAreaControl()
  {
    return (OiiiInstallAreaControl)getTargetAreaControl();
  }

  /**
   * Null whenever no source access is set, for example after disposeAccessLocks.
   */
  protected OiiiStageInventory getStageInventory()
  {
    OiiiStageInventory stgInv = null;
    if(m_sourceAccess != null)
    {
      stgInv = (OiiiStageInventory) m_sourceAccess.getStageInventory();
    }
    return stgInv;
  }

//================================================

  public void prefetchComponentJars() throws IOException
  {
    // Progress uses 5 units per staged component: 2 each at the start, 1 for each component that
    // has an installation, and 1 each from the loader and initer threads. With 10 components the
    // total is 50 and 20 are added at once.
    OiiiSourceAccess soAcc = getSourceAccess();
    OiiiStageInventory stageInv = soAcc.getStageInventory();
    int      index = 0; //search for all comps
    Vector stgCIEVect = stageInv.getAllCompsVect(index);//the comps vector contains all staged compInvEntries

    int iNumComps = stgCIEVect.size();
    int bytesToMove = 0;
    Hashtable sourceJarLoaders = new Hashtable(iNumComps);
    
    long l_time = System.currentTimeMillis();

    bytesToMove = iNumComps*5;

    OiixProgressListener opl = getProgressListener();
    opl.setTotalBytes(bytesToMove);
    opl.setTitle(OiixResourceBundle.getString("S_STGINV_PROG_TITLE"));
    opl.addBytes(iNumComps*2);
    opl.setStatus(OiixResourceBundle.getString("S_STGINV_PROD_PROG_MSG"));

    for (int i = 0; i < iNumComps; i++)
    {
      OiiiStageCompInvEntry stgCIE = (OiiiStageCompInvEntry) stgCIEVect.elementAt(i);//comp inv
      // entry

      // Release previously loaded component class data before the installation steps.
      OiisCompProperties compProps = stgCIE.getCompProperties();
      if(compProps != null)
      {
        OiisCompJarInfo compJarInfo = compProps.getCompJarInfo();

        if(compJarInfo != null)
        {
          // Frees the component's jar data before it is prepared for install; entries without
          // properties or jar info are skipped.
          compJarInfo.disposeForInstall();
        }
      }


      OiiiCompInstallID csGotID = stgCIE.getCompInstallID();
      // Entries with comp type 4 are skipped after that cleanup and stay in the vector.
      if(csGotID.getCompType() == 4)continue;
      
      // Creates or reuses the installation; null means another platform, a stage version newer
      // than the installer, or a failed load.
      OiisStagedCompRep sourceJarLoader = (OiisStagedCompRep) getCompInstall(stgCIE);//base
      // comprep

      if (sourceJarLoader != null)//if the source jar load is not null then
      {
        opl.addBytes(1);

        boolean isPre20Comp = stgCIE.isStageVersionPreX("2.0");
        sourceJarLoader.setPre20Comp(isPre20Comp);
        boolean isPre22Comp = stgCIE.isStageVersionPreX("2.2");
        sourceJarLoader.setPre22Comp(isPre22Comp);
        if(csGotID.getCompType() == 1)
        {
          // The table is used as a set, so equal loaders are counted once; only comp type 1
          // entries are counted.
          if(!sourceJarLoaders.containsKey(sourceJarLoader))
          {
            sourceJarLoaders.put(sourceJarLoader, sourceJarLoader);//add to a set of source jar loaders
          }
        }
      }
      else
      {
        // drop entries that have no installation for this platform
        stgCIEVect.removeElement(stgCIE);
        // Removing the entry and stepping both the count and i back keeps the next entry from
        // being skipped.
        iNumComps--;
        i--;
      }
    }
    if (OiixDebug.PRINT_TIME){OiixDebug.printTimeMsg("Time for Prefetching jars ", System.currentTimeMillis() - l_time);}

    // Both threads run until they have handled exactly this many components, so it must match the
    // number of type 1 installations queued below.
    int numElems = sourceJarLoaders.size();

    // The initer has no further target; the loader forwards each finished component to the initer.
    CompInit cInitter   = new CompInit(numElems, null);
    CompLoader cLoader = new CompLoader(numElems, cInitter);

    int numCompIDLoaded = m_IDsToComps.size();
    // Queues every cached comp type 1 installation, including any created before this call.
    for (int i = 0; i < numCompIDLoaded; i++)
    {
      OiisCompInstallation installation = (OiisCompInstallation)m_IDsToComps.elementAt(i);
      OiiiCompInstallID compID = installation.getCompInstallID();
      if(compID.getCompType() == 1)
      {
        cLoader.addCompToLoad(installation);
      }
    }
 
    Thread t_CLoader   = new Thread(cLoader);
    Thread t_CIniter = new Thread(cInitter);
    
    // Kick off loader thread.
    t_CLoader.start();
    // Kick off initer thread.
    t_CIniter.start();
    
    // Only the initer is joined. The initer finishes only after the loader has forwarded numElems
    // components, so joining it also waits for all loads. A load that throws is still counted and
    // forwarded.
    try{t_CIniter.join();}catch(InterruptedException ie){
      ie.printStackTrace();
      }// Wait till all components are initialized.
    
  }

  /**
   * Synchronized, so concurrent callers share one cached installation per component. Returns null
   * for a null entry, an entry lacking the current platform, or a stage version newer than the
   * installer. New installations are created, tied to this session and cached; a cancel is
   * rethrown, while any other failure is printed and gives null.
   */
  public synchronized OiisCompInstallation getCompInstall(OiiiStageCompInvEntry
      stagingCompEntry, boolean needContext) throws OiifbCancelException
  {
    OiisCompInstallation compInstall = null;//default
    if (stagingCompEntry != null)//good component
    {
      OiiiCompInstallID id = stagingCompEntry.getCompInstallID();
      if ( stagingCompEntry.getPlatforms().indexOf(new Integer
          (OiixPlatform.getCurrentPlatform())) == -1)
      //does not have the current platform in the list of platforms that i
      // support
      {
        return null;
      }
      if (stagingCompEntry.isStageVersionPostX(OiicInstaller.getInstallerVersion().toString()))
      { // No install for Y component with X installer
        return null;
      }

      compInstall = getCompInstallEntry(id);
      if (compInstall == null)//if it has not yet been created then create it...
      {
        try
        {
          compInstall = OiisStagedCompHelper.createCompInstall(stagingCompEntry,
            m_sourceAccess, m_sessionContext);
          compInstall.setSession(this);
          m_IDsToComps.addElement(compInstall);//add to the vector of comps
        }catch(Exception e)
        { 
          if(e instanceof OiifbCancelException)
          {
            throw (OiifbCancelException)e;  
          }
          else
            System.err.println("Error in loading component installation for: " +
                                stagingCompEntry);
        }
      }
    }
    return compInstall;
  }//getCompInstall

  /**
   * Returns null when no stage inventory is open; otherwise resolves the staged entry and
   * delegates.
   */
  public synchronized OiisCompInstallation getCompInstall(OiiiCompInstallID
      compInstallID)
  {
    OiiiStageInventory stageInv = getStageInventory();
    if(stageInv == null)return null;
    
    OiiiStageCompInvEntry sce = stageInv.getStageCompInvEntry(compInstallID);
   
    return getCompInstall(sce);
  }


  /**
   * A cancel during creation is swallowed and reported as null.
   */
  public synchronized OiisCompInstallation getCompInstall(OiiiStageCompInvEntry
      stagingCompEntry)
  {
    try
    {
      return getCompInstall(stagingCompEntry, true);
    }
    catch(OiifbCancelException oice){}
      return null;
  }
  
  /**
   * Disposes all component installations which are not needed for installation
   */
  public void disposeUnusedCompInstalls()
  {
    // Keeps only installations the dependency engine still needs, in the engine's order, and
    // disposes the rest; loaded [A, B, C] with needed [C, A] keeps [C, A] and disposes B. Needed
    // IDs without a loaded installation are skipped.
    Vector 
           oNeededCompsCopy = m_depEngine.getCompsToInstall();

    int iNumLoadedComps, iNumToInstall;
    iNumToInstall = oNeededCompsCopy.size();
    Vector oNeededInstalls = new Vector(iNumToInstall);
    iNumLoadedComps = m_IDsToComps.size();
    
    for(int i=0; i<iNumToInstall; i++)
    {
      OiiiCompInstallID csID =(OiiiCompInstallID) oNeededCompsCopy.elementAt(i);
      int insInd = OiixVectorOps.vectIndexOf(m_IDsToComps, csID);
      if(insInd != - 1)//if found 
      {
        oNeededInstalls.addElement( m_IDsToComps.elementAt(insInd));
        m_IDsToComps.removeElementAt(insInd); //now remove this element from the vector
        }
    }
    
    //now m_IDsToComps will have all the comp installs to be deleted and oNeededInstalls will have the installs left
    
    iNumLoadedComps = m_IDsToComps.size();
    // The leftovers are copied out and the vector emptied before disposal, so nothing else holds
    // them once each is disposed.
    OiisCompInstallation cis[] = new OiisCompInstallation[iNumLoadedComps];
    m_IDsToComps.copyInto(cis);
    m_IDsToComps.removeAllElements();//remove all the references too
    
    for(int i=0; i<iNumLoadedComps; i++)
    {
      OiisCompInstallation ciToBeDisposed = cis[i];
      if(ciToBeDisposed != null)
      {
        ciToBeDisposed.dispose();
      }
      cis[i] = null;
           
    }// for ends
    m_IDsToComps = oNeededInstalls;
  
  }//disposeUnusedCompInstalls
  
  
  /**
   * Linear search of the cache comparing IDs with equalsNoPlat for the current platform; a null ID
   * gives null.
   */
  private OiisCompInstallation getCompInstallEntry(OiiiCompInstallID id)
  {
    int iNumSetSize = m_IDsToComps.size();//the size of the vector of loaders
    int iPlatformToSearch = OiixPlatform.getCurrentPlatform();
    if(id!=null)//do only if a valid comp install ID is passed
    {
     for(int i=0; i<iNumSetSize; i++)//check all the loaders now...
     {
        OiisCompInstallation retComp = (OiisCompInstallation) m_IDsToComps.
            elementAt(i);
        if(retComp.getCompInstallID().equalsNoPlat(id,iPlatformToSearch))
            return retComp;
     }//for loop ends
     return null;//did not find it
    }//id is not null
    else
      return null;
  }

  /**
   * Creates the patch set installation once per ID and caches it; a missing staged entry or a
   * failed creation gives null and nothing is cached, so the next call tries again.
   */
  public synchronized OiisPatchSetInstallation getPSetInstall(OiiiPatchSetInstallID
      pSetInstallID, boolean needContext) throws OiifbCancelException
  {
    OiisPatchSetInstallation retInstall = null; //default
    if (!m_IDsToPSets.containsKey(pSetInstallID))
    { //check if it was already created
      OiiiStageInventory stageInv = getStageInventory();
      OiiiStageCompInvEntry pSetStageCompIEntry = stageInv.
          getStageCompInvEntry(pSetInstallID);
      if(pSetStageCompIEntry == null)
      {
        return null;
      }
      try
      {
        retInstall = OiisStagedCompHelper.createPatchSetInstall(pSetStageCompIEntry, m_sourceAccess);
        retInstall.setSession(this);
        m_IDsToPSets.put(pSetInstallID, retInstall);//add to the hashtable
      }catch(Exception e)
      {
        System.err.println("Error in loading patch set installation..");
        return null;
      } 
    }
    return (OiisPatchSetInstallation)m_IDsToPSets.get(pSetInstallID);
  }//getPSetInstall
  
  
  /**
   * Returns a cached patch set installation directly; otherwise delegates and turns a cancel into
   * null.
   */
  public synchronized OiisPatchSetInstallation getPSetInstall(OiiiPatchSetInstallID
      pSetInstallID)
  {
    if (m_IDsToPSets.containsKey(pSetInstallID))
      return (OiisPatchSetInstallation)m_IDsToPSets.get(pSetInstallID);
    else
    {
      try{
      return getPSetInstall(pSetInstallID, true);
      }catch(OiifbCancelException oice){
      return null;
      }
    }
    
  }//getPSetInstall

  
  //Clear the old table entry before creating a new one.
  public void clearCompTable()
  {
    // Forgets each cached installation's jar class loader by location, then replaces the cache
    // with an empty vector without disposing the installations.
    for(Enumeration e = m_IDsToComps.elements(); e.hasMoreElements();)
    {
      OiisCompJarLoader jl = ((OiisCompInstallation)e.nextElement()).getCompJarLoader();
      if(jl != null)
      {
        OiixJarClassLoader.forgetLoader(jl.getJarLoc());
      }
    }
    m_IDsToComps = new Vector();
    
  }
  
  public Vector getCompInstallVector()
  {
    return m_IDsToComps;
  }

  //Clear the old table entry before creating a new one.
  public void clearPSetsTable()
  {
    // Same as clearCompTable for the patch set installations.
    for(Enumeration e = m_IDsToPSets.elements(); e.hasMoreElements();)
    {
      OiisCompJarLoader jl = ((OiisPatchSetInstallation)e.nextElement()).getCompJarLoader();
      if(jl != null)
      {
        OiixJarClassLoader.forgetLoader(jl.getJarLoc());
      }
    }
    m_IDsToPSets = new Hashtable();
  }

  /**
   * Finds the compatible library entry in the install inventory, reuses a cached loader keyed by
   * that entry's real ID, or creates one at the entry's location under the home's inventory path.
   * Returns null before grabLocks sets the install inventory, when no compatible entry exists, or
   * for a library type outside 0 to 2.
   */
  public OiisLibraryLoader getLibLoader(OiiiLibraryID lid, int libType, int homeIndex) throws
      IOException, OiifbCancelException
  {
    OiiiInstallAreaControl areaControl = getInstallAreaControl();
    // Changes the caller's ID platform list in place before the lookup.
    lid.optimizePlatList();
    OiisLibraryLoader loader = null;
    OiiiLibInvEntry ile = null;
    if(m_installInv != null)
    {
      ile = m_installInv.getCompatLibInvEntry(lid, libType, homeIndex);
    }
    if(ile != null)
    {
      OiiiLibraryID realID = ile.getLibraryID();
      if(m_IDsToLibLoaders[libType].containsKey(realID))
        return (OiisLibraryLoader)m_IDsToLibLoaders[libType].get(realID);
      String sRelLoc = ile.getLocation();
      String loc = OiixPathOps.concatPath(areaControl.getInventoryLocForHome(homeIndex),sRelLoc);
      switch(libType)
      {
        case 0: // action library
          loader = new OiisActionLibLoader(loc);
          break;
        case 1: // query library
          loader = new OiisQueryLibLoader(loc);
          break;
        case 2: // dialog library
          loader = new OiisDialogLibLoader(loc);
          break;
        default:
          break;
      }
      if(loader != null)
      {
        m_IDsToLibLoaders[libType].put(realID, loader);
      }
    }
    return loader;
  }

  public OiisActionLibLoader getActionLibLoader(OiiiLibraryID id, int homeIndex)
      throws
      IOException, OiifbCancelException
  {
    return (OiisActionLibLoader) getLibLoader(id, 0, homeIndex);
  }

  public OiisQueryLibLoader getQueryLibLoader(OiiiLibraryID id, int homeIndex) throws
      IOException, OiifbCancelException
  {
    return (OiisQueryLibLoader) getLibLoader(id, 1, homeIndex);
  }

  public OiisDialogLibLoader getDialogLibLoader(OiiiLibraryID id, int homeIndex) throws
      IOException, OiifbCancelException
  {
    return (OiisDialogLibLoader) getLibLoader(id, 2, homeIndex);
  }

  public boolean inRollbackMode()
  { // default
    return false;
  }        

  /**
   * Queue hand-off between the loading stages: CompLoader forwards each processed component to
   * CompInit through this method.
   */
  public interface Loadable
  {
    public void addCompToLoad(OiisCompInstallation comp);
  }


  //
  // Thread classes
  //

  /**
   * A class to iterate through a list of components and do a series of one-time
   * loads.
   */
  public class CompLoader implements Runnable, Loadable
  {
    /**
     * The queue only grows; iNextComp is the read cursor and iCompsToLoad counts components still
     * to process.
     */
    Vector m_oCompsToLoad;
    int    iCompsToLoad;
    int    iNextComp = 0;
    Loadable m_ldr; // Loader to forward loaded components to.
    
    /**
     * 
     * @param numComps number of components to load
     * @param loader Loadable
     */
    public CompLoader(int numComps, Loadable loader)
    {
       m_oCompsToLoad = new Vector(numComps);
       iCompsToLoad = numComps;
       m_ldr = loader;
    }

    public void run()
    {
      long l_time = System.currentTimeMillis();

      // This is a polling loop. It ends only when iCompsToLoad reaches zero, and every loadComp
      // decrements it. An empty queue or a drained queue sleeps WAIT_TIME ms and retries.
      while (iCompsToLoad != 0)
        {
          if (m_oCompsToLoad.isEmpty())
          {   //does not have any comps/not done with adding all them
            // comps

            try{
              Thread.currentThread().sleep(WAIT_TIME);
            }
            catch(Exception e){
              }

            continue;
          }
          OiisCompInstallation comp = getNextComp();
          if (comp== null)
          {
            try
            { 
              Thread.currentThread().sleep(WAIT_TIME);
            }
            catch (Exception e){
              };

            continue;
          }
          // One progress unit per component, added just before it is loaded.
          OiixProgressListener opl = getProgressListener();
          opl.addBytes(1);
          loadComp(comp);
        }
        m_oCompsToLoad = null;
        if (OiixDebug.PRINT_TIME){OiixDebug.printTimeMsg("Time for loading comp Info ", System.currentTimeMillis() - l_time);}

    }

    /**
     * Pulls a component off the waiting queue and returns it.
     * Synchronized, because getting the next component SHOULD be thread safe.
     * @return the next queued component, or null if none is waiting
     */
    private synchronized OiisCompInstallation getNextComp()
    {
      OiisCompInstallation comp;
      int size = m_oCompsToLoad.size();
      // Entries are never removed, so the cursor returns each queued component exactly once in
      // insertion order.
      if(size > 0 && iNextComp < size)
      {
        comp =(OiisCompInstallation) m_oCompsToLoad.elementAt(iNextComp);
        iNextComp++;
      }
      else comp = null;
      return comp;
    }

    /**
     * Adds a component to the loading queue.
     * Synchronized, because adding a component to the end of the queue SHOULD
     * be thread safe.
     * @param comp the component to queue
     */
    public synchronized void addCompToLoad(OiisCompInstallation comp)
    {
      m_oCompsToLoad.addElement(comp);
    }

    /**
     * Loads a component's contexts from file.
     * @param comp the component to load
     */
    private void loadComp(OiisCompInstallation comp)
    {
      // Loads the context, then the prerequisites and product home unless the properties mark them
      // unavailable; an exception stops the remaining steps for that component only.
      OiisCompJarLoader compLoader = comp.getCompJarLoader();
      try
      {
        // Load the context
        compLoader.loadCompContext(false, comp.getProperties());
  
        if (!comp.getProperties().isNoPreReqAvailable())
          compLoader.loadPreRequisite(comp.getCompJarInfo());
        if (!comp.getProperties().isNoProdHomeAvailable())
          compLoader.loadProdHome(comp.getCompJarInfo());
      }
      catch (IllegalAccessException ie)
      { 
        ie.printStackTrace();
        System.err.println(ie.getMessage());
      }
      catch (InstantiationException ine)
      {
        ine.printStackTrace();
        System.err.println(ine.getMessage());
      }
      catch(Exception e)
      {
      e.printStackTrace();
      System.err.println(e.getMessage());
      }
      // A failed component is still forwarded to the initer and counted as loaded.
      if(m_ldr != null)
      {
        m_ldr.addCompToLoad(comp);
      }
      // Dropping the count after every component, failed or not, is what lets run leave its loop.
      iCompsToLoad--;
      return;
    }


  }

  /**
   * A class that initializes the contexts of queued components.
   */
  public class CompInit implements Runnable, Loadable
  {
    /**
     * Same queue layout as CompLoader: a growing vector, a read cursor, and a remaining count.
     */
    Vector m_oCompsToLoad;
    int    iCompsToLoad;
    int    iNextComp = 0;
    Loadable m_ldr; // Loader to forward loaded components to.
    boolean bMore = true;
    /**
     *
     * @param iNumComps number of components to initialize
     * @param loader Loadable
     */
    public CompInit(int iNumComps, Loadable loader)
    {
        m_oCompsToLoad = new Vector(iNumComps);
        iCompsToLoad = iNumComps;
        m_ldr = loader;
    }

    /**
     * Polls like CompLoader, waiting WAIT_TIME ms when nothing is queued, until every expected
     * component has been initialized.
     */
    public void run()
    {
      long l_time = System.currentTimeMillis();

      while (iCompsToLoad != 0)
      {
        if (m_oCompsToLoad.isEmpty())
        {   //does not have any comps/not done with adding all them
          // comps

          try{
            Thread.currentThread().sleep(WAIT_TIME);
          }
          catch(InterruptedException ie){
          }

          continue;
        }
        OiisCompInstallation comp = getNextComp();
        if (comp== null)
        {
          try
          {
            Thread.currentThread().sleep(WAIT_TIME);
          }
          catch (InterruptedException ie){
            };

          continue;
        }
        // One progress unit per initialized component, completing the 5 units per component set up
        // in prefetchComponentJars.
        OiixProgressListener opl = getProgressListener();
        opl.addBytes(1);
        initComp(comp);
      }
      m_oCompsToLoad = null;
      if (OiixDebug.PRINT_TIME){OiixDebug.printTimeMsg("OiicInstallSession, initContext ", System.currentTimeMillis() - l_time);}
    }

    /**
     * Pulls a component off the waiting queue and returns it.
     * Synchronized, because getting the next component SHOULD be thread safe.
     * @return the next queued component, or null if none is waiting
     */
    private synchronized OiisCompInstallation getNextComp()
    {
      OiisCompInstallation comp;
      int size = m_oCompsToLoad.size();
      // Same cursor rule as CompLoader.getNextComp: each queued component is handed out once.
      if(size > 0 && iNextComp < size)
      {
        comp =(OiisCompInstallation) m_oCompsToLoad.elementAt(iNextComp);
        iNextComp++;
      }
      else comp = null;
      return comp;
    }

    /**
     * Adds a component to the loading queue.
     * Synchronized, because adding a component to the end of the queue SHOULD
     * be thread safe.
     * @param comp the component to queue
     */
    public synchronized void addCompToLoad(OiisCompInstallation comp)
    {
      m_oCompsToLoad.addElement(comp);
    }

    /**
     * Initializes a component's context.
     * @param comp the component to initialize
     */
    private void initComp(OiisCompInstallation comp)
    {
      comp.getCompJarLoader();
      try
      {
        comp.initContext();
      }
      catch (java.io.IOException ioe)
      {
        ioe.printStackTrace();
      }
      if(m_ldr != null)
      {
        m_ldr.addCompToLoad(comp);
      }
      // As in the loader, the count drops and the component is forwarded even when initContext
      // throws IOException.
      iCompsToLoad--;
    }

  }

  /**
   * Records the outcome, so isSuccessDefaulted turns false, and recomputes the exit code.
   */
  public void setSuccessfullInstallation(boolean m_bSuccessfulInstallation)
  {
    m_bSuccessDefault = false;
    this.m_bSuccessfulInstallation = m_bSuccessfulInstallation;
    updateExitCode();
  }
  
  public boolean isSuccessfullInstallation()
  {
    return this.m_bSuccessfulInstallation;
  }

  /**
   * Recomputes the exit code with the new optional tools result.
   */
  public void setSuccessfulOptionalTools(boolean m_bSuccessfulOptionalTools)
  {
    this.m_bSuccessfulOptionalTools = m_bSuccessfulOptionalTools;
    updateExitCode();
  }

  /**
   * 
   * @return true until the installation outcome has been set explicitly.
   */
  public boolean isSuccessDefaulted()
  {
    return m_bSuccessDefault;
  }
  
  /**
   * Exit code 0 when both flags are true, 1 when the installation succeeded but optional tools
   * failed, and -1 whenever the installation flag is false.
   */
  private void updateExitCode()
  {
    if(m_bSuccessfulInstallation && m_bSuccessfulOptionalTools)
      OiicExitCode.setExitCode(0);
    else if(m_bSuccessfulInstallation && !m_bSuccessfulOptionalTools)
      OiicExitCode.setExitCode(1);
    else
      OiicExitCode.setExitCode(-1);
  }

  public boolean isSuccessfulOptionalTools()
  {
    return this.m_bSuccessfulOptionalTools;
  }
  public boolean isRebootInfoSet()
  {
    return m_reboot != null;
  }

  /**
   * The first call creates the reboot record with its reboot type; later calls add the reason and
   * component name but ignore rebootType.
   */
  public void addRebootInfo(String rebootType, String compRebootReason, OiiiCompInstallID id, int reqdReboot)
  {
    if(m_reboot == null)
    {
      m_reboot = new OiicInstallReboot(rebootType,compRebootReason, id.getName(),reqdReboot);
      m_reboot.setInstallSession(this);
    }
    else
    {
      m_reboot.addRebootInformation(compRebootReason, id.getName(),reqdReboot);
    }
  }

  public OiicInstallReboot getRebootInfo()
  {
    return m_reboot;
  }

  public Vector getOnRebootExitTools()
  {
    return m_vOnRebootExitTools;
  }

  public void setOnRebootExitTools( Vector vOnRebootExitTools )
  {
    this.m_vOnRebootExitTools = vOnRebootExitTools;
  }

  /**
   * Reads one exit tool per line from the file named by the system property, logging each line,
   * then deletes the file. Read errors are swallowed and leave the lines read so far; without the
   * property the vector stays null.
   */
  private void readOnRebootExitConfigTools()
  {
    String exitToolsFileName = System.getProperty("oracle.installer.exit_config_loc");
    if (exitToolsFileName != null && exitToolsFileName.length() > 0)
    {
      File file = new File(exitToolsFileName);

      try
      {
        m_vOnRebootExitTools = new Vector();
        InputStreamReader fis = new FileReader(file);
        LineNumberReader lnr = new LineNumberReader(fis);
        String s = null;
        OiiolTextLogger.appendText(OiixResourceBundle.getString("S_REBOOT_LOG_MESSAGE_READ_EXITTOOLS",new Object[]{exitToolsFileName}));
        while ((s = lnr.readLine()) != null)
        {
          OiiolTextLogger.appendText(s);
          m_vOnRebootExitTools.addElement(s);
        }
        lnr.close();
        fis.close();
      }
      catch (Exception e)
      {
        // Just consume it
      }
     
      //Delete the file now
      file.delete();
    }
  }

  /**
   * Takes the writer lock at most once; the flag is set only after grabWriterLock returns, and the
   * install inventory is captured for library and clone lookups.
   */
  public void grabLocks() 
  throws IOException, OiitTargetLockNotAvailableException
  {
    if (!m_bLockGrabbed)
    {
      OiiiTargetAreaControl targetAreaControl = getTargetAreaControl();
      targetAreaControl.grabWriterLock(false);
      m_bLockGrabbed = true;
      m_installInv = ( (OiiiInstallAreaControl) targetAreaControl).getInstallInventory();
    }
  }
  public boolean isLockGrabbed()
  {
    return this.m_bLockGrabbed;
  }

  /**
   * Tees stdout and stderr into files named from getOutStreamFileName plus the session timestamp,
   * with .out and .err endings, under the inventory's logs directory when the inventory exists,
   * else under the scratch path. Path or IO errors become OiifbEndIterateException with the
   * message formatted using the chosen log location as its argument.
   */
  public void setupDuplicateStreams() throws OiifbEndIterateException
  {
    String logloc = "";
    try
    {
      try
      {
        // check for the log directory inside inventory
        if (m_sInvLoc == null)
        {
          // Thrown only to jump to the scratch path fallback below when no inventory location is
          // known.
          throw new IOException("");
        }
        else
        {
          File loc = new File(m_sInvLoc);
          if (loc.exists())
          {
            logloc = OiixPathOps.getNativeForm(m_sInvLoc) + File.separatorChar +
                "logs";
          }
          else
          {
            throw new IOException("");
          }
        }

      }
      catch (IOException f)
      {
        // check at the default location for Scratchpath
        String sScratchPath = System.getProperty("oracle.installer.scratchPath");
        // The scratch path must be writable; a failure raises OiipgPathException, handled by the
        // outer catch. The directory is created with a single mkdir if it does not exist.
        OiipgFileSystem file = new OiipgFileSystem();
        file.checkWritablePath(sScratchPath);
        sScratchPath = OiixPathOps.getNativeForm(sScratchPath);

        // Create the temp directory if not exists
        File tempDir = new File(sScratchPath);

        if (!(tempDir.exists()))
        {
          tempDir.mkdir();
        }
        logloc = sScratchPath;
      }

      // Create temporary file.
      String errFileName = OiicPullSession.getOutStreamFileName() +
      OiixUtilityOps.getSessionTimeStamp();
      
      File temp1 = new File(logloc, errFileName + ".out");
      File temp2 = new File(logloc, errFileName + ".err");
      
      OiixTeePrintStream.setOutputTee(temp1.getPath());
      OiixTeePrintStream.setErrorTee(temp2.getPath());
    }
    catch (OiipgPathException pe)
    {
      OiixResourceBundle.getString("S_SCRATCHPATH_ERROR");
      MessageFormat msgFormatter = new MessageFormat(pe.getMessage());
      Object[] args =
      {
        logloc};
      String msg = msgFormatter.format(args);
      throw new OiifbEndIterateException(msg);
    }
    catch (IOException e)
    {
      OiixResourceBundle.getString("S_SCRATCHPATH_ERROR");
      MessageFormat msgFormatter = new MessageFormat(e.getMessage());
      Object[] args =
      {
        logloc};
      String msg = msgFormatter.format(args);
      throw new OiifbEndIterateException(msg);
    }
  }
  
  /**
   * Built once with the current platform and cached statically; dispose resets it.
   */
  public static OiiiLibraryID getCurrentPlatformFileLibraryID()
  {
    if(m_fileActionID == null)
    {
      Vector plats = new Vector(1);
      plats.addElement(new Integer(OiixPlatform.getCurrentPlatform()));
      m_fileActionID = new OiiiLibraryID("fileActions", new OiiiVersion("1.0"), plats, new OiiiVersion("0.0"));
    }
    return m_fileActionID;
  }
  
  public static OiiiLibraryID getCurrentPlatformLinkLibraryID()
  {
    if(m_unixActionID == null)
    {
      Vector plats = new Vector();
      plats.addElement(new Integer(OiixPlatform.getCurrentPlatform()));
      m_unixActionID = new OiiiLibraryID("unixActions", new OiiiVersion("1.0"),  plats, new OiiiVersion("0.0"));
    }
    return m_unixActionID;
  }

  
  /**
   * Base name for the duplicated output and error stream files.
   */
  protected static String getOutStreamFileName()
  {
    return "oraInstall";
  }

  //Update the inventory now - empty by default
  public void saveInventoryWithUpdate() throws IOException, OiifbCancelException{}
  
  protected String getInvLoc()
  {
    return m_sInvLoc;
  }
  
  protected void setInvLoc(String invLoc)
  {
    m_sInvLoc = invLoc;
  }

  //////////////////////////////////////////////////////////////////////////////
  public void bindVariable(OiiiCompInstallID compInstallID, String varName, OiisAdvisedValue value) throws OiisVarSettingException,OiifbCancelException
  {
    bindVariable(compInstallID, varName, value, true);
  }
    
  /**
   * Binds a value to a variable in the component's namespace. Nothing happens when the component
   * has no context, its context has no namespace table, or it does not define the variable, so
   * createComponentNamespaces must have included the context. Validation runs only when validate
   * is true, and its exceptions stop the binding.
   */
  public void bindVariable(OiiiCompInstallID compInstallID, String varName, OiisAdvisedValue value, boolean validate) throws OiisVarSettingException,OiifbCancelException
  {
    OiisCompInstallation ci = getCompInstall(compInstallID);
    OiisCompContext context = ci.getContext();
    if (context == null || !namespaceTable.containsKey(context))
    {
      return;
    }
    OiisVariable var = context.getVariable(varName);
    if (var != null)
    {
      if (validate)
      {
        var.validate(value.getValue());
      }
      Hashtable nameBindings = (Hashtable) namespaceTable.get(context);
      nameBindings.put(var, value);
    }
  }
      
  /**
   * Removes the binding under the same conditions as bindVariable; unknown contexts or variables
   * are ignored.
   */
  public void unbindVariable(OiiiCompInstallID compInstallID, String varName)
  {
    OiisCompInstallation ci = getCompInstall(compInstallID);
    OiisCompContext context = ci.getContext();
    if (context == null || !namespaceTable.containsKey(context))
    {
      return;
    }
    OiisVariable var = context.getVariable(varName);
    if (var != null)
    {
      Hashtable nameBindings = (Hashtable) namespaceTable.get(context);
      nameBindings.remove(var);
    }

  }

  /**
   * Null until grabLocks has set the install inventory.
   */
  public OiiiSessionCloneVars getSessionCloneVars()
  {
    if(m_installInv != null)
    {
      return m_installInv.getCurSessionCloneVars();
    }
    else return null;
  }

  /**
   * Host name recorded for the home at the current OH index; null before grabLocks.
   */
  public String getHostNameForCurrentOH()
  {
    if(m_installInv != null)
    {
      return m_installInv.getFullHostName(getOHIndex());
    }
    else return null;
    
  }
}
