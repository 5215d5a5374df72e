package oracle.ewt.popup;

import java.awt.Color;

/**
 * A component that shows a tooltip value.
 */
public interface ToolTip
{
  /**
   * This background is set on every AbstractToolTip.
   */
  public static final Color TOOLTIP_BACKGROUND = new Color(255, 255, 225);

  public void setToolTipValue(Object value);
}
