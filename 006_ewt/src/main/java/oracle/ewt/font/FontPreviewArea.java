/*
 * Paints a sample string using the state a FontPane pushes in through the setters. Every setter
 * repaints. paintInterior derives the shown font from the current font, the bold and italic flags
 * and the baseline style. It places the text inside a 4-pixel margin by the alignments and reading
 * direction, then draws background, border, baseline, text, underline and strikethrough in that
 * order.
 */
package oracle.ewt.font;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.SystemColor;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Shows a sample text in the font, style, baseline, colors and alignment
 * a FontPane sets: underline and strikethrough as lines, superscript and
 * subscript smaller and raised or lowered, optionally with the baseline
 * and a border drawn.
 */
public class FontPreviewArea extends LWComponent
{
  public FontPreviewArea()
  {
    _text = "AaBbYyZz";
    _fontColor = Color.black;
    _horizontal = FontPane.HORIZONTAL_ALIGNMENT_CENTER;
    _vertical = FontPane.VERTICAL_ALIGNMENT_MIDDLE;
    _baselineStyle = FontPane.BASELINE_STYLE_REGULAR;
  }

  public void setCurrentFont(Font font)
  {
    _font = font;
    repaint();
  }

  public Font getCurrentFont()
  {
    return _font;
  }

  public void setFontStyle(int style)
  {
    _style = style;
    repaint();
  }

  public void setFontBaselineStyle(int style)
  {
    _baselineStyle = style;
    repaint();
  }

  public void setBaselineVisible(boolean visible)
  {
    _baselineVisible = visible;
    repaint();
  }

  public void setFontColor(Color color)
  {
    _fontColor = color;
    repaint();
  }

  public Color getFontColor()
  {
    return _fontColor;
  }

  public void setFontBackgroundColor(Color color)
  {
    _backgroundColor = color;
    repaint();
  }

  public Color getFontBackgroundColor()
  {
    return _backgroundColor;
  }

  public void setFontBorderColor(Color color)
  {
    _borderColor = color;
    repaint();
  }

  public Color getFontBorderColor()
  {
    return _borderColor;
  }

  public void setFontBorderVisible(boolean visible)
  {
    _borderVisible = visible;
    repaint();
  }

  public void setFontHorizontalAlignment(int alignment)
  {
    _horizontal = alignment;
    repaint();
  }

  public void setFontVerticalAlignment(int alignment)
  {
    _vertical = alignment;
    repaint();
  }

  /**
   * 200 by 60 pixels of interior, plus whatever border the component adds.
   */
  public Dimension getPreferredSize()
  {
    return convertInnerToOuterSize(200, 60);
  }

  public void paintInterior(Graphics g)
  {
    // The area is cleared to white first, so a missing font still leaves a blank preview.
    Dimension size = getInnerSize();
    g.setColor(Color.white);
    g.fillRect(0, 0, size.width, size.height);
    Font font = (_font != null) ? _font : getFont();
    if (font == null)
      return;
    // Bold and italic are cleared from the font's own style and re-set only from the FontPane
    // flags, so they can also be turned off.
    int awtStyle = font.getStyle() & ~(Font.BOLD | Font.ITALIC);
    if ((_style & FontPane.STYLE_BOLD) != 0)
      awtStyle |= Font.BOLD;
    if ((_style & FontPane.STYLE_ITALIC) != 0)
      awtStyle |= Font.ITALIC;
    float points = font.getSize2D();
    boolean shifted = _baselineStyle == FontPane.BASELINE_STYLE_SUPERSCRIPT ||
                      _baselineStyle == FontPane.BASELINE_STYLE_SUBSCRIPT;
    Font base = font.deriveFont(awtStyle);
    // Superscript and subscript draw at two thirds of the size: 12 points becomes 8.
    Font shown = shifted ? base.deriveFont(points * 2 / 3) : base;
    FontMetrics bm = g.getFontMetrics(base);
    FontMetrics fm = g.getFontMetrics(shown);
    int w = fm.stringWidth(_text);
    // Height and ascent come from the unshifted font, so switching to superscript or subscript
    // does not move the text box or the baseline.
    int h = bm.getHeight();
    boolean ltr = getActualReadingDirection() == 1;
    int x;
    switch (_horizontal)
    {
      case FontPane.HORIZONTAL_ALIGNMENT_LEFT:
        x = 4;
        break;
      case FontPane.HORIZONTAL_ALIGNMENT_RIGHT:
        // With width 200 and text width 80: right gives 116, left gives 4, centre gives 60.
        x = size.width - w - 4;
        break;
      case FontPane.HORIZONTAL_ALIGNMENT_START:
        // Start and end follow reading direction: when the direction is not 1 (left to right),
        // start is on the right.
        x = ltr ? 4 : size.width - w - 4;
        break;
      case FontPane.HORIZONTAL_ALIGNMENT_END:
        x = ltr ? size.width - w - 4 : 4;
        break;
      default:
        x = (size.width - w) / 2;
    }
    int top;
    switch (_vertical)
    {
      case FontPane.VERTICAL_ALIGNMENT_TOP:
        top = 4;
        break;
      case FontPane.VERTICAL_ALIGNMENT_BOTTOM:
        top = size.height - h - 4;
        break;
      default:
        top = (size.height - h) / 2;
    }
    int baseline = top + bm.getAscent();
    int y = baseline;
    if (_baselineStyle == FontPane.BASELINE_STYLE_SUPERSCRIPT)
      y -= bm.getAscent() / 3;
    else if (_baselineStyle == FontPane.BASELINE_STYLE_SUBSCRIPT)
      y += bm.getDescent();
    if (_backgroundColor != null)
    {
      g.setColor(_backgroundColor);
      // The fill extends 2 pixels beyond the text on every side.
      g.fillRect(x - 2, top - 2, w + 4, h + 4);
    }
    if (_borderVisible)
    {
      g.setColor((_borderColor != null) ? _borderColor : Color.black);
      // drawRect covers width plus one pixel, so w + 3 outlines exactly the same w + 4 area as the
      // fill.
      g.drawRect(x - 2, top - 2, w + 3, h + 3);
    }
    if (_baselineVisible)
    {
      g.setColor(SystemColor.controlShadow);
      // The baseline is drawn at the unshifted position across the full width, so shifted text
      // visibly sits off it.
      g.drawLine(0, baseline, size.width, baseline);
    }
    g.setFont(shown);
    // A disabled preview draws its text gray regardless of the chosen colour.
    g.setColor(!isEnabled() ? Color.gray : (_fontColor != null) ? _fontColor : Color.black);
    g.drawString(_text, x, y);
    if ((_style & FontPane.STYLE_UNDERLINE) != 0)
      g.drawLine(x, y + 1, x + w, y + 1);
    if ((_style & FontPane.STYLE_STRIKETHROUGH) != 0)
      g.drawLine(x, y - fm.getAscent() / 3, x + w, y - fm.getAscent() / 3);
  }

  private String _text;
  private Font _font;
  private int _style;
  private int _baselineStyle;
  private boolean _baselineVisible;
  private Color _fontColor;
  private Color _backgroundColor;
  private Color _borderColor;
  private boolean _borderVisible;
  private int _horizontal;
  private int _vertical;
}
