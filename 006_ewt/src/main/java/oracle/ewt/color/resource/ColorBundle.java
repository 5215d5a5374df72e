/*
 * Supplies the display strings for the color chooser, color palette and color choice components as
 * key/value pairs read through the standard ListResourceBundle lookup. getContents returns one
 * static table, so every instance of this bundle shares the same array. The keys are prefixed by
 * the component they serve, plus a few shared ones such as OK, CANCEL and HELP.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

/**
 * Resources for the color chooser components.
 */
public class ColorBundle extends ListResourceBundle {
   /**Gets the contents (Strings) of this bundle
    * @return Strings (name/value pairs) of the bundle
    */
   public Object[][] getContents() {
      // Returns the shared static array itself, so a caller that writes into it changes what every
      // later getContents call sees.
      return contents;
   }
 
   /**
    * Row order does not matter because ListResourceBundle builds its own key map. The
    * COLORPALETTE.TOOLTIP value is a java.text.MessageFormat pattern taking three integers in red,
    * green, blue order; for example, arguments 255, 0 and 128 give "Red: 255, Green: 0, Blue:
    * 128".
    */
   static final Object[][] contents = {
      {"OK", "OK"},
      {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
      {"COLORCHOOSER.RED_LABEL", "&R:"},
      {"COLORPALETTE.TOOLTIP", "Red: {0,number,integer}, Green: {1,number,integer}, Blue: {2,number,integer}"},
      {"COLORCHOOSER.BLACK_LABEL", "&K:"},
      {"COLORCHOOSER.GREEN_DESCRIPTION", "Green"},
      {"COLORCHOOSER.BLUE_DESCRIPTION", "Blue"},
      {"COLORCHOOSER.COLOR_SELECTOR", "Color Selector:"},
      {"COLORCHOICE.EDIT_COLOR", "Edit..."},
      {"COLORCHOOSER.HUE_DESCRIPTION", "Hue"},
      {"HELP", "&Help"},
      {"COLORCHOOSER.SAT_DESCRIPTION", "Saturation"},
      {"COLORCHOOSER.RED_DESCRIPTION", "Red"},
      {"COLORCHOOSER.YELLOW_DESCRIPTION", "Yellow"},
      {"COLORCHOOSER.HTML_LABEL", "&HTML Hex:"},
      {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brightness"},
      {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
      {"CANCEL", "Cancel"},
      {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
      {"COLORPALETTE.AVAILABLE_COLORS", "Available &Colors"},
      {"COLORCHOOSER.SELECTED_COLOR", "Selected Color:"},
      {"COLORCHOOSER.CYAN_LABEL", "&C:"},
      {"COLORPALETTE.COLOR_PALETTE_TITLE", "Color Palette Editor"},
      {"COLORCHOOSER.BRIGHTNESS_LABEL", "Br&i:"},
      {"COLORCHOOSER.COLOR_NAME", "&Color Name:"},
      {"COLORPALETTE.ADD_COLOR", "&Add..."},
      {"COLORCHOOSER.LUM_LABEL", "&Lum:"},
      {"COLORCHOOSER.BLUE_LABEL", "&B:"},
      {"COLORPALETTE.DELETE_COLOR", "&Delete"},
      {"COLORCHOOSER.TITLE", "Color Chooser"},
      {"COLORCHOOSER.SAT_LABEL", "&Sat:"},
      {"COLORCHOOSER.BLACK_DESCRIPTION", "Black"},
      {"COLORCHOOSER.GREEN_LABEL", "&G:"},
      {"COLORCHOOSER.LUM_DESCRIPTION", "Luminance"},
      {"COLORPALETTE.COLOR_NAME", "Color Name:"},
      {"COLORPALETTE.REPLACE_COLOR", "&Replace..."},
      {"COLORCHOOSER.HUE_LABEL", "&Hue:"},
      {"COLORCHOICE.NO_COLOR", "None"},
      {"COLORPALETTE.NO_COLOR", "No Color"},
      {"COLORCHOOSER.CYAN_DESCRIPTION", "Cyan"}};
}
