package oracle.help.navigator.tocNavigator;

import java.util.EventListener;

/**
 * Listens for popup menu requests on the contents tree.
 */
public interface TOCPopupListener extends EventListener
{
  /**
   * Called once for each popup menu request on the contents tree.
   */
  public void popupRequested(TOCPopupEvent e);
}
