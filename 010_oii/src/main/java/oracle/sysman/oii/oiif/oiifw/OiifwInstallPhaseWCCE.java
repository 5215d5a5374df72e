package oracle.sysman.oii.oiif.oiifw;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiic.OiicSessionPlan;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondIterator;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiil.OiilActionException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiio.oiiol.OiiolXMLInstallLog;
import oracle.sysman.oii.oiis.OiisCompActions;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisRelinkActions;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiifwInstallPhaseWCCE implements OiifbWizOperation
{
    OiicPullSession             m_session;
    OiicSessionPlan             m_sessionPlan;

    private OiifrProgressActionListener m_progressListener;     // Progress listener object
    private OiifbProgressControl m_progressControl;

    private OiifwActionsPhaseWCDE m_actionsPhase;  // link to the parent phase object
    private OiicSessionInterfaceManager m_interfaceManager;

    OiifbCondIterator           m_installPhaseIterator; // iterator

    /** Number of flows for phase IP1 */
    private long                m_nIP1FlowCount = 0;

    /** Number of flows for phase LINK */
    private long                m_nLinkFlowCount = 0;

    /** Number of flows for phase IP2 */
    private long                m_nIP2FlowCount = 0;

    private int                 m_nSaveInvFactor = 1;
    private int                 m_nRootShFactor = 0;

    /** Oracle home of the current session, marked dirty during install. */
    private OiiiOracleHomeInfo  ohInfo = null;

    /**
     * Constructor.
     */
    public OiifwInstallPhaseWCCE(OiifwActionsPhaseWCDE actionsPhase)
    {
        m_session = (OiicPullSession) actionsPhase.getInstallSession();
        m_sessionPlan = m_session.getSessionPlan();
        m_actionsPhase = actionsPhase;
        m_interfaceManager = OiicSessionInterfaceManager.getInterfaceManager();
        m_progressControl = m_actionsPhase.getProgressControl();

        // A root.sh share of progress is reserved only when a link phase will run. This factor
        // feeds the divisor in getInstallProgressBytes.
        m_nRootShFactor = m_actionsPhase.needLinkPhase() ? 1 : 0;
    }

    /**
     * Initializes the phase object
     */
    public void initialize()
    {
        m_progressListener = (OiifrProgressActionListener) m_interfaceManager
                .getProgressListener();
        m_progressListener.setStatus(OiixResourceBundle.getString("S_START_INSTALL"));

        // retrieve a vector of components to install
        Vector vInstallAddEntries = m_sessionPlan.getSuccessfulAdditions(10);
        m_progressControl.init();
        OiiiInstallAreaControl iaControl = OiiiInstallAreaControl.getInstallAreaControl();
        OiiiInstallInventory iInv = iaControl.getInstallInventory();

        // mark the session's Oracle home as dirty in the inventory
        int ohIndex = m_session.getOHIndex();
        Vector ohInfoVec = iInv.getHomes();
        int ohInfoIndex = OiixVectorOps.vectIndexOf(ohInfoVec, new Integer(ohIndex));

        // only if an OH with the requested index is registered
        if (ohInfoIndex != -1)
        {
            this.ohInfo = (OiiiOracleHomeInfo) ohInfoVec.elementAt(ohInfoIndex);
            ohInfo.setDirty(true);
        }

        // The iterator runs the phases in insertion order: IP1, then LINK if needed, then IP2.
        Vector vIterObj = new Vector(5, 2);

        // Various Phases
        vIterObj.addElement(new OiifwComponentIP1WCCE(iaControl, vInstallAddEntries));
        // The link phase is added only when needed. IP2's prerequisite phase is adjusted to match
        // in its constructor.
        if (m_actionsPhase.needLinkPhase())
        {
            vIterObj.addElement(new OiifwComponentLinkWCCE(iaControl, vInstallAddEntries));
        }
        vIterObj.addElement(new OiifwComponentIP2WCCE(iaControl, vInstallAddEntries));
        // Phases are constructed after the home is marked dirty. They read the install inventory
        // when they are constructed.
        m_installPhaseIterator = new OiifbCondIterator(vIterObj);
    }

    /**
     * Does the real work.
     * 
     * @param back passed on to the phase iterator
     * @throws OiifbEndIterateException On all Exceptions
     * @return int result of the phase iterator
     */
    public int doOperation(boolean back) throws OiifbEndIterateException
    {
        // The install inventory is synchronized before anything is released, so that the
        // components picked in initialize are recorded.
        m_actionsPhase.synchInstallInventory(m_progressListener);

        // Unless the install was interrupted, release dependency engine resources,
        // back up the stage inventory and release its dependencies.
        synchronized (m_actionsPhase.getSynchObject())
        {
            if (m_actionsPhase.isInstallInterrupted() == false)
            {
                // Release Dependency Engine cached resources.
                m_session.getDepEngine().dispose();

                try
                {
                    // Backup the install inventory, since retry or rollback will change its
                    // content.
                    m_session.getSourceAccess().backupStageInventory();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    throw new OiifbEndIterateException(e.getMessage());
                }
                m_session.getSourceAccess().getStageInventory().releaseDeps();
            }
        }

        // resolve templates location for ALL jars when cloning
        if (m_session.isCloneMode())
        {

            String jarTemplatesLoc = OiiiInstallAreaControl.getInstallAreaControl()
                    .getTemplatesLoc(m_session.getOHIndex());

            // This step is needed only when clonning with templates mode on
            if (new File(jarTemplatesLoc).exists())
            {
                OiiolTextLogger.appendText(OiixResourceBundle
                        .getString("S_CLONE_UPDATE_ALL_TEMPLATES"),
                        OiiolTextLogger.LOG_BASIC);

                try
                {
                    // The location comes from the Oracle home that initialize looked up and marked
                    // dirty.
                    OiixFileOps.copyDir(new File(jarTemplatesLoc), new File(ohInfo
                            .getLocation()), true, true);
                }
                catch (IOException e)
                {
                    throw new OiifbEndIterateException(OiixResourceBundle
                            .getString("S_ERR_CLONE_UPDATE_ALL_TEMPLATES"));
                }
            }
        }

        // now run sessionwide iterator
        return m_installPhaseIterator.iterate(back);
    }

    /**
     * Disposes the object resources
     */
    public void dispose()
    {
        // The iterator exists only after initialize, so dispose is safe to call before it.
        if (m_installPhaseIterator != null)
        {
            m_installPhaseIterator.dispose();
        }
    }

    /**
     * Gets the size in bytes that need to be copied for this operation.
     */
    public long getInstallProgressBytes(Vector vCompEntries)
    {
        // The three flow counters are reset on every call, so the totals always reflect only the
        // entries passed in.
        int nEntryCount = vCompEntries.size();
        m_nIP1FlowCount = 0;
        m_nLinkFlowCount = 0;
        m_nIP2FlowCount = 0;
        OiisCompContext compContext;
        OiiiCompInstallID compInstallID;
        OiiiInstallCompInvEntry iCEntry;

        for (int i = 0; i < nEntryCount; i++)
        {
            iCEntry = (OiiiInstallCompInvEntry) vCompEntries.elementAt(i);
            compInstallID = iCEntry.getCompInstallID();
            compContext = m_session.getCompInstall(compInstallID).getContext();
            m_nIP1FlowCount += compContext.getIP1FlowCount();
            m_nLinkFlowCount += compContext.getLKPFlowCount();
            m_nIP2FlowCount += compContext.getIP2FlowCount();
        }

        // Link flows are still summed per component above, but they are dropped here when no link
        // phase will run, so they do not inflate the total.
        if (!m_actionsPhase.needLinkPhase())
        {
            m_nLinkFlowCount = 0;
        }

        long lTotalRequiredSpace = m_session.getDepEngine().getTotalRequiredSpace();
        long nTotalFlowCount = m_nIP1FlowCount + m_nLinkFlowCount + m_nIP2FlowCount;

        // in case there are no flows nActionSize should be unchanged
        if (nTotalFlowCount > 0)
        {
            // nActionSize will be 1/3 of the average flow size, at least 10
            OiifwActionsPhaseWCDE.setActionSize((int) Math.max(10, lTotalRequiredSpace / 3
                    / nTotalFlowCount));
            // each actions overhead is of nActionSize so must add this to the total
            // required space
            lTotalRequiredSpace += nTotalFlowCount * OiifwActionsPhaseWCDE.getActionSize();
        }

        // scale so that this operation leaves room for the root.sh and save inventory shares
        return ((lTotalRequiredSpace * 100)
                / (100 - m_nRootShFactor - m_nSaveInvFactor));
    }

    /**
     * An installation component phase for CE Components.
     */
    private abstract class OiifwComponentInstallPhaseWCCE implements OiifbWizOperation
    {
        /** Flag of this phase. */
        private int                     m_phase = -1;

        /** Phase a component must have completed before this phase. */
        private int                     m_preReqPhase = -1;

        /** Phase a component has completed after this phase. */
        private int                     m_phaseTobeCompleted = -1;

        /** The AreaInventory this iterator uses * */
        private OiiiInstallInventory    m_installInventory;

        /** The install area control this iterator uses * */
        protected OiiiInstallAreaControl m_installAreaControl;

        /** Vector of InstallCompInvEntry objects. */
        private Vector                  m_vInstallInvEntries;

        /** Separator used in TMD debug messages. */
        private static final String     DEBUG_SEPERATOR = "_";

        protected static final String   START_TMD_MESSAGE = "Start of ";

        protected static final String   END_TMD_MESSAGE = "End of ";

        /**
         * Default Constructor.
         */
        public OiifwComponentInstallPhaseWCCE(OiiiInstallAreaControl installAreaControl,
                Vector v)
        {
            m_installAreaControl = installAreaControl;
            m_installInventory = m_installAreaControl.getInstallInventory();

            m_vInstallInvEntries = v;
        }

        /**
         * Returns the phase flag
         */
        public int getPhase()
        {
            return m_phase;
        }

        /**
         * Sets the phase flag
         */
        public void setPhase(int phase)
        {
            m_phase = phase;
        }

        /**
         * Returns the phase flag of phase which had to be completed already
         */
        public int getPreReqPhase()
        {
            return m_preReqPhase;
        }

        /**
         * Sets the phase flag
         */
        public void setPreReqPhase(int preReqPhase)
        {
            m_preReqPhase = preReqPhase;
        }

        /**
         * Returns the phase flag, up to which this phase was completed for a component
         */
        public int getPhaseTobeCompleted()
        {
            return m_phaseTobeCompleted;
        }

        /**
         * Sets the phase flag
         */
        public void setPhaseTobeCompleted(int phaseTobeCompleted)
        {
            m_phaseTobeCompleted = phaseTobeCompleted;
        }

        /**
         * Logs the start of this phase for a component
         */
        private void logStartOfPhase(OiiiCompInstallID aCompInstallID)
        {
            String strPhase = getPhaseString();
            StringBuffer strBuff = new StringBuffer();
            strBuff.append(OiixResourceBundle.getString("S_TL_START_INSTALL") + strPhase
                    + OiixResourceBundle.getString("S_TL_OF_COMP"));
            strBuff.append(m_session.getStgCompName(aCompInstallID));

            OiiolTextLogger.appendText(strBuff.toString(), OiiolTextLogger.LOG_BASIC);
        }

        /**
         * Get the start of phase TMD Message
         */
        private String getStartOfPhaseDebugMessage()
        {
            StringBuffer strBuff = new StringBuffer();
            strBuff.append(OiixResourceBundle.getString("S_TL_START_INSTALL")
                    + this.getPhaseString());
            return strBuff.toString();
        }

        /**
         * Updates the progress listener with the component currently processed.
         * 
         * @param iCEntry InstallCompInvEntry
         */
        protected void currentCompProgressUpdate(OiiiInstallCompInvEntry iCEntry)
        {
            m_progressListener.onCurrentComponent(iCEntry.getFullDisplayName());
        }

        /**
         * Initializes the phase object
         */
        public void initialize() throws OiifbEndIterateException
        {
        }

        /**
         * Do the phase operations.
         * 
         * @param back boolean
         * @exception OiifbEndIterateException
         * @return int
         */
        public int doOperation(boolean back)
                throws OiifbEndIterateException
        {
            // check whether TMD values should be logged to file
            boolean bDebug = (OiixDebug.PRINT_TIME || OiixDebug.PRINT_MEMORY || OiixDebug.PRINT_DISKUSAGE);

            long lStartTime = 0;
            long lEndTime = 0;

            Vector vVolumesInClasspath = null;

            // Timing, memory and disk-usage messages are produced only when one of the debug flags
            // is set.
            if (bDebug)
            {
                vVolumesInClasspath = m_session.getVolumeInfo();
                // args used to log directly into the controller's log file
                String startDebugMessage = START_TMD_MESSAGE + this.getPhaseString();
                lStartTime = System.currentTimeMillis();
                OiixDebug.printDebugTMDMesages(startDebugMessage, lStartTime, 0,
                        vVolumesInClasspath);
            }

            startOfPhaseProgressUpdate();

            // The parent is told which phase is running before any component is processed.
            m_actionsPhase.setCurrentPhase(m_phase);

            OiiiInstallCompInvEntry iCEntry;

            int nEntries = m_vInstallInvEntries.size();
            OiiiCompInstallID compInstallID = null;

            // loop all entries, from the last one down to the first
            for (int i = nEntries - 1; i >= 0; i--)
            {
                long lCompStartTime = 0;
                if (bDebug)
                {
                    lCompStartTime = System.currentTimeMillis();
                }

                try
                {
                    iCEntry = (OiiiInstallCompInvEntry) m_vInstallInvEntries.elementAt(i);
                    compInstallID = iCEntry.getCompInstallID();

                    currentCompProgressUpdate(iCEntry);
                    logStartOfPhase(compInstallID);

                    // Do not continue if this component has not completed the required
                    // preRequisht of phases.
                    if (m_sessionPlan.getAdditionPhase(compInstallID) < m_preReqPhase)
                        continue;

                    // If all deps are not past this phase, skip component
                    if (!allDepsPastPhase(iCEntry, m_phaseTobeCompleted))
                        continue;

                    // open a log for this component's install
                    if (!m_session.isCloneMode())
                    {
                        initInstallXMLLog(compInstallID, iCEntry, m_phase);
                    }
                    // do the state change actions; exceptions are handled after cleanup
                    Exception deferredEc = null;
                    OiisCompInstallation co = m_session.getCompInstall(compInstallID);
                    // Dependency data is released before the actions run.
                    co.releaseDeps();
                    // The listener is attached so that the component's actions report their
                    // progress to it.
                    if (co.getActions() != null)
                        co.getActions().setCallBack(m_progressListener);
                    try
                    {
                        performStateChangeActions(co, iCEntry);
                    }
                    catch (Exception ex)
                    {
                        deferredEc = ex;
                    }

                    if (!m_session.isCloneMode())
                    {
                        // This closes the log opened by initInstallXMLLog. Both are skipped in
                        // clone mode, so they must stay paired.
                        m_actionsPhase.getDeinstallLog().close();
                    }

                    // close this component file map
                    co.releaseFileMap();

                    // On an interrupt that is not a cancel, the pause is consumed and progress is
                    // restarted. Any deferred exception is dropped and the component's phase is
                    // not advanced.
                    if (m_actionsPhase.isInstallInterrupted()
                            && m_actionsPhase.isSessionCancelled() == false)
                    {
                        // time to pause installation
                        m_actionsPhase.setInstallInterrupted(false);
                        m_progressControl.init();
                        m_progressListener.onResume();
                        continue; // installation NOT in error
                    }
                    // handle any exceptions that happened above
                    else
                    {
                        // A null deferred exception makes handleException return true, so a
                        // successful component falls through to the phase update.
                        if (handleException(deferredEc) == false)
                        {
                            // time to pause installation
                            m_progressListener.onResume();
                            continue; // installation NOT in error
                        }
                    }
                }
                catch (IOException ex)
                {
                    // An IOException here comes from opening the component's XML log, since the
                    // actions' own exceptions were caught above.
                    if (handleException(ex) == false)
                        continue; // installation NOT in error
                }

                // update the session plan
                m_sessionPlan.setAdditionPhase(compInstallID, m_phaseTobeCompleted);

                // check the install area inventory files for each component
                checkInvFilesModified();

                // don't save file map inventory every component, save only every 5
                if ((nEntries - i) % 5 == 0)
                {
                    fileMapInvSave();
                }

                if (bDebug)
                {
                    lEndTime = System.currentTimeMillis();
                    long lDiffTime = lEndTime - lCompStartTime;

                    // Each component's timing is tagged with its name and version, joined by the
                    // separator.
                    OiixDebug.printDebugTMDMesages(compInstallID.getName()
                            + DEBUG_SEPERATOR + compInstallID.getVersion().toString(),
                            lEndTime, lDiffTime, vVolumesInClasspath);
                }
            }

            // save the last file map inv set, in case it wasn't saved at exactly 5
            fileMapInvSave();

            // Cached library loaders are closed after the last component of the phase, index 1
            // first and then index 0.
            if (m_session.getPgActionsPhase().canClearLibLoaders() == true)
            {
                // close the cached library loaders
                m_session.clearLibLoaders(1);
                m_session.clearLibLoaders(0);
            }

            if (bDebug)
            {
                String endDebugMessage = END_TMD_MESSAGE + this.getPhaseString();
                lEndTime = System.currentTimeMillis();
                long diffTime = lEndTime - lStartTime;
                OiixDebug.printDebugTMDMesages(endDebugMessage, lEndTime, diffTime,
                        vVolumesInClasspath);
            }

            endOfPhaseProgressUpdate();
            return 0;
        }

        /**
         * Disposes the object resources
         */
        public void dispose()
        {
        }

        /**
         * Check if all dependencies of the passed in InvEntry are installed already.
         * 
         * @param inv AreaInventory
         * @param iCEntry OiiiCompInvEntry
         * @return boolean
         */
        private boolean allDepsInstalled(OiiiAreaInventory inv,
                OiiiCompInvEntry iCEntry, int phase)
        {
            // get dependees of the passed vector
            Vector vDepees = iCEntry.getDependees();

            // Loop through dependees vector.
            int nDepees = vDepees.size();
            for (int i = 0; i < nDepees; i++)
            {
                OiiiCompIdOhPair compOhPair = (OiiiCompIdOhPair) vDepees.elementAt(i);
                // for this CompID, check what's there
                OiiiCompInstallID depCompID = compOhPair.getCompID();

                // The home index comes from the session here, while allDepsPastPhase uses the
                // index stored in the dependency pair.
                if (inv.getCompatCompEntry(depCompID, m_session
                        .getHomeIndex(depCompID)) == null)
                {
                    // dependencies of type 0 can be missing ...
                    if (compOhPair.getDepType() == 0)
                        continue;

                    return false;
                }

            } // for

            return true;

        } // allDepsInstalled

        /**
         * Check if all dependencies and the base patch are past this phase of the passed
         * in InvEntry.
         * 
         * @param iCEntry OiiiCompInvEntry
         * @param phaseTobeCompleted
         * @return boolean
         */
        public boolean allDepsPastPhase(OiiiCompInvEntry iCEntry, int phaseTobeCompleted)
        {
            // This stays true when there are no dependees and the entry is not a patch.
            boolean bAreCompleted = true; // until proven

            // get dependees of the passed vector
            Vector vDepees = iCEntry.getDependees();

            // Loop through dependees vector.
            int nDepees = vDepees.size();
            OiiiAreaInventory inv = OiiiInstallAreaControl.getInstallAreaControl()
                    .getInstallInventory();
            for (int i = 0; i < nDepees; i++)
            {
                OiiiCompIdOhPair compOhPair = (OiiiCompIdOhPair) vDepees.elementAt(i);
                // for this CompID, check what's there
                OiiiCompInstallID depCompID = compOhPair.getCompID();

                // if dependee has not completed this phase
                if (m_sessionPlan.getAdditionPhase(depCompID) < phaseTobeCompleted)
                {

                    // if current dependee cannot be found in the areaInventory
                    if (inv.getCompatCompEntry(depCompID, compOhPair.getOHIndex()) == null)
                    {
                        // dependencies of type 0 can be missing ...
                        if (compOhPair.getDepType() == 0)
                            continue;

                        bAreCompleted = false;
                        break;
                    }
                }
            } // for

            // if this is a patch get it's base component installed phase
            OiiiCompInstallID compInstID = iCEntry.getCompInstallID();
            // Type 2 marks a patch. The base component it patches must also have reached this
            // phase or already be installed.
            if (compInstID.getCompType() == 2)
            {

                OiiiPatchInstallID patchID = (OiiiPatchInstallID) compInstID;
                // get the base components compInvEntry
                OiiiCompInstallID baseCompID = patchID.getCompInstallID();
                if (m_sessionPlan.getAdditionPhase(baseCompID) < phaseTobeCompleted)
                {
                    // A base component that belongs to the appltop is looked up under the appltop
                    // index instead of the session's Oracle home.
                    if (baseCompID.isAppltopComponent())
                    {
                        // appltop patch base components are looked up in the appltop
                        if (inv.getCompatCompEntry(baseCompID, m_session
                                .getAppltopIndex()) == null)
                            bAreCompleted = false;
                    }
                    else
                    {
                        if (inv.getCompatCompEntry(baseCompID, m_session.getOHIndex())
                                == null)
                            bAreCompleted = false;
                    }
                } // end if
            }

            return bAreCompleted;
        } // allDepsPastPhase

        /**
         * Initializes the xmlLog for this component install.
         */
        protected void initInstallXMLLog(OiiiCompInstallID compInstallID,
                OiiiInstallCompInvEntry iCEntry) throws IOException
        {
            int ohIndex = m_session.getHomeIndex(compInstallID);
            String xmlLogLoc = m_installAreaControl.getXMLLogLoc(ohIndex, iCEntry
                    .getLocationInXMLInventory());
            m_actionsPhase.setDeinstallLog(new OiiolXMLInstallLog(xmlLogLoc));
        }

        /**
         * Initializes the xmlLog for this component install.
         */
        protected void initInstallXMLLog(OiiiCompInstallID compInstallID,
                OiiiInstallCompInvEntry iCEntry, int startPhase) throws IOException
        {
            int ohIndex = m_session.getHomeIndex(compInstallID);
            String xmlLogLoc = m_installAreaControl.getXMLLogLoc(ohIndex, iCEntry
                    .getLocationInXMLInventory(), getPhase());
            m_actionsPhase.setDeinstallLog(new OiiolXMLInstallLog(xmlLogLoc));
            // Unlike the two-argument overload, this one starts writing immediately, and the
            // location also includes the current phase.
            m_actionsPhase.getDeinstallLog().startWrite();
        }

        /**
         * Alerts the user if install area inventory files were modified and stops the
         * phase if the user chooses so.
         */
        private void checkInvFilesModified() throws OiifbEndIterateException
        {
            // check the file change monitor
            Vector vFilesModified = m_installAreaControl
                    .getFileChangeMonitor().getModifiedFiles();
            if (vFilesModified != null && vFilesModified.isEmpty() == false)
            {
                String strFilesModified = OiixVectorOps.objToString(vFilesModified);
                String[] objileMesssageArguments = { strFilesModified };
                String strMessage = OiixResourceBundle.getString(
                        "S_ERR_FILES_MODIFIED", objileMesssageArguments);
                // The resource text is run through MessageFormat again, so the file list fills any
                // {0} placeholder left in it.
                strMessage = MessageFormat.format(strMessage, objileMesssageArguments);

                int alertResponse = OiifmAlert
                        .displayAlert(OiixResourceBundle.getString("S_ERROR"),
                                strMessage, 50, 3, 1, 20);
                // Only response 1 stops the install, and it does so by throwing. Any other answer
                // lets the phase continue with the modified files.
                switch (alertResponse)
                {

                case 1:
                    strMessage = OiixResourceBundle
                            .getString("S_ERR_INV_FILES_MODIFIED", objileMesssageArguments);
                    throw new OiifbEndIterateException(strMessage);
                }
            }
        }

        /**
         * Saves the file map inventory.
         */
        private void fileMapInvSave() throws OiifbEndIterateException
        {
            try
            {
                // An IOException aborts the whole phase iteration, not just the current component.
                m_installAreaControl.getFileMapInventory().saveLeastUsed();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                throw new OiifbEndIterateException(e);
            }
        }

        /**
         * Handle exceptions thrown by the control phase operations.
         * 
         * @param ex Exception
         * @return false if the installation should go on with the next component
         */
        protected boolean handleException(Exception ex) throws OiifbEndIterateException
        {
            // A null exception means nothing failed, and true lets the caller record the phase.
            boolean ret = true;

            if (ex != null)
            {
                Exception deferredEc = ex;
                int nResponse;
                // An interrupt that is not a cancel swallows the error, and the caller skips the
                // component. A user cancel turns it into a session cancel.
                if (m_actionsPhase.isInstallInterrupted())
                {
                    if (m_actionsPhase.isSessionCancelled() == false)
                    {
                        m_actionsPhase.setInstallInterrupted(false);
                        return false; // installation NOT in error
                    }
                    else
                    {
                        deferredEc = new OiifbCancelException(OiixResourceBundle
                                .getString("S_USER_CANCEL_INS"), true);
                    }
                }

                // if this is not a cancel, ask the user
                if (!(deferredEc instanceof OiifbCancelException)
                        && !(deferredEc instanceof OiifbEndIterateException))
                {
                    deferredEc.printStackTrace();
                    // Msg when OUI comes across some sort of exception
                    String strTitle = OiixResourceBundle.getString("S_ERROR");
                    String strErrorMsg = deferredEc.getMessage();

                    /*
                     * Retrieve the exception toString(), if getMessage() is null or less
                     * than 1 characters
                     */
                    if (strErrorMsg == null || strErrorMsg.length() == 0)
                    {
                        strErrorMsg = deferredEc.toString();
                    }

                    Object[] objileMesssageArguments = { strErrorMsg };

                    String strMessage = OiixResourceBundle.getString("S_UNSUCCESS_MSG");
                    strMessage = MessageFormat.format(strMessage, objileMesssageArguments);

                    nResponse = OiifmAlert.displayAlert(strTitle, strMessage,
                            50, 3, 2, 10);

                    // Response 1 cancels the whole session and response 2 cancels only this
                    // component. Any other response leaves the exception unthrown and returns
                    // true, so the component's phase is still advanced.
                    switch (nResponse)
                    {
                    case 1:
                        // cancel the session, but retain msg of the original exception
                        deferredEc = new OiifbCancelException(deferredEc.getMessage(), true);
                        break;

                    case 2:
                        deferredEc = new OiifbCancelException(deferredEc.getMessage(), false);
                        break;
                    }
                }

                // A session cancel is wrapped so it ends the iteration. A component cancel returns
                // false, so the caller moves on to the next component without recording its phase.
                if (deferredEc instanceof OiifbCancelException)
                {
                    OiifbCancelException cancelException = (OiifbCancelException) deferredEc;
                    if (cancelException.isCancelSession())
                        deferredEc = new OiifbEndIterateException(cancelException);
                    else
                        ret = false;
                }

                if (deferredEc instanceof OiifbEndIterateException)
                    throw ((OiifbEndIterateException) deferredEc);

            } // if ex != null

            return ret;
        } // handleException

        /**
         * Returns the phase for printing debug messages*
         */
        protected abstract String getPhaseString();

        /**
         * Updates the progress listener at the start of the phase.
         */
        protected abstract void startOfPhaseProgressUpdate();

        /**
         * Updates the progress listener at the end of the phase.
         */
        protected abstract void endOfPhaseProgressUpdate();

        /**
         * Sets actions to be invoked before setting a component's state to installed.
         * 
         * @param anOiisCompInstallation OiisCompInstallation
         * @param anOiiiInstallCompInvEntry OiiiInstallCompInvEntry
         * @exception Exception
         */
        protected void performStateChangeActions(
                OiisCompInstallation anOiisCompInstallation,
                OiiiInstallCompInvEntry anOiiiInstallCompInvEntry)
                throws OiilActionException, OiifbCancelException, IOException,
                OiisVarSettingException
        {
            // language list of the component needs to be refreshed when cloning
            if (m_session.isCloneMode())
            {
                // In clone mode the selected languages come from the inventory entry, not from the
                // source session.
                Vector vLanguages = anOiiiInstallCompInvEntry.getLanguages();
                anOiisCompInstallation.getContext().getVariable(
                        OiicSessionContext.SELECTED_LANGUAGES)
                        .setValue(OiixLanguage.getStringArray(vLanguages));
            }
        }

    }

    /**
     * Class IP1 installer phase iterator.
     */
    private class OiifwComponentIP1WCCE extends OiifwComponentInstallPhaseWCCE
    {

        /**
         * Constructor.
         */
        public OiifwComponentIP1WCCE(OiiiInstallAreaControl installAreaControl, Vector v)
        {
            super(installAreaControl, v);
            setPhase(1);
            setPreReqPhase(10);
            setPhaseTobeCompleted(20);
        }

        /**
         * Sets actions to be invoked before setting a component's state to installed.
         * 
         * @param anOiisCompInstallation OiisCompInstallation
         * @param anOiiiInstallCompInvEntry OiiiInstallCompInvEntry
         * @exception Exception
         */
        protected void performStateChangeActions(
                OiisCompInstallation anOiisCompInstallation,
                OiiiInstallCompInvEntry anOiiiInstallCompInvEntry)
                throws OiilActionException, OiifbCancelException, IOException,
                OiisVarSettingException
        {

            super.performStateChangeActions(anOiisCompInstallation,
                    anOiiiInstallCompInvEntry);

            // run the component's state change actions
            OiisCompActions aCompActions = anOiisCompInstallation.getActions();
            if (aCompActions != null)
            {
                aCompActions.preStateChangeActions();
                aCompActions.stateChangeActions();
                aCompActions.postStateChangeActions();
            }
            // Objects that only IP1 used are released, and whether a link phase follows decides
            // what must be kept.
            anOiisCompInstallation.disposeUnusedObjects(1,
                    m_actionsPhase.needLinkPhase());
        }

        /**
         * Returns the phase for printing debug messages
         */
        public String getPhaseString()
        {
            return OiixResourceBundle.getString("S_TL_PH_1");
        }

        /**
         * At start of each phase progess listener to be updated.
         */
        protected void startOfPhaseProgressUpdate()
        {
            m_progressListener.onStartInstall();
            m_progressListener.setStatus(OiixResourceBundle.getString("S_COPY_INPROG"));
        }

        /**
         * At end of each phase progess listener to be updated.
         */
        protected void endOfPhaseProgressUpdate()
        {
            m_progressListener.onDoneInstall();
        }
    }

    /**
     * Class IP2 installer phase iterator.
     */
    private class OiifwComponentIP2WCCE extends OiifwComponentInstallPhaseWCCE
    {

        /**
         * Constructor.
         */
        public OiifwComponentIP2WCCE(OiiiInstallAreaControl installAreaControl, Vector v)
        {
            super(installAreaControl, v);
            setPhase(8);
            // Without a link phase, IP2 follows directly on IP1's recorded phase 20.
            int preReq = 20;
            if (m_actionsPhase.needLinkPhase())
            {
                preReq = 30;
            }
            setPreReqPhase(preReq);
            setPhaseTobeCompleted(40);
        }

        /**
         * Sets actions to be invoked before setting a component's state to installed.
         * 
         * @param anOiisCompInstallation OiisCompInstallation
         * @param anOiiiInstallCompInvEntry OiiiInstallCompInvEntry
         * @exception Exception
         */
        protected void performStateChangeActions(
                OiisCompInstallation anOiisCompInstallation,
                OiiiInstallCompInvEntry anOiiiInstallCompInvEntry)
                throws OiilActionException, OiifbCancelException, IOException,
                OiisVarSettingException
        {
            super.performStateChangeActions(anOiisCompInstallation,
                    anOiiiInstallCompInvEntry);

            // run the component's phase 2 state change actions
            OiisCompActions aCompActions = anOiisCompInstallation.getActions();
            if (aCompActions != null)
            {
                aCompActions.preStateChangePhase2Actions();
                aCompActions.stateChangePhase2Actions();
                aCompActions.postStateChangePhase2Actions();
            }
            // Phase 2 is the last phase, so objects no longer needed after it are released.
            anOiisCompInstallation.disposeUnusedObjects(8);

            // write the component's context to the inventory
            int ohIndex = m_session.getHomeIndex(anOiiiInstallCompInvEntry
                    .getCompInstallID());
            // A failure to write the context is only printed. It does not fail the component.
            try
            {
                String contextLoc = m_installAreaControl.getXMLContextLoc(ohIndex,
                        anOiiiInstallCompInvEntry.getLocationInXMLInventory());
                anOiisCompInstallation.getContext().writeXMLContext(contextLoc);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        /**
         * Returns the phase for printing debug messages
         */
        public String getPhaseString()
        {
            return OiixResourceBundle.getString("S_TL_PH_2");
        }

        /**
         * At start of each phase progess listener to be updated.
         */
        protected void startOfPhaseProgressUpdate()
        {
            m_progressListener.onStartInstallPhase2();
            m_progressListener.setStatus(OiixResourceBundle
                    .getString("S_INSTPHASE2_INPROG"));
        }

        /**
         * At end of each phase progess listener to be updated.
         */
        protected void endOfPhaseProgressUpdate()
        {
            m_progressListener.onDoneInstallPhase2();
        }
    }

    /**
     * Class LINK installer phase iterator.
     */
    private class OiifwComponentLinkWCCE extends OiifwComponentInstallPhaseWCCE
    {

        /**
         * Constructor.
         */
        public OiifwComponentLinkWCCE(OiiiInstallAreaControl installAreaControl, Vector v)
        {
            super(installAreaControl, v);
            setPhase(2);
            setPreReqPhase(20);
            setPhaseTobeCompleted(30);
        }

        /**
         * Do the phase operations, then relink.
         * 
         * @param back boolean
         * @exception OiifbEndIterateException
         * @return int
         */
        public int doOperation(boolean back)
                throws OiifbEndIterateException
        {
            // The whole per-component pass runs before relinking, so relinking sees every
            // component's link actions already applied.
            super.doOperation(back);
            try
            {
                // check whether TMD values should be logged to file
                boolean bDebug = (OiixDebug.PRINT_TIME || OiixDebug.PRINT_MEMORY || OiixDebug.PRINT_DISKUSAGE);
                long startTime = 0;
                long endTime = 0;
                Vector vVolumesInClasspath = null;

                if (bDebug)
                {
                    vVolumesInClasspath = m_session.getVolumeInfo();
                    // args used to log directly into the controller's log file
                    String startDebugMessage = START_TMD_MESSAGE
                            + this.getRelinkPhaseString();

                    startTime = System.currentTimeMillis();
                    OiixDebug.printDebugTMDMesages(startDebugMessage, startTime, 0,
                            vVolumesInClasspath);
                }

                OiisRelinkActions rl = new OiisRelinkActions();
                rl.init(m_session);
                rl.setCallBack(m_progressListener);
                rl.doReLink();

                if (bDebug)
                {
                    String endDebugMessage = END_TMD_MESSAGE
                            + this.getRelinkPhaseString();
                    endTime = System.currentTimeMillis();
                    long diffTime = endTime - startTime;
                    OiixDebug.printDebugTMDMesages(endDebugMessage, endTime, diffTime,
                            vVolumesInClasspath);
                }

            }
            catch (Exception ex)
            {
                // A relink failure goes through the same user dialog. A cancel of the session is
                // rethrown, while any other choice still ends the phase normally.
                if (handleException(ex) == false)
                {
                    m_progressListener.onResume();
                }
            }
            // The true argument reports link completion. The plain endOfPhaseProgressUpdate from
            // the base pass only resets the status text, because relinking still follows it.
            endOfPhaseProgressUpdate(true);
            return 0;
        }

        /**
         * Do the phase operations.
         * 
         * @param anOiisCompInstallation OiisCompInstallation
         */
        protected void performStateChangeActions(
                OiisCompInstallation anOiisCompInstallation,
                OiiiInstallCompInvEntry anOiiiInstallCompInvEntry)
                throws OiilActionException, OiifbCancelException, IOException,
                OiisVarSettingException
        {

            super.performStateChangeActions(anOiisCompInstallation,
                    anOiiiInstallCompInvEntry);

            // run the component's link state change actions
            OiisCompActions aCompActions = anOiisCompInstallation.getActions();
            if (aCompActions != null)
            {
                aCompActions.preStateChangePhaseLinkActions();
                aCompActions.stateChangePhaseLinkActions();
                aCompActions.postStateChangePhaseLinkActions();
            }
            anOiisCompInstallation.disposeUnusedObjects(2);
        }

        /**
         * Returns the phase for printing debug messages
         */
        public String getPhaseString()
        {
            return OiixResourceBundle.getString("S_TL_PH_LINK");
        }

        /**
         * Returns the relink phase for printing debug messages
         */
        public String getRelinkPhaseString()
        {
            return "Relink Phase";
        }

        /**
         * At start of each phase progess listener to be updated.
         */
        protected void startOfPhaseProgressUpdate()
        {
            m_progressListener.onStartLink();
            m_progressListener.setStatus(OiixResourceBundle.getString("S_LINK_INPROG"));
        }

        /**
         * At end of each phase progess listener to be updated.
         */
        protected void endOfPhaseProgressUpdate()
        {
            // This is called by the base doOperation before relinking, so here it must not report
            // the link as done.
            endOfPhaseProgressUpdate(false);
        }

        /**
         * At end of each phase progess listener to be updated; reports link done
         * once relinking is over.
         */
        private void endOfPhaseProgressUpdate(boolean bdoneRelink)
        {

            if (bdoneRelink)
            {
                m_progressListener.onDoneLink();
            }
            else
            {
                m_progressListener.setStatus(OiixResourceBundle
                        .getString("S_LINK_INPROG"));
            }
        }

    }
}
