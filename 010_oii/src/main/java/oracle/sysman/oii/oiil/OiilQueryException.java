package oracle.sysman.oii.oiil;

/** Thrown by a query of a library; the name is matched against the component's handlers. */
public class OiilQueryException extends Exception {
  private String m_name;

  public OiilQueryException(String name, String msg) {
    super(msg);
    // The name is kept apart from the message so handlers can match on the name alone.
    m_name = name;
  }

  public String getExceptionName() { return m_name; }
}
