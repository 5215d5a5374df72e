package oracle.ewt.toolBar;

import java.awt.FlowLayout;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A row of tool bar items.
 */
public class ToolBar extends LWComponent
{
  public ToolBar()
  {
    // Items are laid out in a row from the leading edge, with 1-pixel gaps.
    setLayout(new FlowLayout(FlowLayout.LEADING, 1, 1));
  }

  public void addItem(ToolBarItem item)
  {
    addItem(item, null);
  }

  /**
   * Adds the item before another item, or at the end if that is null or
   * not on this tool bar.
   */
  public void addItem(ToolBarItem item, ToolBarItem before)
  {
    int index = -1;
    if (before != null)
    {
      // The loop keeps the last match; -1 tells Container.add to append.
      for (int i = 0; i < getComponentCount(); i++)
        if (getComponent(i) == before)
          index = i;
    }
    add(item, index);
    // The layout is redone and repainted at once, not at the next validation.
    invalidate();
    validate();
    repaint();
  }

  public void removeItem(ToolBarItem item)
  {
    remove(item);
    invalidate();
    validate();
    repaint();
  }

  public int getItemCount()
  {
    return getComponentCount();
  }

  public ToolBarItem getItem(int index)
  {
    return (ToolBarItem)getComponent(index);
  }
}
