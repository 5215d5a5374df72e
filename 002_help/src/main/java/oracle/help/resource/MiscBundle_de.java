/*
 * Supplies German text for the help viewer's edit popup, find dialog and location field, as
 * key/value pairs that ResourceBundle.getBundle selects for a German locale.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_de extends ListResourceBundle {

  /**
   * Each row is a {key, value} pair, and the 17 keys are the same ones used by the other locale
   * bundles.
   */
  private Object[][] _contents = {
    // Edit Popup
    {"edit.title", "&Bearbeiten"},
    {"edit.copy", "&Kopieren"},
    {"edit.selectAll", "&Alle auswählen"},
    {"edit.find", "&Suchen"},
    {"edit.zoomin", "Vergrößern"},
    {"edit.zoomout", "Verkleinern"},

    // Find Dialog
    {"find.title", "Suchen"},
    {"find.prompt", "S&uchfolge:"},
    {"find.case", "&Groß-/Kleinschreibung beachten"},
    {"find.direction", "Richtung"},
    {"find.up", "Nach &oben"},
    {"find.down", "Nach &unten"},
    {"find.next", "&Weitersuchen"},
    {"find.mark", "&Alle kennzeichnen"},
    {"find.close", "&Schließen"},

    // Location
    {"location.prompt", "Position:"},
    {"location.goto", "Gehe zu"},

  };

  /**
   * ListResourceBundle reads this array when building its lookup table.
   */
  public Object[][] getContents() { return _contents; }
};
