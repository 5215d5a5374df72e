package oracle.sysman.oii.oiif.oiifw;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstSaveInvWCCE;
import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiic.OiicSessionPlan;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbLinearIterator;
import oracle.sysman.oii.oiif.oiifb.OiifbProgressControl;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifr.OiifrProgressActionListener;
import oracle.sysman.oii.oiii.OiiiCompIdOhPair;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiio.oiiol.OiiolActionLogEntry;
import oracle.sysman.oii.oiio.oiiol.OiiolXMLInstallLog;
import oracle.sysman.oii.oiip.oiipg.OiipgActionsPhase;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The actions of a session's plan, run one phase after another with no way back: the
 * deinstalls, the installs (IP1, link, IP2), the library updates, the cluster copies, saving the
 * inventory and the root.sh prompt. Its progress is shown by the interface manager; a Stop or
 * Exit from there marks the run interrupted, and the interruption is thrown at its end.
 */
public class OiifwActionsPhaseWCDE implements OiifbWizOperation
{
    /** Plan entries of the components to install, for the cluster copies. */
    public static Vector s_installList = null;
    /** Plan entries of the components to remove, for the cluster copies. */
    public static Vector s_vDeinstallCompList = null;

    /** Progress units counted for one action. */
    private static int s_actionSize = 10;

    private OiicInstallTimeSession      m_session;
    private OiifbLinearIterator         m_iter;
    private OiifbProgressControl        m_progressControl = new OiifbProgressControl();
    /**
     * The lock shared with OiifmProgressCancelHandler, so interruption flags and the exception
     * change together. Being final, every caller locks the same object.
     */
    private final Object                m_synchObject = new Object();
    private boolean                     m_bInstallInterrupted = false;
    private boolean                     m_bSessionCancelled = false;
    private OiifbEndIterateException    m_interruptedException = null;
    /**
     * Stays -1 until a phase sets it.
     */
    private int                         m_currentPhase = -1;
    private OiiolXMLInstallLog          m_deinstallLog = null;
    /**
     * Reset by initialize, so each run synchs the inventory at most once.
     */
    private boolean                     m_bInventorySynched = false;

    public OiifwActionsPhaseWCDE(OiicInstallTimeSession session)
    {
        m_session = session;
    }

    public static int getActionSize()
    {
        return s_actionSize;
    }

    public static void setActionSize(int size)
    {
        s_actionSize = size;
    }

    public void initialize() throws OiifbEndIterateException
    {
        OiicSessionPlan plan = m_session.getSessionPlan();
        // getProgressMode uses the same argument, so the progress rows match the phases added
        // here.
        Vector removes = plan.getRemoves(10);
        Vector additions = plan.getSuccessfulAdditions(10);

        // These statics are shared by all instances; the latest initialize wins.
        s_vDeinstallCompList = removes;
        s_installList = additions;
        m_bInstallInterrupted = false;
        m_bSessionCancelled = false;
        m_interruptedException = null;
        m_bInventorySynched = false;
        // Clears the previous run's interruption, so a new run does not end at once.
        m_progressControl.init();

        m_iter = new OiifbLinearIterator(true);
        // The order is fixed: deinstall first, then install.
        if (removes.size() > 0)
            m_iter.addElement(new OiifwDeinstallPhaseWCCE(this));
        // Renames the logs while the iterator is still being built, so before any phase runs. With
        // no removes it does nothing.
        backupInstallLogs(removes);
        if (additions.size() > 0)
            m_iter.addElement(new OiifwInstallPhaseWCCE(this));

        // Library updates, cluster copies, inventory save and root.sh run only in a pull session.
        // Cluster copies and the save are added even with nothing to install.
        if (m_session instanceof OiicPullSession)
        {
            OiicPullSession pull = (OiicPullSession)m_session;
            if (additions.size() > 0)
                m_iter.addElement(new OiifwUpdateLibrariesWCCE(this));
            m_iter.addElement(new OiifwClusterInstallPhaseWCCE(this));
            m_iter.addElement(new OiicInstSaveInvWCCE(pull.getSessionContext(), this));

            // The root.sh step is added only when something is installed and getPrivelegedOps
            // returns an operation.
            OiifbWizOperation rootSh = (additions.size() > 0)
                                       ? pull.getPgActionsPhase().getPrivelegedOps() : null;
            if (rootSh != null)
                m_iter.addElement(rootSh);
        }
    }

    /**
     * The progress panel rows: deinstall (1), install (2), link (4) and install phase 2 (8).
     */
    private int getProgressMode()
    {
        OiicSessionPlan plan = m_session.getSessionPlan();
        int mode = 0;
        // Bits OR together. For example, removes plus additions with a link phase give 1|2|4|8 =
        // 15; additions alone without linking give 2|8 = 10.
        if (plan.getRemoves(10).size() > 0)
            mode |= 1;
        if (plan.getSuccessfulAdditions(10).size() > 0)
            mode |= needLinkPhase() ? (2 | 4 | 8) : (2 | 8);
        return mode;
    }

    public int doOperation(boolean back) throws OiifbEndIterateException
    {
        // Going back returns 1 without running anything; the phases cannot be undone.
        if (back)
            return 1;

        // Sets up the progress display before the first phase starts reporting.
        OiicSessionInterfaceManager.getInterfaceManager().setupInstallProgress(this, getProgressMode());

        try
        {
            m_iter.iterate(false);
        }
        catch (OiifbEndIterateException e)
        {
            // A user stop takes precedence over the iterator's own end exception, so the caller
            // sees the stop message.
            if (m_bInstallInterrupted && m_interruptedException != null)
                throw m_interruptedException;
            throw e;
        }

        // The phases may finish normally after a Stop; the interruption is still thrown.
        if (m_bInstallInterrupted && m_interruptedException != null)
            throw m_interruptedException;
        // Outside a pull session no install page shows the progress: the inventory dialog's
        // remove dialog does, and it closes when told the actions are done.
        if (!(m_session instanceof OiicPullSession) && !OiicPullSession.isSilentMode())
            ((OiifrProgressActionListener)OiicSessionInterfaceManager.getInterfaceManager()
                .getProgressListener()).onDoneProgress();
        return 0;
    }

    public void dispose()
    {
        if (m_iter != null)
        {
            m_iter.dispose();
            m_iter = null;
        }
    }

    /**
     * @return true if the platform links the installed components (a link phase and root.sh)
     */
    public boolean needLinkPhase()
    {
        return new OiipgActionsPhase(null).needLinkPhase();
    }

    /**
     * Brings the install inventory up to date with the homes, components and libraries on disk,
     * once, before the first phase changes it.
     */
    public void synchInstallInventory(OiifrProgressActionListener listener)
        throws OiifbEndIterateException
    {
        // Once synched, later calls return at once until initialize resets the flag.
        if (m_bInventorySynched)
            return;

        if (listener != null)
            listener.setStatus(OiixResourceBundle.getString("S_SYNCH_INVENTORY_WAIT"));
        try
        {
            // IOException and OiifbCancelException both end the phase. The flag stays false, so a
            // later call tries again.
            OiiiInstallAreaControl.getInstallAreaControl().synchInstallInventory();
        }
        catch (IOException e)
        {
            throw new OiifbEndIterateException(e);
        }
        catch (OiifbCancelException e)
        {
            throw new OiifbEndIterateException(e);
        }
        m_bInventorySynched = true;
    }

    /**
     * Adds an entry to the action log of the component being installed.
     */
    public void addLogEntry(OiiiCompInstallID compID, OiiolActionLogEntry entry) throws IOException
    {
        // Entries go only to the log set by setDeinstallLog; without one they are dropped.
        if (m_deinstallLog != null)
            m_deinstallLog.addEntry(entry);
    }

    public OiicInstallTimeSession getInstallSession()
    {
        return m_session;
    }

    public OiifbProgressControl getProgressControl()
    {
        return m_progressControl;
    }

    public Object getSynchObject()
    {
        return m_synchObject;
    }

    public boolean isInstallInterrupted()
    {
        return m_bInstallInterrupted;
    }

    public void setInstallInterrupted(boolean b)
    {
        m_bInstallInterrupted = b;
    }

    public boolean isSessionCancelled()
    {
        return m_bSessionCancelled;
    }

    public void setSessionCancelled(boolean b)
    {
        m_bSessionCancelled = b;
    }

    public void setInterruptedException(OiifbEndIterateException e)
    {
        m_interruptedException = e;
    }

    public int getCurrentPhase()
    {
        return m_currentPhase;
    }

    public void setCurrentPhase(int phase)
    {
        m_currentPhase = phase;
    }

    public OiiolXMLInstallLog getDeinstallLog()
    {
        return m_deinstallLog;
    }

    public void setDeinstallLog(OiiolXMLInstallLog log)
    {
        m_deinstallLog = log;
    }

    /**
     * The deinstall phase (and the cluster copies after it) read each removed component's install
     * logs as the .bak of each (OiiiInstallLogManipulator): the logs are renamed so before the
     * phases run.
     */
    private void backupInstallLogs(Vector removes)
    {
        OiiiInstallAreaControl ac = OiiiInstallAreaControl.getInstallAreaControl();
        for (int i = 0; i < removes.size(); i++)
        {
            OiiiCompIdOhPair pair = (OiiiCompIdOhPair)removes.elementAt(i);
            OiiiInstallCompInvEntry entry = ac.getInstallInventory().getInstallCompInvEntry(
                                                pair.getCompID(), pair.getOHIndex());
            // Components missing from the install inventory have no logs to rename and are
            // skipped.
            if (entry == null)
                continue;
            String loc = entry.getLocationInXMLInventory();
            // The log at loc and its variants 1, 2 and 8, all in the component's Oracle home.
            String[] logs = {ac.getXMLLogLoc(pair.getOHIndex(), loc),
                             ac.getXMLLogLoc(pair.getOHIndex(), loc, 1),
                             ac.getXMLLogLoc(pair.getOHIndex(), loc, 2),
                             ac.getXMLLogLoc(pair.getOHIndex(), loc, 8)};
            for (int j = 0; j < logs.length; j++)
            {
                String log = OiixPathOps.getNativeForm(logs[j]);
                // renameTo returns false instead of throwing, so a log that does not exist is
                // passed over.
                new File(log).renameTo(new File(log + ".bak"));
            }
        }
    }
}
