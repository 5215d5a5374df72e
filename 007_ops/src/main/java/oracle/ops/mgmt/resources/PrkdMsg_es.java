/*
 * Supplies Spanish text for message codes 3000 and 3001 through ListResourceBundle.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkdMsg_es extends ListResourceBundle implements PrkdMsgID
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a lookup key with its message.
   */
  static final Object[][] contents =
  {
    {"3000","Fallo al inicializar y registrar con el agrupamiento"},
    {"3001","Preparado para recibir las solicitudes del cliente"}
  };
}
