/*
 * Names a change by its kind and by the range of items, which begins at the start index and runs
 * for the item count.
 */
package oracle.ewt.dataSource;

import java.awt.AWTEvent;

/**
 * A change of a range of items of a OneDDataSource.
 */
public class OneDDataSourceEvent extends AWTEvent
{
  /**
   * AbstractOneDDataSource sends every id other than these first two to invalidateItems.
   */
  public static final int ITEMS_ADDED      = 2001;
  public static final int ITEMS_REMOVED    = 2002;
  public static final int ITEMS_INVALIDATE = 2003;

  public OneDDataSourceEvent(Object source, int id, int startIndex, int itemCount)
  {
    super(source, id);
    _start = startIndex;
    _count = itemCount;
  }

  public int getStartIndex()
  {
    return _start;
  }

  public int getItemCount()
  {
    return _count;
  }

  private int _start;
  private int _count;
}
