/*
 * Supplies one shared handler whose methods ignore every header mouse event; Header installs it
 * when no item input handler is given, or null is given.
 */
package oracle.ewt.header;

import java.awt.event.MouseEvent;

/**
 * A header item input handler that does nothing.
 */
public class NullInputHandler implements HeaderItemInputHandler
{
  /**
   * Returns the same instance on every call; the class has no other fields.
   */
  public static HeaderItemInputHandler getHeaderItemInputHandler()
  {
    return _sInstance;
  }

  protected NullInputHandler()
  {
  }

  public void mouseClicked(MouseEvent e, Header header, int item) {}

  public void mousePressed(MouseEvent e, Header header, int item) {}

  public void mouseReleased(MouseEvent e, Header header, int item) {}

  public void mouseEntered(MouseEvent e, Header header, int item) {}

  public void mouseExited(MouseEvent e, Header header, int item) {}

  public void mouseMoved(MouseEvent e, Header header, int item) {}

  public void mouseDragged(MouseEvent e, Header header, int item) {}

  private static final NullInputHandler _sInstance = new NullInputHandler();
}
