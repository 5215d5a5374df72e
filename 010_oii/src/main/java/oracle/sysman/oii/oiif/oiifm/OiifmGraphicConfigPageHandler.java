/*
 * Runs post-install configuration tools from a wizard page and reports how they ended.
 * processWizardPage adds the tool panel, then either runs the selected tools at once or leaves
 * them to the user's Run and Stop actions, which arrive through actionPerformed.
 * launchSelectedTools visits every row of the recommended and optional lists and starts each tool
 * through the shared launcher. It waits on m_toolFinishSync until workCompleted signals, then
 * records a row status, a component phase and an aggregate result code. m_syncObj is the page
 * handshake that processWizardPage waits on and that onNext, onBack, onExitConfirm and
 * onAllToolsSucceeded signal. Unsuccessful tools are logged and warned about on Next and Exit.
 */
package oracle.sysman.oii.oiif.oiifm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.sysman.oii.oiic.OiicInstPostActionsPhase;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigLauncher;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigResultListener;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfo;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiif.oiifb.OiifbSyncObject;
import oracle.sysman.oii.oiif.oiifp.OiifpAutoConfigPanel;
import oracle.sysman.oii.oiif.oiifp.OiifpConfigTablePanel;
import oracle.sysman.oii.oiif.oiifw.OiifwAutoConfigWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWizActionListener;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisPostInstallTool;
import oracle.sysman.oii.oiix.OiixBufferOutputStream;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixWorkNotifiable;

/**
 * Handles the screen to launch cfgtools
 */

public class    OiifmGraphicConfigPageHandler
implements      OiifwWizActionListener,
OiixWorkNotifiable,
OiifbConfigResultListener,
ActionListener

{
        /**
         * Per-tool exit codes read from the launcher; isValidExitCode turns any other value into
         * TOOL_FAILED.
         */
        private static final int TOOL_CANCELED = -1;
        private static final int TOOL_SUCCEEDED = 0;
        private static final int TOOL_FAILED = 1;


	private static final boolean 	s_debug 		 = false ;
	private static final int   	s_debugCategory = 128;


	/**
	 * Kept from processWizardPage so onHelp can read the page's help key.
	 */
	private OiifwAutoConfigWCDE		m_configWCDE;

	/**
	 * Built lazily by setWizPanel; owns the tool rows, their statuses and the run and stop state
	 * that every method here reads.
	 */
	private OiifpAutoConfigPanel    	m_wizPanel;
	/**
	 * Signalled by workCompleted when the launcher finishes a tool; launchSelectedTools blocks on
	 * it after each start.
	 */
	private OiifbSyncObject     		m_toolFinishSync;
	/**
	 * Only the sizes of these lists are used for row counts and index offsets; the panel receives
	 * the lists themselves.
	 */
	private Vector							m_recToolNames;
	private Vector							m_optToolNames;
	/**
	 * Created once from the phase, so the panel and this handler share one launcher and the result
	 * of its last tool.
	 */
	private OiifbConfigLauncher     m_configLauncher;
    private OiifmGraphicInterfaceManager  m_graphicInterfaceManager;

    // Exit codes from config tool launch function.
    private static final int TOOLS_SUCCEEDED             = 0;
    /**
     * Aggregate codes returned by launchSelectedTools and getAggregateStatus; processWizardPage
     * maps each non-zero code to a warning text.
     */
    private static final int TOOLS_FAILED_RECOMMENDED    = 1;
    private static final int TOOLS_FAILED_OPTIONAL       = 2;
    private static final int TOOLS_SKIPPED_RECOMMENDED   = 3;
    private static final int TOOLS_SKIPPED_OPTIONAL      = 4;


	/**
	 * Recreated on each processWizardPage call; the page waits on it, and the navigation and
	 * success callbacks signal it.
	 */
	private OiifbSyncObject 				m_syncObj;
	private boolean                 m_allToolsSucceeded;
	/**
	 * Written by workCompleted and only logged; launchSelectedTools reads the result from the
	 * launcher itself.
	 */
	private int								m_toolResult;


        private OiicPullSession         m_pullSession;
	private OiicInstPostActionsPhase m_phase;


        /**
         * True for the first launch unless the system property oracle.installer.config is "true";
         * launchSelectedTools consumes it.
         */
        private boolean m_bSkipAllConfigTools;
        /**
         * Row currently being visited by launchSelectedTools; onStop reads its tool type to pick
         * the warning text.
         */
        private OiifbConfigToolInfo     m_currentToolInfo;


        /**
         * Checked before each row; onStop and onExit suspend it, and onStop and onExitCancel
         * resume it.
         */
        private OiifbProgressControl    m_oProgressControl;

        /**
         * Set by onStop when the user confirms; the launch loop turns it into skipping every
         * remaining row and then clears it.
         */
        public  boolean                 m_bStop = false;

	


	/**
	 * Stores the inputs and builds the launcher and finish-sync object; the panel is built later
	 * by setWizPanel.
	 */
	public OiifmGraphicConfigPageHandler
									(
									OiifmGraphicInterfaceManager grahicInterfaceManager, 
									OiicInstPostActionsPhase  phase,
									Vector recToolNames,
									Vector optToolNames
									)

	{
            // Boolean.getBoolean is true only for a property value equal to "true", ignoring case;
            // a missing property means tools are skipped on the first launch.
            m_bSkipAllConfigTools = (! Boolean.getBoolean("oracle.installer.config"));

            m_recToolNames = recToolNames;
            m_optToolNames = optToolNames;

            m_configLauncher = new OiifbConfigLauncher(phase);

            m_phase          = phase;

            m_toolFinishSync = new OiifbSyncObject();

            m_graphicInterfaceManager = grahicInterfaceManager;

	}

        /**
         * Needs m_configLauncher from the constructor; registering this handler as work notifiable
         * and action listener routes the panel's Run and Stop events to actionPerformed.
         */
        public void setWizPanel()
        {
            m_wizPanel       = new OiifpAutoConfigPanel(m_recToolNames, m_optToolNames, m_configLauncher, this);
            m_wizPanel.getConfigTablePanel().setWorkNotifiable(this);
            m_wizPanel.getConfigTablePanel().setActionListener(this);
        }

	
        private OiifmGraphicInterfaceManager getInterfaceManager()
        {
            return m_graphicInterfaceManager;
        }

	
        /**
         * The returned value is always OIIF_OK; tool outcomes reach the session through
         * onAllToolsSucceeded and setSuccessfulOptionalTools instead.
         */
        public int processWizardPage(OiifwAutoConfigWCDE wcde,
                                     boolean showCfgTollAssistants)
        throws OiifbEndIterateException
        {
            final int OIIF_OK = 0;

            m_configWCDE = wcde;

            OiifwWizDialog wizDialog = getWizardDialog();
            wizDialog.setViewOnly(true);
            wizDialog.addWizardActionListener(this);

            wizDialog.setTitle(OiixResourceBundle.getString("S_APP_TITLE",
                    new String[]{wcde.getDisplayName()}));
		
            int result = OIIF_OK;
            // A fresh sync object per call, so this page waits only for signals sent after it was
            // shown.
            m_syncObj = new OiifbSyncObject();

		
            if(m_wizPanel == null) setWizPanel();

		m_pullSession = wcde.getInstallSession();

            // A null value counts as true, so the panel is added unless the session variable is
            // explicitly false.
            Boolean bShowCfgTool = (Boolean) m_pullSession.getSessionContext().
                                   getVariable(OiicSessionContext.SHOW_CONFIGTOOL).
                                   getValue();

            if(bShowCfgTool == null || bShowCfgTool.booleanValue())
            {
                wizDialog.addWizardPanel(m_wizPanel);
            }

            m_oProgressControl = new OiifbProgressControl();


            // Without assistants the tools run on this calling thread before the method can
            // return.
            if (!showCfgTollAssistants) {
                m_wizPanel.setRunAllowed(false);
                wizDialog.setEnabledButton(2, false);
                wizDialog.setEnabledButton(4, false);
                wizDialog.setEnabledButton(8, false);
                wizDialog.setEnabledButton(16, false);
                wizDialog.setEnabledButton(1, false);
                wizDialog.setEnabledButton(0, true);
                

                // The page result stays OIIF_OK whatever the tools return.
                int toolsResult = launchSelectedTools();

                // launchSelectedTools ends by re-enabling buttons through
                // updateNavigationButtons(false), so the same restricted button state is applied
                // again.
                m_wizPanel.setRunAllowed(false);
                wizDialog.setEnabledButton(2, false);
                wizDialog.setEnabledButton(4, false);
                wizDialog.setEnabledButton(8, false);
                wizDialog.setEnabledButton(16, false);
                wizDialog.setEnabledButton(1, false);
                wizDialog.setEnabledButton(0, true);



                    
                // launchSelectedTools returns only the codes 0 to 4, so every non-success code has
                // a case here and the default keeps an empty message.
                if (toolsResult != TOOLS_SUCCEEDED) {
                    String stMessage = "";
                                    
                    switch (toolsResult) {
                        case TOOLS_FAILED_RECOMMENDED :        stMessage = OiixResourceBundle.getString("S_WARNING_FAILED_RECOMMENDED_TOOLS");
                                                                              break;
                                        
                        case TOOLS_FAILED_OPTIONAL    :        stMessage = OiixResourceBundle.getString("S_WARNING_FAILED_OPTIONAL_TOOLS");
                                                                              break;
                                                                        
                        case TOOLS_SKIPPED_RECOMMENDED:        stMessage = OiixResourceBundle.getString("S_WARNING_SKIPPED_RECOMMENDED_TOOLS");
                                                                              break;
                                        
                        case TOOLS_SKIPPED_OPTIONAL   :        stMessage = OiixResourceBundle.getString("S_WARNING_SKIPPED_OPTIONAL_TOOLS");
                                                                              break;
                                    
                        default :       break;
                    }



                    // Run stays off while the alert is up and is then allowed, so the user can
                    // rerun the tools from the panel.
                    m_wizPanel.setRunAllowed(false);

                    OiifmAlert.displayError(stMessage);

                    m_wizPanel.setRunAllowed(true);

                    updateNavigationButtons(false);

                    wizDialog.setFocusToButton(8);

                    // Blocks until Next, Back, an exit confirmation or a later successful run
                    // signals the handshake.
                    m_syncObj.sync();
                } 
                else {
                    // When every tool succeeded the method returns without waiting on m_syncObj.
                    m_wizPanel.setRunAllowed(false);
                    
                    // To be sure we have enabled buttons
                    updateNavigationButtons(false);

                    wizDialog.setFocusToButton(4);
                }
            } else {
                // With assistants shown nothing is launched here; the user drives the tools and
                // navigation, and the method waits below.
                updateNavigationButtons(false);

                wizDialog.updateCancelLabel();


                try {
                    // Sleeps 1 millisecond plus 500 nanoseconds before focusing the button.
                    Thread.sleep(1,500);
                }
                catch(InterruptedException ie)
                {
                    ie.printStackTrace();
                }

                wizDialog.setFocusToButton(4);

                m_syncObj.sync();
            }


            return result;
        }


	/**
	 * Walks all rows in index order and returns one aggregate code. A skip only replaces a success
	 * or an optional skip, and a failure or cancel replaces any code. Example: rows recommended A,
	 * recommended B, optional C; A fails, giving 1 and skipping the rest, and B and C leave 1 in
	 * place, so 1 is returned. With every row skipped the sequence is 0 to 3, then 3 twice, so 3
	 * is returned.
	 */
	private int launchSelectedTools() 
	{
            // Time Measurement and Debug data
            long startTime = 0;
            // Timing, memory and disk-usage messages are printed only when one of these debug
            // flags is set.
            boolean tmd = OiixDebug.PRINT_TIME || 
                          OiixDebug.PRINT_MEMORY || 
                          OiixDebug.PRINT_DISKUSAGE;

            Vector volumeInfo = null;

            int returnCode = 0;
            boolean atLeastOneCommandRun = false;
            OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_BEGIN_TOOLS"));
            m_wizPanel.setStopAllowed(true);
            m_wizPanel.setRunAllowed(false);

            // Only this launch uses the current skip setting; later launches run the tools.
            boolean skipAllConfigTools = m_bSkipAllConfigTools;
            // The expression always leaves the field false: true becomes false and false stays
            // false.
            m_bSkipAllConfigTools = (m_bSkipAllConfigTools ? (! m_bSkipAllConfigTools) : m_bSkipAllConfigTools);
            // Clears any stop request left from an earlier run before the loop reads it.
            m_bStop             = false;

            // Run the command associated with the rows 
            int rowCount = m_recToolNames.size() + m_optToolNames.size();

            if (rowCount > 0 && tmd) {

               volumeInfo = m_pullSession.getVolumeInfo();
               startTime = System.currentTimeMillis();
               OiixDebug.printConfigDebugTMDMesages("Start of launching config tools ", 
                                                     startTime, 0 , volumeInfo);
            }

            // Disables the navigation buttons that updateNavigationButtons controls while tools
            // run; the matching call after the loop enables them again.
            updateNavigationButtons(true);

            for (int i = 0; i < rowCount; ++i) 
            {

                m_oProgressControl.canContinue();


                // A confirmed Stop from onStop, which can run on another thread, skips this row
                // and every later one.
                if(m_bStop)
                {
                    skipAllConfigTools = true;
                    m_bStop = false;
                }




                m_currentToolInfo      = m_wizPanel.getToolInfo(i);
                String toolName      = m_currentToolInfo.getToolName();
                // Tool type 0 marks a recommended tool; every other type is handled as optional.
                boolean recommended = (m_currentToolInfo.getToolType()  == 0);

                if(skipAllConfigTools)
                {
                    // Skipped rows get status 6, which logToolResult does not write to the details
                    // area.
                    m_wizPanel.setStatus(toolName, 6, null);

                    if(TOOLS_SUCCEEDED == returnCode || TOOLS_SKIPPED_OPTIONAL == returnCode)
                    {
                        returnCode = (recommended ? TOOLS_SKIPPED_RECOMMENDED : TOOLS_SKIPPED_OPTIONAL);
                    }

                } 
                else if(m_wizPanel.isToolSelected(i))
                {
                        
                    // Unselected rows are left untouched: no status change, no phase and no change
                    // to returnCode.
                    atLeastOneCommandRun = true;


                    long previousLogTime = 0;
                    if(tmd) previousLogTime = System.currentTimeMillis();
                    try {
                        // Registers this handler so workCompleted is called when the tool ends;
                        // any exception from registration is ignored.
                        m_configLauncher.setWorkNotifiable(this);
                    }
                    catch (Exception e) {}

                    OiixBufferOutputStream os = new OiixBufferOutputStream();

                    // Starts as failure, so an exception during launch or wait leaves the row
                    // failed.
                    int toolResult = TOOL_FAILED;

                    try {

                    //Update the attempts
                    m_currentToolInfo.setAttempts(m_currentToolInfo.getAttempts() + 1);

                            // provide "we're configuing" state
                            m_wizPanel.setStatus(toolName, 1, null);

                            OiiolTextLogger.appendText("-----------------------------------------------------------------------------");


                        OiifmStreamTextAreaListener outputReader = new OiifmStreamTextAreaListener(os,
m_wizPanel.getDetailsArea());

                        // run the command-line
                        int confToolType =
                            recommended ? 1 : 2;

                        // When recommended tools run first, optional rows are offset by the
                        // recommended count. Example: 2 recommended and 3 optional, row i=3 is
                        // optional command 1.
                        int currCmdIndex = i;
                        if (OiixOraparam.runRecommendedConfigToolsFirst()) {
                          currCmdIndex = recommended ? i : i - m_recToolNames.size();
                        }

                        m_configLauncher.onSelectConfig(toolName, currCmdIndex, confToolType, os);

                        // If workCompleted already signalled before this point the flag is reset
                        // instead of waiting, so a fast tool does not leave the loop blocked.
                        if(! m_toolFinishSync.signalHappenedBeforeSync()) {
                            m_toolFinishSync.sync();
                        }
                        else {
                            m_toolFinishSync.reset();
                        }

                        // configuration tool has finished running                            
                        outputReader.stopListening();
                        
                        // Read after the tool finished; any value other than -1, 0 or 1 is treated
                        // as a failure.
                        toolResult = m_configLauncher.getResultFromLastTool();
                        if (!isValidExitCode(toolResult)) toolResult = TOOL_FAILED;

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                        // The tool's captured output becomes the row's status message.
                        String message = os.getContents();
                        
                        String[] toolNames = {toolName};
                        OiisPostInstallTool postInstallTool = null;

                        if(recommended)
                        {
                            // Recommended details are looked up with the raw row index; only
                            // optional lookups get the offset.
                            postInstallTool =
                                m_phase.getReqConfigToolDetails(i).getPostInstallTool();
                        }
                        else
                        {
                            // Optional tools are indexed after the recommended ones.
                            int currCmdIndex = i;
                            if (OiixOraparam.runRecommendedConfigToolsFirst()) {
                              currCmdIndex = i - m_recToolNames.size();
                            }
                            postInstallTool =
                                m_phase.getOptALConfigToolDetails(currCmdIndex).getPostInstallTool();
                        }


                        // Phase 40 is recorded for the tool's component, and status 4 is logged as
                        // failed by logToolResult.
                        if (toolResult == TOOL_FAILED)
                        {
                            // Set the phase on comp ana and this task to failed.
                            setPhase(postInstallTool.getCompContext().
                                    getCompInstallID(),
                                40);

                        m_wizPanel.setStatus(toolName, 
                                        4,
                                    message);


                        // A failed recommended tool skips every later row, while a failed optional
                        // tool lets the run continue.
                        if (recommended)
                            {
                                    skipAllConfigTools = true;
                            }

                            returnCode = (recommended) ? TOOLS_FAILED_RECOMMENDED : TOOLS_FAILED_OPTIONAL;

                            // Only install-mode sessions are cast to OiicInstallSession for this
                            // call.
                            if (m_pullSession.isInstallMode())
                                ( (OiicInstallSession) m_pullSession).runOuica(false);

                    }
                    else if (toolResult == TOOL_CANCELED)
                    {
                        // A cancelled tool gets the same phase as a failure and status 5; it
                        // counts as a failure and skips the remaining rows whatever the tool type.
                        setPhase(postInstallTool.getCompContext().
                                    getCompInstallID(),
                                         40);

                        m_wizPanel.setStatus(toolName, 5, message);

                        returnCode = (recommended) ? TOOLS_FAILED_RECOMMENDED : TOOLS_FAILED_OPTIONAL;

                               skipAllConfigTools = true;

                    }
                    else if (toolResult == TOOL_SUCCEEDED)
                    {
                        m_wizPanel.setStatus(toolName, 
                                3,
                                message);

                    } 

                    // update phase.
                    if (toolResult != TOOL_SUCCEEDED)
                        {
                        // Any failure or cancel clears the session's optional-tools success flag;
                        // only success records phase 50.
                        m_pullSession.setSuccessfulOptionalTools(false);
                    } 
                    else 
                    {
                        setPhase(postInstallTool.getCompContext().getCompInstallID(),
                            50);
                    }

                    try {
                        os.close();
                    } 
                    catch (Exception e) {
                            e.printStackTrace();
                    }



                    // Runs after the status update above, so the details area shows this row's new
                    // result.
                    logToolResult(i);

                    if(tmd)
                    {
                       long currentTime = System.currentTimeMillis();
                       OiixDebug.printConfigDebugTMDMesages(
                             "Config Tool : " + toolName, currentTime, 
                              currentTime - previousLogTime, volumeInfo);
                    }


                }
            }


            // Total time msgs for debug
            if(rowCount > 0 &&  tmd)
            {
               long wallClock = System.currentTimeMillis();
               OiixDebug.printConfigDebugTMDMesages("End of launching config tools ", 
                    wallClock, wallClock - startTime, volumeInfo);
            }


        // Restores navigation and hides Stop now that no tool is running.
        updateNavigationButtons(false);
            m_wizPanel.setStopAllowed(false);


            // Every row must have status 3, including unselected and skipped rows; with no rows
            // this is true.
            m_allToolsSucceeded = isAllToolsSucceeded();

        OiifwWizDialog wizDialog = getWizardDialog();
        
            // Also taken when no tool ran at all, for example when all rows were skipped or none
            // were selected; onAllToolsSucceeded then releases a waiting processWizardPage.
            if (m_allToolsSucceeded || (!atLeastOneCommandRun))
            {
                onAllToolsSucceeded();
                m_wizPanel.setRunAllowed(false);

               wizDialog.setFocusToButton(4);

            }
            else
            {
                // Otherwise Run stays allowed so the user can retry the unsuccessful tools.
                m_wizPanel.setRunAllowed(true);

                wizDialog.setFocusToButton(8);


            }

            return returnCode;
	}

    /**
     * Returns 0 when every row has status 3. A recommended row without status 3 returns
     * TOOLS_FAILED_RECOMMENDED at once, and otherwise any such optional row gives
     * TOOLS_FAILED_OPTIONAL. Example: statuses 3 for a recommended row, 6 for an optional one and
     * 4 for a recommended one give 2, then 1, and the scan stops. Skipped rows count as
     * unsuccessful here.
     */
    private int getAggregateStatus() {
        final int allSucceeded = 0;
        int aggregateStatus    = allSucceeded;

        int rowCount = m_recToolNames.size() + m_optToolNames.size();
        for (int i = 0; i < rowCount; ++i) {
            OiifbConfigToolInfo toolInfo = m_wizPanel.getToolInfo(i);

            // Did the tool not succeed?
            if (toolInfo.getToolStatus() != 3) {
                aggregateStatus    = TOOLS_FAILED_OPTIONAL; // assume recommendeds worked.
                boolean recommended = toolInfo.getToolType() == 0;
                if (recommended) {
                    aggregateStatus = TOOLS_FAILED_RECOMMENDED;
                    break;
                }
            }
        }

        return(aggregateStatus);
    }

    /**
     * Only statuses 3, 4 and 5 produce a message; any other status writes nothing.
     */
    private void logToolResult(int i) {
        OiifbConfigToolInfo toolInfo = m_wizPanel.getToolInfo(i);
        int toolStatus = toolInfo.getToolStatus();
        String stResult = null;
        switch (toolStatus) {
            case 3 :
                            stResult = OiixResourceBundle.getString("S_LOG_TOOL_SUCCEEDED");
                            break;
                                
            case 4 :
                            stResult = OiixResourceBundle.getString("S_LOG_TOOL_FAILED");
                            break;
                                                                        
            case 5 :
                            stResult = OiixResourceBundle.getString("S_LOG_TOOL_CANCELED");
                            break;
                                    
            default :       break;

        }

        if (stResult != null) {
            final String finalMsg = MessageFormat.format(stResult, 
                    new Object[] {toolInfo.getToolName()});

            final OiifpConfigTablePanel.DetailsTextArea detailsArea =
                m_wizPanel.getDetailsArea();

            // Holds the details area's lock while invokeAndWait appends the text on the event
            // dispatch thread, so output from the running tool and this result are not
            // interleaved.
            synchronized (detailsArea.getLock())
            {


              // Append the result on the event dispatch thread and wait for it.
              try {
                  SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                                ((LWTextComponent) detailsArea).append('\n' + finalMsg + '\n');
                        }
                    });
                } catch (InvocationTargetException e) {
                   e.printStackTrace();
                } catch (InterruptedException e) {
                   e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stops at the first row without status 3.
     */
    private boolean isAllToolsSucceeded() {
        boolean allSucceeded = true;

        int rowCount = m_recToolNames.size() + m_optToolNames.size();
        for (int i = 0; i < rowCount; ++i) {
            OiifbConfigToolInfo toolInfo = m_wizPanel.getToolInfo(i);

            // Did the tool not succeed?
            if (toolInfo.getToolStatus() != 3) {
                allSucceeded = false;
                break;
            }
        }

        return(allSucceeded);    
    }


    /**
     * Marks both session success flags and releases processWizardPage if it is waiting; the null
     * check covers a call before any page was shown.
     */
    public void onAllToolsSucceeded() {
        m_allToolsSucceeded = true;
        m_pullSession.setSuccessfullInstallation(true);
        m_pullSession.setSuccessfulOptionalTools(true);
        if (m_syncObj != null) m_syncObj.signal();
    }

    public void workStarted(Object manager) {}

    /**
     * Only completion of the shared launcher counts; the result is logged and the client cleared
     * before the signal wakes the launch loop.
     */
    public void workCompleted(Object manager) {

        if(manager == m_configLauncher)
        {

            m_toolResult = m_configLauncher.getResultFromLastTool();

            OiiolTextLogger.appendText(MessageFormat.format(OiixResourceBundle.getString("S_LOG_TOOL_RESULT"),
                new Object[] {new Integer(m_toolResult)}));

            m_configLauncher.clearClient();           
            m_toolFinishSync.signal();
        }
    }



	/**
	 * Records the given phase number for the component in the session's plan.
	 */
	private void setPhase(OiiiCompInstallID compInstallID, int phase)
	{
	    m_pullSession.getSessionPlan().setAdditionPhase(compInstallID, phase);
	}




    private boolean isValidExitCode(int code) {
        boolean result = true;

        if (code != TOOL_CANCELED &&
            code != TOOL_FAILED &&
            code != TOOL_SUCCEEDED) {
            result = false;
        }
                        
        return(result);
    }


	/**
	 * Disables every button while unsuccessful tools are logged and the warning is shown, signals
	 * the page handshake, restores the saved run state, and always returns true.
	 */
	public boolean onNext() throws OiifbCancelException
	{
        OiifwWizDialog wizDialog = getWizardDialog();
            boolean runWasAllowed = m_wizPanel.getRunAllowed();
            m_wizPanel.setRunAllowed(false);
            wizDialog.setEnabledButton(2, false);
            wizDialog.setEnabledButton(4, false);
            wizDialog.setEnabledButton(8, false);
            wizDialog.setEnabledButton(16, false);
            wizDialog.setEnabledButton(1, false);
            wizDialog.setEnabledButton(0, false);



		int status = getAggregateStatus();
		if (status != TOOLS_SUCCEEDED) {
            logUnsuccessfulTools();
			warnOfUnsuccessfulTools(status);
		}

		m_syncObj.signal();

            m_wizPanel.setRunAllowed(runWasAllowed);
            wizDialog.setEnabledButton(2, true);
            wizDialog.setEnabledButton(4, true);
            wizDialog.setEnabledButton(8, true);
            wizDialog.setEnabledButton(16, false);
            wizDialog.setEnabledButton(1, true);
            wizDialog.setEnabledButton(0, true);


            wizDialog.setFocusToButton(4);

            return (true);
	}

	/**
	 * Called only with the non-zero codes from getAggregateStatus, which are 1 or 2; the text is
	 * formatted with the current log file name.
	 */
	private void warnOfUnsuccessfulTools(int status) {
		String stResult = "";
		if (status == TOOLS_FAILED_RECOMMENDED) {
			stResult = OiixResourceBundle.getString("S_WARNING_RUN_RECOMMENDED_TOOLS");
		} else if (status == TOOLS_FAILED_OPTIONAL) {
            		stResult = OiixResourceBundle.getString("S_WARNING_RUN_OPTIONAL_TOOLS");
		}

        OiifmAlert.displayError(MessageFormat.format(stResult, 
                     new Object[] {OiiolTextLogger.getCurLogFileName()}),
                     OiixResourceBundle.getString("S_WARNING"));
	}

    /**
     * For each row without status 3, writes an echo of the tool name and the launcher's command to
     * the log, a buffer and the console, then saves the buffer to the commands file. Type 1 rows
     * use launcher type 2 and, with recommended tools first, an offset index; example: 2
     * recommended, row 4 is optional command 2.
     */
    private void logUnsuccessfulTools() {
        int rowCount = m_recToolNames.size() + m_optToolNames.size();

        String stHeader = OiixResourceBundle.getString("S_LOG_UNSUCCESSFUL_TOOLS");
        String stConfigCommandsFile =
            OiixResourceBundle.getString("S_LOG_SKIPPED_TOOLS_CMD_FILE_PATH",
                new Object[] {OiiolTextLogger.getConfigToolCommandsFileName()});

        OiiolTextLogger.writeToLogAndConsole("--------------------------------------");
        OiiolTextLogger.writeToLogAndConsole(stHeader);
        OiiolTextLogger.writeToLogAndConsole(stConfigCommandsFile);
        
        StringBuffer sbUnsuccessfulToolsLog = new StringBuffer();
        
        for (int i = 0; i < rowCount; ++i) {
            OiifbConfigToolInfo toolInfo = m_wizPanel.getToolInfo(i);
            // Did the tool not succeed?
            if (toolInfo.getToolStatus() != 3) {
                OiiolTextLogger.appendText("echo " + toolInfo.getToolName());
                sbUnsuccessfulToolsLog.append("echo " + toolInfo.getToolName()).
                    append(System.getProperty("line.separator"));
                int currCmdIndex = i;
                int toolType = 1;
                if (toolInfo.getToolType() == 1) {
                    if (OiixOraparam.runRecommendedConfigToolsFirst()) {
                        currCmdIndex = i - m_recToolNames.size();
                    }
                    toolType = 2;
                } 
 
                String stCommand = m_configLauncher.getLogCommand(toolType, currCmdIndex);

                OiiolTextLogger.appendText(stCommand);
                sbUnsuccessfulToolsLog.append(stCommand).
                            append(System.getProperty("line.separator"));
                OiiolTextLogger.writeMessageToConsole(stCommand);
            }
        }
        OiiolTextLogger.writeToLogAndConsole("--------------------------------------");
        //write the commands that need to be executed
        logSkippedlConfigTools(sbUnsuccessfulToolsLog);
    }    
    
    /**
     * On an IOException its message is used as the pattern for the error dialog, formatted with
     * the home type string.
     */
    private void logSkippedlConfigTools(StringBuffer sbUnsuccessfulToolsLog){
        try 
        {
            OiiolTextLogger.writeToConfigToolCommandsFile(sbUnsuccessfulToolsLog.toString());
        } catch (IOException e) {
            e.printStackTrace();
            String msg = e.getMessage();
            OiifmAlert.displayError(MessageFormat.format(msg,
                                            new Object[] {
                                OiiiOracleHomeInfo.getHomeTypeString(0)}));
        }
    }

	/**
	 * Releases the waiting page and returns false.
	 */
	public boolean onBack()
	{
		m_syncObj.signal();

        return(false);
	}


     /**
      * Run state saved by onExit and restored by onExitCancel.
      */
     private boolean m_bRunAllowed = false;

	 /**
	  * Disables all controls and suspends progress while unsuccessful tools are reported;
	  * onExitConfirm or onExitCancel finishes the exchange.
	  */
	 public void onExit()
	 {

	  OiifwWizDialog wizDialog = getWizardDialog();

          m_bRunAllowed = m_wizPanel.getRunAllowed();

          m_wizPanel.setRunAllowed(false);

          wizDialog.setEnabledButton(2, false);
          wizDialog.setEnabledButton(4, false);
          wizDialog.setEnabledButton(8, false);
          wizDialog.setEnabledButton(16, false);
          wizDialog.setEnabledButton(1, false);
          wizDialog.setEnabledButton(0, false);


	   m_oProgressControl.suspend();
 
	   int status = getAggregateStatus();
	   if (status != TOOLS_SUCCEEDED) {
	     logUnsuccessfulTools();
	     warnOfUnsuccessfulTools(status);
	   }              
	 
	 }


    /**
     * Requires processWizardPage to have run so m_configWCDE is set.
     */
    public void onHelp()
    {

        OiixHelp.displayInstHelp(m_configWCDE.getHelpKey());
    }


    public void onView(Vector pathToSubTreeRoot) {
        // This class has no navigation tree, so there is no concept
        // of "viewing" any node. Do nothing.
    }




      /**
       * Releases the page so processWizardPage can return after a confirmed exit.
       */
      public void onExitConfirm() {

          m_syncObj.signal();
      }



      /**
       * Undoes onExit: resumes progress, restores the saved run state and enables navigation
       * except buttons 2 and 16.
       */
      public void onExitCancel() {

          m_oProgressControl.resume();

        OiifwWizDialog wizDialog = getWizardDialog();

          m_wizPanel.setRunAllowed(m_bRunAllowed);

          wizDialog.setEnabledButton(2, false);
            wizDialog.setEnabledButton(4, true);
            wizDialog.setEnabledButton(8, true);
            wizDialog.setEnabledButton(16, false);
            wizDialog.setEnabledButton(1, true);
            wizDialog.setEnabledButton(0, true);


            wizDialog.setFocusToButton(8);


      }



      /**
       * Progress is suspended while the user is asked; only an alert result of 1 stops the running
       * tool, and the flag then makes the launch loop skip all later rows.
       */
      private void onStop()
      {

          m_oProgressControl.suspend();

          if(m_pullSession.isInstallMode())
               ( (OiicInstallSession) m_pullSession).runOuica(false);

         int currentToolType = m_currentToolInfo.getToolType();

                   m_bStop = false;
                   String stMessage = OiixResourceBundle.getString((
                           (0 == currentToolType) ?
                                "S_WARNING_STOP_RECOMMENDED_TOOL" :
                                "S_WARNING_STOP_OPTIONAL_TOOL"));

		     if(OiifmAlert.displayAlert(OiixResourceBundle.getString("S_WARNING"), stMessage, 10, 5, 4) == 1)
                   {
                        m_bStop = true;
                   }


          if(m_bStop)
          {
               m_configLauncher.stopRunningTool();
          }


          m_oProgressControl.resume();

      }


    /**
     * Runs the launch on its own thread so the caller is not blocked; the returned code is
     * discarded.
     */
    private void onRun()
    {
	  Runnable runner;
	
        runner = new Runnable() {
            public void run() 
            {
                launchSelectedTools();
            }
        };

        Thread runThread = new Thread(runner, "ConfigTools-Thread");
        runThread.start();
    }


	
	/**
	 * Looked up through the interface manager on every call rather than cached.
	 */
	private OiifwWizDialog getWizardDialog() 
	{
		return getInterfaceManager().getWizardDialog();
	}

	
	/**
	 * Dispatches the panel's Run and Stop commands; any other command does nothing.
	 */
	public void actionPerformed(ActionEvent e) {
				
		String command = e.getActionCommand();

        if (command == "Run") {
			onRun();
        } else if (command == "Stop") {
            onStop();
        }
    }


	/**
	 * Button 0 stays enabled and button 2 disabled; buttons 1, 4 and 8 are enabled only when no
	 * tool is running.
	 */
	private void updateNavigationButtons(boolean isRunning) {

        OiifwWizDialog wizDialog = getWizardDialog();

        wizDialog.setEnabledButton(0, true);
        wizDialog.setEnabledButton(4, !isRunning);
        wizDialog.setEnabledButton(1, !isRunning);
        wizDialog.setEnabledButton(8, !isRunning);
        wizDialog.setEnabledButton(2, false);
    }


}
