package oracle.sysman.oii.oiil;

/** Thrown by the commit step of a library action; same data as OiilActionException. */
public class OiilCommitException extends OiilActionException {
  public OiilCommitException(String name, String desc) {
    super(name, desc);
  }

  /**
   * Severity has the same meaning as in OiilActionException: -1 lets the user only retry.
   */
  public OiilCommitException(String name, String desc, int severity) {
    super(name, desc, severity);
  }
}
