/*
 * Builds and evaluates a dependency tree for an install session, starting from the top-level
 * selected IDs. It creates component, patch, patch set and one-off nodes from the stage and
 * install inventories, sorts them for installation, applies dependency modes and default or
 * response-file selections, and turns the chosen nodes into lists of IDs to install, deinstall or
 * keep, plus disk space estimates. buildCompArray() builds the tree, then depModeApply applies
 * modes and selections after joining any worker that threadBuild started. calcCompsToInstall must
 * run before the result getters and space estimates are read. State lives in fields: the node
 * vectors, the replace ranges and the static platform and error listener, which every engine
 * instance shares.
 */
package oracle.sysman.oii.oiio.oiiod;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiic.OiicInstaller;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallOneoffInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallPatchInvEntry;
import oracle.sysman.oii.oiii.OiiiOneoffIdOhPair;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiPatchSetInstallID;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiStagePatchInvEntry;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiof.OiiofFileLoaderFactory;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisDepInfo;
import oracle.sysman.oii.oiis.OiisDepMode;
import oracle.sysman.oii.oiis.OiisDepRule;
import oracle.sysman.oii.oiis.OiisDepRuleComp;
import oracle.sysman.oii.oiis.OiisDepRuleProperty;
import oracle.sysman.oii.oiis.OiisDeps;
import oracle.sysman.oii.oiis.OiisFileSizeInfo;
import oracle.sysman.oii.oiis.OiisPatchDepObj;
import oracle.sysman.oii.oiis.OiisPatchSetInstallation;
import oracle.sysman.oii.oiis.OiisPreRequisiteVar;
import oracle.sysman.oii.oiis.OiisStagedCompRep;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiiodDepEngine
{

    private static final boolean s_debug = false;
    private static final int s_debugCategory = 33570816;

    /**
     * Maps each created node's comp ID to the OiiodReplaceRangeComps the node was added to;
     * getDependeeInfo reads it back to find the node selected within that range.
     */
    protected Hashtable m_compTable;
    /**
     * Cache of each node's recursive dependee set, keyed by node; getAllRecursiveDependeeNodes
     * fills it during sortCompNodes and only that sort reads it.
     */
    private Hashtable m_depsTable;
    /**
     * One entry per group of nodes that map to the same installed entry or replace range;
     * addToReplaceRangeComp appends to it and calcInstDeinstComps reorders it by tree position.
     */
    protected Vector m_replaceRangeComps;
    /**
     * Session the engine serves; when it is an OiicInstallSession, initTopLevelCompsList also
     * stores it in m_instSession.
     */
    protected OiicInstallTimeSession m_instTimeSession;
    /**
     * Set only by initTopLevelCompsList, so it stays null for other session kinds and before
     * threadBuild; methods that read it without a null check need an install session.
     */
    private OiicInstallSession m_instSession;
    /**
     * IDs chosen for install, filled by calcInstDeinstComps and gatherSelectedPatch;
     * undoAllDepModeApply and calcCompsToInstall start it over empty.
     */
    protected Vector m_installCompIds;
    /**
     * IDs to remove: overlaid versions, replaced comps, their patches and orphaned dependees.
     * calcDeinstComps appends to it while iterating over it.
     */
    protected Vector m_deinstallCompIds;

    //vector of oneoffIds (and oh) that need to be dinstalled
    protected Vector m_deinstallOneoffIdOhs;
    /**
     * IDs found already installed at the planned level; getAlreadyIntalledCompsAsOhVector lists
     * them with status 5.
     */
    protected Vector m_alreadyInstalledIds;
    /**
     * One OiiodTopLevelSelector per top-level ID, in the same order as m_selCompsVect;
     * setupPatchLevels looks selectors up in it by the parent comp ID.
     */
    private Vector m_topLevelSelectors;
    /**
     * Count of stage entries turned into nodes during the build; depModeApply adds it to the
     * progress bar when it sets the bar up.
     */
    private int m_nCompsProcessed;
    private OiixProgressListener m_progListener;
    private OiiiInstallInventory m_installInv;
    protected OiiiStageInventory m_stageInv;
    /**
     * Component nodes, both staged and not-in-stage, kept in install order after sortCompNodes;
     * patch and patch set nodes live in their own vectors.
     */
    private Vector m_compNodes;
    /**
     * Patch nodes, including the orphan ones from createNotInStagePatch that have no patches node.
     */
    private Vector m_patchNodes;
    private Vector m_patchSetNodes;
    /**
     * Patch IDs that gatherSelectedPatch chose for install; only patches node statuses 0, 1 and 2
     * add to it.
     */
    private Vector m_selPatchIds;
    /**
     * Top-level nodes selected in depModeApply, index-aligned with m_topLevelSelectors.
     */
    private Vector m_selCompsVect;

    /**
     * One-off nodes already created, searched by getOneoffNode so each installed one-off is
     * represented by one node.
     */
    private Vector m_oneoffNodes;

    // Array of selected components
    protected OiiiCompInstallID[] m_tlSelCompIDs;

    // Medium hash size.
    private static int medHashSize = 100;

    /**
     * Set when some visible rule has visible children; moreQuestions also forces it true for a
     * patch set reinstall.
     */
    private boolean m_bMoreQs;
    private Thread m_oDepThread;
    private OiiodDepEngineThread m_oDepEngRun;
    //to make clear we need to stop
    private boolean m_bStopBuilding = false;
    /**
     * When false, checkPreReq always returns 0 and checkSOHCompPresentInInv always returns false.
     */
    private boolean m_bExecutePreReq = true;
    /**
     * Static, so setCurrentPlatform changes the platform for every engine instance. A value of 0
     * turns off the per-platform filters in createComp, selectCompsFromRule and applySelection.
     */
    private static int m_nCurPlatform = OiixPlatform.getCurrentPlatform();

    /**
     * Byte total from the last getRequiredSpace(boolean) call, returned by getTotalRequiredSpace;
     * reset at the start of each call.
     */
    private long m_totalReqBytes;

    /**
     * Static listener shared by all instances. When it is null, processError returns -1 so callers
     * throw, and warnings and log text go to the text logger instead.
     */
    private static OiiodIDepEngErrListener s_oErrListener;

    //whether the initial selections come from response file
    private boolean m_bResponseFileUsed;

    /**
     * Read once from OiixOraparam in the constructor and passed to ID comparisons, so matching can
     * ignore build numbers.
     */
    private boolean m_bIgnoreBuild = false;

    /**
     * When true, selectCompsFromRule and processOneOrMoreDeps do not write resolved IDs or
     * selections back into the rule comps.
     */
    private boolean m_bReadOnly = false;

    /**
     * sortCompNodes(Hashtable) matches these names, and the JDK pair below, in lower case and
     * moves those components to the end of the install order.
     */
    public final static String S_OUI_NAME = "oracle.swd.oui";
    public final static String S_OUI_CORE_NAME = "oracle.swd.oui.core";
    public final static String S_JRE_NAME = "oracle.swd.jre";
    public final static String S_JDK_NAME = "oracle.jdk";
    public final static String S_JDK_J2EE_CORE_NAME = "oracle.java.j2ee.core";

//one or more deps
    private ArrayList m_aOneOrMoreDepNodesToProcess;
    /**
     * Both timers are created afresh in depModeApply; checkPreReq creates applySelectionTimer
     * itself when it is still null.
     */
    private OiiodTimer depModeTimer;
    private OiiodTimer applySelectionTimer;

    /**
     * Delegates to the read-write constructor; m_instSession stays unset here, so threadBuild must
     * run before the methods that need it.
     */
    public OiiodDepEngine(OiicInstallSession oInstSession)
    {
        this(oInstSession, false);
        //by default Not readOnly
    }

    public OiiodDepEngine(OiicInstallTimeSession oInstSession)
    {
        //by default Not readOnly
        this(oInstSession, false);
    }

    /**
     * Creates empty node vectors so lookups work before the first build. The install inventory
     * stays null until setInventories is called or buildCompArray() loads it for an install
     * session.
     */
    public OiiodDepEngine(OiicInstallTimeSession oInstSession, boolean bReadOnly)
    {
        super();
        m_compTable = new Hashtable();
        m_compNodes = new Vector(5, 10);
        m_replaceRangeComps = new Vector(5, 5);
        m_patchNodes = new Vector(5, 5);
        m_patchSetNodes = new Vector(3, 2);
        m_instTimeSession = oInstSession;
        m_installInv = null;
        m_bIgnoreBuild = OiixOraparam.canIgnoreBuildNumber();
        m_bReadOnly = bReadOnly;

        m_oneoffNodes = new Vector(5, 5);
    }

    /**
     * Drops the inventories, the tree and the result lists. m_compNodes, m_patchNodes and
     * m_patchSetNodes end up null, so buildCompArray() has to run again before any lookup or
     * result getter.
     */
    public void dispose()
    {
        m_installInv = null;
        m_compTable = new Hashtable();
        m_selCompsVect = new Vector();
        m_compNodes = new Vector();
        m_deinstallCompIds = null;

        m_stageInv = null;

        m_compNodes = null;
        m_tlSelCompIDs = null;
        m_patchNodes = null;
        m_patchSetNodes = null;
        m_deinstallOneoffIdOhs = null;
    }

    /**
     * Lets callers supply both inventories directly; buildCompArray() replaces the install
     * inventory only for install sessions.
     */
    public void setInventories(OiiiStageInventory stageInv, OiiiInstallInventory installInv)
    {
        m_stageInv = stageInv;
        m_installInv = installInv;
    }

    /**
     * m_nCurPlatform is static, so this affects every engine instance.
     */
    public void setCurrentPlatform(int platform)
    {
        m_nCurPlatform = platform;
    }

    public void setCurrentTLIDs(OiiiCompInstallID[] selCompIDs)
    {
        m_tlSelCompIDs = selCompIDs;
    }

    public void setExecutePreReq(boolean bExecutePreReq)
    {
        m_bExecutePreReq = bExecutePreReq;
    }

    public Vector getReplaceRangeComps()
    {
        return m_replaceRangeComps;
    }

    public Vector getDepNodes()
    {
        return m_compNodes;
    }

    public OiiiCompInstallID[] getCurrentTLIDs()
    {
        return m_tlSelCompIDs;
    }

    /**
     * Linear scan of the top-level IDs; a null array counts as no match.
     */
    public boolean isTopLevelSelComp(OiiiCompInstallID compId)
    {
        boolean bRet = false;
        int nLen = 0;
        if (m_tlSelCompIDs != null)
        {
            nLen = m_tlSelCompIDs.length;
        }

        for (int i = 0; i < nLen; i++)
        {
            if (compId.equals(m_tlSelCompIDs[i]))
            {
                bRet = true;
                break;
            }
        }

        return bRet;
    }

    /**
     * Returns, as Integer indices into the current arrays, top-level IDs that were present before
     * but whose dep mode changed; IDs that are new in the current list are not reported. Modes
     * compare ignoring case, and a null current mode always counts as changed. Example: old [A, B]
     * with modes [x, Custom] and current [B, C] with [custom, y] gives an empty result; current
     * mode Typical for B would give [0].
     */
    public static Vector getChangedDepModes(OiiiCompInstallID[] oldTlSelCompIDs, String[] oldTlDepModes,
                                            OiiiCompInstallID[] currentTlSelCompIDs,
                                            String[] currentTlDepModes)
    {
        Vector oOut = new Vector();

        for (int j = 0, newCount = currentTlSelCompIDs.length; j < newCount; j++)
        {
            boolean found = false;
            for (int i = 0, oldCount =
                     oldTlSelCompIDs.length; i < oldCount && !found; i++)
            {
                // Null current IDs never match, so they are never reported.
                if (currentTlSelCompIDs[j] != null)
                {
                    if (currentTlSelCompIDs[j].equals(oldTlSelCompIDs[i]))
                    {
                        found = true;
                        if (currentTlDepModes[j] == null ||
                            !currentTlDepModes[j].
                            equalsIgnoreCase(oldTlDepModes[i]))
                        {
                            oOut.addElement(new Integer(j));
                        }
                    }
                }
            }
        }
        return oOut;
    }

    /**
     * Rebuilds the whole tree from m_tlSelCompIDs and returns false only when a stop request
     * arrives while waiting for the install inventory. m_tlSelCompIDs and m_stageInv must be set,
     * through threadBuild or through setCurrentTLIDs and setInventories.
     */
    public boolean buildCompArray() throws OiiodDepException
    {
        boolean bHasComponent = false;

        m_compTable = new Hashtable();
        // new vectors
        m_compNodes = new Vector(5, 10);
        m_replaceRangeComps = new Vector(5, 5);

        m_patchNodes = new Vector(5, 5);
        m_patchSetNodes = new Vector(3, 2);

        m_nCompsProcessed = 0;
        // For install sessions the install inventory may still be loading. The loop blocks on
        // waitOnLoadInv until the install area control exists. It reads m_instSession, which only
        // initTopLevelCompsList sets.
        if (m_instTimeSession instanceof OiicInstallSession)
        {
            while (m_instSession.getInstallAreaControl() == null)
            {
                //wait till we finish loading install inv
                m_instSession.waitOnLoadInv();
                // The flag is checked after each wait so clearThread or setStopBuilding can end
                // the wait.
                if (m_bStopBuilding)
                {
                    break;
                }
            }

            if (m_bStopBuilding)
            {
                return false;
            }

            m_installInv =
                m_instSession.getInstallAreaControl().getInstallInventory();
        }

        // The vectors are created a second time here, so any nodes left from an earlier build are
        // dropped before the top-level loop.
        int nCur = m_tlSelCompIDs.length;
        Vector oLastTlCompDepNodes = m_compNodes;
        // Clear out the array
        m_compNodes = new Vector();
        // new vectors
        m_compTable = new Hashtable();
        // new vectors
        m_replaceRangeComps = new Vector(5, 5);
        m_patchNodes = new Vector(5, 5);
        m_patchSetNodes = new Vector(3, 2);

        m_nCompsProcessed = 0;

        for (int i = 0; i < nCur; i++)
        {
            //Top-Level Selected Component
            OiiiCompInstallID tlSelCompId = m_tlSelCompIDs[i];

            // component type
            if (tlSelCompId.getCompType() == 1)
            {
                bHasComponent = true;
            }

            // Build a component array for the component.
            if (getDepNode(tlSelCompId) == null)
            {
                // getDepNode searches only m_compNodes, so a top-level patch or patch set always
                // reaches buildCompArray. A component already pulled in by an earlier selection's
                // dependencies is not built twice.
                buildCompArray(tlSelCompId, null, tlSelCompId.getCompType(),
                               true);
            }

        } // for i < num current selected components

        //We need to sort the components based upon dependencies
        sortCompNodes();

        // Runs after sortCompNodes and only when some top-level ID has comp type 1. Only
        // components already in the tree get their stage patches, found through
        // getDepCompatReplaceNode.
        if (bHasComponent)
        {
            getAvailablePatchesInStage();
        }

        return true;
    } // end of buildArray


    /*
     Keeps in the dependency tree only the nodes found in the given vector
     and removes the rest of the nodes from the tree.
    */
    private void filterUnwantedNodes(Vector oVectToKeep)
    {
        if (m_compNodes == null)
        {
            return;
        }

//now iterate over compNodes and filter

        int j = 0;
        // Each kept node is replaced by the matching instance from oVectToKeep. After a removal j
        // is left unchanged (decremented, then incremented) because the next node has moved into
        // slot j. Example: [A, B, C] with keep [C2, A2] becomes [A2, C2].
        int nCompNodesCount = m_compNodes.size();
        int nObjectKeepInd = -1;
        OiiodDepNode oDepNode;
        while (j < nCompNodesCount)
        {
            oDepNode = (OiiodDepNode) m_compNodes.elementAt(j);
            OiiodDepNode oDepNodeToKeep = null;

//we need to check if we have to keep
            nObjectKeepInd =
                OiixVectorOps.vectIndexOf(oVectToKeep, oDepNode);

            if (nObjectKeepInd != -1)
            {
                oDepNodeToKeep =
                    (OiiodDepNode) oVectToKeep.elementAt(nObjectKeepInd);

            }

            if (oDepNodeToKeep == null)
            {
                m_compNodes.removeElementAt(j--);

                nCompNodesCount--;
                j++;
                continue;
            }
            else
            {
                m_compNodes.setElementAt(oDepNodeToKeep, j);
            }

            j++;
        }
    }

    /**
     * Same as the four-argument form with a compatible-entry lookup in the stage inventory.
     */
    public void buildCompArray(OiiiCompInstallID compId, OiiodDepRuleNode oParent,
                               int nCompType) throws OiiodDepException
    {
        buildCompArray(compId, oParent, nCompType, true);
    }

    /**
     * Creates the node for one ID and, recursively, for everything it depends on. The stage
     * inventory is searched first, for a compatible entry when bCheckPatchCompat is true and the
     * exact entry otherwise. A stage entry of a different comp type is ignored, so for example a
     * patch set ID never resolves to a component. Only when nothing usable is staged is the
     * install inventory searched, which yields a not-in-stage node. Once a stop has been requested
     * the method returns at once.
     */
    public void buildCompArray(OiiiCompInstallID compId, OiiodDepRuleNode oParent,
                               int nCompType, boolean bCheckPatchCompat) throws
        OiiodDepException
    {
        if (m_bStopBuilding)
        {
            return;
        }

        // What is the default home index for components (SOH/NOH)
        int nHomeInd = m_instTimeSession.getOHIndex();
        // Appltop components are searched at the appltop home index instead of the session's home
        // index.
        int nAppltopHomeInd = m_instTimeSession.getAppltopIndex();
        if (compId.isAppltopComponent())
        {
            nHomeInd = nAppltopHomeInd;
        }

        OiiodDepNode oDepNode = null;
        OiiiStageCompInvEntry oStageInvEntry = null;
        OiiiInstallCompInvEntry oInstallInvEntry = null;

        if (bCheckPatchCompat)
        {
            oStageInvEntry =
                (OiiiStageCompInvEntry)
                m_stageInv.getCompatCompEntry(compId, 0, m_nCurPlatform,
                                              m_bIgnoreBuild);
        }
        else
        {
            oStageInvEntry = m_stageInv.getStageCompInvEntry(compId);
        }

        if ((oStageInvEntry != null) &&
            (nCompType != oStageInvEntry.getCompInstallID().getCompType()))
        {
            // We are looking for different type, such as patchset vs components
            oStageInvEntry = null;
        }

        if (oStageInvEntry == null)
        {
            oInstallInvEntry =
                (OiiiInstallCompInvEntry)
                m_installInv.getCompatCompEntry(compId, nHomeInd,
                                                m_nCurPlatform, m_bIgnoreBuild);

            // For NOH IDs that miss, the lookup is repeated with a copy of the ID. Patches and
            // patch sets are rebuilt with the final flag false, and other components with home
            // type 2.
            if (oInstallInvEntry == null && compId.isNOHComp())
            {
                OiiiCompInstallID tempCompId = null;

                // patch
                if (compId.getCompType() == 2)
                {
                    tempCompId =
                        new OiiiPatchInstallID(compId, compId.getVersion(),
                                               compId.getPlatforms(), false);

                }
                // patchset
                else if (compId.getCompType() == 4)
                {
                    tempCompId = new OiiiPatchSetInstallID(compId.getName(), compId.getVersion(), false);
                }
                else
                {
                    tempCompId = new OiiiCompInstallID(compId.getName(),
                        compId.getVersion(),
                        compId.getPlatforms(),
                        compId.getReplaceVersion(),
                        compId.getCompType(),
                        2,
                        compId.getReleaseLevel(), /* bCheckSharedAttr */
                        false);
                }

                //Looking for this component
                oInstallInvEntry =
                    (OiiiInstallCompInvEntry)
                    m_installInv.getCompatCompEntry(tempCompId, nHomeInd,
                        m_nCurPlatform, m_bIgnoreBuild);

                // When staging for an appltop, a last attempt sets home type 3 on the copy and
                // searches at the appltop home index.
                if ((oInstallInvEntry == null) && OiixOraparam.isApplTopStage())
                {
                    tempCompId.setHomeType(3);

                    /* Looking for this component */
                    oInstallInvEntry =
                            (OiiiInstallCompInvEntry)
                            m_installInv.getCompatCompEntry(tempCompId, nAppltopHomeInd,
                                                            m_nCurPlatform
                                                            , m_bIgnoreBuild);

                }
            }

            if (oInstallInvEntry != null)
            {
                // An installed patch becomes an orphan patch node in m_patchNodes. Any exception
                // from addSelector is swallowed, so the build continues.
                if (oInstallInvEntry instanceof
                    OiiiInstallPatchInvEntry)
                {
                    oDepNode =
                        createNotInStagePatch((OiiiInstallPatchInvEntry)
                                              oInstallInvEntry);
                    try
                    {
                        oDepNode.addSelector(oParent);
                    }
                    catch (Exception exp)
                    {

                    }
                }
                else //Component entry not in stage

                {
                    // create component dep node

                    oDepNode = createNotInStageComp(oInstallInvEntry);

                    //Add it to the corresponding dep node
                    if (oParent != null)
                    {
                        // Links both ways: the rule lists the node, and the node records the rule
                        // that requires it. Without a parent, an installed-only top-level comp
                        // stays unlinked.
                        oParent.addDepNode(oDepNode);
                        oDepNode.addParentRule(oParent);
                    }
                }

            }

        } //end of component exists in install inv
        else

        {
            // Each stage entry turned into a node moves the progress bar by one unit when a
            // listener is set, and is counted in m_nCompsProcessed.
            if (m_progListener != null)
            {
                m_progListener.addBytes(1);
            }

            m_nCompsProcessed++;

            //switch for type of stage install component

            switch (oStageInvEntry.getCompInstallID().getCompType())
            {

                case 1:

                    // Stage component
                    oDepNode = createComp(oStageInvEntry, oParent);

                    break;

                case 2:

                    // Stage patch

                    oDepNode = createPatch((OiiiStagePatchInvEntry)
                                           oStageInvEntry, oParent);

                    break;

                case 4:

                    // Stage patch set
                    oDepNode = createPatchSet(oStageInvEntry, oParent);

                    break;

                // Any other comp type leaves oDepNode null, so no node is created and the one-off
                // section below is skipped.
                default:
                    break;

            } // end of switch

        } // end of else for stageInvEntry is not null

        /*The node might have installed one-offs; their base components
          need to be part of the tree as well*/

        if (oDepNode != null)
        {
            // One-offs are read from the node's own installed entry or, failing that, from the
            // installed entry of its patches node. Nodes with neither have no one-offs to follow.
            OiiiInstallCompInvEntry oSpecInstEntry =
                oDepNode.getInstallInvEntry();

            if (oSpecInstEntry == null)
            {
                //checkin if we got some patch node
                OiiodPatchesNode oPatchNode =
                    oDepNode.getPatchesNode();
                if (oPatchNode != null)
                {
                    oSpecInstEntry = oPatchNode.getInstallInvEntry();
                }
            }
            if (oSpecInstEntry != null)
            {
                Vector oOneoffsVect = oSpecInstEntry.getOneoffsVect();
                if (oOneoffsVect != null && oOneoffsVect.size() != 0)
                {
                    OiiodOneoffRuleNode oOneoffRuleNode =
                        oDepNode.getOneoffRuleNode();

                    int nOneoffvectSize = oOneoffsVect.size();
                    OiiodOneoffNode oOneoffNode;

                    for (int i = 0; i < nOneoffvectSize; i++)
                    {
                        OiiiInstallOneoffInvEntry oOneoffEntry = (OiiiInstallOneoffInvEntry)
                            oOneoffsVect.
                            elementAt(i);

                        // A one-off that already has a node, either under this node's one-off rule
                        // node or in m_oneoffNodes, ends the whole method once this node is made a
                        // child of the parent. Later one-offs in the vector are then not visited
                        // in this call.
                        oOneoffNode =
                            oOneoffRuleNode.getOneoffDepNode(oOneoffEntry);

                        if (oOneoffNode == null)
                        {
                            oOneoffNode =
                                getOneoffNode(oOneoffEntry);
                        }

                        if (oOneoffNode != null)
                        {
                            if (oParent != null &&
                                OiixVectorOps.vectIndexOf(oParent.getAllChildren(), oDepNode) == -1)
                            {
                                oParent.addDepNode(oDepNode);
                            }
                            return;
                        }

//create the one-off node

                        if (oOneoffNode == null)
                        {
                            // A new one-off is registered in both places the lookup above
                            // searches. Its base components are then built, so the tree holds
                            // everything the one-off applies to.
                            oOneoffNode =
                                new OiiodOneoffNode(oOneoffEntry);
                            oOneoffRuleNode.addOneoffNode(oOneoffNode,
                                oDepNode);
                            m_oneoffNodes.addElement(oOneoffNode);

                        }

                        buildOneoffReferencers(oOneoffNode,
                            oDepNode,
                            oParent);

                    }
                }
            }

        }
    }

    /**
     * Finds an existing one-off node matching the inventory entry through
     * OiixVectorOps.vectIndexOf; returns null when none matches.
     */
    private OiiodOneoffNode getOneoffNode(OiiiInstallOneoffInvEntry oOneoffEntry)
    {
        int nIndex = OiixVectorOps.vectIndexOf(m_oneoffNodes, oOneoffEntry);

        if (nIndex >= 0 && m_oneoffNodes.size() != 0)
        {
            return (OiiodOneoffNode) m_oneoffNodes.elementAt(nIndex);
        }

        return null;
    }

    /**
     * Makes sure each base component or patch of a one-off is in the tree. Type 1 bases are looked
     * up in m_compNodes through getDepCompatNode and type 2 bases in m_patchNodes; type 4 bases
     * are skipped. Anything not found, including bases of other types, is built under oParent with
     * a compatible-entry lookup.
     */
    private void buildOneoffReferencers(OiiodOneoffNode oOneoffNode, OiiodDepNode selectedDepNode, OiiodDepRuleNode oParent) throws
        OiiodDepException
    {

        Vector oBaseComps = oOneoffNode.getInstallOneoffInvEntry().
            getBaseComps();
        int i, size;
        for (i = 0, size = oBaseComps.size(); i < size; i++)
        {
            OiiiCompInstallID oBaseCompId = ((OiiiCompIdOhPair) oBaseComps.
                                             elementAt(i)).getCompID();
            int nIndex = -1;
            if (oBaseCompId.getCompType() == 1) //TYPE_COMPONENT
            {

                nIndex =
                    OiixVectorOps.vectIndexOf(m_compNodes, getDepCompatNode(oBaseCompId));

            }
            else if (oBaseCompId.getCompType() == 2) //TYPE_PATCH
            {
                nIndex =
                    OiixVectorOps.vectIndexOf(m_patchNodes, getDepPatchNode(oBaseCompId));
            }

            else if (oBaseCompId.getCompType() == 4) //TYPE_PATCHSET
            {
                continue;
            }

            if (nIndex == -1)
            {
                buildCompArray(oBaseCompId, oParent, oBaseCompId.getCompType(),
                               true);
            }
        } //end of looping base comps vector
    } //end of buildOneoffReferencers

    /**
     * Creates the node for a staged component, registers it in its replace range and m_compTable,
     * and appends it to m_compNodes before walking its rules. Recursive calls that reach it again
     * therefore find it through vectIndexOf instead of recursing. Each rule gets a rule node; each
     * dependee is resolved to its compatible stage ID, filtered by platform, then built or linked.
     */
    private OiiodDepNode createComp(OiiiStageCompInvEntry oStageInvEntry, OiiodDepRuleNode oParent) throws OiiodDepException
    {
//component dependency node

        OiiodDepNode oDepNode;
        OiiodDepRuleNode oDepRuleNode;
        OiiodReplaceRangeComps oReplaceRangeComps;

        OiisDeps oCompDeps = null;
        Vector oDepRules;

        OiiiCompInstallID oCompId = oStageInvEntry.getCompInstallID();

        oDepNode = new OiiodDepNode(oStageInvEntry);

        oReplaceRangeComps = addToReplaceRangeComp(oDepNode);
        m_compTable.put(oCompId, oReplaceRangeComps);

//Now add the dep node to the comp node array
        m_compNodes.addElement(oDepNode);

        // A downgrade node is only added to the parent rule. It gets no parent-rule back link and
        // none of its own rules are expanded.
        if (oDepNode.isDownGrade() && oParent != null)
        {
            oParent.addDepNode(oDepNode);

            return oDepNode;
        }

        // Dependency info comes from the stage entry when it has some. Otherwise it is taken from
        // the session's staged rep and cached on the entry with setDeps; a missing rep is fatal.
        if (oStageInvEntry.getDepInfo() == null)
        {
            OiisStagedCompRep oInstall = m_instTimeSession.getCompInstall(oCompId);
            if (oInstall == null)
            {
                Object oArgs[] = new Object[1];
                oArgs[0] = oStageInvEntry.getFullDisplayName();
                throw new OiiodDepException(0,
                                            OiixResourceBundle.getString("S_NO_INSTALL_DEFN_CREATED", oArgs));
            }
            oCompDeps = oInstall.getDepInfo().getDeps();
            oStageInvEntry.setDeps(oCompDeps);
        }
        else
        {
            oCompDeps = oStageInvEntry.getDepInfo().getDeps();
        }

        oDepRules = oCompDeps.getDepRules();
        int nCnt = oDepRules.size();
        for (int i = 0; i < nCnt; i++)
        {
            //DEP RULES
            OiisDepRule oDepRule = (OiisDepRule) oDepRules.elementAt(i);
            oDepRuleNode = new OiiodDepRuleNode(oDepNode, oDepRule);
            Enumeration oDepCompVect = oDepRule.getDepCompIds().elements();
            while (oDepCompVect.hasMoreElements())
            {
                OiiiCompInstallID oTmpDepCompId;
                oTmpDepCompId = (OiiiCompInstallID) oDepCompVect.nextElement();

                // Each dependee ID is replaced by the ID of the compatible stage entry when there
                // is one, so linking and lookups use the ID that is actually staged.
                OiiiCompInvEntry oCompInvEntry = m_stageInv.getCompatCompEntry
                    (oTmpDepCompId, 0,
                     m_nCurPlatform);
//pick compatible
                if (oCompInvEntry != null)
                {
                    oTmpDepCompId = oCompInvEntry.getCompInstallID();
                }

                // skip dependencies not available for the current platform
                if (m_nCurPlatform != 0)
                {

                    // With a non-zero current platform, a dependee whose ID lists only other
                    // platforms is left out of this rule.
                    if (OiixVectorOps.vectIndexOf(oTmpDepCompId.getPlatforms
                                                  (), new
                                                  Integer(m_nCurPlatform)) == -1)
                    {
                        continue;
                    }
                }

                // Is that component in the component list?
                int nInd = OiixVectorOps.vectIndexOf(m_compNodes, oTmpDepCompId);
                // Dependees not yet in the tree are built with this rule node as parent, which
                // links them. Existing nodes are linked here in both directions.
                if (nInd == -1)
                {
                    buildCompArray(oTmpDepCompId, oDepRuleNode,
                                   oTmpDepCompId.getCompType(), true);
                }
                else
                {
                    OiiodDepNode oTmpNode = (OiiodDepNode) m_compNodes.
                        elementAt(nInd);
                    oDepRuleNode.addDepNode(oTmpNode);
                    oTmpNode.addParentRule(oDepRuleNode);
                }
            } //end of dependency nodes of the same rule
            oDepNode.addRule(oDepRuleNode);

            // A stop request ends the build after the current rule; the node is then not yet
            // linked to oParent.
            if (m_bStopBuilding)
            {
                return oDepNode;
            }
        }

        // Parent linking happens last, after all of the node's rules are in place.
        if (oParent != null)
        {
            oParent.addDepNode(oDepNode);
            oDepNode.addParentRule(oParent);
        }

        return oDepNode;
    }

//Creates patch dep node

    private OiiodDepPatchNode createPatch(OiiiStagePatchInvEntry oPatchEntry, OiiodDepRuleNode oParent) throws OiiodDepException
    {
        // Returns the patch node for a staged patch, creating it under a base component node if no
        // patch node matches yet. The base is the first tree node whose ID is compatible with the
        // patch's base ID and older than the patch. If there is none, an installed or else staged
        // compatible base older than the patch, or failing that the patch's own base ID, is built
        // first. Returns null after a warning when no base node can be found.
        OiiodDepPatchNode oDepPatchNode;
        OiiiPatchInstallID oPatchId = (OiiiPatchInstallID)
            oPatchEntry.getCompInstallID();
        oDepPatchNode = getDepPatchNode(oPatchId, m_bIgnoreBuild);
        OiiiCompInstallID tempId = oPatchId.getCompInstallID();

        if (oDepPatchNode == null)
        {
            // Check for the most compatible with the specified dep. comp. in the inv.
            OiiiCompInstallID oBaseCompId = oPatchId.getCompInstallID();
            OiiodDepNode oDepCompatReplaceNode =
                getDepCompatReplaceNode(oBaseCompId, oPatchId.getVersion());
            // No usable node yet, so a base to build is picked. Example: a version 2 patch whose
            // base is installed at version 1 builds that installed version; if the installed base
            // were at 2 or later, tempId stays the patch's own base ID.
            if (oDepCompatReplaceNode == null)
            {
                //not exists get it from inventory
                int ohInd;
                ohInd = m_instTimeSession.getOHIndex();
                OiiiInstallCompInvEntry tmpInvEntry = (OiiiInstallCompInvEntry)
                    m_installInv.getCompatCompEntry
                    (oBaseCompId, ohInd, m_nCurPlatform,
                     m_bIgnoreBuild);
                if (tmpInvEntry != null)
                {
                    if (oPatchId.getVersion().laterThan(tmpInvEntry.
                        getCompInstallID().getVersion()))
                    {
                        tempId = tmpInvEntry.getCompInstallID();
                    }

                }
                else
                {
                    OiiiCompInvEntry oStageCompInvEntry = m_stageInv.getCompatCompEntry
                        (oBaseCompId, 0, m_nCurPlatform,
                         m_bIgnoreBuild);
                    if (oStageCompInvEntry != null)
                    {
                        if (oPatchId.getVersion().laterThan(oStageCompInvEntry.
                            getCompInstallID().getVersion()))
                        {
                            tempId = oStageCompInvEntry.getCompInstallID();
                        }

                    }
                }

                // The base is built as comp type 1 with an exact stage lookup, then fetched
                // ignoring build numbers; its version becomes the patch ID's base and comp
                // version.
                buildCompArray(tempId, oParent,
                               1, false);

                // Get the parent comp dep node
                oDepCompatReplaceNode =
                    getDepNode(tempId, true);
                oPatchId.setBaseVersion((tempId.getVersion()));
                oPatchId.setCompVersion((tempId.getVersion()));
            }

            // If associated base comp dep node found, then attach the patch to it
            if (oDepCompatReplaceNode != null)
            {
                //set the base version and comp version
                tempId = oDepCompatReplaceNode.getCompInstallID();
                oPatchId.setBaseVersion((tempId.getVersion()));
                oPatchId.setCompVersion((tempId.getVersion()));

                OiiodPatchesNode oPatchesNode = oDepCompatReplaceNode.getPatchesNode();
                // Create DepNode Patch and adds it to oPatchNodes
                // doesnt select that node yet
                oDepPatchNode = new OiiodDepPatchNode(oPatchEntry, oPatchesNode);

//add patch level info

                oDepPatchNode.setInstalledVersion((OiiiInstallCompInvEntry)
                                                  m_installInv.
                                                  getCompatCompEntry(tempId,
                        m_instTimeSession.getOHIndex(),
                        m_nCurPlatform,
                        true));

//Store the selected patch
                oPatchesNode.addPatchNode(oDepPatchNode);
                // A patch node is reachable both from its base's patches node and from
                // m_patchNodes, which getDepPatchNode searches.
                m_patchNodes.addElement(oDepPatchNode);
                //Add the dependee patches by recursively constructing the tree
                Vector oDepObjs = oPatchEntry.getPatchDeps().getDepObjs();
                int nCnt = oDepObjs.size();
                for (int i = 0; i < nCnt; i++)
                {
                    OiisPatchDepObj oPatchDep =
                        (OiisPatchDepObj) oDepObjs.elementAt(i);
                    // Only dependencies marked as version upgraded are followed. If the current
                    // dependee is not staged, an installed patch entry yields an orphan patch
                    // node. If it is staged, the dependency's current ID is updated to the staged
                    // ID, with errors ignored. A staged patch is then built recursively with no
                    // parent, while a staged non-patch dependee is reported as an unsupported
                    // patch-to-component dependency.
                    if (oPatchDep.isVerUpgraded())
                    {
                        OiiiCompInstallID oCurDepId = oPatchDep.getCurDepId();
                        //check if it is in stage
                        OiiiStageCompInvEntry oStageCompInvEntry =
                            (OiiiStageCompInvEntry)
                            m_stageInv.getCompatCompEntry
                            (oCurDepId, 0, m_nCurPlatform,
                             true);
                        OiiodDepNode oDepNode = null;
                        if (oStageCompInvEntry == null)
                        {
                            OiiiInstallPatchInvEntry oInstCompIntEntry =
                                (OiiiInstallPatchInvEntry)
                                m_installInv.getCompatCompEntry
                                (oCurDepId,
                                 m_instTimeSession.getOHIndex(),
                                 m_nCurPlatform, true);
                            if (oInstCompIntEntry != null)
                            {
                                oDepNode =
                                    createNotInStagePatch(oInstCompIntEntry);
                            }
                        }
                        else
                        {
                            OiiiCompInstallID tmpId = oStageCompInvEntry.
                                getCompInstallID();
                            try
                            {
                                oPatchDep.setCurDepId(tmpId);
                            }
                            catch (Exception exp)
                            {

                            }

                            // patch
                            if (tmpId.getCompType() == 2)
                            {
                                oDepNode =
                                    createPatch((OiiiStagePatchInvEntry)
                                                oStageCompInvEntry, null);
                            }

                            else
                            {
                                //log that have unsupported dep( COMP) to patch dep
                                String sErrMsg = OiixResourceBundle.getString("S_PATCH_TO_COMP_DEP");

                                String sLogMsg =
                                    java.text.MessageFormat.format(sErrMsg,
                                    new String[]
                                    {
                                    oPatchEntry.getFullDisplayName(),
                                    oStageCompInvEntry.getFullDisplayName()
                                    }
                                    );

                                // processError returns -1 only when no listener is set, which
                                // turns the report into an exception.
                                if (processError(sLogMsg) == -1)
                                {
                                    throw new
                                        OiiodDepException(0, sLogMsg);
                                }

                            }
                        }
                        // The dependee is linked both ways: the patch lists it as dependee, and it
                        // gets the patch as a selector.
                        if (oDepNode != null)
                        {
                            oDepPatchNode.addDependee(oDepNode);
                            oDepNode.addSelector(oDepPatchNode);
                        }
                    }
                } // for each deppatches

            } //end of if patch on node
            else
            {

//component based patch exists but there is no base
                String sErrMsg = OiixResourceBundle.getString("S_DEP_PATCH_NOT_ADDED1");
                Object oArgs[] = new Object[1];
                oArgs[0] = oPatchEntry.getFullDisplayName();
                processWarning(java.text.MessageFormat.format(sErrMsg, oArgs));
            }

        } //end of dep node not in the patches

        // With a parent rule, linking goes through the base node: the rule gains the base
        // component as a dependee, and the patch itself only gets the rule as a selector.
        if (oDepPatchNode != null)
        {
            // Get node with component into patches node
            OiiodDepNode oBaseNode = oDepPatchNode.getParentNode();
            if (oParent != null)
            {
                // Add this node as dependee of the component
                oBaseNode.addParentRule(oParent);

                // Add the base comp node to this rule node
                oParent.addDepNode(oBaseNode);

                // Add the patch node to this dep node so that it is selected only
                // if the parent is selected
                oDepPatchNode.addSelector(oParent);
            }
        }

        return oDepPatchNode;
    } //end of createPatch

//Create patchset DAG
    public OiiodDepNode createPatchSet(OiiiStageCompInvEntry oPatchSetEntry, OiiodDepRuleNode oParent) throws OiiodDepException
    {
        // The patch set node is registered in the replace ranges, m_compTable and m_patchSetNodes
        // before its contained patches are built. Each contained patch is built under oParent and
        // linked to the set both ways. A patch that is still not in m_patchNodes after its build
        // only raises warnings, plus a second warning when the stage holds no patch-type entry for
        // it.
        OiiiPatchSetInstallID oPatchSetInstallID = (OiiiPatchSetInstallID)
            oPatchSetEntry.getCompInstallID();

//get the patchsetinstallation

        OiisPatchSetInstallation oPatchSetInstall = m_instTimeSession.getPSetInstall(oPatchSetInstallID);
        //create patchSetnode
        OiiodPatchSetNode oPatchSetNode = new OiiodPatchSetNode(oPatchSetEntry);

        OiiiCompInstallID oPatchSetId = oPatchSetEntry.getCompInstallID();

//first we add to the replace list

        OiiodReplaceRangeComps oReplaceRangeComps =
            addToReplaceRangeComp((OiiodDepNode) oPatchSetNode);
        m_compTable.put(oPatchSetId, oReplaceRangeComps);

        m_patchSetNodes.addElement(oPatchSetNode);

        // Without a patch set installation from the session, the node has no contained patches.
        if (oPatchSetInstall != null)
        {
//add each one patches to keep the dependency tree
            Vector oContainedPatches = oPatchSetInstall.getContents().getContainedPatches();
            int nCnt = oContainedPatches.size();
            OiiodDepPatchNode oDepNode = null;
            for (int i = 0; i < nCnt; i++)
            {
                OiiiPatchInstallID oDepPatchId =
                    (OiiiPatchInstallID) oContainedPatches.elementAt(i);
                // bCheckPatchCompat false builds the exact staged patch the set names rather than
                // a compatible one.
                buildCompArray(oDepPatchId, oParent, oDepPatchId.getCompType(),
                               false);

                //we need to add the relationship between the patchsetnode and oDepPatchNode

                oDepNode = getDepPatchNode(oDepPatchId, m_bIgnoreBuild);
                if (oDepNode != null)
                {
                    oPatchSetNode.addPatchNode(oDepNode);
                    oDepNode.addSelector(oPatchSetNode);
                }
                else
                {
                    //we add the warning.
                    String sErrMsg = OiixResourceBundle.getString("S_DEPPATCH_NOT_FOUND_IN_PSET");

                    String sLogMsg =
                        java.text.MessageFormat.format(sErrMsg, new
                                                       String[]
                                                       {oDepPatchId.getName() +
                                                       " " +
                                                       oDepPatchId.getVersion(),
                                                       oPatchSetEntry.
                                                       getFullDisplayName()}
                    );

                    processWarning(sLogMsg);

//It is odd that the patch does not exist to look and confirm
                    OiiiCompInvEntry oPatchEntry =
                        m_stageInv.getStageCompInvEntry(oDepPatchId, true);
                    if (oPatchEntry != null &&
                        (oPatchEntry.getCompInstallID().getCompType() !=
                         2))
                    {
                        oPatchEntry = null;
                    }

                    if (oPatchEntry == null)
                    {
                        //stage area corrupted!
                        String sErrMsg1 = OiixResourceBundle.getString("S_DEPPATCH_NOT_FOUND_IN_PSET_1");
                        processWarning(sErrMsg1);

                    }
                }

            } //looping patches contained
        }

        return (OiiodDepNode) oPatchSetNode;
    } //end of create PatchSet

    /**
     * Builds a node for a component that is only installed: the node is flagged not in stage,
     * carries the installed entry as its installed version, and is added to m_compNodes and to its
     * replace range. The caller links it to a parent rule.
     */
    private OiiodDepNode createNotInStageComp(OiiiInstallCompInvEntry aInstallInvEntry)
    {
        OiiiCompInstallID oCompId = aInstallInvEntry.getCompInstallID();

        OiiodDepNode oDepNode = new OiiodDepNode(aInstallInvEntry);

//This is already installed
        oDepNode.setInstalledVersion(aInstallInvEntry);

        oDepNode.setNotInStage(true);
        m_compNodes.addElement(oDepNode);

        OiiodReplaceRangeComps oReplaceRangeComps;
        oReplaceRangeComps = addToReplaceRangeComp(oDepNode);
        m_compTable.put(oCompId, oReplaceRangeComps);

        return oDepNode;
    }

    /**
     * Wraps an installed patch entry in a patch node with no patches node, status 5 and the
     * not-in-stage flag. The node goes into m_patchNodes only, not into any replace range.
     */
    private OiiodDepPatchNode createNotInStagePatch(OiiiInstallCompInvEntry aPatchInvEntry)
    {

//This is orphan store, we do not have the base comp node

        OiiodDepPatchNode oDepPatchNode = new OiiodDepPatchNode(aPatchInvEntry,
            null);
        oDepPatchNode.setInstalledVersion(aPatchInvEntry);
        oDepPatchNode.setNotInStage(true);
        oDepPatchNode.setCompStatus(5);

        m_patchNodes.addElement(oDepPatchNode);

        return oDepPatchNode;
    }

    // Go through all the available patches and generate patch nodes for them
    public void getAvailablePatchesInStage() throws OiiodDepException
    {
        // Each stage patch for the current platform whose base matches a tree component older than
        // the patch becomes a patch node with no parent rule; patches with no such component are
        // skipped without a message.
        Vector oPatchList = m_stageInv.getAllPatches(m_nCurPlatform);

        int nCnt = oPatchList.size();
        for (int i = 0; i < nCnt; i++)
        {
            OiiodDepNode oDepCompatReplaceNode = null;
            OiiiStagePatchInvEntry oPatchEntry =
                (OiiiStagePatchInvEntry) oPatchList.elementAt(i);
            OiiiPatchInstallID oPatchId = (OiiiPatchInstallID)
                oPatchEntry.getCompInstallID();
            // Check for the most compatible with the specified dep. comp. in the inv.
            OiiiCompInstallID oBaseCompId = oPatchId.getCompInstallID();
            oDepCompatReplaceNode =
                getDepCompatReplaceNode(oBaseCompId, oPatchId.getVersion());
            if (oDepCompatReplaceNode != null)
            {
                createPatch(oPatchEntry, null);
            }
        }
    }

    /**
     * Orders m_compNodes for installation; fewer than two nodes need no sorting. For install
     * sessions whose stage inventory reports its comps as ordered, the stage order is reused.
     * Otherwise each node's recursive dependee set is computed into m_depsTable and the pairwise
     * sort is applied.
     */
    public void sortCompNodes() throws OiiodDepException
    {
        Vector oSortedVect;

        int nCompNodesSize = m_compNodes.size();
        if (nCompNodesSize < 2)
        {
            return;
        }

        // If using stage inventory from read of store and if doing the
        // first install (not pull from the stage area) then the component list is already
        // sorted
        if ((m_instTimeSession instanceof OiicInstallSession) && (m_stageInv.getCompsOrdered()))
        {
            matchStageInvOrder();
            return;
        }

        OiiodDepNode oDepNode;
        // The table is created anew on each sort, so sets from an earlier tree are never reused.
        m_depsTable = new Hashtable(nCompNodesSize);
        for (int i = 0; i < nCompNodesSize; i++)
        {
            oDepNode = (OiiodDepNode) m_compNodes.elementAt(i);
            getAllRecursiveDependeeNodes(oDepNode, m_depsTable);

        }

        oSortedVect = sortCompNodes(m_depsTable);
        m_compNodes = oSortedVect;
    }

    // matchStageInvOrder
    // Make sure m_compNodes follows the order of the stage inventory; not in stage
    // nodes are kept at the position where they are met.
    private void matchStageInvOrder()
    {
        // Walks the cloned node list (j) and the stage list (i) together. Not-in-stage nodes are
        // emitted where they are met. A node matching the current stage entry is emitted and both
        // pointers advance. Otherwise the node for the current stage entry, if found at or after
        // j, is pulled forward and only i advances. Emitted slots are nulled so nothing is emitted
        // twice. Example: nodes [B, X not in stage, A] with stage [A, B, C] give [A, B, X].
        int nLenSort = m_compNodes.size();
        Vector oSortedVect = new Vector(nLenSort);
        Vector oNewSortedVect = (Vector) m_compNodes.clone();  // Don't change the list of comps to be installed

        // Get a pointer to the stage inventory
        Vector oStageInvVect = m_stageInv.getAllCompsVect(0);

        // Iterate through the stage inventory and the m_compNodes
        // vector comparing components (NULL this part of the array to no compare
        // again but don't add to the new vector)
        int i = 0;
        int j = 0;
        while ((j < (oNewSortedVect.size())) && (i < (oStageInvVect.size())))
        {
            // Get the depnode
            OiiodDepNode oDepNode = (OiiodDepNode) oNewSortedVect.elementAt(j);
            if (oDepNode == null)
            {
                // Dep node has already been added to the m_compNodes Vect
                j++;
                continue;
            }
            if (oDepNode.isNotInStage())
            {
                oSortedVect.addElement(oDepNode);
                oNewSortedVect.setElementAt(null, j);  // No need to attempt to add again
                j++;
                continue;
            }

            OiiiCompInstallID oDepNodeId = oDepNode.getCompInstallID();
            // Get the comp that the pointer is handling
            OiiiCompInvEntry oInvEntry = (OiiiStageCompInvEntry) oStageInvVect.elementAt(i);
            OiiiCompInstallID oInvCompId = oInvEntry.getCompInstallID();
            // Check for compatibility
            if (oDepNodeId.equals(oInvEntry.getCompInstallID(), m_bIgnoreBuild))
            {
                oSortedVect.addElement(oDepNode);
                // No need to attempt to add this comp again
                oNewSortedVect.setElementAt(null, j);
                // Move both pointers
                i++;
                j++;
            }
            else
            {
                // Pull the comp of the stage inventory forward, keep the dep node pointer
                int nDepNodeInd = OiixVectorOps.vectIndexOf(oNewSortedVect, oInvCompId, j);
                if (nDepNodeInd != -1)
                {
                    oSortedVect.addElement((OiiodDepNode) oNewSortedVect.elementAt(nDepNodeInd));
                    // No need to attempt to add this comp again
                    oNewSortedVect.setElementAt(null, nDepNodeInd);
                }
                i++;
            }
        }

        // Copy the rest of the comp nodes to the sorted vector
        if (oSortedVect.size() < oNewSortedVect.size())
        {
            // Nodes left when the stage list runs out are appended in their original relative
            // order.
            for (int k = 0; k < oNewSortedVect.size(); k++)
            {
                if ((OiiodDepNode) oNewSortedVect.elementAt(k) != null)
                {
                    oSortedVect.addElement(oNewSortedVect.elementAt(k));
                }
            }
        }

        m_compNodes = oSortedVect;
    }

    //sort the complete vector
    private Vector sortCompNodes(Hashtable oDepsTable) throws OiiodDepException
    {
        // Pairwise exchange sort. For positions i < j, if the recursive set of the node at j holds
        // a node compatible with the one at i, the two swap places. If the set of the node moved
        // back also holds the other one, the two depend on each other and a circular dependency
        // exception is thrown. The result is then split so the components named by the S_
        // constants go last.
        Vector oSortedCompNodes;
        Vector oAllSuccessors;

        int nLenSort = m_compNodes.size();

        oSortedCompNodes = (Vector) m_compNodes.clone();
        oAllSuccessors = new Vector();

        for (int i = 0; i < nLenSort - 1; i++)
        {
            for (int j = i + 1; j < nLenSort; j++)
            {

                OiiodDepNode oDepNodePred =
                    (OiiodDepNode) oSortedCompNodes.elementAt(i);
                OiiodDepNode oDepNodeSucc =
                    (OiiodDepNode) oSortedCompNodes.elementAt(j);

                // isCompatibleNodeInList tests compatibility in both directions, so different
                // versions of the same comp still count as a match.
                oAllSuccessors = (java.util.Vector) oDepsTable.get(oDepNodeSucc);
                boolean bExistsInSuccessors =
                    isCompatibleNodeInList(oAllSuccessors, oDepNodePred);
                if (bExistsInSuccessors)
                {
                    // After a swap, position i holds the former successor, and the remaining j
                    // values are compared against it.
                    oSortedCompNodes.setElementAt(oDepNodeSucc, i);
                    oSortedCompNodes.setElementAt(oDepNodePred, j);
                    Vector oAllPreds =
                        (java.util.Vector) oDepsTable.get(oDepNodePred);
                    bExistsInSuccessors =
                        isCompatibleNodeInList(oAllPreds, oDepNodeSucc);
                    if (bExistsInSuccessors)
                    {
                        Object oArgs[] = new Object[1];
                        oArgs[0] = oDepNodePred.toString();

                        throw new OiiodDepException(2,
                            MessageFormat.format(OiixResourceBundle.
                            getString("S_CIRCULAR_DEP"), oArgs));
                    }

                }
            }

        } //end for i


        //now sort by oui and jre within this sorted vector
        Vector oSortedForOuiOracleCompNodes = new Vector(oSortedCompNodes.size());
        Vector oOuiRelatedNodes = new Vector();
        Vector oJdkRelatedNodes = new Vector();

        String sCompName = "";

        // Example: nodes named S_JRE_NAME, a, S_OUI_NAME, S_OUI_CORE_NAME give others [a] and the
        // first group [oui, core, jre]. Inserting at index 0 puts S_OUI_NAME first, and index 1
        // places the core right after it when it is already there; the result is [a, oui, core,
        // jre].
        for (int i = 0; i < oSortedCompNodes.size(); i++)
        {
            OiiodDepNode oNode = (OiiodDepNode) oSortedCompNodes.elementAt(i);
            OiiiCompInstallID aCompId = oNode.getCompInstallID();
            sCompName = aCompId.getName();

            // Lower-casing makes the comparison with the all-lower-case constants
            // case-insensitive.
            sCompName = sCompName.toLowerCase();

            if (sCompName.equals(S_OUI_NAME))
            {
                oOuiRelatedNodes.insertElementAt(oNode, 0);
            }
            else if (sCompName.equals(S_OUI_CORE_NAME))
            {
// OUI.Core goes right after OUI
                if (oOuiRelatedNodes.size() >= 1)
                {
                    oOuiRelatedNodes.insertElementAt(oNode, 1);
                }
                else
                {
                    oOuiRelatedNodes.addElement(oNode);
                }
            }
            else if (sCompName.equals(S_JRE_NAME))
            {
                oOuiRelatedNodes.addElement(oNode);
            }
            else if (sCompName.equals(S_JDK_NAME))
            {
                oJdkRelatedNodes.insertElementAt(oNode, 0);
            }
            else if (sCompName.equals(S_JDK_J2EE_CORE_NAME))
            {
                oJdkRelatedNodes.addElement(oNode);
            }
            else
            {
                oSortedForOuiOracleCompNodes.addElement(oNode);
            }

        }
        // Now add back the OUI related components
        for (int i = 0; i < oOuiRelatedNodes.size(); i++)
        {
            // The first group follows all other sorted nodes, and the JDK group, with S_JDK_NAME
            // first, comes after it.
            oSortedForOuiOracleCompNodes.addElement(oOuiRelatedNodes.elementAt(i));
        }

        for (int i = 0; i < oJdkRelatedNodes.size(); i++)
        {
            oSortedForOuiOracleCompNodes.addElement(oJdkRelatedNodes.elementAt(i));
        }


        return oSortedForOuiOracleCompNodes;
    }

    private Vector getAllRecursiveDependeeNodes(OiiodDepNode oNode, Hashtable oPreComputedCompSuccessTable)
    {
        // This method is used to get recursively all dependee comps of a certain comp

        Vector oLStDirPred =
            (java.util.Vector) oPreComputedCompSuccessTable.get(oNode);

        // The empty vector is put in the table before recursing, so a cycle reaches this partly
        // built vector and stops instead of recursing forever. Each direct dependee from
        // getCurrentDeps is added together with the union of its own recursive set.
        if (oLStDirPred == null) //Not in cache
        {
            oLStDirPred = new Vector();
            oPreComputedCompSuccessTable.put(oNode, oLStDirPred);

            Vector oAllSucc = oNode.getCurrentDeps();
            int nN = oAllSucc.size();
            for (int i = 0; i < nN; i++)
            {
                OiiodDepNode oDepNodePred =
                    (OiiodDepNode) oAllSucc.elementAt(i);

                // A direct dependee already present, for example one reached through an earlier
                // sibling's set, is not expanded again.
                if (!oLStDirPred.contains(oDepNodePred))
                {
                    oLStDirPred.addElement(oDepNodePred);

                    Vector oLstUnionSucc =
                        (java.util.Vector) oPreComputedCompSuccessTable.
                        get(oDepNodePred);

                    if (oLstUnionSucc == null)
                    {
                        //gather all successors in a recursive way
                        oLstUnionSucc =
                            getAllRecursiveDependeeNodes(oDepNodePred,
                                                         oPreComputedCompSuccessTable);

                    }

                    OiixVectorOps.unionInPlace(oLStDirPred,
                                               oLstUnionSucc);
                }
            }

            return oLStDirPred;
        }
        else
        {
            return oLStDirPred;
        }

    }

    /*Check if in the list of DepNodes there is one that
      is compatible with the given node in either direction
    */

    private boolean isCompatibleNodeInList(Vector oDepNodesvect, OiiodDepNode a_oNode)
    {
        // Stops at the first node whose ID is compatible with a_oNode's ID in either direction; an
        // empty vector gives false.
        int nCnt = oDepNodesvect.size();
        boolean bCheckResult = false;
        for (int i = 0; i < nCnt; i++)
        {
            OiiodDepNode oNodeToCompare = (OiiodDepNode) oDepNodesvect.elementAt(i);
            OiiiCompInstallID oCompIdUP = a_oNode.getCompInstallID();
            OiiiCompInstallID oCompIdDEP = oNodeToCompare.getCompInstallID();
            bCheckResult = (oCompIdDEP.isCompatible(oCompIdUP)) ||
                (oCompIdUP.isCompatible(oCompIdDEP));
            if (bCheckResult)
            {
                break;
            }
        }
        return bCheckResult;
    }

    /**
     * Lists IDs in install order: for each comp node, its patches first and then the comp. Patch
     * sets are inserted one by one at index 0, so they precede everything in reverse order of
     * m_patchSetNodes; sets [P1, P2] make the list start P2, P1.
     */
    public Vector getOrderedComps()
    {
        Vector oDepNodes = getDepNodes();
        Vector oOrderedVect = new Vector();
        Vector oPatchNodes;

        int nDepNodesCnt = oDepNodes.size();

        for (int i = 0; i < nDepNodesCnt; i++)
        {
            OiiodDepNode oDepNode = (OiiodDepNode) oDepNodes.elementAt(i);
            OiiodPatchesNode oPatchNode = oDepNode.getPatchesNode();

            oPatchNodes = oPatchNode.getAllPatches();
            int nCnt = oPatchNodes.size();
            for (int j = 0; j < nCnt; j++)
            {
                oOrderedVect.addElement(((OiiodDepNode) oPatchNodes.elementAt(
                    j)).getCompInstallID());
            }

            // Add the component last
            oOrderedVect.addElement(oDepNode.getCompInstallID());
        }

        int nSize = m_patchSetNodes.size();
        for (int i = 0; i < nSize; i++)
        {
            OiiodDepNode oPatchSetNode =
                (OiiodDepNode) m_patchSetNodes.elementAt(i);
// Patch sets go first
            oOrderedVect.insertElementAt(oPatchSetNode.getCompInstallID(), 0);
        }

        return oOrderedVect;
    }

    /**
     * Linear search of m_compNodes by the node's own equals; patches and patch sets are not in
     * that vector, so they are never found here.
     */
    public OiiodDepNode getDepNode(OiiiCompInstallID oComp, boolean bIgnoreBuild)
    {
        OiiodDepNode oDepNode = null;
        int nCnt = m_compNodes.size();
        for (int i = 0; i < nCnt; i++)
        {
            oDepNode = (OiiodDepNode) m_compNodes.elementAt(i);
            if (oDepNode.equals(oComp, bIgnoreBuild))
            {
                return oDepNode;
            }
        }

        return null;
    }

    /**
     * Matches oComp exactly, first against the node's installed ID and then against its stage ID,
     * so a node is found through either the installed or the staged version.
     */
    public OiiodDepNode getDepCompatNode(OiiiCompInstallID oComp)
    {
        OiiodDepNode oDepNode = null;
        int nCnt = m_compNodes.size();

        for (int i = 0; i < nCnt; i++)
        {
            oDepNode = (OiiodDepNode) m_compNodes.elementAt(i);
            OiiiCompInstallID oCompId = null;
            OiiiCompInvEntry oStageInvEntry = null;
            OiiiInstallCompInvEntry oInstallInvEntry = null;
            oStageInvEntry = oDepNode.getStageInvEntry();
            oInstallInvEntry = oDepNode.getInstallInvEntry();
            //take it from install inv
            if (oInstallInvEntry != null)
            {
                oCompId = oInstallInvEntry.getCompInstallID();
            }
            if ((oCompId != null) && oCompId.equals(oComp))
            {
                return oDepNode;
            }
            if (oStageInvEntry != null)
            {
                oCompId = oStageInvEntry.getCompInstallID();
            }
            // now we have to find the id in stage
            if ((oCompId != null) && oCompId.equals(oComp))
            {
                return oDepNode;
            }
        }
        return null;
    }

    /**
     * Returns the first tree node whose installed or staged ID is compatible with oComp and older
     * than a_oPatchVer, which is the node a patch of that version can apply to. Example: a version
     * 2 patch against a node installed at 1 and staged at 3 matches on the installed ID.
     */
    private OiiodDepNode getDepCompatReplaceNode(OiiiCompInstallID oComp, OiiiVersion a_oPatchVer)
    {
        OiiodDepNode oDepNode = null;
        int nCnt = m_compNodes.size();

        for (int i = 0; i < nCnt; i++)
        {
            oDepNode = (OiiodDepNode) m_compNodes.elementAt(i);
            OiiiCompInstallID oCompId = null;
            OiiiCompInvEntry oStageInvEntry = null;
            OiiiInstallCompInvEntry oInstallInvEntry = null;
            oStageInvEntry = oDepNode.getStageInvEntry();
            oInstallInvEntry = oDepNode.getInstallInvEntry();
            //take it from install inv
            if (oInstallInvEntry != null)
            {
                oCompId = oInstallInvEntry.getCompInstallID();
            }
            if ((oCompId != null) && oCompId.isCompatible(oComp) && a_oPatchVer.
                laterThan(oCompId.getVersion()))
            {
                return oDepNode;
            }
            if (oStageInvEntry != null)
            {
                oCompId = oStageInvEntry.getCompInstallID();
            }
            // now we have to find the id in stage
            if ((oCompId != null) && oCompId.isCompatible(oComp) && a_oPatchVer.
                laterThan(oCompId.getVersion()))
            {
                return oDepNode;
            }

        }
        return null;
    }

    /**
     * Build numbers are ignored by default.
     */
    public OiiodDepNode getDepNode(OiiiCompInstallID oComp)
    {
        return getDepNode(oComp, true);
    }

    public OiiodDepPatchNode getDepPatchNode(OiiiCompInstallID oComp)
    {
        return getDepPatchNode(oComp, true);
    }

    /**
     * Linear search of m_patchNodes, orphan patch nodes included.
     */
    public OiiodDepPatchNode getDepPatchNode(OiiiCompInstallID oPatchId, boolean bIgnoreBuild)
    {
        OiiodDepPatchNode oDepPatchNode = null;
        int nCnt = m_patchNodes.size();

        for (int i = 0; i < nCnt; i++)
        {
            oDepPatchNode = (OiiodDepPatchNode) m_patchNodes.elementAt(i);
            if (oDepPatchNode.equals(oPatchId, bIgnoreBuild))
            {
                return oDepPatchNode;
            }
        }

        return null;
    }

    public OiiodPatchSetNode getPatchSetNode(OiiiCompInstallID oComp)
    {
        return getPatchSetNode(oComp, true);
    }

    /**
     * Linear search of m_patchSetNodes.
     */
    public OiiodPatchSetNode getPatchSetNode(OiiiCompInstallID oComp, boolean bIgnoreBuild)
    {
        OiiodPatchSetNode oPatchSetNode = null;
        int nCnt = m_patchSetNodes.size();
        for (int i = 0; i < nCnt; i++)
        {
            oPatchSetNode = (OiiodPatchSetNode) m_patchSetNodes.elementAt(i);
            if (oPatchSetNode.equals(oComp, bIgnoreBuild))
            {
                return oPatchSetNode;
            }
        }

        return null;
    }

    /**
     * Clears the selection state of every staged node and starts empty result lists; not-in-stage
     * nodes are left as they are.
     */
    public void undoAllDepModeApply()
    {
        int nCnt = m_compNodes.size();
        OiiodDepNode oDepNode;
        for (int i = 0; i < nCnt; i++)
        {
            oDepNode = (OiiodDepNode) m_compNodes.elementAt(i);
            if (!oDepNode.isNotInStage())
            {
                oDepNode.resetAll();
            }
        }

        m_installCompIds = new Vector();
        m_deinstallCompIds = new Vector();
        m_deinstallOneoffIdOhs = new Vector();
    }

//marks the prerequisites of all components to be computed again
    public void resetAllPreReqFlag()
    {
        // Reads m_instSession; depModeApply calls it only when that field is set. Every comp
        // installation is marked to recompute its prerequisites on the next check.
        Vector oCompInstallVect = m_instSession.getCompInstallVector();
        int nCnt = oCompInstallVect.size();
        OiisCompInstallation oCompInstallation;

        for (int i = 0; i < nCnt; i++)
        {
            oCompInstallation = (OiisCompInstallation) oCompInstallVect.
                elementAt(i);
            oCompInstallation.setComputePreReq(true);
        }
    }

    /**
     * Runs the dependency pass once the tree exists. It waits for the build thread and rethrows
     * its error, resets earlier results, and resolves the top-level nodes with their default dep
     * modes. It then applies dep modes to every node, resolves the deferred one-or-more rules,
     * checks top-level prerequisites, creates the top-level selectors and propagates selections
     * with applySelection. applySelection needs the selectors that setupPatchLevels looks up, and
     * one-or-more rules need every node's recorded selections.
     */
    public void depModeApply(boolean bUndo) throws OiiodDepException,
        OiifbCancelException
    {

        OiiiCompInstallID oTLCompId;
        long lTimeToRun = 0;

        if (OiixDebug.PRINT_TIME)
        {
            lTimeToRun = System.currentTimeMillis();
        }

        OiicSessionContext oSessionContext = null;
        // The response-file flag is refreshed from the session context on each run; without a
        // context it keeps its earlier value.
        if (m_instTimeSession.getSessionContext() != null)

        {
            oSessionContext = m_instTimeSession.getSessionContext();
            m_bResponseFileUsed = oSessionContext.isResponseFileUsed();
        }

        m_progListener = null;

        // Reset on each run, so one-or-more results from an earlier call are not processed again.
        m_aOneOrMoreDepNodesToProcess = new ArrayList();

        if (m_instSession != null)
        {

            int nTotalComps = m_stageInv.getAllCompsVect(0).size();
            OiixProgressListener oProgListener =
                m_instSession.getProgressListener();
            // The progress total is six units per stage component, so 10 stage comps give 60.
            // Comps already counted during the build are credited at once.
            oProgListener.setTotalBytes(nTotalComps * 6);

            String sStatus = OiixResourceBundle.getString(
                "S_DEP_PROG_MSG");

            oProgListener.setStatus(sStatus);
            oProgListener.setTitle(sStatus);

            oProgListener.addBytes(m_nCompsProcessed);

            m_progListener = oProgListener;
        }

        // Joins the build thread, first raising its priority if it is still running. An interrupt
        // is ignored, and an exception the thread recorded is rethrown here.
        if (m_oDepThread != null)
        {

            try
            {
                if (m_oDepThread.isAlive())
                {
                    m_oDepThread.setPriority(Thread.MAX_PRIORITY);
                }

                m_oDepThread.join();
            }
            catch (InterruptedException e)
            {

            }
            OiiodDepException oDepException = m_oDepEngRun.getException();
            if (oDepException != null)
            {
                throw oDepException;
            }
        }

        if (OiixDebug.PRINT_TIME)
        {
            OiixDebug.
                printTimeMsg("OiiodDepEngine, Build Comp Tree ",
                             (System.currentTimeMillis() - lTimeToRun));
        }

        String sStatusMsg = "";

        if (m_progListener != null)
        {
//Updated status message
            sStatusMsg = OiixResourceBundle.getString("S_DEP_IT_PROG_MSG");

            m_progListener.setStatus(sStatusMsg);
        }

        // Selection state from a previous run is cleared before dep modes are applied again.
        undoAllDepModeApply();

        if (m_instSession != null)
        {
            resetAllPreReqFlag();
        }

        // Index i of oDepNodes matches m_tlSelCompIDs[i]; the selector loop below relies on that
        // alignment.
        int nLen = m_tlSelCompIDs.length;
        OiiodDepNode[] oDepNodes = new OiiodDepNode[nLen];
        for (int i = 0; i < nLen; i++)
        {
            oTLCompId = m_tlSelCompIDs[i];
            // Patch sets and patches replace this lookup with their own vectors. Components get
            // the default dep mode from their staged rep, and a missing rep is fatal.
            oDepNodes[i] = getDepNode(oTLCompId);
            // patchset
            if (oTLCompId.getCompType() == 4)
            {
                oDepNodes[i] = getPatchSetNode(oTLCompId);
            }
            // patch
            else if (oTLCompId.getCompType() == 2)
            {
                oDepNodes[i] = getDepPatchNode(oTLCompId);
            }
            else
            {
                OiisStagedCompRep oStageInfo = m_instTimeSession.getCompInstall
                    (oDepNodes[i].getCompInstallID());
                if (oStageInfo == null)
                {
                    Object oArgs[] = new Object[1];
                    oArgs[0] = oDepNodes[i].getDisplayName();

                    throw new OiiodDepException(0,
                        OiixResourceBundle.
                        getString("S_NO_INSTALL_DEFN_CREATED", oArgs));
                }

                //Uses default dep mode
                OiisDepInfo oStageCompDepInfo = oStageInfo.getDepInfo();
                oDepNodes[i].setInstallType(oStageCompDepInfo.getDepMode());
            }

        }

        // Calculating Dep. Mode for the comps
        OiiodDepNode oDepNode = null;
        depModeTimer = new OiiodTimer();
        int nCompNodesCnt = m_compNodes.size();

        if (OiixDebug.PRINT_TIME)
        {
            lTimeToRun = System.currentTimeMillis();
        }

        for (int i = 0; i < nCompNodesCnt; i++)
        {
            oDepNode = (OiiodDepNode) m_compNodes.elementAt(i);
            if (m_progListener != null)
            {
                m_progListener.addBytes(1);
            }

            // Each node's dep mode is applied in tree order; one-or-more rules are only collected
            // during this loop.
            depModeApply(oDepNode);

        }

        // Resolved after the full pass, so isSelectedAtDepModeApply reflects every node's rules.
        processOneOrMoreDeps();

        if (OiixDebug.PRINT_TIME)
        {
            OiixDebug.
                printTimeMsg("DepEngine DepModeApply ",
                             (System.currentTimeMillis() - lTimeToRun));
        }

        m_bMoreQs = false;

        applySelectionTimer = new OiiodTimer();
        for (int i = 0; i < nLen; i++)
        {
            // patchsets and patches have no prerequisites
            if ((m_tlSelCompIDs[i].getCompType() == 4)
                ||
                (m_tlSelCompIDs[i].getCompType() == 2))
            {
                continue;
            }
            // Only top-level components are checked here. A result of 1 is fatal unless
            // prerequisite failures are ignored through the session variable or system property;
            // other results are not acted on.
            OiisCompInstallation oCompInstallation = m_instTimeSession.
                getCompInstall(m_tlSelCompIDs[i]);
            // Check for pre-reqs.
            switch (checkPreReq(oCompInstallation))
            {
                case 1:
                    String sMsg = getPreReqErrorMessage(m_tlSelCompIDs[i]);
                    if (ignorePreReqCheck())
                    {
                        logText(OiixResourceBundle.
                                getString("S_IGNORE_PREREQ_FAIL"));
                        break;
                    }
                    else
                    {
                        // The listener is dropped so no further progress is reported after the
                        // failure.
                        m_progListener = null;
                        throw new OiiodDepException(0,
                            sMsg);
                    }
                default:
                    break;
            }
        }

        if (m_progListener != null)
        {
            sStatusMsg = OiixResourceBundle.getString("S_PREREQ_PROG_MSG");

            m_progListener.setStatus(sStatusMsg);
        }

//Top-level components are selected
        m_selCompsVect = new Vector();
        m_topLevelSelectors = new Vector();

        for (int i = 0; i < nLen; i++)
        {
            //Select the top-level Components
            oDepNode = oDepNodes[i];

            // Each top-level node gets its own selector, status 0 and its rules on the selector;
            // m_selCompsVect and m_topLevelSelectors stay index-aligned.
            OiiodRuleSelector oSelector = new OiiodTopLevelSelector(oDepNode,
                null);
            oDepNode.addSelector(oSelector);
            oDepNode.setCompStatus(0);

            m_selCompsVect.addElement(oDepNode);
            m_topLevelSelectors.addElement(oSelector);
            oSelector.setRuleNodes(oDepNode.getRules());

        } //end of itering for top-level components

        // Calc. application selections and rule properties.
        if (OiixDebug.PRINT_TIME)
        {
            lTimeToRun = System.currentTimeMillis();
        }
        for (int i = 0; i < nCompNodesCnt; i++)
        {
            oDepNode = (OiiodDepNode) m_compNodes.elementAt(i);
            if (m_progListener != null)
            {
                m_progListener.addBytes(1);
            }

            // applySelection runs in tree order, after all top-level selectors exist.
            applySelection(oDepNode);
        }

        if (OiixDebug.PRINT_TIME)
        {
            OiixDebug.
                printTimeMsg("DepEngine ApplySelection ",
                             (System.currentTimeMillis() - lTimeToRun));
        }

        if (m_progListener != null)
        {
            //if not in silent mode
            if (!OiicPullSession.isSilentMode())
            {
                // The progress display is closed only outside silent mode; the listener is dropped
                // either way.
                m_progListener.onDoneProgress();
            }

        }
        m_progListener = null;
    } //end of method depModeApply

    //Calculating Dep. Mode for this comp.

    public void depModeApply(OiiodDepNode oDepNode) throws OiiodDepException
    {

//Ignore downgrade comps and comps not in stage
        if (oDepNode.isDownGrade() || oDepNode.isNotInStage())
        {
            return;
        }

        // Applies the node's install type: records the mode name on its stage entry, logs it, and
        // passes each rule property of the mode to selectCompsFromRule. That call sets install
        // types on dependees, and a dependee reached later in the loop then uses that mode.
        OiisDepMode oInstTypeDepMode =
            oDepNode.getInstallType();

        if (oInstTypeDepMode == null) // if NULL, there is no DepMode for this Comp.

        {
            return;
        }

        OiiiStageCompInvEntry oCompInvEntry = oDepNode.getStageInvEntry();
        OiisDepMode oCurDepMode = oInstTypeDepMode;
        OiisDeps oCompDeps = oCompInvEntry.getDeps();
        oCompInvEntry.setDepModeName(oCurDepMode.getInternalName());

        depModeTimer.start();

        Object oArgs[] = new Object[2];
        oArgs[0] = oCompInvEntry.getFullDisplayName();
        oArgs[1] = oCurDepMode.getName();
        logText(java.text.MessageFormat.format(OiixResourceBundle.getString(
            "S_LOG_COMP_INSTALL_TYPE"), oArgs));

        depModeTimer.stop();

//step over rules
        OiisDepRuleProperty oCurRuleProp;

        for (Enumeration oRuleProps = oCurDepMode.getDepRuleProps().elements();
             oRuleProps.hasMoreElements(); /* INC */)

        {
            oCurRuleProp = (OiisDepRuleProperty) oRuleProps.nextElement();

            selectCompsFromRule(oCurRuleProp.getDepRuleComps(), oDepNode, oCompInvEntry, oCurRuleProp);
        }

    } // end of method depModeApply

    /**
     * Resolves each comp named by one rule property of a node's dep mode. Comps off the current
     * platform are skipped. The rest are resolved to their compatible stage ID, a patch standing
     * for its base comp, or else to their installed ID; the ID is written back unless read-only. A
     * dependee without a node is reported by rule type. A staged dependee that is asked or
     * selected gets the mode the rule names, or Custom. Rule type 1 outcomes are queued.
     */
    private void selectCompsFromRule(Vector
                                     aDepRuleComps,
                                     OiiodDepNode oDepNode,
                                     OiiiStageCompInvEntry a_oCompInvEntry,
                                     OiisDepRuleProperty oCurRuleProp
                                     ) throws OiiodDepException
    {

        Vector oNotInInvSelComps = null;
        Vector oInInvSelComps = null;
        Vector oInInvNotSelComps = null;
        Vector oSelLogMsgs = null;
        Vector oNotSelLogMsgs = null;

        OiisDepRuleComp oCurDepComp = null;
        OiiodDepNode oTmpDepNode = null;
        OiiiCompInstallID oDepCompId = null;

        OiisDepRule aCurDepRule =
            a_oCompInvEntry.getDeps().getDepRule(oCurRuleProp.getRuleName());
        // one or more rule
        if (aCurDepRule.getType() == 1)
        {
            // The collectors exist only for rule type 1; other rule types never touch them.
            oNotInInvSelComps = new Vector();
            oInInvSelComps = new Vector();
            oInInvNotSelComps = new Vector();
            oSelLogMsgs = new Vector();
            oNotSelLogMsgs = new Vector();
        }

        for (Enumeration oCompVect = aDepRuleComps.elements();
             oCompVect.hasMoreElements();)
        {

            oCurDepComp = (OiisDepRuleComp) oCompVect.nextElement();
            oDepCompId = oCurDepComp.getComp();

            // if we skip base on the platform check
            if (canSkipDependeeBasedOnPlats(oDepCompId, null))
            {
                continue;
            }

            OiiiCompInvEntry oCompEntity = m_stageInv.getCompatCompEntry
                (oDepCompId, 0, m_nCurPlatform);
//pick exact
            if (oCompEntity != null)
            {
                oDepCompId = oCompEntity.getCompInstallID();

                // a patch stands for its base component
                if (oDepCompId.getCompType() == 2)
                {
                    // For a staged patch the base comp's ID is used and looked up again, so the
                    // selection applies to the component node.
                    oDepCompId = ((OiiiPatchInstallID) oDepCompId).
                        getCompInstallID();
                    oCompEntity = m_stageInv.getCompatCompEntry
                        (oDepCompId, 0, m_nCurPlatform);
                }

//we should set the selected comps
                if (m_bReadOnly == false)
                {
                    oCurDepComp.setComp(oDepCompId);
                }

            }

            // Comps that are not staged fall back to the install inventory.
            if (oCompEntity == null) //for exact comp
            {
                int nInstallHome;
                nInstallHome = m_instTimeSession.getOHIndex();
                // Install sessions can give each comp its own home index; other sessions use the
                // session's home index.
                if (m_instTimeSession instanceof OiicInstallSession)
                {
                    nInstallHome =
                        ( (OiicInstallSession) m_instTimeSession).
                        getHomeIndex(oDepCompId);
                }

                oCompEntity = m_installInv.getCompatCompEntry
                    (oDepCompId, nInstallHome,
                     m_nCurPlatform);
                if (oCompEntity != null)
                {
                    oDepCompId = oCompEntity.getCompInstallID();
                    //we should set the selected comps
                    if (m_bReadOnly == false)
                    {
                        oCurDepComp.setComp(oDepCompId);
                    }

                }
            }

            // The node is looked up by the resolved ID, ignoring build numbers.
            oTmpDepNode = getDepNode(oDepCompId);
            if (oTmpDepNode == null)
            {

                // A missing dependee that shares no platform with the parent entry is dropped
                // without a message; this parent-platform test only applies with current platform
                // 0.
                if (canSkipDependeeBasedOnPlats(oDepCompId, a_oCompInvEntry))
                {
                    continue;
                }

                // The component specified as a dep doesn't exist
                Object oArgs[] = new Object[2];
                oArgs[0] = oDepNode.toString();
                oArgs[1] = oDepCompId.getName() + " " +
                    oDepCompId.getVersion();

                String sErrMsg = OiixResourceBundle.
                    getString("S_DEP_NOT_FOUND");

                sErrMsg = java.text.MessageFormat.format(sErrMsg, oArgs);

                // Rule type 0 only warns, and type 1 records the miss for the later one-or-more
                // decision. Other types warn when the comp is neither asked nor selected and
                // otherwise report an error, which throws without a listener.
                if (aCurDepRule.getType() == 0)
                {
                    processWarning(sErrMsg);
                }
                else if (aCurDepRule.getType() == 1)
                {
                    if (oCurDepComp.getSelected())
                    {
                        oNotInInvSelComps.addElement(oCurDepComp);

                        String sErrMsgNAF =
                            OiixResourceBundle.
                            getString("S_DEP_SELECTED_ONE_OR_MORE_NOT_FOUND");
                        oSelLogMsgs.addElement(java.text.MessageFormat.
                            format(sErrMsgNAF, oArgs));
                    }
                    else
                    {
                        String sErrMsgNAF =
                            OiixResourceBundle.
                            getString("S_DEP_NONSELECTED_ONE_OR_MORE_NOT_FOUND");
                        oNotSelLogMsgs.addElement(java.text.MessageFormat.
                            format(sErrMsgNAF, oArgs));
                    }

                }
                else
                {
                    if (oCurRuleProp.shouldAsk() == false &&
                        oCurDepComp.getSelected() == false)
                    {
                        processWarning(sErrMsg);
                    }
                    else
                    {
                        if (processError(sErrMsg) == -1)
                        {
                            throw new OiiodDepException(0, sErrMsg);
                        }

                    }
                }

                continue;
            }

            // Not-in-stage dependees keep their state. A staged one is marked as selected during
            // dep mode apply when the rule selects it.
            if (oTmpDepNode.isNotInStage() == false
                 && (oCurRuleProp.shouldAsk() || oCurDepComp.getSelected()))
            {
                if (oCurDepComp.getSelected())
                {
                    oTmpDepNode.setSelectedAtDepModeApply(true);
                }

                // Set the install type of the dependee depending on what the rule states
                OiisDepInfo oDepInfo =
                    oTmpDepNode.getStageInvEntry().getDepInfo();

                OiisDepMode oInstTypeDepMode =
                    oDepInfo.getDepMode(oCurDepComp.getDepModeName());
                if (oInstTypeDepMode == null)
                {
                    oInstTypeDepMode = oDepInfo.getDepMode("Custom");
                }

                oTmpDepNode.setInstallType(oInstTypeDepMode);
            }

            if (aCurDepRule.getType() == 1)
            {
                if (oCurDepComp.getSelected())
                {
                    oInInvSelComps.addElement(oCurDepComp);
                }
                else
                {
                    oInInvNotSelComps.addElement(oCurDepComp);
                }
            }

        }

        // Queued instead of resolved now, so the decision can see selections made by nodes
        // processed later.
        if (aCurDepRule.getType() == 1)
        {
            addToUnProcessedOneOrMoreDepNodeInfo(oDepNode, oNotInInvSelComps, oInInvSelComps,
                                                 oInInvNotSelComps, oSelLogMsgs,
                                                 oNotSelLogMsgs);

        }

    }

    /**
     * Bundles the node and the five collected vectors into one info object appended to
     * m_aOneOrMoreDepNodesToProcess.
     */
    private void addToUnProcessedOneOrMoreDepNodeInfo(OiiodDepNode oDepNode,
                                                      Vector oNotInInvSelComps,
                                                      Vector oInInvSelComps,
                                                      Vector oInInvNotSelComps,
                                                      Vector oSelLogMsgs,
                                                      Vector oNotSelLogMsgs)
    {

        OiiodOneorMoreDepNodeInfo oObj = new OiiodOneorMoreDepNodeInfo(oDepNode,
            oNotInInvSelComps, oInInvSelComps, oInInvNotSelComps,
            oSelLogMsgs, oNotSelLogMsgs);
        m_aOneOrMoreDepNodesToProcess.add(oObj);
    }

    /**
     * Resolves every queued one-or-more rule in the order the rules were met.
     */
    private void processOneOrMoreDeps() throws OiiodDepException
    {

        int nSize = m_aOneOrMoreDepNodesToProcess.size();
        if (nSize > 0)
        {
            for (int i = 0; i < nSize; i++)
            {
                processOneOrMoreDeps( (OiiodOneorMoreDepNodeInfo) m_aOneOrMoreDepNodesToProcess.get(i));
            }
        }
    }

    /**
     * Decides one one-or-more rule from what the dep mode pass found. If a selected alternative is
     * present, the missing selected ones only warn. If every selected alternative is missing and
     * no other is present, each message is an error. Otherwise an already selected present
     * alternative is kept, or the first present one is selected, with warnings for the misses.
     * With all three lists empty nothing is reported.
     */
    private void processOneOrMoreDeps(OiiodOneorMoreDepNodeInfo objInfo) throws
        OiiodDepException
    {

        Vector oNotInInvSelComps = objInfo._notInInvSelectedOneOrMoreComps;
        Vector oInInvSelComps = objInfo._inInvSelectedOneOrMoreComps;
        Vector oInInvNotSelComps = objInfo._inInvNonSelectedOneOrMoreComps;
        Vector oSelLogMsgs = objInfo._selectedOneOrMoreCompsMsgs;
        Vector oNotSelLogMsgs = objInfo._nonSelectedOneOrMoreCompMsgs;

        int nNotInInvSelSize = oNotInInvSelComps.size();
        int nInInvSelSize = oInInvSelComps.size();
        int nInInvNotSelSize = oInInvNotSelComps.size();

        String sErrMsg =
            OiixResourceBundle.getString("S_DEP_SELECTED_ONE_OR_MORE_NOT_FOUND_WARNING");
        String sErrMsg1 = OiixResourceBundle.getString(
            "S_DEP_SELECTED_ONE_OR_MORE_NOT_FOUND_ERROR");

        // A selected alternative is available: only warn about the missing ones
        if (nInInvSelSize > 0)
        {
            // The warning suffix is appended to each selected-but-missing message.
            for (int i = 0, nSize1 = oSelLogMsgs.size(); i < nSize1; i++)
            {
                String sCurMsg = (String) oSelLogMsgs.elementAt(i);
                processWarning(sCurMsg + sErrMsg);
            }

            for (int j = 0, nSize2 = oNotSelLogMsgs.size(); j < nSize2; j++)
            {
                processWarning( (String) oNotSelLogMsgs.elementAt(j));
            }
            return;
        }

        // Selected alternatives are missing and there is nothing else to choose
        if (nNotInInvSelSize > 0 && nInInvNotSelSize == 0)
        {
            for (int i = 0, nSize1 = oSelLogMsgs.size(); i < nSize1; i++)
            {
                String sCurMsg = (String) oSelLogMsgs.elementAt(i) + sErrMsg1;

                // Each message is reported as its own error; without a listener the first one
                // throws.
                if (processError(sCurMsg) == -1)
                {
                    throw new OiiodDepException(0,
                        sCurMsg);
                }
            }
            return;
        }

        if (nInInvNotSelSize > 0)
        {

            boolean bFound = false;
            int nIndex = -1;

            for (int i = 0; i < nInInvNotSelSize; i++)
            {
                OiisDepRuleComp oNonSelectedOneOrMoreComp =
                    ( (OiisDepRuleComp) oInInvNotSelComps.elementAt(i));
                OiiodDepNode oTmpDepNode = getDepNode(
                    oNonSelectedOneOrMoreComp.getComp());
                // An alternative counts as chosen if its rule comp is selected or its node is
                // selected, now or during the dep mode pass; the first such one ends the search.
                if (oNonSelectedOneOrMoreComp.getSelected() ||
                    (oTmpDepNode != null &&
                     (oTmpDepNode.isSelected() ||
                      oTmpDepNode.isSelectedAtDepModeApply())))
                {
                    bFound = true;
                    nIndex = i;
                    break;
                }
            }

            // Nothing of the alternatives is selected: select the first one
            if (!bFound)
            {
                OiisDepRuleComp oCurrentDepComp = (
                    OiisDepRuleComp) oInInvNotSelComps.
                    elementAt(0);
                // A read-only engine leaves the rule comp untouched, so nothing is selected for
                // this rule.
                if (m_bReadOnly == false)
                {
                    oCurrentDepComp.setSelected(true);
                }

            }

            for (int i = 0, nSize1 = oSelLogMsgs.size(); i < nSize1;
                 i++)
            {
                String sCurMsg = (String) oSelLogMsgs.elementAt(i);
                processWarning(sCurMsg);
            }
            for (int i = 0, nSize2 = oNotSelLogMsgs.size();
                 i < nSize2; i++)
            {
                if (i != nIndex)
                {
                    String sCurMsg = (String) oNotSelLogMsgs.
                        elementAt(i);
                    processWarning(sCurMsg);
                }
            }
        }
    }

/*
         This method returns true if we are in compspecific case and we need to skip
         or if dependee does not have any common platform with the parent
        */
    private boolean canSkipDependeeBasedOnPlats(OiiiCompInstallID aDependeeId, OiiiStageCompInvEntry aParentEntry)
    {
        // Example: with current platform 0 and parent platforms [A], a dependee listing only [B]
        // is skipped. With a non-zero current platform the parent is not consulted at all.
        if (
            (m_nCurPlatform != 0) &&
            !OiixPlatform.platInVector(aDependeeId.getPlatforms(),
                                       m_nCurPlatform))
        {
            return true;
        }
        if ( (aParentEntry != null) &&
            (m_nCurPlatform == 0))
        {
            if (!OiixVectorOps.checkIntersection(
                aDependeeId.getPlatforms(),
                aParentEntry.getPlatforms()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Propagates selections into the rule nodes of one node. It first refreshes the patches node
     * from the installed entry and sets up patch levels. If the node has an install type, it then
     * creates one OiiodRuleSelector per rule comp that passes the platform, tree and prerequisite
     * checks. For asked rules that are not one-or-more, the selector's state comes from the
     * response file or command line; otherwise it comes from the rule's default.
     */
    public void applySelection(OiiodDepNode oDepNode) throws OiiodDepException,
        OiifbCancelException
    {
//propagate selection information

        OiisDepRuleProperty oRuleProp;
        Vector oRuleNodes;
        OiiodDepRuleNode oRuleNode;
        OiiodPatchesNode oPatchesNode =
            oDepNode.getPatchesNode();

        OiiiCompInstallID compId = oDepNode.getCompInstallID();
        // Appltop components look up their installed entry at the appltop home index.
        int ohInd = m_instTimeSession.getOHIndex();
        if (compId.isAppltopComponent())
        {
            ohInd = m_instTimeSession.getAppltopIndex();
        }

        // The patch installed on the installed comp, if any, becomes the patches node's installed
        // version, which setupPatchLevels compares against.
        OiiiInstallCompInvEntry currentEntry = m_installInv.
            getInstallCompInvEntry(
                compId, ohInd);
        if (currentEntry != null)
        {
            oPatchesNode.setInstalledVersion(
                currentEntry.getPatchInvEntry());
        }

        // Runs before the install-type check, so patch levels are set up even for nodes without a
        // dep mode.
        setupPatchLevels(oPatchesNode);

        if (oDepNode.getInstallType() == null) // if NULL, there is no DepMode for this Comp.
        {
            return;

        }

        /*
         Get the dep rules of this comp in order
        */
        oRuleNodes = oDepNode.getRules();
        int nCnt = oRuleNodes.size();
        for (int i = 0; i < nCnt; i++)
        {
            oRuleNode = (OiiodDepRuleNode) oRuleNodes.elementAt(i);
            oRuleProp = oDepNode.getDepRuleProperty(oRuleNode.
                                                    getInternalName());
            oRuleNode.setExpandedByDefault(oRuleProp.isOpen());
            boolean bToAsk = oRuleProp.shouldAsk();
            oRuleNode.setToBeAsked(bToAsk);
            // bIsOneOrMore is true for rule node type 3; such rules never take the response-file
            // path below.
            boolean bIsOneOrMore = oRuleNode.getRuleType() == 3;

            Vector oRulesComps = oRuleProp.getDepRuleComps();
            int nCurCnt = oRulesComps.size();
            OiisDepRuleComp curComp;
            for (int j = 0; j < nCurCnt; j++)
            {
                curComp = (OiisDepRuleComp) oRulesComps.elementAt(j);

                OiiiCompInstallID oDepCompInstId = curComp.getComp();

                /*
                 FILTER BASED ON PLATFORMS
                */
                if ( (m_nCurPlatform != 0) &&
                    !OiixPlatform.platInVector(oDepCompInstId.getPlatforms
                                               (), m_nCurPlatform))
                {
                    continue;

                }

                OiiodDepNode oTmpDepNode = getDepNode(oDepCompInstId);

                boolean bSelectedComp = curComp.getSelected();
                // When the ID itself has no node, the compatible stage ID is tried. A comp that is
                // not staged is skipped, and one that is staged but missing from the tree prints a
                // diagnostic and is skipped.
                if (oTmpDepNode == null)
                {
                    OiiiCompInvEntry compInvEntry = m_stageInv.getCompatCompEntry
                        (oDepCompInstId, 0,
                         m_nCurPlatform);

                    if (compInvEntry == null)
                    {
                        continue;
                    }

                    oDepCompInstId = compInvEntry.getCompInstallID();
                    oTmpDepNode = getDepNode(oDepCompInstId);
                    if (oTmpDepNode == null)
                    {
                        // The comp did not make it into the dependency tree
                        System.err.println(
                            "This is actually erroneous. Should not occur");
                        (new Throwable()).printStackTrace();
                        continue;
                    }
                }

                OiiodRuleSelector oSelector =
                    new OiiodRuleSelector(oTmpDepNode, oRuleNode);
                oSelector.setDefaultSelection(bSelectedComp);
                oSelector.setAskUser(bToAsk);

                boolean useMERuleBehaviour = true;

                //evaluate pre-requisite
                if (!oTmpDepNode.isNotInStage())
                {
                    OiiiStageCompInvEntry oStageInvEntry = oTmpDepNode.getStageInvEntry();
                    // Prerequisites are checked for staged dependees that declare them. Result 1
                    // is fatal unless ignored. Result 2 keeps the comp but stops its default
                    // selection, except in type 3 rules, where the comp is skipped. Result 3
                    // always skips the comp.
                    if (!oStageInvEntry.isNoPreReq())
                    {
                        OiisCompInstallation oCompInstallation = m_instTimeSession.
                            getCompInstall(oDepCompInstId);
                        if (oCompInstallation == null)
                        {
                            Object oArgs[] = new Object[1];
                            oArgs[0] = oStageInvEntry.getFullDisplayName();
                            throw new OiiodDepException(0,
                                OiixResourceBundle.getString("S_NO_INSTALL_DEFN_CREATED", oArgs));
                        }

                        switch (checkPreReq(oCompInstallation))
                        {
                            case 1:
                            {
                                String s = getPreReqErrorMessage(oDepCompInstId);
                                if (ignorePreReqCheck())
                                {
                                    logText(OiixResourceBundle.getString("S_IGNORE_PREREQ_FAIL"));
                                    break;
                                }
                                m_progListener = null;
                                throw new OiiodDepException(0, s);
                            }
                            case 2:
                                if (oRuleNode.getRuleType() != 3)
                                {
                                    useMERuleBehaviour = false;
                                    break;
                                }
                                continue;
                            case 3:
                                continue;
                            default:
                                break;
                        }
                    }
                }

                // For a type 0 rule on a home type 1 comp whose parent rules are all type 0, a
                // compatible install in another home raises a warning, and this rule then gives
                // the comp no selector.
                if (oRuleNode.getRuleType() == 0 &&
                    oDepCompInstId.getHomeType() == 1)
                {
                    Vector oParents = oTmpDepNode.getParentRules();

                    boolean bOnlyParents = true;
                    int nCnt1 = oParents.size();

                    for (int ikl = 0; ikl < nCnt1; ikl++)
                    {
                        if (((OiiodDepRuleNode) oParents.elementAt(ikl)).
                            getRuleType() != 0)
                        {
                            bOnlyParents = false;
                            break;
                        }
                    }

                    if (bOnlyParents)
                    {
                        String sMsg;
                        Vector oStr1Vect = new Vector(1, 1);
                        if (checkSOHCompPresentInInv(oDepCompInstId,
                            oStr1Vect) == true)
                        {
                            sMsg = (String) oStr1Vect.elementAt(0);
                            processWarning(sMsg);
                            continue;
                        }
                    }
                }

                int nCompStatus = oTmpDepNode.getCompStatus();
                // A DEPENDENCY_LIST for the parent comp given on the command line counts like a
                // response file.
                boolean bSpecifiedInCmdLine = OiisVariable.isSpecifiedInCmdLine("DEPENDENCY_LIST",
                    oDepNode.getCompInstallID());

                // Asked choices come from the response file or the command line. A command-line
                // list implies the 221 entry format; otherwise the response file manager decides
                // the format.
                if (!bIsOneOrMore && bToAsk &&
                    (m_bResponseFileUsed || bSpecifiedInCmdLine))
                {
                    // selection taken from the response file or the command line
                    boolean bIs221Format = bSpecifiedInCmdLine;
                    if (!bIs221Format)
                    {
                        bIs221Format = m_instTimeSession.getSessionContext().
                            getResponseFileManager().isVersion221();
                    }

                    boolean bSelectedInResponse = isSelectedInResponse(oDepCompInstId,
                        oDepNode.getCompInstallID(),
                        bIs221Format);

                    // A comp with status 5 that the response selects is switched to status 0.
                    if (nCompStatus == 5 && bSelectedInResponse)
                    {
                        oTmpDepNode.setCompStatus(0);
                    }
                    oSelector.setSelected(bSelectedInResponse);
                }
                else
                {
                    boolean bDefaultSelected = curComp.getSelected();

                    // Status 5 nodes keep the selector's initial state. Others get the rule
                    // default, which is cleared when prerequisite result 2 turned
                    // useMERuleBehaviour off.
                    if (nCompStatus != 5)
                    {
                        oSelector.setSelected(bDefaultSelected && useMERuleBehaviour);
                    }
                }

                // The selector is registered on both ends and receives the dependee's own rules.
                oTmpDepNode.addSelector(oSelector);
                oRuleNode.addRuleSelector(oSelector);

                oSelector.setRuleNodes(oTmpDepNode.getRules());

            } //end of iterating Rule Dep Comps

            // If the rule has no valid selection, select the first comp. in the list.
            if (oRuleNode.getRuleType() == 1)
            {
                // For rule node type 1, when getCurrentSelections signals a bad count through
                // OiiodDepCountException, the comp node of the first child is selected.
                try
                {
                    oRuleNode.getCurrentSelections();
                }
                catch (OiiodDepCountException exp)
                {
                    Vector oChildren = oRuleNode.getChildren();
                    if (oChildren.size() > 0)
                    {
                        ((OiiodRuleSelector) oChildren.elementAt(0)).
                            getCompNode().select();
                    }
                }
            }

            // Any visible rule with visible children means the user has more questions to answer.
            if (oRuleNode.isVisible() &&
                oRuleNode.getVisibleChildren().size() > 0)
            {
                m_bMoreQs = true;
            }

        } //end Iterating Rules

    } // end of applySelection

    //Return top-level selections

    public Vector getTopLevelSelectors()
    {
        return m_topLevelSelectors;
    }

    //Return top-level selections having visible children

    public Vector getVisibleTopLevelSelectors()
    {
        // Only top-level selectors with at least one visible child are returned.
        Vector oTreeToShow = new Vector();
        int nnCnt = m_topLevelSelectors.size();

        OiiodTopLevelSelector oTopLevelSelector;

        for (int k = 0; k < nnCnt; k++)
        {

            oTopLevelSelector = (OiiodTopLevelSelector)
                m_topLevelSelectors.elementAt(
                    k);

            if (oTopLevelSelector.getVisibleChildren().size() > 0)
            {
                oTreeToShow.addElement(oTopLevelSelector);
            }
        }
        return oTreeToShow;
    }

    /**
     * Returns the field itself, not a copy.
     */
    public Vector getTreeToShow()
    {
        Vector oTreeToShow = m_topLevelSelectors;
        return oTreeToShow;
    }

    /**
     * True when some top-level selection is a patch set node with status 5 or 2; other node kinds
     * are ignored.
     */
    public boolean isPatchSetReinstall()
    {
        Vector oPatchSetVect = new Vector();

        boolean bRet = false;

        for (int j = 0, nVectSize = m_topLevelSelectors.size();
             j < nVectSize; j++)
        {
            OiiodDepNode oDepNode =
                ( (OiiodTopLevelSelector) m_topLevelSelectors.elementAt(j)).
                getCompNode();

            if ( (oDepNode instanceof OiiodPatchSetNode)
                &&
                ( (oDepNode.getCompStatus() == 5)
                 || (oDepNode.getCompStatus() == 2)))
            {
                bRet = true;
                break;
            }
        }

        return bRet;
    }

    /**
     * Once a patch set reinstall is seen, m_bMoreQs stays true for later calls too.
     */
    public boolean moreQuestions()
    {
        if (isPatchSetReinstall())
        {
            m_bMoreQs = true;
        }
        return m_bMoreQs;
    }

    /**
     * Reads m_instSession for the home index, so it needs an install session. Returns null when
     * the install inventory is unset or holds no compatible entry.
     */
    public String getInstallDisplayString(OiiiCompInstallID a_oCompInstallID)
    {
        String sFullTextCompName = null;
        OiiiCompInvEntry aCompInvEntry = null;
        int nOhInd = m_instSession.getHomeIndex(a_oCompInstallID);
        if (m_installInv != null)
        {
            aCompInvEntry = m_installInv.getCompatCompEntry(
                a_oCompInstallID, nOhInd, m_nCurPlatform);
        }

        if (aCompInvEntry != null)
        {
            sFullTextCompName = aCompInvEntry.getFullDisplayName();
        }

        return sFullTextCompName;
    }

    public void checkTreeCorrectness(Vector oTlCompDepNodes)
    {
    }

    /**
     * Recomputes all result lists from the current node statuses and returns the install list.
     * Call it after depModeApply and again after any change to selections.
     */
    public Vector calcCompsToInstall() throws OiiodDepException
    {
        m_installCompIds = new Vector();
        m_deinstallCompIds = new Vector();
//comps that are already present in the inventory
        m_alreadyInstalledIds = new Vector();
        m_selPatchIds = new Vector();
        m_deinstallOneoffIdOhs = new Vector();

        calcInstDeinstComps();

        return m_installCompIds;
    }

    public Vector getCompsToInstall()
    {
        return m_installCompIds;
    }

    public Vector getCompsToDeinstall()
    {
        return m_deinstallCompIds;
    }

    /**
     * Returns only the one-off IDs, in the same order as getOneoffIdOhsToDeinstall.
     */
    public Vector getOneoffsToDeinstall()
    {
    //we wont need ohs in this list
        Vector list = new Vector();

        for (int i = 0, size = m_deinstallOneoffIdOhs.size(); i < size; i++)
        {

            OiiiOneoffIdOhPair pair = (OiiiOneoffIdOhPair) m_deinstallOneoffIdOhs.elementAt(i);
            list.addElement(pair.getOneoffID());
        }

        return list;
    }

    public Vector getOneoffIdOhsToDeinstall()
    {
        return m_deinstallOneoffIdOhs;
    }

    /**
     * Turns the deinstall IDs into ID and home pairs. Appltop components use the appltop home
     * index and the rest use the session's home index, each ID gets the values 4 and 3 as type and
     * home, and OiiodDepEngineHelper.sortCompOhsList orders the combined list against the install
     * inventory.
     */
    public Vector getCompsToRemove()
    {
        Vector vOhs = new Vector();
        Vector vTypes = new Vector();
        Vector vNohCompIds = new Vector();
        Vector vOhCompIds = new Vector();

        OiiiCompInstallID oCompId;

        // build CompId,Oh,type vectors
        for (int i = 0; i < m_deinstallCompIds.size(); i++)
        {
            oCompId = (OiiiCompInstallID) m_deinstallCompIds.elementAt(i);
            if (oCompId.isAppltopComponent() == true)
            {
                vNohCompIds.addElement(oCompId);
            }
            else
            {
                vOhCompIds.addElement(oCompId);
            }

            vTypes.addElement(new Integer(4));
            vOhs.addElement(new Integer(3));
        }

        Vector vNohCompIdOhPairs =
            OiiiCompIdOhPair.createCompIdOhVector(vNohCompIds,
                vOhs, vTypes,
                m_instSession.getAppltopIndex());
        Vector hOhCompIdOhPairs =
            OiiiCompIdOhPair.createCompIdOhVector(vOhCompIds,
                vOhs, vTypes,
                m_instSession.getOHIndex());

        //we can safely union as deinstall vectors can not have dups
        OiixVectorOps.unionInPlace(hOhCompIdOhPairs,
            vNohCompIdOhPairs);

        return OiiodDepEngineHelper.sortCompOhsList(m_installInv,
            hOhCompIdOhPairs);
    }

    /**
     * Pairs each install ID with the value 3 as home and with its status: the patches node's
     * install status for patch IDs, the node status otherwise.
     */
    public Vector getCompsToInstallAsOhVector()
    {
        int nInstallCompsSize = m_installCompIds.size();
        Vector oHomeIndices = new Vector();
        Vector oInstTypes = new Vector();
        OiiiCompInstallID oCompId;
        OiiodDepNode oDepNode;
        OiiodDepPatchNode oDepPatchNode;

        for (int i = 0; i < nInstallCompsSize; i++)
        {
            int nCompStatus;
            oCompId = (OiiiCompInstallID) m_installCompIds.elementAt(i);
            oHomeIndices.addElement(new Integer(3));

            // Get the dep node and get the install type
            if (oCompId instanceof OiiiPatchInstallID)
            {
                oDepPatchNode = getDepPatchNode(oCompId);
                nCompStatus = oDepPatchNode.getPatchesNode().getInstallStatus();
            }
            else
            {
                oDepNode = getDepNode(oCompId);
                nCompStatus = oDepNode.getCompStatus();
            }
            oInstTypes.addElement(new Integer(nCompStatus));
        }

        return OiiiCompIdOhPair.createCompIdOhVector(m_installCompIds,
            oHomeIndices, oInstTypes, m_instSession.getOHIndex());
    }

    /**
     * Every already-installed ID is paired with status 5.
     */
    public Vector getAlreadyIntalledCompsAsOhVector()
    {
        int nAlreadyInstalledCompsSize = m_alreadyInstalledIds.size();
        Vector oHomeIndices = new Vector();
        Vector oInstTypes = new Vector();
        OiiiCompInstallID oCompId;

        for (int i = 0; i < nAlreadyInstalledCompsSize; i++)
        {
            oCompId = (OiiiCompInstallID) m_alreadyInstalledIds.elementAt(i);
            oHomeIndices.addElement(new Integer(3));
            oInstTypes.addElement(new Integer(5));
        }

        return OiiiCompIdOhPair.createCompIdOhVector(m_alreadyInstalledIds,
            oHomeIndices, oInstTypes,
            m_instSession.getOHIndex());
    }

    public Vector getSelectedPatches()
    {
        return m_selPatchIds;
    }

    /**
     * Covers every patch set node in the tree, with its current status, whether or not it was
     * selected.
     */
    public Vector getSelectedPatchSetsAsOhVector()
    {
        Vector oPatchSetIds = new Vector();
        int nCnt = m_patchSetNodes.size();
        Vector oHomeIndices = new Vector();
        Vector oInstTypes = new Vector();
        OiiodDepNode oDepNode;

        for (int i = 0; i < nCnt; i++)
        {
            oDepNode = (OiiodPatchSetNode) m_patchSetNodes.elementAt(i);
            oPatchSetIds.addElement(oDepNode.getCompInstallID());
            oHomeIndices.addElement(new Integer(3));
            oInstTypes.addElement(new Integer(oDepNode.getCompStatus()));
        }

        return OiiiCompIdOhPair.createCompIdOhVector(oPatchSetIds, oHomeIndices, oInstTypes, m_instSession.getOHIndex());
    }

    public Vector getSelectedPatchSets()
    {
        Vector oPatchSetIds = new Vector();
        int nCnt = m_patchSetNodes.size();
        for (int i = 0; i < nCnt; i++)
        {
            oPatchSetIds.addElement(
                ( (OiiodPatchSetNode) m_patchSetNodes.elementAt(i)).
                getCompInstallID());
        }

        return oPatchSetIds;
    }

    /**
     * Fills the result lists from the replace ranges, first ordered by where their first node sits
     * in m_compNodes. Each range's selected node is checked against the installer version. Unless
     * it is a patch set, its selected patch and one-offs are gathered and its status picks the
     * lists: 0 install; 1 install plus removal of the installed entry and replaced comps; 2
     * install plus removal of the same installed version; 3 and 5 already installed. Orphaned
     * dependees of removed comps are added last.
     */
    protected void calcInstDeinstComps() throws OiiodDepException
    {
        int nTableSize = m_compNodes.size();
        if (nTableSize == 0)
        {
            nTableSize = 1;
        }
        Hashtable oOrderTable = new Hashtable(nTableSize);

        // Maps each node to its position, so ranges can be ordered by where their first node sits.
        for (int i = 0, nCompNodesSize = m_compNodes.size(); i < nCompNodesSize;
             i++)
        {
            oOrderTable.put(m_compNodes.elementAt(i), new Integer(i));
        }

        int nReplaceRangeCompsSize = m_replaceRangeComps.size();

        OiiodReplaceRangeComps oSortedRangeComps;

        // sort the replace ranges according to the order of their first nodes
        for (int i = 0; i < nReplaceRangeCompsSize - 1; i++)
        {
            // Example: ranges whose first nodes sit at positions 4, 1 and 3 end up ordered 1, 3,
            // 4. A first node not in m_compNodes gets -1 and sorts to the front.
            for (int j = i + 1; j < nReplaceRangeCompsSize; j++)
            {

                OiiodReplaceRangeComps oUpRepComp =
                    (OiiodReplaceRangeComps) m_replaceRangeComps.elementAt(i);
                OiiodReplaceRangeComps oLowRepComp =
                    (OiiodReplaceRangeComps) m_replaceRangeComps.elementAt(j);

                Vector oUpRepCompsNodes = oUpRepComp.getAllComps();
                Vector oLowRepCompsNodes = oLowRepComp.getAllComps();

                OiiodDepNode oUpDepNode =
                    (OiiodDepNode) oUpRepCompsNodes.elementAt(0);
                OiiodDepNode oLowDepNode =
                    (OiiodDepNode) oLowRepCompsNodes.elementAt(0);

                Integer nIndUp = (Integer) oOrderTable.get(oUpDepNode);
                int nUpInd = -1;
                if (nIndUp != null)
                {
                    nUpInd = nIndUp.intValue();
                }
                Integer nIndLow = (Integer) oOrderTable.get(oLowDepNode);
                int nLowInd = -1;
                if (nIndLow != null)
                {
                    nLowInd = nIndLow.intValue();
                }

                if (nLowInd < nUpInd)
                {
                    m_replaceRangeComps.setElementAt(oLowRepComp, i);
                    m_replaceRangeComps.setElementAt(oUpRepComp, j);
                }
            }
        }

        //check for replacement
        for (int i = 0; i < nReplaceRangeCompsSize; i++)
        {
            oSortedRangeComps = (OiiodReplaceRangeComps) m_replaceRangeComps.
                elementAt(i);
            OiiodDepNode aSelectedCompNode = oSortedRangeComps.
                getSelectedNode();

            // Only one will be selected for install
            if (aSelectedCompNode != null)
            {
                // A staged node that needs a newer installer than the running one aborts the whole
                // computation.
                checkInstallerVersion(aSelectedCompNode);
                OiiiCompInstallID aCompId = aSelectedCompNode.getCompInstallID();
                // No repl comps should be gathered for patch sets
                if (aCompId.getCompType() != 4)
                {
                    // Collect all the selected patches
                    gatherSelectedPatch(aSelectedCompNode);

                    // One-off checks run before the status switch, so a conflicting base comp
                    // throws before this node's own ID is listed.
                    checkOneoffDependencies(aSelectedCompNode, aSelectedCompNode.getCompStatus());
                    OiiiInstallCompInvEntry aInstCompInvEntry;
                    switch (aSelectedCompNode.getCompStatus())
                    {
                        case 0: // install only
                        {
                            m_installCompIds.addElement(aCompId);
                            break;
                        }
                        case 1:

                            // Add this component
                            m_installCompIds.addElement(aCompId);

                            //remove the installed component overlaid
                            aInstCompInvEntry =
                                aSelectedCompNode.
                                getInstallInvEntry();

                            m_deinstallCompIds.addElement(aInstCompInvEntry.
                                getCompInstallID());
                            //also remove the replaced components
                            addToDeinstallVect(oSortedRangeComps.getReplaceComps(),
                                               m_deinstallCompIds);
                            break;

                        case 2:

                            // Add this component
                            m_installCompIds.addElement(aCompId);
                            // The same version is already installed, so de-install the
                            // existing one.
                            aInstCompInvEntry =
                                aSelectedCompNode.
                                getInstallInvEntry();

                            m_deinstallCompIds.addElement(aInstCompInvEntry.
                                getCompInstallID());

                            break;

                        // Statuses 3 and 5 keep the installed entry: its ID is listed as already
                        // installed and nothing is scheduled for install.
                        case 3:

                            aInstCompInvEntry =
                                aSelectedCompNode.
                                getInstallInvEntry();

                            m_alreadyInstalledIds.addElement(aInstCompInvEntry.
                                getCompInstallID());

                            break;

                        case 5:

                            aInstCompInvEntry =
                                aSelectedCompNode.
                                getInstallInvEntry();
                            m_alreadyInstalledIds.addElement(aInstCompInvEntry.
                                getCompInstallID());

                            break;

                        default:
                            break;
                    } // end of switch

                }

            } // end of if NULL aSelectCompNode

        } // for each replace range node

        // Collect components to be de-installed that are not covered by the replace
        // range stuff.
        calcDeinstComps(m_deinstallCompIds);
    }

    /**
     * Validates the installed one-offs on a node's installed entry against the planned status and
     * schedules them for removal. Status 5 keeps the one-offs and status 0 or 2 is fatal. For
     * other statuses each base comp must pass checkOneoffBaseCompStatus before the one-off is
     * added once to m_deinstallOneoffIdOhs.
     */
    private void checkOneoffDependencies(OiiodDepNode depNode, int status) throws OiiodDepException
    {
        OiiiInstallCompInvEntry installInvEntry = depNode.getInstallInvEntry();

        if (installInvEntry == null)
        {
            return;
        }
        // A comp without one-offs of its own may still carry some on its installed patch. That
        // patch is checked through its tree node when the node has an installed entry, and
        // otherwise through the inventory entry.
        Vector oneoffsVect = installInvEntry.getOneoffsVect();
        if (oneoffsVect.size() == 0) //no installed oneoffs
        {
            //this comp might have an existing patch
            OiiiInstallPatchInvEntry selectedPatch = installInvEntry.getPatchInvEntry();
            if (selectedPatch != null)
            {
                // getDepPatchNode with one argument ignores build numbers.
                OiiodDepPatchNode thisPatchNode = getDepPatchNode(selectedPatch.getCompInstallID());

                if (thisPatchNode != null && thisPatchNode.getInstallInvEntry() != null)
                {
                    //this patch is installed so check its one-offs
                    checkOneoffDependencies(thisPatchNode, status);
                    return;
                }

                checkOneoffDependencies(selectedPatch, status);
            }
            return;
        }

        if (status == 5)
        {
            return;
        }

//base comp of one-offs cannot be re-installed or freshly installed
        if (status == 2 || status == 0)
        {

            Object oArgs[] = new Object[1];
            oArgs[0] = depNode.getDisplayName();

            String sErrMsg = OiixResourceBundle.getString("S_ONEOFF_BASECOMP_CANNOT_REINSTALL", oArgs);
            throw new OiiodDepException(0, sErrMsg);
        }

        int nOneoffvectSize = oneoffsVect.size();

        for (int i = 0; i < nOneoffvectSize; i++)
        {

            OiiiInstallOneoffInvEntry oneoffEntry = (OiiiInstallOneoffInvEntry)
                oneoffsVect.
                elementAt(i);

            Vector oBaseComps = oneoffEntry.getBaseComps();
            if (oBaseComps.size() == 0)
            {
                continue;
            }

            int nOBaseCompsize = oBaseComps.size();
            for (int n = 0; n < nOBaseCompsize; n++)
            {
                OiiiCompIdOhPair idOhPair = (OiiiCompIdOhPair) oBaseComps.
                    elementAt(n);
                OiiiCompInstallID oBaseCompIdToFindTemp = idOhPair.getCompID();

                OiiodDepNode oBaseNodetoFind = null;
                // Component bases are matched against the tree by exact installed or staged ID,
                // patch bases by patch node.
                if (oBaseCompIdToFindTemp.getCompType() == 1)
                {
                    oBaseNodetoFind = getDepCompatNode(oBaseCompIdToFindTemp);

                }
                else
                {
                    oBaseNodetoFind =
                        getDepPatchNode(oBaseCompIdToFindTemp);
                }

                checkOneoffBaseCompStatus(status, oBaseNodetoFind,
                                          oneoffEntry.getID().getID());

                if (!m_deinstallOneoffIdOhs.contains(oneoffEntry.
                    getOneoffIdOhPair()))
                {
                    m_deinstallOneoffIdOhs.addElement(oneoffEntry.
                        getOneoffIdOhPair());
                }

            } //end of looping base comps vector
        } //end of looping one-offs

    }

/*
         Checks the one-offs for a patch node: either the one-offs of the patch
         itself or, for a patch without own install entry, those of its parent
         component.
        */

    private void checkOneoffDependencies(OiiodDepPatchNode aDepPatchNode, int status) throws OiiodDepException
    {
        // For a patch node the one-offs hang on the patches node's installed entry, or else on the
        // node's own. If neither exists, the parent component's entry is used and the patch is
        // treated as orphan. Orphans skip the early status 0, 2 and 5 handling, and each base
        // found in the tree must have a selected patch level whose node status is 6, 0, 1 or 3.
        OiiodPatchesNode patchesNode = aDepPatchNode.getPatchesNode();
        OiiiInstallCompInvEntry oBaseEntry = null;
        if (patchesNode != null)
        {
            oBaseEntry = patchesNode.getInstallInvEntry();
        }
        else
        {
            oBaseEntry = aDepPatchNode.getInstallInvEntry();
        }

        boolean bOrphantPatch = false;
        if (oBaseEntry == null)
        {
            oBaseEntry = aDepPatchNode.getParentNode().getInstallInvEntry();

            if (oBaseEntry == null)
            {
                return;
            }

            bOrphantPatch = true;
        }

        Vector oneoffsVect = oBaseEntry.getOneoffsVect();
        if (oneoffsVect.size() == 0) //no installed oneoffs
        {
            return;
        }

        if ((status == 2 || status == 0) && !bOrphantPatch)
        {
            Object oArgs[] = new Object[1];
            oArgs[0] = aDepPatchNode.getDisplayName();

            String sErrMsg = OiixResourceBundle.getString("S_ONEOFF_BASECOMP_CANNOT_REINSTALL", oArgs);
            throw new OiiodDepException(0, sErrMsg);
        }

        if (status == 5 && !bOrphantPatch)
        {
            return;
        }

        int nOneoffvectSize = oneoffsVect.size();
        for (int i = 0; i < nOneoffvectSize; i++)
        {

            OiiiInstallOneoffInvEntry oneoffEntry = (OiiiInstallOneoffInvEntry)
                oneoffsVect.
                elementAt(i);

            Vector oBaseComps = oneoffEntry.getBaseComps();
            int nOBaseCompsize = oBaseComps.size();
            for (int n = 0; n < nOBaseCompsize; n++)
            {
                OiiiCompIdOhPair pair = (OiiiCompIdOhPair) oBaseComps.
                    elementAt(n);
                OiiiCompInstallID oBaseCompIdToFindTemp = pair.getCompID();
                boolean bComponent = true;
                OiiodDepNode oBaseNodetoFind = null;
                if (oBaseCompIdToFindTemp.getCompType() == 1)
                {
                    oBaseNodetoFind = getDepCompatNode(oBaseCompIdToFindTemp);

                }
                else
                {
                    oBaseNodetoFind =
                        getDepPatchNode(oBaseCompIdToFindTemp);
                    bComponent = false;
                }

                // A patch base missing from the tree can still pass when its installed patch's
                // base comp is in the tree with the same upgrade (1) or downgrade (3) status as
                // requested; otherwise the one-off blocks the operation.
                if (oBaseNodetoFind == null)
                {
                    // the patch may still be fine if its base comp is upgraded/downgraded
                    OiiiCompInvEntry oBaseInvEntry = null;
                    if (!bComponent)
                    {
                        int nHomeIndToIgnore;
                        // Home type 0 IDs are looked up with home index 0, the rest with the home
                        // index stored in the pair.
                        if (oBaseCompIdToFindTemp.getHomeType() == 0)
                        {
                            nHomeIndToIgnore = 0;
                        }
                        else
                        {
                            nHomeIndToIgnore = pair.getOHIndex();
                        }

                        OiiiInstallPatchInvEntry oInstPatchEntry = (OiiiInstallPatchInvEntry)
                            m_installInv.getCompatCompEntry(oBaseCompIdToFindTemp,
                                                            nHomeIndToIgnore, m_nCurPlatform);

                        if (oInstPatchEntry != null)
                        {
                            oBaseInvEntry = oInstPatchEntry.getBaseInvEntry();
                        }
                    }

                    if (oBaseInvEntry != null)
                    {
                        OiiodDepNode oBaseCompNode = getDepCompatNode(oBaseInvEntry.getCompInstallID());
                        if (oBaseCompNode != null)
                        {
                            int nBaseInstallStatus = oBaseCompNode.getPatchesNode().getInstallStatus();
                            if ((status == 1 && nBaseInstallStatus == 1) ||
                                (status == 3 && nBaseInstallStatus == 3))
                            {
                                if (!m_deinstallOneoffIdOhs.
                                    contains(oneoffEntry.getOneoffIdOhPair()))
                                {
                                    m_deinstallOneoffIdOhs.addElement(oneoffEntry.getOneoffIdOhPair());
                                }
                                continue;
                            }
                        }
                    }

                    Object oArgs[] = new Object[1];
                    oArgs[0] = oneoffEntry.getID().getID();

                    String sErrMsg = OiixResourceBundle.getString("S_ONEOFF_REFS_NOT_SELECTED_FOR_UPGRADE", oArgs);
                    throw new OiiodDepException(0, sErrMsg);
                }

                if (!bOrphantPatch)
                {
                    checkOneoffBaseCompStatus(status, oBaseNodetoFind, oneoffEntry.getID().getID());
                    if (!m_deinstallOneoffIdOhs.
                        contains(oneoffEntry.getOneoffIdOhPair()))
                    {
                        m_deinstallOneoffIdOhs.addElement(oneoffEntry.getOneoffIdOhPair());
                    }
                }
                else
                {
                    //the base comp has to be patched in this session
                    OiiodPatchesNode oPatchesNode = oBaseNodetoFind.
                        getPatchesNode();

                    Object oArgs[] = new Object[2];
                    oArgs[0] = oBaseNodetoFind.getDisplayName();
                    oArgs[1] = oneoffEntry.getID().getID();

                    String sErrMsg = OiixResourceBundle.getString("S_ONEOFF_REFS_NOT_PATCHED", oArgs);

                    if (oPatchesNode == null)
                    {
                        throw new OiiodDepException(0, sErrMsg);
                    }

                    // In the orphan case the base has to be patched in this session at its
                    // selected level.
                    OiiodDepNode oDepPatchNode = oPatchesNode.
                        getPatchNode(oPatchesNode.getSelectedPatchLevel());

                    if (oDepPatchNode == null)
                    {
                        throw new OiiodDepException(0, sErrMsg);
                    }
                    else if ( (oDepPatchNode.getCompStatus() != 6)
                               && (oDepPatchNode.getCompStatus() != 0)
                               && (oDepPatchNode.getCompStatus() != 1)
                               && (oDepPatchNode.getCompStatus() != 3)
                               )
                    {
                        throw new OiiodDepException(0, sErrMsg);
                    }

                    if (!m_deinstallOneoffIdOhs.
                        contains(oneoffEntry.getOneoffIdOhPair()))
                    {
                        m_deinstallOneoffIdOhs.addElement(oneoffEntry.
                            getOneoffIdOhPair());
                    }
                }

            } //end of basecomp vect loop

        } //end of looping one-offs

    }

/*
         action can be upgrade (1) or downgrade (3)
        */

    private void checkOneoffBaseCompStatus(int action, OiiodDepNode
                                           aBaseCompNode,
                                           String sOneoffID) throws
        OiiodDepException
    {

        // The base must have the same status as the action and must be able to participate; for
        // any other action value nothing is checked.
        if (action == 1)
        {
            if (aBaseCompNode.getCompStatus() != 1 ||
                !aBaseCompNode.canParticipate())
            {

                Object oArgs[] = new Object[1];
                oArgs[0] = sOneoffID;

                String sErrMsg1 = OiixResourceBundle.getString("S_ONEOFF_REFS_NOT_SELECTED_FOR_UPGRADE", oArgs);
                throw new OiiodDepException(0, sErrMsg1);
            }
        }
        if (action == 3)
        {
            if (aBaseCompNode.getCompStatus() != 3 ||
                !aBaseCompNode.canParticipate())
            {
                Object oArgs[] = new Object[1];
                oArgs[0] = sOneoffID;

                String sErrMsg1 = OiixResourceBundle.getString("S_ONEOFF_REFS_NOT_SELECTED_FOR_DOWNGRADE", oArgs);
                throw new OiiodDepException(0, sErrMsg1);
            }
        }
    }

    /**
     * Variant for an installed patch without a usable tree node. Each one-off base is found as a
     * component node, a patch node, or through the base ID of the installed patch entry. Bases
     * that resolve to nothing are skipped; resolved ones must pass checkOneoffBaseCompStatus
     * before the one-off is scheduled once for removal.
     */
    private void checkOneoffDependencies(OiiiInstallPatchInvEntry aPatchInvEntry,
                                         int status) throws
        OiiodDepException
    {
        Vector oneoffsVect = aPatchInvEntry.getOneoffsVect();
        if ( (oneoffsVect == null) || (oneoffsVect.size() == 0))
        {
            return;
        }

        int nOneoffvectSize = oneoffsVect.size();
        for (int i = 0; i < nOneoffvectSize; i++)
        {

            OiiiInstallOneoffInvEntry oneoffEntry = (OiiiInstallOneoffInvEntry)
                oneoffsVect.
                elementAt(i);

            Vector oBaseComps = oneoffEntry.getBaseComps();

            int nOBaseCompsize = oBaseComps.size();
            OiiiCompIdOhPair pair;
            for (int n = 0; n < nOBaseCompsize; n++)
            {
                pair = (OiiiCompIdOhPair) oBaseComps.elementAt(n);
                OiiiCompInstallID oBaseCompIdToFindTemp = pair.getCompID();

                OiiodDepNode oBaseNodetoFind;
                if (oBaseCompIdToFindTemp.getCompType() == 1)
                {
                    oBaseNodetoFind = getDepCompatNode(oBaseCompIdToFindTemp);

                }
                else
                {
                    oBaseNodetoFind =
                        getDepPatchNode(oBaseCompIdToFindTemp);
                    if (oBaseNodetoFind == null)
                    {
                        // look up the base comp of the installed patch
                        OiiiPatchInstallID patchToFindCompatId = (OiiiPatchInstallID) oBaseCompIdToFindTemp;
                        int nHomeIndToIgnore = oBaseCompIdToFindTemp.getHomeType() == 0 ?
                            0 : pair.getOHIndex();

                        OiiiInstallPatchInvEntry oInstPatchEntry = (OiiiInstallPatchInvEntry)
                            m_installInv.getCompatCompEntry(oBaseCompIdToFindTemp,
                                                            nHomeIndToIgnore);

                        if (oInstPatchEntry != null)
                        {
                            oBaseNodetoFind = getDepCompatNode(oInstPatchEntry.getBaseID());
                        }
                    }
                }

                if (oBaseNodetoFind != null)
                {
                    checkOneoffBaseCompStatus(status,
                                              oBaseNodetoFind,
                                              oneoffEntry.getID().getID());

                    if (!m_deinstallOneoffIdOhs.contains(oneoffEntry.
                        getOneoffIdOhPair()))
                    {
                        m_deinstallOneoffIdOhs.addElement(oneoffEntry.
                            getOneoffIdOhPair());

                    }

                }

            } //end of basecomp vect loop

        } //end of looping one-offs

    }

    /**
     * Adds the patch chosen for a component's patches node to the result lists. A level is read
     * only when the patches node is selected or has status 5. Its node must pass the installer
     * version and one-off checks, then the patches node's status decides: 0 install; 1 install and
     * remove the installed patch; 2 install and remove the same ID; 3 and 5 already installed,
     * with a log message.
     */
    private void gatherSelectedPatch(OiiodDepNode a_oDepNode) throws OiiodDepException
    {
        OiiodPatchesNode patchesNode = a_oDepNode.getPatchesNode();
        OiiiVersion oPatchLevel = null;
        if (patchesNode.isSelected() ||
            patchesNode.getInstallStatus() == 5)
        {
            oPatchLevel = patchesNode.getSelectedPatchLevel();
        }

        if (oPatchLevel != null)
        {
            OiiodDepPatchNode oPatchNode = patchesNode.getPatchNode(
                oPatchLevel);

            checkInstallerVersion(oPatchNode);

            OiiiCompInstallID oInstCompId = oPatchNode.getCompInstallID();

            checkOneoffDependencies(oPatchNode, patchesNode.getInstallStatus());

            OiiiInstallCompInvEntry aInstCompInvEntry;
            switch (patchesNode.getInstallStatus())
            {
                case 0:
                    m_installCompIds.addElement(oInstCompId);
                    m_selPatchIds.addElement(oInstCompId);
                    break;

                case 1:

                    // Add this component
                    m_installCompIds.addElement(oInstCompId);

                    //remove installed patch overlaid
                    aInstCompInvEntry =
                        (OiiiInstallCompInvEntry) patchesNode.
                        getInstallInvEntry();

                    m_deinstallCompIds.addElement(aInstCompInvEntry.
                                                  getCompInstallID());
                    m_selPatchIds.addElement(oInstCompId);

                    break;
                case 2:

                    // Add this component
                    m_installCompIds.addElement(oInstCompId);

                    // The same version is already installed, so de-install the
                    // existing one.
                    m_deinstallCompIds.addElement(oInstCompId);
                    m_selPatchIds.addElement(oInstCompId);
                    break;

                case 3:

                    aInstCompInvEntry =
                        (OiiiInstallCompInvEntry) patchesNode.
                        getInstallInvEntry();
                    m_alreadyInstalledIds.addElement(aInstCompInvEntry.
                                                     getCompInstallID());
                    logAlreadyInstalledPatchMsg(oPatchNode, patchesNode.getInstallInvEntry());

                    break;

               case 5:

                    m_alreadyInstalledIds.addElement(oInstCompId);
                    logAlreadyInstalledPatchMsg(oPatchNode, patchesNode.getInstallInvEntry());
                    break;

                default:
                    break;

            } // end of switch

        }
    }

    /**
     * Formats S_DEP_PATCH_NOT_ADDED2 with the patch and the base's full display name and reports
     * it as a warning.
     */
    private void logAlreadyInstalledPatchMsg(OiiodDepPatchNode oDepPatchNode, OiiiInstallCompInvEntry baseComp)
    {
        Object[] oArgs;
        String sMsg = OiixResourceBundle.getString("S_DEP_PATCH_NOT_ADDED2");
        oArgs = new Object[2];
        oArgs[0] = oDepPatchNode.toString();
        oArgs[1] = baseComp.getFullDisplayName();
        processWarning(java.text.MessageFormat.format(sMsg, oArgs));
    }

//adds the installed dependees of the removed comps that nothing else refers to
    private void calcDeinstComps(Vector oDeinstallCompIds)
    {
        // The size is re-read on each pass and the vector grows while it is walked, so dependees
        // of newly added comps are examined too. Patch IDs are skipped. A dependee is added only
        // if it is installed, has no tree node, is not listed as already installed, and no
        // referencer keeps it; its installed patch is removed with it. Example: dependee D
        // referenced by A and B, with only A removed, is kept.
        OiiiCompInstallID oCompId;
        for (int i = 0; i < oDeinstallCompIds.size(); i++)
        {
            oCompId = (OiiiCompInstallID) oDeinstallCompIds.elementAt(i);

            // patch
            if (oCompId.getCompType() == 2)
            {
                continue;
            }

            int nHomeInd;
            nHomeInd = m_instTimeSession.getOHIndex();
            if (oCompId.isAppltopComponent())
            {
                nHomeInd = m_instTimeSession.getAppltopIndex();
            }
            OiiiInstallCompInvEntry oInstCompEntry = (OiiiInstallCompInvEntry)
                m_installInv.
                getCompInvEntry(oCompId, nHomeInd);

            Vector oTmpVec;
            oTmpVec = oInstCompEntry.getDependees();

            if (oTmpVec != null)
            {
                for (int j = 0, nCnt = oTmpVec.size(); j < nCnt; j++)
                {
                    OiiiCompInstallID oDepCompId = ( (OiiiCompIdOhPair) oTmpVec.
                        elementAt(j)).
                        getCompID();
                    int nDepHomeInd = m_instTimeSession.getOHIndex();
                    if (oDepCompId.isAppltopComponent())
                    {
                        nDepHomeInd = m_instTimeSession.getAppltopIndex();
                    }

                    // Dependees already scheduled for removal are not examined again.
                    if (oDeinstallCompIds.indexOf(oDepCompId) != -1)
                    {
                        continue;
                    }

                    OiiodDepNode aComDepNode = getDepNode(oDepCompId);

                    OiiiInstallCompInvEntry aInstCompEntry = (OiiiInstallCompInvEntry)
                        m_installInv.getCompInvEntry(oDepCompId, nDepHomeInd);

                    // only dependees that are not part of the dependency tree
                    if ((aComDepNode == null) &&
                        (aInstCompEntry != null))
                    {
                        OiiiCompInstallID oInstallCompId =
                            aInstCompEntry.getCompInstallID();

                        // A dependee that the plan keeps as already installed is never removed.
                        if (OiixVectorOps.vectIndexOf(m_alreadyInstalledIds,
                            oInstallCompId) != -1)
                        {
                            continue;
                        }

                        // keep the dependee if another referencer stays installed
                        boolean bReferenced = false;
                        Vector oReferencers = aInstCompEntry.getReferencers();
                        int nRefCnt = oReferencers.size();
                        // With one referencer or none, bReferenced stays false and the dependee is
                        // removed.
                        if (nRefCnt > 1)
                        {
                            for (int k = 0; k < nRefCnt; k++)
                            {
                                if (oDeinstallCompIds.indexOf(((OiiiCompIdOhPair) oReferencers.
                                    elementAt(k)).getCompID()) == -1)
                                {
                                    bReferenced = true;
                                    break;
                                }
                            }
                        }

                        if (!bReferenced)
                        {
                            oDeinstallCompIds.addElement(oInstallCompId);
                            OiiiCompInvEntry aPatchInvEntry = aInstCompEntry.getPatchInvEntry();
                            if (aPatchInvEntry != null &&
                                oDeinstallCompIds.indexOf(aPatchInvEntry.getCompInstallID()) == -1)
                            {
                                oDeinstallCompIds.addElement(aPatchInvEntry.getCompInstallID());
                            }
                        }
                    }

                } //FOR COMP DEPS
            }
        }
    }

    /**
     * Adds each replaced installed comp, and the patch installed on it, to the deinstall list,
     * skipping IDs already present.
     */
    private void addToDeinstallVect(Vector replaceComps, Vector deinstallCompIds)
    {
        OiiiInstallCompInvEntry installCompInvEntry;

        for (int i = 0, vSize = replaceComps.size(); i < vSize; i++)
        {
            installCompInvEntry = (OiiiInstallCompInvEntry) replaceComps.
                elementAt(
                i);
            OiiiCompInstallID oCompId = installCompInvEntry.getCompInstallID();
            if (deinstallCompIds.indexOf(oCompId) == -1)
            {
                deinstallCompIds.addElement(oCompId);
            }

            // also remove the patch installed on the replaced comp
            OiiiCompInvEntry aParentCompPatchInvEntry =
                installCompInvEntry.getPatchInvEntry();

            if (aParentCompPatchInvEntry != null && deinstallCompIds.indexOf(aParentCompPatchInvEntry.getCompInstallID()) ==
                -1)
            {
                deinstallCompIds.addElement(aParentCompPatchInvEntry.getCompInstallID());
            }

        }

    }

//this is for the dependency tab
    public Vector getDependeeInfo(OiiiCompInstallID
                                  aOrigCompId, int nOnlyCompsOfType)
    {
        // Builds the dependency tab rows for a component. For each dependee of each rule, the
        // selected node of the dependee's replace range decides the row. A selected node that is
        // neither a downgrade nor status 5 gives its ID with the session home index (0 for NOH),
        // the rule type, the dependee's status and the rule name. Otherwise the installed entry's
        // ID and home index are shown with status 5. Patches and patch sets get an empty vector.
        OiiodDepNode oDepNodeToCompare;
        OiiodDepRuleNode oDepRule;

        Vector oCompIdVect = new Vector();
        Vector oRulesNodes;

        if (aOrigCompId instanceof OiiiPatchInstallID
            || aOrigCompId instanceof OiiiPatchSetInstallID
            )
        {

            return oCompIdVect;
        }

        OiiodDepNode oDepNodeOrig = getDepNode(aOrigCompId);

        oRulesNodes = oDepNodeOrig.getRules();

        int nRuleCnt = oRulesNodes.size();
        for (int i = 0; i < nRuleCnt ; i++)
        {
            oDepRule = (OiiodDepRuleNode) oRulesNodes.elementAt(i);
            //get the rule dep nodes
            Vector oDepNodesVect = oDepRule.getDepNodes();
            int nDepNodesVectCnt = oDepNodesVect.size();

            for (int k = 0; k < nDepNodesVectCnt; k++)
            {

                oDepNodeToCompare = (OiiodDepNode) oDepNodesVect.elementAt(
                    k);

                OiiodDepNode oDepNodeInstalled = ( (OiiodReplaceRangeComps)
                                                  m_compTable.
                    get(oDepNodeToCompare.getCompInstallID())).getSelectedNode();

                if (oDepNodeInstalled != null)
                {
                    OiiiCompInstallID oInstCompId = oDepNodeInstalled.
                        getCompInstallID();

                    if ( (oDepNodeInstalled.isDownGrade() == false)
                        && (oDepNodeInstalled.getInstallStatus() !=
                            5))
                    {

                        if (oCompIdVect.indexOf(oInstCompId) == - 1
                             )
                        {

                            //If id is being installed then add installation type
                            //and the home
                            int nHomeType = m_instSession.getHomeIndex(
                                oInstCompId);
                            OiiiCompIdOhPair compIdOhPair = new OiiiCompIdOhPair(
                                oInstCompId,
                                oInstCompId.
                                isNOHComp() ? 0 :
                                nHomeType);
                            compIdOhPair.setDepType(oDepRule.getRuleType());
                            compIdOhPair.setCompInstallType(oDepNodeToCompare.
                                getCompStatus());
//Store the groups

                            compIdOhPair.setDepGroup(oDepRule.getInternalName());

                            oCompIdVect.addElement(compIdOhPair);

                        }

                    }
                    else
                    {

                        oInstCompId = oDepNodeInstalled.getInstallInvEntry().
                            getCompInstallID();
                        int ohInd = oDepNodeInstalled.getInstallInvEntry().
                            getOHIndex();

                        if (oCompIdVect.indexOf(oInstCompId) == -1)
                        {
                            //the installed comp is kept
                            OiiiCompIdOhPair compIdOhPair = new OiiiCompIdOhPair(
                                oInstCompId,
                                oInstCompId.
                                isNOHComp() ?
                                0 : ohInd);
                            compIdOhPair.setDepType(oDepRule.getRuleType());
                            compIdOhPair.setCompInstallType(5);
                            compIdOhPair.setDepGroup(oDepRule.getInternalName());

                            oCompIdVect.addElement(compIdOhPair);

                        }

                    }
                }
            }

        }
        return oCompIdVect;
    }

    /*

     Return the installids which are being installed with the given patch set
     */
    public Vector getContainedPatches(OiiiPatchSetInstallID a_oPatchSetInstallID)
    {

        // A contained patch is returned only when its patches node's selected level equals this
        // patch's version and the patches node has status 0, 1, 2 or 5. An unknown patch set gives
        // an empty vector.
        Vector oOutInstIdVect = new Vector();
        int nIndex = OiixVectorOps.vectIndexOf(m_patchSetNodes,
                                               a_oPatchSetInstallID);

        if (nIndex == -1)
        {
            return oOutInstIdVect;
        }

        OiiodPatchSetNode oPatchSetNode = (OiiodPatchSetNode) m_patchSetNodes.
            elementAt(nIndex);

        Vector oPatches = oPatchSetNode.getPatches();

        int nCnt = oPatches.size();

        for (int i = 0; i < nCnt; i++)
        {
            OiiodDepPatchNode oPatchNode = (OiiodDepPatchNode) oPatches.
                elementAt(i);

            OiiodPatchesNode oParent = oPatchNode.getPatchesNode();
            OiiiVersion oInstallVersion = null;
            if (oParent != null)
            {
                oInstallVersion = oParent.getSelectedPatchLevel();
            }

            if ( (oInstallVersion != null) &&
                oInstallVersion.equals(oPatchNode.getVersion()))
            {

                OiiiCompInstallID oInstallId = oPatchNode.getCompInstallID();

                switch (oParent.getInstallStatus())
                {
                    case 0:
                    case 1:
                    case 2:
                    case 5:
                        oOutInstIdVect.addElement(oInstallId);
                        break;
                    default:
                        break;
                } // end of switch
            } // end of if null installVersion
        } // looping patches

        return oOutInstIdVect;
    }

    /**
     * Returns a vector of installids which can be edited.
     */
    public Vector getEditableCompsToInstall()
    {
        // Keeps the NOH, non-patch IDs to install whose installation reports an editable product
        // home.
        Vector oEditableCompsToInst = new Vector();

        Vector oCompsToInst = getCompsToInstall();
        int nCnt = oCompsToInst.size();
        for (int i = 0; i < nCnt; i++)
        {
            OiiiCompInstallID oCompInstallId = (OiiiCompInstallID)
                oCompsToInst.
                elementAt(i);
            if ( (oCompInstallId.isNOHComp() == true) &&
                (oCompInstallId.getCompType() !=
                 2))
            {
                OiisCompInstallation installation = m_instSession.
                    getCompInstall(
                        oCompInstallId);
                if ( (installation != null) &&
                    (installation.getProdHome().isEditable() == true))
                {
                    oEditableCompsToInst.addElement(oCompInstallId);
                }
            }
        }
        return oEditableCompsToInst;
    }

    /**
     * Returns 0 when prerequisites pass, are disabled, have no PRE_REQUISITE variable, or evaluate
     * to null. On false it warns and returns the variable's failure ID; depModeApply and
     * applySelection act on the values 1, 2 and 3.
     */
    public int checkPreReq(OiisCompInstallation installation) throws
        OiifbCancelException
    {
        if (null == applySelectionTimer)
        {
            applySelectionTimer = new OiiodTimer();
        }
        applySelectionTimer.start();

        OiiiCompInstallID oCompId;

        OiisPreRequisiteVar preRequisite = null;
        int nFailureRes = 0; // assume OK;
        if (m_bExecutePreReq == true)
        {
            preRequisite =
                (OiisPreRequisiteVar)
                installation.getContext(true).getVariable("PRE_REQUISITE");

            if (preRequisite != null)
            {
                Boolean oPreReqResult = (Boolean) preRequisite.getValue();
                if (oPreReqResult != null)
                {
                    // null means the prereq could not be computed or is not applicable
                    if (oPreReqResult.booleanValue() == false)
                    {
                        oCompId = installation.getCompInstallID();

                        String sErrMsg = OiixResourceBundle.getString("S_FAIL_PREREQ");

                        // The display name is filled in only for pull sessions; other sessions
                        // report the bundle text unformatted.
                        if (m_instTimeSession instanceof OiicPullSession)
                        {
                            sErrMsg = java.text.MessageFormat.format(sErrMsg,
                                new
                                String[]
                                {
                                ( (OiicPullSession) m_instTimeSession).
                                getStgCompDisplayName(oCompId)}
                            );
                        }
                        processWarning(sErrMsg);
                        nFailureRes = preRequisite.getFailureID();

                    }
                }
            }
        }

        applySelectionTimer.stop();
        return nFailureRes;

    }

    /**
     * Uses the prerequisite's own failure message when it was evaluated and has one. Otherwise it
     * uses the generic S_INVALID_PREREQ text, formatted with the display name in pull sessions.
     * The comp must have an installation in the session.
     */
    public String getPreReqErrorMessage(OiiiCompInstallID aCompId)
    {

        OiisPreRequisiteVar preRequisite =
            m_instTimeSession.getCompInstall(aCompId).getPreRequisite();
        String sErrMsg = OiixResourceBundle.getString("S_INVALID_PREREQ");

        if (m_instTimeSession instanceof OiicPullSession)
        {
            sErrMsg = java.text.MessageFormat.format(sErrMsg,
                new
                String[]
                {
                ( (OiicPullSession) m_instTimeSession).
                getStgCompDisplayName(aCompId)}
            );
        }

        if (preRequisite == null)
        {
            return sErrMsg;
        }
        Boolean bPreReqResult = (Boolean) preRequisite.getValue();
        if (bPreReqResult == null)
        {
            return sErrMsg;
        }

        sErrMsg = preRequisite.getFailureMessage();

        if (sErrMsg == null || sErrMsg.length() == 0)
        {
            sErrMsg = OiixResourceBundle.getString("S_INVALID_PREREQ");

            if (m_instTimeSession instanceof OiicPullSession)
            {
                sErrMsg = java.text.MessageFormat.format(sErrMsg,
                    new
                    String[]
                    {
                    ( (OiicPullSession) m_instTimeSession).
                    getStgCompDisplayName(aCompId)}
                );
            }
            return sErrMsg;
        }

        return sErrMsg;
    }

    protected String getProdHome(OiisCompInstallation installation)
    {
        String sProdHomeValue = (String) installation.getProdHome().getValue();

        return sProdHomeValue;
    }

    //Checks if the component is a dependee of the given installed component
    protected boolean isPresentInInv(OiiiCompInstallID depComp, OiiiCompInstallID paramPrimeComp, int paramPrimeCompOhInd)
    {
        // True when depComp, at the prime comp's home index or at 0 for NOH comps, is among the
        // dependees recorded for the installed prime comp. False without an install inventory or
        // an installed prime comp.
        OiiiCompInvEntry tmpInvEntry;

        if (m_installInv == null)
        {
            return false;
        }

        tmpInvEntry =
            m_installInv.getCompatCompEntry(paramPrimeComp,
                                            paramPrimeCompOhInd,
                                            m_nCurPlatform);
        if (tmpInvEntry != null)
        {
            Vector oActualDeps = tmpInvEntry.getDependees();
            int nOhInd = paramPrimeCompOhInd;
            if (depComp.isNOHComp())
            {
                nOhInd = 0;
            }

            return oActualDeps.indexOf(new OiiiCompIdOhPair(depComp, nOhInd)) !=
                -1;
        }

        return false;
    }

    /**
     * Checks whether aId is listed in the prime comp's DEPENDENCY_LIST value. In the 221 format
     * each entry is name:version with optional surrounding quotes, so "a.b:1.0" gives a.b and 1.0.
     * Otherwise entries come as name, version pairs, and an empty or odd-length list is rejected
     * so the pair read cannot run past the end. A missing or invalid version is replaced by aId's
     * version.
     */
    protected boolean isSelectedInResponse(OiiiCompInstallID aId,
                                           OiiiCompInstallID aPrimeComp,
                                           boolean bIs221Format)
    {
        if (m_instSession == null)
        {
            return false;
        }

        String[] asProperty = getDepsFromVar(aPrimeComp);

        if (asProperty == null)
        {
            return false;
        }

        if (!bIs221Format && (asProperty.length == 0 ||
                              ( (asProperty.length % 2) != 0)))
        {
            return false;
        }

        String[] as = new String[2];

/*
         For 2.2.1 format each entry is "compid:version", the quotes are optional;
         otherwise the entries come as name, version pairs.
        */
        for (int i = 0; i < asProperty.length;
             i += (bIs221Format ? 1 : 2))
        {
            String sLine;
            if (bIs221Format)
            {
                sLine = asProperty[i];

                if (asProperty[i].indexOf(":") != -1)
                {
                    if (asProperty[i].startsWith("\"") &&
                        asProperty[i].endsWith("\""))
                    {
                        sLine = sLine.substring(sLine.indexOf("\"") + 1,
                                                sLine.lastIndexOf("\""));

                    }

                    as[0] = sLine.substring(0, sLine.indexOf(":"));
                    as[1] = sLine.substring(sLine.indexOf(":") + 1, sLine.length());
                }
                else
                {
                    as[0] = asProperty[i];
                    as[1] = null;
                }
            }
            else
            {
                as[0] = asProperty[i];
                as[1] = asProperty[i + 1];
            }

            if ( (as[1] == null) || (!OiiiVersion.validate(as[1])))
            {
                //if the version is missing use the one of the comp
                as[1] = aId.getVersion().toString();
            }

            OiiiCompInstallID aCurId = m_instSession.getCompIDValue(as);

            if (aCurId != null)
            {
                if (aCurId.equalsWithPlatInt(aId))
                {
                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Reads the DEPENDENCY_LIST variable scoped to the given comp; any exception leaves the result
     * null, which isSelectedInResponse treats as not selected.
     */
    public String[] getDepsFromVar(OiiiCompInstallID oDepPrimeCompId)
    {

        String[] asProperty = null;

        OiisVariable oDepVar = new OiisVariable(m_instSession.getSessionContext(),
                                                "DEPENDENCY_LIST");

        try
        {
            oDepVar.setVariable(oDepPrimeCompId);
            asProperty = (String[]) oDepVar.getValue();

        }
        catch (Exception exp)
        {
        }

        return asProperty;

    }

    /**
     * Sets a patches node's initial level to its first patch, after checking that every upgraded
     * dependee patch of that patch is in m_patchNodes. With an installed level and a top-level
     * parent, status 5 becomes 2 and the patch gets the parent's selector. With an installed level
     * and any other parent, the node is selected only if the new level is later, and the installed
     * level becomes the minimum. With no installed patch but an installed parent, it is selected.
     */
    private void setupPatchLevels(OiiodPatchesNode oPatchesNode) throws OiiodDepException
    {
        if (oPatchesNode.hasPatches())
        {
            OiiodDepNode oPatchNode = (OiiodDepPatchNode) oPatchesNode.getAllPatches().elementAt(0);
            OiiiStagePatchInvEntry oPatchEntry = (OiiiStagePatchInvEntry) oPatchNode.getStageInvEntry();
            if (oPatchEntry != null)
            {
                // all the upgraded dependee patches have to be available
                Vector oDepObjs = oPatchEntry.getPatchDeps().getDepObjs();
                int nCnt = oDepObjs.size();
                for (int i = 0; i < nCnt; i++)
                {
                    OiisPatchDepObj oPatchDep = (OiisPatchDepObj) oDepObjs.elementAt(i);
                    if (oPatchDep.isVerUpgraded())
                    {
                        OiiiCompInstallID oCurDepId = oPatchDep.getCurDepId();
                        if (OiixVectorOps.vectIndexOf(m_patchNodes, oCurDepId) == -1)
                        {
                            String sErrMsg = MessageFormat.format(OiixResourceBundle.getString("S_DEPPATCH_NOT_FOUND"),
                                new String[]
                                {
                                oPatchEntry.getFullDisplayName(),
                                oCurDepId.getName() + " " + oCurDepId.getVersion()
                                });
                            if (processError(sErrMsg) == -1)
                            {
                                throw new OiiodDepException(0, sErrMsg);
                            }
                        }
                    }
                }
            }

            // The level defaults to the first patch; calcInitStatus then derives the patches
            // node's status from it.
            oPatchesNode.setSelectedPatchLevel(oPatchNode.getVersion());
            oPatchesNode.calcInitStatus();
            OiiiVersion oInstalledVersion = oPatchesNode.getInstalledVersion();
            if (oInstalledVersion != null)
            {
                OiiodDepNode oParentNode = oPatchesNode.getParentNode();
                if (OiixVectorOps.vectIndexOf(m_selCompsVect, oParentNode.getCompInstallID()) != -1)
                {
                    // the parent is a top-level comp
                    if (oPatchesNode.getInstallStatus() == 5)
                    {
                        oPatchesNode.setCompStatus(2);
                    }
                    // The selector is found by the parent's comp ID in m_topLevelSelectors, which
                    // depModeApply fills before it calls applySelection.
                    int nSelectorInd = OiixVectorOps.vectIndexOf(m_topLevelSelectors, oParentNode.getCompInstallID());
                    oPatchNode.addSelector((OiiodISelector) m_topLevelSelectors.elementAt(nSelectorInd));
                }
                else
                {
                    if (oPatchesNode.getSelectedPatchLevel().laterThan(oInstalledVersion, m_bIgnoreBuild))
                    {
                        oPatchesNode.setSelected(true);
                    }
                    else
                    {
                        oPatchesNode.setSelected(false);
                    }
                    oPatchesNode.setMinimumPatchLevel(oInstalledVersion);
                }
            }
            else if (oPatchesNode.getParentNode().getInstalledVersion() != null)
            {
                oPatchesNode.setSelected(true);
            }
        }
    }

    /**
     * Returns volumes and sizes for one installation: its size for the selected languages, on the
     * volume of its product home, or on the session home's volume for home comps and for an empty
     * product home. A null installation gives two empty vectors.
     */
    public Vector[] getRequiredSpace(OiisCompInstallation installation)
    {
        OiicSessionContext oSessionContext = m_instSession.getSessionContext();
        Vector oLangsVector = OiixLanguage.getLangsVector((String[]) oSessionContext.
            getVariable(OiicSessionContext.SELECTED_LANGUAGES).getValue());
        Vector oSizes = new Vector();
        Vector oVolumes = new Vector();
        OiipgFileSystem oFileSystem = new OiipgFileSystem();
        String sOhVolume = oFileSystem.getVolumeName((String) oSessionContext.
            getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME).getValue());

        if (installation != null)
        {
            oSizes.addElement(new Long(installation.getSize(oLangsVector)));
            OiiiCompInstallID oCompId = installation.getCompInstallID();
            String sProdHome = null;
            if (!oCompId.isOracleHomeComp())
            {
                sProdHome = getProdHome(installation);
            }

            String sVolume;
            if (sProdHome != null && sProdHome.length() != 0)
            {
                sVolume = oFileSystem.getVolumeName(sProdHome);
            }
            else
            {
                sVolume = sOhVolume;
            }
            oVolumes.addElement(sVolume);
        }

        return new Vector[] {oVolumes, oSizes};
    }

    /**
     * Returns four index-aligned vectors (volumes, sizes, temp sizes, extra sizes) for the comps
     * to install, and recomputes the byte total. bFlag is only logged. Without an install session
     * all four vectors are empty.
     */
    public Vector[] getRequiredSpace(boolean bFlag)
    {
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("in getRequiredSpace:" + bFlag,
                                                     OiiolTextLogger.STR_LOG_TRACE);
        }

        if (m_instSession == null)
        {
            return new Vector[] {new Vector(0), new Vector(0), new Vector(0), new Vector(0)};
        }

        m_totalReqBytes = 0L;
        Vector oPlatforms = new Vector();
        oPlatforms.addElement(new Integer(m_nCurPlatform));
        OiicSessionContext oSessionContext = m_instSession.getSessionContext();
        Vector oLangsVector = OiixLanguage.getLangsVector((String[]) oSessionContext.
            getVariable(OiicSessionContext.SELECTED_LANGUAGES).getValue());
        Vector oCompsToInstall = getCompsToInstall();
        Vector oVolumes = new Vector();
        Vector oVolSizes = new Vector();
        Vector oVolTempSizes = new Vector();
        Vector oVolExtraSizes = new Vector();
        OiipgFileSystem oFileSystem = new OiipgFileSystem();

        String sOracleHome = (String) oSessionContext.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME).getValue();
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("in getRequiredSpace:before getVolumeName:" + sOracleHome,
                                                     OiiolTextLogger.STR_LOG_TRACE);
        }
        String sOhVolume = oFileSystem.getVolumeName(sOracleHome);
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("in getRequiredSpace:after getVolumeName:" + sOracleHome,
                                                     OiiolTextLogger.STR_LOG_TRACE);
        }

        String sInvLoc = (String) oSessionContext.getVariable(OiicSessionContext.INVENTORY_LOCATION).getValue();
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("in getRequiredSpace:before getVolumeName:" + sInvLoc,
                                                     OiiolTextLogger.STR_LOG_TRACE);
        }
        String sInvVolume = oFileSystem.getVolumeName(sInvLoc);
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("in getRequiredSpace:after getVolumeName:" + sInvLoc,
                                                     OiiolTextLogger.STR_LOG_TRACE);
        }

        String sAppltopVolume = null;
        long lLargestJar = 0L;
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("in getRequiredSpace:before m_instSession.getLibsSpaceRequired()",
                                                     OiiolTextLogger.STR_LOG_TRACE);
        }
        long lLibsSpace = m_instSession.getLibsSpaceRequired();
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("in getRequiredSpace:after m_instSession.getLibsSpaceRequired()",
                                                     OiiolTextLogger.STR_LOG_TRACE);
        }

        boolean bNetworkSource = OiiofFileLoaderFactory.isNetworkSource("");
        if (OiixOraparam.isApplTopStage())
        {
            sAppltopVolume = oFileSystem.getVolumeName((String) oSessionContext.
                getVariable(OiicSessionContext.APPLTOP_VAR_NAME).getValue());
        }

        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("before OiipgFileSystem.getTempLoc()",
                                                     OiiolTextLogger.STR_LOG_TRACE);
        }
        String sTempLoc = OiipgFileSystem.getTempLoc();
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("after OiipgFileSystem.getTempLoc():" + sTempLoc,
                                                     OiiolTextLogger.STR_LOG_TRACE);
        }
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("before OiipgFileSystem.getTempLoc().getVolumeName():" + sTempLoc,
                                                     OiiolTextLogger.STR_LOG_TRACE);
        }
        String sTempVolume = oFileSystem.getVolumeName(sTempLoc);
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("after OiipgFileSystem.getTempLoc().getVolumeName():" + sTempVolume,
                                                     OiiolTextLogger.STR_LOG_TRACE);
        }

        int nCnt = oCompsToInstall.size();
        long lNohLibsSpace = 0L;
        long lOhLibsSpace = 0L;
        long lAppltopLibsSpace = 0L;
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("in getRequiredSpace:before loop1", OiiolTextLogger.STR_LOG_TRACE);
        }

        for (int i = 0; i < nCnt; i++)
        {
            OiiiCompInstallID oCompId = (OiiiCompInstallID) oCompsToInstall.elementAt(i);
            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
            {
                OiiolTextLogger.writeLogWithTimeAndTrace("in getRequiredSpace:in loop1 for:" + oCompId,
                                                         OiiolTextLogger.STR_LOG_TRACE);
            }

            // Only component and patch IDs are sized; IDs without a node or stage entry are
            // skipped.
            OiiodDepNode oDepNode = null;
            if (oCompId.getCompType() == 1)
            {
                oDepNode = getDepNode(oCompId);
            }
            else if (oCompId.getCompType() == 2)
            {
                oDepNode = getDepPatchNode(oCompId);
            }

            if (oDepNode == null)
            {
                if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                {
                    OiiolTextLogger.writeLogWithTimeAndTrace("oNode is null, continuing...",
                                                             OiiolTextLogger.STR_LOG_TRACE);
                }
                continue;
            }

            OiiiStageCompInvEntry oStageInvEntry = oDepNode.getStageInvEntry();
            if (oStageInvEntry == null)
            {
                if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                {
                    OiiolTextLogger.writeLogWithTimeAndTrace("oEntry is null, continuing...",
                                                             OiiolTextLogger.STR_LOG_TRACE);
                }
                continue;
            }

            // the libraries are counted once per kind of home
            if (oCompId.isNOHComp())
            {
                if (lNohLibsSpace == 0L)
                {
                    lNohLibsSpace = lLibsSpace;
                }
            }
            else if (oCompId.isOracleHomeComp() && lOhLibsSpace == 0L)
            {
                lOhLibsSpace = lLibsSpace;
            }
            if (oCompId.isAppltopComponent() && lAppltopLibsSpace == 0L)
            {
                lAppltopLibsSpace = lLibsSpace;
            }

            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
            {
                OiiolTextLogger.writeLogWithTimeAndTrace("before oEntry.getFileSizeInfoEx()",
                                                         OiiolTextLogger.STR_LOG_TRACE);
            }
            OiisFileSizeInfo oFileSizeInfo = oStageInvEntry.getFileSizeInfoEx();
            // Without size info only the byte total grows, by the staged rep's size; no volume is
            // charged with it.
            if (oFileSizeInfo == null)
            {
                // without size info take the size of the installation
                OiisStagedCompRep oCompInstall = m_instSession.getCompInstall(oCompId);
                if (oCompInstall != null)
                {
                    long lSize = oCompInstall.getSize(oLangsVector);
                    m_totalReqBytes += lSize;
                }
                continue;
            }

            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
            {
                OiiolTextLogger.writeLogWithTimeAndTrace("before offsets addition",
                                                         OiiolTextLogger.STR_LOG_TRACE);
            }
            // Kinds 1, 2 and 4 give the main, temp and extra size per destination. Destinations
            // come from the first table, and a missing entry in the others counts as 0.
            Hashtable oSizesTable = oFileSizeInfo.getSizesTable(oLangsVector, oPlatforms, oSessionContext, 1);
            Enumeration oDestinations = oSizesTable.keys();
            Hashtable oTempSizesTable = oFileSizeInfo.getSizesTable(oLangsVector, oPlatforms, oSessionContext, 2);
            Hashtable oExtraSizesTable = oFileSizeInfo.getSizesTable(oLangsVector, oPlatforms, oSessionContext, 4);
            while (oDestinations.hasMoreElements())
            {
                String sDestination = (String) oDestinations.nextElement();
                long lSize = 0L;
                long lTempSize = 0L;
                long lExtraSize = 0L;
                Long oSize = (Long) oSizesTable.get(sDestination);
                if (oSize != null)
                {
                    lSize = oSize.longValue();
                }
                Long oTempSize = (Long) oTempSizesTable.get(sDestination);
                if (oTempSize != null)
                {
                    lTempSize = oTempSize.longValue();
                }
                Long oExtraSize = (Long) oExtraSizesTable.get(sDestination);
                if (oExtraSize != null)
                {
                    lExtraSize = oExtraSize.longValue();
                }

                if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                {
                    OiiolTextLogger.writeLogWithTimeAndTrace("before getVolumeName:" + sDestination,
                                                             OiiolTextLogger.STR_LOG_TRACE);
                }
                String sVolume = oFileSystem.getVolumeName(sDestination);
                if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
                {
                    OiiolTextLogger.writeLogWithTimeAndTrace("after getVolumeName:" + sDestination + ":" + sVolume,
                                                             OiiolTextLogger.STR_LOG_TRACE);
                }
                updateVolumeSizes(sVolume, lSize, oVolumes, oVolSizes, lTempSize, oVolTempSizes, lExtraSize, oVolExtraSizes);
                m_totalReqBytes += lSize;
                m_totalReqBytes += lExtraSize;
            }
            if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
            {
                OiiolTextLogger.writeLogWithTimeAndTrace("after offsets addition",
                                                         OiiolTextLogger.STR_LOG_TRACE);
            }

            long lJarSize = oFileSizeInfo.getLargestFileGroupJar(m_nCurPlatform);
            // The largest jar is only tracked for a network source.
            if (bNetworkSource && lLargestJar < lJarSize)
            {
                lLargestJar = lJarSize;
            }
        }

        // temp space for the largest jar and half of the libraries
        long lTempSpace = lLargestJar + lLibsSpace / 2L;
        m_instSession.setLargestFileGroupJarSize(lLargestJar);
        // Example: a 40000-byte largest jar with 10000 bytes of libraries reserves 45000 temp
        // bytes on the temp volume.
        updateVolumeSizes(sTempVolume, 0L, oVolumes, oVolSizes, lTempSpace, oVolTempSizes, 0L, oVolExtraSizes);
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("after updating temp spece", OiiolTextLogger.STR_LOG_TRACE);
        }

        // Library space goes to the inventory volume for NOH comps, to the session home volume for
        // home comps and to the appltop volume for appltop comps, once per kind.
        if (lNohLibsSpace != 0L)
        {
            updateVolumeSizes(sInvVolume, lNohLibsSpace, oVolumes, oVolSizes, 0L, oVolTempSizes, 0L, oVolExtraSizes);
        }
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("after updating NOH lib space", OiiolTextLogger.STR_LOG_TRACE);
        }

        if (lOhLibsSpace != 0L)
        {
            updateVolumeSizes(sOhVolume, lOhLibsSpace, oVolumes, oVolSizes, 0L, oVolTempSizes, 0L, oVolExtraSizes);
        }
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("after updating OH lib space", OiiolTextLogger.STR_LOG_TRACE);
        }

        if (lAppltopLibsSpace != 0L)
        {
            if (sAppltopVolume != null)
            {
                updateVolumeSizes(sAppltopVolume, lAppltopLibsSpace, oVolumes, oVolSizes, 0L, oVolTempSizes, 0L, oVolExtraSizes);
            }
            else
            {
                System.err.println("Appltop install without setting appltop home");
            }
        }

        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("before getSpaceFreedUpByDeinstall", OiiolTextLogger.STR_LOG_TRACE);
        }
        // Space freed by planned removals is subtracted, per volume, from the main sizes only, and
        // never below 0. Example: 300 needed and 500 freed on one volume leaves 0.
        Hashtable oFreedSpace = getSpaceFreedUpByDeinstall(oLangsVector, oPlatforms);
        int nVolumesCnt = oVolumes.size();
        for (int i = 0; i < nVolumesCnt; i++)
        {
            Long oFreed = (Long) oFreedSpace.get((String) oVolumes.elementAt(i));
            if (oFreed != null)
            {
                long lRemaining = ((Long) oVolSizes.elementAt(i)).longValue() - oFreed.longValue();
                if (lRemaining < 0L)
                {
                    lRemaining = 0L;
                }
                oVolSizes.setElementAt(new Long(lRemaining), i);
            }
        }
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("after getSpaceFreedUpByDeinstall and loop",
                                                     OiiolTextLogger.STR_LOG_TRACE);
        }

        Vector[] oResult = new Vector[4];
        oResult[0] = oVolumes;
        oResult[1] = oVolSizes;
        oResult[2] = oVolTempSizes;
        oResult[3] = oVolExtraSizes;
        if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
        {
            OiiolTextLogger.writeLogWithTimeAndTrace("returning from getRequiredSpace", OiiolTextLogger.STR_LOG_TRACE);
        }
        return oResult;
    }

    /**
     * Keeps the size vectors index-aligned with oVolumes: a new volume is appended with the given
     * sizes, and a known one has them added. Example: volumes [V1] with sizes [100], adding 50 on
     * V1, gives [150].
     */
    private void updateVolumeSizes(String sVolume, long lSize, Vector oVolumes, Vector oVolSizes,
                                   long lTempSize, Vector oVolTempSizes, long lExtraSize,
                                   Vector oVolExtraSizes)
    {
        int nInd = OiixVectorOps.vectIndexOf(oVolumes, sVolume);
        if (nInd == -1)
        {
            oVolumes.addElement(new String(sVolume));
            oVolSizes.addElement(new Long(lSize));
            if (oVolTempSizes != null)
            {
                oVolTempSizes.addElement(new Long(lTempSize));
            }
            if (oVolExtraSizes != null)
            {
                oVolExtraSizes.addElement(new Long(lExtraSize));
            }
        }
        else
        {
            if (oVolSizes != null)
            {
                long lNewSize = lSize + ((Long) oVolSizes.elementAt(nInd)).longValue();
                oVolSizes.setElementAt(new Long(lNewSize), nInd);
            }
            if (oVolTempSizes != null)
            {
                long lNewSize = lTempSize + ((Long) oVolTempSizes.elementAt(nInd)).longValue();
                oVolTempSizes.setElementAt(new Long(lNewSize), nInd);
            }
            if (oVolExtraSizes != null)
            {
                long lNewSize = lExtraSize + ((Long) oVolExtraSizes.elementAt(nInd)).longValue();
                oVolExtraSizes.setElementAt(new Long(lNewSize), nInd);
            }
        }
    }

    /**
     * Sums, per volume, the installed file sizes of the comps planned for removal, using each
     * installed entry's size info with a context built from the install inventory. Entries without
     * size info free nothing.
     */
    private Hashtable getSpaceFreedUpByDeinstall(Vector oLangsVector, Vector oPlatforms)
    {
        Hashtable oFreedSpace = new Hashtable();
        OiipgFileSystem oFileSystem = new OiipgFileSystem();
        int nCnt = m_deinstallCompIds.size();
        for (int i = 0; i < nCnt; i++)
        {
            OiiiCompInstallID oCompId = (OiiiCompInstallID) m_deinstallCompIds.elementAt(i);
            int nHomeInd = m_instSession.getHomeIndex(oCompId);
            OiiiInstallCompInvEntry oInstEntry = m_installInv.getInstallCompInvEntry(oCompId, nHomeInd);
            if (oInstEntry != null)
            {
                OiisFileSizeInfo oFileSizeInfo = oInstEntry.getFileSizeInfoEx();
                if (oFileSizeInfo != null)
                {
                    oFileSizeInfo.setCompContext(OiisCompContext.createContextFromInstallInv(oInstEntry,
                        nHomeInd));
                    Hashtable oDestSizes = oFileSizeInfo.getDestinationSizesTable(oLangsVector, oPlatforms);
                    Enumeration oDestinations = oDestSizes.keys();
                    while (oDestinations.hasMoreElements())
                    {
                        String sDestination = (String) oDestinations.nextElement();
                        OiisFileSizeInfo.updateSizesTable(oFileSystem.getVolumeName(sDestination),
                                                          (Long) oDestSizes.get(sDestination), oFreedSpace);
                    }
                }
            }
        }
        return oFreedSpace;
    }

    public long getTotalRequiredSpace()
    {
        return m_totalReqBytes;
    }

    // Checks if a single home comp is already installed in another home
    private boolean checkSOHCompPresentInInv(OiiiCompInstallID oCompId, Vector oMsgs)
    {
        // For home type 1 comps, reports a compatible install that already exists in another home,
        // one that is neither the current home index nor 0. The message names the installed comp
        // and, for home comps, its home location, and each distinct message is added to oMsgs
        // once. Always false when prerequisites are disabled.
        boolean bPresent = false;
        if (!m_bExecutePreReq)
        {
            return bPresent;
        }

        if (oCompId.getHomeType() == 1)
        {
            OiiiCompIdOhPair oInstalledPair = m_installInv.getCompatCompInvEntryInAnyHome(oCompId,
                m_nCurPlatform);
            if (oInstalledPair != null)
            {
                int nOhInd = oInstalledPair.getOHIndex();
                if (nOhInd != m_instSession.getOHIndex() && nOhInd != 0)
                {
                    String sMsg = OiixResourceBundle.getString("S_DEP_SINGLE_HOME");
                    String[] asArgs = new String[2];
                    String sCompName = m_instSession.getInstCompName(oInstalledPair.getCompID(), nOhInd);
                    if (sCompName != null)
                    {
                        asArgs[0] = sCompName;
                    }
                    else
                    {
                        asArgs[0] = oInstalledPair.getCompID().toString();
                    }

                    if (oCompId.isOracleHomeComp())
                    {
                        String sHomeLocation = m_installInv.getHomeLocation(nOhInd);
                        if (sHomeLocation != null)
                        {
                            asArgs[1] = sHomeLocation;
                        }
                        else
                        {
                            asArgs[1] = OiixResourceBundle.getString("S_UNKNOWN");
                        }
                    }

                    String sFormatted = MessageFormat.format(sMsg, asArgs);
                    if (oMsgs.indexOf(sFormatted) == -1)
                    {
                        oMsgs.addElement(sFormatted);
                    }
                    bPresent = true;
                }
            }
        }
        return bPresent;
    }

    /**
     * Checks every ID to install, then throws one exception listing all distinct messages, joined
     * by Vector.toString into one bracketed, comma-separated text.
     */
    public void validateForMOH() throws OiiodDepException
    {
        Vector oCompsToInstall = getCompsToInstall();
        Vector oMsgs = new Vector();
        for (int i = 0; i < oCompsToInstall.size(); i++)
        {
            checkSOHCompPresentInInv((OiiiCompInstallID) oCompsToInstall.elementAt(i), oMsgs);
        }

        if (oMsgs.size() > 0)
        {
            String[] asArgs = {oMsgs.toString()};
            String sMsg = MessageFormat.format(OiixResourceBundle.getString("S_INSTALL_CONTINUE_ERROR"), asArgs);
            String sFullMsg = sMsg + " " + OiixResourceBundle.getString("S_DEP_SINGLE_HOME_DIAGNOSTIC");
            throw new OiiodDepException(0, sFullMsg);
        }
    }

    /**
     * The listener is static, so setting it affects every engine and the static logText.
     */
    public void setErrListener(OiiodIDepEngErrListener oErrListener)
    {
        s_oErrListener = oErrListener;
    }

    public OiiodIDepEngErrListener getListener()
    {
        return s_oErrListener;
    }

    /**
     * Returns 0 after passing the message to the listener and -1 with no listener. Callers throw
     * on -1, so errors stop the engine only when no listener is set.
     */
    public int processError(String sMsg)
    {
        if (s_oErrListener != null)
        {
            s_oErrListener.processError(sMsg, null);
            return 0;
        }
        return -1;
    }

    /**
     * Returns the listener's own result, or logs the message and returns -1; the callers here
     * ignore the value.
     */
    public int processWarning(String sMsg)
    {
        if (s_oErrListener != null)
        {
            return s_oErrListener.processWarning(sMsg, null);
        }
        OiiolTextLogger.appendText(sMsg, 1);
        return -1;
    }

    /**
     * Logs only when no listener is set; with a listener the text is dropped.
     */
    public static void logText(String sMsg)
    {
        if (s_oErrListener == null)
        {
            OiiolTextLogger.appendText(sMsg);
        }
    }

    /**
     * Nodes without a stage entry are not checked.
     */
    private void checkInstallerVersion(OiiodDepNode oDepNode) throws OiiodDepException
    {
        OiiiStageCompInvEntry oStageInvEntry = oDepNode.getStageInvEntry();
        if (oStageInvEntry != null)
        {
            OiiiVersion oInstallerVersion = OiicInstaller.getInstallerVersion();
            OiiiVersion oRequiredVersion = oStageInvEntry.getInstallerVersion(m_nCurPlatform, oInstallerVersion);
            if (oRequiredVersion.laterThan(oInstallerVersion))
            {
                String sErrMsg = OiixResourceBundle.getString("S_INSTVER_ERR");
                String[] asArgs = new String[1];
                asArgs[0] = oRequiredVersion.toString();
                throw new OiiodDepException(0, MessageFormat.format(sErrMsg, asArgs));
            }
        }
    }

    /**
     * Only install sessions provide the top-level IDs and stage inventory here; for other sessions
     * they must come from setCurrentTLIDs and setInventories.
     */
    private void initTopLevelCompsList()
    {
        if (m_instTimeSession instanceof OiicInstallSession)
        {
            m_instSession = (OiicInstallSession) m_instTimeSession;
            m_tlSelCompIDs = m_instSession.getSelTopLevelCompIDs();
            m_stageInv = m_instSession.getSourceAccess().getStageInventory();
        }
    }

    /**
     * Adds a node to the replace range that covers its ID, creating the range when none does. A
     * new range is based on the installed compatible entry or, failing that, on the first
     * installed entry the ID can replace, retrying NOH IDs with home type 2. These candidates
     * become the range's replace comps, which calcInstDeinstComps removes for status 1.
     */
    private OiiodReplaceRangeComps addToReplaceRangeComp(OiiodDepNode oDepNode)
    {
        OiiiCompInstallID oCompId = oDepNode.getCompInstallID();
        OiiodReplaceRangeComps oReplaceRangeComps = null;
        int nCnt = m_replaceRangeComps.size();
        for (int i = 0; i < nCnt; i++)
        {
            OiiodReplaceRangeComps oTmpRangeComps = (OiiodReplaceRangeComps) m_replaceRangeComps.elementAt(i);
            if (oTmpRangeComps.isCompInRange(oCompId))
            {
                oReplaceRangeComps = oTmpRangeComps;
                break;
            }
        }

        if (oReplaceRangeComps == null)
        {
            int nHomeInd = m_instTimeSession.getOHIndex();
            if (oCompId.isAppltopComponent())
            {
                nHomeInd = m_instTimeSession.getAppltopIndex();
            }

            OiiiInstallCompInvEntry oInstallEntry = (OiiiInstallCompInvEntry)
                m_installInv.getCompatCompEntry(oCompId, nHomeInd, m_nCurPlatform);
            Vector oReplaceEntries = null;
            if (oInstallEntry == null)
            {
                oReplaceEntries = m_installInv.getReplaceCompEntries(oCompId, nHomeInd, m_nCurPlatform);
                if (oReplaceEntries.size() == 0 && oCompId.isNOHComp())
                {
                    // The copy differs from the ID only in home type 2, the same form
                    // buildCompArray uses for its NOH retry.
                    OiiiCompInstallID oTmpCompId = new OiiiCompInstallID(oCompId.getName(), oCompId.getVersion(),
                        oCompId.getPlatforms(), oCompId.getReplaceVersion(),
                        oCompId.getCompType(), 2, oCompId.getReleaseLevel(), false);
                    oReplaceEntries = m_installInv.getReplaceCompEntries(oTmpCompId, nHomeInd, m_nCurPlatform);
                }
                if (oReplaceEntries.size() > 0)
                {
                    oInstallEntry = (OiiiInstallCompInvEntry) oReplaceEntries.elementAt(0);
                }
            }

            // The installed entry may be null when nothing is installed; the node is added to the
            // range either way.
            oReplaceRangeComps = new OiiodReplaceRangeComps(oInstallEntry);
            oReplaceRangeComps.setReplaceComps(oReplaceEntries);
            m_replaceRangeComps.addElement(oReplaceRangeComps);
        }

        oReplaceRangeComps.addDepNode(oDepNode);
        return oReplaceRangeComps;
    }

    private boolean ignorePreReqCheck()
    {
        OiisVariable oIgnoreVar = m_instSession.getSessionContext().getVariable(OiicSessionContext.IGNORE_PREREQ);
        boolean bIgnore = oIgnoreVar.getValue() == null ? false : ((Boolean) oIgnoreVar.getValue()).booleanValue();
        // Either the JVM system property named here or the session's IGNORE_PREREQ variable turns
        // ignoring on; a null variable value counts as false.
        return Boolean.getBoolean("oracle.installer.ignorePreReq") || bIgnore;
    }

    /**
     * Clears the stop flag, reloads the top-level list, and starts an OiiodDepEngineThread around
     * this engine on a minimum-priority thread; depModeApply later joins it and rethrows any
     * exception it recorded.
     */
    public void threadBuild()
    {
        m_bStopBuilding = false;
        initTopLevelCompsList();
        m_oDepEngRun = new OiiodDepEngineThread(this);
        m_oDepThread = new Thread(m_oDepEngRun);
        m_oDepThread.setPriority(Thread.MIN_PRIORITY);
        m_oDepThread.start();
    }

    /**
     * Asks a running build to stop and waits for it, then forgets the thread and the top-level
     * IDs. A new threadBuild or setCurrentTLIDs call is needed before the next build.
     */
    public void clearThread()
    {
        if (m_oDepThread != null && m_oDepThread.isAlive())
        {
            m_bStopBuilding = true;
            try
            {
                m_oDepThread.join();
            }
            catch (Exception e)
            {
            }
        }
        m_tlSelCompIDs = null;
        m_oDepThread = null;
    }

    public void waitForPreLoadProdHomeComps()
    {
    }

    public void waitForPreLoadComps()
    {
    }

    /**
     * buildCompArray checks this flag on entry, while waiting for the inventory, and after each
     * rule in createComp.
     */
    public void setStopBuilding(boolean bStopBuilding)
    {
        m_bStopBuilding = bStopBuilding;
    }

    /**
     * Returns node and selected-visible-dependee pairs, comp nodes first and then patch nodes, for
     * every node that can participate.
     */
    public Vector getParticipatingCompsWithDependees()
    {
        Vector oResult = new Vector(5, 5);
        if (m_compNodes != null)
        {
            int nCnt = m_compNodes.size();
            for (int i = 0; i < nCnt; i++)
            {
                OiiodDepNode oDepNode = (OiiodDepNode) m_compNodes.elementAt(i);
                if (oDepNode.canParticipate())
                {
                    Object[] oEntry = new Object[2];
                    oEntry[0] = oDepNode;
                    oEntry[1] = oDepNode.getSelectedVisibleDependees();
                    oResult.addElement(oEntry);
                }
            }
        }

        if (m_patchNodes != null)
        {
            int nCnt = m_patchNodes.size();
            for (int i = 0; i < nCnt; i++)
            {
                OiiodDepNode oDepNode = (OiiodDepNode) m_patchNodes.elementAt(i);
                if (oDepNode.canParticipate())
                {
                    Object[] oEntry = new Object[2];
                    oEntry[0] = oDepNode;
                    oEntry[1] = oDepNode.getSelectedVisibleDependees();
                    oResult.addElement(oEntry);
                }
            }
        }
        return oResult;
    }

    /**
     * True when some deinstall ID equals oCompId, honouring the build-number setting.
     */
    public boolean isReinstall(OiiiCompInstallID oCompId)
    {
        int nCnt = m_deinstallCompIds.size();
        for (int i = 0; i < nCnt; i++)
        {
            if (((OiiiCompInstallID) m_deinstallCompIds.elementAt(i)).equals(oCompId, m_bIgnoreBuild))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches the deinstall list, from each position on, for an entry with the comp's name, and
     * returns false as soon as none is left. Returns true when a compatible entry has a different
     * version. Example: checking version 2 while a compatible version 1 is being removed gives
     * true.
     */
    public boolean isUpgrade(OiiiCompInstallID oCompId)
    {
        for (int i = 0; i < m_deinstallCompIds.size(); i++)
        {
            int nInd = OiixVectorOps.vectIndexOf(m_deinstallCompIds, oCompId.getName(), i);
            if (nInd == -1)
            {
                return false;
            }

            if (oCompId.isCompatible((OiiiCompInstallID) m_deinstallCompIds.elementAt(nInd), m_bIgnoreBuild))
            {
                OiiiCompInstallID oDeinstCompId = (OiiiCompInstallID) m_deinstallCompIds.elementAt(nInd);
                if (!oCompId.getVersion().equals(oDeinstCompId.getVersion(), m_bIgnoreBuild))
                {
                    return true;
                }
            }
        }
        return false;
    }

}
