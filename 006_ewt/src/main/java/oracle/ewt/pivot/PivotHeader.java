package oracle.ewt.pivot;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceAdapter;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.AppearanceManager;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.SingleAppearanceManager;
import oracle.ewt.grid.bigCell.AbstractBigCell;
import oracle.ewt.grid.bigCell.AccessibleBigCellGrid;
import oracle.ewt.grid.bigCell.BigCellNavigator;
import oracle.ewt.header.AccessibleHeader;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderEvent;
import oracle.ewt.header.NullInputHandler;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ComponentUI;
import oracle.ewt.plaf.GridUI;
import oracle.ewt.plaf.PivotHeaderUI;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.util.ImmInsets;

/**
 * This class provides the implementation of the header portion of a pivot table.
 * It extends SpreadTable and contains both a column and a row header,
 * and uses a level of data source data from either the column header or
 * row header data source.
 */
public class PivotHeader extends SpreadTable
{
    private static final ImmInsets _HEADER_INSETS = new ImmInsets(0, 0, 0, 0);
    private static final int _PIVOT_FEEDBACK_SIZE = 4;
    private static final int _RESIZE_FEEDBACK_SIZE = 3;

    /**
    * Constructs a new column oriented Pivot header with a null data source.
    */
    public PivotHeader()
    {
       this(null, false);
    }

    /**
    * Constructs a new Pivot header with the specified data source.
    * @param source   The two-dimensional data source to show in this table.
    */
    public PivotHeader(TwoDDataSource source, boolean isHorizontal)
    {
        _horizontal = isHorizontal;
        _hListener = new _HListen();
        _vListener = new _VListen();
        Grid g = getGrid();
        g.setUpperLeft(false);
        g.setLowerRight(false);
        if (isHorizontal)
        {
             g.setLowerLeft(false);
        }
        else
        {
            g.setUpperRight(false);
        }
        g.setOverlayBorderVisible(false);
        // A header built without a source starts hidden.
        if (source == null)
        {
            setVisible(false);
        }
        setDataSource(source);
        // Only the header along the pivot axis accepts resizing and custom input. Items are moved
        // by pivot drag and drop, not by the header.
        Header header = isHorizontal ? getRowHeader() : getColumnHeader();
        header.setCanResizeItems(true);
        header.setCanMoveItems(false);
        header.setItemInputHandler(new CursorChange());
        header.setScrollByItem(false);
        Appearance appear = header.getAppearance();
        appear.setInsets(_HEADER_INSETS);
        header.setAppearance(appear);
        new GridResizer(this);
        new LevelHighlighter(this);
        new PivotDragDropAdapter(this);
        header.setDefaultPainter(getPivotHeaderUI().getDefaultHeaderItemPainter(
                                                        this, !isHorizontal));
        g.setDefaultPainter(new PivotHeaderPainter(this));
        setBorderPainter(null);
        g.setVerticalSeparatorsVisible(false);
        g.setHorizontalSeparatorsVisible(false);
        setInputHandler(new PivotHeaderInputHandler());
        g.setGridSelection(new PivotHeaderSelection(this));
        g.setGridKeyNavigator(BigCellNavigator.getGridKeyNavigator());
        // The cast assumes the grid's default manager is a SingleAppearanceManager. It is wrapped
        // so pivot drag and swap states can be shown, and its appearance is set after wrapping.
        SingleAppearanceManager appearmgr = (SingleAppearanceManager)g.getAppearanceManager();
        g.setAppearanceManager(new PivotHeaderAppearMgr(appearmgr, this));
        appearmgr.setAppearance(getPivotHeaderUI().getDefaultAppearance(this));
        g.setDrawFocusCellHighlite(true);
    }

    /**
    * Returns the name that identifies this component's latest UI class.
    */
    public Object getUIClassID()
    {
        return "PivotHeaderUI";
    }

    /**
    * Returns the orientation (horizontal or vertical) of this header.
    */
    public boolean isHorizontal()
    {
        return _horizontal;
    }

    /**
    * Returns the pivot table that contains this header.
    */
    public final PivotTable getPivotTable()
    {
        Container parent = getParent();
        return parent instanceof PivotTable
                      ? (PivotTable)parent
                      : null;
    }

    /**
     * Returns the appearance manager used by this table.
     */
    public final AppearanceManager getAppearanceManager()
    {
        AppearanceManager mgr = getGrid().getAppearanceManager();
        if (mgr instanceof PivotHeaderAppearMgr)
        {
            mgr = ((PivotHeaderAppearMgr)mgr).getWrapped();
        }
        return mgr;
    }

    /**
    * Sets the appearance manager used by this table.
    */
    public final void setAppearanceManager(AppearanceManager manager)
    {
        // Any manager set here is wrapped, so pivot paint states survive replacement. An already
        // wrapped one is not wrapped again.
        if (!(manager instanceof PivotHeaderAppearMgr))
        {
            manager = new PivotHeaderAppearMgr(manager, this);
        }
        getGrid().setAppearanceManager(manager);
    }

    /**
    * Returns a reference to the data behind this table. The data source
    * returned from this function is obtained via a call to the
    * {@link Grid#getDataSource()} method.
    */
    public final TwoDDataSource getDataSource()
    {
        return getGrid().getDataSource();
    }

    /**
    * Set the data source for PivotHeader.
    * @param source    The two-dimensional data source to show in this table.
    */
    public void setDataSource(TwoDDataSource source)
    {
        // The listener is removed from the current source before replacement, so one header never
        // listens to two sources.
        TwoDDataSource current = getDataSource();
        if (source == null)
        {
            if (isHorizontal())
            {
                 current.removeDataSourceListener(_hListener);
            } else
            {
                 current.removeDataSourceListener(_vListener);
            }
            setDataSources(null, null, null);
        } else
        {
            if (isHorizontal())
            {
                current.removeDataSourceListener(_hListener);
                setDataSources(source,
                   null, new NullOneDDataSource(source.getRowCount()));
                source.addDataSourceListener(_hListener);
            } else
            {
                current.removeDataSourceListener(_vListener);
                setDataSources(source,
                    new NullOneDDataSource(source.getColumnCount()), null);
                source.addDataSourceListener(_vListener);
            }
        }
    }

    /**
    * Sets the default cell input handler of the grid.
    */
    public void setInputHandler(CellInputHandler handler)
    {
        getGrid().setDefaultInputHandler(handler);
    }

    /**
    * Returns the default cell input handler of the grid.
    */
    public CellInputHandler getInputHandler()
    {
        return getGrid().getDefaultInputHandler();
    }

    /**
    * Sets the Painter responsible for drawing the background of the table.
    */
    public void setDefaultPainter(Painter defaultPainter)
    {
        getGrid().setDefaultPainter(defaultPainter);
        repaint();
    }

    /**
    * Returns the Painter responsible for drawing the background of the table.
    */
    public Painter getDefaultPainter()
    {
        return getGrid().getDefaultPainter();
    }

    /**
    * Returns whether the header is painted in outline form.
    */
    public boolean isOutline()
    {
        PivotHeaderPainter painter = _getPivotHeaderPainter();
        return painter == null ? false : painter.isOutline();
    }

    /**
    * Sets whether the header is painted in outline form.
    */
    public void setOutline(boolean outline)
    {
        PivotHeaderPainter painter = _getPivotHeaderPainter();
        // Outline form applies only to vertical headers and is ignored for horizontal ones.
        if (painter != null && !isHorizontal())
        {
            if (isOutline() != outline)
            {
                painter.setOutline(outline);
                repaint();
            }
        }
    }

    /**
    * Optionally set the header cells to remain visible during scrolling.
    */
    public void setKeepHeaderCellsVisible(boolean aFlag)
    {
        PivotHeaderPainter painter = _getPivotHeaderPainter();
        if (painter != null)
        {
            painter.setKeepHeaderCellsVisible(aFlag);
            repaint();
        }
    }

    /**
     * Returns true if the header should paint its cells regardless of 
     * whether they are visible or not.
     */
    public boolean getKeepHeaderCellsVisible()
    {
        PivotHeaderPainter painter = _getPivotHeaderPainter();
        return painter == null ? false : painter.getKeepHeaderCellsVisible();
    }

    /**
    * Retrieves the protocol object for this pivot header.
    */
    public final PivotHeaderUI getPivotHeaderUI()
    {
        return (PivotHeaderUI)getUI();
    }

    /**
     * Sets whether or not the pivot header is enabled.
     */
    public void setEnabled(boolean enable)
    {
        super.setEnabled(enable);
        // Dragging follows the enabled state, so a disabled header cannot be pivoted.
        setDragEnabled(isEnabled());
    }

    /**
    * Calculates the size of the canvas.
    */
    public Dimension layoutCanvas()
    {
        Dimension size = super.layoutCanvas();
        // Layout is the point where the minimum-size fill can be checked, because canvas extents
        // are known only then.
        _validateMinimumSize();
        return size;
    }

    /**
     * The header itself does not paint part of the background - so
     * we report it as transparent when we are showing the frozen headers.
     */
    public boolean isInteriorTransparent()
    {
        return getKeepHeaderCellsVisible() || super.isInteriorTransparent();
    }

    /**
    * Returns the preferred size of this component. When there are no
    * items, room for one item of the default size is added.
    */
    public Dimension getPreferredSize()
    {
        Dimension pref = super.getPreferredSize();
        Header header = getHeader();
        // An empty header still reserves one default-sized item, so the component does not
        // collapse to nothing.
        if (header.getItemCount() == 0)
        {
            if (isHorizontal())
            {
                pref.height += header.getDefaultItemSize();
            }
            else
            {
                pref.width += header.getDefaultItemSize();
            }
        }
        return pref;
    }

    /**
    * Returns the minimum size of this component. When there are no
    * items, room for one item of the default size is added.
    */
    public Dimension getMinimumSize()
    {
        Dimension min = super.getMinimumSize();
        Header header = getHeader();
        if (header.getItemCount() == 0)
        {
            if (isHorizontal())
            {
                min.height += header.getDefaultItemSize();
            }
            else
            {
                min.width += header.getDefaultItemSize();
            }
        }
        return min;
    }

    /**
    * Specifies whether the table and its header should be drawn raised.
    */
    public void setDrawRaised(boolean draw)
    {
        super.setDrawRaised(draw);
        if (isHorizontal())
        {
            getRowHeader().setDrawRaised(draw);
        }
        else
        {
            getColumnHeader().setDrawRaised(draw);
        }
    }

    /**
    * Sets the location of the upper left canvas corner relative to the table.
    * @param x   new canvas x location
    * @param y   new canvas y location
    */
    public void setCanvasOrigin(int x, int y)
    {
        int canvasWidth = getCanvasWidth();
        int innerWidth = getInnerWidth();
        PivotTable table = getPivotTable();
        getGrid().setCanvasOrigin(x, y);
        // reading direction 1 is right to left
        if (getActualReadingDirection() == 1 &&
                innerWidth < canvasWidth &&
                    ((innerWidth - canvasWidth) > x))
        {
            // need to clear the area to the left of the canvas
            if (table != null)
            {
                // With equal-sized columns, the origin passed to the superclass is clamped as
                // well, so both agree.
                if (table.getEqualSizedColumns())
                {
                     x = innerWidth - canvasWidth;
                }
            }
            canvasWidth = getGrid().getCanvasWidth();
            innerWidth = getGrid().getInnerWidth();
            // Resets the grid to the furthest valid origin, using its own extents, which may
            // differ from this table's.
            getGrid().setCanvasOrigin(innerWidth - canvasWidth, y);
        }
        int canvasHeight = getCanvasHeight();
        int innerHeight = getInnerHeight();
        // The same clamp applies vertically when y has scrolled past innerHeight - canvasHeight.
        if (innerHeight < canvasHeight &&  ((innerHeight - canvasHeight) > y))
        {
            // need to clear the area above the canvas
            if (table != null)
            {
                if (table.getEqualSizedRows())
                {
                     y = innerHeight - canvasHeight;
                }
            }
            canvasHeight = getGrid().getCanvasHeight();
            innerHeight = getGrid().getInnerHeight();
            getGrid().setCanvasOrigin(x, innerHeight - canvasHeight);
        }
        super.setCanvasOrigin(x, y);
    }

    /**
     * Return the drill image for the header cell at (column, row).
     */
    protected Image getDrillImage(int column, int row)
    {
        AbstractPivotHeaderCell pivotCell;
        Image drill = null;
        // Returns null for cells that are not pivot header cells and for unknown drill states.
        if ((pivotCell = getPivotHeaderCell(column, row)) != null)
        {
            // drill state: 0 = none, 1 = drillable, 2 = drilled
            switch (pivotCell.getDrillState())
            {
                case 0:
                    drill = null;
                    break;
                case 1:
                    // Icons are loaded from the UI once and cached. setUI clears the cache so a
                    // new look-and-feel reloads them.
                    if (_drillImage == null)
                    {
                        _drillImage = getPivotHeaderUI().getDrillImage(this);
                    } 
                    drill = _drillImage;
                    break;
                case 2:
                    if (_drilledImage == null)
                    {
                        _drilledImage = getPivotHeaderUI().
                                              getDrilledImage(this);
                    }
                    drill = _drilledImage;
                    break;
                default:
                    break;
            }
        }
        return drill;
    }
    
    /**
     * Returns true if a mouse event at (x, y) in the header cell at (column,  
     * row) is on a drill icon.
     */
    protected boolean isDrill(int column, int row, int x, int y)
    {   
        boolean isDrill = false;
        Image drillImage = getDrillImage(column, row);
        if (drillImage != null)
        {
            int w = drillImage.getWidth(this);
            int h = drillImage.getHeight(this);
            // if the headers are frozen in the corner we need
            // to paint the header icon at the canvas edge
            // if we are overscrolled past the cell
            if (getKeepHeaderCellsVisible() && getPivotHeaderCell(column, row) != null)
            {
                Point canvasOrigin = getGrid().getCanvasOrigin();
                int cx = getGrid().getColumnPosition(column);
                // With frozen header cells, a cell scrolled partly off the leading edge draws its
                // icon at the viewport edge. The hit point is shifted by the hidden amount to
                // match.
                if (cx < -canvasOrigin.x)
                {
                    x -= -canvasOrigin.x - cx;
                }
                int cy = getGrid().getRowPosition(row);
                if (cy < -canvasOrigin.y)
                {
                    y -= -canvasOrigin.y - cy;
                }
            }
            // Inclusive bounds: the hit area is the icon's width and height plus one pixel on each
            // axis.
            isDrill = x >= 0 && x <= w && y >= 0 && y <= h;
        }
        return isDrill;
    }
    
    /**
     * Returns true if the header cell at (column, row) can be drilled down. 
     * This method will return true even if drill is disabled for this table.
     */
    protected boolean isDrillable(int column, int row)
    {
        AbstractPivotHeaderCell cell =  getPivotHeaderCell(column, row);
        if (cell != null)
        {
            return cell.getDrillState() == 1;
        }
        return false;
    }

    /**
     * Returns true if the header cell at (column, row) can be collapsed. 
     * This method will return true even if drill is disabled for this table.
     */
    protected boolean isCollapsable(int column, int row)
    {
        AbstractPivotHeaderCell cell =  getPivotHeaderCell(column, row);
        if (cell != null)
        {
            return cell.getDrillState() == 2;
        }
        return false;
    }

    /**
     * Gets the cursor to use for the item index.
     */
    protected Cursor getPivotCursor(int item)
    {
        return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    }

    /**
     * Gets the cursor to use for the cell at (column, row).
     */
    protected Cursor getDrillCursor(int column, int row)
    {
        return Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    }

    /**
     * Returns the index of the item being dragged in this pivot header.
     */
    protected final int getDragIndex()
    {
        return _dragIndex;
    }

    /**
     * Returns whether or not we are swapping or, if not, inserting
     * headers when dropping.
     */
    protected final boolean isSwapping()
    {
        return _swapping;
    }

    /**
     * Returns the index header at which to drop the dragged header.
     */
    protected final int getDropIndex()
    {
        return _dropIndex;
    }

    /**
     * Hook which creates the grid.
     */
    protected final Grid createGrid(TwoDDataSource dataSource)
    {
        return createPivotHeaderGrid(dataSource);
    }

    /**
     * Subclasses should override this function if they subclass the 
     * PivotHeaderGrid class.
     */
    protected PivotHeaderGrid createPivotHeaderGrid(TwoDDataSource dataSource)
    {
        return new PivotHeaderGrid(this, dataSource);
    }

    /**
     * Hook which creates a column header.
     */
    protected final Header createColumnHeader(OneDDataSource dataSource)
    {
        return createColumnPivotHeaderHeader(dataSource);
    }

    /**
     * Subclasses should override this function if they subclass the 
     * PivotHeaderHeader class.
     */
    protected PivotHeaderHeader createColumnPivotHeaderHeader(OneDDataSource dataSource)
    {
        return new PivotHeaderHeader(this, dataSource, true);
    }

    /**
     * Hook which creates a row header.
     */
    protected final Header createRowHeader(OneDDataSource dataSource)
    {
        return createRowPivotHeaderHeader(dataSource);
    }

    /**
     * Subclasses should override this function if they subclass the 
     * PivotHeaderHeader class.
     */
    protected PivotHeaderHeader createRowPivotHeaderHeader(OneDDataSource dataSource)
    {
        return new PivotHeaderHeader(this, dataSource, false);
    }

    /**
     * Paint over the children so as to highlight drop effects if they are occuring.
     */
    protected void paintOverChildren(Graphics g)
    {
        // Resize feedback is painted only when no insertion drop is pending. Drop feedback also
        // requires that the enclosing table allows pivoting.
        if (_swapping || _dropIndex == -1)
        {
            if (_resizeItem != -1)
            {
                _paintResizeFeedback(g);
            }
        } 
        else if (getPivotTable().isPivotAllowed())
        {
            _paintDropFeedback(g);
        }
    }

    /**
     * Sets the UI protocol object component.
     */
    protected void setUI(ComponentUI ui)
    {
        super.setUI(ui);
        _drillImage = null;
        _drilledImage = null;
    }

    /**
     * Controls whether drill images are displayed or not.
     */
    void setDrillImagesDisplayed(boolean display)
    {
        _displayDrillImages = display;
    }

    /**
     * Returns whether drill images are displayed or not.
     */
    boolean getDrillImagesDisplayed()
    {
        return _displayDrillImages;
    }

    /**
     * Returns the Pivot header cell at point (column, row).
     */
    AbstractPivotHeaderCell getPivotHeaderCell(int column, int row)
    {
        AbstractPivotHeaderCell drillCell = null;
        Object value = getGrid().getDataSource().getData(column, row);
        if (value instanceof AbstractPivotHeaderCell)
        {
            drillCell = (AbstractPivotHeaderCell)value;
        }
        return drillCell;
    }

    /**
     * Controls whether or not this component can be dragged and dropped.
     */
    void setDragEnabled(boolean enable)
    {
        _dragEnabled = enable;
    }

    /**
     * Returns whether or not this component can be dragged and dropped.
     */
    boolean isDragEnabled()
    {
        return _dragEnabled;
    }

    /**
     * Fire drill request events.
     */
    void fireHeaderCellDrillRequest(int column, int row)
    {
        // Only one listener of each kind is kept. Events are dropped when none is set.
        if (_drillListener == null)
        {
            return;
        }
        // create the event
        DrillEvent event = new DrillEvent(this,
                                          2001,
                                          isHorizontal(),
                                          column, row);
        _drillListener.headerCellDrillRequest(event);
    }

    /**
     * Fire collapse events.
     */
    void fireCollapse(int column, int row)
    {
        if (_collapseListener == null)
        {
            return;
        }
        // create the event
        CollapseEvent event = new CollapseEvent(this,
                                                2001,
                                                isHorizontal(),
                                                column, row);
        _collapseListener.collapse(event);
    }

    /**
     * Gets an image to drag for the item with index idx.
     */
    Image getDragImage(int idx)
    {
        int h;
        int w;
        Header header;
        if (isHorizontal())
        {
            h = getRowHeight(idx);
            w = getRowHeaderWidth();
            header = getRowHeader();
        } else
        {
            h = getColumnHeaderHeight();
            w = getColumnWidth(idx);
            header = getColumnHeader();
        }
        // createImage can return null when the component has no peer. Callers then receive null.
        Image img = createImage(w, h);
        if (img != null)
        {
            Graphics g = img.getGraphics();
            PaintContext pc = header.getPaintContext();
            BorderPainter border = header.getHeaderItemBorderPainter();
            ImmInsets bi = border.getInsets(pc);
            border.paint(pc, g, 0, 0, w, h);
            // The item contents are painted inside the border insets.
            int pw = w - (bi.left + bi.right);
            int ph = h - (bi.top + bi.bottom);
            header.getDefaultPainter().paint(pc, g, bi.left, bi.top, pw, ph);
        }
        return img;
    }

    /**
     * Set the drill listener.
     * Since we want to ensure that only one listener is set at a time for these
     * objects we make this a synchronized function.
     */
    synchronized void setDrillListener(DrillListener listener)
    {
        _drillListener = listener;
    }

    /**
     * Set the collapse listener.
     * Since we want to ensure that only one listener is set at a time for these
     * objects we make this a synchronized function.
     */
    synchronized void setCollapseListener(CollapseListener listener)
    {
        _collapseListener = listener;
    }

    /**
     * Sets the head element under the cursor.
     */
    void setDropLocation(int idx, boolean swapping)
    {
        if (_dropIndex != idx || _swapping != swapping)
        {
            PivotHeaderAppearMgr mgr = _getPivotHeaderAppearMgr();
            if (mgr != null)
            {
                // The swap highlight is set only while swapping, and never on the dragged item
                // itself.
                mgr.setSwapItem(!swapping ? -1 :
                                            (idx == -1 ? -1 :
                                                 idx == _dragIndex ? -1 : idx));
            }
            _swapping = swapping;
            // The drop index is taken as given when nothing is being dropped, nothing is being
            // dragged, or a swap targets another item.
            if (idx == -1 || _dragIndex == -1 ||
                     (_swapping && _dragIndex != idx))
            {
                 _dropIndex = idx;
                 paintImmediate();
            } 
            else
            {
                // we do not allow drops to occur onto our own dragged header unless we
                // are swapping
                idx = (_dragIndex == -1 || _dragIndex != idx &&
                                           _dragIndex != idx - 1) ? idx : -1;
                // show the drop "line" effect line in either case 
                _dropIndex = idx;
                paintImmediate();
            }
        }
    }

    /**
     * Set the item to drag.
     */
    void setDragItem(int idx)
    {
        GridSelection sel =  getGrid().getGridSelection();
        // Clears the selection on the previous drag item before marking the new one, so at most
        // one item shows as dragged.
        if (_dragIndex != -1)
        {
            if (isHorizontal())
            {
                 sel.setRowSelected(_dragIndex, false);
            } else
            {
                 sel.setColumnSelected(_dragIndex, false);
            }
        }
        _dragIndex = idx;
        if (_dragIndex != -1)
        {
            if (isHorizontal())
            {
                 sel.setRowSelected(_dragIndex, true);
            } else
            {
                 sel.setColumnSelected(_dragIndex, true);
            }
        }
        repaint();
    }

    /**
     * Gets the header.
     */
    Header getHeader()
    {
        return isHorizontal() ? getRowHeader() : getColumnHeader();
    }

    /**
     * Returns whether we are drilling or not.
     * We need this because we get an item resize event for expanding and
     * collapsing cells because we generate it ourselves.
     */
    final boolean isDrilling()
    {
        return _drilling;
    }

    /**
     * Sets whether we are drilling or not.
     * We need this because we get an item resize event for expanding and
     * collapsing cells because we generate it ourselves.
     */
    final void setDrilling(boolean drilling)
    {
        _drilling = drilling;
    }

    /**
     * Returns the item being resized in the grid.
     */
    final int getResizeItem()
    {
        return _resizeItem;
    }

    /**
     * Set the resizing state of the grid to prepare for an
     * item resize event.
     */
    final void setResizeItem(int idx)
    {
        _resizeItem = idx;
        if (_resizeItem != -1) 
        { 
            // Records the item's current size as the starting feedback size. Horizontal headers
            // resize columns and vertical headers resize rows.
            _newSize = isHorizontal() ? getColumnWidth(idx) : getRowHeight(idx); 
        }
        paintImmediate();
    }

    /**
     * Display a resize feedback with newSize as the current size.
     */
    final void updateResizeFeedback(int newSize)
    {
        _newSize = newSize;
        paintImmediate();
    }

    /**
     * Set the minimum size that we will allow ourselves to be.
     */
    final void setMinimumSize(int size) 
    { 
        _minSize = size; 
        _needToValidateMinSize = true;
        _validateMinimumSize();
    }

    /**
     * Gets the header resize item.
     */
    final int getHeaderResizeItem()
    {
        return _headerResizeItem;
    }

    /**
     * Sets the header resize item.
     */
    final void setHeaderResizeItem(int item)
    {
        if (_headerResizeItem != item)
        {
            _headerResizeItem = item;
            // The table is told about this header only while a header resize is in progress, and
            // is cleared at -1.
            getPivotTable().setResizeHeader(item == -1 ? null : this);
        }
    }

    /**
     * Paints the resize feedback if we're resizing the header.
     */
    final void updateHeaderResizeFeedback()
    {
        if (_headerResizeItem != -1)
        {
            getPivotTable().paintImmediate();
        }
    }

    /**
     * Set the item to highlight.
     */
    final void setHighlightItem(int item)
    {
        if (_highlightItem != item)
        {
            _highlightItem = item;
            getHeader().paintImmediate();
        }
    }

    /**
     * Ensures that the header always fills the table.
     */
    private void _validateMinimumSize()
    {
        // This runs only after setMinimumSize, and then once per successful layout. It does
        // nothing while there are no items.
        if (!_needToValidateMinSize)
        {
            return;
        }
        Header header = getHeader();
        int itemCount = header.getItemCount();
        if (itemCount == 0)
        {
            return;
        }
        int size;
        Dimension size2 = getInnerSize();
        if (isHorizontal())
        {
            size = getCanvasHeight();
            // A zero canvas extent means layout has not yet happened, so the check stays pending
            // for the next layoutCanvas call.
            if (size == 0)
            {
                _needToValidateMinSize = true;
            }
            else
            {
                _needToValidateMinSize = false;
                if (size2.height > size)
                {
                    // Grows the last row by the shortfall so the items fill the inner area.
                    // Example: inner height 200, canvas 150, so the last row gains 50.
                    setRowHeight(itemCount - 1,
                            getRowHeight(itemCount - 1) + (size2.height - size));
                }
            }
        }
        else
        {
            size = getCanvasWidth();
            if (size == 0)
            {
                _needToValidateMinSize = true;
            }
            else
            {
                _needToValidateMinSize = false;
                if (size2.width > size)
                {
                    // Grows the last column by the shortfall so the items fill the inner width.
                    setColumnWidth(itemCount - 1, getColumnWidth(itemCount - 1) +
                                  (size2.width - size));
                }
            }
        }
    }

    /**
     * Paints drop effects so as to highlight drop effects if they are occuring.
     */
    private void _paintDropFeedback(Graphics g)
    {
        int dropPos = 0;
        Header header = getHeader();
        Rectangle bounds = getInnerBounds();
        Dimension size = getCanvasSize();
        boolean ltr = getActualReadingDirection() == 1;
        Color old = g.getColor();
        g.setColor(Color.black);
        int itemCount = header.getItemCount();
        // A drop index equal to the item count means insertion after the last item. With no items,
        // dropPos stays 0.
        if (_dropIndex < itemCount)
        {
            dropPos = header.getItemPosition(_dropIndex);
        } else if (_dropIndex == itemCount && itemCount != 0)
        {
            // Dropping after the last item puts the feedback at the trailing edge of the last
            // item, its position plus its size.
            dropPos = header.getItemPosition(_dropIndex - 1) +
                   header.getItemSize(_dropIndex - 1);
        }

        if (!isHorizontal()) // we are dragging the y axis item
        {
            size.height += header.getSize().height;
            if (ltr)
            {
                // Centers the 4-pixel feedback bar on the item boundary by shifting it back by
                // half its width (2).
                dropPos -= _PIVOT_FEEDBACK_SIZE / 2; 
            }
            else if (itemCount != 0)
            {
                // In this branch the boundary is mirrored, so an insertion after the last item is
                // drawn at that item's leading position.
                if (_dropIndex == itemCount)
                {
                    dropPos = header.getItemPosition(_dropIndex - 1) -
                                 _PIVOT_FEEDBACK_SIZE / 2;
                }
                else
                {
                    // Otherwise the boundary is taken at the far edge of the target item, its
                    // position plus its size.
                    dropPos = header.getItemSize(_dropIndex) +
                                  header.getItemPosition(_dropIndex) -
                                  _PIVOT_FEEDBACK_SIZE / 2;
                }
            }
            else
            {
                dropPos = 0;
            }

            // Keeps the bar inside the inner bounds so it is never drawn off either edge of the
            // component.
            if (dropPos < bounds.x)
            {
                dropPos = bounds.x;
            }
            if (dropPos + _PIVOT_FEEDBACK_SIZE > bounds.width)
            {
                dropPos = bounds.width - _PIVOT_FEEDBACK_SIZE;
            }
            // When the content is shorter than the component, the bar stops at the content's
            // extent and does not span empty space. With no items it spans the full height.
            if (size.height < bounds.height && itemCount != 0)
            {
                bounds.height = size.height;
            }
            g.fillRect(dropPos, bounds.y, _PIVOT_FEEDBACK_SIZE, bounds.height);
        } 
        else
        {
            size.width += header.getSize().width;
            // Rows always centre the bar on the boundary, whatever the reading direction.
            dropPos -= _PIVOT_FEEDBACK_SIZE / 2;
            if (dropPos < bounds.y)
            {
                dropPos = bounds.y;
            }
            if (dropPos + _PIVOT_FEEDBACK_SIZE > bounds.height)
            {
                dropPos = bounds.height - _PIVOT_FEEDBACK_SIZE;
            }
            if (ltr)
            {
                if (size.width < bounds.width && itemCount != 0)
                {
                    bounds.width = size.width;
                }
                g.fillRect(bounds.x, dropPos, bounds.width, _PIVOT_FEEDBACK_SIZE);
            } 
            else
            {
                g.fillRect(bounds.x, dropPos, bounds.width, _PIVOT_FEEDBACK_SIZE);
            }
        }
        if (old != null)
        {
            g.setColor(old);
        }
    }

    /**
     * Paints resize effects.
     */
    private void _paintResizeFeedback(Graphics g)
    {
        Color old = g.getColor();
        boolean ltr = getActualReadingDirection() == 1;
        Grid grid = getGrid();
        if (isHorizontal())
        {
            int x1;
            if (ltr)
            {
                x1 = grid.getLocation().x +
                      grid.getColumnPosition(_resizeItem) +
                      grid.getCanvasOriginX() +
                      _newSize - 1;
            } else
            {
                // In right-to-left layout, the line moves by how much the new width differs from
                // the current one, rather than by the full new size.
                x1 = grid.getLocation().x +
                     grid.getColumnPosition(_resizeItem) +
                     grid.getCanvasOriginX() -
                     (_newSize - grid.getColumnWidth(_resizeItem)) - 1;
            }
            int y1 = grid.getLocation().y + 1;
            int y2 = grid.getSize().height - 2;
            UIDefaults defs = getUIDefaults();
            g.setColor(defs.getColor(LookAndFeel.CONTROL_TEXT));
            // XOR mode lets the line be erased by painting it again.
            g.setXORMode(defs.getColor(LookAndFeel.CONTROL));
            g.fillRect(x1, y1, _RESIZE_FEEDBACK_SIZE, y2);
            g.setPaintMode();
        } else
        {
            // Vertical orientation draws a horizontal line at the row edge. x1 holds a y
            // coordinate and y2 holds an x coordinate.
            int x1 = grid.getLocation().y +
                    grid.getRowPosition(_resizeItem) +
                    grid.getCanvasOriginY() +
                    _newSize - 1;
            int y2 = grid.getLocation().x + 1;
            int x2 = grid.getSize().width - 2;
            UIDefaults defs = getUIDefaults();
            g.setColor(defs.getColor(LookAndFeel.CONTROL_TEXT));
            g.setXORMode(defs.getColor(LookAndFeel.CONTROL));
            g.fillRect(y2, x1, x2, _RESIZE_FEEDBACK_SIZE);
            g.setPaintMode();
        }
        g.setColor(old);
    }

    /**
     * Returns the painter used to paint this table.
     */
    private PivotHeaderPainter _getPivotHeaderPainter()
    {
        Painter painter = getGrid().getDefaultPainter();
        return painter instanceof PivotHeaderPainter ? 
                           (PivotHeaderPainter)painter : null;
    }

    /**
     * Returns the appearance manager used to paint this table.
     */
    private PivotHeaderAppearMgr _getPivotHeaderAppearMgr()
    {
        AppearanceManager manager = getGrid().getAppearanceManager();
        return manager instanceof PivotHeaderAppearMgr ?
                            (PivotHeaderAppearMgr)manager : null;
    }

    private class _VListen extends TwoDDataSourceAdapter
    {
        /**
         * The placeholder column source is kept at the same column count, and the table is relaid
         * out.
         */
        public void columnsAdded(TwoDDataSourceEvent e)
        {
            OneDDataSource ds = getColumnHeader().getDataSource();
            if (ds instanceof NullOneDDataSource)
            {
                ((NullOneDDataSource)ds).addItems(e.getColumnStartIndex(),
                                                  e.getColumnCount());
            }
            PivotTable table = getPivotTable();
            if (table != null)
            {
                table.invalidateCanvas();
                table.invalidateParent();
            }
        }

        public void columnsRemoved(TwoDDataSourceEvent e)
        {
            OneDDataSource ds = getColumnHeader().getDataSource();
            if (ds instanceof NullOneDDataSource)
            {
                ((NullOneDDataSource)ds).removeItems(e.getColumnStartIndex(),
                                                     e.getColumnCount());
            }
            PivotTable table = getPivotTable();
            if (table != null)
            {
                table.invalidateCanvas();
                table.invalidateParent();
            }
        }
    }

    private class _HListen extends TwoDDataSourceAdapter
    {
        /**
         * The placeholder row source is kept at the same row count, and the table is relaid out.
         */
        public void rowsAdded(TwoDDataSourceEvent e)
        {
            OneDDataSource ds = getRowHeader().getDataSource();
            if (ds instanceof NullOneDDataSource)
            {   
                ((NullOneDDataSource)ds).addItems(e.getRowStartIndex(),
                                                  e.getRowCount());
            }
            PivotTable table = getPivotTable();
            if (table != null)
            {
                table.invalidateCanvas();
                table.invalidateParent();
            }
        }

        public void rowsRemoved(TwoDDataSourceEvent e)
        {
            OneDDataSource ds = getRowHeader().getDataSource();
            if (ds instanceof NullOneDDataSource)
            {
                ((NullOneDDataSource)ds).removeItems(e.getRowStartIndex(),
                                                     e.getRowCount());
            }
            PivotTable table = getPivotTable();
            if (table != null)
            {
                table.invalidateCanvas();
                table.invalidateParent();
            }
        }
    }

    private class CursorChange extends NullInputHandler
    {
        public void mouseEntered(MouseEvent e, Header header, int item)
        {
            mouseItem = item;
            header.setCursor(getPivotCursor(item));
        }

        public void mouseMoved(MouseEvent e, Header header, int item)
        {
            mouseItem = item;
            header.setCursor(getPivotCursor(item));
        }

        public void mouseExited(MouseEvent e, Header header, int item)
        {
            // Marks that the mouse is outside any item, which lets PivotHeaderHeader.resetCursor
            // restore the cursor.
            mouseItem = -1;
            header.setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * AccessibleGrid object for PivotHeader.
     */
    public static class AccessiblePivotHeaderGrid extends AccessibleBigCellGrid
    {
        /**
         * Constructs the accessible object for the header grid.
         */
        public AccessiblePivotHeaderGrid(PivotHeader pivotHeader,
                                         PivotHeaderGrid grid)
        {
            super(grid);
            _pivotHeader = pivotHeader;
        }

        /**
         * Returns the accessible name.
         */
        public String getAccessibleName(int column, int row)
        {
            String name = super.getAccessibleName(column, row);
            // Cells with no base name stay unnamed. Named drillable or collapsable cells get the
            // name wrapped in a localized pattern.
            if (name == null)
            {
                return name;
            }
            ResourceBundle resources =
               ResourceBundle.getBundle("oracle.ewt.access.resource.AccessibilityBundle",
                                        getLocale());
            String key = null;
            // if the cell is drillable or collapsable we add some extra information
            // to the cell
            if (_pivotHeader.isDrillable(column, row))
            {
                 key = "PIVOT_HEADER.IS_DRILLABLE";
            } else if (_pivotHeader.isCollapsable(column, row))
            {
                key = "PIVOT_HEADER.IS_COLLAPSABLE";
            } 
            if (key != null)
            {
                String string = resources.getString(key);
                MessageFormat format = new MessageFormat(string);
                name = format.format(new Object[]{name});
            }
            return name;
        }

        private final PivotHeader _pivotHeader;
    }

    /**
     * Grid for PivotHeader that paints each big header cell as a whole.
     */
    public static class PivotHeaderGrid extends Grid 
    {
        /**
         * Constructs a new grid with the specified data source.
         */
        public PivotHeaderGrid(PivotHeader pivotHeader, 
                               TwoDDataSource source)
        {
            super(source);
            _pivotHeader = pivotHeader;
            createAccessiblePivotHeaderGrid();
        }

        /**
         * Create the accessible grid object - we use this so subclasses
         * can provide their own accessible grid if they want.
         */
        protected AccessiblePivotHeaderGrid createAccessiblePivotHeaderGrid()
        {
            return new AccessiblePivotHeaderGrid(_pivotHeader, this);
        }
        /**
         * The header itself does not paint part of the background - so
         * we report it as transparent when we are showing the frozen headers.
         */
        public boolean isInteriorTransparent()
        {
            return _pivotHeader.getKeepHeaderCellsVisible() || super.isInteriorTransparent();
        }

        /**
         * Turn off autoscroll for the header grid.
         */
        public Insets getAutoscrollInsets()
        {
            // Empty insets disable autoscroll during drags.
            return new Insets(0, 0, 0, 0);
        }

        /**
         * Return our drawRaised property from the PivotTable.
         */
        protected Object getPaintData(Object key)
        {
            Object data;
            if (PivotTable.KEY_DRAW_RAISED.equals(key))
            {
                data = _pivotHeader.getPivotTable().getDrawRaised() ? 
                                        Boolean.TRUE : Boolean.FALSE;
            }
            else
            {
                data = super.getPaintData(key);
            }
            return data;
        }

        /**
         * A spanning cell is painted through every grid cell it covers, so any cell in the span
         * repaints the whole span.
         */
        public void paintCell(int column, int row)
        {
            AbstractBigCell cell = _pivotHeader.getPivotHeaderCell(column, row);
            if (cell != null)
            {
                 int startColumn = cell.getColumn();
                 int startRow = cell.getRow();
                 int columnCount = cell.getColumnCount();
                 int rowCount = cell.getRowCount();
                 for (int col = 0; col < columnCount; col++)
                 {
                     for (int r = 0; r < rowCount; r++)
                     {
                         super.paintCell(startColumn + col, startRow + r);
                     }
                 }
            } else
            {
                super.paintCell(column, row);
            }
        }

        protected void paintFocusCell(PaintContext pc, Graphics g)
        {
            Cell focusCell = getFocusCell();
            if (getDrawFocusCellHighlite() && focusCell != null &&
                 isColumnOnScreen(focusCell.column) &&
                 isRowOnScreen(focusCell.row) &&
                 hasFocus())
            {
                int x = 0;
                int y = 0;
                int w = 0;
                int h = 0;
                // The focus rectangle spans the whole big cell: its width and height are the sums
                // of the spanned columns and rows.
                AbstractBigCell cell = _pivotHeader.getPivotHeaderCell(focusCell.column,
                                                                       focusCell.row);
                if (cell != null)
                {
                    x = getColumnPosition(cell.getColumn());
                    y = getRowPosition(cell.getRow());
                    int cols = cell.getColumnCount();
                    for (int col = 0; col < cols; col++)
                    {
                        w += getColumnWidth(cell.getColumn() + col);
                    }
                    int rows = cell.getRowCount();
                    for (int row = 0; row < rows; row++)
                    {
                        h += getRowHeight(cell.getRow() + row);
                    }
                } else
                {
                    x = getColumnPosition(focusCell.column);
                    y = getRowPosition(focusCell.row);
                    w = getColumnWidth(focusCell.column);
                    h = getRowHeight(focusCell.row);
                }
                GridUI ui = (GridUI)getUI();
                Painter painter = ui.getFocusCellPainter(this);
                if (painter != null)
                {
                    painter.paint(pc, g, x, y, w, h);
                }
            }
        }

        private final PivotHeader _pivotHeader;
    }

    public static class AccessiblePivotHeaderHeader extends AccessibleHeader
    {
        /**
         * Constructs the accessible object for the header.
         */
        public AccessiblePivotHeaderHeader(PivotHeader pivotHeader,
                                           PivotHeaderHeader header)
        {
            super(header);
            _pivotHeader = pivotHeader;
        }

        /**
         * Returns the accessible name of this object.
         */
        public String getAccessibleName(int item)
        {
            String name = super.getAccessibleName(item);
            if (name == null)
            {
                // Items with no name fall back to their index as a string.
                name = IntegerUtils.getString(item);
            }
            ResourceBundle resources = ResourceBundle.getBundle(
            "oracle.ewt.access.resource.AccessibilityBundle", getLocale());
            String string = resources.getString(
                                       "PIVOT_HEADER.NAMED_LEVEL");
            MessageFormat format = new MessageFormat(string);
            name = format.format(new Object[]{name});
            return name;
        }

        private final PivotHeader _pivotHeader;
    }
    
    /**
     * PivotHeaderHeader.
     */
    public static class PivotHeaderHeader extends Header 
    {
        /**
         * Construct a new header object.
         */
        public PivotHeaderHeader(PivotHeader pivotHeader,
                                 OneDDataSource dataSource, 
                                 boolean horizontal)
        {
            super(dataSource, horizontal);
             _pivotHeader = pivotHeader;
             createAccessiblePivotHeaderHeader();
        }

        /**
         * Turn off autoscroll for the header.
         */
        public Insets getAutoscrollInsets()
        {
            return new Insets(0, 0, 0, 0);
        }

        /**
         * The header itself does not paint part of the background - so
         * we report it as transparent when we are showing the frozen headers.
         */
        public boolean isInteriorTransparent()
        {
            return _pivotHeader.getKeepHeaderCellsVisible() || super.isInteriorTransparent();
        }

        /**
         * Set an item size - we use this to ensure that it is impossible to
         * resize the header below the pivot header's minimum size.
         */
        public void setItemSize(int item, int size)
        {
            int totalSize = isHorizontal() ? getCanvasWidth() : getCanvasHeight();
            int currentSize = getItemSize(item);
            // Clamps the new size so the header's total extent never drops below _minSize.
            // Example: total 100, item 30, requested 10, min 90 gives 90 + 30 - 100 = 20.
            if (totalSize + (size - currentSize) < _pivotHeader._minSize)
            {
                size = _pivotHeader._minSize + currentSize - totalSize;
            }
            super.setItemSize(item, size);
        }

        /**
         * Create the accessible header object - we use this so subclasses
         * can provide their own accessible header if they want.
         */
        protected AccessiblePivotHeaderHeader createAccessiblePivotHeaderHeader()
        {
            return new AccessiblePivotHeaderHeader(_pivotHeader, this);
        }

        /**
         * Paint the extra canvas as the actual header appearance background.
         */
        protected void paintExtraCanvas(Graphics g, PaintContext pc, int x, int y, int width,
                                        int height)
        {
            g.setColor(getAppearance().getBackground());
            g.fillRect(x, y, width, height);
        }
        
        /**
         * This header changes the cursor based on the item the mouse is over
         * so we do not want to reset the curosr, when outside of an item, to
         * the header's cursor but to the default cursor.  
         */
        protected void resetCursor()
        {
            // The cursor is reset only when the mouse is over no item, so the pivot cursor set by
            // CursorChange is kept.
            if(_pivotHeader.mouseItem == -1) 
            {
                super.resetCursor();
            }
        }

        /**
         * Marks the dragged or swap item as selected and the highlighted
         * item with the highlight paint state.
         */
        protected int getItemPaintState(int state, int item)
        {
            // Non-short-circuit & evaluates both sides. The result is the same as &&.
            if ((_pivotHeader._dragIndex == item) ||
                (_pivotHeader._swapping & (_pivotHeader._dropIndex == item)))
            {
                state |= 2;
            }
            else if (_pivotHeader._highlightItem == item)
            {
                 // Highlighting sets bit 2 plus bit 0x80 on the paint state. The dragged or
                 // swap-target item takes precedence.
                 state |= 0x82;
            }
            return state;
        }

        /**
         * Tracks the item being resized so that the pivot table can paint
         * the resize feedback.
         */
        protected void processResizeEvent(HeaderEvent e)
        {
            super.processResizeEvent(e);
            // if we are dragging we set the item to be resized - if we are
            // done we clear it
            int id = e.getID();
            int item = e.getHeaderItem();
            // Event id 2006 ends the resize, so the tracked item is cleared.
            if (id == 2006)
            {
                item = -1;
            }
            _pivotHeader.setHeaderResizeItem(item);
        }

        /**
         * This allows us to freeze the table so that we can avoid flickering when 
         * table painting related to a header resize takes place.
         */
        protected void processMouseMotionEvent(MouseEvent event)
        {
            // Repaints are frozen during the event so the resize feedback paint does not flicker.
            // finally always unfreezes them, even on an exception.
            PivotTable table = _pivotHeader.getPivotTable();
            if (table != null)
            {
                 table.freezeRepaints();
            }
            try 
            {
                super.processMouseMotionEvent(event);
                _pivotHeader.updateHeaderResizeFeedback();
            } finally
            {
                // unfreeze the table
                if (table != null)
                {
                    table.unfreezeRepaints();
                }
            }
        }

        private final PivotHeader _pivotHeader;
    }

    /**
     * Lower limit on the header's total extent, enforced by PivotHeaderHeader.setItemSize.
     */
    private int _minSize;
    private boolean _needToValidateMinSize;
    private int _headerResizeItem = -1;
    int         mouseItem = -1;
    /**
     * For these indices, -1 means none.
     */
    int         _dropIndex = -1;
    int         _dragIndex = -1;
    boolean     _swapping;
    int         _highlightItem = -1;
    private int _resizeItem = -1;
    private int _newSize = -1;
    private Image _drillImage;
    private Image _drilledImage;
    private boolean _horizontal;
    private boolean _dragEnabled = true;
    private DrillListener _drillListener;
    private CollapseListener _collapseListener;
    private TwoDDataSourceAdapter _hListener;
    private TwoDDataSourceAdapter _vListener;
    private boolean _drilling;
    private boolean _displayDrillImages = true;
}
