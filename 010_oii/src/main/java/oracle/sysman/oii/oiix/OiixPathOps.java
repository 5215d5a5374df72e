package oracle.sysman.oii.oiix;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Path operations. The standard form of a path uses '/', the native form the
 * separator of this platform.
 */
public class OiixPathOps {
  private static final long KB = 1024;
  private static final long MB = KB * 1024;
  private static final long GB = MB * 1024;

  /** Canonical paths already worked out, dropped by dispose. */
  private static Hashtable s_canonicalPaths = new Hashtable();

  private static char separatorOf(String path) {
    // '/' wins when a path has both kinds; a path with neither uses the platform separator.
    if (path.indexOf('/') != -1)
      return '/';
    if (path.indexOf('\\') != -1)
      return '\\';
    return File.separatorChar;
  }

  private static boolean isSeparator(char c) {
    return c == '/' || c == '\\';
  }

  /** path1 and path2 joined by one separator (the one path1 already uses). */
  public static String concatPath(String path1, String path2) {
    if (path1 == null || path1.length() == 0)
      return path2;
    if (path2 == null || path2.length() == 0)
      return path1;
    boolean bEnds = isSeparator(path1.charAt(path1.length() - 1));
    boolean bStarts = isSeparator(path2.charAt(0));
    if (bEnds && bStarts)
      return path1 + path2.substring(1);
    if (bEnds || bStarts)
      return path1 + path2;
    // Examples: ("a/", "/b") gives "a/b", ("a", "b") gives "a/b", and ("C:\x", "y") gives
    // "C:\x\y". An empty side returns the other side.
    return path1 + separatorOf(path1) + path2;
  }

  public static String getNativeForm(String path) {
    if (path == null)
      return null;
    // Both kinds become the native separator, so on Unix a backslash in a name becomes '/'.
    return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
  }

  public static String getStandardForm(String path) {
    if (path == null)
      return null;
    return path.replace('\\', '/');
  }

  /** The path ending with a separator (the separator alone for an empty path). */
  public static String directorify(String path) {
    if (path == null)
      return path;
    // An empty path becomes the platform separator itself.
    if (path.length() == 0)
      return File.separator;
    if (isSeparator(path.charAt(path.length() - 1)))
      return path;
    return path + separatorOf(path);
  }

  /** The directory part of the path, without a trailing separator; null when it has none. */
  public static String getParentDir(String path) {
    if (path == null)
      return null;
    int end = path.length();
    // Trailing separators are ignored, but the first character always stays, so "/" is kept whole.
    while (end > 1 && isSeparator(path.charAt(end - 1)))
      end--;
    int idx = end - 1;
    while (idx >= 0 && !isSeparator(path.charAt(idx)))
      idx--;
    // A bare name such as "file.txt" has no parent.
    if (idx < 0)
      return null;
    // A root parent keeps its separator: "/usr" gives "/".
    if (idx == 0)
      return path.substring(0, 1);
    // A drive root keeps its separator: "C:\x" gives "C:\", while "C:\x\y" gives "C:\x".
    if (idx == 2 && path.charAt(1) == ':')
      return path.substring(0, 3);
    return path.substring(0, idx);
  }

  /** The last name of the path. */
  public static String getFileName(String path) {
    if (path == null)
      return null;
    int end = path.length();
    while (end > 1 && isSeparator(path.charAt(end - 1)))
      end--;
    int idx = end - 1;
    while (idx >= 0 && !isSeparator(path.charAt(idx)))
      idx--;
    // "a/b/" gives "b", "a" gives "a", and "/" gives "".
    return path.substring(idx + 1, end);
  }

  public static String getAbsolutePath(String path) {
    return new File(path).getAbsolutePath();
  }

  /** The canonical path (links resolved). */
  public static String getCanonicalPath(String path) throws IOException {
    // Cached by the input string until dispose, so a link changed later still yields the old
    // result.
    String ret = (String)s_canonicalPaths.get(path);
    if (ret == null) {
      ret = new File(path).getCanonicalPath();
      s_canonicalPaths.put(path, ret);
    }
    return ret;
  }

  /** The canonical path (links resolved). */
  public static String getFileCanonicalPath(String path) throws IOException {
    return getCanonicalPath(path);
  }

  /** The canonical path; the absolute path where it cannot be had. */
  private static String canonicalOrAbsolute(String path) {
    try {
      return getCanonicalPath(path);
    } catch (IOException e) {
      // Links stay unresolved in this fallback.
      return new File(path).getAbsolutePath();
    }
  }

  public static String getNativeCanonicalPath(String path) {
    return getNativeForm(canonicalOrAbsolute(path));
  }

  public static String getStandardCanonicalPath(String path) {
    return getStandardForm(canonicalOrAbsolute(path));
  }

  /** The absolute path with "." and ".." removed, links left as they are. */
  public static String getUnexpandedCanonicalPath(String path) {
    // "/a/./b/../c" gives "/a/c".
    return new File(path).getAbsoluteFile().toPath().normalize().toString();
  }

  public static boolean isHttpLocation(String path) {
    if (path == null)
      return false;
    String lower = path.trim().toLowerCase();
    return lower.startsWith("http://") || lower.startsWith("https://");
  }

  /** The string without the double quotes around it. */
  public static String stripQuotes(String str) {
    // The length check keeps a lone quote character unchanged.
    if (str != null && str.length() >= 2 && str.startsWith("\"") && str.endsWith("\""))
      return str.substring(1, str.length() - 1);
    return str;
  }

  /** On Unix, drops the backslashes a shell would have taken away ("a\ b" is "a b"). */
  public static String unEscape(String path) {
    // Unchanged on Windows, where the backslash is the separator. A trailing lone backslash is
    // kept, and "a\\b" gives "a\b".
    if (path == null || File.separatorChar != '/')
      return path;
    StringBuffer buf = new StringBuffer(path.length());
    for (int i = 0; i < path.length(); i++) {
      char c = path.charAt(i);
      if (c == '\\' && i + 1 < path.length())
        c = path.charAt(++i);
      buf.append(c);
    }
    return buf.toString();
  }

  /** A size in bytes as "{0}KB", "{0}MB" or "{0}GB" with the given number of decimals. */
  public static String getDiskSpaceString(long bytes, int decimals) {
    String key;
    double val;
    // Thresholds are binary. 1572864 bytes with 1 decimal gives "1.5" under S_MB, and 512 bytes
    // with 2 decimals gives "0.50" under S_KB.
    if (bytes >= GB) {
      key = "S_GB";
      val = (double)bytes / GB;
    } else if (bytes >= MB) {
      key = "S_MB";
      val = (double)bytes / MB;
    } else {
      key = "S_KB";
      val = (double)bytes / KB;
    }
    // decimals must be 0 or more. The default locale may print a comma as the decimal separator.
    String num = String.format("%." + decimals + "f", new Object[] { new Double(val) });
    return OiixResourceBundle.getString(key, new Object[] { num });
  }

  public static String getDiskSpaceString(Long bytes, int decimals) {
    // bytes must not be null.
    return getDiskSpaceString(bytes.longValue(), decimals);
  }

  /** Forgets the canonical paths worked out so far. */
  public static void dispose() {
    s_canonicalPaths.clear();
  }
}
