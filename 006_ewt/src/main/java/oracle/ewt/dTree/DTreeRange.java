/*
 * A run of consecutive children of one parent, given by a start index and a count, as a tree's
 * selection uses them.
 */
package oracle.ewt.dTree;

/**
 * Consecutive children of one parent item.
 */
public class DTreeRange
{
  public DTreeRange(DTreeItem parent, int startIndex, int count)
  {
    _parent = parent;
    _start = startIndex;
    _count = count;
  }

  public DTreeItem getParent()
  {
    return _parent;
  }

  public int getStartIndex()
  {
    return _start;
  }

  public int getCount()
  {
    return _count;
  }

  public boolean contains(DTreeItem item)
  {
    // Looks each child up through the parent and compares by identity, so a range with count 0
    // contains nothing, and the cost grows with the count.
    for (int i = 0; i < _count; i++)
      if (_parent.getItem(_start + i) == item)
        return true;
    return false;
  }

  private DTreeItem _parent;
  private int _start;
  private int _count;
}
