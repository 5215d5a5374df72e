package oracle.sysman.oii.oiif.oiifm;

import java.awt.Color;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.ewt.alert.Alert;
import oracle.sysman.oii.oiic.OiicInstPostActionsPhase;
import oracle.sysman.oii.oiic.OiicInstallCancelHandler;
import oracle.sysman.oii.oiic.OiicInstallReboot;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiic.OiicInterfaceManagerCreationError;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiic.OiicSilentInstallPhaseProgressListener;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbIRetry;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifd.OiifdDiskPromptDialog;
import oracle.sysman.oii.oiif.oiifd.OiifdExitRebootDlg;
import oracle.sysman.oii.oiif.oiifd.OiifdGenericDlg;
import oracle.sysman.oii.oiif.oiifd.OiifdInstallCancelDlg;
import oracle.sysman.oii.oiif.oiifd.OiifdInstallErrorDlg;
import oracle.sysman.oii.oiif.oiifd.OiifdLicenseDlg;
import oracle.sysman.oii.oiif.oiifd.OiifdTextFileDlg;
import oracle.sysman.oii.oiif.oiifp.OiifpInvLocationPanel;
import oracle.sysman.oii.oiif.oiifw.OiifwActionsPhaseWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwAutoConfigWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiif.oiifw.OiifwWizardPageHandler;
import oracle.sysman.oii.oiii.OiiiDiskNotFoundException;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrapUnixRootDlg;
import oracle.sysman.oii.oiip.oiipg.OiipgEnvironment;
import oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * OiifmGraphicInterfaceManager					<BR><BR>
 * The graphical user interface manager. Note that almost all the
 * dialog, screen handling is done out.
 */

public class OiifmGraphicInterfaceManager extends OiicSessionInterfaceManager
{
	// The wizard dialog
	private OiifwWizDialog 		m_oWizDialog;

	// Main frame to run the dialogs
	private OiifmMainFrame 		m_oMainFrame;

	// The splash screen, shared by all instances
	private static OiifmSplashScreen s_splashScreen;

	private Hashtable 			m_IDsToWizHandlers ;
	private OiifwWizardPageHandler 	m_oDefaultHandler;
	OiifmGraphicConfigPageHandler   m_configPageHandler;


        private OiifmKeyActionConverter m_keyActionConverter;

	/**
	 * Creates the main frame, the optional splash screen and the wizard dialog.
	 * initialize() should be called after the constructor.
	 */
	public OiifmGraphicInterfaceManager()
	{
		// Opening the main frame is the first point that needs a working display. An InternalError
		// here is turned into an OiicInterfaceManagerCreationError, with a separate message when
		// DISPLAY is not set at all.
		try
			{
				// Create the main frame
				m_oMainFrame = new OiifmMainFrame(OiixResourceBundle.getString("S_TITLE"));
			}
		catch (InternalError e)
			{
				System.out.println(e.getMessage());
				String strDISPLAY = OiipgEnvironment.getEnv("DISPLAY");
				System.out.println(OiipgEnvironment.getEnv("DISPLAY"));
				System.out.println(OiipuUnixOps.getenv("DISPLAY"));
				if (null == strDISPLAY)
					{
						// An unset DISPLAY gets its own resource string. Any other failure reports
						// the error text together with OiipgEnvironment's display details.
						throw new OiicInterfaceManagerCreationError(OiixResourceBundle.getString("S_ERR_DISPLAY_NULL"));
					}
				String[] args = new String[2];
				args[0] = e.getMessage();
				args[1] = OiipgEnvironment.getDisplayErrorDetails();
				throw new OiicInterfaceManagerCreationError(OiixResourceBundle.getString("S_ERR_DISPLAY_INCORRECT", args));

			}
		// The scratch path comes from a system property, so it is null when the property is
		// absent; it is passed to OiixHelp as is.
		OiixHelp.setScratchLoc(System.getProperty("oracle.installer.scratchPath"));

		m_keyActionConverter = new OiifmKeyActionConverter();
		m_oMainFrame.addKeyListener(m_keyActionConverter);


		// The splash screen appears only when the system property is "true" and the session
		// context also asks for it. Because the field is static, a splash created by an earlier
		// instance stays in it and is handed to the new wizard dialog.
		boolean bSplash = Boolean.getBoolean("oracle.installer.splash");
		if (OiicSessionContext.isDlgToBeShown(OiicSessionContext.SHOW_SPLASH))
			{
				if (bSplash)
					{
						s_splashScreen = new OiifmSplashScreen(new Frame());
						s_splashScreen.setVisible(true);

					}
			}

		// The wizard dialog receives the splash screen, which may be null when none was created.
		m_oWizDialog = new OiifwWizDialog(m_oMainFrame, false, s_splashScreen);

		// Sets the key action converter on which the key press/listener events are
		// handled.
		m_oWizDialog.setNavigationKeyActionConverter(m_keyActionConverter);

		OiixHelp.addInstHelp();
	}

	/**
	 * Returns the KeyActionConverter this object is using.
	 */
	public OiifmKeyActionConverter getKeyActionConverter()
	{
		return m_keyActionConverter;
	}

	/**
	 * Gets the main frame this object is using...  
	 */
    public OiifmMainFrame getMainFrame()
    {
    	return m_oMainFrame;
    }

	/**
	 * Gets the wizard dialog this object uses
	 */
	public OiifwWizDialog getWizardDialog()
	{
		return m_oWizDialog;
	}

	/**
	 * Initializes this interface manager; should be called after the constructor.
	 * Registers the page handlers and sets the session properties of the wizard dialog.
	 */
	public void initialize()
	{
		// The table is rebuilt on every initialize(), so handlers from a previous session are
		// dropped. It must run before doWizardPageOperation() or disposePreStateChangeElements(),
		// which both read it.
		m_IDsToWizHandlers = new Hashtable(5, 5);
		// Insert all the specific handlers in the table
		m_IDsToWizHandlers.clear();
		try
		{
			OiifmGraphicWelcomePageHandler objHandler1 = new OiifmGraphicWelcomePageHandler(this);
			// The keys 0, 101 and 21 are compared with getWizardPageID() values. Every other page
			// ID goes to the default handler.
			m_IDsToWizHandlers.put(new Integer(0), objHandler1);

			OiifmGraphicSummaryPageHandler objHandler2 = new OiifmGraphicSummaryPageHandler(this);
			m_IDsToWizHandlers.put(new Integer(101), objHandler2);

			OiifmGraphicInstEndPageHandler objHandler3 = new OiifmGraphicInstEndPageHandler(this);
			m_IDsToWizHandlers.put(new Integer(21), objHandler3);

			m_oDefaultHandler = new OiifmGraphicPageHandler(this);

			//Set this to null since only one page handler per install session is required
			m_configPageHandler = null;

			getWizardDialog().setNewSessionProperties();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
    }

	/**
	 *  Delegation to the appropriate wizard handler function.
	 *  The corresponding processWizardPage() would be called.
	 *  <br><br>
	 *  @param wcde, the current wizard chain core data element for this interface manager. May be downcasted to the appropriate WCDE.
	 *	@param forward, the direction of navigation. TRUE for forward navigation, FALSE for backward navigation.
	 *	@return Appropriate OUIF return code, indicating success, cancel or exit
	 */
    public int doWizardPageOperation(OiifbWizChainDlgElem wcde, boolean forward)
		throws OiifbEndIterateException
    {
		OiifwWizardPageHandler objWizardPageHandler = null;

		// The handler comes from getPageHandler(). After disposePreStateChangeElements() has run,
		// IDs 0 and 101 are gone and the default is null, so those pages resolve to null.
		objWizardPageHandler = getPageHandler(wcde.getWizardPageID());

 		return(objWizardPageHandler.processWizardPage(wcde,forward));
	}


	/**
	 * Gets the wizard page handler object for a given wizard chain dialog element,
	 * identified by the ID. If no handler found for this wizard element specifically
	 * this will return the default wizard page handler.
	 */
	private OiifwWizardPageHandler getPageHandler(int id)
	{
		OiifwWizardPageHandler objHandler = null;
		Integer key = new Integer(id);
		// A specific handler wins over the default. An ID missing from the table returns
		// m_oDefaultHandler, whatever it currently holds, including null.
		if (m_IDsToWizHandlers.containsKey(key))
		{
			// Return the appropriate specific handler
			objHandler = (OiifwWizardPageHandler) m_IDsToWizHandlers.get(key);
		}
		else
		{
			// Set the handler as the default handler
			objHandler = m_oDefaultHandler;
		}

		return objHandler;
	}

	/**
	 * Displays an error message.
	 * @param	title			The title of the alert
	 * @param 	message			The error message string
	 * @param	iconType		The icon type of the alert - <code>STOP, INFORMATION, WARNING, EXCLAMATION</code>
	 * @param 	buttons 		Displayed button type - <code>OK, OK_CANCEL, YES_NO, YES_NO_CANCEL </code>
	 * @param 	defaultButton 	Default button - <code>DEFAULT, CANCEL, YES, NO </code>
	 * @param	flags			The flags (May be used to set the progressive reply, bookmark it, etc)
	 * @return					The button pressed
	 */
 	public int displayAlert(String title, String message, int iconType, int buttons, int defaultButton, int flags)
	{
		return displayAlert(title, message, iconType, buttons, defaultButton, flags, false);
	}

    public int displayAlert(String title, String message,
    							int iconType, int buttons, int defaultButton,
    							int flags, boolean welcome)
    {
    	// If there's no message text, don't do anything! (Guard condition - don't do anything)
		if(message == null)
			return 4;

        // Get the parent frame for displaying the alert dialog
        OiifmMainFrame mainFrame = getMainFrame();

		// Convert the icon to the GUI specific icon type used by EWT
		iconType = getIconType(iconType);
		// Convert the buttons to the GUI specific buttons used by EWT
		buttons = getButtonType(buttons);
		// Convert the default button to the GUI specific button used by EWT
		defaultButton = getButtonType(defaultButton);

		// Create the alert based on the parameters returned by the UIManager
		final OiifmGUIAlert alert = new OiifmGUIAlert(this, mainFrame, message, iconType, buttons, welcome);

        // Set the title of this Alert
        alert.setTitle(title);
		// Set the default button
		alert.setDefaultButton(defaultButton);
        alert.setBackground(Color.lightGray);

        	// Run the Alert
        int returnCode = 1;
        // Outside the event dispatch thread, invokeAndWait blocks the caller until the user
        // answers. On the event dispatch thread the alert runs directly, because invokeAndWait
        // cannot be called from that thread.
        if(!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        alert.runAlert();
                    }
                });
            } catch(Exception ex) {
            }
		} else {
            returnCode = alert.runAlert();
        }
		// The result is read from the alert itself after dispose(). That way the answer is the
		// same whichever thread ran the alert.
		alert.dispose();

        // Return the result as the int button constant
        return alert.getResult();
    }


	/**
	 * Gets the type of icon displayed at the alert. Can either be one of <code>STOP</code>,
	 * <code>INFORMATION</code>, <code>WARNING</code>, and <code>EXCLAMATION</code>.
	 * @return	the icon type as an <code>int</code>
	 */
	public static int getIconType(int iconType)
	{
		// Input codes map as follows: 30→1, 40→2, 50→0, 60→3. Any other value also becomes 0, the
		// same as 50.
		switch(iconType)
		{
			case 30:
				iconType = 1;
				break;
			case 40:
				iconType = 2;
				break;
			case 50:
				iconType = 0;
					break;
			case 60:
				iconType = 3;
					break;
			default:
					iconType = 0;
					break;
		}

		return iconType;
	}
	/**
	 *	Gets the wizard button type that should be displayed at the lower bar of the GUI dialog
	 *	All the button types correspond to that in EWT.
	 *	@return	an <code>int</code> - The button type
	 */
	public static int getButtonType(int buttonType)
	{
		// Only the bits 1, 2, 4 and 8 are copied; every other bit is dropped. For example, 13
		// stays 13 and 21 becomes 5.
		int iWizType = 0;
		if((buttonType & 4) == 4)
			iWizType |= 4;
		if((buttonType & 1) == 1)
			iWizType |= 1;
		if((buttonType & 2) == 2)
			iWizType |= 2;
		if((buttonType & 8) == 8)
			iWizType |= 8;
		return iWizType;
	}



	/**
	 * Shows the licence dialog if a licence file is configured.
	 * @return	true if the user agrees to any licencing stuff
	 */
	public boolean processLicenceDialog() throws OiifbEndIterateException
	{
		String fileName = getLicenceFileName();
		// With no licence file configured, the licence step counts as agreed without showing a
		// dialog.
		if (fileName == null) return true;
		OiifdTextFileDlg dlg;
		String doc_title = OiixOraparam.getOraparamProfileString("LICENSE_TITLE", null);
		OiicInstallSession objSession = (OiicInstallSession) getSession();

		File fobj = new File(fileName);
		// An empty LICENSE_TITLE is treated as if it were not set, and the dialog uses its own
		// default title.
		if (doc_title != null && doc_title.length() != 0)
		{
			dlg = new OiifdLicenseDlg(getMainFrame(), fobj, doc_title);
		}
		else
		{
			dlg = new OiifdLicenseDlg(getMainFrame(), fobj);
		}
		// Only a return of 0 from the dialog counts as agreement.
		if (dlg.doModal() == 0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}


	/**
	 * Returns the message to be displayed on the Prompt dialog when the it is indicated
	 * to the user to run the root.sh.
	 */
	public String getRootSHMessage(Object[] args, boolean clusterNode)
	{
		String strRootSHPrompt = null;
		if (clusterNode)
			strRootSHPrompt = OiixResourceBundle.getString("S_RUN_ROOTSH_CLUSTER", args);
		else
			strRootSHPrompt = OiixResourceBundle.getString("S_RUN_ROOTSH_PROMPT", args);
		return strRootSHPrompt;
	}



	/**
	 * Processes the configuration tools or post install actions.
     * This builds a configuration tools panel and sets it up for GUI modes.
	 * @param objWizChainDlgElem The wizard chain dialog element which has the core data needed to initialize
	 * 							 the dialog
	 * @param forward Denotes the direction of navigation
	 * @param postInstActions The post install actions tobe performed.
	 */
	public int processConfigTools(OiifwAutoConfigWCDE objWizChainDlgElem, boolean forward,
									OiicInstPostActionsPhase postInstActions,
									Vector tools, Vector actions)
							throws OiifbEndIterateException
	{
		// The config page handler is built once per session. On later calls the postInstActions,
		// tools and actions passed in are ignored until initialize() resets the field.
		if (m_configPageHandler == null)
		{
			m_configPageHandler = new OiifmGraphicConfigPageHandler(this, postInstActions,
																tools, actions);
		}
		return m_configPageHandler.processWizardPage(objWizChainDlgElem, forward);
	}


	/**
	 * Denotes the GUI Alert that would be displayed depending on the type of the alert required.
	 */
	private static class OiifmGUIAlert extends Alert
	{
		/**
		 * These fields hold this alert's last answer, read back through getResult() after the
		 * alert has been disposed.
		 */
		private int m_buttons;
        private int m_result;
        private final OiifmGraphicInterfaceManager owner;

		/**
         * Creates an OiifmGUIAlert.
		 */
		public OiifmGUIAlert(OiifmGraphicInterfaceManager owner, Frame parent, String message, int iconType,
							 int buttons, boolean showAlways)
		{
			super(parent, iconType, buttons);
            this.owner = owner;
            // A result of 4 stays in place if the alert is disposed without runAlert() ever
            // completing.
            m_result = 4;
            this.setMessage(message);
			m_buttons = buttons;
		}

		/**
		 * Run the Alert and return the result from the user.
		 */
		public int runAlert()
		{
			// The result is set to 1 before the blocking call. If super.runAlert() throws,
			// getResult() then reports 1 rather than the constructor's 4.
			m_result = 1;
			m_result = super.runAlert();
            return m_result;
		}

		/**
		 * Get the result from the dialog run.
		 */
		public int getResult()
		{
			return m_result;
		}
	}

	/**
	 * Gets the progress listener; defaults to the wizard dialog if none is set.
	 * @return m_progressListener a OiixProgressListener object
	 */
	public OiixProgressListener getProgressListener()
	{
		// While no listener has been set, progress goes to the wizard dialog.
		if (m_progressListener == null)
			return getWizardDialog();
		else
			return m_progressListener;
	}

	/**
	 * Sets the progress listener.
	 * @param a_progressListener a OiixProgressListener object
	 */
	public void setProgressListener(OiixProgressListener a_progressListener)
	{
		m_progressListener = a_progressListener;
	}

	/**
	 * Disposes the interface manager by hiding the main frame.
	 */
	public void dispose()
	{
		m_oMainFrame.setVisible(false);
	}

	/**
	 * Disposes the page handler which elements which needed for the pages before the state change.
	 */
	public void disposePreStateChangeElements()
	{
		// Only the welcome handler (0) and the summary handler (101) are removed and disposed. The
		// end page handler (21) stays registered.
		OiifmGraphicPageHandler objHandler = (OiifmGraphicPageHandler)m_IDsToWizHandlers.remove(new Integer(0));
		if (objHandler != null) objHandler.dispose();
		objHandler = (OiifmGraphicPageHandler) m_IDsToWizHandlers.remove(new Integer(101));
		if (objHandler != null) objHandler.dispose();
		// The default handler is disposed only when it is an OiifmGraphicPageHandler; in that case
		// it is then cleared so it is not disposed twice.
		if ((m_oDefaultHandler != null) && (m_oDefaultHandler instanceof OiifmGraphicPageHandler))
		{
			((OiifmGraphicPageHandler)m_oDefaultHandler).dispose();
			m_oDefaultHandler = null;
		}
	}


	/**
	 * Creates and gets a new install cancel dialog handler.
	 * @param dialogID The dialog ID of the cancel dialog.
	 * @param cancelCode One of the codes specified in OiicInstallCancelHandler
	 * @return A OiicInstallCancelHandler handler
	 */
	public OiicInstallCancelHandler getInstallCancelHandler(int dialogID, String cancelCode, int windowOperation)
	{
		return new OiifdInstallCancelDlg(this, dialogID, cancelCode, windowOperation);
	}

	/**
	 * Gets a retry handler that can be used to enable the user to decide
	 * whether or not to retry an operation. It presents the error to the user and
	 * queries the need to continue with the same operation or not	<BR><BR>
	 * @param strErrMessage, the message corresponding to the error
	 * @param iErrCount, the total number of errors encountered before reaching
	 * this call of getRetryHandler().
	 * @param windowOperation, indicates whether the window is to be maximized or iconified
	 * on error.
	 * @return OiifbIRetry, the retry handler
	 */
	public OiifbIRetry getRetryHandler(String strErrMessage, int iErrCount, int windowOperation)
	{
		return new OiifdInstallErrorDlg(this, strErrMessage, iErrCount, windowOperation);
	}

	/**
	 * Gets a retry handler that can be used to enable the user to decide whether
	 * or not to retry an operation. It typically displays the error / warning
	 * using strMessage and presents the error to the user and queries the need
	 * to continue with the same operation or not.
	 * <br><br>
	 * The additional parameter bWarning is used to display the message appropriatley
	 * as a warning or as an error.
	 * <br><br>
	 * @param strErrTitle, the title of the error dialog
	 * @param strMessage, the corresponding error message
	 * @param iErrCount, the total number of errors encountered before reaching
	 * this call of getRetryHandler().
	 * @param windowOperation is an integer value indicating whether the window is to be maximized or iconified
	 * on error.
	 * @param bWarning is a boolean value indicating whether the message is a warning or an error.
	 * @return the retry handler
	 */
	public OiifbIRetry getRetryHandler(String strErrTitle, String strMessage, int iErrCount,
											int windowOperation, boolean bWarning)
	{
		return new OiifdInstallErrorDlg(this, strErrTitle, strMessage, iErrCount, windowOperation, bWarning);
	}


	/**
	 * Logs the specified text to the log file.
	 * @param text the text to be logged
	 */
	public void logMessage(String text) 
	{
		OiiolTextLogger.appendText(text);
	}

	/**
	 * Asks the user to run the inventory setup root scripts.
	 * @param requiredRootScripts, array of strings containing the root script names.
	 * @return boolean A boolean value indicating whether the run is successful, or not.
	 */
	 public boolean performInvSetupRootOperations(String[] requiredRootScripts) throws IOException
	 {
		OiicInstallTimeSession objSession = getSession();
		// In clone mode no dialog is shown here. The session is only flagged, so the root script
		// is run later by the user.
		if (objSession.isCloneMode())
		{
			// In the clone mode, the inst root.sh would be run by the user after running the clone scripts
			((OiicPullSession) objSession).setInstRootSHNeeded(true);
		}
		else
		{
			OiipgBootstrapUnixRootDlg dlg = new OiipgBootstrapUnixRootDlg(getMainFrame(), requiredRootScripts);
			// A dialog result of 1 means the scripts were not confirmed, and the method returns
			// false. Any other result deletes the bootstrap root script file.
			if (dlg.doModal() == 1)
			{
				return false;
			}
			else
			{
				File objRootFile = new File(OiipgBootstrap.S_UNIX_ROOT_SCRIPT_NAME);
				objRootFile.delete();
			}
		}
		return true;

	 }



	/**
	 * Receives the location from the user for inventory setup.
	 * @param defaultLoc The suggested default location
	 */
	public String getInventoryLocForSetup(String defaultLoc)
	{
			OiifpInvLocationPanel objInvPanel = new OiifpInvLocationPanel(defaultLoc);
			objInvPanel.setWizDialog(getWizardDialog());
			// The dialog is modal (true). The button set 3 is passed through to OiifdGenericDlg
			// unchanged.
			OiifdGenericDlg objDialog = new OiifdGenericDlg(getMainFrame(), objInvPanel, true,
										3);

			objDialog.setHelpID("OiifdInventoryLoc");
			objDialog.setPrefSize(600, 500);
			objDialog.setTitle(OiixResourceBundle.getString("S_SPECIFY_INVENTORY_LOC"));


			// The chosen location is returned only when the dialog returns 1; any other result
			// returns null.
			return (objDialog.runDialog() == 1) ? objInvPanel.getLocationFileLoc() : null;

	}


    /**
     * This method is called when the appropriate disk for the current install session
     * could not be found in the given source. Usually the install session prompts the
     * user for the appropriate disk location. If the cancel button is pressed, then this
     * method throws the <code>OiiiDiskNotFoundException</code> exception.
     *
	 * @param location the expected path for the disk
     * @param diskName a string identifying the disk name expected at the disk location
     * @param diskOrdinal the ordinal of the disk
     * @return The location to where the CD is mounted
	 * @throws OiiiDiskNotFoundException if the user cancels prompting for disk location.
     */
    public String getDiskLocation(String location, String diskName, int diskOrdinal)
		throws OiiiDiskNotFoundException
    {
        OiifdDiskPromptDialog diskDlg =
                new OiifdDiskPromptDialog(getMainFrame(), location, diskOrdinal,diskName);

		String [] args = new String[1];
        // A result of 2 from the disk prompt ends the lookup with OiiiDiskNotFoundException, which
        // names the expected disk. Any other result returns whatever location the dialog holds.
        if(diskDlg.runDialog() == 2)
		{
			args[0] = diskName;
			throw new OiiiDiskNotFoundException(OiixResourceBundle.getString("S_USER_CANCEL_DISK_FIND", args));
 		}
        return diskDlg.getDiskLocation();
    }


	/**
	 * Does the reboot operations depending on whether the mode is either interative
	 * or silent.
	 * @return 2 if the user cancels the reboot dialog, 1 otherwise.
	 */
	public int doRebootOperations()
	{
		OiicInstallReboot objReboot = ((OiicInstallSession) getSession()).getRebootInfo();

		String strExitMessage = objReboot.getMessage();

		// A missing or blank reboot message is built here from the cluster node names instead.
		if ((strExitMessage == null) || (0 == strExitMessage.trim().length()))
		{
			// No exit message is present. This might be the case for cluster installations.

			// Get all the cluster node names first
			String[] clusterNodes = null;

			OiicInstallTimeSession session = OiicSessionInterfaceManager.getInterfaceManager()
			 												.getSession();
			// Without a session the message stays missing or blank and is passed to the dialog as
			// it is.
			if (null != session)
			{
				boolean bLauchOUIOnReboot = objReboot.isLaunchOUI();

				try
				{
					clusterNodes = (String[]) session.getSessionContext()
							.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES).getValue();
				 	String[] args = null;
					// A null or single-entry node list gets the local-only message. Lists with two
					// or more entries name only the remote nodes.
					if (clusterNodes != null && clusterNodes.length > 1)
					{
						args = new String[1];

						// Exclude the local node...
						String[] remoteNodes = new String[clusterNodes.length - 1];
						// The first entry is taken as the local node and skipped. For example, {a,
						// b, c} becomes "b,c".
						System.arraycopy(clusterNodes, 1, remoteNodes, 0, (clusterNodes.length - 1));
						String strNodes = OiixFunctionOps.implodeList(remoteNodes, ",");

						// Now put this string in the message and proceed
						String strFormat = null;

						// When the installer is launched again after reboot, a different resource
						// string is used so the message says so.
						if (bLauchOUIOnReboot)
							strFormat = "S_REBOOT_GUI_LAUNCHOUI_CLUSTER_MESSAGE";
						else
							strFormat = "S_REBOOT_GUI_CLUSTER_MESSAGE";

						args[0] = strNodes;
						strExitMessage = OiixResourceBundle.getString(strFormat, args);
					}
					else
					{
						// There's only the local node...
						if (bLauchOUIOnReboot)
							strExitMessage = OiixResourceBundle.getString("S_REBOOT_GUI_LAUNCHOUI_MESSAGE");
						else
							strExitMessage = OiixResourceBundle.getString("S_REBOOT_GUI_MESSAGE");;
					}
				}
				catch (Exception e)
				{
					// Print the stack trace here to analyze what happened...
					e.printStackTrace();
				}
			}
		}

		// When a next session is set, no dialog is shown and bRebootNow stays false.
		boolean bNextSession = isNextSessionSet();
		boolean bRebootNow = false;
		int rc;
		// Need not display the dialog for cluster install cos they have specified it... 
		if (!bNextSession)
		{
			// A preset restart variable replaces the user's choice, so the dialog is skipped.
			if (!isRestartVariableSet())
			{
				OiifdExitRebootDlg objDlg = new OiifdExitRebootDlg(getMainFrame(), strExitMessage);

				rc = objDlg.runDialog();

				// Any dialog result other than 1 returns 2 without calling reboot().
				if (rc != 1)
					return 2;

				bRebootNow = objDlg.isRebootNowSelected();
			}
			else
			{
				bRebootNow = getRestartVarValue();
			}
		}
		// And start rebooting...
		try
		{
			// Failures from reboot() are only printed, and the method still returns 1.
			objReboot.reboot(bRebootNow, bNextSession);
		}
		catch (Exception e)
		{
			// Print the stack trace here to analyze what happened...
			e.printStackTrace();
		}
		return 1;
	}




	/**
	 * Sets up the install progress for displaying the progress of install actions.
	 * It sets up the listener.
	 */
	public void setupInstallProgress(OiifwActionsPhaseWCDE wcde, int phaseID)
	{
		// Only pull sessions set up progress here; for other session types the current listener is
		// left unchanged.
		if (wcde.getInstallSession() instanceof OiicPullSession)
		{
			if (OiicSessionContext.isDlgToBeShown(OiicSessionContext.SHOW_INSTALL))
			{
				OiifmGraphicInstallPageHandler objInstaller = new OiifmGraphicInstallPageHandler(this);
				objInstaller.setupInstallProgress(wcde, phaseID);
			}
			else
			{
				// When the install dialog is not shown, a silent listener is stored, so
				// getProgressListener() returns it instead of the wizard dialog.
				OiicSilentInstallPhaseProgressListener objProgressListener = new OiicSilentInstallPhaseProgressListener();
				objProgressListener.setIvwPhase(true);
				m_progressListener = objProgressListener;
			}
		}

	}


	/**
	 * Shows an error message to the user. This interface should be implemented by
	 * all interested users. The implementation class can decide the mode in which the
	 * messages are to be shown if flexible.
	 *
	 * @param error		the error message to be shown to user
	 * @exception oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException thrown if the system exits.
	 */
	public void showError(String error) throws OiifbEndIterateException
	{
		OiifmAlert.displayError(error);
	}


	/**
	 * Shows a warning to the user, and prompts for a response. The console interface might
	 * default to "yes", whereas the GUI enables the user to select. The implementation class
	 * determines the mode of operation.
	 *
	 * @param message 	the message to be displayed in the gui, or the console
	 * @return boolean 	<code>true</code> if the user resonds with "yes", false otherwise.
	 */
    public boolean showWarning(String message)
    {
		// The method returns true only when the alert reports 1. Every other button, or an alert
		// that never runs, counts as "no".
		return (OiifmAlert.displayAlert(OiixResourceBundle.getString("S_WARNING"),
										message,
										10,
										5,
										4,
										2)
				== 1);

    }

    /**
     * This entry point does nothing without arguments. With "inventoryDialog" it shows the
     * inventory location dialog, and it always exits with status 0.
     */
    public static void main(String[] args) throws Exception
    {
    	if (args.length > 0)
    	{
			OiifmGraphicInterfaceManager objManager = new OiifmGraphicInterfaceManager();
			objManager.initialize();
			if (args[0].equalsIgnoreCase("inventoryDialog"))
			{
				objManager.getInventoryLocForSetup("dummy");
    		}
    	}
        System.exit(0);
    }


}
