/*
 * Only counts its items: getData gives null and setData does nothing, while adding and removing
 * change the count and tell the listeners.
 */
package oracle.ewt.dataSource;

/**
 * A OneDDataSource of a number of items that hold no data.
 */
public class NullOneDDataSource extends AbstractOneDDataSource
{
  public NullOneDDataSource()
  {
    this(0);
  }

  public NullOneDDataSource(int count)
  {
    _count = count;
  }

  public int getItemCount()
  {
    return _count;
  }

  public Object getData(int index)
  {
    return null;
  }

  public void setData(int index, Object data)
  {
  }

  public void addItems(int index, int count)
  {
    _count += count;
    // The index only goes into the event; nothing stored depends on it.
    fireEvent(OneDDataSourceEvent.ITEMS_ADDED, index, count);
  }

  public void removeItems(int index, int count)
  {
    _count -= count;
    fireEvent(OneDDataSourceEvent.ITEMS_REMOVED, index, count);
  }

  private int _count;
}
