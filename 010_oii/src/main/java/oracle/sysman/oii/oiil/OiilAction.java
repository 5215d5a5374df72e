package oracle.sysman.oii.oiil;

import java.util.Vector;

/**
 * An action of an action library. The inputs are OiilActionInputElements; the
 * save variants fill a vector with what is needed to undo the action.
 */
public interface OiilAction {
  public String getDescription(Vector inputs);

  public void installAction(Vector inputs, Vector outputs) throws OiilActionException;

  /**
   * Fills saved with what undoInstallAction needs to reverse this install.
   */
  public void saveAndInstallAction(Vector inputs, Vector outputs, Vector saved)
    throws OiilActionException;

  public void deinstallAction(Vector inputs, Vector outputs) throws OiilDeinstallException;

  /**
   * Fills saved with what undoDeinstallAction needs to reverse this deinstall.
   */
  public void saveAndDeinstallAction(Vector inputs, Vector outputs, Vector logObjects,
                                     Vector saved) throws OiilDeinstallException;

  public void undoInstallAction(Vector inputs, Vector outputs, Vector saved)
    throws OiilUndoException;

  public void undoDeinstallAction(Vector inputs, Vector outputs, Vector logObjects,
                                  Vector saved) throws OiilUndoException;

  public void commitInstallAction(Vector inputs, Vector outputs, Vector logObjects,
                                  Vector saved) throws OiilCommitException;

  public void commitDeinstallAction(Vector inputs, Vector outputs, Vector saved)
    throws OiilCommitException;
}
