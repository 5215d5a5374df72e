package oracle.ewt.grid.hGrid;

/**
 * The first-column data of a row of an HArrayTwoDDataSource: the row's own
 * data with its place in the hierarchy (depth, children, expansion).
 */
public class HDataObject
{
  HDataObject(HArrayTwoDDataSource source, Object data, int depth)
  {
    _source = source;
    _data = data;
    _depth = depth;
  }

  public Object getData()
  {
    return _data;
  }

  public int getDepth()
  {
    return _depth;
  }

  public boolean isExpanded()
  {
    return _expanded;
  }

  /**
   * Whether the row has child rows to show.
   */
  public boolean isExpandable()
  {
    int row = _source.__indexOf(this);
    return row >= 0 && _source.getDescendantCount(row) > 0;
  }

  /**
   * Expands or collapses the row.
   */
  public void setExpanded(boolean expanded)
  {
    int row = _source.__indexOf(this);
    if (row < 0 || expanded == _expanded)
      return;
    if (expanded)
      _source.expandExpandedRow(row);
    else
      _source.collapseExpandedRow(row);
  }

  public String toString()
  {
    return (_data == null) ? "" : _data.toString();
  }

  void __setData(Object data)
  {
    _data = data;
  }

  void __setExpanded(boolean expanded)
  {
    _expanded = expanded;
  }

  private HArrayTwoDDataSource _source;
  private Object _data;
  private int _depth;
  private boolean _expanded;
}
