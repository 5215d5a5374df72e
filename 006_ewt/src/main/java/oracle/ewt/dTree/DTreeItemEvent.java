package oracle.ewt.dTree;

import java.awt.AWTEvent;

/**
 * An item of a DTree is about to expand or collapse, has done so, or was
 * activated (double click or Enter). The source is the tree.
 */
public class DTreeItemEvent extends AWTEvent
{
  /**
   * The ids lie above AWTEvent.RESERVED_ID_MAX. They share values with DTreeSelectionEvent's, so
   * tell the two apart by class.
   */
  public static final int ITEM_EXPANDING  = 2000;
  public static final int ITEM_EXPANDED   = 2001;
  public static final int ITEM_COLLAPSING = 2002;
  public static final int ITEM_COLLAPSED  = 2003;
  public static final int ITEM_ACTIVATE   = 2004;

  public DTreeItemEvent(DTree source, int id, DTreeItem item)
  {
    super(source, id);
    _item = item;
  }

  public DTreeItem getItem()
  {
    return _item;
  }

  private DTreeItem _item;
}
