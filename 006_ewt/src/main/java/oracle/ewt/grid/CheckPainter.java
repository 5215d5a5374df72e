/*
 * Paints a 13-pixel check box centred in the cell, shared as a single stateless instance. The box
 * is greyed when the paint state is disabled. It is checked only when the paint data under
 * LABEL_KEY is Boolean.TRUE.
 */
package oracle.ewt.grid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;

import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;

/**
 * Paints a Boolean as a check box, centred.
 */
public class CheckPainter extends AbstractPainter
{
  public static CheckPainter getPainter()
  {
    return _sPainter;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    // 17 by 17: the box plus 2 pixels on each side.
    return new Dimension(_SIZE + 4, _SIZE + 4);
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    // For a cell at 0,0 of 40 by 20 the box starts at 13,3.
    int bx = x + (width - _SIZE) / 2;
    int by = y + (height - _SIZE) / 2;
    boolean disabled = (context.getPaintState() & PaintContext.STATE_DISABLED) != 0;
    Color old = g.getColor();
    g.setColor(disabled ? SystemColor.control : Color.white);
    g.fillRect(bx, by, _SIZE, _SIZE);
    g.setColor(disabled ? Color.gray : Color.darkGray);
    // drawRect spans size plus one, so size minus one makes the outline cover exactly 13 pixels.
    g.drawRect(bx, by, _SIZE - 1, _SIZE - 1);
    if (Boolean.TRUE.equals(context.getPaintData(PaintContext.LABEL_KEY)))
    {
      g.setColor(disabled ? Color.gray : Color.black);
      // Each stroke of the mark is drawn twice, one pixel lower the second time, giving it a
      // 2-pixel thickness.
      for (int i = 0; i < 2; i++)
      {
        g.drawLine(bx + 3, by + 6 + i, bx + 5, by + 8 + i);
        g.drawLine(bx + 5, by + 8 + i, bx + 9, by + 4 + i);
      }
    }
    // The caller's colour is restored, since the same Graphics is used for other painting.
    g.setColor(old);
  }

  public int getRepaintFlags(PaintContext context)
  {
    // Disabled is the only paint state that changes what is drawn, so it is the only one reported.
    return PaintContext.STATE_DISABLED;
  }

  private CheckPainter() {}

  private static final int _SIZE = 13;
  private static final CheckPainter _sPainter = new CheckPainter();
}
