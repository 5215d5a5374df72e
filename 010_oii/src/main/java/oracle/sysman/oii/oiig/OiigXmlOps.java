package oracle.sysman.oii.oiig;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Lists of numbers as written in the publisher's XML: the numbers separated by blanks.
 */
public class OiigXmlOps
{
  public static long[] parseLongArrFromString(String s)
  {
    Vector v = parseLongVectFromString(s);
    long[] ret = new long[v.size()];
    for (int i = 0; i < ret.length; i++)
      ret[i] = ((Long) v.elementAt(i)).longValue();
    return ret;
  }

  /**
   * Returns the numbers as a vector of Long; text that is not a number is skipped.
   */
  public static Vector parseLongVectFromString(String s)
  {
    Vector v = new Vector();
    // Null gives an empty vector rather than an exception.
    if (s == null)
      return v;
    // Commas, tabs and line breaks also separate numbers, so "1, 2" followed by a newline and 3
    // gives 1, 2, 3.
    StringTokenizer st = new StringTokenizer(s, " \t\r\n,");
    while (st.hasMoreTokens())
    {
      try
      {
        // A token that is not a long, including one out of range, is dropped, so "a 4" gives {4}.
        v.addElement(Long.valueOf(st.nextToken()));
      }
      catch (NumberFormatException nfe)
      {
        // skip it
      }
    }
    return v;
  }

  public static String stringWithNumArr(long[] nums)
  {
    StringBuffer sb = new StringBuffer();
    // A null array is written as an empty string, the same as an empty array.
    for (int i = 0; nums != null && i < nums.length; i++)
    {
      if (i > 0)
        sb.append(' ');
      sb.append(nums[i]);
    }
    return sb.toString();
  }

  public static String stringWithNumVect(Vector nums)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; nums != null && i < nums.size(); i++)
    {
      if (i > 0)
        sb.append(' ');
      // Elements are written with their string form, so any element type is accepted.
      sb.append(nums.elementAt(i));
    }
    return sb.toString();
  }
}
