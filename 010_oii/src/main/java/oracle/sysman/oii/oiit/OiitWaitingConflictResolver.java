package oracle.sysman.oii.oiit;

/**
 * Waits (two seconds at a time) until the lock held by an active session is released, and
 * removes the locks left behind by sessions that no longer run.
 */
public class OiitWaitingConflictResolver implements OiitConflictResolver
{
    public OiitWaitingConflictResolver()
    {
    }

    public int checkWaitForWriterForWL()
    {
        // 1: retries after two seconds, each time the lock is still found held.
        return 1;
    }

    public int checkWaitForWriterForRL()
    {
        return 1;
    }

    public int checkWaitForReadersForWL()
    {
        return 1;
    }

    public boolean checkIgnoreCancelledWriteSession()
    {
        // true lets the locker clear a lock whose session no longer runs, instead of waiting on
        // it.
        return true;
    }

    public boolean checkIgnoreCancelledReadSession()
    {
        return true;
    }
}
