/*
 * Looks up a tag in the libRes bundle, preferring a "_runtime" variant for tags ending "_desc",
 * and returns the tag itself when no entry exists.
 */
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class OiActionGeneralRes {

  static ResourceBundle bundle = ResourceBundle.getBundle("libRes");
  public static String getString(String tag) {

    String str="";

    try {
      if(tag.endsWith("_desc")) {
        try {
          str = bundle.getString(tag+"_runtime");
        }
        catch( MissingResourceException d) {
          str = bundle.getString(tag);
        }
      }
      else
        str = bundle.getString(tag);
    }

    catch(MissingResourceException e) {
      // Any missing key, including the fallback, yields the raw tag.
      str = tag;
    }

    return str;
  }
}
