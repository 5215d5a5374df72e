package oracle.ewt.lwAWT;

import javax.swing.JComponent;

/**
 * Lets the toolkit's other packages wrap a Swing widget in an
 * LWComponent.
 */
public class LWComponentAccess
{
  public static void wrap(LWComponent c, JComponent widget)
  {
    c.__wrap(widget);
  }

  private LWComponentAccess() {}
}
