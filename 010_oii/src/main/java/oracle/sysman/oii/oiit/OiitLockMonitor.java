package oracle.sysman.oii.oiit;

import java.io.File;
import java.io.IOException;

/**
 *
 * Provides the ability to monitor a lock in the heartbeat mode, i.e. every given time interval
 * a check would be performed using the lock that the lock is still in place or not... The value of
 * the required flag would be true if a lock is detected even once and no further heartbeats would
 * be performed...
 *
 */
public class OiitLockMonitor extends OiitLockHeartbeat
{
    /** Flag indicating if the lock gets detected atleast once or not... */
    private boolean m_bLockDetected;

    /**
     * Single arg constructor which takes the lockFile name.
     *
     * @param srLockFile  the lock file to monitor
     */
    public OiitLockMonitor(String srLockFile)
    {
        // Unlike the parent class's constructor, this one never creates or truncates the file,
        // because it is only observed.
        super.setLockFileName(srLockFile);
    }

    /**
     * Stops the monitor.
     */
    public void releaseLock()
    {
        // Overridden so that releasing a monitor never deletes the observed file or its directory.
        stopHeartbeat();
    }

    /**
     * Method used by the HeartBeatThread to perform a "heartbeat".
     * All it does is to check if the lock file exists, it doesn't touch the
     * file and if it does exist, it stops the heartbeat and sets the flag to be true...
     */
    protected void update() throws IOException
    {
        // This is non-null only while the monitor has been started with startHeartbeat.
        File lockFile = getLockFile();

        // Stop the heartbeat if the lock is found...
        if (lockFile.exists() == true)
        {
            // Set the lock detection flag
            setLockDetected(true);

            // Stop the heartbeat
            stopHeartbeat();
        }
    }

    /**
     * Set the flag indicating wether a lock has been detected or not
     *
     * @param i_bDetected   true if a lock has been detected, false otherwise
     */
    private synchronized void setLockDetected(boolean i_bDetected)
    {
        // Synchronized so that a reader thread sees a value set on the heartbeat thread.
        m_bLockDetected = i_bDetected;
    }

    /**
     * Checks if a lock was detected or not. If a heartbeat is still going on and currently
     * the lock has not been yet detected, the method would return false.
     *
     * @return  true if a lock was detected while trying to heartbeat,
     *          false otherwise
     */
    public synchronized boolean isLockDetected()
    {
        // This stays true once set. Only this class's own update method sets it.
        return m_bLockDetected;
    }
}
