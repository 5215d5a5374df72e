/*
 * Supplies French labels for editing, searching and location prompts, returned as key/value pairs
 * to ResourceBundle lookups made with a French locale.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_fr extends ListResourceBundle {

  /**
   * The 17 keys here match the other locale bundles, and only the values are translated.
   */
  private Object[][] _contents = {
    // Edit Popup
    {"edit.title", "&Modifier"},
    {"edit.copy", "&Copier"},
    {"edit.selectAll", "Sélectionner &tout"},
    {"edit.find", "&Rechercher"},
    {"edit.zoomin", "Zoom avant"},
    {"edit.zoomout", "Zoom arrière"},

    // Find Dialog
    {"find.title", "Rechercher"},
    {"find.prompt", "&Rechercher :"},
    {"find.case", "R&espect maj/min"},
    {"find.direction", "Sens"},
    {"find.up", "&Vers le haut"},
    {"find.down", "Ver&s le bas"},
    {"find.next", "Re&ch suiv"},
    {"find.mark", "&Tout marquer"},
    {"find.close", "&Fermer"},

    // Location
    {"location.prompt", "Emplacement :"},
    {"location.goto", "Aller"},
  };

  /**
   * ListResourceBundle calls this to fill its key map, and a missing key falls back to the parent
   * bundle.
   */
  public Object[][] getContents() { return _contents; }
};
