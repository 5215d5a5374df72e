/*
 * A focusable lightweight date and time field that shows a Date through a SimpleDateFormat and
 * lets the user select one pattern field at a time and change it with the spin button, the arrow
 * keys or typed digits. Construction and setDateFormat parse the format pattern into parallel
 * tables of Calendar fields and FieldPosition constants. Painting, hit testing, key handling and
 * the accessible children all index into those tables through the current field index. Spin, key
 * and setDate edits go through the shared Calendar, are clamped by _checkMinMax to the optional
 * minimum and maximum (which also enables or disables each spin direction), and then fire a "date"
 * property change. A null date shows as empty and is replaced by getDefaultDate on the first focus
 * event.
 */
package oracle.ewt.dateEditor;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.CharacterIterator;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleValue;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.access.OracleAccessibleRole;
import oracle.ewt.button.SpinAccelerator;
import oracle.ewt.button.SpinButton;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.DateEditorUI;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.InputEventUtils;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;

/**
 * Extends LWContainer so the spin button can be a child component; the date text itself is drawn
 * by the UI's text painters in paintInterior.
 */
public class DateEditor extends LWContainer
  {
    /** 
    * Property key for the date component of the DateEditor.
    */
    public static final String PROPERTY_DATE = "date";

    /**
     * Bridges the spin button into rollCurrentField, first pulling keyboard focus to the editor so
     * the rolled field is the selected one.
     */
    private class SpinListener implements SpinButtonListener
    {
      public void spinButtonSpinning(SpinButtonEvent e)
      {
        // If the field contains a null date, they must not have
        // entered in any data, so let's just ignore all input.
        boolean nullDate = _nullDate;

        // If the component doesn't have focus, request it.
        if(hasFocus() == false)
          requestFocus();


        // The null flag is captured before requestFocus because the focus handler replaces a null
        // date with the default one, so a spin on an empty editor only fills in the date and does
        // not also roll it.
        if (nullDate == true)
          return;

        boolean forward;

        switch (e.getType())
        {
            
            case 1: // increment
              forward = true;
              break;

            case 2: // decrement
              forward = false;
              break;

            default:
              return; // not interested
        }

        rollCurrentField(forward);
      }
    }

  /**
   * Bundle holding the localized field descriptions and action names, looked up by getDescription
   * and by both accessible contexts.
   */
  static final String _RESOURCE_BUNDLE =
            "oracle.ewt.access.resource.AccessibilityBundle";

  static final String _INCREMENT_KEY = "INCREMENT";
  static final String _DECREMENT_KEY = "DECREMENT";
  static final String _LEFT_KEY = "NAVIGATE_LEFT";
  static final String _RIGHT_KEY = "NAVIGATE_RIGHT";

  static final String _AM_PM_KEY = "AM_PM";
  static final String _ZONE_OFFSET_KEY = "ZONE_OFFSET";
  static final String _YEAR_KEY = "YEAR";
  static final String _MONTH_KEY = "MONTH";
  static final String _DAY_OF_MONTH_KEY = "DAY_OF_MONTH";
  static final String _HOUR_OF_DAY_KEY = "HOUR_OF_DAY";
  static final String _MINUTE_KEY = "MINUTE";
  static final String _SECOND_KEY = "SECOND";
  static final String _MILLISECOND_KEY = "MILLISECOND";
  static final String _DAY_OF_WEEK_KEY = "DAY_OF_WEEK";

  /**
   * Indexes into _DATE_FORMAT_ARRAY and _CALENDAR_ARRAY; getConstant turns one of them into the
   * constant handed to FieldPosition when the pattern is parsed.
   */
  private static final int _AM_PM = 0;
  private static final int _ZONE = 1;
  private static final int _YEAR = 2;
  private static final int _MONTH = 3;
  private static final int _DAY = 4;
  private static final int _HOUR_OF_DAY0 = 5;
  private static final int _HOUR1 = 6;
  private static final int _MINUTE = 7;
  private static final int _SECOND = 8;
  private static final int _MILLISECOND = 9;
  private static final int _HOUR_OF_DAY1 = 10;
  private static final int _HOUR0 = 11;
  private static final int _DAY_OF_WEEK = 12;

  /**
   * Set on first use by getConstant to one of the two tables below and reused by every editor
   * after that.
   */
  private static int[] _constantArray;

  /**
   * Format-field constants in the same order as the index constants above, e.g. index _HOUR1 (6)
   * selects DateFormat.HOUR1_FIELD.
   */
  private static final int[] _DATE_FORMAT_ARRAY =
    {
      DateFormat.AM_PM_FIELD,
      DateFormat.TIMEZONE_FIELD,
      DateFormat.YEAR_FIELD,
      DateFormat.MONTH_FIELD,
      DateFormat.DATE_FIELD,
      DateFormat.HOUR_OF_DAY0_FIELD,
      DateFormat.HOUR1_FIELD,
      DateFormat.MINUTE_FIELD,
      DateFormat.SECOND_FIELD,
      DateFormat.MILLISECOND_FIELD,
      DateFormat.HOUR_OF_DAY1_FIELD,
      DateFormat.HOUR0_FIELD,
      DateFormat.DAY_OF_WEEK_FIELD
    };

  /**
   * Calendar constants in the same order; several hour indexes share HOUR_OF_DAY or HOUR, so this
   * table does not map one-to-one.
   */
  private static final int[] _CALENDAR_ARRAY =
    {
      Calendar.AM_PM,
      Calendar.ZONE_OFFSET,
      Calendar.YEAR,
      Calendar.MONTH,
      Calendar.DATE,
      Calendar.HOUR_OF_DAY,
      Calendar.HOUR, 
      Calendar.MINUTE,
      Calendar.SECOND,
      Calendar.MILLISECOND,
      Calendar.HOUR_OF_DAY,
      Calendar.HOUR,
      Calendar.DAY_OF_WEEK      
    };

  /**
   * Pixel margin before the text and gap beside the spin button, used by layout, sizing and
   * getPaintData.
   */
  private static final int _LEFT_MARGIN = 2;
  private static final int _GAP = 1;

  /**
   * Created by the first addPropertyChangeListener; _firePropertyChanged does nothing while it is
   * null.
   */
  private PropertyChangeSupport _propertySupport;

  /**
   * The same object is handed to _dateFormat, and rolls and typed digits modify it in place before
   * _date is read back from it.
   */
  private Calendar _calendar;
  private DateFormat _dateFormat;
  private Date _date;
  private Date _maximum;
  private Date _minimum;
  private SpinButton _spinButton;

  /**
   * Index into _fields and _formatFields of the selected field, or -1 when no field is selected.
   */
  private int _currentField;
  /**
   * Number of leading entries of _fields and _formatFields filled by _parseDateFormat; entries
   * past it hold -1.
   */
  private int _fieldCount;
  /**
   * Calendar field for each pattern field, in order of first appearance in the pattern; the 13
   * slots match the 13 letters the parser recognizes, each added at most once.
   */
  private int[] _fields = new int[13];
  /**
   * FieldPosition constant for each pattern field, parallel to _fields, used to find that field's
   * text in the formatted string.
   */
  private int[] _formatFields = new int[13];
  /**
   * X where the text starts, set by doLayout to leave room for the spin button and the margin.
   */
  private int _textXOffset;

  /**
   * True when the editor chose the format or calendar itself rather than the caller; updateLocale
   * rebuilds only those.
   */
  private boolean _defaultDateFormat;
  private boolean _defaultCalendar;
  /**
   * True while no date is set; painting, hit testing, typing and rolling then treat the editor as
   * empty.
   */
  private boolean _nullDate;

  public DateEditor()
  {
    this(new Date());
  }

  public DateEditor(Date date)
  {
    // The default flags are set after the delegated constructor, so updateLocale later replaces
    // this calendar and format for a new locale.
    this(date, Calendar.getInstance(), DateFormat.getInstance());
    _defaultDateFormat = true;
    _defaultCalendar = true;
  }

  public DateEditor(Date date, Calendar calendar, DateFormat dateFormat)
  {
    // Only SimpleDateFormat offers toPattern, which _parseDateFormat needs in order to find the
    // fields.
    if (dateFormat instanceof SimpleDateFormat == false)
    {
        throw new IllegalArgumentException(
                                "DateFormat must be a SimpleDateFormat");
    }

    _nullDate = (date==null);
    _calendar = calendar;
    _dateFormat = dateFormat;
    _date = date;

    // A null date leaves the calendar at whatever time it already holds.
    if (!_nullDate)
      _calendar.setTime(date);

    // Format and editor share one Calendar, so a zone change made on the calendar also shows up in
    // the formatted text.
    _dateFormat.setCalendar(calendar);
    _spinButton = new SpinButton(true, false);
    _spinButton.addSpinButtonListener(new SpinListener());

    // With no layout manager, doLayout positions the spin button itself.
    setLayout(null);
    add(_spinButton);

    // No field is selected until focus, a click or an arrow key selects one; parsing the pattern
    // also rebuilds the accessible children.
    _currentField = -1;
    _parseDateFormat();

    // Enabling these masks lets the process* overrides below receive key, mouse and focus events
    // without any registered listener.
    enableEvents(
        AWTEvent.KEY_EVENT_MASK | 
        AWTEvent.MOUSE_EVENT_MASK |
        AWTEvent.FOCUS_EVENT_MASK);
  }

  public Object getUIClassID()
  {
    return "DateEditorUI";
  }

  /**
   * Sets the Calendar of the DateEditor.
   * @param calendar the Calendar, or null.
   * @beaninfo
   *    bound: true
   *   expert: true
   */
  public void setCalendar(Calendar calendar)
  {
    // The old time is taken before the swap so the accessibility event can report it; a null
    // argument is replaced by a calendar for the editor's locale and marked as default again.
    Date oldValue = (_calendar == null) 
                  ? null 
                  : _calendar.getTime();

    if (calendar == null)
    {
      calendar = Calendar.getInstance(_getLocale());
      _defaultCalendar = true;
    }
    else
    {
      _defaultCalendar = false;
    }

    // _setCalendar ignores a calendar equal to the current one; otherwise _date is taken from the
    // new calendar's time.
    _setCalendar(calendar);

    // Accessibility listeners are told that the visible text changed, from the old calendar time
    // to the new _date.
    AccessibleContext ac = accessAccessibleContext();
    if (ac != null)
      ac.firePropertyChange(
          AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
          oldValue, _date);
  }

  /**
   * Returns the Calendar of the DateEditor.
   */
  public Calendar getCalendar()
  {
    return _calendar;
  }

  /**
   * Sets the DateFormat of the DateEditor.
   * @param dateFormat the DateFormat, or null.
   * @beaninfo
   *    bound: true
   *   expert: true
   */
  public void setDateFormat(DateFormat dateFormat)
  {
    // A null format is replaced by a short date-and-time format for the editor's locale, which
    // updateLocale then keeps following.
    if (dateFormat == null)
    {
      dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, 
                                                  DateFormat.SHORT,
                                                   _getLocale());
      _defaultDateFormat = true;
    }
    else
    {
      _defaultDateFormat = false;
    }

    _setDateFormat(dateFormat);
  }

  /**
   * Returns the DateFormat of the DateEditor.
   */
  public DateFormat getDateFormat()
  {
    return _dateFormat;
  }      

  /**
   * Sets the Date.
   * @param date the date.
   * @beaninfo
   *    bound: true
   *   attribute: visualUpdate true
   *   description: the date component
   *   preferred: true
   */
  public void setDate(Date date) 
  { 
    // Null is accepted and shows an empty editor. A non-null date is clamped to the bounds with
    // the calendar forced to the result, so a later roll starts from it; a value outside the range
    // is stored as the bound itself.
    _nullDate = (date==null);
    Date oldDate = _date;
    _date = date;

    if (!_nullDate)
      _date = _checkMinMax(_date, true);

    AccessibleContext ac = accessAccessibleContext();
    if (ac != null)      
      ac.firePropertyChange(
        AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY, 
        oldDate, _date);

    // Listeners receive the clamped value, which can differ from the argument.
    _firePropertyChanged(PROPERTY_DATE, oldDate, _date);
    repaint();
  }

  /**
   * Returns the Date.
   */
  public Date getDate()
  {
    return _date;
  }

  /**
   * Sets the minimum date.
   * @beaninfo
   *   expert: true
   *   bound: true
   */
  public void setMinimumDate(Date minimum)
  {
    // A minimum after the maximum is pulled down to the maximum so the range never inverts;
    // re-applying setDate then clamps the current date and refreshes which spin directions are
    // enabled, while a null date stays null.
    Date oldValue = _minimum;
    _minimum = minimum;

    if (_minimum != null && _maximum != null)
    {
        if (_minimum.after(_maximum))
            _minimum = _maximum;
    }

    _firePropertyChanged("minimumDate", oldValue, _minimum);
    setDate(_date);
  }

  /**
   * Returns the minimum date.
   */
  public Date getMinimumDate()
  {
    return _minimum;
  }      

  /**
   * Sets the maximum date.
   * @beaninfo
   *   expert: true
   *   bound: true
   */
  public void setMaximumDate(Date maximum)
  {
    // Mirror of setMinimumDate: a maximum before the minimum becomes the minimum, then the current
    // date is clamped again.
    Date oldValue = _maximum;
    _maximum = maximum;

    if (_maximum != null && _minimum != null)
    {
        if (_maximum.before(_minimum))
            _maximum = _minimum;
    }
    _firePropertyChanged("maximumDate", oldValue, _maximum);
    setDate(_date);
  }

  /**
   * Returns the maximum date.
   */
  public Date getMaximumDate()
  {
    return _maximum;
  }

  /**
   * Returns the date string of the DateEditor.
   */
  public String getDateString()
  {
    // Formatted with the shared format and calendar; null while no date is set.
    return (_nullDate)
         ? null
         : getDateFormat().format(getDate());
  }

  /**
   * Sets the date of the DateEditor using a date string.
   */
  public void setDateString(String dateString) throws ParseException
  {
    // A parse failure propagates as ParseException and leaves the date unchanged; a parsed date is
    // clamped like any setDate value.
    setDate(getDateFormat().parse(dateString));
  }

  /**
   * Returns the preferred size of the DateEditor.
   */
  public Dimension getPreferredSize()
  {
    // Width adds the text painter's preferred width plus 10 pixels of slack, the spin button
    // width, the gap and both sets of insets; height is the taller of the text and the button,
    // each with the border insets, the button also with its own insets.
    DateEditorUI ui = (DateEditorUI) getUI();

    Dimension dimension = 
      ui.getTextPainter(this).getPreferredSize(getPaintContext());
    Dimension buttonTextDimension = _spinButton.getPreferredSize();

    dimension.width += 10;

    ImmInsets insets = getBorderInsets();
    ImmInsets buttonInsets = ui.getSpinButtonInsets(this);

    int v = insets.top + insets.bottom;

    return new Dimension(
      buttonTextDimension.width + dimension.width + _GAP 
        + insets.left + insets.right + buttonInsets.left + buttonInsets.right, 
      Math.max(dimension.height + v, 
               buttonTextDimension.height + v  + buttonInsets.top 
                + buttonInsets.bottom));
  }

  /**
   * Returns the minimum size of the DateEditor.
   */
  public Dimension getMinimumSize()
  {
    // The text's minimum widened by the button's minimum width and raised to at least the button's
    // height; no insets are added here.
    Dimension dimension = 
      ((DateEditorUI) getUI()).getTextPainter(this).getMinimumSize(getPaintContext());
    Dimension buttonDimension = _spinButton.getMinimumSize();

    if (dimension.height < buttonDimension.height)
      dimension.height = buttonDimension.height;

    dimension.width += buttonDimension.width;

    return dimension;
  }

  /**
   * Returns the maximum size of the DateEditor.
   */
  public Dimension getMaximumSize()
  {
    // Height stays at the preferred height; only the width may grow, to twice the preferred width.
    Dimension dimension = getPreferredSize();
    dimension.width *= 2;
    return dimension;
  }

  /**
   * Returns true as the DateEditor is focus traversable.
   */
  public boolean isFocusTraversable()
  {
    return true;
  }

  /**
   * Keeps the spin button's enabled state in step with the editor.
   */
  public void setEnabled(boolean newState)
  {
    super.setEnabled(newState);
    _spinButton.setEnabled(newState);
  }

  /**
   * Adds a property change listener to the DateEditor.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    if (_propertySupport == null)
      _propertySupport = new PropertyChangeSupport(this);

    _propertySupport.addPropertyChangeListener(listener);
  }

  /**
   * Removes a property change listener to the DateEditor.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (_propertySupport != null)
      _propertySupport.removePropertyChangeListener(listener);
  }

  /**
   * Returns the default date. A new Date is created when the DateEditor
   * has no date set.
   */
  protected Date getDefaultDate()
  {
    // Used by _resetDate when a focus event reaches an empty editor; a subclass may return another
    // starting date.
    return new Date();
  }

  public int getRepaintFlags()
  {
    return super.getRepaintFlags() | 
           1 | 
           4 | 
           0x20 | 
           0x80 | 
           0x100 | 
           0x200 | 
           0x4000 | 
           0x400;
  }

  public int getInvalidateFlags()
  {
    return super.getRepaintFlags() | 
           0x4000 | 
           0x80;
  }

  /**
   * Draws the whole text, then redraws only the selected field's rectangle with the selection
   * painter; a disabled editor shows no selection.
   */
  public void paintInterior(Graphics graphics)
  {
    _paintText(graphics, ((DateEditorUI) getUI()).getTextPainter(this));

    if (_currentField != -1 && isEnabled())
    {
      _paintCurrentField(graphics);
    }
  }

  /**
   * Places the spin button and computes the text offset.
   * @see oracle.ewt.lwAWT.LWContainer#doLayout
   */
  public void doLayout()
  {
    // The button gets its preferred width and the full inner height, each reduced by the UI's spin
    // button insets.
    Dimension size = getInnerSize();

    Dimension buttonDimension = _spinButton.getPreferredSize();

    DateEditorUI ui = (DateEditorUI) getUI();
    ImmInsets insets = getBorderInsets();
    ImmInsets buttonInsets = ui.getSpinButtonInsets(this);
    int buttonWidth = _spinButton.getPreferredSize().width - (buttonInsets.left + buttonInsets.right);

    int buttonHeight = size.height - (buttonInsets.top + buttonInsets.bottom);

    // Reading direction 1 puts the button at the far end of the inner width and starts the text at
    // the margin; any other direction puts the button at the left inset and starts the text after
    // it.
    if (getActualReadingDirection() == 1)
    {
      _spinButton.setBounds(
        size.width - buttonDimension.width + (insets.left + buttonInsets.left), 
                              buttonInsets.top + insets.top, 
        buttonWidth, buttonHeight);

      _textXOffset = _LEFT_MARGIN;
    }
    else
    {
      _spinButton.setBounds(
        insets.left + buttonInsets.left,
        buttonInsets.top + insets.top, buttonWidth, buttonHeight);

      _textXOffset = buttonWidth + buttonInsets.left + _LEFT_MARGIN;
    }
  }

  protected AccessibleContext createAccessibleContext()
  {
    return new Access(this);
  }

  /**
   * Only parts the editor chose by default follow the locale; a calendar or format supplied by the
   * caller is kept.
   */
  protected void updateLocale(Locale oldLocale, Locale newLocale)
  {
    super.updateLocale(oldLocale, newLocale);

    if (_defaultCalendar)
    {
      // The new calendar and format are built from newLocale.
      Calendar calendar = Calendar.getInstance(newLocale);

      // _setCalendar recomputes _nullDate from the new calendar's time, so the flag is saved here
      // and restored afterwards to keep an empty editor empty.
      boolean nullDate = _nullDate;

      if (!nullDate)
        calendar.setTime(getDate());

      _setCalendar(calendar);

      // take care of keeping the date (or perhaps,
      // the null date if it exists) in synch.
      _nullDate = nullDate;
    }

    if (_defaultDateFormat)
    {
      // Replacing the format reparses the pattern and clears the field selection.
      _setDateFormat(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, newLocale));
    }
  }

  /**
   * A left press selects the field under the pointer; a press outside every field, or on an empty
   * editor, keeps the previous selection.
   */
  protected void processMouseEvent(MouseEvent event) 
  {
    super.processMouseEvent(event);

    if (event.isConsumed() || !isEnabled())
      return;

    if (event.getID() == MouseEvent.MOUSE_PRESSED 
        && InputEventUtils.isLeftMouseButton(event)) 
    {       
      requestFocus();

      int xPosition = event.getX();

      int newField = _getFieldAt(xPosition);

      if (newField != -1)
      {
        _setCurrentField(newField);
        if (hasFocus())
          repaint();
      }
    }
  }

  /**
   * Disabled editors, consumed events and Alt combinations are ignored; KEY_PRESSED handles
   * navigation and rolling, KEY_TYPED handles digit entry.
   */
  protected void processKeyEvent(KeyEvent event)
  {
    super.processKeyEvent(event);

    if (event.isConsumed() || !isEnabled())
      return;

    // Alt key combinations are ignored.
    if (event.isAltDown()) 
      return;
    
    int eventID = event.getID();

    if (eventID == KeyEvent.KEY_PRESSED)
      _processKeyPressed(event);
    else if (eventID == KeyEvent.KEY_TYPED)
      _processKeyTyped(event);      
  }

  /**
   * Fires the FOCUSED state change for the editor and for the selected field's child, choosing the
   * old and new values by whether focus is now held.
   */
  protected void processFocusEvent(FocusEvent event) 
  {
    super.processFocusEvent(event);

    AccessibleContext ac = accessAccessibleContext();

    if (null != ac)
    {
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY, 
                           (hasFocus()) ? AccessibleState.FOCUSED : null, 
                           (hasFocus()) ? null : AccessibleState.FOCUSED);

      if (_currentField != -1)
      {
        AccessibleContext childAC
          = ac.getAccessibleChild(_currentField).getAccessibleContext();

        childAC.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY, 
                                  (hasFocus()) ? AccessibleState.FOCUSED : null, 
                                  (hasFocus()) ? null : AccessibleState.FOCUSED);

      }
    }

    // Runs on every focus event, gained or lost: an empty editor receives getDefaultDate and, when
    // nothing is selected, the first field becomes selected.
    if (_nullDate)
      _resetDate();
      
    if (_currentField == -1)
      _setCurrentField(0);
  }

  /**
   * "GapX" reports the x of the spin button's edge that faces the text, depending on reading
   * direction; the label key supplies the formatted text, null for an empty editor.
   */
  protected Object getPaintData(Object key)
  {
    if ("GapX".equals(key))
    {
      Rectangle buttonRectangle = _spinButton.getBounds();
      
      if (getActualReadingDirection() == 1)
        return IntegerUtils.getInteger(buttonRectangle.x - _GAP);
      else
        return IntegerUtils.getInteger(buttonRectangle.x + buttonRectangle.width);
    }
    else if (key == PaintContext.LABEL_KEY)
    {
      return getDateString();
    }

    return super.getPaintData(key);
  }

  /**
   * Changes only the selected field of the shared calendar, reads _date back from it, clamps it,
   * and fires the date property and an accessibility event, then repaints.
   */
  void rollCurrentField(boolean rollUp)
  {
    // Nothing to roll without a date.
    if(_nullDate)
      return;

    // Make sure a field is selected.
    if (_currentField == -1)
      _setCurrentField(0);  // make the first field selected

    // The Calendar field of the selection; for any of h, H, k or K this is HOUR_OF_DAY.
    int field = _fields[_currentField];
    Calendar calendar = getCalendar();

    // The old value and old accessible name are taken before the change so the events can report
    // both sides.
    Integer oldValue = IntegerUtils.getInteger(calendar.get(field));

    // Checked before the change: numeric fields report a value change, text fields such as month
    // names or the AM/PM marker report a name change.
    boolean isIntegerField = _isIntegerField(_currentField);

    AccessibleContext ac = accessAccessibleContext();

    AccessibleContext childAC = (ac == null) 
      ? null
      : ac.getAccessibleChild(_currentField).getAccessibleContext();

    String oldText = (childAC == null) 
                            ? null : childAC.getAccessibleName();

    switch (field)
    {
      // AM/PM is flipped by moving the hour of day by 12 while keeping the date and minute, e.g.
      // 09:30 becomes 21:30; seconds keep their value.
      case Calendar.AM_PM:
      {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);

        int amPM = calendar.get(Calendar.AM_PM);

        if (amPM == Calendar.AM)
          hour += 12;
        else
          hour -= 12;

        calendar.set(year, month, date, hour, min);
      }
      break;
    
      // Steps through TimeZone.getAvailableIDs. Rolling up moves to the previous ID and wraps from
      // the first to the last; rolling down moves to the next and wraps from the last to the
      // first. An ID missing from the list leaves j equal to count, so up picks the last ID and
      // down the first.
      case Calendar.ZONE_OFFSET:
      {
        String ID = calendar.getTimeZone().getID();
        String[] IDs = TimeZone.getAvailableIDs();

        int count = IDs.length;

        int j;
                
        for (j=0; j<count && !ID.equals(IDs[j]); j++)
          ;

        int i = j;

        // We're wrapping here
          if (i == 0 && rollUp == true)
            i = count - 1;
          else if (i >= count - 1 && rollUp == false)
            i = 0;
          else if (rollUp == true)
            i--;
          else  // rollup == false, not in end case
            i++;

          TimeZone zone = TimeZone.getTimeZone(IDs[i]);

          calendar.setTimeZone(zone);

         }
      break;

      default:
        // Calendar.roll changes the one field and wraps within its range, e.g. minute 59 rolled up
        // becomes 0 without advancing the hour.
        calendar.roll(field, rollUp);
      break;
    }

    Date oldDate = _date;
    _date = calendar.getTime();
    _nullDate = (_date==null);
    // With forceUpdate false the calendar is reset only when the result lies on or beyond a bound.
    _date = _checkMinMax(_date, false);

    _firePropertyChanged(PROPERTY_DATE, oldDate, _date);

    if (isIntegerField)
      _fireAccessibleValue(oldValue, 
                           IntegerUtils.getInteger(calendar.get(field)));
    else if (childAC != null)
      childAC.firePropertyChange(
        AccessibleContext.ACCESSIBLE_NAME_PROPERTY, 
        oldText, childAC.getAccessibleName());

    repaint();
  }

/**
 * Given a constant field, return the description of that field.
 */
  static String getDescription(int field, Locale locale) 
  {
    // The bundle is fetched for the given locale on each call. Every hour letter maps to
    // HOUR_OF_DAY in _fields, so all hour fields share one description; fields not listed here
    // yield null.
    ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE_BUNDLE, locale);

    String description = null;

    switch(field)
    {
      case Calendar.YEAR:           
        description = bundle.getString(_YEAR_KEY);
        break;
          
      case Calendar.MONTH:          
        description = bundle.getString(_MONTH_KEY);
        break;
          
      case Calendar.DATE:           
        description = bundle.getString(_DAY_OF_MONTH_KEY);
        break;
          
      case Calendar.DAY_OF_WEEK:    
        description = bundle.getString(_DAY_OF_WEEK_KEY);
        break;
          
     case Calendar.AM_PM:          
        description = bundle.getString(_AM_PM_KEY);
        break;
          
      case Calendar.HOUR_OF_DAY:    
        description = bundle.getString(_HOUR_OF_DAY_KEY);
        break;
          
      case Calendar.MINUTE:         
        description = bundle.getString(_MINUTE_KEY);
        break;
          
      case Calendar.SECOND:         
        description = bundle.getString(_SECOND_KEY);
        break;
          
      case Calendar.MILLISECOND:    
        description = bundle.getString(_MILLISECOND_KEY);
        break;

          case Calendar.ZONE_OFFSET:
              description = bundle.getString(_ZONE_OFFSET_KEY);
              break;
      }
      return description;
  }

  private void _resetDate()
  {
    // Goes through setDate so the default date is clamped and announced like any other.
    Date date = getDefaultDate();

    setDate(date);
  }

  /**
   * Returns the locale of the DateEditor.
   */
  private Locale _getLocale()
  {
    return LocaleUtils.getDefaultableLocale(this);
  }      

  private void _setCalendar(Calendar calendar)
  {
    // Equal calendars are ignored. Otherwise the editor adopts the new calendar's current time as
    // its date, points the format at that calendar, and clamps the result to the bounds through
    // setDate.
    Calendar oldValue = _calendar;

    if (!oldValue.equals(calendar))
    {
      _calendar = calendar;
      _date = _calendar.getTime();
      _nullDate = (_date == null);
      
      getDateFormat().setCalendar(calendar);
      _firePropertyChanged("calendar", oldValue, calendar);

      if (!_nullDate)
      {
        if (_minimum != null && _date.before(_minimum))
          setDate(_minimum);

        if (_maximum != null && _date.after(_maximum))      
          setDate(_maximum);
      }
      
      repaint();
    }
  }

  private void _setDateFormat(DateFormat dateFormat)
  {
    // Equal formats return here before the type check, so an equal format that is not a
    // SimpleDateFormat does not throw.
    DateFormat oldValue = _dateFormat;

    if (!oldValue.equals(dateFormat))
    {
      if (dateFormat instanceof SimpleDateFormat == false)
      {
          throw new IllegalArgumentException(
                                  "DateFormat must be a SimpleDateFormat");
      }

      // The new format takes over the editor's calendar; reparsing rebuilds the field tables and
      // the accessible children, and the selection is cleared because old indexes need not match
      // the new pattern.
      dateFormat.setCalendar(getCalendar());

      _dateFormat = dateFormat;

      _parseDateFormat();
      _firePropertyChanged("dateFormat", oldValue, dateFormat);

      // Set the current field to none.
      _currentField = -1;

      repaint(); 
    }
  }

  /**
   * Paints the text of the DateEditor.
   */
  private void _paintText(Graphics graphics, Painter textPainter)
  {
    // The text is given the inner width minus the spin button's width and starts at _textXOffset,
    // except for reading direction 1, where it starts at 0.
    Dimension size = getInnerSize();
    DateEditorUI ui = (DateEditorUI) getUI();
    PaintContext paintContext = getPaintContext();

    size.width = size.width - _spinButton.getSize().width;
    textPainter.getPreferredSize(paintContext);

    textPainter.paint(
      paintContext, 
      graphics, 
      ((getActualReadingDirection() == 1)) 
        ? 0 : _textXOffset,
      0, 
      size.width, 
      size.height);
  }

  /**
   * Returns the field for the specified x coordinate.
   */
  private int _getFieldAt(int xPosition)
  {
    // Probes each field's rectangle at the vertical middle; fields are tested in pattern order,
    // the first hit wins, and -1 means no field is there.
    Dimension size = getSize();
    int yPosition = size.height/2;

    for (int i = 0; i < _fieldCount; i++)
    {
      if (_getFieldBounds(i).contains(xPosition, yPosition+1))
      {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns the FieldPosition for the specified index.
   */
  private FieldPosition _getFieldPosition(StringBuffer buffer, int index)
  {
    // Formats the current date into buffer and lets the FieldPosition record where the indexed
    // field's text starts and ends; for an empty editor the buffer stays empty and the position
    // stays at 0..0.
    DateFormat dateformat = getDateFormat();
    Date date = getDate();
 
    FieldPosition fieldposition = new FieldPosition(_formatFields[index]);

    if (!_nullDate)
      dateformat.format(date, buffer, fieldposition);

    return fieldposition;
  }

  /**
   * Returns the Rectangle for the specified field index.
   */
  private Rectangle _getFieldBounds(int index)
  {
    // An empty editor has no field rectangles, so clicks select nothing.
    if (_nullDate)
      return new Rectangle(0,0,0,0);

    StringBuffer buffer = new StringBuffer();

    FieldPosition fieldposition = _getFieldPosition(buffer, index);

    DateEditorUI ui = (DateEditorUI) getUI();

    PaintContext paintContext = getPaintContext();

    // The measured string is the display form from StringUtils, and the field's begin and end
    // indexes from the raw format are applied to it.
    buffer = new StringBuffer(StringUtils.getDisplayString(buffer.toString(),
        getLocale(), 1));

    FontMetrics metrics = paintContext.getFontMetrics(paintContext.getPaintFont());

    // x is the pixel width of the text before the field and width is that of the field's own text,
    // both measured with the paint font.
    int beginIndex = fieldposition.getBeginIndex();

    int x;
    int width;
    if (beginIndex != 0)
    {
        x = metrics.stringWidth(
            buffer.substring(0, fieldposition.getBeginIndex())); 
    }
    else  // beginIndex == 0
    {
        x = 0;
    }

    String range = buffer.substring(beginIndex, fieldposition.getEndIndex());
    width = metrics.stringWidth(range);

      Painter textPainter = ui.getTextPainter(this);
      Dimension size = getInnerSize();

      textPainter.getPreferredSize(paintContext);

      // Reading direction 2 mirrors the rectangle from the inner width. Otherwise later fields
      // shift right by the text offset, while a field starting at the first character widens by it
      // instead, so a click in the margin before the text still selects it.
      if (getActualReadingDirection() == 2)
      {
        x = size.width - (x+width);
      }
      else if (beginIndex != 0)
      {
        x += _textXOffset;
      }
      else
      {
        width += _textXOffset;
      }

    // Spans the full inner height, so any y inside the editor can hit a field.
    Rectangle fieldRectangle = new Rectangle(x, 0, width, size.height);

    return fieldRectangle;
  }

  /**
   * Clips to the selected field and repaints the text with the selection painter, so only that
   * field's characters appear highlighted.
   */
  private void _paintCurrentField(Graphics graphics)
  {
    DateEditorUI ui = (DateEditorUI) getUI();
    Rectangle cField = _getFieldBounds(_currentField);

    graphics.setClip(cField.x, cField.y, cField.width, cField.height);

    _paintText(graphics, ui.getSelectionTextPainter(this));
  }

  private void _processKeyPressed(KeyEvent event)
  {
    int currentField = _currentField;
    int nextField = currentField;

    int keyCode = event.getKeyCode();

    // For reading direction 2 the arrow keys are swapped so key direction follows the mirrored
    // field layout of _getFieldBounds.
    if (getActualReadingDirection() == 2)
    {
      if (keyCode == KeyEvent.VK_LEFT)
      {
        keyCode = KeyEvent.VK_RIGHT;
      }
      else if (keyCode == KeyEvent.VK_RIGHT)
      {
        keyCode = KeyEvent.VK_LEFT;
      }
    }

    // Left and right select the neighbouring field and stop at the ends, and with nothing selected
    // either one selects field 0; up and down roll the selection; other keys change nothing.
    switch (keyCode)
    {
      case KeyEvent.VK_LEFT:  
        if (currentField == -1)
          nextField = 0;
        else if (currentField != 0)
          nextField--;

        break;          

      case KeyEvent.VK_RIGHT:
        if (currentField == -1)
          nextField = 0;
        else if (currentField != _fieldCount - 1)
          nextField++;

        break;

      case KeyEvent.VK_UP:    
        rollCurrentField(true);
        break;

      case KeyEvent.VK_DOWN:  
        rollCurrentField(false);          
        break;
    }

    if (nextField != currentField)
    {
      _setCurrentField(nextField);
      repaint();
    }
  }

  private void _processKeyTyped(KeyEvent event)
  {
    // Only digits are handled. The typed digit is appended to the field's current value and the
    // last digits characters are kept, so typing shifts the value left; if that number is out of
    // range the digit alone is tried.
    char keyChar = event.getKeyChar();

    if (keyChar < '0' || keyChar > '9')
      return;

    // Typing with nothing selected selects the first field and goes on only when that field is
    // numeric.
    if (_currentField == -1)
      _setCurrentField(0);

    if (!_isIntegerField(_currentField))
      return;

    int field = _fields[_currentField];

    Calendar calendar = getCalendar();

    // The range comes from the calendar's absolute limits, e.g. DATE 1..31 whatever the month.
    int calendarField = calendar.get(field);
    int minimum = calendar.getMinimum(field);
    int maximum = calendar.getMaximum(field);

    Integer oldValue = IntegerUtils.getInteger(calendarField);

    FieldPosition fieldPosition = 
      _getFieldPosition(new StringBuffer(), _currentField);

    // digits is the field's width in the formatted text, e.g. 2 for "mm"; a one-character field
    // such as "h" showing 3 still accepts two digits.
    int digits = fieldPosition.getEndIndex() - fieldPosition.getBeginIndex();

    if (digits == 1)    // Allow a single digit to be sufficient.
      ++digits;

    // Calendar months are 0-based; present them as 1-12.
    if (field == Calendar.MONTH)
    {
      // Months are compared 1-based: range 0..11 becomes 1..12 and a current month value of 2 is
      // handled as 3.
      if (minimum == 0)
      {
        minimum++;
        maximum++;
        calendarField++;
      }
    }
    else if (field == Calendar.HOUR_OF_DAY)
    {
      // Handle 12-hour case; align with hour of day. 

      int amPM = Calendar.AM_PM;

      // With an AM/PM marker in the pattern, an afternoon hour is compared on the 0..11 scale,
      // e.g. 15 becomes 3; the maximum is raised to 24 so 24 can be typed.
      if (_fieldUsed(amPM) && calendar.get(amPM) == Calendar.PM && calendarField >= 12)
        calendarField -= 12; // ratchet it back to 0..11

      maximum++;
    }
    else if (field == Calendar.YEAR && digits == 2)
    {
      // A two-digit year accepts 00..99; the century is chosen further down.
      minimum = 0;
    }

    String keyString = String.valueOf(keyChar);
    String calendarString = IntegerUtils.getString(calendarField);
    int length = calendarString.length();

    // The current value is left-padded with zeros to the field width before the digit is appended.
    if (length < digits)
    {
      String s = "";

      for (int i = 0; i < digits - length; i++)
      {
        s = s + "0";
      }

      calendarString = s.concat(calendarString);
    }

    keyString = calendarString.concat(keyString);
    keyString = keyString.substring(keyString.length() - digits);

    int number;

    // Example for minutes showing 05 and key 3: "05" plus "3" gives "053", and the last two digits
    // "53" fit 0..59. For a month showing 3 and key 5, "35" does not fit 1..12, so "5" alone is
    // used; if both fail the key is ignored.
    if ((number = _checkString(keyString, minimum, maximum)) == -1)
      if ((number = _checkString(keyString.substring(digits-1), 
                                               minimum, maximum)) == -1)
        return;

    // All date and time parts are read so the set call below rewrites them together and only the
    // typed field changes.
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int min = calendar.get(Calendar.MINUTE);
    int second = calendar.get(Calendar.SECOND);

    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DATE);

    switch (field)
    {
      // The base century is the current one, or the previous one when the current year's last two
      // digits are below 50; typed 50..99 lands in the base century and 00..49 in the one after
      // it. With last digits 24, typing 30 stays in the current century and 75 goes to the
      // previous one.
      case Calendar.YEAR:
        if (digits == 2)
        {
          int oldyear = getDate().getYear();
          int year1900 = 1900 + oldyear;

          oldyear %= 100;
          int century = (year1900/100)*100;

          if (oldyear < 50)
            century -= 100; // Move to previous century             

          if (number >= 50)
            number = century + number;
          else
            number = century + 100 + number; // If rolls over into new
                                             // century
        }

        year = number;
        break;

      case Calendar.MONTH:
        // Converts the 1-based typed month back to the Calendar's value, e.g. 5 becomes 4.
        if (number != 0)
          month = (number - 1);
        else
          month = number;

        break;

      case Calendar.DATE:
        day = number;
        break;

      case Calendar.HOUR_OF_DAY:
        int amPM = Calendar.AM_PM;

        // When an AM/PM marker is shown the typed hour is on the 12-hour scale and the current
        // marker decides how it maps to HOUR_OF_DAY.
        if (_fieldUsed(amPM))
        {
          int amPMSetting = calendar.get(amPM);

          if (amPMSetting == Calendar.PM)
          {
            // 12 hr format - hour 24 is same as hour 0

            if (number == 24)
              number = 0;

            // Under PM, hour 0 (or 24) means midnight, so the AM/PM marker is switched to AM;
            // hours 1..11 are moved into the afternoon by adding 12, and 12 stays noon.
            if (number == 0)
              calendar.set(amPM, Calendar.AM);
            else if (number < 12)
              number += 12;
          }
          else // AM
          {
            // Under AM, 12 means midnight and becomes hour 0; 1..11 are used as typed.
            if (number == 12)
              number = 0;
          }
        }

        // Without an AM/PM marker the typed number is used directly as the hour of day.
        hour = number;
        break;

      case Calendar.MINUTE:
        min = number;
        break;

      case Calendar.SECOND:
        second = number;
        break;
    }

    Date oldDate = _date;
    // Milliseconds are not part of this set call and keep their value.
    calendar.set(year, month, day, hour, min, second);

    _date = calendar.getTime();
    _nullDate = (_date==null);
    // Clamping may replace the typed value with a bound; the accessible value below is read from
    // the calendar afterwards, so it reports the clamped field.
    _date = _checkMinMax(_date, false);

    _firePropertyChanged(PROPERTY_DATE, oldDate, _date);
    _fireAccessibleValue(oldValue, IntegerUtils.getInteger(calendar.get(field)));

    repaint();
  }

  /**
   * Make sure that the date is within a valid range. If not, use the min or
   * max date.
   */
  private Date _checkMinMax(Date date, boolean forceUpdate)
  {
      // A date on or before the minimum becomes the minimum and disables decrementing, and one on
      // or after the maximum becomes the maximum and disables incrementing; otherwise each
      // direction is enabled again. Sitting exactly on a bound counts, so the spin button cannot
      // move further that way.
      if (_minimum != null && (date.before(_minimum) || date.equals(_minimum)))
      {
          date = _minimum;
          forceUpdate = true;
          _spinButton.setDecrementEnabled(false);
      }
      else if (!_spinButton.isDecrementEnabled())
      {
          _spinButton.setDecrementEnabled(true);
      }
      if (_maximum != null && (date.after(_maximum) || date.equals(_maximum)))
      {
          date = _maximum;
          forceUpdate = true;
          _spinButton.setIncrementEnabled(false);
      }
      else if (!_spinButton.isIncrementEnabled())
      {
          _spinButton.setIncrementEnabled(true);
      }
      // if the min == max then disable both directions
      if (_minimum != null && _maximum != null 
          && _minimum.equals(_maximum))
      {
          // Equal bounds pin the date to that single value whatever was passed, with both
          // directions off.
          date = _minimum;
          forceUpdate = true;
          _spinButton.setDecrementEnabled(false);
          _spinButton.setIncrementEnabled(false);
      }

      // The calendar is moved only when the date was replaced or the caller asks, since callers
      // passing false took the date from the calendar.
      if (forceUpdate)
          _calendar.setTime(date);
    
      return date;
    }
  
  /**
   * Returns the parsed number when it lies within minimum..maximum, otherwise -1, which also
   * covers text that is not a number.
   */
  private int _checkString(String keyString, int minimum, int maximum)
  {
    int i = -1;

    try
    {
      i = Integer.parseInt(keyString);
    }
    catch (NumberFormatException e)
    {
      return -1;  // bail!
    }

    if (i < minimum || i > maximum)
      return -1;

    return i;
  }

  /**
   * Formats the current date and tries to parse the field's text as an integer: "MM" showing 03
   * counts, while month names, AM/PM markers and zone names do not. Typed digits and accessible
   * values are offered only for integer fields.
   */
  private boolean _isIntegerField(int i)
  {
    DateFormat dateFormat = getDateFormat();
    Date date = getDate();

    FieldPosition fieldPosition1 = new FieldPosition(_formatFields[i]);

    StringBuffer buffer = new StringBuffer();
    dateFormat.format(date, buffer, fieldPosition1);

    String s = buffer.toString();
    s = s.substring(fieldPosition1.getBeginIndex(), 
                    fieldPosition1.getEndIndex());

    try
    {
      int j = Integer.parseInt(s);
    }
    catch(NumberFormatException _ex)
    {
      return false;
    }

    return true;
  }

  private void _parseDateFormat()
  {
    // Walks the pattern once, recording each recognized letter at its first occurrence; repeated
    // letters, other characters and quoted text add nothing. For "h:mm a" the result is
    // HOUR_OF_DAY, MINUTE, AM_PM with a count of 3.
    String pattern = ((SimpleDateFormat) getDateFormat()).toPattern();

    StringCharacterIterator sCI = new StringCharacterIterator(pattern);

    int nFields = _fields.length;

    // Every slot is reset first so fields from a previous pattern never survive past the new
    // count.
    for (int i = 0; i < nFields; i++)
    {
      _fields[i] = -1;
      _formatFields[i] = -1;
    }

    int count = 0;
    
    boolean y = false; // YEAR
    boolean M = false; // MONTH
    boolean d = false; // DATE
    boolean h = false; // HOUR1
    boolean H = false; // HOUR_OF_DAY0
    boolean m = false; // MINUTE
    boolean s = false; // SECOND
    boolean S = false; // MILLISECONDS
    boolean k = false; // HOUR_OF_DAY1
    boolean K = false; // HOUR0
    boolean a = false; // AM_PM
    boolean z = false; // TIMEZONE
    boolean E = false; // DAY_OF_WEEK

    char aChar = sCI.first();

    while (aChar != CharacterIterator.DONE)
    {
      switch (aChar)
      {
        default: 
          break;

        // Skips to the closing quote so literal text inside quotes is not read as pattern letters.
        case 39: // '\''
          while (sCI.next() != 39) ;
          break;

        case 121: // 'y'
          if (!y)
          {
            y = true;
            _fields[count] = Calendar.YEAR;
            _formatFields[count] = getConstant(_YEAR);
            count++;
          }
          break;

        case 77: // 'M'
          if (!M)
          {
            M = true;
            _fields[count] = Calendar.MONTH;
            _formatFields[count] = getConstant(_MONTH);
            count++;
          }
          break;

        case 122: // 'z'
          if (!z)
          {
            z = true;
            _fields[count] = Calendar.ZONE_OFFSET;
            _formatFields[count] = getConstant(_ZONE);
            count++;
          }
          break;

        case 100: // 'd'
          if (!d)
          {
            d = true;
            _fields[count] = Calendar.DATE;
            _formatFields[count] = getConstant(_DAY);
            count++;
          }
          break;

        // All four hour letters map to HOUR_OF_DAY, so rolling and typing work on the 24-hour
        // value; only the format constant, used to find the text, differs.
        case 104: // 'h'
          if (!h)
          {
            h = true;
            _fields[count] = Calendar.HOUR_OF_DAY;
            _formatFields[count] = getConstant(_HOUR1);
            count++;
          }
          break;

        case 72: // 'H'
          if (!H)
          {
            H = true;
            _fields[count] = Calendar.HOUR_OF_DAY;
            _formatFields[count] = getConstant(_HOUR_OF_DAY0);
            count++;
          }
          break;

        case 109: // 'm'
          if (!m)
          {
            m = true;
            _fields[count] = Calendar.MINUTE;
            _formatFields[count] = getConstant(_MINUTE);
            count++;
          }
          break;

        case 115: // 's'
          if (!s)
          {
            s = true;
            _fields[count] = Calendar.SECOND;
            _formatFields[count] = getConstant(_SECOND);
            count++;
          }
          break;

        case 83: // 'S'
          if (!S)
          {
            S = true;
            _fields[count] = Calendar.MILLISECOND;
            _formatFields[count] = getConstant(_MILLISECOND);
            count++;
          }
          break;

        case 107: // 'k'
          if (!k)
          {
            k = true;
            _fields[count] = Calendar.HOUR_OF_DAY;
            _formatFields[count] = getConstant(_HOUR_OF_DAY1);
            count++;
          }
          break;

        case 75: // 'K'
          if (!K)
          {
            K = true;
            _fields[count] = Calendar.HOUR_OF_DAY;
            _formatFields[count] = getConstant(_HOUR0);
            count++;
          }
          break;

        case 97: // 'a'
          if (!a)
          {
            a = true;
            _fields[count] = Calendar.AM_PM;
            _formatFields[count] = getConstant(_AM_PM);
            count++;
          }
          break;

        case 69: // 'E'
          if (!E)
          {
            E = true;
            _fields[count] = Calendar.DAY_OF_WEEK;
            _formatFields[count] = getConstant(_DAY_OF_WEEK);
            count++;
          }

        break;
      }
      aChar = sCI.next();
    }
    // The new field list replaces the accessible children so their indexes stay in step with the
    // tables.
    _fieldCount = count;
    _createAccessibleChildren();
  }

  /**
   * Linear scan of the active entries, used to check whether the pattern shows an AM/PM marker.
   */
  private boolean _fieldUsed(int calendarField)
  {
    for (int i = 0; i < _fieldCount; i++)
    {
      if(_fields[i] == calendarField) 
            return true;
    }
    return false;
  }

  private void _firePropertyChanged(String property, Object oldValue, 
                                   Object newValue)
  {
    if (_propertySupport != null)
      _propertySupport.firePropertyChange(
        property, oldValue, newValue);      
  }

  /**
   * Same stepping as the arrow keys: -1 goes to field 0 and the ends are sticky; used by the
   * accessible navigation actions.
   */
  int getPreviousField(int currentField)
  {
    if (currentField == -1)
      return 0;      
    else
      if (currentField != 0)
        return currentField - 1;

    return currentField;
  }

  int getNextField(int currentField)
  {
    if (currentField == -1)
      return 0;      
    else
      if (currentField != _fieldCount - 1)
        return currentField + 1;

    return currentField;
  }

  /**
   * Accepts -1 to clear the selection and does no range check on other values. For a real field
   * the spin accelerator is sized from the field's range, e.g. MINUTE 0..59 gives 60, then the
   * selection, active-descendant and focus accessibility events fire in that order.
   */
  void _setCurrentField(int currentField)
  {
    Calendar calendar = getCalendar();

    int oldCurrentField = _currentField;
    Integer oldValue = 
        _currentField == -1 
      ? null
      : IntegerUtils.getInteger(calendar.get(_fields[_currentField]));

    _currentField = currentField;

    Integer newValue = null;

    if (_currentField != -1)
    {
      int field = _fields[_currentField];
      int minimum = calendar.getMinimum(field);
      int maximum = calendar.getMaximum(field);

      SpinAccelerator accelerator = 
        SpinAccelerator.createDefaultAccelerator(maximum - minimum + 1);
      _spinButton.setAccelerator(accelerator);

      newValue = IntegerUtils.getInteger(calendar.get(field));
    }

    _fireAccessibleSelection(oldCurrentField, _currentField);
    _fireAccessibleActive(oldCurrentField, _currentField);
    _fireAccessibleFocus(oldCurrentField, _currentField);
  }

  /**
   * Reports only whether any field is selected, as Boolean values before and after, not which
   * field.
   */
  private void _fireAccessibleSelection(int oldField, int newField)
  {
    AccessibleContext ac = accessAccessibleContext();

    if (ac != null)
      ac.firePropertyChange(AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY, 
                           (oldField == - 1) 
                           ? Boolean.FALSE 
                           : Boolean.TRUE,
                           (newField == - 1) 
                           ? Boolean.FALSE 
                           : Boolean.TRUE);
  }

  /**
   * Reports the accessible child of the old and new field, null for -1.
   */
  private void _fireAccessibleActive(int oldField, int newField)
  {
    AccessibleContext ac = accessAccessibleContext();

    if (ac != null)
      ac.firePropertyChange(
          AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY, 
          (oldField == - 1) ? null : ac.getAccessibleChild(oldField),
          (newField == - 1) ? null : ac.getAccessibleChild(newField));
  }

  /**
   * Moves FOCUSED from the old field's child to the new one, skipping a side that is -1.
   */
  private void _fireAccessibleFocus(int oldField, int newField)
  {
    AccessibleContext ac = accessAccessibleContext();

    if (ac != null)
    {
      if (oldField != - 1)
        ac.getAccessibleChild(oldField).getAccessibleContext().
          firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY, 
                             AccessibleState.FOCUSED, null);
      
      if (newField != - 1)
        ac.getAccessibleChild(newField).getAccessibleContext().
          firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY, 
                             null, AccessibleState.FOCUSED);
    }
  }


  /**
   * Sent on the selected field's child; nothing is fired when no field is selected.
   */
  private void _fireAccessibleValue(Number oldValue, Number newValue)
  {
    if (_currentField != -1)
    {
      AccessibleContext ac = accessAccessibleContext();

      if (ac != null)
        ac.getAccessibleChild(_currentField).getAccessibleContext().
          firePropertyChange(AccessibleContext.ACCESSIBLE_VALUE_PROPERTY, 
                            oldValue, newValue);
    }
  }

  /**
   *  The children are not created on demand,
   *  but rather when the accessible context is
   *  first initialized, and only update if
   *  necessary after that. 
   */ 
  private void _createAccessibleChildren()
  {
    // Children are rebuilt only when accessAccessibleContext returns an Access; otherwise Access
    // builds them itself when it is constructed.
    AccessibleContext ac = accessAccessibleContext();

    if (ac != null && ac instanceof Access)
    {
      ((Access) ac).__createChildren();
    }
  }
  
  /**
   * Chooses between the Calendar and the DateFormat field constants
   * by formatting a sample time and checking the resulting field position.
   */
  private static int getConstant(int valueIndex)
  {
    // "h:mm a" puts the AM/PM marker after the hour, colon, minutes and a space, so a located
    // marker never begins at index 0. A begin index of 0 means FieldPosition did not locate it
    // with the DateFormat constant, so the Calendar constants are used instead. The choice is made
    // once and cached.
    if (_constantArray == null)
    {
      SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm a");
      Calendar calendar = Calendar.getInstance();

      FieldPosition fieldPosition1 = new FieldPosition(java.text.DateFormat.AM_PM_FIELD);

      StringBuffer buffer = new StringBuffer();
      dateFormat.format(calendar.getTime(), buffer, fieldPosition1);

      if (fieldPosition1.getBeginIndex() == 0)
      {
        _constantArray = _CALENDAR_ARRAY;
      }
      else
      {
        _constantArray = _DATE_FORMAT_ARRAY;
      }
    }

    return _constantArray[valueIndex];
  }

  /**
   * Accessible child for one pattern field: _index is its position in the editor's field tables
   * and _field its Calendar field, while name, geometry and actions are read from the editor on
   * each call.
   */
  private static class AccessibleDateField 
      extends AccessibleContext
      implements Accessible, AccessibleAction, 
                 AccessibleValue, AccessibleComponent
                 
  {
    
    private int _field;
    private int _index;
    private ListenerManager _focusListeners;

    private final DateEditor _dateEditor;

    public AccessibleDateField(DateEditor dateEditor, int field, 
                               int index)
    {
      _dateEditor = dateEditor;
      _field = field;
      _index = index;
    }

    ///////////////////////////////////////////////////////////////////////////
    //                                                                       //
    //                      Accessible Field Implementation                  //
    //                                                                       //
    ///////////////////////////////////////////////////////////////////////////

    // --------------------------------------------- Accessible APIs () --------

    public Accessible getAccessibleParent()
    {
      return _dateEditor;    
    }

    public AccessibleContext getAccessibleContext()
    {
      return this;    
    }

    // --------------------------------------------- AccessibleContext APIs -----

    /**
     * @return the localized name of the field.  Note: a null value indicates
     *         as such, but is not a valid value for proper screenreader output
     */
    public String getAccessibleName()
    {
      // A name set explicitly wins; otherwise the field's current text, e.g. 03 or a month name.
      // An empty editor yields an empty string because the buffer and the position both stay
      // empty.
      String name = super.getAccessibleName();

      if (name != null)
        return name;

      StringBuffer buffer = new StringBuffer();
      FieldPosition pos = _dateEditor._getFieldPosition(buffer, _index);
      String label = buffer.toString();

      if ((label != null) && (pos.getBeginIndex() != -1) && (pos.getEndIndex() != -1))
        return label.substring(pos.getBeginIndex(), pos.getEndIndex());

      return null;
    }

    /**
     * @see AccessibleContext#getAccessibleDescription
     */
    public String getAccessibleDescription()
    {
      String description = super.getAccessibleDescription();

      if (description != null)
        return description;

      // Without an explicit description, falls back to the localized name of the Calendar field
      // from getDescription.
      Locale locale = LocaleUtils.getDefaultableLocale(_dateEditor);

      return DateEditor.getDescription(_field, locale);
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.LABEL;
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      // Starts from the editor's state set, adds SELECTABLE, and marks SELECTED only on the
      // current field and FOCUSED only when that field is current and the editor has focus;
      // EDITABLE follows ENABLED.
      AccessibleContext ac = getAccessibleParent().getAccessibleContext();
      AccessibleStateSet stateSet = ac.getAccessibleStateSet();

      stateSet.add(AccessibleState.SELECTABLE);

      if (_index == _dateEditor._currentField)
      {
        stateSet.add(AccessibleState.SELECTED);

        if (_dateEditor.hasFocus())
          stateSet.add(AccessibleState.FOCUSED);
      }
      else if (stateSet.contains(AccessibleState.FOCUSED))
      {
        stateSet.remove(AccessibleState.FOCUSED);
      }

      if (stateSet.contains(AccessibleState.ENABLED))
        stateSet.add(AccessibleState.EDITABLE);

      stateSet.add(AccessibleState.SINGLE_LINE);

      return stateSet;
    }

    public int getAccessibleIndexInParent()
    {
      return _index;
    }

    public int getAccessibleChildrenCount()
    {
      return 0;
    }

    public Accessible getAccessibleChild(int i)
    {
      return null; 
    }

    public Locale getLocale() throws IllegalComponentStateException
    {
      return _dateEditor.getLocale();
    }

    public AccessibleAction getAccessibleAction()
    {
      return this;    
    }

    public int getAccessibleActionCount()
    {
      // Two actions: 0 increments this field and 1 decrements it.
      return 2;
    }

    public String getAccessibleActionDescription(int i)
    {
      // Names come from the shared bundle in the editor's locale; any other index yields null.
      Locale l = LocaleUtils.getDefaultableLocale(_dateEditor);
      ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE_BUNDLE, l);

      String description = null;

      switch(i)
      {
        case 0:
          description = bundle.getString(_INCREMENT_KEY);
          break;
          
        case 1:
          description = bundle.getString(_DECREMENT_KEY);
          break;
      }

      return description;
    }

    /**
     * Each action first selects this field and then rolls it; it returns false and changes nothing
     * when that spin direction is disabled by a bound.
     */
    public boolean doAccessibleAction(int i)
    {
      switch(i)
      {
        case 0:
          if (_dateEditor._spinButton.isIncrementEnabled())
          {
              _dateEditor._setCurrentField(_index);
              _dateEditor.rollCurrentField(true);
          }
          else
              return false;
          break;
          
        case 1:
          if (_dateEditor._spinButton.isDecrementEnabled())
          {
              _dateEditor._setCurrentField(_index);
              _dateEditor.rollCurrentField(false);    
          }
          else
              return false;
          break;
          
        default:
          return false;
      }

      return true;
    }

    public AccessibleComponent getAccessibleComponent()
    {
      return this;
    }

    /**
     * Only integer fields expose a value, checked against the current formatted text on each call.
     */
    public AccessibleValue getAccessibleValue()
    {
      // this means we have non-integer field
     if (!_dateEditor._isIntegerField(_index))
        return null;

      return this;
    }
    
    public Number getCurrentAccessibleValue()
    {
      Calendar calendar = _dateEditor.getCalendar();
      return IntegerUtils.getInteger(calendar.get(_field));
    }
    
    /**
     * Writes the number into the shared calendar's field and repaints; always reports success.
     */
    public boolean setCurrentAccessibleValue(Number n)
    {
      Calendar calendar = _dateEditor.getCalendar();
      calendar.set(_field, n.intValue());
      _dateEditor.repaint();

      return true;
    }

    public Number getMinimumAccessibleValue()
    {
      // The range is Calendar.getMinimum and getMaximum for the field, e.g. 0..59 for MINUTE.
      Calendar calendar = _dateEditor.getCalendar();
      return IntegerUtils.getInteger(calendar.getMinimum(_field));
    }

    public Number getMaximumAccessibleValue()
    {
      Calendar calendar = _dateEditor.getCalendar();
      return IntegerUtils.getInteger(calendar.getMaximum(_field));
    }

    // --------------------------------------------- AccessibleComponent APIs ---

    /**
     * @see AccessibleComponent#getBackground
     */
    public Color getBackground()
    {
      return _dateEditor.getBackground();
    }

    /**
     * @see AccessibleComponent#setBackground
     */
    public void setBackground(Color color)
    {
      _dateEditor.setBackground(color);
    }

    /**
     * @see AccessibleComponent#getForeground
     */
    public Color getForeground()
    {
      return _dateEditor.getForeground();
    }

    /**
     * @see AccessibleComponent#setForeground
     */
    public void setForeground(Color color)
    {
      _dateEditor.setForeground(color);
    }

    /**
     * @see AccessibleComponent#getCursor
     */
    public Cursor getCursor()
    {
      Cursor cursor = _dateEditor.getCursor();

      if (cursor == null)
        cursor = Cursor.getDefaultCursor();

      return cursor;
    }

    /**
     * @see AccessibleComponent#setCursor
     */
    public void setCursor(Cursor cursor)
    {
      _dateEditor.setCursor(cursor);
    }

    /**
     * @see AccessibleComponent#getFont
     */
    public Font getFont()
    {
      return _dateEditor.getFont();
    }

    /**
     * @see AccessibleComponent#setFont
     */
    public void setFont(Font font)
    {
      _dateEditor.setFont(font);
    }

    /**
     * @see AccessibleComponent#getFontMetrics
     */
    public FontMetrics getFontMetrics(Font font)
    {
      return _dateEditor.getFontMetrics(font);
    }
    
    /**
     * @see AccessibleComponent#isEnabled
     */
    public boolean isEnabled()
    {
      return _dateEditor.isEnabled();
    }
    
    /**
     * @see AccessibleComponent#setEnabled
     */
    public void setEnabled(boolean enabled)
    {
      _dateEditor.setEnabled(enabled);
    }    
    
    /**
     * @see AccessibleComponent#isVisible
     */
    public boolean isVisible()
    {
      return _dateEditor.isVisible();
    }

    /**
     * @see AccessibleComponent#setVisible
     */
    public void setVisible(boolean visible)
    {
      _dateEditor.setVisible(visible);
    }    
    
    /**
     * @see AccessibleComponent#isShowing
     */
    public boolean isShowing()
    {
      return _dateEditor.isShowing();
    }

    /**
     * @see AccessibleComponent#contains
     */
    public boolean contains(Point point)
    {
      Rectangle bounds = getBounds();

      return bounds.contains(point);
    }

    /**
     * @see AccessibleComponent#getLocationOnScreen
     */
    public Point getLocationOnScreen()
    {
      // Screen position is the editor's plus the field's local offset; a null editor location is
      // passed through unchanged.
      Point location = _dateEditor.getLocationOnScreen();

      if (location != null)
      {
        Point localBoundsLocation = this.getLocation();
        location.x += localBoundsLocation.x;
        location.y += localBoundsLocation.y;
      }

      return location;
    }
    
/**
 * Returns the location of the field.
 */
    public Point getLocation()
    {
      return getFieldBounds().getLocation();
    }
    
/**
 * Cannot set location of an accessible value.
 */
    public void setLocation(Point point)
    {
      // no setting
    }
    
    public Rectangle getBounds()
    {
      return getFieldBounds();
    }

/**
 * Cannot set the bounds of an accessible value.
 */
    public void setBounds(Rectangle rectangle)
    {
      // no setting
    }
    
    public Dimension getSize()
    {
      return getFieldBounds().getSize();
    }

/**
 * Cannot set the size of an accessible value.
 */
    public void setSize(Dimension size)
    {
      // no setting
    }
    
    public Accessible getAccessibleAt(Point point)
    {
      return null;
    }

    public boolean isFocusTraversable()
    {
      return _dateEditor.isFocusTraversable();
    }

    /**
     * Requesting focus only selects this field in the editor; keyboard focus is not requested.
     */
    public void requestFocus()
    {
      _dateEditor._setCurrentField(_index);
    }

    public void addFocusListener(FocusListener listener)
    {
      if (_focusListeners == null)
        _focusListeners = new ListenerManager();
        
      _focusListeners.addListener(listener);
    }
    
    public void removeFocusListener(FocusListener listener)
    {
      if (_focusListeners != null)
        _focusListeners.removeListener(listener);
    }

    /**
     * Field rectangle from _getFieldBounds grown by the border insets in width and height; x and y
     * are not shifted by the insets.
     */
    private Rectangle getFieldBounds()
    {
      ImmInsets insets = _dateEditor.getBorderInsets();

      Rectangle fieldBounds = _dateEditor._getFieldBounds(_index);

      fieldBounds.width += insets.left + insets.right;
      fieldBounds.height += insets.top + insets.bottom;

      return fieldBounds;
    }
  }

  /**
   * Accessible context of the editor: its children are the per-field contexts, its selection
   * mirrors _currentField, and four actions roll the selection or move it left and right.
   */
  private static class Access
                    extends AccessibleLWComponent
                    implements AccessibleSelection, AccessibleAction
  {

    /**
     * Rebuilt by __createChildren each time the pattern is reparsed; its length equals _fieldCount
     * at that moment.
     */
    private Accessible[] _children;

    private final DateEditor _dateEditor;

    public Access(DateEditor dateEditor)
    {
      super(dateEditor);
      _dateEditor = dateEditor;
      // Children are built here as well, since the editor's rebuild only reaches an Access that
      // already exists.
      __createChildren();
    }
    
    // --------------------------------------------- AccessibleContext APIs -----

    /**
     * @see AccessibleContext#getAccessibleRole
     */
    public AccessibleRole getAccessibleRole()
    {
      return OracleAccessibleRole.DATE_EDITOR;
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet stateSet = super.getAccessibleStateSet();

      if (_dateEditor.hasFocus())
        stateSet.add(AccessibleState.FOCUSED); 

      if (stateSet.contains(AccessibleState.ENABLED))
        stateSet.add(AccessibleState.EDITABLE);

      stateSet.add(AccessibleState.SINGLE_LINE);

      return stateSet;
    }

    public int getAccessibleChildrenCount()
    {
      // Counts from the editor's live field count, which matches _children after each reparse.
      return _dateEditor._fieldCount;
    }

    public Accessible getAccessibleChild(int i)
    {
      if (i >= 0 && i < getAccessibleChildrenCount())
        return _children[i];

      return null;
    }

    // --------------------------------------------- AccessibleSelection APIs ----
    
    public int getAccessibleSelectionCount()
    {
      // At most one field can be selected.
      return (_dateEditor._currentField == -1 ) ?  0 : 1;
    }    

    /**
     * Returns this context as the selection; at most the current field
     * is selected.
     */
    public AccessibleSelection getAccessibleSelection()
    {
      return this;
    }

    public Accessible getAccessibleSelection(int i)
    {
      if (i >= 0 && i < getAccessibleSelectionCount())
        return _children[_dateEditor._currentField];

      return null;
    }

    public boolean isAccessibleChildSelected(int i)
    {
      return (_dateEditor._currentField == i);
    }

    public void addAccessibleSelection(int i)
    {
      // Selecting a child replaces any previous selection.
      _dateEditor._setCurrentField(i);
    }

    public void removeAccessibleSelection(int i)
    {
      // Clears only when the given child is the selected one.
      if (_dateEditor._currentField == i)
        _dateEditor._setCurrentField(-1);
    }

    public void clearAccessibleSelection()
    {
      _dateEditor._setCurrentField(-1);
    }

    /**
     * This is not a multi-selection container.
     */
    public void selectAllAccessibleSelection()
    {
    }

    // --------------------------------------------- AccessibleAction ----
    
    public AccessibleAction getAccessibleAction()
    {
      return this;
    }    

    public int getAccessibleActionCount()
    {
      return 4;
    }    

    public String getAccessibleActionDescription(int i)
    {
      // Names come from the shared bundle in the editor's locale; indexes outside 0..3 yield null.
      Locale l = LocaleUtils.getDefaultableLocale(_dateEditor);
      ResourceBundle bundle = ResourceBundle.getBundle(_RESOURCE_BUNDLE, l);

      String description = null;
      
      switch(i)
      {
        case 0:
          description = bundle.getString(_INCREMENT_KEY);
          break;
          
        case 1:
          description = bundle.getString(_DECREMENT_KEY);
          break;
          
        case 2:
          description = bundle.getString(_LEFT_KEY);
          break;
          
        case 3:
          description = bundle.getString(_RIGHT_KEY);
          break;
      }
      
      return description;
    }
    
    public boolean doAccessibleAction(final int i)
    {
      // Actions 0 and 1 roll the current field, selecting field 0 first when none is selected, and
      // return false when that direction is disabled; 2 and 3 move the selection like the arrow
      // keys.
      switch(i)
      {
        case 0:
          if (_dateEditor._spinButton.isIncrementEnabled())
            _dateEditor.rollCurrentField(true);
          else
            return false;
          break;
          
        case 1:
          if (_dateEditor._spinButton.isDecrementEnabled())
            _dateEditor.rollCurrentField(false);    
          else
            return false;
          break;
          
        case 2:
          _dateEditor._setCurrentField(
              _dateEditor.getPreviousField(_dateEditor._currentField));
          break;

        case 3:
          _dateEditor._setCurrentField(
              _dateEditor.getNextField(_dateEditor._currentField));
          break;

        default:
          return false;
      }

      return true;
    }

    /*
     * Attempts to synchronize the children array with the actual children
     * in the Simple DateEditor.
     */ 
    void __createChildren()
    {
      // Every old child is announced as removed before the new ones are created and announced as
      // added, so listeners see the removals first.
      Accessible children[] = _children;

      if (children != null && children.length != 0)
        for (int i = 0; i < children.length; i++)
          firePropertyChange(ACCESSIBLE_CHILD_PROPERTY, _children[i], null);

      final int accessibleCount = _dateEditor._fieldCount;

      children = _children = new Accessible[accessibleCount ];

      for (int i = 0; i < accessibleCount; i++)
      {
        _children[i] = new AccessibleDateField(_dateEditor, 
                                               _dateEditor._fields[i], i);
        firePropertyChange(ACCESSIBLE_CHILD_PROPERTY, null, _children[i]);
      }
    }

  }
}
