/*
 * Runs the staging phase of a wizard session on a background worker thread. The worker first
 * applies the session plan's removals to a staging area. It then copies each planned component's
 * definition jars, libraries and data file groups into the area, and writes the area's inventory
 * at the end. doOperation loads the plan when needed, starts the worker through doOperationInner
 * and waits for it with join. It then turns a recorded worker exception, or the flag set by
 * onCancelConfirm, into an OiifbEndIterateException. The worker and the UI callbacks share
 * m_progCtrl, which cancel and resume drive and checkCancel polls. Progress goes to an optional
 * action listener, taken from the install panel or removal dialog, and to an optional staging
 * progress listener.
 */
package oracle.sysman.oii.oiic;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiif.oiifb.OiifbUserEndException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifd.OiifdRemoveDlg;
import oracle.sysman.oii.oiif.oiifp.OiifpWizInstallPanel;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressUIListener;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiLibInvEntry;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiPatchInstallID;
import oracle.sysman.oii.oiii.OiiiSourceAccess;
import oracle.sysman.oii.oiii.OiiiStageArchiveInfo;
import oracle.sysman.oii.oiii.OiiiStageAreaControl;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiStagePatchInvEntry;
import oracle.sysman.oii.oiis.OiisCompProperties;
import oracle.sysman.oii.oiis.OiisCompStaging;
import oracle.sysman.oii.oiis.OiisFileEntry;
import oracle.sysman.oii.oiis.OiisFileGroup;
import oracle.sysman.oii.oiis.OiisFileMap;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixJarModifyException;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixResourceVariants;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Acts both as the wizard operation and as the progress UI listener, so cancel, resume and confirm
 * callbacks from the install panel or removal dialog reach the same progress control that the
 * worker thread checks.
 */
public class OiicStageActionsPhase implements OiifbWizOperation, OiifrProgressUIListener
{

  //---------------------- Instance Variables ----------------------------------
  // m_remDlg is set for the removal case, which reuses this class.
  private static final boolean s_debug = false;
  private static final int s_debugCategory = 4;
  /**
   * Supplies the plan, context, stage area, source access and wizard dialog; doStages and
   * stageCompInPlan cast it to OiicStageSession, and plan reading casts it to OiicPullSession.
   */
  private OiicStageTimeSession m_stgTimeSession;
  private int          m_actionMode = 2;
  /**
   * Taken from the session at construction; doOperation replaces it by reading it from the session
   * context when it is empty outside the removal case.
   */
  private OiicSessionPlan      m_sessionPlan;
  /**
   * Created afresh by each doOperationInner call; doOperation joins on it, so doOperationInner
   * must have run before that join.
   */
  private Thread       m_stageThread;
  private OiifbProgressControl   m_progCtrl = null;
  private OiicStagingProgressListener m_stgProgListener;
  /**
   * Written by the worker when destaging, staging or the inventory update fails, and reported by
   * doOperation after the join; doOperationInner clears it before each start.
   */
  private Exception m_stgException = null;
  OiifdRemoveDlg m_remDlg;
  /**
   * May stay null, for instance when the session is not an OiicStageSession; every use checks for
   * null first.
   */
  private OiifrProgressActionListener m_actnLstn;
  /**
   * Sum of the data sizes of the additions whose component type is not 4, computed by doStages
   * before any copying and used as the denominator of the percentage in stageDataFiles.
   */
  private long			  m_totSize;
  /**
   * Bytes of file-group subsets staged so far, summed in stageDataFiles after each subset.
   */
  private long			  m_sizeSoFar;
  /**
   * Percentage last reported, so that only the difference from it is added to the action listener.
   */
  private int			  m_pctSoFar;
  /**
   * Set from the UI side by onCancelConfirm; doOperation checks it after the join, before the
   * recorded exception.
   */
  private boolean    m_interruptedInstall;

  // ---------------- Constructors  --------------------------------------------

  public OiicStageActionsPhase(OiicStageTimeSession stgTimeSession)
  {
    // Passes no removal dialog, which selects the staging path in doOperation and
    // doOperationInner.
    this(stgTimeSession, null);
  }

  public OiicStageActionsPhase(OiicStageTimeSession stgTimeSession, 
      OiifdRemoveDlg remDlg)
  {
    m_stgTimeSession = stgTimeSession;
    m_sessionPlan = stgTimeSession.getSessionPlan();
    m_remDlg = remDlg;
    // Installs a default control so m_progCtrl is never null for checkCancel and the cancel
    // callbacks; setProgressControl can replace it later but ignores null.
    setProgressControl(new OiifbProgressControl());
  }

  public void setProgressControl(OiifbProgressControl progCtrl)
  {
    if (progCtrl != null)   // dont allow nulls
      m_progCtrl = progCtrl;
  }

  public OiifbProgressControl getProgressControl(){
    return m_progCtrl;
  }

  public void setProgressActionListener(OiifrProgressActionListener actnLstn)
  {
    m_actnLstn = actnLstn;
  }

  public OiifrProgressActionListener getProgressActionListener()
  {
    return m_actnLstn;
  }

  public void dispose()
  {
  }

  public void setStagingProgressListener(OiicStagingProgressListener stgProgListener) 
  {
    m_stgProgListener = stgProgListener;
  }
  
  /**
   * Runs the whole phase synchronously for the caller even though the work happens on another
   * thread: it reads the plan if needed, starts the worker, blocks in join until it ends, then
   * throws or returns 0. The undo argument is not consulted.
   */
  public int doOperation(boolean undo) throws OiifbEndIterateException
  {
    try
    {
      // Only the staging case reloads the plan; with a removal dialog the plan taken at
      // construction is used even when empty.
      if (m_sessionPlan.isEmpty() && m_remDlg == null)
      {
	m_stgTimeSession.getSessionContext().readContext();
	m_sessionPlan = OiicSessionPlan.readPlan((OiicPullSession) m_stgTimeSession);
	m_stgTimeSession.setSessionPlan(m_sessionPlan);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any failure reading the context or plan ends the wizard iteration before a worker is
      // started.
      throw new OiifbEndIterateException(e.getMessage());
    }

    doOperationInner();
    try
    {
      // An interrupt of this waiting thread is only printed, and the checks below then run at
      // once.
      m_stageThread.join();
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    // The interruption flag is checked first, so after a cancel answer the resource message is
    // thrown instead of the worker's own exception.
    if (m_interruptedInstall)
    {
      System.out.println("Thread was interrupted");
      throw new OiifbEndIterateException(
	  OiixResourceBundle.getString("S_INSTALL_INTRRUPT"));
    }

    if (m_stgException != null)
    {
      throw new OiifbEndIterateException(m_stgException);
    }
    return 0;
  }

  /**
   * Writes the stage area inventory after all removals and additions; a failure is stored in
   * m_stgException and returns before the done notification, so listeners hear onDoneProgress only
   * after a successful update.
   */
  private void endProgress()
  {
    try
    {
      m_stgTimeSession.getStageAreaControl().updateInventory();
    }
    catch(OiifbCancelException oce)
    {
      oce.printStackTrace();
      m_stgException = oce;
      return;
    }
    catch(IOException ioe)
    {
      ioe.printStackTrace();
      m_stgException = ioe;
      return;
    }
    catch(OiixJarModifyException ojme)
    {
      ojme.printStackTrace();
      m_stgException = ojme;
      return;
    }

    if (m_actnLstn != null){
      m_actnLstn.onDoneProgress();
    }
  }

  /**
   * Worker body: it performs the plan's removals, then its additions, then the inventory update.
   * Any exception, a cancel from checkCancel included, is stored for doOperation rather than
   * thrown, and skips endProgress.
   */
  class OiStageThread implements Runnable
  {
    private OiifbProgressControl m_progCtrl = null;

    public OiStageThread(OiifbProgressControl progCtrl)
    {
      m_progCtrl = progCtrl;
    }

    public void run()
    {
      try
      {
	Vector removes = m_sessionPlan.getRemoves(10);
	Vector additions = m_sessionPlan.getAdditions(10);
	// Each part runs only when its list is not empty, so doStages, which resets m_totSize and
	// casts the session, is reached only when there is something to stage.
	if (removes.size() > 0)
	  doDestages(removes);
	if (additions.size() > 0)
	  doStages(additions);

	endProgress();
      }
      catch (Exception e)
      {
	m_stgException = e;
	e.printStackTrace();
      }
    }
  }

  /**
   * Chooses where progress is shown, takes the action listener from there, registers this object
   * as UI listener and starts the worker. The result is known only after m_stageThread ends, which
   * doOperation waits for.
   */
  public void doOperationInner()
  {
    if (m_remDlg == null)
    {
      // Staging case: progress is shown in the install panel of the wizard.
      if (m_stgTimeSession instanceof OiicStageSession)
      {
	OiicStageSession stgTimeSession = (OiicStageSession) m_stgTimeSession;
	boolean showInstall = true;
	OiisVariable var = stgTimeSession.getSessionContext()
	    .getVariable(OiicSessionContext.SHOW_INSTALL);
	// A SHOW_INSTALL variable without a value keeps the default of showing the panel; a non-null
	// value is cast to Boolean.
	if (var.getValue() != null)
	  showInstall = ((Boolean) var.getValue()).booleanValue();
	// Silent mode overrides the variable, so the panel is never shown then.
	if (OiicPullSession.isSilentMode())
	{
	  showInstall = false;
	}
	// The panel is built and its action listener used even when it is not shown, so progress calls
	// still have a target in silent mode.
	OiifpWizInstallPanel instPanel = new OiifpWizInstallPanel(stgTimeSession);
	instPanel.addProgressUIListener(this);
	OiifwWizDialog wizardDialog = m_stgTimeSession.getWizardDialog();
	if (showInstall)
	{
	  // The main frame is shown, with the splash screen hidden, only if it is not visible yet.
	  if (!((Component) m_stgTimeSession.getMainFrame()).isVisible())
	  {
	    wizardDialog.hideSplashScr();
	    ((Window) m_stgTimeSession.getMainFrame()).show();
	  }
	  wizardDialog.addWizardPanel(instPanel);
	  // During an install we want to ban certain buttons.

	  wizardDialog.setEnabledButton(4, false);
	  wizardDialog.setEnabledButton(2, false);
	}
	// For sessions that are not an OiicStageSession no listener is set here, and m_actnLstn keeps
	// whatever value it had.
	setProgressActionListener(instPanel.getProgressActionListener());
      }
    }
    else
    {
      // remove case
      setProgressActionListener(m_remDlg.getProgressActionListener());
      // In the removal case the dialog, not the install panel, delivers the cancel and resume
      // callbacks.
      m_remDlg.addProgressUIListener(this);
    }
    m_stageThread = new Thread(new OiStageThread(m_progCtrl));
    // As a daemon the worker does not keep the JVM alive on its own.
    m_stageThread.setDaemon(true);
    m_interruptedInstall = false;
    // Both outcome fields are cleared before start so a previous run's result is not reported
    // again.
    m_stgException = null;
    m_stageThread.start();
  }

  public void initialize()
  {
  }

  //---------------------------------------------------------------------------
  // doDestages
  //
  // PURPOSE - destage the components and set them to the proper state
  //----------------------------------------------------------------------------
  public void doDestages(Vector planInfos)
      throws IOException, ClassNotFoundException, InstantiationException,
      IllegalAccessException, OiifbCancelException

  {
    // For each entry it reports the component, calls onStageRemoval, and then either narrows the
    // entry's platforms or deletes the component and its inventory entry. Cancellation is checked
    // before the loop and after every entry.
    int nCompDestaged = planInfos.size();
    OiiiStageAreaControl stAreaCtrl = m_stgTimeSession.getStageAreaControl();

    checkCancel();

    if (m_actnLstn != null)
    {
      String msg = OiixResourceBundle.getString("S_START_DESTAGE");

      m_actnLstn.setStatus(msg);
      m_actnLstn.onStartDeinstall();
    }

    System.out.println("In doDestages : #planInfos = "
	+ nCompDestaged);
    for (int i = 0; i < nCompDestaged; i++)
    {
      OiicStagingPlanInfo stagingPlanInfo = (OiicStagingPlanInfo) 
	planInfos.elementAt(i);

      OiiiStageCompInvEntry sCompEntry = stagingPlanInfo.getInvEntry();
      OiiiCompInstallID cInsID = sCompEntry.getCompInstallID();

      if (m_actnLstn != null)
      {
	String msg = cInsID.getName() + ", " + cInsID.getVersion().toString();

	m_actnLstn.onCurrentComponent(msg);
	// Integer division: with 3 entries each adds 33, so the additions total 99.
	m_actnLstn.addPercentage(100 / nCompDestaged);
      }

      // Do apropriate destaging action....

      if (m_stgProgListener != null)
      {
	m_stgProgListener.onStageRemoval(stagingPlanInfo);
      }
      // Files are deleted only when every platform goes and the entry is not preserved; otherwise
      // the entry stays and loses just the planned platforms.
      if(stagingPlanInfo.shouldPreserveEntry() ||
	 !stagingPlanInfo.isRemovingAllPlats())
      {
	// we're either preserving the inv entry or not removing all platforms.
	sCompEntry.setPlatforms(OiixVectorOps.subtract(
          sCompEntry.getPlatforms(),
          stagingPlanInfo.getPlatforms()));
      }
      else
      {
	// removing all platforms as well as the inv entry. Do physical removal
	// of files and edit inventory entries from elsewhere
	removeCompFromTarget(stAreaCtrl, sCompEntry);
      }

      if (m_stgProgListener != null)
      {
	// Reported before the counter advances: with 4 entries the listener sees 0, 25, 50 and 75.
	m_stgProgListener.setPercent((100 * i) / nCompDestaged);
      }
      checkCancel();
    }
  }

  /**
   * Deletes the component's group files and its location from disk and prunes emptied ancestor
   * directories. It then detaches the component from each dependee it refers to, and drops its
   * inventory entry, passing the entry's own platform list.
   */
  private void removeCompFromTarget(OiiiStageAreaControl areaCtrl, OiiiStageCompInvEntry sCompInvEntry)
  {
    OiiiAreaInventory inv = areaCtrl.getStageInventory();
    OiiiCompInstallID cInsID = sCompInvEntry.getCompInstallID();
    
    String groupFilesLoc;
    File toBeDeleted;
    
    groupFilesLoc = areaCtrl.genFileSysLoc(sCompInvEntry.getGroupFilesLoc());
    toBeDeleted = new File(OiixPathOps.getNativeForm(groupFilesLoc));
    OiixFileOps.recdelete(toBeDeleted);

    String loc = areaCtrl.genFileSysLoc(sCompInvEntry.getLocation());
    toBeDeleted = new File(OiixPathOps.getNativeForm(loc));
    OiixFileOps.recdelete(toBeDeleted);

    // delete the higher directories that may now be empty, starting one
    // level above the parent of the component location
    File dir = new File(toBeDeleted.getParent());
    // File.delete removes a directory only if it is empty, so the loop climbs until the first
    // ancestor that still holds something or cannot be deleted.
    do
    {
      dir = new File(dir.getParent());
    }
    while (dir.delete());

    // Update the inventory for the removal of this entry.
    // remove any references that this component will make
    Vector deps = sCompInvEntry.getDependees();
    Enumeration depEnum = deps.elements();
    while (depEnum.hasMoreElements())
    {
      // Dependees no longer in the inventory are skipped; the referencer pair uses the same 0 that
      // is passed to the inventory calls.
      OiiiCompInvEntry invEntry = inv.getCompatCompEntry((OiiiCompInstallID) depEnum.nextElement(), 0);
      if(invEntry!=null)
	invEntry.removeReferencer(new OiiiCompIdOhPair(cInsID, 0));
    }

    inv.removeCompInvEntry(cInsID, 0, sCompInvEntry.getPlatforms());
  }

  //---------------------------------------------------------------------------
  // doStages
  //
  // PURPOSE - stage the components and set them to the proper state
  //----------------------------------------------------------------------------
  public void doStages(Vector planInfos)
      throws IOException, OiifbCancelException, OiifbUserEndException
  {
    // Totals the sizes before copying anything, so the percentage in stageDataFiles is relative to
    // all additions of this call.
    int nCompTobeInstalled = planInfos.size();
    OiicStageSession stgTimeSession = (OiicStageSession) m_stgTimeSession;

    checkCancel();

    if (m_actnLstn != null)
    {
      String msg = OiixResourceBundle.getString("S_START_STAGE");

      m_actnLstn.setStatus(msg);
      m_actnLstn.onStartInstall();

    }

    // Calculate total compressed size of all components to get progress.
    m_totSize = 0;
    for (int i = 0; i < nCompTobeInstalled; i++)
    {
      OiicStagingPlanInfo stagingPlanInfo = (OiicStagingPlanInfo) 
	planInfos.elementAt(i);
      OiiiStageCompInvEntry sCompEntry = stagingPlanInfo.getInvEntry();
      // Type 4 components are left out, in step with stageCompInPlan, which copies no data files
      // for them.
      if (sCompEntry.getCompInstallID().getCompType() != 4)
      {
	Vector plats = stagingPlanInfo.getPlatforms();
	long totCompSize = sCompEntry.getFileSizeInfoEx().getSizeEx(null, plats);
	m_totSize += totCompSize;
      }
    }

    // Stages from the last plan entry to the first.
    for (int i = nCompTobeInstalled - 1; i >= 0; i--)
    {
      OiicStagingPlanInfo stagingPlanInfo = 
	(OiicStagingPlanInfo) planInfos.elementAt(i);
      stageCompInPlan(stagingPlanInfo);
    }
  }

  // stage the component of a plan

  private void stageCompInPlan(OiicStagingPlanInfo stagI) throws
      OiifbUserEndException, IOException, OiifbCancelException
  {
    // Stages one planned component. One absent from the target gets a new entry, its libraries and
    // its definition jars. Data files are then copied for the planned platforms, and a new entry
    // is added to the inventory. An IOException goes to the staging listener, which decides
    // whether staging goes on with the next component.
    OiicStageSession stgTimeSession = (OiicStageSession)m_stgTimeSession;
    OiiiStageAreaControl areaCtrl = stgTimeSession.getStageAreaControl();
    OiiiStageInventory inv = areaCtrl.getStageInventory();

    OiiiSourceAccess sA = stgTimeSession.getSourceAccess();

    try
    {
      OiiiStageCompInvEntry sCompEntry = stagI.getInvEntry();
      Vector plats = stagI.getPlatforms();
      OiiiCompInstallID cInsID = sCompEntry.getCompInstallID();
      int entryNum;

      if (m_actnLstn != null)
      {
	String msg = cInsID.getName() + ", " + cInsID.getVersion().toString();

	m_actnLstn.onCurrentComponent(msg);
      }

      OiisCompStaging compStaging = stgTimeSession.getCompStage(sCompEntry);

      OiiiStageCompInvEntry sCompTgtEntry = 
	inv.getMatchCompInvEntry(sCompEntry);
      // An existing matching entry is reused, so its libraries and definition jars are not fetched
      // again and only data files are added to it.
      if (sCompTgtEntry == null)
      {
	// Not yet in the target area:
	// 1) make the target SCIE and populate 
	// 2) stage libraries
	// 3) stage the component definition

	sCompTgtEntry = makeTrgtSCIE(areaCtrl, sCompEntry);

	checkLibraries(sA, areaCtrl, compStaging);
	fetchCompDefnJars(sA, areaCtrl, sCompEntry, sCompTgtEntry, plats);
      }

      // A location whose directory name is not a number makes parseInt throw
      // NumberFormatException; that is not caught here and ends the worker through its catch.
      entryNum = getCIEEntryNum(sCompTgtEntry);
      stagI.setEntryNum(entryNum);
      if (m_stgProgListener != null)
      {
        m_stgProgListener.onStageAddition(stagI);
      }

      // Stage the data files unless this is an archive component.
      if (cInsID.getCompType() != 4)
      {
	stageDataFiles(areaCtrl, sA,
          compStaging, sCompEntry, sCompTgtEntry, plats);

	// Add the staged platforms to the target entry.
	sCompTgtEntry.setPlatforms(OiixVectorOps.union(
          sCompTgtEntry.getPlatforms(), plats));
      }

      // The entry is added only after its data files were staged, so an IOException above leaves a
      // new entry out of the inventory.
      if (sCompTgtEntry.isNewEntry()) 
        inv.addCompInvEntry(sCompTgtEntry, 0);
      checkCancel();
    }
    catch (IOException e)
    {
      e.printStackTrace();
      // Without a staging listener the error is printed and staging goes on with the next
      // component.
      boolean cont = true;

      if (m_stgProgListener != null)
	cont = m_stgProgListener.continueOnException(stagI, e);

      if (!cont){
        // Not an IOException, so it passes out of doStages and becomes the worker's stored
        // exception.
        throw new OiifbUserEndException("Session cancelled");
      } 
    }
  }

  // The entry number is the name of the last directory of the location.
  private int getCIEEntryNum(OiiiCompInvEntry cIE)
  {
    // Reads the number from the directory between the last two slashes of the standard-form
    // location, so "stage/comps/12/" gives 12; a location with fewer than two slashes gives -1.
    int entryNum = -1;
    String loc = cIE.getLocation();

    loc = OiixPathOps.getStandardForm(loc);

    int lastSP = loc.lastIndexOf('/');
    int prevLastSP = -1;
    if (lastSP != -1)
    {
      prevLastSP = loc.lastIndexOf('/' , lastSP - 1);
    }
    if (prevLastSP != -1)
    {
      String numStr = loc.substring(prevLastSP + 1, lastSP);
      System.out.println("In getCIEEntryNum : loc = " + loc
	  + ", LSP = " + lastSP + ", PSP = "
	  + prevLastSP + ", numStr = " + numStr);
      entryNum = Integer.parseInt(numStr);
    }
    return entryNum;
  }

  // Returns a new instance of a staging form variety compEntry

  private OiiiStageCompInvEntry makeTrgtSCIE(OiiiStageAreaControl areaCtrl,
      OiiiStageCompInvEntry sCompEntry) throws IOException
  {
    String fileLoc = null;

    // Builds an entry for the target area at a location generated from the component ID, with a
    // DataFiles subdirectory and an empty dependents list, then copies sizes, versions, flags and
    // tags from the source entry. Patch entries stay patch entries and keep their patch
    // dependencies.
    OiiiCompInstallID cInsID = sCompEntry.getCompInstallID();

    fileLoc = 
      areaCtrl.genCompInstallLocation(cInsID);
    Vector langs = sCompEntry.getLanguages();
    Vector deps = new Vector();

    // dependents are tracked only after the fact when components
    // are added to an area

    OiiiStageCompInvEntry sTrgtCompEntry;
    if(sCompEntry instanceof OiiiStagePatchInvEntry)
    {
      sTrgtCompEntry = new OiiiStagePatchInvEntry(
	(OiiiPatchInstallID)cInsID, fileLoc, genDataFileLoc(fileLoc),
	langs, deps, fileLoc, sCompEntry.getStageArchiveInfo());
      ((OiiiStagePatchInvEntry)sTrgtCompEntry).setPatchDeps(
	((OiiiStagePatchInvEntry)sCompEntry).getPatchDeps());
    }
    else
    {
      sTrgtCompEntry = new OiiiStageCompInvEntry(
	cInsID, fileLoc, genDataFileLoc(fileLoc),
	langs, deps, fileLoc, sCompEntry.getStageArchiveInfo());
      sTrgtCompEntry.setDeps(sCompEntry.getDeps());
    }

    sTrgtCompEntry.setFileSizeInfoEx(sCompEntry.getFileSizeInfoEx());
    sTrgtCompEntry.setInstVersions(sCompEntry.getInstVersions());
    sTrgtCompEntry.setTopLevel(sCompEntry.isTopLevel());
    sTrgtCompEntry.setNoPreReq(sCompEntry.isNoPreReq());
    sTrgtCompEntry.setNoProdHome(sCompEntry.isNoProdHome());
    sTrgtCompEntry.setSaveTimeTag(sCompEntry.getSaveTimeTag());
    sTrgtCompEntry.setUnsavedChanges(sCompEntry.getUnsavedChanges());
    sTrgtCompEntry.setStageTimeTag(sCompEntry.getStageTimeTag());
    sTrgtCompEntry.setSizeInfo(sCompEntry.getSizeInfo());
    return sTrgtCompEntry;
  }

  private String genDataFileLoc(String cIFileLoc)
  {
    return OiixPathOps.directorify(
	OiixPathOps.concatPath(cIFileLoc, "DataFiles"));
  }

  private void checkLibraries(OiiiSourceAccess sA, OiiiStageAreaControl areaC,
      OiisCompStaging comp) throws IOException, OiifbCancelException
  {
    // Each tag from 0 to 2 selects one list of library dependencies, and the same tag is passed to
    // every lookup and inventory addition for those libraries.
    OiisCompProperties properties = comp.getProperties();
    for (int i = 0; i < 3; i++)
    {
      Vector libraries = properties.getLibraryDeps(i);
      Enumeration libEnum = libraries.elements();
      while (libEnum.hasMoreElements())
      {
	OiiiLibraryID libID = 
	  (OiiiLibraryID)libEnum.nextElement();
	checkStageLibrary(sA, areaC, libID, i);
      }
    }
  }

  private void checkStageLibrary(OiiiSourceAccess sA, 
      OiiiStageAreaControl areaC,
      OiiiLibraryID libID, int tag)
      throws IOException, OiifbCancelException
  {
    // A library already compatible in the target needs nothing. One missing from both the target
    // and source inventories is skipped without error. Otherwise its jar is fetched and a target
    // entry is added.
    checkCancel();
    OiiiLibInvEntry lInvEntry = null;
    OiiiStageInventory tInv = areaC.getStageInventory();
    
    lInvEntry = tInv.getCompatLibEntry(libID, tag);
    if (lInvEntry == null)
    {
      lInvEntry = sA.getStageInventory().getCompatLibEntry(libID, tag);
      if (lInvEntry != null)
      {
	try
	{
          // The compatible source entry's ID replaces the requested one, so that ID names the
          // target location and the new entry.
          libID = lInvEntry.getLibraryID();
          if (m_actnLstn != null)
          {
            String msg = "Staging library : " + libID.getName();
            m_actnLstn.setStatus(msg);
          }
	  String remJarFileName = lInvEntry.getLocation();
	  String destLibLoc = areaC.genLibLocation(libID, tag);

	  String fileName = OiixPathOps.getFileName(remJarFileName);

	  // Fetch the libjar file
	  sA.fetchLibJar(libID, 
              areaC.genLibLoc(
              OiixPathOps.concatPath(destLibLoc, fileName)),
              tag);

	  // Add to the target inventory
	  tInv.addLibInvEntry(
              new OiiiLibInvEntry(libID, destLibLoc + fileName), tag);
	}
	catch (IOException e)
	{
          throw e;
	}
      }
    }
  }

  private void fetchCompDefnJars(OiiiSourceAccess sA,
      OiiiStageAreaControl areaC,
      OiiiStageCompInvEntry srcEntry,
      OiiiStageCompInvEntry trgtEntry, Vector plats)
      throws IOException, OiifbCancelException
  {
    String resJarLoc = null;
    String helpLoc = null;
    String helpLoc2 = null;
    String compJarLoc = null;
    String serverLoc = null;
    String compHelpJar = null;
    String tempServerLoc = null;
    // Copies compIns.jar and resources/CompRes.jar into the target location, letting their fetch
    // errors propagate, then tries one CompHelp jar per resource variant of the current languages.
    checkCancel();

    OiiiCompInstallID cInsID = srcEntry.getCompInstallID();
    String tarLoc = trgtEntry.getLocation();

    compJarLoc = areaC.genFileSysLoc(
        OiixPathOps.concatPath(tarLoc, "compIns.jar"));

    sA.fetchCompInsJar(cInsID, plats, compJarLoc);

    resJarLoc = areaC.genFileSysLoc(
      OiixPathOps.concatPath(tarLoc, "resources/CompRes.jar"));

    sA.fetchCompResJar(cInsID, plats, resJarLoc);

    // Help jars are read from the source entry's help directory and written to the target's help
    // directory under the same name.
    serverLoc = OiixPathOps.concatPath(
		    srcEntry.getLocation(),
		    "help");

    tempServerLoc = areaC.genFileSysLoc(
      OiixPathOps.concatPath(tarLoc, "help"));

    // Loop through the locales and get the appropriate helpJar files for each
    Enumeration varEnum = OiixResourceVariants.genResourceVariants(
       OiixLanguage.getLanguages());
    while (varEnum.hasMoreElements())
    {
      String loc = (String)varEnum.nextElement();

      compHelpJar = "CompHelp" + loc + ".jar";

      helpLoc = OiixPathOps.concatPath(serverLoc, compHelpJar);

      helpLoc2 = OiixPathOps.concatPath(tempServerLoc, compHelpJar);

      try
      {
	sA.fetchSourceFile(helpLoc, helpLoc2);
      }
      catch (Exception e)
      {
	// help jars are optional, so missing ones are ignored
      }
    }
  }

  private void stageDataFiles(OiiiStageAreaControl areaCtrl,
      OiiiSourceAccess sA,
      OiisCompStaging compStg,
      OiiiStageCompInvEntry sCompEntry,
      OiiiStageCompInvEntry targetStagedCompEntry,
      Vector plats) throws IOException, OiifbCancelException
  {
    // Creates the DataFiles directory, then, for each file group, language and platform set new to
    // the entry, fetches that subset and advances progress by its size.
    checkCancel();

    String tarDataFileLoc = 
      targetStagedCompEntry.getGroupFilesLoc();

    // Create DataFiles directory.
    tarDataFileLoc = areaCtrl.genFileSysLoc(tarDataFileLoc);
    File df = new File(OiixPathOps.getNativeForm(tarDataFileLoc));
    // mkdir creates only the last directory level and leaves an existing one as it is.
    df.mkdir();

    OiisFileMap fileMap = compStg.getFileMap();

    OiiiCompInstallID cInsID = sCompEntry.getCompInstallID();
    // calculate install platSet vector
    Vector existPlats = targetStagedCompEntry.getPlatforms();
    // Sets relevant to existing plus new platforms, minus those relevant to existing ones alone,
    // leave only sets not staged before: if existing gives {1} and the union {1,3}, only set 3 is
    // fetched.
    Vector instPlats = OiixVectorOps.union(existPlats, plats);

    boolean hasUnstageExpPlat = false;
    OiiiStageArchiveInfo stArchInfo = sCompEntry.getStageArchiveInfo();
    // Becomes true when any planned platform has no archive in the archive info, and
    // stageFileGpSubset then also fetches individual files; without archive info it stays false.
    if (stArchInfo != null)
    {
      for (int nPlats = plats.size(), i = 0; i < nPlats; i++)
      {
	if (!stArchInfo.isArchiveForPlat((Integer)plats.elementAt(i)))
	{
	  hasUnstageExpPlat = true;
	}
      }
    }

    Enumeration groupEnum = fileMap.getFileGroupNames();

    while (groupEnum.hasMoreElements())
    {
      String fileGroupName = (String)groupEnum.nextElement();

      if (m_actnLstn != null)
      {
	String msg = "Copying files for group : " + fileGroupName;

	m_actnLstn.setStatus(msg);
      }

      OiisFileGroup curFileGroup = (OiisFileGroup) fileMap.getFileGroup(fileGroupName);

      Vector installPlatSets = curFileGroup.getRelevantPlatSetList(instPlats);

      Vector existPlatSets = curFileGroup.getRelevantPlatSetList(existPlats);

      // Subtract from installed plat Set those that are installed before.
      Vector instByPlatSet = OiixVectorOps.subtract(installPlatSets,
	existPlatSets);
      // Languages are taken without a filter, so every language set of the group is staged.
      Vector langs = curFileGroup.getRelevantLangSetList((Vector) null);

      int nLang = langs.size();
      int nplatsets = instByPlatSet.size();

      for (int i = 0; i < nLang; i++)
      {
	int curLang = ((Integer)langs.elementAt(i)).intValue();

	for (int j = 0; j < nplatsets; j++)
	{
	  int curPlatSet = ((Integer)instByPlatSet.elementAt(j)).intValue();
	  stageFileGpSubset(sA, cInsID, plats, tarDataFileLoc, curFileGroup,
	      curLang, curPlatSet, hasUnstageExpPlat);

	  if (m_actnLstn != null)
          {
	    // Example: with m_totSize 400 and subsets of 100 and 50 bytes, percent goes 25 then 38,
	    // since rint rounds 37.5 to the even 38; the increments are 25 and 13.
	    long size = curFileGroup.getSizeForLPSetVals(curLang, curPlatSet);
	    m_sizeSoFar += size;
	    // compute the overall percentage first since the staging
	    // progress listener needs it too
	    int percent = (int)Math.rint((double)(m_sizeSoFar*100) / (double)m_totSize);
	    // pass only the increment so the UI percentage stays in step
	    // with the percentage given to the staging listener
	    int increment = percent-m_pctSoFar;
	    m_actnLstn.addPercentage(increment);
	    if (m_stgProgListener != null){
	      m_stgProgListener.setPercent(percent);
	    }
	    m_pctSoFar = percent;
	  }
	}
      }
    }
  }

  private void stageFileGpSubset(OiiiSourceAccess sA, OiiiCompInstallID cInsID,
      Vector plats, String tarDataFileLoc,
      OiisFileGroup curFileGroup,
      int curLang, int curPlatSet,
      boolean hasUnstageExpPlat)
      throws IOException, OiifbCancelException
  {
    // Names the archive group.language.platformSet.jar, for instance "bin.1.2.jar", and always
    // tries it first. Individual files are fetched into Expanded when the group is not archived,
    // when an unarchived platform is planned, or when the jar fetch failed.
    checkCancel();

    boolean archiveFetch = false;

    String fileName = curFileGroup.getName() + "." + curLang +
	"." + curPlatSet + ".jar";
    Vector entries = curFileGroup.getEntriesForLangPlatSet(
      curLang, curPlatSet);

    int nEntries = entries.size();
    // A language and platform set pair without entries fetches nothing, not even the jar.
    if (nEntries <= 0)
    {
      // No entries for this subset of the group so return
      return;
    }

    if (hasUnstageExpPlat || !curFileGroup.isGroupArchived()) {
      // We need the expanded group or the group is not archived so we will
      // load individual files
      archiveFetch = true;
    }

    try
    {
      // Fetch the archived file group.
      sA.fetchCompFilesJar(cInsID, plats, fileName,
        OiixPathOps.concatPath(tarDataFileLoc, fileName));
    }
    catch (IOException ioe)
    {
      // Try to fetch the expanded file group.
      archiveFetch = true;
    }
    // archiveFetch is also true after a failed jar fetch; that error is not rethrown, so the
    // expanded fetch decides the outcome.
    if (archiveFetch)
    {
      String subDirLoc = OiixPathOps.concatPath(tarDataFileLoc,
          "Expanded");

      // If the Group Location is something other than ".", we need
      // to prefix the location to the DataFiles Location
      String grpLoc = curFileGroup.getGroupLocation();
      if (!grpLoc.equals("."))
	  subDirLoc = OiixPathOps.concatPath(subDirLoc, grpLoc);

      try
      {
	// Stops at the first failing file; for an archived group that failure is dropped and the
	// remaining files of the subset are not fetched.
	for (int i = 0; i < nEntries; i++)
	{
	  OiisFileEntry entry = (OiisFileEntry)entries.elementAt(i);
	  String file = OiixPathOps.getStandardForm(entry.getSource());
	  sA.fetchCompFileForExpandedGroup(cInsID, plats, 
            grpLoc, file,
	    OiixPathOps.getNativeForm(OiixPathOps.concatPath(subDirLoc, file)));
	}
      }
      catch (IOException ioe2)
      {
	// If the Expanded fileGps fails and the fileGroup is archived
	// we will continue on. Throw exception if the group is not archived.
	if (!curFileGroup.isGroupArchived())
	  throw ioe2;
      }
    }
  }

//-------------------   Wizard Operation Calls  ------------------------------
  public int getActionMode()
  {
    return m_actionMode;
  }

  public void onInstall()
  {
  }

  public void onCancel()
  {
    // Cancel is another form of suspend, so call only the suspend
    // operation for the Control object of the Progress Panel.
    m_progCtrl.suspend();
  }

  public void onCancelConfirm(boolean isConfirmed)
  {
    // User hit cancel in the progress panel; pass the answer on to the
    // progress control.

    m_interruptedInstall = true;
    // The flag is set whatever the answer, before the answer is handed to the progress control.
    m_progCtrl.confirmCancel(new Boolean(isConfirmed));
  }

  public void onResume()
  {
    // User resumed from a suspended install operation.  Signal the Progress 
    // Control object to Resume the operation.
    m_progCtrl.resume();
  }

//-----------------------------------------------------------------------------
// Helpers
//-----------------------------------------------------------------------------

  private void checkCancel()
  throws OiifbCancelException
  {
    // Just check user cancel
    if (!m_progCtrl.canContinue())
    { 
      // ins is canceled
      String msg = OiixResourceBundle.getString("S_USER_CANCEL");
      // Thrown on the worker thread, it unwinds to OiStageThread.run, which stores it so
      // doOperation rethrows it wrapped in an OiifbEndIterateException.
      throw new OiifbCancelException(msg, true);
    }
  }

}
