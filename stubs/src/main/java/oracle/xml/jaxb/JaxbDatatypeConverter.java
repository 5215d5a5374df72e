/*
 * Stand-in for the outside XML library's JAXB runtime class oracle.xml.jaxb.JaxbDatatypeConverter:
 * turns values into their XML text and back.
 */
package oracle.xml.jaxb;

public class JaxbDatatypeConverter
{
  public static String printString(String value)
  {
    return value;
  }

  public static String parseString(String lexval)
  {
    return lexval;
  }

  public static String printBoolean(boolean value)
  {
    return value ? "true" : "false";
  }

  /** True for "true" or "1"; false for anything else, and for null. */
  public static boolean parseBoolean(String lexval)
  {
    if (lexval == null)
      return false;
    String s = lexval.trim();
    return s.equals("true") || s.equals("1");
  }
}
