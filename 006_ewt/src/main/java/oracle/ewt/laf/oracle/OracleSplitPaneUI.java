/*
 * Gives every splitter the same static painter, which fills the divider with the control colour
 * and edges it with a light top and left and a shadow bottom and right for a raised look.
 */
package oracle.ewt.laf.oracle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;

import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.SplitPaneUI;
import oracle.ewt.splitter.Splitter;

/**
 * The default SplitPaneUI: a raised divider bar, 6 pixels thick.
 */
public class OracleSplitPaneUI extends SplitPaneUI
{
  public Painter getSplitterPainter(Splitter splitter)
  {
    return _PAINTER;
  }

  private static class DividerPainter extends AbstractPainter
  {
    public Dimension getPreferredSize(PaintContext context)
    {
      // Prefers 6 pixels in both directions.
      return new Dimension(_SIZE, _SIZE);
    }

    public void paint(PaintContext context, Graphics g,
                      int x, int y, int width, int height)
    {
      g.setColor(SystemColor.control);
      g.fillRect(x, y, width, height);
      g.setColor(Color.white);
      g.drawLine(x, y, x + width - 1, y);
      g.drawLine(x, y, x, y + height - 1);
      g.setColor(SystemColor.controlShadow);
      g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
      g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
    }

    public int getRepaintFlags(PaintContext context)
    {
      return PaintContext.STATE_DISABLED;
    }
  }

  /**
   * Preferred thickness of the divider in pixels.
   */
  private static final int _SIZE = 6;
  private static final Painter _PAINTER = new DividerPainter();
}
