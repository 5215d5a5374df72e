package oracle.ewt.button;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import oracle.ewt.graphics.ImageSet;
import oracle.ewt.lwAWT.AbstractButton;
import oracle.ewt.lwAWT.LWComponentAccess;

/**
 * A push button with a text or an image (or an image set for its
 * states); the default button of its window is drawn emphasised.
 * The leftmost and rightmost flags mark the ends of a row of buttons.
 */
public class PushButton extends AbstractButton
{
  public PushButton()
  {
    this("");
  }

  public PushButton(String label)
  {
    _button = new JButton(label);
    _button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The action is sent again with this button as its source and its own action command, so
        // listeners never see the inner JButton.
        processActionEvent(new ActionEvent(PushButton.this, e.getID(),
                                           getActionCommand(), e.getWhen(),
                                           e.getModifiers()));
      }
    });
    LWComponentAccess.wrap(this, _button);
  }

  public PushButton(Image image)
  {
    this("");
    setImage(image);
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
    _button.setIcon(_icon(image));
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
    // An index outside the label, negative ones included, is ignored and leaves the mnemonic as it
    // was.
    if (label != null && index >= 0 && index < label.length())
    {
      setMnemonicChar(label.charAt(index));
      _button.setDisplayedMnemonicIndex(index);
    }
  }

  public ImageSet getImageSet()
  {
    return _imageSet;
  }

  public void setImageSet(ImageSet set)
  {
    _imageSet = set;
    // A null set clears only the field; the icons already shown stay in place.
    if (set != null)
    {
      _button.setIcon(_icon(set.getImage(ImageSet.STATE_NORMAL)));
      _button.setPressedIcon(_icon(set.getImage(ImageSet.STATE_ARMED)));
      _button.setDisabledIcon(_icon(set.getImage(ImageSet.STATE_DISABLED)));
      _button.setRolloverIcon(_icon(set.getImage(ImageSet.STATE_ROLLOVER)));
    }
    invalidate();
  }

  /**
   * Whether this is the default button, drawn emphasised.
   */
  public void setDefault(boolean isDefault)
  {
    _default = isDefault;
    _button.setDefaultCapable(isDefault);
    // The root pane's default is changed only if the button is already in a window; before that,
    // only the flag and default capability change.
    JRootPane root = SwingUtilities.getRootPane(this);
    if (root != null)
      root.setDefaultButton(isDefault ? _button : null);
    repaint();
  }

  public boolean isDefault()
  {
    return _default;
  }

  private static ImageIcon _icon(Image image)
  {
    // A null image gives no icon, so the one shown is removed.
    return (image == null) ? null : new ImageIcon(image);
  }

  private JButton _button;
  private ImageSet _imageSet;
  private boolean _default;
  private boolean _leftmost;
  private boolean _rightmost;
}
