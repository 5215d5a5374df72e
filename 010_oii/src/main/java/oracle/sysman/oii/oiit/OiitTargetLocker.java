package oracle.sysman.oii.oiit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixFileOps;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * <b>OiitTargetLocker class</b><p>
 * The Installation Target Locker is responsible for maintaining the integrity of
 * write and read session to the installation target area. It manages writer and
 * reader locks accordingly and uses a conflict resolver to help resolve any
 * locking conflicts.<p>
 * Locking will be managed according to the following table:
 * <pre>
 * +---------------------+-----------------------------------------------+
 * | INSTALLATION TARGET |              REQUESTED LOCK                   |
 * |       STATE         +---------------------+-------------------------+
 * |                     |    WRITER LOCK      |     READER LOCK         |         
 * +---------------------+---------------------+-------------------------+
 * |       UNLOCKED      | allowed             | allowed                 |
 * +---------------------+---------------------+-------------------------+
 * | READER(s) UTILISING | rules to decide as  | allowed                 |
 * |      INST AREA      | to whether to :     |                         |
 * |                     | - wait for them to  |                         |
 * |                     |   finish or to fail |                         |
 * |                     +---------------------+-------------------------+
 * |                     | - or if existing    |                         |
 * |                     |   reader is         |                         |
 * |                     |   cancelled         |                         |
 * |                     |   (i.e. finished),  |                         |
 * |                     |   delete reader and |                         |
 * |                     |   allow write       |                         |
 * |                     +---------------------+-------------------------+
 * |     WRITER LOCK ON  | wait until writer   | rules to decide as to   |
 * |      INST. AREA     | has finished or     | whether to :            |
 * |                     | fail                | - wait for writer to    |
 * |                     |                     |   finish or to fail;    |
 * |                     |                     |                         |
 * |                     |                     |   OR IF EXISTING        |
 * |                     |                     |   WRITE IS              |
 * |                     |                     |   - cancelled (i.e.,    |
 * |                     |                     |     finished)           |
 * |                     |                     |     otherwise it must   |
 * |                     |                     |     be                  |
 * |                     |                     |   - deleted and create  |
 * |                     |                     |     the reader          |
 * |                     |                     |                         |
 * +---------------------+---------------------+-------------------------+
 * </pre><p>
 * Locking is done via file access and the active state of writer is distinguished from
 * the inactive state using an inactivity heartbeat.<p>
 *
 */
public class OiitTargetLocker {

    // debugging stuff
    private final static boolean s_debug = false;
    private final static int s_debugCategory = 4194304;

    /**
     * Decides every wait-or-fail conflict; it is called without a null check, so a null resolver
     * fails at the first conflict.
     */
    private OiitConflictResolver m_resolver;

    /**
     * Retry limit for the writer-activity probe in isWriterCurrent; 0 or less skips the probe and
     * reports the writer as inactive.
     */
    private int m_nMaxRetries = 3;  // max retries before file system is considered bad

    // --- LOCKS CONDITION ---
    public final static int READY                   = 0;
    public final static int WRITING_IN_PROGRESS     = 1;
    public final static int READING_IN_PROGRESS     = 2;
    public final static int WRITING_CANCELLED       = 3;

    /**
     * Lock files live in this sub-directory of the target area root, shared by every locker
     * pointed at the same root.
     */
    private final static String TARGET_LOCKS_DIR    = "locks";     // default locks sub dir (under target area root)

    // <?>\<LOCKS_DIR>\writer.lock    <----- 1 only
    // <?>\<LOCKS_DIR>\reader<n>.lock <----- to be monitored for lock condition
    //
    private final static String WRITER_LOCK_NAME     = "writer.lock";
    /**
     * Reader lock files are named reader<n>.lock; any name with this prefix and the extension
     * below counts as a reader, whatever sits between them.
     */
    private final static String READER_LOCKS_START   = "reader";
    private final static String READER_LOCKS_EXT     = ".lock";

    /**
     * Results of isWriterCurrent, used only inside this class and separate from the public lock
     * conditions above.
     */
    private final static int    ACTIVE_WRITER   = 0;
    private final static int    INACTIVE_WRITER = 1;
    private final static int    FREED_WRITER    = 2;

    private String  m_targetAreaRoot;       // target area root directory (path in local form)

    private File    m_locksDir;             // targetAreaRoot + TARGET_LOCKS_DIR



    // Filter for use when getting list of reader lock-files
    private class ReaderLockFileFilter implements FilenameFilter {
        public boolean accept(File dir, String name) {
            // Matches on prefix and suffix only, so "reader.lock" or "readerX.lock" also count as
            // readers.
            if (name.startsWith(READER_LOCKS_START) && name.endsWith(READER_LOCKS_EXT))
                return true;
            else
                return false;
        }
    }

    /**
     * OiitTargetLocker constructor
     * @param targetAreaRoot the root of the area to lock
     * @param resolver an <code>OiitConflictResolver</code>
     * @throws IOException if the target area root cannot be converted to its native form
     */
    public OiitTargetLocker(String targetAreaRoot, OiitConflictResolver resolver) throws IOException{
        // Convert the target area root to its native form
        m_targetAreaRoot = OiixPathOps.getNativeForm(targetAreaRoot);

        // Create the locks sub-dir object

        m_locksDir = new File(m_targetAreaRoot, TARGET_LOCKS_DIR);

        // Set the resolver object to be used
        m_resolver = resolver;
    }


    /**
     * Locks the installation target for writing. If awaiting to become the writer, this
     * method will return the lock as soon as the current writer completes. It will also return
     * immediately if no writer lock exists, or if an inactive writer lock was successfully
     * ignored or deleted. A non-monitored lock is required by the writer.
     * @return A <code>OiitLockHeartbeat</code> representing the writer lock
     * @exception OiitTargetLockNotAvailableException if unable to get lock
     */
    public OiitLockHeartbeat getWriterLock() throws OiitTargetLockNotAvailableException {

        // Plain callers get an engaged (non-monitored) writer lock and release no earlier lock.
        return getWriterLock(false);

    }


    /**
     * Locks the installation target for writing. If awaiting to become the writer, this
     * method will return the lock as soon as the current writer completes. It will also return
     * immediately if no writer lock exists, or if an inactive writer lock was successfully
     * ignored or deleted.
     * @param monitored true to get a writer lock monitor instead of a writer lock
     * @return A <code>OiitLockHeartbeat</code> representing the writer lock
     * @exception OiitTargetLockNotAvailableException if unable to get lock
     */
    public OiitLockHeartbeat getWriterLock(boolean monitored) throws OiitTargetLockNotAvailableException {

        return getWriterLock(null, monitored);

    }


    /**
     * Locks the installation target for writing. If awaiting to become the writer, this
     * method will return the lock as soon as the current writer completes. It will also return
     * immediately if no writer lock exists, or if an inactive writer lock was successfully
     * ignored or deleted.
     * @param currentWriterLock An <code>OiitLockHeartbeat that is to be released in favour of
     * the new writer lock, or null if writer monitoring only
     * @param monitored typically true if going from writer monitor to writer engaged, otherwise false
     * @return A <code>OiitLockHeartbeat</code> representing the writer lock
     * @exception OiitTargetLockNotAvailableException if unable to get lock
     */
    private OiitLockHeartbeat getWriterLock(OiitLockHeartbeat currentWriterLock,
            boolean monitored) throws OiitTargetLockNotAvailableException {

        String writelockFilename;
        File fileObj;
        boolean repeat;
        int result;
        int rCount = 0;
        OiitLockHeartbeat newWriterLock = null;

        // Each pass re-checks the writer file from scratch, because another process may create or
        // delete it between passes.
        do {

            // Ensure the locks sub-dir exists (if not writer monitoring); the last lock released
            // removes it, also while this writer waits.
            if (! monitored)
                createLocksDir();

            // Initialise repeat condition to false (may be overriden in the logic below)
            repeat = false;

            // Write lock file object
            fileObj = new File(m_locksDir, WRITER_LOCK_NAME);

            // Compose the writer lock-file filename to use
            writelockFilename = fileObj.getPath();

            // Check if write lock-file exists
            if (fileObj.exists()) {
                // a writer lock exists
                // check if active or inactive or freed
                result = isWriterCurrent(writelockFilename);
                // A result outside the three known values leaves repeat false and returns null.
                switch (result) {
                    case ACTIVE_WRITER:     // wait until writer finishes
                        // Retries, sleeps or throws as the resolver decides; the resolver may also
                        // stop the loop and return null with no lock.
                        repeat = handleActiveWriter();
                        break;
                    case INACTIVE_WRITER:   // this lock condition may be ignored or the lock file removed
                        // A monitor never takes over a stale writer file; it watches the existing
                        // one and leaves it in place.
                        if (monitored) {
                            // lock not required, return monitor
                            newWriterLock = new OiitLockMonitor(writelockFilename);
                            // start heart beat (thread)
                            newWriterLock.startHeartbeat();
                            // return current lock
                            repeat = false;
                        } else {
                            // this lock condition may be ignored or the lock file removed
                            repeat = handleInactiveWriter(writelockFilename);
                        }
                        break;
                    // The file vanished while being probed, so the next pass will probably find no
                    // writer and try to create one.
                    case FREED_WRITER:      // an unexpected (re)write queue rundown - retry
                        repeat = true;
                        break;
                }
            } else {
                // no write lock-file found - try to lock
                try {
                    // Create new writer lock
                    if (monitored)
                        newWriterLock = new OiitLockMonitor(writelockFilename);
                    else
                        newWriterLock = new OiitLockHeartbeat(writelockFilename);
                    // start heart beat (thread)
                    newWriterLock.startHeartbeat();

                    // release any old lock
                    if (currentWriterLock != null) {
                        // The old lock is released only after the new heartbeat starts, so the
                        // area is never left unlocked between the two.
                        currentWriterLock.releaseLock();
                    }

                }
                catch(IOException e) {
                    // Any failure to create or start the heartbeat is reported with reason -1 and
                    // the target root.
                    throw(new OiitTargetLockNotAvailableException(-1,
                            m_targetAreaRoot));
                }
                // A monitor does not wait for readers; only an engaged writer must drain the
                // existing readers before its lock is returned.
                if (! monitored) {
                    // If here then writer lock has been obtained.
                    // Check the reader lock-files periodically for changes and keep
                    // waiting as long as the resolver asks to wait for the readers

                    Hashtable readerHashtable; // used to track reader lock dates
                    int countSleeps;

                    // Set input dates table
                    readerHashtable = initReaderDatesTable();

                    // Wait for the readers
                    try {
                        // Every 2 s, reader timestamps are compared; the loop continues while the
                        // resolver asks to retry and ends once a pass sees no reader needing a
                        // wait.
                        do {
                            countSleeps = 0;
                            try {
                                // The 2 s pause is longer than the 1 s gap updateReaderDatesTable
                                // uses to decide that a reader has stopped touching its lock.
                                Thread.currentThread().sleep(2000L);
                            } catch (InterruptedException e) {
                                // print stack trace (will never happen)
                                e.printStackTrace();
                            }
                        } while (
                                // If here and no change in reader query, all ok so return lock
                                updateReaderDatesTable(readerHashtable));

                    } catch(OiitTargetLockNotAvailableException e) {
                        // Stop heart beat (thread)
                        newWriterLock.stopHeartbeat();
                        // remove lock file
                        newWriterLock.releaseLock();
                        // On a reader conflict the writer file is removed before rethrowing, so a
                        // failed writer leaves no stale lock behind.
                        newWriterLock = null;
                        throw (e);
                    }

                }
            }
        // Repeat if required
        } while (repeat);

        // May be null when a resolver's default answer ended the loop without creating a lock.
        return newWriterLock;

    }

    /**
     * Convenience method to get a writer lock monitor
     * @return A <code>OiitLockHeartbeat</code> representing the writer lock monitor
     * @throws OiitTargetLockNotAvailableException if unable to get lock
     */
    public OiitLockHeartbeat getWriterLockMonitor() throws OiitTargetLockNotAvailableException {

        // Does not create the locks directory, so a missing directory is left missing.
        return getWriterLock(null, true);

    }


    /**
     * Locks the installation target for reading. If awaiting a release of an active write
     * hold, this method will return the lock as soon as the writer completes. It will also return
     * immediately when no active write lock exists, or if an inactive write lock was successfully
     * ignored or deleted.
     * @return an <code>OiitLockHeartbeat</code> representing the reader lock
     * @exception OiitTargetLockNotAvailableException if unable to get lock
     */
    public OiitLockHeartbeat getReaderLock() throws OiitTargetLockNotAvailableException {

        String writerlockFilename;
        String readerlockFilename;
        String readerLockFilenameNumber;
        int    readerlockCount;
        int    countReaderLocks;
        boolean repeat;
        int result;
        int rCount = 0;
        OiitLockHeartbeat newReaderLock = null;


        // Readers never wait on other readers; only the writer file is checked.
        do {

            // Ensure the locks sub-dir exists; the last lock released removes it, also while
            // this reader waits.
            createLocksDir();

            // Initalise repeat condition to false (may be overriden in the logic below)
            repeat = false;

            // Create the writer lock-file object
            File fileObj;
            fileObj = new File(m_locksDir, WRITER_LOCK_NAME);

            // Compose the writer lock-file filename to use
            writerlockFilename = fileObj.getPath();

            // Check if write lock-file exists
            if (fileObj.exists()) {
                // a writer lock exists
                // check if active or inactive or freed
                result = isWriterCurrent(writerlockFilename);
                switch (result) {
                    case ACTIVE_WRITER:     // wait until writer finishes
                        // Uses the reader-side resolver question, so reader and writer callers can
                        // be given different wait policies.
                        repeat = handleActiveWriterInRL();
                        break;
                    case INACTIVE_WRITER:   // this lock condition may be ignored or the lock file removed
                        repeat = handleInactiveWriter(writerlockFilename);
                        break;
                    case FREED_WRITER:      // an unexpected (re)write unlock - retry
                        repeat = true;
                        break;
                }
            } else {
                // try to lock

                // count the reader locks
                String[] readerLocks;
                // Null when the directory cannot be listed; that counts as zero readers.
                readerLocks = m_locksDir.list(new ReaderLockFileFilter());
                countReaderLocks = 0;
                if (readerLocks != null) countReaderLocks = readerLocks.length;

                // Default slot is n, used when names 0..n-1 are all taken; e.g. reader0 and
                // reader2 existing gives n=2 and the free slot 1.
                readerlockCount = countReaderLocks;
                if (countReaderLocks > 0) {

                    // use the lowest reader lock number not yet taken

                    Vector names = new Vector();
                    int readerlockNumber;
                    for (readerlockNumber = 0; readerlockNumber < countReaderLocks; readerlockNumber++) {
                        names.addElement(readerLocks[readerlockNumber]);
                    }
                    // Only slots below the count are tried; if reader0..reader(n-1) all exist,
                    // slot n is free by pigeonhole unless a non-numeric name matched the filter.
                    for (readerlockNumber = 0; readerlockNumber < countReaderLocks; readerlockNumber++) {
                        readerLockFilenameNumber = new StringBuffer().append(READER_LOCKS_START)
                            .append(readerlockNumber)
                            .append(READER_LOCKS_EXT)
                            .toString();
                        // if name not found, then use this one
                        if (!names.contains(readerLockFilenameNumber)) {
                            readerlockCount = readerlockNumber;
                            break;
                        }
                    }
                }

                // compose the reader lock-file name
                readerLockFilenameNumber = new StringBuffer()
                    .append(READER_LOCKS_START)
                    .append(readerlockCount)
                    .append(READER_LOCKS_EXT)
                    .toString();
                readerlockFilename = new File(m_locksDir, readerLockFilenameNumber).getPath();
                try {
                    // Choosing a slot and creating its file are separate steps, so two processes
                    // can pick the same number at once.
                    newReaderLock = new OiitLockHeartbeat(readerlockFilename); // create reader lock
                    newReaderLock.startHeartbeat(); // start heart beat (thread)
                }
                catch(IOException e) {
                    throw(new OiitTargetLockNotAvailableException(-1,
                            m_targetAreaRoot));
                }
                // Reader lock has been obtained !

                // No need to check for change in readers

            }
        // Repeat if required
        } while (repeat);

        return newReaderLock;

    }


    /**
     * Convenience method for upgrading a lock from a reader to
     * the writer. It equivalent to releasing a reader lock and
     * getting a writer lock but will only return with a writer
     * lock when there are no other readers nor a writer.
     * @param currentReaderLock the current reader lock issued to the caller
     * @param writerMonitored boolean representing typically whether or not this is
     * an upgrade to a writerLock monitor
     * @return The upgraded writer lock
     * @throws OiitTargetLockNotAvailableException if unable to upgrade lock
     */
    public OiitLockHeartbeat upgradeToWriterLock(
            OiitLockHeartbeat currentReaderLock, boolean writerMonitored)
            throws OiitTargetLockNotAvailableException {

        // The reader lock is released only after the writer lock is obtained, so the caller still
        // holds its reader file while the writer drains readers; whether that file is treated as
        // live depends on its heartbeat.
        return getWriterLock(currentReaderLock, writerMonitored);

    }


    /**
     * Convenience method for downgrading a lock from writer
     * to a reader. It is similar to releasing the writer lock
     * and getting a reader lock.
     * @param currentWriterLock The writer lock to be downgraded
     * @return A reader lock
     * @throws OiitTargetLockNotAvailableException If unable to downgrade lock
     */
    public OiitLockHeartbeat downgradeToReaderLock(
            OiitLockHeartbeat currentWriterLock)
            throws OiitTargetLockNotAvailableException {

                // Takes the lowest free slot the same way getReaderLock does, but skips the writer
                // check and the locks directory creation, since the caller holds the writer lock.
                String[] readerLocks;
        String readerLockFilenameNumber;
        String readerlockFilename;
        int    countReaderLocks;
        int    readerlockCount;

        OiitLockHeartbeat newReaderLock = null;
        // use the lowest reader lock number not yet taken


        // count the reader locks
        readerLocks = m_locksDir.list(new ReaderLockFileFilter());
        countReaderLocks = 0;
        if (readerLocks != null) countReaderLocks = readerLocks.length;

        readerlockCount = countReaderLocks;
        if (countReaderLocks > 0) {
            Vector names = new Vector();
            int readerlockNumber;
            for (readerlockNumber = 0; readerlockNumber < countReaderLocks; readerlockNumber++) {
                names.addElement(readerLocks[readerlockNumber]);
            }
            for (readerlockNumber = 0; readerlockNumber < countReaderLocks; readerlockNumber++) {
                readerLockFilenameNumber = new StringBuffer().append(READER_LOCKS_START)
                    .append(readerlockNumber)
                    .append(READER_LOCKS_EXT)
                    .toString();
                // if name not found, then use this one
                if (!names.contains(readerLockFilenameNumber)) {
                    readerlockCount = readerlockNumber;
                    break;
                }
            }
        }

        // compose the reader lock-file name
        readerLockFilenameNumber = new StringBuffer()
            .append(READER_LOCKS_START)
            .append(readerlockCount)
            .append(READER_LOCKS_EXT)
            .toString();
        readerlockFilename = new File(m_locksDir, readerLockFilenameNumber).getPath();
        try {
            newReaderLock = new OiitLockHeartbeat(readerlockFilename); // create reader lock
            newReaderLock.startHeartbeat(); // start heart beat (thread)
            // release any old lock
            if (currentWriterLock != null) {
                // The writer file is removed only once the reader heartbeat runs, so the area is
                // never unlocked in between.
                currentWriterLock.releaseLock();
            }
        }
        catch(IOException e) {
            throw(new OiitTargetLockNotAvailableException(-1,
                    m_targetAreaRoot));
        }

        return newReaderLock;

    }



    // Checks a writer-lock file and resolves whether it is locked or not
    private int isWriterCurrent(String writerFilename) {

        // Starts as inactive, so with zero retries an existing writer file is treated as stale.
        int isWriter = INACTIVE_WRITER;
        int i;
        long t1;
        long t2;


        // For each attempt..
        for (i=0; i< getMaxRetries(); i++) {

            // Get the lock file's last modified time
            try {
                t1 = getLastModifiedTime(writerFilename);

                // sleep for a duration
                try {
                   // The live writer is expected to touch its file about once per second, so a 2 s
                   // window should see one touch.
                   Thread.currentThread().sleep(2000L);
                } catch (InterruptedException e) {
                    // print stack trace (will never happen)
                    e.printStackTrace();
                }

                // Check for another timestamp
                t2 = getLastModifiedTime(writerFilename);

                // If the second timestamp is at least one second later, and less than three seconds later,
                //    then consider lock to be active

                if (((t2 - t1) >= 1000L) && 
                    (t2 - t1) < 3000L) {
                    isWriter = ACTIVE_WRITER;
                }

            } catch (FileNotFoundException fe) {
                // the write queue ran down between the check for file and the writer query
                isWriter = FREED_WRITER;
            } 
            catch(IOException e) {
                // exception occurred, report as inactive
                isWriter = INACTIVE_WRITER;
            }

            // only check again while the writer looks inactive
            if (isWriter != INACTIVE_WRITER) {
                // An active or freed result returns at once; extra attempts happen only while the
                // result is inactive.
                break;
            }

        }

        return isWriter;

    }


    // For use when writer lock detected
    // Calls resolver and waits as necessary
    private boolean handleActiveWriter()
            throws OiitTargetLockNotAvailableException {

        int rVal;
        boolean retry = false;

            // ask the resolver whether to wait for the writer
            rVal = m_resolver.checkWaitForWriterForWL();
            // 0 retries at once, 1 retries after 2 s, 2 fails with reason 2, and any other value
            // stops the loop with no lock.
            switch (rVal) {
                case 0:
                    retry = true;
                    break;
                case 1:
                    try {
                        // wait two seconds
                        Thread.currentThread().sleep(2000);
                    } catch (InterruptedException e) {
                        // print stack trace (will never happen)
                        e.printStackTrace();
                    }
                    retry = true;
                    break;
                case 2:
                    throw(new OiitTargetLockNotAvailableException(2,
                            m_targetAreaRoot));
                default:
                    retry = false;
                    break;
            }

        return retry;

    }

    // For use when writer lock detected during Reader Lock
    // Calls resolver and waits as necessary
    private boolean handleActiveWriterInRL()
            throws OiitTargetLockNotAvailableException {

        int rVal;
        boolean retry = false;

            // ask the resolver whether to wait for the writer
            rVal = m_resolver.checkWaitForWriterForRL();
            switch (rVal) {
                case 0:
                    retry = true;
                    break;
                case 1:
                    try {
                        // wait two seconds
                        Thread.currentThread().sleep(2000);
                    } catch (InterruptedException e) {
                        // print stack trace (will never happen)
                        e.printStackTrace();
                    }
                    retry = true;
                    break;
                case 2:
                    // Reason 4 marks a reader blocked by a writer, as distinct from 2, a writer
                    // blocked by a writer.
                    throw(new OiitTargetLockNotAvailableException(4,
                            m_targetAreaRoot));
                default:
                    retry = false;
                    break;
            }

        return retry;

    }

    // For use when reader lock detected
    // Calls resolver and waits as necessary
    private boolean handleActiveReader(String readerFilename)
            throws OiitTargetLockNotAvailableException {

        int rVal;
        boolean retry = false;

            // ask the resolver whether to wait for the readers
            rVal = m_resolver.checkWaitForReadersForWL();
            switch (rVal) {
                case 0:
                    retry = true;
                    break;
                case 1:
                    try {
                        // wait two seconds
                        Thread.currentThread().sleep(2000);
                    } catch (InterruptedException e) {
                        // print stack trace (will never happen)
                        e.printStackTrace();
                    }
                    retry = true;
                    break;
                case 2:
                    // Reason 3: a writer gave up waiting for active readers.
                    throw(new OiitTargetLockNotAvailableException(3,
                            m_targetAreaRoot));
                default:
                    retry = false;
                    break;
            }

        return retry;

    }

    // For use when inactive writer detected
    // Calls resolver and deletes the writer lock as necessary
    private boolean handleInactiveWriter(String writerFilename)
            throws OiitTargetLockNotAvailableException {

        int rcount = 0;

            // Check if resolver can ignore inactive writers
            if (! m_resolver.checkIgnoreCancelledWriteSession()) {
                // Reason 0: a stale writer file exists and the resolver will not override it.
                throw(new OiitTargetLockNotAvailableException(0,
                        m_targetAreaRoot));
            }
            // Delete the writer lock (it has come from a cancelled session)
            File lf = new File(writerFilename);
            // Reason 5: the stale writer file could not be removed.
            if (! lf.delete()) {
                // cannot lock the area at this time
                throw(new OiitTargetLockNotAvailableException(5,
                        m_targetAreaRoot));
            }
        return true;

    }


    // For use when inactive reader detected as writer is being requested
    // Calls resolver and deletes the reader lock as necessary
    private boolean handleInactiveReader(String readerFilename)
            throws OiitTargetLockNotAvailableException {

        int rcount = 0;

            // Check if resolver can ignore inactive readers
            if (! m_resolver.checkIgnoreCancelledReadSession()) {
                // Reason 1: a stale reader file exists and the resolver will not override it.
                throw(new OiitTargetLockNotAvailableException(1,
                        m_targetAreaRoot));
            }
            // Delete the inactive reader lock
            File lf = new File(readerFilename);
            // The delete result is ignored; a file that remains is re-examined on the next pass.
            lf.delete();
        return true;

    }


    // Takes a filename and gets the time in it as a date/time value
    private Date getTimeInFile(String filename) throws IOException {

        Date rVal = null;
        BufferedReader br;
        InputStreamReader reader;
        String datestr;

        // Open file a reader
        reader = new FileReader(filename);
        br = new BufferedReader(reader);
        // Read date string (it is in 1 line)
        datestr = br.readLine();
        // Close
        br.close();
        reader.close();

        // Parses the SHORT date, LONG time form of the default locale, so the file must have been
        // written under the same locale.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG);
        try {
            rVal = df.parse(datestr);
        }
        catch(NullPointerException e)
        {
            // An empty file makes readLine return null; both this and a parse failure surface as
            // IOException.
            throw new IOException(e.toString());
        }
        catch(ParseException e)
        {
            throw new IOException(e.getMessage());
        }
        return(rVal);
    }


    private long getLastModifiedTime(String filename) throws IOException {

        File fileObj;
        fileObj = new File(filename);
        // A lock file that is gone has been released: the writer probe reports FREED_WRITER.
        if (!fileObj.exists())
            throw new FileNotFoundException(filename);
        return fileObj.lastModified();

    }


    private Hashtable initReaderDatesTable() {

        String readerFilename;
        Hashtable readerTable;
        String[] readerFileList;
        int filesCount;
        int i;
        long ts;
        Long readerTime;

        // Table to store reader filenames and timestamps
        readerTable = new Hashtable(); // a map

        // Create initial table of reader filenames + timestamps

        // list the reader locks
        readerFileList = m_locksDir.list(new ReaderLockFileFilter());
        filesCount = 0;
        if (readerFileList != null) filesCount = readerFileList.length;
        readerTime = null;

        // Snapshot of every reader file's last-modified time, taken right after the writer file is
        // created.
        if (filesCount > 0) {
            for (i= 0; i<filesCount; i++) {
                readerFilename = new File(m_locksDir, readerFileList[i]).getPath();
                try {
                    ts = getLastModifiedTime(readerFilename);
                    readerTime = new Long(ts);
                    readerTable.put(readerFilename, readerTime);
                }
                catch(IOException e) {
                    // Unable to get the timestamp.  Delete the file as it is not trustworthy
                    File f = new File(readerFilename);
                    f.delete();
                }
            }
        }

        return(readerTable);

    }


    private boolean updateReaderDatesTable(Hashtable readerTable)
            throws OiitTargetLockNotAvailableException {
        
        String readerFilename;
        String[] readerFileList;
        int filesCount;
        int i;
        Long tl;
        Long lastDate;
        long thisDate;
        boolean retry = false;

        // Check and compare reader lock-files between tests
        readerFileList = m_locksDir.list(new ReaderLockFileFilter());
        filesCount = 0;
        if (readerFileList != null) filesCount = readerFileList.length;
        // Readers that appeared after the snapshot are recorded but not judged until the next
        // pass.
        for (i= 0; i<filesCount; i++) {
            readerFilename = new File(m_locksDir, readerFileList[i]).getPath();

            // Get the reader date and store it into the date table
            try {
                thisDate = getLastModifiedTime(readerFilename);
                tl = new Long(thisDate);
                lastDate = (Long)readerTable.get(readerFilename);
                if (lastDate != null) {
                    // Under 1 s of change across the 2 s sleep means the reader stopped touching
                    // its lock; e.g. 5000 then 5400 is stale, 5000 then 7000 is live.
                    if ((tl.longValue() - lastDate.longValue()) < 1000L)
                        // Reader has not modified lock - it has died
                        retry = handleInactiveReader(readerFilename);
                    else
                        // Reader appears to have modified lock
                        retry = handleActiveReader(readerFilename);
                }
                // Only the last reader examined sets the return value, so earlier verdicts in the
                // same pass are overwritten.
                readerTable.put(readerFilename, tl);
            }
            catch(IOException e) {
                // Unable to get the timestamp.  Delete the file as it is not trustworthy
                File f = new File(readerFilename);
                f.delete();
            }
        }

        return(retry);

    }

    
    /**
     * Sets the number of retries the <code>OiitTargetLocker</code> should attempt
     * before it considers the file system too busy (or bad)
     * @param n number of retries
     */
    public void setMaxRetries(int n) {

        // Values of 0 or less stop isWriterCurrent from probing at all.
        m_nMaxRetries = n;

    }


    /**
     * Gets the current setting for the number of retries the <code>OiitTargetLocker</code>
     * should attempt before it considers the file system too busy (or bad)
     * @return current number of retries
     */
    public int getMaxRetries() {

        return m_nMaxRetries;  

    }
    
    private void createLocksDir() throws OiitTargetLockNotAvailableException {

        if (! m_locksDir.exists()) {

            // Needed before the first lock file is written; failure is reported as reason -1.
            boolean dirCreationStatus = OiixFileOps.mkdirs(m_locksDir);
        if (!dirCreationStatus) {
                throw(new OiitTargetLockNotAvailableException(-1,
                                                              m_targetAreaRoot));
            }
        }

    }

    // main for testing
    public static void main(String[] args) {

        TestLockerThread[] testThreads;                 // test threads (writers and readers)
        OiitConflictResolver[] resolvers;
        // Default gap between thread starts in milliseconds; the optional second argument
        // overrides it.
        int pstart = 500;

        if (args.length < 1) {

            System.out.println("Usage : java oracle.sysman.oii.oiit.OiitTargetLocker <lock area> [<msecs between thread starts>]");

        } else {
            try {
            // pick up start (default 500 msecs)
            if (args.length > 1)
                pstart = Integer.parseInt(args[1]);

            // instance the resolvers
            resolvers = new OiitConflictResolver[2];
            resolvers[0] = new OiitDefaultConflictResolver();
            resolvers[1] = new OiitWaitingConflictResolver();

            // instance the threads
            testThreads = new TestLockerThread[6];
            // Two writers and four readers, each holding 10 s and alternating the two resolvers,
            // to exercise every conflict path.
            testThreads[0] = new TestLockerThread(args[0], false, 10000, resolvers[0]);
            testThreads[1] = new TestLockerThread(args[0], false, 10000, resolvers[1]);
            testThreads[2] = new TestLockerThread(args[0], true,  10000, resolvers[0]);
            testThreads[3] = new TestLockerThread(args[0], true,  10000, resolvers[1]);
            testThreads[4] = new TestLockerThread(args[0], false, 10000, resolvers[0]);
            testThreads[5] = new TestLockerThread(args[0], false, 10000, resolvers[1]);

            // Start the threads without tight succession (or there is a big chance they will refer to the target
            //   at exactly the same time)
            for (int i=0; i < testThreads.length; i++) {
                testThreads[i].start();
                try {
                    Thread.currentThread().sleep(pstart);
                } catch (InterruptedException e) {
                    // print stack trace (will never happen)
                    e.printStackTrace();
                }
            }

            // Join the threads
            for (int i=0; i < testThreads.length; i++) {
                testThreads[i].join();

                // Errors are already printed by the thread, so only its completion is awaited
                // here.
                if (testThreads[i].getException() != null) {
                }

            }
            }catch(Exception e) {
                e.printStackTrace();
            }

        }

    }

}
