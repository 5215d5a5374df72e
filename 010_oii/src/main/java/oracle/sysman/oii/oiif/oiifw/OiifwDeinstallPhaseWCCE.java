/*
 * Removes the components and one-off entries listed in the session plan, and records their removal
 * in the install inventory, as one wizard operation. doOperation runs a fixed order of steps. It
 * synchronises the inventory, loads each component's stored entry, runs config deinstall commands,
 * replays each component's logged deinstall actions with an optional relink, and then unlinks the
 * removed components from their dependees and referencers. One-offs and requested homes are
 * removed only when the action step raised nothing; the inventory is saved either way, and any
 * earlier fault is rethrown afterwards. The removal vector and the entry array stay parallel,
 * index for index, through every step, and initialize must run first because it sets the progress
 * listener that most steps report through.
 */
package oracle.sysman.oii.oiif.oiifw;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicDeinstallSession;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiic.OiicSessionPlan;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInstallLogManipulator;
import oracle.sysman.oii.oiii.OiiiInstallPatchInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallPatchSetInvEntry;
import oracle.sysman.oii.oiii.OiiiOneoffIdOhPair;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiil.OiilAction;
import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiio.oiiol.OiiolActionLogEntry;
import oracle.sysman.oii.oiio.oiiol.OiiolConfigLogEntry;
import oracle.sysman.oii.oiio.oiiol.OiiolConfigLogManipulator;
import oracle.sysman.oii.oiio.oiiol.OiiolLogManipulator;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiio.oiiol.OiiolXMLConfigLog;
import oracle.sysman.oii.oiis.OiisActionLibLoader;
import oracle.sysman.oii.oiis.OiisCompActions;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisRelinkActions;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixSpawnException;
import oracle.sysman.oii.oiix.OiixSpawner;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 *
 * Wizard operation that de-installs products (removes files,
 * updates inventory).
 *
 */
public class OiifwDeinstallPhaseWCCE implements OiifbWizOperation {
    /**
     * Session and plan both come from the actions phase given to the constructor; the plan
     * supplies the component, one-off and home removal lists read in doOperation.
     */
    private OiicInstallTimeSession    m_instSession;
    private OiicSessionPlan           m_sessionPlan;
    /**
     * Assigned only in initialize; status, byte counts and component names in every step below are
     * reported through it, so initialize has to run before doOperation.
     */
    private OiifrProgressActionListener m_progressListener;
    /**
     * Consulted between logged actions to decide whether to go on, stop the current log, or cancel
     * the session.
     */
    private OiifbProgressControl      m_progressControl;
    private OiifwActionsPhaseWCDE          m_actionsPhase;
    private OiicSessionInterfaceManager m_interfaceManager;
    /**
     * Total progress units for the deinstall; the constructor seeds it and doComponentDeinstalls
     * splits it evenly over the components.
     */
    private long                       m_lDeinstallProgressBytes = 0;
    private static final int[] PHASES = {8, 2, 1};

    /**
     * Takes all session state from the actions phase, so that phase must already hold its install
     * session and progress control. The progress total starts as the number of planned removals:
     * for example, 4 components to remove give a total of 4.
     */
    public OiifwDeinstallPhaseWCCE(OiifwActionsPhaseWCDE actionsPhase) {
        m_instSession = actionsPhase.getInstallSession();
        m_sessionPlan = m_instSession.getSessionPlan();
        m_progressControl = actionsPhase.getProgressControl();
        m_actionsPhase = actionsPhase;
        m_interfaceManager = OiicSessionInterfaceManager.getInterfaceManager();
        setDeinstallProgressBytes (m_sessionPlan.getRemoves(10).size());
    }



    @Override
    public void initialize() {
        // The cast assumes the interface manager's listener is of the progress-action type;
        // onStartDeinstall is signalled here, and onDoneDeinstall is signalled only at the end of
        // a successful doOperation.
        m_progressListener =  (OiifrProgressActionListener) m_interfaceManager.getProgressListener();
        m_progressListener.onStartDeinstall();

    }

    /**
     * Always returns 0. Cancellation leaves by OiifbEndIterateException, while any other exception
     * or error is printed and swallowed, so the wizard moves on even after a failed deinstall.
     */
    @Override
    public int doOperation(boolean back) throws OiifbEndIterateException {

    	m_actionsPhase.setCurrentPhase(0);

        Vector                    removes;
        Vector                    oneoffRemoves;
        OiiiInstallCompInvEntry[] storedEntries;

        // The same removes vector is passed to every step below, so position i always refers to
        // the same component as storedEntries[i].
        removes               = m_sessionPlan.getRemoves(10);
        oneoffRemoves         = m_sessionPlan.getOneoffRemoves();


        try {

            // Synchronising first means the entries read on the next line come from the current
            // inventory state.
            m_actionsPhase.synchInstallInventory(m_progressListener);
            
            // Get information for all de-installed components.
            storedEntries = getInstallInvEntriesForDeinstall(removes);



            // Config commands run before the component actions and read config logs that
            // deinstallUpdate later deletes through cleanCompDir, so this step must come before
            // that one.
            doConfigDeinstalls(removes, storedEntries);

            // Holds a failure from the component actions or the relink, so that the inventory
            // update and save still happen before it is rethrown.
            Exception curFault = null;

            try {


                // Run the de-install actions of each component.
                doComponentDeinstalls(removes, storedEntries);



                // The actions phase decides whether a relink is needed; an exception from it is
                // caught into curFault just like an action failure.
                if (m_actionsPhase.needLinkPhase()) {
                    doRelink();
                }
            } catch (Exception e) {
                curFault = e;
            }

            // Update the inventory with our modifications.  Note this also
            // updates the info for any installed components that referenced
            // components we're removing, to account for the fact that
            // their dependencies are now gone.
            deinstallUpdate(removes, storedEntries);


            // One-offs and homes are removed only when no fault was recorded; after a failure the
            // inventory keeps them.
            if (curFault == null) {

                // Do one-off de-installs.
                doOneoffDeinstalls(oneoffRemoves);

                // Remove homes we were told to remove.
                removeHomes(m_sessionPlan.getHomesToRemove());

            }

            // Save inventory changes.
            saveInventory();


            // Rethrown only after the save. A cancel from the component step reaches the catch
            // below and becomes an end of iteration, while any other exception is printed and the
            // method returns 0.
            if (curFault != null) {
                throw curFault;
            }


            // Home info and the dependency engine are disposed only on the successful path; a
            // rethrown fault skips both.
            disposeHomeInvInfo();


            // The dependency engine is reached only through an install session, so other session
            // kinds skip its disposal.
            if (m_instSession instanceof OiicInstallSession) {
                ((OiicInstallSession)m_instSession).getDepEngine().dispose();
            }

            m_progressListener.onDoneDeinstall();
        } catch (OiifbEndIterateException lfe) {
            // Passed through unchanged so that the wizard sees the end of iteration raised by
            // saveInventory or doRelink.
            throw lfe;
        } catch (OiifbCancelException ce) {
            // Treat this as an iteration end.
            throw new OiifbEndIterateException(ce);
        } catch (Exception e) {
            // Reached by a rethrown non-cancel fault and by any other failure; after printing, the
            // method still returns 0 as if it had succeeded.
            e.printStackTrace();
        } catch(Throwable s) {
            s.printStackTrace();
        }

        return 0;

    }

    @Override
    public void dispose() {
    }

    /**
     * Hands the inventory a three-slot array of home indices: slot 0 holds 0, slot 1 the session's
     * home index, and slot 2 its appltop index.
     */
    private void disposeHomeInvInfo() {
        OiiiInstallAreaControl installAreaControl = OiiiInstallAreaControl.getInstallAreaControl();
        OiiiInstallInventory    inventory         = installAreaControl.getInstallInventory();
        inventory.getHomes();
        int[]                   ohIndexArr        = new int[3];

        ohIndexArr[0] = 0;

        ohIndexArr[1] = m_instSession.getOHIndex();

        ohIndexArr[2] = m_instSession.getAppltopIndex();

        inventory.disposeHomeInvInfo(ohIndexArr);
    }

    /**
     * A cancel that asks to end the whole session becomes an end of iteration with the cancel's
     * message; any other cancel is dropped and the method returns normally.
     */
    private void doRelink() throws OiifbEndIterateException {

        try {

            OiisRelinkActions relinkActions =     new OiisRelinkActions();


            // The relink object must see the session before it runs; its callback routes relink
            // progress to the same listener used by the rest of the deinstall.
            relinkActions.init(m_instSession);

            relinkActions.setCallBack(m_progressListener);

            relinkActions.doReLink();

        } catch(OiifbCancelException ce) {
            if (ce.isCancelSession()) {
                throw new OiifbEndIterateException(ce.getMessage());
            }
        }
    }

    /**
     * Returns true when the list is null or every home was removed. A home that fails is logged
     * and the loop moves on, so one bad home does not stop the rest; doOperation does not read the
     * result.
     */
    private boolean removeHomes(List homeList) {
    	boolean        result = true;

        if (homeList == null) {
            return result;
        }

        OiiiInstallAreaControl installAreaControl =     OiiiInstallAreaControl.getInstallAreaControl();
        OiiiInstallInventory installInv = installAreaControl.getInstallInventory();

        Iterator iter = homeList.iterator();
        while (iter.hasNext()) {
            OiiiOracleHomeInfo curHome = (OiiiOracleHomeInfo)iter.next();
            try {
                installInv.removeHome(curHome);
            } catch (Throwable th) {

                result = false;

                th.printStackTrace();
                // The message carries the failed home's location and the exception text, and it is
                // written to the text log in every mode.
                String s = OiixResourceBundle.getString("S_ERR_REMOVE_HOME",
                                                          new Object[] {curHome.getLocation(),
                                                                        th.getMessage()});
                OiiolTextLogger.appendText(s);
                //write to the console in case of silent mode deinstall
                if(OiicPullSession.isSilentMode())
                    OiiolTextLogger.writeMessageToConsole(s);



            }
        }

        return result;

    }

    /**
     * Saves and then cleans the inventory directory; IO and cancel failures both become
     * OiifbEndIterateException carrying only the original message, so doOperation ends the
     * iteration.
     */
    private void saveInventory() throws OiifbEndIterateException {

    	try {

            OiiiInstallAreaControl installAreaControl = OiiiInstallAreaControl.getInstallAreaControl();
            installAreaControl.saveInstallInventory();
    	    installAreaControl.cleanUpInvDir(false);

        } catch (IOException ie) {
            throw new OiifbEndIterateException(ie.getMessage());
        }
        catch (OiifbCancelException ce) {
            throw new OiifbEndIterateException(ce.getMessage());
        } 

        }


    /**
     * Walks the removal list in step with storedEntries and acts only on pairs that
     * doComponentDeinstalls marked as deinstalled, so components that the action loop never
     * reached keep their inventory entries. For each marked component it deletes its log files,
     * rewires its referencers, records refs and deps in the session plan, detaches it from its
     * dependees, cleans up a patch set when needed, and finally removes its entry and clone
     * variables.
     */
    private void deinstallUpdate(Vector storedIDs, OiiiInstallCompInvEntry[] storedEntries) {
        int    iMax;
        OiiiInstallInventory    installInv;
        OiiiCompIdOhPair        curCompIdOH;
        OiiiCompInstallID       curCompID;
        OiiiCompInvEntry        dependeeEntry;
        OiiiCompInstallID       referencerID;
        OiiiCompInvEntry        referencerEntry;
        OiiiCompIdOhPair        referencerIdOH;
        OiiiCompIdOhPair        dependee;
        OiiiCompIdOhPair        referencer;
        int                     curOHIndex;
        int                     ohIndex;

        installInv =     OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory();
        m_progressListener.setStatus(OiixResourceBundle.getString("S_REMOVING_DI_ENTRY"));

        // storedEntries was built from this same vector, so it has exactly iMax slots.
        iMax = storedIDs.size();

        // The home list is used only to mark the home of a changed patch set as dirty.
        Vector                      homeList      = installInv.getHomes();
        OiiiOracleHomeInfo          homeInfo;

        // iterate thru the list of components to de-install
        for (int i = 0; i < iMax; i++) {

            // get the current id
            curCompIdOH = (OiiiCompIdOhPair)storedIDs.elementAt(i);

            // if this component has been de-installed
            if (curCompIdOH.isDeinstalled()) {

                // The logs are deleted while the stored entry is still at hand, because
                // cleanCompDir needs the entry's locations.
                cleanCompDir(storedEntries[i], curCompIdOH.getOHIndex());

                // The ID and home index are saved here because curCompIdOH is reused for each
                // dependee later in this iteration.
                curCompID = curCompIdOH.getCompID();

                ohIndex = curCompIdOH.getOHIndex();

                // iterate through the components that reference this component
                for (Enumeration e = storedEntries[i].getReferencers().elements();
                     e.hasMoreElements(); ) {

                    // get the referencer componentid and iohindex
                    referencerIdOH = (OiiiCompIdOhPair)e.nextElement();
                    // Each referencer is the component together with its home index, so the same
                    // component in two homes is handled as two referencers.
                    referencerID   = referencerIdOH.getCompID();
                    curOHIndex     = referencerIdOH.getOHIndex();

                    // get the current install entry
                    referencerEntry =                         installInv.getCompatCompEntry(referencerID, curOHIndex);


                    // get the component that is being de-installed as a dependee
                    // of the referencer component
                    if (referencerEntry != null) {

                        // Looks up both sides of the link: the referencer's dependee pair that
                        // points at the removed component, and the removed component's stored
                        // referencer pair that points back.
                        dependee       = referencerEntry.getDependee(new OiiiCompIdOhPair(curCompID,
                                                                                          ohIndex));
                        referencer     = storedEntries[i].getReferencer(new
                                                                        OiiiCompIdOhPair(
                                                                                            referencerID,
                                                                                            curOHIndex));

                        // if there is such a component that the de-installed component depends on
                        if ((dependee != null) && (referencer != null)) {

                            // copy the deptype and depgroup information from the valid dependee
                            // to the referencer.
                            referencer.setDepType(dependee.getDepType());
                            // The referencer pair copied into here lives in storedEntries[i]'s
                            // referencer list, so the dependency type and group reach the session
                            // plan through noteRefs below.
                            referencer.setDepGroup(dependee.getDepGroup());

                            // get rid of the dependee
                            referencerEntry.removeDependee(dependee);
                        } else {

                            // remove the referencer's own id & ohindex from its dependees
                            referencerEntry.removeDependee(
                                                              new OiiiCompIdOhPair(referencerID, curOHIndex));
                        }
                    }
                }


                // get the current referencers
                Vector refVec = storedEntries[i].getReferencers();

                // replace the current referencers of the compInvEntry object
                storedEntries[i].setReferencers(new Vector());


                // remove ourselves from the list of referencers
                refVec.removeElement(curCompIdOH);



                // The old referencer vector has already been detached from the entry, and the
                // component's own pair has been taken out by equals, so the plan receives only the
                // components that referred to it.
                m_sessionPlan.noteRefs(curCompID, refVec);


                // if it was a toplevel component
                if (storedEntries[i].isTopLevel()) {
                    // The plan remembers that the removed component was top level, alongside its
                    // refs and deps.
                    m_sessionPlan.addToTopLevelList(curCompID);
                }

                // get the lists of dependees
                Vector  depList = storedEntries[i].getDependees();

                // The full dependee list goes to the plan before the loop below edits the dependee
                // entries.
                m_sessionPlan.noteDeps(curCompID, depList);

                // for each of our dependees
                for (Enumeration e = depList.elements(); e.hasMoreElements(); ) {

                    // get the dependee info
                    curCompIdOH = (OiiiCompIdOhPair)e.nextElement();

                    // load the actual dependee entry
                    dependeeEntry =                             installInv.getCompatCompEntry(curCompIdOH.getCompID(), curCompIdOH.getOHIndex());

                    // A dependee with no entry in the inventory is skipped; the others lose this
                    // component, matched by its saved ID and home index, from their referencers.
                    if (dependeeEntry != null) {

                        //  update the dependee entry to remove ourselves
                        //  as a referencer (since we're getting removed)
                        dependeeEntry.removeReferencer(new OiiiCompIdOhPair(curCompID, ohIndex));
                    }
                }


                // For component type 2 the stored entry is read as a patch entry, and its patch
                // set has to be updated as well.
                if (curCompID.getCompType() == 2) {
                    // find the associated patch set component
                    OiiiCompIdOhPair pPSetIDOH = ((OiiiInstallPatchInvEntry) storedEntries[i]).getPSetIDOH();

                    // if patch set isn't null then we've got some cleanup to do
                    if (pPSetIDOH != null) {
                        // The patch set is looked up in the home recorded in its own pair, which
                        // may differ from the patch's home.
                        OiiiInstallPatchSetInvEntry pPatchSetEntry = (OiiiInstallPatchSetInvEntry) installInv.getInstallCompInvEntry(pPSetIDOH.getCompID(),
                                                        pPSetIDOH.getOHIndex());

                        if (pPatchSetEntry != null) {
                            // remove our reference
                            pPatchSetEntry.removePatch((OiiiPatchInstallID) curCompID);

                            // if that was the last patch, remove the patchset component
                            if ( pPatchSetEntry.getPatches().size() == 0 ) {
                                // The patch set goes away with its last patch. For example, a set
                                // holding patches A and B keeps its entry when A is removed, but
                                // loses it once B is removed too.
                                installInv.removeCompInvEntry(pPSetIDOH.getCompID(), pPSetIDOH.getOHIndex());
                            }

                            //setting the Home inventory entry as dirty.
                            int pHome = OiixVectorOps.vectIndexOf(homeList, new Integer(pPSetIDOH.getOHIndex()));

                            // -1 means no home in the list matched the patch set's home index;
                            // otherwise that home is marked dirty.
                            if (pHome != -1) {
                                homeInfo = (OiiiOracleHomeInfo) homeList.elementAt(pHome);

                                homeInfo.setDirty(true);
                            }
                        }
                    }
                }

                // get rid of ourselves.
                installInv.removeCompInvEntry(curCompID, ohIndex);

                // Clone variables are removed after the entry, under the same ID and home index.
                installInv.removeCompCloneVars(curCompID, ohIndex);
        }
    }
}


    /**
     * Deletes the component's log artifacts in two places: first under the directory derived from
     * the entry location by genLogLoc, then under the home's inventory directory for the XML logs.
     * Each pass also removes a resources subdirectory and then climbs through parent directories
     * as long as they can be deleted.
     */
    private void cleanCompDir(OiiiInstallCompInvEntry installCompInvEntry, int iOHIndex) {

        OiiiInstallAreaControl installAreaControl =         OiiiInstallAreaControl.getInstallAreaControl();

        String compLoc;
        String clusterNodeArr[];
        clusterNodeArr = null;
        compLoc = installAreaControl.genLogLoc(installCompInvEntry.getLocation());
        String fileNames[] = {
            "install.log",
            "context.ser",
            "config.log"
        };
        // The same resources directory name is reused for the XML pass below.
        String dirNames[] = { "resources" };
        cleanDir(compLoc, fileNames, dirNames);
        String logLoc = installCompInvEntry.getLocationInXMLInventory();
        compLoc = OiixPathOps.concatPath((installAreaControl.getInventoryLocForHome(iOHIndex)), logLoc);

        fileNames = new String[6];
        fileNames[0] = "installlog.xml";
        fileNames[1] = "installIP1Log.xml";
        fileNames[2] = "installIP2Log.xml";
        fileNames[3] = "installLinkLog.xml";
        fileNames[4] = "context.xml";
        fileNames[5] = "configlog.xml";

        OiisVariable clusterNodeList;
        // When the session's cluster node variable holds any names, the XML logs are first renamed
        // to .bak. The delete that follows then finds nothing under the original names wherever a
        // rename succeeded, so the backups remain.
        clusterNodeList =   m_instSession.getSessionContext().getVariable(OiicSessionContext.CLUSTER_NODE_NAMES);

        clusterNodeArr     = (String[])clusterNodeList.getValue();

        if(clusterNodeArr != null && clusterNodeArr.length > 0)
            backupDir(compLoc,fileNames);
        cleanDir(compLoc, fileNames, dirNames);
    }


    /**
     * Missing files do not count as errors here, since File.delete only returns false for them.
     */
    private void cleanDir(String compLoc, String[] fileNames, String[] dirNames) {
        File    curSrcFile = null;
        compLoc = OiixPathOps.getNativeForm(compLoc);

        // delete directories and files.
        for (int i = 0; i < dirNames.length; i++) {
            curSrcFile = new File(compLoc, dirNames[i]);
            OiixFileOps.recdelete(curSrcFile);
        }

        for (int i = 0; i < fileNames.length; i++) {
            curSrcFile = new File(compLoc, fileNames[i]);
            curSrcFile.delete();
        }

        //Also delete the comp location if it is empty.
        String parentStr;
        // After the loops, curSrcFile is the last file built, so its parent is compLoc. The loop
        // deletes compLoc and then each ancestor for as long as delete succeeds, which for a
        // directory happens only when it is empty. For example, with compLoc a/b/c and b holding
        // nothing else, c and then b are deleted, and the walk stops at a if a still has entries.
        do {
            parentStr = curSrcFile.getParent();
            curSrcFile = new File(parentStr);
        } while (curSrcFile.delete());
    }
    /**
     * Renames each listed file to its name plus .bak, for example context.xml to context.xml.bak;
     * the result of renameTo is not checked, so a file that is missing is simply left out.
     */
    private void backupDir(String compLoc, String[] fileNames) {
    	 compLoc = OiixPathOps.getNativeForm(compLoc);
    	 File    curSrcFile=null;

    	        File curDestFile=null;

    	        for (int i = 0; i < fileNames.length; i++) {
    	        	String configLogPathBak=OiixPathOps.concatPath(compLoc, fileNames[i]+".bak");
    	        	curDestFile=new File(configLogPathBak);
    	        	String configLogPath=OiixPathOps.concatPath(compLoc, fileNames[i]);
    	            curSrcFile = new File(configLogPath);
    	            curSrcFile.renameTo(curDestFile);
    	            curSrcFile=null;
    	            curDestFile=null;
    	        }
    }

    /**
     * Builds an array parallel to the input vector: slot i holds the inventory entry for the
     * component and home pair at position i. The status line is cleared once all entries have been
     * read.
     */
    private OiiiInstallCompInvEntry[] getInstallInvEntriesForDeinstall(Vector entries) throws IOException {
        OiiiInstallCompInvEntry[] returnList;

        returnList           = new OiiiInstallCompInvEntry[entries.size()];

        OiiiInstallInventory installInv =     OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory();


        OiiiCompIdOhPair      currentEntry;
        int                   iMax = entries.size();

        m_progressListener.setStatus(OiixResourceBundle.getString("S_ACCESSING_LOGS"));
        for (int i = 0; i < iMax; i++) {
            currentEntry =           (OiiiCompIdOhPair) entries.elementAt(i);

            returnList[i] =                 installInv.getInstallCompInvEntry(currentEntry.getCompID(),
                                                                                  currentEntry.getOHIndex());
        }
        m_progressListener.setStatus("");

        return returnList;
    }


    /**
     * For each component, reads the tool entries from its config log and spawns the deinstall
     * command line for each one. A component with no log file, or with a null entry list, is
     * skipped, and elocEntries is read by the same index i as componentList.
     */
    private void doConfigDeinstalls(Vector                    componentList,
                                           OiiiInstallCompInvEntry[] elocEntries) {

    	OiiiInstallAreaControl installAreaControl;
        OiiiCompIdOhPair currCompIdOHIndexPair;
        String           location;
        int              ohIndex;
        int              iMax;
        Vector           configEntries;

        iMax   = componentList.size();


        for (int i = 0; i < iMax; i++) {
            installAreaControl = OiiiInstallAreaControl.getInstallAreaControl();
            currCompIdOHIndexPair = (OiiiCompIdOhPair) componentList.elementAt(i);
            ohIndex = currCompIdOHIndexPair.getOHIndex();
            configEntries = new Vector();

            // components installed before 2.1.0.4.0 keep a plain config log
            if (new OiiiVersion("2.1.0.4.0").laterThan(elocEntries[i].getInstallerVersion()))
            {
            	// Older components use a config log path derived from the entry location alone,
            	// while the XML branch below also needs the home index.
            	location =OiixPathOps.getNativeForm(
            			installAreaControl.getConfigLogLoc(elocEntries[i].getLocation()));
            	File configLogFile=new File(location);
            	// A missing config log means there is nothing to undo, so the component is skipped
            	// without any message.
            	if(!configLogFile.exists()) continue;
                configEntries=OiiolConfigLogManipulator.readComponentToolEntries(location);

            }
            else {
            	location =OiixPathOps.getNativeForm(
            			installAreaControl.getXMLConfigLogLoc(ohIndex, elocEntries[i].getLocationInXMLInventory()));
            	File configLogFile=new File(location);
            	if(!configLogFile.exists()) continue;
            	configEntries=new OiiolXMLConfigLog(location).readConfigLogEntries();
            }

            if (configEntries == null) continue;

            int jMax = configEntries.size();
            for (int j = 0; j < jMax; j++)
            {
           	 OiiolConfigLogEntry curConfigEntry =
                     (OiiolConfigLogEntry) configEntries.elementAt(j);
                 // Outside silent mode the interactive command line is used as it is, without the
                 // empty check applied in silent mode.
                 String commandString="";
           	if(OiicPullSession.isSilentMode()) {
           		commandString=curConfigEntry.getSilentCL();
           		//Give error message if there is no silent command line to run
           		//But proceed with further deinstalls
           		if(commandString==null || commandString.equals(""))
           	 {
           		 String args[] = { curConfigEntry.getName() };
           		 OiiolTextLogger.appendText
                               (MessageFormat.format(OiixResourceBundle.getString(
                                                           "S_CONFIG_DEINSTALL_FAILURE"),args),OiiolTextLogger.LOG_BASIC);
           		 continue;
           	 }
           	}
           	else { commandString=curConfigEntry.getInteractiveCL(); }
            // The command is logged before it is spawned. A spawn failure is written to the log
            // and the remaining entries still run.
            OiixSpawner spawnerObject;
      	    spawnerObject = new OiixSpawner();

              try {
   	         /*log the command spawned*/
                OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_COMMAND_SPAWNED" ,
                                                                       new Object[] {commandString}),
                																						OiiolTextLogger.LOG_BASIC);
                spawnerObject.execute(commandString);
              }
              catch( OiixSpawnException oiexe) {
              	/*log exception sustained*/
              	OiiolTextLogger.appendText("Command not executed due to exception :"+oiexe.getMessage());
              }

         } // for configentries

     }
  }

    /**
     * Looks up each one-off by its ID and home index and removes it. A failure on one one-off is
     * printed to standard error, and the loop goes on to the next.
     */
    public void doOneoffDeinstalls(Vector oneoffIdList) {

        OiiiInstallInventory  installInv =             OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory();
        OiiiOneoffIdOhPair    currentEntry;
        int                   iMax = oneoffIdList.size();

        for (int i = 0; i < iMax; i++) {
            try {
                currentEntry = (OiiiOneoffIdOhPair) oneoffIdList.elementAt(i);
                installInv.removeOneoffInvEntry(installInv.getOneoffInvEntry(currentEntry.getOneoffID().getID(),
                                                                               currentEntry.getHomeIndex()));
            } catch (Exception e) {
            	 System.err.println("Error in oneoff deinstalls :"+e.getMessage());
            }
        }
    }


    /**
     * Replays, for each component, the deinstall side of the action log entries recorded at
     * install time, in the order the log manipulators return them. Before each component it checks
     * for modified files, marks the pair as deinstalled, marks homes as dirty, and sets the
     * cluster system properties used while its actions run. Action failures are printed and
     * skipped, but a cancel that ends the session escapes as OiifbCancelException.
     */
    private void doComponentDeinstalls(Vector                            componentList,
                                              OiiiInstallCompInvEntry[] elocEntries) throws
        IOException, OiifbCancelException, ClassNotFoundException,
        InstantiationException, IllegalAccessException {

        OiiiInstallInventory    installInv;
        OiiiCompIdOhPair        currCompIdohIndexPair;
        OiiiOracleHomeInfo      homeInfo;
        OiiiInstallCompInvEntry curInstallCompInvEntry;
        OiisCompContext         compContext;
        OiisActionLibLoader     actionLibLoader;
        OiiolActionLogEntry     currentLogEntry;
        OiiolLogManipulator     logManipulator;
        Vector                  actionInputs;
        OiilAction              action;
        Vector                  actionLogObjects;
        int                     iMax;
        int                     jMax;
        int                     ohIndex;
        long                    sizePerComponent;

        // get the number of components
        iMax = componentList.size();


        m_progressListener.setStatus(OiixResourceBundle.getString(
                                           "S_STARTING_DEINSTALL"));

        OiiolTextLogger.appendText(
            OiixResourceBundle.getString("S_TL_INSTALLACTIONSPHASE_BEGIN_DI"),
            OiiolTextLogger.LOG_BASIC);
        // load instance variables
        OiiiInstallAreaControl installAreaControl =         OiiiInstallAreaControl.getInstallAreaControl();
        installInv = installAreaControl.getInstallInventory();
        installInv.getHomes();
        Vector    cachedVector = null;

        OiicSessionContext  context;

        String[] clusterNodeArr=null;


        // Integer split of the progress total: for example, 10 units over 4 components gives 2
        // units each, and the remainder is dropped. With no components the divisor becomes 1, so
        // nothing divides by zero.
        sizePerComponent =    getDeinstallProgressBytes()/  ((iMax > 0) ? iMax : 1);
        // Runs a single pass; the repeat flag is never set inside the loop.
        boolean firstPass = true;
        boolean deinstallRepeat = true;
        while (deinstallRepeat)
        {
            deinstallRepeat = false;
            if (!firstPass) m_progressListener.setStatus(OiixResourceBundle.getString(
                                                                  "S_REPEAT_LOG"));
            // iterate through each component
            for (int i = 0; i < iMax; i++) {

                // Modified files are checked again before every component, not just once, so a
                // change seen mid-run still raises the alert.
                Vector  modifiedFiles = installAreaControl.
                    getFileChangeMonitor().getModifiedFiles();

               /*
                * If the user modified a file and we are told to not proceed with
                * the removal, then give an alert and get his response.
                */
                if (modifiedFiles != null && !modifiedFiles.isEmpty()) {
                    String fileList     = OiixVectorOps.objToString(modifiedFiles);
                    String msg          = OiixResourceBundle.getString(
                                              "S_ERR_FILES_MODIFIED");
                    Object[]    msgArray        = {fileList};
                    int dialogResult;
                    String errorTitle   = OiixResourceBundle.getString(
                                                  "S_ERROR");

                    // Display alert
                    dialogResult = OiifmAlert.displayAlert(errorTitle,
                                                           MessageFormat.format(msg, msgArray),
                                                           50,
                                                           3,
                                                           20);

                    // A dialog result of 1 raises a cancel with its flag set to true and the file
                    // list in its message; any other result carries on with the removal.
                    if (dialogResult == 1) {
                        throw new OiifbCancelException("File(s) modified " +
                                                          "on disk: " +
                                                          fileList, true);
                    }
                }

                // get the current id/ohindex pair
                currCompIdohIndexPair = (OiiiCompIdOhPair) componentList.
                    elementAt(i);
                // The pair is marked before any action runs, and deinstallUpdate removes every
                // marked component from the inventory, even when all of its actions failed and
                // were skipped.
                currCompIdohIndexPair.setDeinstalled(true);

                // get the current entry
                curInstallCompInvEntry = elocEntries[i];

                // A deinstall session lets the inventory work out which homes the component
                // touched; any other session marks only the component's own home as dirty.
                if (m_instSession instanceof OiicDeinstallSession) {
                    installInv.setModifiedHomesDirty
                        (curInstallCompInvEntry, currCompIdohIndexPair.getOHIndex());
                }
                else
                {
                     homeInfo = installInv.getHomeInfo(currCompIdohIndexPair.
                         getOHIndex());
                     if (homeInfo != null) {
                         homeInfo.setDirty(true);
                     }
                }

                // Reset for each component so that one component's node list never feeds another
                // component's remote node inputs.
                clusterNodeArr = null;
                // set clusterswitch system properties for action execution
                if (curInstallCompInvEntry.getCompInstallID().isNOHComp())
                {
                    // A component flagged by isNOHComp always runs with the switch off and an
                    // empty node list.
                    System.setProperty("oracle.installer.clusterswitch", "OFF");
                    System.setProperty("oracle.installer.clusterlist", "");
                }
                else
                {
                    // When this home has nodes, the session's home and node-name variables are
                    // pointed at it. When its node list is empty, the two system properties keep
                    // whatever values the previous component left.
                    homeInfo = installInv.getHomeInfo(currCompIdohIndexPair.getOHIndex());
                    Vector nodeList = homeInfo.getNodeList();
                    if (nodeList != null && nodeList.size() > 0)
                    {
                         clusterNodeArr = OiixVectorOps.vect2StrArr(nodeList);
                         context = m_instSession.getSessionContext();
                         final OiisVariable destinationVar = context.getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME);
                         final OiisVariable remoteVar = context.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES);
                         try {
                             destinationVar.setValue(homeInfo.getLocation());
                             remoteVar.setValue(clusterNodeArr);
                         } catch (OiisVarSettingException e) {
                             // A failure to set a variable is only printed, and the cluster
                             // properties below are still set.
                             e.printStackTrace();
                         }

                        // Nodes are joined with a pipe: for example, nodes n1 and n2 give n1|n2.
                        String str = OiixFunctionOps.implodeList (clusterNodeArr, "|");
                        System.setProperty("oracle.installer.clusterswitch", "ON");
                        System.setProperty("oracle.installer.clusterlist", str);
                    }
                }

                // Progress and the deinstalling log line are issued once per component, on the
                // first pass only.
                if (firstPass) {

                    // Update the global indicators
                    m_progressListener.onCurrentComponent(curInstallCompInvEntry.getFullDisplayName());
                    // The per-component share is narrowed to int for the listener.
                    m_progressListener.addBytes((int)sizePerComponent);

                    OiiolTextLogger.appendText(
                         OiixResourceBundle.getString(
                                                  "S_TL_DEINSTALLING") + " " +
                                                   curInstallCompInvEntry.
                                                   getFullDisplayName(),
                                                   OiiolTextLogger.LOG_BASIC);
                }
                // get the oracle home index
                ohIndex = currCompIdohIndexPair.getOHIndex();

                m_progressListener.setStatus(OiixResourceBundle.getString(
                                                 "S_DEINSTALL_ACTIONS"));

                // create a compcontext
                compContext = OiisCompContext.
                    createContextFromInstallInv(curInstallCompInvEntry, ohIndex);

                // A null result means the component has no usable install log, so only the message
                // in the else branch is written.
                cachedVector =   new OiiiInstallLogManipulator(
                                     curInstallCompInvEntry, 
                                     currCompIdohIndexPair, 
                                     false).getInstallLogManipulators();

                // If we've got a log...
                if (cachedVector != null) {
                    jMax = cachedVector.size();

                    for (int j = 0; j < jMax; j++) {
                        logManipulator   = (OiiolLogManipulator)cachedVector.elementAt(j);



                        for (Enumeration aLogEntries =                                         logManipulator.getEntriesForDeinstall();
                             aLogEntries.hasMoreElements(); ) {

                         currentLogEntry = (OiiolActionLogEntry)
                                aLogEntries.nextElement();



                            // load the actionlib
                            actionLibLoader =                             m_instSession.getActionLibLoader(currentLogEntry.getLibraryID()
                                , ohIndex);


                            String   className              = currentLogEntry.getActionName();
                            currentLogEntry.getInstallFlag();
                            // Only entries whose deinstall flag is set run an action, but all
                            // entries that get that far are still marked below.
                            boolean  deinstallActionNeeded  = currentLogEntry.getDeinstallFlag();

                            // get the action
                            action =                                 actionLibLoader.getAction(className, OiixPlatform.getCurrentPlatform());



                            // don't want to continue if user said cancel or if the
                            // user said cancel session
                            // with a cancel of the last component.
                            if (!(m_progressControl.canContinue())) {

                                // When the cancel condition is true, the whole session is
                                // cancelled. Otherwise break leaves only this manipulator's
                                // entries, so the next manipulator and later components still pass
                                // through here, are marked deinstalled, and are then removed from
                                // the inventory.
                                if ( ( (Boolean) m_progressControl.getCancelCondition()).
                                     booleanValue()) {

                                    throw new OiifbCancelException(
                                        OiixResourceBundle.getString(
                                            "S_USER_CANCEL"), true);
                                } else {
                                    break;

                                }
                            }

                            try {

                                // If the log entry says that this action needs to be deinstalled
                                if (deinstallActionNeeded) {

                                    // Besides the inputs from the log entry, the action always
                                    // gets the component and home pair as an implicit input.
                                    actionInputs = 			currentLogEntry.getInputsForDeinstall(compContext);

                                    OiilActionInputElement elementToAdd = new OiilActionInputElement
                                    ("compIdOhPair", currCompIdohIndexPair);
                                    elementToAdd.setImplicit(true);
                                    actionInputs.addElement(elementToAdd);

                                    // The first node is left out of the remote list: for example,
                                    // nodes n1, n2 and n3 give remote nodes n2 and n3. A
                                    // single-node home adds no remote input.
                                    if (clusterNodeArr != null && clusterNodeArr.length > 1)
                                    {
                                        String[] remoteNodeList = new String[clusterNodeArr.length -
                                            1];
                                        for (int iCount = 0; iCount < clusterNodeArr.length - 1; iCount++)
                                        {
                                            remoteNodeList[iCount] = clusterNodeArr[iCount + 1];
                                        }
    
                                        actionInputs =
                                            OiilActionInputElement.addImplicitArg(actionInputs,
                                                                                  remoteNodeList,
                                                                                  "remoteNodes");
                                    }

                                    actionLogObjects =                                     currentLogEntry.getLogObjectsForDeinstall(compContext);

                                    // The library, action name and inputs are logged before the
                                    // action is called.
                                    OiisCompActions.toLog(currentLogEntry.getLibraryID(), className,
                                                          actionInputs);

                                    // call the de-install action

                                    action.deinstallAction(actionInputs, actionLogObjects);


                                }
                            } catch (Exception e) {
                               // Continue skips markCurrentEntry and the cancel check below, so an
                               // entry whose action failed is never marked as completed.
                               System.err.println("Ignoring Exception during de-install"+e);
                               e.printStackTrace();
                               continue;
                            } catch (Throwable th) {
                               System.err.println("Ignoring Throwable during de-install"+th);
                               th.printStackTrace();
                               continue;
                            }
                            // advance the log manipulator (whether we did or
                            // did not do the
                            // installs, if the de-installs were to be done then
                            // we need
                            // to mark this entry as completed).

                            logManipulator.markCurrentEntry();

                            // don't want to continue if user said cancel or if the
                            // user said cancel session
                            // with a cancel of the last component.
                            if (!(m_progressControl.canContinue())) {

                                // The same cancel rule is applied again after marking, so a cancel
                                // raised during the action takes effect before the next entry.
                                if ( ( (Boolean)m_progressControl.getCancelCondition()).
                                     booleanValue()) {

                                    throw new OiifbCancelException(
                                        OiixResourceBundle.getString(
                                            "S_USER_CANCEL"), true);
                                } else {
                                    break;

                                }
                            }





                        }
                    }
                } else {


                            // The missing-log message names the component; its inventory entry is
                            // still removed later, since the pair was marked above.
                            OiiolTextLogger.appendText(
                                OiixResourceBundle.getString(
                                "S_TL_DEINSTALLING") + " " +
                                curInstallCompInvEntry.getFullDisplayName() +
                                OiixResourceBundle.getString(
                                "S_LOG_INVALID_INSTALL_LOG"), OiiolTextLogger.LOG_BASIC);

                }

            }
            // Both flags are cleared here, so the while loop ends after this pass.
            deinstallRepeat = false;
            firstPass = false;



        }


    }
    /**
     * Replaces the progress total; only the split computed at the next doComponentDeinstalls uses
     * the new value.
     */
    public void setDeinstallProgressBytes(long lDeinstallProgressBytes) {
        this.m_lDeinstallProgressBytes = lDeinstallProgressBytes;
    }

    public long getDeinstallProgressBytes() {
    	return this.m_lDeinstallProgressBytes;
    }

}
