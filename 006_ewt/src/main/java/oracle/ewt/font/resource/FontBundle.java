/*
 * Supplies the English strings for the font chooser as a key-to-text table. FontDialog loads it
 * through ResourceBundle.getBundle using this class's full name. Locale variants follow the
 * standard ResourceBundle naming by suffix.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * Resources for the font chooser components ("&" marks the mnemonic
 * letter).
 */
public class FontBundle extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return _CONTENTS;
  }

  /**
   * Keys must match those the components look up; FontDialog reads FONTDIALOG.OK and
   * FONTDIALOG.CANCEL, and getString throws MissingResourceException for a key not found here or
   * in a parent bundle. Labels without "&" have no mnemonic.
   */
  private static final Object[][] _CONTENTS =
  {
    {"FONTPANE.FONT", "&Font:"},
    {"FONTPANE.SIZE", "&Size:"},
    {"FONTPANE.STYLE", "Style:"},
    {"FONTPANE.WIDTH", "&Width:"},
    {"FONTPANE.COLOR", "Color"},
    {"FONTPANE.ALIGNMENT", "Alignment"},
    {"FONTPANE.SHOW_ACTUAL", "Show &actual size"},
    {"FONTPANE.EXAMPLE", "Example:"},
    {"FONTPANE.JUSTIFY_FULL", "Justify"},
    {"FONTPANE.JUSTIFY_LEFT", "Align Left"},
    {"FONTPANE.JUSTIFY_CENTER", "Center"},
    {"FONTPANE.JUSTIFY_RIGHT", "Align Right"},
    {"FONTPANE.JUSTIFY_START", "Align Start"},
    {"FONTPANE.JUSTIFY_END", "Align End"},
    {"FONTPANE.JUSTIFY_TOP", "Align Top"},
    {"FONTPANE.JUSTIFY_MIDDLE", "Align Middle"},
    {"FONTPANE.JUSTIFY_BOTTOM", "Align Bottom"},
    {"FONTPANE.BOLD", "Bold"},
    {"FONTPANE.ITALIC", "Italic"},
    {"FONTPANE.UNDERLINE", "Underline"},
    {"FONTPANE.STRIKETHRU", "Strikethrough"},
    {"FONTPANE.SUPERSCRIPT", "Superscript"},
    {"FONTPANE.SUBSCRIPT", "Subscript"},
    {"FONTPANE.CONDENSED", "Condensed"},
    {"FONTPANE.SEMI_CONDENSED", "Semi-condensed"},
    {"FONTPANE.NORMAL", "Normal"},
    {"FONTPANE.SEMI_EXPANDED", "Semi-expanded"},
    {"FONTPANE.EXPANDED", "Expanded"},
    {"FONTPANE.TEXT_COLOR", "&Text:"},
    {"FONTPANE.BACKGROUND_COLOR", "&Background:"},
    {"FONTPANE.BORDER_COLOR", "B&order:"},
    {"FONTDIALOG.OK", "OK"},
    {"FONTDIALOG.CANCEL", "Cancel"},
  };
}
