package oracle.sysman.oii.oiix;

/** Thrown for a value outside an enumeration's range; the message is a resource key. */
public class OiixEnumException extends Exception {
  /**
   * With no message, getMessage returns null.
   */
  public OiixEnumException() {
    super();
  }

  public OiixEnumException(String msg) {
    super(msg);
  }
}
