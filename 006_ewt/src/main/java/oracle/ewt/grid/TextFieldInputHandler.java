/*
 * Starts an edit on a double click, F2 or a printable key, only while the grid is enabled; a typed
 * key starts the edit with that character in place of the cell's data. getEditControl builds a new
 * LWTextField on each call, whose action commits and whose Escape key cancels the edit of the cell
 * it was built for. setEditValue and getEditValue move values to and from the field as text, so a
 * committed value is a String.
 */
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.lwText.LWTextField;

/**
 * Edits a cell's text in a text field over it: started by a double click,
 * F2 or typing; Enter stores the text, Escape drops it.
 */
public class TextFieldInputHandler extends CellInputHandler
{
  /**
   * Returns a new handler on each call, not a shared instance.
   */
  public static CellInputHandler getCellInputHandler()
  {
    return new TextFieldInputHandler();
  }

  public TextFieldInputHandler()
  {
  }

  public void mouseClicked(MouseEvent e, Grid grid, int column, int row)
  {
    if (e.getClickCount() == 2 && grid.isEnabled())
      startEdit(grid, column, row, grid.getDataSource().getData(column, row));
  }

  public void keyPressed(KeyEvent e, Grid grid, int column, int row)
  {
    if (e.getKeyCode() == KeyEvent.VK_F2 && grid.isEnabled())
    {
      startEdit(grid, column, row, grid.getDataSource().getData(column, row));
      e.consume();
    }
  }

  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
    char c = e.getKeyChar();
    // Control characters and CHAR_UNDEFINED are ignored so that they do not start an edit.
    if (grid.isEnabled() && !Character.isISOControl(c) && c != KeyEvent.CHAR_UNDEFINED)
    {
      startEdit(grid, column, row, String.valueOf(c));
      e.consume();
    }
  }

  public Component getEditControl(final Grid grid, final int column, final int row)
  {
    final LWTextField field = new LWTextField();
    field.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        commitEdit(grid, column, row);
      }
    });
    field.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
          cancelEdit(grid, column, row);
      }
    });
    return field;
  }

  /**
   * A null value is shown as an empty field.
   */
  protected void setEditValue(Component control, Object data)
  {
    ((LWTextField)control).setText((data == null) ? "" : data.toString());
  }

  protected Object getEditValue(Component control)
  {
    return ((LWTextField)control).getText();
  }
}
