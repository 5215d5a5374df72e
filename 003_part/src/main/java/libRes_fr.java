/*
 * Supplies the French text for a library of file-system actions as a key-to-string table that the
 * standard ResourceBundle lookup reads. The class holds one static two-column array and hands it
 * to ListResourceBundle through getContents, which the superclass calls when it first needs a key.
 * Keys fall into families: bare action names, their _desc descriptions, parameter _name and _desc
 * labels, exception _name and _desc pairs, and _desc_runtime messages that carry placeholders for
 * the caller to fill. Nothing in the class formats or substitutes text; it only stores the
 * strings.
 */
import java.util.ListResourceBundle;

/**
 * Under ResourceBundle naming, the _fr suffix ties this class to the base name libRes and the
 * French language, so a lookup for a French locale resolves here. Any key that is not in the table
 * is passed to the parent bundle in the lookup chain. A lookup throws MissingResourceException if
 * no bundle in that chain has the key. The class has no constructor or instance state, so every
 * instance serves the same static table.
 */
public class libRes_fr extends ListResourceBundle {
    /**
     * ListResourceBundle declares getContents as protected; making it public here is a legal
     * widening of access. The superclass calls it lazily on the first lookup and copies the rows
     * into its own map. Edits to the array made after that first load therefore do not affect
     * lookups through an instance that has already loaded.
     */
    public Object[][] getContents() {
          // This returns the shared static array itself, not a copy, so every call and every
          // instance sees the same rows.
          return contents;
    }

    static final Object[][] contents = {

		//	string value resources
	{"Name", "Bibliothèque des actions sur les fichiers"},
	{"Description", "Contient les actions spécifiques au traitement du système de fichiers"},

	{"copyGroup", "copyGroup"},
	{"copyGroup_desc", "Copie les fichiers du groupe vers l'ordinateur cible"},
	
	{"copyDllGroup", "copyDllGroup"},
	{"copyDllGroup_desc", "Vérifie la version des dll avant de copier les fichiers du groupe vers l'ordinateur cible"},

	{"copyGroupFromJar", "copyGroupFromJar"},
	{"copyGroupFromJar_desc", "Réservé à l'installeur pour usage interne"},

	{"copyExpandedGroup", "copyExpandedGroup"},
	{"copyExpandedGroup_desc", "Réservé à l'installeur pour usage interne"},
	
	{"groupName_name", "Group name"},
	{"groupName_desc", "Nom du groupe à copier"},

	{"groupRelLoc_name", "groupRelLoc"} ,
	{"groupRelLoc_desc", "Emplacement relatif du groupe désarchivé"} ,

	{"copyLangGroup", "copyLangGroup"} ,
	{"copyLangGroup_desc", "Copie les fichiers des langues appropriées à partir de ce groupe vers l'ordinateur cible"},
	
	{"langGroupName_name", "Language group name"},
	{"langGroupName_desc", "Nom du groupe de langues à copier"},

	{"copyFileFromJar", "copyFileFromJar"},
	{"copyFileFromJar_desc", "Copier les fichiers du fichier jar vers le système de fichiers"},
	
	{"appendFile", "appendFile"},
	{"appendFile_desc", "Ajouter un fichier à la fin d'un autre"},

	{"appendFileFromJar", "appendFileFromJar"},
	{"appendFileFromJar_desc", "Ajouter un fichier dans le système de fichiers à partir d'un fichier du fichier jar"},

	{"appendStringToFile", "appendStringToFile"},
	{"appendStringToFile_desc","Ajouter une chaîne à la fin d'un fichier"} ,

	{"copyFile", "copyFile"},
	{"copyFile_desc", "Copier un fichier"},

	{"createDir", "createDir"},
	{"createDir_desc", "Créer un répertoire"},

	{"createDirRecurse", "createDirRecurse"},
	{"createDirRecurse_desc", "Créer le répertoire et ses éléments parent, si nécessaire"},

        {"createFile", "createFile"},
	{"createFile_desc", "Créer un fichier vide"},

	{"instantiateFile", "instantiateFile"},
	{"instantiateFile_desc", "Créer un fichier à partir d'un autre fichier en remplaçant des variables"},

	{"removeFile", "removeFile"},
	{"removeFile_desc", "Supprimer un fichier/répertoire"},
	
	{"finalClusterSetup", "finalClusterSetup"},
	{"finalClusterSetup_desc", "Distribue l'installation sur le cluster"},
	
	{"moveFile", "moveFile"},
	{"moveFile_desc", "Déplace le fichier depuis la source vers la destination"},
	
	{"selectedNodes_name", "selectedNodes"},
	{"selectedNodes_desc", "Noeuds sélectionnés"},

	{"threadsActive_name", "threadsActive"},
	{"threadsActive_desc", "Nombre de threads simultanés dans le cluster"},

	{"vectorInitialSize_name", "vectorInitialSize"},
	{"vectorInitialSize_desc", "Taille initiale du vecteur"},

	{"vectorFactorSize_name", "vectorFactorSize"},
	{"vectorFactorSize_desc", "Augmenter la taille du facteur du vecteur"},
	
	{"JarLoc_name", "JarLoc"},
	{"JarLoc_desc", "Fichier jar contenant le fichier à copier"},	

	{"AlwaysCopy_name", "AlwaysCopy"},
	{"AlwaysCopy_desc", "Toujours copier le groupe"},

	{"DowngradeCopy_name", "DowngradeCopy"},
	{"DowngradeCopy_desc", "Remplacer le fichier existant par une version plus récente"},

	{"UpgradeCopy_name", "UpgradeCopy"},
	{"UpgradeCopy_desc", "Remplacer le fichier existant par une version moins récente"},

	{"source_name", "source"},
	{"source_desc", "Répertoire à partir duquel les fichiers doivent être copiés"},

	{"destination_name", "destination"},
	{"destination_desc", "Répertoire dans lequel les fichiers doivent être copiés"},

        {"permissions_name", "permissions"},
	{"permissions_desc", "Niveau d'autorisation avec lequel le fichier doit être copié"},

	{"owner_name", "owner"},
	{"owner_desc", "Propriétaire du fichier - facultatif"},

	{"group_name", "group"},
	{"group_desc", "Groupe auquel le fichier doit appartenir - facultatif"},

	{"copyAsText_name", "CopyAsText"},
	{"copyAsText_desc", "Les fichiers du groupe doivent-ils être copiés en tant que fichiers texte ? - facultatif"},	
	
	{"source_file_name", "source_file"},
	{"source_file_desc", "Fichier source"},

	{"stringToAppend_name", "stringToAppend"},
	{"stringToAppend_desc", "Chaîne à ajouter"},

	{"destDir_name", "destDir"},
	{"destDir_desc", "Répertoire de destination"},

	{"dirPermissions_name", "dirPermissions"},
	{"dirPermissions_desc", "Autorisations sur le répertoire"},

	{"fileName_name", "fileName"},
	{"fileName_desc", "Nom de fichier"},

	{"destFile_name", "destFile"},
	{"destFile_desc", "Fichier de destination"},

	{"variables_name", "variables"},
	{"variables_desc", "Variables à remplacer"},

	{"values_name", "values"},
	{"values_desc", "Valeurs des variables à remplacer"},
       	/*
	   * Action-specific exceptions
	   */

	  { "VersionResourceNotFoundException_name",  "VersionResourceNotFound" },
	  { "VersionResourceNotFoundException_desc",  "Informations sur la version introuvables" },
          { "InvalidLogEntryException_desc", "Entrée de journal non valide - elle doit contenir un nom de fichier à supprimer."},
          { "InvalidLogEntryException_name",  "InvalidLogEntryException" },
          { "FileDeleteException_desc", "Impossible de supprimer le fichier"},
          { "FileDeleteException_name",  "FileDeleteException" },
          { "InvalidSourceException_desc", "La source n'est pas acceptable pour ce type d'action"},
          { "InvalidSourceException_name",  "InvalidSourceException" },
          { "InvalidDestinationException_desc", "La destination n'est pas acceptable pour ce type d'action"},
          { "InvalidDestinationException_name",  "InvalidDestinationException" },
          { "UnableToWriteDestinationException_desc", "Impossible d'écrire dans le fichier/répertoire de destination"},
          { "UnableToWriteDestinationException_name",  "UnableToWriteDestinationException" },
          { "FileNotFoundException_desc", "Fichier introuvable"},
          { "FileNotFoundException_name",  "FileNotFoundException" },
          { "IOException_desc", "Erreur d'écriture depuis le premier fichier vers le second fichier"},
          { "IOException_name",  "IOException" },
          { "IOException2_desc", "Erreur lors de l'écriture dans le fichier"},
          { "IOException2_name",  "IOException2" },
          { "FileWriteErrorException_desc", "Erreur lors de l'écriture dans le fichier"},
          { "FileWriteErrorException_name",  "FileWriteErrorException" },
          { "IOException3_desc", "Erreur d'entrée/sortie dans le fichier"},
          { "IOException3_name",  "IOException3" },
          { "FileIOErrorException_desc", "Erreur d'entrée/sortie dans le fichier"},
          { "FileIOErrorException_name",  "FileIOErrorException" },
          { "SetFilePermissionException_desc", "Erreur lors de la définition des autorisations sur le fichier/répertoire"},
          { "SetFilePermissionException_name",  "SetFilePermissionException" },
          { "GetFilePermissionException_desc", "Erreur lors de la lecture des permissions du fichier/répertoire"},
          { "GetFilePermissionException_name",  "GetFilePermissionException" },
          { "FilePermissionException_desc", "Autorisations erronées pour le fichier/répertoire"},
          { "FilePermissionException_name",  "FilePermissionException" },
          { "DirPermissionException_desc", "Autorisations erronées pour le répertoire"},
          { "DirPermissionException_name",  "DirPermissionException" },
          { "IOException4_desc", "Erreur d'entrée/sortie lors de la tentative d'ajout du fichier"},
          { "IOException4_name",  "IOException4" },
          { "DirDeleteException_name",  "DirDeleteException" },
          { "DirDeleteException_desc", "Impossible de supprimer le répertoire"},
          { "IOException5_desc", "Erreur lors de la création du répertoire"},
          { "IOException5_name",  "IOException5" },
          { "IOException6_desc", "Erreur lors de la création du fichier"},
          { "IOException6_name",  "IOException6" },
          { "InvalidInputException_desc", "Le nombre de variables ne correspond pas au nombre de valeurs"},
          { "InvalidInputException_name",  "InvalidInputException" },
          { "ChangeOwnerGroupException_name",  "ChangeOwnerGroupException" },
          { "ChangeOwnerGroupException_desc", "Erreur lors de la modification du propriétaire et du groupe du fichier"},
          { "ChangeOwnerException_name",  "ChangeOwnerException" },
          { "ChangeOwnerException_desc", "Erreur lors de la modification du propriétaire du fichier"},
          { "ChangeGroupException_name",  "ChangeGroupException" },
          { "ChangeGroupException_desc", "Erreur lors de la modification du groupe de fichier"},
          { "ChangeDirOwnerGroupException_name",  "ChangeDirOwnerGroupException" },
          { "ChangeDirOwnerGroupException_desc", "Erreur lors de la modification du propriétaire et du groupe du répertoire"},
          { "ChangeDirOwnerException_name",  "ChangeDirOwnerException" },
          { "ChangeDirOwnerException_desc", "Erreur lors de la modification du propriétaire du répertoire"},
          { "ChangeDirGroupException_name",  "ChangeDirGroupException" },
          { "ChangeDirGroupException_desc", "Erreur lors de la modification du groupe du répertoire"},
          { "MoveException_desc", "Erreur lors du déplacement du fichier."},
          { "MoveException_name",  "MoveException" },

	  /*
	  * RUN TIME messages
	  */
	  { "InvalidLogEntryException_desc_runtime", "Entrée de journal non valide - elle doit contenir un nom de fichier à supprimer."},
          { "FileDeleteException_desc_runtime", "Impossible de supprimer le fichier %1%"},
          { "FileNotFoundException_desc_runtime", "Fichier introuvable : %1%"},
          { "InvalidSourceException_desc_runtime", "Fichier source non acceptable pour cette action %1%"},
          { "InvalidDestinationException_desc_runtime", "Fichier de destination non acceptable pour cette action %1%"},
          { "UnableToWriteDestinationException_desc_runtime", "Impossible d'écrire dans la destination %1%"},
          { "FileInUseException_desc_runtime", "Copie impossible dans le fichier %1%, car celui-ci est en cours d'utilisation."},
          { "IOException_desc_runtime", "Erreur lors de l'écriture depuis %1% vers le fichier %2%"},
          { "IOException2_desc_runtime", "Erreur lors de l'écriture dans le fichier %1%"},
          { "FileWriteErrorException_desc_runtime", "Erreur lors de l'écriture dans le fichier %1%"},
          { "IOException3_desc_runtime", "Erreur d'entrée/sortie lors de l'ouverture ou de la lecture du fichier %1%"},
          { "FileIOErrorException_desc_runtime", "Erreur d'entrée/sortie dans le fichier %1%"},
          { "SetFilePermissionException_desc_runtime", "Erreur lors de la définition des autorisations sur le fichier/répertoire %1%"},
          { "FilePermissionException_desc_runtime", "Accès refusé au fichier/répertoire %1%"},
          { "DirPermissionException_desc_runtime", "Accès refusé au fichier/répertoire %1%"},
          { "IOException4_desc_runtime", "Erreur d'entrée/sortie lors de la tentative d'ajout du fichier %1%"},
          { "IOException5_desc_runtime", "Erreur lors de la création du répertoire %1%"},
          { "IOException6_desc_runtime", "Erreur lors de la création du fichier %1%"},
          { "InvalidInputException_desc_runtime", "Le nombre de variables est différent du nombre de valeurs"},
          { "ChangeOwnerGroupException_desc_runtime", "Erreur lors de la modification du propriétaire et du groupe du fichier %fileName% en propriétaire %owner% et groupe %group%"},
          { "ChangeOwnerException_desc_runtime", "Erreur lors de la modification du propriétaire du fichier %fileName% en propriétaire %owner%"},
          { "ChangeGroupException_desc_runtime", "Erreur lors de la modification du groupe du fichier %fileName% en groupe %group%"},
          { "ChangeDirOwnerGroupException_desc_runtime", "Erreur lors de la modification du propriétaire et du groupe du répertoire %dirName% en propriétaire %owner% et groupe %group%"},
          { "ChangeDirOwnerException_desc_runtime", "Erreur lors de la modification du propriétaire du répertoire %dirName% en propriétaire %owner%"},
          { "ChangeDirGroupException_desc_runtime", "Erreur lors de la modification du groupe du répertoire %dirName% en groupe %group%"},
          { "NullInputException_desc_runtime", "Au moins une des entrées de l'action était de type null"},
          { "MoveException_desc_runtime", "Erreur lors du déplacement du fichier %1% vers %2%."},
          { "VersionResourceNotFoundException_desc_runtime",  "Ressource de version introuvable pour le fichier %1%" },

        // Runtime debug messages
    { "appendFile_desc_runtime", "Action permettant d'ajouter un fichier source à une destination ; source = %1% destination = %2%" },
    { "appendFile_SOL_desc_runtime", "Action permettant d'ajouter un fichier source à une destination (UNIX) ; source = %1% destination = %2% autorisations = %3% propriétaire = %4% groupe = %5%" },
    { "appendFileFromJar_desc_runtime", "Action permettant d'ajouter un fichier dans le système de fichiers à partir d'un fichier inclus dans un fichier jar ; JarLoc = %1% source = %2% destination = %3%" },
    { "appendFileFromJar_SOL_desc_runtime", "Action permettant d'ajouter un fichier dans le système de fichiers à partir d'un fichier inclus dans un fichier jar (UNIX) ; JarLoc = %1% source = %2% destination = %3% autorisations = %4% propriétaire = %5% groupe = %6%" },
    { "appendStringToFile_desc_runtime", "Action permettant d'ajouter une chaîne à la fin d'un fichier ; source = %1% stringToAppend = %2%" },
    { "copyFile_desc_runtime", "Action permettant de copier un fichier ; source = %1% destination = %2%" },
    { "copyFile_SOL_desc_runtime", "Action permettant de copier un fichier (UNIX) ; source = %1% destination = %2% autorisations = %3% propriétaire = %4% groupe = %5%" },
    { "copyFileFromJar_desc_runtime", "Action permettant de copier des fichiers à partir d'un fichier jar vers le système de fichiers ; JarLoc = %1% source = %2% destination = %3%" },
    { "copyFileFromJar_SOL_desc_runtime", "Action permettant de copier des fichiers à partir d'un fichier jar vers le système de fichiers (UNIX) ; JarLoc = %1% source = %2% destination = %3% autorisations = %4% propriétaire = %5% groupe = %6%" },
    { "createDir_desc_runtime", "Action permettant de créer un répertoire ; destination = %1%" },
    { "createDir_SOL_desc_runtime", "Action permettant de créer un répertoire (UNIX) ; destination = %1% autorisations = %2% propriétaire = %3% groupe = %4%" },
    { "createDirRecurse_desc_runtime", "Action permettant de créer le répertoire et ses éléments parent, si nécessaire ; destination = %1%" },
    { "createDirRecurse_SOL_desc_runtime", "Action permettant de créer le répertoire et ses éléments parent, si nécessaire (UNIX) ; destination = %1% autorisations = %2% propriétaire = %3% groupe = %4%" },
    { "createFile_desc_runtime", "Action permettant de créer un fichier vide ; source = %1%" },
    { "createFile_SOL_desc_runtime", "Action permettant de créer un fichier vide (UNIX) ; source = %1% autorisations = %2% propriétaire = %3% groupe = %4%" },
    { "instantiateFile_desc_runtime", "Action permettant de créer un fichier à partir d'un autre fichier en remplaçant des variables ; source = %1% destination = %2%" },
    { "removeFile_desc_runtime", "Action permettant de supprimer un fichier/répertoire ; source = %1%" },
    { "moveFile_desc_runtime", "Action permettant de déplacer un fichier depuis une source vers une destination;  source = %1% destination = %2%" },
    { "copyGroupFromJar_desc_runtime", "Action permettant de copier tous les fichiers à partir d'un fichier JAR" },
    { "copyGroupFromJar_SOL_desc_runtime", "Action permettant de copier tous les fichiers à partir d'un fichier JAR (UNIX) ; JarLoc = %1% autorisations = %2% propriétaire = %3% groupe = %4% %5%" },
    { "copyExpandedGroup_desc_runtime", "Action permettant de copier des fichiers développés d'un répertoire à un autre."},
    { "S_PROGRESS_MSG_runtime", "Copie de {0}" }
    };
	
}
