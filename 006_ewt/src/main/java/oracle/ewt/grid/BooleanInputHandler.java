/*
 * Toggles Boolean cell data through a single shared handler on a left mouse press or a typed
 * space.
 */
package oracle.ewt.grid;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Toggles a Boolean cell on a left click or the space key.
 */
public class BooleanInputHandler extends CellInputHandler
{
  public static CellInputHandler getCellInputHandler()
  {
    return _sInstance;
  }

  /**
   * Protected so subclasses can extend it; callers use the shared instance.
   */
  protected BooleanInputHandler()
  {
  }

  public void mousePressed(MouseEvent e, Grid grid, int column, int row)
  {
    // Already consumed events are left alone. The event is consumed even when a disabled grid
    // leaves the value unchanged.
    if (!e.isConsumed() && (e.getModifiers() & MouseEvent.BUTTON1_MASK) != 0)
    {
      _toggle(grid, column, row);
      e.consume();
    }
  }

  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
    if (!e.isConsumed() && e.getKeyChar() == ' ')
    {
      _toggle(grid, column, row);
      e.consume();
    }
  }

  private void _toggle(Grid grid, int column, int row)
  {
    if (!grid.isEnabled())
      return;
    Object data = grid.getDataSource().getData(column, row);
    // Only Boolean.TRUE counts as set; null, FALSE or any other object becomes TRUE after the
    // toggle.
    boolean value = Boolean.TRUE.equals(data);
    grid.setCellData(column, row, Boolean.valueOf(!value));
  }

  private static final BooleanInputHandler _sInstance = new BooleanInputHandler();
}
