/*
 * Lets a worker thread be paused or stopped from another thread. suspend, resume and confirmCancel
 * change the state under the object's monitor and wake any waiting thread. canContinue blocks
 * while the state is suspended and returns false once it is stopped.
 */
package oracle.sysman.oii.oiif.oiifb;

public class OiifbProgressControl {
    private final static int RUNNING = 0;
    private final static int SUSPENDED = 1;
    private final static int STOPPED = 2;

    private int m_iControlStatus;
    private Object m_cancelCondition;

    public OiifbProgressControl() {
        init();
    }

    /**
     * Returns to running and clears the cancel condition; unlike the other methods, it does not
     * take the monitor.
     */
    public void init() {
        m_iControlStatus = RUNNING;
        m_cancelCondition = null;
    }

    public synchronized void suspend() {
        m_iControlStatus = SUSPENDED;
        notifyAll();
    }

    public synchronized void resume() {
        m_iControlStatus = RUNNING;
        notifyAll();
    }

    public synchronized void confirmCancel(Object condition) {
        m_iControlStatus = STOPPED;
        m_cancelCondition = condition;
        notifyAll();
    }

    public synchronized boolean canContinue() {
        while ( m_iControlStatus == SUSPENDED ) {
            try {
                // Interrupts are swallowed, so the thread keeps waiting until the state leaves
                // SUSPENDED.
                wait();
            } catch (InterruptedException ie) {}
        }

        return (m_iControlStatus != STOPPED );
    }

    public synchronized Object getCancelCondition() {
        return m_cancelCondition;
    }
}
