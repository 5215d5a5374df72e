package oracle.sysman.oii.oiif.oiifb;

/**
 * Lets one thread wait until another signals it. A signal sent before sync() is kept, so the
 * waiting thread does not miss it.
 */
public class OiifbSyncObject {

    private boolean m_bSignalled = false;

    /**
     * Blocks until signal() has been called, then clears the signal.
     */
    public synchronized void sync() {
        while( !m_bSignalled ) {
            try {
                // Interrupts are swallowed, so sync() returns only after a signal.
                wait();
            } catch (InterruptedException ie) {}
        }
        // Clearing here lets one signal release a single sync(); other waiters loop and wait
        // again.
        m_bSignalled = false;
    }

    public synchronized void signal() {
        m_bSignalled = true;
        notifyAll();
    }

    public synchronized void reset() {
        m_bSignalled = false;
    }

    /**
     * @return true if a signal is pending that no sync() has taken yet
     */
    public synchronized boolean signalHappenedBeforeSync() {
        return m_bSignalled;
    }
}
