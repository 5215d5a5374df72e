package oracle.ewt.painter;

import java.awt.Dimension;

/**
 * Base of painters: the minimum size is the preferred size, the maximum
 * size is unbounded, and nothing forces a repaint or layout.
 */
public abstract class AbstractPainter implements Painter
{
  public Dimension getMinimumSize(PaintContext context)
  {
    return getPreferredSize(context);
  }

  public Dimension getMaximumSize(PaintContext context)
  {
    // There is no upper bound in either direction unless a subclass overrides this.
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public int getRepaintFlags(PaintContext context)
  {
    // Zero means that no state change needs a repaint or a new layout.
    return 0;
  }

  public int getInvalidateFlags(PaintContext context)
  {
    return 0;
  }
}
