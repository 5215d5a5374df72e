/*
 * Receives a TabPanel's selection announcements: first changing, with the old page, then changed,
 * with the new one.
 */
package oracle.ewt.tabPanel;

import java.util.EventListener;

public interface TabPanelListener extends EventListener
{
  public void tabPanelSelectionChanging(TabPanelEvent event);

  public void tabPanelSelectionChanged(TabPanelEvent event);
}
