package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Paints the text found in the PaintContext under a data key
 * (LABEL_KEY by default), vertically centred, from the left.
 */
public class TextPainter extends AbstractPainter
{
  public TextPainter()
  {
    this(PaintContext.LABEL_KEY);
  }

  public TextPainter(Object key)
  {
    _key = key;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    // Without a font the size is 0 x 0, even when there is text.
    FontMetrics fm = _getMetrics(context);
    if (fm == null)
      return new Dimension(0, 0);
    String s = getStringData(context);
    int w = (s == null) ? 0 : fm.stringWidth(s);
    // The width is the text plus 2 px each side, and the height is the font height plus 2. Text 50
    // wide in a 13-high font gives 54 x 15.
    return new Dimension(w + 2 * _GAP, fm.getHeight() + 2);
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    Dimension d = getPreferredSize(context);
    // A minimum width of 0 lets layouts squeeze the text, for instance for TruncatingTextPainter
    // to cut. The height is kept.
    d.width = 0;
    return d;
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    String s = getStringData(context);
    // Null or empty text paints nothing and leaves the font and colour of g unchanged.
    if (s == null || s.length() == 0)
      return;
    Font font = context.getPaintFont();
    if (font != null)
      g.setFont(font);
    // The metrics are taken from g after the font is set, so they match the drawn text even when
    // the context has no font.
    FontMetrics fm = g.getFontMetrics();
    Color fg = context.getPaintForeground();
    // The disabled state overrides the foreground with gray. That is why getRepaintFlags reports
    // STATE_DISABLED.
    if ((context.getPaintState() & PaintContext.STATE_DISABLED) != 0)
      fg = Color.gray;
    if (fg != null)
      g.setColor(fg);
    // This is the baseline that centres the text vertically. With height 20, font height 14 and
    // ascent 11 it is y + 14.
    int ty = y + (height - fm.getHeight()) / 2 + fm.getAscent();
    // Letter spacing is 0 and no character is underlined.
    paintText(context, g, fm, s, x + _GAP, ty, width - 2 * _GAP, 0f, -1);
  }

  public int getRepaintFlags(PaintContext context)
  {
    return PaintContext.STATE_DISABLED;
  }

  /**
   * The data this painter paints.
   */
  protected Object getData(PaintContext context)
  {
    return context.getPaintData(_key);
  }

  /**
   * The text to paint: the data as a string.
   */
  protected String getStringData(PaintContext context)
  {
    Object data = getData(context);
    // Any non-null data is shown through its toString.
    return (data == null) ? null : data.toString();
  }

  /**
   * Draws the text at the baseline point (x, y) within the given width;
   * underlines the character at index <code>accel</code> if it is not -1.
   * Returns the width drawn.
   */
  protected int paintText(PaintContext context, Graphics g,
                          FontMetrics fm, String text, int x, int y,
                          int width, float letterSpacing, int accel)
  {
    g.drawString(text, x, y);
    // The underline runs one pixel below the baseline, under the character at accel only. An index
    // out of range draws no underline.
    if (accel >= 0 && accel < text.length())
    {
      int ax = x + fm.stringWidth(text.substring(0, accel));
      int aw = fm.charWidth(text.charAt(accel));
      g.drawLine(ax, y + 1, ax + aw - 1, y + 1);
    }
    return fm.stringWidth(text);
  }

  private FontMetrics _getMetrics(PaintContext context)
  {
    Font font = context.getPaintFont();
    return (font == null) ? null : context.getFontMetrics(font);
  }

  private static final int _GAP = 2;

  private Object _key;
}
