package oracle.sysman.oii.oiio.oiiod;

/** Thrown by the dependency engine; the type tells the kind of failure (0 error, 2 cancel...). */
public class OiiodDepException extends Exception {
  private int m_type;

  public OiiodDepException(int type, String msg) {
    super(msg);
    m_type = type;
  }

  public int getType() {
    return m_type;
  }
}
