package oracle.ewt.grid;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * Takes the input of the cells of a Grid (the grid has one per column, or
 * a default one). The grid has already moved the focus and selection when
 * a hook is called. A handler that edits in place supplies an edit
 * control; startEdit shows it over the cell, commitEdit stores its value
 * in the data source.
 */
public class CellInputHandler
{
  public CellInputHandler()
  {
  }

  /**
   * The handler that takes the input of the cell: this one.
   */
  public CellInputHandler getCellInputHandler(Grid grid, int column, int row)
  {
    // Subclasses may return another handler for particular cells.
    return this;
  }

  public void keyPressed(KeyEvent e, Grid grid, int column, int row)
  {
  }

  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
  }

  public void keyReleased(KeyEvent e, Grid grid, int column, int row)
  {
  }

  public void mousePressed(MouseEvent e, Grid grid, int column, int row)
  {
  }

  public void mouseReleased(MouseEvent e, Grid grid, int column, int row)
  {
  }

  public void mouseClicked(MouseEvent e, Grid grid, int column, int row)
  {
  }

  public void mouseDragged(MouseEvent e, Grid grid, int column, int row)
  {
  }

  /**
   * The mouse moved onto the cell.
   */
  public void mouseEntered(MouseEvent e, Grid grid, int column, int row)
  {
  }

  /**
   * The mouse left the cell.
   */
  public void mouseExited(MouseEvent e, Grid grid, int column, int row)
  {
  }

  /**
   * The control that edits the cell, or null if the cell is not edited in
   * place.
   */
  public Component getEditControl(Grid grid, int column, int row)
  {
    return null;
  }

  /**
   * Where the edit control goes, in the cell's coordinates; null for the
   * whole cell.
   */
  public Rectangle getEditControlBounds(Grid grid, int column, int row)
  {
    return null;
  }

  /**
   * Starts editing the cell, whose data is given: shows the edit control
   * over it with that value.
   */
  public void startEdit(Grid grid, int column, int row, Object data)
  {
    // A null control means the cell is not edited in place, and nothing happens.
    Component control = getEditControl(grid, column, row);
    if (control == null)
      return;
    // The value goes in before the control is shown, so it appears holding the cell's data.
    setEditValue(control, data);
    Rectangle bounds = getEditControlBounds(grid, column, row);
    // The grid hides any other edit control first, so only one is shown at a time.
    grid.__showEditControl(this, control, column, row, bounds);
  }

  /**
   * Stores the edit control's value in the cell and ends the edit;
   * returns the value (null if no edit was under way).
   */
  public Object commitEdit(Grid grid, int column, int row)
  {
    Component control = grid.__getEditControl();
    if (control == null)
      return null;
    Object value = getEditValue(control);
    // The control is hidden before the data is stored, so the edit events from setCellData fire
    // with no edit open. A commit made from those listeners then finds no control and returns
    // null.
    grid.__hideEditControl();
    grid.setCellData(column, row, value);
    return value;
  }

  /**
   * Ends the edit, leaving the cell as it was.
   */
  public void cancelEdit(Grid grid, int column, int row)
  {
    // No data is stored, so edit listeners hear nothing.
    grid.__hideEditControl();
  }

  protected void setEditValue(Component control, Object data)
  {
  }

  /**
   * Subclasses that edit in place override this pair; with the base one, a commit stores null.
   */
  protected Object getEditValue(Component control)
  {
    return null;
  }
}
