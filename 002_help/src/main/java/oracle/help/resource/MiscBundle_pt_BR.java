/*
 * Supplies Brazilian Portuguese strings for the edit popup, find dialog and location field, used
 * when ResourceBundle.getBundle resolves a Brazilian Portuguese locale.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_pt_BR extends ListResourceBundle {

  /**
   * Keys stay identical to the other locale bundles, while only the translated values differ.
   */
  private Object[][] _contents = {
    // Edit Popup
    {"edit.title", "&Editar"},
    {"edit.copy", "&Copiar"},
    {"edit.selectAll", "Selecionar &Tudo"},
    {"edit.find", "&Localizar"},
    {"edit.zoomin", "Mais Zoom"},
    {"edit.zoomout", "Menos Zoom"},

    // Find Dialog
    {"find.title", "Localizar"},
    {"find.prompt", "&Localizar:"},
    {"find.case", "&Maiúsculas-minúsculas"},
    {"find.direction", "Direção"},
    {"find.up", "&Para Cima"},
    {"find.down", "&Para Baixo"},
    {"find.next", "&Localizar Próximo"},
    {"find.mark", "&Marcar Tudo"},
    {"find.close", "&Fechar"},

    // Location
    {"location.prompt", "Localização:"},
    {"location.goto", "Ir"},
  };

  /**
   * ListResourceBundle reads these pairs once, and a key not found here is searched in the parent
   * bundle chain.
   */
  public Object[][] getContents() { return _contents; }
};
