// Replaces the oracle.bali.share library's util.IntegerUtils (outside library, not available):
// Integer objects and decimal strings of ints.
package oracle.bali.share.util;

public class IntegerUtils
{
  public static Integer getInteger(int i)
  {
    return Integer.valueOf(i);
  }

  public static String getString(int i)
  {
    return Integer.toString(i);
  }

  private IntegerUtils() {}
}
