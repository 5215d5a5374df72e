package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * The message IDs and texts for the "fr" language.
 */
public class PrkpMsg_fr extends ListResourceBundle implements PrkpMsgID
{
  // The registered resources
  final static Object[][] contents = 
  { {"1000", "Extraction impossible de la configuration pour la base de données de cluster {0}"},
    {"1001", "Erreur lors du démarrage de l''instance {0} sur le noeud {1}"},
    {"1002", "Erreur lors de l''arrêt de l''instance {0} sur le noeud {1}"},
    {"1003", "Echec partiel de l'opération de démarrage"},
    {"1004", "Echec partiel de l'opération d'arrêt"},
    {"1005", "Echec de démarrage de la base de données de cluster {0}"},
    {"1006", "Echec d''arrêt de la base de données de cluster {0}"},
    {"1007", "Echec de démarrage de tous les processus d''écoute associés à toutes les instances de la base de données de cluster {0}"},
    {"1009", "Echec d''arrêt de tous les processus d''écoute associés à toutes les instances de la base de données de cluster {0}"},
    {"1008", "Echec de démarrage des processus d''écoute associés à l''instance {0} sur le noeud {1}"},
    {"1010", "Echec d''arrêt de tous les processus d''écoute associés à l''instance {0} sur le noeud {1}"},
    {"1011", "Echec d''obtention de tous les processus d''écoute associés à l''instance {0} sur le noeud {1}"},
    {"1040", "Echec d''obtention du statut des processus d''écoute associés à l''instance {0} sur le noeud {1}"},
    {"1041", "Echec du rechargement de tous les processus d''écoute associés à la base de données de cluster {0}"},
    {"1042", "Echec du rechargement de tous les processus d''écoute associés à l''instance {0} sur le noeud {1}"},
    {"1043", "Echec du rechargement de tous les processus d''écoute sur le noeud {0}"},
    {"1012", "Définition de la variable d''environnement {0} non valide pour la base de données de cluster {1}"},
    {"1013", "{0} : variable d''environnement non définie pour la base de données de cluster {1}"},
    {"1014", "{0} : variable d''environnement non définie pour l''instance {1} de la base de données de cluster {2}"},
    {"1049", "{0} : variable d''environnement non définie pour le service {1} de la base de données de cluster {2}"},    
    {"1015", "{0} : variable d''environnement non définie"},
    {"1016", "La base de données {0} est déjà activée."},
    {"1017", "L''instance {0} est déjà activée."},
    {"1018", "Le service {0} est déjà activé."},
    {"1019", "La base de données {0} est déjà désactivée."},
    {"1020", "L''instance {0} est déjà désactivée."},
    {"1021", "Le service {0} est déjà désactivé."},
    {"1022", "La base de données {0} est encore en cours d''exécution."},
    {"1023", "L''instance {0} est encore en cours d''exécution."},
    {"1024", "Le service {0} est encore en cours d''exécution."},
    {"1025", "Le service {0} n''existe pas."},
    {"1026", "Aucune instance trouvée pour la base de données {0}."},
    {"1027", "Instance {0} introuvable pour la base de données {1}."},    
    {"1028", "Aucune instance préférée pour le service {0}."},
    {"1029", "Echec d''inscription du service {0}."},
    {"1030", "Echec de démarrage du service {0}."},
    {"1031", "Echec d''arrêt du service {0}."},
    {"1032", "Impossible de démarrer le service désactivé {0}."},
    {"1048", "Echec de la modification de la configuration pour le service {0}."},
    {"1033", "Impossible de transférer le service {0} de l''instance {1} vers l''instance {2}."},    
    {"1034", "{0} : variable d''environnement non définie pour le noeud {1}."},
    {"1035", "Définition non valide de la variable d''environnement {0} pour le noeud {1}."},
    {"1036", "Echec d''annulation d''inscription de la ressource HA {0}."},
    {"1037", "Echec de création de la base de données de cluster {0}."},
    {"1038", "L''instance {0} indiquée pour le service {1} n''est pas valide."},
    {"1039", "le résultat de l'opération est null"},    
    {"1044", "Echec de l''activation de la base de données {0}."},
    {"1045", "Echec de la désactivation de la base de données {0}."},
    {"1046", "Echec de l''activation de l''instance {0}."},
    {"1047", "Echec de la désactivation de l''instance {0}."},
    {"1050", "Echec de la suppression du service {0}."},
    {"1051", "Echec de la suppression du service {0} sur l''instance {1}."},
    {"1052", "Echec de l''activation du service {0}."},
    {"1053", "Echec de la désactivation du service {0}."},
    {"1054", "Echec de l''activation du service {0} sur l''instance {1}."},
    {"1055", "Echec de la désactivation du service {0} sur l''instance {1}."},
    {"1056", "Echec de l''obtention du statut de la ressource {0}."},
    {"1057", "Echec de la définition de l''environnement pour le service {0}."},
    {"1058", "Echec de l''annulation de la définition de l''environnement pour le service {0}."},
    {"1059", "Echec de l''obtention de l''environnement pour le service {0}."},
    {"1060", "Echec de l'obtention de CRS HOME."},
    {"1076", "Echec de la modification de la base de données {0}. "},
    {"1061", "Impossible de trouver un membre de service à démarrer pour le service {0}."},
    {"1062", "Le service {0} est déjà en cours d''exécution."},
    {"1063", "Le service {0} est déjà arrêté."},
    {"1064", "Le service {0} est déjà en cours d''exécution sur l''instance {1}."},
    {"1065", "Le service {0} est déjà arrêté sur l''instance {1}."},
    {"1066", "L''instance {0} n''est pas une instance disponible pour le service {1}."},
    {"1067", "L''instance {0} est la dernière instance disponible pour le service {1}. Essayez plutôt de modifier le service."},
    {"1068", "Impossible d''arrêter l''instance critique {0} dans la base de données de secours critique {1}, car cela entraînerait l''arrêt de la base de données principale."},
    {"1069", "Echec du remplacement du domaine de la base de données {0} par {1}, car ce nom de domaine est déjà utilisé par le service {2} configuré sous la base de données."},
    {"1070", "Le nom de service {0} contient des caractères non autorisés"},
    {"1071", "Le nom du fournisseur de service ou de l\"instance {0} contient des caractères non autorisés."},
    {"1072", "Echec de la création du service {0} pour la base de données {1} car le nom du domaine de service indiqué est identique à celui du domaine de base de données {2}."},
    {"1073", "Impossible de créer la base de données {0} car une base de données nommée {1} existe déjà."},
    {"1074", "Echec du transfert d''une ressource de service vers l''instance {0} lors de la modification de la configuration pour le service {1}."},    
    {"1075", "L''instance {0} est la dernière instance préférée pour le service {1}."},    
  };

  /**
   * This method returns the resources in an array for {"messageID", "messageText"}
   *
   * @return an array for resources
   */
  public Object[][] getContents() { return contents; }
}
