package oracle.ops.mgmt.cluster;

import java.io.Serializable;

/**
 * A bit string such as "11111111", used for IP addresses and netmasks.
 */
public class Binary implements Serializable
{
  private String m_bits;

  /**
   * The value as a bit string zero-padded on the left to width bits.
   */
  public Binary(int value, int width)
  {
    // Padding only widens. A value needing more than width digits keeps all of them, and a
    // negative value gives 32 digits; for example, -1 becomes 32 ones.
    StringBuffer sb = new StringBuffer(Integer.toBinaryString(value));
    while (sb.length() < width)
      sb.insert(0, '0');
    m_bits = sb.toString();
  }

  public Binary(String bits)
  {
    // An empty string passes this check, but intValue then throws NumberFormatException.
    for (int i = 0; i < bits.length(); i++)
    {
      char c = bits.charAt(i);
      if (c != '0' && c != '1')
        throw new NumberFormatException(bits);
    }
    m_bits = bits;
  }

  public int length()
  {
    return m_bits.length();
  }

  public int intValue()
  {
    // Parsed as a long and cast, so 32 digits with a leading 1 wrap to a negative int (32 ones
    // gives -1) instead of overflowing.
    return (int) Long.parseLong(m_bits, 2);
  }

  public boolean equals(Object o)
  {
    return (o instanceof Binary) && m_bits.equals(((Binary) o).m_bits);
  }

  public int hashCode()
  {
    return m_bits.hashCode();
  }

  public String toString()
  {
    return m_bits;
  }
}
