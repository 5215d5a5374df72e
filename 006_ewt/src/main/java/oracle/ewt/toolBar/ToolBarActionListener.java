/*
 * Callback for tool bar items; ToolBarPainterItem.processToolBarEvent hands each ToolBarEvent it
 * builds to this method.
 */
package oracle.ewt.toolBar;

import java.util.EventListener;

public interface ToolBarActionListener extends EventListener
{
  public void toolBarItemActionPerformed(ToolBarEvent event);
}
