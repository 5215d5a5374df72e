package oracle.ops.mgmt.cluster;

import java.io.Serializable;

/**
 * Release of the cluster layer. The text form ("10.1.0.0.0") is the value kept under the
 * registry's CONFIG_VERSION keys and is compared as a string.
 */
public class Version implements Serializable
{
  private static final int[] CURRENT = { 10, 1, 0, 0, 0 };
  private static final int[] V92 = { 9, 2, 0, 0, 0 };

  private int[] m_parts;

  public Version()
  {
    this(CURRENT);
  }

  private Version(int[] parts)
  {
    // Cloned so that no instance shares the static CURRENT or V92 arrays.
    m_parts = (int[]) parts.clone();
  }

  public static Version get92Version()
  {
    return new Version(V92);
  }

  /**
   * True for releases before 10; a null version counts as the current release.
   */
  public static boolean isPre10i(Version v)
  {
    // Only the first part counts: 9.2.0.0.0 is before 10, and 10.1.0.0.0 is not.
    return v != null && v.m_parts[0] < 10;
  }

  public boolean equals(Object o)
  {
    // Equal when the text forms match, and hashCode uses the same text, so the two stay
    // consistent.
    return (o instanceof Version) && toString().equals(o.toString());
  }

  public int hashCode()
  {
    return toString().hashCode();
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < m_parts.length; i++)
    {
      // Dots go between the parts only, e.g. {10,1,0,0,0} gives "10.1.0.0.0".
      if (i > 0)
        sb.append('.');
      sb.append(m_parts[i]);
    }
    return sb.toString();
  }
}
