/*
 * Removes products recorded in the installer inventory, either through an inventory dialog or
 * silently. doOperation sets up the inventory area control, then builds per-home deinstall lists
 * from session variables: the home and appltop name or location, DEINSTALL_LIST name/version pairs
 * and REMOVE_HOMES locations. In interactive mode the wizard is disabled and a modal inventory
 * dialog takes over. In silent mode the selection is widened with dependent components, the
 * inventory writer lock is taken and a removal plan is built. A background actions thread then
 * runs, and the caller blocks on a sync object until that thread signals completion. Library
 * loaders are cached per loader type and library ID for the session's lifetime.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWComponent;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbSyncObject;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifd.OiifdInventoryDialog;
import oracle.sysman.oii.oiif.oiifd.OiifdRemoveDlg;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmMainFrame;
import oracle.sysman.oii.oiif.oiifm.OiifmProgressCancelHandler;
import oracle.sysman.oii.oiif.oiifp.OiifpWizIntroPanel;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiif.oiifw.OiifwActionsPhaseWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiDeinstallObjects;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryEnvUpdater;
import oracle.sysman.oii.oiii.OiiiLibInvEntry;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiOneoffIdOhPair;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiPatchSetInstallID;
import oracle.sysman.oii.oiii.OiiiTargetAreaControl;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiod.OiiodDepEngineHelper;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiip.oiipg.OiipgOracleHomes;
import oracle.sysman.oii.oiip.oiipg.OiipgPathException;
import oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader;
import oracle.sysman.oii.oiis.OiisActionLibLoader;
import oracle.sysman.oii.oiis.OiisCompInstallation;
import oracle.sysman.oii.oiis.OiisDialogLibLoader;
import oracle.sysman.oii.oiis.OiisLibraryLoader;
import oracle.sysman.oii.oiis.OiisPatchSetInstallation;
import oracle.sysman.oii.oiis.OiisQueryLibLoader;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * <p>
 * A session used to deinstall products recorded in the inventory, either
 * through the Installer Wizard or silently.
 * </p>
 */

public class OiicDeinstallSession extends OiicDelSession
	implements OiicInstallTimeSession, OiifbWizOperation, OiiiInventoryEnvUpdater, OiifrProgressActionListener
{

   private static final boolean s_debug = false;
   private static final int s_debugCategory = 4;

   /**
    * Created by the actions thread when a deinstall run starts; dispose clears it.
    */
   OiifwActionsPhaseWCDE m_actionsPhase;
   private OiicInstaller m_installer;
   private boolean m_bSilentDeinstall = false;
   /**
    * Inventory location file path that setAreaControls resolved last; null if it could not be
    * found.
    */
   private String m_sInvLoc;
   /**
    * Lets waitOnLoadInv block until setAreaControls has loaded an inventory and called
    * signalLoadInv.
    */
   private OiifbSyncObject m_invSetupSync = new OiifbSyncObject();

   private OiiiTargetAreaControl m_targetAreaControl;

   /**
    * Keys are Integer home indexes; values are vectors of OiiiCompIdOhPair to remove from that
    * home. computeDeinstallList rebuilds it on every doOperation.
    */
   private Hashtable m_hDeinstallTable;
   /**
    * Entries are String[2] arrays of {name, version} taken from DEINSTALL_LIST.
    */
   private Vector m_vDeinstallList;
   /**
    * Home the deinstall targets; doOperation resets it to 0 and computeDeinstallList may change
    * it.
    */
   int m_nDeinstallOHIndex = 0;
   /**
    * Appltop index, or -1 when no appltop was named or none matched.
    */
   int m_nDeinstallATIndex = -1;
   /**
    * Built once by getHomesToRemove and reused afterwards, so later changes to REMOVE_HOMES are
    * not seen.
    */
   private List m_lstHomesToRemove;

   /**
    * Created only by silentDeinstall; the actions thread signals it only when it is non-null, so
    * interactive runs never wait on it.
    */
   private OiifbSyncObject m_syncObj = null;

   /**
    * A mapping between library identifiers and library loaders, one table
    * per loader type. Keys are of class <code>OiiiLibraryID</code>, values are
    * of class <code>OiisLibraryLoader</code>
    */
   private Hashtable[] m_IDsToLibLoaders;

   /**
    * Creates an OiicDeinstallSession object using a given Dialog to display
    * information to user.
    *
    * @param remDlg
    *           dialog to help display various information.
    */
   public OiicDeinstallSession(OiifdRemoveDlg remDlg)
   {
	   // The delegated constructor from the two-argument constructor passes a null dialog here.
	   super(remDlg);
	   m_actionsPhase = null;
	   // One table per loader type, indexed 0 action, 1 query, 2 dialog, matching the switch in
	   // getLibLoader.
	   m_IDsToLibLoaders = new Hashtable[3];
		for (int i = 0; i < 3; ++i)
			m_IDsToLibLoaders[i] = new Hashtable();
		
		m_sessionContext = new OiicSessionContext(this);
   }

   public OiicDeinstallSession(OiicInstaller installer,  boolean bSilent)
   {
	   this(null);
	   //means that bSilent and remDlg are mutually exclusive
	   m_installer = installer;
	   m_bSilentDeinstall = bSilent;
	   // Replaces the context built by the delegated constructor, so the new context is created
	   // after m_installer and the silent flag are set.
	   m_sessionContext = new OiicSessionContext(this);
   }
   
   /**
    * Returns null whenever the active interface manager is not the graphical one.
    */
   public OiifmMainFrame getMainFrame()
   {
		OiicSessionInterfaceManager intfManager =
				OiicSessionInterfaceManager.getInterfaceManager();
		
		if ( intfManager instanceof OiifmGraphicInterfaceManager)
			return ((OiifmGraphicInterfaceManager) intfManager).getMainFrame();
		else
			return null;
   }
   
   /**
    * Returns null whenever the active interface manager is not the graphical one; doOperation then
    * skips the dialog entirely.
    */
   public OiifwWizDialog  getWizardDialog()
   {
		OiicSessionInterfaceManager intfManager =
			OiicSessionInterfaceManager.getInterfaceManager();
		
		if ( intfManager instanceof OiifmGraphicInterfaceManager)
			return ((OiifmGraphicInterfaceManager) intfManager).getWizardDialog();
		else
			return null;
   }

   /**
    * Returns as soon as the thread is started; callers that must wait use m_syncObj, as
    * silentDeinstall does.
    */
   public void startInstall() throws OiifbEndIterateException
   {
		OiicActionsThread actionsThread;
		actionsThread = new OiicActionsThread(this, this);
		actionsThread.start();
   }

   /**
    * Loader type 0 selects the action-library table, so the cast matches the class built in
    * getLibLoader.
    */
   public OiisActionLibLoader getActionLibLoader(OiiiLibraryID libraryID, int homeIndex)
		throws IOException
		{
			OiisActionLibLoader actionLibLoader = 
				(OiisActionLibLoader) getLibLoader(
						libraryID, 0, homeIndex);
			return actionLibLoader;
		}

	/**
	 * loaderType must be 0, 1 or 2, because it indexes m_IDsToLibLoaders before the switch runs.
	 * On a cache miss, the compatible inventory entry for the home supplies the library location.
	 * If there is no such entry, null is returned and nothing is cached, so a later call looks it
	 * up again.
	 */
	public OiisLibraryLoader getLibLoader(OiiiLibraryID libraryID, int loaderType, int homeIndex)
		throws IOException
	{
        OiiiInstallAreaControl areaControl;
        areaControl = OiiiInstallAreaControl.getInstallAreaControl();

		OiiiInstallInventory installInv = areaControl.getInstallInventory();

		// optimize libraryID by removing redundant platform list
		libraryID.optimizePlatList();
		
		if (! m_IDsToLibLoaders[loaderType].containsKey(libraryID))
		{
			OiiiLibInvEntry libInvEntry = 
				installInv.getCompatLibInvEntry(libraryID, loaderType, homeIndex);
			
			if (libInvEntry == null)
			{
				return null;
			}

			String invLocation = libInvEntry.getLocation();
			OiiiLibraryID libID = libInvEntry.getLibraryID();
			
			String absDllName;
			// Absolute locations are used as recorded; relative ones are resolved against the
			// inventory location of the given home.
			if ((new File(invLocation)).isAbsolute())
			{
				absDllName = invLocation;
			}
			else
			{
				// concatenate inventory location of the home with the library location
				absDllName = 
					OiixPathOps.concatPath(areaControl.getInventoryLocForHome(homeIndex), invLocation);
			}
			OiisLibraryLoader libEntry = null;

			// 0 = action, 1 = query, 2 = dialog loader
			switch (loaderType)
			{
				case 0:
					libEntry = new OiisActionLibLoader(absDllName);
					break;
				case 1:
					libEntry = new OiisQueryLibLoader(absDllName);
					break;
				case 2:
					libEntry = new OiisDialogLibLoader(absDllName);
					break;
			}

			// bind the loader to the library ID recorded in the inventory
			m_IDsToLibLoaders[loaderType].put(libID, libEntry);
			
			// also bind libraryID passed as argument to the same loader
			m_IDsToLibLoaders[loaderType].put(libraryID, libEntry);
			
			// Both IDs now map to the same loader, so the final lookup succeeds whichever key is
			// used.
			libraryID = libID;
		}

		return (OiisLibraryLoader) m_IDsToLibLoaders[loaderType].get(libraryID);
	}

   public OiisCompInstallation getCompInstall(OiiiCompInstallID arg0)
   {
      return null;
   }

   public OiisPatchSetInstallation getPSetInstall(OiiiPatchSetInstallID arg0)
   {
      return null;
   }

   /**
    * These methods give fixed answers for the install-time session interface: index 0 for the home
    * and the appltop, and deinstall mode only.
    */
   public int getOHIndex()
   {
      return 0;
   }

   public int getAppltopIndex()
   {
      return 0;
   }

   public boolean isInstallMode()
   {
      return false;
   }

   public boolean isDeinstallMode()
   {
      return true;
   }

   public boolean isCloneMode()
   {
      return false;
   }

   public void initialize() throws OiifbEndIterateException
   {
	   m_sessionContext.setVariables();
   }

   /**
    * The argument is ignored; both overloads only load the session variables.
    */
   public void initialize(boolean initForIterate) throws OiifbEndIterateException
   {
	   m_sessionContext.setVariables();
   }	   
   
	/**
	 * Always returns 0. The deinstall indexes are reset to home 0 and no appltop before
	 * computeDeinstallList reads them from session variables. Interactive mode reads two Boolean
	 * session variables, so both must be set with Boolean values. The modal inventory dialog is
	 * shown only when a wizard dialog exists.
	 */
	public int doOperation(boolean skippingOp) throws OiifbEndIterateException
   {
      setAreaControls(null);
      m_nDeinstallOHIndex = 0;
      m_nDeinstallATIndex = -1;
      computeDeinstallList();

	  if (m_bSilentDeinstall == false)
	  {
		OiisVariable var = m_sessionContext.getVariable("SHOW_DEINSTALL_CONFIRMATION");
		boolean bShowDeinstallCompConfirm =
			((Boolean) var.getValue()).booleanValue();
		var = m_sessionContext.getVariable("SHOW_DEINSTALL_PROGRESS");
		boolean bShowDeinstallProgress =
			((Boolean) var.getValue()).booleanValue();

		OiifdInventoryDialog iDlg = new OiifdInventoryDialog(getMainFrame(),
															 false, 
															 true, 
															 bShowDeinstallCompConfirm, 
															 bShowDeinstallProgress);

		// The dialog works against this session's deinstall lists and table.
		iDlg.setDelSession(this);
		OiifpWizIntroPanel introPanel = new OiifpWizIntroPanel();
		OiifwWizDialog wizardDialog = getWizardDialog();
		if (null != wizardDialog)
		{
			// The wizard is disabled while the modal inventory dialog runs; the dialog is disposed
			// once doModal returns.
			wizardDialog.addWizardPanel(introPanel);
			((LWComponent) wizardDialog).setEnabled(false);
			// disable all wizard buttons while the inventory dialog is shown
			wizardDialog.setEnabledButton(2, false);
			wizardDialog.setEnabledButton(4, false);
			wizardDialog.setEnabledButton(0, false);
			wizardDialog.setEnabledButton(8, false);
			wizardDialog.setEnabledButton(1, false);
			wizardDialog.hideSplashScr();
			iDlg.doModal();
			((BufferedDialog) iDlg).dispose();
		}
	  }
	  else
	  {
		// Silent mode skips all UI and removes the computed selection directly.
		deinstallComponents();
	  }
	  return 0;
   }

	/**
	 * Drops references to the deinstall lists, the actions phase and the remove dialog; the
	 * library loader cache is kept.
	 */
	public void dispose()
	{
		m_actionsPhase = null;
		
		m_hDeinstallTable = null;
		m_vDeinstallList = null;
		
		m_remDlg = null;
	}

	/**
	 * With a null argument, the inventory location file path comes from the property loader and
	 * must be writable. An INVALID_PATH failure deletes the file at that path, and any path
	 * failure ends the iteration with an error. A non-null argument is used without that check.
	 * The area control is set up only once, while no target area control exists yet.
	 */
	public void setAreaControls(String invLoc)
		throws OiifbEndIterateException
	{
		m_sInvLoc = invLoc;
		if (m_sInvLoc == null)
		{

			// 	 Initialize Inventory AreaControl.
			try
			{
				m_sInvLoc = (new OiipgPropertyLoader()).getLocationFileLoc();
			}
			catch (IOException ex)
			{
				m_sInvLoc = null;
			}
			try
			{
				if (m_sInvLoc != null)
				{
					OiipgFileSystem.checkWritablePath(m_sInvLoc);
				}
			}
			catch (OiipgPathException pe)
			{
				// Only an invalid path removes the file; other failure levels leave it in place
				// but still end the run.
				if (pe.getLevel() == OiipgPathException.INVALID_PATH)
				{
					File f = new File(m_sInvLoc);
					f.delete();
				}
				String message = OiixResourceBundle.getString("S_INV_LOC_INVALID_ERR");
				throw new OiifbEndIterateException(message);
			}
		}
		if (m_sInvLoc != null && getTargetAreaControl() == null)
		{
			try
			{
				OiiiInstallAreaControl.initAreaControl(m_sInvLoc);
				OiiiInstallAreaControl controlRet =
					OiiiInstallAreaControl.getInstallAreaControl();

				// The area control becomes the session's target only when it actually holds an
				// inventory; otherwise nothing is registered and waiters are not signalled.
				if (controlRet.getInstallInventory() != null)
				{

					this.setTargetAreaControl(controlRet);
					
					controlRet.setInvEnvUpdater(this);
					// Releases any thread blocked in waitOnLoadInv; logging is then redirected to
					// the inventory's logs location.
					signalLoadInv();
					String logLoc = controlRet.genFileSysLoc("logs");
					OiiolTextLogger.setLogLoc(logLoc);
					OiiolTextLogger.setSilentInstallErrLog(logLoc);

					OiiolTextLogger.appendText(OiixResourceBundle.getString(
							"S_TL_INSTVER")+
							OiicInstaller.getInstallerVersion().toString() +
							System.getProperty("line.separator"));
				}
			}
			catch (IOException ex)
			{
				throw new OiifbEndIterateException(ex);
			}
		}
	}

	/**
	 * Also publishes the control as the process-wide inventory area control that
	 * deinstallComponents later reads.
	 */
	protected void setTargetAreaControl(OiiiTargetAreaControl controlRet)
	{
		m_targetAreaControl = controlRet;
		OiiiInstallAreaControl.setInventoryAreaControl(m_targetAreaControl);
	}

	public OiiiTargetAreaControl getTargetAreaControl()
	{
		return m_targetAreaControl;
	}
	
	public void waitOnLoadInv()
	{
		m_invSetupSync.sync();
	}
	
	
	public void signalLoadInv()
	{
		m_invSetupSync.signal();
	}

   /**
    * Called back by the area control registered in setAreaControls; it does nothing when the
    * inventory has no homes or the home-key variable is absent.
    */
   public void updateEnv(OiiiInstallInventory installInventory)
   {
		if (installInventory.getHomes() == null)
		{
			return;
		}

		OiisVariable var = getSessionVariable(OiicSessionContext.ORACLE_HOME_KEY_VAR_NAME);
		if (var != null)
		{
			OiipgOracleHomes.setHomeCounters((String) var.getValue());
		}
   }

	public OiisVariable getSessionVariable(String name)
	{
		if(m_sessionContext != null)
		{
			return m_sessionContext.getVariable(name);
		}
		else
		{
			return null;
		}
	}

   /**
    * Widens the computed selection with referencing and dependee components, then runs the silent
    * removal. It depends on computeDeinstallList having filled m_hDeinstallTable.
    */
   private void deinstallComponents() throws OiifbEndIterateException
   {
		OiiiInstallAreaControl installAreaControl =
			(OiiiInstallAreaControl)OiiiInstallAreaControl.getInventoryAreaControl();

		OiiiAreaInventory areaInv = installAreaControl.getAreaInventory();
		
		OiiiDeinstallObjects objs =
			getAllCompsForDeinstall(areaInv, getFullDeinstallList());
		
		silentDeinstall(objs.getCompsVect(), objs.getOneoffsVect(),
						areaInv, installAreaControl);
   }

	/**
	 * Each REMOVE_HOMES location is looked up in the install inventory. Unknown locations are
	 * logged to the log and console and then skipped, so the list can be shorter than the
	 * variable.
	 */
	private List getHomesToRemove()
	{
		if(m_lstHomesToRemove == null)
		{
			m_lstHomesToRemove = new ArrayList();
			OiisVariable homesVar = m_sessionContext.
									getVariable("REMOVE_HOMES");
			if (homesVar != null)
			{
				String[] homesTbRem = (String[]) homesVar.getValue();
				OiiiInstallInventory invRet = 
					OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory();
			
				if (homesTbRem != null && homesTbRem.length > 0)
				{
					for (int i = 0; i < homesTbRem.length;i++)
					{
						OiiiOracleHomeInfo hdto = 
							invRet.getHomeWithLocation(homesTbRem[i]);
						if (hdto == null)
						{
							String msg = OiixResourceBundle.getString(
									"S_HOME_LOC_NOT_FOUND",
									new Object[]{homesTbRem[i]});
							OiiolTextLogger.writeToLogAndConsole(msg);
						}
							
						else
						{
							m_lstHomesToRemove.add(hdto);
						}
					}
				}
			}
		}
		return m_lstHomesToRemove;
	}
	/*-------------------------------------------------------------------------
	 * PUBLIC Method: silent Deinstall
	 *-----------------------------------------------------------------------*/
	public void silentDeinstall(
				Vector compsToRemove, Vector oneoffsToRemove, 
				OiiiAreaInventory areaInv,
				OiiiInstallAreaControl invAreaControl)
	throws OiifbEndIterateException
	{
		boolean silentMode = OiicPullSession.isSilentMode();
		String viewDetailsMsg = 
			OiixResourceBundle.getString("S_SILENT_INSTALL_DETAILS");

		String message = OiixResourceBundle.getString("S_STARTING_DEINSTALL");
		if (silentMode)
		{
			System.out.println(message);
		}
		logMessage(message);
		
		if (compsToRemove == null || compsToRemove.size() == 0)
		{
			List homesToRemove = getHomesToRemove();
			if (homesToRemove == null || homesToRemove.isEmpty())
			{
				message = OiixResourceBundle.getString("S_DEINSTALL_LIST_EMPTY");
				if (silentMode)
				{
					System.out.println(message);
					String detailsMsg = MessageFormat.format(viewDetailsMsg, 
							new String[]
							{
							     OiiolTextLogger.getErrorLogFileName()
							});
					System.out.println(detailsMsg);
					logMessage(detailsMsg);
				}
				logMessage(message);
				return;
			}
		}
		
		// Lock failures are already reported by grabWriterLock, so this path simply returns.
		boolean bGotWriterLock = grabWriterLock(invAreaControl);
		if (! bGotWriterLock)
		{
			return;
		}
		
		OiicSessionPlan plan = new OiicSessionPlan();
		Vector noVersionErrProds = new Vector(5, 5);
		StringBuffer buffer = new StringBuffer("");

		// m_lstHomesToRemove is filled by getHomesToRemove, which is reached from
		// createDeinstallTable when an area inventory exists, or from the empty-list check above.
		boolean bSuccess = prepareForDeinstall(areaInv, compsToRemove,
				oneoffsToRemove, m_lstHomesToRemove, 
				plan, noVersionErrProds, buffer);
				
		if (!bSuccess)
		{
			message = buffer.toString();
			logMessage(message);
			if (bGotWriterLock)
				invAreaControl.releaseWriterLock();
			return ;
		}

		// The sync object must exist before the thread starts, because the thread signals only a
		// non-null m_syncObj.
		m_syncObj = new OiifbSyncObject();
		startInstall();
		// Skipping sync when the thread has already signalled avoids waiting on a signal that has
		// already happened.
		if (! m_syncObj.signalHappenedBeforeSync())
		{
			// Blocks until the actions thread signals. The thread signals after doOperation
			// returns normally or ends with OiifbEndIterateException.
			m_syncObj.sync();
		}
		
		// The writer lock is released only after the actions thread has finished or failed.
		if (bGotWriterLock)
			invAreaControl.releaseWriterLock();
		message = OiixResourceBundle.getString("S_DEINSTALL_END");
		if (silentMode)
		{
			System.out.println(message);
			String detailsMsg = MessageFormat.format(viewDetailsMsg, 
					new String[]
					{OiiolTextLogger.getErrorLogFileName()});
			System.out.println(detailsMsg);
		}
		logMessage(message);
	}


	
	/**
	 * Same as the full overload, with no one-offs and no homes to remove.
	 */
	public boolean prepareForDeinstall(OiiiAreaInventory areaInv,
			Vector compsToRemove, OiicSessionPlan plan, 
			Vector noVersionErrProds, StringBuffer buffer)
	{
		return prepareForDeinstall(areaInv, compsToRemove,
				new Vector(), plan, noVersionErrProds, buffer);
	}

	/**
	 * Same as the full overload, with no homes to remove.
	 */
	public boolean prepareForDeinstall(OiiiAreaInventory areaInv,
			Vector compsToRemove, Vector oneoffsToRemove,
			OiicSessionPlan plan,
			Vector noVersionErrProds, StringBuffer buffer)
	{
		return prepareForDeinstall(areaInv, compsToRemove,
				oneoffsToRemove, new ArrayList(), plan,
				noVersionErrProds, buffer);
	}

	/**
	 * Every component, one-off and home goes into the plan, even when the check fails. A component
	 * whose recorded deinstall version is later than the installer version is listed by display
	 * name, and the highest such version is kept. Example: installer 10.1, components needing 10.2
	 * and 11.1, so both names are listed, gerVersion is 11.1, the message cites 11.1 and false is
	 * returned.
	 */
	public boolean prepareForDeinstall(OiiiAreaInventory areaInv,
			List compsToRemove, List oneoffsToRemove, 
			List homesToRemove, 
			OiicSessionPlan plan,
			Vector noVersionErrProds, StringBuffer buffer)
	{
		boolean bSuccess = true;
		plan.clearPlan();
		
		// The cleared plan becomes the session plan before it is filled, so the session sees the
		// same object the caller passed.
		setSessionPlan(plan);
		
		// With a null vector the names go into a local vector; the caller gets only the message in
		// buffer and the false result.
		if (noVersionErrProds == null)
			noVersionErrProds = new Vector(5, 5);
		
		OiiiVersion  gerVersion = null;
		
		for (Iterator it = compsToRemove.iterator(); it.hasNext(); )
		{
			OiiiCompIdOhPair idOHPair = (OiiiCompIdOhPair)it.next();

			OiiiInstallCompInvEntry compInvEntry = (OiiiInstallCompInvEntry)
				 areaInv.getCompInvEntry(idOHPair.getCompID(), idOHPair.getOHIndex());
			// Components missing from the area inventory skip the version check but are still
			// added to the plan.
			if (compInvEntry != null)
			{
				OiiiVersion dlVersion = compInvEntry.getDeinstallVersion();
				if (dlVersion.laterThan(OiicInstaller.getInstallerVersion()))
				{
					if (gerVersion == null || dlVersion.laterThan(gerVersion))
					{
						gerVersion = dlVersion;
					}
						noVersionErrProds.addElement(
								compInvEntry.getFullDisplayName());
				}
			}
			
			plan.addRemoval(idOHPair);
		}
		for (Iterator it = oneoffsToRemove.iterator(); it.hasNext(); )
		{
			OiiiOneoffIdOhPair idOHPair = (OiiiOneoffIdOhPair)it.next();
			// One-offs are keyed by their one-off ID, with the whole pair as the value.
			plan.addRemoval(idOHPair.getOneoffID(), idOHPair);
		}
		
		for (Iterator it = homesToRemove.iterator(); it.hasNext(); )
		{
			OiiiOracleHomeInfo oh = (OiiiOracleHomeInfo)it.next();
			plan.addRemoval(oh);
		}
		
		if (noVersionErrProds.size() > 0)
		{
			buffer.append(MessageFormat.format(
					OiixResourceBundle.getString("S_INST_INSTVER_ERR"),
					new String[]{gerVersion.toString()}));
			bSuccess = false;
		}
		
		return bSuccess;
	}

	/**
	 * The lock is requested with false. Any exception is turned into an alert and a log entry, and
	 * false is returned; a blank exception message falls back to a generic inventory setup text.
	 */
	public boolean grabWriterLock(OiiiInstallAreaControl invAreaControl)
	{
		boolean bSuccess = true;
		try
		{
			invAreaControl.grabWriterLock(false);
		}
		catch (Exception oie)
		{
			String msg = oie.getMessage();
			if (msg == null || msg.length() == 0)
			{
				msg = OiixResourceBundle.getString("S_INV_SETUP_ERR");
			}
			
			String title = OiixResourceBundle.getString("S_INVENTORY_LOC");
			String invLocOpFailed = 
				OiixResourceBundle.getString("S_DEINSTALL_FAILED");
			String text = MessageFormat.format(invLocOpFailed, new String[]{msg});
			OiifmAlert.displayAlert(title, text, 
					30, 
					1, 1, 
					20);
			
			logMessage(text);
			bSuccess = false;
		}
		return bSuccess;
	}
	
	/**
	 * Does nothing when there is no target area control; failures while releasing are ignored.
	 */
	void releaseReaderLock()
	{
		try
		{
			OiiiTargetAreaControl areaControl = getTargetAreaControl();
			if (areaControl != null)
			{
				areaControl.releaseReaderLock();
			}
		}
		catch (Exception e)
		{
			
		}
	}

	
	
// Getters
   public Vector getDeinstallList()
   {
	  return m_vDeinstallList;
   }

	/**
	 * Clear (empty) the deinstall list
	 */
	public void clearDeinstallList()
	{
		if (m_vDeinstallList != null)
			m_vDeinstallList.removeAllElements();
	}

	/**
	 * Valid only after computeDeinstallList has created the table; a home with no entry yields
	 * null.
	 */
	public Vector getDeinstallList(int nOH)
	{
		Integer OHInt = new Integer(nOH);
	
		return (Vector) m_hDeinstallTable.get(OHInt);
	}

	/**
	 * Merges every home's vector into one with OiixVectorOps.unionInPlace. Hashtable enumeration
	 * order is unspecified, so the order of homes in the result is too.
	 */
	private Vector getFullDeinstallList()
	{
		Enumeration keys = m_hDeinstallTable.keys();
		Vector fullList = new Vector();
		
		while (keys.hasMoreElements())
		{
			Integer key = (Integer) keys.nextElement();
			Vector comps = (Vector) m_hDeinstallTable.get(key);
			
			if (comps != null)
			{
				OiixVectorOps.unionInPlace(fullList, comps);
			}			
		}
		return fullList;
	}

   /**
    * Checks if the top-level component of the given pair, installed in the
    * deinstall home, appltop or home 0, is a member of the deinstall list
    * 
    * @param compIdOhPair
    *           component id and home index pair
    * @return <code>true</code> if the component is present in deinstall
    *         list, <code>false</code> otherwise
    */
   public boolean isCompInDeinstallList(OiiiCompIdOhPair compIdOhPair)
	   {
		 boolean flagC = false;
	
		 if (compIdOhPair == null)
		 return flagC;
			 
		 int nOH = compIdOhPair.getOHIndex();
		 OiiiCompInstallID compID = compIdOhPair.getCompID();
	
		 if (nOH != m_nDeinstallOHIndex && nOH != m_nDeinstallATIndex
				 && nOH != 0)
			 return flagC;
	
		 if (compID.getCompType() != 1)
			 return flagC; // not top-level
	
		 Vector ivList = getDeinstallList();
		 if (ivList == null)
			 return flagC;
	
		 int size = ivList.size();
		 if (size == 0)
			 return flagC;
	
		 String name = compID.getName();
		 String version = compID.getVersion().getVerString();
	
		 for (int nI = 0; nI < size; nI++)
		 {
			 String[] arrVersionName = (String[]) ivList.elementAt(nI);
	
			 if (name.equals(arrVersionName[0]) && version.equals(arrVersionName[1]))
			 {
				 flagC = true;
				 break;
			 }
		 }
		return flagC;
   	}

   /**
    * Creates a hash table mapping Integer ( indicating a home index) to
    * a Vector of OiiiCompIdOhPair members to be deinstalled.
    * Membership in the list is determined by product name and version.
    * Top-level components of the homes to remove are added as well.
    * 
    * @param areaInv
    * 			area inventory; nothing is done if it is null
    */
   private void createDeinstallTable( OiiiAreaInventory areaInv)
   {
		// Add OHs to m_vDeinstallList starting from currently active OH_INDEX
		Integer intOHIndex = new Integer(m_nDeinstallOHIndex);
		Integer intATIndex = new Integer(m_nDeinstallATIndex);

		if (areaInv == null)
		{
			return;
		}
		
		Vector full = null;
		if (m_vDeinstallList != null)
		{
			// Cloned so that matching consumes pairs from the copy while m_vDeinstallList stays
			// whole for isCompInDeinstallList.
			Vector vProdList = (Vector) getDeinstallList().clone();
			full = areaInv.getAllCompsVect(m_nDeinstallOHIndex);
			Vector vC = createCompOHList(areaInv, vProdList, full, m_nDeinstallOHIndex);
			m_hDeinstallTable.put(intOHIndex, vC);
			
			if (m_nDeinstallATIndex != -1)
			{
				full = areaInv.getAllCompsVect(m_nDeinstallATIndex);
		   
				vC = createCompOHList(areaInv, vProdList, full, m_nDeinstallATIndex);
				m_hDeinstallTable.put(intATIndex, vC);
			} 
			
			if (m_nDeinstallOHIndex != 0)
			{
				full = areaInv.getAllCompsVect(0);
		   
				vC = createCompOHList(areaInv, vProdList, full, 0);
				m_hDeinstallTable.put(new Integer(0), vC);
			}
		
		}
		List homes = getHomesToRemove();
		if (homes == null || homes.isEmpty())
		{
			return;
		}
		else
		{
			OiiiOracleHomeInfo info = null;
			List comps = null;
			for (Iterator it = homes.iterator(); it.hasNext();)
			{
				info = (OiiiOracleHomeInfo)it.next();
				
				comps = 
					areaInv.getTopLevelComps(info.getIndex());
				if (comps == null || comps.isEmpty())
				{
					continue;
				}
				List deinLst = new Vector(comps.size());
				for (Iterator it0 = comps.iterator(); it0.hasNext();)
				{
					OiiiCompInstallID cpit = 
						(OiiiCompInstallID)it0.next();
					if (cpit instanceof OiiiPatchSetInstallID)
					{
						continue;
					}
						
					deinLst.add(new OiiiCompIdOhPair(cpit, info.getIndex()));
				}	
				// A home to remove replaces any entry already built for that same index.
				m_hDeinstallTable.put(new Integer(info.getIndex()), deinLst);
			}
		}
   }

   /**
    * Creates comp id and oh index pairs for comp list on full list
    * 
    * @param vcDeinstList
    * @param vcFullProdList
    * @param nOHIndex
    * @return vector of OiiiCompIdOhPair members
    */
   private Vector createCompOHList(OiiiAreaInventory areaInv, Vector vcDeinstList,
		   Vector vcFullProdList, int nOHIndex)
   {
	   Vector rValue = new Vector();
       
       if (vcFullProdList == null)
       {
       	logMessage(OiixResourceBundle.getString("S_NO_INST_PRODS_PROMPT"));
       	return rValue;
       }
       
       // quick return if one of the lists is empty
       if (vcDeinstList == null || vcDeinstList.size() == 0)
       {
           return rValue;
       }
       
       Vector vcRValue = new Vector();

       String[] arrVnamePair;
       OiiiCompInvEntry compInvocation;

       String[] arrVcnamePair;

       int nDListSize;
       int nSize = vcFullProdList.size();
      
       String name; 
       String version;
       
       for (int nI = 0; nI < nSize; nI++)
       {
           compInvocation = (OiiiCompInvEntry)vcFullProdList.elementAt(nI);
           name = compInvocation.getCompInstallID().getName();
           version = compInvocation.getVersion().getVerString();
           
           arrVcnamePair = new String[2];
           arrVcnamePair[0] = name;
           arrVcnamePair[1] = version;
           
           nDListSize = vcDeinstList.size();

           for (int x=0; x < nDListSize; x++)
           {
               arrVnamePair = (String[])vcDeinstList.elementAt(x);
               if (arrVnamePair[0].equals(arrVcnamePair[0]))
               {
                   // names are equal; check version and break if they are same
                   if (arrVnamePair[1].equals(arrVcnamePair[1]))
                   {
                       vcRValue.addElement(compInvocation.getCompInstallID());
                       vcDeinstList.removeElementAt(x);
                       break;
                   }
               }
           }
       }
       
       // Matched install IDs are all tagged with the single home index passed in.
       return OiiiCompIdOhPair.createCompIdOhVector(vcRValue, nOHIndex);
	    
   }
   /**
    * Gets dependent and dependee components to deinstall given input list
    * for deinstallation.
    * 
    * @param areaInv
    * @param selectedDeinstalablePrds - Vector of OiiiCompIdOhPair objects
	*        that represent selected components to deinstall.
	*
    * @return - OiiiDeinstallObjects holding the components and the one-offs
	*        to deinstall.
    */
   private OiiiDeinstallObjects getAllCompsForDeinstall(
   						 OiiiAreaInventory areaInv, 
	                     Vector selectedDeinstalablePrds)
	   {
		 Vector allList = new Vector();
		 Vector oneoffList = new Vector();
		 Hashtable htArg = new Hashtable();
		 if (selectedDeinstalablePrds != null)
		 {
			 int sPrdsSize = selectedDeinstalablePrds.size();
			 // For every selected component collect the components referring
			 // to it; the list grows while it is walked.
			 for (int nI = 0; nI < sPrdsSize;sPrdsSize=selectedDeinstalablePrds.size(),nI++)
			 {
				 // The whole current selection is passed, so the helper can take already-selected
				 // components into account.
				 Vector compRefList = OiiodDepEngineHelper.getRefsToDeinstall
				 		(areaInv, (OiiiCompIdOhPair)selectedDeinstalablePrds.elementAt(nI), 
						selectedDeinstalablePrds, oneoffList);
				 
				 int nJ;
				 int compRefListSize = compRefList.size();
				 for (nJ = 0; nJ < compRefListSize; nJ++)
				 {
					if (!selectedDeinstalablePrds.contains(compRefList.elementAt(nJ)))
					{
						selectedDeinstalablePrds.addElement(compRefList.elementAt(nJ));
					}
				 }
			 }
			
			 // htArg starts empty and is used only by this call.
			 allList = OiiodDepEngineHelper.getDependeesToDeinstall
					(areaInv, selectedDeinstalablePrds, oneoffList, htArg);
		 }

		 OiiiDeinstallObjects ret = new OiiiDeinstallObjects(allList, oneoffList);
		 return ret;
	}

   
	/**
	 * Must run after setAreaControls, because it reads the install and area inventories from the
	 * area control. It recreates the table and the pair list on every call.
	 */
	private void computeDeinstallList() throws OiifbEndIterateException
	{
		m_hDeinstallTable = new Hashtable();
		m_vDeinstallList = new Vector(1, 1);
		
		// Get the home name and location passed from UI
		OiisVariable hNameVar = m_sessionContext.
			getVariable(OiicSessionContext.ORACLE_HOME_NAME_VAR_NAME);
		OiisVariable hLocVar = m_sessionContext.
			getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME);
		String hName = (String) (hNameVar.getValue());
		String hLoc = (String) (hLocVar.getValue());

		// Get the appltop name and location passed from UI
		OiisVariable ATNameVar = m_sessionContext.
			getVariable(OiicSessionContext.APPLTOP_NAME_VAR_NAME);
		OiisVariable ATLocVar = m_sessionContext.
			getVariable(OiicSessionContext.APPLTOP_VAR_NAME);
		String sATName = (String) (ATNameVar.getValue());
		String sATLocn = (String) (ATLocVar.getValue());

		OiiiInstallAreaControl iAc = 
			OiiiInstallAreaControl.getInstallAreaControl();
			
		Vector homes = iAc.getInstallInventory().getHomes();
		if (homes.size() == 0)
		{
		}
			
		// A home named but not found falls back to home 0; an unmatched appltop stays -1, meaning
		// none.
		if (hName != null || hLoc != null)
		{
			m_nDeinstallOHIndex = 
				getHomeIndex(homes,hName, hLoc, 0);
			
			if (m_nDeinstallOHIndex == -1)
			{
				m_nDeinstallOHIndex = 0;
			}
		}
		if (sATName != null || sATLocn != null)
		{
			m_nDeinstallATIndex = 
				getHomeIndex(homes, sATName, sATLocn, 1);
		}

		// DEINSTALL_LIST holds name and version pairs of products to remove
		try {
		if (m_sessionContext != null)	   
		{
			OiisVariable DEListVar = m_sessionContext.getVariable("DEINSTALL_LIST");
			if (DEListVar != null && DEListVar.getType() == OiisVariable.STRINGLIST) 
			{
				Object DEPairs = DEListVar.getValue();
				if (DEPairs != null && DEPairs instanceof String[])
				{
					String[] strPairs = (String[])DEPairs;
					int step = 2;
					int length = strPairs.length;
					// Pairs are read only when the length is even and at least 2. Example:
					// {"A","1.0","B","2.0"} gives two pairs; an odd length such as 3 adds nothing.
					if (length >= step && length % step == 0 )
					{
						String name = null;
						String version= null;
						for (int i = 0; i < length; i +=step)
						{
							name = strPairs[i];
							version = strPairs[i+1];
							m_vDeinstallList.addElement(new String[]{name, version});
						}
					}
				}
			}
		}
		}
		catch (Exception ex)
		{
		}

		createDeinstallTable( iAc.getAreaInventory());
	}

	/**
	 * ohType selects the kind of home, 0 for an Oracle home and 1 for an appltop as called here.
	 * The first home of that type whose name or location matches, ignoring case, gives its index.
	 * Example: name "orahome1" against a type-0 home "OraHome1" at index 3 returns 3; no match
	 * returns -1.
	 */
	private int getHomeIndex(Vector homes, String Hname, String Hloc, int ohType) {
		int nHomeIndex = -1;
		if (homes == null)
		{
			return nHomeIndex;
		}
		OiiiOracleHomeInfo homeInfo = null;
		int size = homes.size();
		for (int i = 0; i < size; i++)
		{
			homeInfo = (OiiiOracleHomeInfo)homes.elementAt(i);
			String hLoc0 = homeInfo.getLocation();
			String Hname0 = homeInfo.getName();
			if (! (homeInfo.getHomeType() == ohType &&
					((Hname != null && Hname.equalsIgnoreCase(Hname0))
							|| (Hloc != null &&
							Hloc.equalsIgnoreCase(hLoc0)))))
				continue;
			{
				nHomeIndex = homeInfo.getIndex();
				break;
			}
		}
		
		return nHomeIndex;
	}

	/**
	 * The progress listener callbacks are accepted and ignored; only isNewProgressUsed answers,
	 * with true.
	 */
	public void setTotalBytes(long l)
	{
	}

	public void setStatus(String message)
	{
	}

	public void addBytes(int l)
	{
	}

	public void removeBytes(int l)
	{
	}

	public void onDoneProgress()
	{
	}

	public void onCurrentComponent(String sCompName)
	{
	}

	public void onStartDeinstall()
	{
	}

	public void onStartInstall()
	{
	}

	public void onStartLink()
	{
	}

	public void onStartInstallPhase2()
	{
	}
	
	public void onDoneDeinstall()
	{
	}

	public void onDoneInstall()
	{
	}

	public void onDoneLink()
	{
	}

	public void onDoneInstallPhase2()
	{
	}

	public void onSuspend()
	{
	}

	public void onResume()
	{
	}

	public void addPercentage(int percent)
	{
	}

	public boolean isNewProgressUsed()
	{
		return true;
	}

	/**
	 * Runs the deinstall actions phase off the caller's thread; startInstall passes the same
	 * session as both arguments.
	 */
	private static class OiicActionsThread extends Thread
	{
		
		private final OiicDeinstallSession deinstallSession;
		
		OiicInstallTimeSession m_session;

		public OiicActionsThread(OiicDeinstallSession deinstallSession, OiicDeinstallSession session)
		{
			super("deinstallThread");
			
			this.deinstallSession = deinstallSession;
			m_session = session;
		}


		/**
		 * Success logs a message, sets the success exit code and signals. An
		 * OiifbEndIterateException prints its stack trace and still signals, so silentDeinstall
		 * returns in both cases.
		 */
		public void run()
		{
			try
			{
				deinstallSession.m_actionsPhase = new OiifwActionsPhaseWCDE(m_session);
				
				// When a remove dialog exists, its cancel action is tied to this run's actions
				// phase.
				if (deinstallSession.m_remDlg != null)
				{
					deinstallSession.m_remDlg.addProgressUIListener(
						new OiifmProgressCancelHandler(deinstallSession.m_actionsPhase));					
					
				}
				
				deinstallSession.m_actionsPhase.initialize();
				deinstallSession.m_actionsPhase.doOperation(false);
				
				deinstallSession.logMessage(OiixResourceBundle.getString("S_DEINSTALL_SUCCESS"));
				OiicExitCode.setExitCode(OiicExitCode.S_EXIT_SUCCESS);
				
				
				if (deinstallSession.m_syncObj != null)
				{
					deinstallSession.m_syncObj.signal();
				}
			}
			catch (OiifbEndIterateException e)
			{
				e.printStackTrace();
				if (deinstallSession.m_syncObj != null)
				{
					deinstallSession.m_syncObj.signal();
				}
			}

		}
	}

	/**
	 * In silent mode messages go to the error log, otherwise to the regular log.
	 */
	private void logMessage(String message)
	{
		if (OiicPullSession.isSilentMode())
		{
			OiiolTextLogger.appendErrorText(message);
		}
		else
		{
			OiiolTextLogger.appendText(message);
		}
	}

	 public void setTitle(String title)
	 {
	 	
	 }


}
