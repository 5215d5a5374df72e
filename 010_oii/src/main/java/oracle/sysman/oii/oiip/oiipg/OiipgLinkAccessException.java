package oracle.sysman.oii.oiip.oiipg;

/** Thrown when a symbolic link cannot be looked at. */
public class OiipgLinkAccessException extends Exception {
  public OiipgLinkAccessException(String msg) {
    // The message is the only detail kept.
    super(msg);
  }
}
