package oracle.ewt.button;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import oracle.ewt.graphics.ImageSet;
import oracle.ewt.lwAWT.LWButton;

/**
 * A push button with a text or an image (or an image set for its
 * states); the default button of its window is drawn emphasised.
 */
public class PushButton extends LWButton
{
  public PushButton()
  {
    this("");
  }

  public PushButton(String label)
  {
    super(label);
  }

  public PushButton(Image image)
  {
    super("");
    setImage(image);
  }

  public ImageSet getImageSet()
  {
    return _imageSet;
  }

  public void setImageSet(ImageSet set)
  {
    _imageSet = set;
    if (set != null)
    {
      JButton b = _getButton();
      b.setIcon(_icon(set.getImage(ImageSet.STATE_NORMAL)));
      b.setPressedIcon(_icon(set.getImage(ImageSet.STATE_ARMED)));
      b.setDisabledIcon(_icon(set.getImage(ImageSet.STATE_DISABLED)));
      b.setRolloverIcon(_icon(set.getImage(ImageSet.STATE_ROLLOVER)));
    }
    invalidate();
  }

  /**
   * Whether this is the default button, drawn emphasised.
   */
  public void setDefault(boolean isDefault)
  {
    _default = isDefault;
    _getButton().setDefaultCapable(isDefault);
    JRootPane root = SwingUtilities.getRootPane(this);
    if (root != null)
      root.setDefaultButton(isDefault ? _getButton() : null);
    repaint();
  }

  public boolean isDefault()
  {
    return _default;
  }

  private JButton _getButton()
  {
    return (JButton)getComponent(0);
  }

  private static ImageIcon _icon(Image image)
  {
    return (image == null) ? null : new ImageIcon(image);
  }

  private ImageSet _imageSet;
  private boolean _default;
}
