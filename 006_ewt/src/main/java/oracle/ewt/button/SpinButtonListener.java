/*
 * Receives each SpinButtonEvent a SpinButton fires, on the press and on every repeat.
 */
package oracle.ewt.button;

import java.util.EventListener;

public interface SpinButtonListener extends EventListener
{
  public void spinButtonSpinning(SpinButtonEvent event);
}
