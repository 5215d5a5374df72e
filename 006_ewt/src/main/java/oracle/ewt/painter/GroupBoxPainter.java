/*
 * Paints a group box frame as two rectangles one pixel apart, first in the shadow colour and then
 * in white. When a title and a paint font are present, it blanks the frame behind the title and
 * draws the title near the top left.
 */
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.SystemColor;

import oracle.ewt.util.ImmInsets;

/**
 * The etched frame of a group box, with an optional title in its top edge.
 */
public class GroupBoxPainter extends AbstractBorderPainter
{
  public GroupBoxPainter(String title)
  {
    _title = title;
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    int top = 8;
    // The top inset makes room for a title line: with a line height of 16 it is 18, otherwise 8.
    if (context != null && context.getPaintFont() != null)
      top = context.getFontMetrics(context.getPaintFont()).getHeight() + 2;
    return new ImmInsets(top, 8, 8, 8);
  }

  protected void paintBorder(PaintContext context, Graphics g,
                             int x, int y, int width, int height)
  {
    Color old = g.getColor();
    int ty = y + 4;
    int tx = x + 8;
    int tw = 0;
    FontMetrics fm = null;
    if (_title != null && context != null && context.getPaintFont() != null)
    {
      fm = context.getFontMetrics(context.getPaintFont());
      // Drops the frame's top edge to about the middle of the title's ascent; an ascent of 12 puts
      // it 7 below y.
      ty = y + fm.getAscent() / 2 + 1;
      tw = fm.stringWidth(_title) + 4;
    }
    g.setColor(SystemColor.controlShadow);
    g.drawRect(x, ty, width - 2, y + height - ty - 2);
    g.setColor(Color.white);
    g.drawRect(x + 1, ty + 1, width - 2, y + height - ty - 2);
    if (fm != null)
    {
      g.setColor(context.getPaintBackground());
      g.fillRect(tx, y, tw, fm.getHeight());
      g.setColor(context.getPaintForeground());
      g.setFont(context.getPaintFont());
      g.drawString(_title, tx + 2, y + fm.getAscent());
    }
    g.setColor(old);
  }

  private String _title;
}
