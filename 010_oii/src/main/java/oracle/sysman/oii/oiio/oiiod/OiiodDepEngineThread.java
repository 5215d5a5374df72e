package oracle.sysman.oii.oiio.oiiod;

/** Builds the component tree of an engine in its own thread, keeping what it threw. */
public class OiiodDepEngineThread implements Runnable {
  private OiiodDepEngine m_engine;
  private OiiodDepException m_exception = null;

  public OiiodDepEngineThread(OiiodDepEngine engine) {
    m_engine = engine;
  }

  public void run() {
    try {
      m_engine.buildCompArray();
    } catch (OiiodDepException e) {
      // Kept rather than rethrown because run cannot throw checked exceptions; read getException
      // after the thread ends.
      m_exception = e;
    }
  }

  /** What the build threw, or null. */
  public OiiodDepException getException() {
    return m_exception;
  }
}
