package oracle.ewt.lwAWT;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;


/**
 * A push button.
 * The leftmost and rightmost flags mark the ends of a row of buttons.
 */
public class LWButton extends AbstractButton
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
      setMnemonicChar(label.charAt(index));
      _button.setDisplayedMnemonicIndex(index);
    }
  }

  JButton __getButton()
  {
    return _button;
  }

  private JButton _button;
  private boolean _leftmost;
  private boolean _rightmost;
}
