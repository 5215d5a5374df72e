/*
 * Receives activation of a DTree item, by a double click or Enter.
 */
package oracle.ewt.dTree;

import java.util.EventListener;

public interface DTreeActivateListener extends EventListener
{
  public void dTreeItemActivate(DTreeItemEvent event);
}
