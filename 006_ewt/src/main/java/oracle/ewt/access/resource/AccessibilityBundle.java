/*
 * Supplies the English accessibility texts by key as a ListResourceBundle backed by one shared
 * static table. The entries with {0}-style placeholders are MessageFormat patterns. The header
 * patterns take one argument, and the colour-palette tooltip takes red, green and blue values,
 * each formatted as an integer.
 */
package oracle.ewt.access.resource;

import java.util.ListResourceBundle;

/**
 * The texts that the toolkit's widgets give assistive technologies.
 */
public class AccessibilityBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // The shared array is returned as it is, not copied.
    return _CONTENTS;
  }

  private static final Object[][] _CONTENTS =
  {
    {"HEADER.COLUMN", "Column header of {0}"},
    {"HEADER.ROW", "Row header of {0}"},
    {"GRID_IMAGE", "Image"},
    {"EMPTY_CELL", "Empty"},
    {"UNKNOWN", "Unknown"},
    {"COLORPALETTE.TOOLTIP", "Red {0,number,integer}, green {1,number,integer}, blue {2,number,integer}"},
    {"COLORPALETTE.NO_COLOR", "No color"},
    {"INCREMENT", "Increment"},
    {"DECREMENT", "Decrement"},
    {"NAVIGATE_LEFT", "Previous field"},
    {"NAVIGATE_RIGHT", "Next field"},
    {"AM_PM", "AM/PM"},
    {"ZONE_OFFSET", "Time zone"},
    {"YEAR", "Year"},
    {"MONTH", "Month"},
    {"DAY_OF_MONTH", "Day"},
    {"HOUR_OF_DAY", "Hour"},
    {"MINUTE", "Minute"},
    {"SECOND", "Second"},
    {"MILLISECOND", "Millisecond"},
    {"DAY_OF_WEEK", "Day of the week"},
  };
}
