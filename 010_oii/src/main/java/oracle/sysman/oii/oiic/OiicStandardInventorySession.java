package oracle.sysman.oii.oiic;

import java.io.IOException;

import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

/**
 * An inventory session outside the installer's own sessions: it opens the central inventory
 * named by the inventory location file, locks it for reading (and for writing when asked) and
 * hands out its area control until endSession releases the locks.
 */
public class OiicStandardInventorySession extends OiicInventorySession
{
    private OiiiInstallAreaControl m_areaControl;

    public OiicStandardInventorySession(String sAppID, String sAppVer)
    {
        super(sAppID, sAppVer);
    }

    /**
     * Opens the inventory with the given access level (0 = read, 1 = read and write).
     */
    public void initSession(int nAccessLevel)
        throws OiiiInventoryDoesNotExistException, OiitTargetLockNotAvailableException, IOException
    {
        initSession(nAccessLevel, 0, 0);
    }

    /**
     * Opens the inventory with the given access level; when the lock is not to be had it tries
     * again nRetries times, waiting nWaitSecs seconds before each try.
     */
    public void initSession(int nAccessLevel, int nRetries, int nWaitSecs)
        throws OiiiInventoryDoesNotExistException, OiitTargetLockNotAvailableException, IOException
    {
        // Sets up the shared area control. A null control means there is no central inventory to
        // open.
        OiiiInstallAreaControl.initAreaControl(nAccessLevel);
        m_areaControl = OiiiInstallAreaControl.getInstallAreaControl();
        if (m_areaControl == null)
            throw new OiiiInventoryDoesNotExistException();

        // One try, then up to nRetries more. With nRetries 2 and nWaitSecs 5 there are three tries
        // and at least ten seconds of waiting.
        for (int i = 0; ; i++)
        {
            boolean bReaderLocked = false;
            try
            {
                m_areaControl.grabReaderLock();
                bReaderLocked = true;
                if (nAccessLevel == OiiiInstallAreaControl.ACCESSLEVEL_READWRITE)
                    m_areaControl.grabWriterLock();
                return;
            }
            catch (OiitTargetLockNotAvailableException e)
            {
                // If the writer lock fails, the reader lock taken just before it is dropped, so a
                // failed try holds no lock.
                if (bReaderLocked)
                    m_areaControl.releaseReaderLock();
                // After the last try the lock exception goes to the caller.
                if (i >= nRetries)
                    throw e;
            }
            try
            {
                // An interrupt only shortens the wait; the next try still follows.
                Thread.sleep(nWaitSecs * 1000L);
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    public OiiiInstallAreaControl getInstallAreaControl()
    {
        return m_areaControl;
    }

    /**
     * Releases the locks and clears the id pools.
     */
    public void endSession()
    {
        if (m_areaControl != null)
        {
            // The writer lock is released before the reader lock, the reverse of the order they
            // were taken in.
            m_areaControl.releaseWriterLock();
            m_areaControl.releaseReaderLock();
            m_areaControl = null;
        }
        // This runs even when no inventory was opened.
        dispose();
    }
}
