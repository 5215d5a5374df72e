/*
 * Shows a tooltip value's toString in a MultiLineLabel wrapped by word, with null shown as empty
 * text; getToolTip returns a new instance on each call.
 */
package oracle.ewt.popup;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;

/**
 * A tooltip showing its value word-wrapped on several lines.
 */
public class MLLabelToolTip extends AbstractToolTip
{
  public static ToolTip getToolTip()
  {
    return new MLLabelToolTip();
  }

  public MLLabelToolTip()
  {
    _label = new MultiLineLabel(WordWrapper.getTextWrapper(), "");
    // Long values wrap at this width and grow downwards instead of widening the tip.
    _label.setWrapWidth(300);
    setContent(_label);
  }

  public void setToolTipValue(Object value)
  {
    _label.setText((value == null) ? "" : value.toString());
    invalidate();
  }

  private MultiLineLabel _label;
}
