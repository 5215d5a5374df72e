package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;

/** A node of the dependency tree as the component tree of the UI shows it. */
public interface OiiodIDepBaseObject {
  public Vector getAllChildren();

  public Vector getVisibleChildren();

  public OiiiCompInstallID getCompInstallID();

  public String getDescription();

  public boolean isExpandedByDefault();

  /**
   * Changes to this node's state reach the listener through stateChanged.
   */
  public void addUIListener(OiiodIDepEngCmpListener listener);
}
