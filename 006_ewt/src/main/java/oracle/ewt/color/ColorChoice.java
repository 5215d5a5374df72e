package oracle.ewt.color;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.ewt.access.AccessibleContextProxy;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.dataSource.NullTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.event.tracking.MouseGrabProvider;
import oracle.ewt.event.tracking.TrackingUtils;
import oracle.ewt.graphics.ImageSet;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridKeyNavigator;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.popup.PopupUtils;
import oracle.ewt.popup.ToolTipManager;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.InputEventUtils;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;
import oracle.ewt.util.WindowUtils;

/**
 * ColorChoice provides component for choosing colors.
 * By default, a small colored square is displayed indicating the selected
 * color.  Clicking on this square will open up a grid containing various
 * color values.  Choosing a color from the grid will change the selected
 * color.
 *
 * @see Color
 */
public class ColorChoice 
     extends LWComponent 
     implements ItemSelectable
{

/** The selected color property. */
public static final String PROPERTY_SELECTED_COLOR = "selectedColor";
/** The custom color palette property. */
public static final String PROPERTY_COLOR_PALETTE = "customColorPalette";



/**
 *  Constructor.
 *  Constructs a ColorChoice object with no label.
 */
public ColorChoice() 
{
  _init(null, null, (Color[][])null, null);
}



/**
 *  Constructor.
 *  Constructs a ColorChoice object with the specified label.
 *  @param label string label to appear on button. May be null.
 */
public ColorChoice(String label) 
{
  _init(label, null, (Color[][])null, null);
}



/**
 *  Constructor.
 *  Constructs a ColorChoice object with the specified imageset.
 *  @param imageSet ImageSet to appear on the button. May be null.
 */
public ColorChoice(ImageSet imageSet) 
{
  _init(null, imageSet, (Color[][])null, null);
}



/**
 *  Constructor.
 *  Constructs a ColorChoice object with the specified label and color palette.
 *  @param label string label to appear on button. May be null.
 *  @param palette colors to appear in the grid. May be null.
 *                 column major order
 *  @param selectedColor color selected by default.
 */
public ColorChoice(String label, Color[][] palette, Color selectedColor) 
{
  _init(label, null, palette, selectedColor);
}



/**
 *  Constructor.
 *  Constructs a ColorChoice object with the specified imageSet and color 
 *  palette.
 *  @param imageSet ImageSet to appear on the button. May be null.
 *  @param palette colors to appear in the grid. May be null.
 *                 column major order
 *  @param selectedColor color selected by default.
 */
public ColorChoice(ImageSet imageSet, Color[][] palette, Color selectedColor) 
{
  _init(null, imageSet, palette, selectedColor);
}



/**
 * Set the label displayed on the button.
 * If null, no label is displayed.
 * @param label string label to appear on button. May be null.
 * @see #getLabel
 * @see #setImageSet
 */
public void setLabel(String label) 
{
  getButton().setLabel(label);
}



/**
 * Get the button label.  
 * @see #setLabel
 * @see #setImageSet
 */
public String getLabel() 
{
  return getButton().getLabel();
}



/**
 * Set the imageSet displayed on the button.
 * If null, no image is displayed.
 * @param imageSet ImageSet to appear on the button. May be null.
 * @see #getImageSet
 * @see #setLabel
 */
public void setImageSet(ImageSet imageSet) 
{
  getButton().setImageSet(imageSet);
}



/**
 * Get the button imageSet.  
 * @see #setLabel
 * @see #setImageSet
 */
public ImageSet getImageSet() 
{
  return getButton().getImageSet();
}



/**
 *  Sets the default column width.
 *  @param columnWidth default column width.
 *  @see #setRowHeight
 */
public void setColumnWidth(int columnWidth)
{
  ColorGrid grid = _getGrid();
  
  grid.setDefaultColumnWidth(columnWidth);
}




/**
 *  Sets the default row height.
 *  @param rowHeight default row height.
 *  @see #setColumnWidth
 */
public void setRowHeight(int rowHeight)
{
  ColorGrid grid = _getGrid();
  
  grid.setDefaultRowHeight(rowHeight);
}



/**
 * Sets the colors to appear in the grid.  
 * @param colors colors to appear in the grid. May be null.
 * @see #getColors
 * @see #getColorPalette
 * @see #getSelectedColor
 * @see #getDefaultColorPalette
 */
public void setColors(Color[][] colors)
{
  ArrayTwoDDataSource ds = null;
  // The palette is column major: colors[column][row]. An empty or null array gives a null data
  // source. Rows are taken from column 0, so all columns must be at least that long.
  int columnCount = (colors == null) ? 0 : colors.length;
  int rowCount = (columnCount == 0) ? 0 : colors[0].length;
  if (columnCount != 0 || rowCount != 0)
    ds = new ArrayTwoDDataSource(columnCount, rowCount);
  
  for (int i = 0; i < columnCount; i++)
  {
    for (int j = 0; j < rowCount; j++)
    {
      ds.setData(i, j, colors[i][j]);
    }
  }
  setColorPalette(ds);
}



/**
 * Return the colors in the grid.
 * @see #setColors
 * @see #getColorPalette
 * @see #getSelectedColor
 * @see #getDefaultColorPalette
 */
public Color[][] getColors()
{
  // getColorPalette must not return null here; the standard grid's source is read without a check.
  TwoDDataSource palette = getColorPalette();
  Color[][] colors = new Color[palette.getColumnCount()][palette.getRowCount()];
  
  for (int i = 0; i < palette.getColumnCount(); i++)
  {
    for (int j = 0; j < palette.getRowCount(); j++)
    {
      colors[i][j] = (Color)palette.getData(i, j);
    }
  }
  return colors;
}



/**
 * Indicate whether or not the background should change display each time
 * a new color is selected.  Default is "true".
 * @param changeBackground Determines whether background should change
 *                         with new selections.
 * @see #getChangesBackground
 */
public void setChangesBackground(boolean changeBackground)
{
  _changeBackground = changeBackground;
}



/**
 * Returns whether or not the background should change display each time
 * a new color is selected.  
 * @see #setChangesBackground
 */
public boolean getChangesBackground()
{
  return _changeBackground;
}



/**
 *  Set the image displayed to the user.  If this image contains any pixels of
 *  the colorToChange color, any such pixels in the image will be editted to be
 *  the selected color.
 *  @param image image displayed on the button.  may be null if colorToChange is null.
 *  @param colorToChange the color of the pixels to be mapped. may be null if image is null.
 *  @see #getImage
 *  @see #getColorToChange
 */
public void setImage(Image image, Color colorToChange)
{
  // Only a change of image rebuilds the filter. Passing the same image with a new colorToChange
  // does nothing.
  if (_image != image)
  {
    // A null image falls back to the default swatch image. Its gray is the color that gets
    // replaced.
    if (image == null)
    {
      image = _getColorImage();
      colorToChange = _sCOLOR;
    }
    _image = image;
    
    _colorToChange = colorToChange;
    _filter = new Filter(this, colorToChange);
    _filter.setColor(getSelectedColor());
    _setIcons(_image, _filter);
  }
}



/**
 *  Get the image displayed to the user.  If this image contains any pixels of
 *  the colorToChange color, any such pixels in the image will be editted to be
 *  the selected color.
 *  @see #setImage
 *  @see #getColorToChange
 */
public Image getImage()
{
  return _image;
}



/**
 *  Get the color of the pixels that are to be mapped.
 *  @see #setImage
 *  @see #getImage
 */
public Color getColorToChange()
{
  return _colorToChange;
}



/**
 * Set the color palette to be displayed in the popup grid.
 * @param palette table data source containing colors.  May be null.
 * @see #getColorPalette
 * @see #setColors
 * @see #getColors
 * @see #getSelectedColor
 * @see #getDefaultColorPalette
 */
public void setColorPalette(TwoDDataSource palette)
{  
  _getGrid().setColorPalette(palette);
}



/**
 * Get the color palette to be displayed in the popup grid.
 * @see #setColorPalette
 * @see #setColors
 * @see #getColors
 * @see #getSelectedColor
 * @see #getDefaultColorPalette
 */
public TwoDDataSource getColorPalette()
{  
  return _getGrid().getColorPalette();
}



/**
 * Set the color palette to be displayed in the custom colors popup grid.
 * @param palette table data source containing colors.  May be null.
 * @see #getCustomColorPalette
 */
public void setCustomColorPalette(TwoDDataSource palette)
{  
  _getCustomGrid().setColorPalette(palette);
}



/**
 * Get the color palette to be displayed in the custom color grid.
 * @see #setCustomColorPalette
 */
public TwoDDataSource getCustomColorPalette()
{  
  return _getCustomGrid().getColorPalette();
}



/**
 *  Indicates if the "No Color" button is displayed on the popup. 
 *  <B>Note:</B> although "No Color" may be allowed, if the palette does not have any entries,
 *  the drop down button will not be pressable. Initially false.
 *  @see #setTransparentAllowed
 */
public boolean isTransparentAllowed()
{
  return _transparentAllowed;
}



/**
 *  Set whether or not the "No Color" button should be displayed.
 *  <B>Note:</B> although "No Color" may be allowed, if the palette does not have any entries,
 *  the drop down button will not be pressable.
 *  @param transparentAllowed true if the "No Color" button should be displayed on the popup
 *                            regardless of the number of entries in the color grid.
 *  @see #isTransparentAllowed
 */
public void setTransparentAllowed(boolean transparentAllowed)
{
  if (_transparentAllowed != transparentAllowed)
  {
    _transparentAllowed = transparentAllowed;
  }
}



/**
 *  Indicates if the "Edit Colors" button is displayed on the color
 *  panel. 
 *  NOTE: although edit colors may be allowed, if the palette does not have any
 *  entries, the drop down button will not be pressable.
 *  Initialized to false.
 *  @see #setEditAllowed
 */
public boolean isEditAllowed()
{
  return _editAllowed;
}



/**
 *  Set whether the "Edit Colors" button should be displayed on the color
 *  panel. 
 *  NOTE: although edit colors may be allowed, if the palette does not have any
 *  entries, the drop down button will not be pressable.
 *  @param editAllowed true if the "Edit Colors" button should be displayed on the popup
 *                     regardless of the number of entries in the color grid.
 *  @see #isEditAllowed
 */
public void setEditAllowed(boolean editAllowed)
{
  if (_editAllowed != editAllowed)
  {
    _editAllowed = editAllowed;
  }
}



/**
 * {@inheritDoc}
 */
public Object[] getSelectedObjects()
{  
  Object[] list = null;
  Color color = getSelectedColor();
  if (color != null)
  {
    list = new Object[1];
    list[0] = color;
  }
  return list;
}



/**
 * {@inheritDoc}
 */
public void addItemListener(ItemListener l)
{
  if (_iListenerManager == null)
    _iListenerManager = new ListenerManager();
  _iListenerManager.addListener(l);
}



/**
 * {@inheritDoc}
 */
public void removeItemListener(ItemListener l)
{
  if (_iListenerManager != null)
    _iListenerManager.removeListener(l);
}



/**
 *  Adds a property change listener to this component's list of
 *  listeners.
 *  @param listener listener to be added
 *  @see #removePropertyChangeListener
 */
public void addPropertyChangeListener(PropertyChangeListener listener)
{
  if (_propertyChangeSupport == null)
    _propertyChangeSupport = new PropertyChangeSupport(this);

   _propertyChangeSupport.addPropertyChangeListener(listener);
}



/**
 *  Removes a property change listener from this component's list of
 *  listeners.
 *  @param listener listener to be removed
 *  @see #addPropertyChangeListener
 */
public void removePropertyChangeListener(PropertyChangeListener listener)
{
  if (_propertyChangeSupport != null)
    _propertyChangeSupport.removePropertyChangeListener(listener);
}



/**
 * Set the selected color from the standard color palette.  The color does
 * not need to be in the set of allowable colors, but should generally be in
 * order for the swatch to accurately display.
 * @param color selectedColor
 * @see #getSelectedColor
 * @see #setSelectedColor(Color, boolean)
 * @see #getColors
 * @see #getColorPalette
 * @see #getDefaultColorPalette
 * @see #addItemListener(ItemListener)
 * @see #addPropertyChangeListener(PropertyChangeListener)
 */
public void setSelectedColor(Color color)
{
  setSelectedColor(color, false);
}



/**
 * Returns the selected color.
 * @see #setSelectedColor(Color)
 * @see #isCustomColorSelected
 * @see #getColors
 * @see #getColorPalette
 * @see #getDefaultColorPalette
 * @see #setCustomColorPalette
 * @see #getCustomColorPalette
 * @see #addItemListener(ItemListener)
 * @see #addPropertyChangeListener(PropertyChangeListener)
 */
public Color getSelectedColor()
{
  return _selectedColor;
}



/**
 * Returns whether the selected color is from the custom color palette.
 * @see #getSelectedColor
 * @see #setSelectedColor(Color)
 * @see #getColors
 * @see #getColorPalette
 * @see #getDefaultColorPalette
 * @see #setCustomColorPalette
 * @see #getCustomColorPalette
 * @see #addItemListener(ItemListener)
 * @see #addPropertyChangeListener(PropertyChangeListener)
 */
public boolean isCustomColorSelected() 
{
  return _isCustomColor;
}



/**
 * Set the selected color.  The color does not need to be in the set of
 * allowable colors, but should generally be in order for the swatch to
 * accurately display.
 * @param color selectedColor
 * @param custom true if the selected color is from the custom color palette.
 * @see #getSelectedColor
 * @see #getColors
 * @see #getColorPalette
 * @see #getDefaultColorPalette
 * @see #setCustomColorPalette
 * @see #getCustomColorPalette
 * @see #isCustomColorSelected
 * @see #addItemListener(ItemListener)
 * @see #addPropertyChangeListener(PropertyChangeListener)
 */
public void setSelectedColor(Color color, boolean custom)
{
  // The grid is updated before the fields, and _setSelectedColor then clears the other grid's
  // selection. That keeps at most one grid with a selection.
  if (custom)
    _getCustomGrid().setSelectedColor(color);
  else
    _getGrid().setSelectedColor(color);
  Color oldColor = _selectedColor;
  _isCustomColor = custom;
  _selectedColor = color;
  // A property change fires even when the color has not changed; PropertyChangeSupport then drops
  // events whose old and new values are equal and not null.
  _setSelectedColor(oldColor, color, custom);
}



/**
 * Returns the closest matching color in the color palette to the supplied color.
 * @param color color to match closest color to
 * @see #getColors
 * @see #getDefaultColorPalette
 */
public Color getClosestColor(Color color)
{
  return getClosestColor(color, false);
}



/**
 * Returns the closest matching color in the color palette to the supplied color.
 * @param color color to match closest color to
 * @param custom true if closest color is from the custom color palette.
 * @see #getColors
 * @see #getDefaultColorPalette
 * @see #getCustomColorPalette
 */
public Color getClosestColor(Color color, boolean custom)
{
  if (custom)
    return _getCustomGrid().getClosestColor(color);
  else
    return _getGrid().getClosestColor(color);
}



/**
 * Get the colors for the default ColorPalette.  
 * @see #getColors
 * @see #getColorPalette
 * @see #getSelectedColor
 * @see #setColors
 * @see #getColorPalette
 */
public static Color[][] getDefaultColorPalette()
{
  return ColorGrid.__sDEFAULT_PALETTE;
}


/**
 * Get a color palette pane suitable for displaying in a Popup window.
 * This can be used by an application to provide additional graphical
 * customizations to the ColorChoice.
 */
public ColorPalettePane getColorPalettePane()
{
  if (_colorPalettePane == null)
  {
    _colorPalettePane = new ColorPalettePane();
    _initPane(_colorPalettePane);
  }
  return _colorPalettePane;
}



/**
 * Whether this LWComponent is focusable.  Always false; the focus is
 * given to the button instead.
 */
public boolean isFocusTraversable()
{
  return false;
}



/**
 * Transfer focus to this LWComponent on receipt of a request.
 * Sets the focus to the button.
 */
public void requestFocus()
{
  getButton().requestFocus();
  getButton().repaint();
}



/**
 * Called when this LWComponent is removed from a Container.
 * Hides the drop down and calls super.removeNotify().
 */
public void removeNotify()
{
  setDropDownVisible(false);
  super.removeNotify();
}



/**
 * Sets whether this LWComponent is enabled or disabled.  The button is only
 * enabled if there is something to drop down.  Overrides super.setEnabled().
 * @param enabled  boolean to set enabled to.
 */
public void setEnabled(boolean enabled)
{
  // The button is enabled only when this component is enabled and some palette has entries.
  super.setEnabled(enabled);
  if (_button != null)
    _button.setEnabled(isEnabled() && allowDropDown());
}


/**
 *  Compute and return the preferred size of the component.
 *  Returns the preferred size of the button.
 */
public Dimension getPreferredSize()
{
  return getButton().getPreferredSize();
}



protected AccessibleContext createAccessibleContext()
{
  return new Access(this);
}


/**
 * Return a reference to the internal button.
 * @exclude
 */
protected PushButton getButton()
{
  return _button;
}



// true if either the standard or the custom palette has entries
protected boolean allowDropDown()
{
  return 
    (getColorPalette().getColumnCount() > 0 &&
     getColorPalette().getRowCount() > 0) ||
    (getCustomColorPalette() != null &&
     getCustomColorPalette().getColumnCount() > 0 &&
     getCustomColorPalette().getRowCount() > 0);
}



protected void setDropDownVisible(boolean visible)
{
  // Repeated calls with the same state do nothing, so listeners and mouse grabs are never added or
  // removed twice.
  if (_isDropDownVisible == visible) 
    return;
  ColorPopup panel = _getPopup();
  ColorGrid grid = _getGrid();
  ColorGrid customGrid = _getCustomGrid();
  
  if (visible)
  {
    // Opening is refused when both palettes are empty, and _isDropDownVisible stays false.
    if (!allowDropDown()) return;
    // Tab keys must reach internalKeyPressed so that _transferFocus can cycle through the popup.
    // Normal focus traversal is turned off while it is open and turned back on when it closes.
    FocusUtils.setFocusTraversalKeysEnabled(getButton(), false);
    
    panel.updatePanel();
    
    // Explicitly hide any visible tooltip...
    ToolTipManager.getToolTipManager().leave(this);
    // This sets the start of the _VISIBLE_MILLIS window checked in processMouseReleased.
    _popMillis = System.currentTimeMillis();
    
    if (_moveCheck == null)
    {
      _moveCheck =  new MoveCheck(this); 
    }
    grid.setReadingDirection(getActualReadingDirection());

    //  Need to set foreground & background in grid based on this color choice.
    grid.setForeground(getForeground());
    grid.setBackground(getBackground());
    
    customGrid.setReadingDirection(getActualReadingDirection());
    
    //  Need to set foreground & background in grid based on this color choice.
    customGrid.setForeground(getForeground());
    customGrid.setBackground(getBackground());
    
    // Only the grid that holds the current selection gets focus and an armed cell. The other grid
    // was cleared by _setSelectedColor.
    if (isCustomColorSelected())
    {
      customGrid.setSelectedColor(getSelectedColor());
      customGrid.requestFocus(customGrid.getSelectedColumn(), customGrid.getSelectedRow(), null);
      customGrid.setArmedCell(customGrid.getSelectedColumn(), customGrid.getSelectedRow());
    }
    else
    {
      grid.setSelectedColor(getSelectedColor());
      grid.requestFocus(grid.getSelectedColumn(), grid.getSelectedRow(), null);
      grid.setArmedCell(grid.getSelectedColumn(), grid.getSelectedRow());
    }
   
    // The visible flag is set only if the popup was really shown. Listeners and grabs are attached
    // only in that case, so the close branch can detach them.
    _isDropDownVisible = _showDropDown();
    if (_isDropDownVisible)
    {
      _mouseGrabProvider = TrackingUtils.getMouseGrabProvider(this);
      _checkWindow = WindowUtils.getWindow(grid);
      // Moving the window that holds the popup closes it, through MoveCheck.
      _checkWindow.addComponentListener(_moveCheck);
      if (isCustomColorSelected())
        customGrid.requestFocus();
      else
        grid.requestFocus();
      if (_mouseGrabProvider != null)
      {
        // The mouse grab closes the popup on any press outside it.
        _popdownCanceller = new KeeperUpper(this, panel);
        _mouseGrabProvider.addMouseGrab(_popdownCanceller);
      }
    }
  }
  else
  {
    PopupUtils.hidePopup(panel);
    // _checkWindow was set when the popup was opened. This branch runs only when
    // _isDropDownVisible was true, so it is never null here.
    _checkWindow.removeComponentListener(_moveCheck);
    if (_mouseGrabProvider != null)
    {
      _mouseGrabProvider.removeMouseGrab(_popdownCanceller);
      _popdownCanceller = null;
      _mouseGrabProvider = null;
    }
    _isDropDownVisible = false;
    _dragGrid = null;
    _dragging = false;
    getButton().requestFocus();
    FocusUtils.setFocusTraversalKeysEnabled(getButton(), true);
  }
  _button.repaint();
}



protected boolean isDropDownVisible()
{
  return _isDropDownVisible;
}



/**
 * Generate an ItemEvent.
 * @param item the item selected or deselected
 * @param stateChange either ItemEvent.SELECTED or
 *              ItemEvent.DESELECTED.
 */
protected void fireItemEvent(Color item, int stateChange) 
{
  ItemEvent e = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, item, stateChange);
  processEvent(e);
}



/**
 * Process an ItemEvent.
 * @see #fireItemEvent(Color, int)
 * @param e the item event
 */
protected void processItemEvent(ItemEvent e) 
{
  if (_iListenerManager == null)
    return;

  Enumeration listeners = _iListenerManager.getListeners();
  if (listeners == null)
    return;
  while (listeners.hasMoreElements()) 
  {
    ItemListener listener = (ItemListener)listeners.nextElement();
    listener.itemStateChanged(e);
  }
}



/**
 * Notifies all PropertyChangeListener objects attached to this component
 * that a bound property has changed.
 * @see PropertyChangeListener
 * @see PropertyChangeEvent
 */
protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
{
  if (_propertyChangeSupport != null)
  {
    _propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
  }
}



/**
 * Process an event destined for this LWComponent.
 * Overridden to handle item events.  Uses super.processEventImpl() for 
 * anything other than item events.
 * @param e the AWT event
 * @see #fireItemEvent(Color, int)
 * @see #processItemEvent(ItemEvent)
 */
protected void processEventImpl(AWTEvent e)
{
  if (e instanceof ItemEvent) 
    processItemEvent((ItemEvent)e);
  else
    super.processEventImpl(e);
}



/**
 * Process the mouseDragged event for the button
 */
void processMouseDrag(MouseEvent e)
{
  if (!isDropDownVisible()) return;
  //  Check whether we're inside the standard or the custom color grid.
  if (_handleDragInGrid(e, _getGrid())) return;
  if (_handleDragInGrid(e, _getCustomGrid())) return;
}



/**
 * Process mouseReleased from the button
 */
void processMouseReleased(MouseEvent e)
{  
  // Clicks that end within _VISIBLE_MILLIS (400 ms) of the popup opening are swallowed, so the
  // release of the click that opened the drop down does not select a cell or close it at once.
  if (System.currentTimeMillis() - _popMillis < _VISIBLE_MILLIS)
  {
    e.consume();
    return;
  }
  // While dragging from the button, the release comes to the button, not the grid. Its point is
  // shifted from button to grid coordinates so the grid listener can treat it as a release inside
  // the grid. For example, with the button at screen x 100 and the grid at x 90, x grows by 10.
  if (_dragging)
  {
    // Generate a mouse select
    Point pt = getLocationOnScreen();
    Point gridPt = _dragGrid.getLocationOnScreen();
    e.translatePoint(pt.x - gridPt.x, pt.y - gridPt.y);
    _gridListener.handleMouseReleased(e, _dragGrid);
    e.consume();
  }
  _dragging = false;
  _dragGrid = null;
}



/**
 * Internal method used to deal with key events on the pane or grids.
 */
void internalKeyPressed(KeyEvent e)
{
  // No need to process anything if disabled
  if (!isEnabled()) return;

  // Get the component with focus
  LWComponent comp = LWComponent.getFocusedComponent();
  int keyCode = e.getKeyCode();

  //  verify the focus owner is a grid.
  boolean isGridFocused = (comp == _getGrid());
  boolean isCustomGridFocused = (comp == _getCustomGrid());
  
  // Only a focused grid can be armed. When focus is elsewhere, such as the checkbox or a button,
  // ds is the empty source and the arrow keys do nothing in the popup.
  ColorGrid armGrid = isGridFocused ? _getGrid() :
                      isCustomGridFocused ? _getCustomGrid() : null;
  TwoDDataSource ds = isGridFocused ? getColorPalette() :
                      isCustomGridFocused ? getCustomColorPalette() :
                      NullTwoDDataSource.getTwoDDataSource();
  
  int maxColumns = ds.getColumnCount();
  int maxRows = ds.getRowCount();
  int column = -1;
  int row = -1;

  //  Establish the current cursor position (or default if none is available).
  if (!isDropDownVisible())
  {
    //  If the drop down is not visible, we'll set the row & column equal to the selected 
    //  color cell.
    column = _getGrid().getSelectedColumn();
    row = _getGrid().getSelectedRow();
  }
  else 
  {
    if (armGrid != null)
    {
      column = armGrid.getArmedColumn();
      row = armGrid.getArmedRow();
    }
  }

  boolean processed = false;
  
  switch (keyCode)
  {
    case KeyEvent.VK_TAB:
      if (isDropDownVisible())
      {
        _transferFocus(comp, 
                       e.isShiftDown() & 
                       !e.isControlDown() & 
                       !e.isMetaDown() & 
                       !e.isAltDown());
        processed = true;
      }
      break;
      
    case KeyEvent.VK_DOWN:
      // If ALT is pressed, drop or close the popup
      if (e.isAltDown())
      {
        setDropDownVisible(!isDropDownVisible());
        processed = true;
        break;
      }
      
    // VK_DOWN without ALT falls through to here on purpose, so DOWN and PAGE_DOWN move the same
    // way.
    case KeyEvent.VK_PAGE_DOWN:
      //  If there is a cursor, move it down one row.
      //  If not, then we set the cursor to the top-left cell.
      if ((column == -1) || (row == -1))
      {
        column = 0;
        row = 0;
      }
      else if (row >= maxRows - 1)
      {
        // On last row, so wrap around
        row = 0;
      }
      else
      {
        row++;
      }
      break;
      
    case KeyEvent.VK_HOME:
      column = 0;
      row = 0;
      break;
      
    case KeyEvent.VK_UP:
      // If ALT is pressed, drop or close the popup
      if (e.isAltDown())
      {
        setDropDownVisible(!isDropDownVisible());
        processed = true;
        break;
      }

    // VK_UP without ALT falls through to here on purpose, so UP and PAGE_UP move the same way.
    case KeyEvent.VK_PAGE_UP:
      if ((column == -1) || (row == -1))
      {
        // On an empty data source maxColumns and maxRows are 0, so this gives -1. That value
        // blocks the arm step below.
        column = maxColumns - 1;
        row = maxRows - 1;
      }
      else if (row == 0) // On first row, so wrap around.
        row = maxRows - 1;
      else
        row--;
      break;
      
    case KeyEvent.VK_END:
      column = maxColumns - 1;
      row = maxRows - 1;
      break;
      
    case KeyEvent.VK_RIGHT:
      if ((column == -1) || (row == -1))
      {
        column = 0;
        row = 0;
      }
      // On last column, so wrap around
      else if (column >= maxColumns - 1)
        column = 0;
      else
        column++;
      break;
      
    case KeyEvent.VK_LEFT:
      if ((column == -1) || (row == -1))
      {
        column = maxColumns - 1;
        row = maxRows - 1;
      }
      // On first column, so wrap around.
      else if (column == 0)
        column = maxColumns - 1;
      else
        column--;
      break;
      
    case KeyEvent.VK_ENTER:
      // If we're in the dropdown, select the armed cell.
      if (isDropDownVisible())
      {
        setDropDownVisible(false);
        // Hiding the popup first sends focus back to the button. The color is read from ds, which
        // was chosen before the switch, so it still comes from the grid that had focus.
        if ((column != -1) && (row != -1))
          setSelectedColor((Color)ds.getData(column, row),
                           isCustomGridFocused);
        repaint();
        processed = true;
      }
      break;

    case KeyEvent.VK_ESCAPE:
      // If the popup is visible, close the popup
      if (isDropDownVisible())
      {
        setDropDownVisible(false);
        repaint();
        processed = true;
      }
      break;
      
    case KeyEvent.VK_SPACE:
      // If we're not in the dropdown, open the popup.
      if (!isDropDownVisible()) 
      {
        setDropDownVisible(true);
        processed = true;
      }
      break; 
 
    // Unhandled keys return before the repaint and are left unconsumed for other handlers.
    default:
      return;
  }

  if (isDropDownVisible())
  {
    //  Move the cursor to the new position and issue an arm.
    if ((column != -1) && (row != -1))
    {
      // When the popup was opened from the button by keyboard, no grid has focus yet. Focus and
      // the armed cell go to the standard grid.
      if (armGrid == null && comp == getButton())
      {
        armGrid = _getGrid();
        armGrid.requestFocus();
      }
      if (armGrid != null)
      {
        armGrid.scrollCellIntoView(column, row);
        armGrid.setArmedCell(column, row);
        processed = true;
      }
    }
  }
  _getGrid().repaint();
  
  if (processed) 
  {
    e.consume();
  }
}



/**
 * Update the selected Image
 */
void updateImage()
{
  Color color = getSelectedColor();
  
  if (getImage() != null)
  {
    _filter.setColor(color);
    _setIcons(getImage(), _filter);
  }
}


/**
 * Return the popup panel for the ColorChoice.  Created if necessary.
 */
ColorPopup _getPopup()
{
  if (_popup == null)
  {
    _popup = new ColorPopup(this);
    _popup.setBackground(getBackground());
    FocusUtils.setFocusTraversalKeysEnabled(_popup, false, true);
  }
  return _popup;
}

/**
 * Return the ColorGrid for the standard colors.  Created and configured
 * if necessary.
 */
ColorGrid _getGrid()
{
  if (_grid == null)
  {
    _grid = new ColorGrid();
    _grid.setInDropDown(true);
    _grid.setGridKeyNavigator(_navigator);
    
    if (_gridListener == null)
    {
      _gridListener = new GridListener(this);
    }
    _grid.addMouseListener(_gridListener);
    _grid.addPropertyChangeListener(_gridListener);
    FocusUtils.setFocusTraversalKeysEnabled(_grid, false);
  }
  return _grid;
}


/**
 * Return the ColorGrid for the custom colors.  Created and configured
 * if necessary.
 */
ColorGrid _getCustomGrid()
{
  if (_customGrid == null)
  {
    _customGrid = new ColorGrid();
    _customGrid.setInDropDown(true);
    _customGrid.setGridKeyNavigator(_navigator);
    
    if (_gridListener == null)
    {
      _gridListener = new GridListener(this);
    }
    _customGrid.addMouseListener(_gridListener);
    _customGrid.addPropertyChangeListener(_gridListener);
    TwoDDataSource ds = NullTwoDDataSource.getTwoDDataSource();
    _customGrid.setColorPalette(ds);
    FocusUtils.setFocusTraversalKeysEnabled(_customGrid, false);
  }
  return _customGrid;
}

/**
 * Tab order in the popup is standard grid, custom grid (if not empty), "No Color" checkbox (if
 * allowed), "Edit Colors" button (if allowed), then back to the standard grid. Shift-Tab goes the
 * other way. From the main button, Tab goes to the standard grid.
 */
private 
void _transferFocus(Component component, boolean backward)
{
  Component newComp = component;
  // The custom grid takes part in the tab order only when it has both rows and columns.
  boolean descending = (_getCustomGrid().getColumnCount() != 0 && _getCustomGrid().getRowCount() != 0);
  if (component == _getGrid())
  {
    if (backward)
    {
      if (isEditAllowed())
        newComp = _getEditButton();
      else if (isTransparentAllowed())
        newComp = _getCheckbox();
      else if (descending)
        newComp = _getCustomGrid();
    }
    else 
    {
      if (descending)
        newComp = _getCustomGrid();
      else if (isTransparentAllowed())
        newComp = _getCheckbox();
      else if (isEditAllowed())
        newComp = _getEditButton();
    }
  }
  else if (component == _getCustomGrid())
  {
    if (backward)
    {
      newComp = _getGrid();
    }
    else 
    {
      if (isTransparentAllowed())
        newComp = _getCheckbox();
      else if (isEditAllowed())
        newComp = _getEditButton();
      else
        newComp = _getGrid();
    }
  }
  else if (component == _getCheckbox())
  {
    if (backward)
    {
      if (descending)
        newComp = _getCustomGrid();
      else
        newComp = _getGrid();
    }
    else 
    {
      if (isEditAllowed())
        newComp = _getEditButton();
      else
        newComp = _getGrid();
    }
  }
  else if (component == _getEditButton())
  {
    if (backward)
    {
      if (isTransparentAllowed())
        newComp = _getCheckbox();
      else if (descending)
        newComp = _getCustomGrid();
      else
        newComp = _getGrid();
    }
    else 
    {
        newComp = _getGrid();
    }
  }
  else if (component == getButton())
  {
    newComp = _getGrid();
  }
  if (component != newComp)
  {
    newComp.requestFocus();
  }
}


private
void _setIcons(Image image, ImageFilter filter)
{
  Image filteredImage = _createFilteredImage(image, filter);

  _button.setImage(filteredImage);
}


private static
Image _getColorImage()
{
  // The image and the gray that it replaces are loaded once and shared by all instances. _sCOLOR
  // is set only here, so call this method before using _sCOLOR.
  if (_sColorImage == null)
  {
    // The class is looked up by name and cached in colorChoiceClass on first use.
    _sColorImage = ImageUtils.getImageResource(
     colorChoiceClass == null ?
     (colorChoiceClass = classForName("oracle.ewt.color.ColorChoice")) :
      colorChoiceClass, 
      "images/color.gif");
    _sCOLOR = new Color(100, 100, 100);
  }
  return _sColorImage;
}


private static
Image _createFilteredImage(Image image, ImageFilter filter)
{
  FilteredImageSource source = 
    new FilteredImageSource(image.getSource(), filter);
  
  Toolkit kit = Toolkit.getDefaultToolkit();
  return kit.createImage(source);
}


/**
 * Order matters: setColors and setSelectedColor build the grids before the button exists. _button
 * is assigned only after them, and setImage needs it.
 */
private
void _init(String label, ImageSet imageSet, Color[][] palette, Color selectedColor)
{
  // Create internal listener
  _transparentAllowed = false;
  _listener = new Listener();
  
   //  Allocate space to hold colors.
  setColors(palette);
  setSelectedColor(selectedColor);
  
  enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK | 
               AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
  
  //  Create the button and add a default image icon.
  _button = new ChoiceButton(this);

  if (label != null)
    _button.setLabel(label);
  else if (imageSet != null)
    _button.setImageSet(imageSet);
  else
    setImage(_getColorImage(), _sCOLOR);
  
  ButtonListen bl = new ButtonListen(this);
  _button.addMouseListener(bl);
  _button.addMouseMotionListener(bl);
  _button.addKeyListener(bl);
  
  //  Create the layout.
  setLayout(new BorderLayout());
  
  add(BorderLayout.CENTER, _button);

  _button.setEnabled(isEnabled() && allowDropDown());
}



private
void _setSelectedColor(Color oldColor, Color color, boolean customColor)
{
  // Selecting in one grid clears the selection in the other.
  if (customColor)
    _getGrid().setSelectedColor(null);
  else
    _getCustomGrid().setSelectedColor(null);
  updateImage();
  firePropertyChange(PROPERTY_SELECTED_COLOR, oldColor, getSelectedColor());
  if (color != null)
    fireItemEvent(color, ItemEvent.SELECTED);
  else if (oldColor != null)
    fireItemEvent(oldColor, ItemEvent.DESELECTED);
}



private
LWCheckbox _getCheckbox()
{
  if (_transparent == null)
  {
    _transparent = new LWCheckbox();
    _transparent.addItemListener(_listener);
    String label = _getTranslatedString(_KEY_NO_COLOR);
    _transparent.setLabel(StringUtils.stripMnemonic(label));
    _transparent.setMnemonicIndex(StringUtils.getMnemonicIndex(label));
    _checkboxGroup = new LWCheckboxGroup();
    _transparent.setCheckboxGroup(_checkboxGroup);
    FocusUtils.setFocusTraversalKeysEnabled(_transparent, false);
  }
  return _transparent;
}



private
PushButton _getEditButton()
{
  if (_editButton == null)
  {
    _editButton = new PushButton();
    _editButton.addActionListener(_listener);
    String label = _getTranslatedString(_KEY_EDIT_COLOR);
    _editButton.setLabel(StringUtils.stripMnemonic(label));
    _editButton.setMnemonicIndex(StringUtils.getMnemonicIndex(label));
    FocusUtils.setFocusTraversalKeysEnabled(_editButton, false);
  }
  return _editButton;
}

private
String _getTranslatedString(String key)
{
  // The bundle is looked up on each call, using this component's locale.
  ResourceBundle rb = ResourceBundle.getBundle(_RESOURCE_FILE,
                                               LocaleUtils.getDefaultableLocale(this));
  return rb.getString(key);
}
              


/**
 * Nothing in this file calls this method.
 */
private
void _changeButtonColor()
{
  if (_changeBackground)
  {
    getButton().setBackground(getSelectedColor());
  } 
}

private boolean _showDropDown()
{
  return (null != PopupUtils.displayPopupRelativeTo(this, _getPopup(), 
                                                    null, null, _sPOPUP_LOCATIONS));
}

// return true if we are dragging in the grid
private boolean _handleDragInGrid(MouseEvent e, ColorGrid grid)
{
  // Drag events come from the button, so their coordinates are turned into grid-relative
  // coordinates through the two screen locations before the bounds test. The test includes the far
  // edges (<= width and height).
  Point pt = ((Component)e.getSource()).getLocationOnScreen();
  Point pt2 = grid.getLocationOnScreen();
  
  int x = e.getX() + pt.x - pt2.x;
  int y = e.getY() + pt.y - pt2.y;
  Dimension size = grid.getSize();
  
  if ((x >= 0) && (x <= size.width) &&
      (y >= 0) && (y <= size.height))
  {
    // Generate a mouse selection
    pt2 = grid.getLocationOnScreen();
    e.translatePoint(pt.x - pt2.x, pt.y - pt2.y);
    _gridListener.fakeMouseDragged(e, grid);
    _dragging = true;
    // Only one grid may show an armed cell during a drag, so the grid left behind is disarmed.
    if ((_dragGrid != null) && (_dragGrid != grid))
      _dragGrid.setArmedCell(-1, -1);  // Clear other grids
    _dragGrid = grid;
    e.consume();
    return true;
  }
  return false;
}


private
void _initPane(ColorPalettePane pane)
{
  // The pane gets a copy of the custom palette, so edits in the dialog reach the component only on
  // OK (value 1) and only if the palette changed.
  pane.setColorPalette(getColorPalette());
  TwoDDataSource customColorPalette = getCustomColorPalette();
  boolean hasCustomPalette = (customColorPalette != null &&
                              customColorPalette.getColumnCount() > 0 &&
                              customColorPalette.getRowCount() > 0);
  
  if (hasCustomPalette)
  {
    int columnCount = customColorPalette.getColumnCount();
    int rowCount = customColorPalette.getRowCount();
    ArrayTwoDDataSource palette = new ArrayTwoDDataSource(columnCount, rowCount);
    for (int i = 0; i < columnCount; ++i)
      for (int j = 0; j < rowCount; ++j)
        palette.setData(i, j, customColorPalette.getData(i, j));
    pane.setCustomColorPalette(palette);
  }
  // The custom grid and the edit control in the pane appear only when a non-empty custom palette
  // exists.
  pane.setCustomColorsVisible(hasCustomPalette);
  pane.setEditVisible(hasCustomPalette);
  pane.setSelectedColor(getSelectedColor(), isCustomColorSelected());
}


private static
void _copyDataSource(TwoDDataSource src, TwoDDataSource dst)
{
  // Copies cell by cell within the source's size. dst must be at least that large.
  int columnCount = src.getColumnCount();
  int rowCount = src.getRowCount();
  for (int col = 0; col < columnCount; ++col)
    for (int row = 0; row < rowCount; ++row)
      dst.setData(col, row, src.getData(col, row));
}



private static class Access extends AccessibleLWComponent
{
  private final ColorChoice choice;

  public Access(ColorChoice choice)
  {
    super(choice);
    this.choice = choice;
  }


  public 
  AccessibleRole getAccessibleRole()
  {
    return AccessibleRole.COLOR_CHOOSER;
  }


  public 
  int getAccessibleChildCount()
  {
    // The children are always the button (0) and the popup (1). The popup's accessible parent is
    // set each time it is asked for, because it is not in this component's hierarchy.
    return 2;
  }
  
  public Accessible getAccessibleChild(int i)
  {
    if (i == 0)
    {
      return choice.getButton();
    }
    else if (i == 1)
    {
      LWComponent c = choice._getPopup();
      c.getAccessibleContext().setAccessibleParent(choice);
      return c;
    }
    else
    {
      return null;
    }
  }
}

private class Listener 
     implements ItemListener, ActionListener,PropertyChangeListener
{
  public void itemStateChanged(ItemEvent e)
  {
    // Only checking the "No Color" box clears the color. Unchecking it does nothing.
    if (ColorChoice.this._transparent.getState())
    {
      ColorChoice.this.setSelectedColor(null);
      ColorChoice.this.setDropDownVisible(false);
    }
  }

  public void actionPerformed(ActionEvent ae)
  {
    ColorPalettePane pane = ColorChoice.this.getColorPalettePane();
    ColorChoice.this._initPane(pane);
    pane.addPropertyChangeListener(this);
    // _dirty records whether the pane's "colorPalette" property changed while the dialog was open.
    _dirty = false;
    int value = ColorPalettePane.showDialog(ColorChoice.this, pane);
    // 1 is the dialog result that applies the changes. Any other value discards them, but the
    // popup is still closed.
    if (value == 1)
    {
      if (_dirty)
      {
        // The edited colors are written into the existing custom data source rather than replacing
        // it, so its size must fit the pane's palette.
        ColorChoice._copyDataSource(pane.getCustomColorPalette(),
                                    ColorChoice.this.getCustomColorPalette());
        ColorChoice.this.firePropertyChange(
             ColorChoice.PROPERTY_COLOR_PALETTE, null, 
             ColorChoice.this.getCustomColorPalette());
      }
      ColorChoice.this.setSelectedColor(pane.getSelectedColor(),
                                        pane.isCustomColorSelected());
    }
    pane.removePropertyChangeListener(this);
    ColorChoice.this.setDropDownVisible(false);
  }
  
  
  public void propertyChange(PropertyChangeEvent e)
  {
    if ("colorPalette".equals(e.getPropertyName()))
    {
      _dirty = true;
    }
  }
  
  private boolean _dirty;
}


/**
 * Grid key navigator for the color grids; leaves the cell unchanged so
 * that the ColorChoice handles the keys itself.
 */
private static class Navigate implements GridKeyNavigator
{
  public Cell tab (Grid g, Cell c, KeyEvent e, boolean forward)
  {
    return c;
  }

  public Cell enter (Grid g, Cell c, KeyEvent e, boolean forward)
  {
    return c;
  }

  public Cell left (Grid g, Cell c, KeyEvent e)
  {
    return c;
  }

  public Cell right (Grid g, Cell c, KeyEvent e)
  {
    return c;
  }

  public Cell up (Grid g, Cell c, KeyEvent e)
  {
    return c;
  }

  public Cell down (Grid g, Cell c, KeyEvent e)
  {
    return c;
  }

  public Cell pageUp (Grid g, Cell c, KeyEvent e)
  {
    return c;
  }

  public Cell pageDown (Grid g, Cell c, KeyEvent e)
  {
    return c;
  }

  public Cell home (Grid g, Cell c, KeyEvent e)
  {
    return c;
  }

  public Cell end (Grid g, Cell c, KeyEvent e)
  {
    return c;
  }
}



private static class Proxy extends AccessibleContextProxy
                            
{
  private final ColorChoice choice;
  private AccessibleContext _ac;
  
  public Proxy(ColorChoice choice, AccessibleContext ac)
  {
    this.choice = choice;
    _ac = ac;
  }
  
  /**
   * Falls back to the ColorChoice's name and description when the button has none of its own.
   */
  public String getAccessibleName()
  {
    String s = super.getAccessibleName();
    if (s == null)
    {
      return choice.getAccessibleContext().getAccessibleName();
    }
    else
    {
      return s;
    }
  }

  public String getAccessibleDescription()
  {
    String s = super.getAccessibleDescription();
    if (s == null)
    {
      return choice.getAccessibleContext().getAccessibleDescription();
    }
    else
    {
      return s;
    }
  }

  protected AccessibleContext getAccessibleContext()
  {
    return _ac;
  }      
}


private static class KeeperUpper extends MouseAdapter
{
  private Component _parent;
  private final ColorChoice choice;
  
  public KeeperUpper(ColorChoice choice, Component parent)
  {
    this.choice = choice;
    _parent = parent;
  }
  
  public void mousePressed(MouseEvent e)
  {
    // A press already consumed, or one inside the popup, keeps the popup open.
    if (e.isConsumed()) return;
    Component comp = (Component)e.getSource();
    while (comp != null)
    {
      if (comp == _parent) return;
      comp = comp.getParent();
    }
    // Consume the event if it is on the button
    if (e.getComponent() == choice.getButton())
      e.consume();
    choice.setDropDownVisible(false);
  }
}


////////////////////////////////////////////////////////////////////////
//
// DATA
//
////////////////////////////////////////////////////////////////////////
private static final int[] _sPOPUP_LOCATIONS = new int[]
{
  17, 12, 22, 7, 18, 23, 9, 14, 16, 11, 21, 6, 10, 5, 2, 1, 0, 24, 19,
  23, 18, 4, 3, 20, 15
};

private static final String _RESOURCE_FILE = "oracle.ewt.color.resource.ColorBundle";
private static final String _KEY_NO_COLOR = "COLORCHOICE.NO_COLOR";
private static final String _KEY_EDIT_COLOR = "COLORCHOICE.EDIT_COLOR";

private final static Navigate _navigator = new Navigate();
private static Color _sCOLOR;
private static Image _sColorImage;

private Listener _listener;

// The time in msec from the popup appearance to process clicks/releases
private static final long _VISIBLE_MILLIS = 400;

private Image _image; // Image displayed on the button.
private Color _colorToChange; // color to change with the selected color.
private Filter _filter; // used to change pixels of colorToChange color in image

private ColorGrid _grid;

private ColorGrid _customGrid;

// Saves us from recreating the listener for grid changes
private GridListener _gridListener; // Grid listener

private long _popMillis; // time in ms from when the popup was made visible

private PushButton _button; // button in ChoiceButton

private boolean            _dragging;          // True if we are mouse selecting
private ColorGrid      _dragGrid;          // Last grid we were in

private boolean            _isDropDownVisible;

// To detect moves
private MoveCheck _moveCheck;

private MouseGrabProvider _mouseGrabProvider;
private Window _checkWindow;
private KeeperUpper _popdownCanceller;
/**
 * List of Item Listeners
 */
private ListenerManager _iListenerManager;
private boolean _changeBackground = true;
private boolean _transparentAllowed;
private LWCheckbox _transparent;
private boolean _editAllowed;
private PushButton _editButton;

/**
 * This object handles property change events.
 */
private PropertyChangeSupport _propertyChangeSupport;


/**
 * The popup for the ColorChoice
 */
private ColorPopup _popup;


private ColorPalettePane _colorPalettePane;
private LWCheckboxGroup _checkboxGroup;


private Color _selectedColor;


private boolean _isCustomColor;


private static class ChoiceButton extends PushButton
{
  private final ColorChoice choice;

  private ChoiceButton(ColorChoice choice) { this.choice = choice; }

  protected
  int getPaintState()
  {
    // paint state bit 2 is set only while the drop down is visible
    int state = super.getPaintState() & (~2);
    if (choice.isDropDownVisible())
    {
      state |= 2;
    }
    return state;
  }
  
  
  protected 
  AccessibleContext createAccessibleContext()
  {
    AccessibleContext ac = super.createAccessibleContext();
    return new Proxy(choice, ac);
  }  
}


private static class GridListener 
     extends MouseAdapter 
     implements PropertyChangeListener
{
  private GridListener(ColorChoice choice) { this.choice = choice; }

  public
  void fakeMouseDragged(MouseEvent e, ColorGrid grid)
  {
    Point point = grid.convertOuterToCanvas(e.getX(), e.getY());
    int column = grid.getColumnAt(point.x);
    int row = grid.getRowAt(point.y);
    grid.setArmedCell(column, row);
    if ((row != -1) && (column != -1))
    {
      e.consume();
    }
  }
  
  
  public 
  void handleMouseReleased(MouseEvent e, ColorGrid grid)
  {
    // The popup closes on any release over a grid. Only a left-button release on a real cell
    // changes the selection.
    e.consume(); // Consume since it was in the grid
    choice.setDropDownVisible(false);
    if (!InputEventUtils.isLeftMouseButton(e)) return;
    Point point = grid.convertOuterToCanvas(e.getX(), e.getY());
    // Negative canvas coordinates are mapped to -1 (no cell) before the lookup.
    int column = (point.x < 0) ? -1 : grid.getColumnAt(point.x);
    int row = (point.y < 0) ? -1 : grid.getRowAt(point.y);
    if ((row != -1) && (column != -1))
    {
      boolean customColor = (grid == choice._customGrid);
      Color color = 
        (Color)(customColor ?
                choice.getCustomColorPalette() : choice.getColorPalette()).getData(
          column, row);
      choice.setSelectedColor(color, customColor);
      choice.requestFocus();
      choice.repaint();
    }
  }
  
  public void mouseReleased(MouseEvent e)
  {
    handleMouseReleased(e, (ColorGrid)e.getSource());
  }


  public void propertyChange(PropertyChangeEvent e)
  {
    if (ColorChoice.PROPERTY_SELECTED_COLOR.equals(e.getPropertyName()))
    {
      // When one grid gets a non-null selection, the other grid's selection is cleared.
      if (e.getNewValue() != null)
      {
        if (e.getSource() == choice._getGrid())
          choice._getCustomGrid().setSelectedColor(null);
        else
          choice._getGrid().setSelectedColor(null);
      }
    }
  }

  private final ColorChoice choice;
}

private static 
class ButtonListen extends MouseAdapter implements MouseMotionListener,
                                                   KeyListener
{
  private ButtonListen(ColorChoice choice) { this.choice = choice; }
  
  public void keyPressed(KeyEvent e)
  {
    choice.internalKeyPressed(e);
  }
  
  public void keyReleased(KeyEvent e) {}
  public void keyTyped(KeyEvent e){}
  
  
  public void mousePressed(MouseEvent e)
  {
    if (!choice.isEnabled()) return;
    if (!InputEventUtils.isLeftMouseButton(e)) return;
    Component btn = (Component)e.getSource();
    Dimension dim = btn.getSize();
    int x = e.getX();
    int y = e.getY();
    // Only a left press inside the button toggles the popup. The bounds test includes the far
    // edges.
    if ((x >= 0) && (x <= dim.width) &&
        (y >= 0) && (y <= dim.height))
    {
      e.consume();
      choice.setDropDownVisible(!choice.isDropDownVisible());
    }
  }
  
  
  public void mouseReleased(MouseEvent e)
  {
    choice.processMouseReleased(e);
  }
  
  public void mouseMoved(MouseEvent e) {}
  
  public void mouseDragged(MouseEvent e)
  {
    choice.processMouseDrag(e);
  }
  
  private final ColorChoice choice;
}



private static class ColorPopup extends LWContainer
{
  public ColorPopup(ColorChoice choice)
  {
    this.choice = choice;
    setLayout(new BorderLayout(0, 2));
    _panel = new LWContainer();
    _panel.setBorderPainter(new FixedBorderPainter(0, 2, 0, 2));
    _panel.setLayout(new BorderLayout());
    _gridPanel = new LWContainer();
    _gridPanel.setLayout(new BorderLayout(0, 2));
    _gridPanel.add(BorderLayout.NORTH, choice._getGrid());
    _gridPanel.add(BorderLayout.CENTER, choice._getCustomGrid());
    _gridPanel.setBorderPainter(null);
    _box = new ScrollBox(null, 0, 0);
    _box.setBorderPainter(null);
    _boxAdded = false;
    setBorderPainter(new BlackBorder(this));

    add(BorderLayout.CENTER, _gridPanel);
    add(BorderLayout.SOUTH, _panel);
  }

  //  This is a workaround to dispatching key events to the focused comp,
  //  allowing the key nav to work.
  public void postProcessKey(KeyEvent e)
  {
    super.postProcessKey(e);
    if (!e.isConsumed() && isEnabled() && e.getID() == KeyEvent.KEY_PRESSED)
    {
      choice.internalKeyPressed(e);
    }
  }
  
  /**
   * The grids are stacked, so their heights add and the width is the wider one. A 2 pixel gap is
   * added only when the custom grid has height, 2 more when the checkbox or edit row is shown, and
   * the border insets at the end. For example, heights 80 and 20 with a 24 pixel panel and a 1
   * pixel border give 80+20+2+24+2+2 = 130.
   */
  public Dimension getPreferredSize()
  {
    Dimension dim = choice._getGrid().getPreferredSize();
    Dimension customDim = choice._getCustomGrid().getPreferredSize();
    Dimension gridDim = new Dimension(Math.max(dim.width, customDim.width),
                                      dim.height + customDim.height);

    // Sep between panels
    if (customDim.height != 0) gridDim.height += 2;

    Dimension panelDim = _panel.getPreferredSize();
    gridDim.width = Math.max(gridDim.width, panelDim.width);
    gridDim.height += panelDim.height;
    
    if (choice.isTransparentAllowed() || choice.isEditAllowed())
      // Extra space between checkbox-edit
      gridDim.height += 2;
    
    // Need to add size of border/insets to size
    ImmInsets imm = getBorderInsets();
    gridDim.width += imm.left + imm.right;
    gridDim.height += imm.top + imm.bottom;
    
    return gridDim;
  }
  
  /**
   * When the space given is smaller than the preferred size, the grids are moved into a scroll
   * box. They are moved back once the space is large enough. _boxAdded makes each swap happen only
   * once.
   */
  public void reshape(int x, int y, int width, int height)
  {
    Dimension dim = getPreferredSize();
    if ((dim.width > width) || (dim.height > height))
    {
      if (!_boxAdded)
      {
        remove(_gridPanel);
        _box.setContent(_gridPanel);
        add(BorderLayout.CENTER, _box);
        _boxAdded = true;
        validate();
      }
    }
    else
    {
      if (_boxAdded)
      {
        _box.setContent(null);
        remove(_box);
        add(BorderLayout.CENTER, _gridPanel);
        _boxAdded = false;
        validate();
      }
    }
    super.reshape(x, y, width, height);
  }
  
  public void updatePanel()
  {
    _panel.removeAll();
    if (choice.isTransparentAllowed())
    {
      _panel.add(BorderLayout.WEST, choice._getCheckbox());
      // The group is cleared before the state is set, so that setting the state to true on the
      // checkbox takes effect.
      choice._checkboxGroup.setSelectedCheckbox(null);
      boolean selected = (choice.getSelectedColor() == null);
      choice._getCheckbox().setState(selected);
    }
    if (choice.isEditAllowed())
    {
      _panel.add(BorderLayout.EAST, choice._getEditButton());
    }
  }

  private final ColorChoice choice;
  private LWContainer _panel, _gridPanel;
  private ScrollBox _box;
  private boolean _boxAdded;

  private static class BlackBorder extends FixedBorderPainter
  {
    public BlackBorder(ColorPopup popup)
    {
      super(1,1,1,1);
      this.popup = popup;
    }
    
    protected void paintBorder(PaintContext context, Graphics g, int x, int y, int width, int height)
    {
      g.setColor(Color.black);
      g.drawRect(x, y, width - 1, height - 1);
    }
    
    private final ColorPopup popup;
  }
}


private static class Filter extends RGBImageFilter
{
  public Filter(ColorChoice choice, Color colorToChange)
  {
    this.choice = choice;
    // A null color to change becomes 0. Only pixels whose ARGB is exactly 0 are then replaced.
    _colorToChange = (colorToChange == null) ? 0 : colorToChange.getRGB();
    canFilterIndexColorModel = true;
  }
  
  public void setColor(Color color)
  {
    // A null selected color maps to 0, which is fully transparent black, so matching pixels
    // vanish.
    _color = (color == null) ? 0 : color.getRGB();
  }
  
  public int filterRGB(int x, int y, int rgb) 
  {
    // Only exact ARGB matches are replaced, alpha included. Colors that are only close are left as
    // they are.
    if (rgb == _colorToChange)
    {
      // Replace with the _color
      return _color;
    }
    else
    {
      return rgb;
    }
  }
  
  private final ColorChoice choice;
  private int _color;
  private int _colorToChange;
}


private static
class MoveCheck extends ComponentAdapter
{
  private final ColorChoice choice;

  private MoveCheck(ColorChoice choice) { this.choice = choice; }
  
  public void componentMoved(ComponentEvent e) { choice.setDropDownVisible(false); }
}


static Class colorChoiceClass;

static Class classForName (String className)
{
  try
  {
    return Class.forName(className);
  }
  catch(ClassNotFoundException _cnfe)
  {
    // A missing class is turned into NoClassDefFoundError, so callers need not catch a checked
    // exception.
    throw new NoClassDefFoundError(_cnfe.getMessage());
  }
}


}
