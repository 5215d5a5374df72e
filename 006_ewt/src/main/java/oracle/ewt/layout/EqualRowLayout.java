/*
 * Places the container's visible components left to right in equal cells as large as the largest
 * preferred size, with a fixed gap, and aligns the row within the inner area. When the row is
 * wider than the space the cells shrink evenly, and the height is clamped. Right-to-left
 * orientation reverses both the order and the start and end alignments. Its package-level helpers
 * for visible components and cell size are shared with EqualColumnLayout.
 */
package oracle.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out in a row, all as wide as the widest
 * and as tall as the tallest, with a gap between them; the row is aligned
 * in the container horizontally and vertically by ALIGN_ constants.
 */
public class EqualRowLayout implements LayoutManager
{
  public static final int ALIGN_START  = 0;
  public static final int ALIGN_CENTER = 1;
  public static final int ALIGN_END    = 2;

  public EqualRowLayout()
  {
    this(5);
  }

  public EqualRowLayout(int gap)
  {
    this(gap, ALIGN_CENTER, ALIGN_CENTER);
  }

  public EqualRowLayout(int gap, int horizontalAlignment, int verticalAlignment)
  {
    _gap = gap;
    _hAlign = horizontalAlignment;
    _vAlign = verticalAlignment;
  }

  public void addLayoutComponent(String name, Component c)
  {
  }

  public void removeLayoutComponent(Component c)
  {
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    return _size(parent, true);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return _size(parent, false);
  }

  public void layoutContainer(Container parent)
  {
    Component[] c = _visible(parent);
    if (c.length == 0)
      return;
    Dimension cell = _cell(c, true);
    Insets in = parent.getInsets();
    int availW = parent.getWidth() - in.left - in.right;
    int availH = parent.getHeight() - in.top - in.bottom;
    int totalW = c.length * cell.width + (c.length - 1) * _gap;
    if (totalW > availW && c.length > 0)
    {
      // Shrinks the cells so the row fits: three 100-pixel components with gap 5 in 250 pixels
      // need 310, so each becomes (250 - 10) / 3 = 80, filling 250. The width never goes below 0.
      cell.width = Math.max(0, (availW - (c.length - 1) * _gap) / c.length);
      totalW = c.length * cell.width + (c.length - 1) * _gap;
    }
    cell.height = Math.min(cell.height, availH);
    boolean ltr = parent.getComponentOrientation().isLeftToRight();
    int hAlign = _hAlign;
    // In right-to-left containers START and END swap, so start alignment hugs the right edge.
    if (!ltr && hAlign != ALIGN_CENTER)
      hAlign = (hAlign == ALIGN_START) ? ALIGN_END : ALIGN_START;
    int x = in.left + _offset(hAlign, availW - totalW);
    int y = in.top + _offset(_vAlign, availH - cell.height);
    for (int i = 0; i < c.length; i++)
    {
      // Positions still advance rightward, but components are taken from last to first, so the
      // first component ends up rightmost.
      int index = ltr ? i : c.length - 1 - i;
      c[index].setBounds(x, y, cell.width, cell.height);
      x += cell.width + _gap;
    }
  }

  private static int _offset(int align, int space)
  {
    if (align == ALIGN_CENTER)
      return space / 2;
    if (align == ALIGN_END)
      return space;
    return 0;
  }

  private Dimension _size(Container parent, boolean preferred)
  {
    Component[] c = _visible(parent);
    Dimension cell = _cell(c, preferred);
    Insets in = parent.getInsets();
    int w = c.length * cell.width + Math.max(0, c.length - 1) * _gap;
    return new Dimension(w + in.left + in.right, cell.height + in.top + in.bottom);
  }

  static Dimension _cell(Component[] c, boolean preferred)
  {
    Dimension cell = new Dimension(0, 0);
    for (int i = 0; i < c.length; i++)
    {
      // Minimum sizes are used for the minimum layout size, preferred sizes for everything else.
      Dimension d = preferred ? c[i].getPreferredSize() : c[i].getMinimumSize();
      cell.width = Math.max(cell.width, d.width);
      cell.height = Math.max(cell.height, d.height);
    }
    return cell;
  }

  static Component[] _visible(Container parent)
  {
    java.util.Vector v = new java.util.Vector();
    // Keeps container order and drops invisible components so they take no cell or gap.
    for (int i = 0; i < parent.getComponentCount(); i++)
      if (parent.getComponent(i).isVisible())
        v.addElement(parent.getComponent(i));
    Component[] c = new Component[v.size()];
    v.copyInto(c);
    return c;
  }

  private int _gap;
  private int _hAlign;
  private int _vAlign;
}
