package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Paints one piece of a component's look (a text, an image, a border)
 * into a given rectangle, reading what it needs from a PaintContext.
 */
public interface Painter
{
  public Dimension getPreferredSize(PaintContext context);

  /**
   * The sizes may depend on the context's font and data.
   */
  public Dimension getMinimumSize(PaintContext context);

  public Dimension getMaximumSize(PaintContext context);

  /**
   * The rectangle is the one given, which need not be the preferred size.
   */
  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height);

  /**
   * The PaintContext state bits whose change requires a repaint.
   */
  public int getRepaintFlags(PaintContext context);

  /**
   * The PaintContext state bits whose change requires a new layout.
   */
  public int getInvalidateFlags(PaintContext context);
}
