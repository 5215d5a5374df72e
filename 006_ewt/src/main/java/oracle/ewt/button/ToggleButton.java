package oracle.ewt.button;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;

/**
 * A button that stays down while its state is on; in an LWCheckboxGroup
 * one at most is down.
 */
public class ToggleButton extends LWCheckbox
{
  public ToggleButton()
  {
    // A null image shows no icon.
    this(null);
  }

  public ToggleButton(Image image)
  {
    super(new JToggleButton(), false, null);
    // Two pixels of margin on every side; opaque, so the toggle paints its whole background.
    getToggle().setMargin(new java.awt.Insets(2, 2, 2, 2));
    getToggle().setOpaque(true);
    setImage(image);
  }

  public void setImage(Image image)
  {
    getToggle().setIcon((image == null) ? null : new ImageIcon(image));
    invalidate();
  }

  public void setCheckboxGroup(LWCheckboxGroup group)
  {
    super.setCheckboxGroup(group);
  }
}
