package oracle.ewt.dTree;

import java.util.Vector;

/**
 * A set of DTreeRanges: the selected items of a tree.
 */
public class DTreeRangeSet
{
  public DTreeRangeSet()
  {
    _ranges = new Vector();
  }

  public DTreeRangeSet(DTreeRange range)
  {
    this();
    addRange(range);
  }

  public void addRange(DTreeRange range)
  {
    // Ranges are kept as given: there is no merging and no overlap check.
    _ranges.addElement(range);
  }

  public int getCount()
  {
    return _ranges.size();
  }

  public DTreeRange getRange(int index)
  {
    return (DTreeRange)_ranges.elementAt(index);
  }

  /**
   * The first item of the first range, or null if the set is empty.
   */
  public DTreeItem getFirstItem()
  {
    if (_ranges.isEmpty())
      return null;
    DTreeRange r = getRange(0);
    // This is the start of the first range added, not necessarily the topmost selected row.
    return r.getParent().getItem(r.getStartIndex());
  }

  public boolean contains(DTreeItem item)
  {
    for (int i = 0; i < _ranges.size(); i++)
      if (getRange(i).contains(item))
        return true;
    return false;
  }

  private Vector _ranges;
}
