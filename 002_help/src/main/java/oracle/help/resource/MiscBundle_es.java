/*
 * Supplies Spanish strings for the edit popup, find dialog and location field, as key/value rows
 * that ResourceBundle.getBundle picks for a Spanish locale.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_es extends ListResourceBundle {

  /**
   * The keys must match the other MiscBundle locales exactly, since callers look up the same 17
   * keys.
   */
  private Object[][] _contents = {
    // Edit Popup
    {"edit.title", "&Editar"},
    {"edit.copy", "&Copiar"},
    {"edit.selectAll", "Seleccionar &Todo"},
    {"edit.find", "&Buscar"},
    {"edit.zoomin", "Acercar"},
    {"edit.zoomout", "Alejar"},

    // Find Dialog
    {"find.title", "Buscar"},
    {"find.prompt", "Bus&car:"},
    {"find.case", "&Sensible a Mayúsculas/Minúsculas"},
    {"find.direction", "Dirección"},
    {"find.up", "A&rriba"},
    {"find.down", "Aba&jo"},
    {"find.next", "&Buscar Siguiente"},
    {"find.mark", "&Marcar Todo"},
    {"find.close", "&Cerrar"},

    // Location
    {"location.prompt", "Ubicación:"},
    {"location.goto", "Ir"},
  };

  /**
   * A key missing here is looked up in the parent bundle chain.
   */
  public Object[][] getContents() { return _contents; }
};
