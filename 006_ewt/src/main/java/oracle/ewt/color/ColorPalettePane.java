/*
 * Shows a grid of palette colors above an optional row that holds a grid of custom colors and an
 * edit button. Exactly one color counts as selected across both grids. A listener on each grid
 * records which grid was picked and clears the other grid, and _customSelected tells
 * getSelectedColor which grid to read. The edit button opens a chooser that rewrites the selected
 * custom cell and then fires a "colorPalette" change to listeners added here. showDialog wraps a
 * pane in a modal OK/Cancel dialog.
 */
package oracle.ewt.color;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ResourceBundle;

import javax.swing.JColorChooser;

import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;
import oracle.ewt.util.WindowUtils;

/**
 * A palette of colors and, optionally, a palette of custom colors whose
 * selected color can be edited. One color of either palette is selected.
 * An edit of the custom palette is announced as a "colorPalette" property
 * change.
 */
public class ColorPalettePane extends LWContainer
{
  /**
   * Name of the change fired after a custom color is edited; the new value is the custom palette's
   * data source.
   */
  public static final String PROPERTY_COLOR_PALETTE = "colorPalette";

  public ColorPalettePane()
  {
    // The vertical gap of 6 separates the title label, the main grid and the custom row.
    super(new BorderLayout(0, 6));
    ResourceBundle rb = ResourceBundle.getBundle(_BUNDLE, LocaleUtils.getDefaultableLocale(this));
    _grid = new ColorGrid();
    _customGrid = new ColorGrid();
    // Each grid gets its own Chooser, which carries a flag telling whether it listens to the
    // custom grid; this keeps the two grids mutually exclusive.
    _grid.addPropertyChangeListener(new Chooser(false));
    _customGrid.addPropertyChangeListener(new Chooser(true));
    String editLabel = rb.getString("COLORCHOICE.EDIT_COLOR");
    _edit = new PushButton(StringUtils.stripMnemonic(editLabel));
    _edit.setMnemonicIndex(StringUtils.getMnemonicIndex(editLabel));
    _edit.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _editCustomColor();
      }
    });
    String title = rb.getString("COLORPALETTE.AVAILABLE_COLORS");
    LWLabel label = new LWLabel(StringUtils.stripMnemonic(title));
    label.setMnemonicIndex(StringUtils.getMnemonicIndex(title));
    label.setLabelFor(_grid);
    add(label, BorderLayout.NORTH);
    add(_grid, BorderLayout.CENTER);
    // The custom grid and the edit button share one container at the south, so they sit side by
    // side below the main grid.
    _custom = new LWContainer(new BorderLayout(6, 0));
    _custom.add(_customGrid, BorderLayout.CENTER);
    _custom.add(_edit, BorderLayout.EAST);
    add(_custom, BorderLayout.SOUTH);
  }

  public TwoDDataSource getColorPalette()
  {
    return _grid.getColorPalette();
  }

  public void setColorPalette(TwoDDataSource palette)
  {
    _grid.setColorPalette(palette);
  }

  public TwoDDataSource getCustomColorPalette()
  {
    return _customGrid.getColorPalette();
  }

  public void setCustomColorPalette(TwoDDataSource palette)
  {
    _customGrid.setColorPalette(palette);
  }

  public Color getSelectedColor()
  {
    // If nothing has been picked yet, _customSelected is false and this returns the main grid's
    // selection.
    return _customSelected ? _customGrid.getSelectedColor() : _grid.getSelectedColor();
  }

  public boolean isCustomColorSelected()
  {
    return _customSelected;
  }

  /**
   * Selects the color in the custom palette or in the palette.
   */
  public void setSelectedColor(Color color, boolean custom)
  {
    // The flag is set first, then the chosen grid receives the color and the other grid is
    // cleared. Any selection events the grids raise therefore agree with the call.
    _customSelected = custom;
    (custom ? _customGrid : _grid).setSelectedColor(color);
    (custom ? _grid : _customGrid).setSelectedColor(null);
  }

  /**
   * Only the custom grid is hidden or shown here; the edit button keeps its own visibility, set
   * through setEditVisible. invalidate lets the layout reflow around the change.
   */
  public void setCustomColorsVisible(boolean visible)
  {
    _customGrid.setVisible(visible);
    invalidate();
  }

  public void setEditVisible(boolean visible)
  {
    _edit.setVisible(visible);
    invalidate();
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    _changes.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    _changes.removePropertyChangeListener(l);
  }

  /**
   * Shows the pane in a modal dialog over the component; returns 1 if it
   * was closed with OK, 0 otherwise.
   */
  public static int showDialog(Component c, ColorPalettePane pane)
  {
    Frame frame = WindowUtils.parentFrame(c);
    ResourceBundle rb = ResourceBundle.getBundle(_BUNDLE, LocaleUtils.getDefaultableLocale(c));
    final BufferedDialog dialog = new BufferedDialog(frame,
                                   rb.getString("COLORPALETTE.COLOR_PALETTE_TITLE"), true);
    // The result is held in a one-element array so the final anonymous listeners can write to it.
    // It stays 0 unless OK is pressed.
    final int[] result = { 0 };
    PushButton ok = new PushButton(rb.getString("OK"));
    PushButton cancel = new PushButton(rb.getString("CANCEL"));
    ok.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        result[0] = 1;
        dialog.setVisible(false);
      }
    });
    cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        dialog.setVisible(false);
      }
    });
    dialog.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        dialog.setVisible(false);
      }
    });
    ButtonBar buttons = new ButtonBar();
    buttons.add(ok);
    buttons.add(cancel);
    LWContainer content = new LWContainer(new BorderLayout(0, 8));
    content.setBorderPainter(new FixedBorderPainter(8, 8, 8, 8));
    content.add(pane, BorderLayout.CENTER);
    content.add(buttons, BorderLayout.SOUTH);
    dialog.add(content, BorderLayout.CENTER);
    dialog.pack();
    WindowUtils.centerWindow(dialog, c);
    // The dialog is modal, so this call returns only after OK, Cancel or the close box has hidden
    // it.
    dialog.setVisible(true);
    // The pane is taken out before dispose, so the caller's pane survives the dialog and can be
    // shown again.
    content.remove(pane);
    dialog.dispose();
    return result[0];
  }

  // replaces the selected custom color by one the user chooses
  private void _editCustomColor()
  {
    // Column and row are negative when no custom cell is selected, and then the method does
    // nothing.
    Color old = _customGrid.getSelectedColor();
    int column = _customGrid.getSelectedColumn();
    int row = _customGrid.getSelectedRow();
    if (column < 0 || row < 0)
      return;
    // JColorChooser returns null when the user cancels, which leaves the palette untouched.
    Color color = JColorChooser.showDialog(this, null, old);
    if (color == null)
      return;
    TwoDDataSource palette = _customGrid.getColorPalette();
    // The color is written into the shared data source at the selected cell, and the cell is then
    // reselected with the new color.
    palette.setData(column, row, color);
    _customGrid.setSelectedColor(color);
    // Because the old value is null, PropertyChangeSupport does not treat the old and new values
    // as equal, so the event is always delivered.
    _changes.firePropertyChange(PROPERTY_COLOR_PALETTE, null, palette);
  }

  // selecting a color in one palette deselects the other
  private class Chooser implements PropertyChangeListener
  {
    Chooser(boolean custom)
    {
      _isCustom = custom;
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      // Events for other properties are ignored. So is a null new value, such as a deselection
      // would carry, so clearing the other grid cannot switch the flag back.
      if (!ColorGrid.PROPERTY_SELECTED_COLOR.equals(e.getPropertyName()) ||
          e.getNewValue() == null)
        return;
      _customSelected = _isCustom;
      (_isCustom ? _grid : _customGrid).setSelectedColor(null);
    }

    private boolean _isCustom;
  }

  private static final String _BUNDLE = "oracle.ewt.color.resource.ColorBundle";

  private ColorGrid _grid;
  private ColorGrid _customGrid;
  private LWContainer _custom;
  private PushButton _edit;
  /**
   * True when the current selection lives in the custom grid.
   */
  private boolean _customSelected;
  private PropertyChangeSupport _changes = new PropertyChangeSupport(this);
}
