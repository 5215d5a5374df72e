/*
 * Splits text at newline characters and wraps each paragraph separately, using a line
 * BreakIterator for break points and the given FontMetrics for widths. One shared instance is
 * handed out by getTextWrapper.
 */
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.text.BreakIterator;
import java.util.Vector;

/**
 * Breaks text at word boundaries (and at line breaks); a word wider than
 * the width is broken between characters.
 */
public class WordWrapper implements TextWrapper
{
  public static TextWrapper getTextWrapper()
  {
    return _sWrapper;
  }

  public String[] wrapText(String text, FontMetrics fm, int width)
  {
    Vector lines = new Vector();
    // Null is wrapped as empty text, which gives one empty line; text ending in a newline likewise
    // ends with an empty line.
    if (text == null)
      text = "";
    int start = 0;
    while (true)
    {
      int nl = text.indexOf('\n', start);
      String para = (nl < 0) ? text.substring(start) : text.substring(start, nl);
      _wrapParagraph(para, fm, width, lines);
      if (nl < 0)
        break;
      start = nl + 1;
    }
    String[] result = new String[lines.size()];
    lines.copyInto(result);
    return result;
  }

  private void _wrapParagraph(String para, FontMetrics fm, int width, Vector lines)
  {
    // A width of 0 or less turns wrapping off for the paragraph.
    if (width <= 0 || fm.stringWidth(para) <= width)
    {
      lines.addElement(para);
      return;
    }
    BreakIterator words = BreakIterator.getLineInstance();
    words.setText(para);
    int lineStart = 0;
    int lastFit = -1;
    for (int end = words.next(); end != BreakIterator.DONE; end = words.next())
    {
      // Trailing spaces are dropped before measuring, so a space at a break never pushes a line
      // over the width. With 10-pixel characters and width 50, "hello world" fits as "hello" at
      // break 6 and fails at break 11. The wrapper then emits "hello", and "world" fits on the
      // next line.
      String candidate = _trimEnd(para.substring(lineStart, end));
      if (fm.stringWidth(candidate) <= width)
      {
        lastFit = end;
        continue;
      }
      if (lastFit > lineStart)
      {
        lines.addElement(_trimEnd(para.substring(lineStart, lastFit)));
        lineStart = lastFit;
        if (fm.stringWidth(_trimEnd(para.substring(lineStart, end))) <= width)
        {
          lastFit = end;
          continue;
        }
      }
      // one word wider than the line: break it between characters
      int i = lineStart + 1;
      // Grows the piece one character at a time and emits it just before it would overflow.
      // Starting at lineStart + 1 keeps at least one character per line, even when a single
      // character is wider than the width.
      while (i < end)
      {
        if (fm.stringWidth(para.substring(lineStart, i + 1)) > width)
        {
          lines.addElement(para.substring(lineStart, i));
          lineStart = i;
        }
        i++;
      }
      lastFit = end;
    }
    // Whatever is left after the last break becomes the final line.
    if (lineStart < para.length())
      lines.addElement(_trimEnd(para.substring(lineStart)));
  }

  private static String _trimEnd(String s)
  {
    int n = s.length();
    while (n > 0 && Character.isWhitespace(s.charAt(n - 1)))
      n--;
    return s.substring(0, n);
  }

  private WordWrapper() {}

  private static final WordWrapper _sWrapper = new WordWrapper();
}
