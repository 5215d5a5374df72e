package oracle.sysman.oii.oiit;

// test class to demonstrate locking
class TestLockerThread extends Thread {

    // debugging stuff
    static final boolean s_debug = false;
    static final int s_debugCategory = 4194304;

    private String m_areaRoot;                      // target root directory
    private boolean m_writerLock;                   // true if requesting mode is writer; else reader
    private int m_duration;                         // the duration to hold the lock
    private OiitConflictResolver m_cresolver;       // resolver
    private Exception m_exception;                  // to hold any exception


        /**
         * duration is the lock hold time in milliseconds.
         */
        TestLockerThread(String targetRoot, boolean wlock, int duration, OiitConflictResolver cresolver) {

        m_areaRoot = targetRoot;
        m_writerLock = wlock;
        m_duration = duration;
        m_cresolver = cresolver;
        m_exception = null;

    }

    public void run() {

        OiitLockHeartbeat lh;

        try {
            OiitTargetLocker tl= new OiitTargetLocker(m_areaRoot, m_cresolver);
            if (m_writerLock)
                lh = tl.getWriterLock();
            else
                lh = tl.getReaderLock();

            // Sleep for some time
            try { sleep(m_duration); } catch (InterruptedException ing) {
                // print stack trace (will never happen)
                ing.printStackTrace();
            }
            // Only reached once a lock was obtained; a null lock from the resolver's default
            // answer makes this throw and get recorded.
            lh.releaseLock();
        } catch (Exception e) {

            // Lock refusals with a standard reason are expected outcomes, so only other exceptions
            // print a trace.
            if (!(   (e instanceof OiitTargetLockNotAvailableException)
                       && ((OiitTargetLockNotAvailableException)e).containsStandardReason())
                   ) {
                e.printStackTrace();
            }

            m_exception = e;

        }

    }

    public Exception getException() {

        return m_exception;

    }
}
