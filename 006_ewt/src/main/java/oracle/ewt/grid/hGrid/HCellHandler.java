/*
 * Wraps a painter and an input handler for cells whose data is an HDataObject; cells with other
 * data pass straight through. The indent is (depth + 1) * 16 pixels, and the handle takes the last
 * 16 of them, so for a depth-1 row the handle spans x 16 to 31 and the data starts at 32. Painting
 * draws the handle box, then lets the wrapped painter draw in the remaining width through a
 * DataContext that swaps the HDataObject for its own data.
 */
package oracle.ewt.grid.hGrid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import oracle.ewt.UIDefaults;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.ProxyInputHandler;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * Paints and handles the first column of a hierarchical grid: the row is
 * indented by its depth, with an expand/collapse handle before the
 * wrapped painter's drawing of the row's data. A click on the handle, or
 * the + and - keys, expand and collapse the row; other input goes to the
 * wrapped handler, with the mouse point moved past the indentation.
 */
public class HCellHandler extends ProxyInputHandler implements Painter
{
  public HCellHandler(Painter painter, CellInputHandler handler)
  {
    super(handler);
    _painter = painter;
  }

  public Painter getPainter()
  {
    return _painter;
  }

  public void mousePressed(MouseEvent e, Grid grid, int column, int row)
  {
    HDataObject h = _head(grid, column, row);
    // The click must fall in the 16-pixel handle band from indent - 16 up to indent; a toggle
    // consumes the event and skips the wrapped handler.
    if (h != null && h.isExpandable() && e.getX() >= _indent(h) - _INDENT &&
        e.getX() < _indent(h))
    {
      h.setExpanded(!h.isExpanded());
      e.consume();
      return;
    }
    super.mousePressed(e, grid, column, row);
  }

  public void keyTyped(KeyEvent e, Grid grid, int column, int row)
  {
    HDataObject h = _head(grid, column, row);
    // Returning before super stops a wrapped handler such as TextFieldInputHandler from also
    // starting an edit with the typed + or -.
    if (h != null && h.isExpandable() && (e.getKeyChar() == '+' || e.getKeyChar() == '-'))
    {
      h.setExpanded(e.getKeyChar() == '+');
      e.consume();
      return;
    }
    super.keyTyped(e, grid, column, row);
  }

  protected void translateMouseEvent(MouseEvent e, Grid grid, int column, int row,
                                     boolean forward)
  {
    HDataObject h = _head(grid, column, row);
    int dx = (h == null) ? 0 : _indent(h);
    // Forward subtracts the indent and back adds it, so the pair leaves the event as it was; a
    // cell without an HDataObject gets dx 0.
    e.translatePoint(forward ? -dx : dx, 0);
  }

  //
  // Painter
  //

  public Dimension getPreferredSize(PaintContext context)
  {
    HDataObject h = _head(context);
    // The preferred width is the wrapped painter's width for the row's own data plus the indent.
    Dimension d = _painter.getPreferredSize(new DataContext(context, h));
    if (h != null)
      d.width += _indent(h);
    return d;
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return getPreferredSize(context);
  }

  public Dimension getMaximumSize(PaintContext context)
  {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    HDataObject h = _head(context);
    if (h == null)
    {
      _painter.paint(context, g, x, y, width, height);
      return;
    }
    int indent = _indent(h);
    if (h.isExpandable())
    {
      // The 8x8 box sits 3 pixels into the handle band, centred vertically: with y 0, height 20
      // and indent 32, it lands at (19, 6).
      int bx = x + indent - _INDENT + 3;
      int by = y + height / 2 - 4;
      Color old = g.getColor();
      g.setColor(Color.white);
      g.fillRect(bx, by, 8, 8);
      g.setColor(Color.gray);
      g.drawRect(bx, by, 8, 8);
      g.setColor(Color.black);
      // The horizontal bar is always drawn; the vertical bar is added only for collapsed rows,
      // giving a plus for collapsed rows and a minus for expanded ones.
      g.drawLine(bx + 2, by + 4, bx + 6, by + 4);
      if (!h.isExpanded())
        g.drawLine(bx + 4, by + 2, bx + 4, by + 6);
      // The caller's colour is restored before the wrapped painter runs.
      g.setColor(old);
    }
    // The wrapped painter gets the area right of the indent and a context whose data is the row's
    // own value.
    _painter.paint(new DataContext(context, h), g, x + indent, y, width - indent, height);
  }

  public int getRepaintFlags(PaintContext context)
  {
    // Repaint and invalidate flags come from the wrapped painter unchanged.
    return _painter.getRepaintFlags(context);
  }

  public int getInvalidateFlags(PaintContext context)
  {
    return _painter.getInvalidateFlags(context);
  }

  private static HDataObject _head(Grid grid, int column, int row)
  {
    // Reads the data from the grid's data source; any data that is not an HDataObject marks an
    // ordinary cell.
    Object data = grid.getDataSource().getData(column, row);
    return (data instanceof HDataObject) ? (HDataObject)data : null;
  }

  private static HDataObject _head(PaintContext context)
  {
    // When painting, the HDataObject is looked up under LABEL_KEY in the paint context.
    Object data = context.getPaintData(PaintContext.LABEL_KEY);
    return (data instanceof HDataObject) ? (HDataObject)data : null;
  }

  private static int _indent(HDataObject h)
  {
    // Depth 0 gives 16 and depth 2 gives 48.
    return (h.getDepth() + 1) * _INDENT;
  }

  // the cell's context, with the row's own data in place of its HDataObject
  private static class DataContext implements PaintContext
  {
    DataContext(PaintContext wrapped, HDataObject head)
    {
      _wrapped = wrapped;
      _head = head;
    }

    public int getPaintState() { return _wrapped.getPaintState(); }

    public Font getPaintFont() { return _wrapped.getPaintFont(); }

    public FontMetrics getFontMetrics(Font font) { return _wrapped.getFontMetrics(font); }

    public Color getPaintForeground() { return _wrapped.getPaintForeground(); }

    public Color getPaintBackground() { return _wrapped.getPaintBackground(); }

    public UIDefaults getPaintUIDefaults() { return _wrapped.getPaintUIDefaults(); }

    public Object getPaintData(Object key)
    {
      Object data = _wrapped.getPaintData(key);
      // Only a value identical to the head is swapped for its data; every other key and value
      // passes through unchanged.
      if (_head != null && data == _head)
        return _head.getData();
      return data;
    }

    private PaintContext _wrapped;
    private HDataObject _head;
  }

  /**
   * Width in pixels of one indentation level, which is also the width of the handle band.
   */
  private static final int _INDENT = 16;

  private Painter _painter;
}
