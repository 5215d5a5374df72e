package oracle.sysman.oii.oiio.oiiod;

/** Adds up the time spent between start and stop calls. */
public class OiiodTimer {
  private long m_start = 0;
  private long m_total = 0;

  public void start() {
    m_start = System.currentTimeMillis();
  }

  public void stop() {
    // Intervals add up: a start and stop at 0 s and 2 s, then at 5 s and 6 s, give a total of 3 s.
    m_total += System.currentTimeMillis() - m_start;
  }
}
