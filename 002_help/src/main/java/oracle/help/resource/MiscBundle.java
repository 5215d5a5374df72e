package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Base strings for the edit popup, find dialog and location field; the
 * MiscBundle_xx locales fall back to it.
 */
public class MiscBundle extends ListResourceBundle {

  /**
   * Entries without an ampersand, such as "Zoom In" and "Close", get no mnemonic. Locale bundles
   * override keys one at a time and take the rest from here.
   */
  private Object[][] _contents = {
    // Edit Popup
    {"edit.title", "&Edit"},
    {"edit.copy", "&Copy"},
    {"edit.selectAll", "Select &All"},
    {"edit.find", "&Find"},
    {"edit.zoomin", "Zoom In"},
    {"edit.zoomout", "Zoom Out"},

    // Find Dialog
    {"find.title", "Find"},
    {"find.prompt", "Fi&nd what:"},
    {"find.case", "Match &case"},
    {"find.direction", "Direction"},
    {"find.up", "&Up"},
    {"find.down", "&Down"},
    {"find.next", "&Find Next"},
    {"find.mark", "&Mark All"},
    {"find.close", "Close"},

    // Location
    {"location.prompt", "Location:"},
    {"location.goto", "Go To"},

  };

  public Object[][] getContents() { return _contents; }
};
