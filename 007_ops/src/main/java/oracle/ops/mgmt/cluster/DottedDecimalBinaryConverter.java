package oracle.ops.mgmt.cluster;

import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;

/** 
 * This class does conversions between an IPv4 dotted decimal value
 * and the binary equivalent.
 * NOTES:
 * 1)  Value objects are created only through constructors, so that all values
 *     are valid.
 * 2)  The convention is that the first constructor accepts a dotted decimal
 *     value (IPv4 value) to instantiate the object.  The second constructor accepts
 *     a binary integer contained in a String (Binary Strings are objects of the Binary class).
 * 3)  This class is immutable
 */

public class DottedDecimalBinaryConverter
{
  private String m_dottedDecimalVal;
  private Binary m_binaryVal;

  public DottedDecimalBinaryConverter(String dottedDecimalVal)
  {
    m_dottedDecimalVal = dottedDecimalVal;
    // Parsing assumes exactly four dot-separated decimal fields; fewer tokens throw
    // NoSuchElementException and a non-numeric field throws NumberFormatException. Extra fields
    // are ignored.
    StringTokenizer toks = new StringTokenizer(dottedDecimalVal, ".");
    Trace.out("#tokens = " + toks.countTokens());
    int field1 = (new Integer(toks.nextToken())).intValue();
    int field2 = (new Integer(toks.nextToken())).intValue();
    int field3 = (new Integer(toks.nextToken())).intValue();
    int field4 = (new Integer(toks.nextToken())).intValue();
    String binaryStr =
      new Binary(field1,8).toString() +
      new Binary(field2,8).toString() +
      new Binary(field3,8).toString() +
      new Binary(field4,8).toString();
    m_binaryVal = new Binary(binaryStr);
  }

  public DottedDecimalBinaryConverter(Binary binaryVal)
  {
    m_binaryVal = binaryVal;
    Trace.out("binaryVal is "  + binaryVal.length() + "-bit");
    String binaryStr = binaryVal.toString();
    // The binary value is read as four 8-bit slices, so its string must be at least 32 characters
    // or substring throws; bits past 32 are ignored.
    long field1 = (new Binary(binaryStr.substring(0, 8))).intValue();
    long field2 = (new Binary(binaryStr.substring(8, 16))).intValue();
    long field3 = (new Binary(binaryStr.substring(16, 24))).intValue();
    long field4 = (new Binary(binaryStr.substring(24, 32))).intValue();
    // Fields are built with long to hold each slice's value, e.g. "11000000" becomes 192.
    m_dottedDecimalVal =
      field1 + "." + field2 + "." + field3 + "." + field4;
  }

  public String getDottedDecimal()
  {
    return m_dottedDecimalVal;
  }

  public Binary getBinary()
  {
    return m_binaryVal;
  }

  /*
   * This method checks if a binary value is a valid netmask
   */
  public boolean isValidNetmask()
  {
    String binaryStr = m_binaryVal.toString(); 
    // A valid netmask is a run of ones followed by a run of zeros:
    //   1 1 1 1....1 0 ...0 
    // A value with all bits set to zero or all bits set to one is
    // also accepted.
    // The first "0" must therefore come right after the last "1".
    int leftIndexOfZero = binaryStr.indexOf("0");
    // With no "1" present, lastIndexOf returns -1; with no "0", indexOf returns -1. Either case
    // means all zeros or all ones and falls through to true.
    int rightIndexOfOne = binaryStr.lastIndexOf("1");
    if (leftIndexOfZero != -1 && rightIndexOfOne != -1)
    {
      if (leftIndexOfZero == ((rightIndexOfOne)+1))
      {
        return true;
      }
      else 
        return false;
    }
    return true;
  }

} /* DottedDecimalBinaryConverter */
