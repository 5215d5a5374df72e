/*
 * Holds the French texts for the eleven Prkn message IDs, served by ResourceBundle for a French
 * locale. The keys are PrknMsgID constants, so each row lines up with its English counterpart in
 * PrknMsg.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

//French version of messages

public class PrknMsg_fr extends ListResourceBundle implements PrknMsgID
{
  public Object[][] getContents()
  {
     return(contents);
  }

  /**
   * In the registry message the apostrophe is doubled. When a text is formatted with
   * java.text.MessageFormat, a doubled apostrophe yields one apostrophe, while a single one opens
   * a quoted section in which the braces that follow are printed literally instead of being
   * replaced.
   */
  static final Object[][] contents=
  {
     {
      BIG_GRPNAME,
      "Le nom de groupe ne peut pas dépasser 12 caractères"
     },
     {
      REG_CW_FAIL,
      "Inscription impossible auprès du clusterware"
     },
     {
      INIT_CW_FAIL,
      "Initialisation impossible auprès du clusterware"
     },
     {
      OUT_OF_MEM,
      "Allocation impossible de mémoire"
     },
     {
      BIG_DATA,
      "Données de membre privé ou public trop volumineuses"
     },
     {
      CW_ERR,
      "Erreur depuis la couche Clusterware"
     },
     {
      OS_ERR,
      "Erreur depuis la couche Système d'exploitation"
     },
     {  FAILURE_LOADING_SHARED_LIB,
        "Impossible de charger la bibliothèque partagée \"{0}\"\n ou une bibliothèque dépendante à partir de\n  {1}=\"{2}\"\n  [{3}]"
     },
     {  NATIVE_INTERNAL_ERROR,
        "Erreur interne du système natif"
     },
     { NOT_A_CLUSTER,
        "Ce système n'est pas correctement configuré en tant que cluster."
     },
     { GET_REGKEY_DATA_FAILED,
        "Echec de l''extraction de la valeur de \"{0}\" sous la clé de base de registres \"{1}\" sur le noeud \"{2}\", {3}"
     }

  };

}
