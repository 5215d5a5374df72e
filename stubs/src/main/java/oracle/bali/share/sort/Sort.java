// Replaces the oracle.bali.share library's sort.Sort (outside library, not available):
// sorts the first n entries of an int array.
package oracle.bali.share.sort;

import java.util.Arrays;

public class Sort
{
  public static void qSort(int[] array, int n, boolean ascending)
  {
    Arrays.sort(array, 0, n);
    if (!ascending)
    {
      for (int i = 0, j = n - 1; i < j; i++, j--)
      {
        int t = array[i];
        array[i] = array[j];
        array[j] = t;
      }
    }
  }

  private Sort() {}
}
