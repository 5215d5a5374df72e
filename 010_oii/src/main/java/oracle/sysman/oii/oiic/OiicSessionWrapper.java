/*
 * Runs a chain of install, clone or deinstall sessions. The constructor builds the first session
 * from the "oracle.installer.sessionType" system property, and doOperation runs it. After each
 * run, the finished session's context decides whether another session follows. If one does, system
 * properties are refreshed, the old session is disposed and a new one is built, optionally with a
 * response file, and the loop runs again. Install and clone sessions are kept in m_curSession and
 * registered with the shared interface manager, while deinstall sessions use m_curDeinstallSession
 * and a separate loop.
 */
package oracle.sysman.oii.oiic;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Properties;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbUserEndException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixUtilityOps;

/*
** This class allows for the iterative running of install sessions.
*/
public class OiicSessionWrapper implements OiifbWizOperation
{
    /**
     * Stays true until some session returns 0 (or 3 in the deinstall loop). While it is still
     * true, an install return code of 1 ends doOperation at once.
     */
    boolean firstRun = true;
    /**
     * Read only by the deinstall loop; when false, that loop stops after one session.
     */
    boolean m_repeat;
    OiicPullSession m_curSession;
    OiicInstaller m_installer;
    /**
     * Set only for the "DeInstall" session type. While it is non-null, doOperation hands all work
     * to doDeinstallOperation.
     */
    OiicDeinstallSession m_curDeinstallSession;

    public OiicSessionWrapper(OiicInstaller installer,
                              boolean repeat) throws OiifbEndIterateException
    {
        m_installer = installer;
        m_repeat = repeat;
        m_curSession = null;
        // No response file is passed, so the "oracle.installer.responseFile" property keeps
        // whatever value it already has.
        createNewSession(null);
    }


    public OiicPullSession getCurSession()
    {
        return m_curSession;
    }

    public void dispose()
    {
        // Only the pull session is disposed here; m_curDeinstallSession is not touched.
        if (m_curSession != null)
        {
            m_curSession.dispose();
            m_curSession = null;
        }
    }

    /**
     * Runs sessions one after another until no next session is requested. Going back runs nothing
     * and returns 0. When a deinstall session exists, the deinstall loop is used instead.
     */
    public int doOperation(boolean back) throws OiifbEndIterateException
    {
        if (m_curDeinstallSession != null)
            return doDeinstallOperation(back);

        int nRetCode = 0;
        boolean bDoIulog = true;
        boolean bCancelSession = false;

        if (!back)
        {
            do
            {
                bDoIulog = true;
                bCancelSession = false;

                try
                {
                    nRetCode = m_curSession.doOperation(back);
                    if (nRetCode == 0)
                    {
                        firstRun = false;
                        bDoIulog = true;
                    }
                    else if (nRetCode == 1 &&
                             firstRun
                            )
                    {
                        // A return code of 1 before any session has completed returns immediately.
                        // This skips the reboot check, next-session evaluation and scratch
                        // cleanup.
                        return nRetCode;
                    }
                }
                catch (OiifbEndIterateException oeie)
                {
                    // A failed run does not count as success, so checkIfNextSession chains only
                    // when NEXT_SESSION_ON_FAIL is true.
                    bDoIulog = false;
                    logMessage(oeie.getMessage());
                    Exception e = oeie.getException();
                    // After logging, only a cancel exception is absorbed. A missing cause, a user
                    // end or any other cause is rethrown to the caller.
                    if (e == null)
                    {
                        throw oeie;
                    }
                    else if (e instanceof OiifbUserEndException)
                    {
                        throw oeie;
                    }
                    else if (e instanceof OiifbCancelException)
                    {
                        OiifbCancelException oce = (OiifbCancelException) e;
                        if (oce.isCancelSession() )
                        {
                            // A cancel that asks to cancel the session forces a new session below,
                            // whatever the next-session variables say.
                            bCancelSession = true;
                        }
                        if (OiicPullSession.isSilentMode())
                        {
                            String[] saMessageFillers = {OiiolTextLogger.getErrorLogFileName()};
                            logMessage(OiixResourceBundle.getString("S_SILENT_INSTALL_FAILURE"));
                            OiiolTextLogger.writeMessageToConsole(MessageFormat.format(OiixResourceBundle.getString("S_SILENT_INSTALL_DETAILS"), saMessageFillers));
                        }
                    }
                    else
                    {
                        throw oeie;
                    }
                }

                // A session that left reboot info, with no next session set on the interface
                // manager, ends the loop with its code. Next-session evaluation and scratch
                // cleanup do not run in that case.
                if (!bCancelSession && (m_curSession.getRebootInfo() != null)
                    && !(OiicSessionInterfaceManager.getInterfaceManager().isNextSessionSet() ) )
                {
                    return nRetCode;
                }

                if (bCancelSession || checkIfNextSession(bDoIulog, m_curSession.getSessionContext()))
                {
                    OiicSessionContext ctx = m_curSession.getSessionContext();
                    String responseFile = null;

                    if (bCancelSession)
                    {
                        // On cancel, the session goes back into locations and responseFile stays
                        // null. The new session therefore leaves the response file property
                        // unchanged.
                        m_curSession.onBackIntoLocations();
                    }
                    else
                    {
                        responseFile = (String) ctx.getVariable(OiicSessionContext.NEXT_SESSION_RESPONSE).getValue();
                    }

                    // Properties are reset before the old session is disposed and the new one
                    // built. Streams and initialize(true) are applied only to the new session,
                    // marking it as a repeated run.
                    resetPropertiesOnNextInstall();
                    createNewSession(responseFile);
                    setupDuplicateStreams();
                    initialize(true);
                }
                else
                {
                    // When no further session follows, an install session's scratch path is
                    // cleaned before the loop exits.
                    if (m_curSession instanceof OiicInstallSession)
                    {
                        ((OiicInstallSession)m_curSession).cleanupScratchPath();
                    }
                    break;
                }
            }
            while (true);
        }
        // Going back skips the loop entirely and returns 0.
        return nRetCode;
    }

    public int doDeinstallOperation(boolean back) throws OiifbEndIterateException
    {
        int nRetCode = 0;
        boolean bDoIulog = true;

        if (!back)
        {
            do
            {
                bDoIulog = true;

                try
                {
                    nRetCode = m_curDeinstallSession.doOperation(back);
                    // return code 3 also counts as a completed run
                    if (nRetCode == 0 ||
                        nRetCode == 3
                       )
                    {
                        firstRun = false;
                        bDoIulog = true;
                    }
                }
                catch (OiifbEndIterateException oeie)
                {
                    bDoIulog = false;
                    logMessage(oeie.getMessage());
                    Exception e = oeie.getException();
                    // Unlike the install loop, any failure other than a user end is absorbed after
                    // logging. Control then continues to the m_repeat check.
                    if (e != null
                        && (e instanceof OiifbUserEndException))
                    {
                        throw oeie;
                    }
                    if (OiicPullSession.isSilentMode())
                    {
                        String[] saMessageFillers = {OiiolTextLogger.getErrorLogFileName()};
                        logMessage(OiixResourceBundle.getString("S_SILENT_DEINSTALL_FAILURE"));
                        OiiolTextLogger.writeMessageToConsole(MessageFormat.format(OiixResourceBundle.getString("S_SILENT_INSTALL_DETAILS"), saMessageFillers));
                    }
                }

                // Without m_repeat, the loop exits after one session and does not reach the else
                // branch below.
                if (!m_repeat)
                {
                    break;
                }
                // checkIfNextSession returns false while m_curDeinstallSession is set unless a
                // response file is named. A deinstall chain therefore needs NEXT_SESSION_RESPONSE
                // to be set.
                if (checkIfNextSession(bDoIulog, m_curDeinstallSession.getSessionContext()))
                {
                    OiicSessionContext ctx = m_curDeinstallSession.getSessionContext();
                    resetPropertiesOnNextInstall();

                    // The kind of session built next comes from the session type property, not
                    // from this loop.
                    String responseFile = (String) ctx.getVariable(OiicSessionContext.NEXT_SESSION_RESPONSE).getValue();
                    createNewSession(responseFile);
                    setupDuplicateStreams();
                    initialize(true);
                }
                else
                {
                    m_curDeinstallSession.releaseReaderLock(); // to release lock
                    break;
                }
            }
            while (true);
        }
        return nRetCode;
    }

    /**
     * Runs before each chained session. It stamps a fresh timestamp, turns the welcome flag off
     * and clears the command-line args table.
     */
    private void resetPropertiesOnNextInstall()
    {
        Hashtable systemProp = System.getProperties();
        systemProp.put("oracle.installer.timestamp", OiixUtilityOps.getTimeStamp());
        systemProp.put("oracle.installer.welcome"  ,"false");
        OiicOUIEntryPoint.resetCommandLineArgsTable();
    }

    /**
     * Both null and "" count as no response file.
     */
    private boolean isResponseFileSpecified(String responseFile)
    {
        if (responseFile == null)
        {
            return false;
        }
        else if (responseFile.length() == 0)
        {
            return false;
        }

        return true;
    }

    /**
     * Returns true only when NEXT_SESSION is true and either the run succeeded or
     * NEXT_SESSION_ON_FAIL is true. In that case a non-empty response file always chains. Without
     * one, silent mode, the "oracle.installer.suppressedSource" property or a live deinstall
     * session each stop the chain, and otherwise it chains. Example: an interactive install with
     * NEXT_SESSION true, no response file and a successful run gives true.
     */
    private boolean checkIfNextSession(boolean bDoIulog, OiicSessionContext oic)
    {
        boolean doNextSession = false;

        boolean suppressedSource = Boolean.getBoolean("oracle.installer.suppressedSource");
        boolean silentMode = OiicPullSession.isSilentMode();

        String responseFile =  (String) oic.getVariable(OiicSessionContext.NEXT_SESSION_RESPONSE).getValue();

        Boolean nextSess = (Boolean) oic.getVariable(OiicSessionContext.NEXT_SESSION).getValue();

        Boolean nextSessionOnFail = (Boolean) oic.getVariable(OiicSessionContext.NEXT_SESSION_ON_FAIL).getValue();

        // A null Boolean is treated as false.
        if ((nextSess != null) && ( nextSess.booleanValue() ))
        {
            // && binds tighter than ||, so a successful run alone is enough, or else
            // NEXT_SESSION_ON_FAIL must be true.
            if (bDoIulog || (nextSessionOnFail != null) && nextSessionOnFail.booleanValue())
            {
                if (isResponseFileSpecified(responseFile))
                {
                    doNextSession = true;
                }
                else if (silentMode)
                {
                    doNextSession = false;
                }
                else if (suppressedSource)
                {
                    doNextSession = false;
                }
                else if (m_curDeinstallSession != null)
                {
                    doNextSession = false;  //no next session for deinstall session
                }
                else
                {
                    doNextSession = true;
                }
            }
        }

        return doNextSession;
    }

    public void initialize() throws OiifbEndIterateException
    {
        initialize(false);
    }

    /**
     * Both sessions are initialized if both exist. bRepetitive is true only for sessions created
     * inside the run loops.
     */
    public void initialize(boolean bRepetitive) throws OiifbEndIterateException
    {
        if (m_curSession != null)
        {
            m_curSession.initialize(bRepetitive);
        }

        if (m_curDeinstallSession != null)
        {
            m_curDeinstallSession.initialize(bRepetitive);
        }
    }

    /**
     * Deinstall sessions get no duplicate streams setup here.
     */
    public void setupDuplicateStreams() throws OiifbEndIterateException
    {
        if (m_curSession != null)
        {
            m_curSession.setupDuplicateStreams();
        }
    }

    @SuppressWarnings({"ResultOfObjectAllocationIgnored"})
    private void createNewSession(String responseFile) throws OiifbEndIterateException
    {
        boolean silentMode = OiicPullSession.isSilentMode();

        // A platform id of 0 aborts before the old session is disposed.
        if (OiixPlatform.getCurrentPlatform() == 0)
        {
             throw new OiifbEndIterateException(OiixResourceBundle.getString("S_UNIDENTIFIED_PLATFORM_ERROR"));
        }

        // The response file setting held in OiicSessionContext is cleared and the old session
        // disposed before the next one is constructed.
        if (m_curSession != null)
        {
            m_curSession.getSessionContext();
            OiicSessionContext.unsetResponseFile();
            m_curSession.dispose();
            m_curSession = null;
        }

        if (m_curDeinstallSession != null)
        {
            m_curDeinstallSession.getSessionContext();
            OiicSessionContext.unsetResponseFile();
            m_curDeinstallSession.dispose();
            m_curDeinstallSession = null;
        }

        // A non-empty response file is written into the "oracle.installer.responseFile" system
        // property; otherwise the previous value stays.
        if (isResponseFileSpecified(responseFile))
        {
            String key = "oracle.installer.responseFile";
            Properties properties = System.getProperties();

            properties.put(key, responseFile);
            System.setProperties(properties);
        }
        System.gc();

        // The session type is matched ignoring case. A value other than the three names creates no
        // session, leaving both fields null.
        String str = System.getProperty("oracle.installer.sessionType");
        if (str.equalsIgnoreCase("Install"))
        {
            m_curSession = new OiicInstallSession(m_installer, silentMode);
            OiicSessionInterfaceManager im = OiicSessionInterfaceManager.getInterfaceManager();
            // Install and clone sessions register with the interface manager singleton, whose
            // isNextSessionSet doOperation later checks.
            im.setSession(m_curSession);
            im.initialize();
        }
        else if (str.equalsIgnoreCase("DeInstall"))
        {
            m_curDeinstallSession = new OiicDeinstallSession(m_installer, silentMode);
        }
        else if (str.equalsIgnoreCase("Clone"))
        {
            m_curSession = new OiicCloneSession(m_installer, silentMode);
            OiicSessionInterfaceManager im = OiicSessionInterfaceManager.getInterfaceManager();
            im.setSession(m_curSession);
            im.initialize();
        }
    }


    /**
     * In silent mode messages go to the error log text, otherwise to the normal log text.
     */
    private void logMessage(String szMessage)
    {
        if (OiicPullSession.isSilentMode())
        {
            OiiolTextLogger.appendErrorText(szMessage);
        }
        else
        {
             OiiolTextLogger.appendText(szMessage);
        }

    }

}
