package oracle.sysman.oii.oiil;

import java.util.Vector;

/** An action that runs on the nodes of a cluster. */
public interface OiilActionClusterOps {
  /**
   * Takes the same input and output vectors as installAction and deinstallAction.
   */
  public void clusterInstallAction(Vector inputs, Vector outputs) throws OiilActionException;

  public void clusterDeinstallAction(Vector inputs, Vector outputs) throws OiilActionException;
}
