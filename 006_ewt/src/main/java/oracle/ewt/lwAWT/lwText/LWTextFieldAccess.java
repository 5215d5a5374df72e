/*
 * Builds an LWTextField around a new JTextField and makes it the editor of the combo box behind an
 * LWChoice. The choice's key listeners also hear keys typed in the field, and the combo reads and
 * writes its item as the field's text. Editability is read and set on the combo, not on the field.
 */
package oracle.ewt.lwAWT.lwText;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWChoiceAccess;

/**
 * Makes an LWTextField the editor of a combo box.
 */
public class LWTextFieldAccess
{
  public static LWTextField install(final LWChoice choice)
  {
    JComboBox combo = LWChoiceAccess.getCombo(choice);
    final JTextField text = new JTextField();
    final LWTextField field = new LWTextField(text);
    // the keys typed in the field go on to the choice's key listeners too
    field.addKeyListener(new KeyListener()
    {
      public void keyPressed(KeyEvent e)
      {
        // The listeners are fetched on each event, so listeners added to the choice after install
        // are reached too.
        for (KeyListener l : choice.getKeyListeners())
          l.keyPressed(e);
      }

      public void keyReleased(KeyEvent e)
      {
        for (KeyListener l : choice.getKeyListeners())
          l.keyReleased(e);
      }

      public void keyTyped(KeyEvent e)
      {
        for (KeyListener l : choice.getKeyListeners())
          l.keyTyped(e);
      }
    });
    combo.setEditor(new ComboBoxEditor()
    {
      public Component getEditorComponent()
      {
        return field;
      }

      public void setItem(Object item)
      {
        String s = (item == null) ? "" : item.toString();
        // Leaves the text alone when it already matches, so no document events fire and the caret
        // stays where it is.
        if (!s.equals(text.getText()))
          text.setText(s);
      }

      public Object getItem()
      {
        // Returns the typed string, not the item object that was set.
        return text.getText();
      }

      public void selectAll()
      {
        text.selectAll();
      }

      public void addActionListener(ActionListener l)
      {
        text.addActionListener(l);
      }

      public void removeActionListener(ActionListener l)
      {
        text.removeActionListener(l);
      }
    });
    return field;
  }

  public static boolean isEditable(LWChoice choice)
  {
    return LWChoiceAccess.getCombo(choice).isEditable();
  }

  public static void setEditable(LWChoice choice, boolean editable)
  {
    LWChoiceAccess.getCombo(choice).setEditable(editable);
  }

  private LWTextFieldAccess() {}
}
