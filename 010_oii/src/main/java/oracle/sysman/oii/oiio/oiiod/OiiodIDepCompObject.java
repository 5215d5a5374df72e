/*
 * Adds to a tree node its install status, installed version, selection state, and select and
 * deselect calls that each take an error listener.
 */
package oracle.sysman.oii.oiio.oiiod;

import oracle.sysman.oii.oiii.OiiiVersion;

/** A component node of the tree. */
public interface OiiodIDepCompObject extends OiiodIDepBaseObject {
  public int getInstallStatus();

  public OiiiVersion getInstalledVersion();

  public boolean isSelectable();

  public boolean isSelected();

  public boolean select(OiiodIDepEngErrListener errListener);

  public boolean deselect(OiiodIDepEngErrListener errListener);
}
