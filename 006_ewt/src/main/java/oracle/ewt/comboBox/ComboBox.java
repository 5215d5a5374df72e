package oracle.ewt.comboBox;

import java.awt.event.TextListener;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.lwAWT.LWDataSourceChoice;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.lwAWT.lwText.LWTextFieldAccess;

/**
 * A choice whose value, when editable, can also be typed in its text
 * field.
 */
public class ComboBox extends LWDataSourceChoice
{
  public ComboBox()
  {
    this(true);
  }

  public ComboBox(boolean editable)
  {
    super(new ArrayOneDDataSource(), editable);
    _field = LWTextFieldAccess.install(this);
  }

  public boolean isEditable()
  {
    return LWTextFieldAccess.isEditable(this);
  }

  public void setEditable(boolean editable)
  {
    LWTextFieldAccess.setEditable(this, editable);
  }

  /**
   * The text field of an editable combo box.
   */
  public LWTextField getLWTextField()
  {
    return _field;
  }

  public String[] getItems()
  {
    // Built from getItem, one entry per item in order; empty when there are no items.
    String[] items = new String[getItemCount()];
    for (int i = 0; i < items.length; i++)
      items[i] = getItem(i);
    return items;
  }

  public void setItems(Object[] items)
  {
    setDataSource(new ArrayOneDDataSource(items));
  }

  /**
   * Selects the item; in an editable combo box, a text that is no item
   * becomes the field's text.
   */
  public void select(String item)
  {
    super.select(item);
    // When editable, getSelectedItem reads the field, so the text is written only if the field
    // does not already show it, including text that is no item.
    if (isEditable() && item != null && !item.equals(getSelectedItem()))
      _field.setText(item);
  }

  public String getSelectedItem()
  {
    // When editable this is the typed text, which need not be an item.
    if (isEditable())
      return _field.getText();
    return super.getSelectedItem();
  }

  public void addTextListener(TextListener l)
  {
    _field.addTextListener(l);
  }

  public void removeTextListener(TextListener l)
  {
    _field.removeTextListener(l);
  }

  private LWTextField _field;
}
