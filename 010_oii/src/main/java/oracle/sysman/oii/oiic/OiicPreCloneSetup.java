/*
 * Installs, before a clone, the components listed in the oraparam file that the target Oracle home
 * does not yet have, with no user interaction. The home comes from an ORACLE_HOME= argument. main
 * handles banner and help, then performPreCloneOperations chains getPreCloneCompsList,
 * getCompsToInstall, installComponents and removeHome. getCompsToInstall sets the m_bNewHome,
 * m_bNewHomeDir and m_bCompsChecked flags that the later steps read, so it must run first. Each
 * missing component is installed by a nested installer run that uses the original arguments plus
 * that component's response file. If the home was not registered beforehand and still holds no
 * components afterwards, its inventory entry is dropped, and its directory is deleted if it did
 * not exist before.
 */
package oracle.sysman.oii.oiic;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;
import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixTeePrintStream;

/**
 * This class provides the ability to preinstall the various components
 * required for cloning. It reads the list of components from the oraparam
 * file and installs the components that are not yet present, with no user
 * interaction.
 */
public class OiicPreCloneSetup extends OiicOUIEntryPoint
{

    //////////////////////////////////////////////////////////////////////////////
    // Constants
    //////////////////////////////////////////////////////////////////////////////
    private static final String S_PRECLONE_CHECK = "PRECLONE_CHECK";
    /**
     * Key inside the PRECLONE_CHECK section that holds the flat list of alternating component
     * names and versions.
     */
    private static final String S_COMPONENTS = "COMPONENTS";
    /**
     * Application name for both inventory sessions and for the log that is reopened after each
     * nested installer run.
     */
    private static final String S_APPLICATION_ID = "preCloneOperations";
    /**
     * Original command-line arguments: searched for ORACLE_HOME= and used as the prefix of every
     * nested installer command line.
     */
    private String[] m_args;
    /**
     * Filled lazily by getOracleHome and stays null when no ORACLE_HOME= argument is present.
     */
    private String m_sOracleHome = null;
    /**
     * Cleared only when the inventory already registers the home; while true,
     * performPreCloneOperations calls removeHome after installing.
     */
    private boolean m_bNewHome = true;
    /**
     * Set at the end of getCompsToInstall to whether the home directory was absent then;
     * removeHome deletes the directory only when this is true.
     */
    private boolean m_bNewHomeDir = true;
    /**
     * Cleared when the inventory could not be read or locked, or the home is rejected, so the
     * component list cannot be trusted.
     */
    private boolean m_bCompsChecked = true;

    /**
     *
     * Constructor
     *
     * @param args parameters as passed into the oui.
     */
    public OiicPreCloneSetup(String[] args)
    {
        m_args = args;
    }


    /**
     * Returns -1 when the list is malformed, the inventory check failed or an install failed; 0
     * when every listed component is already present; otherwise the last installer result. For
     * example, two missing components whose installs both return 0 give 0.
     */
    private int performPreCloneOperations()
    {
        int iReturnVal = 0;
        try
        {
            // The list must be checked against the inventory before anything is installed, because
            // the check sets the flags read just below.
            ArrayList arrCompsToInstall =
                    getCompsToInstall(getPreCloneCompsList());

            // When the inventory could not be read, nothing is installed and the run fails.
            if (!m_bCompsChecked)
            {
                iReturnVal = -1;
            }
            else if (arrCompsToInstall.size() > 0)
            {
                iReturnVal = installComponents(arrCompsToInstall);
                // removeHome drops the home entry only when it lists no components, so a home that
                // now holds any component is kept.
                if (m_bNewHome)
                {
                    removeHome(getOracleHome());
                }
            }
            else
            {
                OiiolTextLogger.
                        appendText(OiixResourceBundle.
                                          getString("S_PRECLONE_NO_COMPS_TO_INSTALL")) ;
                return 0;
            }
        }
        catch (IOException ioe)
        {
            // A malformed component list is printed and fails the run.
            System.out.println(ioe.getMessage());
            iReturnVal = -1;
        }
        // The log is closed once here, after all nested runs and any home cleanup.
        OiiolTextLogger.closeLog();
        return iReturnVal;
    }

    /**
     * Each pair of entries becomes one component ID for the current platform. For example,
     * ["A","1.0","B","2.0"] gives two IDs, and an odd count such as three entries throws
     * IOException, which performPreCloneOperations turns into -1.
     */
    private ArrayList getPreCloneCompsList() throws IOException
    {
        String[] oraparamProfileList =
                OiixOraparam.
                getOraparamProfileStringList(S_PRECLONE_CHECK, S_COMPONENTS, new String[] {});
        // Stays empty when the COMPONENTS entry is missing or empty; callers then get an empty list.
        ArrayList retVal = new ArrayList();
        if (oraparamProfileList != null && oraparamProfileList.length > 0)
        {
            // The capacity is one slot per name and version pair.
            retVal = new ArrayList(oraparamProfileList.length / 2);
            for (int index = 0; index < oraparamProfileList.length; index += 2)
            {
                // With three entries, index reaches 2 and index + 1 = 3 is past the end, so the
                // last name has no version.
                if ((index + 1) >= oraparamProfileList.length)
                {
                    final String[] sArgs1 =
                    {
                        S_PRECLONE_CHECK, S_COMPONENTS
                    };
                    throw new IOException(OiixResourceBundle.
                            getString("S_PRECLONE_INCORRECT_COMP_LIST")) ;
                }

                // Both halves are trimmed, so spaces around the commas or separators in the
                // oraparam value do not become part of the name or version.
                String compName = oraparamProfileList[index].trim();
                String compVersion = oraparamProfileList[index + 1].trim();
                // Components of the Oracle home, so the lookup reads the home's entries.
                retVal.add(new OiiiCompInstallID(compName,
                        new OiiiVersion(compVersion),
                        OiixPlatform.getCurrentPlatformVector(),
                        new OiiiVersion("0.0.0.0.0"), 1,
                        OiiiCompInstallID.S_MULTIPLE_ORACLE_HOME, 0
                ));
            }
        }
        return retVal;
    }

    /**
     * Opens an inventory session and looks up the home. A home found only by the second lookup is
     * rejected. Each listed ID is matched with getCompatCompEntry against the home's index, or
     * index 0 when the home is unregistered. Unmatched IDs are logged and returned, matched ones
     * are logged by display name. The directory check and endSession run after every caught
     * exception.
     */
    private ArrayList getCompsToInstall(ArrayList arrCompsList)
    {
        ArrayList retVal = new ArrayList();
        String sOracleHome = getOracleHome();
        OiicStandardInventorySession session =
                new OiicStandardInventorySession(S_APPLICATION_ID,
                        OiicInstVersion.getInstallerVersion()
                        .getVerString());

        try
        {
            session.
                    initSession(0, 1, 1);
            OiiiInstallInventory invstInstallInventory = session
                    .getInstallAreaControl().getInstallInventory();

            OiiiOracleHomeInfo invstOHI = invstInstallInventory.
                                          getHomeWithLocation(sOracleHome) ;

            // A registered home means removeHome must never run for it.
            if (invstOHI != null)
            {
                m_bNewHome = false;
            }
            else
            {
                // A second lookup with the extra argument 3; a match there is rejected with
                // IOException, which is caught below and clears m_bCompsChecked.
                invstOHI = invstInstallInventory.
                           getHomeWithLocation(sOracleHome, 3);
                if (invstOHI != null)
                {
                    // the specified home must not be an ORCA home
                    throw new IOException(OiixResourceBundle.
                            getString("S_PRECLONE_ORCA_HOME_SPECIFIED",
                            new Object[] {sOracleHome})) ;
                }
            }

            for (int index = 0; index < arrCompsList.size(); index++)
            {
                OiiiCompInstallID compInstallIDList =
                        (OiiiCompInstallID)arrCompsList.get(index);
                OiiiCompInvEntry compInvEntry =
                        invstInstallInventory.
                        getCompatCompEntry(compInstallIDList,
                                           invstOHI == null ? 0 : invstOHI.getIndex());

                if (compInvEntry == null)
                {
                    OiiolTextLogger.appendText(OiixResourceBundle.
                            getString("S_PRECLONE_COMP_NOT_FOUND",
                            new String[]
                            {
                                compInstallIDList.getName(),
                                compInstallIDList.getVersion().getVerString()
                            })) ;
                    retVal.add(compInstallIDList);
                }
                else
                {
                    OiiolTextLogger.appendText(OiixResourceBundle.
                            getString("S_PRECLONE_COMP_FOUND",
                            new String[] {compInvEntry.getFullDisplayName()})) ;
                }
            }

        }
        catch (OiiiInventoryDoesNotExistException einvstNotExists)
        {
            OiiolTextLogger.writeToLogAndConsole(einvstNotExists.getMessage());
            // With no inventory at all, nothing can be present, so every listed component is
            // returned as missing and the home is treated as new.
            retVal = (ArrayList)arrCompsList.clone();
            m_bNewHome = true;
        }
        catch (OiitTargetLockNotAvailableException elock)
        {
            // On lock or I/O failures (an ORCA home among them) the components are not known
            // to be checked, so performPreCloneOperations installs none and fails.
            OiiolTextLogger.writeToLogAndConsole(elock.getMessage());
            m_bCompsChecked = false;
        }
        catch (IOException ex)
        {
            OiiolTextLogger.writeToLogAndConsole(ex.getMessage());
            m_bCompsChecked = false;
        }
        catch (Exception e)
        {
            // Any other failure is printed with its stack trace and handled like a lock failure.
            System.
            out.println("Unknown error obtaining inventory lock:: " + e.
                        getMessage()) ;
            e.printStackTrace();
            m_bCompsChecked = false;
        }

        File oHomeLocDir = new File(sOracleHome);
        // The directory is checked only after the inventory work, so removeHome later deletes only
        // a directory that was absent at this point.
        m_bNewHomeDir = !oHomeLocDir.exists();

        session.endSession();
        return retVal;
    }


    /**
     * For each component, the response file is looked up and the installer is run with the
     * original arguments followed by -responseFile and that path. For example, ["ORACLE_HOME=H"]
     * and file R give ["ORACLE_HOME=H","-responseFile","R"]. A missing response file or a -1
     * result stops the loop with -1.
     */
    private int installComponents(ArrayList arrComps)
    {
        int iReturnVal = 0;
        for (int index = 0; index < arrComps.size(); index++)
        {
            OiiiCompInstallID compInstallID =
                    (OiiiCompInstallID)arrComps.get(index);
            String sCompResponseFileLoc = getResponseFileLoc(compInstallID);
            // A component with no RESPONSE_FILE entry cannot be installed: it is logged and fails
            // the run like a failed install.
            if (sCompResponseFileLoc.trim().equals(""))
            {
                OiiolTextLogger.
                writeToLogAndConsole(OiixResourceBundle.
                        getString("S_PRECLONE_CANNOT_INSTALL_COMP",
                        new String[]
                        {
                            compInstallID.getName(),
                            compInstallID.getVersion().getVerString()
                        })) ;
                iReturnVal = -1;
            }
            else
            {
                OiiolTextLogger.writeToLogAndConsole(OiixResourceBundle.
                        getString("S_PRECLONE_INSTALLING_COMP",
                        new String[]
                        {
                            compInstallID.getName(),
                            compInstallID.getVersion().getVerString(),
                            sCompResponseFileLoc
                        })) ;
                String[] resposneFileArrLine = new String[m_args.length + 2];
                System.arraycopy(m_args, 0, resposneFileArrLine, 0,
                        m_args.length);
                resposneFileArrLine[m_args.length] = "-responseFile";
                resposneFileArrLine[m_args.length + 1] = sCompResponseFileLoc;
                // The directory is captured before closing so the log can be reopened in the same
                // place after the nested run.
                String logFileDirLoc = OiiolTextLogger.getLogDir();
                OiiolTextLogger.closeLog();
                // The log is closed across the nested installer run and reopened under
                // S_APPLICATION_ID afterwards; if reopening fails, only a console message is
                // written.
                iReturnVal = OiicInstaller.runInstaller(resposneFileArrLine);

                try
                {
                    OiiolTextLogger.
                    setLogLoc(logFileDirLoc, S_APPLICATION_ID);
                }
                catch (IOException ex)
                {
                    OiiolTextLogger.writeMessageToConsole("S_PRECLONE_UNABLE_TO_SETUP_LOG", new Object[] {logFileDirLoc, ex.getMessage()});
                }

            }
            // Only -1 stops the loop; any other non-zero result continues and is overwritten by
            // the next component's result.
            if (iReturnVal == -1)
            {
                return -1;
            }
        }
        return iReturnVal;
    }

    /**
     * Opens a session and unregisters the home when it lists no components. Unregistered homes
     * skip that step. In both cases the directory is marked for deletion only if it was absent
     * before the installs. The inventory is saved and the session ended before the recursive
     * delete. Failures are only logged, and then nothing is deleted.
     */
    private void removeHome(String sOracleHome)
    {
        boolean removeHome = false;
        int iReturnVal = 0;
        OiicStandardInventorySession session =
                new OiicStandardInventorySession(S_APPLICATION_ID,
                        OiicInstVersion.getInstallerVersion()
                        .getVerString());

        try
        {
            session.initSession(1);
                OiiiInstallAreaControl invstArea =
                        session.getInstallAreaControl();
                OiiiInstallInventory invstInstallInventory =
                        invstArea.getInstallInventory();
                OiiiOracleHomeInfo invstOHI =
                        invstInstallInventory.
                        getHomeWithLocation(sOracleHome) ;
                if (invstOHI != null)
                {
                    if (invstInstallInventory.getAllCompsVect(invstOHI
                            .getIndex()).size() == 0)
                    {
                        invstInstallInventory.removeHome(invstOHI);
                        removeHome =  m_bNewHomeDir;
                    }

                }
                else
                {
                    removeHome =  m_bNewHomeDir;
                }
                // The inventory is saved even when no entry was removed.
                invstArea.saveInstallInventory();
                session.endSession();
                // Deletion happens after the session has ended, so the inventory is no longer held
                // while files are removed.
                if (removeHome)
                {
                    // Removing the entire Oracle Home.
                    File oracleHomeDir = new File( sOracleHome ) ;
                    OiixFileOps.recdelete( oracleHomeDir ) ;
                }

        }
        catch (OiitTargetLockNotAvailableException elock)
        {
            OiiolTextLogger.writeToLogAndConsole(elock.getMessage());
        }
        catch (IOException e)
        {
            OiiolTextLogger.writeToLogAndConsole(e.getMessage());
        }
        catch (Exception e)
        {
            OiiolTextLogger.writeToLogAndConsole(e.getMessage());
        }
    }


    /**
     * Returns the text after the first argument that starts with ORACLE_HOME=, so "ORACLE_HOME=H"
     * gives "H". The value is cached, and the arguments are scanned again on each call while none
     * matches.
     */
    private String getOracleHome()
    {
        if (m_sOracleHome == null)
        {
            final String sOracleHomeVarName = "ORACLE_HOME=";
            for (int index = 0; index < m_args.length; index++)
            {
                if (m_args[index].startsWith(sOracleHomeVarName))
                {
                    m_sOracleHome =
                            m_args[index].
                            substring(sOracleHomeVarName.length()) ;
                    break;
                }
            }
        }
        return m_sOracleHome;
    }

    private String getResponseFileLoc(OiiiCompInstallID id)
    {
        // Reads RESPONSE_FILE from the section named after the component name, an underscore and
        // its version string, such as "A_1.0"; a missing entry yields "".
        return OiixOraparam
                .getOraparamProfileString(id.getName() + "_" +
                                          id.getVersion().getVerString(), "RESPONSE_FILE", "");
    }

    /**
     * The program entry point. Call with the '-help'
     * command line parameter to get full usage information.
     *
     * @param args command line parameters.
     */
    public static void main(String[] args)
    {
        // Built before command-line processing; it only keeps the arguments until
        // performPreCloneOperations runs.
        OiicPreCloneSetup fPreCloneSetupObj = new OiicPreCloneSetup(args);
        int iExitVal = 0;
        try
        {
            // Parse input parameters and commands...
            processCommandLine(args);
            displayBanner();

            // Check for the help option; if so, dump
            // the help and do not proceed...
            if (isHelpOptionSpecified())
            {
                displayHelp();
                // On the help path, the exit code is whatever OiicExitCode already holds.
                iExitVal = OiicExitCode.getExitCode();
            }
            else
            {
                // The exit code is the last installer result, 0 when nothing needed installing, or
                // -1 when an install failed or the component list or inventory could not be read.
                iExitVal = fPreCloneSetupObj.performPreCloneOperations();
            }
        }
        catch (Throwable e)
        {
            // Catch-all now to report any error that made it this far...
            System.err.println("Exception " + e + " occurred.." );
            e.printStackTrace();
            //now set the exit status
            OiicExitCode.setExitCode(-1);


            // The log, error and output file locations are each replaced by the unknown text when
            // null or empty, then shown together in the support message.
            String sLogName = "";
            final String sUnknown = OiixResourceBundle.getString("S_LOG_UNKNOWN");

            sLogName = OiiolTextLogger.getCurLogFileName();
            if ((sLogName == null) || (sLogName.equals("")))
            {
                sLogName = sUnknown;
            }
            String sErrLoc = OiixTeePrintStream.getErrFileLoc();
            if ((sErrLoc == null) || (sErrLoc.equals("")))
            {
                sErrLoc = sUnknown;
            }

            String sOutLoc = OiixTeePrintStream.getOutFileLoc();
            if ((sOutLoc == null) || (sOutLoc.equals("")))
            {
                sOutLoc = sUnknown;
            }

            String theMessage =
                    OiixResourceBundle.
                    getString("S_CALL_SUPPORT",
                    new Object[]
                    {
                        sLogName, sErrLoc, sOutLoc
                    });

            OiifmAlert.displayError(OiixResourceBundle.
                                    getString("S_ABNORMAL_TERMINATION_MSG") +
                                    " " + theMessage,
                                    OiixResourceBundle.
                                    getString("S_ABNORMAL_TERMINATION_TITLE"));
            // Reads back the exit code set above, so this path exits with that value.
            iExitVal = OiicExitCode.getExitCode();
        }
        // Explicitly exit with the exit code
        System.exit(iExitVal);
    }
}
