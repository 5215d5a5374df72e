package oracle.sysman.oii.oiil;

import java.util.Vector;

/** An action that can also be run when an installed home is cloned. */
public interface OiilActionCloneCapable {
  /**
   * Takes the same input and output vectors as installAction.
   */
  public void cloneAction(Vector inputs, Vector outputs) throws OiilActionException;
}
