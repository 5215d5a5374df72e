package oracle.sysman.oii.oiil;

/** Thrown by the undo step of a library action; same data as OiilActionException. */
public class OiilUndoException extends OiilActionException {
  /**
   * Extends OiilActionException, so a handler of action failures also catches undo failures.
   */
  public OiilUndoException(String name, String desc) {
    super(name, desc);
  }

  public OiilUndoException(String name, String desc, int severity) {
    super(name, desc, severity);
  }
}
