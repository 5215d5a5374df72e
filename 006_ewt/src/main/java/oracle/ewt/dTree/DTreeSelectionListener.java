/*
 * Told by the tree before a selection change takes effect and again after it.
 */
package oracle.ewt.dTree;

import java.util.EventListener;

public interface DTreeSelectionListener extends EventListener
{
  public void dTreeSelectionChanging(DTreeSelectionEvent event);

  public void dTreeSelectionChanged(DTreeSelectionEvent event);
}
