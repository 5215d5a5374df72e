package oracle.ewt.grid.hGrid;

import java.util.Vector;

import oracle.ewt.dataSource.AbstractTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;

/**
 * A hierarchy of rows shown as a table. The "expanded" rows are all rows
 * in depth-first order; the table's rows are the visible ones, those whose
 * ancestors are all expanded. The data of the first column of each row is
 * an HDataObject that carries its place in the hierarchy.
 */
public class HArrayTwoDDataSource extends AbstractTwoDDataSource
{
  public HArrayTwoDDataSource(int columns, int rootRows)
  {
    _columns = columns;
    _rows = new Vector();
    addRootRows(0, rootRows);
  }

  //
  // the visible rows
  //

  public int getColumnCount()
  {
    return _columns;
  }

  public int getRowCount()
  {
    return _visible().size();
  }

  public Object getData(int column, int row)
  {
    return getExpandedData(column, getExpandedRow(row));
  }

  public void setData(int column, int row, Object data)
  {
    setExpandedData(column, getExpandedRow(row), data);
  }

  /**
   * The expanded row shown as the visible row.
   */
  public int getExpandedRow(int row)
  {
    return ((Integer)_visible().elementAt(row)).intValue();
  }

  /**
   * The visible row showing the expanded row, or -1 if it is hidden.
   */
  public int getVisibleRow(int expandedRow)
  {
    return _visible().indexOf(Integer.valueOf(expandedRow));
  }

  //
  // the expanded rows
  //

  public int getExpandedRowCount()
  {
    return _rows.size();
  }

  public Object getExpandedData(int column, int expandedRow)
  {
    Row r = (Row)_rows.elementAt(expandedRow);
    return (column == 0) ? (Object)r.head : r.cells[column];
  }

  public void setExpandedData(int column, int expandedRow, Object data)
  {
    Row r = (Row)_rows.elementAt(expandedRow);
    if (column == 0)
      r.head.__setData((data instanceof HDataObject) ? ((HDataObject)data).getData() : data);
    else
      r.cells[column] = data;
    int row = getVisibleRow(expandedRow);
    if (row >= 0)
      processTwoDDataSourceEvent(new TwoDDataSourceEvent(
        this, TwoDDataSourceEvent.INVALIDATE_CELLS, column, 1, row, 1));
  }

  /**
   * Inserts top-level rows before the root row of the index (at the end if
   * there are fewer).
   */
  public void addRootRows(int index, int count)
  {
    int at = _rows.size();
    int roots = 0;
    for (int i = 0; i < _rows.size(); i++)
    {
      if (((Row)_rows.elementAt(i)).head.getDepth() == 0)
      {
        if (roots == index)
        {
          at = i;
          break;
        }
        roots++;
      }
    }
    _insert(at, count, 0);
  }

  /**
   * Inserts child rows right after the parent row, before its other
   * children.
   */
  public void addChildrenRows(int parentRow, int count)
  {
    Row parent = (Row)_rows.elementAt(parentRow);
    _insert(parentRow + 1, count, parent.head.getDepth() + 1);
  }

  /**
   * Removes the expanded row with its descendants.
   */
  public void removeExpandedRow(int expandedRow)
  {
    int n = getDescendantCount(expandedRow) + 1;
    Vector removed = new Vector();
    for (int i = 0; i < n; i++)
    {
      int v = getVisibleRow(expandedRow + i);
      if (v >= 0)
        removed.addElement(Integer.valueOf(v));
    }
    for (int i = 0; i < n; i++)
      _rows.removeElementAt(expandedRow);
    _invalidateVisible();
    if (!removed.isEmpty())
      processTwoDDataSourceEvent(new TwoDDataSourceEvent(
        this, TwoDDataSourceEvent.ROWS_REMOVED, 0, _columns,
        ((Integer)removed.firstElement()).intValue(), removed.size()));
  }

  public int getParentRow(int expandedRow)
  {
    int depth = ((Row)_rows.elementAt(expandedRow)).head.getDepth();
    for (int i = expandedRow - 1; i >= 0; i--)
      if (((Row)_rows.elementAt(i)).head.getDepth() < depth)
        return i;
    return -1;
  }

  public int getDescendantCount(int expandedRow)
  {
    int depth = ((Row)_rows.elementAt(expandedRow)).head.getDepth();
    int n = 0;
    for (int i = expandedRow + 1; i < _rows.size(); i++)
    {
      if (((Row)_rows.elementAt(i)).head.getDepth() <= depth)
        break;
      n++;
    }
    return n;
  }

  /**
   * Whether all the row's ancestors are expanded.
   */
  public boolean isRowVisible(int expandedRow)
  {
    for (int p = getParentRow(expandedRow); p >= 0; p = getParentRow(p))
      if (!((Row)_rows.elementAt(p)).head.isExpanded())
        return false;
    return true;
  }

  /**
   * Expands the row: its children (and their expanded descendants) are
   * shown if the row is.
   */
  public void expandExpandedRow(int expandedRow)
  {
    Row r = (Row)_rows.elementAt(expandedRow);
    if (r.head.isExpanded())
      return;
    r.head.__setExpanded(true);
    _invalidateVisible();
    _fireShown(expandedRow, TwoDDataSourceEvent.ROWS_ADDED);
  }

  public void collapseExpandedRow(int expandedRow)
  {
    Row r = (Row)_rows.elementAt(expandedRow);
    if (!r.head.isExpanded())
      return;
    _fireShown(expandedRow, TwoDDataSourceEvent.ROWS_REMOVED);
    r.head.__setExpanded(false);
    _invalidateVisible();
  }

  int __indexOf(HDataObject head)
  {
    for (int i = 0; i < _rows.size(); i++)
      if (((Row)_rows.elementAt(i)).head == head)
        return i;
    return -1;
  }

  // tells the listeners of the rows shown under the row (after its expansion
  // or before its collapse)
  private void _fireShown(int expandedRow, int id)
  {
    int row = getVisibleRow(expandedRow);
    if (row < 0)
      return;
    int shown = 0;
    int end = expandedRow + getDescendantCount(expandedRow);
    for (int i = expandedRow + 1; i <= end; i++)
      if (getVisibleRow(i) >= 0 || id == TwoDDataSourceEvent.ROWS_ADDED && isRowVisible(i))
        shown++;
    if (shown > 0)
      processTwoDDataSourceEvent(new TwoDDataSourceEvent(this, id, 0, _columns, row + 1, shown));
  }

  private void _insert(int at, int count, int depth)
  {
    for (int i = 0; i < count; i++)
      _rows.insertElementAt(new Row(new HDataObject(this, null, depth), _columns), at + i);
    _invalidateVisible();
    if (count > 0 && isRowVisible(at))
    {
      int row = getVisibleRow(at);
      processTwoDDataSourceEvent(new TwoDDataSourceEvent(
        this, TwoDDataSourceEvent.ROWS_ADDED, 0, _columns, row, count));
    }
  }

  private Vector _visible()
  {
    if (_visible == null)
    {
      _visible = new Vector();
      int hiddenBelow = Integer.MAX_VALUE;
      for (int i = 0; i < _rows.size(); i++)
      {
        HDataObject head = ((Row)_rows.elementAt(i)).head;
        if (head.getDepth() > hiddenBelow)
          continue;
        hiddenBelow = Integer.MAX_VALUE;
        _visible.addElement(Integer.valueOf(i));
        if (!head.isExpanded())
          hiddenBelow = head.getDepth();
      }
    }
    return _visible;
  }

  private void _invalidateVisible()
  {
    _visible = null;
  }

  private static class Row
  {
    Row(HDataObject head, int columns)
    {
      this.head = head;
      this.cells = new Object[columns];
    }

    HDataObject head;
    Object[] cells;
  }

  private int _columns;
  private Vector _rows;
  private Vector _visible;
}
