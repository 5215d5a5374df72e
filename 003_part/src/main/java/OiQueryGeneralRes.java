import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class is used by all the queries defined by the General Query library.
 */
public class OiQueryGeneralRes {
  /**
   * The bundle is resolved once, when the class loads, using the default locale at that moment. A
   * locale change afterwards has no effect on it.
   */
  static ResourceBundle rb = ResourceBundle.getBundle("libRes");
  static public String getString(String s) {
    String result = "";
    try
    {
      // For description keys, the "_runtime" variant is tried first, so the runtime wording wins.
      // The plain "_desc" entry is the fallback.
      if (s.endsWith("_desc"))
      try
      {
        result = rb.getString(s + "_runtime");
      }
      catch (MissingResourceException j)
      {
        result = rb.getString(s);
      }
      else
      result = rb.getString(s);


    } catch (MissingResourceException e) {
      // A missing key never throws to the caller. The key itself comes back as the text.
      result = s;
    }
    return result;
  }
}
