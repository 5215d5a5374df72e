/*
 * Holds the Spanish translations for all eleven Prkn message IDs, returned to ResourceBundle
 * through getContents. ListResourceBundle reads this array on first lookup and caches the pairs,
 * so a bundle that is already loaded keeps the texts it read then.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

//Spanish version of messages

public class PrknMsg_es extends ListResourceBundle implements PrknMsgID
{
  public Object[][] getContents()
  {
     return(contents);
  }

  /**
   * Keys come from the shared PrknMsgID constants, so a renumbered ID moves together with its
   * translation. {0} through {3} in the library and registry messages are filled by index when the
   * message is formatted.
   */
  static final Object[][] contents=
  {
     {
      BIG_GRPNAME,
      "El nombre del grupo no puede exceder los 12 caracteres"
     },
     {
      REG_CW_FAIL,
      "No se ha podido registrar con el agrupamiento"
     },
     {
      INIT_CW_FAIL,
      "No se ha podido inicializar con el agrupamiento"
     },
     {
      OUT_OF_MEM,
      "No se puede asignar memoria"
     },
     {
      BIG_DATA,
      "Datos de miembros públicos o privados demasiado grandes"
     },
     {
      CW_ERR,
      "Error del nivel de agrupamiento"
     },
     {
      OS_ERR,
      "Error del nivel de sistema operativo"
     },
     {  FAILURE_LOADING_SHARED_LIB,
        "No se ha podido cargar la biblioteca compartida \"{0}\"\n ni una biblioteca dependiente de\n  {1}=\"{2}\"\n  [{3}]"
     },
     {  NATIVE_INTERNAL_ERROR,
        "Error Interno del Sistema Nativo"
     },
     { NOT_A_CLUSTER,
        "Este sistema no está configurado correctamente como agrupamiento."
     },
     { GET_REGKEY_DATA_FAILED,
        "Fallo al recuperar el valor de \"{0}\" en la clave de registro \"{1}\" en el nodo \"{2}\", {3}"
     }

  };

}
