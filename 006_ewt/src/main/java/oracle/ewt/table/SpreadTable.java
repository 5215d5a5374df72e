/*
 * Wraps a Grid in a Swing JScrollPane whose column header view shows a Header sized by the grid's
 * columns and whose row header view shows an optional row Header. Inner listeners turn grid row
 * selection, header column clicks and header resizing into TableEvents and send them through
 * processTableEvent, which picks the row, column or resize listener list by event id. The column
 * header keeps no sizes of its own: it reads and writes the grid's column widths, so the two stay
 * in step. Layout changes end in revalidateTable so the scroll pane lays out again.
 */
package oracle.ewt.table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import oracle.ewt.dataSource.NullTwoDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderEvent;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.header.HeaderResizeListener;
import oracle.ewt.lwAWT.LWComponent;

/**
 * A Grid with a column header (and optionally a row header) that scroll
 * with it. The column header's items are the grid's columns: resizing one
 * resizes the other, and a click on a header item selects the column.
 * Row and column selection and resizing reach the table's listeners as
 * TableEvents.
 */
public class SpreadTable extends LWComponent
{
  public SpreadTable()
  {
    // With no data, the table uses the shared null data source and has no headers.
    this(NullTwoDDataSource.getTwoDDataSource(), null, null);
  }

  public SpreadTable(TwoDDataSource data, OneDDataSource columnHeaderData,
                     OneDDataSource rowHeaderData)
  {
    // createGrid is called from the constructor, so an override runs before the subclass's own
    // fields are initialized.
    _grid = createGrid(data);
    _grid.addRowSelectListener(new RowForwarder());
    _pane = new JScrollPane(_grid);
    setLayout(new BorderLayout());
    add(_pane, BorderLayout.CENTER);
    // This is set before _setHeaders, which ends by applying the flag to the row header it builds.
    _rowHeaderVisible = true;
    _setHeaders(columnHeaderData, rowHeaderData);
  }

  /**
   * Creates the grid of the table; subclasses may make their own kind.
   */
  protected Grid createGrid(TwoDDataSource data)
  {
    return new Grid(data);
  }

  public void setDataSources(TwoDDataSource data, OneDDataSource columnHeaderData,
                             OneDDataSource rowHeaderData)
  {
    // An existing column header is kept and given the new data, while the row header is built
    // anew.
    _grid.setDataSource(data);
    _setHeaders(columnHeaderData, rowHeaderData);
  }

  public Grid getGrid()
  {
    return _grid;
  }

  public Header getColumnHeader()
  {
    return _columnHeader;
  }

  public Header getRowHeader()
  {
    return _rowHeader;
  }

  public void setRowHeaderVisible(boolean visible)
  {
    _rowHeaderVisible = visible;
    // The row header is in view only when it is both visible and present; hiding it keeps the
    // header object for a later show.
    _pane.setRowHeaderView((visible && _rowHeader != null) ? _rowHeader : null);
    revalidateTable();
  }

  public int getColumnWidth(int column)
  {
    return _grid.getColumnWidth(column);
  }

  public void setColumnWidth(int column, int width)
  {
    _grid.setColumnWidth(column, width);
    revalidateTable();
  }

  public void setDefaultColumnWidth(int width)
  {
    _grid.setDefaultColumnWidth(width);
    revalidateTable();
  }

  public int getRowHeight(int row)
  {
    return _grid.getRowHeight(row);
  }

  public int getColumnHeaderHeight()
  {
    // The size comes from the header's preferred size; an absent header counts as 0, and so does a
    // hidden row header.
    return (_columnHeader == null) ? 0 : _columnHeader.getPreferredSize().height;
  }

  public int getRowHeaderWidth()
  {
    return (_rowHeader == null || !_rowHeaderVisible) ? 0 : _rowHeader.getPreferredSize().width;
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    _grid.setHorizontalSeparatorsVisible(visible);
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    _grid.setVerticalSeparatorsVisible(visible);
  }

  /**
   * Whether vertical scrolling moves by whole rows.
   */
  public void setScrollByRow(boolean byRow)
  {
    // The step is row 0's height, so with 18-pixel rows one arrow click scrolls 18 pixels; with
    // byRow false the step is 4 pixels.
    _pane.getVerticalScrollBar().setUnitIncrement(byRow ? _grid.getRowHeight(0) : 4);
  }

  /**
   * Whether horizontal scrolling moves by whole columns.
   */
  public void setScrollByColumn(boolean byColumn)
  {
    // The step is column 0's width, or 4 pixels when byColumn is false.
    _pane.getHorizontalScrollBar().setUnitIncrement(byColumn ? _grid.getColumnWidth(0) : 4);
  }

  /**
   * Scrolls the row to the top.
   */
  public void setFirstRowOnScreen(int row)
  {
    // Negative rows are clamped to 0, and the horizontal origin is kept.
    _grid.setCanvasOrigin(_grid.getCanvasOriginX(), _grid.getRowPosition(Math.max(0, row)));
  }

  public void setCanvasOrigin(int x, int y)
  {
    _grid.setCanvasOrigin(x, y);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _grid.setEnabled(enabled);
    if (_columnHeader != null)
      _columnHeader.setEnabled(enabled);
  }

  public Dimension getPreferredSize()
  {
    return _pane.getPreferredSize();
  }

  public void addRowSelectListener(TableRowSelectListener l)
  {
    _rowListeners.addListener(l);
  }

  public void removeRowSelectListener(TableRowSelectListener l)
  {
    _rowListeners.removeListener(l);
  }

  public void addColSelectListener(TableColSelectListener l)
  {
    _colListeners.addListener(l);
  }

  public void removeColSelectListener(TableColSelectListener l)
  {
    _colListeners.removeListener(l);
  }

  public void addResizeListener(TableResizeListener l)
  {
    _resizeListeners.addListener(l);
  }

  public void removeResizeListener(TableResizeListener l)
  {
    _resizeListeners.removeListener(l);
  }

  protected void processTableEvent(TableEvent e)
  {
    int id = e.getID();
    // Dispatch relies on the id order in TableEvent. Ids up to ROW_DESELECTED (2000–2003) go to
    // row listeners, ids up to COLUMN_DESELECTED (2004–2007) go to column listeners, and the rest
    // go to resize listeners. For example, COLUMN_RESIZED (2009) reaches columnResized. In each
    // group the final else takes the one id left.
    if (id <= TableEvent.ROW_DESELECTED)
    {
      Enumeration en = _rowListeners.getListeners();
      while (en.hasMoreElements())
      {
        TableRowSelectListener l = (TableRowSelectListener)en.nextElement();
        if (id == TableEvent.ROW_SELECTING)
          l.rowSelecting(e);
        else if (id == TableEvent.ROW_SELECTED)
          l.rowSelected(e);
        else if (id == TableEvent.ROW_DESELECTING)
          l.rowDeselecting(e);
        else
          l.rowDeselected(e);
      }
    }
    else if (id <= TableEvent.COLUMN_DESELECTED)
    {
      Enumeration en = _colListeners.getListeners();
      while (en.hasMoreElements())
      {
        TableColSelectListener l = (TableColSelectListener)en.nextElement();
        if (id == TableEvent.COLUMN_SELECTING)
          l.columnSelecting(e);
        else if (id == TableEvent.COLUMN_SELECTED)
          l.columnSelected(e);
        else if (id == TableEvent.COLUMN_DESELECTING)
          l.columnDeselecting(e);
        else
          l.columnDeselected(e);
      }
    }
    else
    {
      Enumeration en = _resizeListeners.getListeners();
      while (en.hasMoreElements())
      {
        TableResizeListener l = (TableResizeListener)en.nextElement();
        if (id == TableEvent.COLUMN_RESIZING)
          l.columnResizing(e);
        else if (id == TableEvent.COLUMN_RESIZED)
          l.columnResized(e);
        else if (id == TableEvent.ROW_RESIZING)
          l.rowResizing(e);
        else
          l.rowResized(e);
      }
    }
  }

  /**
   * Sets the scroll bar policies (ScrollBox SCROLLBAR_ constants).
   */
  public void setScrollbarPolicies(int horizontalPolicy, int verticalPolicy)
  {
    // For both bars, policy 1 maps to always, 2 to never, and any other value to as needed.
    _pane.setHorizontalScrollBarPolicy(
      (horizontalPolicy == 1) ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS
      : (horizontalPolicy == 2) ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
      : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    _pane.setVerticalScrollBarPolicy(
      (verticalPolicy == 1) ? ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS
      : (verticalPolicy == 2) ? ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER
      : ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
  }

  protected void revalidateTable()
  {
    _pane.revalidate();
    _pane.repaint();
  }

  private void _setHeaders(OneDDataSource columnHeaderData, OneDDataSource rowHeaderData)
  {
    // A column header is built once, with the column selector and the resize forwarder; later
    // calls only swap its data source, so those handlers stay. Null data drops the header and its
    // view.
    if (columnHeaderData != null)
    {
      if (_columnHeader == null)
      {
        _columnHeader = new ColumnHeader(columnHeaderData);
        _columnHeader.setItemInputHandler(new ColumnSelector());
        _columnHeader.addResizeListener(new ResizeForwarder(true));
      }
      else
      {
        _columnHeader.setDataSource(columnHeaderData);
      }
      _pane.setColumnHeaderView(_columnHeader);
    }
    else
    {
      _columnHeader = null;
      _pane.setColumnHeaderView(null);
    }
    if (rowHeaderData != null)
    {
      // The row header is rebuilt on each call, with items as high as row 0, and its resize events
      // are forwarded as row events.
      _rowHeader = new Header(rowHeaderData, false);
      _rowHeader.setDefaultItemSize(_grid.getRowHeight(0));
      _rowHeader.addResizeListener(new ResizeForwarder(false));
    }
    else
    {
      _rowHeader = null;
    }
    // Puts the new row header in view, or clears it, according to the current flag.
    setRowHeaderVisible(_rowHeaderVisible);
  }

  // the column header: its item sizes are the grid's column widths
  private class ColumnHeader extends Header
  {
    ColumnHeader(OneDDataSource data)
    {
      super(data, true);
    }

    public int getItemSize(int item)
    {
      // Sizes come from the grid, so dragging a header item's edge resizes the grid column and the
      // header always shows the grid's widths.
      return _grid.getColumnWidth(item);
    }

    public void setItemSize(int item, int size)
    {
      _grid.setColumnWidth(item, size);
      // Revalidating lets the scroll pane pick up the new total width.
      revalidateTable();
    }
  }

  // a click on a column header item selects its column
  private class ColumnSelector implements HeaderItemInputHandler
  {
    public void mousePressed(MouseEvent e, Header header, int item)
    {
      // Presses outside any item (-1) or on a disabled table do nothing.
      if (item < 0 || !isEnabled())
        return;
      // A press always deselects the old column first, even when it is the same column. With
      // column 1 selected, pressing column 3 sends deselecting 1, deselected 1, selecting 3,
      // selected 3.
      if (_selectedColumn >= 0)
      {
        int old = _selectedColumn;
        processTableEvent(new TableEvent(SpreadTable.this, TableEvent.COLUMN_DESELECTING, old, -1));
        _selectedColumn = -1;
        processTableEvent(new TableEvent(SpreadTable.this, TableEvent.COLUMN_DESELECTED, old, -1));
      }
      processTableEvent(new TableEvent(SpreadTable.this, TableEvent.COLUMN_SELECTING, item, -1));
      _selectedColumn = item;
      // The pressed item stays armed until the mouse is released.
      header.setArmedItem(item);
      processTableEvent(new TableEvent(SpreadTable.this, TableEvent.COLUMN_SELECTED, item, -1));
    }

    public void mouseReleased(MouseEvent e, Header header, int item)
    {
      header.setArmedItem(-1);
    }

    public void mouseClicked(MouseEvent e, Header header, int item) {}

    public void mouseEntered(MouseEvent e, Header header, int item) {}

    public void mouseExited(MouseEvent e, Header header, int item) {}

    public void mouseMoved(MouseEvent e, Header header, int item) {}

    public void mouseDragged(MouseEvent e, Header header, int item) {}
  }

  private class ResizeForwarder implements HeaderResizeListener
  {
    ResizeForwarder(boolean columns)
    {
      _columns = columns;
    }

    public void itemResizing(HeaderEvent e)
    {
      processTableEvent(_event(e, _columns ? TableEvent.COLUMN_RESIZING : TableEvent.ROW_RESIZING));
    }

    public void itemResized(HeaderEvent e)
    {
      processTableEvent(_event(e, _columns ? TableEvent.COLUMN_RESIZED : TableEvent.ROW_RESIZED));
    }

    private TableEvent _event(HeaderEvent e, int id)
    {
      int item = e.getHeaderItem();
      // The header kind decides whether the item goes in the column or the row slot, and the other
      // slot is -1; a column resize of item 2 gives column 2, row -1.
      return new TableEvent(SpreadTable.this, id, _columns ? item : -1, _columns ? -1 : item);
    }

    private boolean _columns;
  }

  // hands the grid's row selection on to the table's listeners
  private class RowForwarder implements GridRowSelectListener
  {
    public void rowSelecting(GridEvent e)
    {
      _forward(TableEvent.ROW_SELECTING, e);
    }

    public void rowSelected(GridEvent e)
    {
      _forward(TableEvent.ROW_SELECTED, e);
    }

    public void rowDeselecting(GridEvent e)
    {
      _forward(TableEvent.ROW_DESELECTING, e);
    }

    public void rowDeselected(GridEvent e)
    {
      _forward(TableEvent.ROW_DESELECTED, e);
    }

    private void _forward(int id, GridEvent e)
    {
      // Only the row is known here, so the column is -1.
      processTableEvent(new TableEvent(SpreadTable.this, id, -1, e.getRow()));
    }
  }

  private Grid _grid;
  private JScrollPane _pane;
  private Header _columnHeader;
  private Header _rowHeader;
  private boolean _rowHeaderVisible;
  /**
   * This is -1 while no column is selected; only the column selector changes it.
   */
  private int _selectedColumn = -1;
  private ListenerManager _rowListeners = new ListenerManager();
  private ListenerManager _colListeners = new ListenerManager();
  private ListenerManager _resizeListeners = new ListenerManager();
}
