package oracle.sysman.oii.oiil;

/** Helpers for the platform lists written into the inventory XML. */
public class OiilXMLHelper {

  /** True when both arrays hold the same platform ids, in any order. */
  public static boolean arePlatsSame(int[] plats1, int[] plats2) {
    // Two nulls count as the same; a null and an array never do.
    if (plats1 == null || plats2 == null)
      return plats1 == plats2;
    // Containment both ways ignores order and duplicates: {1,1,2} and {2,1} are the same.
    return contains(plats1, plats2) && contains(plats2, plats1);
  }

  private static boolean contains(int[] all, int[] some) {
    for (int i = 0; i < some.length; i++) {
      int j = 0;
      while (j < all.length && all[j] != some[i])
        j++;
      if (j == all.length)
        return false;
    }
    return true;
  }

  /** "46,453,912" */
  public static String platArrToString(int[] plats) {
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < plats.length; i++) {
      // The comma goes only between ids, so there is no trailing comma; an empty array gives an
      // empty string.
      if (i > 0)
        buf.append(',');
      buf.append(plats[i]);
    }
    return buf.toString();
  }
}
