/*
 * A single shared painter, obtained through getPainter, with zero size and empty insets that draws
 * nothing. Because it is a BorderPainter, it can stand wherever a border is required.
 */
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.util.ImmInsets;

/**
 * A painter that paints nothing and takes no space.
 */
public class NullPainter extends AbstractPainter implements BorderPainter
{
  public static NullPainter getPainter()
  {
    return _sPainter;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return new Dimension(0, 0);
  }

  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height)
  {
  }

  public ImmInsets getInsets(PaintContext context)
  {
    return ImmInsets.EMPTY_INSETS;
  }

  private NullPainter() {}

  private static final NullPainter _sPainter = new NullPainter();
}
