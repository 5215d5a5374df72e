/*
 * Runs one post-install configuration tool on a background thread and records whether it
 * succeeded, failed or was canceled. onSelectConfig picks the tool from one of the phase's three
 * lists (reqAL, optAL, optNonAL), builds its command line in mode 1, 3 (silent) or 5 (clone), and
 * hands it to an OiixThreadLauncher, with this object registered as the launcher's notifiable.
 * workCompleted turns the run's outcome into one of the three result codes and logs it. On success
 * it also updates the session plan and the deinstall config log, then closes the output stream and
 * passes the completion on to the single registered client. The per-run fields are overwritten by
 * each launch, so one object tracks only one tool at a time, and getResultFromLastTool is
 * meaningful only after the completion callback.
 */
package oracle.sysman.oii.oiif.oiifb;

import java.io.OutputStream;
import java.text.MessageFormat;

import oracle.sysman.oii.oiic.OiicInstPostActionsPhase;
import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionPlan;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiio.oiiol.OiiolXMLConfigLog;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisPostInstallTool;
import oracle.sysman.oii.oiix.OiixBufferOutputStream;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixRunnableCmd;
import oracle.sysman.oii.oiix.OiixSpawnException;
import oracle.sysman.oii.oiix.OiixThreadLaunchException;
import oracle.sysman.oii.oiix.OiixThreadLauncher;
import oracle.sysman.oii.oiix.OiixWorkNotifiable;

public class OiifbConfigLauncher implements OiixWorkNotifiable{

    private static final boolean s_debug = false;
    private static final int s_debugCategory = 16;

    /**
     * Types of configuration tools.
     */
    public final static int reqAL = 1, optAL = 2, optNonAL = 3;

    /**
     * Result codes for a run; a tool exit code other than these three is logged as invalid and
     * then treated as FAILED.
     */
    public final static int FAILED = 1, SUCCEEDED = 0, CANCELED = -1;

    /**
     * The single listener for start and completion events; setWorkNotifiable refuses a second one
     * until clearClient empties this slot.
     */
    private OiixWorkNotifiable myClient = null;
    private OiicInstPostActionsPhase m_phase = null;

    private String m_toolName = null;

    private OiisPostInstallTool m_pTool = null;
    private OiixRunnableCmd m_runCmd = null;

    /**
     * Starts as FAILED and is reset to FAILED on every launch, so a launch that never reaches
     * workCompleted still reads as a failure.
     */
    private int m_configToolResult = FAILED;
    /**
     * Set by stopRunningTool; when true, workCompleted ignores the process exit code and records
     * CANCELED.
     */
    private boolean m_bToolCanceled = false;

    /**
     * Output stream supplied by the caller for the current run; it takes both stdout and stderr
     * and is closed in workCompleted.
     */
    private OutputStream m_configToolStream = null;

    private OiixThreadLauncher m_thrLauncher = null;


    public OiifbConfigLauncher( OiicInstPostActionsPhase phase ) {
        m_phase = phase;
        m_thrLauncher = new OiixThreadLauncher();
    }

    /**
     * Resets the per-run state, resolves the tool and its display name, builds the command and
     * starts it asynchronously. It returns 1 in every case; the tool's real outcome arrives later
     * through workCompleted.
     */
    public int onSelectConfig( String keyLabel, int cfgIdx, int cfgType, OutputStream os ) {
        m_configToolResult=FAILED;
        m_bToolCanceled = false;
        m_configToolStream = os;
        m_pTool=null;
        m_toolName = null;

        switch( cfgType ) {
        case reqAL:
            m_pTool = m_phase.getReqConfigToolDetails(cfgIdx).getPostInstallTool();
            m_toolName = m_phase.getReqConfigToolDetails(cfgIdx).getExternalName();
            break;
        case optAL:
            m_pTool = m_phase.getOptALConfigToolDetails(cfgIdx).getPostInstallTool();
            m_toolName = m_phase.getOptALConfigToolDetails(cfgIdx).getExternalName();
            break;
        case optNonAL:
            m_pTool = m_phase.getOptNonALConfigToolDetails(cfgIdx).getPostInstallTool();
            m_toolName = m_phase.getOptNonALConfigToolDetails(cfgIdx).getExternalName();
            break;
        default:
            break;
        }

        // mode passed to the tool for building its command line
        int mode = 1;
        m_phase.getSession();
        // Silent sessions build the command in mode 3, interactive ones in mode 1.
        if(OiicPullSession.isSilentMode() ){
            mode =  3;
        }
        // in clone mode, tools that support cloning get the clone mode
         if(m_phase.getSession().isCloneMode()){
                    // Clone mode switches only clone-capable tools to mode 5; other tools keep 3
                    // or 1. For example, a silent clone session with a tool whose isClone() is
                    // false gets mode 3, and an interactive clone session with a clone-capable
                    // tool gets mode 5.
                    if (m_pTool.isClone()){
                           mode = 5;
                    }
                    else{
                      m_phase.getSession();
                      if(OiicPullSession.isSilentMode() ){
                              mode =  3;
                      }else{
                         mode = 1;
                      }
                     }
          }

        String cmd = m_pTool.constructCommandLine( mode );

        OutputStream stdOutS;
        OutputStream errOutS;

        // Without a caller stream, stdout and stderr each get their own fresh buffer; with one,
        // both write into the same caller stream, so their output interleaves there.
        stdOutS = m_configToolStream!=null?m_configToolStream:new OiixBufferOutputStream();
        errOutS = m_configToolStream!=null?m_configToolStream:new OiixBufferOutputStream();

        m_runCmd = new OiixRunnableCmd(cmd,errOutS,stdOutS);

        // process of spawning the config tool
        try {
            // This object is registered before setWork hands over the command, so that the
            // launcher's callbacks for this run come back here.
            m_thrLauncher.setWorkNotifiable(this);

            OiiolTextLogger.appendText( OiixResourceBundle.getString("S_LOG_LAUNCHED_TOOL",new Object[]{m_toolName}) );

            // The command written to the log comes from constructLogCommand, separately from the
            // command line that is actually spawned.
            String logCmd = m_pTool.constructLogCommand(mode);
            OiiolTextLogger.appendText( OiixResourceBundle.getString("S_LOG_COMMAND_SPAWNED",new Object[]{logCmd}) );
            m_thrLauncher.setWork(m_runCmd);
            }
        catch( OiixThreadLaunchException e) {
            // On a launch failure, whatever stdOutS renders as text is logged, and it also goes to
            // the error log in silent or clone mode.
            OiiolTextLogger.appendText( stdOutS.toString() );
            if (OiicPullSession.isSilentMode() ||  m_phase.getSession().isCloneMode()) {
                  OiiolTextLogger.appendErrorText( stdOutS.toString() );
            }
            // The failure is reported to the client right away, through the same workCompleted
            // callback a finished tool would use.
            m_configToolResult = FAILED;
            m_thrLauncher.clearClient();
            if( myClient != null )
                myClient.workCompleted(this);
            }
        // the tool's result is available through getResultFromLastTool()
        // once workCompleted() has been called
        return 1;
        }
    /**
     * Returns the command line, as written to the log, of the tool at cfgIdx within the list
     * chosen by cfgType, built in the same mode onSelectConfig() would launch it in.
     */
    public String getLogCommand( int cfgType, int cfgIdx ) {
        OiisPostInstallTool pTool = null;

        switch( cfgType ) {
        case reqAL:
            pTool = m_phase.getReqConfigToolDetails(cfgIdx).getPostInstallTool();
            break;
        case optAL:
            pTool = m_phase.getOptALConfigToolDetails(cfgIdx).getPostInstallTool();
            break;
        case optNonAL:
            pTool = m_phase.getOptNonALConfigToolDetails(cfgIdx).getPostInstallTool();
            break;
        default:
            // An unrecognised cfgType gives an empty string rather than a command.
            return "";
        }

        int mode = OiicPullSession.isSilentMode() ? 3 : 1;
        if( m_phase.getSession().isCloneMode() && pTool.isClone() )
            mode = 5;

        return pTool.constructLogCommand( mode );
        }
    /**
     * Holds FAILED from the moment a launch begins until workCompleted stores the real outcome.
     */
    public int getResultFromLastTool() {
        return m_configToolResult;
        }
    /**
     * Only one listener is accepted; a second call throws until clearClient has reset the slot.
     */
    public void setWorkNotifiable( OiixWorkNotifiable call ) throws Exception {
        if( myClient==null )
            myClient = call;
        else
        throw new Exception( "Too many listeners" );
        }
    /**
     * Detaches the listener and drops the reference to the last command.
     */
    public void clearClient() {
        myClient=null;
        m_runCmd=null;
        }
    /**
    * Stops the running tool and marks it as canceled.
    */
    public void stopRunningTool() {
        // The flag is set before the process is stopped, so that when the completion callback
        // runs, the run is recorded as CANCELED instead of by its exit code.
        m_bToolCanceled = true;
        m_runCmd.stopRunningProcess();
        }
    /**
     * True only for -1, 0 or 1; for example, an exit code of 7 returns false.
     */
    private boolean isValidExitCode( int code ) {
          if(  ( code != CANCELED )&&( code != FAILED ) && (code != SUCCEEDED ))
               return false;
          else
              return true;
        }
    /**
     * Forwards the start event with this launcher, not the thread launcher, as its source.
     */
    public void workStarted(Object src){
        if(myClient!=null){
          myClient.workStarted(this);
          }

    }
    /**
     * Works out the final result in a fixed order: an exception recorded by the run, then
     * cancellation, then exit-code validation, then logging, then success bookkeeping. After that
     * it closes the stream, detaches from the thread launcher and notifies the client.
     */
    public void workCompleted( Object src ) {
        // Argument array for the MessageFormat patterns of the tool-status messages.
        String[] toolName = {m_toolName};

        try {

            // An exception recorded by the run is rethrown here, so the catch blocks below log it
            // as a failure and set the result to FAILED.
            if (m_runCmd.isExceptionThrown())
                throw m_runCmd.getException();

            if( !m_bToolCanceled )
                m_configToolResult = m_runCmd.getResultCode();
                else m_configToolResult = CANCELED;

            // An unexpected exit code such as 7 is logged along with its value and then downgraded
            // to FAILED.
            if (!isValidExitCode(m_configToolResult)) {
                 OiiolTextLogger.appendText(OiixResourceBundle.getString("S_LOG_INVALID_EXIT_CODE") +m_configToolResult);
                 if (OiicPullSession.isSilentMode()) {
                            OiiolTextLogger.appendErrorText(OiixResourceBundle.getString("S_LOG_INVALID_EXIT_CODE") +m_configToolResult);
                  }
                 m_configToolResult = FAILED;
          }

             if(m_configToolResult == FAILED ) {
                String failMsg = MessageFormat.format( OiixResourceBundle.getString( "S_LOG_TOOL_FAILED" ), toolName );

                OiiolTextLogger.appendText(failMsg);
                if (OiicPullSession.isSilentMode()) {
                        OiiolTextLogger.appendErrorText( failMsg);
                }

               // Only a buffered stream can be read back, so the tool's captured output is copied
               // to the log only when the caller's stream is an OiixBufferOutputStream.
               if( m_configToolStream != null && m_configToolStream instanceof OiixBufferOutputStream ) {
                       OiixBufferOutputStream os = (OiixBufferOutputStream)m_configToolStream;
                       OiiolTextLogger.appendText(os.getContents());
                       if (OiicPullSession.isSilentMode()) {
                                OiiolTextLogger.appendErrorText(os.getContents());
                         }

                }
             }

            if( m_configToolResult == CANCELED ) {
                String cancelMsg = MessageFormat.format( OiixResourceBundle.getString( "S_LOG_TOOL_CANCELED" ), toolName );
                OiiolTextLogger.appendText(cancelMsg);
                if (OiicPullSession.isSilentMode()) {
                            OiiolTextLogger.appendErrorText(cancelMsg);
                    }

            }
        // Only a successful run changes install state. For a required tool, the session plan's
        // addition phase for the component is set to 50.
        if( m_configToolResult == SUCCEEDED ) {

                OiiolTextLogger.appendText( MessageFormat.format( OiixResourceBundle.getString( "S_LOG_TOOL_SUCCEEDED" ), toolName ) );

                OiisCompContext ctx = m_pTool.getCompContext();

                OiicPullSession session = ctx.getSession();

                OiicSessionPlan plan = session.getSessionPlan();

                if( m_pTool.isRequired() )
                    plan.setAdditionPhase( ctx.getCompInstallID(),
                                          50 );

                // For tools that need a deinstall log, the component's inventory entry gives its
                // XML inventory location. That location is mapped to the config log location for
                // the component's home index, and the tool is recorded in that config log. Any
                // exception raised here is caught below and turns the result into FAILED.
                if( m_pTool.needDeinstallLog() ) {

                    OiiiInstallCompInvEntry entry = (OiiiInstallCompInvEntry)plan.getAdditionInfo( ctx.getCompInstallID() );

                    // With no addition info for the component, no deinstall log entry is written.
                    if(entry != null) {
                        OiiiCompInstallID id = entry.getCompInstallID();
                        OiicInstallSession is = (OiicInstallSession)session;
                        int homeIdx = is.getHomeIndex( id );
                        String configLogLoc = entry.getLocationInXMLInventory();
                        configLogLoc = OiiiInstallAreaControl.getInstallAreaControl().getXMLConfigLogLoc(homeIdx,configLogLoc);


                        OiiolXMLConfigLog configLog = m_phase.getConfigLog(configLogLoc);

                        if( configLog != null )
                             configLog.addConfigToolForDeinstallLog( m_pTool );
                          }
                    }

                }
        }
        catch ( OiixSpawnException ex) {
            // A spawn failure gets the same logging as a failing exit code, including the buffered
            // output.
            m_configToolResult = FAILED;

            String failMsg = MessageFormat.format( OiixResourceBundle.getString( "S_LOG_TOOL_FAILED" ), toolName );

            OiiolTextLogger.appendText(failMsg);
             if (OiicPullSession.isSilentMode()) {
                    OiiolTextLogger.appendErrorText( failMsg);
             }
            if( m_configToolStream != null && m_configToolStream instanceof OiixBufferOutputStream ) {
                OiixBufferOutputStream os = (OiixBufferOutputStream)m_configToolStream;
                OiiolTextLogger.appendText(os.getContents());
                if (OiicPullSession.isSilentMode()) {
                                    OiiolTextLogger.appendErrorText(os.getContents());
                }
            }
        }

        catch (Exception ex) {
            m_configToolResult = FAILED;

            String failMsg = MessageFormat.format( OiixResourceBundle.getString( "S_LOG_TOOL_FAILED" ), toolName );

            OiiolTextLogger.appendText(failMsg);
            if (OiicPullSession.isSilentMode()) {
                    OiiolTextLogger.appendErrorText( failMsg);
            }
            if( m_configToolStream != null && m_configToolStream instanceof OiixBufferOutputStream ) {
                OiixBufferOutputStream os = (OiixBufferOutputStream)m_configToolStream;
                OiiolTextLogger.appendText(os.getContents());
                if (OiicPullSession.isSilentMode()) {
                    OiiolTextLogger.appendErrorText(os.getContents());
                   }

            }
        }
        // The stream is closed even when it belongs to the caller; an error while closing is only
        // printed.
        if( m_configToolStream != null ) {
            try{
                m_configToolStream.close();
                } catch( Exception e ) { e.printStackTrace(); }
            }

        // This launcher detaches from the thread launcher before telling its own client that the
        // run has finished.
        m_thrLauncher.clearClient();

        // notify the caller that we've done!
        if( myClient!= null )
            myClient.workCompleted(this);
        }
    }
