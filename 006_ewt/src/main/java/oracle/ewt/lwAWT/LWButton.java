package oracle.ewt.lwAWT;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import oracle.ewt.event.ListenerManager;

/**
 * A push button; its action events carry the LWButton as their source.
 * The leftmost and rightmost flags mark the ends of a row of buttons.
 */
public class LWButton extends LWComponent
{
  public LWButton()
  {
    this("");
  }

  public LWButton(String label)
  {
    _button = new JButton(label);
    _button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        processActionEvent(new ActionEvent(LWButton.this, e.getID(),
                                           getActionCommand(), e.getWhen(),
                                           e.getModifiers()));
      }
    });
    __wrap(_button);
  }

  public String getLabel()
  {
    return _button.getText();
  }

  public void setLabel(String label)
  {
    _button.setText(label);
    invalidate();
  }

  public void setImage(Image image)
  {
    _button.setIcon((image == null) ? null : new ImageIcon(image));
    invalidate();
  }

  public String getActionCommand()
  {
    return (_command != null) ? _command : getLabel();
  }

  public void setActionCommand(String command)
  {
    _command = command;
  }

  public void setLeftmost(boolean leftmost)
  {
    _leftmost = leftmost;
  }

  public boolean isLeftmost()
  {
    return _leftmost;
  }

  public void setRightmost(boolean rightmost)
  {
    _rightmost = rightmost;
  }

  public boolean isRightmost()
  {
    return _rightmost;
  }

  /**
   * Underlines the label character at the index; Alt with it presses the
   * button.
   */
  public void setMnemonicIndex(int index)
  {
    String label = getLabel();
    if (label != null && index >= 0 && index < label.length())
    {
      _button.setMnemonic(Character.toUpperCase(label.charAt(index)));
      _button.setDisplayedMnemonicIndex(index);
      setMnemonicChar(label.charAt(index));
    }
  }

  public void setFocusable(boolean focusable)
  {
    super.setFocusable(focusable);
    _button.setFocusable(focusable);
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

  JButton __getButton()
  {
    return _button;
  }

  private JButton _button;
  private String _command;
  private boolean _leftmost;
  private boolean _rightmost;
  private ListenerManager _listeners = new ListenerManager();
}
