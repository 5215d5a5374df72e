/*
 * Builds a lightweight font chooser panel with a font-name list, an editable size box, style and
 * baseline toggle buttons, a width choice, three color choices, two alignment button groups and a
 * preview area. The inner FontPaneLayout places the controls on the left and gives the preview the
 * remaining width. Every control reports to one shared UIListener, which refreshes the preview and
 * passes the event to fireEvent. fireEvent reads the new value back from the controls, fires a
 * bound property change whose old value is the matching _lagging field, then stores the new value
 * there. Most public setters write the controls and the same _lagging fields directly, and
 * updateLocale reloads every label, tooltip and width item from the FontBundle resource.
 */
package oracle.ewt.font;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.bali.share.sort.Sort;
import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.access.OracleAccessibleRole;
import oracle.ewt.button.ToggleButton;
import oracle.ewt.color.ColorChoice;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.NumberTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.util.StringUtils;

/**
 * Getters read the live controls rather than a stored copy; the _lagging fields serve only as old
 * values for change events, so a setter that skips its _lagging field makes the next user change
 * report a stale old value.
 */
public class FontPane extends LWComponent
{
  
  // Property names
  public static final String PROPERTY_FONT_NAME = "fontName";
  public static final String PROPERTY_FONT_SIZE = "fontSize";
  public static final String PROPERTY_FONT_STYLE = "fontStyle";
  public static final String PROPERTY_FONT_BASELINE_STYLE = "fontBaselineStyle";
  public static final String PROPERTY_FONT_WIDTH = "fontWidth";
  public static final String PROPERTY_FONT_HORIZONTAL_ALIGNMENT = "fontHorizontalAlignment";
  public static final String PROPERTY_FONT_VERTICAL_ALIGNMENT = "fontVerticalAlignment";
  /**
   * Fired with Boolean old and new values when the show-actual-size checkbox is toggled by the
   * user.
   */
  public static final String PROPERTY_ACTUAL_FONT_SIZE_USED = "actualFontSizeUsed";
  /**
   * The three color properties carry the Color actually selected in the matching ColorChoice,
   * which may be the closest offered color rather than the one requested.
   */
  public static final String PROPERTY_FONT_COLOR = "fontColor";
  public static final String PROPERTY_FONT_BACKGROUND_COLOR = "fontBackgroundColor";
  public static final String PROPERTY_BORDER_COLOR = "borderColor";
  
  /**
   * Bit flags combined with OR, e.g. bold plus strikethrough is 1|8 = 9; only BOLD and ITALIC
   * carry into the java.awt.Font built by getCurrentFont.
   */
  public static final int STYLE_BOLD = 1;
  public static final int STYLE_ITALIC = 1 << 1;
  public static final int STYLE_UNDERLINE = 1 << 2;
  public static final int STYLE_STRIKETHROUGH = 1 << 3;
  
  /**
   * Baseline styles are single values, not flags: at most one of superscript or subscript is in
   * effect.
   */
  public static final int BASELINE_STYLE_REGULAR = 1;
  public static final int BASELINE_STYLE_SUPERSCRIPT = 2;
  public static final int BASELINE_STYLE_SUBSCRIPT = 3;
  
  /**
   * Width values equal the item indices of the width choice as _setLabels fills it (condensed 0 up
   * to extended 4), which is why getFontWidth returns the selected index and setFontWidth selects
   * by index.
   */
  public static final int WIDTH_NORMAL = 2;
  public static final int WIDTH_CONDENSED = 0;
  public static final int WIDTH_SEMI_CONDENSED = 1;
  public static final int WIDTH_EXTENDED = 4;
  public static final int WIDTH_SEMI_EXTENDED = 3;
  
  /**
   * Horizontal values are 0 to 4 plus 100 for full, and the vertical values are 5 to 7, so no
   * horizontal value equals a vertical one.
   */
  public static final int HORIZONTAL_ALIGNMENT_FULL = 100;
  public static final int HORIZONTAL_ALIGNMENT_LEFT = 0;
  public static final int HORIZONTAL_ALIGNMENT_CENTER = 1;
  public static final int HORIZONTAL_ALIGNMENT_RIGHT = 2;
  public static final int HORIZONTAL_ALIGNMENT_START = 3;
  public static final int HORIZONTAL_ALIGNMENT_END = 4;
  
  public static final int VERTICAL_ALIGNMENT_TOP = 5;
  public static final int VERTICAL_ALIGNMENT_MIDDLE = 6;
  public static final int VERTICAL_ALIGNMENT_BOTTOM = 7;
  
  /**
   * Visibility flags for setStyleButtonMask, one bit per toggle button; superscript and subscript
   * have bits here even though they are baseline styles, not STYLE_* flags.
   */
  public static final int BUTTON_STYLE_BOLD =  1;
  public static final int BUTTON_STYLE_ITALIC = 1 << 1;
  public static final int BUTTON_STYLE_UNDERLINE = 1 << 2;
  public static final int BUTTON_STYLE_STRIKETHROUGH = 1 << 3;
  public static final int BUTTON_STYLE_SUPERSCRIPT = 1 << 4;
  public static final int BUTTON_STYLE_SUBSCRIPT = 1 << 5;
  
  /**
   * Visibility flags for setAlignmentButtonMask, one bit per alignment button; a mask of 0 hides
   * the whole alignment group box.
   */
  public static final int BUTTON_ALIGNMENT_FULL = 1 << 0;
  public static final int BUTTON_ALIGNMENT_LEFT = 1 << 1;
  public static final int BUTTON_ALIGNMENT_CENTER = 1 << 2;
  public static final int BUTTON_ALIGNMENT_RIGHT = 1 << 3;
  public static final int BUTTON_ALIGNMENT_START = 1 << 4;
  public static final int BUTTON_ALIGNMENT_END = 1 << 5;
  public static final int BUTTON_ALIGNMENT_TOP = 1 << 6;
  public static final int BUTTON_ALIGNMENT_MIDDLE = 1 << 7;
  public static final int BUTTON_ALIGNMENT_BOTTOM = 1 << 8;
  
  /**
   * Visibility flags for setColorComponentMask; the border bit also turns the border in the
   * preview on or off.
   */
  public static final int COLOR_COMPONENT_FOREGROUND = 1 << 0;
  public static final int COLOR_COMPONENT_BACKGROUND = 1 << 1;
  public static final int COLOR_COMPONENT_BORDER = 1 << 2;
  
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;
  
  /**
   * Shorthand for the four-argument form with a null title and a dialog that cannot be resized.
   */
  public static int showDialog(Component parent, FontPane fp)
  {
    return showDialog(parent, fp, null, false);
  }
  
  /**
   * Wraps fp in a FontDialog attached to parent and maps runDialog's result: true gives BUTTON_OK,
   * false gives BUTTON_CANCEL.
   */
  public static int showDialog(Component parent, FontPane fp, String title,
                               boolean resizable)
  {
    // A null pane is rejected before any dialog is created.
    if (fp == null)
      throw new IllegalArgumentException("FontPane must be non-null");
    
    FontDialog dialog = new FontDialog(fp, title, parent);
    dialog.setResizable(resizable);
    if (dialog.runDialog())
    {
      return BUTTON_OK;
    }
    else
    {
      return BUTTON_CANCEL;
    }
  }
  
  /**
   * Creates every control, wires each to one shared UIListener, nests them in grid-bag and
   * border-layout containers, then applies defaults. The defaults must come last: setFontSizes has
   * to fill the size list before setCurrentFont selects a size string, and the mask setters need
   * every button to exist.
   */
  public FontPane()
  {
    // Handle intra-panel changes locally
    UIListener listener = new UIListener();
    
    // Preview Area Component
    _exampleComponent = createFontPreviewArea();
    
    // Fonts choice
    _fontNames = new ComboBox();
    // Font names can only be picked from the list, never typed.
    _fontNames.setEditable(false);
    _fontNames.addItemListener(listener);
    // The starting list is every font name the AWT toolkit reports.
    String[] fontNames = 
      Toolkit.getDefaultToolkit().getFontList();
    setFontNames(fontNames);
    _fontLabel = new LWLabel();
    _fontLabel.setLabelFor(_fontNames);
    
    // Font Sizes
    _sizes = new ComboBox();
    // The size box is editable so a size outside the list can be typed; getFontSize parses that
    // text and falls back to 12 when it is not an integer.
    _sizes.setEditable(true);
    _sizes.addItemListener(listener);
    _sizeLabel = new LWLabel();
    _sizeLabel.setLabelFor(_sizes);
    
    // Style
    _styleLabel = new LWLabel();
    
    // Style buttons show only an image; their text is given as tooltip and accessible name by
    // _setLabels.
    _bold = new ToggleButton();
    _bold.setImage(_createImage(_IMAGE_BOLD)); 
    _bold.addItemListener(listener);
    
    _italic = new ToggleButton();
    _italic.setImage(_createImage(_IMAGE_ITALIC)); 
    _italic.addItemListener(listener);
    
    _underline = new ToggleButton();
    _underline.setImage(_createImage(_IMAGE_UNDERLINE));
    _underline.addItemListener(listener);
    
    _strikeThrough = new ToggleButton();
    _strikeThrough.setImage(_createImage(_IMAGE_STRIKETHROUGH));
    _strikeThrough.addItemListener(listener);
    
    _superscript = new ToggleButton();
    _superscript.setImage(_createImage(_IMAGE_SUPERSCRIPT));
    _superscript.addItemListener(listener);
    
    _subscript = new ToggleButton();
    _subscript.setImage(_createImage(_IMAGE_SUBSCRIPT));
    _subscript.addItemListener(listener);
        
    // Hook up ToggleButton to Label for Accessibility
    AccessibleUtils.setLabeledBy(_bold, _styleLabel);
    AccessibleUtils.setLabeledBy(_italic, _styleLabel);
    AccessibleUtils.setLabeledBy(_underline, _styleLabel);
    AccessibleUtils.setLabeledBy(_superscript, _styleLabel);
    AccessibleUtils.setLabeledBy(_subscript, _styleLabel);
    AccessibleUtils.setLabeledBy(_strikeThrough, _styleLabel);
    
    // Width
    _widths = new ComboBox();
    _widths.setEditable(false);
    _widths.addItemListener(listener);
    
    _widthLabel = new LWLabel();
    _widthLabel.setLabelFor(_widths);
    
    // Group box for the three color choices; its titled border painter is set in _setLabels.
    _colorComponent = new LWContainer(new BorderLayout());
    
    // Text Color
    _textColor = new ColorChoice();
    // Color choices report through propertyChange, which only reacts to the "selectedColor"
    // property.
    _textColor.addPropertyChangeListener(listener);
    
    _textColorLabel = new LWLabel();
    _textColorLabel.setLabelFor(_textColor);
    
    // Background Color
    _backgroundColor = new ColorChoice();
    _backgroundColor.addPropertyChangeListener(listener);
    
    _backgroundColorLabel = new LWLabel();
    _backgroundColorLabel.setLabelFor(_backgroundColor);
        
    // Border Color
    _borderColor = new ColorChoice();
    _borderColor.addPropertyChangeListener(listener);
    
    _borderColorLabel = new LWLabel();
    _borderColorLabel.setLabelFor(_borderColor);
    
    // Group box for the alignment buttons, titled in _setLabels.
    _alignmentComponent = new LWContainer(new BorderLayout());
    
    // Horizontal
    _fullJustify = new ToggleButton();
    _fullJustify.setImage(_createImage(_IMAGE_FULL_JUSTIFY)); 
    _fullJustify.addItemListener(listener);
    
    _leftJustify = new ToggleButton();
    _leftJustify.setImage(_createImage(_IMAGE_LEFT_JUSTIFY)); 
    _leftJustify.addItemListener(listener);
    
    _centerJustify = new ToggleButton();
    _centerJustify.setImage(_createImage(_IMAGE_CENTER_JUSTIFY)); 
    _centerJustify.addItemListener(listener);
    
    _rightJustify = new ToggleButton();
    _rightJustify.setImage(_createImage(_IMAGE_RIGHT_JUSTIFY)); 
    _rightJustify.addItemListener(listener);
    
    _startJustify = new ToggleButton();
    _startJustify.setImage(_createImage(_IMAGE_START_JUSTIFY)); 
    _startJustify.addItemListener(listener);
    
    _endJustify = new ToggleButton();
    _endJustify.setImage(_createImage(_IMAGE_END_JUSTIFY)); 
    _endJustify.addItemListener(listener);
    
    // The horizontal alignment buttons are mutually exclusive
    LWCheckboxGroup hjustifyGroup = new LWCheckboxGroup();
    // With all six in one LWCheckboxGroup, pressing one releases the others, which is why
    // fireEvent only acts on SELECTED events for these buttons.
    _fullJustify.setCheckboxGroup(hjustifyGroup);
    _leftJustify.setCheckboxGroup(hjustifyGroup);
    _centerJustify.setCheckboxGroup(hjustifyGroup);
    _rightJustify.setCheckboxGroup(hjustifyGroup);
    _startJustify.setCheckboxGroup(hjustifyGroup);
    _endJustify.setCheckboxGroup(hjustifyGroup);
    
    // Centered by default
    _centerJustify.setState(true);
    // This value must match the button pressed just above, or the first user change would report a
    // wrong old value.
    _laggingFontHorizontalAlignment = HORIZONTAL_ALIGNMENT_CENTER;
    
    // Vertical
    _topJustify = new ToggleButton();
    _topJustify.setImage(_createImage(_IMAGE_TOP_JUSTIFY)); 
    _topJustify.addItemListener(listener);
    
    _middleJustify = new ToggleButton();
    _middleJustify.setImage(_createImage(_IMAGE_MIDDLE_JUSTIFY)); 
    _middleJustify.addItemListener(listener);
    
    _bottomJustify = new ToggleButton();
    _bottomJustify.setImage(_createImage(_IMAGE_BOTTOM_JUSTIFY)); 
    _bottomJustify.addItemListener(listener);
    
    // The vertical alignment buttons are mutually exclusive
    LWCheckboxGroup vjustifyGroup = new LWCheckboxGroup();
    _topJustify.setCheckboxGroup(vjustifyGroup);
    _middleJustify.setCheckboxGroup(vjustifyGroup);
    _bottomJustify.setCheckboxGroup(vjustifyGroup);
        
    // Middle by default
    _middleJustify.setState(true);
    // Kept in step with the middle button for the same reason as the horizontal default.
    _laggingFontVerticalAlignment = VERTICAL_ALIGNMENT_MIDDLE;
    
    // Sample Area
    _exampleLabel = new LWLabel();
    
    // Show Font Size
    _showFontSize = new LWCheckbox();
    // Checked by default, so the preview uses the real point size until the user unchecks it.
    _showFontSize.setState(true);
    _showFontSize.addItemListener(listener);
            
    // Get the layout set up for the main container(s) of the font panel
    LWComponent left = new LWComponent();
    // The left column is a two-column grid bag: a label in a RELATIVE cell followed by its control
    // in a REMAINDER cell closes each row.
    GridBagLayout gridBag = new GridBagLayout();
    GridBagConstraints gc = new GridBagConstraints();
    left.setLayout(gridBag);
        
    gc.gridwidth = GridBagConstraints.RELATIVE;
    gc.insets = _sLABEL_INSETS;
    gc.anchor = GridBagConstraints.WEST;
    gridBag.setConstraints(_fontLabel, gc);
    left.add(_fontLabel);
    
    // Font name and the size label and box share one row, the name at west and the size pane at
    // east, 10 pixels apart.
    LWComponent top = new LWComponent();
    top.setLayout(new BorderLayout(10, 0));
    top.add(BorderLayout.WEST, _fontNames);
    
    LWComponent sizePane = new LWComponent();
    BorderLayout sizeLayout = new BorderLayout(3, 0);
    sizePane.setLayout(sizeLayout);
    sizePane.add(BorderLayout.WEST, _sizeLabel);
    sizePane.add(BorderLayout.EAST, _sizes);
    
    top.add(BorderLayout.EAST, sizePane);
        
    gc.gridwidth = GridBagConstraints.REMAINDER;
    gc.insets = _sDEFAULT_INSETS;
    gridBag.setConstraints(top, gc);
    left.add(top);
    
    gc.gridwidth = GridBagConstraints.RELATIVE;
    gc.insets = _sLABEL_INSETS;
    gridBag.setConstraints(_styleLabel, gc);
    left.add(_styleLabel);
    
    // Style buttons sit in their own Group row; gridwidth keeps its default until the subscript
    // button, whose REMAINDER ends the row.
    Group group = new Group(this);
    GridBagLayout styleButtonGrid = new GridBagLayout();
    GridBagConstraints sgc = new GridBagConstraints();
    sgc.insets = _sDEFAULT_INSETS;
    sgc.anchor = GridBagConstraints.WEST;
    group.setLayout(styleButtonGrid);
    styleButtonGrid.setConstraints(_bold, sgc);
    group.add(_bold);
    styleButtonGrid.setConstraints(_italic, sgc);
    group.add(_italic);
    styleButtonGrid.setConstraints(_underline, sgc);
    group.add(_underline);
    styleButtonGrid.setConstraints(_strikeThrough, sgc);
    group.add(_strikeThrough);
    // A wider left inset before superscript sets the baseline buttons apart from the four style
    // buttons, and is reset right after.
    sgc.insets = _sSEPARATOR_INSETS;
    styleButtonGrid.setConstraints(_superscript, sgc);
    group.add(_superscript);
    sgc.insets = _sDEFAULT_INSETS;
    sgc.gridwidth = GridBagConstraints.REMAINDER;
    styleButtonGrid.setConstraints(_subscript, sgc);
    group.add(_subscript);
    
    gc.gridwidth = GridBagConstraints.REMAINDER;
    gc.insets = _sDEFAULT_INSETS;
    gridBag.setConstraints(group, gc);
    left.add(group);
        
    gc.gridwidth = GridBagConstraints.RELATIVE;
    gc.insets = _sLABEL_INSETS;
    gridBag.setConstraints(_widthLabel, gc);
    left.add(_widthLabel);
    
    gc.gridwidth = GridBagConstraints.REMAINDER;
    gc.insets = _sDEFAULT_INSETS;
    gridBag.setConstraints(_widths, gc);
    left.add(_widths);
    
    // Set up the component that holds the text/border/background
    // color choices. The color controls are added to it below.
    gc.gridwidth = GridBagConstraints.REMAINDER;
    // fill HORIZONTAL stays set on gc for every later row, including the alignment box.
    gc.fill = GridBagConstraints.HORIZONTAL;
    gridBag.setConstraints(_colorComponent, gc);
    left.add(_colorComponent);
    
    GridBagLayout colorGridBag = new GridBagLayout();
    // The color grid has two rows: the text color label and choice followed by the border color
    // pair, then the background label and choice.
    LWComponent colorPane = new LWContainer(colorGridBag);
    GridBagConstraints colorConstraints = new GridBagConstraints();
    
    // Text 
    colorConstraints.insets = _sLABEL_INSETS;
    colorConstraints.anchor = GridBagConstraints.WEST;
    colorGridBag.setConstraints(_textColorLabel, colorConstraints);
    colorPane.add(_textColorLabel);
    
    colorConstraints.insets = _sDEFAULT_INSETS;
    colorGridBag.setConstraints(_textColor, colorConstraints);
    colorPane.add(_textColor);
    
    // Border color goes on the same row as the text color.
    LWContainer textAndBorder = new LWContainer(new BorderLayout(3, 3));
    // Border label and choice are bundled so they take one grid cell at the end of the text-color
    // row.
    textAndBorder.add(BorderLayout.WEST, _borderColorLabel);
    textAndBorder.add(BorderLayout.EAST, _borderColor);
    colorConstraints.insets = _sBORDER_COLOR_INSETS;
    colorConstraints.gridwidth = GridBagConstraints.REMAINDER;
    colorGridBag.setConstraints(textAndBorder, colorConstraints);
    colorPane.add(textAndBorder);
    
    // Background
    colorConstraints.insets = _sLABEL_INSETS;
    // gridwidth has to return to 1 after the REMAINDER cell, otherwise the background label would
    // take a whole row to itself.
    colorConstraints.gridwidth = 1;
    colorGridBag.setConstraints(_backgroundColorLabel, colorConstraints);
    colorPane.add(_backgroundColorLabel);
    
    colorConstraints.gridwidth = GridBagConstraints.REMAINDER;
    colorConstraints.insets = _sDEFAULT_INSETS;
    colorGridBag.setConstraints(_backgroundColor, colorConstraints);
    colorPane.add(_backgroundColor);
    
    _colorComponent.add(BorderLayout.WEST, colorPane);
           
    // Client Container to allow for custom components to get added
    _clientContainer = new LWComponent();
    // Holds at most the one component placed by setExtraComponent.
    _clientContainer.setLayout(new BorderLayout());
       
    // Set up alignment subpanel
                
    GridBagLayout ggrid = new GridBagLayout();
    LWContainer bottom = new LWContainer();
    bottom.setLayout(ggrid);
    bottom.setBorderPainter(new FixedBorderPainter(3, 0, 0, 0));
    
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.insets = _sDEFAULT_INSETS;
    constraints.anchor = GridBagConstraints.WEST;

    // All nine alignment buttons share one row in the order full, left, center, right, top,
    // middle, bottom, start, end; separator insets before top and before start split them into
    // three clusters.
    ggrid.setConstraints(_fullJustify, constraints);
    bottom.add(_fullJustify);
    ggrid.setConstraints(_leftJustify, constraints);
    bottom.add(_leftJustify);
    ggrid.setConstraints(_centerJustify, constraints);
    bottom.add(_centerJustify);
    ggrid.setConstraints(_rightJustify, constraints);
    bottom.add(_rightJustify);
    
    constraints.insets = _sSEPARATOR_INSETS;
    ggrid.setConstraints(_topJustify, constraints);
    bottom.add(_topJustify);
    
    constraints.insets = _sDEFAULT_INSETS;  
    ggrid.setConstraints(_middleJustify, constraints);
    bottom.add(_middleJustify);
    ggrid.setConstraints(_bottomJustify, constraints);
    bottom.add(_bottomJustify);
        
    constraints.insets = _sSEPARATOR_INSETS;  
    ggrid.setConstraints(_startJustify, constraints);
    bottom.add(_startJustify);
        
    constraints.insets = _sDEFAULT_INSETS;  
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    ggrid.setConstraints(_endJustify, constraints);
    bottom.add(_endJustify);
   
    _alignmentComponent.add(BorderLayout.WEST, bottom);
    
    gc.gridwidth = GridBagConstraints.REMAINDER;
    gc.fill = GridBagConstraints.HORIZONTAL;
    gridBag.setConstraints(_alignmentComponent, gc);
    left.add(_alignmentComponent);
        
    // contentPane stacks the control column at north over the extra component at center.
    LWComponent contentPane = new LWComponent();
    BorderLayout border = new BorderLayout(0, 3);
    contentPane.setLayout(border);
        
    // Placing left in a BorderLayout WEST slot keeps it at its preferred width instead of
    // stretching it.
    LWComponent westContentPane = new LWComponent();
    BorderLayout westBorder = new BorderLayout(0, 3);
    westContentPane.setLayout(westBorder);
    westContentPane.add(BorderLayout.WEST, left);
    
    contentPane.add(BorderLayout.NORTH, westContentPane);
    contentPane.add(BorderLayout.CENTER, _clientContainer);
    
    // Preview column: caption at the top, the preview component in the middle, the
    // show-actual-size checkbox at the bottom.
    _exampleArea = new LWComponent();
    _exampleArea.setLayout(new BorderLayout(0, 3));
    _exampleArea.add(BorderLayout.NORTH, _exampleLabel);
    _exampleArea.add(BorderLayout.CENTER, _exampleComponent);
    _exampleArea.add(BorderLayout.SOUTH, _showFontSize);

    // Main layout
    setLayout(new FontPaneLayout());
    // The "left" constraint is how FontPaneLayout recognizes the control side; the preview is
    // added unnamed and reached through _exampleArea.
    add(_LEFT_CONSTRAINT, contentPane);
    add(_exampleArea);

    // Sizes are loaded before setCurrentFont so the component font's size string can be selected.
    setFontSizes(_SIZES);
    // If getFont is null, setCurrentFont leaves every control as it is.
    setCurrentFont(getFont());
    
    // The extended style buttons and the width choice are only shown
    // on a 1.2 platform.
    String ver = System.getProperty("java.version");
    // Only a version string starting with "1.2" counts: any other value, or none, keeps just bold
    // and italic and hides the width choice.
    boolean is12 = ver != null && ver.startsWith("1.2");
    
    int styles = (is12) ? 
                  _JDK_1_2_DEFAULT_STYLE_BUTTONS : _JDK_1_1_DEFAULT_STYLE_BUTTONS;
    // Default alignment mask shows left, center, right, top, middle and bottom, leaving full,
    // start and end hidden.
    int alignments = _DEFAULT_ALIGNMENT_BUTTONS;
    // Default color mask shows the text and background choices only, so the preview border starts
    // hidden.
    int colors = _DEFAULT_COLOR_BUTTONS;
 
    setStyleButtonMask(styles);
    setAlignmentButtonMask(alignments);
    setColorComponentMask(colors);
    
    setWidthVisible(is12);
    
    try
    {
      // Serif may be missing from the toolkit's list; setFontName then throws and the name chosen
      // by setCurrentFont stays selected.
      setFontName("Serif");
    }
    catch (IllegalArgumentException iae)
    {
      // no-op, keep the current font
    }
    
    // Size 12 is applied last and also refreshes the preview.
    setFontSize(12);
  }
    
  /**
   * Returns a new array of the list items in list order; an empty list gives a zero-length array.
   */
  public String[] getFontNames()
  {
    int fontChoices = _fontNames.getItemCount();
    String[] fonts = new String[fontChoices];
    
    for (int i = 0; i < fontChoices; i++)
    {
      fonts[i] = _fontNames.getItem(i);
    }
    
    return fonts;
  }
  
  /**
   * Replaces the font list; null or empty input is replaced by the toolkit's font names.
   */
  public void setFontNames(String[] fonts)
  {
    if (fonts == null || fonts.length == 0)
    {
      fonts = Toolkit.getDefaultToolkit().getFontList();
    }
    
    _fontNames.setDataSource(new ArrayOneDDataSource(fonts));
  }
  
  /**
   * Reads the selection straight from the list; nothing is cached.
   */
  public String getFontName()
  {
    return _fontNames.getSelectedItem();
  }
  
  /**
   * Accepts only an exact, case-sensitive match found by a linear scan, so "serif" does not match
   * "Serif". On a miss it throws and leaves both the selection and _laggingFontName unchanged.
   */
  public void setFontName(String name)
  {
    int fontChoices = _fontNames.getItemCount();
    boolean nameFound = false;

    for (int i = 0; i < fontChoices; i++)
    {
      if (_fontNames.getItem(i).equals(name))
      {
        nameFound = true;
        break;
      }
    }
    
    if (nameFound)
    {
      _fontNames.select(name);
      _laggingFontName = name;
    }
    else
    {
      throw new IllegalArgumentException("font name not found: " + name);
    }
  }
  
  /**
   * Parses the selected text. Text that is not a plain integer, such as "12.5" or "abc", resets
   * the box to "12", records 12 as the lagging size and returns 12.
   */
  public int getFontSize()
  {
    String selected = _sizes.getSelectedItem();
    int size = 0;
    
    try
    {
      size = Integer.valueOf(selected.toString()).intValue();
    }
    catch (NumberFormatException nfe)
    {
      // Invalid entry: fall back to size 12
      size = 12;
      _sizes.select(IntegerUtils.getString(12));
      _laggingFontSize = size;
    }
    
    return size;
  }
  
  /**
   * Selects the size's string form, records it as the lagging size and re-renders the preview with
   * it.
   */
  public void setFontSize(int size)
  {
    _sizes.select(IntegerUtils.getString(size));
    _laggingFontSize = size;
    updateExampleFont();
  }
  
  /**
   * Converts each list item back to an int; an item that does not parse becomes 0 rather than
   * aborting the conversion.
   */
  public int[] getFontSizes()
  {
    String[] strings = _sizes.getItems();
    int[] sizes = new int[strings.length];

    for (int i = 0; i < strings.length; i++)
    {
      try
      {
        sizes[i] = Integer.valueOf(strings[i]).intValue();
      }
      catch (NumberFormatException nfe)
      {
        sizes[i] = 0;
      }
    }
    
    return sizes;
  }
  
  /**
   * Null or empty input falls back to the default _SIZES list; the numbers pass through Sort.qSort
   * before being turned into strings, so the list follows that ordering rather than the caller's.
   */
  public void setFontSizes(int[] fontSizes)
  {
    if (fontSizes == null || fontSizes.length == 0)
    {
      fontSizes = _SIZES;
    }
    
    Sort.qSort(fontSizes, fontSizes.length, true);
    
    String[] sizeStrings = new String[fontSizes.length];
    
    for (int i = 0; i < fontSizes.length; i++)
    {
      sizeStrings[i] = IntegerUtils.getString(fontSizes[i]);
    }
    
    // The selected text is saved before the items are replaced and reselected afterwards, so a
    // chosen size survives a list change.
    String mem = _sizes.getSelectedItem();
    _sizes.setItems(sizeStrings);
    if (mem != null)
    {
      _sizes.select(mem);
    }
  }
  
  /**
   * Custom sizes are allowed exactly when the size box is editable.
   */
  public boolean isCustomFontSizeAllowed()
  {
    return _sizes.isEditable();
  }
  
  public void setCustomFontSizeAllowed(boolean allow)
  {
    if (allow != isCustomFontSizeAllowed())
    {
      _sizes.setEditable(allow);
    }
  }

  /**
   * Sets the four style toggles from the bits, e.g. 5 (bold|underline) presses bold and underline
   * and releases italic and strikethrough; the whole value goes to the preview. Baseline style is
   * set separately.
   */
  public void setFontStyle(int style)
  {
    _bold.setState((style & STYLE_BOLD) != 0);
    _italic.setState((style & STYLE_ITALIC) != 0);
    _underline.setState((style & STYLE_UNDERLINE) != 0);
    _strikeThrough.setState((style & STYLE_STRIKETHROUGH) != 0);
    _exampleComponent.setFontStyle(style);
    _laggingFontStyle = style;
  }
  
  /**
   * Rebuilds the bits from the toggle states, e.g. italic and strikethrough pressed gives 2|8 =
   * 10; superscript and subscript never appear here.
   */
  public int getFontStyle()
  {
    int style = 0;
    if (_bold.getState())
    {
      style |= STYLE_BOLD;
    }
    
    if (_italic.getState())
    {
      style |= STYLE_ITALIC;
    }
    
    if (_underline.getState())
    {
      style |= STYLE_UNDERLINE;
    }
    
    if (_strikeThrough.getState())
    {
      style |= STYLE_STRIKETHROUGH;
    }

    return style;
  }
  
  /**
   * Regular releases both script buttons and keeps the preview's baseline only if either script
   * button is visible; superscript and subscript each press one button and release the other.
   */
  public void setFontBaselineStyle(int baselineStyle)
  {
    switch (baselineStyle)
    {
      case BASELINE_STYLE_REGULAR:
        _superscript.setState(false);
        _subscript.setState(false);
        _exampleComponent.setBaselineVisible(
          _superscript.isVisible() | _subscript.isVisible());
        break;
        
      case BASELINE_STYLE_SUPERSCRIPT:
        _superscript.setState(true);
        _subscript.setState(false);
        _exampleComponent.setBaselineVisible(true);
        break;
        
      case BASELINE_STYLE_SUBSCRIPT:
        _subscript.setState(true);
        _superscript.setState(false);
        _exampleComponent.setBaselineVisible(true);
        break;
        
      default:
        break;
    }
    _laggingFontBaselineStyle = baselineStyle;
  }
  
  /**
   * Superscript is tested first, so it wins if both were pressed; neither pressed means regular.
   */
  public int getFontBaselineStyle()
  {
    if (_superscript.getState())
    {
      return BASELINE_STYLE_SUPERSCRIPT;
    }
    else if (_subscript.getState())
    {
      return BASELINE_STYLE_SUBSCRIPT;
    }
    
    return BASELINE_STYLE_REGULAR;
  }
  
  /**
   * Any value outside 0 to 4 becomes WIDTH_NORMAL, e.g. 9 selects index 2.
   */
  public void setFontWidth(int width)
  {
    switch (width)
    {
      case WIDTH_CONDENSED:
      case WIDTH_SEMI_CONDENSED:
      case WIDTH_NORMAL:
      case WIDTH_SEMI_EXTENDED:
      case WIDTH_EXTENDED:
        break;
       
      default:
        width = WIDTH_NORMAL;
        break;
    }
    _widths.select(width);
    _laggingFontWidth = width;
  }
  
  /**
   * The selected index is the width constant, given the item order _setLabels builds.
   */
  public int getFontWidth()
  {
    return _widths.getSelectedIndex();
  }
  
  /**
   * The old value is read from the choice before the change, and _trySetColorChoice may substitute
   * the closest offered color. The preview, the event and _laggingFontColor all get the color
   * actually selected, and the lagging field is updated after the event fires.
   */
  public void setFontColor(Color color)
  {
    Color oldColor = getFontColor();
    Color newColor = _trySetColorChoice(_textColor, color);
    _exampleComponent.setFontColor(newColor);
    firePropertyChange(PROPERTY_FONT_COLOR, oldColor, newColor);
    _laggingFontColor = newColor;
  }
  
  public Color getFontColor()
  {
    return _textColor.getSelectedColor();
  }
  
  /**
   * Same sequence as setFontColor, applied to the background choice and the preview background.
   */
  public void setFontBackgroundColor(Color color)
  {
    Color oldColor = getFontBackgroundColor();
    Color newColor = _trySetColorChoice(_backgroundColor, color);
    _exampleComponent.setFontBackgroundColor(newColor);
    firePropertyChange(PROPERTY_FONT_BACKGROUND_COLOR, oldColor, newColor);
    _laggingFontBackgroundColor = newColor;
  }
  
  public Color getFontBackgroundColor()
  {
    return _backgroundColor.getSelectedColor();
  }
  
  /**
   * Same sequence as setFontColor, applied to the border choice and the preview border.
   */
  public void setBorderColor(Color color)
  {
    Color oldColor = getBorderColor();
    Color newColor = _trySetColorChoice(_borderColor, color);
    _exampleComponent.setFontBorderColor(newColor);
    firePropertyChange(PROPERTY_BORDER_COLOR, oldColor, newColor);
    _laggingBorderColor = newColor;
  }
  
  public Color getBorderColor()
  {
    return _borderColor.getSelectedColor();
  }
  
  /**
   * Presses the matching button and lets its group release the others; an unknown value leaves the
   * buttons as they are.
   */
  public void setFontHorizontalAlignment(int horiz)
  {
    switch (horiz)
    {
      case HORIZONTAL_ALIGNMENT_LEFT:
        _leftJustify.setState(true);
        break;
        
      case HORIZONTAL_ALIGNMENT_RIGHT:
        _rightJustify.setState(true);
        break;
        
      case HORIZONTAL_ALIGNMENT_CENTER:
        _centerJustify.setState(true);
        break;
        
      case HORIZONTAL_ALIGNMENT_START:
        _startJustify.setState(true);
        break;
        
      case HORIZONTAL_ALIGNMENT_END:
        _endJustify.setState(true);
        break;
        
      case HORIZONTAL_ALIGNMENT_FULL:
        _fullJustify.setState(true);
        break;
        
      default:
        break;
    }
    _laggingFontHorizontalAlignment = horiz;
    _exampleComponent.setFontHorizontalAlignment(horiz);
  }
  
  /**
   * The first pressed button in the order full, left, center, right, start, end decides; if none
   * is pressed the result is center.
   */
  public int getFontHorizontalAlignment()
  {
    if (_fullJustify.getState())
    {
      return HORIZONTAL_ALIGNMENT_FULL;
    }
    else if (_leftJustify.getState())
    {
      return HORIZONTAL_ALIGNMENT_LEFT;
    }
    else if (_centerJustify.getState())
    {
      return HORIZONTAL_ALIGNMENT_CENTER;
    }
    else if (_rightJustify.getState())
    {
      return HORIZONTAL_ALIGNMENT_RIGHT;
    }
    else if (_startJustify.getState())
    {
      return HORIZONTAL_ALIGNMENT_START;
    }
    else if (_endJustify.getState())
    {
      return HORIZONTAL_ALIGNMENT_END;
    }
    
    // center... the default
    return HORIZONTAL_ALIGNMENT_CENTER;
  }
  
  /**
   * Presses the matching button in the vertical group; an unknown value leaves the buttons as they
   * are.
   */
  public void setFontVerticalAlignment(int vert)
  {
    switch (vert)
    {
      case VERTICAL_ALIGNMENT_TOP:
        _topJustify.setState(true);
        break;
        
      case VERTICAL_ALIGNMENT_MIDDLE:
        _middleJustify.setState(true);
        break;
        
      case VERTICAL_ALIGNMENT_BOTTOM:
        _bottomJustify.setState(true);
        break;
        
      default:
        break;
    }
    
    _laggingFontVerticalAlignment = vert;
    _exampleComponent.setFontVerticalAlignment(vert);
  }
  
  /**
   * The first pressed button among top, middle, bottom decides; if none is pressed the result is
   * middle.
   */
  public int getFontVerticalAlignment()
  {
    if (_topJustify.getState())
    {
      return VERTICAL_ALIGNMENT_TOP;
    }
    else if (_middleJustify.getState())
    {
      return VERTICAL_ALIGNMENT_MIDDLE;
    }
    else if (_bottomJustify.getState())
    {
      return VERTICAL_ALIGNMENT_BOTTOM;
    }
    
    // Middle... the default
    return VERTICAL_ALIGNMENT_MIDDLE;
  }
  
  /**
   * Shows only the buttons whose bits are set, e.g. 3 shows bold and italic and 63 shows all six.
   * The preview keeps its baseline when a script button is visible or still pressed, and the style
   * label is hidden only for a mask of 0.
   */
  public void setStyleButtonMask(int buttonMask)
  {
    boolean bold = (buttonMask & BUTTON_STYLE_BOLD) != 0;
    boolean italic = (buttonMask & BUTTON_STYLE_ITALIC) != 0;
    boolean underline = (buttonMask & BUTTON_STYLE_UNDERLINE) != 0;
    boolean strike = (buttonMask & BUTTON_STYLE_STRIKETHROUGH) != 0;
    boolean superscript = (buttonMask & BUTTON_STYLE_SUPERSCRIPT) != 0;
    boolean subscript = (buttonMask & BUTTON_STYLE_SUBSCRIPT) != 0;
    
    _bold.setVisible(bold);
    _italic.setVisible(italic);
    _underline.setVisible(underline);
    _strikeThrough.setVisible(strike);
    _superscript.setVisible(superscript);
    _subscript.setVisible(subscript);
    
    _exampleComponent
      .setBaselineVisible(superscript | subscript | 
                          _superscript.getState() | _subscript.getState());
    _styleLabel.setVisible(!(buttonMask == 0));
    
    _revalidate();
  }
  
  /**
   * Rebuilds the mask from button visibility, so for the six defined bits it round-trips with
   * setStyleButtonMask.
   */
  public int getStyleButtonMask()
  {
    int mask = 0;
    
    if (_bold.isVisible())
    {
      mask |= BUTTON_STYLE_BOLD;
    }
    
    if (_italic.isVisible())
    {
      mask |= BUTTON_STYLE_ITALIC;
    }
    
    if (_underline.isVisible())
    {
      mask |= BUTTON_STYLE_UNDERLINE;
    }
    
    if (_strikeThrough.isVisible())
    {
      mask |= BUTTON_STYLE_STRIKETHROUGH;
    }
    
    if (_superscript.isVisible())
    {
      mask |= BUTTON_STYLE_SUPERSCRIPT;
    }
    
    if (_subscript.isVisible())
    {
      mask |= BUTTON_STYLE_SUBSCRIPT;
    }
    
    return mask;
  }
  
  /**
   * The width choice and its label are always shown or hidden together.
   */
  public void setWidthVisible(boolean visible)
  {
    _widths.setVisible(visible);
    _widthLabel.setVisible(visible);
    _revalidate();
  }
  
  public boolean isWidthVisible()
  {
    return _widths.isVisible();
  }
  
  /**
   * Each color choice shares visibility with its label, and the border bit also drives the preview
   * border. The whole group box is hidden when no choice is shown, e.g. the default 3 shows text
   * and background only.
   */
  public void setColorComponentMask(int buttonMask)
  {
    boolean text = (buttonMask & COLOR_COMPONENT_FOREGROUND) != 0;
    boolean back = (buttonMask & COLOR_COMPONENT_BACKGROUND) != 0;
    boolean border = (buttonMask & COLOR_COMPONENT_BORDER) != 0;
    
    _textColor.setVisible(text);
    _textColorLabel.setVisible(text);
    
    _backgroundColor.setVisible(back);
    _backgroundColorLabel.setVisible(back);
    
    _borderColor.setVisible(border);
    _borderColorLabel.setVisible(border);
    
    _exampleComponent.setFontBorderVisible(border);
    
    _colorComponent.setVisible(text || back || border);
    
    _revalidate();
  }
  
  /**
   * Rebuilds the mask from the choices' visibility, not from their labels.
   */
  public int getColorComponentMask()
  {
    int mask = 0;
    
    if (_textColor.isVisible())
    {
      mask |= COLOR_COMPONENT_FOREGROUND;
    }
    
    if (_backgroundColor.isVisible())
    {
      mask |= COLOR_COMPONENT_BACKGROUND;
    }
    
    if (_borderColor.isVisible())
    {
      mask |= COLOR_COMPONENT_BORDER;
    }
    
    return mask;
  }
  
  /**
   * The default 462 = 2+4+8+64+128+256 shows left, center, right, top, middle and bottom. Hiding a
   * button does not release it, so a getter can still return a hidden button's alignment.
   */
  public void setAlignmentButtonMask(int buttonMask)
  {
    boolean full = (buttonMask & BUTTON_ALIGNMENT_FULL) != 0;
    boolean left = (buttonMask & BUTTON_ALIGNMENT_LEFT) != 0;
    boolean center = (buttonMask & BUTTON_ALIGNMENT_CENTER) != 0;
    boolean right = (buttonMask & BUTTON_ALIGNMENT_RIGHT) != 0;
    boolean start = (buttonMask & BUTTON_ALIGNMENT_START) != 0;
    boolean end = (buttonMask & BUTTON_ALIGNMENT_END) != 0;
    boolean top = (buttonMask & BUTTON_ALIGNMENT_TOP) != 0;
    boolean middle = (buttonMask & BUTTON_ALIGNMENT_MIDDLE) != 0;
    boolean bottom = (buttonMask & BUTTON_ALIGNMENT_BOTTOM) != 0;
    
    _fullJustify.setVisible(full);
    _leftJustify.setVisible(left);
    _centerJustify.setVisible(center);
    _rightJustify.setVisible(right);
    _startJustify.setVisible(start);
    _endJustify.setVisible(end);
    
    _topJustify.setVisible(top);
    _middleJustify.setVisible(middle);
    _bottomJustify.setVisible(bottom);
    
    _alignmentComponent.setVisible(!(buttonMask == 0));
    
    _revalidate();
  }
  
  /**
   * Rebuilds the mask from button visibility, one bit per button.
   */
  public int getAlignmentButtonMask()
  {
    int mask = 0;
    
    if (_fullJustify.isVisible())
    {
      mask |= BUTTON_ALIGNMENT_FULL;
    }
    
    if (_leftJustify.isVisible())
    {
      mask |= BUTTON_ALIGNMENT_LEFT;
    }
    
    if (_centerJustify.isVisible())
    {
      mask |= BUTTON_ALIGNMENT_CENTER;
    }
    
    if (_rightJustify.isVisible())
    {
      mask |= BUTTON_ALIGNMENT_RIGHT;
    }
    
    if (_startJustify.isVisible())
    {
      mask |= BUTTON_ALIGNMENT_START;
    }
    
    if (_endJustify.isVisible())
    {
      mask |= BUTTON_ALIGNMENT_END;
    }
    
    if (_topJustify.isVisible())
    {
      mask |= BUTTON_ALIGNMENT_TOP;
    }
    
    if (_middleJustify.isVisible())
    {
      mask |= BUTTON_ALIGNMENT_MIDDLE;
    }
    
    if (_bottomJustify.isVisible())
    {
      mask |= BUTTON_ALIGNMENT_BOTTOM;
    }
    
    return mask;
  }
  
  /**
   * Replaces any previous extra component; null just removes it. The new component takes the
   * pane's current enabled state.
   */
  public void setExtraComponent(Component comp)
  {
    Component current = getExtraComponent();
    if (current != null)
    {
      _clientContainer.remove(current);
    }
    
    if (comp != null)
    {
      _clientContainer.add(BorderLayout.WEST, comp);
      comp.setEnabled(this.isEnabled());
    }
    
    _revalidate();
  }
  
  /**
   * The extra component is the client container's first child, or null when it has none.
   */
  public Component getExtraComponent()
  {
    return (_clientContainer.getComponentCount() < 1) ? 
      null : _clientContainer.getComponent(0);
  }
  
  /**
   * Hiding the preview also drops its width from FontPaneLayout's size calculations.
   */
  public void setPreviewAreaVisible(boolean visible)
  {
    _exampleArea.setVisible(visible);
    _revalidate();
  }
  
  public boolean isPreviewAreaVisible()
  {
    return _exampleArea.isVisible();
  }
  
  /**
   * Builds a java.awt.Font from the name, the parsed size and only the bold and italic toggles,
   * e.g. "Serif", "14" and bold give new Font("Serif", Font.BOLD, 14). Underline, strikethrough,
   * baseline, width, colors and alignment are not part of the result.
   */
  public Font getCurrentFont()
  {
    String name = getFontName();
    int size = getFontSize();
    boolean bold = _bold.getState();
    boolean italic = _italic.getState();
    int style = Font.PLAIN;
    
    if (bold)
    {
      style |= Font.BOLD;
    }
    
    if (italic)
    {
      style |= Font.ITALIC;
    }
    
    return new Font(name, style, size);
  }
  
  /**
   * A null argument falls back to the component font. The name is selected without setFontName's
   * lookup, only the bold and italic toggles change, and the preview gets the font through
   * _setExampleFont.
   */
  public void setCurrentFont(Font font)
  {
    if (font == null)
    {
      font = getFont();
    }
    
    if (font != null)
    {
      String name = font.getName();
      _fontNames.select(name);
      _laggingFontName = name;
      
      int size = font.getSize();
      _sizes.select(IntegerUtils.getString(size));
      _laggingFontSize = size;
      
      int style = font.getStyle();
      _laggingFontStyle = style;
      
      _bold.setState((style & Font.BOLD) != 0);
      _italic.setState((style & Font.ITALIC) != 0);
      
      _setExampleFont(font);
    }
  }
  
  /**
   * Reflows only when visibility actually changes.
   */
  public void setActualFontSizeVisible(boolean visible)
  {
    if (visible != _showFontSize.isVisible())
    {
      _showFontSize.setVisible(visible);
      _revalidate();
    }
  }
  
  public boolean isActualFontSizeVisible()
  {
    return (_showFontSize == null) ? false : _showFontSize.isVisible();
  }
  
  /**
   * Only a real change updates the checkbox and re-renders the preview at either the actual size
   * or size 12.
   */
  public void setActualFontSizeUsed(boolean used)
  {
    if (used != _showFontSize.getState())
    {
      _showFontSize.setState(used);
      updateExampleFont();
    }
  }
  
  /**
   * A null checkbox reads as used, so the preview keeps the real size.
   */
  public boolean isActualFontSizeUsed()
  {
    return (_showFontSize == null) ? true : _showFontSize.getState();
  }
  
  /**
   * Exposes the live ColorChoice; a color selected through it still reaches fireEvent through the
   * shared listener.
   */
  public ColorChoice getFontColorChoice()
  {
    return _textColor;  
  }
  
  public ColorChoice getFontBackgroundColorChoice()
  {
    return _backgroundColor;  
  }
  
  public ColorChoice getBorderColorChoice()
  {
    return _borderColor;  
  }
  
  /**
   * The support object is created on the first listener; until then both firePropertyChange
   * variants do nothing.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    if (_propertyChangeSupport == null)
    {
      _propertyChangeSupport = new PropertyChangeSupport(this);
    }
    _propertyChangeSupport.addPropertyChangeListener(listener);
  }
  
  /**
   * Removing a listener before any has been added does nothing.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (_propertyChangeSupport != null)
    {
      _propertyChangeSupport.removePropertyChangeListener(listener);
    }
  }
  
  /**
   * Once the pane is added to a parent, each choice is set to the preview's current color, or the
   * closest offered one; the lagging color fields are left as they were.
   */
  public void addNotify()
  {
    super.addNotify();
    _trySetColorChoice(_textColor, _exampleComponent.getFontColor());
    _trySetColorChoice(_backgroundColor, _exampleComponent.getFontBackgroundColor());
    _trySetColorChoice(_borderColor, _exampleComponent.getFontBorderColor());
  }
  
  /**
   * Passes the enabled state to every control, label, group box and the preview, plus the extra
   * component if there is one.
   */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _fontNames.setEnabled(enabled);
    _sizes.setEnabled(enabled);
    _bold.setEnabled(enabled);
    _italic.setEnabled(enabled);
    _underline.setEnabled(enabled);
    _strikeThrough.setEnabled(enabled);
    _superscript.setEnabled(enabled);
    _subscript.setEnabled(enabled);
    _widths.setEnabled(enabled);
    _textColor.setEnabled(enabled);
    _backgroundColor.setEnabled(enabled);
    _borderColor.setEnabled(enabled);
    _fullJustify.setEnabled(enabled);
    _leftJustify.setEnabled(enabled);
    _centerJustify.setEnabled(enabled);
    _rightJustify.setEnabled(enabled);
    _startJustify.setEnabled(enabled);
    _endJustify.setEnabled(enabled);
    _topJustify.setEnabled(enabled);
    _middleJustify.setEnabled(enabled);
    _bottomJustify.setEnabled(enabled);
    _showFontSize.setEnabled(enabled);
    if (getExtraComponent() != null)
    {
      getExtraComponent().setEnabled(enabled);
    }
    _styleLabel.setEnabled(enabled);
    _widthLabel.setEnabled(enabled);
    _fontLabel.setEnabled(enabled);
    _sizeLabel.setEnabled(enabled);
    _alignmentComponent.setEnabled(enabled);
    _colorComponent.setEnabled(enabled);
    _textColorLabel.setEnabled(enabled);
    _backgroundColorLabel.setEnabled(enabled);
    _borderColorLabel.setEnabled(enabled);
    _exampleComponent.setEnabled(enabled);
    _exampleLabel.setEnabled(enabled);
  }
  
  /**
   * Factory hook called first in the constructor, before any other control exists, so an override
   * must not touch the pane's fields.
   */
  protected FontPreviewArea createFontPreviewArea()
  {
    return new FontPreviewArea();
    
  }
  
  /**
   * Reloads all visible text for the new locale after the superclass update.
   */
  protected void updateLocale(Locale locale, Locale otherLocale)
  {
    super.updateLocale(locale, otherLocale);
    _setLabels(locale);
  }
  
  protected AccessibleContext createAccessibleContext()
  {
    return new AccessibleFontPane(this);
  }
  
  /**
   * The int variant skips equal values and boxes both through IntegerUtils; with no listeners it
   * does nothing.
   */
  protected void firePropertyChange(String propKey, int oldValue, int newValue)
  {
    if (oldValue != newValue && _propertyChangeSupport != null)
    {
      _propertyChangeSupport.
        firePropertyChange(propKey,
                           IntegerUtils.getInteger(oldValue),
                           IntegerUtils.getInteger(newValue));
    }
  }
  
  /**
   * PropertyChangeSupport itself skips the event when old and new are equal and non-null.
   */
  protected void firePropertyChange(String propKey, Object oldValue, Object newValue)
  {
    if (_propertyChangeSupport != null)
    {
      _propertyChangeSupport.firePropertyChange(propKey, oldValue, newValue);
    }
  }
    
  /**
   * Rebuilds the preview from the current control values; UIListener calls this on every item
   * event.
   */
  void updateExampleFont()
  {
    _setExampleFont(getCurrentFont());
  }
  
  /**
   * Dispatches by control identity. propertyUpdate is true for SELECTED item events and for color
   * changes. Lists and toggle groups act only on the SELECTED half of a change, so each user
   * change fires once; the four style toggles act on both states, since releasing one changes the
   * style.
   */
  void fireEvent(Object source, boolean propertyUpdate)
  {
    if (source == _fontNames)
    {
      if (propertyUpdate)
      {
        // Old value is the lagging name; the lagging field is refreshed afterwards, so the next
        // event reports this one as its old value.
        firePropertyChange(PROPERTY_FONT_NAME,
                         _laggingFontName, getFontName());
        _laggingFontName = getFontName();
      }
    }
    else if (source == _sizes)
    {
      if (propertyUpdate)
      {
        // getFontSize may turn invalid text into 12 here, and that becomes the reported new value.
        firePropertyChange(PROPERTY_FONT_SIZE,
                         _laggingFontSize, getFontSize());
        _laggingFontSize = getFontSize();
      }
    }
    else if (source == _bold ||
             source == _italic || source == _underline ||
             source == _strikeThrough)
    {
      // E.g. pressing underline while bold is on gives old 1 and new 5, so the event reports 1 to
      // 5.
      int newStyle = getFontStyle();
      _exampleComponent.setFontStyle(newStyle);
      firePropertyChange(PROPERTY_FONT_STYLE, _laggingFontStyle, newStyle);
      _laggingFontStyle = newStyle;
    }
    else if (source == _superscript ||
               source == _subscript)
    {
      // Only a press releases the partner button, which keeps at most one script button down;
      // releasing a button needs no partner change.
      if (propertyUpdate)
      {
        // Unselect the other
        if (source == _superscript)
        {
          _subscript.setState(false);
        }
        else
        {
          _superscript.setState(false);
        }
      }
      
      // Read after any release, e.g. pressing subscript while superscript is down releases
      // superscript and yields SUBSCRIPT.
      int newStyle = getFontBaselineStyle();
      _exampleComponent.setFontBaselineStyle(newStyle);
      firePropertyChange(PROPERTY_FONT_BASELINE_STYLE, _laggingFontBaselineStyle, newStyle);
      _laggingFontBaselineStyle = newStyle;
    }
    else if (source == _widths)
    {
      if (propertyUpdate)
      {
        firePropertyChange(PROPERTY_FONT_WIDTH,
                           _laggingFontWidth, getFontWidth());
        _laggingFontWidth = getFontWidth();
      }
    }
    else if ((source == _fullJustify ||
                source == _leftJustify || source == _rightJustify ||
                source == _centerJustify || source == _startJustify ||
                source == _endJustify))
    {
      // Acting only on SELECTED skips the release of the previously pressed button, which would
      // otherwise report an intermediate value.
      if (propertyUpdate)
      {
        int newHJustify = getFontHorizontalAlignment();
        _exampleComponent.setFontHorizontalAlignment(newHJustify);
        firePropertyChange(PROPERTY_FONT_HORIZONTAL_ALIGNMENT,
                         _laggingFontHorizontalAlignment, newHJustify);
        _laggingFontHorizontalAlignment = newHJustify;
      }
    }
    else if (source == _topJustify || source == _bottomJustify ||
             source == _middleJustify)
    {
      // Same SELECTED-only rule as the horizontal group.
      if (propertyUpdate)
      {
        int newVJustify = getFontVerticalAlignment();
        _exampleComponent.setFontVerticalAlignment(newVJustify);
        firePropertyChange(PROPERTY_FONT_VERTICAL_ALIGNMENT,
                           _laggingFontVerticalAlignment, newVJustify);
        _laggingFontVerticalAlignment = newVJustify;
      }
    }
    else if (source == _showFontSize)
    {
      // The checkbox already holds its new state, so the old value is its negation.
      firePropertyChange(PROPERTY_ACTUAL_FONT_SIZE_USED,
                         new Boolean(!isActualFontSizeUsed()),
                         new Boolean(isActualFontSizeUsed()));
    }
    else if (source == _textColor)
    {
      // The preview is updated before the event, so listeners see it already showing the new
      // color.
      Color newFontColor = _textColor.getSelectedColor();
      _exampleComponent.setFontColor(newFontColor);
      firePropertyChange(PROPERTY_FONT_COLOR,
                       _laggingFontColor, newFontColor);
      _laggingFontColor = newFontColor;
    }
    else if (source == _borderColor)
    {
      Color newBorderColor = _borderColor.getSelectedColor();
      _exampleComponent.setFontBorderColor(newBorderColor);
      firePropertyChange(PROPERTY_BORDER_COLOR,
                       _laggingBorderColor, newBorderColor);
      _laggingBorderColor = newBorderColor;
    }
    else if (source == _backgroundColor)
    {
      Color newBackgroundColor = _backgroundColor.getSelectedColor();
      _exampleComponent.setFontBackgroundColor(newBackgroundColor);
      firePropertyChange(PROPERTY_FONT_BACKGROUND_COLOR,
                       _laggingFontBackgroundColor, newBackgroundColor);
      _laggingFontBackgroundColor = newBackgroundColor;
    }
  }
    
  /**
   * Marks the pane for relayout and repaints; the new layout takes effect when the container is
   * next validated.
   */
  private void _revalidate()
  {
    this.invalidate();
    this.repaint();
  }
  
  /**
   * Builds a path relative to the FontPane class, e.g. "newbold" becomes "images/newbold.gif"; the
   * class is looked up once and cached in a static field.
   */
  private static Image _createImage(String name)
  {
    final String pathName = "images/" + name + ".gif";
    Class klass = (_fontPaneClass == null ? 
                   (_fontPaneClass = 
                    classForName("oracle.ewt.font.FontPane")) : 
                   _fontPaneClass);
    return ImageUtils.getImageResource(klass, pathName);
  }
  
  /**
   * E.g. a 36-point bold font with actual size off is shown as 12-point bold with the same name.
   */
  private void _setExampleFont(Font font)
  {
    // Without the actual size, the example is shown at size 12
    if (!isActualFontSizeUsed() && font != null)
    {
      font = new Font(font.getName(), font.getStyle(), 12);
    }
    
    _exampleComponent.setCurrentFont(font);
  }
  
  /**
   * Tries the exact color first; if the choice rejects it with IllegalArgumentException, the
   * closest offered color is selected. Returns the color in effect so callers can show and report
   * it.
   */
  private static Color _trySetColorChoice(ColorChoice choice, Color color)
  {
    try
    {
      choice.setSelectedColor(color);
    }
    catch (IllegalArgumentException iae)
    {
      // Color not offered by the choice: use the closest one
      color = choice.getClosestColor(color);
      choice.setSelectedColor(color);
    }
    
    return color;
  }

  /**
   * Image buttons carry no label text, so the string becomes both tooltip and accessible name.
   */
  private static void _setText(ToggleButton btn, String text)
  {
    btn.setToolTipValue(text);
    btn.getAccessibleContext().setAccessibleName(text);
  }
  
  /**
   * Labels are stripped of their mnemonic marker and get its position as mnemonic index. Width
   * items are rebuilt in WIDTH_* index order, and ResourceBundle throws MissingResourceException
   * for any absent key.
   */
  private void _setLabels(Locale locale)
  {
    ResourceBundle bundle = 
      ResourceBundle.getBundle(_RESOURCE, locale);
    
    String fontName = bundle.getString(_KEY_FONT);
    _fontLabel.setText(StringUtils.stripMnemonic(fontName));
    _fontLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(fontName));
    
    String size  = bundle.getString(_KEY_SIZE);
    _sizeLabel.setText(StringUtils.stripMnemonic(size));
    _sizeLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(size));
    
    _styleLabel.setText(bundle.getString(_KEY_STYLE));
    
    _setText(_bold, bundle.getString(_KEY_BOLD));
    _setText(_italic, bundle.getString(_KEY_ITALIC));
    _setText(_underline, bundle.getString(_KEY_UNDERLINE));
    _setText(_strikeThrough, bundle.getString(_KEY_STRIKETHRU));
    _setText(_superscript, bundle.getString(_KEY_SUPERSCRIPT));
    _setText(_subscript, bundle.getString(_KEY_SUBSCRIPT));
    
    // The selection is captured before removeAll clears the items, and -1 means nothing was
    // selected yet.
    int widthSelection = _widths.getSelectedIndex();
    _widths.removeAll();
    _widths.addItem(bundle.getString(_KEY_CONDENSED));
    _widths.addItem(bundle.getString(_KEY_SEMI_CONDENSED));
    _widths.addItem(bundle.getString(_KEY_NORMAL));
    _widths.addItem(bundle.getString(_KEY_SEMI_EXPANDED));
    _widths.addItem(bundle.getString(_KEY_EXPANDED));
    
    if (widthSelection == -1)
    {
      widthSelection = WIDTH_NORMAL;
    }
    
    _widths.select(widthSelection);
    // The lagging width is reset here without firing an event.
    _laggingFontWidth = widthSelection;
    
    String widthName = bundle.getString(_KEY_WIDTH);
    _widthLabel.setText(StringUtils.stripMnemonic(widthName));
    _widthLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(widthName));
    
    // Group box painter titled with the localized "color" string.
    _colorComponent.setBorderPainter(UIManager.createGroupBoxPainter(bundle.getString(_KEY_COLOR)));
    
    String textColor = bundle.getString(_KEY_TEXT_COLOR);
    _textColorLabel.setText(StringUtils.stripMnemonic(textColor));
    _textColorLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(textColor));
    
    String backgroundColor = bundle.getString(_KEY_BACKGROUND_COLOR);
    _backgroundColorLabel.setText(StringUtils.stripMnemonic(backgroundColor));
    _backgroundColorLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(backgroundColor));
    
    String borderColor = bundle.getString(_KEY_BORDER_COLOR);
    _borderColorLabel.setText(StringUtils.stripMnemonic(borderColor));
    _borderColorLabel.setMnemonicIndex(StringUtils.getMnemonicIndex(borderColor));
    
    _alignmentComponent.setBorderPainter(UIManager.createGroupBoxPainter(bundle.getString(_KEY_ALIGNMENT)));
    
    _setText(_fullJustify, bundle.getString(_KEY_JUSTIFY_FULL));
    _setText(_leftJustify, bundle.getString(_KEY_JUSTIFY_LEFT));
    _setText(_centerJustify, bundle.getString(_KEY_JUSTIFY_CENTER));
    _setText(_rightJustify, bundle.getString(_KEY_JUSTIFY_RIGHT));
    _setText(_startJustify, bundle.getString(_KEY_JUSTIFY_START));
    _setText(_endJustify, bundle.getString(_KEY_JUSTIFY_END));
    _setText(_topJustify, bundle.getString(_KEY_JUSTIFY_TOP));
    _setText(_middleJustify, bundle.getString(_KEY_JUSTIFY_MIDDLE));
    _setText(_bottomJustify, bundle.getString(_KEY_JUSTIFY_BOTTOM));
    
    _exampleLabel.setText(bundle.getString(_KEY_EXAMPLE));
    
    String actualSize = bundle.getString(_KEY_SHOW_ACTUAL);
    _showFontSize.setLabel(StringUtils.stripMnemonic(actualSize));
    _showFontSize.setMnemonicIndex(StringUtils.getMnemonicIndex(actualSize));
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError so callers need no try
   * block.
   */
  static Class classForName(String class_)
  {
    try
    {
      return Class.forName(class_);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static final int _sACCESSIBLE_CHILD_COUNT = 22;
  
  /**
   * Row container for the style buttons whose accessible context is a FontPaneClosure built over
   * the group itself; it keeps a reference to its pane.
   */
  static class Group extends LWComponent
  {
    private Group(FontPane fp)
    {
      _fontPane = fp;
    }
    
    protected AccessibleContext createAccessibleContext()
    {
      return new FontPaneClosure(this, this);
    }
    
    final FontPane _fontPane;
  }
  
  //=======================================================================
  // Internal classes
  //=======================================================================
  
  private static class NumberEditor
    extends NumberTextField
  {
    /**
     * Unsigned, integer-only number field drawn with no border.
     */
    public NumberEditor()
    {
      setBorderPainter(null);
      setSigned(false);
      setDecimal(false);
    }
  }
  
  /**
   * Lays out exactly two children: the component added as "left" and the preview area, separated
   * by _OFFSET pixels.
   */
  private class FontPaneLayout
    implements LayoutManager
  {
    /**
     * Only the component added under the "left" name is recorded; other components are ignored
     * here.
     */
    public void addLayoutComponent(String name, Component component)
    {
      if (_LEFT_CONSTRAINT.equals(name))
      {
        _left = component;
      }
    }
    
    public void removeLayoutComponent(Component component)
    {
      if (_left == component)
      {
        _left = null;
      }
    }
    
    /**
     * E.g. a left side of 300x280 and a preview of 120x100: the preview becomes 128 wide, its
     * height rises to 150 and its width to 280. The result is 300+10+280 = 590 wide and max(280,
     * 150) = 280 tall, plus the insets.
     */
    public Dimension preferredLayoutSize(Container parent)
    {
      Dimension prefSize = _left.getPreferredSize();

      if (isPreviewAreaVisible())
      {
        prefSize.width += _OFFSET;
        
        Dimension exampleSize = _exampleArea.getPreferredSize();
        
        exampleSize.width += 8;
        
        if (exampleSize.height < _MIN_EXAMPLE_HEIGHT)
        {
          exampleSize.height = _MIN_EXAMPLE_HEIGHT;
        }
        
        if (exampleSize.width < prefSize.height)
        {
          exampleSize.width = prefSize.height;
        }
        
        prefSize.width += exampleSize.width;
        prefSize.height = Math.max(prefSize.height, exampleSize.height);
      }
      
      Insets insets = parent.getInsets();
      
      prefSize.width += insets.left + insets.right;
      prefSize.height += insets.top + insets.bottom;
      
      return prefSize;
    }
    
    /**
     * Same calculation as the preferred size using minimum sizes and without the extra 8 pixels of
     * preview width.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
      Dimension minSize = _left.getMinimumSize();
      
      if (isPreviewAreaVisible())
      {
        minSize.width += _OFFSET;
        
        Dimension exampleSize = _exampleArea.getMinimumSize();
        if (exampleSize.height < _MIN_EXAMPLE_HEIGHT)
        {
          exampleSize.height = _MIN_EXAMPLE_HEIGHT;
        }
        
        if (exampleSize.width < minSize.height)
        {
          exampleSize.width = minSize.height;
        }
        
        minSize.width += exampleSize.width;
        minSize.height = Math.max(minSize.height, exampleSize.height);
      }
      
      Insets insets = parent.getInsets();
      
      minSize.width += insets.left + insets.right;
      minSize.height += insets.top + insets.bottom;
      
      return minSize;
    }
    
    /**
     * Works inside the insets: the inner width and height are what remain after subtracting both
     * sides.
     */
    public void layoutContainer(Container parent)
    {
      // The left side gets its preferred width; the preview area fills
      // the rest, separated from the left side by _OFFSET pixels.
      
      Dimension dims = parent.getSize();
      Insets insets = parent.getInsets();
      dims.width -= insets.left + insets.right;
      dims.height -= insets.top + insets.bottom;
      
      Dimension leftSize = _left.getPreferredSize();
      Dimension rightSize = null;
      Dimension rightMinSize = null;
      
      int offset = 0;
      
      if (isPreviewAreaVisible())
      {
        rightSize = _exampleArea.getPreferredSize();
        rightMinSize = _exampleArea.getMinimumSize();
        offset = _OFFSET;
      }
      else
      {
        rightSize = rightMinSize = new Dimension(0, 0);
      }
      
      if (leftSize.width + rightSize.width + offset < dims.width)
      {
        // We have left over space
        rightSize.width = dims.width - leftSize.width;
        if (rightSize.width < rightMinSize.width)
        {
          leftSize.width -= rightSize.width - rightMinSize.width;
          rightSize.width = rightMinSize.width;
        }
      }
    
      // The left side always gets the full inner height.
      _left.setBounds(insets.left, insets.top, leftSize.width, dims.height);
      
      if (isPreviewAreaVisible())
      {
        // E.g. a 600-wide pane with no insets and a 350-wide left side puts the preview at x=360
        // with width 240.
        int leftOffset = insets.left + leftSize.width + _OFFSET;
        int avail = dims.width - leftOffset;
        _exampleArea.setBounds(leftOffset, insets.top, avail, dims.height);
      }
      else
      {
        // A hidden preview gets empty bounds.
        _exampleArea.setBounds(0, 0, 0, 0);
      }
    }
    
    /**
     * Horizontal gap in pixels between the left side and the preview.
     */
    private final int _OFFSET = 10;
    private Component _left;
  }
    
  // Updates the example and fires property changes for UI changes
  private class UIListener
    implements ItemListener, PropertyChangeListener
  {
    /**
     * The preview is updated before fireEvent, so listeners see it already changed.
     */
    public void itemStateChanged(ItemEvent event)
    {
      updateExampleFont();
      fireEvent(event.getSource(), event.getStateChange() ==
                ItemEvent.SELECTED);
    }
  
    /**
     * Other property changes from the color choices are ignored.
     */
    public void propertyChange(PropertyChangeEvent pce)
    {
      String prop = pce.getPropertyName();
      
      if (prop == null ||
          !prop.equals("selectedColor"))
        return;
      
      fireEvent(pce.getSource(), true);
    }
  }
  
  /**
   * Reports the pane to assistive technology with the FONT_CHOOSER role.
   */
  private static class AccessibleFontPane
    extends AccessibleLWComponent
  {
    public AccessibleFontPane(FontPane comp)
    {
      super(comp);
      _fontPane = comp;
    }
    
    public AccessibleRole getAccessibleRole()
    {
      return OracleAccessibleRole.FONT_CHOOSER;
    }
    
    private final FontPane _fontPane;
  }
  
  //===================================================================
  // Static data
  //===================================================================
  private static final int _MIN_EXAMPLE_HEIGHT = 150;
  /**
   * Bundle holding every localized label, tooltip and width name read by _setLabels.
   */
  private static final String _RESOURCE = 
    "oracle.ewt.font.resource.FontBundle";
  /**
   * Constraint name linking the control side to FontPaneLayout.
   */
  private static final String _LEFT_CONSTRAINT = "left";
  
  private static final String _KEY_FONT = "FONTPANE.FONT";
  private static final String _KEY_SIZE = "FONTPANE.SIZE";

  private static final String _KEY_STYLE = "FONTPANE.STYLE";
  private static final String _KEY_WIDTH = "FONTPANE.WIDTH";
  private static final String _KEY_COLOR = "FONTPANE.COLOR";
  private static final String _KEY_ALIGNMENT = "FONTPANE.ALIGNMENT";
  private static final String _KEY_SHOW_ACTUAL = "FONTPANE.SHOW_ACTUAL";
  
  private static final String _KEY_EXAMPLE = "FONTPANE.EXAMPLE";
    
  private static final String _KEY_JUSTIFY_FULL = "FONTPANE.JUSTIFY_FULL";
  private static final String _KEY_JUSTIFY_LEFT = "FONTPANE.JUSTIFY_LEFT";
  private static final String _KEY_JUSTIFY_CENTER = "FONTPANE.JUSTIFY_CENTER";
  private static final String _KEY_JUSTIFY_RIGHT = "FONTPANE.JUSTIFY_RIGHT";
  
  private static final String _KEY_JUSTIFY_TOP = "FONTPANE.JUSTIFY_TOP";
  private static final String _KEY_JUSTIFY_MIDDLE = "FONTPANE.JUSTIFY_MIDDLE";
  private static final String _KEY_JUSTIFY_BOTTOM = "FONTPANE.JUSTIFY_BOTTOM";
  
  private static final String _KEY_JUSTIFY_START = "FONTPANE.JUSTIFY_START";
  private static final String _KEY_JUSTIFY_END = "FONTPANE.JUSTIFY_END";
  
  private static final String _KEY_BOLD = "FONTPANE.BOLD";
  private static final String _KEY_ITALIC = "FONTPANE.ITALIC";
  private static final String _KEY_UNDERLINE = "FONTPANE.UNDERLINE";
  private static final String _KEY_STRIKETHRU = "FONTPANE.STRIKETHRU";
  private static final String _KEY_SUPERSCRIPT = "FONTPANE.SUPERSCRIPT";
  private static final String _KEY_SUBSCRIPT = "FONTPANE.SUBSCRIPT";
  
  private static final String _KEY_CONDENSED = "FONTPANE.CONDENSED";
  private static final String _KEY_SEMI_CONDENSED = "FONTPANE.SEMI_CONDENSED";
  private static final String _KEY_NORMAL = "FONTPANE.NORMAL";
  private static final String _KEY_SEMI_EXPANDED = 
    "FONTPANE.SEMI_EXPANDED";
  private static final String _KEY_EXPANDED = "FONTPANE.EXPANDED";
  
  private static final String _KEY_TEXT_COLOR = "FONTPANE.TEXT_COLOR";
  private static final String _KEY_BACKGROUND_COLOR = "FONTPANE.BACKGROUND_COLOR";
  private static final String _KEY_BORDER_COLOR = "FONTPANE.BORDER_COLOR";


  private static final String _IMAGE_BOLD  = "newbold";
  private static final String _IMAGE_ITALIC  = "newitalic";
  private static final String _IMAGE_UNDERLINE  = "underline";
  private static final String _IMAGE_STRIKETHROUGH  = "strikethrough";
  private static final String _IMAGE_SUPERSCRIPT  = "superscript";
  private static final String _IMAGE_SUBSCRIPT  = "subscript";
  
  private static final String _IMAGE_FULL_JUSTIFY  = "full";
  private static final String _IMAGE_LEFT_JUSTIFY  = "left";
  private static final String _IMAGE_CENTER_JUSTIFY  = "center";
  private static final String _IMAGE_RIGHT_JUSTIFY  = "right";
  
  private static final String _IMAGE_TOP_JUSTIFY  = "top";
  private static final String _IMAGE_MIDDLE_JUSTIFY  = "middle";
  private static final String _IMAGE_BOTTOM_JUSTIFY  = "bottom";
  
  private static final String _IMAGE_START_JUSTIFY  = "start";
  private static final String _IMAGE_END_JUSTIFY  = "end";
  
  /**
   * Defaults picked in the constructor by the java.version check.
   */
  private static final int _JDK_1_1_DEFAULT_STYLE_BUTTONS = 
    BUTTON_STYLE_BOLD | BUTTON_STYLE_ITALIC;
  private static final int _JDK_1_2_DEFAULT_STYLE_BUTTONS = 
    BUTTON_STYLE_BOLD | BUTTON_STYLE_ITALIC | 
    BUTTON_STYLE_UNDERLINE | BUTTON_STYLE_STRIKETHROUGH |
    BUTTON_STYLE_SUPERSCRIPT | BUTTON_STYLE_SUBSCRIPT;
    
  private static final int _DEFAULT_ALIGNMENT_BUTTONS = 
    BUTTON_ALIGNMENT_LEFT | BUTTON_ALIGNMENT_CENTER | 
    BUTTON_ALIGNMENT_RIGHT |  BUTTON_ALIGNMENT_TOP | 
    BUTTON_ALIGNMENT_MIDDLE | BUTTON_ALIGNMENT_BOTTOM;
  
  private static final int _DEFAULT_COLOR_BUTTONS = 
    COLOR_COMPONENT_FOREGROUND | COLOR_COMPONENT_BACKGROUND;
    
  /**
   * Default size list, also used when setFontSizes gets null or an empty array.
   */
  private static final int[] _SIZES = 
    new int[] {8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 
    36, 48, 72};

  /**
   * java.awt.Insets order is top, left, bottom, right: each row gets 6 pixels below it and 2 or 3
   * on the right, and the border color pair gets 10 on the left to separate it from the text color
   * choice.
   */
  private static final Insets _sBORDER_COLOR_INSETS = 
    new Insets(0, 10, 6, 2);
  private static final Insets _sDEFAULT_INSETS = new Insets(0, 0, 6, 2);
  private static final Insets _sLABEL_INSETS = new Insets(0, 0, 6, 3);
  private static final Insets _sSEPARATOR_INSETS = new Insets(0, 6, 6, 3);
            
  //===================================================================
  // Instance attributes
  //===================================================================
  
  // Last known values, used as old values for property change events
  private String _laggingFontName;
  /**
   * Each _lagging field holds the last reported value and is the old value in the next event for
   * its property.
   */
  private int _laggingFontSize;
  private int _laggingFontStyle;
  private int _laggingFontBaselineStyle;
  private int _laggingFontWidth;
  private int _laggingFontHorizontalAlignment;
  private int _laggingFontVerticalAlignment;
  
  private Color _laggingFontColor;
  private Color _laggingFontBackgroundColor;
  private Color _laggingBorderColor;
  
  private ComboBox _fontNames;
  private ComboBox _sizes;
  private ComboBox _widths;
  
  private ToggleButton _bold;
  private ToggleButton _italic;
  private ToggleButton _underline;
  private ToggleButton _strikeThrough;
  private ToggleButton _superscript;
  private ToggleButton _subscript;
  
  private ToggleButton _fullJustify;
  private ToggleButton _leftJustify;
  private ToggleButton _centerJustify;
  private ToggleButton _rightJustify;
  private ToggleButton _startJustify;
  private ToggleButton _endJustify;
  private ToggleButton _topJustify;
  private ToggleButton _middleJustify;
  private ToggleButton _bottomJustify;
  
  LWLabel _styleLabel;
  private LWLabel _widthLabel;
  private LWLabel _fontLabel;
  private LWLabel _sizeLabel;
  
  private LWLabel _exampleLabel;
  
  private LWContainer _alignmentComponent;
  private LWContainer _colorComponent;
  
  private ColorChoice _textColor;
  private ColorChoice _backgroundColor;
  private ColorChoice _borderColor;
  
  private LWLabel _textColorLabel;
  private LWLabel _backgroundColorLabel;
  private LWLabel _borderColorLabel;
  
  private LWCheckbox _showFontSize;

  private LWComponent _exampleArea;
  /**
   * The preview component returned by createFontPreviewArea; every style, color and alignment
   * change is mirrored to it.
   */
  private FontPreviewArea _exampleComponent;
  private LWComponent _clientContainer;
  
  /**
   * Created lazily by addPropertyChangeListener; while null, no events are fired.
   */
  private PropertyChangeSupport _propertyChangeSupport;

  // Cached FontPane class, used to load the button images
  static Class _fontPaneClass;
}
