/*
 * Draws a strip of header items along one axis, one per item of a OneDDataSource, and lets the
 * mouse resize them. Item sizes, hidden flags and appearances live in three sparse Vectors indexed
 * by item, where a null or missing entry means the default. A listener on the data source inserts
 * and removes entries so they stay aligned with the items. Positions come from summing the sizes
 * of the visible items before an item, and both painting and hit testing use that sum. Presses
 * near an item's trailing edge start a resize handled here; other mouse input goes to the item
 * input handler and keys to the key handler.
 */
package oracle.ewt.header;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import javax.accessibility.AccessibleContext;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.scrolling.scrollBox.ScrollBox;

/**
 * A row (or column) of header items, one per item of a OneDDataSource,
 * showing its data as a label (or image). Items have sizes and may be
 * resized by dragging their trailing edge; an item input handler takes
 * the clicks on items, a key handler the keys; items may be selected.
 */
public class Header extends LWComponent
{
  /**
   * Fields with initializers (the appearance Vector and the resize listener manager) are set
   * before this body runs. The listener must exist before setDataSource registers it. The default
   * item size is 100 pixels across a horizontal header and 20 down a vertical one. -1 marks no
   * focus, anchor, armed item or active resize.
   */
  public Header(OneDDataSource dataSource, boolean horizontal)
  {
    _horizontal = horizontal;
    _sizes = new Vector();
    _hidden = new Vector();
    _defaultItemSize = horizontal ? 100 : 20;
    _canResize = true;
    _canMove = true;
    _focusItem = -1;
    _anchorItem = -1;
    _armedItem = -1;
    _resizing = -1;
    _inputHandler = NullInputHandler.getHeaderItemInputHandler();
    _keyHandler = StandardHeaderKeyHandler.getHeaderKeyHandler();
    _dataListener = new DataListener();
    setHeaderSelection(new HeaderSelection());
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK |
                 AWTEvent.KEY_EVENT_MASK);
    setDataSource(dataSource);
  }

  public OneDDataSource getDataSource()
  {
    return _data;
  }

  public void setDataSource(OneDDataSource dataSource)
  {
    // Detaches from the previous source so its later changes no longer reach this header's
    // per-item vectors.
    if (_data != null)
      _data.removeDataSourceListener(_dataListener);
    _data = dataSource;
    if (_data != null)
      _data.addDataSourceListener(_dataListener);
    // The item count may change with the source, so the preferred size is recomputed.
    _changed();
  }

  public boolean isHorizontal()
  {
    return _horizontal;
  }

  //
  // items
  //

  public int getItemCount()
  {
    // With no data source the header has no items, which also keeps painting from reaching the
    // null source.
    return (_data == null) ? 0 : _data.getItemCount();
  }

  public int getItemSize(int item)
  {
    // Entries past the end of the vector, or set to null, fall back to the default size, so
    // changing the default changes every such item.
    Integer s = (item < _sizes.size()) ? (Integer)_sizes.elementAt(item) : null;
    return (s != null) ? s.intValue() : _defaultItemSize;
  }

  public void setItemSize(int item, int size)
  {
    // Grows the vector with null (default) entries up to the item, so sizes can be set for items
    // in any order.
    if (_sizes.size() <= item)
      _sizes.setSize(item + 1);
    // Negative sizes are stored as 0.
    _sizes.setElementAt(Integer.valueOf(Math.max(0, size)), item);
    // A size change moves every later item, so layout and paint are both redone.
    _changed();
  }

  public int getDefaultItemSize()
  {
    return _defaultItemSize;
  }

  public void setDefaultItemSize(int size)
  {
    _defaultItemSize = size;
    _changed();
  }

  public boolean isItemVisible(int item)
  {
    // Only a stored Boolean.TRUE hides an item; null or a missing entry means visible.
    return !(item < _hidden.size() && Boolean.TRUE.equals(_hidden.elementAt(item)));
  }

  public void setItemVisible(int item, boolean visible)
  {
    if (_hidden.size() <= item)
      _hidden.setSize(item + 1);
    // Visible is stored as null so the entry reads the same as one never set.
    _hidden.setElementAt(visible ? null : Boolean.TRUE, item);
    _changed();
  }

  /**
   * The position of the item along the header.
   */
  public int getItemPosition(int item)
  {
    // Sums the sizes of the visible items before this one; hidden items take no space. With sizes
    // 100, 50 (hidden) and 80, item 2 starts at 100. Passing the item count gives the total
    // length.
    int pos = 0;
    for (int i = 0; i < item; i++)
      if (isItemVisible(i))
        pos += getItemSize(i);
    return pos;
  }

  /**
   * The item at the position along the header, or -1.
   */
  public int getItemAt(int position)
  {
    // Walks the visible items, subtracting each size until the position falls inside one. With
    // sizes 100, 50 (hidden), 80 and position 130: 130 - 100 = 30, item 1 is skipped, 30 - 80 < 0,
    // so item 2. A position past the last item gives -1.
    if (position < 0)
      return -1;
    int n = getItemCount();
    for (int i = 0; i < n; i++)
    {
      if (!isItemVisible(i))
        continue;
      position -= getItemSize(i);
      if (position < 0)
        return i;
    }
    return -1;
  }

  /**
   * The item at the point of this component, or -1.
   */
  public int getItemAt(int x, int y)
  {
    Point origin = getCanvasOrigin();
    // Only the coordinate along the header's axis matters; the other one is ignored.
    return getItemAt(_horizontal ? x - origin.x : y - origin.y);
  }

  /**
   * Where the items start, in this component's coordinates.
   */
  public Point getCanvasOrigin()
  {
    return getInnerOrigin();
  }

  /**
   * The item's own appearance (a new one if none was set yet); its font
   * and colours paint the item.
   */
  public Appearance getItemAppearance(int item)
  {
    // The new Appearance is stored, so the same object comes back on later calls.
    Appearance a = (item < _appearances.size()) ? (Appearance)_appearances.elementAt(item) : null;
    if (a == null)
    {
      a = new Appearance();
      setItemAppearance(item, a);
    }
    return a;
  }

  public void setItemAppearance(int item, Appearance appearance)
  {
    if (_appearances.size() <= item)
      _appearances.setSize(item + 1);
    _appearances.setElementAt(appearance, item);
    // Appearance affects only how the item is drawn, not its size, so a repaint is enough without
    // layout.
    repaint();
  }

  /**
   * Makes the accessible context the header's own.
   */
  public void attachAccessibleHeader(AccessibleHeader context)
  {
    // Sets the accessibleContext field directly, so later requests get the given context instead
    // of one from createAccessibleContext.
    accessibleContext = context;
  }

  protected AccessibleContext createAccessibleContext()
  {
    return new AccessibleHeader(this);
  }

  public int getNextVisibleItem(int item)
  {
    // Returns -1 when no visible item follows; hidden items are skipped.
    for (int i = item + 1; i < getItemCount(); i++)
      if (isItemVisible(i))
        return i;
    return -1;
  }

  public int getPreviousVisibleItem(int item)
  {
    for (int i = item - 1; i >= 0; i--)
      if (isItemVisible(i))
        return i;
    return -1;
  }

  public void scrollItemIntoView(int item)
  {
    // Out-of-range items are ignored. The rectangle spans the item along the axis and the full
    // header across it.
    if (item < 0 || item >= getItemCount())
      return;
    int pos = getItemPosition(item);
    int size = getItemSize(item);
    ScrollBox.scrollRectToVisible(this, _horizontal ? new Rectangle(pos, 0, size, getHeight())
                                                    : new Rectangle(0, pos, getWidth(), size));
  }

  public boolean isItemResizable(int item)
  {
    // Every item shares the header-wide flag; the item argument does not change the result.
    return _canResize;
  }

  public void setCanResizeItems(boolean canResize)
  {
    _canResize = canResize;
  }

  public void setCanMoveItems(boolean canMove)
  {
    _canMove = canMove;
  }

  public boolean getCanMoveItems()
  {
    return _canMove;
  }

  //
  // selection and focus
  //

  public HeaderSelection getHeaderSelection()
  {
    return _selection;
  }

  public void setHeaderSelection(HeaderSelection selection)
  {
    // Clears the old selection's parent so its changes stop repainting this header.
    if (_selection != null)
      _selection.setParent(null);
    _selection = selection;
    // Null is allowed; painting then treats every item as unselected.
    if (selection != null)
      selection.setParent(this);
    repaint();
  }

  public int getFocusItem()
  {
    return _focusItem;
  }

  public void setFocusItem(int item)
  {
    _focusItem = item;
    repaint();
  }

  public int getAnchorItem()
  {
    return _anchorItem;
  }

  public void setAnchorItem(int item)
  {
    _anchorItem = item;
  }

  public int getArmedItem()
  {
    return _armedItem;
  }

  /**
   * The item drawn pressed, or -1.
   */
  public void setArmedItem(int item)
  {
    _armedItem = item;
    repaint();
  }

  public void setItemInputHandler(HeaderItemInputHandler handler)
  {
    // A null handler is replaced by the do-nothing handler, so mouse dispatch needs no null check.
    _inputHandler = (handler == null) ? NullInputHandler.getHeaderItemInputHandler() : handler;
  }

  public HeaderItemInputHandler getItemInputHandler()
  {
    return _inputHandler;
  }

  public void setHeaderKeyHandler(HeaderKeyHandler handler)
  {
    // Unlike the item handler, null is kept here; processKeyEvent then skips the handler.
    _keyHandler = handler;
  }

  public void addResizeListener(HeaderResizeListener l)
  {
    _resizeListeners.addListener(l);
  }

  public void removeResizeListener(HeaderResizeListener l)
  {
    _resizeListeners.removeListener(l);
  }

  protected void processResizeEvent(HeaderEvent e)
  {
    // Any ID other than ITEM_RESIZING goes to itemResized.
    Enumeration en = _resizeListeners.getListeners();
    while (en.hasMoreElements())
    {
      HeaderResizeListener l = (HeaderResizeListener)en.nextElement();
      if (e.getID() == HeaderEvent.ITEM_RESIZING)
        l.itemResizing(e);
      else
        l.itemResized(e);
    }
  }

  //
  // painting
  //

  public Dimension getPreferredSize()
  {
    Font f = getFont();
    // Thickness is the font height plus 6 pixels, or 16 plus 6 with no font. A horizontal header
    // is length by thickness; a vertical one is three default item sizes wide (60 with the default
    // 20) by the length.
    int thickness = ((f == null) ? 16 : getFontMetrics(f).getHeight()) + 6;
    int length = getItemPosition(getItemCount());
    return _horizontal ? convertInnerToOuterSize(length, thickness)
                       : convertInnerToOuterSize(_defaultItemSize * 3, length);
  }

  public Dimension getMinimumSize()
  {
    // Minimum equals preferred, so layouts are asked for the header's full item length.
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    Dimension size = getInnerSize();
    // The whole inner area is cleared first, so space past the last item shows the control colour.
    g.setColor(SystemColor.control);
    g.fillRect(0, 0, size.width, size.height);
    Font f = getFont();
    if (f != null)
      g.setFont(f);
    FontMetrics fm = (f == null) ? null : g.getFontMetrics();
    int n = getItemCount();
    for (int i = 0; i < n; i++)
    {
      if (!isItemVisible(i))
        continue;
      int pos = getItemPosition(i);
      int s = getItemSize(i);
      Rectangle r = _horizontal ? new Rectangle(pos, 0, s, size.height)
                                : new Rectangle(0, pos, size.width, s);
      _paintItem(g, i, r, fm);
    }
  }

  private void _paintItem(Graphics g, int item, Rectangle r, FontMetrics fm)
  {
    boolean armed = (item == _armedItem);
    // A null selection leaves everything unselected.
    boolean selected = (_selection != null) && _selection.isItemSelected(item);
    Appearance a = (item < _appearances.size()) ? (Appearance)_appearances.elementAt(item) : null;
    // The appearance background is painted only for unselected items; selected items get the
    // shadow fill instead.
    if (a != null && a.getBackground() != null && !selected)
    {
      g.setColor(a.getBackground());
      g.fillRect(r.x, r.y, r.width, r.height);
    }
    if (selected)
    {
      g.setColor(SystemColor.controlShadow);
      g.fillRect(r.x, r.y, r.width, r.height);
    }
    // Light top and left edges with shadow bottom and right give a raised look; the armed item
    // swaps them to look pressed.
    g.setColor(armed ? SystemColor.controlShadow : Color.white);
    g.drawLine(r.x, r.y, r.x + r.width - 1, r.y);
    g.drawLine(r.x, r.y, r.x, r.y + r.height - 1);
    g.setColor(armed ? Color.white : SystemColor.controlShadow);
    g.drawLine(r.x, r.y + r.height - 1, r.x + r.width - 1, r.y + r.height - 1);
    g.drawLine(r.x + r.width - 1, r.y, r.x + r.width - 1, r.y + r.height - 1);
    // _data is not null here, because with no source the item count is 0 and no item is painted.
    Object data = _data.getData(item);
    // Content is clipped to the item inset 3 pixels at each end of its width; the width is kept at
    // 0 or more for narrow items.
    Graphics ig = g.create(r.x + 3, r.y, Math.max(0, r.width - 6), r.height);
    try
    {
      if (data instanceof Image)
      {
        Image image = (Image)data;
        ig.drawImage(image, 0, (r.height - image.getHeight(null)) / 2, null);
      }
      else if (data != null && fm != null)
      {
        // A per-item font replaces the header font, and the metrics are refreshed so measuring and
        // centring match it.
        if (a != null && a.getFont() != null)
        {
          ig.setFont(a.getFont());
          fm = ig.getFontMetrics();
        }
        // A disabled header draws gray text whatever the appearance; otherwise the appearance
        // foreground, else the system control text colour.
        ig.setColor(!isEnabled() ? Color.gray
                    : (a != null && a.getForeground() != null) ? a.getForeground()
                    : SystemColor.controlText);
        String s = data.toString();
        // With reading direction 2 the text is right-aligned: the clip is r.width - 6 wide, so
        // starting at that width minus the string width ends the text at the clip's right edge.
        int x = (getActualReadingDirection() == 2) ? r.width - 6 - fm.stringWidth(s) : 0;
        // The baseline centres the text: in a 22-pixel item with font height 16 and ascent 12, it
        // is 3 + 12 = 15. Armed text shifts one pixel right and down along with the pressed
        // border.
        ig.drawString(s, x + (armed ? 1 : 0),
                      (r.height - fm.getHeight()) / 2 + fm.getAscent() + (armed ? 1 : 0));
      }
    }
    finally
    {
      // Disposed in finally so the child Graphics is released even if drawing throws.
      ig.dispose();
    }
    // The focus rectangle is drawn 2 pixels inside the item, and only while the header has global
    // focus.
    if (item == _focusItem && hasGlobalFocus())
    {
      g.setColor(Color.black);
      g.drawRect(r.x + 2, r.y + 2, r.width - 5, r.height - 5);
    }
  }

  //
  // input
  //

  protected void processMouseEvent(MouseEvent e)
  {
    int pos = _horizontal ? e.getX() - getInnerOrigin().x : e.getY() - getInnerOrigin().y;
    int item = getItemAt(pos);
    switch (e.getID())
    {
      case MouseEvent.MOUSE_PRESSED:
        // A press within 3 pixels of a resizable item's trailing edge starts a resize instead of
        // reaching the handler; the press position and the item's size anchor later drags.
        int edge = _edgeAt(pos);
        if (edge >= 0)
        {
          _resizing = edge;
          _resizeStart = pos;
          _resizeSize = getItemSize(edge);
          e.consume();
        }
        else
        {
          _inputHandler.mousePressed(e, this, item);
        }
        break;
      case MouseEvent.MOUSE_RELEASED:
        if (_resizing >= 0)
        {
          int resized = _resizing;
          // Cleared before the ITEM_RESIZED event, so listeners see no active resize.
          _resizing = -1;
          processResizeEvent(new HeaderEvent(this, HeaderEvent.ITEM_RESIZED, resized));
          e.consume();
        }
        else
        {
          _inputHandler.mouseReleased(e, this, item);
        }
        break;
      case MouseEvent.MOUSE_CLICKED:
        // Clicks already consumed are not passed to the handler.
        if (!e.isConsumed())
          _inputHandler.mouseClicked(e, this, item);
        break;
      case MouseEvent.MOUSE_ENTERED:
        _inputHandler.mouseEntered(e, this, item);
        break;
      case MouseEvent.MOUSE_EXITED:
        // Leaving the header drops any resize cursor set by mouse motion.
        resetCursor();
        _inputHandler.mouseExited(e, this, item);
        break;
    }
    // The superclass dispatch runs last, so registered mouse listeners see each event after the
    // resize logic and the handler.
    super.processMouseEvent(e);
  }

  protected void processMouseMotionEvent(MouseEvent e)
  {
    int pos = _horizontal ? e.getX() - getInnerOrigin().x : e.getY() - getInnerOrigin().y;
    if (e.getID() == MouseEvent.MOUSE_DRAGGED && _resizing >= 0)
    {
      // The new size is the start size plus the distance dragged, at least _MIN_SIZE. Pressing at
      // 100 on a 100-pixel item and dragging to 60 gives 60; dragging to 0 gives 8. setItemSize
      // redoes layout on each step, and an ITEM_RESIZING event follows each one.
      setItemSize(_resizing, Math.max(_MIN_SIZE, _resizeSize + pos - _resizeStart));
      processResizeEvent(new HeaderEvent(this, HeaderEvent.ITEM_RESIZING, _resizing));
    }
    else if (e.getID() == MouseEvent.MOUSE_MOVED)
    {
      // Near a trailing edge the cursor becomes the east-resize cursor for a horizontal header or
      // the south-resize cursor for a vertical one.
      if (_edgeAt(pos) >= 0)
        setCursor(Cursor.getPredefinedCursor(_horizontal ? Cursor.E_RESIZE_CURSOR
                                                         : Cursor.S_RESIZE_CURSOR));
      else
        resetCursor();
      _inputHandler.mouseMoved(e, this, getItemAt(pos));
    }
    else
    {
      // Drags with no active resize go to the handler.
      _inputHandler.mouseDragged(e, this, getItemAt(pos));
    }
    super.processMouseMotionEvent(e);
  }

  protected void processKeyEvent(KeyEvent e)
  {
    // With a null key handler, keys reach only the superclass.
    if (_keyHandler != null)
      _keyHandler.handleKeyEvent(this, e);
    super.processKeyEvent(e);
  }

  /**
   * Puts back the normal cursor (after a resize cursor).
   */
  protected void resetCursor()
  {
    setCursor(Cursor.getDefaultCursor());
  }

  // the resizable item whose trailing edge is at the position, or -1
  private int _edgeAt(int pos)
  {
    // With resizing turned off no edge is ever found, so presses and motion go to the handler.
    if (!_canResize)
      return -1;
    int n = getItemCount();
    for (int i = 0; i < n; i++)
    {
      if (!isItemVisible(i))
        continue;
      int end = getItemPosition(i) + getItemSize(i);
      // The first visible item in order whose end is within 3 pixels wins. With sizes 100 and 100,
      // position 98 is 2 from item 0's end at 100, so item 0.
      if (Math.abs(pos - end) <= 3 && isItemResizable(i))
        return i;
    }
    return -1;
  }

  private void _changed()
  {
    // Invalidating alone does not lay out; validating the parent asks again for the preferred
    // size, which depends on item sizes and count.
    invalidate();
    if (getParent() != null)
      getParent().validate();
    repaint();
  }

  private class DataListener implements OneDDataSourceListener
  {
    public void itemsAdded(OneDDataSourceEvent e)
    {
      // When an insert starts past a vector's end, the new items already read as defaults and
      // nothing is inserted. Otherwise one null entry per new item shifts later entries so they
      // stay with their items.
      for (int i = 0; i < e.getItemCount() && e.getStartIndex() <= _sizes.size(); i++)
        _sizes.insertElementAt(null, e.getStartIndex());
      for (int i = 0; i < e.getItemCount() && e.getStartIndex() <= _hidden.size(); i++)
        _hidden.insertElementAt(null, e.getStartIndex());
      for (int i = 0; i < e.getItemCount() && e.getStartIndex() <= _appearances.size(); i++)
        _appearances.insertElementAt(null, e.getStartIndex());
      _changed();
    }

    public void itemsRemoved(OneDDataSourceEvent e)
    {
      // Removes the entry at the start index once per removed item; the loop stops early when the
      // vector runs out, since missing entries mean defaults.
      for (int i = 0; i < e.getItemCount() && e.getStartIndex() < _sizes.size(); i++)
        _sizes.removeElementAt(e.getStartIndex());
      for (int i = 0; i < e.getItemCount() && e.getStartIndex() < _hidden.size(); i++)
        _hidden.removeElementAt(e.getStartIndex());
      for (int i = 0; i < e.getItemCount() && e.getStartIndex() < _appearances.size(); i++)
        _appearances.removeElementAt(e.getStartIndex());
      _changed();
    }

    public void invalidateItems(OneDDataSourceEvent e)
    {
      // Only the data changed, not the item count, so sizes need no update.
      repaint();
    }
  }

  /**
   * Smallest size a drag can set.
   */
  private static final int _MIN_SIZE = 8;

  private OneDDataSource _data;
  private DataListener _dataListener;
  private boolean _horizontal;
  /**
   * An Integer per item, or null for the default size.
   */
  private Vector _sizes;
  /**
   * Boolean.TRUE for each hidden item; null or missing means visible.
   */
  private Vector _hidden;
  private Vector _appearances = new Vector();
  private int _defaultItemSize;
  private boolean _canResize;
  private boolean _canMove;
  private HeaderSelection _selection;
  private int _focusItem;
  private int _anchorItem;
  private int _armedItem;
  private HeaderItemInputHandler _inputHandler;
  private HeaderKeyHandler _keyHandler;
  /**
   * Item being resized by the mouse, or -1.
   */
  private int _resizing;
  /**
   * Axis position of the press that started the resize.
   */
  private int _resizeStart;
  /**
   * Item size when the resize started.
   */
  private int _resizeSize;
  private ListenerManager _resizeListeners = new ListenerManager();
}
