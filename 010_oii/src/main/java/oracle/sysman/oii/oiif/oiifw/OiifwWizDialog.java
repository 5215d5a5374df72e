package oracle.sysman.oii.oiif.oiifw;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.Meter;
import oracle.ewt.meter.ProgressBar;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.statusBar.StatusBar;
import oracle.ewt.statusBar.StatusBarTextItem;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiic.OiicExitOps;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbSyncObject;
import oracle.sysman.oii.oiif.oiifd.OiifdCreditsDlg;
import oracle.sysman.oii.oiif.oiifd.OiifdInventoryDialog;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmCursorUtil;
import oracle.sysman.oii.oiif.oiifm.OiifmKeyActionConverter;
import oracle.sysman.oii.oiif.oiifm.OiifmMainFrame;
import oracle.sysman.oii.oiif.oiifm.OiifmMnemonicOps;
import oracle.sysman.oii.oiif.oiifm.OiifmSplashScreen;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixSpawner;

public class OiifwWizDialog extends LWContainer 
		implements WindowListener, OiixProgressListener
{
	/* ---------------------------------------------------------------------
	 * DATA MEMBERS
	 * ---------------------------------------------------------------------
	 */

	/**
	 * Debug flag
	 */
	private static final boolean s_debug = false;


	/**
	 * Debug category
	 */
	private static final int s_debugCategory = 1024;


        private static final int BUFFER_WIDTH  = 50;
        private static final int BUFFER_HEIGHT = 5;

        public static final String	DLG_PROG_LEN_STR =  "8888888888888888888888888888888888888888888888888888";
										  
        public static final String	PANEL_PROG_LEN_STR =  "8888888888888888888888888888888888888888";

    public static final int NONE    = -1; 
    public static final int HELP    =  2;
    public static final int EXIT    =  3;
    public static final int OPTIONS =  4;
    public static final int VIEW    =  5;
    public static final int NEXT    =  0;
    public static final int BACK    =  1;


	/**
	 * Flag to be set for the main window to be hidden 
	 */
	private boolean m_autoHide = false;
	
	
    /**
     * Synchronization object used for synchronous pages
	 */
	private OiifbSyncObject syncObj = null;
	
	
	/**
	 * Cancel exception
	 */
	private OiifbCancelException m_cancEx = null;
	private LWContainer m_firstPanel = null;

    /**
     * The current page displayed by the wizard
     */
    private LWContainer m_wizardPanel  = null;


    /**
     * Indicates which button was initially
     * invoked to dismiss the dialog
     */
    private int m_buttonPressed = NONE;

    /**
     * Flag to identify if the session is being deinstalled.
     */
    private boolean m_viewOnly  = false;



    /**
     * Navigation buttons panel
     */
    private OiifwNavigationPanel m_navPanel = null;

    /**
     * Panel which contains progress Bar and label.
     */
    private LWContainer m_progressPanel = null;


    /**
     * PlaceHolder panel for the progress panel.
     */
    private LWContainer m_placeHolderPanel = null;

    /**
     * Whole panel which contains the wizard panel
     */
    private LWContainer m_wholePanel = null;

    /**
     * Main panel which contains the navigation panel 
     * and the wizard panel.
     */
    private LWContainer m_mainPanel = null;

    /**
     * Panel which contains the progress bar and 
     * status label.
     */

    private LWContainer m_northPanel = null;

    /**
     * Panel which is to be added to the progressDlg 
     */
    private LWContainer m_dlgPanel = null;

    /**
     * The frame
     */
    private OiifmMainFrame m_frame = null;

    /**
     * The progress bar.
     */
    private ProgressBar m_progressBar = null;


    private BoundedRangeModelImpl m_oRangemodel = null;

    /**
     * If the progress bar and status label is to be diplayed
     * in a dialog
     */
    private boolean            m_bDlgProgressBar = false;

    /**
     * The status label.
     */
    private LWLabel m_statusLabel = null;


    private Color m_defColor = null;

    /**
     * Flag used to check if progressPanel is added to OraInstaller
     * Main frame. 
     */
    private boolean m_bProgPanelAdded = false;

    /**
     * The splash screen
     */
    private OiifmSplashScreen m_splashScr = null;


    /**
     * The progress dialog
     */
    private BufferedDialog m_progressDlg = null;


    private OiifdCreditsDlg m_creditsDlg = null;

	private static final int HGAP = 5;
	private static final int VGAP = 5;
	private static final int INSET = 5;


	private static final int WIDTH = 640;
	private static final int HEIGHT = 480;
	private Dimension m_prefSize = null;
	
	
	/**
	 * The wait cursor
	 */
	private Cursor waitCursor = null;

	/**
	 * The default cursor.
	 */
	private Cursor defCursor = null;
	
	
	/**
	 * The listener
	 */
	private OiifwWizActionListener _listener = null;
	private OiifwExitEventListener m_exitActions = null;
	
	/**
	 * The status bar.
	 */
	private StatusBar m_statusBar = null;


	private boolean m_bDialogShown = false;

	/*---------------------------------------------------------------
	 * CONSTRUCTORS
	 *---------------------------------------------------------------
	 */
	
	/**
	 *
	 * @param frame The Oraclei frame
	 */
	public OiifwWizDialog(OiifmMainFrame frame)
	{
		m_frame = frame;
		m_viewOnly = false;
		waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		defCursor  = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		m_prefSize = new Dimension(WIDTH, HEIGHT);
		m_creditsDlg = null;
		
		this.setLayout(new BorderLayout(HGAP, VGAP));
		this.setBorderPainter(new FixedBorderPainter(INSET, INSET, INSET, INSET));

		m_wholePanel = new LWContainer();
		m_wholePanel.setLayout(new BorderLayout());
		this.add(m_wholePanel, BorderLayout.CENTER);


		m_mainPanel = new LWContainer();
		m_mainPanel.setLayout(new BorderLayout(HGAP, VGAP));
		m_mainPanel.setBorderPainter(new FixedBorderPainter(HGAP, HGAP, INSET + 12, VGAP));

		m_northPanel = new LWContainer();
		m_northPanel.setLayout(new BorderLayout(HGAP, VGAP));
		m_northPanel.setBorderPainter(new FixedBorderPainter(0, BUFFER_WIDTH, 0, (HGAP*2)));
		
		m_mainPanel.add(m_northPanel, BorderLayout.NORTH);

		// Now create a label to display status
		// 
		m_statusLabel = new LWLabel(" ");
		m_statusLabel.setFocusable(true);
		Font font = new Font("Dialog", Font.PLAIN, 10);
		m_statusLabel.setFont(font);	
		// Save the color for later use.
		//
		m_defColor = m_statusLabel.getForeground();

	        m_progressPanel = new LWContainer();
	        m_progressPanel.setLayout(new BorderLayout(HGAP, VGAP));
		m_progressPanel.add(m_statusLabel, BorderLayout.NORTH);

                // Add the progressBar in the South
                //
		m_progressBar = new ProgressBar();
		m_progressPanel.add(m_progressBar, BorderLayout.SOUTH);


		// Create an depth-less container to act as a place holder 
		// for the progressBar and label.
		//
		m_placeHolderPanel = new LWContainer();
		// The placeholder has no content; its border insets reserve room in the north panel where
		// the progress panel appears later.
		m_placeHolderPanel.setBorderPainter( new FixedBorderPainter(HGAP,
		                          BUFFER_WIDTH, BUFFER_HEIGHT*4, BUFFER_HEIGHT*4));

                m_northPanel.add(m_placeHolderPanel, BorderLayout.EAST);


		
		// Create a Wizard panel using none layout
		// so we can add any sized Wizard panel in later.
		//
		m_wizardPanel = new LWContainer();		
		// A null layout lets any size of wizard page be added later.
		m_wizardPanel.setLayout(null);
		m_mainPanel.add(m_wizardPanel, BorderLayout.CENTER);	

		// Create the Navigation button
		// panel
		//
		m_navPanel = new OiifwNavigationPanel(this);
		m_mainPanel.add(m_navPanel, BorderLayout.SOUTH);
		
		OiifmMnemonicOps.processMnemonic(m_navPanel);
		
		m_wholePanel.add(m_mainPanel, BorderLayout.CENTER);
		
		// Add the status bar
		//
		m_statusBar = new StatusBar(1);
		m_statusBar.addItem( new StatusBarTextItem("") );

		m_statusBar.setVisible(false);
		m_wholePanel.add(m_statusBar, BorderLayout.SOUTH);
		
		// Validate
		//
		m_mainPanel.validate();

        // Instantiate the synchronization object
        //
        syncObj = new OiifbSyncObject();
        
        // Pages hide themselves when dismissed unless the three-argument constructor turns this
        // off.
        m_autoHide = true;
		m_frame.addWizardDialog(this);

		m_progressDlg = new BufferedDialog(m_frame);
		m_progressDlg.setLayout(new BorderLayout(HGAP, VGAP));
                m_dlgPanel = new LWContainer();
                m_dlgPanel.setLayout(new BorderLayout(HGAP, VGAP));
                m_dlgPanel.setBorderPainter(new FixedBorderPainter(BUFFER_HEIGHT*2, BUFFER_HEIGHT*2,
                                                         BUFFER_HEIGHT*3, HGAP*2 ));
		m_progressDlg.add(m_dlgPanel, BorderLayout.CENTER);

		m_bDlgProgressBar = false;

                m_buttonPressed = NONE;	
	}


        /**
         * Constructor taking the auto-hide flag and the splash screen.
         *
         * @param frame The Oraclei frame
	 */
	public OiifwWizDialog(OiifmMainFrame frame, boolean autoHide,
	                      OiifmSplashScreen splashScr)
        {
	   // Builds the full dialog first, then applies the auto-hide flag and the splash screen that
	   // is hidden when the frame first appears.
	   this(frame);
           m_autoHide = autoHide;
	   m_splashScr = splashScr;
        }
 

	/*---------------------------------------------------------------
	 * PUBLIC METHODS
	 *---------------------------------------------------------------
	 */

	/**
	 * Set the key action converter of the navigation panel
	 */
	public void setNavigationKeyActionConverter(OiifmKeyActionConverter converter)
	{
		m_navPanel.setKeyActionConverter(converter);
	}
	
	
	/**
	 * Get the wizard panel
	 */
	public LWContainer getWizardPanel()
	{
		return m_wizardPanel;
	}


    /**
     * Event handler for Next button click event.
     */
    public void onNext()
    {
	boolean result = false;
	
	// Set wait cursor
	//
	setPanelCursor(waitCursor);

	try
	{
		// Invoke the listener
		//
		if (_listener != null)
		{
			result = _listener.onNext();
		}
	}
	catch(OiifbCancelException ex)
	{
		m_cancEx = ex;
		result   = false;
		syncObj.signal();
	}



	// Only a successful Next hides the page, records NEXT and wakes doModal; on failure the page
	// stays and the cursor returns to normal.
	if (result)
	{
                // Dismiss dialog
		//
		if (m_autoHide)
		{
        		this.setVisible(false);
		}

                m_buttonPressed = NEXT;

		this.setNavButtonState(2, true);

		syncObj.signal();
	}
	else
	{
                m_buttonPressed = NONE;

		// Set default cursor
		//
		setPanelCursor(defCursor);

	}
    }

    /**
     * Event handler for Back button click event.
     */
    public void onBack()
    {
	// Set wait cursor
	//
	setPanelCursor(waitCursor);

	// Invoke the listener
	//
	boolean result = (_listener != null) ? _listener.onBack() : false;
	
	// A refused Back does nothing more, and the wait cursor set above stays in place.
	if (result)
	{
		// Dismiss dialog
		//
		if (m_autoHide)
		{
        		this.setVisible(false);
                }

                m_buttonPressed = BACK;

		this.setNavButtonState(4, true);

		syncObj.signal();
	}
    }


    /**
     * Event handler for Exit button click event.
     */
    public void onExit()
    {
	// Set wait cursor
	//
	OiifmCursorUtil.setCursor(waitCursor, this); 

	m_buttonPressed = EXIT;

	String exitTitle = OiixResourceBundle.getString("S_EXIT_TITLE");
	String exitPrompt = OiixResourceBundle.getString("S_EXIT_CONFIRM_PROMPT");
	
	// Set default cursor
	//
	OiifmCursorUtil.setCursor(defCursor, this); 


	// Notify the listener before any confirmation is asked for.
	//
	if ( _listener != null )
	{
		_listener.onExit();
	}

	// Defaults to 1 (confirm), so the exit goes ahead when no confirmation dialog is to be shown.
	int hitButton = 1;


	// If reboot info is set, run the reboot operations instead of the exit confirmation
	//
	OiicSessionInterfaceManager ifaceMngr = OiicSessionInterfaceManager.getInterfaceManager();
	OiicPullSession session = (OiicPullSession) ifaceMngr.getSession();

	// After a successful install that needs a reboot, the reboot operations decide the outcome in
	// place of the exit prompt.
	if ( session.isRebootInfoSet() && session.isSuccessfullInstallation() )
	{
		hitButton = ifaceMngr.doRebootOperations();
		
	}
	else 
	{
		if (OiicSessionContext.isDlgToBeShown(OiicSessionContext.SHOW_EXITCONFIRM))
		{
		  	hitButton = OiifmAlert.displayAlert(exitTitle, exitPrompt, 30,
		              3, 1, 
			      10);
		}

	}

	// Only exit ifthey've hit Yes
	//
	switch (hitButton) 
	{
		// Exit confirmed: the frame is hidden, listeners and exit tools run, the waiting doModal
		// is released, then the process exits.
		case 1:

		      	// Dismiss dialog
      		  	//
		      	if (m_autoHide)
		      	{
				this.setVisible(false);
			}

			m_buttonPressed = EXIT;

			// Hide the frame
			//
			this.setVisible(false);
			m_frame.setVisible(false);
		
  		  	if ( _listener != null )
  		  	{
  		        	_listener.onExitConfirm();
  		  	}
  		  	executeOnExitRebootConfigTools(session);
  		  	
  		  	if (session.isInstallMode()) {
  		  		(( OiicInstallSession )session).runOuica(true);
  		  	}
  		  	
  	           	syncObj.signal();
			OiicExitOps.getExitOps().exit();
			break;
    	
		// Exit canceled: only the listener is told; m_buttonPressed stays EXIT.
		case 2:
			if (_listener != null)
			{
				_listener.onExitCancel();
			}
			break;
	
		
  	}

} // onExit()

	
	/**
	 * Spawns the exit tools configured to run after reboot, once the
	 * installation has succeeded and no reboot is pending.
	 */
	 private void executeOnExitRebootConfigTools(OiicPullSession session) {
		String strExitLocDir = System.getProperty("oracle.installer.exit_config_loc");
		if (null != strExitLocDir && 0 < strExitLocDir.length()){
			
			// Exit tools are spawned only when an exit-config location is set, the install
			// succeeded and no reboot is pending; they are started, not awaited.
			if (session.isRebootInfoSet() == false && session.isSuccessfullInstallation() == true){
			
				java.util.Vector onRebootExitTools = session.getOnRebootExitTools();
				int iRebootExitToolsSize = 0;
					
				if(onRebootExitTools != null){
					iRebootExitToolsSize = onRebootExitTools.size();
				}
					
				if( null != onRebootExitTools  && 0  < iRebootExitToolsSize ) {                         
					// One failure stops the remaining tools from being spawned; the error is only
					// printed.
					try {
						String strExeToolCmd = null;
						for(int iCount =0;iCount<iRebootExitToolsSize;iCount++){
							OiixSpawner sp = new OiixSpawner();
							strExeToolCmd = (String) onRebootExitTools.elementAt(iCount);
							sp.beginExecute(strExeToolCmd);
						}

					} catch (Exception exe) {
						System.err.println( "Exception in spawning the exit tools set to execute after reboot :" + exe.getMessage() );
					}
				}
			}
		}
	}

	/**
	 * Event handler for the View button click event
	 */
	public void onView()
	{
		// Guards against opening a second inventory dialog while one is open; the flag is cleared
		// once the dialog is disposed.
		synchronized (this)
		{
		  if (m_bDialogShown == true )
		    return;
		  m_bDialogShown = true;
		}
		
		// Set wait cursor
		//
		OiifmCursorUtil.setCursor(waitCursor, this); 
				
		// Display the inventory dialog
		OiifdInventoryDialog dialog = new OiifdInventoryDialog(m_frame, m_viewOnly);

		dialog.doModal();

		
		// Restore the cursor
		//
		OiifmCursorUtil.setCursor(defCursor, this); 

		// Invoke listener
		//
		if (_listener != null)
		{
			_listener.onView(dialog.getDeinstallComps());
		}

		// Must call dispose()!
		//
		dialog.dispose();
		m_bDialogShown = false;
	}

    /**
     * Event handler for the About button click event
     *
     * @param people Whether we're displaying people credits
     */
    public void onAbout(boolean people)
    {
	// If the credits dialog is already visible, do nothing
	if (m_creditsDlg != null);
	else
	{
		// Set wait cursor
		//
		OiifmCursorUtil.setCursor(waitCursor, this); 
	
		m_creditsDlg = new OiifdCreditsDlg(m_frame);
		m_creditsDlg.setPeopleVisible(people);
	
		// Restore the cursor
		//
		OiifmCursorUtil.setCursor(defCursor, this); 
		
		m_creditsDlg.runAlert();
	
		m_creditsDlg = null;
	}
    }

	
    /**
     * Event handler for the Help button click event
     */
    public void onHelp()
    {
	// Invoke listener
	//
	if (_listener != null)
	{
		_listener.onHelp();
	}
    }
	

	/**
	 * Shows the current page and waits for the user to dismiss it.
	 */
	public int doModal() throws OiifbCancelException
	{
		m_cancEx = null;
		// If we have gone to the prev page
		// decrement the pageCounter thats 
		// appropriate.
		// If we go to next page, increment
		// the pageCounter also.
		if( m_buttonPressed == BACK )
		{
		 	m_nPageCounter --;
		}
		else if ( m_buttonPressed == NEXT )
		{
			m_nPageCounter ++;
		}

		 
                if (!OiicPullSession.isSilentMode())
                {
		 	if( null != m_frame )
		 	{
		 		// The first time the frame becomes visible, the current panel is taken as the
		 		// first page and counting restarts from zero.
		 		if( !m_frame.isVisible() )
				{
					// Hide the splash scr
					hideSplashScr();

					m_frame.show();
					m_frame.repaint();
					m_firstPanel = m_wizardPanel;
					m_nPageCounter = 0;
				}
				else if( null == m_firstPanel )
				{
					m_firstPanel = m_wizardPanel;
					m_nPageCounter = 0;
				}
				else if( m_nPageCounter == 1 && 
				   ( m_firstPanel.getClass().equals( m_wizardPanel.getClass() ) ) )
                                {
                                        m_nPageCounter = 0;
                                }
			}

			if( m_nPageCounter == 0 )
			{
				this.setEnabledButton(2, false);
                                this.setNavButtonState(2, false);
			}
			
			this.setVisible(true);

			// Wait for the user click response
			//
			syncObj.sync();
			setPanelCursor(waitCursor);
		}
		else
		{
                  	// In silent mode no page is shown; the Next handler runs directly and its
                  	// result decides the return value.
                  	onNext();
		}

		// A cancel raised by the listener during onNext is carried here and rethrown to the caller
		// of doModal.
		if(null != m_cancEx )
		    throw m_cancEx;

                // Return result
                //
		return m_buttonPressed;
	}

	public void clearCancelException()
	{
		m_cancEx = null;
	}

	public OiifbCancelException getCancelException()
	{
		return m_cancEx;
	}

        public int getButtonPressed() 
        {
                return m_buttonPressed;
        }

        public void hideSplashScr()
        {
		if (null != m_splashScr)
		{
			m_splashScr.setVisible(false);
			m_splashScr = null;
		}
	}

	
    /*---------------------------------------------------------------
     * PUBLIC METHODS - interface implementation
     *---------------------------------------------------------------
     */

    /**
     * Defines the event listener for navigation events.
     *
     * There can be onle one listener defined for these events.
     * Commands will perform reciever callbacks like <code>onBack</code>, 
     * <code>onNext</code>, etc. via this listener interface.
     */
    public void addWizardActionListener(OiifwWizActionListener l)
    {
        _listener = l;
    }

   /**
    * Defines the event listener for exit events.
    *
    * There can be onle one listener defined for these events.
    */
    public void setExitActions(OiifwExitEventListener l)
    {
            m_exitActions = l;
    }
	
    /**
     * Sets the state image
     */
    public void setStateImage(java.awt.Image image)
    {
   	// Do nothing - implement in subclass
    }	
	
        /**
         * Adds the given panel as the new <code>m_wizardPanel</code>.
         *
         * @param panel The new <code>m_wizardPanel</code>
         */
        public void addWizardPanel(LWContainer panel) 
	{
    		// The main panel is hidden while pages are swapped so the switch is not painted
    		// halfway, and shown again at the end.
    		m_mainPanel.setVisible(false);

		// If the progressPanel has been added to mainFram then remove itm
		//
		if( m_bProgPanelAdded == true )
		{
			m_bProgPanelAdded = false;
			// Remove the progressPane from Main Panel.
                        //
                        m_northPanel.remove(m_progressPanel);
                        // Add a place Holder Panl so that the label and progressBar disappear.
			//
                        m_northPanel.add(m_placeHolderPanel, BorderLayout.EAST);
		}


                // Remove the current page
                //
        	m_mainPanel.remove(m_wizardPanel);

                // Now add the new panel.
                //
		m_wizardPanel = panel;

	
		
		// process the mnemonics of the component
		//
		OiifmMnemonicOps.processMnemonic(m_wizardPanel);
		
		
		// Add the wizard panel to the main panel
		//	
		m_mainPanel.add(m_wizardPanel, BorderLayout.CENTER);
	
		// Set the wizard dialog to the wrapper
		//
		m_frame.addWizardDialog(this);
		m_wizardPanel.validate();
		
		// Set the name of the new page
		// to the status bar
		//
		StatusBarTextItem sbi = (StatusBarTextItem) m_statusBar.getItem(0);
		
		// The page is assumed to be an OiifpWizPanel; another container type causes a
		// ClassCastException here.
		String label = ((OiifpWizPanel)m_wizardPanel).getTitleLabel();

		sbi.setText( OiixResourceBundle.getString("S_WIZARD_PAGE_ACCESSIBLE_NAME",
							new String[] { label }) );
		
		// Revert to the default cursor
		setPanelCursor(defCursor);

		// repaint()
		//
		m_mainPanel.setVisible(true);
		((Window)m_frame).toFront();

        }


	/**
	 * Enables or disables the button appropriate
	 * to the button id pased in.
	 */
	public void setEnabledButton(int button, boolean bSet)
	{
		 m_navPanel.setEnabledButton(button, bSet);
	}



	/**
         * Sets the wait cursor.
         *
         * @param busy ignored; the wait cursor is always set.
         */
        public void setBusy(boolean busy)
        {
	      setPanelCursor(waitCursor);
        }

        /**
         * Set m_viewOnly flag if this is a deinstall session.
         */
        public void setViewOnly(boolean viewOnly)
        {
                m_viewOnly = viewOnly;
        }

	public void updateExitLabel()
	{
		m_navPanel.updateExitLabel();
	}

	public void updateCancelLabel()
	{
		m_navPanel.updateCancelLabel();
	}

	/**
	 * WindowListener interface implementation
	 */
	public void windowActivated(WindowEvent e)
	{	
	}
	
	
	public void windowClosed(WindowEvent e)
	{
	}
	
	
	public void windowClosing(WindowEvent e)
	{
		onExit();
	}
	
	
	public void windowDeactivated(WindowEvent e)
	{
	}
	
	
	public void windowDeiconified(WindowEvent e)
	{
	}
	
	
	public void windowIconified(WindowEvent e)
	{
	}
	
	
	public void windowOpened(WindowEvent e)
	{
		// when dialogs open, set focus to the
                // navigation button.
		m_navPanel.setFocusToButton(4);
	}
	
	public void setFocusToButton(int buttonId)
	{
		m_navPanel.setFocusToButton(buttonId);
	}

        /**
         * Provides access to the preferred size of this component.
         */
        public java.awt.Dimension getPreferredSize()
        {
                return m_prefSize;
        }



	private long m_totalBytes = 0;
	private long m_addedBytes = 0;

	/**
	 * Called by the pullArchive thread to indicate 
	 * how big the archive file of the current product is.
	 */
	public void setTotalBytes(long bytes)
	{

	        if (isProgressShown() == true)
		{
		    if( m_bDlgProgressBar == true )
		    {
        	    	m_bProgPanelAdded = true;

   			// If the progressDlg is visible then all we need
                        // to do is reset the value of the progressBar
                        //
                        if( m_progressDlg.isVisible() )
                        {
                        	// Reset the progressBar values
                        	//
                        	m_addedBytes = 0;
                        	m_oRangemodel.setValue(0);
                        	m_progressBar.paintImmediate();
                        	m_progressBar.requestFocus();

                        	m_totalBytes = bytes;

				return;
                        }

			// DialogProgressBar not visible yet.
			//
			// Change the reference text on the statusBar.
			// 
			m_statusLabel.setForeground( m_defColor );
			// First save the old text!
		    	//
			String oldlabel = m_statusLabel.getText();

			// Now set the new text reference.
			//
		    	m_statusLabel.setText(DLG_PROG_LEN_STR);

			// Now add the progressPanel to the progress dlg.
			//
                        m_dlgPanel.add(m_progressPanel, BorderLayout.CENTER);

                        // Pack the dialog to account for the added components
                        //
                        m_progressDlg.pack();
		
			// Now restore the old text.
			//
			m_statusLabel.setText( oldlabel );

			// Set the progressDlg ttle
			//
			m_progressDlg.setTitle( OiixResourceBundle.getString("S_STGINV_PROG_TITLE") );

			// Center the dialog on the mainFrame.
			//
			WindowUtils.centerWindow(m_progressDlg, m_frame);
			
			m_progressDlg.setVisible(true);
		    }
		    else 
		    {
			// If we have not already added the progressPanel
                    	// do so now.
                    	//
                    	if( m_bProgPanelAdded == false )
                    	{
                        	m_bProgPanelAdded = true;
		
				// Set the status label color
				//
				m_statusLabel.setForeground( m_defColor );

				// Make the progressbar and label invisible
                        	// as we don't know what sizehandling is required
                        	// to add the progressPanel to the mainFrame.
                        	//
                        	m_northPanel.setVisible(false);


				// Remove the place Holder from
				//
				m_northPanel.remove(m_placeHolderPanel);

		
                        	// First save the old text!
		    		//
                        	String oldlabel = m_statusLabel.getText();
		
                        	// Now set the new text reference.
                        	//
		    		m_statusLabel.setText(PANEL_PROG_LEN_STR);
		
                        	// Now add the progressPanel to the main Frame
                        	//
				m_northPanel.add(m_progressPanel, BorderLayout.EAST);
                        	m_northPanel.validate();
		
                        	// Now restore the old text.
                        	//
                        	m_statusLabel.setText( oldlabel );
		
				// repaint()
                    		//
                    		m_northPanel.setVisible(true);
		
                        }
		    }

		    // Session sizehandling will be done now.
		    // Now refresh the values

                    // Reset the progressBar values
                    //
                    m_addedBytes = 0;
		    // A fresh 0..100 model is installed for each product so the bar starts from zero;
		    // addBytes and onDoneProgress write percentages into this model, so they rely on
		    // setTotalBytes having run first.
		    m_oRangemodel =  new BoundedRangeModelImpl( 0, 100, 1 );
		    (( Meter )m_progressBar).setModel(m_oRangemodel);
                    m_progressBar.paintImmediate();
                    m_progressBar.requestFocus();

              	    m_totalBytes = bytes;
		}
	}


	  public void setStatus(String status)
	  {
	  	if( isProgressShown() )
		{
		  m_statusLabel.setText(status);
		  m_statusLabel.requestFocus();
		}
	  }

	private boolean bDoneProg = false;

        /**
         * Called by the pullArchive thread to indicate
         * that current product has been done.
         */
	  public void onDoneProgress()
	  {
		if (isProgressShown() == false) 
		   return;

		// Call paintImmediate on progressBar only if we have an archive.
		//
		if( m_totalBytes > 0)
		{

		   // Make sure the progressBar is at 100%
                   //
                   m_oRangemodel.setValue(100);
                   m_progressBar.paintImmediate();
                   m_progressBar.requestFocus();
		}

		if( m_bDlgProgressBar == true )
		{
                    m_bProgPanelAdded = false;
		    // With the load-progress property set, the dialog stays up after the first product so
		    // later products reuse it; bDoneProg is set after this check, so only the first call
		    // leaves the dialog in place.
		    if( bDoneProg == false && isProgPropSet() == true )
		    {
			// This is not the last product so
			// do not hide the dialog or reset the statusLabel.
			//
		    }
		    else
		    {
                    	// Disappear the progressDlg.
                    	//
                    	m_progressDlg.setVisible(false);
                    	m_dlgPanel.remove(m_progressPanel);
                    
		    }

		    bDoneProg = true;
		}
		else
		{
                    // In frame mode the progress panel is replaced by the placeholder so the bar
                    // and label take up no space between products.
                    if( m_bProgPanelAdded == true )
                    {
			m_bProgPanelAdded = false;

			// Remove the progressPanel from Main Panel.
			//
			m_northPanel.setVisible(false);
			m_northPanel.remove(m_progressPanel);

			// Now add a place holder.
			// This is so the label and progressBar take up no area on the
                    	// mainFrame. This should not resize the frame!
			//
			m_northPanel.add(m_placeHolderPanel, BorderLayout.EAST);

			m_northPanel.validate();
			m_northPanel.setVisible(true);
		    }
		}

		// Now reset the total bytes;
		//
		m_totalBytes = m_addedBytes = 0;

	  }

          /**
           * Called by the pullArchive thread to indicate that a file
           * has been completely extracted so that the exact size
           * can be removed from the running of added bytes which is used
           * to calc the percentage. 
           */
          public void removeBytes(int bytes)
          {
		if ( isProgressShown() == false )
		  return;

                // Bytes of a finished file are taken back out of the running total, and the floor
                // at zero below keeps the percentage from going negative when more is removed than
                // was added.
                m_addedBytes -= bytes;

		if( m_addedBytes < 0 )
		{
			m_addedBytes = 0;
		}
		return;
          }


	/**
	 * Called by the pullArchive thread which extracts the 
	 * files from the target archive file.
	 */
	public void addBytes ( int bytes ) 
	{
		if ( isProgressShown() == false )
		  return;

		// The first bytes of a product put the progress panel in place of the placeholder if it is
		// not there yet.
		if( m_bProgPanelAdded == false )
		{
			m_bProgPanelAdded = true;

			// Make the progressbar and label invisible
	    		// as we don't know what sizehandling is required
	    		// to add the progressPanel to the mainFrame.
	    		//
	    		m_northPanel.setVisible(false);

			if( m_totalBytes != 0 )
			{
				// Percent done is 100 * added / total, computed in long before the int cast; with
				// total 2000 and added 500 the bar shows 25. The guard above keeps a zero total
				// from dividing.
				int oldvalue = (int)((100*m_addedBytes)/m_totalBytes) ;
				m_oRangemodel.setValue(oldvalue);
			}

			// Remove the place Holder.
			//
			m_northPanel.remove(m_placeHolderPanel);

                        // First save the old text!
                        //
                        String oldlabel = m_statusLabel.getText();

                        // Now set the new text reference.
                        //
                        m_statusLabel.setText(PANEL_PROG_LEN_STR);

                        // Now add the progressPanel to the main Frame
                        //
                        m_northPanel.add(m_progressPanel, BorderLayout.EAST);
                        m_northPanel.validate();

                        // Now restore the old text.
                        //
                        m_statusLabel.setText( oldlabel );


			// repaint()
			//
			m_northPanel.setVisible(true);
		} 
		// If we have an archive, call paintImmediate
		//
		if (m_totalBytes > 0) {
			m_addedBytes += bytes;
			// Same percentage as on first display: 1500 of 2000 bytes gives 75. The model built in
			// setTotalBytes has range 0..100, so the value lands directly on the bar.
			int value = (int)((100*m_addedBytes)/m_totalBytes) ;
			m_oRangemodel.setValue(value);
			// The bar is painted right away only when the bootstrap asks for a repaint.
			OiipgBootstrap util = new OiipgBootstrap();
			if( util.isRepaintRequired() == true ) {
                  			m_statusLabel.paintImmediate();
                        	m_progressBar.paintImmediate();
                        	m_progressBar.requestFocus();
			}
		}
        }

	public boolean isDialogProgressBar() 
	{
		return m_bDlgProgressBar;
	}

	public void setDialogProgressBar(boolean bSet)
	{
		m_bDlgProgressBar = bSet;
	}

	public boolean isProgPropSet()
    	{
        boolean progProp = (Boolean.getBoolean("oracle.installer.showLoadProgress"));
        boolean isresponseFileUsed = OiicSessionContext.isResponseFileUsed();

	// Progress is shown in its own window only when the system property is true and a response
	// file is in use.
	return ( progProp && isresponseFileUsed );
   }

	public boolean isProgressShown()
	{
	    boolean bProgProp = isProgPropSet();
	 
	    boolean bShown = false;
	    
	    // Silent mode never shows progress, whatever the property or frame visibility say.
	    if ( OiicPullSession.isSilentMode() == true )
	    {
		bShown = false;
	    }
	    else if ( m_frame.isVisible() == true || bProgProp )
	    {
		bShown = true;
		if( bProgProp == true )
		{
		    // Side effect: once the progress property is seen, progress is always routed to the
		    // separate dialog, even if it was earlier set to false.
		    m_bDlgProgressBar = true;
		}
	    }
	    return bShown;
     }


     public void setFirstPanel(LWContainer firstPanel)
     {
	m_firstPanel = firstPanel;	
     }

     public boolean isAnyPanelVisible()
     {
	return  (m_firstPanel ==  null) ? false : true;
     }

     public void setTitle( String title )
     {
	if ( null != m_frame )
	    m_frame.setTitle( null != title ? title : OiixResourceBundle.getString("S_TITLE") );

     }
	
     public final String getTitle()
     {
	return  null != m_frame ? m_frame.getTitle() : null;
     }	
     
     private boolean m_bNavigationBtnsDisabled = false;

     public void disableButtons()
     {
	      // Process only if not already done
	      if (m_bNavigationBtnsDisabled == true)
        	return;

	      // Remember that the buttons are now getting disabled.
	      //
	      m_bNavigationBtnsDisabled = true;

	      m_navPanel.disableButtons();

     }

     public void restoreButtons()
     {
	      if (m_bNavigationBtnsDisabled == false)
        	return;
	      
	      m_navPanel.restoreButtons();
	
	      m_bNavigationBtnsDisabled = false;
     }

     public void setNavButtonState(int buttonId, boolean bEnabled )
     {
	    m_navPanel.setNavButtonState( buttonId, bEnabled );
     }

     // Set the cursor iff the type is not the same as currently set
     // cursor's type.
     //
     private int m_iCursorType = Cursor.CUSTOM_CURSOR;

     private void setPanelCursor(Cursor oCursor) 
     {
	   int iType = oCursor.getType();
	   // The cursor is only changed when its type differs from the last one set, which avoids
	   // repeated updates of the whole panel.
	   if( iType == m_iCursorType )
		   return ;

	   // Remember the type of the cursor being set
	   //
	   m_iCursorType = iType;

           OiifmCursorUtil.setCursor(oCursor, m_wholePanel);
     }	

     private int m_nPageCounter = 0;

	  public void setNewSessionProperties()
	  {
	    // reset the pageCounter
            this.setFirstPanel(null);
	    // Set accessible name of cancel
	    //
	    this.updateCancelLabel();
	    // enable the navigation buttons
	    //
            this.setNavButtonState( this.OPTIONS, true);

	    // Button id 8 has no named constant here.
	    this.setNavButtonState( 8, true);

	    this.setNavButtonState( this.BACK, true);

	    this.setViewOnly(false);
	  }

}
