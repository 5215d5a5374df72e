package oracle.sysman.oii.oiit;

/**
 * Decides what an OiitTargetLocker does when a lock it asks for is held by another session.
 * The check methods return 0 to retry at once, 1 to retry after two seconds, 2 to fail with
 * an OiitTargetLockNotAvailableException; any other value gives up without a lock.
 */
public interface OiitConflictResolver
{
    /** A writer lock is asked for while another writer is active. */
    public int checkWaitForWriterForWL();

    /** A reader lock is asked for while a writer is active. */
    public int checkWaitForWriterForRL();

    /** A writer lock is asked for while readers are active. */
    public int checkWaitForReadersForWL();

    /** True when the writer lock of a session that no longer runs may be removed. */
    public boolean checkIgnoreCancelledWriteSession();

    /** True when the reader lock of a session that no longer runs may be removed. */
    public boolean checkIgnoreCancelledReadSession();
}
