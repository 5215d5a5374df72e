package oracle.ewt.util;

import java.awt.Component;

/**
 * Focus helpers.
 */
public class FocusUtils
{
  /**
   * Whether Tab and Shift-Tab move the focus out of the component.
   */
  public static void setFocusTraversalKeysEnabled(Component c, boolean enabled)
  {
    c.setFocusTraversalKeysEnabled(enabled);
  }

  /**
   * As above; <code>recursive</code> applies it to the component's
   * descendants too.
   */
  public static void setFocusTraversalKeysEnabled(Component c, boolean enabled,
                                                   boolean recursive)
  {
    c.setFocusTraversalKeysEnabled(enabled);
    // Descendants are visited depth first, each with the same value.
    if (recursive && c instanceof java.awt.Container)
    {
      Component[] children = ((java.awt.Container)c).getComponents();
      for (int i = 0; i < children.length; i++)
        setFocusTraversalKeysEnabled(children[i], enabled, true);
    }
  }

  private FocusUtils() {}
}
