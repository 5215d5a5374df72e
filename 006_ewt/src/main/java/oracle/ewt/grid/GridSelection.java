package oracle.ewt.grid;

import java.awt.event.InputEvent;

/**
 * Which cells of a Grid are selected. A subclass says how a click or
 * keystroke on a cell changes it; changes are announced to the grid's
 * row and cell selection listeners.
 */
public abstract class GridSelection
{
  public void setParent(Grid grid)
  {
    _grid = grid;
  }

  public Grid getParent()
  {
    return _grid;
  }

  public abstract boolean isRowSelected(int row);

  /**
   * By default a cell is selected exactly when its row is.
   */
  public boolean isCellSelected(int column, int row)
  {
    return isRowSelected(row);
  }

  public abstract int[] getSelectedRows();

  public abstract void setRowSelected(int row, boolean selected);

  /**
   * Ignored by default, since a row-based selection keeps no column state.
   */
  public void setColumnSelected(int column, boolean selected)
  {
  }

  public abstract void deselectAll();

  /**
   * Changes the selection for a click or keystroke (with the modifiers)
   * on the cell.
   */
  public void selectFromUser(int column, int row, int modifiers)
  {
    // The clicked row alone ends up selected, whatever the modifiers.
    deselectAll();
    setRowSelected(row, true);
  }

  /**
   * Keeps the selection in step with rows added or removed at the index.
   */
  public void rowsChanged(int index, int delta)
  {
  }

  protected void fireRowEvent(int id, int row)
  {
    // Without a parent grid the change still happens, but no listener hears it.
    if (_grid != null)
      _grid.__fireRowEvent(id, row);
  }

  protected static boolean isControlDown(int modifiers)
  {
    return (modifiers & InputEvent.CTRL_MASK) != 0;
  }

  protected static boolean isShiftDown(int modifiers)
  {
    return (modifiers & InputEvent.SHIFT_MASK) != 0;
  }

  private Grid _grid;
}
