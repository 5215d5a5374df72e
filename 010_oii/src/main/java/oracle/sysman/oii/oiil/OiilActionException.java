package oracle.sysman.oii.oiil;

/**
 * Thrown by an action of a library. Carries the exception name the component's
 * handlers are matched against, its text and a severity (-1 lets the user retry only).
 */
public class OiilActionException extends Exception {
  private String m_name;
  private String m_desc;
  private int m_severity;

  public OiilActionException(String name, String desc) {
    // The severity defaults to 0.
    this(name, desc, 0);
  }

  public OiilActionException(String name, String desc, int severity) {
    // The description is also the exception message, so getMessage returns it.
    super(desc);
    m_name = name;
    m_desc = desc;
    m_severity = severity;
  }

  public String getExceptionName() { return m_name; }

  public String getExceptionString() { return m_desc; }

  public int getExceptionSeverity() { return m_severity; }
}
