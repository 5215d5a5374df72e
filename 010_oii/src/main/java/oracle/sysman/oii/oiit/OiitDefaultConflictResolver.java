package oracle.sysman.oii.oiit;

/**
 * Fails at once when the lock is held by an active session, and removes the locks left
 * behind by sessions that no longer run.
 */
public class OiitDefaultConflictResolver implements OiitConflictResolver
{
    public OiitDefaultConflictResolver()
    {
    }

    public int checkWaitForWriterForWL()
    {
        // 2: fails with OiitTargetLockNotAvailableException instead of waiting for the active
        // writer.
        return 2;
    }

    public int checkWaitForWriterForRL()
    {
        return 2;
    }

    public int checkWaitForReadersForWL()
    {
        return 2;
    }

    public boolean checkIgnoreCancelledWriteSession()
    {
        // true lets the locker remove locks of sessions that no longer run, instead of treating
        // them as held.
        return true;
    }

    public boolean checkIgnoreCancelledReadSession()
    {
        return true;
    }
}
