/*
 * Shows a tooltip value's toString on one LWLabel, with null shown as empty text; getToolTip
 * returns a new instance on each call.
 */
package oracle.ewt.popup;

import oracle.ewt.lwAWT.LWLabel;

/**
 * A tooltip showing its value on one line.
 */
public class LabelToolTip extends AbstractToolTip
{
  public static ToolTip getToolTip()
  {
    return new LabelToolTip();
  }

  public LabelToolTip()
  {
    _label = new LWLabel();
    setContent(_label);
  }

  public void setToolTipValue(Object value)
  {
    _label.setText((value == null) ? "" : value.toString());
    invalidate();
  }

  private LWLabel _label;
}
