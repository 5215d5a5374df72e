package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

/** Shows the engine's errors and warnings; a warning's answer is the user's choice. */
public interface OiiodIDepEngErrListener {
  public void processError(String msg, Vector details);

  /**
   * Unlike processError, this returns the user's answer to the warning.
   */
  public int processWarning(String msg, Vector details);
}
