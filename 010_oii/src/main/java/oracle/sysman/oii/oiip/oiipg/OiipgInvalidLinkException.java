package oracle.sysman.oii.oiip.oiipg;

/** Thrown when a path that should be a symbolic link is not one. */
public class OiipgInvalidLinkException extends Exception {
  public OiipgInvalidLinkException(String msg) {
    // The message is the only detail kept.
    super(msg);
  }
}
