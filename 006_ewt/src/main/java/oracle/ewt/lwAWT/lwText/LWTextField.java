/*
 * A one-line field backed by a JTextField that re-sends the field's Enter actions to its own
 * action listeners, with itself as the source; a column count of zero leaves the width to the
 * text.
 */
package oracle.ewt.lwAWT.lwText;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JTextField;

import oracle.ewt.event.ListenerManager;

/**
 * A one-line text field; Enter sends an action event with the field as
 * its source.
 */
public class LWTextField extends LWTextComponent
{
  public LWTextField()
  {
    this("", 0);
  }

  public LWTextField(String text)
  {
    this(text, 0);
  }

  public LWTextField(int columns)
  {
    this("", columns);
  }

  public LWTextField(String text, int columns)
  {
    this(new JTextField(text, columns));
  }

  /**
   * Lets package code supply a ready-made JTextField, which becomes both the wrapped text
   * component and the source of the actions.
   */
  LWTextField(JTextField field)
  {
    super(field);
    field.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Keeps the id, time and modifiers, but uses the current text as the command.
        processActionEvent(new ActionEvent(LWTextField.this, e.getID(), getText(),
                                           e.getWhen(), e.getModifiers()));
      }
    });
  }

  public void addActionListener(ActionListener l)
  {
    _listeners.addListener(l);
  }

  public void removeActionListener(ActionListener l)
  {
    _listeners.removeListener(l);
  }

  protected void processActionEvent(ActionEvent e)
  {
    Enumeration en = _listeners.getListeners();
    while (en.hasMoreElements())
      ((ActionListener)en.nextElement()).actionPerformed(e);
  }

  private ListenerManager _listeners = new ListenerManager();
}
