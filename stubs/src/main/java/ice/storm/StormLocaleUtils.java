/*
 * Stand-in for the outside HTML renderer's ice.storm.StormLocaleUtils: the renderer's locale.
 */
package ice.storm;

import java.util.Locale;

public class StormLocaleUtils
{
  private static Locale locale = Locale.getDefault();

  public static Locale getLocale()
  {
    return locale;
  }

  public static void setLocale(Locale l)
  {
    locale = l;
  }
}
