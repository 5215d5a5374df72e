package oracle.sysman.oii.oiix;

/**
 * Runs one piece of work at a time in its own thread and tells the registered
 * OiixWorkNotifiable when it starts and ends.
 */
public class OiixThreadLauncher {
  private OiixWorkNotifiable m_client = null;
  private Thread m_thread = null;

  public synchronized void setWorkNotifiable(OiixWorkNotifiable client)
    throws OiixThreadLaunchException {
    // Only one client at a time. Registering the same one again is allowed, and after clearClient
    // another may register.
    if (m_client != null && m_client != client)
      throw new OiixThreadLaunchException("Too many listeners");
    m_client = client;
  }

  public synchronized void clearClient() {
    m_client = null;
  }

  /** Starts the work; fails while earlier work is still running. */
  public synchronized void setWork(final Runnable work) throws OiixThreadLaunchException {
    if (m_thread != null && m_thread.isAlive())
      throw new OiixThreadLaunchException("Work already running");
    // The client is captured now, so clearClient does not stop notices for work already running.
    final OiixWorkNotifiable client = m_client;
    m_thread = new Thread(new Runnable() {
      public void run() {
        if (client != null)
          client.workStarted(work);
        try {
          work.run();
        } finally {
          if (client != null)
            client.workCompleted(work);
        }
      }
    }, "OiixThreadLauncher");
    m_thread.start();
  }
}
