/*
 * Shows a palette of colors as a grid of cells and tracks one selected cell and one armed cell,
 * each stored as a column and row index with -1 meaning none. The selection follows the grid's
 * keyboard focus cell, and each change is reported as a "selectedColor" property change carrying
 * the old and new colors. The armed cell follows the mouse pointer and is also reported to
 * assistive technology as the active descendant. Cells are drawn by an appearance manager that
 * fills each cell with its palette color and picks a border by armed state. The selected cell then
 * gets an enlarged, bevelled overlay on top of the normal painting.
 */
package oracle.ewt.color;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIDefaults;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.AbstractAppearanceManager;
import oracle.ewt.grid.AccessibleGrid;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridFocusListener;
import oracle.ewt.grid.GridToolTipClient;
import oracle.ewt.grid.StandardNavigator;
import oracle.ewt.painter.AbstractBorderPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.plaf.ComponentUI;
import oracle.ewt.util.ImmInsets;

/**
  * A 2-D grid displays cells of color and is used to
  * choose a color. Similar to a color palette on a paint program.
  *
  * <p>Use {@link ColorGrid#setColorPalette} to specify the
  * color palette to use.
  *
  * <p>Select a color by positioning the keyboard focus on it.
  *
  */
public class ColorGrid
  extends Grid
{

  /**
   * The name of the property that is fired when
   * the value of the selected color changes.
   */
  public static final String PROPERTY_SELECTED_COLOR = "selectedColor";

  /**
   * Constructs a new <code>ColorGrid</code>.
   */
  public ColorGrid()
  {
    // Delegates with a null palette, which loads the default palette, and a null color, which
    // leaves nothing selected.
    this(null, null);
  }

  /**
   * Constructs a new <code>ColorGrid<code/> with data that aligns with the specified<code>TwoDDataSource</code>.
   * @param source the palette
   * @param selectedColor the initially selected color
   */
  public ColorGrid(
    TwoDDataSource source,
    Color selectedColor)
  {
    super();
    // One listener object serves as both the cell input handler and the grid focus listener, so
    // mouse arming and focus-driven selection share it.
    Listener listener = new Listener();
    setDefaultInputHandler(listener);
    addFocusListener(listener);
    // Cells are 16 by 16 pixels; the selection overlay and partial repaints below extend a few
    // pixels past these bounds.
    setDefaultRowHeight(_ROW_HEIGHT);
    setDefaultColumnWidth(_COLUMN_WIDTH);
    // Cells get no content painter; their color comes only from the background set by the color
    // appearance manager.
    setDefaultPainter(NullPainter.getPainter());
    setAppearanceManager(new ColorAppearanceManager(this));
    setHorizontalSeparatorsVisible(false);
    setVerticalSeparatorsVisible(false);
    // The grid's own selection model is switched off; the selected color is kept in
    // _selectedColumn and _selectedRow instead.
    setGridSelection(null);
    setGridKeyNavigator(new Navigate());
    setOverlayBorderVisible(false);
    setBorderPainter(null);
    setDrawFocusCellHighlite(false);
    // These indices must be set to -1 before setColorPalette and setSelectedColor run, because
    // both read or change them.
    _selectedRow = -1;
    _selectedColumn = -1;
    _armedRow = -1;
    _armedColumn = -1;
    setColorPalette(source);
    // Throws IllegalArgumentException when a non-null color is not in the palette, so the
    // constructor fails too; a null color leaves the selection empty.
    setSelectedColor(selectedColor);
    setBackground(getUIDefaults().getColor(LookAndFeel.CONTROL));
    // The tooltip client shows each cell's RGB values as text.
    setToolTipValue(new Tooltip());
  }

  /**
   * Populates the grid with the colors from the passed-in color palette.
   * If the color palette is <code>null</code>, the default color palette is used.
   * @param colorPalette palette to be used in the grid
   */
  public void setColorPalette(TwoDDataSource colorPalette)
  {
    // A null argument loads a newly built default palette each time, so the identity check below
    // never matches it and the grid gets a fresh copy.
    TwoDDataSource currentPalette = colorPalette;
    if (currentPalette == null)
    {
      currentPalette = getDefaultColorPalette();
    }
    // The comparison is by reference; passing the same data source object again does nothing, even
    // if its contents changed.
    if (getDataSource() != currentPalette)
    {
      setDataSource(currentPalette);
      // The preferred size covers the whole palette; with the default 16 by 14 palette and
      // 16-pixel cells that is 256 by 224 pixels.
      setPreferredRowsOnScreen(getRowCount());
      setPreferredColumnsOnScreen(getColumnCount());
      invalidate();
      repaint();
    }
  }

  /**
   * @return the color palette being used in the grid
   */
  public TwoDDataSource getColorPalette()
  {
    return getDataSource();
  }

  /**
   * Selects the passed-in color in the grid.  If the color is not present as
   * one of the colors in the grid's color palette, the request will be ignored
   * and an IllegalArgumentException will be thrown.  To make sure the method
   * does not throw an exception, you can use <code>getClosestColor(color)</code>
   * in the argument.
   * @param color color to be selected
   * @exception IllegalArgumentException if the color is not present
   * @see #getClosestColor
   */
  public void setSelectedColor(Color color)
  {
    boolean colorFound = false;
    int selectedColumn = -1;
    int selectedRow = -1;
    if (color != null)
    {
      // Scans column by column and does not stop at a match, so if the color appears more than
      // once the last hit wins, i.e. the highest column and then the highest row.
      for (int i = 0, columns = getColumnCount(); i < columns; i++)
      {
        for (int j = 0, rows = getRowCount(); j < rows; j++)
        {
          if (color.equals(_getColor(i, j)))
          {
            selectedColumn = i;
            selectedRow = j;
            colorFound = true;
          }
        }
      }
    }
    else
    {
      // A null color counts as found and clears the selection through _setSelectedColor(-1, -1).
      colorFound = true;
    }
    // color not found then throw IllegalArgumentException
    if (!colorFound)
    {
      throw new IllegalArgumentException("Color not found "+color);
    }
    // The selection moves only through _setSelectedColor, which also repaints and fires the
    // property change.
    _setSelectedColor(selectedColumn, selectedRow);
  }

  /**
   * @return the selected color
   * @see #setSelectedColor
   */
  public Color getSelectedColor()
  {
    Color selectedColor = null;
    // Both indices must be set; with no selection this returns null, not a palette entry.
    if (_selectedColumn != -1 && _selectedRow != -1)
    {
      selectedColor = _getColor(_selectedColumn, _selectedRow);
    }
    return selectedColor;
  }

  /**
   * @return default color palette
   */
  public static TwoDDataSource getDefaultColorPalette()
  {
    // Builds a new data source on every call, copying Color references from the static array; the
    // array is indexed [row][column] while the data source takes (column, row).
    ArrayTwoDDataSource data = new ArrayTwoDDataSource(_COLUMN_COUNT, _ROW_COUNT);
    for (int column = 0; column < _COLUMN_COUNT; ++column)
    {
      for (int row = 0; row < _ROW_COUNT; ++row)
      {
        data.setData(column, row, __sDEFAULT_PALETTE[row][column]);
      }
    }
    return data;
  }

  /**
   * Searches the color palette for the best match to the given color
   * The matching algorithm is the lowest color distance in the
   * RGB color space. Each component (Red, Green & Blue), in the given
   * color is subtracted from each color in the palette. The squares
   * of these results are added together to determine the distance.<br>
   * If the distance is zero the match is found.
   * @param colorPalette palette to search
   * @param color the color to match
   * @return Color nearest match in palette
   */
  public static Color getClosestColor(
    TwoDDataSource colorPalette,
    Color color)
  {
    // Expects a non-null palette and color, and every non-null entry of the palette must be a
    // Color.
    int numberOfColumns = colorPalette.getColumnCount();
    int numberOfRows = colorPalette.getRowCount();
    int red = color.getRed();
    int green = color.getGreen();
    int blue = color.getBlue();
    Color closest = null;
    int leastDistance = Integer.MAX_VALUE;
    for (int column = 0; column < numberOfColumns; column++)
    {
      for (int row = 0; row < numberOfRows; row++)
      {
        // Null entries are skipped; if the palette holds only nulls, or has no cells, the result
        // is null.
        Color datum = (Color)colorPalette.getData(column, row);
        if (datum != null)
        {
          int redDelta = red - datum.getRed();
          int greenDelta = green - datum.getGreen();
          int blueDelta = blue - datum.getBlue();
          // Squared RGB distance, e.g. (250, 0, 0) against (255, 0, 0) gives 5*5 = 25; the largest
          // possible value, 3*255*255 = 195075, fits easily in an int.
          int distance = redDelta * redDelta +
                         greenDelta * greenDelta +
                         blueDelta * blueDelta;
          // Returns at once on an exact match; the rest of the palette is not scanned.
          if (distance == 0)
          {
            // exact match
            return datum;
          }
          else if (distance < leastDistance)
          {
            leastDistance = distance;
            closest = datum;
          }
        }
      }
    }
    return closest;
  }

  /**
   * Searches the color palette for the best match to the given color
   * The matching algorithm is the lowest color distance in the
   * RGB color space. Each component (Red, Green & Blue), in the given
   * color is subtracted from each color in the palette. The squares
   * of these results are added together to determine the distance.<br>
   * If the distance is zero the match is found.
   * @param color the Color to match
   * @return Color nearest match in palette
   */
  public Color getClosestColor(Color color)
  {
    return getClosestColor(getColorPalette(), color);
  }

  /**
   * Adds a property change listener
   * @param listener property change listener to add
   */
  public void addPropertyChangeListener(
    PropertyChangeListener listener)
  {
    // The support object is created only when the first listener is added; until then
    // firePropertyChange does nothing.
    if (_propertyChangeSupport == null)
    {
      _propertyChangeSupport = new PropertyChangeSupport(this);
    }
    _propertyChangeSupport.addPropertyChangeListener(listener);
  }

  /**
   * Removes a property change listener
   * @param listener property change listener to remove
   */
  public void removePropertyChangeListener(
    PropertyChangeListener listener)
  {
    if (_propertyChangeSupport != null)
    {
      _propertyChangeSupport.removePropertyChangeListener(listener);
    }
  }

  /**
   * Paints the normal cells first, then draws the selected cell again on top as a raised block two
   * pixels larger on every side.
   */
  public void paintCanvasInterior(
    Graphics graphics)
  {
    super.paintCanvasInterior(graphics);
    // The overlay is skipped while the mouse is over the selected cell, so that cell shows the
    // armed border instead.
    if (_selectedColumn != -1 &&
        _selectedRow != -1 &&
        (_selectedColumn != _armedColumn ||
         _selectedRow != _armedRow))
    {
      // if there is an obscured clip then something else is painting
      // on the screen, we don't want to interfere
      Rectangle clip = graphics.getClipBounds();
      Rectangle selectedCellRect = _getCellRect(_selectedColumn, _selectedRow);
      // A 16 by 16 cell at (32, 16) grows to a 20 by 20 rectangle at (30, 14), spilling two pixels
      // into each neighbour.
      selectedCellRect.x -= 2;
      selectedCellRect.y -= 2;
      selectedCellRect.width += 4;
      selectedCellRect.height += 4;
      // Only paints when the enlarged rectangle meets the clip, so repaints of unrelated areas
      // leave the overlay alone.
      if (clip.intersects(selectedCellRect))
      {
        Color selectedColor = _getColor(_selectedColumn, _selectedRow);
        Color darkIntensity = getPaintContext().getPaintUIDefaults().getColor(LookAndFeel.DARK_INTENSITY);
        graphics.setColor(selectedColor);
        graphics.fillRect(selectedCellRect.x,
                          selectedCellRect.y,
                          selectedCellRect.width,
                          selectedCellRect.height);
        // White top and left edges with dark-intensity bottom and right edges give the enlarged
        // cell a raised bevel.
        graphics.setColor(Color.white);
        graphics.drawLine(selectedCellRect.x,
                          selectedCellRect.y,
                          selectedCellRect.x,
                          selectedCellRect.y + selectedCellRect.height - 2);
        graphics.drawLine(selectedCellRect.x,
                          selectedCellRect.y,
                          selectedCellRect.x + selectedCellRect.width - 2,
                          selectedCellRect.y);
        graphics.setColor(darkIntensity);
        graphics.drawLine(selectedCellRect.x + 1,
                          selectedCellRect.y + selectedCellRect.height - 1,
                          selectedCellRect.x + selectedCellRect.width - 1,
                          selectedCellRect.y + selectedCellRect.height - 1);
        graphics.drawLine(selectedCellRect.x +  selectedCellRect.width - 1,
                          selectedCellRect.y + 1,
                          selectedCellRect.x +  selectedCellRect.width - 1,
                          selectedCellRect.y + selectedCellRect.height - 1);
      }
    }
  }

  /**
   * Re-applies the border and background settings after super.setUI, so the constructor's choices
   * hold after a look-and-feel change.
   */
  public void setUI(ComponentUI newUI)
  {
    super.setUI(newUI);
    setOverlayBorderVisible(false);
    setBorderPainter(null);
    setBackground(getUIDefaults().getColor(LookAndFeel.CONTROL));
  }

  /**
   * Builds the accessible name from the accessibility bundle: a fixed text for a null color,
   * otherwise the bundle's pattern filled with the red, green and blue values.
   */
  protected String getAccessibleName(
    int column,
    int row,
    Color color)
  {
    ResourceBundle rb = ResourceBundle.getBundle(_ACCESSIBLE_BUNDLE, getLocale());
    if (color == null)
    {
      return rb.getString(_KEY_NO_COLOR);
    }
    else
    {
      String tooltip = rb.getString(_KEY_TOOLTIP);
      MessageFormat formatter = new MessageFormat(tooltip);
      // The three components are passed as arguments 0, 1 and 2 of the MessageFormat pattern.
      return formatter.format(new Object[]{IntegerUtils.getInteger(color.getRed()),
                                           IntegerUtils.getInteger(color.getGreen()),
                                           IntegerUtils.getInteger(color.getBlue())});
    }
  }

  /**
   * Supplies the accessible context whose cell names come from getAccessibleName.
   */
  protected AccessibleGrid createAccessibleGrid()
  {
    return new Access(this);
  }

  /**
   * Sends events only through this class's own support object, so nothing is fired until a
   * listener has been added.
   */
  protected void firePropertyChange(
    String propertyName,
    Object oldValue,
    Object newValue)
  {
    // the if statement is used to save the overhead of construction the
    // support object in firePropertyChange
    if (_propertyChangeSupport != null)
    {
      _propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }

  // @see Component#processFocusEvent(FocusEvent)
  protected void processFocusEvent(
    FocusEvent event)
  {
    super.processFocusEvent(event);
    Cell focusCell = getFocusCell();
    // On focus gain the current focus cell becomes the selection, unless the grid is flagged as
    // inside a drop-down.
    if (event.getID() == FocusEvent.FOCUS_GAINED && focusCell != null && !_inDropDown)
    {
      _setSelectedColor(focusCell.column, focusCell.row);
    }
  }

  /**
   * Writes the new color into the data source in place and repaints just that cell; it does
   * nothing when no cell is selected, and fires no property change.
   */
  void replaceSelectedColor(
    Color newColor)
  {
    if (_selectedColumn != -1 && _selectedRow != -1)
    {
      getDataSource().setData(_selectedColumn, _selectedRow, newColor);
      paintCell(_selectedColumn, _selectedRow, true);
    }
  }

  /**
   * The paintFocus flag, or the cell being armed, selects a wider immediate repaint that also
   * covers the enlarged overlay or the armed border.
   */
  void paintCell(
    int column,
    int row,
    boolean paintFocus)
  {
    // Operator precedence makes this paintFocus || (column and row both equal the armed cell).
    if (paintFocus || _armedColumn == column && _armedRow == row)
    {
      Rectangle cellRect = _getCellRect(column, row);
      // let ample room for the borders
      // make sure when the borders are painted that it doesn't cause a clip error
      cellRect.x -= 2;
      cellRect.y -= 2;
      cellRect.width += 4;
      cellRect.height += 4;
      cellRect.x--;
      cellRect.y--;
      cellRect.width++;
      cellRect.height++;
      paintImmediateCanvas(cellRect.x, cellRect.y, cellRect.width, cellRect.height);
    }
    else
    {
      // A cell that is neither armed nor flagged uses the grid's ordinary cell repaint.
      super.paintCell(column, row);
    }
  }

  void setArmedCell(
    int column,
    int row)
  {
    // The old indices are kept so the previously armed cell can be redrawn without its armed
    // border and the accessible event can name it.
    int previouslyArmedColumn = _armedColumn;
    int previouslyArmedRow = _armedRow;
    _armedColumn = column;
    _armedRow = row;
    // If the old armed cell is the selected one, its wider area is repainted so the selection
    // overlay comes back.
    paintCell(previouslyArmedColumn, previouslyArmedRow, previouslyArmedColumn == _selectedColumn && previouslyArmedRow == _selectedRow);
    // The new armed cell matches _armedColumn and _armedRow, so this still takes the wider repaint
    // branch despite the false flag.
    paintCell(_armedColumn, _armedRow, false);
    // Accessibility events are sent only when an accessible context has already been created.
    AccessibleContext context = accessAccessibleContext();
    if (context != null)
    {
      AccessibleGrid agrid = (AccessibleGrid) context;
      int oldActiveIndex = agrid.getAccessibleIndexAt(previouslyArmedColumn, previouslyArmedRow);
      int newActiveIndex = agrid.getAccessibleIndexAt(_armedColumn, _armedRow);
      // Indices of -1, e.g. when arming (-1, -1) as the mouse leaves, are reported as a null
      // child.
      agrid.firePropertyChange(
        AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY,
        oldActiveIndex == -1? null : context.getAccessibleChild(oldActiveIndex),
        newActiveIndex == -1? null : context.getAccessibleChild(newActiveIndex));
    }
  }

  int getArmedColumn()
  {
    return _armedColumn;
  }

  int getArmedRow()
  {
    return _armedRow;
  }

  int getSelectedColumn()
  {
    return _selectedColumn;
  }

  int getSelectedRow()
  {
    return _selectedRow;
  }

  /**
   * While the flag is set, gaining focus does not change the selection and selecting a cell does
   * not clear the armed cell.
   */
  void setInDropDown(
    boolean inDropDown)
  {
    _inDropDown = inDropDown;
  }

  /**
   * Builds the tooltip text the same way as getAccessibleName, but from the color resource bundle.
   */
  String __colorToString(
    Color color)
  {
    ResourceBundle rb = ResourceBundle.getBundle(_RESOURCE_BUNDLE, getLocale());
    if (color == null)
    {
      return rb.getString(_KEY_NO_COLOR);
    }
    else
    {
      String tooltip = rb.getString(_KEY_TOOLTIP);
      MessageFormat formatter = new MessageFormat(tooltip);
      return formatter.format(new Object[]{IntegerUtils.getInteger(color.getRed()),
                                           IntegerUtils.getInteger(color.getGreen()),
                                           IntegerUtils.getInteger(color.getBlue())});
    }
  }

  /**
   * Returns a new Rectangle each time, so callers may grow it freely without touching grid state.
   */
  private Rectangle _getCellRect(
    int column,
    int row)
  {
    Rectangle cellRect = new Rectangle();
    cellRect.x = getColumnPosition(column);
    cellRect.y = getRowPosition(row);
    cellRect.width = getColumnWidth(column);
    cellRect.height = getRowHeight(row);
    return cellRect;
  }

  /**
   * Every entry of the data source must be a Color or null, otherwise the cast throws
   * ClassCastException.
   */
  private Color _getColor(
    int column,
    int row)
  {
    return (Color)getDataSource().getData(column, row);
  }

  /**
   * The only place the selection indices change; callers pass (-1, -1) to clear the selection.
   */
  private void _setSelectedColor(
    int newSelectedColumn,
    int newSelectedRow)
  {
    // The old color is read before the indices move, so the event carries the color that was
    // really selected.
    Color oldSelectedColor = _selectedColumn != -1 && _selectedRow != -1 ?
                               _getColor(_selectedColumn, _selectedRow) :
                               null;
    _selectedColumn = newSelectedColumn;
    _selectedRow = newSelectedRow;
    boolean setSelectedColor = _selectedColumn != -1 && _selectedRow != -1;
    Color newSelectedColor = setSelectedColor ?
                               _getColor(_selectedColumn, _selectedRow) :
                               null;
    // Selecting a real cell outside a drop-down drops the mouse highlight, so the selection
    // overlay is not hidden by the armed border.
    if (setSelectedColor && !_inDropDown)
    {
      setArmedCell(-1, -1);
    }
    // repaint the component
    repaint();
    // PropertyChangeSupport sends no event when old and new are equal and non-null, e.g. when the
    // same cell is selected again.
    firePropertyChange(PROPERTY_SELECTED_COLOR, oldSelectedColor, newSelectedColor);
  }

  /////////////////////////// static final variables ///////////////////////////

  private static final String _RESOURCE_BUNDLE = "oracle.ewt.color.resource.ColorBundle";
  private static final String _ACCESSIBLE_BUNDLE = "oracle.ewt.access.resource.AccessibilityBundle";
  private static final String _KEY_TOOLTIP = "COLORPALETTE.TOOLTIP";
  private static final String _KEY_NO_COLOR = "COLORPALETTE.NO_COLOR";

  /**
   * Fill inset of one pixel used by both border painters.
   */
  private static final ImmInsets _SMALL_INSETS = new ImmInsets(1, 1, 1, 1);
  /**
   * Border inset of two pixels used by both border painters.
   */
  private static final ImmInsets _LARGE_INSETS = new ImmInsets(2, 2, 2, 2);

  /**
   * Pixel width of each column.
   */
  private static final int _COLUMN_WIDTH = 16;
  private static final int _ROW_HEIGHT = 16;
  /**
   * The default palette has 16 columns and 14 rows, matching the static array's inner and outer
   * lengths.
   */
  private static final int _COLUMN_COUNT = 16;
  private static final int _ROW_COUNT = 14;

  /////////////////////////// static final variables ///////////////////////////

  /////////////////////////// variables ///////////////////////////

  private int _armedColumn;
  /**
   * Together with _armedColumn, the cell under the mouse pointer; -1 when there is none.
   */
  private int _armedRow;
  /**
   * Together with _selectedRow, the selected cell; -1 in either means no selection.
   */
  private int _selectedColumn;
  private int _selectedRow;

  /**
   * Created lazily by addPropertyChangeListener; null until a listener is added.
   */
  private PropertyChangeSupport _propertyChangeSupport;

  /**
   * Set only through setInDropDown; false by default.
   */
  private boolean _inDropDown;

  /////////////////////////// variables ///////////////////////////

  /////////////////////////// variables ///////////////////////////

  final static Color[][] __sDEFAULT_PALETTE =
  {{new Color(153, 0, 51), new Color(255, 51, 102), new Color(204, 0, 51), new Color(255, 0, 51), new Color(255, 0, 51), new Color(255, 153, 153), new Color(204, 51, 102), new Color(255, 204, 255), new Color(204, 51, 153), new Color(153, 51, 102), new Color(153, 51, 102), new Color(102, 0, 51), new Color(204, 51, 153), new Color(255, 153, 204), new Color(255, 102, 204), new Color(255, 153, 255)},
  {new Color(255, 102, 153), new Color(204, 0, 102), new Color(255, 0, 102), new Color(255, 51, 153), new Color(255, 0, 153), new Color(255, 51, 204), new Color(255, 0, 204), new Color(255, 102, 255), new Color(255, 51, 255), new Color(255, 0, 255), new Color(204, 0, 153), new Color(153, 0, 102), new Color(204, 102, 204), new Color(204, 51, 204), new Color(204, 153, 255), new Color(204, 102, 255)},
  {new Color(204, 51, 255), new Color(153, 51, 153), new Color(204, 0, 204), new Color(204, 0, 255), new Color(153, 0, 204), new Color(153, 0, 153), new Color(204, 153, 204), new Color(153, 102, 153), new Color(102, 51, 102), new Color(102, 0, 153), new Color(153, 51, 204), new Color(102, 0, 102), new Color(153, 0, 255), new Color(153, 51, 255), new Color(153, 102, 204), new Color(51, 0, 51)},
  {new Color(102, 51, 153), new Color(102, 150, 204), new Color(102, 0, 204), new Color(153, 102, 255), new Color(51, 0, 102), new Color(102, 0, 255), new Color(102, 51, 255), new Color(204, 204, 255), new Color(153, 153, 255), new Color(153, 153, 204), new Color(102, 102, 204), new Color(102, 102, 255), new Color(102, 102, 153), new Color(51, 51, 102), new Color(51, 51, 153), new Color(51, 0, 153)},
  {new Color(51, 0, 204), new Color(51, 0, 255), new Color(51, 51, 255), new Color(51, 51, 204), new Color(0, 102, 255), new Color(0, 102, 255), new Color(51, 102, 255), new Color(51, 102, 204), new Color(0, 0, 102), new Color(0, 0, 51), new Color(0, 0, 255), new Color(0, 0, 153), new Color(0, 51, 204), new Color(0, 0, 204), new Color(51, 102, 153), new Color(0, 102, 204)},
  {new Color(153, 204, 255), new Color(102, 153, 255), new Color(0, 51, 102), new Color(102, 153, 204), new Color(0, 102, 153), new Color(51, 153, 204), new Color(0, 153, 204), new Color(102, 204, 255), new Color(51, 153, 255), new Color(0, 51, 153), new Color(0, 153, 255), new Color(51, 204, 255), new Color(0, 204, 255), new Color(153, 255, 255), new Color(102, 255, 255), new Color(51, 255, 255)},
  {new Color(0, 255, 255), new Color(0, 204, 204), new Color(0, 153, 153), new Color(102, 153, 153), new Color(153, 204, 204), new Color(204, 255, 255), new Color(51, 204, 204), new Color(102, 204, 204), new Color(51, 153, 153), new Color(51, 102, 102), new Color(0, 102, 102), new Color(0, 51, 51), new Color(0, 255, 204), new Color(51, 255, 204), new Color(51, 204, 153), new Color(0, 204, 153)},
  {new Color(102, 255, 204), new Color(153, 255, 204), new Color(0, 255, 153), new Color(51, 153, 102), new Color(0, 102, 51), new Color(51, 102, 51), new Color(102, 153, 102), new Color(102, 204, 102), new Color(153, 204, 153), new Color(102, 255, 102), new Color(51, 153, 51), new Color(153, 204, 153), new Color(102, 255, 153), new Color(51, 255, 153), new Color(51, 204, 102), new Color(0, 204, 102)},
  {new Color(102, 204, 153), new Color(0, 153, 102), new Color(0, 153, 51), new Color(153, 204, 153), new Color(0, 204, 102), new Color(204, 255, 204), new Color(204, 255, 153), new Color(153, 255, 102), new Color(153, 255, 51), new Color(0, 255, 51), new Color(51, 255, 51), new Color(0, 204, 51), new Color(51, 204, 51), new Color(102, 204, 51), new Color(0, 255, 0), new Color(102, 204, 51)},
  {new Color(0, 102, 0), new Color(0, 51, 0), new Color(0, 153, 0), new Color(51, 255, 0), new Color(102, 255, 0), new Color(153, 255, 0), new Color(102, 204, 0), new Color(0, 204, 0), new Color(51, 204, 0), new Color(51, 153, 0), new Color(153, 204, 102), new Color(102, 153, 51), new Color(153, 204, 51), new Color(51, 102, 0), new Color(102, 153, 0), new Color(153, 204, 0)},
  {new Color(204, 255, 102), new Color(204, 255, 51), new Color(204, 255, 0), new Color(153, 153, 0), new Color(204, 204, 0), new Color(204, 204, 51), new Color(51, 51, 0), new Color(102, 102, 0), new Color(153, 153, 51), new Color(204, 204, 102), new Color(102, 102, 51), new Color(153, 153, 102), new Color(204, 204, 153), new Color(255, 255, 204), new Color(255, 255, 153), new Color(255, 255, 102)},
  {new Color(255, 255, 51), new Color(255, 255, 0), new Color(255, 204, 0), new Color(255, 204, 102), new Color(255, 204, 51), new Color(204, 153, 51), new Color(153, 102, 0), new Color(204, 153, 0), new Color(255, 153, 0), new Color(204, 102, 0), new Color(153, 51, 0), new Color(204, 102, 51), new Color(102, 51, 0), new Color(255, 153, 102), new Color(255, 102, 51), new Color(255, 153, 51)},
  {new Color(255, 102, 0), new Color(204, 51, 0), new Color(153, 102, 51), new Color(51, 0, 0), new Color(102, 51, 51), new Color(153, 102, 102), new Color(204, 153, 153), new Color(153, 51, 51), new Color(204, 102, 102), new Color(255, 204, 204), new Color(204, 51, 51), new Color(204, 51, 51), new Color(255, 102, 102), new Color(102, 0, 0), new Color(153, 0, 0), new Color(204, 0, 0)},
  {new Color(255, 0, 0), new Color(255, 51, 0), new Color(204, 153, 102), new Color(255, 204, 153), new Color(255, 255, 255), new Color(204, 204, 204), new Color(153, 153, 153), new Color(102, 102, 102), new Color(51, 51, 51), new Color(0, 0, 0), new Color(255, 255, 255), new Color(255, 255, 255), new Color(255, 255, 255), new Color(255, 255, 255), new Color(255, 255, 255), new Color(255, 255, 255)}};

  /////////////////////////// variables ///////////////////////////

  /////////////////////////// inner classes ///////////////////////////

  private static class Access
    extends AccessibleGrid
  {
    /**
     * Keeps a typed reference to the grid so cell names can be routed to its protected
     * getAccessibleName.
     */
    public Access(
      ColorGrid colorGrid)
    {
      super(colorGrid);
      this.colorGrid = colorGrid;
    }

    public String getAccessibleName(
      int column,
      int row,
      Object rawColor)
    {
      // The raw cell value is cast to Color, so non-Color palette entries throw ClassCastException
      // here.
      return colorGrid.getAccessibleName(column, row, (Color)rawColor);
    }

    private final ColorGrid colorGrid;
  }

  /**
   * Key navigator that keeps the standard movement except for enter.
   */
  private class Navigate
    extends StandardNavigator
  {
    // @see oracle.ewt.grid.StandardNavigator#enter(Grid, Cell, KeyEvent, boolean)
    public Cell enter(
      Grid grid,
      Cell cell,
      KeyEvent event,
      boolean down)
    {
      // Returns the given cell unchanged, so the enter action leaves focus, and with it the
      // selection, where it is.
      return cell;
    }
  }

  /**
   * Tooltip client giving every cell, including null entries, a text tooltip.
   */
  private class Tooltip
    extends GridToolTipClient
  {
    /**
     * Returns the value to display as a tooltip.
     * @param grid grid on which tip appear
     * @param column column to check
     * @param row row to check
     * @return String to display
     */
    protected Object getCellToolTipValue(
      Grid grid,
      int column,
      int row)
    {
      // Reads through the grid passed in rather than the enclosing instance, but formats with the
      // enclosing grid's locale.
      Color color = (Color)grid.getDataSource().getData(column, row);
      return ColorGrid.this.__colorToString(color);
    }

    /**
     * @param grid grid on which tip appear
     * @param column column to check
     * @param row row to check
     * @return true if tooltip should be displayed, false otherwise
     */
    protected boolean shouldDisplay(
      Grid grid,
      int column,
      int row)
    {
      // Always true, so even cells whose color is null show their "no color" text.
      return true;
    }
  }

  /**
   * Gives every cell its palette color as background and a border that depends on whether it is
   * the armed cell.
   */
  private static class ColorAppearanceManager
    extends AbstractAppearanceManager
  {
    private BorderPainter _armedBorderPainter;
    private BorderPainter _normalBorderPainter;
    private Appearance _appearance;

    private ColorAppearanceManager(
      ColorGrid colorGrid)
    {
      this.colorGrid = colorGrid;
    }

    public Appearance getCellPaintingAppearance(
      int column,
      int row)
    {
      // One Appearance instance is reused and changed on every call, so a caller must use the
      // result before asking for another cell.
      if (_appearance == null)
      {
        _appearance = new Appearance();
      }
      // A null palette entry yields a null background.
      _appearance.setBackground(colorGrid._getColor(column, row));
      // Reads the grid's armed indices directly, so after setArmedCell the next repaint picks the
      // new border.
      if (column == colorGrid._armedColumn && row == colorGrid._armedRow)
      {
        _appearance.setBorderPainter(_getArmedBorderPainter());
      }
      else
      {
        _appearance.setBorderPainter(_getNormalBorderPainter());
      }
      return _appearance;
    }

    /**
     * Created on first use and then reused for every armed cell.
     */
    private BorderPainter _getArmedBorderPainter()
    {
      if (_armedBorderPainter == null)
      {
        _armedBorderPainter = new ArmedBorderPainter(this);
      }
      return _armedBorderPainter;
    }

    /**
     * Created on first use and then reused for every other cell.
     */
    private BorderPainter _getNormalBorderPainter()
    {
      if (_normalBorderPainter == null)
      {
        _normalBorderPainter = new NormalBorderPainter(this);
      }
      return _normalBorderPainter;
    }

    private final ColorGrid colorGrid;

    private static class NormalBorderPainter
      extends AbstractBorderPainter
    {
      private NormalBorderPainter(
        ColorAppearanceManager appearanceManager)
      {
        this.appearanceManager = appearanceManager;
      }

      /**
       * Reports the border as transparent, so the parent area under it shows through the unpainted
       * pixels.
       */
      protected boolean isBorderTransparent(
        PaintContext context)
      {
        return true;
      }

      /**
       * Draws a one-pixel bevel: white top and left edges, dark bottom and right edges, and
       * normal-intensity pixels near the corners.
       */
      protected void paintBorder(
        PaintContext context,
        Graphics graphics,
        int startX,
        int startY,
        int width,
        int height)
      {
        UIDefaults uiDefaults = context.getPaintUIDefaults();
        Color darkIntensity = uiDefaults.getColor(LookAndFeel.DARK_INTENSITY);
        Color normalIntensity = uiDefaults.getColor(LookAndFeel.NORMAL_INTENSITY);
        // Falls back to black and light gray when the UI defaults lack these intensities.
        if (darkIntensity == null)
        {
          darkIntensity = Color.black;
        }
        if (normalIntensity == null)
        {
          normalIntensity = Color.lightGray;
        }
        // endX and endY are the last pixel inside the cell, e.g. startX 0 and width 16 give endX
        // 15.
        int endX = startX + width - 1;
        int endY = startY + height - 1;
        graphics.setColor(Color.white);
        graphics.drawLine(startX + 1, startY, endX - 1, startY);
        graphics.drawLine(startX, startY + 1, startX, endY - 1);
        // A zero-length line paints the single pixel just inside the top-left corner.
        graphics.drawLine(startX + 1, startY + 1, startX + 1, startY + 1);
        graphics.setColor(darkIntensity);
        graphics.drawLine(startX + 2, endY, endX - 1, endY);
        graphics.drawLine(endX, startY + 2, endX, endY - 1);
        // The lower-left, upper-right and inner bottom-right pixels are drawn in the middle
        // intensity to soften the corners.
        graphics.setColor(normalIntensity);
        graphics.drawLine(startX + 1, endY, startX + 1, endY - 1);
        graphics.drawLine(endX, startY + 1, endX - 1, startY + 1);
        graphics.drawLine(endX - 1, endY - 1, endX - 1, endY - 1);
      }

      /**
       * Two-pixel border insets on every side.
       */
      protected ImmInsets getOwnInsets(
        PaintContext context)
      {
        return _LARGE_INSETS;
      }

      /**
       * One-pixel fill insets, so the cell's color fill reaches under the outer ring of the
       * border.
       */
      protected ImmInsets getOwnFillInsets(
        PaintContext context)
      {
        return _SMALL_INSETS;
      }

      private final ColorAppearanceManager appearanceManager;
    }

    /**
     * Border for the cell under the mouse; it draws no bevel, only four corner pixels.
     */
    private static class ArmedBorderPainter
      extends AbstractBorderPainter
    {
      private ArmedBorderPainter(
        ColorAppearanceManager appearanceManager)
      {
        this.appearanceManager = appearanceManager;
      }

      protected boolean isBorderTransparent(
        PaintContext context)
      {
        return true;
      }

      protected void paintBorder(
        PaintContext context,
        Graphics graphics,
        int startX,
        int startY,
        int width,
        int height)
      {
        UIDefaults uiDefaults = context.getPaintUIDefaults();
        Color normalIntensity = uiDefaults.getColor(LookAndFeel.NORMAL_INTENSITY);
        // The corner pixels take the grid's background color, which cuts the corners of the
        // colored square.
        graphics.setColor(appearanceManager.colorGrid.getBackground());
        int endX = startX + width - 1;
        int endY = startY + height - 1;
        // Each call draws a single pixel one step in from a corner, covering top-left,
        // bottom-right, top-right and bottom-left.
        graphics.drawLine(startX + 1, startY + 1, startX + 1, startY + 1);
        graphics.drawLine(endX - 1, endY - 1, endX - 1, endY - 1);
        graphics.drawLine(endX - 1, startY + 1, endX - 1, startY + 1);
        graphics.drawLine(startX + 1, endY - 1, startX + 1, endY - 1);
      }

      protected ImmInsets getOwnInsets(
        PaintContext context)
      {
        return _LARGE_INSETS;
      }

      protected ImmInsets getOwnFillInsets(
        PaintContext context)
      {
        return _SMALL_INSETS;
      }

      private final ColorAppearanceManager appearanceManager;
    }
  }

  private class Listener
    extends CellInputHandler
    implements GridFocusListener
  {
    /**
     * Entering a cell with the mouse makes it the armed cell.
     */
    public void mouseEntered(
      MouseEvent event,
      Grid grid,
      int column,
      int row)
    {
      ColorGrid.this.setArmedCell(column, row);
    }

    public void mouseExited(
      MouseEvent event,
      Grid grid,
      int column,
      int row)
    {
      // Leaving a cell clears the armed cell; the next mouseEntered arms the new one.
      ColorGrid.this.setArmedCell(-1, -1);
    }

    public void focusCellChanging(
      GridEvent event)
    {
    }

    /**
     * Keeps the selection in step with the focus cell; a null focus clears the selection.
     */
    public void focusCellChanged(
      GridEvent event)
    {
      Cell newFocus = ColorGrid.this.getFocusCell();
      if (newFocus == null)
      {
        ColorGrid.this._setSelectedColor(-1, -1);
      }
      else
      {
        ColorGrid.this._setSelectedColor(newFocus.column, newFocus.row);
      }
    }
  }

  /////////////////////////// inner classes ///////////////////////////
}
