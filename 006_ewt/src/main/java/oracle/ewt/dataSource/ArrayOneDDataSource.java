/*
 * Holds the items in a Vector; each change updates the Vector first and then fires one event for
 * the whole range, so listeners read the new contents.
 */
package oracle.ewt.dataSource;

import java.util.Vector;

/**
 * A OneDDataSource held in memory.
 */
public class ArrayOneDDataSource extends AbstractOneDDataSource
{
  public ArrayOneDDataSource()
  {
    this(0);
  }

  /**
   * A data source of <code>count</code> null items.
   */
  public ArrayOneDDataSource(int count)
  {
    _items = new Vector(count);
    // setSize fills with nulls, giving count real items rather than just room for them.
    _items.setSize(count);
  }

  public ArrayOneDDataSource(Object[] items)
  {
    this(0);
    if (items != null)
      for (int i = 0; i < items.length; i++)
        _items.addElement(items[i]);
  }

  public int getItemCount()
  {
    return _items.size();
  }

  public Object getData(int index)
  {
    return _items.elementAt(index);
  }

  public void setData(int index, Object data)
  {
    _items.setElementAt(data, index);
    fireEvent(OneDDataSourceEvent.ITEMS_INVALIDATE, index, 1);
  }

  /**
   * Inserts the items at the index.
   */
  public void addItems(int index, Object[] items)
  {
    // Inserting at index + i keeps the given order; for example [a, b] at 2 puts a at 2 and b at
    // 3.
    for (int i = 0; i < items.length; i++)
      _items.insertElementAt(items[i], index + i);
    fireEvent(OneDDataSourceEvent.ITEMS_ADDED, index, items.length);
  }

  /**
   * Inserts <code>count</code> null items at the index.
   */
  public void addItems(int index, int count)
  {
    // A new array of count holds count nulls, so this reuses the array insert.
    addItems(index, new Object[count]);
  }

  public void removeItems(int index, int count)
  {
    // Each removal at the same index shifts the next item down, so count consecutive items go.
    for (int i = 0; i < count; i++)
      _items.removeElementAt(index);
    fireEvent(OneDDataSourceEvent.ITEMS_REMOVED, index, count);
  }

  private Vector _items;
}
