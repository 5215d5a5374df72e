package oracle.help.htmlBrowser;

import java.util.EventListener;

/**
 * Listens for a change of the URL an HTMLBrowser shows.
 */
public interface URLListener extends EventListener
{
  /**
   * Called on each change of the URL the browser shows.
   */
  public void urlChanged(URLEvent e);
}
