/*
 * Shows a TwoDDataSource as a table of cells on a canvas whose geometry comes from per-column
 * widths (stored sparsely, with a default) and one row height shared by every row. Mouse and key
 * events are turned into canvas coordinates, mapped to a cell and passed to that column's
 * CellInputHandler. Key presses the handler leaves unconsumed go to the GridKeyNavigator, which
 * proposes a new focus cell. Moving the focus fires the "-ing" events, updates the GridSelection,
 * fires the "-ed" events and scrolls the cell into view. An inner listener shifts the focus row
 * and the selection as the data source gains or loses rows. Input handlers show edit controls as
 * child components over a cell; three fields track the control being shown.
 */
package oracle.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import oracle.ewt.UIDefaults;
import oracle.ewt.dataSource.AbstractTwoDDataSource;
import oracle.ewt.dataSource.NullTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.painter.TextPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.util.ImmInsets;

/**
 * A table of cells showing the data of a TwoDDataSource. Each column has
 * a width, a painter and an input handler (else the grid's defaults);
 * the appearance manager gives cells their font, colours and
 * justification. One cell has the focus; the grid selection says which
 * cells are selected. Listeners hear of selection and edits.
 */
public class Grid extends LWComponent implements Scrollable
{
  public Grid()
  {
    // Uses the source NullTwoDDataSource supplies, which setDataSource also puts in place of a
    // null argument.
    this(NullTwoDDataSource.getTwoDDataSource());
  }

  public Grid(TwoDDataSource dataSource)
  {
    _widths = new Vector();
    _painters = new Vector();
    _handlers = new Vector();
    _defaultColumnWidth = 100;
    _defaultPainter = new TextPainter();
    _defaultHandler = NullInputHandler.getCellInputHandler();
    _navigator = new StandardNavigator();
    _hSeparators = true;
    _vSeparators = true;
    _drawFocus = true;
    _preferredRows = 5;
    _preferredColumns = 0;
    _readingDirection = 1;
    // A row of -1 means there is no focus cell; getFocusCell then returns null.
    _focus = new Cell(0, -1);
    _dataListener = new DataListener();
    // The selection is set up before setDataSource, whose deselectAll step needs it.
    setGridSelection(new SingleRowSelection());
    setFocusable(true);
    // Enabling these events makes AWT call the process*Event overrides below even when no listener
    // is registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK |
                 AWTEvent.KEY_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
    // This comes last because setDataSource needs _dataListener, reads the row count from the new
    // source and calls _changed; all fields must already be set.
    setDataSource(dataSource);
  }

  //
  // data, selection, appearance
  //

  public TwoDDataSource getDataSource()
  {
    return _data;
  }

  public void setDataSource(TwoDDataSource dataSource)
  {
    if (dataSource == null)
      dataSource = NullTwoDDataSource.getTwoDDataSource();
    // Unhooks from the old source so its later changes no longer move this grid's focus or
    // selection; _data is null only on the first call, from the constructor.
    if (_data != null)
      _data.removeDataSourceListener(_dataListener);
    _data = dataSource;
    _data.addDataSourceListener(_dataListener);
    if (_selection != null)
      _selection.deselectAll();
    // The focus goes back to the first column and to row 0, or to row -1 when the new source has
    // no rows.
    _focus = new Cell(0, (getRowCount() > 0) ? 0 : -1);
    _changed();
  }

  public GridSelection getGridSelection()
  {
    return _selection;
  }

  public void setGridSelection(GridSelection selection)
  {
    // The old selection is detached before the new one gets this grid as parent.
    if (_selection != null)
      _selection.setParent(null);
    _selection = selection;
    if (selection != null)
      selection.setParent(this);
    repaint();
  }

  public AppearanceManager getAppearanceManager()
  {
    return _appearanceManager;
  }

  public void setAppearanceManager(AppearanceManager manager)
  {
    _appearanceManager = manager;
    repaint();
  }

  /**
   * Stores data in a cell from an edit: edit listeners hear of it before
   * and after.
   */
  public void setCellData(int column, int row, Object data)
  {
    // Editing listeners run before the store, so they can still read the old value from the data
    // source; edited listeners run after the repaint is requested.
    __fireEvent(GridEvent.CELL_EDITING, column, row);
    _data.setData(column, row, data);
    repaint();
    __fireEvent(GridEvent.CELL_EDITED, column, row);
  }

  //
  // painters and input handlers
  //

  public Painter getDefaultPainter()
  {
    return _defaultPainter;
  }

  public void setDefaultPainter(Painter painter)
  {
    _defaultPainter = painter;
    repaint();
  }

  public Painter getColumnPainter(int column)
  {
    // Columns beyond the Vector or with a null entry use the default; for example
    // setColumnPainter(3, p) on an empty Vector leaves entries 0 to 2 null.
    Painter p = (column < _painters.size()) ? (Painter)_painters.elementAt(column) : null;
    return (p != null) ? p : _defaultPainter;
  }

  public void setColumnPainter(int column, Painter painter)
  {
    // Vector.setSize pads with nulls so that setElementAt can reach the column index.
    if (_painters.size() <= column)
      _painters.setSize(column + 1);
    _painters.setElementAt(painter, column);
    repaint();
  }

  public CellInputHandler getDefaultInputHandler()
  {
    return _defaultHandler;
  }

  public void setDefaultInputHandler(CellInputHandler handler)
  {
    _defaultHandler = handler;
  }

  public CellInputHandler getColumnCellInputHandler(int column)
  {
    // Same lookup as getColumnPainter: a missing or null entry falls back to the default handler.
    CellInputHandler h = (column < _handlers.size())
                         ? (CellInputHandler)_handlers.elementAt(column) : null;
    return (h != null) ? h : _defaultHandler;
  }

  public void setColumnCellInputHandler(int column, CellInputHandler handler)
  {
    if (_handlers.size() <= column)
      _handlers.setSize(column + 1);
    _handlers.setElementAt(handler, column);
  }

  public GridKeyNavigator getGridKeyNavigator()
  {
    return _navigator;
  }

  public void setGridKeyNavigator(GridKeyNavigator navigator)
  {
    _navigator = navigator;
  }

  //
  // geometry
  //

  public int getColumnCount()
  {
    return _data.getColumnCount();
  }

  public int getRowCount()
  {
    return _data.getRowCount();
  }

  public int getColumnWidth(int column)
  {
    // A hidden column reports width 0, so every sum of widths (positions, canvas width, hit tests,
    // preferred size) skips it without a special case.
    if (!isColumnVisible(column))
      return 0;
    Integer w = (column < _widths.size()) ? (Integer)_widths.elementAt(column) : null;
    return (w != null) ? w.intValue() : _defaultColumnWidth;
  }

  public void setColumnWidth(int column, int width)
  {
    if (_widths.size() <= column)
      _widths.setSize(column + 1);
    // Negative widths are stored as 0; a null entry, unlike 0, means "use the default width".
    _widths.setElementAt(Integer.valueOf(Math.max(0, width)), column);
    _changed();
  }

  public boolean isColumnVisible(int column)
  {
    // BitSet.get is false for any bit never set, so columns are visible until hidden.
    return !_hiddenColumns.get(column);
  }

  /**
   * Hides or shows the column; a hidden column takes no width.
   */
  public void setColumnVisible(int column, boolean visible)
  {
    _hiddenColumns.set(column, !visible);
    _changed();
  }

  public void setDefaultColumnWidth(int width)
  {
    _defaultColumnWidth = width;
    _changed();
  }

  public int getRowHeight(int row)
  {
    // A positive explicit height wins; 0, the field's initial value, or a negative one means the
    // height comes from the font.
    if (_rowHeight > 0)
      return _rowHeight;
    Font f = getFont();
    // Example: a font line height of 15 gives max(19, 18) = 19; a height of 12 gives 16, raised to
    // the floor of 18; no font gives 16 + 4 = 20.
    int h = (f == null) ? 16 : getFontMetrics(f).getHeight();
    return Math.max(h + 4, 18);
  }

  public void setDefaultRowHeight(int height)
  {
    _rowHeight = height;
    _changed();
  }

  public void setPreferredRowsOnScreen(int rows)
  {
    _preferredRows = rows;
    invalidate();
  }

  public void setPreferredColumnsOnScreen(int columns)
  {
    _preferredColumns = columns;
    invalidate();
  }

  /**
   * The x position of the column in the canvas.
   */
  public int getColumnPosition(int column)
  {
    // Sums the widths of the columns before this one, so each call walks them.
    int x = 0;
    for (int i = 0; i < column; i++)
      x += getColumnWidth(i);
    // Right-to-left mirrors the position: with widths 100, 50 and 80 (canvas 230), column 1 starts
    // at 100, or at 230 - 100 - 50 = 80.
    if (_readingDirection == 2)
      x = _canvasWidth() - x - getColumnWidth(column);
    return x;
  }

  public int getRowPosition(int row)
  {
    int y = 0;
    for (int i = 0; i < row; i++)
      y += getRowHeight(i);
    return y;
  }

  /**
   * The column at the canvas x position, or -1.
   */
  public int getColumnAt(int x)
  {
    // Mirrors x back to left-to-right terms first: with canvas width 230, x = 200 becomes 30,
    // inside column 0, which right-to-left occupies 130 to 230.
    if (_readingDirection == 2)
      x = _canvasWidth() - x;
    if (x < 0)
      return -1;
    int n = getColumnCount();
    for (int i = 0; i < n; i++)
    {
      // Subtracts widths until x goes negative; widths 100 and 50 with x = 120 give 20, then -30,
      // so column 1. A hidden column subtracts 0 and so is never returned.
      x -= getColumnWidth(i);
      if (x < 0)
        return i;
    }
    return -1;
  }

  /**
   * The row at the canvas y position, or -1.
   */
  public int getRowAt(int y)
  {
    if (y < 0)
      return -1;
    // Rows all share the height of row 0, so one division finds the row: y = 45 with height 20
    // gives row 2.
    int row = y / getRowHeight(0);
    // A point below the last row gives -1.
    return (row < getRowCount()) ? row : -1;
  }

  public int getInnerWidth()
  {
    // Inside a viewport this is the viewport's extent; otherwise the grid's whole inner size.
    Rectangle r = _visibleRect();
    return r.width;
  }

  public int getInnerHeight()
  {
    Rectangle r = _visibleRect();
    return r.height;
  }

  /**
   * The canvas position shown at the top left: scrolls the grid's
   * viewport there.
   */
  public void setCanvasOrigin(int x, int y)
  {
    // Does nothing when the grid is not inside a JViewport; negative coordinates are raised to 0.
    JViewport v = _viewport();
    if (v != null)
      v.setViewPosition(new Point(Math.max(0, x), Math.max(0, y)));
  }

  public int getCanvasOriginX()
  {
    return _visibleRect().x;
  }

  public int getCanvasOriginY()
  {
    return _visibleRect().y;
  }

  public boolean isRowOnScreen(int row)
  {
    Rectangle r = _visibleRect();
    int y = getRowPosition(row);
    // True only when the whole row is on screen; a partly shown row gives false.
    return y >= r.y && y + getRowHeight(row) <= r.y + r.height;
  }

  public boolean isColumnOnScreen(int column)
  {
    Rectangle r = _visibleRect();
    int x = getColumnPosition(column);
    return x >= r.x && x + getColumnWidth(column) <= r.x + r.width;
  }

  public void scrollRowIntoView(int row)
  {
    // Rows out of range are ignored; the rectangle sits at the current visible x with width 1, so
    // it asks for vertical scrolling only.
    if (row >= 0 && row < getRowCount())
      ScrollBox.scrollRectToVisible(this, new Rectangle(_visibleRect().x, getRowPosition(row),
                                                        1, getRowHeight(row)));
  }

  public void scrollCellIntoView(int column, int row)
  {
    // Cells out of range are ignored.
    if (row >= 0 && row < getRowCount() && column >= 0 && column < getColumnCount())
      ScrollBox.scrollRectToVisible(this, new Rectangle(getColumnPosition(column),
                                                        getRowPosition(row),
                                                        getColumnWidth(column),
                                                        getRowHeight(row)));
  }

  //
  // drawing options
  //

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    _hSeparators = visible;
    repaint();
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    _vSeparators = visible;
    repaint();
  }

  public void setDrawFocusCellHighlite(boolean draw)
  {
    _drawFocus = draw;
    repaint();
  }

  public void setOverlayBorderVisible(boolean visible)
  {
    _overlayBorder = visible;
    repaint();
  }

  /**
   * 1 for left-to-right columns, 2 for right-to-left.
   */
  public void setReadingDirection(int direction)
  {
    // Only the value 2 is tested anywhere, so any other value acts as left-to-right.
    _readingDirection = direction;
    repaint();
  }

  //
  // focus
  //

  public Cell getFocusCell()
  {
    // Returns a new Cell each time, so changing the result does not move the focus.
    return (_focus.row < 0) ? null : new Cell(_focus.column, _focus.row);
  }

  /**
   * Moves the focus cell there (and the keyboard focus to the grid); the
   * selection follows it as for the input event (with its modifiers), or
   * plainly when the event is null.
   */
  public void requestFocus(int column, int row, InputEvent cause)
  {
    // With no cause the modifiers are 0, so the selection treats it as a plain choice; a cell out
    // of range leaves the focus cell as it is, but the keyboard focus is still requested.
    _setFocusCell(column, row, true, (cause == null) ? 0 : cause.getModifiers());
    requestFocus();
  }

  /**
   * Converts a point of this component to the canvas the cells are drawn
   * on.
   */
  public Point convertOuterToCanvas(int x, int y)
  {
    // Subtracts the inner origin, so the result is relative to the top left of the cell area.
    return _toCanvas(x, y);
  }

  //
  // listeners
  //

  public void addRowSelectListener(GridRowSelectListener l)
  {
    _rowListeners.addListener(l);
  }

  public void removeRowSelectListener(GridRowSelectListener l)
  {
    _rowListeners.removeListener(l);
  }

  public void addCellSelectListener(GridCellSelectListener l)
  {
    _cellListeners.addListener(l);
  }

  public void removeCellSelectListener(GridCellSelectListener l)
  {
    _cellListeners.removeListener(l);
  }

  public void addFocusListener(GridFocusListener l)
  {
    _focusListeners.addListener(l);
  }

  public void removeFocusListener(GridFocusListener l)
  {
    _focusListeners.removeListener(l);
  }

  public void addEditListener(GridEditListener l)
  {
    _editListeners.addListener(l);
  }

  public void removeEditListener(GridEditListener l)
  {
    _editListeners.removeListener(l);
  }

  protected void processGridEvent(GridEvent e)
  {
    int id = e.getID();
    // Each listener group is found by a range of ids, so the ids of one group must stay
    // contiguous. Any id outside the row, cell and focus groups goes to edit listeners, where
    // every id but CELL_EDITING is reported as cellEdited.
    if (id >= GridEvent.ROW_SELECTING && id <= GridEvent.ROW_DESELECTED)
    {
      Enumeration en = _rowListeners.getListeners();
      while (en.hasMoreElements())
      {
        GridRowSelectListener l = (GridRowSelectListener)en.nextElement();
        if (id == GridEvent.ROW_SELECTING)
          l.rowSelecting(e);
        else if (id == GridEvent.ROW_SELECTED)
          l.rowSelected(e);
        else if (id == GridEvent.ROW_DESELECTING)
          l.rowDeselecting(e);
        else
          l.rowDeselected(e);
      }
    }
    else if (id >= GridEvent.CELL_SELECTING && id <= GridEvent.CELL_DESELECTED)
    {
      Enumeration en = _cellListeners.getListeners();
      while (en.hasMoreElements())
      {
        GridCellSelectListener l = (GridCellSelectListener)en.nextElement();
        if (id == GridEvent.CELL_SELECTING)
          l.cellSelecting(e);
        else if (id == GridEvent.CELL_SELECTED)
          l.cellSelected(e);
        else if (id == GridEvent.CELL_DESELECTING)
          l.cellDeselecting(e);
        else
          l.cellDeselected(e);
      }
    }
    else if (id == GridEvent.FOCUS_CELL_CHANGING || id == GridEvent.FOCUS_CELL_CHANGED)
    {
      Enumeration en = _focusListeners.getListeners();
      while (en.hasMoreElements())
      {
        GridFocusListener l = (GridFocusListener)en.nextElement();
        if (id == GridEvent.FOCUS_CELL_CHANGING)
          l.focusCellChanging(e);
        else
          l.focusCellChanged(e);
      }
    }
    else
    {
      Enumeration en = _editListeners.getListeners();
      while (en.hasMoreElements())
      {
        GridEditListener l = (GridEditListener)en.nextElement();
        if (id == GridEvent.CELL_EDITING)
          l.cellEditing(e);
        else
          l.cellEdited(e);
      }
    }
  }

  //
  // painting
  //

  public Dimension getPreferredSize()
  {
    // The preferred size is the full canvas, the sum of widths by the bottom of the last row,
    // grown by the component's insets.
    return convertInnerToOuterSize(_canvasWidth(), getRowPosition(getRowCount()));
  }

  public Dimension getMinimumSize()
  {
    return new Dimension(20, getRowHeight(0));
  }

  public void paintInterior(Graphics g)
  {
    Dimension size = getInnerSize();
    // The whole interior is cleared first, so areas past the last row or column show this colour.
    Color bg = isBackgroundSet() ? getBackground() : SystemColor.window;
    g.setColor(bg);
    g.fillRect(0, 0, size.width, size.height);
    // no cells while a thread fills the data source, and otherwise under its
    // lock, which such a thread holds from its first change until it is done
    if (!(_data instanceof AbstractTwoDDataSource) ||
        !((AbstractTwoDDataSource)_data).isBeingFilled())
      synchronized (_data)
      {
        paintCanvasInterior(g);
      }
  }

  /**
   * Paints the cells in the clip, the separators and the focus cell.
   */
  protected void paintCanvasInterior(Graphics g)
  {
    // With no clip the whole inner area is painted.
    Rectangle clip = g.getClipBounds();
    if (clip == null)
      clip = new Rectangle(getInnerSize());
    int rows = getRowCount();
    int cols = getColumnCount();
    int rh = getRowHeight(0);
    // Only rows meeting the clip are painted: clip y = 50 and height 30 with rows 20 high give
    // rows 2 to 4. With no rows lastRow is -1, so nothing is painted.
    int firstRow = Math.max(0, clip.y / rh);
    int lastRow = Math.min(rows - 1, (clip.y + clip.height) / rh);
    int width = _canvasWidth();
    for (int row = firstRow; row <= lastRow; row++)
    {
      int y = row * rh;
      for (int col = 0; col < cols; col++)
      {
        int x = getColumnPosition(col);
        int w = getColumnWidth(col);
        // Skips hidden columns and columns wholly to the left or right of the clip.
        if (w <= 0 || x > clip.x + clip.width || x + w < clip.x)
          continue;
        // Each cell gets its own Graphics, translated and clipped to the cell; the finally block
        // disposes it even when the painter throws.
        Graphics cg = g.create(x, y, w, rh);
        try
        {
          paintCell(cg, col, row, w, rh);
        }
        finally
        {
          cg.dispose();
        }
      }
    }
    g.setColor(Color.lightGray);
    if (_hSeparators)
      for (int row = firstRow; row <= lastRow; row++)
        g.drawLine(0, (row + 1) * rh - 1, width - 1, (row + 1) * rh - 1);
    if (_vSeparators)
      for (int col = 0; col < cols; col++)
      {
        // Each vertical separator lies on the last pixel column of a column, running down the full
        // height of the rows.
        int x = getColumnPosition(col) + getColumnWidth(col) - 1;
        g.drawLine(x, 0, x, rows * rh - 1);
      }
    if (_overlayBorder)
    {
      g.setColor(Color.gray);
      g.drawRect(0, 0, width - 1, rows * rh - 1);
    }
    // The dotted focus box needs the keyboard focus, and the range checks skip a focus cell left
    // outside the data after it shrank.
    if (_drawFocus && hasGlobalFocus() && _focus.row >= 0 && _focus.row < rows &&
        _focus.column < cols)
    {
      g.setColor(Color.black);
      _drawDotted(g, getColumnPosition(_focus.column), _focus.row * rh,
                  getColumnWidth(_focus.column) - 1, rh - 1);
    }
  }

  /**
   * Paints one cell, whose Graphics has its origin at the cell's top left.
   */
  protected void paintCell(Graphics g, int column, int row, int width, int height)
  {
    // With no manager or no appearance for the cell, the component's font and system colours are
    // used.
    Appearance a = (_appearanceManager == null) ? null
                   : _appearanceManager.getCellAppearance(this, column, row);
    boolean selected = (_selection != null) && _selection.isCellSelected(column, row);
    int state = selected ? PaintContext.STATE_SELECTED : 0;
    if (!isEnabled())
      state |= PaintContext.STATE_DISABLED;
    // The subclass hook sees the selected and disabled bits already set.
    state = getCellPaintState(state, column, row);
    Color bg = (a != null && a.getBackground() != null) ? a.getBackground() : null;
    Color fg = (a != null && a.getForeground() != null) ? a.getForeground()
               : (isForegroundSet() ? getForeground() : SystemColor.windowText);
    // Selection colours replace the appearance's only while enabled; a disabled selected cell
    // keeps its appearance colours, though its state still carries the selected bit.
    if (selected && isEnabled())
    {
      bg = SystemColor.textHighlight;
      fg = SystemColor.textHighlightText;
    }
    // With no background from the appearance or the selection the cell is not filled, so the
    // interior's fill shows.
    if (bg != null)
    {
      g.setColor(bg);
      g.fillRect(0, 0, width, height);
    }
    Font font = (a != null && a.getFont() != null) ? a.getFont() : getFont();
    if (font != null)
      g.setFont(font);
    g.setColor(fg);
    CellContext context = new CellContext(column, row, state, font, fg, bg);
    Painter painter = getColumnPainter(column);
    // With no painter, for example a null default, the cell shows only its background.
    if (painter == null)
      return;
    int x = 0, y = 0, w = width, h = height;
    // Insets shrink the rectangle given to the painter on each side.
    ImmInsets in = (a == null) ? null : a.getInsets();
    if (in != null)
    {
      x += in.left;
      y += in.top;
      w -= in.left + in.right;
      h -= in.top + in.bottom;
    }
    int hJustify = (a == null) ? Appearance.JUSTIFY_DEFAULT : a.getHorizontalJustify();
    // Centre and end justification narrow the painter to its preferred width, capped at the room
    // left: w = 100 and width 40 give x += 30 for centre, x += 60 for end. Any other justification
    // keeps the full width.
    if (hJustify == Appearance.JUSTIFY_CENTER || hJustify == Appearance.JUSTIFY_END)
    {
      int pw = Math.min(w, painter.getPreferredSize(context).width);
      x += (hJustify == Appearance.JUSTIFY_CENTER) ? (w - pw) / 2 : w - pw;
      w = pw;
    }
    painter.paint(context, g, x, y, w, h);
  }

  /**
   * The paint state of a cell; subclasses may add bits (such as
   * PaintContext.STATE_DISABLED).
   */
  protected int getCellPaintState(int state, int column, int row)
  {
    return state;
  }

  //
  // input
  //

  protected void processMouseEvent(MouseEvent e)
  {
    // Events arrive in component coordinates; the cell lookups need canvas coordinates.
    Point p = _toCanvas(e.getX(), e.getY());
    int column = getColumnAt(p.x);
    int row = getRowAt(p.y);
    // Leaving the grid clears the hover cell, so the last cell's handler hears mouseExited.
    if (e.getID() == MouseEvent.MOUSE_EXITED)
      _hoverTo(null, e);
    if (e.getID() == MouseEvent.MOUSE_PRESSED)
    {
      if (isFocusable())
        requestFocus();
      // A press anywhere first asks the handler of the edit in progress to commit it, before the
      // focus moves.
      if (_editHandler != null)
        _editHandler.commitEdit(this, _editCell.column, _editCell.row);
      // The focus cell moves before the handler sees the press, so the handler acts on the cell
      // that now has the focus.
      if (column >= 0 && row >= 0 && isEnabled())
        _setFocusCell(column, row, true, e.getModifiers());
    }
    if (column >= 0 && row >= 0 && isEnabled())
    {
      CellInputHandler h = getColumnCellInputHandler(column);
      if (h != null)
      {
        // The handler gets a copy of the event whose point is relative to the cell's top left;
        // consuming the copy consumes the original.
        MouseEvent ce = new MouseEvent(this, e.getID(), e.getWhen(), e.getModifiers(),
                                       p.x - getColumnPosition(column),
                                       p.y - getRowPosition(row), e.getClickCount(),
                                       e.isPopupTrigger(), e.getButton());
        // Only press, release and click go to the handler; entering and leaving cells are reported
        // through _hoverTo.
        switch (e.getID())
        {
          case MouseEvent.MOUSE_PRESSED:
            h.mousePressed(ce, this, column, row);
            break;
          case MouseEvent.MOUSE_RELEASED:
            h.mouseReleased(ce, this, column, row);
            break;
          case MouseEvent.MOUSE_CLICKED:
            h.mouseClicked(ce, this, column, row);
            break;
        }
        if (ce.isConsumed())
          e.consume();
      }
    }
    super.processMouseEvent(e);
  }

  protected void processMouseMotionEvent(MouseEvent e)
  {
    if (e.getID() == MouseEvent.MOUSE_MOVED)
    {
      Point p = _toCanvas(e.getX(), e.getY());
      int column = getColumnAt(p.x);
      int row = getRowAt(p.y);
      _hoverTo((column >= 0 && row >= 0) ? new Cell(column, row) : null, e);
    }
    // Drags go to the handler of the cell under the pointer with the event as received, in
    // component coordinates.
    if (e.getID() == MouseEvent.MOUSE_DRAGGED && isEnabled())
    {
      Point p = _toCanvas(e.getX(), e.getY());
      int column = getColumnAt(p.x);
      int row = getRowAt(p.y);
      if (column >= 0 && row >= 0)
      {
        CellInputHandler h = getColumnCellInputHandler(column);
        if (h != null)
          h.mouseDragged(e, this, column, row);
      }
    }
    super.processMouseMotionEvent(e);
  }

  protected void processKeyEvent(KeyEvent e)
  {
    // Keys reach the handler and navigator only while the grid is enabled and the focus cell lies
    // inside the data.
    if (isEnabled() && _focus.row >= 0 && _focus.row < getRowCount() &&
        _focus.column < getColumnCount())
    {
      CellInputHandler h = getColumnCellInputHandler(_focus.column);
      if (h != null)
      {
        if (e.getID() == KeyEvent.KEY_PRESSED)
          h.keyPressed(e, this, _focus.column, _focus.row);
        else if (e.getID() == KeyEvent.KEY_TYPED)
          h.keyTyped(e, this, _focus.column, _focus.row);
        else
          h.keyReleased(e, this, _focus.column, _focus.row);
      }
      // Navigation runs only for presses the handler left unconsumed.
      if (!e.isConsumed() && e.getID() == KeyEvent.KEY_PRESSED)
        _navigate(e);
    }
    super.processKeyEvent(e);
  }

  protected void processFocusEvent(FocusEvent e)
  {
    // Repaints so the dotted focus box appears or goes with the keyboard focus.
    repaint();
    super.processFocusEvent(e);
  }

  private void _navigate(KeyEvent e)
  {
    if (_navigator == null)
      return;
    Cell c = new Cell(_focus.column, _focus.row);
    Cell to;
    switch (e.getKeyCode())
    {
      case KeyEvent.VK_UP:
        to = _navigator.up(this, c, e);
        break;
      case KeyEvent.VK_DOWN:
        to = _navigator.down(this, c, e);
        break;
      case KeyEvent.VK_LEFT:
        // Right-to-left swaps the arrow keys so each moves the focus the way it points on screen.
        to = (_readingDirection == 2) ? _navigator.right(this, c, e) : _navigator.left(this, c, e);
        break;
      case KeyEvent.VK_RIGHT:
        to = (_readingDirection == 2) ? _navigator.left(this, c, e) : _navigator.right(this, c, e);
        break;
      case KeyEvent.VK_HOME:
        to = _navigator.home(this, c, e);
        break;
      case KeyEvent.VK_END:
        to = _navigator.end(this, c, e);
        break;
      case KeyEvent.VK_PAGE_UP:
        to = _navigator.pageUp(this, c, e);
        break;
      case KeyEvent.VK_PAGE_DOWN:
        to = _navigator.pageDown(this, c, e);
        break;
      default:
        return;
    }
    // A null result means no move, and the key is then left unconsumed; a move uses modifiers 0, a
    // plain selection.
    if (to != null)
    {
      e.consume();
      _setFocusCell(to.column, to.row, true, 0);
    }
  }

  //
  // Scrollable
  //

  public Dimension getPreferredScrollableViewportSize()
  {
    // The default width is the whole canvas; a positive column count instead sums that many
    // leading columns, hidden ones counting 0.
    int w = _canvasWidth();
    if (_preferredColumns > 0)
    {
      w = 0;
      for (int i = 0; i < _preferredColumns; i++)
        w += getColumnWidth(i);
    }
    // Example: the default 5 rows of height 20 ask for 100 pixels.
    int h = _preferredRows * getRowHeight(0);
    return new Dimension(w, h);
  }

  public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction)
  {
    // Vertical scrolling steps one row; horizontal steps a fixed 16 pixels.
    return (orientation == SwingConstants.VERTICAL) ? getRowHeight(0) : 16;
  }

  public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction)
  {
    return (orientation == SwingConstants.VERTICAL) ? visible.height : visible.width;
  }

  public boolean getScrollableTracksViewportWidth()
  {
    // Under the Scrollable rules, true makes the viewport size the grid to its width; that happens
    // only while the parent is wider than the canvas, otherwise the grid scrolls horizontally.
    return (getParent() != null) && (getParent().getWidth() > _canvasWidth());
  }

  public boolean getScrollableTracksViewportHeight()
  {
    // Same rule for height, against the bottom of the last row.
    return (getParent() != null) &&
           (getParent().getHeight() > getRowPosition(getRowCount()));
  }

  protected AccessibleContext createAccessibleContext()
  {
    return new AccessibleGrid(this);
  }

  //
  // package
  //

  void __fireRowEvent(int id, int row)
  {
    // Column -1 marks an event that concerns a whole row.
    processGridEvent(new GridEvent(this, id, -1, row));
  }

  void __fireEvent(int id, int column, int row)
  {
    processGridEvent(new GridEvent(this, id, column, row));
  }

  void __showEditControl(CellInputHandler handler, Component control,
                         int column, int row, Rectangle bounds)
  {
    // A different control shown before is removed first; the same control is kept and only moved.
    if (_editControl != null && _editControl != control)
      __hideEditControl();
    _editHandler = handler;
    _editControl = control;
    _editCell = new Cell(column, row);
    int x = getColumnPosition(column);
    int y = getRowPosition(row);
    // Bounds are relative to the cell; null makes the control fill the cell.
    if (bounds == null)
      bounds = new Rectangle(0, 0, getColumnWidth(column), getRowHeight(row));
    if (control.getParent() != this)
      add(control);
    Point o = getInnerOrigin();
    // The control is a child of the grid, so the cell's canvas position is shifted by the inner
    // origin into component coordinates.
    control.setBounds(o.x + x + bounds.x, o.y + y + bounds.y, bounds.width, bounds.height);
    control.validate();
    // The control takes the keyboard focus so typing goes to it.
    control.requestFocus();
    repaint();
  }

  Component __getEditControl()
  {
    return _editControl;
  }

  CellInputHandler __getEditHandler()
  {
    return _editHandler;
  }

  void __hideEditControl()
  {
    // The fields are cleared before removal; the grid repaints and takes back the keyboard focus
    // only when a control was shown.
    Component c = _editControl;
    _editControl = null;
    _editHandler = null;
    if (c != null)
    {
      remove(c);
      repaint();
      requestFocus();
    }
  }

  // tells the handlers of the cells the mouse leaves and enters
  private void _hoverTo(Cell cell, MouseEvent e)
  {
    // No change means no events; this test also covers both cells being null.
    if (cell == null ? _hover == null : cell.equals(_hover))
      return;
    Cell old = _hover;
    _hover = cell;
    // The cell left may no longer exist after rows or columns were removed, so its handler hears
    // only when it is still in range.
    if (old != null && old.row < getRowCount() && old.column < getColumnCount())
      getColumnCellInputHandler(old.column).mouseExited(e, this, old.column, old.row);
    if (cell != null)
      getColumnCellInputHandler(cell.column).mouseEntered(e, this, cell.column, cell.row);
  }

  /**
   * Paints the cell now.
   */
  public void paintCell(int column, int row)
  {
    // Cells out of range are ignored; the cell's canvas rectangle is painted at once.
    if (row >= 0 && row < getRowCount() && column >= 0 && column < getColumnCount())
      paintImmediateCanvas(getColumnPosition(column), getRowPosition(row),
                           getColumnWidth(column), getRowHeight(row));
  }

  /**
   * Paints the rectangle of the canvas now.
   */
  public void paintImmediateCanvas(int x, int y, int width, int height)
  {
    // Shifts canvas coordinates by the inner origin into the component coordinates paintImmediate
    // takes.
    Point o = getInnerOrigin();
    paintImmediate(o.x + x, o.y + y, width, height);
  }

  private void _setFocusCell(int column, int row, boolean select, int modifiers)
  {
    // A target outside the data is ignored entirely: no events, no selection change, no scrolling.
    if (row < 0 || row >= getRowCount() || column < 0 || column >= getColumnCount())
      return;
    Cell old = new Cell(_focus.column, _focus.row);
    // Choosing the current cell fires no events but still applies the selection with the
    // modifiers, scrolls and repaints.
    boolean moved = !old.equals(new Cell(column, row));
    // The old cell gets deselect events only when it lies inside the data; row -1 means there was
    // no focus.
    if (moved && old.row >= 0 && old.row < getRowCount())
      __fireEvent(GridEvent.CELL_DESELECTING, old.column, old.row);
    if (moved)
    {
      // All "-ing" events run while _focus still holds the old cell, and all "-ed" events after
      // the focus and the selection have changed.
      __fireEvent(GridEvent.FOCUS_CELL_CHANGING, column, row);
      __fireEvent(GridEvent.CELL_SELECTING, column, row);
    }
    _focus = new Cell(column, row);
    if (select && _selection != null)
      _selection.selectFromUser(column, row, modifiers);
    if (moved && old.row >= 0 && old.row < getRowCount())
      __fireEvent(GridEvent.CELL_DESELECTED, old.column, old.row);
    if (moved)
    {
      __fireEvent(GridEvent.CELL_SELECTED, column, row);
      __fireEvent(GridEvent.FOCUS_CELL_CHANGED, column, row);
    }
    scrollCellIntoView(column, row);
    repaint();
  }

  private int _canvasWidth()
  {
    // Hidden columns add 0, so this is the width of the visible columns.
    int w = 0;
    int n = getColumnCount();
    for (int i = 0; i < n; i++)
      w += getColumnWidth(i);
    return w;
  }

  private Point _toCanvas(int x, int y)
  {
    Point o = getInnerOrigin();
    return new Point(x - o.x, y - o.y);
  }

  private JViewport _viewport()
  {
    // The nearest JViewport ancestor, or null when the grid is in none.
    return (JViewport)SwingUtilities.getAncestorOfClass(JViewport.class, this);
  }

  // the part of the canvas that is on screen
  private Rectangle _visibleRect()
  {
    JViewport v = _viewport();
    // The viewport's extent, turned into this grid's coordinates, is the part of the grid in view;
    // outside a viewport the whole inner area counts.
    if (v != null && v.getView() != null)
      return SwingUtilities.convertRectangle(v, new Rectangle(v.getExtentSize()), this);
    return new Rectangle(getInnerSize());
  }

  // a new size: lays out again the scroll pane the grid is in (with its
  // headers), or the parent
  private void _changed()
  {
    // Invalidates first so the later revalidate or validate lays out the new size.
    invalidate();
    javax.swing.JComponent pane = (javax.swing.JComponent)
      SwingUtilities.getAncestorOfClass(javax.swing.JScrollPane.class, this);
    if (pane != null)
    {
      pane.revalidate();
      pane.repaint();
    }
    else if (getParent() != null)
    {
      getParent().validate();
    }
    repaint();
  }

  private static void _drawDotted(Graphics g, int x, int y, int w, int h)
  {
    // Marks every second pixel along the top and bottom edges, then the left and right; w and h
    // are inclusive extents, which is why callers pass width - 1 and height - 1.
    for (int i = x; i <= x + w; i += 2)
    {
      g.drawLine(i, y, i, y);
      g.drawLine(i, y + h, i, y + h);
    }
    for (int j = y; j <= y + h; j += 2)
    {
      g.drawLine(x, j, x, j);
      g.drawLine(x + w, j, x + w, j);
    }
  }

  // what a cell's painter paints with
  private class CellContext implements PaintContext
  {
    CellContext(int column, int row, int state, Font font, Color fg, Color bg)
    {
      _column = column;
      _row = row;
      _state = state;
      _font = font;
      _fg = fg;
      _bg = bg;
    }

    public int getPaintState()
    {
      return _state;
    }

    public Font getPaintFont()
    {
      return _font;
    }

    public FontMetrics getFontMetrics(Font font)
    {
      return Grid.this.getFontMetrics(font);
    }

    public Color getPaintForeground()
    {
      return _fg;
    }

    public Color getPaintBackground()
    {
      // A null background is reported as the window colour, so painters always get a colour.
      return (_bg != null) ? _bg : SystemColor.window;
    }

    public UIDefaults getPaintUIDefaults()
    {
      return getUIDefaults();
    }

    public Object getPaintData(Object key)
    {
      // The label key, or a null key, yields the cell's data, read from the data source at paint
      // time; any other key goes to the grid's own paint data.
      if (key == PaintContext.LABEL_KEY || key == null)
        return _data.getData(_column, _row);
      return Grid.this.getPaintData(key);
    }

    private int _column;
    private int _row;
    private int _state;
    private Font _font;
    private Color _fg;
    private Color _bg;
  }

  // follows the data source: new or removed rows move the selection
  private class DataListener implements TwoDDataSourceListener
  {
    public void rowsAdded(TwoDDataSourceEvent e)
    {
      // A positive count tells the selection that rows were inserted at the start index.
      if (_selection != null)
        _selection.rowsChanged(e.getRowStartIndex(), e.getRowCount());
      // With no focus row the focus goes to row 0; rows inserted at or before it push it down so
      // it stays on the same data: focus 5 with 3 rows added at 2 becomes 8.
      if (_focus.row < 0)
        _focus.row = 0;
      else if (_focus.row >= e.getRowStartIndex())
        _focus.row += e.getRowCount();
      _changed();
    }

    public void rowsRemoved(TwoDDataSourceEvent e)
    {
      // A negative count tells the selection that rows were removed.
      if (_selection != null)
        _selection.rowsChanged(e.getRowStartIndex(), -e.getRowCount());
      // A focus after the removed range moves up by the count: focus 7 with 2 rows removed at 3
      // becomes 5. A focus inside the range goes to its start, capped at the new last row, which
      // is -1 once no rows remain.
      if (_focus.row >= e.getRowStartIndex() + e.getRowCount())
        _focus.row -= e.getRowCount();
      else if (_focus.row >= e.getRowStartIndex())
        _focus.row = Math.min(e.getRowStartIndex(), getRowCount() - 1);
      _changed();
    }

    public void columnsAdded(TwoDDataSourceEvent e)
    {
      // Column changes alter the canvas width, so the layout is redone.
      _changed();
    }

    public void columnsRemoved(TwoDDataSourceEvent e)
    {
      _changed();
    }

    public void invalidateRows(TwoDDataSourceEvent e)
    {
      // Changed contents keep the geometry, so a repaint is enough.
      repaint();
    }

    public void invalidateCells(TwoDDataSourceEvent e)
    {
      repaint();
    }
  }

  private TwoDDataSource _data;
  private DataListener _dataListener;
  private GridSelection _selection;
  private AppearanceManager _appearanceManager;
  /**
   * Integer widths by column; a null entry or a column past the end uses _defaultColumnWidth.
   */
  private Vector _widths;
  private Vector _painters;
  private Vector _handlers;
  /**
   * A set bit marks a hidden column.
   */
  private java.util.BitSet _hiddenColumns = new java.util.BitSet();
  private int _defaultColumnWidth;
  /**
   * 0 or less means the height comes from the font.
   */
  private int _rowHeight;
  private Painter _defaultPainter;
  private CellInputHandler _defaultHandler;
  private GridKeyNavigator _navigator;
  private boolean _hSeparators;
  private boolean _vSeparators;
  private boolean _drawFocus;
  private boolean _overlayBorder;
  private int _preferredRows;
  private int _preferredColumns;
  /**
   * 2 means right-to-left; any other value, left-to-right.
   */
  private int _readingDirection;
  /**
   * Row -1 means no focus cell; DataListener changes its row in place.
   */
  private Cell _focus;
  /**
   * The edit control being shown, its handler and its cell; the first two are null when no edit is
   * shown.
   */
  private Component _editControl;
  private CellInputHandler _editHandler;
  private Cell _editCell;
  private ListenerManager _rowListeners = new ListenerManager();
  private ListenerManager _cellListeners = new ListenerManager();
  private ListenerManager _editListeners = new ListenerManager();
  private ListenerManager _focusListeners = new ListenerManager();
  /**
   * The cell under the mouse, or null when the pointer is outside every cell.
   */
  private Cell _hover;
}
