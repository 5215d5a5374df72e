/*
 * Paints a white box framed in the shadow colour and fills it with the highlight colour in
 * proportion to the model's fraction. When a font is set, it centres the rounded percentage on the
 * box.
 */
package oracle.ewt.meter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.SystemColor;

/**
 * A horizontal bar filled as far as the value has reached, with the
 * percentage written on it.
 */
public class ProgressBar extends Meter
{
  public ProgressBar()
  {
    super();
  }

  public Dimension getPreferredSize()
  {
    Font f = getFont();
    // Without a font the inner height is 16; with one, it is the line height plus 4.
    int h = (f == null) ? 16 : getFontMetrics(f).getHeight() + 4;
    return convertInnerToOuterSize(200, h);
  }

  public void paintInterior(Graphics g)
  {
    Dimension size = getInnerSize();
    double fraction = getFraction();
    g.setColor(Color.white);
    g.fillRect(0, 0, size.width, size.height);
    // The bar spans the width inside the one-pixel frame: an inner width of 102 and a fraction of
    // 0.25 give 25 pixels. It grows from the right edge when the reading direction is 2.
    int w = (int)Math.round(fraction * (size.width - 2));
    g.setColor(SystemColor.textHighlight);
    if (getActualReadingDirection() == 2)
      g.fillRect(size.width - 1 - w, 1, w, size.height - 2);
    else
      g.fillRect(1, 1, w, size.height - 2);
    g.setColor(SystemColor.controlShadow);
    g.drawRect(0, 0, size.width - 1, size.height - 1);
    Font f = getFont();
    if (f != null)
    {
      g.setFont(f);
      FontMetrics fm = g.getFontMetrics();
      String text = Math.round(fraction * 100) + "%";
      g.setColor(Color.black);
      g.drawString(text, (size.width - fm.stringWidth(text)) / 2,
                   (size.height - fm.getHeight()) / 2 + fm.getAscent());
    }
  }
}
