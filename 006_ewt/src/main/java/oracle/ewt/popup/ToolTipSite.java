package oracle.ewt.popup;

import java.awt.Rectangle;

/**
 * A tooltip to show: its value, the area of the component it belongs to
 * (it is hidden when the mouse leaves it), an optional key that tells sites
 * apart, and the ToolTip component that shows it.
 */
public class ToolTipSite
{
  public ToolTipSite(Object value, Rectangle bounds, Object key, ToolTip tip)
  {
    // A null value shows nothing. Null bounds mean mouse moves never hide the tip. A null tip
    // means LabelToolTip is used.
    _value = value;
    _bounds = bounds;
    _key = key;
    _tip = tip;
  }

  public Object getValue()
  {
    return _value;
  }

  public Rectangle getBounds()
  {
    return _bounds;
  }

  public Object getKey()
  {
    return _key;
  }

  public ToolTip getToolTip()
  {
    return _tip;
  }

  private Object _value;
  private Rectangle _bounds;
  private Object _key;
  private ToolTip _tip;
}
