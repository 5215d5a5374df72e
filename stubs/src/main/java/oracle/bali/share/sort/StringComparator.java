// Replaces the oracle.bali.share library's sort.StringComparator (outside library, not available):
// compares strings with a java.text.Collator.
package oracle.bali.share.sort;

import java.text.Collator;

public class StringComparator implements Comparator
{
  public StringComparator(Collator collator)
  {
    _collator = collator;
  }

  public int compare(Object o1, Object o2)
  {
    return compare((String)o1, (String)o2);
  }

  public int compare(String s1, String s2)
  {
    if (s1 == null)
      return (s2 == null) ? 0 : -1;
    if (s2 == null)
      return 1;
    return (_collator != null) ? _collator.compare(s1, s2) : s1.compareTo(s2);
  }

  private Collator _collator;
}
