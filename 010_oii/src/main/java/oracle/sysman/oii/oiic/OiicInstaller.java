/*
 * Starts the installer and runs one session to completion. runInstaller turns the command line
 * into system properties and picks the session type from the deinstall and clone flags. It moves
 * the JRE preference roots into the scratch directory on matching platforms. It then shows help,
 * rejects a missing required response file, or builds an instance and calls init, run and dispose
 * in that order. init checks the arguments and creates the static session wrapper that run and
 * dispose use, so it must come first. updateHome runs the same sequence as a clone session, and
 * failures report through OiicExitCode by setting it to -1.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbLinearIterator;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixTeePrintStream;

/**
 *	Entry point class for the installer.
 */

// oiic.OiicInstaller class
//
public class OiicInstaller extends OiicOUIEntryPoint
{
    public static final String STAGE_SESSION = "Stage";
    public static final String INSTALL_SESSION = "Install";
    public static final String DEINSTALL_SESSION = "DeInstall";
    public static final String CLONE_SESSION = "Clone";
    /**
     * Static and shared by every instance; assigned only when init succeeds, then read by run,
     * dispose and getSessionWrapper.
     */
    static private OiicSessionWrapper m_sessionWrapper;

    private static final boolean s_debug = false ;
    private static final int    s_debugCategory = 4;

    private OiicSessionInterfaceManager m_oSessionInterfaceManager =
        OiicSessionInterfaceManager.getInterfaceManager();

    OiifbLinearIterator iter ;

    /**
     * Captured once at class load, so later changes to the default locale do not affect this
     * value.
     */
    private static Locale s_systemLocale         = Locale.getDefault();

    public OiicSessionInterfaceManager getInterfaceManager()
    {
        return m_oSessionInterfaceManager;
    }

  /**
   * @return - the current version of the installer.
   */
    public static OiiiVersion getInstallerVersion()
    {
        return OiicInstVersion.getInstallerVersion();
    }

  /**
   * @return - the system default locale the installer
   * was started in.
   */
    public static Locale getSystemLocale()
    {
        return s_systemLocale;
    }


    /**
     * Rejects invalid command-line arguments before creating the session wrapper. On failure the
     * message goes to the console in silent mode and to an error dialog in every mode, and the
     * exception is rethrown so the caller never reaches run. A failed call leaves m_sessionWrapper
     * at its previous value.
     */
    void init(boolean repeatable) throws OiifbEndIterateException
    {

        try
        {
            if (isCommandLineArgsInvalid())
            {
                String sMsg =
                    OiixResourceBundle.getString("S_INVALID_COMMANDLINE_ARGS",
                    new Object[] {getInvalidCommandLineArgsList(), getInstallerExecutableName()});
                throw new OiifbEndIterateException(sMsg);
            }

            m_sessionWrapper = new OiicSessionWrapper(this, repeatable);
            m_sessionWrapper.setupDuplicateStreams();
        }
        catch(OiifbEndIterateException oiifbee)
        {
            // if silent mode, print error message in the console to make it visible for the user
            if (OiicPullSession.isSilentMode())
            {
                OiiolTextLogger.writeMessageToConsole(oiifbee.getMessage());
            }
            // if gui mode or silent mode, bring up dialog to make it more visible to user
            OiifmAlert.displayError(oiifbee.getMessage());
            throw oiifbee;
        }

    } // init


  /**
   * @return - the installer <code>OiicSessionWrapper</code> instance.
   */
    public static OiicSessionWrapper getSessionWrapper()
    {
        return m_sessionWrapper;
    }


    /**
     * Initializes the wrapper created by init and performs its operation. An
     * OiifbEndIterateException is swallowed so control returns to the caller, which still calls
     * dispose; it leaves the exit code as it was.
     */
    void run()
    {
        try
        {
            m_sessionWrapper.initialize();

            // The session type is only logged at trace level or above; processCommandLine or
            // updateHome sets it beforehand.
            if(OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
            {
               OiiolTextLogger.writeLogWithTimeAndTrace(
                "The current session type is :" + System.getProperty("oracle.installer.sessionType"),
                 OiiolTextLogger.STR_LOG_TRACE);
            }

            m_sessionWrapper.doOperation(false);
        }
        catch(OiifbEndIterateException oiifbee)
        {
            // Do nothing : Just take the program flow back to main
        }
    } // run

  /**
   *  Disposal method.  Disposes the interface manager and the session wrapper.
   */
    public void dispose()
    {
        m_oSessionInterfaceManager.dispose();
        m_sessionWrapper.dispose();
    } // dispose

    /**
     * Derives the session type after the base class has processed the arguments; deinstall wins
     * over clone. For example, deinstall=true and clone=true gives DeInstall, and both false gives
     * Install.
     */
    public static void processCommandLine(String[] args)
    {
        OiicOUIEntryPoint.processCommandLine(args);

        System.getProperty("oracle.installer.sessionType");

        String strSessionTypeVal = null;

        boolean oraInsDeinstall = System.getProperty("oracle.installer.deinstall").equalsIgnoreCase("true");
        boolean oraInsCloneHome = System.getProperty("oracle.installer.clone").equalsIgnoreCase("true");
        if (oraInsDeinstall)
        {
            strSessionTypeVal = DEINSTALL_SESSION;
        }
        else if (oraInsCloneHome)
        {
          strSessionTypeVal = CLONE_SESSION;
        }
        else
        {
          strSessionTypeVal = INSTALL_SESSION;
        }

        // The session type is derived from the deinstall and clone properties
        System.setProperty("oracle.installer.sessionType", strSessionTypeVal);

    }

    /**
     * Ends the JVM with the code held by OiicExitCode. On platforms outside group -1, silent mode
     * with oracle.installer.wait set prints a prompt and blocks until one byte is read from
     * standard input; read errors are ignored.
     */
    public static void exitSession()
    {
        if (OiixPlatform.isPlatInGroup(-1, OiixPlatform.getCurrentPlatform()))
        {
            System.exit(OiicExitCode.getExitCode());
        }
        else
        {
            String strMsg;

            if (OiicPullSession.isSilentMode() && Boolean.getBoolean("oracle.installer.wait"))
            {
                strMsg = OiixResourceBundle.getString("S_EXIT_CONTINUE");
                OiiolTextLogger.writeMessageToConsole(strMsg);
                try
                {
                    System.in.read();
                }
                catch (Exception e) {}
            }
            System.exit(OiicExitCode.getExitCode());
        }
    }

    /**
     * Runs a clone session programmatically with arguments from a map; putAll overwrites any
     * existing argument with the same key. Unlike runInstaller, this method lets exceptions from
     * init propagate to the caller. It returns the exit code directly without running the exit
     * operations.
     */
    public static int updateHome(HashMap commandLineArgsMap, boolean silentMode) throws OiifbEndIterateException
    {
        // Set "oracle.installer.silent" property as required
        if (silentMode)
        {
            System.setProperty("oracle.installer.silent", "true");
        }
        else
        {
            System.setProperty("oracle.installer.silent", "false");
        }

        OiicInstaller installer = new OiicInstaller();

        // merge HashMap to installer commandline arguments HashTable
        if (commandLineArgsMap != null)
        {
            OiicOUIEntryPoint.getCommandLineArgsTable().putAll(commandLineArgsMap);
        }

        // Wire in the session type
        System.setProperty("oracle.installer.sessionType", CLONE_SESSION);

        // The session type and splash setting are forced here, so the same keys in the map cannot
        // change them.
        System.setProperty("oracle.installer.noSplash", "true");

        try
        {
            // The scratch location must exist before init; an IOException is wrapped so the caller
            // sees the same exception type that init throws.
            OiipgBootstrap.initScratchLoc(OiicCloneSession.getOutStreamFileName());
        }
        catch(IOException ie)
        {
            // The session cannot continue without a scratch location
            throw new OiifbEndIterateException(ie);
        }

        // Always non-repeatable here, unlike runInstaller, which reads oracle.installer.repeat.
        installer.init(false);
        installer.run();
        installer.dispose();
        return(OiicExitCode.getExitCode());
    }

  /**
   * Main program entry point.
   * @param args - command line arguments.
   */
    public static void main(String args[])
    {
        // The value returned by runInstaller is not used; exitSession reads the exit status from
        // OiicExitCode.
        runInstaller(args);
        exitSession();
    } // main

    /**
     * Only on platforms in group -1. It creates scratchPath/.systemPrefs and
     * scratchPath/.java/.userPrefs and points both preference roots at scratchPath. With a scratch
     * path of /tmp/s, it creates /tmp/s/.systemPrefs and /tmp/s/.java/.userPrefs.
     */
    private static void setJREScratchDirectories()
    {
        if (OiixPlatform.isPlatInGroup(-1, OiixPlatform.getCurrentPlatform()))
        {
            Properties prop = System.getProperties();

            String scratchPath = System.getProperty("oracle.installer.scratchPath");
            String systemPrefsPath = OiixPathOps.concatPath(scratchPath, ".systemPrefs");
            String userPrefsPath = OiixPathOps.concatPath(OiixPathOps.concatPath(scratchPath, ".java"), ".userPrefs");

            OiixFileOps.mkdirs(new File(systemPrefsPath));
            OiixFileOps.mkdirs(new File(userPrefsPath));

            // Point the JRE preferences roots at the scratch directory
            prop.setProperty("java.util.prefs.systemRoot", scratchPath);
            prop.setProperty("java.util.prefs.userRoot", scratchPath);

            System.setProperties(prop);
        }
    }

    /**
     * Returns the result of the exit operations in every path except help, which returns the
     * current exit code. Each failure path sets the exit code to -1 before the exit operations
     * run.
     */
    public static int runInstaller(String args[])
    {
        try
        {
            //Process the command line arguments and
            //set the appropriate values.
            processCommandLine(args);
            setJREScratchDirectories();
            displayBanner();

            // If the help option is specified, then
            // there is no need to proceed with the install
            // operation. Display the help and just exit if the
            // user has instead specified the help option
            // on the command line

            if (isHelpOptionSpecified())
            {
               displayHelp();
               // Returning here skips doExitOperations, and the scratch directory has not yet been
               // scheduled for deletion.
               return OiicExitCode.getExitCode();
            }
            else if (isResponseFileRequired() && !isResponseFileSpecified())
            {
                String sErrMsg = OiixResourceBundle.getString("S_RSP_FILE_NOT_SPECIFIED");
                OiiolTextLogger.writeToLogAndConsole(sErrMsg);
                // No return here, so execution continues to the exit operations at the end with
                // the code set to -1.
                OiicExitCode.setExitCode(-1);
            }
            else
            {
                //Schedule the scratch directory for deletion on exit.
                String sScratchDir = OiixPathOps.getNativeForm(System.getProperty("oracle.installer.scratchPath"));
                // Registered before init, so the scratch directory is still deleted by the exit
                // operations if init fails.
                OiicExitOps.getExitOps().addDelDir(sScratchDir);

                // Boolean.getBoolean is true only when the property equals "true", ignoring case;
                // an unset property gives false.
                boolean bRepeat =  Boolean.getBoolean("oracle.installer.repeat");

                OiicInstaller theInstaller = new OiicInstaller();
                theInstaller.init(bRepeat);
                theInstaller.run();
                theInstaller.dispose();
            }
        }
        catch (OiicInterfaceManagerCreationError iie)
        {
            // This catch sits before the Throwable catch because the creation error is an Error
            // subclass and would otherwise land in the generic handler.
            OiiolTextLogger.writeToLogAndConsole(iie.getMessage());
            OiicExitCode.setExitCode(-1);
        }
        catch (OiifbEndIterateException siee)
        {
            // init has already shown this message, so only the exit code is set.
            OiicExitCode.setExitCode(-1);
        }
        catch (Throwable th)
        {
            // Catches any other failure, prints it with its stack trace to standard error, and
            // shows a dialog naming the log, error and output files.
            String sTempErrMsg = "Exception ";

            sTempErrMsg += th;
            sTempErrMsg += " occurred..";

            System.err.println(sTempErrMsg);
            th.printStackTrace();
            OiicExitCode.setExitCode(-1);

            //Placing OraInstaller.log, stdout.log and stderr.log information
            //below

            String sFileLoc        = "";
            String sTmSt           = OiixResourceBundle.getString("S_LOG_UNKNOWN");
            String sLogFileName    = OiiolTextLogger.getCurLogFileName();
            // Each file name falls back to the S_LOG_UNKNOWN text when it is null or empty, so the
            // message placeholders are never filled with null.
            if(sLogFileName == null || sLogFileName.equals("")) sLogFileName = sTmSt;

            String sErrFileName    = OiixTeePrintStream.getErrFileLoc();
            if(sErrFileName == null || sErrFileName.equals("")) sErrFileName = sTmSt;

            String sOutFileName    = OiixTeePrintStream.getOutFileLoc();
            if(sOutFileName == null || sOutFileName.equals("")) sOutFileName = sTmSt;

            String sErrDisplayMsg  = MessageFormat.format(OiixResourceBundle.getString("S_CALL_SUPPORT"),
                                                                                      new Object[] {
                                                                                          sLogFileName,
                                                                                          sErrFileName,
                                                                                          sOutFileName
                                                                                      });

            sErrDisplayMsg         = OiixResourceBundle.getString("S_ABNORMAL_TERMINATION_MSG") + " " + sErrDisplayMsg;
            String sErrDisplayTS   = OiixResourceBundle.getString("S_ABNORMAL_TERMINATION_TITLE");

            OiifmAlert.displayError(sErrDisplayMsg, sErrDisplayTS);
        }

        // Runs the registered exit operations, including deletion of the scratch directory, and
        // returns their result as the exit status.
        return (OiicExitOps.getExitOps().doExitOperations());
    }
} // oiic.OiicInstaller class
// end of OiicInstaller class
