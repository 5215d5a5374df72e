package oracle.ewt.toolBar;

import java.awt.AWTEvent;

/**
 * A tool bar item was pressed; its source is the item.
 */
public class ToolBarEvent extends AWTEvent
{
  /**
   * Above AWTEvent.RESERVED_ID_MAX; the id only has meaning together with this class.
   */
  public static final int ITEM_ACTION = 2001;

  public ToolBarEvent(ToolBarItem item, int id)
  {
    super(item, id);
  }

  public ToolBarItem getItem()
  {
    return (ToolBarItem)getSource();
  }
}
