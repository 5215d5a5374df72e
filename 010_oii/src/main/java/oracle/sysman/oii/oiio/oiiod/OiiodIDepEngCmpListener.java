package oracle.sysman.oii.oiio.oiiod;

/** Told when the state of a tree node changes. */
public interface OiiodIDepEngCmpListener {
  public void stateChanged(int fields);
}
