/*
 * Wraps a Swing JMenuItem, which is the object actually placed into menus, and copies enabled,
 * visible, font, label and mnemonic onto it. Each Swing action is re-sent to this item's own
 * listeners with this LWMenuItem as source. Subclasses reach the same path by passing their own
 * JMenuItem kind to the package constructor.
 */
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JMenuItem;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWComponent;

/**
 * An item of a menu; choosing it sends an action event whose source is
 * the LWMenuItem.
 */
public class LWMenuItem extends LWComponent
{
  public LWMenuItem()
  {
    this("");
  }

  public LWMenuItem(String label)
  {
    this(new JMenuItem(label));
  }

  LWMenuItem(JMenuItem item)
  {
    _item = item;
    _item.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The command is read at firing time, so it is the explicit command if one is set,
        // otherwise the current label; the time and modifiers are copied from the Swing event.
        processActionEvent(new ActionEvent(LWMenuItem.this, e.getID(),
                                           getActionCommand(), e.getWhen(),
                                           e.getModifiers()));
      }
    });
  }

  public String getLabel()
  {
    return _item.getText();
  }

  public void setLabel(String label)
  {
    _item.setText(label);
  }

  public void setMnemonicIndex(int index)
  {
    String label = getLabel();
    // An out-of-range index or a null label leaves the mnemonic unchanged.
    if (label != null && index >= 0 && index < label.length())
    {
      setMnemonicChar(label.charAt(index));
      _item.setDisplayedMnemonicIndex(index);
    }
  }

  public void setMnemonicChar(char c)
  {
    super.setMnemonicChar(c);
    // The Swing item gets the uppercase form: 'f' becomes 'F'.
    _item.setMnemonic(Character.toUpperCase(c));
  }

  public String getActionCommand()
  {
    return (_command != null) ? _command : getLabel();
  }

  public void setActionCommand(String command)
  {
    _command = command;
  }

  public void setEnabled(boolean enabled)
  {
    // Menus show the Swing item, so the state is copied to it as well.
    super.setEnabled(enabled);
    _item.setEnabled(enabled);
  }

  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
    _item.setVisible(visible);
  }

  public void setFont(Font font)
  {
    super.setFont(font);
    _item.setFont(font);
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

  JMenuItem __getItem()
  {
    return _item;
  }

  private JMenuItem _item;
  private String _command;
  private ListenerManager _listeners = new ListenerManager();
}
