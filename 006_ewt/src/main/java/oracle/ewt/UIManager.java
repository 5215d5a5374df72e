package oracle.ewt;

import java.awt.Color;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.GroupBoxPainter;
import oracle.ewt.plaf.ComponentUI;

/**
 * Holds the current UIDefaults and creates the ComponentUI of a component
 * from its UI class id.
 */
public class UIManager
{
  public static UIDefaults getDefaults()
  {
    return _sDefaults;
  }

  public static Color getColor(Object key)
  {
    return _sDefaults.getColor(key);
  }

  /**
   * Creates the etched border, with the given title, of a group box.
   */
  public static BorderPainter createGroupBoxPainter(String title)
  {
    return new GroupBoxPainter(title);
  }

  /**
   * Returns a new ComponentUI for the component, from the class registered
   * under its UI class id, or null if none is registered.
   */
  public static ComponentUI getUI(LWComponent c)
  {
    Object id = c.getUIClassID();
    if (id == null)
      return null;
    // The value may be a class name string, as the static block registers, or a Class object.
    Object uiClass = _sDefaults.get(id);
    if (uiClass instanceof String)
    {
      try
      {
        // The name is resolved again on every call, because the table keeps the string, not the
        // Class.
        uiClass = Class.forName((String)uiClass);
      }
      catch (ClassNotFoundException e)
      {
        return null;
      }
    }
    if (uiClass instanceof Class)
    {
      try
      {
        // A missing no-argument constructor, a throwing constructor or a result that is not a
        // ComponentUI all give null instead of an exception.
        return (ComponentUI)((Class)uiClass).getDeclaredConstructor().newInstance();
      }
      catch (Exception e)
      {
        return null;
      }
    }
    return null;
  }

  private UIManager() {}

  /**
   * Shared by all callers, so a put through getDefaults affects every later getUI and getColor.
   */
  private static final UIDefaults _sDefaults = new UIDefaults();

  /**
   * Runs after _sDefaults is assigned, because static initializers run in textual order.
   */
  static
  {
    _sDefaults.put("SplitPaneUI", "oracle.ewt.laf.oracle.OracleSplitPaneUI");
    _sDefaults.put("DateEditorUI", "oracle.ewt.laf.oracle.OracleDateEditorUI");
  }
}
