package oracle.ewt.painter;

import oracle.ewt.util.ImmInsets;

/**
 * A Painter that paints a border and reports the insets it takes.
 */
public interface BorderPainter extends Painter
{
  /**
   * This is the space taken on each side; content is laid out inside it.
   */
  public ImmInsets getInsets(PaintContext context);
}
