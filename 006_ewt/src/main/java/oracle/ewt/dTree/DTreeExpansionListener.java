/*
 * Receives the four expansion events a DTree sends for an item: before and after it expands, and
 * before and after it collapses.
 */
package oracle.ewt.dTree;

import java.util.EventListener;

public interface DTreeExpansionListener extends EventListener
{
  public void dTreeItemExpanding(DTreeItemEvent event);

  public void dTreeItemExpanded(DTreeItemEvent event);

  public void dTreeItemCollapsing(DTreeItemEvent event);

  public void dTreeItemCollapsed(DTreeItemEvent event);
}
