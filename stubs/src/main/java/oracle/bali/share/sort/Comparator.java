// Replaces the oracle.bali.share library's sort.Comparator (outside library, not available):
// the ordering interface its sort and search callers use.
package oracle.bali.share.sort;

public interface Comparator
{
  /**
   * Returns a negative number, zero or a positive number as the first
   * object sorts before, equal to or after the second.
   */
  public int compare(Object o1, Object o2);
}
