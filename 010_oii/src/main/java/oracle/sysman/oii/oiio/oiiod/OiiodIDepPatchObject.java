package oracle.sysman.oii.oiio.oiiod;

import oracle.sysman.oii.oiii.OiiiVersion;

/** The patches node of a component in the tree. */
public interface OiiodIDepPatchObject extends OiiodIDepCompObject {
  public OiiiVersion getSelectedPatchLevel();

  /**
   * Errors and warnings raised by the change of level go to the listener.
   */
  public boolean selectPatchLevel(OiiodIDepEngErrListener errListener, OiiiVersion version);
}
