/*
 * Shortens text wider than the given width to its longest prefix that fits with "..." appended,
 * then paints it through the inherited paintText.
 */
package oracle.ewt.painter;

import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A TextPainter that cuts text too wide for its space and ends it
 * with "...".
 */
public class TruncatingTextPainter extends TextPainter
{
  public TruncatingTextPainter()
  {
    super();
  }

  protected int paintText(PaintContext context, Graphics g,
                          FontMetrics fm, String text, int x, int y,
                          int width, float letterSpacing, int accel)
  {
    if (fm.stringWidth(text) > width)
    {
      int dots = fm.stringWidth(_ELLIPSIS);
      int n = text.length();
      // Drops one trailing character at a time. With width 50 and "..." 9 wide, it keeps the
      // longest prefix at most 41 wide. At n == 0 the ellipsis stands alone, even if it is wider.
      while (n > 0 && fm.stringWidth(text.substring(0, n)) + dots > width)
        n--;
      text = text.substring(0, n) + _ELLIPSIS;
      // An accel index at or past n points into the cut text or the dots, so it is cleared.
      if (accel >= n)
        accel = -1;
    }
    return super.paintText(context, g, fm, text, x, y, width,
                           letterSpacing, accel);
  }

  private static final String _ELLIPSIS = "...";
}
