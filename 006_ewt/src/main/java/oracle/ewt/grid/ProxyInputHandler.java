/*
 * Forwards every input and edit call for a cell to the handler that getCellInputHandler returns
 * for it, which by default is the wrapped handler's answer. Subclasses intercept single methods
 * before calling super and override translateMouseEvent to shift coordinates. Press, release,
 * click and drag events are shifted before the call and shifted back after it, so the event ends
 * with its original point. Entered and exited events pass through unshifted.
 */
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Hands the input of each cell on to the handler getCellInputHandler
 * names (by default the wrapped one); mouse events are translated by
 * translateMouseEvent on the way there and back.
 */
public class ProxyInputHandler extends CellInputHandler
{
  public ProxyInputHandler(CellInputHandler wrapped)
  {
    // A null handler is replaced by the shared NullInputHandler, so _wrapped is never null.
    _wrapped = (wrapped == null) ? NullInputHandler.getCellInputHandler() : wrapped;
  }

  public CellInputHandler getWrappedHandler()
  {
    return _wrapped;
  }

  public CellInputHandler getCellInputHandler(Grid grid, int column, int row)
  {
    // The choice is left to the wrapped handler; a subclass may return a different handler for
    // each cell.
    return _wrapped.getCellInputHandler(grid, column, row);
  }

  public void keyPressed(KeyEvent e, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).keyPressed(e, grid, column, row);
  }

  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).keyTyped(e, grid, column, row);
  }

  public void keyReleased(KeyEvent e, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).keyReleased(e, grid, column, row);
  }

  public void mousePressed(MouseEvent e, Grid grid, int column, int row)
  {
    // The point is shifted into the target's coordinates for the call, then restored so the
    // caller's event keeps its original point.
    translateMouseEvent(e, grid, column, row, true);
    getCellInputHandler(grid, column, row).mousePressed(e, grid, column, row);
    translateMouseEvent(e, grid, column, row, false);
  }

  public void mouseReleased(MouseEvent e, Grid grid, int column, int row)
  {
    translateMouseEvent(e, grid, column, row, true);
    getCellInputHandler(grid, column, row).mouseReleased(e, grid, column, row);
    translateMouseEvent(e, grid, column, row, false);
  }

  public void mouseClicked(MouseEvent e, Grid grid, int column, int row)
  {
    translateMouseEvent(e, grid, column, row, true);
    getCellInputHandler(grid, column, row).mouseClicked(e, grid, column, row);
    translateMouseEvent(e, grid, column, row, false);
  }

  public void mouseDragged(MouseEvent e, Grid grid, int column, int row)
  {
    translateMouseEvent(e, grid, column, row, true);
    getCellInputHandler(grid, column, row).mouseDragged(e, grid, column, row);
    translateMouseEvent(e, grid, column, row, false);
  }

  public void mouseEntered(MouseEvent e, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).mouseEntered(e, grid, column, row);
  }

  public void mouseExited(MouseEvent e, Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).mouseExited(e, grid, column, row);
  }

  public Component getEditControl(Grid grid, int column, int row)
  {
    // Start, commit and cancel for one cell reach one handler only as long as getCellInputHandler
    // gives the same answer for that cell each time.
    return getCellInputHandler(grid, column, row).getEditControl(grid, column, row);
  }

  public Rectangle getEditControlBounds(Grid grid, int column, int row)
  {
    return getCellInputHandler(grid, column, row).getEditControlBounds(grid, column, row);
  }

  public void startEdit(Grid grid, int column, int row, Object data)
  {
    getCellInputHandler(grid, column, row).startEdit(grid, column, row, data);
  }

  public Object commitEdit(Grid grid, int column, int row)
  {
    return getCellInputHandler(grid, column, row).commitEdit(grid, column, row);
  }

  public void cancelEdit(Grid grid, int column, int row)
  {
    getCellInputHandler(grid, column, row).cancelEdit(grid, column, row);
  }

  /**
   * Moves the mouse event's point for the wrapped handler
   * (<code>forward</code>) and back again; by default it stays put.
   */
  protected void translateMouseEvent(MouseEvent e, Grid grid, int column, int row,
                                     boolean forward)
  {
  }

  /**
   * Set once in the constructor and not null.
   */
  private CellInputHandler _wrapped;
}
