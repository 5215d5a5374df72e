/*
 * Holds the one selected row in _row, with -1 for none. Selecting a row first deselects the old
 * one, so listeners see the old row's deselect events before the new row's select events.
 */
package oracle.ewt.grid;

/**
 * At most one selected row.
 */
public class SingleRowSelection extends GridSelection
{
  public SingleRowSelection()
  {
  }

  public boolean isRowSelected(int row)
  {
    return row >= 0 && row == _row;
  }

  public int[] getSelectedRows()
  {
    return (_row < 0) ? new int[0] : new int[] { _row };
  }

  public void setRowSelected(int row, boolean selected)
  {
    if (selected)
    {
      if (row == _row)
        return;
      deselectAll();
      fireRowEvent(GridEvent.ROW_SELECTING, row);
      _row = row;
      _repaint();
      fireRowEvent(GridEvent.ROW_SELECTED, row);
    }
    else if (row == _row)
    {
      deselectAll();
    }
  }

  public void deselectAll()
  {
    if (_row < 0)
      return;
    int old = _row;
    fireRowEvent(GridEvent.ROW_DESELECTING, old);
    _row = -1;
    _repaint();
    fireRowEvent(GridEvent.ROW_DESELECTED, old);
  }

  public void rowsChanged(int index, int delta)
  {
    if (_row < index)
      return;
    // For example, with _row 6 and two rows removed at index 5 (delta -2), 6 < 7, so the row is
    // gone and is deselected; a _row of 8 would become 6.
    if (delta < 0 && _row < index - delta)
      deselectAll();
    else
      _row += delta;
  }

  private void _repaint()
  {
    if (getParent() != null)
      getParent().repaint();
  }

  private int _row = -1;
}
