/*
 * A border with fixed insets on each side, whatever the context, that paints nothing itself, so it
 * only pushes the wrapped border inward.
 */
package oracle.ewt.painter;

import oracle.ewt.util.ImmInsets;

/**
 * An empty border of fixed insets around an optional wrapped border.
 */
public class FixedBorderPainter extends AbstractBorderPainter
{
  public FixedBorderPainter(int top, int left, int bottom, int right)
  {
    this(null, top, left, bottom, right);
  }

  public FixedBorderPainter(BorderPainter wrappedPainter,
                            int top, int left, int bottom, int right)
  {
    super(wrappedPainter);
    _insets = new ImmInsets(top, left, bottom, right);
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _insets;
  }

  private ImmInsets _insets;
}
