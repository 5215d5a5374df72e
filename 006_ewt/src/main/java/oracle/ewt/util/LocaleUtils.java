/*
 * Resolves a component's locale and the reading direction of a locale, using the default locale
 * when either is missing.
 */
package oracle.ewt.util;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.IllegalComponentStateException;
import java.util.Locale;

/**
 * Locale helpers of components.
 */
public class LocaleUtils
{
  public static final int DIRECTION_LEFT_TO_RIGHT = 1;
  public static final int DIRECTION_RIGHT_TO_LEFT = 2;

  /**
   * The component's locale, or the default locale where it has none yet.
   */
  public static Locale getDefaultableLocale(Component c)
  {
    if (c != null)
    {
      try
      {
        // AWT throws IllegalComponentStateException when the component has no locale of its own
        // and no parent to inherit one from; that case falls through to the default.
        return c.getLocale();
      }
      catch (IllegalComponentStateException e)
      {
        ;
      }
    }
    return Locale.getDefault();
  }

  public static int getReadingDirectionForLocale(Locale locale)
  {
    if (locale == null)
      locale = Locale.getDefault();
    return ComponentOrientation.getOrientation(locale).isLeftToRight()
      ? DIRECTION_LEFT_TO_RIGHT : DIRECTION_RIGHT_TO_LEFT;
  }

  private LocaleUtils() {}
}
