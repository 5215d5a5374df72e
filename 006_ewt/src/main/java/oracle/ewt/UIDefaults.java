package oracle.ewt;

import java.awt.Color;
import java.awt.SystemColor;
import java.util.Hashtable;

/**
 * The table of look-and-feel values: colours by key and the
 * ComponentUI class of each UI class id.
 */
public class UIDefaults
{
  public UIDefaults()
  {
    _table = new Hashtable();
    _table.put(LookAndFeel.CONTROL, SystemColor.control);
    _table.put(LookAndFeel.CONTROL_TEXT, SystemColor.controlText);
    _table.put(LookAndFeel.WINDOW, SystemColor.window);
    _table.put(LookAndFeel.DARK_LOOK, SystemColor.controlShadow);
  }

  public Object get(Object key)
  {
    return _table.get(key);
  }

  public void put(Object key, Object value)
  {
    // Putting null removes the key, because Hashtable rejects null values. A later get then
    // returns null, as for a key never set.
    if (value == null)
      _table.remove(key);
    else
      _table.put(key, value);
  }

  public Color getColor(Object key)
  {
    Object o = _table.get(key);
    // A non-Color value under the key, such as a UI class name, gives null.
    return (o instanceof Color) ? (Color)o : null;
  }

  private Hashtable _table;
}
