package oracle.sysman.oii.oiic;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigLauncher;
import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfo;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbIRetry;
import oracle.sysman.oii.oiif.oiifb.OiifbSilentRetryAdapter;
import oracle.sysman.oii.oiif.oiifb.OiifbSyncObject;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifw.OiifwActionsPhaseWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwAutoConfigWCDE;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiDiskNotFoundException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisConfigToolDetails;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisPostInstallTool;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixBufferOutputStream;
import oracle.sysman.oii.oiix.OiixDebug;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixProgressListener;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixWorkNotifiable;

/**
 * Interface manager for silent sessions: messages go to the console and
 * log instead of being shown in dialogs.
 */
public class OiicSilentInterfaceManager extends OiicSessionInterfaceManager implements OiixWorkNotifiable
{

    //-------------------------------------------------------------------------
    // members

    private static final int NEXT = 0;

    /**
     * Formatted lines collected by setVariablesToLog and printed by logVarDetails. Nothing in this
     * class clears it.
     */
    private Vector     m_logVars;

    private static final boolean s_debug = false;

    private static final int     s_debugCategory = 4;


    private static final String _sSpace = "    ";
    private static final String _sStartBrace = "(";
    private static final String _sEndBrace = ")";
    private static final String _sEquals = " = ";

    /**
     * Variable to track when the tool has completed
     **/
    private OiifbSyncObject m_toolFinishSync;

    /**
     * Variable to track Recommended Config Tools
     **/
    private Vector m_recToolNames; // Of OiifbConfigToolInfo

    /**
     * Variable to track Optional Config Tools
     **/
    private Vector m_optToolNames; // Of OiifbConfigToolInfo

    /**
     * Variable to track the Config Tool being launched
     **/
    private OiifbConfigLauncher m_configLauncher;

    /**
     * Variable to track the Pull Session
     **/
    private OiicPullSession     m_pullSession;

    /**
     * Variable to track the install Phase
     **/
    private OiicInstPostActionsPhase m_phase;


   /**
     * Constants to store the exit code of each tool.
     **/
    private static final int TOOL_CANCELED = -1;  // User Cancelled
    private static final int TOOL_FAILED = 1;     // User Skipped / Ignored after error

    /**
     * Constant when the tool succeeds
     **/
    private static final int TOOL_SUCCEEDED = 0; // Tool Succeeded

    /**
     * Set once a type-0 tool fails and never reset in this class. It carries over from the
     * recommended pass to the optional pass.
     */
    private boolean	      m_bSkipRemainingTools;
    /**
     * Boolean.getBoolean is true only when the system property equals "true", ignoring case. So
     * unless oracle.installer.config=true is given, every config tool is skipped and only
     * recorded. The property is read once, when the manager is constructed.
     */
    private boolean	      m_bSkipAllConfigTools = !Boolean.getBoolean("oracle.installer.config");

    /**
     * Holds echo and command lines for failed or skipped tools until processConfigTools reports
     * them.
     */
    private StringBuffer m_sbLogBuffer = new StringBuffer();

    //-------------------------------------------------------------------------
    // construction

    public OiicSilentInterfaceManager()
    {
        super();
        m_logVars = new Vector();
    }

    /**
     * from OiicSessionInterfaceManager
     */
    public int doWizardPageOperation(OiifbWizChainDlgElem wcde, boolean cancelled)
        throws OiifbEndIterateException
    {
        long startT = 0;

        if (OiixDebug.PRINT_TIME)
        {
            startT = System.currentTimeMillis();
        }

        // A cancelled page ends the session before any check or validation runs.
        if (cancelled)
            throw new OiifbEndIterateException("");

        OiisVariableOwner varOwner = wcde.getVarOwner();
        Vector inOutElems = wcde.getInOutElems();

        Vector allUninitializedElems = wcde.getAllUnInitializedElems();
        // There is no one to prompt in silent mode, so any variable still uninitialized ends the
        // session. The message lists all of them, not just the first.
        if (allUninitializedElems != null &&
            allUninitializedElems.size() != 0)
        {
            String errorString = formatErrorMessage(allUninitializedElems);

            OiiolTextLogger.writeMessageToConsole(errorString.toString());
            throw new OiifbEndIterateException(errorString.toString());
        }

        // call WizChainDlgElem to validate
        try
        {
            wcde.validate();
        }
        catch(OiifbCancelException e)
        {
            // A cancel raised by validation becomes the end of the session.
            throw new OiifbEndIterateException(e);
        }

        // The variables are only collected here. logVarDetails prints them later.
        if (Boolean.getBoolean("oracle.installer.showVariables") == true)
        {
            setVariablesToLog(varOwner, inOutElems);
        }

        if (OiixDebug.PRINT_TIME)
        {
            long endT = System.currentTimeMillis();
            OiixDebug.printTimeMsg(wcde.getDisplayName(),
                                   endT - startT);
        }

        // Always NEXT; a silent session never steps back.
        return NEXT;
    }

    private String formatErrorMessage(Vector vector)
    {
        // Builds "name(property)" entries with ",\n  " only between them. For A with property P
        // and B with property Q this gives "A(P),\n  B(Q)". The result goes into
        // S_SILENT_VAR_NOT_SET, prefixed by the S_LOG_ALERT_ERROR text.
        StringBuffer varString = new StringBuffer();
        int size = vector.size();

        for (int i = 0; i < size; i++)
        {
            OiisDlgInOutElem varElem = (OiisDlgInOutElem)vector.elementAt(i);
            varString.append(varElem.getVarName());
            varString.append(new StringBuffer().append(_sStartBrace).append(varElem.getProperty()).append(_sEndBrace).toString());

            if (i != size-1)
            {
                varString.append(",\n  ");
            }
        }

        String[] argArray = new String[1];
        argArray[0] = varString.toString();
        String errorMsg = MessageFormat.format(OiixResourceBundle.getString("S_SILENT_VAR_NOT_SET"), argArray);
        StringBuffer logStr = new StringBuffer(OiixResourceBundle.getString("S_LOG_ALERT_ERROR"));
        logStr.append(errorMsg);

        return (logStr.toString());
    }

    /**
     * Writes the given variables and their values to the console.
     * @param varOwner the owner of the variables
     * @param inOutElems the elements naming the variables
     */
    public void logVariablesToConsole(OiisVariableOwner varOwner, Vector inOutElems)
    {
        // Each entry becomes "   property (name) = value", with no separator between entries.
        // String[] values are joined first, and all entries go to the console in one write.
        int size = inOutElems.size();
        StringBuffer logBuf = new StringBuffer("");

        for (int i = 0; i < size; i++)
        {
            OiisDlgInOutElem varElement =
                (OiisDlgInOutElem)inOutElems.elementAt(i);

            logBuf.append(new StringBuffer().append("   ").append(varElement.getProperty()).toString());
            OiisVariable var = (OiisVariable)varOwner.getVariable(varElement.getVarName());
            Object value = var.getLogValue();
            logBuf.append(new StringBuffer().append(" (").append(var.getName()).append(_sEndBrace).toString());
            logBuf.append(_sEquals);

            Object variableValue = var.getLogValue();

            if (variableValue instanceof String[])
            {
                variableValue = OiiolTextLogger.StringArrayToStringBuf((String[])variableValue);
            }
            logBuf.append(variableValue);
        }

        OiiolTextLogger.writeMessageToConsole(logBuf.toString());
    }


    public void setVariablesToLog(OiisVariableOwner varOwner, Vector inOutElems)
    {
        int size = inOutElems.size();

        for (int i = 0; i < size; i++)
        {
            OiisDlgInOutElem varElement =
                (OiisDlgInOutElem)inOutElems.elementAt(i);
            OiisVariable var = varOwner.getVariable(varElement.getVarName());
            String dispName = varElement.getProperty();

            Object value = var.getLogValue();

            Object variableValue = var.getLogValue();

            if (variableValue instanceof String[])
            {
                variableValue = OiiolTextLogger.StringArrayToStringBuf((String[])variableValue);
            }
            String logStr =
                OiixResourceBundle.getString("S_LOG_SETTING_VAR_VALUE_CONSOLE", new Object[]{dispName, var.getName(), variableValue, var.getValueTypeLogString()});

            // Kept in m_logVars rather than printed, so all settings appear together when
            // logVarDetails runs.
            m_logVars.addElement(logStr);

        }
    }

    public void logVarDetails()
    {
        int size = m_logVars.size();

        // With nothing collected, nothing is printed, not even the header or the dashed trailer.
        if (size > 0)
        {
            OiiolTextLogger.writeMessageToConsole(OiixResourceBundle.getString("S_LOG_VAR_CONSOLE"));
        }
        for (int i = 0; i < size; i ++)
        {
            OiiolTextLogger.writeMessageToConsole(m_logVars.elementAt(i).toString());
        }
        if (size > 0)
        {
            OiiolTextLogger.writeMessageToConsole("-----------------------------------------------------------------------------");
        }
    }
    /**
     * Displays the alert.
     * @param title to display in the frame
     * @param message to display
     * @param type of alert (INFO, WARNING, ERROR)
     * @param possible buttons that can be displayed
     * @param index of the default button
     * @param key of the alert
     * @param logAlert ignored in silent mode
     * @return int value indicating the button that was pressed
     */
    public int displayAlert(String title, String message, int alertType, int buttonOptions, int defaultIndex, int key, boolean logAlert)
    {
        // logAlert is dropped; the alert is always logged.
        return displayAlert(title, message, alertType, buttonOptions, defaultIndex, key);
    }

    /**
     * Displays the alert for silent mode install.
     * @param title to display in the frame
     * @param message to display
     * @param type of alert (INFO, WARNING, ERROR)
     * @param possible buttons that can be displayed
     * @param index of the default button
     * @param key of the alert
     * @return int value indicating the button that was pressed
     */
    public int displayAlert(String title, String message, int alertType, int buttonOptions, int defaultIndex, int key)
    {
        int response = 1;

        // Every alert is written to the console and the error text, whatever its type.
        String alertMsg = OiifmAlert.formatAlertMessageForLog(key, message);

        OiiolTextLogger.writeMessageToConsole(alertMsg);
        OiiolTextLogger.appendErrorText(alertMsg);

        // No one can answer in silent mode, so a response is chosen. For key 20 the highest of
        // bits 4 and 2 present in buttonOptions is taken: 6 gives 4, 3 gives 2, 1 gives 1. Every
        // other key returns 1.
        if (key == 20)
        {
            if ((buttonOptions & 4) == 4)
            {
                response = 4;
            }
            else if ((buttonOptions & 2) == 2)
            {
                response = 2;
            }
            else
            {
                response = 1;
            }
        }

        return response;
    }

    /**
     * Fetches the progress listener to be displayed
     * for the session being installed.
     * @return the progress listener to be used for this session.
     */
    public OiixProgressListener getProgressListener()
    {
        // Created once, when first needed, and reused after that. setProgressListener or
        // setupInstallProgress replaces it.
        if (null != m_progressListener)
        {
            return m_progressListener;
        }

        OiicSilentInstallPhaseProgressListener fl =
            new OiicSilentInstallPhaseProgressListener();
        fl.setIvwPhase(true);

        m_progressListener = fl;

        return m_progressListener;
    }


    public void setProgressListener(OiixProgressListener progressListener)
    {
        m_progressListener = progressListener;
    }


    public OiicInstallCancelHandler getInstallCancelHandler(int displayPopup, String ip, int sale)
    {
        return new OiicSilentModeCancelHandler(this, displayPopup, ip, sale);
    }

    public OiifbIRetry getRetryHandler(String opId, int messageId, int eventObj)
    {
        return new OiifbSilentRetryAdapter(opId, messageId, eventObj);
    }

    public OiifbIRetry getRetryHandler(String title, String opId, int messageId, int eventObj, boolean isError)
    {
        // The title and isError are dropped; the silent adapter only takes the operation id,
        // message id and event object.
        return getRetryHandler(opId, messageId, eventObj);
    }
    public boolean processLicenceDialog() throws OiifbEndIterateException
    {
        boolean rv = true;

        // Get the name of the file containing the Licence Agreement
        String licenceFileName = getLicenceFileName();

        // With no licence file there is nothing to accept, so the dialog passes.
        if (licenceFileName == null)
        {
            return (rv);
        }

        // Check if acceptLicenseAgreement variable is true
        Boolean acceptLicenseAgreementVar = null;

        // Only pull sessions check the acceptance variable. Other sessions always pass.
        if (getSession() instanceof OiicPullSession)
        {
            // Check with license variable
            OiicPullSession pullSessionToTrack = (OiicPullSession) getSession();

            OiicSessionContext sc = pullSessionToTrack.getSessionContext();

            OiisVariable vAcceptLicenseAgreement =
                (OiisVariable) sc.getVariable(OiicSessionContext.ACCEPT_LICENSE_AGREEMENT);

            acceptLicenseAgreementVar = (Boolean) vAcceptLicenseAgreement.getValue();

            // If the variable is not set, nothing is checked
            if (acceptLicenseAgreementVar != null)
            {
                Object[] args = new Object[1];
                args[0] = licenceFileName;

                // An explicit false ends the session, since the licence cannot be shown and
                // accepted in silent mode.
                if (acceptLicenseAgreementVar.booleanValue() == false)
                {
                    // Stop the session
                    String errMsg = OiixResourceBundle.getString("S_SILENT_LICENSE_FALSE", args);
                    OiiolTextLogger.writeMessageToConsole(errMsg);
                    throw new OiifbEndIterateException(errMsg);
                }
                else
                {
                    OiiolTextLogger.writeMessageToConsole
                        (OiixResourceBundle.getString("S_SILENT_LICENSE_TRUE", args));
                }
            }
        }

        return (rv);
    }

    public String getRootSHMessage(Object[] objects, boolean cluster)
    {
        String msg = null;

        if (cluster)
        {
            msg = OiixResourceBundle.getString("S_RUN_ROOTSH_CLUSTER_SILENT", objects);
        }
        else
        {
            msg = OiixResourceBundle.getString("S_RUN_ROOTSH_PROMPT_SILENT", objects);
        }

        return (msg);
    }

    public void logMessage(String msg)
    {
        // Print the message to the log file and to the console
        OiiolTextLogger.writeMessageToConsole(msg);
        OiiolTextLogger.appendText(msg);
    }

    public String getInventoryLocForSetup(String defaultInvLoc)
    {
        String invLoc = defaultInvLoc;
        // There is no prompt in silent mode, so the default location is used as given, or null is
        // returned when it does not validate.
        if (!validateInvLocForSetup(invLoc))
        {
            return null;
        }
        return invLoc;
    }

    public int doInvSetupOperations(String invLoc, String groupName)
        throws OiifbEndIterateException
    {
        int rc = super.doInvSetupOperations(invLoc, groupName);
        // There is no user to retry, so any result other than NEXT ends the session. A normal
        // return is therefore always NEXT.
        if (rc != NEXT)
        {
            throw new OiifbEndIterateException("");
        }
        return rc;
    }

    public boolean performInvSetupRootOperations(String[] cmdArray)
        throws IOException
    {
        // Root commands are not run here. The session is flagged so the root script is reported as
        // needed, and true is always returned.
        if (getSession() instanceof OiicPullSession)
        {
            ((OiicPullSession)getSession()).setInstRootSHNeeded(true);
        }

        return true;
    }

    protected void showMessage(String msg)
    {
        super.showMessage(msg);
        OiiolTextLogger.writeMessageToConsole(msg);
    }


    /*
     * Invoked when Disk location has to be fetched.
     */
    public String getDiskLocation(String initialLocation,
                                  String message,
                                  int flags)
    throws OiiiDiskNotFoundException
    {
        // There is no one to insert media, so the lookup always fails. The reason is printed after
        // a blank console line.
        String detailMsg = OiixResourceBundle.getString("S_USER_CANCEL_DISK_FIND", new Object[]{message});
        OiiolTextLogger.writeMessageToConsole("");
        OiiolTextLogger.writeMessageToConsole(detailMsg);
        throw new OiiiDiskNotFoundException(detailMsg);
    }


    /**
     * To process the config tools
     */
    public int processConfigTools(OiifwAutoConfigWCDE autoConfigWCDE,
                                  boolean postCompActions,
                                  OiicInstPostActionsPhase phase,
                                  Vector recConfigToolNames,
                                  Vector optALConfigToolNames)
    throws OiifbEndIterateException
    {
        m_recToolNames = recConfigToolNames;
        m_optToolNames = optALConfigToolNames;
        m_phase = phase;

        // The cast requires a pull session; the session is used for volume info, the session plan
        // and the optional-tool result.
        m_pullSession = (OiicPullSession) autoConfigWCDE.getInstallSession();

        // Get the config Launcher
        m_configLauncher = new OiifbConfigLauncher(phase);

        // Initialize the sync object
        m_toolFinishSync = new OiifbSyncObject();

        // PERFORMANCE EVALUATION
        long startT = 0;
        long endT = 0;
        boolean logDMessages = false;

        if (OiixDebug.PRINT_TIME || OiixDebug.PRINT_MEMORY
            || OiixDebug.PRINT_DISKUSAGE)
        {
            logDMessages = true;
        }

        // Counts both lists. Timing output is produced only when at least one tool exists and a
        // debug print flag is on.
        int numReqAlTools = m_optToolNames.size() + m_recToolNames.size();
        Vector volInfoStart = null;

        if (numReqAlTools > 0 && logDMessages == true)
        {
            startT = System.currentTimeMillis();

            volInfoStart = m_pullSession.getVolumeInfo();

            OiixDebug.printConfigDebugTMDMesages("Start of launching config tools ",
                                                 startT, 0L, volInfoStart);
        }

        OiiolTextLogger.writeToLogAndConsole(OiixResourceBundle.
                                             getString("S_LOG_BEGIN_TOOLS"));

        // Recommended tools run first, then optional ones. Both passes always run, so skipped
        // optional tools are still recorded even after a failure in the first pass.
        boolean recConfigToolsExecuted = launchTools(true);
        boolean optALConfigToolsExecuted = launchTools(false);

        // PERFORMANCE EVALUATION
        if (numReqAlTools > 0 && logDMessages == true)
        {
            endT = System.currentTimeMillis();

            OiixDebug.printConfigDebugTMDMesages("End of launching config tools ",
                                                 endT, (endT - startT), volInfoStart);
        }

        // The buffer is reported to the log, the console and the commands file only when a pass
        // failed or all tools were skipped.
        if (!recConfigToolsExecuted || !optALConfigToolsExecuted || m_bSkipAllConfigTools )
        {
            logUnsuccessfulTools();
            logSkippedConfigTools();
        }

         // Cleared after reporting, and also when nothing was reported, so a later call starts
         // with an empty buffer.
         m_sbLogBuffer = new StringBuffer();
         // True only when both passes succeeded.
         m_pullSession.setSuccessfulOptionalTools (recConfigToolsExecuted && optALConfigToolsExecuted);
        return(OiicSilentInterfaceManager.NEXT);
    }

    /**
     *
     * Set Phases for Component Actions
     *
     */
    private void setPhase(OiiiCompInstallID compInstID, int phaseType)
    {
        m_pullSession.getSessionPlan().setAdditionPhase(compInstID, phaseType);
    }


    /**
     * Method to launch tools.
     *
     * @param recConfigTool - True for recommended , False for optional
     *
     * @return true if all tools executed successfully , false other wise
     */
    private boolean launchTools(boolean recConfigTool)
    {
        boolean result = true;
        // Whether a failed tool caused the remaining tools to be skipped
        boolean recCTool = false;
        // With all tools skipped the pass reports failure from the start. The warning below then
        // appears even when the list is empty.
        if ( m_bSkipAllConfigTools )
        {
            result = false;
        }
        OiifbConfigToolInfo configToolInfo = null;

        Vector configTools = null; // To hold the Optional/AutoLaunch/Required Config Tools
        String   toolName = null;  // To hold the Config Tool name
        int      toolExitCode = 0; // To Holds the exit code for each tool

        /**
         * Select the Recommended/ Optional Tools from the input Vector
         **/
        if (recConfigTool == true)
        {

            configTools = m_recToolNames;
        }
        else
        {
            configTools = m_optToolNames;
        }

        int numTools = configTools.size();

        // PERFORMANCE EVALUATION

        long startT = 0;
        long endT = 0;
        boolean logDMessages = false;

        if (OiixDebug.PRINT_TIME || OiixDebug.PRINT_MEMORY
            || OiixDebug.PRINT_DISKUSAGE)
        {
            logDMessages = true;
        }

        Vector volInfoStart = null;

        if (numTools > 0 && logDMessages == true)
        {
            volInfoStart = m_pullSession.getVolumeInfo();
        }

        for (int i = 0; i < numTools; i++)
        {
            //Get the start time of the config tool.
            startT = System.currentTimeMillis();

            // Registered again on every pass of the loop so that workCompleted is called for each
            // tool. A failure to register is ignored.
            try
            {
                // Register for Work Notification
                m_configLauncher.setWorkNotifiable(this);
            }
            catch (Exception e)
            {
                // Ignored
            }

            configToolInfo = (OiifbConfigToolInfo) configTools.elementAt(i);

            toolName = configToolInfo.getToolName();

            OiixBufferOutputStream outStream =  new OiixBufferOutputStream();

            // Get the external name of the Config Tool.
            OiisConfigToolDetails ctd = null;

            if (recConfigTool)
            {
                // Details are looked up by the same index i as configTools, so the phase's detail
                // lists must line up entry for entry with the tool vectors.
                ctd = m_phase.getReqConfigToolDetails(i);
            }
            else
            {
                ctd = m_phase.getOptALConfigToolDetails(i);
            }

            // Counts as failed unless the tool reports otherwise
            toolExitCode = TOOL_FAILED;
            int toolType = 1;

            try
            {
                // Tool type 0 is launched as type 1, all others as type 2
                if ( configToolInfo.getToolType() == 0 )
                {
                    toolType = 1;
                }
                else
                {
                    toolType = 2;
                }

               // Checking if we are skipping remaining config tools or config tools are skipped
               // If true, add toolName to the m_sbLogBuffer and proceed to the next tool.
               if ( m_bSkipRemainingTools || m_bSkipAllConfigTools )
               {
                   if ( recConfigTool )
                   {
                       // Recommended tool
                       addToLogBuffer( ctd, toolType, i);
                       continue;
                   }
                   else
                   {
                      // Optional tool
                       addToLogBuffer( ctd, toolType, i);
                       continue;
                   }
               }

               OiiolTextLogger.writeToLogAndConsole("-----------------------------------------------------------------------------");
               // Launch the tool, then wait for workCompleted. If the tool already finished and
               // signalled before we got here, sync() is skipped so the loop does not block
               // waiting for a signal that has already come.
               m_configLauncher.onSelectConfig(toolName, i, toolType, outStream);

               if (! m_toolFinishSync.signalHappenedBeforeSync())
               {
                   m_toolFinishSync.sync(); // Wait for executable monitor callback
               }

               // Only -1, 0 and 1 are kept. Any other code the launcher returns is treated as
               // TOOL_FAILED, so a code of 2 or 127 counts as a plain failure.
               toolExitCode = m_configLauncher.getResultFromLastTool();
               if (!isValidExitCode(toolExitCode))
               {
                   toolExitCode = TOOL_FAILED;
               }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            String[]      argArray = {toolName};

            // Change the phase for each Tool Launch.
            OiisPostInstallTool postInstallTool = null;

            if ( recConfigTool )
            {
                // Recommended Tool
                postInstallTool = (m_phase.getReqConfigToolDetails(i)).getPostInstallTool();

            }
            else
            {
                postInstallTool = (m_phase.getOptALConfigToolDetails(i)).getPostInstallTool();
            }

            // Handle each toolExitCode
            if ( toolExitCode == TOOL_FAILED)
            {
                // User Skipped / ignored failure
                setPhase(postInstallTool.getCompContext().getCompInstallID(),
                         40);
                // Run OUICA here.
                if ( m_pullSession.isInstallMode() )
                {
                    OiicInstallSession oPullSess = (OiicInstallSession)m_pullSession;
                    oPullSess.runOuica(false);
                }
            }
            else if ( toolExitCode == TOOL_CANCELED)
            {
                // User Cancelation
                setPhase(postInstallTool.getCompContext().getCompInstallID(),
                         40);
                // Run OUICA here.
                if ( m_pullSession.isInstallMode() )
                {
                    OiicInstallSession oPullSess = (OiicInstallSession)m_pullSession;
                    oPullSess.runOuica(false);
                }
            }
            else if ( toolExitCode == TOOL_SUCCEEDED)
            {
                setPhase(postInstallTool.getCompContext().getCompInstallID(),
                         50);
            }
            else
            {
                result = false;
            }

            // Any result other than success marks the whole pass as failed and appends the tool's
            // command to the buffer for the commands file.
            if ( toolExitCode != TOOL_SUCCEEDED)
            {
                // Set this to tell that failure occurred but we need to continue
                result = false;
                // Record the command of the failed tool
                addToLogBuffer(ctd, toolType, i);
                // A failed tool of type 0 sets m_bSkipRemainingTools. That skips every later tool
                // in this pass and, because the flag is never cleared here, every tool in the
                // optional pass that follows.
                if ( configToolInfo.getToolType() == 0 )
                {
                    // Skip the remaining tools
                    m_bSkipRemainingTools = true;
                    recCTool = true;
                }
            }

            // PERFORMANCE EVALUATION
            if (numTools > 0 && logDMessages == true)
            {
                endT = System.currentTimeMillis();
                OiixDebug.printConfigDebugTMDMesages(new StringBuffer("Config Tool : ").append(toolName).toString(), endT, (endT - startT), volInfoStart);
            }
        }

        if ( !result )
        {
            String userMessage ;

            // recCTool is set only by a failed type-0 tool. Otherwise the optional-tools warning
            // is shown, even for the recommended pass. One warning is shown per pass, not one per
            // tool.
            if ( recCTool )
            {
                 // Get the Error message
                 userMessage = OiixResourceBundle.getString("S_WARNING_FAILED_RECOMMENDED_TOOLS");
            }
            else
            {
                 // Get the Error message
                 userMessage = OiixResourceBundle.getString("S_WARNING_FAILED_OPTIONAL_TOOLS");
            }

             // Report result to the user
             OiifmAlert.displayError(userMessage);
         }
         return result;
    }

    // Overrides from OiixWorkNotifiable.

    /**
     * Called prior to performing the work
     * @param obj OiifbConfigLauncher instance.
     */
    public void workStarted(Object obj)
    {
        // Do Nothing.
    }

    /**
     * Called after the work is performed
     * @param obj OiifbConfigLauncher instance.
     */
    public void workCompleted(Object obj)
    {
        // Logs the last tool's result code for the launcher that finished.
        if (obj instanceof OiifbConfigLauncher)
        {
            OiifbConfigLauncher configLauncher = (OiifbConfigLauncher) obj;

            int resultCode = configLauncher.getResultFromLastTool();

            OiiolTextLogger.
                writeToLogAndConsole(MessageFormat.
                                     format(OiixResourceBundle.
                                            getString("S_LOG_TOOL_RESULT"),
                                            new Integer(resultCode)));
        }

        // Always signals, whatever obj is, so the tool loop waiting in launchTools resumes even
        // when obj is not a launcher.
        m_toolFinishSync.signal();
    }


    /**
     * Check for Valid Exit Codes
     */
    private boolean isValidExitCode(int exitCode)
    {
        boolean status = false;

        if ( (exitCode == TOOL_CANCELED) ||
             (exitCode == TOOL_FAILED) ||
             (exitCode == TOOL_SUCCEEDED)
           )
        {
            status = true;
        }

        return status;
    }

    /**
     * Log the unsuccessful tools.
     */
    private void addToLogBuffer(OiisConfigToolDetails failedToolDetails, int toolType, int index)
    {
        // Each entry is an echo line with the tool's external name followed by the launcher's
        // command for that tool. For a tool named X the entry is "echo X", a newline, then X's
        // command.
        m_sbLogBuffer.append("echo ");
        m_sbLogBuffer.append(failedToolDetails.getExternalName());
        m_sbLogBuffer.append(OiiolTextLogger.NEW_LINE);

        String logCommand = m_configLauncher.getLogCommand(toolType, index);
        m_sbLogBuffer.append(logCommand);
        m_sbLogBuffer.append(OiiolTextLogger.NEW_LINE);
    }

    private void logUnsuccessfulTools()
    {
        // Message that some config tools where unsuccessful
        String logMsg = OiixResourceBundle.getString("S_LOG_UNSUCCESSFUL_TOOLS");
        // Message showing the location of the commands file.
        String logConsoleMsg =
        OiixResourceBundle.getString("S_LOG_SKIPPED_TOOLS_CMD_FILE_PATH",
                                     new Object[] {OiiolTextLogger.getConfigToolCommandsFileName()});
        OiiolTextLogger.writeToLogAndConsole("--------------------------------------");
        OiiolTextLogger.writeToLogAndConsole(logMsg);
        OiiolTextLogger.writeToLogAndConsole(logConsoleMsg);
        OiiolTextLogger.writeToLogAndConsole(m_sbLogBuffer.toString());
        OiiolTextLogger.writeToLogAndConsole("--------------------------------------");
    }

    private void logSkippedConfigTools()
    {
        try
        {
            // Writes the same buffer that was logged above to the config tool commands file.
            OiiolTextLogger.writeToConfigToolCommandsFile(m_sbLogBuffer.toString());
        }
        catch (IOException e)
        {
            e.printStackTrace();
            String msgToDisp = e.getMessage();
            String[] msgArr = new String[1];
            msgArr[0] = OiiiOracleHomeInfo.getHomeTypeString(0);
            // The exception message is used as a MessageFormat pattern, with the home type string
            // as {0}.
            msgToDisp = MessageFormat.format(msgToDisp, msgArr);
            OiifmAlert.displayError(msgToDisp);
        }
    }

    public void setupInstallProgress(OiifwActionsPhaseWCDE actionsPhaseWCDE,
                                      int msgId)
    {
      // A new listener replaces any earlier one on each call.
      setProgressListener(new OiicSilentInstallPhaseProgressListener(true));
    }



    /**
     * Performs reboot operations for the interface.
     * @return 1
     */
    public int doRebootOperations()
    {
        OiicPullSession pullSessionTrack = (OiicPullSession)getSession();
        OiicInstallReboot rebootInfo = pullSessionTrack.getRebootInfo();

        String msg =  rebootInfo.getMessage();

        // A default message is built only when the reboot info has none or only whitespace.
        if ((msg == null) || ( msg.trim().length() == 0) )
        {
            OiicInstallTimeSession installTimeSession = OiicSessionInterfaceManager.getInterfaceManager().getSession();
            if ( installTimeSession != null )
            {
                try
                {
                    OiicSessionContext sc = installTimeSession.getSessionContext();

                    OiisVariable vClusterNodeNamesVariable =
                        (OiisVariable) sc.getVariable(OiicSessionContext.CLUSTER_NODE_NAMES);
                    String[] clusterNodeNames = (String[]) vClusterNodeNamesVariable.getValue();

                    // With more than one cluster node, every node except the first is listed. For
                    // {"n1","n2","n3"} the list is "n2,n3".
                    if(clusterNodeNames != null && clusterNodeNames.length > 1)
                    {
                        String[] remoteNodes = new String[clusterNodeNames.length-1];
                        System.arraycopy(clusterNodeNames, 1, remoteNodes, 0, remoteNodes.length);
                        String remoteNodesList = OiixFunctionOps.implodeList(remoteNodes, ",");
                        String[] message = new String[] {remoteNodesList};

                        if(rebootInfo.isLaunchOUI())
                        {
                            msg = OiixResourceBundle.getString("S_REBOOT_SILENT_LAUNCHOUI_CLUSTER_MESSAGE", message);
                        }
                        else
                        {
                            msg = OiixResourceBundle.getString("S_REBOOT_SILENT_CLUSTER_MESSAGE", message);
                        }
                    }
                    else
                    {
                        if(rebootInfo.isLaunchOUI())
                        {
                            msg = OiixResourceBundle.getString("S_REBOOT_SILENT_LAUNCHOUI_MESSAGE");
                        }
                        else
                        {
                            msg = OiixResourceBundle.getString("S_REBOOT_SILENT_MESSAGE");
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        boolean restart = false;

        // First determine if RESUME is set
        boolean resumeSet = isNextSessionSet();

        // A restart is considered only when no next session is set. An unset restart variable
        // means no restart.
        if ( !resumeSet )
        {
            // Now determine value for restart
            if ( !isRestartVariableSet() )
            {
                // User Did not specify this, so the value is false
                restart = false;
            }
            else
            {
                restart = getRestartVarValue();
            }
        }

        try
        {
            // Perform reboot
            rebootInfo.reboot(restart, resumeSet);
            // Log the message unless restarting or resuming.
            if ( ( !restart ) && ( !resumeSet ) )
            {
                OiiolTextLogger.writeToLogAndConsole(msg);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Always returns 1, whether or not the reboot call threw.
        return 1;
    }


    /*
     * Throws an End Iterate exception in Silent Mode
     */
    public void showError(String message) throws OiifbEndIterateException
    {
        // No dialog can be shown, so any error ends the session.
        throw new OiifbEndIterateException(message);
    }

    /**
     * Causes a warning message to be sent to the interface.
     * @param message the message that is to be associated with this warning.
     * @return true if the next action can take place, false otherwise.
     */
    public boolean showWarning(String message)
    {
        OiifmAlert.displayAlert(OiixResourceBundle.getString("S_WARNING"),
                                message,
                                10,
                                5,
                                4, 2);
        // The warning is always shown and always lets the install continue.
        return(true);
    }

    /**
     * Causes a warning message to be sent to the interface.
     * @param hostName the host name the warning is about.
     * @param message the message that is to be associated with this warning.
     * @return true if the next action can take place, false otherwise.
     */
    public boolean showHostNameWarning(String hostName, String message)
    {
        int showHostName = OiixOraparam.getShowHostNameValue();
        // When the host name may not be shown, no warning is given and the install continues.
        if(canShowHostNameConditionally(hostName))
        {
            return showWarning(message);
        }
        return(true);
    }
}
