package oracle.ewt.statusBar;

import java.awt.GridLayout;

import oracle.ewt.laf.oracle.ScrollBoxBorderPainter;
import oracle.ewt.lwAWT.LWComponent;

/**
 * A row of status items, sunk into the bottom of a window; the bar is
 * divided among the given number of items.
 */
public class StatusBar extends LWComponent
{
  public StatusBar(int itemCount)
  {
    // One row is fixed, so GridLayout adds columns for items beyond the count; a count under 1
    // becomes 1.
    setLayout(new GridLayout(1, Math.max(1, itemCount), 2, 0));
    setBorderPainter(new ScrollBoxBorderPainter());
  }

  public void addItem(StatusBarItem item)
  {
    add(item);
    invalidate();
  }

  public StatusBarItem getItem(int index)
  {
    // Casts each child to StatusBarItem, as addItem adds them.
    return (StatusBarItem)getComponent(index);
  }

  public int getItemCount()
  {
    return getComponentCount();
  }
}
