package oracle.ewt.lwAWT;

import java.applet.Applet;
import java.awt.Graphics;

/**
 * An Applet for the toolkit's lightweight components: no clearing before
 * painting.
 */
public class BufferedApplet extends Applet
{
  public BufferedApplet()
  {
    // Every buffered window installs the same single key hook.
    KeyPostProcessor.install();
  }

  /**
   * Skips the background clear of Container.update, which would flicker.
   */
  public void update(Graphics g)
  {
    paint(g);
  }
}
