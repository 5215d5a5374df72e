package oracle.sysman.oii.oiio.oiiod;

/** Thrown when a rule (named first) has too few or too many components selected. */
public class OiiodDepCountException extends Exception {
  public OiiodDepCountException(String rule, String msg) {
    // Only the message is kept; getMessage is all a handler can read from it.
    super(msg);
  }
}
