package oracle.ewt.header;

import java.awt.event.KeyEvent;

/**
 * Takes the key input of a Header.
 */
public interface HeaderKeyHandler
{
  /**
   * Gets the Header first, so one handler can serve several headers.
   */
  public void handleKeyEvent(Header header, KeyEvent e);
}
