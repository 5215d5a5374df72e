/*
 * Paints a sunken border two pixels thick: the outer ring is shadow on the top and left and white
 * on the bottom and right, and a dark shadow inner line on the top and left deepens the inset.
 */
package oracle.ewt.laf.oracle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.SystemColor;

import oracle.ewt.painter.AbstractBorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.util.ImmInsets;

/**
 * The sunken two-pixel border of a scroll box.
 */
public class ScrollBoxBorderPainter extends AbstractBorderPainter
{
  public ScrollBoxBorderPainter()
  {
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    // Two pixels on each side match the two lines drawn.
    return _INSETS;
  }

  protected void paintBorder(PaintContext context, Graphics g,
                             int x, int y, int width, int height)
  {
    g.setColor(SystemColor.controlShadow);
    g.drawLine(x, y, x + width - 1, y);
    g.drawLine(x, y, x, y + height - 1);
    g.setColor(Color.white);
    g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
    g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
    g.setColor(SystemColor.controlDkShadow);
    g.drawLine(x + 1, y + 1, x + width - 2, y + 1);
    g.drawLine(x + 1, y + 1, x + 1, y + height - 2);
  }

  private static final ImmInsets _INSETS = new ImmInsets(2, 2, 2, 2);
}
