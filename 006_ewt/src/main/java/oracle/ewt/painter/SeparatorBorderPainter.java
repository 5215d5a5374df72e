package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.SystemColor;

import oracle.ewt.util.ImmInsets;

/**
 * An etched separator line along one side of a wrapped border.
 * The side is one of the SIDE_ constants; <code>outside</code> tells
 * whether the line lies outside the wrapped border; <code>gap</code> is the
 * space between the line and the contents.
 */
public class SeparatorBorderPainter extends AbstractBorderPainter
{
  public static final int SIDE_TOP    = 0;
  public static final int SIDE_LEFT   = 1;
  public static final int SIDE_BOTTOM = 2;
  public static final int SIDE_RIGHT  = 3;

  public SeparatorBorderPainter(BorderPainter wrappedPainter,
                                int side, boolean outside, int gap)
  {
    super(wrappedPainter);
    _side = side;
    _gap = gap;
    // The etched line takes 2 px, dark then white, so the chosen side gets 2 + gap and the other
    // sides get 0. A gap of 3 gives 5.
    int t = 2 + gap;
    _insets = new ImmInsets((side == SIDE_TOP) ? t : 0,
                            (side == SIDE_LEFT) ? t : 0,
                            (side == SIDE_BOTTOM) ? t : 0,
                            (side == SIDE_RIGHT) ? t : 0);
  }

  protected ImmInsets getOwnInsets(PaintContext context)
  {
    return _insets;
  }

  protected void paintBorder(PaintContext context, Graphics g,
                             int x, int y, int width, int height)
  {
    Color old = g.getColor();
    int x2 = x + width - 1;
    int y2 = y + height - 1;
    switch (_side)
    {
      case SIDE_TOP:
        _etch(g, x, y, x2, y, false);
        break;
      case SIDE_LEFT:
        _etch(g, x, y, x, y2, true);
        break;
      case SIDE_BOTTOM:
        // The bottom and right lines start one pixel in from the edge, so their white second line
        // still falls inside the rectangle.
        _etch(g, x, y2 - 1, x2, y2 - 1, false);
        break;
      // Any side value other than top, left or bottom is painted as the right side.
      default:
        _etch(g, x2 - 1, y, x2 - 1, y2, true);
    }
    g.setColor(old);
  }

  private void _etch(Graphics g, int x1, int y1, int x2, int y2,
                     boolean vertical)
  {
    g.setColor(SystemColor.controlShadow);
    g.drawLine(x1, y1, x2, y2);
    g.setColor(Color.white);
    // The white line lies one pixel right of a vertical dark line, or one pixel below a horizontal
    // one.
    if (vertical)
      g.drawLine(x1 + 1, y1, x2 + 1, y2);
    else
      g.drawLine(x1, y1 + 1, x2, y2 + 1);
  }

  private int _side;
  private int _gap;
  private ImmInsets _insets;
}
