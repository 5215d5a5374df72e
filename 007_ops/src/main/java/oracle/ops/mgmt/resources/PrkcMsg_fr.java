/*
 * Supplies French messages for the PrkcMsgID keys as a ListResourceBundle, which getBundle chooses
 * for a French locale through the _fr suffix. The base class pulls the table from getContents and
 * answers getString by key; the caller then fills any {n} placeholders with MessageFormat.
 * Apostrophes are written two ways in the table, depending on whether a row is a pattern with
 * placeholders.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Implements PrkcMsgID so the rows can use constants such as MOVE_FAIL without a prefix. All of
 * its state is the static contents array.
 */
public class PrkcMsg_fr extends ListResourceBundle implements PrkcMsgID
{
  /**
   * Hands the base class the shared static table as it stands. The base class builds its lookup
   * from it, so editing a row changes what getString returns in French for that key.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * In a MessageFormat pattern a lone apostrophe opens quoted text, so rows with placeholders
   * write each apostrophe as two. For example, NODE_NOT_ACCESSIBLE ("1054") formatted with "node3"
   * gives "Le noeud node3 n'est pas accessible", with a single apostrophe in the output. Rows
   * without placeholders, such as NO_NODE_NAMES ("1035") or UNKNOWN_REMOTE_SHELL ("1040"), use one
   * apostrophe. Adding a placeholder to such a row means doubling its apostrophes as well. The
   * escaped \" around the names in NO_SUCH_NODE and CLUSTER_MISCONFIGURED are Java string escapes
   * and need no quoting in a pattern.
   */
  static final Object[][] contents =
    {
      { NO_CLUSTER, "Aucun noeud détecté dans le cluster" },
      { NO_SUBMIT, "Erreur lors de la soumission des commandes dans le tampon" },
      { PARTIAL_SUCCESS, "Les commandes soumises n'ont pas toutes été exécutées avec succès" },
      { INTERRUPTED, "Interruption lors du groupage" },
      { COPY_FAIL, "Incident lors de la copie du fichier sur les noeuds" },
      { REMOVE_FAIL, "Incident lors de la suppression du fichier sur les noeuds" },
      { MOVE_FAIL, "Incident lors du déplacement du fichier sur les noeuds" },
      { DIR_CREATE_FAIL, "Incident lors de la création des répertoires sur les noeuds" },
      { DIR_REMOVE_FAIL, "Incident lors de la suppression des répertoires sur les noeuds" },
      { START_SERVICE, "Echec de démarrage du service sur tous les noeuds" },
      { STOP_SERVICE, "Echec d'arrêt du service sur tous les noeuds" },
      { DELETE_SERVICE, "Echec de suppression du service sur tous les noeuds" },
      { CREATE_SERVICE, "Echec de création du service sur tous les noeuds" },
      { PREPARE_PHASE, "Echec de la phase de préparation de la transaction... Transaction annulée" },
      { SECOND_PHASE, "Echec de la seconde phase de la transaction... Effectuez le nettoyage à l'aide des procédures manuelles" },
      { LINK_FAIL, "Incident lors de la création des liens symboliques entre fichiers" },
      { ENVIRONMENT_FAIL, "Incident lors de l'extraction de la valeur de la variable d'environnement" },
      { NO_RESTART, "Incident lors du redémarrage du processus GSD (Global Services Daemon)" },
      { NO_COORDINATOR, "Erreur lors de l'obtention du noeud coordinateur" },
      { NO_DAEMON_HANDLE, "Erreur lors de la création du descripteur dans le démon sur le noeud {0}" },
      { REMOTE_EXCEPTION, "Exception lors de l''exécution de l''opération sur le noeud éloigné {0}" },
      { SKGXN_PROBLEM, "Incident dans le clusterware" },
      { NO_SUCH_NODE, "Obtention impossible du \"nom de noeud\" pour le noeud {0} dans {1}" },
      { INVALID_IP, "Format d''adresse IP non valide : {0}" },
      { INVALID_NETMASK, "Masque réseau non valide : {0}" },
      { FILE_CREATE_FAIL, "Echec de la création d''un fichier dans le répertoire {0}" },
      { FILE_IO_FAIL, "Echec de l''opération d''entrée-sortie sur le fichier {0}" },
      { FILE_EXISTS_FAIL, "Erreur lors de la vérification de l''existence du fichier {0} sur {1}" },
      { DIR_WRITABLE_FAIL, "Erreur lors du contrôle du droit d''accès en écriture au répertoire {0} sur {1}" },
      { MODIFICATION_TIME_FAIL, "Echec de l''obtention de l''heure de modification du fichier {0} sur {1}" },
      { NODE_ACCESSIBLE_FAIL, "Erreur lors de la vérification de l''accessibilité du noeud {0}" },
      { FREE_SPACE_FAIL, "Erreur lors de la vérification de la présence d''espace disponible pour {0} sur {1}" },
      { NO_SUCH_DIRECTORY, "Le répertoire {0} n''existe pas" },
      { NO_SUCH_EXECUTABLE, "L''exécutable {0} n''existe pas" },
      { NO_LOCAL_NODE_NAME, "Aucun nom de noeud n''a été trouvé pour l''hôte {0}" },
      { NO_NODE_NAMES, "Les noms de noeud pour ce cluster n'ont pas pu être extraits" },
      { NULL_CRSHOME_NAME, "Le nom CRS_HOME transmis à la méthode était Null" },
      { LISTED_FILE_REMOVE_FAIL, "Erreur lors de la suppression des fichiers listés dans {0} du noeud {1}" },
      { LISTED_FILE_COPY_FAIL, "Erreur lors de la copie des fichiers listés dans {0} vers le noeud {1}" },
      { LISTED_DIR_CREATE_FAIL, "Erreur lors de la création des répertoires listés dans {0} sur le noeud {1}" },
      { UNKNOWN_REMOTE_SHELL, "Le shell distant n'est pas encore connu." },
      { UNKNOWN_REMOTE_COPY, "La commande de copie distante n'est pas encore connue." },
      { INVALID_REMOTE_SHELL, "Le shell distant {0} demandé par le client n''est pas identifié " },
      { INVALID_REMOTE_COPY, "La commande de copie distante {0} demandée par le client n''est pas identifiée" },
      { REMOTE_SETUP_CHK_FAIL, "Echec de la vérification de la configuration d''exécution de la commande distante pour le noeud {0} via les shells {1} et {2} " },
      { NULL_NODE_NAME, "Le nom de noeud transmis à la méthode était Null" },
      { NULL_FILE_LIST, "La liste de fichiers transmise à la méthode était Null" },
      { NULL_DIR_LIST, "La liste de répertoires transmise à la méthode était Null" },
      { NO_SUPPORT_ON_WINDOWS, "{0} n''est pas pris en charge sur la plate-forme Windows" },
      { CRS_NOT_SUPPORTED, "CRS n''est pas pris en charge dans la version {0}. Il est pris en charge à partir de la version {1}." },
      { EVM_NOT_SUPPORTED, "EVM n''est pas pris en charge dans la version {0}. Il est pris en charge à partir de la version {1}." },
      { INVALID_DATA_FOR_REGISTRY_KEY, "Données non valides à définir pour la clé de registre {0}." },
      { UNKNOWN_REGISTRY_KEY_DATA_TYPE, "Type de données non valide pour la clé de registre {0}." },
      { ERROR_RETURNED_FROM_NODE, "L''erreur renvoyée à partir du noeud {0} est \"{1}\"" },
      { NODE_NOT_ACCESSIBLE, "Le noeud {0} n''est pas accessible" },
      { NULL_DIR_NAME, "Le nom de répertoire transmis était NULL" },
      { GET_HOSTNAME_FAIL, "Echec de l''obtention du nom d''hôte pour le noeud {0}" },
      { COMPUTERNAME_MISMATCH, "Le nom d''ordinateur et le nom d''hôte ne concordent pas pour le noeud {0}. Vérifiez qu''ils concordent." },
      { HOSTNAME_KEY_NULL, "La clé de base de registres de nom d''hôte {0} contient une valeur vide sur le noeud {1}" },
      { COMPUTERNAME_KEY_NULL, "La clé de base de registres de nom d''ordinateur {0} contient une valeur vide sur le noeud {1}" },
      { CLUSTER_MISCONFIGURED, "Cluster mal configuré sur le noeud \"{0}\". La propriété \"{1}\" dans {2} ne correspond pas aux données configurées dans Oracle Cluster Registry" },
    };
}
