package oracle.sysman.oii.oiio.oiiod;

/** Thrown by the dependency engine; the first argument tells the kind of failure (0 error, 2 cancel...). */
public class OiiodDepException extends Exception {
  public OiiodDepException(int type, String msg) {
    // Only the message is kept; the type cannot be read back.
    super(msg);
  }
}
