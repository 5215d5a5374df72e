import java.util.ListResourceBundle;

/**
 * German entries for the bundle whose base name is libRes. ResourceBundle.getBundle finds this
 * class by appending the locale suffix "_de" to that base name, so the class name must keep
 * exactly this spelling and case, or German lookups quietly fall back to a less specific locale.
 * getBundle creates the class by reflection, so it must stay public and keep its implicit
 * no-argument constructor. Keys not found here are looked up in a parent bundle for a less
 * specific locale, if one exists. A key found in neither ends in MissingResourceException.
 */
public class libRes_de extends ListResourceBundle {

    /**
     * ListResourceBundle calls this once, on the first lookup, and copies every pair into its own
     * lookup table. Entries are therefore fixed after that first lookup. Later changes to the
     * array are not seen by the bundle. The widening from protected to public is allowed and
     * changes nothing about lookup.
     */
    public Object[][] getContents() {
    	// Hands back the shared static array itself, with no copy.
    	return contents;
    }
    
    static final Object[][] contents = {
    
        // LOCALIZE THIS
        {"Name", "Bibliothek f\u00fcr Dateiaktionen" },
        // END OF MATERIAL TO LOCALIZE
        {"Description", "Enth\u00e4lt Aktionen zur Bearbeitung von Dateisystemen."},
        
	{"copyGroup", "copyGroup"},
        {"copyGroup_desc", "Kopiert die Dateien der Gruppe auf den Zielrechner."},
	
	{"copyDllGroup", "copyDllGroup"},
        {"copyDllGroup_desc", "\u00DCberpr\u00FCft die DLL-Versionen, bevor die Dateien der Gruppe auf den Zielrechner kopiert werden."},
        
	{"copyGroupFromJar", "copyGroupFromJar"},
        {"copyGroupFromJar_desc", "Nur intern durch den Installer zu verwenden."},
	
	{"copyExpandedGroup", "copyExpandedGroup"},
        {"copyExpandedGroup_desc", "Nur intern durch den Installer zu verwenden."},
        
	{"groupName_name",   "Group name"},  
	{"groupName_desc", "Name der zu kopierenden Gruppe."},
        
	{"groupRelLoc_name",   "groupRelLoc"},  
	{"groupRelLoc_desc", "Relativer Speicherort der nicht archivierten Gruppe."},
        
	{"copyLangGroup",   "copyLangGroup"},  
	{"copyLangGroup_desc", "Kopiert die Dateien f\u00FCr die entsprechenden Sprachen von dieser Gruppe auf den Zielrechner."},
        
	{"langGroupName_name",   "Language group name"}, 
	{"langGroupName_desc", "Name der zu kopierenden Sprachengruppe."}, 
        
	{"copyFileFromJar",   "copyFileFromJar"},   
	{"copyFileFromJar_desc", "Dateien einer JAR-Datei in das Dateisystem kopieren."},
        
	{"appendFile", "appendFile"},
        {"appendFile_desc", "Eine Datei an eine andere anh\u00E4ngen."},

	{"appendFileFromJar", "appendFileFromJar"},
        {"appendFileFromJar_desc", "Eine Datei des Dateisystems an eine JAR-Datei anh\u00E4ngen."},

	{"appendStringToFile", "appendStringToFile"},
        {"appendStringToFile_desc", "Eine Zeichenkette an eine Datei anh\u00E4ngen."},
        
	{"copyFile", "copyFile"},
        {"copyFile_desc", "Eine Datei kopieren."},
        
	{"createDir", "createDir"},
        {"createDir_desc", "Ein Verzeichnis erstellen."},

	{"createDirRecurse", "createDirRecurse"},
        {"createDirRecurse_desc", "Das Verzeichnis und eventuell ben\u00F6tigte \u00FCbergeordnete Verzeichnisse erstellen."},

	{"createFile", "createFile"},
        {"createFile_desc", "Eine leere Datei erstellen."},

	{"instantiateFile", "instantiateFile"},
        {"instantiateFile_desc", "Eine Datei durch das Ersetzen von Variablen aus einer anderen erstellen."},

	{"removeFile", "removeFile"},
        {"removeFile_desc", "Eine Datei/ein Verzeichnis entfernen."},

	{"finalClusterSetup", "finalClusterSetup"},
        {"finalClusterSetup_desc", "Verteilt die Installation \u00FCber das Cluster."},

	{"moveFile", "moveFile"},
        {"moveFile_desc", "Verschiebt eine Datei von der Quelle an ihr Ziel."},

        {"selectedNodes_name", "selectedNodes"},
        {"selectedNodes_desc", "Ausgew\u00E4hlte Knoten"},
	{"threadsActive_name",   "threadsActive"}, 
        {"threadsActive_desc", "Anzahl konkurrierender Threads f\u00FCr Cluster."}, 
	{"vectorInitialSize_name",  "vectorInitialSize"}, 
	{"vectorInitialSize_desc", "Urspr\u00FCngliche Gr\u00F6\u00DFe des Vektors."},
	{"vectorFactorSize_name",  "vectorFactorSize"}, 
	{"vectorFactorSize_desc", "Faktorgr\u00F6\u00DFe des Vektors erh\u00F6hen."},
	{"JarLoc_name", "JarLoc"},
        {"JarLoc_desc", "JAR-Datei, die die zu kopierende Datei enth\u00E4lt."},
        
        {"AlwaysCopy_name", "AlwaysCopy"},
	{"AlwaysCopy_desc", "Gruppe immer kopieren."},
        
	{"DowngradeCopy_name", "DowngradeCopy"},
	{"DowngradeCopy_desc", "Vorhandene Datei mit neuerer Version \u00FCberschreiben."},
        
	{"UpgradeCopy_name", "UpgradeCopy"},
	{"UpgradeCopy_desc", "Vorhandene Datei mit \u00E4lterer Version \u00FCberschreiben."},
        
	{"source_name", "source"},
        {"source_desc", "Verzeichnis, das die zu kopierenden Dateien enth\u00E4lt."},
        
	{"destination_name", "destination"},
        {"destination_desc", "Verzeichnis, in das Dateien kopiert werden sollen."},
        
	{"permissions_name", "permissions"},
        {"permissions_desc", "Berechtigung zum Kopieren der Datei - optional"},
        
	{"owner_name", "owner"},
        {"owner_desc", "Eigent\u00fcmer der Datei - optional"},
        
	{"group_name", "group"},
        {"group_desc", "Der Datei zuzuordnende Gruppe - optional"},
        
	{"copyAsText_name", "CopyAsText"},
        {"copyAsText_desc", "Sollen Dateien der Gruppe als Textdateien kopiert werden? - optional"},
        
	{"source_file_name", "source_file"},
        {"source_file_desc", "Quelldatei"},
        
	{"stringToAppend_name", "stringToAppend"},
        {"stringToAppend_desc", "Anzuh\u00E4ngende Zeichenkette"},
        
	{"destDir_name",   "destDir"},  
	{"destDir_desc", "Zielverzeichnis"},
        
	{"dirPermissions_name",   "dirPermissions"},  
	{"dirPermissions_desc", "Verzeichnisberechtigungen"},
        
	{"fileName_name", "fileName"},
        {"fileName_desc", "Name der Datei"},
        
	{"destFile_name", "destFile"},
        {"destFile_desc", "Zieldatei"},
        
	{"variables_name", "variables"},
        {"variables_desc", "Zu ersetzende Variablen"},
        
	{"values_name", "values"},
        {"values_desc", "Zu ersetzende Variablenwerte"},
        
	{"VersionResourceNotFoundException_name", "VersionResourceNotFound"},  
	{"VersionResourceNotFoundException_desc", "Versions-Ressourceninformationen der Datei nicht gefunden."},    
        
        {"InvalidLogEntryException_desc",  "Ung\u00FCltiger Protokolleintrag - Namen der zu l\u00F6schenden Datei angeben." },
	{"InvalidLogEntryException_name",   "InvalidLogEntryException"},  
        
        {"FileDeleteException_desc",  "Datei kann nicht gel\u00F6scht werden." },
	{"FileDeleteException_name",   "FileDeleteException"},  
        
        {"InvalidSourceException_desc",  "Quelle f\u00FCr diese Aktion nicht zul\u00E4ssig." },
	{"InvalidSourceException_name",   "InvalidSourceException"},  
        
        {"InvalidDestinationException_desc",  "Ziel f\u00FCr diese Aktion nicht zul\u00E4ssig." },
	{"InvalidDestinationException_name",   "InvalidDestinationException"},  

	{"UnableToWriteDestinationException_desc",  "Kann nicht auf Ziel schreiben." },
	{"UnableToWriteDestinationException_name",   "UnableToWriteDestinationException"},  

	{"FileNotFoundException_desc",  "Datei nicht gefunden." },
	{"FileNotFoundException_name",   "FileNotFoundException"},  
        
	{"IOException_desc",  "Fehler beim Schreiben von der ersten in die zweite Datei." },
	{"IOException_name",   "IOException"},         
        
	{"IOException2_desc",  "Fehler beim Schreiben in Datei." },
	{"IOException2_name",   "IOException2"},             
	
	{"FileWriteErrorException_desc",  "Fehler beim Schreiben in Datei." },
	{"FileWriteErrorException_name",   "FileWriteErrorException"},  

	{"IOException3_desc",  "E/A-Fehler in Datei." },
	{"IOException3_name",   "IOException3"},             

	{"FileIOErrorException_desc",  "E/A-Fehler in Datei." },
	{"FileIOErrorException_name",   "FileIOErrorException"},  

	{"SetFilePermissionException_desc",  "Fehler bei der Berechtigungseinrichtung f\u00FCr Datei/Verzeichnis." },
	{"SetFilePermissionException_name",   "SetFilePermissionException"},   
        
	{"GetFilePermissionException_desc",  "Fehler beim Abrufen von Berechtigungen f\u00FCr Datei/Verzeichnis" },
	{"GetFilePermissionException_name",   "GetFilePermissionException"},  

	{"FilePermissionException_desc",  "Unzul\u00e4ssige Berechtigungen f\u00FCr Datei/Verzeichnis." },
	{"FilePermissionException_name",   "FilePermissionException"}, 
        
	{"DirPermissionException_desc",  "Unzul\u00e4ssige Berechtigung f\u00FCr Verzeichnis." },
	{"DirPermissionException_name",   "DirPermissionException"},  
        
	{"IOException4_desc",  "E/A-Fehler bei dem Versuch, die Datei anzuh\u00E4ngen." },
	{"IOException4_name",   "IOException4"}, 
        
	{"DirDeleteException_name",   "DirDeleteException"}, 
	{"DirDeleteException_desc",  "Verzeichnis kann nicht gel\u00F6scht werden." },
        
	{"IOException5_desc",  "Fehler beim Erstellen des Verzeichnisses." },
	{"IOException5_name",   "IOException5"}, 
        
	{"IOException6_desc",  "Fehler beim Erstellen der Datei." },
	{"IOException6_name",   "IOException6"}, 
        
	{"InvalidInputException_desc",  "Die Anzahl der Variablen stimmt nicht mit der Anzahl der Werte \u00FCberein."},
	{"InvalidInputException_name",   "InvalidInputException"}, 
        
	{"ChangeOwnerGroupException_name",   "ChangeOwnerGroupException"}, 
        {"ChangeOwnerGroupException_desc",  "Fehler beim \u00C4ndern der Gruppe und des Eigent\u00fcmers der Datei." },

	{"ChangeOwnerException_name",   "ChangeOwnerException"}, 
        {"ChangeOwnerException_desc",  "Fehler beim \u00C4ndern des Dateieigent\u00fcmers." },
        
	{"ChangeGroupException_name",   "ChangeGroupException"}, 
        {"ChangeGroupException_desc",  "Fehler beim \u00C4ndern der Dateigruppe." },          
        
	{"ChangeDirOwnerGroupException_name",   "ChangeDirOwnerGroupException"}, 
        {"ChangeDirOwnerGroupException_desc",  "Fehler beim \u00C4ndern der Gruppe und des Eigent\u00fcmers des Verzeichnisses." },

	{"ChangeDirOwnerException_name",   "ChangeDirOwnerException"}, 
        {"ChangeDirOwnerException_desc",  "Fehler beim \u00C4ndern des Verzeichniseigent\u00fcmers." },
        
        {"ChangeDirGroupException_name",   "ChangeDirGroupException"}, 
        {"ChangeDirGroupException_desc",  "Fehler beim \u00C4ndern der Verzeichnisgruppe." },
        
        {"MoveException_desc",  "Fehler beim Verschieben der Datei." },
	{"MoveException_name",   "MoveException"},
        
        // Runtime exception messages
 
	{"InvalidLogEntryException_desc_runtime", "Ung\u00FCltiger Protokolleintrag - Namen der zu l\u00F6schenden Datei angeben." },

	{"FileDeleteException_desc_runtime", "Die Datei %1% kann nicht gel\u00F6scht werden."},

	{"FileNotFoundException_desc_runtime", "Datei %1% nicht gefunden."},

	{"InvalidSourceException_desc_runtime",  "Quelldatei f\u00FCr die Aktion %1% nicht zul\u00E4ssig."},

	{"InvalidDestinationException_desc_runtime",  "Zieldatei f\u00FCr die Aktion %1% nicht zul\u00E4ssig."},

	{"UnableToWriteDestinationException_desc_runtime", "Kann nicht auf Ziel %1% schreiben."},

	{"FileInUseException_desc_runtime",  "Kann nicht in Datei  %1% kopieren, Datei wird verwendet."},

	{"IOException_desc_runtime", "Fehler beim Schreiben von %1% in Datei %2%."},

	{"IOException2_desc_runtime",  "Fehler beim Schreiben in Datei %1%." },

	{"FileWriteErrorException_desc_runtime", "Fehler beim Schreiben in Datei %1%."},
 
	{"IOException3_desc_runtime",  "E/A-Fehler beim \u00D6ffnen oder Lesen der Datei  %1%." },

	{"FileIOErrorException_desc_runtime",  "E/A-Fehler in Datei %1%." },

	{"SetFilePermissionException_desc_runtime", "Fehler bei der Berechtigungseinrichtung f\u00FCr die Datei/das Verzeichnis %1%."},

	{"FilePermissionException_desc_runtime", "Berechtigung beim Zugreifen auf Datei/Verzeichnis %1% verweigert."},

	{"DirPermissionException_desc_runtime", "Berechtigung beim Zugreifen auf Datei/Verzeichnis %1% verweigert."},

	{"IOException4_desc_runtime",  "E/A-Fehler beim Anh\u00E4ngen der Datei %1%." },
                    
        {"IOException5_desc_runtime",  "Fehler beim Erstellen des Verzeichnisses %1%." },
        
	{"IOException6_desc_runtime",  "Fehler beim Erstellen der Datei %1%." },
	
	{"InvalidInputException_desc_runtime",  "Anzahl der Variablen stimmt nicht mit Anzahl der Werte \u00FCberein."},
        
	{"ChangeOwnerGroupException_desc_runtime",  "Fehler beim \u00C4ndern des Eigent\u00fcmers und der Gruppe der Datei %fileName% in Eigent\u00fcmer %owner% und Gruppe %group%."},

	{"ChangeOwnerException_desc_runtime",  "Fehler beim \u00C4ndern des Eigent\u00fcmers der Datei %fileName% in Eigent\u00fcmer %owner%."}, 
        
	{"ChangeGroupException_desc_runtime",  "Fehler beim \u00C4ndern der Gruppe der Datei %fileName% in %group%." },          
        
	{"ChangeDirOwnerGroupException_desc_runtime",  "Fehler beim \u00C4ndern des Eigent\u00fcmers und der Gruppe des Verzeichnisses %dirName% in Eigent\u00fcmer %owner% und Gruppe %group%." },

	{"ChangeDirOwnerException_desc_runtime",  "Fehler beim \u00C4ndern des Eigent\u00fcmers des Verzeichnisses %dirName% in Eigent\u00fcmer %owner%." }, 
        
	{"ChangeDirGroupException_desc_runtime",  "Fehler beim \u00C4ndern der Gruppe des Verzeichnisses %dirName% in %group%." },    
        
	{"NullInputException_desc_runtime",  "F\u00FCr diese Aktion fehlt mindestens eine Angabe." },   
        
	{"MoveException_desc_runtime",  "Fehler beim Verschieben der Datei %1% nach %2%." },
        
	{"VersionResourceNotFoundException_desc_runtime", "Versionsressource f\u00FCr Datei  %1% wurde nicht gefunden."},
        
        {"appendFile_desc_runtime", "Aktion zum Anh\u00E4ngen einer Quelldatei an ein Ziel; source = %1% destination = %2%"},

	{"appendFile_SOL_desc_runtime", "Aktion zum Anh\u00E4ngen einer Quelldatei an ein Ziel (UNIX); source = %1% destination = %2% permissions = %3% owner = %4% group = %5%"},

	{"appendFileFromJar_desc_runtime", "Aktion zum Anh\u00E4ngen einer Datei des Dateisystems an eine JAR-Datei; JarLoc = %1% source = %2% destination = %3%"},

	{"appendFileFromJar_SOL_desc_runtime", "Aktion zum Anh\u00E4ngen einer Datei des Dateisystems an eine JAR-Datei (UNIX); JarLoc = %1% source = %2% destination = %3% permissions = %4% owner = %5% group = %6%"},

	{"appendStringToFile_desc_runtime", "Aktion zum Anh\u00E4ngen einer Zeichenkette an eine Datei; source = %1% stringToAppend = %2%"},

	{"copyFile_desc_runtime", "Aktion zum Kopieren einer Datei; source = %1% destination = %2%"},

	{"copyFile_SOL_desc_runtime", "Aktion zum Kopieren einer Datei (UNIX) ; source = %1% destination = %2% permissions = %3% owner = %4% group = %5%"},

	{"copyFileFromJar_desc_runtime", "Aktion zum Kopieren von Dateien aus einer JAR-Datei zum Dateisystem; JarLoc = %1% source = %2% destination = %3%"},

	{"copyFileFromJar_SOL_desc_runtime", "Aktion zum Kopieren von Dateien aus einer JAR-Datei zum Dateisystem (UNIX); JarLoc = %1% source = %2% destination = %3% permissions = %4% owner = %5% group = %6%"},

	{"createDir_desc_runtime", "Aktion zum Erstellen eines Verzeichnisses; destination = %1%"},

	{"createDir_SOL_desc_runtime", "Aktion zum Erstellen eines Verzeichnisses (UNIX); destination = %1% permissions = %2% owner = %3% group = %4%"},

	{"createDirRecurse_desc_runtime", "Aktion zum Erstellen des Verzeichnisses und eventuell ben\u00F6tigter \u00FCbergeordneter Verzeichnisse; destination = %1%"},

	{"createDirRecurse_SOL_desc_runtime", "Aktion zum Erstellen eines Verzeichnisses und gegebenenfalls seiner \u00fcbergeordneten Verzeichnisse (UNIX); destination = %1% permissions = %2% owner = %3% group = %4%"},

	{"createFile_desc_runtime", "Aktion zur Erstellung einer leeren Datei; source = %1%"},

	{"createFile_SOL_desc_runtime", "Aktion zum Erstellen einer leeren Datei (UNIX); source = %1%  permissions = %2% owner = %3% group = %4%"},

	{"instantiateFile_desc_runtime", "Aktion zur Erstellung einer Datei aus einer anderen Datei durch Ersetzen von Variablen; source = %1% destination = %2%"},

	{"removeFile_desc_runtime", "Aktion zum Entfernen einer Datei/eines Verzeichnisses; source = %1%"},

	{"moveFile_desc_runtime", "Aktion zum Verschieben einer Datei von ihrer Quelle zum Ziel;  source = %1% destination = %2%"},

	{"copyGroupFromJar_desc_runtime", "Aktion zum Kopieren aller Dateien aus einer JAR-Datei"},

	{"copyGroupFromJar_SOL_desc_runtime", "Aktion zum Kopieren aller Dateien aus einer JAR-Datei (UNIX); JarLoc = %1% permissions = %2% owner = %3% group = %4% %5%"},
 
	{"copyExpandedGroup_desc_runtime", "Aktion zum Kopieren erweiterter Dateien von einem Verzeichnis in weitere Verzeichnisse"},
        
        {"S_PROGRESS_MSG_runtime", "Kopieren {0}"},

    };
}
