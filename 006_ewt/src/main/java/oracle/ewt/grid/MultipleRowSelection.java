/*
 * Keeps the selected rows as bits in a BitSet, with an anchor row for Shift ranges. Each change
 * goes through setRowSelected: fire the -ing event, flip the bit, repaint the parent grid, fire
 * the -ed event. deselectAll and selectFromUser build on it, and rowsChanged shifts the bits when
 * rows are inserted or removed.
 */
package oracle.ewt.grid;

import java.util.BitSet;

/**
 * Any number of selected rows: a click selects one row, Ctrl-click adds or
 * removes a row, Shift-click selects the range from the last row clicked.
 */
public class MultipleRowSelection extends GridSelection
{
  public MultipleRowSelection()
  {
    _rows = new BitSet();
  }

  public boolean isRowSelected(int row)
  {
    // Negative rows are answered here, since BitSet.get throws on a negative index.
    return row >= 0 && _rows.get(row);
  }

  public int[] getSelectedRows()
  {
    int[] result = new int[_rows.cardinality()];
    int n = 0;
    for (int i = _rows.nextSetBit(0); i >= 0; i = _rows.nextSetBit(i + 1))
      result[n++] = i;
    return result;
  }

  public void setRowSelected(int row, boolean selected)
  {
    if (selected == _rows.get(row))
      return;
    fireRowEvent(selected ? GridEvent.ROW_SELECTING : GridEvent.ROW_DESELECTING, row);
    _rows.set(row, selected);
    if (getParent() != null)
      getParent().repaint();
    fireRowEvent(selected ? GridEvent.ROW_SELECTED : GridEvent.ROW_DESELECTED, row);
  }

  public void deselectAll()
  {
    // The indices are taken first so that clearing bits does not disturb the iteration.
    int[] rows = getSelectedRows();
    for (int i = 0; i < rows.length; i++)
      setRowSelected(rows[i], false);
  }

  public void selectFromUser(int column, int row, int modifiers)
  {
    if (isControlDown(modifiers))
    {
      setRowSelected(row, !isRowSelected(row));
      _anchor = row;
    }
    else if (isShiftDown(modifiers) && _anchor >= 0)
    {
      deselectAll();
      // For example, with anchor 5, a Shift-click on row 2 selects rows 2 to 5 and leaves the
      // anchor at 5.
      for (int i = Math.min(_anchor, row); i <= Math.max(_anchor, row); i++)
        setRowSelected(i, true);
    }
    else
    {
      deselectAll();
      setRowSelected(row, true);
      _anchor = row;
    }
  }

  public void rowsChanged(int index, int delta)
  {
    // With delta -2 at index 3, rows 3 and 4 are dropped and row 7 becomes 5. With delta +2, row 3
    // becomes 5. The anchor is reset because its row may have moved.
    BitSet moved = new BitSet();
    for (int i = _rows.nextSetBit(0); i >= 0; i = _rows.nextSetBit(i + 1))
    {
      if (i < index)
        moved.set(i);
      else if (delta > 0 || i >= index - delta)
        moved.set(i + delta);
    }
    _rows = moved;
    _anchor = -1;
  }

  private BitSet _rows;
  private int _anchor = -1;
}
