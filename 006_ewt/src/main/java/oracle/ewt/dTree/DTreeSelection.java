package oracle.ewt.dTree;

/**
 * The selected items of a DTree. Changes are announced to the tree's
 * selection listeners before and after they happen.
 */
public class DTreeSelection
{
  DTreeSelection(DTree tree)
  {
    _tree = tree;
    _ranges = new DTreeRangeSet();
  }

  public boolean getHasSelection()
  {
    return _ranges.getCount() > 0;
  }

  /**
   * The selected ranges (an empty set when nothing is selected).
   */
  public DTreeRangeSet getSelectionRanges()
  {
    return _ranges;
  }

  /**
   * Selects the ranges; null selects nothing.
   */
  public void setSelectionRanges(DTreeRangeSet ranges)
  {
    if (ranges == null)
      ranges = new DTreeRangeSet();
    // Clearing an empty selection fires nothing. Any other call fires, even for equal ranges.
    if (ranges.getCount() == 0 && _ranges.getCount() == 0)
      return;
    DTreeRangeSet old = _ranges;
    // CHANGING listeners still see the old ranges in place. CHANGED comes after the repaint.
    _tree.__fireSelection(DTreeSelectionEvent.SELECTION_CHANGING, old, ranges);
    _ranges = ranges;
    _tree.repaint();
    _tree.__fireSelection(DTreeSelectionEvent.SELECTION_CHANGED, old, ranges);
  }

  /**
   * Selects just the item.
   */
  public void selectItem(DTreeItem item)
  {
    if (item == null)
    {
      setSelectionRanges(null);
      return;
    }
    // Reselecting the one selected item fires nothing.
    if (_ranges.getCount() == 1 && _ranges.getRange(0).getCount() == 1 &&
        _ranges.getFirstItem() == item)
      return;
    DTreeBaseItem base = (DTreeBaseItem)item;
    DTreeItem parent = base.getParent();
    // The root has no parent and cannot be selected. The selection stays as it was.
    if (parent == null)
      return;
    setSelectionRanges(new DTreeRangeSet(new DTreeRange(parent, base.getIndex(), 1)));
  }

  public boolean isItemSelected(DTreeItem item)
  {
    return _ranges.contains(item);
  }

  private DTree _tree;
  private DTreeRangeSet _ranges;
}
