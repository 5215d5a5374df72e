package oracle.sysman.oii.oiip.oiipg;

/** Thrown (unchecked) by a platform operation called on a platform that has none. */
public class OiipgMethodUnsupportedOnPlatformException extends RuntimeException {
  /**
   * Unchecked, so callers need not declare it for calls that work on most platforms.
   */
  public OiipgMethodUnsupportedOnPlatformException(String msg) {
    super(msg);
  }
}
