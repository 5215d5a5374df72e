package oracle.sysman.oii.oiil;

/**
 * Thrown by the native (OSD) layer. The message is a resource key of the
 * installer's bundle, e.g. S_UNABLE_TO_CREATE_DIR or S_LINK_SYSTEM_EINVAL.
 */
public class OiilNativeException extends Exception {
  public OiilNativeException(String msg) {
    super(msg);
  }

  /**
   * Returns the message unchanged, so callers get the resource key to look up.
   */
  public String getExceptionString() { return getMessage(); }
}
