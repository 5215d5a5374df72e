package oracle.ewt.util;

/**
 * Mnemonic markers in labels: '&' marks the next character as the
 * mnemonic, "&&" stands for a literal '&'.
 */
public class StringUtils
{
  /**
   * Delegates to the shared NLS implementation.
   */
  public static String stripMnemonic(String s)
  {
    return oracle.bali.share.nls.StringUtils.stripMnemonic(s);
  }

  /**
   * The index, in the stripped string, of the mnemonic character,
   * or -1 if there is none.
   */
  public static int getMnemonicIndex(String s)
  {
    // "Save && E&xit" gives 8, the 'x' of "Save & Exit": each "&&" shifts the result by one. A
    // trailing single '&' gives -1, and only the first single '&' counts.
    if (s == null)
      return -1;
    int removed = 0;
    for (int i = 0; i < s.length(); i++)
    {
      if (s.charAt(i) == '&')
      {
        if (i + 1 < s.length() && s.charAt(i + 1) == '&')
        {
          i++;
          removed++;
          continue;
        }
        return (i + 1 < s.length()) ? i - removed : -1;
      }
    }
    return -1;
  }

  /**
   * The text as it is drawn for the locale: in a right-to-left locale
   * (reading direction 2) a text of the given reading direction 1 is
   * embedded left-to-right, so its order stays as written.
   */
  public static String getDisplayString(String s, java.util.Locale locale, int direction)
  {
    // Text whose direction matches the locale is returned as it is. Any direction other than 1 is
    // treated as right-to-left.
    if (s == null || LocaleUtils.getReadingDirectionForLocale(locale) == direction)
      return s;
    // The text is wrapped in a Unicode LEFT-TO-RIGHT or RIGHT-TO-LEFT EMBEDDING, closed by POP
    // DIRECTIONAL FORMATTING.
    return ((direction == 1) ? "\u202A" : "\u202B") + s + "\u202C";
  }

  private StringUtils() {}
}
