package oracle.sysman.oii.oiiz;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OptionalDataException;
import java.io.PrintWriter;
import java.io.StreamCorruptedException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstVersion;
import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionPlan;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifm.OiifmMainFrame;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCdLabel;
import oracle.sysman.oii.oiii.OiiiCompIDPool;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryEnvUpdater;
import oracle.sysman.oii.oiii.OiiiLibInvEntry;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiLibraryIDPool;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiPatchSetInstallID;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageAreaControl;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiTargetAreaControl;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngine;
import oracle.sysman.oii.oiio.oiiod.OiiodDepException;
import oracle.sysman.oii.oiio.oiiod.OiiodDepNode;
import oracle.sysman.oii.oiio.oiiod.OiiodDepRuleNode;
import oracle.sysman.oii.oiio.oiiod.OiiodIDepEngErrListener;
import oracle.sysman.oii.oiio.oiioz.OiiozResponseFileWriter;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgPathException;
import oracle.sysman.oii.oiis.OiisActionLibLoader;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisCompProperties;
import oracle.sysman.oii.oiis.OiisDepInfo;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisDeps;
import oracle.sysman.oii.oiis.OiisFileGroup;
import oracle.sysman.oii.oiis.OiisFileMap;
import oracle.sysman.oii.oiis.OiisFileSizeInfo;
import oracle.sysman.oii.oiis.OiisPatchSetContents;
import oracle.sysman.oii.oiis.OiisPatchSetInstallation;
import oracle.sysman.oii.oiis.OiisStagedCompHelper;
import oracle.sysman.oii.oiis.OiisStagedCompRep;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixIniComment;
import oracle.sysman.oii.oiix.OiixIniFile;
import oracle.sysman.oii.oiix.OiixIniPair;
import oracle.sysman.oii.oiix.OiixIniParsingException;
import oracle.sysman.oii.oiix.OiixIniRawText;
import oracle.sysman.oii.oiix.OiixIniSection;
import oracle.sysman.oii.oiix.OiixJarModifyException;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Loads a staging area and verifies it. Also updates component sizes, generates response files
 * and arranges the staging area over multiple disks.
 */
public class OiizStageVerifier implements OiicInstallTimeSession, OiiodIDepEngErrListener,
        OiiiInventoryEnvUpdater {
    // Bits in m_iOperationsPerformed for which the operation to be performed
    private final static int UPDATE_SIZES_BIT = 0;
    /**
     * Bit positions, one per operation. Each mask below is 1 shifted left by its position, so
     * VALIDATE_STAGE is 1 << 4 = 16 and REPORT_SUPERFUOUS_COMPS is 1 << 5 = 32.
     */
    private final static int GENERATE_RESPONSE_FILE_BIT = 1;
    private final static int DELETE_COMPONENT_BIT = 2;
    private final static int ARRANGE_TOP_LEVEL_COMPS_BIT = 3;
    private final static int VALIDATE_STAGE_BIT = 4;
    private final static int REPORT_SUPERFUOUS_COMPS_BIT = 5;

    // Bits in m_iOperationsPerformed for which they have been performed
    private final static int UPDATE_SIZES = 1 << UPDATE_SIZES_BIT;
    /**
     * The masks are passed as iOperation to processDepGraph and performOperation.
     * m_iOperationsPerformed starts with every bit set (~0). updateSizes, generateResponseFile,
     * checkStageValidity and checkForSuperfluousEntries each clear their own bit once their work
     * ends.
     */
    private final static int GENERATE_RESPONSE_FILE = 1 << GENERATE_RESPONSE_FILE_BIT;
    private final static int DELETE_COMPONENT = 1 << DELETE_COMPONENT_BIT;
    private final static int ARRANGE_TOP_LEVEL_COMPS = 1 << ARRANGE_TOP_LEVEL_COMPS_BIT;
    private final static int VALIDATE_STAGE = 1 << VALIDATE_STAGE_BIT;
    private final static int REPORT_SUPERFUOUS_COMPS = 1 << REPORT_SUPERFUOUS_COMPS_BIT;

    // The operations that has to be performed on this instance of OiizStageVerifier.
    // Used to prevent repetitive operations
    private int m_iOperationsPerformed = ~0;

    // flag that indicates whether the staging area has been modified or not
    private boolean m_bStageModified = false;
    /**
     * Set by dispose so that a second dispose call, as happens when createCDStagingArea disposes
     * and then fails, does nothing. The m_bStageModified flag above is set only by
     * updateStageInventory(true) and lets dispose prune unreferenced libraries.
     */
    private boolean m_bDisposed = false;
    /**
     * Gates debug() output and the extra stack traces printed in the load, cache and static job
     * catch blocks.
     */
    private static boolean s_debug = false;

    // flag to indicate whether response file exists or not
    private boolean m_bRespFileExists = false;

    /**
     * Inventory loaded by the constructor. It is null when loading failed, and the public jobs
     * return early or report an error in that case.
     */
    private OiiiStageInventory m_stageInv;
    private Hashtable m_oIDsToInvEntriesTable;
    /**
     * Held in native form for File use. Its parent directory holds the Response directory and the
     * CD label file that generateResponseFile reads.
     */
    private String m_sInvLoc; // full name of the JAR file which lists the components
    // being verfied
    private String m_sourceRoot; // source root used when no source access is available
    /**
     * Standard form of the inventory jar's parent directory. checkInstallDefnFileExistence
     * resolves every definition jar path against it.
     */
    private String m_sStageLoc; // the parent directory where JAR is located

    // cache for stage inventory entries to component installations
    private Hashtable m_IEsToComps;

    // cache for Patch Set IDs to patch set installations
    private Hashtable m_IDsToPSets;

    // ---------------------------------------------------------------------------------------------
    //
    // Definitions related to Response File Generation,
    //
    // ---------------------------------------------------------------------------------------------

    private static String sNewLine = System.getProperty("line.separator");
    /**
     * Comment marker taken from the resource bundle. It starts every response file comment line,
     * and updateNewLine adds it after each newline inside a description.
     */
    private String sCommentChar = OiizResourceBundle.getString("S_COMMENT_CHAR");
    /**
     * May be null, and is null for the one- and two-argument constructors. callBack(String) then
     * drops every message, although m_bError and m_bWarning are still set.
     */
    private OiizCallback m_callBack; // call back object passed to Oiif to communicate info.
    // regarding verification process
    private OiixProgressListener m_progListener; // Progress listener for handling locks etc.
    // ---------------------------------------------------------------------------------------------
    //
    // Definitions related to Size Update
    //
    // ---------------------------------------------------------------------------------------------
    private OiiiStageAreaControl m_oiStageControl;

    /**
     * Set only on the read-only load path. When it is null, staged installations are built from
     * m_sourceRoot instead. m_oiStageControl is set only on the write path and is the object used
     * for inventory writes, cleanup and lock release.
     */
    private OiiiSourceAccess m_oiSourceAccess;

    // cache for mapping between stage inventory entries and interim lang index mappings
    // This is required for rollup of file sizes.
    private Hashtable m_oCompLangIdxMap;

    // The following flags indicate that error or/and warning messages have been reported.
    private boolean m_bWarning;
    /**
     * Set by processError and callBack(Exception). Once it is true, updateSizes,
     * generateResponseFile, checkForSuperfluousEntries and createCDStagingArea skip their main
     * work, and dispose skips library pruning. m_bWarning above is set only by processWarning.
     */
    private boolean m_bError = false;

    /**
     * Internal names that checkForSuperfluousEntries reports with an extra mark, followed by a
     * closing note, when they appear among unused components.
     */
    static final String s_JRE = "oracle.swd.jre";
    static final String s_OUI = "oracle.swd.oui";

    private String m_sHeader = null; // Response File Header
    /**
     * Incremented only after a response file has been written and closed. generateRSPFile reads it
     * for its summary message.
     */
    private int m_nResponseFiles = 0; // number of response files generated

    /**
     * generateResponseFile writes <stage dir>/Response/<name>.<mode>.rsp and moves an existing
     * file to the same path plus .bak.
     */
    private static String m_sRspDirName = "Response";
    private static String m_sRspExt = ".rsp";
    private static String m_sRspBakExt = ".bak";

    /**
     * Paths already written by this instance, created on first use. A component and mode pair
     * reached a second time returns at once, so the earlier file and its backup are not
     * overwritten.
     */
    private Vector m_vGeneratedRSPFiles = null;

    /**
     * Constructor for loading the staging area passed in the constructor
     * 
     * @param location    JAR file name including the full path (that is, $stgLoc/products.jar)
     * @param loadFull    If true, load the stage area for writing through OiiiStageAreaControl,
     *                    otherwise read it through OiiiSourceAccess
     * @param callback    For passing error or progress messages while calling various methods
     * @param progListener    progress listener used while loading the stage area
     * @exception IOException    if there are problems loading the staging area.
     */
    public OiizStageVerifier(String location, boolean loadFull, OiizCallback callback,
            OiixProgressListener progListener) throws IOException {
        // Converts the path three times. The standard form gives m_sourceRoot as its parent
        // directory, the native form is kept for File access, and the File parent gives
        // m_sStageLoc. For .../stage/products.jar, m_sourceRoot and m_sStageLoc both name
        // .../stage in standard form.
        m_sInvLoc = OiixPathOps.getStandardForm(location);

        m_sourceRoot = OiixPathOps.getParentDir(m_sInvLoc);

        m_sInvLoc = OiixPathOps.getNativeForm(m_sInvLoc);

        String sStgLoc = (new File(m_sInvLoc)).getParent();

        m_sStageLoc = OiixPathOps.getStandardForm(sStgLoc);

        m_callBack = callback;
        m_progListener = progListener;
        debug(m_sInvLoc);

        // Caches for createCompInstall and getPSetInstall. They hold only successful creations, so
        // a failed lookup is retried and reported again on each call.
        m_IEsToComps = new Hashtable();
        m_IDsToPSets = new Hashtable();

        m_bError = false;

        callBack(OiizResourceBundle.getString("S_LOADING_STAGE_INVENTORY"));
        // Empties the shared component and library ID pools, reached through getInstance, before
        // this inventory is read.
        OiiiCompIDPool.getInstance().clearPool();
        OiiiLibraryIDPool.getInstance().clearPool();

        // With loadFull true, the stage is opened through OiiiStageAreaControl, which
        // updateStageInventory and dispose (lock release) need. With false, the stage is read
        // through OiiiSourceAccess only.
        if (loadFull) {
            loadComponents(m_sInvLoc);
        } else {
            loadComponentsToRead(m_sInvLoc);
        }
    }

    /**
     * The convenience constructors chain downwards: first without a progress listener, then
     * without a callback, then with loadFull true.
     */
    public OiizStageVerifier(String location, boolean loadFull, OiizCallback callback) throws IOException {
        this(location, loadFull, callback, null);
    }

    public OiizStageVerifier(String location, boolean loadFull) throws IOException {
        this(location, loadFull, null);
    }

    public OiizStageVerifier(String location) throws IOException {
        this(location, true);
    }

    /**
     * Prints runtime memory figures and blocks until one line is read from the given reader.
     */
    public void waitForInput(BufferedReader stdin) throws IOException {
        System.out.println("...Done. ");
        System.out.println("Total memory " + Runtime.getRuntime().totalMemory());
        System.out.println("Free memory " + Runtime.getRuntime().freeMemory());
        System.out.println("Used memory " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));
        System.out.println("Press Enter to continue. ");
        stdin.readLine();
    }

    /**
     * Empty OiiiInventoryEnvUpdater hook. The dependency engines here get an empty
     * OiiiInstallInventory, so there is no install environment to refresh.
     */
    public void updateEnv(OiiiInstallInventory curInv) {
    }

    // begin implementation of OiicInstallTimeSession methods

    public OiicSessionPlan getSessionPlan() {
        // Session methods for the dependency engine, which gets this object as its session. With
        // no install running they return empty or default values: no plan, context or loader, not
        // in rollback, install, deinstall or clone mode, and home indices of 0.
        return null;
    }

    public OiicSessionContext getSessionContext() {
        return null;
    }

    public void setSessionPlan(OiicSessionPlan javaPlan) {
        return;
    }

    public boolean inRollbackMode() {
        return false;
    }

    public OiisActionLibLoader getActionLibLoader(OiiiLibraryID id, int loaderType)
            throws IOException {
        return null;
    }

    public String getInstCompName(OiiiCompInstallID id, int iType) {
        return "";
    }

    public String getStgCompName(OiiiCompInstallID id) {
        return "";
    }

    public OiifwWizDialog getWizardDialog() {
        return null;
    }

    public OiifmMainFrame getMainFrame() {
        return null;
    }

    public int getOHIndex() {
        return 0;
    }

    public int getAppltopIndex() {
        return 0;
    }

    public boolean isInstallMode() {
        return false;
    }

    public boolean isDeinstallMode() {
        return false;
    }

    public boolean isCloneMode() {
        return false;
    }

    /**
     * Replaces the callback. The static jobs call this right after construction, so messages
     * raised while loading went to whichever callback the constructor received.
     */
    public void setCallBack(OiizCallback callback) {
        m_callBack = callback;
    }

    /**
     * Returns true if there are any error messages
     */
    public boolean isError() {
        return m_bError;
    }

    public boolean isWarning() {
        return m_bWarning;
    }

    public String getLocationDir() {
        return m_sStageLoc;
    }

    public String getLocation() {
        return m_sInvLoc;
    }

    /**
     * Prefers dependency info stored in the inventory entry. It opens the staged component only
     * when the entry has none, and that can report an error through createCompInstall. It returns
     * null for patch sets and when neither source has the info.
     */
    private OiisDepInfo getDepInfo(OiiiStageCompInvEntry ie) {
        OiisDepInfo oDepInfo = null;
        OiiiCompInstallID id = ie.getCompInstallID();

        // look up the dependency information in the stg inventory entry
        // if it is not found there then we have to access the comp's
        // rep in the staged component.
        // There is no dependency information for patch set (type 4).
        if (id.getCompType() != 4) {
            oDepInfo = ie.getDepInfo();

            if (oDepInfo == null) {
                OiisStagedCompRep oSCRep = getCompInstall(id);

                if (oSCRep != null) {
                    oDepInfo = oSCRep.getDepInfo();
                }
            }
        }

        return oDepInfo;
    }

    /**
     * Same two-step lookup as getDepInfo, but without a patch set check. getSuperfluousLibs
     * filters out type 4 entries before calling it.
     */
    private OiisCompProperties getCompProperties(OiiiStageCompInvEntry ie) {
        OiisCompProperties oProps = null;
        OiiiCompInstallID id = ie.getCompInstallID();

        // look up the comp props in the stg inventory entry
        // if it is not found there then we have to access the comp's
        // rep in the staged component.
        oProps = ie.getCompProperties();

        if (oProps == null) {
            OiisStagedCompRep oSCRep = getCompInstall(id);

            if (oSCRep != null) {
                oProps = oSCRep.getProperties();
            }
        }

        return oProps;
    }

    /**
     * Builds a new dependency engine for one top-level component on one platform, against an empty
     * install inventory and with prerequisite execution off. It then calls performOperation once
     * per install type of that component. The same engine and dep info are reused across those
     * calls.
     */
    private void processDepGraph(int iOperation, OiiiStageCompInvEntry ie, int plat) {
        String sError = OiizResourceBundle.getString("S_ERROR");
        OiiiCompInstallID id = ie.getCompInstallID();
        callBack(OiizResourceBundle.getString("S_PROCESSING_DEPENDENCIES"));

        OiiodDepEngine oDepEngine = new OiiodDepEngine(this, true);

        oDepEngine.setErrListener(this); // install Error Listener
        oDepEngine.setInventories(m_stageInv, new OiiiInstallInventory());
        oDepEngine.setCurrentPlatform(plat);
        oDepEngine.setExecutePreReq(false);
        OiiiCompInstallID[] ids = new OiiiCompInstallID[] { id };
        oDepEngine.setCurrentTLIDs(ids);

        try {
            // If the graph cannot be built, the error is reported (setting m_bError) and this
            // platform is skipped for this component. Other platforms and components still run.
            oDepEngine.buildCompArray();
        } catch (OiiodDepException dErr) {
            processError(dErr.getMessage(), null);

            return;
        }

        // get relevant Dep Info for this component
        OiisDepInfo oDepInfo = getDepInfo(ie);
        // Decides how many passes to make. With no dep info or no modes vector, iItemCount is 1
        // and the mode is null, which means Custom. An empty modes vector gives 0, which the else
        // branch still runs once with a null mode. Three modes give three passes, one per
        // OiisDepMode.
        OiisDeps oDeps = (oDepInfo == null) ? null : oDepInfo.getDeps();
        Vector vDepModes = (oDeps == null) ? null : oDeps.getDepModes();
        int iItemCount = (vDepModes == null) ? 1 : vDepModes.size();

        // perform the operation once per dependency mode, or once without a mode
        if (iItemCount != 0) {
            for (int index = 0; index < iItemCount; index++) {
                performOperation(iOperation, ie, vDepModes == null ? null : ((OiisDepMode) vDepModes
                        .elementAt(index)), oDepEngine, oDepInfo, plat);
            }
        } else {
            performOperation(iOperation, ie, null, oDepEngine, oDepInfo, plat);
        }
    }

    // key method to process different operations for a top-level component
    private void performOperation(int iOperation, OiiiStageCompInvEntry ie, OiisDepMode oDepMode,
            OiiodDepEngine oDepEngine, OiisDepInfo oDepInfo, int plat) {
        // Reports progress, applies the install type to the engine, checks the tree, then either
        // rolls up sizes or writes a response file. If both bits are set in iOperation, only the
        // size branch runs in the try block, because the response file branch is an else-if.
        OiiiCompInstallID id = ie.getCompInstallID();
        // Custom stands for the absence of a mode. The same string is the size key passed to
        // updateSize and part of the response file name.
        String sInstMode = (oDepMode == null) ? "Custom" : oDepMode.getInternalName();

        // The message key depends on whether a mode exists. With a mode, the message includes the
        // mode's display name as a third argument.
        if ((iOperation & UPDATE_SIZES) != 0) {
            String sCompName = ie.getFullDisplayName(false);
            String sPlatName = OiixPlatform.getPlatformName(plat);
            String sckey;
            String sMsg = null;

            if (oDepMode != null) {
                sckey = "S_SIZE_PROGRESS";
                Object[] arguments = { sCompName, sPlatName, oDepMode.getName() };
                sMsg = OiizResourceBundle.getString(sckey, arguments);
            } else {
                Object[] arguments = { sCompName, sPlatName };
                sckey = "S_SIZE_PROGRESS_INSTALLTYPE_NONE";
                sMsg = OiizResourceBundle.getString(sckey, arguments);
            }

            callBack(sMsg);
        }

        if ((iOperation & GENERATE_RESPONSE_FILE) != 0) {
            String sMsg = null;

            if (oDepMode != null) {
                String resFileInfo = ie.getFullDisplayName(false);
                String iModeName = oDepMode.getName();
                Object[] args = { resFileInfo, iModeName };
                String sArgValMsg = OiizResourceBundle.getString("S_RESPONSE_FILE_PROGRESS");
                sMsg = MessageFormat.format(sArgValMsg, args);
                sArgValMsg = null;
            } else // custom and minor items
            {
                String resFileInfo = ie.getFullDisplayName(false);
                String iModeName = "Custom";
                Object[] args = { resFileInfo, iModeName };
                String sArgValMsg = OiizResourceBundle.getString("S_RESPONSE_FILE_PROGRESS");
                sMsg = MessageFormat.format(sArgValMsg, args);
                sArgValMsg = null;
            }

            callBack(sMsg);
        }

        // The mode name is stored on the shared dep info before depModeApply(false) evaluates the
        // graph. A null dep info leaves the engine with whatever it already holds.
        if (oDepInfo != null) {
            oDepInfo.setDepModeName(sInstMode);
        }

        try {
            oDepEngine.depModeApply(false);

            // vErrList should be empty.
            Vector vErrList = new Vector();
            // checkTreeCorrectness adds its findings to vErrList. Any entry aborts this mode with
            // one error listing them all, and nothing is computed or written.
            oDepEngine.checkTreeCorrectness(vErrList);

            if (vErrList.size() > 0) {
                processError(vErrList.toString(), null);
                return;
            }

            // calcCompsToInstall yields component install IDs, which only the size branch uses.
            // The response file branch asks instead for participating components with dependees,
            // each an Object[] whose [0] is the dep node and whose [1] is the dependee vector.
            Vector vCompsToInstall = oDepEngine.calcCompsToInstall();

            // Update sizes now
            if ((iOperation & UPDATE_SIZES) != 0) {
                // do not update sizes of patch sets (type 4)
                if (id.getCompType() != 4) {
                    calculateRequiredSpace(ie, vCompsToInstall, new Integer(plat), sInstMode);
                }
            }
            // or generate response file
            else if ((iOperation & GENERATE_RESPONSE_FILE) != 0) {
                Vector vCompsWithDeps = oDepEngine.getParticipatingCompsWithDependees();
                // oDepMode can be null, get comp level variables
                generateResponseFile(ie.getCompInstallID(), oDepMode, vCompsWithDeps);
            }
        }

        catch (OiiodDepException dErr) {
            // A dependency failure is always printed, but it is reported (and sets m_bError) only
            // when the component's installation is already in the cache. Cancellation and all
            // other exceptions are always reported.
            dErr.printStackTrace();

            if (m_IEsToComps.containsKey(ie)) {
                callBack(dErr);
            }
        } catch (OiifbCancelException oe) {
            oe.printStackTrace();
            callBack(oe);
        } catch (Exception e) {
            e.printStackTrace();
            callBack(e);
        }
    }

    /**
     * Verifies the stage and then calculates the sizes of all top-level components for each of
     * their platforms and install types, and updates the stage inventory. Components staged for a
     * newer installer version are skipped with a warning.
     */
    public void updateSizes() {
        // Returns silently when the inventory failed to load, without reporting anything.
        if (m_stageInv == null) {
            return;
        }

        if ((m_iOperationsPerformed & ~UPDATE_SIZES) != (int) ~0) {
            // validate stage now.

            verifyStage();

            // Any error from verifyStage, whether a missing definition file or a failure while
            // finding unused components, skips all size work, including the inventory write.
            if (!m_bError) {
                Enumeration eInvEntries = m_stageInv.getAllComps(0);
                String sError = OiizResourceBundle.getString("S_ERROR");
                // Components staged for an installer later than the compatible installer version
                // are skipped with a warning. The warning shows the stage version, or, when that
                // is absent, the lowest listed install version.
                OiiiVersion oiizVersion = OiicInstVersion.getCompatibleInstallerVersion();
                String sInstallerVer = oiizVersion.getVerString();

                while (eInvEntries.hasMoreElements()) {
                    OiiiStageCompInvEntry ie = (OiiiStageCompInvEntry) eInvEntries.nextElement();

                    if (!ie.isTopLevel()) {
                        continue;
                    }

                    // Skip components staged for a newer installer version.
                    if (ie.isStageVersionPostX(sInstallerVer)) {
                        OiiiVersion stageVersion = ie.getStageVersion();

                        if (stageVersion == null) {
                            stageVersion = getMinVersion(ie.getInstVersionsArray());
                        }

                        OiiiCompInstallID cRequiredId = ie.getCompInstallID();
                        String sWarning = OiizResourceBundle.getString(
                                "S_SKIPPING_HIGHER_INST_VER_COMP", new String[] {
                                        cRequiredId.getName(),
                                        cRequiredId.getVersion().toString(),
                                        stageVersion.toString() });
                        processWarning(sWarning, null);

                        continue;
                    }

                    Vector vAllPlatforms = ie.getPlatforms();

                    // Set all installation sizes to 0 and then update them.
                    ie.resetSize();

                    // Process dependency information for all platforms
                    int index = 0;
                    // One dependency pass per platform listed on the entry. Each platform number
                    // is passed on as the key for the sizes written by calculateRequiredSpace.
                    int iMax = vAllPlatforms.size();

                    while (index < iMax) {
                        int iAvailablePlat = ((Integer) vAllPlatforms.elementAt(index)).intValue();
                        processDepGraph(UPDATE_SIZES, ie, iAvailablePlat);
                        index++;
                    }// Processed for all possible platforms.

                }// completed iterating over all the components
                // Writes the inventory and marks the stage modified, which later lets dispose
                // prune unreferenced libraries.
                updateStageInventory(true);
            } else {
                callBack(OiizResourceBundle.getString("S_ERRORS_IN_STAGE_SKIP_UPDATE_SIZE"));
            }

            // The bit is cleared whether the sizes were written or skipped because of errors.
            m_iOperationsPerformed &= ~UPDATE_SIZES;
        }
    }

    /**
     * Keeps unused components whose lowest install version is not later than the compatible
     * installer version, and also keeps entries with no version array. For example, versions {2.1,
     * 2.2} against a compatible version of 2.2 are kept, while {2.3} is dropped. A null input
     * gives null.
     */
    private Vector getKnownComps(Vector vUnUsedComps) {
        Vector vKnownComps = null;

        if (vUnUsedComps != null) {
            int count = vUnUsedComps.size();
            vKnownComps = new Vector(count);

            for (int x = 0; x < count; x++) {
                OiiiStageCompInvEntry ie = (OiiiStageCompInvEntry) vUnUsedComps.elementAt(x);
                OiiiVersion[] iVersions = ie.getInstVersionsArray();
                OiiiVersion maxVersion = OiicInstVersion.getCompatibleInstallerVersion();

                if (iVersions != null) {
                    OiiiVersion minCompVersion = getMinVersion(iVersions);

                    if (!minCompVersion.laterThan(maxVersion)) {
                        vKnownComps.addElement(ie);
                    }
                } else {
                    vKnownComps.addElement(ie);
                }
            }

            return vKnownComps;
        }

        return vKnownComps;
    }

    /**
     * Reports an error if the given file does not exist.
     * 
     * @param sFile file whose existance is to be checked.
     */

    private void fileExists(String sFile) {
        // Converts to native form for the File check. A missing file adds an error naming its
        // absolute path and sets m_bError.
        sFile = OiixPathOps.getNativeForm(sFile);

        File file = new File(sFile);

        if (!file.exists()) {
            String sError = OiizResourceBundle.getString("S_FILE_NOT_FOUND",
                    new Object[] { file.getAbsolutePath() });
            processError(sError, null);
        }
    }// end fileExists

    /**
     * Validate that the install definition files for this component exist in the staging area.
     * 
     * @param ie the stage inventory entry of the component.
     */

    private void checkInstallDefnFileExistence(OiiiStageCompInvEntry ie) {
        // Falls back to the internal name of the ID when the entry has no display name.
        String sDisplayName = ie.getName();
        sDisplayName = sDisplayName == null ? (ie.getCompInstallID()).getName() : sDisplayName;
        callBack(OiizResourceBundle.getString("S_CHECKING_INSTALL_DEFN_FILES",
                new Object[] { sDisplayName }));

        // Stages older than 2.0 keep compIns.jar and resources/CompRes.jar under the component
        // location, so both are checked. Newer stages keep one named jar under the install
        // definition location. All paths are resolved against m_sStageLoc.
        if (ie.isStageVersionPreX("2.0")) // Resources Jars
        {
            String jarFileName = OiixPathOps.concatPath(ie.getLocation(), "compIns.jar");
            fileExists(OiixPathOps.concatPath(m_sStageLoc, jarFileName));

            jarFileName = OiixPathOps.concatPath(ie.getLocation(), "resources/CompRes.jar");
            fileExists(OiixPathOps.concatPath(m_sStageLoc, jarFileName));
        } else {
            String jarFileName = ie.getJarName();
            String location = OiixPathOps.concatPath(m_sStageLoc, ie.getInstallDefnLoc());
            fileExists(OiixPathOps.concatPath(location, jarFileName));
        }
    }// end checkInstallDefnFileExistence

    private void checkFileGroupValidity(OiiiStageCompInvEntry ie) {
    }// end checkFileGroupValidity

    /**
     * Checks every component, not only top-level ones. Each missing file adds its own error, so
     * callers test m_bError afterwards instead of reading a return value.
     */
    private void checkStageValidity() {
        if ((m_iOperationsPerformed & ~VALIDATE_STAGE) != (int) ~0) {
            Vector vInvEntries = m_stageInv.getAllCompsVect(0);
            int iSize = vInvEntries.size();

            for (int i = 0; i < iSize; i++) {
                OiiiStageCompInvEntry ie = (OiiiStageCompInvEntry) vInvEntries.elementAt(i);
                checkInstallDefnFileExistence(ie);
                checkFileGroupValidity(ie);
            }

            m_iOperationsPerformed &= ~VALIDATE_STAGE;
        }
    }

    /**
     * Validates the staging area and reports superfluous components, that is all components which
     * are not referred to by any top-level component.
     */
    public void verifyStage() {
        // Validation runs first because checkForSuperfluousEntries skips its report when m_bError
        // is already set.
        checkStageValidity();
        checkForSuperfluousEntries();
    }

    // method to check for superfluous entries in the staging area.
    private void checkForSuperfluousEntries() {
        if ((m_iOperationsPerformed & ~REPORT_SUPERFUOUS_COMPS) != (int) ~0) {
            if (!m_bError) {
                // getSuperfluousComps runs its own dependency engine over all top-level components
                // on platform 0 and returns every entry that got no dep node.
                Vector v = getSuperfluousComps();
                Vector vKnownComps = getKnownComps(v);
                int compCount = 0;

                if (v != null) {
                    compCount = v.size();

                    if (compCount > 0) {
                        Vector vTopLevelComps = getTopLevelComps();

                        // When the stage has no top-level components, every component counts as
                        // unused, so a warning saying so comes before the list.
                        if (vTopLevelComps == null || vTopLevelComps.size() == 0) {
                            String sWarning = OiizResourceBundle
                                    .getString("S_TOP_LEVEL_COMPS_ABSENT");
                            processWarning(sWarning, null);
                        }

                        String sMsg = null;

                        // The heading depends on the count. Three unused components give the
                        // plural form with 3 filled in, while one gives the singular heading
                        // without a number.
                        if (compCount > 1) {
                            Object[] arguments = { String.valueOf(compCount) };
                            sMsg = MessageFormat.format(
                                    OiizResourceBundle.getString("S_UNUSED_COMPS_LIST"), arguments);
                            arguments = null;
                        } else {
                            sMsg = OiizResourceBundle.getString("S_UNUSED_COMPONENT_LIST");
                        }

                        processWarning(sMsg, null);
                        int jreoui = 0;
                        String sMark = OiizResourceBundle.getString("S_UNUSED_SWD_COMPS_MARK");

                        for (int x = 0; x < compCount; x++) {
                            OiiiCompInvEntry ie = (OiiiStageCompInvEntry) v.elementAt(x);
                            OiiiCompInstallID id = ie.getCompInstallID();

                            // JRE and OUI entries get S_UNUSED_SWD_COMPS_MARK appended, and jreoui
                            // counts them for the closing note. One such entry gives the singular
                            // note, and two or more give the plural note.
                            if (id.getName().equals(s_JRE) || id.getName().equals(s_OUI)) {
                                callBack(ie.getFullDisplayName(false) + sMark);
                                jreoui++;
                            } else {
                                callBack(ie.getFullDisplayName(false));
                            }
                        }

                        if (jreoui == 1) {
                            callBack(OiizResourceBundle.getString("S_UNUSED_SWD_COMP"));
                        } else if (jreoui > 1) {
                            callBack(OiizResourceBundle.getString("S_UNUSED_SWD_COMPS"));
                        }

                    }
                }
            } else {
                callBack(OiizResourceBundle.getString("S_ERRORS_IN_STAGE_SKIP_REPORT_SUPERFLUOUS_COMPS"));
            }

            m_iOperationsPerformed &= ~REPORT_SUPERFUOUS_COMPS;
        }
    }

    /**
     * Opens the stage read-only through OiiiSourceAccess, using the scratch directory named by the
     * oracle.installer.scratchPath system property. Each listed failure is reported through
     * callBack (setting m_bError) and saved as an IOException, which is thrown only after the
     * null-inventory check. The caller therefore gets both the messages and the exception.
     */
    private void loadComponentsToRead(String sStgLoc) throws IOException {
        IOException oIOError = null;
        String sErrBuf = sStgLoc;
        Vector vProcessedComps = new Vector(2, 2);
        String sError = OiizResourceBundle.getString("S_ERROR");

        try {
            String sLocation = OiixPathOps.getStandardForm(sStgLoc);
            String sScratchSpace = System.getProperty("oracle.installer.scratchPath");
            m_oiSourceAccess = new OiiiSourceAccess(sLocation, sScratchSpace, m_progListener, true);
            m_stageInv = m_oiSourceAccess.getStageInventory();

        }

        catch (StreamCorruptedException ceR) {
            callBack(ceR);
            oIOError = new IOException(ceR.getMessage());

            if (s_debug) {
                ceR.printStackTrace();
            }
        } catch (OptionalDataException oe) {
            callBack(oe);
            oIOError = new IOException(oe.getMessage());

            if (s_debug) {
                oe.printStackTrace();
            }
        } catch (IOException ie) {
            callBack(ie);
            oIOError = ie;

            if (s_debug) {
                ie.printStackTrace();
            }
        } catch (OiitTargetLockNotAvailableException oe) {
            callBack(oe);
            oIOError = new IOException(oe.getMessage());

            if (s_debug) {
                oe.printStackTrace();
            }
        }

        // Checked outside the try block, so a failed open adds S_INVREAD_ERROR as well as the
        // exception's own message.
        if (m_stageInv == null) {
            processError(OiizResourceBundle.getString("S_INVREAD_ERROR"), null);
        }

        if (oIOError != null) {
            throw oIOError;
        }
    }

    // Loads the stage inventory for writing
    private void loadComponents(String sStgLoc) throws IOException {
        // Opens the stage for writing. A null inventory is reported and the method returns without
        // an exception, so callers must test isError or getStageInv. Exceptions are reported and
        // rethrown as IOExceptions that carry the original message.
        IOException oIOError = null;
        String sErrBuf = sStgLoc;
        Vector vProcessedComps = new Vector(2, 2);

        try {
            m_oiStageControl = new OiiiStageAreaControl(sStgLoc, m_progListener);
            m_stageInv = m_oiStageControl.getStageInventory();

            if (m_stageInv == null) {
                processError(OiizResourceBundle.getString("S_INVREAD_ERROR"), null);
                return;
            }
        }

        catch (StreamCorruptedException ceR) {
            callBack(ceR);
            oIOError = new IOException(ceR.getMessage());

            if (s_debug) {
                ceR.printStackTrace();
            }
        } catch (OptionalDataException oe) {
            callBack(oe);
            oIOError = new IOException(oe.getMessage());

            if (s_debug) {
                oe.printStackTrace();
            }
        } catch (IOException ie) {
            callBack(ie);
            oIOError = new IOException(ie.getMessage());

            if (s_debug) {
                ie.printStackTrace();
            }
        } catch (OiitTargetLockNotAvailableException oe) {
            callBack(oe);
            oIOError = new IOException(oe.getMessage());

            if (s_debug) {
                oe.printStackTrace();
            }
        }

        if (oIOError != null) {
            throw oIOError;
        }
    }

    /**
     * Scans linearly for the latest version. A null entry is skipped once a maximum exists, but a
     * null first entry is replaced by the next one. For example, {2.0, null, 2.2} gives 2.2. A
     * null or empty array gives null.
     */
    private OiiiVersion getMaxVersion(OiiiVersion[] iVersions) {
        OiiiVersion maxVersion = null;

        if (iVersions != null) {
            for (int i = 0; i < iVersions.length; i++) {
                if (maxVersion == null || (iVersions[i] != null && iVersions[i].laterThan(maxVersion))) {
                    maxVersion = iVersions[i];
                }
            }
        } else {
            return maxVersion;
        }

        return maxVersion;
    }

    /**
     * Keeps the first entry, then replaces it with any earlier version, so {2.2, 2.0, 2.1} gives
     * 2.0. A null or empty array gives null, which callers such as createCompInstall check for.
     */
    private OiiiVersion getMinVersion(OiiiVersion[] iVersions) {
        OiiiVersion minVersion = null;

        if (iVersions != null) {
            for (int i = 0; i < iVersions.length; i++) {
                if (minVersion == null || minVersion.laterThan(iVersions[i])) {
                    minVersion = iVersions[i];
                }
            }
        } else {
            return minVersion;
        }

        return minVersion;
    }

    /**
     * Creates the staged installation from the source access on the read-only path, or from
     * m_sourceRoot otherwise, and caches it by inventory entry. A failure prints the message, is
     * not cached, and reports the most specific reason it can find.
     */
    private OiisCompInstallation createCompInstall(OiiiStageCompInvEntry ie) {
        OiisCompInstallation oInstall = null;

        if (!m_IEsToComps.containsKey(ie)) {
            try {
                if (m_oiSourceAccess == null) {
                    oInstall = OiisStagedCompHelper.createCompInstall(ie, m_sourceRoot, null);
                } else {
                    oInstall = OiisStagedCompHelper.createCompInstall(ie, m_oiSourceAccess, null);
                }

                if (oInstall != null) {
                    m_IEsToComps.put(ie, oInstall);
                }
            } catch (Exception e) {
                System.err.println(e.getMessage());

                if (s_debug) {
                    e.printStackTrace();
                }

                oInstall = null;
            }
        } else {
            oInstall = (OiisCompInstallation) m_IEsToComps.get(ie);
        }

        if (oInstall == null) {
            String sError = "";
            OiiiCompInstallID id = ie.getCompInstallID();

            // maybe the component is missing. Check if there is a higher/lower
            // installer version present.
            OiiiVersion minCompVersion = getMinVersion(ie.getInstVersionsArray());

            OiiiVersion maxInstallerVersion = OiicInstaller.getInstallerVersion();

            // The lowest install version is compared with the running installer version here, not
            // with the compatible version that updateSizes uses. The stage version is tested next,
            // because stages older than 2.0 use compIns.jar.
            if (minCompVersion != null && minCompVersion.laterThan(maxInstallerVersion)) {
                sError = OiizResourceBundle
                        .getString("S_REQUIRE_HIGHER_INST_VER", new String[] { id.getName(),
                                id.getVersion().toString(), minCompVersion.toString() });
            } else if (ie.isStageVersionPreX("2.0")) {
                sError = OiizResourceBundle.getString("S_CANNOT_ACCESS_COMPINS", new String[] {
                        id.getName(), id.getVersion().toString() });
            } else {
                String[] args = { id.getName(), id.getVersion().toString() };
                sError = MessageFormat.format(
                        OiizResourceBundle.getString("S_CANNOT_ACCESS_INSTALL_DEFN"), args);
            }

            processError(sError, null);
        }

        return oInstall;
    } // end

    /**
     * The inventory lookup gets a scratch vector for its error list, which is then discarded.
     * getDepInfo and getCompProperties use the result as an OiisStagedCompRep.
     */
    public OiisCompInstallation getCompInstall(OiiiCompInstallID id) {
        OiisCompInstallation oInstall = null;
        OiiiStageCompInvEntry ie = null;
        ie = m_stageInv.getStageCompInvEntry(id, new Vector());
        oInstall = createCompInstall(ie);

        // A null ID adds a second error on top of the one already reported by createCompInstall.
        if (oInstall == null && id == null) {
            processError(OiizResourceBundle.getString("S_NULL_COMPID_PASSED"), null);
        }

        return oInstall;
    } // end

    /**
     * Synchronized on this instance, which also guards getPSetContents. Only successful creations
     * are cached. A missing entry or a failure reports S_CANNOT_ACCESS_COMPINS with the name and
     * version, or S_NULL_COMPID_PASSED when the ID is null.
     */
    public synchronized OiisPatchSetInstallation getPSetInstall(OiiiPatchSetInstallID id) {
        OiisPatchSetInstallation oInstall = null;

        if (!m_IDsToPSets.containsKey(id)) {
            OiiiStageCompInvEntry ie = m_stageInv.getStageCompInvEntry(id);

            if (ie != null) {
                try {
                    if (m_oiSourceAccess == null) {
                        oInstall = OiisStagedCompHelper.createPatchSetInstall(ie, m_sourceRoot);
                    } else {
                        oInstall = OiisStagedCompHelper.createPatchSetInstall(ie, m_oiSourceAccess);
                    }

                    m_IDsToPSets.put(id, oInstall);
                } catch (Exception e) {
                    System.err.println(e.getMessage());

                    if (s_debug) {
                        e.printStackTrace();
                    }

                    oInstall = null;
                }
            }
        } else {
            oInstall = (OiisPatchSetInstallation) m_IDsToPSets.get(id);
        }

        if (oInstall == null) {
            String sError;

            if (id != null) {
                String[] args = { id.getName(), id.getVersion().toString() };
                String sArgValMsg = OiizResourceBundle.getString("S_CANNOT_ACCESS_COMPINS");
                sError = MessageFormat.format(sArgValMsg, args);
            } else {
                sError = OiizResourceBundle.getString("S_NULL_COMPID_PASSED");
            }

            processError(sError, null);
        }

        return oInstall;
    } // end

    /**
     * Returns contents only for IDs already cached by an earlier getPSetInstall call whose
     * inventory entry lists patch set contents. Every other case gives null.
     */
    private synchronized OiisPatchSetContents getPSetContents(OiiiPatchSetInstallID id) {
        if (m_IDsToPSets.containsKey(id)) {
            OiiiStageCompInvEntry ie = m_stageInv.getStageCompInvEntry(id);

            if (ie == null) {
                return null;
            }

            if (ie.getPatchSetContents() != null) {
                OiisPatchSetInstallation pSetInstall = getPSetInstall(id);

                if (pSetInstall != null) {
                    return pSetInstall.getContents();
                }
            }
        }

        return null;
    }

    public OiiiStageInventory getStageInv() {
        return m_stageInv;
    }

    /**
     * Sets m_bStageModified to false. After a call to this form, dispose no longer prunes
     * libraries unless a later call passes true.
     */
    public void updateStageInventory() {
        updateStageInventory(false);
    }

    /**
     * Writes the inventory through m_oiStageControl, which only the loadFull path creates. With
     * modified true, the component order is also marked as not ordered. IO errors are reported and
     * set m_bError, while cancellation and jar errors are only printed or sent to debug output.
     */
    public void updateStageInventory(boolean modified) {
        m_bStageModified = modified;

        try {
            if (m_stageInv == null) // Denotes that the staging area was not successfully loaded.
            {
                System.err.println("Stage inv. is null");
                return;
            }

            m_oiStageControl.updateInventory();

            if (m_bStageModified) {
                m_stageInv.setCompsOrdered(false);
            }
        } catch (OiifbCancelException oe) {
            oe.printStackTrace();
        } catch (IOException ie) {
            ie.printStackTrace();
            callBack(ie);
        } catch (OiixJarModifyException oie) {
            debug("Exception while staging component");
            debug(oie.getMessage());
        }
    }

    /**
     * Runs in a fixed order: prune libraries (only with a writable stage, no errors and a modified
     * stage), write the inventory again if any were removed, clean the inventory directory,
     * release the writer lock, then dispose the control. createCDStagingArea relies on this lock
     * release before it moves products.jar.
     */
    public void dispose() {
        if (!m_bDisposed) {
            if (m_oiStageControl != null) {
                if (!m_bError && m_bStageModified) {
                    int compCount = removeSuperfluousLibs();

                    if (compCount > 0) {
                        updateStageInventory();
                    }
                }

                m_oiStageControl.cleanUpInvDir();

                m_oiStageControl.releaseWriterLock();

                m_oiStageControl.dispose();
            }

            if (m_oiSourceAccess != null) {
                m_oiSourceAccess.dispose();
            }

            m_bStageModified = false;
            m_bDisposed = true;
        }
    } // end dispose()

    /**
     * Starts with every library of the type in a table, then removes each one named among the
     * library dependencies of a non-patch-set component. The match goes through getCompatLibEntry
     * with the dependency's own install version. For example, libraries {A, B, C}, with components
     * needing A and C, leave B. The returned enumeration follows the Hashtable's order.
     */
    private Enumeration getSuperfluousLibs(int iLibType) {
        Hashtable vSuperfluousLibs = new Hashtable();
        Vector vAllLibs = m_stageInv.getAllLibsVect(iLibType);
        int iLibLength = vAllLibs.size();

        for (int index = 0; index < iLibLength; index++) {
            OiiiLibInvEntry liEntry = (OiiiLibInvEntry) vAllLibs.elementAt(index);
            vSuperfluousLibs.put(liEntry, liEntry);
        }

        Vector vInvEntries = m_stageInv.getAllCompsVect(0);
        int iCompLength = vInvEntries.size();

        for (int index = 0; index < iCompLength; index++) {
            OiiiCompInvEntry ie = (OiiiCompInvEntry) vInvEntries.elementAt(index);

            // dependency information for patch sets (type 4) cannot be viewed
            if (ie.getCompInstallID().getCompType() != 4) {
                // obtain the component properties of this comp.
                OiisCompProperties oProps = getCompProperties((OiiiStageCompInvEntry) ie);

                if (oProps != null) // do not stop because the properties could not be obtained
                {
                    Vector vLibs = oProps.getLibraryDeps(iLibType);

                    if (vLibs != null) {
                        int libCount = vLibs.size();

                        for (int x = 0; x < libCount; x++) {
                            OiiiLibraryID libId = (OiiiLibraryID) vLibs.elementAt(x);
                            OiiiLibInvEntry liEntry = m_stageInv.getCompatLibEntry(libId,
                                    iLibType, libId.getInstVer());

                            if (liEntry != null) {
                                if (vSuperfluousLibs.containsKey(liEntry)) {
                                    vSuperfluousLibs.remove(liEntry);
                                }
                            } else {
                                System.err.println("Library entry not found for " + libId);
                            }

                        }
                    }
                } else {
                    System.err.println("Error: could not load the component properties");
                }
            }
        }

        return vSuperfluousLibs.elements();
    }

    /**
     * Removes each entry by its library ID and counts the removals. A null enumeration gives 0.
     */
    private int removeLibraries(Enumeration eSuperfluousLibs, int iLibType) {
        int iRemovedLibs = 0;

        if (eSuperfluousLibs != null) {
            while (eSuperfluousLibs.hasMoreElements()) {
                OiiiLibInvEntry liEntry = (OiiiLibInvEntry) eSuperfluousLibs.nextElement();
                OiiiLibraryID id = liEntry.getLibraryID();
                m_stageInv.removeLibInvEntry((OiiiLibraryID) id, iLibType);
                iRemovedLibs++;
            }

            return iRemovedLibs;
        }

        return iRemovedLibs;
    }

    /**
     * For each library type, sends its status message, then removes that type's unreferenced
     * libraries. The counts are summed, so 2 action, 0 query and 1 dialog library gives 3, and any
     * total above 0 makes dispose write the inventory again.
     */
    private int removeSuperfluousLibs() {
        // library types: action, query and dialog libraries
        int[] iLibTypes = { 0, 1, 2 };
        String[] sStatusMessages = { "S_REMOVE_SUPERFLUOUS_ACTION_LIBS",
                "S_REMOVE_SUPERFLUOUS_QUERY_LIBS", "S_REMOVE_SUPERFLUOUS_DIALOG_LIBS" };
        int iRemovedLibCount = 0;

        for (int x = 0; x < iLibTypes.length; x++) {
            String sMsg = OiizResourceBundle.getString(sStatusMessages[x]);
            callBack(sMsg);
            sMsg = null;
            iRemovedLibCount += removeLibraries(getSuperfluousLibs(iLibTypes[x]), iLibTypes[x]);
        }

        return iRemovedLibCount;
    }

    /*
     * This method is called from updateSizes to calculate the space required for a package for
     * a platform and install mode. For stage versions 2.2.0.3.0 and higher the sizes of the
     * individual components that constitute the passed in component are rolled up into the
     * language sets of the passed in component; older components are handled by
     * calculateRequiredSpace2x.
     * 
     * @param mainCompInvEntry the top-level component whose sizes are updated.
     * @param vCompId a Vector of the install ids of the components which need to be installed
     * for this comp.
     * @param iPlat current platform
     * @param instMode current install mode.
     */
    private void calculateRequiredSpace(OiiiStageCompInvEntry mainCompInvEntry, Vector vCompId,
            Integer iPlat, String instMode) {
        // For each component to install, finds its inventory entry compatible with this platform,
        // loads the component context into its size info, and maps its per-language-set sizes onto
        // the top-level component's language sets. The result goes to updateSize together with the
        // largest file group jar. Components without size info, such as java patches, add nothing.
        if (!mainCompInvEntry.isStageVersionPreX("2.2.0.3.0")) // 2.2.0.3.0 or higher version
        {
            int iCount = vCompId.size();

            for (int x = 0; x < iCount; x++) {
                OiiiCompInstallID id = (OiiiCompInstallID) vCompId.elementAt(x);
                OiiiStageCompInvEntry stageCompInvEntry = (OiiiStageCompInvEntry) m_stageInv
                        .getCompatCompEntry(id, 0, iPlat.intValue());

                OiisFileSizeInfo fileSizeInfo = stageCompInvEntry.getFileSizeInfoEx();

                // compute the size information
                // java patches will not have size information
                long[] totalSize = null;

                if (fileSizeInfo != null) {
                    OiisCompInstallation compInstall = createCompInstall(stageCompInvEntry);

                    if (compInstall != null) {
                        // the FileSizeInfoEx in the above component must contain
                        // all fields necessary for rollup in this method.
                        compInstall.setFileSizeInfo(fileSizeInfo);

                        OiisCompContext compContext = compInstall.loadCompContext();
                        fileSizeInfo.setCompContext(compContext);
                    }

                    // The language index map is taken from the cache for this component and
                    // top-level pair before the rollup sizes are computed.
                    OiizInterCompLangIdxMap langIdxMap = getInterCompLangIdxMap(stageCompInvEntry,
                            mainCompInvEntry);
                    fileSizeInfo.computeFileSizesForRollup();
                    totalSize = computeMappedSizesForRollup(fileSizeInfo
                            .getSizesForRollup(iPlat), langIdxMap);
                    mainCompInvEntry.updateSize(iPlat, instMode, totalSize);
                    mainCompInvEntry.updateLargestJarSize(iPlat, instMode, fileSizeInfo
                            .getLargestFileGroupJar(iPlat));
                }
            }

            return;
        }

        // components older than 2.2.0.3.0 cannot use the rollup method.
        calculateRequiredSpace2x(mainCompInvEntry, vCompId, iPlat, instMode);
    }

    /*
     * Calculate space requirements for components older than 2.2.0.3.0.
     */
    private void calculateRequiredSpace2x(OiiiStageCompInvEntry mainCompInvEntry, Vector vCompId,
            Integer iPlat, String instMode) {
        // Sums one total for the platform, for example 120 + 0 (no size info) + 30 = 150. The
        // total is reported through S_SIZE_UPDATE and stored with setSize under this platform and
        // install mode.
        int iCount = vCompId.size();

        long totalSize = 0;

        for (int i = 0; i < iCount; i++) {
            OiiiCompInstallID id = (OiiiCompInstallID) vCompId.elementAt(i);
            OiiiStageCompInvEntry stageCompInvEntry = (OiiiStageCompInvEntry) m_stageInv
                    .getCompatCompEntry(id, 0, iPlat.intValue());

            OiisFileSizeInfo fileSizeInfo = stageCompInvEntry.getFileSizeInfoEx();

            // compute the size information
            // java patches will not have size information
            long dSize = 0;

            if (fileSizeInfo != null) {
                OiisCompInstallation compInstall = createCompInstall(stageCompInvEntry);

                if (compInstall != null) {
                    compInstall.setFileSizeInfo(fileSizeInfo);

                    OiisCompContext compContext = compInstall.loadCompContext();
                    fileSizeInfo.setCompContext(compContext);
                }

                Vector vPlats = new Vector();
                vPlats.addElement(iPlat);
                dSize = fileSizeInfo.getSizeEx(null, vPlats);
            }

            totalSize += dSize;

        }

        String cget = "S_SIZE_UPDATE";
        String sMessage = OiizResourceBundle.getString(cget);
        Object[] arguments = { "" + totalSize };
        sMessage = MessageFormat.format(sMessage, arguments);
        callBack(sMessage);

        mainCompInvEntry.setSize(iPlat, instMode, new Long(totalSize));
    }

    /**
     * Caches one map per source component. It is reused only when its mapping component is the
     * same object as the one passed in; otherwise it is replaced. Top-level components processed
     * one after another therefore rebuild maps for shared components.
     */
    private OiizInterCompLangIdxMap getInterCompLangIdxMap(OiiiStageCompInvEntry sourceComponent,
            OiiiStageCompInvEntry mappingComponent) {
        if (m_oCompLangIdxMap == null) {
            m_oCompLangIdxMap = new Hashtable();
        }

        OiizInterCompLangIdxMap langIdxMap = null;

        if (m_oCompLangIdxMap.containsKey(sourceComponent)) {
            langIdxMap = (OiizInterCompLangIdxMap) m_oCompLangIdxMap.get(sourceComponent);

            if (langIdxMap.getMappingComponent() == mappingComponent) {
                return langIdxMap;
            }

            m_oCompLangIdxMap.remove(sourceComponent);
        }

        langIdxMap = new OiizInterCompLangIdxMap(sourceComponent, mappingComponent);
        m_oCompLangIdxMap.put(sourceComponent, langIdxMap);

        langIdxMap = (OiizInterCompLangIdxMap) m_oCompLangIdxMap.get(sourceComponent);

        return langIdxMap;
    }

    /**
     * The result has one slot per language set of the target component, all starting at 0. Source
     * slot i is stored in the target slot given by getLangSetIdxMap(i). For example, sizes {10,
     * 20} with mapping 0→1 and 1→0 and three target sets give {20, 10, 0}.
     */
    private long[] computeMappedSizesForRollup(long[] sizes, OiizInterCompLangIdxMap langIdxMap) {
        int langIdxBlocks = langIdxMap.getTargetLangIndexMapping().getLangSets().size();
        long[] totalSize = new long[langIdxBlocks];

        for (int index = 0; index < langIdxBlocks; index++) {
            totalSize[index] = 0;
        }

        for (int index = 0; index < sizes.length; index++) {
            totalSize[langIdxMap.getLangSetIdxMap(index)] = sizes[index];
        }

        return totalSize;
    }

    /**
     * Replace newlines '\n' with 'newline + commentChar.
     */

    private String updateNewLine(String sValue) {
        // Turns each newline into line separator plus comment marker. Existing
        // separator-plus-marker pairs are first reduced to "\n" so they are not marked twice. When
        // the value ended with "\n", the last character of the result is dropped, so the text does
        // not end with a comment marker. For example, with separator "\n" and a one-character
        // marker m, "a\nb\n" becomes "a\nmb\n".
        String sIntermediateLine = "\n";
        String sCommentedNewLine = sNewLine + sCommentChar;
        String sResult = OiixFunctionOps.replaceStr(sValue, sCommentedNewLine, sIntermediateLine);
        sResult = OiixFunctionOps.replaceStr(sResult, sIntermediateLine, sCommentedNewLine);

        if (sValue.endsWith(sIntermediateLine)) {
            if (sResult.endsWith(sCommentedNewLine)) {
                sResult = sResult.substring(0, sResult.length() - 1);
            }
        }

        return sResult;
    }// update new lines

    /**
     * Generate the rsp file entry corresponding to the variable.
     */

    private void generateVariableBlock(OiixIniSection section, OiisVariable variable)
            throws IOException {
        // The value is the variable's initial value if it has one; otherwise it is a default
        // string chosen by whether a calculation method exists. The comment block holds the
        // parameter name and type, then the description and the value list when they exist.
        String sKey = variable.getName();
        int type = variable.getType();

        OiisAdvisedValue aValue = variable.getInitialValue();
        String sValue = null;

        if (aValue != null) {
            sValue = (String) aValue.getValue();

        } else {
            sValue = variable.isCalcMethodPresent() ? OiizResourceBundle
                    .getString("S_RSP_DEF_VAL1") : OiizResourceBundle.getString("S_RSP_DEF_VAL2");

        }

        Vector vCommentLines = new Vector(4);
        int iCount = 0;
        vCommentLines.addElement(sCommentChar
                + OiizResourceBundle.getString("S_RSP_PARAM_STR") + sKey);
        vCommentLines.addElement(sCommentChar + OiizResourceBundle.getString("S_RSP_TYPE_STR")
                + OiisVariable.getTypeString(type));

        String sDesc = variable.getDescription();

        if (sDesc != null) {
            sDesc = updateNewLine(sDesc);
        }

        if (sDesc != null) {
            vCommentLines.addElement(sCommentChar + OiizResourceBundle.getString("S_RSP_DESC_STR")
                    + sDesc);
        }

        String sValueList = variable.getAllValueList();

        if (sValueList != null) {
            vCommentLines.addElement(sValueList);
        }

        String[] sCommentArray = new String[vCommentLines.size()];
        vCommentLines.copyInto(sCommentArray);
        updateSection(section, sKey, sValue, sCommentArray);
    }// end of generateVariableBlock

    // get the response file according to the internal name and the inst mode
    private OiixIniFile getResponseFileObject(OiiiCompInstallID id, OiisDepMode oDepMode) {
        // Builds the same Response/<name>.<mode>.rsp path as generateResponseFile and creates the
        // directory. A new file gets the default header. An existing file is parsed, and one that
        // cannot be parsed is deleted and started again empty, without a header. Either way the
        // general section is added.
        File stgFile = new File(m_sInvLoc);
        String stgParent = stgFile.getParent();
        String sResDirLoc = stgParent + File.separator + "Response";
        String sRspFileName = id.getName() + "." + (oDepMode != null ? oDepMode.getInternalName()
                : "Custom") + ".rsp";
        String sRspLoc = sResDirLoc + File.separator + sRspFileName;

        File oRspDir = new File(sResDirLoc);
        File oRspFile = new File(sRspLoc);

        // Checks for validity of the OS or file structure to create a directory
        try {
            OiipgFileSystem.checkWritablePath(sResDirLoc);
            OiipgFileSystem.mkdirs(oRspDir);
        } catch (OiipgPathException oe) {
            callBack(oe);
            return null;
        }

        OiixIniFile oRspFileObj = new OiixIniFile(sRspLoc, true);
        m_bRespFileExists = oRspFile.exists();

        if (!m_bRespFileExists) {
            // Use the default header.
            setHeader(oRspFileObj);
        } else {
            try {
                oRspFileObj.readFile();
            } catch (OiixIniParsingException oe) {
                // the existing file cannot be parsed: delete it and start a new one
                oRspFile.delete();
                oRspFileObj = new OiixIniFile(sRspLoc, true);
                m_bRespFileExists = false;
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

        setGeneralSection(oRspFileObj);

        return oRspFileObj;
    }

    /**
     * Wraps a single comment in an array. A null comment gives a null array, so the new pair gets
     * no comment item.
     */
    private void updateSection(OiixIniSection oIniSection, String sKey, String sValue,
            String sComment) {
        String[] sComments = null;

        if (sComment != null) {
            sComments = new String[1];
            sComments[0] = sComment;
        }

        updateSection(oIniSection, sKey, sValue, sComments);
    }

    private void updateSection(OiixIniSection oIniSection, String sKey, String sValue,
            String[] sComments) {
        // A new key is added as an optional comment item, then the key=value pair, then a blank
        // line. An existing key keeps its value unless that value is the empty string and a
        // non-null value is given.
        OiixIniPair oIniPair = oIniSection.getPair(sKey);

        if (oIniPair == null) {
            // New entry has to be made.
            if (sComments != null && sComments.length > 0) {
                String sComment = sComments[0];
                OiixIniComment oIniComment = new OiixIniComment(sComment);

                if (sComments.length > 1) {
                    for (int i = 1; i < sComments.length; i++) {
                        oIniComment.addLine(sComments[i]);
                    }
                }

                oIniSection.addItem(oIniComment);
            }

            try {
                oIniSection.addItem(new OiixIniPair(sKey, sValue));
                oIniSection.addItem(new OiixIniRawText(sNewLine));
            } catch (OiixIniParsingException oe) {
                oe.printStackTrace();
            }
        } else // Set the value of the existing entry if its current value is empty.
        {
            String sCurValue = oIniPair.getValue();

            if (sValue != null && sCurValue != null) {
                if (oIniPair.getValue().equals("")) {
                    oIniPair.setValue(sValue);
                }
            }
        }
    }

    // Version of the RSP File.
    private void setGeneralSection(OiixIniFile oIniRspFile) {
        // Adds the general section with the version key and no comment. Because it goes through
        // updateSection, a version already present with a non-empty value is kept.
        OiixIniSection oIniSection = oIniRspFile.addSection(OiizResourceBundle
                .getString("S_RSP_GENERAL"));
        String[] sComments = new String[0];
        updateSection(oIniSection, OiizResourceBundle.getString("S_RSP_VERSTR"), OiizResourceBundle
                .getString("S_RSP_VERSION"), sComments);
    }

    /**
     * This method processes a staging area to generate response file(s). This method should be
     * invoked only if the stage and the inventory has been properly loaded by this instance of
     * the OiizStageVerifier class
     */
    public void generateResponseFile() {
        // Returns silently when the inventory failed to load.
        if (m_stageInv == null) // Denotes that the staging area was not successfully loaded.
        {
            return;
        }

        // response files are generated with the English locale
        Locale.setDefault(OiixLanguage.ENGLISH);

        if ((m_iOperationsPerformed & ~GENERATE_RESPONSE_FILE) != (int) ~0) {
            // Only the existence of definition files is checked, and unused components are not
            // reported, unlike in updateSizes. The JVM-wide default locale set to English above
            // stays in effect after this method returns.
            checkStageValidity();

            if (!m_bError) {
                Enumeration eInvEntries = m_stageInv.getAllComps(0);
                String sError = OiizResourceBundle.getString("S_ERROR");
                OiiiVersion oiizVersion = OiicInstVersion.getCompatibleInstallerVersion();
                String sInstallerVer = oiizVersion.getVerString();

                // Each top-level component gets one dependency pass on platform 0, which gives one
                // response file per install type. updateSizes, by contrast, loops over every
                // staged platform.
                while (eInvEntries.hasMoreElements()) {
                    OiiiStageCompInvEntry ie = (OiiiStageCompInvEntry) eInvEntries.nextElement();

                    if (!ie.isTopLevel()) {
                        continue;
                    }

                    // Skip components staged for a newer installer version.
                    if (ie.isStageVersionPostX(sInstallerVer)) {
                        OiiiVersion stageVersion = ie.getStageVersion();

                        if (stageVersion == null) {
                            stageVersion = getMinVersion(ie.getInstVersionsArray());
                        }

                        OiiiCompInstallID cRequiredId = ie.getCompInstallID();
                        String sWarning = OiizResourceBundle.getString(
                                "S_SKIPPING_HIGHER_INST_VER_COMP", new String[] {
                                        cRequiredId.getName(),
                                        cRequiredId.getVersion().toString(),
                                        stageVersion.toString() });
                        processWarning(sWarning, null);

                        continue;
                    }

                    // Process dependency information for the generic platform
                    processDepGraph(GENERATE_RESPONSE_FILE, ie, 0);

                }// completed iterating

            }

            else {
                callBack(OiizResourceBundle.getString("S_ERRORS_IN_STAGE_SKIP_GENERATE_RESP_FILE"));
            }

            m_iOperationsPerformed &= ~GENERATE_RESPONSE_FILE;
        }
    } // end generateResponseFile()

    /**
     * Builds one comment item from the bundle keys S_RSP_HEADING1 to S_RSP_HEADING24, in that
     * order.
     */
    private void setHeader(OiixIniFile oIniRspFile) {
        String sHeader = null;
        sHeader = OiizResourceBundle.getString("S_RSP_HEADING" + 1);
        OiixIniComment oIniComment = new OiixIniComment(sHeader);

        for (int i = 2; i < 25; i++) {
            oIniComment.addLine(OiizResourceBundle.getString("S_RSP_HEADING" + i));
        }

        oIniRspFile.addItem(oIniComment);
    }

    // some changes to the dependee list variable before it is printed in
    // rsp file.
    private boolean customizeDependeeList(OiisVariable rspVar, OiiiCompInstallID id,
            Vector vDependees) {
        // For dependees A 1.0 and B 2.0, A is formatted with S_DEPENDEE_FORMAT1 and B, the last
        // one, with S_DEPENDEE_FORMAT2. The joined text goes through S_DEPENDEE_LIST_FORMAT into
        // the variable's initial value. With no dependees, the variable is flagged as calculated
        // at runtime and false is returned, so the caller leaves it out of the variable table.
        String sError = "";
        int iSize = vDependees.size();
        String sDepeendees = "";
        String sNames = "";
        boolean decisionFound = true;

        for (int i = 0; i < iSize; i++) {
            OiiiCompInstallID dId = ((OiiodDepNode) vDependees.elementAt(i)).getCompInstallID();
            String sValue = "";
            Object[] iArgs = { dId.getName(), dId.getVersion().getVerString() };

            if (i < (iSize - 1)) {
                sValue = MessageFormat.format(OiixResourceBundle
                        .getString("S_DEPENDEE_FORMAT1"), iArgs);
            } else {
                sValue = MessageFormat.format(OiixResourceBundle
                        .getString("S_DEPENDEE_FORMAT2"), iArgs);
            }

            sDepeendees += sValue;
        }

        if (!sDepeendees.equals("")) {
            Object[] iArgs = { sDepeendees };
            String sValue = MessageFormat.format(OiixResourceBundle
                    .getString("S_DEPENDEE_LIST_FORMAT"), iArgs);
            rspVar.setInitialValue(new OiisAdvisedValue(sValue, false));
        } else {
            rspVar.setCalcMethodPresent(true); //make the response file generator believe
            // that the value is calculated at runtime
            decisionFound = false;
        }

        return decisionFound;
    }

    /**
     * Writes the response file of a top-level component and install mode into the Response
     * directory of the staging area. An existing response file is kept as a backup.
     */
    private void generateResponseFile(OiiiCompInstallID id, OiisDepMode oDepMode, Vector vCompsWithDeps)
            throws OiifbCancelException {
        // Writes, in order: the header, two blank lines, the version line, the session variables
        // straight away, and then every queued component variable in one block at the end.
        if (m_stageInv == null) {
            return;
        }
        File stgFile = new File(m_sInvLoc);
        String stgParent = stgFile.getParent();
        String sResDirLoc = stgParent + File.separator + m_sRspDirName;
        String sRspFileName = id.getName() + "." + (oDepMode != null ? oDepMode.getInternalName()
                : "Custom") + m_sRspExt;
        String sRspLoc = sResDirLoc + File.separator + sRspFileName;
        // The list is checked before anything touches the disk, so a repeated pair does not move
        // the existing file to .bak.
        if (m_vGeneratedRSPFiles == null) {
            m_vGeneratedRSPFiles = new Vector();
        }
        if (m_vGeneratedRSPFiles.contains(sRspLoc))//check here whether the response file is already generated
        {
            return;
        }
        File oRspDir = new File(sResDirLoc);
        File oRspFile = new File(sRspLoc);
        FileOutputStream oFile = null;
        PrintWriter pw = null;
        // Checks for validity of the OS or file structure to create a directory
        try {
            OiipgFileSystem.checkWritablePath(sResDirLoc);
            OiipgFileSystem.mkdirs(oRspDir);
        } catch (OiipgPathException oe) {
            callBack(oe);
            return;
        }
        m_bRespFileExists = oRspFile.exists();

        if (m_bRespFileExists) {
            String sbakFileName = sRspLoc + m_sRspBakExt;
            File backupFile = new File(sbakFileName);

            if (backupFile.exists()) {
                backupFile.delete();
            }

            new File(sRspLoc).renameTo(backupFile);
        }

        try {
            // Opening the stream creates or empties the file. On failure the error is reported and
            // nothing is counted.
            oFile = new FileOutputStream(oRspFile);
            pw = new PrintWriter(oFile);
        } catch (FileNotFoundException fEx) {
            callBack(fEx);
            return;
        } catch (IOException ioEx) {
            callBack(ioEx);
            return;
        }
        m_stageInv.getAllComps(0);
        OiiozResponseFileWriter rspWriter = new OiiozResponseFileWriter();
        // The version line is written as plain key=value text, outside the writer's variable
        // blocks.
        rspWriter.setHeader(pw);

        // blank lines
        pw.println();
        pw.println();

        pw.println(OiizResourceBundle.getString("S_RSP_VERSTR") + "="
                + OiizResourceBundle.getString("S_RSP_VERSION_2.2.1"));

        // lower-cased names of the variables added to the response file
        Vector varNames = new Vector();

        // including the session variables
        Vector sessionVars = OiicSessionContext.getSessionVariablesList(m_stageInv);

        // The session variable list is built from this inventory. The variables are written in
        // list order.
        int svCt = sessionVars.size();

        callBack(OiizResourceBundle.getString("S_RSP_PROG_MSG1"));
        OiisVariable applTopVar = null;
        String sFormatString = OiixResourceBundle.getString("S_TOPLEVEL_COMP_FORMAT");
        String sTopLevelCompsOrDeinstallList;

        // One formatted name and version string serves as the value for both TOPLEVEL_COMPONENT
        // and DEINSTALL_LIST.
        sTopLevelCompsOrDeinstallList = MessageFormat.format(sFormatString, id.getName(), id
                .getVersion().toString());

        OiisVariable applTopNameVar = null;
        // write out all the session variables now.

        for (int iLoop = 0; iLoop < svCt; iLoop++) {
            // The two APPLTOP variables are written here only when the top-level component's home
            // type is 3. Otherwise they are kept for the component loop below.
            OiisVariable svar = (OiisVariable) sessionVars.elementAt(iLoop);
            // APPLTOP variables are written here only for home type 3, otherwise they are
            // written with the first home component
            if ((!svar.getName().equals(OiicSessionContext.APPLTOP_VAR_NAME)
                    && !svar.getName().equals(OiicSessionContext.APPLTOP_NAME_VAR_NAME))
                    || id.getHomeType() == 3) {
                // generate stub entries for variables that are normally
                // stubbed in the installer runtime as well
                if (svar.getName().equals(OiicSessionContext.TOPLEVEL_COMPONENT)) {
                    svar.setInitialValue(new OiisAdvisedValue(sTopLevelCompsOrDeinstallList, false));
                }

                if (svar.getName().equals(OiicSessionContext.DEINSTALL_LIST)) {
                    svar.setInitialValue(new OiisAdvisedValue(sTopLevelCompsOrDeinstallList, false));
                }
                // for FROM_LOCATION_CD_LABEL get the CD labels
                if (svar.getName().equals(OiicSessionContext.FROM_LOCATION_CD_LABEL)) {
                    // Reads the CD label from the stage directory. If reading or number parsing
                    // fails, the variable keeps its default value.
                    OiiiCdLabel cdLabel = new OiiiCdLabel();

                    try {
                        cdLabel.readLabelFile(new File(m_sInvLoc).getParent());
                        String sValue = MessageFormat.format(OiixResourceBundle
                                .getString("S_STR_FROMAT"), cdLabel.getLabel());
                        svar.setInitialValue(new OiisAdvisedValue(sValue, false));
                    } catch (NumberFormatException e) {
                        // label not available: keep the default value
                    } catch (IOException iEx) {
                    }
                }// end of FROM_LOCATION_CD_LABEL

                // Session variables are written at once, while component variables are only queued
                // with addToVarTable and written later by generateRSPVariables.
                rspWriter.writeVariableBlock(pw, svar, false);

            } else {
                if (svar.getName().equals(OiicSessionContext.APPLTOP_VAR_NAME)) {
                    applTopVar = svar; // remember it for later use
                }

                if (svar.getName().equals(OiicSessionContext.APPLTOP_NAME_VAR_NAME)) {
                    applTopNameVar = svar; // remember it for later use
                }
            }
        }// end of loop for all the session variables

        Vector compsToInstall = null;

        boolean bUseTopLevComps = false;

        // Patch sets use the patch set ID plus its contained patches, and have no dep nodes
        // (bUseTopLevComps true). Other components use the IDs from the dependency engine.
        if (id.getCompType() == 4) {
            // for patch sets (type 4) include all contained patches
            compsToInstall = getContainedPatches(id);
            bUseTopLevComps = true;
        } else {
            compsToInstall = getCompsToInstall(vCompsWithDeps);
            bUseTopLevComps = false;
        }

        int iCount = compsToInstall.size();

        Vector vErrors = new Vector(0);
        boolean bApplTopOut = false;

        for (int x = 0; x < iCount; x++) {
            OiiiStageCompInvEntry ie = (OiiiStageCompInvEntry) m_stageInv.getCompInvEntry(
                    ((OiiiCompInstallID) compsToInstall.elementAt(x)), 0, vErrors);
            OiiiCompInstallID compId = ie.getCompInstallID();

            OiisCompContext oCompContext = null;
            callBack(MessageFormat.format(OiizResourceBundle.getString("S_RSP_PROG_MSG2"),
                    new Object[] { ie.getFullDisplayName(false) }));

            // Process only component installations and ignore patch sets (type 4).
            if (compId.getCompType() != 4) {
                Object[] obj = null;
                OiiodDepNode dNode = null;

                // Index x matches vCompsWithDeps because getCompsToInstall builds the ID list in
                // the same order. obj[1] holds the dependee nodes used for DEPENDENCY_LIST.
                if (!bUseTopLevComps) {
                    obj = (Object[]) vCompsWithDeps.elementAt(x);
                    dNode = (OiiodDepNode) obj[0];
                }

                OiisCompInstallation oInst = createCompInstall(ie);

                // home type 3: write the APPLTOP variables once, with the first such component
                if (compId.getOracleHomeType() == 3) {
                    // The kept APPLTOP variables are written once, before the variables of the
                    // first component whose Oracle home type is 3. bApplTopOut stops repeats.
                    if (!bApplTopOut) {
                        if (null != applTopVar) {
                            rspWriter.writeVariableBlock(pw, applTopVar, false);
                        }

                        if (null != applTopNameVar) {
                            rspWriter.writeVariableBlock(pw, applTopNameVar, false);
                        }

                        bApplTopOut = true;
                    }
                }

                // need to dump DRT vars and component specific vars here
                if (oInst != null) {
                    oCompContext = oInst.loadCompContext();

                    // Only the top-level component queues its top-level variables. iType is true
                    // for the Custom mode, for a null mode and for patch sets, and false for any
                    // other mode.
                    if (compId.equals(id)) // is top-level
                    {
                        // For custom mode, we need to get the top level variables without
                        // generating the response file variables
                        boolean iType = true;

                        if (!bUseTopLevComps && oDepMode != null) {
                            iType = oDepMode.getInternalName().equalsIgnoreCase("Custom");
                        }

                        Vector topLevelVars = OiicSessionContext.getToplevelCompVarsList(ie, iType);
                        Enumeration topLevEe = topLevelVars.elements();

                        while (topLevEe.hasMoreElements()) {
                            OiisVariable topLevelVar = (OiisVariable) topLevEe.nextElement();

                            // generate stub entries for variables that are normally
                            // stubbed in the installer runtime as well
                            if (topLevelVar.getName().equalsIgnoreCase(
                                    OiicSessionContext.INSTALL_TYPE)) {
                                // INSTALL_TYPE gets a stub value: the mode's internal name, or
                                // Custom when there is no mode.
                                Object[] args = { (oDepMode == null) ? "Custom" : oDepMode
                                        .getInternalName() };
                                String sValue = MessageFormat.format(OiixResourceBundle
                                        .getString("S_STR_FROMAT"), args);
                                topLevelVar.setInitialValue(new OiisAdvisedValue(sValue, false));
                            }

                            rspWriter.addToVarTable(topLevelVar, compId, false);

                            // varNames holds lower-cased names without duplicates, and
                            // generateRSPVariables receives it at the end.
                            if (!varNames.contains(topLevelVar.getName().toLowerCase())) {
                                varNames.add(topLevelVar.getName().toLowerCase());
                            }
                        }
                    }

                    // Include readOnly variables which are exported.
                    Enumeration roVarsEE = OiisCompContext.getROVariablesList(m_stageInv, oInst)
                            .elements();

                    while (roVarsEE.hasMoreElements()) {
                        OiisVariable roVar = (OiisVariable) roVarsEE.nextElement();

                        // Exported read-only variables are queued. DEPENDENCY_LIST is first filled
                        // from this component's dependees and is not queued when there are none,
                        // yet its name is still recorded in varNames.
                        if (roVar.getExported()) {
                            // the dependency list gets its value from the dependees
                            boolean accepted = true;

                            if (roVar.getName().equalsIgnoreCase("DEPENDENCY_LIST")) {
                                boolean bDependees = dNode.hasVisbileDependees();
                                accepted = customizeDependeeList(roVar, compId, (Vector) obj[1]);
                            }

                            if (accepted) // operation successful
                            {
                                rspWriter.addToVarTable(roVar, compId, false);
                            }

                            if (!varNames.contains(roVar.getName().toLowerCase())) {
                                varNames.add(roVar.getName().toLowerCase());
                            }
                        }
                    }

                    // add the exported variables of the component context
                    Enumeration vars = oCompContext.getAllVariables();

                    while (vars.hasMoreElements()) {
                        OiisVariable var = (OiisVariable) vars.nextElement();

                        // Context variables are queued only when they are both marked for response
                        // file generation and exported.
                        if (var.getGenerateRSP() && var.getExported()) {
                            rspWriter.addToVarTable(var, compId, false);

                            if (!varNames.contains(var.getName().toLowerCase())) {
                                varNames.add(var.getName().toLowerCase());
                            }
                        }
                    }
                }// oInst not null
            }// not patch set
        }// compsToInstall loop

        // Writes every queued variable for the collected names in one pass.
        rspWriter.generateRSPVariables(pw, varNames);

        OiicSessionContext.getSessionVariablesArray();

        try {
            // force a flush after the end of writing variables
            pw.flush();
            // Flushes, then closes the stream and then the writer. The count and the
            // generated-file list are updated only after this succeeds, so a failed close leaves
            // the path free to be written again.
            oFile.close();
            pw.close();
        } catch (FileNotFoundException fEx) {
            callBack(fEx);
            return;
        } catch (IOException ioEx) {
            callBack(ioEx);
            return;
        }

        pw.flush();
        pw.close();
        m_nResponseFiles++;
        m_vGeneratedRSPFiles.add(sRspLoc);
    } // end generateResponseFile method

    public int getResponseFilesGeneratedCount() {
        return m_nResponseFiles;
    }

    /**
     * Takes the ID of each element's dep node ([0]) and keeps the input order, which
     * generateResponseFile relies on. A null input gives an empty vector.
     */
    private Vector getCompsToInstall(Vector vCompsList) {
        Vector vCompsToInstall = new Vector(5, 5);

        if (vCompsList != null) {
            int listLength = vCompsList.size();

            for (int index = 0; index < listLength; index++) {
                Object[] obj = (Object[]) vCompsList.elementAt(index);
                OiiodDepNode oNode = (OiiodDepNode) obj[0];
                vCompsToInstall.addElement(oNode.getCompInstallID());
            }

            return vCompsToInstall;
        }

        return vCompsToInstall;
    }

    private Vector getContainedPatches(OiiiCompInstallID pSetId) {
        // There is no dependency engine information about patches,
        // so the patch set and its contained patches are listed here.

        Vector vPatches = new Vector(5, 5);

        // The result starts with the patch set ID, followed by the patches that exist in the stage
        // as type 2. getPSetContents gives null unless getPSetInstall already cached this ID, and
        // in that case the result holds only the patch set ID.
        if (pSetId.getCompType() == 4) { // patch set
            vPatches.addElement(pSetId);
            OiisPatchSetContents oiPSetContents = getPSetContents(((OiiiPatchSetInstallID) pSetId));

            if (oiPSetContents != null) {
                // Iterate over patch information and add componentInstallID of patches
                // that participate in this patch set.
                Vector vContainedPatches = oiPSetContents.getContainedPatches();
                int pCount = vContainedPatches.size();

                for (int index = 0; index < pCount; index++) {
                    OiiiPatchInstallID oiPId = (OiiiPatchInstallID) vContainedPatches
                            .elementAt(index);
                    OiiiCompInvEntry ie = m_stageInv.getStageCompInvEntry(oiPId, true);

                    // type 2: patch
                    if (ie != null && ie.getCompInstallID().getCompType() == 2) {
                        vPatches.addElement(oiPId);
                    }
                }

                return vPatches;
            }
        }

        return vPatches;
    }

    // This is to get the top-level components, which are basically products
    public Vector getTopLevelComps() {
        // Gives null when loading failed. The elements are component install IDs, as
        // getSuperfluousComps copies them into an ID array.
        if (m_stageInv == null) {
            return null;
        }

        return m_stageInv.getTopLevelComps(0);
    }

    public Vector getAllComps() {
        if (m_stageInv == null) {
            return null;
        }

        return m_stageInv.getAllCompsVect(0);
    }

    /**
     * Expects the ID to be staged, since the entry is used without a null check.
     */
    public String getStgCompDisplayName(OiiiCompInstallID id) {
        OiiiStageCompInvEntry ie = m_stageInv.getStageCompInvEntry(id, new Vector());

        return ie.getFullDisplayName(false);
    }

    /**
     * Walks the given IDs from last to first, moving each to the front, so they end up at the
     * front in the given order. For example, [A, B, C, D] with IDs [C, A] becomes [A, B, C, D] and
     * then [C, A, B, D]. IDs not found are printed and skipped.
     */
    public void modifyToplevelCompsOrder(Vector vCompIds) {
        Vector vAllComps = m_stageInv.getAllCompsVect(0);

        // move the given components to the front, keeping their order
        for (int i = vCompIds.size() - 1; i >= 0; i--) {
            OiiiCompInstallID toppers = (OiiiCompInstallID) vCompIds.elementAt(i);

            int position = (OiixVectorOps.vectIndexOf(vAllComps, toppers));

            if ((position) == -1) {
                System.err.println("Component:" + toppers.getName() + " ,version : "
                        + toppers.getVersion().getVerString()
                        + " is not present in the staging area.");
            } else {
                OiiiCompInvEntry ie = (OiiiCompInvEntry) vAllComps.elementAt(position);
                vAllComps.removeElementAt(position);
                vAllComps.insertElementAt(ie, 0);

            }
        }

        debug("Top level components ordered in " + vAllComps);
        // Writes the inventory, which also clears m_bStageModified, then marks the components as
        // not ordered.
        updateStageInventory(false);

        m_stageInv.setCompsOrdered(false);
    }

    /**
     * Paths ending in products.jar or stgInv.jar are kept as they are. Any other path is turned
     * into a stage location by genStageLocation, with products.jar appended. The result is in
     * native form.
     */
    public static String getProdJarLocation(String inLoc) {
        String location = OiixPathOps.getStandardForm(inLoc);
        inLoc = location;

        if (!(inLoc.endsWith("products.jar") || inLoc.endsWith("stgInv.jar"))) {
            inLoc = OiiiTargetAreaControl.genStageLocation(inLoc);
            inLoc += "products.jar"; // location of products.jar
        }

        location = OiixPathOps.getNativeForm(inLoc);

        return location;
    }

    /**
     * Rejects an empty path, a path that does not exist and a directory, each with its own bundle
     * message.
     */
    public static void validateProdJarLocation(String sLocation) throws IOException {
        if (sLocation.length() == 0) {
            throw new IOException(OiizResourceBundle.getString("S_STAGE_LOCATION_EMPTY"));
        }

        File oTestFile = new File(sLocation);

        if (!oTestFile.exists() || oTestFile.isDirectory()) {
            throw new IOException(OiizResourceBundle.getString("S_STAGE_LOCATION_ERROR"));
        }
    }

    /**
     * This method scans the specified staging area and generates response files.
     * 
     * @param location staging area location
     * @param callBack callback object which contains the implementation to handle the progress
     *        information to be sent by OiizStageVerifier class
     * @return 0 on success, 1 on error
     */
    public static int generateRSPFile(String location, OiizCallback callBack) throws IOException {
        // Loads read-only, writes the response files, and sends S_RSP_SUCCESS with the file count
        // and the Response directory to the callback. It returns 1 when any error was reported,
        // including errors raised during dispose.
        OiizStageVerifier oiStgVer = null;
        String sInvLoc = getProdJarLocation(location);

        try {
            validateProdJarLocation(sInvLoc);

            oiStgVer = new OiizStageVerifier(sInvLoc, false);
            oiStgVer.setCallBack(callBack);

            String sStageLocation = (new File(sInvLoc)).getParent();

            oiStgVer.generateResponseFile(); // generate the response file

            int respFilesGenerated = oiStgVer.getResponseFilesGeneratedCount();

            File stgFile = new File(sInvLoc);
            String stgParent = stgFile.getParent();
            String sResDirLoc = stgParent + File.separator + "Response";

            Object[] args = { "" + respFilesGenerated, sResDirLoc };
            String sMessage = OiizResourceBundle.getString("S_RSP_SUCCESS", args);

            callBack.appendToMessage(sMessage);

        } catch (IOException ioe) {
            // IOExceptions, including load failures thrown by the constructor, go straight to the
            // caller without a dispose call. Other exceptions are printed, the instance is
            // disposed and 1 is returned.
            throw ioe;
        } catch (Exception e) {
            if (s_debug) {
                e.printStackTrace();
            }

            System.err.println("Error " + e.getMessage());
            oiStgVer.dispose();

            return 1;
        }

        oiStgVer.dispose();

        if (oiStgVer.isError()) {
            return 1;
        }

        return 0;
    }

    /**
     * This method manages the scanning of dependency engine, determining unused compoents and
     * calculating the sizes of top level components and patchsets.
     * 
     * @param location staging area location
     * @param callBack OiizCallBack object to report progress
     */
    public static int updateProductSizes(String location, OiizCallback callBack) throws IOException {
        // The one-argument constructor loads with loadFull true, because sizes are written back to
        // the inventory. Exceptions from loading propagate to the caller.
        OiizStageVerifier oiStgVer = null;
        String sInvLoc = getProdJarLocation(location);

        oiStgVer = new OiizStageVerifier(sInvLoc);
        oiStgVer.setCallBack(callBack);

        try {
            oiStgVer.updateSizes();
        } catch (Exception e) {
            System.err.println("Error " + e.getMessage());
            oiStgVer.dispose();

            return 1;
        }

        oiStgVer.dispose();

        if (oiStgVer.isError()) {
            return 1;
        }

        return 0;
    } // end updateProductSizes

    /**
     * Collects every failed rule into one IOException, with messages separated by "\n". An empty
     * name with a disk size of 0 gives two messages. A negative size gives the negative-size
     * message alone, since the zero check and the reserve check need other values.
     */
    public static void validateCDStageInput(String diskName, float diskSize, float rDiskSz)
            throws IOException {
        String err = "";
        boolean rslt = true;

        if ((diskName == null) || (diskName.trim().equals(""))) {
            err += OiizResourceBundle.getString("S_CD_LABEL_EMPTY");
            rslt = false;
        }

        if (diskSize == 0) {
            if (!rslt) {
                err += "\n";
            }

            err += OiizResourceBundle.getString("S_CD_SIZE_ZERO");
            rslt = false;
        }

        if (diskSize < 0) {
            if (!rslt) {
                err += "\n";
            }

            err += OiizResourceBundle.getString("S_CD_SIZE_NEGATIVE");
            rslt = false;
        }

        if (rDiskSz < 0) {
            if (!rslt) {
                err += "\n";
            }

            err += OiizResourceBundle.getString("S_CD_RESERVE_SIZE_NEGATIVE");
            rslt = false;
        }

        // The reserve must be smaller than the disk: sizes 650 and 650 fail, while 650 and 50
        // pass. This rule is checked only when the size is positive and the reserve is not
        // negative.
        if (diskSize > 0 && rDiskSz >= 0 && (diskSize) <= (rDiskSz)) {
            if (!rslt) {
                err += "\n";
            }

            err += OiizResourceBundle.getString("S_FIRST_CD_SIZE");
            rslt = false;
        }

        if (!rslt) {
            throw new IOException(err);
        }
    }

    /**
     * Arranges the given staging area over disks of the given size.
     * 
     * @return 0 on success, 1 on error
     */
    public static int createCDStagingArea(String location, String diskName, float diskSize,
            float rDiskSz) {
        // Uses a new slots table and no listener or callback. It returns 0 on success whatever the
        // disk count is, and 1 after printing any IOException.
        Hashtable myMap = new Hashtable(10);

        int maxDiskNum = 0;

        try {
            String inLoc = getProdJarLocation(location);
            validateProdJarLocation(inLoc);

            maxDiskNum = createCDStagingArea(inLoc, diskName, diskSize, rDiskSz, myMap, null, null);

        } catch (IOException ioe) {
            System.err.println("Error " + ioe.getMessage());
            return 1;
        }

        return 0;
    }

    /**
     * Takes the latest install version listed by each component, then the latest of those.
     * Components with no versions give null entries, which getMaxVersion skips once it has a
     * value. An empty stage gives null.
     */
    OiiiVersion getMinInstVersion() {
        Vector vComps = m_stageInv.getAllCompsVect(0);
        int iCount = vComps.size();
        OiiiVersion[] oVersions = new OiiiVersion[iCount];

        for (int index = 0; index < iCount; index++) {
            OiiiStageCompInvEntry ie = (OiiiStageCompInvEntry) vComps.elementAt(index);
            OiiiVersion[] instVersions = ie.getInstVersionsArray();
            OiiiVersion maxVersion = getMaxVersion(instVersions);
            oVersions[index] = maxVersion;
        }

        OiiiVersion absMinVersion = getMaxVersion(oVersions);

        return absMinVersion;
    }

    /**
     * Rearranges the components of a staging area over disks and writes the disk labels.
     * 
     * @param location location of products.jar of the staging area
     * @param diskName label of the disks
     * @param diskSize size of each disk in MB
     * @param rDiskSz space in MB reserved on each disk
     * @param slots table filled while alloting space to the disks
     * @param pListener progress listener, may be null
     * @param callBack callback for progress messages, may be null
     * @return the number of disks
     * @exception IOException if the staging area could not be arranged
     */
    public static int createCDStagingArea(String location, String diskName, float diskSize,
            float rDiskSz, Hashtable slots, OiixProgressListener pListener, OiizCallback callBack)
            throws IOException {
        // Runs these steps in order: load for writing, reject stages needing a newer installer,
        // check definition files, verify existing disks, compute and apply the component order,
        // allot space, move components and products.jar if needed, write the inventory, release
        // locks, and write one label per disk.
        int maxDiskNum = 0;
        OiizStageVerifier oiStgVer = null;
        String sError = null;

        try {
            if (pListener != null) {
                pListener.setStatus(OiizResourceBundle.getString("S_LOADING_COMPS_LIST"));
                // Progress starts at 5 units. Once the component count is known, the total becomes
                // that count plus 5, and each later step adds 1.
                pListener.setTotalBytes(5);
            }

            oiStgVer = new OiizStageVerifier(location, true, callBack, pListener);

            // Set when loading failed or the inventory could not be read. The loader's own error
            // messages have already gone to the callback.
            if (oiStgVer.isError()) {
                throw new IOException(OiizResourceBundle.getString("S_STAGE_LOCATION_ERROR"));
            }

            OiiiVersion absMinVersion = oiStgVer.getMinInstVersion();
            OiiiVersion maxInstallerVersion = OiicInstaller.getInstallerVersion();

            // Fails when the latest install version any component needs is later than the running
            // installer's version.
            if (absMinVersion != null && absMinVersion.laterThan(maxInstallerVersion)) {
                sError = OiizResourceBundle.getString("S_CD_REQUIRES_HIGHER_INSTALLER_VER",
                        new Object[] { absMinVersion.getVerString() });
                throw new IOException(sError);
            }

            //This is inside the try block as exception could be thrown.
            oiStgVer.checkStageValidity();

            // Only file existence decides here; unused components are not reported on this path.
            if (!oiStgVer.isError()) {
                // The stager receives this verifier and the callback, checks the disks already
                // present, then computes a component order and a disk assignment.
                OiizCDStager oiStager = new OiizCDStager(oiStgVer, callBack);
                oiStager.verifyExistingDisks();

                oiStgVer.callBack(OiizResourceBundle.getString("S_PROCESSING_DEPENDENCIES"));

                if (pListener != null) {
                    pListener.setTotalBytes(oiStgVer.getStageInv().getAllCompsVect(0).size() + 5);
                    pListener.setStatus(OiizResourceBundle.getString("S_PROCESSING_DEPENDENCIES"));
                    pListener.addBytes(1);
                }

                Vector ordering = oiStager.calculateOrdering();
                // Replaces the inventory's component list with the computed order and marks it as
                // ordered.
                oiStgVer.updateStageInvOrder(ordering);
                Vector vComps = new Vector();

                // full disk size and the size available after the reserved space
                long dSize = (long) (diskSize * 1024.0 * 1024.0);
                // Both sizes are in bytes. A 650 MB disk with 50 MB reserved gives dSize
                // 681,574,400 and lDiskSize 629,145,600.
                long lDiskSize = dSize - (long) (rDiskSz * 1024.0 * 1024.0);

                // allot goalSeek and max size for each disk
                oiStgVer.callBack(OiizResourceBundle.getString("S_CALCULATING_SPACE_REQUIREMENTS"));

                if (pListener != null) {
                    pListener.setStatus(OiizResourceBundle
                            .getString("S_CALCULATING_SPACE_REQUIREMENTS"));
                    pListener.addBytes(1);
                }

                // Fills slots and vComps and returns the number of disks. Both the usable size and
                // the full size are passed in.
                maxDiskNum = oiStager.allotSpace(lDiskSize, dSize, ordering, slots, vComps);

                oiStgVer.callBack(OiizResourceBundle.getString("S_REARRANGING_COMPS"));

                if (pListener != null) {
                    pListener.setStatus(OiizResourceBundle.getString("S_REARRANGING_COMPS"));
                    pListener.addBytes(1);
                }

                // rearrange the comps among existing disks
                File file = new File(location);
                // Kept so that, after a move, the old locks file and directory can be removed.
                String stageParentLoc = file.getParent();

                String locationDir = stageParentLoc;

                if (vComps.size() > 0) {
                    // The stager moves the components in vComps and returns the directory where
                    // products.jar should now live.
                    locationDir = oiStager.rearrangeComps(vComps, maxDiskNum);

                    String locationFile = locationDir + "/products.jar";

                    locationFile = OiixPathOps.getNativeForm(locationFile);

                    // call updateInventory so that the stage topology stored in the StageAreaInvenotry
                    // gets updated.
                    boolean bErrorBefore = oiStgVer.isError();
                    // Comparing isError before and after this write separates a failure of the
                    // write itself from errors reported earlier.
                    oiStgVer.updateStageInventory();

                    if (!bErrorBefore && oiStgVer.isError()) {
                        throw new IOException(OiizResourceBundle.getString("S_STAGE_LOCATION_ERROR"));
                    }

                    // release all locks before destroying stage area.
                    oiStgVer.dispose();

                    // The dispose call above released the writer lock and cleaned the inventory
                    // directory first, so products.jar can be moved. A failed rename aborts with
                    // both paths in the message.
                    if (!file.renameTo(new File(locationFile))) {
                        Object[] args = { location, locationFile };
                        sError = MessageFormat.format(OiizResourceBundle
                                .getString("S_ERROR_MOVING_COMPS"), args);
                        args = null;

                        throw new IOException(sError);
                    }

                    // the inventory moved: remove the old lock file and directory
                    if (!(new OiipgFileSystem().areLocsSame(locationFile, location))) {
                        // When the inventory moved, the old locks file is deleted and then the old
                        // directory. File.delete removes a directory only when it is empty.
                        oiStgVer
                                .callBack(OiizResourceBundle
                                .getString("S_UPDATING_INV"));

                        if (pListener != null) {
                            pListener.setStatus(OiizResourceBundle.getString("S_UPDATING_INV"));
                            pListener.addBytes(1);
                        }

                        String sLocksFile = OiixPathOps.getNativeForm(stageParentLoc + "/" + "locks");

                        (new File(sLocksFile)).delete();
                        (new File(stageParentLoc)).delete();
                    }
                } else {
                    // With nothing to move, the inventory is written in place and the lock
                    // released. The labels then go under the original stage directory.
                    oiStgVer.updateStageInventory();
                    oiStgVer.dispose();
                }

                // Writes disks 1 to maxDiskNum under getDefaultDiskLocation(locationDir, i). Each
                // label records the label text, the disk number, the size and the reserve.
                for (int i = 1; i <= maxDiskNum; i++) {
                    OiiiCdLabel cdl = new OiiiCdLabel();
                    cdl.setLabel(diskName);
                    cdl.setDiskNumber(i);
                    cdl.setSize(diskSize);
                    cdl.setReservedSize(rDiskSz);

                    String sMediaLocation = OiiiTargetAreaControl.getDefaultDiskLocation(
                            locationDir, i);

                    // The per-disk message is sent only when a progress listener is present.
                    if (pListener != null) {
                        sError = MessageFormat.format(OiizResourceBundle
                                .getString("S_WRITING_DISK_LABEL"), new Object[] { sMediaLocation });
                        pListener.setStatus(sError);
                        oiStgVer.callBack(sError);
                    }

                    cdl.writeLabelFile(sMediaLocation);
                }

                oiStgVer.callBack(OiizResourceBundle.getString("S_CD_REARRANGE_COMPLETE"));

                if (pListener != null) {
                    pListener.setStatus(OiizResourceBundle.getString("S_CD_REARRANGE_COMPLETE"));
                    pListener.addBytes(1);
                    pListener.onDoneProgress();
                }
            } else {
                oiStgVer.callBack(OiizResourceBundle
                        .getString("S_ERRORS_IN_STAGE_SKIP_CREATE_MULTIDISK_STAGE"));
                oiStgVer.dispose();
            }
        } catch (Exception ioe) {
            // Any failure ends progress, disposes the instance (a no-op if it was already
            // disposed) and is rethrown as an IOException prefixed with S_ERROR.
            if (pListener != null) {
                pListener.onDoneProgress();
            }

            if (oiStgVer != null) {
                oiStgVer.dispose();
            }

            if (s_debug) {
                ioe.printStackTrace();
            }

            sError = OiizResourceBundle.getString("S_ERROR") + ioe.getMessage();
            System.err.println(sError);
            throw new IOException(sError);
        }

        return maxDiskNum;
    }

    /**
     * Builds the new list from the inventory entries of each ID, in order. An ID with two platform
     * entries adds both, one after the other. Entries whose IDs are not in vCompIds are left out
     * of the new list.
     */
    private void updateStageInvOrder(Vector vCompIds) {
        Vector vComps = new Vector(vCompIds.size());

        for (int index = 0; index < vCompIds.size(); index++) {
            OiiiCompInstallID sId = (OiiiCompInstallID) vCompIds.elementAt(index);
            Vector vInvEntries = m_stageInv.getCompInvEntries(sId);

            if (vInvEntries != null) {
                for (int x = 0; x < vInvEntries.size(); x++) {
                    vComps.addElement((OiiiStageCompInvEntry) vInvEntries.elementAt(x));
                }
            }
        }

        m_stageInv.setAllCompsVect(0, vComps);
        m_stageInv.setCompsOrdered(true);
    }

    /**
     * Loads read-only and prints each component's display name, internal name and staged platform
     * names. Any exception while printing is swallowed.
     */
    public static void printInvContents(String location) throws IOException {
        OiizStageVerifier oiStgVer = null;
        String sInvLoc = getProdJarLocation(location);

        oiStgVer = new OiizStageVerifier(sInvLoc, false);

        try {
            OiiiAreaInventory stgInv = oiStgVer.getStageInv();

            if (stgInv == null) {
                System.out.println("Could not read Stage Inventory at " + sInvLoc);
                return;
            }

            System.out.println("Components List : ");
            Enumeration eInvEntries = stgInv.getAllComps(0);

            while (eInvEntries.hasMoreElements()) {
                OiiiStageCompInvEntry ie = (OiiiStageCompInvEntry) eInvEntries.nextElement();
                System.out.println("\t Name : " + ie.getFullDisplayName(false));
                System.out.println("\t Internal Name : " + (ie.getCompInstallID()).getName());

                System.out.print("\t Platforms staged for : ");
                Vector vPlat = ie.getPlatforms();

                int plCount = vPlat.size();

                for (int j = 0; j < plCount; j++) {
                    Integer curPlatform = (Integer) vPlat.elementAt(j);
                    System.out.print(OiixPlatform.getPlatformName(curPlatform.intValue()) + ",");
                }

                System.out.println("");
            }
        } catch (Exception e) { // debug utility only
        }
    }

    //~ Private methods
    //
    private Vector getSuperfluousComps() {
        // Builds a dependency engine rooted at all top-level components on platform 0. Every
        // inventory entry that did not get a node is reported as superfluous. A failure to build
        // the graph is ignored, so components the engine did not reach also count as superfluous.
        Vector vSuperfluousComps = new Vector(5, 5);

        if (m_stageInv == null) {
            System.out.println("Could not read Stage Inventory.");
            return vSuperfluousComps;
        }

        Vector vTopLevelComps = getTopLevelComps(); // returns all components that are at the top

        // of the dependency tree. These does not mean
        // that only the components at this level will
        // be included in the inventory. It means that
        // atleast all these components will be included.

        int iTLCompsSize = vTopLevelComps.size();

        if (iTLCompsSize > 0) {
            OiiiCompInstallID[] ids = new OiiiCompInstallID[iTLCompsSize];
            vTopLevelComps.copyInto(ids);

            OiiodDepEngine oDepEngine = new OiiodDepEngine(this, true);
            oDepEngine.setErrListener(this); // install Error Listener
            oDepEngine.setInventories(m_stageInv, new OiiiInstallInventory());
            oDepEngine.setCurrentPlatform(0);
            oDepEngine.setExecutePreReq(false);

            // create dependency nodes for all the Top Level Components.
            oDepEngine.setCurrentTLIDs(ids);
            try {
                oDepEngine.buildCompArray();
            } catch (OiiodDepException dErr) {
                // ignored: continue with the nodes that could be built
            }

            Enumeration eInvEntries = m_stageInv.getAllComps(0);
            OiiodDepNode oDNode = null;

            while (eInvEntries.hasMoreElements()) {
                OiiiCompInvEntry ie = (OiiiStageCompInvEntry) eInvEntries.nextElement();

                // Asks for the node kind that matches the type: 1 component, 2 patch, 4 patch set.
                switch (ie.getCompInstallID().getCompType()) {
                    case 1: // component
                        oDNode = oDepEngine.getDepNode(ie.getCompInstallID());
                        break;

                    case 2: // patch
                        oDNode = oDepEngine.getDepPatchNode(ie.getCompInstallID());
                        break;

                    case 4: // patch set
                        oDNode = oDepEngine.getPatchSetNode(ie.getCompInstallID());
                        break;

                    default:
                        break;
                }

                if (oDNode == null) { // Node doesnt exist

                    vSuperfluousComps.addElement(ie);
                }
            }

            return vSuperfluousComps;
        }

        // without top-level components, all components are treated as superfluous.
        Enumeration eInvEntries = m_stageInv.getAllComps(0);

        while (eInvEntries.hasMoreElements()) {
            vSuperfluousComps.addElement(eInvEntries.nextElement());
        }

        return vSuperfluousComps;
    }

    /**
     * Loads read-only, prints each top-level component's dependency tree, then lists the
     * components that have no component node in the engine.
     */
    public static void printDepGraph(String location) throws IOException {
        OiizStageVerifier oiStgVer = null;
        String sInvLoc = getProdJarLocation(location);

        oiStgVer = new OiizStageVerifier(sInvLoc, false);
        OiiiStageInventory stgInv = oiStgVer.getStageInv();

        if (stgInv == null) {
            System.out.println("Could not read Stage Inventory at " + sInvLoc);
            return;
        }

        Vector vTopLevelComps = oiStgVer.getTopLevelComps(); // returns all components that are at
        // the top of the dependency tree. These

        // does not mean that only the components at this
        // level will be included in the inventory. It
        // means that at least all these components will be
        // included.

        int iTLCompsSize = vTopLevelComps.size();

        if (iTLCompsSize > 0) {
            OiiiCompInstallID[] ids = new OiiiCompInstallID[iTLCompsSize];
            vTopLevelComps.copyInto(ids);

            OiiodDepEngine oDepEngine = new OiiodDepEngine(oiStgVer, true);
            oDepEngine.setErrListener(oiStgVer); // install Error Listener
            oDepEngine.setInventories(stgInv, new OiiiInstallInventory());
            oDepEngine.setCurrentPlatform(0);
            oDepEngine.setExecutePreReq(false);

            // create dependency nodes for all the Top Level Components.
            oDepEngine.setCurrentTLIDs(ids);
            try {
                oDepEngine.buildCompArray();
            } catch (OiiodDepException dErr) {
                // ignored: print the nodes that could be built
            }

            for (int i = 0; i < iTLCompsSize; i++) {
                // go about printing the dependency tree.
                OiiodDepNode dNode = oDepEngine.getDepNode(ids[i]);
                // One tree per top-level component, starting from its dep node.
                System.out.println("Dependency Graph for " + dNode);
                printDepGraph("", dNode);
            }

            // print superfluous components
            Enumeration eInvEntries = stgInv.getAllComps(0);
            System.out.println("The following comps are not referred by any components ");

            while (eInvEntries.hasMoreElements()) {
                OiiiStageCompInvEntry ie = (OiiiStageCompInvEntry) eInvEntries.nextElement();

                if (oDepEngine.getDepNode(ie.getCompInstallID()) == null) {
                    System.out.println(ie.getFullDisplayName(false));
                }
            }
        }
    }

    /**
     * Prints each rule two spaces deeper than the prefix, then each of its nodes two spaces deeper
     * again, and recurses into each node with that deeper prefix.
     */
    private static void printDepGraph(String prefix, OiiodDepNode dNode) {
        String sPrefix = prefix + "  ";
        Vector vRules = dNode.getRules();
        int iruleSize = vRules.size();

        for (int i = 0; i < iruleSize; i++) {
            OiiodDepRuleNode anRule = (OiiodDepRuleNode) vRules.elementAt(i);
            System.out.println(sPrefix + anRule.toString());

            Vector vDNodes = anRule.getDepNodes();
            int iDNodesSize = vDNodes.size();

            for (int j = 0; j < iDNodesSize; j++) {
                OiiodDepNode theDNode = (OiiodDepNode) vDNodes.elementAt(j);
                System.out.println(sPrefix + "  " + theDNode.toString());
                printDepGraph(sPrefix + "  ", theDNode);
            }
        }
    }

    /**
     * Loads read-only, so getSourceAccess is non-null, and prints each component's languages and
     * platforms plus the platforms and languages of each of its file groups.
     */
    public static void printPlatformListInFileGroups(String location)
            throws OiifbCancelException, IOException {
        OiizStageVerifier oiStgVer = null;
        String sInvLoc = getProdJarLocation(location);

        oiStgVer = new OiizStageVerifier(sInvLoc, false);
        OiiiAreaInventory stgInv = oiStgVer.getStageInv();

        if (stgInv == null) {
            System.out.println("Could not read Stage Inventory at " + sInvLoc);
            return;
        }

        Enumeration eInvEntries = stgInv.getAllComps(0);

        while (eInvEntries.hasMoreElements()) {
            OiiiStageCompInvEntry ie = (OiiiStageCompInvEntry) eInvEntries.nextElement();
            System.out.println("Component Languages : \n" + ie.getLanguages());
            System.out.println("Component Platforms : \n" + ie.getPlatforms());
            System.out.println("File map Entries for " + ie.getFullDisplayName(false));

            // Builds the staged component from the source access and reads its file map.
            OiisStagedCompRep oSCRep = OiisStagedCompHelper.createCompInstall(ie, oiStgVer
                    .getSourceAccess());

            OiisFileMap oFileMap = oSCRep.getFileMap();
            Enumeration fGroups = oFileMap.getFileGroupNames();

            while (fGroups.hasMoreElements()) {
                OiisFileGroup curFileGroup = null;
                String fName = (String) fGroups.nextElement();
                curFileGroup = oFileMap.getFileGroup(fName);

                System.out.println("Group Name : " + fName);
                System.out.println("Platform list : \n" + curFileGroup.getPlatforms());
                System.out.println("Languages list : \n" + curFileGroup.getLanguages());
            }
        }
    } // end

    // used by printPlatformListInFileGroups
    private OiiiSourceAccess getSourceAccess() {
        return m_oiSourceAccess;
    }

    // begin implementation of the error reporting methods
    // Errors and warnings are passed on to the callback object.
    public void processError(String sError, Vector ErrorArg) {
        // Sets m_bError before sending the S_ERROR-prefixed text. A null message also prints a
        // stack trace, which shows the caller.
        m_bError = true;
        String msg = OiizResourceBundle.getString("S_ERROR");
        callBack(msg + sError);

        if (sError == null) {
            Throwable t = new Throwable();
            t.printStackTrace(System.err);
        }
    }

    /**
     * Sets m_bWarning and sends the S_WARNING-prefixed text. It always returns 0.
     */
    public int processWarning(String sWarning, Vector ErrorArg) {
        m_bWarning = true;
        String wrn = OiizResourceBundle.getString("S_WARNING");
        callBack(wrn + sWarning);

        return 0;
    }

    /** Function for reporting errors from Oii engine */
    private void callBack(Exception e) {
        // Always sets m_bError. An exception without a message is only printed as a stack trace,
        // and the callback gets nothing.
        String msg = OiizResourceBundle.getString("S_ERROR");
        m_bError = true;

        if (e.getMessage() != null) {
            callBack(msg + e.getMessage());
        } else {
            e.printStackTrace();
        }
    }

    /** Function for reporting encountered errors and warning messages */
    private void callBack(String str) {
        // Drops the message when no callback is set.
        if (m_callBack != null) {
            m_callBack.appendToMessage(str);
        }
    }

    /**
     * Prints to stderr, with the class name as prefix, only when s_debug is true.
     */
    private static void debug(String sVal) {
        if (s_debug) {
            System.err.println("OiizStageVerifier::" + sVal);
        }
    }

    /**
     * Matches each requested ID against the component list and removes the first match, then
     * writes the inventory as modified. IDs with no match are reported one by one, and the rest
     * still proceed.
     */
    public void deleteComponents(Vector vComponents, OiizCallback callback) {
        setCallBack(callback);

        if (vComponents == null || vComponents.size() == 0) {
            callBack("No Components to delete");
            return;
        }

        if (m_stageInv == null) // Denotes that the staging area was not successfully loaded.
        {
            callBack("Staging area is invalid");
            return;
        }

        Vector allComps = getAllComps();

        if (allComps.size() == 0) {
            callBack("No components in the staging area.");
            return;
        }

        int viz = vComponents.size();

        for (int i = 0; i < viz; i++) {
            OiiiCompInstallID cId = (OiiiCompInstallID) vComponents.elementAt(i);
            int jsize = allComps.size();

            boolean matchFound = false;

            for (int j = 0; j < jsize; j++) {
                OiiiCompInvEntry mComp = (OiiiStageCompInvEntry) allComps.elementAt(j);

                // A match needs platform-aware ID equality and at least one platform shared
                // between the entry and the request.
                if (cId.equalsWithPlatInt(mComp.getCompInstallID())
                        && (OiixVectorOps.checkIntersection(mComp.getPlatforms(), cId.getPlatforms()))) {
                    matchFound = true;
                    callBack("Deleleted Component :" + cId);
                    allComps.removeElementAt(j);

                    break;
                }
            }

            if (!matchFound) {
                callBack("Unable to delete Component : " + cId
                        + ", Component is not in stage.");
            }
        }

        // Passing true marks the stage modified, so dispose later prunes libraries that only the
        // deleted components used.
        updateStageInventory(true);
        callBack("Delete Operation over.");
    }

    /**
     * With no arguments, prints usage and exits with status 0. With arguments, it builds a
     * component ID for platform 912 and exits with status 0 without reading the location.
     */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("Usage : OiizStageVerifier stagingAreaLocation [-print, -depGraph] ");
            System.exit(0);
        }

        Vector vPlatforms = new Vector();
        vPlatforms.addElement(new Integer(912));
        OiiiCompInstallID id = new OiiiCompInstallID("noh", new OiiiVersion("1"), vPlatforms);
        new Vector().addElement(id);
        System.exit(0);
    }
}// end of Class.
