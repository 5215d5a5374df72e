/*
 * Maps each Prkn message ID from PrknMsgID to its German text, matching the English PrknMsg row
 * for row. This lets ResourceBundle serve a German locale without falling back to English for any
 * of the eleven keys.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

//German version of messages

public class PrknMsg_de extends ListResourceBundle implements PrknMsgID
{
  public Object[][] getContents()
  {
     return(contents);
  }

  /**
   * Arguments are matched to {0} through {3} by index, not by where they sit in the sentence. This
   * lets the German shared-library message place words around them freely, while every placeholder
   * from the English text still appears exactly once.
   */
  static final Object[][] contents=
  {
     {
      BIG_GRPNAME,
      "Gruppenname darf nicht länger sein als 12 Zeichen"
     },
     {
      REG_CW_FAIL,
      "Registrierung mit der Clusterware nicht möglich"
     },
     {
      INIT_CW_FAIL,
      "Initialisierung mit der Clusterware nicht möglich"
     },
     {
      OUT_OF_MEM,
      "Speicher kann nicht zugewiesen werden"
     },
     {
      BIG_DATA,
      "Private oder öffentliche Elementdaten zu groß"
     },
     {
      CW_ERR,
      "Fehler aus der Clusterware-Ebene"
     },
     {
      OS_ERR,
      "Fehler aus der Betriebssystemebene"
     },
     {  FAILURE_LOADING_SHARED_LIB,
        "Shared Library \"{0}\"\n oder eine abhängige Library kann nicht geladen werden aus \n  {1}=\"{2}\"\n  [{3}]"
     },
     {  NATIVE_INTERNAL_ERROR,
        "Interner Fehler"
     },
     { NOT_A_CLUSTER,
        "Dieses System ist nicht richtig als Cluster konfiguriert"
    },
    { GET_REGKEY_DATA_FAILED,
        "Wert für \"{0}\" unter Registrierungsschlüssel \"{1}\" auf Knoten \"{2}\", {3} konnte nicht abgerufen werden"
    }

  };

}
