package oracle.sysman.oii.oiix;

import java.io.File;
import java.util.StringTokenizer;

/** String functions offered to component scripts. */
public class OiixFunctionOps {

  /** The path with every / and \ turned into the separator of this platform. */
  public static String pathify(String path) {
    if (path == null)
      return null;
    // Both separators are mapped, so "a/b\c" gives "a\b\c" on Windows and "a/b/c" on Unix.
    return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
  }

  public static String concatPath(String path1, String path2) {
    return OiixPathOps.concatPath(path1, path2);
  }

  /** The strings joined by the delimiter. */
  public static String implodeList(String[] list, String delim) {
    if (list == null)
      return null;
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < list.length; i++) {
      if (i > 0)
        buf.append(delim);
      // A null element is appended as the text "null".
      buf.append(list[i]);
    }
    return buf.toString();
  }

  /** The pieces of the string between the delimiter characters (empty pieces dropped). */
  public static String[] explodeString(String str, String delim) {
    if (str == null)
      return new String[0];
    // delim is a set of characters: explodeString("a,,b;c", ",;") gives {"a", "b", "c"}.
    StringTokenizer st = new StringTokenizer(str, delim);
    String[] ret = new String[st.countTokens()];
    for (int i = 0; i < ret.length; i++)
      ret[i] = st.nextToken();
    return ret;
  }

  /** Every occurrence of oldStr replaced by newStr. */
  public static String replaceStr(String str, String oldStr, String newStr) {
    // An empty oldStr returns str unchanged, rather than inserting newStr between every character.
    if (str == null || oldStr == null || oldStr.length() == 0 || newStr == null)
      return str;
    return str.replace(oldStr, newStr);
  }

  public static boolean isEmpty(String[] arr) {
    return arr == null || arr.length == 0;
  }

  public static boolean startsWith(String str, String prefix) {
    return str != null && prefix != null && str.startsWith(prefix);
  }

  public static boolean strEqualsIgnoreCase(String str1, String str2) {
    return (str1 == null) ? str2 == null : str1.equalsIgnoreCase(str2);
  }

  public static int strLength(String str) {
    return (str == null) ? 0 : str.length();
  }

  public static String substring(String str, Integer begin, Integer end) {
    // str, begin and end must not be null, and end is exclusive: substring("install", 2, 5) gives
    // "sta".
    return str.substring(begin.intValue(), end.intValue());
  }
}
