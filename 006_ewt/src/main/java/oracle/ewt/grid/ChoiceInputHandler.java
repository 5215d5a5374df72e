package oracle.ewt.grid;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;

import oracle.ewt.lwAWT.LWChoice;

/**
 * Edits a cell by a choice among items, shown over the cell when it is
 * clicked; choosing an item stores it in the cell.
 */
public class ChoiceInputHandler extends CellInputHandler
{
  public ChoiceInputHandler()
  {
    // An empty array, so the items start non-null.
    this(new Object[0]);
  }

  public ChoiceInputHandler(Object[] items)
  {
    _items = items;
  }

  public void setItems(Object[] items)
  {
    _items = (items == null) ? new Object[0] : items;
  }

  public Object[] getItems()
  {
    return _items;
  }

  public void mousePressed(MouseEvent e, Grid grid, int column, int row)
  {
    // Editing starts on the press. The grid has already committed any open edit and moved the
    // focus by then.
    if (grid.isEnabled() && !e.isConsumed())
      startEdit(grid, column, row, grid.getDataSource().getData(column, row));
  }

  /**
   * The choice that edits the cell (the one shown while it is edited).
   */
  public Component getEditControl(final Grid grid, final int column, final int row)
  {
    Component shown = grid.__getEditControl();
    // While this handler's choice is shown it is reused, so a second press does not stack another
    // choice.
    if (shown instanceof LWChoice && grid.__getEditHandler() == this)
      return shown;
    LWChoice choice = new LWChoice();
    for (int i = 0; i < _items.length; i++)
      choice.addItem((_items[i] == null) ? "" : _items[i].toString());
    choice.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        // Choosing an item commits at once, which hides the choice.
        commitEdit(grid, column, row);
      }
    });
    return choice;
  }

  protected void setEditValue(Component control, Object data)
  {
    // Selection goes by string; null data leaves the choice as it is.
    if (data != null)
      ((LWChoice)control).select(data.toString());
  }

  protected Object getEditValue(Component control)
  {
    LWChoice choice = (LWChoice)control;
    int index = choice.getSelectedIndex();
    // An index outside the items, for example after setItems changed them, returns the shown
    // string instead of an item.
    if (index < 0 || index >= _items.length)
      return choice.getSelectedItem();
    return _items[index];
  }

  private Object[] _items;
}
