package oracle.ewt.header;

import java.awt.event.MouseEvent;

/**
 * Takes the mouse input on the items of a Header (item -1 is outside
 * them).
 */
public interface HeaderItemInputHandler
{
  /**
   * Each call names the Header it came from, so one handler object can serve several headers at
   * once.
   */
  public void mouseClicked(MouseEvent e, Header header, int item);

  public void mousePressed(MouseEvent e, Header header, int item);

  public void mouseReleased(MouseEvent e, Header header, int item);

  public void mouseEntered(MouseEvent e, Header header, int item);

  public void mouseExited(MouseEvent e, Header header, int item);

  public void mouseMoved(MouseEvent e, Header header, int item);

  public void mouseDragged(MouseEvent e, Header header, int item);
}
