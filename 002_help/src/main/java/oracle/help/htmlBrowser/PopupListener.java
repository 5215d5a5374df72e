package oracle.help.htmlBrowser;

import java.util.EventListener;

/**
 * Listens for popup requests of an HTMLBrowser.
 */
public interface PopupListener extends EventListener
{
  /**
   * Called once for each popup request the browser raises.
   */
  public void showPopup(PopupEvent e);
}
