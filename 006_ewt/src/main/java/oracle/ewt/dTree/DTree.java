/*
 * Shows a hidden root's descendants as rows of fixed height, indented by depth, and turns mouse
 * and key input into expansion, focus, selection and activation. Visible items are flattened into
 * the cached _rows list, which _validateRows rebuilds lazily whenever __structureChanged has
 * cleared _rowsValid. Painting, hit testing, sizing and navigation all index that list, so row i
 * spans y from i*h to (i+1)*h. Items call back through the package methods to move focus, report
 * removal and fire item or selection events, which processItemEvent and processSelectionEvent pass
 * to the listener lists. As a Scrollable it scrolls by whole rows vertically.
 */
package oracle.ewt.dTree;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Scrollable;
import javax.swing.SwingConstants;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.Painter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;

/**
 * A tree of items shown as indented rows under a hidden root. Branches
 * expand and collapse (by their handle, a double click or the arrow
 * keys); items are selected by a click or the arrow keys, and activated
 * by a double click or Enter. Listeners hear of selection, expansion and
 * activation.
 */
public class DTree extends LWComponent implements Scrollable
{
  public DTree()
  {
    // The selection keeps a reference to this tree; handles are drawn by default.
    _rows = new Vector();
    _selection = new DTreeSelection(this);
    _decoration = _HANDLES;
    setFocusable(true);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK |
                 AWTEvent.FOCUS_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  public DTreeItem getRoot()
  {
    return _root;
  }

  public void setRoot(DTreeItem root)
  {
    // The old root no longer reports this tree.
    if (_root != null)
      ((DTreeBaseItem)_root).__setTree(null);
    _root = root;
    _focused = null;
    // Focus and selection are cleared because they may refer to items of the old tree.
    _selection.setSelectionRanges(null);
    if (root != null)
    {
      ((DTreeBaseItem)root).__setTree(this);
      ((DTreeBaseItem)root).__setExpandedQuietly(true);
    }
    __structureChanged();
  }

  public DTreeSelection getSelection()
  {
    return _selection;
  }

  public DTreeItem getFocusedItem()
  {
    return _focused;
  }

  /**
   * The painter of the expand and collapse handles; null shows none.
   */
  public void setDecoration(Painter decoration)
  {
    _decoration = decoration;
    repaint();
  }

  public Painter getDecoration()
  {
    return _decoration;
  }

  /**
   * Expands the item's ancestors and scrolls it into view.
   */
  public void makeVisible(DTreeItem item)
  {
    // Ancestors are gathered root-most first, so each one is expanded before its child. The root
    // itself is left out.
    Vector chain = new Vector();
    DTreeItem p = ((DTreeBaseItem)item).getParent();
    while (p != null && p != _root)
    {
      chain.insertElementAt(p, 0);
      p = ((DTreeBaseItem)p).getParent();
    }
    for (int i = 0; i < chain.size(); i++)
      ((DTreeItem)chain.elementAt(i)).setExpanded(true);
    Rectangle r = __getItemBounds(item);
    if (r != null)
    {
      // x is reset to 0 so horizontal scrolling returns to the left edge instead of chasing the
      // indented label.
      r.x = 0;
      ScrollBox.scrollRectToVisible(this, r);
    }
  }

  /**
   * The item in the row at the canvas point, or null.
   */
  public DTreeItem getItemAt(int x, int y)
  {
    _validateRows();
    int row = y / getRowHeight();
    // The explicit y < 0 test is needed because integer division rounds toward zero, so y = -5
    // would give row 0.
    if (y < 0 || row >= _rows.size())
      return null;
    return ((Row)_rows.elementAt(row)).item;
  }

  /**
   * Converts a point of this component to the canvas the rows are drawn
   * on.
   */
  public Point convertOuterToCanvas(int x, int y)
  {
    Point origin = getInnerOrigin();
    return new Point(x - origin.x, y - origin.y);
  }

  public int getRowHeight()
  {
    Font f = getFont();
    // Without a font a height of 16 is assumed. The row fits the taller of text and a 16-pixel
    // icon, plus 2; for example, font height 13 gives max(13, 16) + 2 = 18.
    int h = (f == null) ? 16 : getFontMetrics(f).getHeight();
    return Math.max(h, _ICON_SIZE) + 2;
  }

  public void addActivateListener(DTreeActivateListener l)
  {
    _activateListeners.addListener(l);
  }

  public void removeActivateListener(DTreeActivateListener l)
  {
    _activateListeners.removeListener(l);
  }

  public void addSelectionListener(DTreeSelectionListener l)
  {
    _selectionListeners.addListener(l);
  }

  public void removeSelectionListener(DTreeSelectionListener l)
  {
    _selectionListeners.removeListener(l);
  }

  public void addExpansionListener(DTreeExpansionListener l)
  {
    _expansionListeners.addListener(l);
  }

  public void removeExpansionListener(DTreeExpansionListener l)
  {
    _expansionListeners.removeListener(l);
  }

  protected void processSelectionEvent(DTreeSelectionEvent e)
  {
    Enumeration en = _selectionListeners.getListeners();
    while (en.hasMoreElements())
    {
      DTreeSelectionListener l = (DTreeSelectionListener)en.nextElement();
      if (e.getID() == DTreeSelectionEvent.SELECTION_CHANGING)
        l.dTreeSelectionChanging(e);
      else
        l.dTreeSelectionChanged(e);
    }
  }

  protected void processItemEvent(DTreeItemEvent e)
  {
    // Activation goes only to activate listeners; every other id goes to the expansion listeners.
    if (e.getID() == DTreeItemEvent.ITEM_ACTIVATE)
    {
      Enumeration en = _activateListeners.getListeners();
      while (en.hasMoreElements())
        ((DTreeActivateListener)en.nextElement()).dTreeItemActivate(e);
      return;
    }
    Enumeration en = _expansionListeners.getListeners();
    while (en.hasMoreElements())
    {
      DTreeExpansionListener l = (DTreeExpansionListener)en.nextElement();
      switch (e.getID())
      {
        case DTreeItemEvent.ITEM_EXPANDING:
          l.dTreeItemExpanding(e);
          break;
        case DTreeItemEvent.ITEM_EXPANDED:
          l.dTreeItemExpanded(e);
          break;
        case DTreeItemEvent.ITEM_COLLAPSING:
          l.dTreeItemCollapsing(e);
          break;
        // Any id other than the three named above is delivered as collapsed.
        default:
          l.dTreeItemCollapsed(e);
      }
    }
  }

  //
  // layout and painting
  //

  public Dimension getPreferredSize()
  {
    _validateRows();
    Font f = getFont();
    int width = 0;
    if (f != null)
    {
      FontMetrics fm = getFontMetrics(f);
      for (int i = 0; i < _rows.size(); i++)
      {
        Row r = (Row)_rows.elementAt(i);
        // Each row's extent is its item's start plus its painted width. For example, depth 1
        // starts at 2 + 2*16 = 34, so a 60-pixel item reaches 94.
        width = Math.max(width, _itemX(r.depth) + ((DTreeBaseItem)r.item).getWidth(fm));
      }
    }
    // The inner size adds 2 to the widest row and is rows times row height tall.
    return convertInnerToOuterSize(width + 2, _rows.size() * getRowHeight());
  }

  public Dimension getMinimumSize()
  {
    return new Dimension(20, getRowHeight());
  }

  public void paintInterior(Graphics g)
  {
    Dimension size = getInnerSize();
    // An unset background falls back to the system window color. The whole inner area is filled,
    // including the space below the last row.
    Color bg = isBackgroundSet() ? getBackground() : SystemColor.window;
    g.setColor(bg);
    g.fillRect(0, 0, size.width, size.height);
    _validateRows();
    int h = getRowHeight();
    Rectangle clip = g.getClipBounds();
    int first = 0;
    int last = _rows.size() - 1;
    if (clip != null)
    {
      // Only rows that meet the clip are painted. For example, h = 18 and a clip at y 40, height
      // 30 give rows 40/18 = 2 through 70/18 = 3.
      first = Math.max(0, clip.y / h);
      last = Math.min(last, (clip.y + clip.height) / h);
    }
    Color fg = isEnabled() ? (isForegroundSet() ? getForeground() : SystemColor.windowText)
                           : Color.gray;
    boolean focusShown = hasGlobalFocus();
    for (int i = first; i <= last; i++)
    {
      Row r = (Row)_rows.elementAt(i);
      // Each row is painted through its own Graphics whose origin is the row's top left. It is
      // disposed in finally even if an item's paint throws.
      Graphics rg = g.create(0, i * h, size.width, h);
      try
      {
        rg.setFont(getFont());
        // Handles are drawn only for items with children and only when a decoration is set.
        if (_decoration != null && r.item.getItemCount() > 0)
        {
          rg.setColor(fg);
          _decoration.paint(null, rg, _handleX(r.depth), 0, _INDENT, h);
          // An expanded item shows a horizontal bar (minus); a collapsed one adds the vertical bar
          // to make a plus. Both are centred at handleX + 4, inside the 9-pixel box.
          if (r.item.isExpanded())
            rg.drawLine(_handleX(r.depth) + 2, h / 2, _handleX(r.depth) + 6, h / 2);
          else
          {
            rg.drawLine(_handleX(r.depth) + 2, h / 2, _handleX(r.depth) + 6, h / 2);
            rg.drawLine(_handleX(r.depth) + 4, h / 2 - 2, _handleX(r.depth) + 4, h / 2 + 2);
          }
        }
        rg.setColor(fg);
        ((DTreeBaseItem)r.item).paint(rg, _selection.isItemSelected(r.item),
                                      focusShown && r.item == _focused,
                                      r.depth, _itemX(r.depth));
      }
      finally
      {
        rg.dispose();
      }
    }
  }

  //
  // input
  //

  protected void processMouseEvent(MouseEvent e)
  {
    // A press takes the keyboard focus before the event is routed to a row.
    if (e.getID() == MouseEvent.MOUSE_PRESSED && isFocusable())
      requestFocus();
    Point p = convertOuterToCanvas(e.getX(), e.getY());
    int row = p.y / getRowHeight();
    _validateRows();
    if (p.y >= 0 && row < _rows.size() && isEnabled())
    {
      Row r = (Row)_rows.elementAt(row);
      int hx = _handleX(r.depth);
      if (e.getID() == MouseEvent.MOUSE_PRESSED && _decoration != null &&
          r.item.getItemCount() > 0 && p.x >= hx && p.x < hx + _INDENT)
      {
        r.item.setExpanded(!r.item.isExpanded());
      }
      else if (p.x >= _itemX(r.depth))
      {
        // The event is moved into item coordinates. For example, with h 18, a depth-1 item on row
        // 3 and canvas point (40, 60), the item starts at 34, so the item sees (6, 6).
        MouseEvent ie = new MouseEvent(this, e.getID(), e.getWhen(), e.getModifiers(),
                                       p.x - _itemX(r.depth), p.y - row * getRowHeight(),
                                       e.getClickCount(), e.isPopupTrigger(), e.getButton());
        ((DTreeBaseItem)r.item).processMouseEvent(ie);
        // Consumption by the item is copied to the original event, so later processing sees it.
        if (ie.isConsumed())
          e.consume();
      }
    }
    super.processMouseEvent(e);
  }

  protected void processKeyEvent(KeyEvent e)
  {
    // The focused item sees the key first; for example, Enter is consumed there as activation, and
    // arrow navigation then skips it.
    if (_focused != null)
      ((DTreeBaseItem)_focused).processKeyEvent(e);
    if (!e.isConsumed() && e.getID() == KeyEvent.KEY_PRESSED)
      _navigate(e);
    super.processKeyEvent(e);
  }

  protected void processFocusEvent(FocusEvent e)
  {
    repaint();
    super.processFocusEvent(e);
  }

  private void _navigate(KeyEvent e)
  {
    _validateRows();
    if (_rows.isEmpty())
      return;
    // With no focused item, index is -1, so Up and Down both go to row 0, and Right and Left do
    // nothing.
    int index = _rowOf(_focused);
    Row r = (index >= 0) ? (Row)_rows.elementAt(index) : null;
    int target = index;
    switch (e.getKeyCode())
    {
      case KeyEvent.VK_UP:
        target = Math.max(0, index - 1);
        break;
      case KeyEvent.VK_DOWN:
        target = Math.min(_rows.size() - 1, index + 1);
        break;
      case KeyEvent.VK_HOME:
        target = 0;
        break;
      case KeyEvent.VK_END:
        target = _rows.size() - 1;
        break;
      case KeyEvent.VK_RIGHT:
        if (r != null && r.item.getItemCount() > 0)
        {
          // Right on a collapsed branch only expands it. On an expanded branch it moves to the
          // first child, which is the next row.
          if (!r.item.isExpanded())
            r.item.setExpanded(true);
          else
            target = index + 1;
        }
        break;
      case KeyEvent.VK_LEFT:
        if (r != null)
        {
          // Left collapses an expanded branch. Otherwise it moves to the parent's row, except from
          // top-level items, whose parent is the hidden root.
          if (r.item.isExpanded() && r.item.getItemCount() > 0)
            r.item.setExpanded(false);
          else
          {
            DTreeItem parent = ((DTreeBaseItem)r.item).getParent();
            if (parent != null && parent != _root)
              target = _rowOf(parent);
          }
        }
        break;
      default:
        // Keys other than these are left unconsumed for other handlers.
        return;
    }
    e.consume();
    // Rows are rebuilt because setExpanded above may have cleared the cache.
    _validateRows();
    // Focus, selection and scrolling change only when the target is a different, existing row.
    if (target >= 0 && target < _rows.size() && target != index)
    {
      DTreeItem item = ((Row)_rows.elementAt(target)).item;
      __setFocusedItem(item);
      _selection.selectItem(item);
      makeVisible(item);
    }
  }

  //
  // Scrollable
  //

  public Dimension getPreferredScrollableViewportSize()
  {
    Dimension d = getPreferredSize();
    // The viewport asks for at most 10 rows of height.
    d.height = Math.min(d.height, 10 * getRowHeight());
    return d;
  }

  public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction)
  {
    return (orientation == SwingConstants.VERTICAL) ? getRowHeight() : 10;
  }

  public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction)
  {
    return (orientation == SwingConstants.VERTICAL) ? visible.height : visible.width;
  }

  public boolean getScrollableTracksViewportWidth()
  {
    // While the parent is wider than the tree needs, the tree is stretched to fill it; otherwise
    // it keeps its preferred width and scrolls.
    return (getParent() != null) && (getParent().getWidth() > getPreferredSize().width);
  }

  public boolean getScrollableTracksViewportHeight()
  {
    return (getParent() != null) && (getParent().getHeight() > getPreferredSize().height);
  }

  //
  // package
  //

  void __setFocusedItem(DTreeItem item)
  {
    _focused = item;
    repaint();
  }

  void __structureChanged()
  {
    // Only the flag is cleared; the rows are rebuilt on next use. Layout and paint are then
    // requested.
    _rowsValid = false;
    invalidate();
    if (getParent() != null)
      getParent().validate();
    repaint();
  }

  void __itemRemoved(DTreeBaseItem item)
  {
    if (_focused == item)
      _focused = null;
    // Removing a selected item clears the whole selection, not just that item.
    if (_selection.isItemSelected(item))
      _selection.setSelectionRanges(null);
  }

  void __fireItem(int id, DTreeItem item)
  {
    processItemEvent(new DTreeItemEvent(this, id, item));
  }

  void __fireSelection(int id, DTreeRangeSet oldRanges, DTreeRangeSet newRanges)
  {
    processSelectionEvent(new DTreeSelectionEvent(this, id, oldRanges, newRanges));
  }

  // the bounds of the item's icon and label in the canvas, or null if it
  // is not shown
  Rectangle __getItemBounds(DTreeItem item)
  {
    _validateRows();
    int row = _rowOf(item);
    if (row < 0)
      return null;
    Row r = (Row)_rows.elementAt(row);
    Font f = getFont();
    // Without a font the width is 0, but x, y and height are still given.
    int w = (f == null) ? 0 : ((DTreeBaseItem)item).getWidth(getFontMetrics(f));
    return new Rectangle(_itemX(r.depth), row * getRowHeight(), w, getRowHeight());
  }

  private int _rowOf(DTreeItem item)
  {
    for (int i = 0; i < _rows.size(); i++)
      if (((Row)_rows.elementAt(i)).item == item)
        return i;
    return -1;
  }

  private void _validateRows()
  {
    if (_rowsValid)
      return;
    // The list is rebuilt by a depth-first walk. Each item is followed by its visible descendants,
    // and children of collapsed items are skipped.
    _rows.removeAllElements();
    if (_root != null)
      _addRows(_root, 0);
    _rowsValid = true;
  }

  private void _addRows(DTreeItem parent, int depth)
  {
    int n = parent.getItemCount();
    for (int i = 0; i < n; i++)
    {
      DTreeItem item = parent.getItem(i);
      // Null children are skipped and take no row.
      if (item == null)
        continue;
      _rows.addElement(new Row(item, depth));
      if (item.isExpanded())
        _addRows(item, depth + 1);
    }
  }

  private static int _handleX(int depth)
  {
    // For example, depth 2 puts the handle at 2 + 32 = 34 and, through _itemX, the item at 50.
    return 2 + depth * _INDENT;
  }

  private static int _itemX(int depth)
  {
    return 2 + (depth + 1) * _INDENT;
  }

  /**
   * One visible item with its indentation depth, where 0 is a child of the root.
   */
  private static class Row
  {
    Row(DTreeItem item, int depth)
    {
      this.item = item;
      this.depth = depth;
    }

    DTreeItem item;
    int depth;
  }

  // the box around an expand or collapse handle
  private static class HandlePainter extends oracle.ewt.painter.AbstractPainter
  {
    public Dimension getPreferredSize(oracle.ewt.painter.PaintContext context)
    {
      return new Dimension(9, 9);
    }

    public void paint(oracle.ewt.painter.PaintContext context, Graphics g,
                      int x, int y, int width, int height)
    {
      // A 9-by-9 box centred vertically in the row: it runs from height/2 - 4 to height/2 + 4.
      g.drawRect(x, y + height / 2 - 4, 8, 8);
    }
  }

  private static final int _INDENT = 16;
  private static final int _ICON_SIZE = 16;
  private static final Painter _HANDLES = new HandlePainter();

  private DTreeItem _root;
  private DTreeItem _focused;
  private DTreeSelection _selection;
  private Painter _decoration;
  private Vector _rows;
  /**
   * False after a structure change until _validateRows rebuilds _rows.
   */
  private boolean _rowsValid;
  private ListenerManager _activateListeners = new ListenerManager();
  private ListenerManager _selectionListeners = new ListenerManager();
  private ListenerManager _expansionListeners = new ListenerManager();
}
