// Replaces the oracle.bali.share library's nls.StringUtils (outside library, not available):
// removes the mnemonic marker '&' from a label ("&&" stands for a literal '&').
package oracle.bali.share.nls;

public class StringUtils
{
  public static String stripMnemonic(String s)
  {
    if (s == null || s.indexOf('&') < 0)
      return s;
    StringBuffer buf = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '&')
      {
        if (i + 1 < s.length() && s.charAt(i + 1) == '&')
        {
          buf.append('&');
          i++;
        }
        continue;
      }
      buf.append(c);
    }
    return buf.toString();
  }

  private StringUtils() {}
}
