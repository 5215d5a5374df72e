package oracle.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWList;

/**
 * One side of a Shuttle: a list whose selected items can be taken out
 * and to which items can be added (in sorted order if asked).
 */
public class ListPicker extends LWComponent
{
  public ListPicker(LWList list)
  {
    _list = list;
    setLayout(new BorderLayout());
    add(list, BorderLayout.CENTER);
  }

  public LWList getList()
  {
    return _list;
  }

  public void setSortItems(boolean sort)
  {
    _sort = sort;
  }

  public boolean getSortItems()
  {
    return _sort;
  }

  public boolean hasSelection()
  {
    return _list.getSelectedIndexes().length > 0;
  }

  public boolean hasItems()
  {
    return _list.getItemCount() > 0;
  }

  /**
   * Removes the selected items (or all) and returns them.
   */
  public Transferable[] takeItems(boolean all)
  {
    int[] indexes;
    if (all)
    {
      // With all, every index is taken in ascending order; an empty list yields an empty array.
      indexes = new int[_list.getItemCount()];
      for (int i = 0; i < indexes.length; i++)
        indexes[i] = i;
    }
    else
    {
      indexes = _list.getSelectedIndexes();
    }
    // The strings are read before anything is removed, while the indexes still point at them.
    Transferable[] items = new Transferable[indexes.length];
    for (int i = 0; i < indexes.length; i++)
      items[i] = new StringSelection(_list.getItem(indexes[i]));
    // Removing from the last index back keeps the lower indexes still to be removed valid, given
    // ascending indexes.
    for (int i = indexes.length - 1; i >= 0; i--)
      _list.remove(indexes[i]);
    return items;
  }

  /**
   * Adds the items, in sorted place if sorting is on, and selects them.
   */
  public void addItems(String[] items)
  {
    for (int i = 0; i < items.length; i++)
    {
      int index = _list.getItemCount();
      if (_sort)
      {
        // Linear scan, ignoring case; the item goes before the first existing item not less than
        // it. Adding "Banana" to [apple, cherry] gives index 1, and equal items go first.
        index = 0;
        while (index < _list.getItemCount() &&
               _list.getItem(index).compareToIgnoreCase(items[i]) < 0)
          index++;
      }
      _list.add(items[i], index);
    }
  }

  /**
   * Moves the selected item up (-1) or down (+1); returns it, or null.
   */
  public Transferable moveSelected(int delta)
  {
    int i = _list.getSelectedIndex();
    int j = i + delta;
    // No selection (i is -1) or a move past either end returns null and leaves the list unchanged.
    if (i < 0 || j < 0 || j >= _list.getItemCount())
      return null;
    String item = _list.getItem(i);
    _list.remove(i);
    _list.add(item, j);
    _list.select(j);
    return new StringSelection(item);
  }

  private LWList _list;
  private boolean _sort;
}
