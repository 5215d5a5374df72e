package oracle.ewt.grid;

import java.awt.event.KeyEvent;

/**
 * The usual moves: arrows by one cell, Home and End to the first and last
 * column (with Ctrl, row), page keys by a screen of rows, Tab and Enter
 * through the cells row by row. Returning null leaves the key to others.
 */
public class StandardNavigator implements GridKeyNavigator
{
  public StandardNavigator()
  {
  }

  public Cell up(Grid grid, Cell cell, KeyEvent e)
  {
    return new Cell(cell.column, Math.max(0, cell.row - 1));
  }

  public Cell down(Grid grid, Cell cell, KeyEvent e)
  {
    return new Cell(cell.column, Math.min(grid.getRowCount() - 1, cell.row + 1));
  }

  public Cell left(Grid grid, Cell cell, KeyEvent e)
  {
    return new Cell(Math.max(0, cell.column - 1), cell.row);
  }

  public Cell right(Grid grid, Cell cell, KeyEvent e)
  {
    return new Cell(Math.min(grid.getColumnCount() - 1, cell.column + 1), cell.row);
  }

  public Cell home(Grid grid, Cell cell, KeyEvent e)
  {
    return e.isControlDown() ? new Cell(cell.column, 0) : new Cell(0, cell.row);
  }

  public Cell end(Grid grid, Cell cell, KeyEvent e)
  {
    return e.isControlDown() ? new Cell(cell.column, grid.getRowCount() - 1)
                             : new Cell(grid.getColumnCount() - 1, cell.row);
  }

  public Cell pageUp(Grid grid, Cell cell, KeyEvent e)
  {
    return new Cell(cell.column, Math.max(0, cell.row - _page(grid)));
  }

  public Cell pageDown(Grid grid, Cell cell, KeyEvent e)
  {
    return new Cell(cell.column, Math.min(grid.getRowCount() - 1, cell.row + _page(grid)));
  }

  /**
   * Tab moves to the next (or previous) cell; at the end of the grid the
   * focus leaves it (null).
   */
  public Cell tab(Grid grid, Cell cell, KeyEvent e, boolean forward)
  {
    return _step(grid, cell, forward);
  }

  public Cell enter(Grid grid, Cell cell, KeyEvent e, boolean forward)
  {
    return _step(grid, cell, forward);
  }

  private static Cell _step(Grid grid, Cell cell, boolean forward)
  {
    int cols = grid.getColumnCount();
    int index = cell.row * cols + cell.column + (forward ? 1 : -1);
    if (index < 0 || index >= cols * grid.getRowCount())
      return null;
    return new Cell(index % cols, index / cols);
  }

  private static int _page(Grid grid)
  {
    return Math.max(1, grid.getInnerHeight() / Math.max(1, grid.getRowHeight(0)) - 1);
  }
}
