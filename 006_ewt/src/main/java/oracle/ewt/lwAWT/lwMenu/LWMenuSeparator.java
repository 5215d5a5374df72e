/*
 * Holds a JPopupMenu.Separator that LWPopupMenu places into the menu in place of this component;
 * visibility is copied to it.
 */
package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A separator line between menu items.
 */
public class LWMenuSeparator extends LWComponent
{
  public LWMenuSeparator()
  {
    _separator = new JPopupMenu.Separator();
  }

  public void setVisible(boolean visible)
  {
    super.setVisible(visible);
    _separator.setVisible(visible);
  }

  JComponent __getSeparator()
  {
    return _separator;
  }

  private JComponent _separator;
}
