/*
 * Holds the Italian texts for the Prkn message IDs, looked up by ResourceBundle for an Italian
 * locale. Any key missing here is resolved from the English PrknMsg base bundle instead.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

//Italian version of messages

public class PrknMsg_it extends ListResourceBundle implements PrknMsgID
{
  public Object[][] getContents()
  {
     return(contents);
  }

  /**
   * Each row pairs a PrknMsgID constant with its text. If a key appeared twice, only the later
   * text would remain in the lookup map. A null entry makes ListResourceBundle throw
   * NullPointerException when the bundle is first searched.
   */
  static final Object[][] contents=
  {
     {
      BIG_GRPNAME,
      "Il nome del gruppo non può superare i 12 caratteri"
     },
     {
      REG_CW_FAIL,
      "Impossibile registrare con il clusterware"
     },
     {
      INIT_CW_FAIL,
      "Impossibile inizializzare con il clusterware"
     },
     {
      OUT_OF_MEM,
      "Impossibile allocare memoria"
     },
     {
      BIG_DATA,
      "Dati dei membri privati o pubblici troppo estesi"
     },
     {
      CW_ERR,
      "Errore dal layer clusterware"
     },
     {
      OS_ERR,
      "Errore dal layer del sistema operativo"
     },
     {  FAILURE_LOADING_SHARED_LIB,
        "Impossibile caricare la libreria condivisa \"{0}\"\n o una libreria dipendente, da\n  {1}=\"{2}\"\n  [{3}]"
     },
     {  NATIVE_INTERNAL_ERROR,
        "Errore interno del sistema nativo"
     },
     { NOT_A_CLUSTER,
        "Questo sistema non è correttamente configurato come un cluster."
     },
     { GET_REGKEY_DATA_FAILED,
        "Recupero del valore non riuscito per \"{0}\" nella chiave di registro \"{1}\" sul nodo \"{2}\", {3}"
     }

  };

}
