/*
 * Nests border painters like frames: a subclass reports its own insets and paints its own edge,
 * and an optional wrapped BorderPainter is painted in the rectangle left inside those insets.
 * Insets add up along the chain, and the preferred and minimum size is just the total insets.
 * Repaint and invalidate flags come only from the wrapped painter.
 */
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.util.ImmInsets;

/**
 * Base of border painters; may wrap an inner border painter, which is
 * painted inside this border's own insets.
 */
public abstract class AbstractBorderPainter extends AbstractPainter
  implements BorderPainter
{
  public AbstractBorderPainter()
  {
    this(null);
  }

  public AbstractBorderPainter(BorderPainter wrappedPainter)
  {
    _wrapped = wrappedPainter;
  }

  public BorderPainter getWrappedPainter()
  {
    return _wrapped;
  }

  public ImmInsets getInsets(PaintContext context)
  {
    ImmInsets own = getOwnInsets(context);
    if (_wrapped == null)
      return own;
    ImmInsets in = _wrapped.getInsets(context);
    // Example: own insets of 2 on every side around a wrapped top inset of 3 give a top inset of
    // 5.
    return new ImmInsets(own.top + in.top, own.left + in.left,
                         own.bottom + in.bottom, own.right + in.right);
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    ImmInsets in = getInsets(context);
    return new Dimension(in.left + in.right, in.top + in.bottom);
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return getPreferredSize(context);
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
    paintBorder(context, g, x, y, width, height);
    if (_wrapped != null)
    {
      // Only this border's own insets are taken off here, because the wrapped painter places its
      // own inner border itself.
      ImmInsets own = getOwnInsets(context);
      _wrapped.paint(context, g, x + own.left, y + own.top,
                     width - own.left - own.right,
                     height - own.top - own.bottom);
    }
  }

  public int getRepaintFlags(PaintContext context)
  {
    return (_wrapped == null) ? 0 : _wrapped.getRepaintFlags(context);
  }

  public int getInvalidateFlags(PaintContext context)
  {
    return (_wrapped == null) ? 0 : _wrapped.getInvalidateFlags(context);
  }

  /**
   * The insets of this border alone, without the wrapped border.
   */
  protected abstract ImmInsets getOwnInsets(PaintContext context);

  /**
   * Paints this border alone.
   */
  protected void paintBorder(PaintContext context, Graphics g,
                             int x, int y, int width, int height)
  {
  }

  private BorderPainter _wrapped;
}
