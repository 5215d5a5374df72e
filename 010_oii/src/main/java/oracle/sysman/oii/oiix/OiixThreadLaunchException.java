package oracle.sysman.oii.oiix;

/** Thrown when a worker thread cannot be launched. */
public class OiixThreadLaunchException extends Exception {
  public OiixThreadLaunchException() {
    super();
  }

  public OiixThreadLaunchException(String msg) {
    super(msg);
  }
}
