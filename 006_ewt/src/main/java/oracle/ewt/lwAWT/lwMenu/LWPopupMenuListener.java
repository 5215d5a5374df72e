/*
 * Receives the three LWPopupMenuEvents: before an LWPopupMenu shows, after it shows, and after it
 * closes.
 */
package oracle.ewt.lwAWT.lwMenu;

import java.util.EventListener;

public interface LWPopupMenuListener extends EventListener
{
  public void menuPoppingUp(LWPopupMenuEvent event);

  public void menuPoppedUp(LWPopupMenuEvent event);

  public void menuPoppedDown(LWPopupMenuEvent event);
}
