/*
 * Adds, replaces and removes string items by editing the ArrayOneDDataSource the list starts with.
 * Each mutator goes through _getArray(), so once setDataSource() installs another kind of source,
 * they all throw IllegalStateException.
 */
package oracle.ewt.lwAWT;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;

/**
 * A list whose items are strings added and removed directly.
 */
public class LWList extends LWDataSourceList
{
  public LWList()
  {
    this(4, false);
  }

  public LWList(int rows, boolean multipleMode)
  {
    super(new ArrayOneDDataSource(), rows, multipleMode);
  }

  public void add(String item)
  {
    addItem(item);
  }

  public void addItem(String item)
  {
    _getArray().addItems(getItemCount(), new Object[] { item });
  }

  public void add(String item, int index)
  {
    // An index below zero or past the end appends: with three items, index 7 becomes 3.
    if (index < 0 || index > getItemCount())
      index = getItemCount();
    _getArray().addItems(index, new Object[] { item });
  }

  public void replaceItem(String item, int index)
  {
    _getArray().setData(index, item);
  }

  public void remove(int index)
  {
    _getArray().removeItems(index, 1);
  }

  public void remove(String item)
  {
    // Only the first equal item is removed; item must be non-null, because equals is called on it.
    for (int i = 0; i < getItemCount(); i++)
    {
      if (item.equals(getItem(i)))
      {
        remove(i);
        return;
      }
    }
    throw new IllegalArgumentException("item " + item + " not found in list");
  }

  public void removeAll()
  {
    int n = getItemCount();
    // An empty list is left alone rather than asked to remove zero items.
    if (n > 0)
      _getArray().removeItems(0, n);
  }

  private ArrayOneDDataSource _getArray()
  {
    OneDDataSource ds = getDataSource();
    if (!(ds instanceof ArrayOneDDataSource))
      throw new IllegalStateException("items of a list are changed through its data source");
    return (ArrayOneDDataSource)ds;
  }

}
