/*
 * Keeps a header's selected items in a BitSet and repaints the attached header after every change.
 */
package oracle.ewt.header;

import java.util.BitSet;

/**
 * The selected items of a Header.
 */
public class HeaderSelection
{
  public HeaderSelection()
  {
    _items = new BitSet();
  }

  public void setParent(Header header)
  {
    _header = header;
  }

  public boolean isItemSelected(int item)
  {
    // Negative items, such as -1 for no item, read as unselected without reaching the BitSet.
    return item >= 0 && _items.get(item);
  }

  public int[] getSelectedItems()
  {
    int[] result = new int[_items.cardinality()];
    int n = 0;
    // Visits the set bits in ascending order, so the array comes out sorted.
    for (int i = _items.nextSetBit(0); i >= 0; i = _items.nextSetBit(i + 1))
      result[n++] = i;
    return result;
  }

  public void setItemSelected(int item, boolean selected)
  {
    _items.set(item, selected);
    _repaint();
  }

  public void addItemToSelection(int item)
  {
    setItemSelected(item, true);
  }

  public void removeItemFromSelection(int item)
  {
    setItemSelected(item, false);
  }

  /**
   * Selects just the items from one to the other.
   */
  public void selectItemRange(int from, int to)
  {
    _items.clear();
    // The range is inclusive and works in either order: from 5 to 2 selects 2, 3, 4 and 5.
    _items.set(Math.min(from, to), Math.max(from, to) + 1);
    _repaint();
  }

  public void deselectAll()
  {
    _items.clear();
    _repaint();
  }

  private void _repaint()
  {
    // Without a parent, changes are kept but nothing repaints.
    if (_header != null)
      _header.repaint();
  }

  private BitSet _items;
  private Header _header;
}
