/*
 * Supplies Italian strings for the edit popup, find dialog and location field, returned to
 * ResourceBundle lookups made with an Italian locale.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_it extends ListResourceBundle {

  /**
   * The rows keep the same 17 keys as the other locale bundles, so any key a caller asks for
   * exists here.
   */
  private Object[][] _contents = {
    // Edit Popup
    {"edit.title", "&Modifica"},
    {"edit.copy", "&Copia"},
    {"edit.selectAll", "Seleziona &tutto"},
    {"edit.find", "&Trova"},
    {"edit.zoomin", "Ingrandisci"},
    {"edit.zoomout", "Riduci"},

    // Find Dialog
    {"find.title", "Trova"},
    {"find.prompt", "T&rova:"},
    {"find.case", "&Maiuscole/minuscole"},
    {"find.direction", "Direzione"},
    {"find.up", "&Su"},
    {"find.down", "&Giù"},
    {"find.next", "&Trova successivo"},
    {"find.mark", "C&ontrassegna tutto"},
    {"find.close", "&Chiudi"},

    // Location
    {"location.prompt", "Posizione:"},
    {"location.goto", "Vai a"},
  };

  /**
   * ListResourceBundle reads this array to build its lookup map.
   */
  public Object[][] getContents() { return _contents; }
};
