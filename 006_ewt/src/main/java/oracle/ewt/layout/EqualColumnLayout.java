/*
 * Stacks the container's visible components top to bottom in equal cells sized to the largest
 * preferred size, using EqualRowLayout's helpers to gather the components and measure the cell.
 * Cells are clipped to the available width, and the column is offset within the container by its
 * alignments.
 */
package oracle.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out in a column, all as wide as the widest
 * and as tall as the tallest, with a gap between them; the column is
 * aligned in the container horizontally and vertically by the
 * EqualRowLayout ALIGN_ constants.
 */
public class EqualColumnLayout implements LayoutManager
{
  public EqualColumnLayout()
  {
    // Defaults to a 5-pixel gap with the column at the start on both axes, unlike EqualRowLayout's
    // centred default.
    this(5, EqualRowLayout.ALIGN_START, EqualRowLayout.ALIGN_START);
  }

  public EqualColumnLayout(int gap, int horizontalAlignment, int verticalAlignment)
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
    Component[] c = EqualRowLayout._visible(parent);
    if (c.length == 0)
      return;
    Dimension cell = EqualRowLayout._cell(c, true);
    Insets in = parent.getInsets();
    int availW = parent.getWidth() - in.left - in.right;
    int availH = parent.getHeight() - in.top - in.bottom;
    // Only the width is clamped; a column taller than the space keeps its height, so the vertical
    // offset can be negative.
    cell.width = Math.min(cell.width, availW);
    int totalH = c.length * cell.height + (c.length - 1) * _gap;
    int x = in.left + _offset(_hAlign, availW - cell.width);
    int y = in.top + _offset(_vAlign, availH - totalH);
    for (int i = 0; i < c.length; i++)
    {
      c[i].setBounds(x, y, cell.width, cell.height);
      y += cell.height + _gap;
    }
  }

  private static int _offset(int align, int space)
  {
    if (align == EqualRowLayout.ALIGN_CENTER)
      return space / 2;
    if (align == EqualRowLayout.ALIGN_END)
      return space;
    return 0;
  }

  private Dimension _size(Container parent, boolean preferred)
  {
    Component[] c = EqualRowLayout._visible(parent);
    Dimension cell = EqualRowLayout._cell(c, preferred);
    Insets in = parent.getInsets();
    // With no components the gap term is 0, so the size is just the insets.
    int h = c.length * cell.height + Math.max(0, c.length - 1) * _gap;
    return new Dimension(cell.width + in.left + in.right, h + in.top + in.bottom);
  }

  private int _gap;
  private int _hAlign;
  private int _vAlign;
}
