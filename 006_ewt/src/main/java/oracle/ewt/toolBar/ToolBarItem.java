/*
 * Base of the tool bar items; getToolBar returns the owning bar only when the direct parent is
 * one, else null.
 */
package oracle.ewt.toolBar;

import oracle.ewt.lwAWT.LWComponent;

/**
 * An item of a ToolBar.
 */
public abstract class ToolBarItem extends LWComponent
{
  protected ToolBarItem()
  {
  }

  public ToolBar getToolBar()
  {
    return (getParent() instanceof ToolBar) ? (ToolBar)getParent() : null;
  }
}
