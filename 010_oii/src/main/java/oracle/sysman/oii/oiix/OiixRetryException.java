package oracle.sysman.oii.oiix;

/** Thrown when the user chose to retry an operation. */
public class OiixRetryException extends Exception {
  /**
   * The message stays null; getMessage() returns null for this one.
   */
  public OiixRetryException() {
    super();
  }

  public OiixRetryException(String msg) {
    super(msg);
  }
}
