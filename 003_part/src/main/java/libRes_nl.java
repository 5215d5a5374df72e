/*
 * Supplies Dutch display text for a library of file-system installer actions, as a
 * ListResourceBundle whose getContents hands back one static key/value table. Keys follow a suffix
 * scheme: an action or parameter identifier for its label, "_desc" for its help text, "_name" for
 * parameter and exception labels, and "_desc_runtime" for messages meant to be filled in while an
 * action runs. Lookup goes through the standard ResourceBundle machinery, which reads the table
 * once to build its map. Keys this class lacks fall back to the parent bundle in the usual locale
 * chain.
 */
import java.util.ListResourceBundle;

/**
 * The "_nl" suffix is what lets ResourceBundle.getBundle pick this class for a Dutch locale, so
 * renaming the class breaks that selection. It extends ListResourceBundle so the only work needed
 * is to supply the table; handleGetObject and getKeys come from the superclass.
 */
public class libRes_nl extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this lazily on the first lookup and copies every pair into its own
     * map. Each row must therefore be a two-element array whose first element is a String key and
     * whose second is non-null. Otherwise that first load fails with a ClassCastException or a
     * NullPointerException rather than returning a value. If a key appeared twice, the row read
     * later would replace the earlier one in that map.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than building a new one per call, so every
        // instance of this bundle reads the same table.
        return contents;
    }

    /**
     * Rows fall into blocks: actions and their descriptions, then parameters, then exception
     * labels, then the runtime messages below the divider. Several values repeat their key
     * unchanged, such as "copyGroup" mapping to "copyGroup", so the identifier itself is the
     * display label. Runtime texts hold placeholders in three forms: numbered %1% to %6%, named
     * %fileName%, %owner%, %group% and %dirName%, and the MessageFormat-style {0} in
     * S_PROGRESS_MSG_runtime. A translator must keep every token exactly as written so whatever
     * fills them still finds it. For example, if a caller put a path in %1% of
     * FileDeleteException_desc_runtime, the text would read "Kan bestand <path> niet verwijderen."
     * The "_SOL_" variants carry extra numbered slots for permissions, owner and group, so
     * copyFile_SOL_desc_runtime runs through %5% while copyFile_desc_runtime stops at %2%.
     */
    static final Object [][] contents = {

        { "Name", "Bibliotheek bestandsacties" },
        { "Description", "Bevat acties die betrekking hebben op bestandssysteembewerkingen." },

        { "copyGroup", "copyGroup" },
        { "copyGroup_desc", "Kopieert de bestanden in de groep naar het doelsysteem." },


        { "copyDllGroup", "copyDllGroup" },
        { "copyDllGroup_desc", "Voert een DLL-versiecontrole uit voordat de bestanden in de groep naar het doelsysteem worden gekopieerd." },

        { "copyGroupFromJar", "copyGroupFromJar" },
        { "copyGroupFromJar_desc", "Alleen voor intern gebruik door het installatieprogramma." },
        { "copyExpandedGroup", "copyExpandedGroup" },
        { "copyExpandedGroup_desc", "Alleen voor intern gebruik door het installatieprogramma." },

        { "groupName_name", "Group name" },
        { "groupName_desc", "Naam van de te kopiëren groep." },

        { "groupRelLoc_name", "groupRelLoc" },
        { "groupRelLoc_desc", "Relatieve locatie van de niet-gearchiveerde groep." },

        { "copyLangGroup", "copyLangGroup" },
        { "copyLangGroup_desc", "Kopieert de bestanden voor de relevante talen uit deze groep naar het doelsysteem." },

        { "langGroupName_name", "Language group name" },
        { "langGroupName_desc", "Naam van de te kopiëren taalgroep." },

        {"copyFileFromJar","copyFileFromJar"},
        {"copyFileFromJar_desc","Bestanden uit Java-archiefbestand kopiëren naar bestandssysteem."},

	{"appendFile","appendFile"},
        {"appendFile_desc","Een bestand toevoegen aan een ander bestand."},

	{"appendFileFromJar","appendFileFromJar"},
        {"appendFileFromJar_desc","Een bestand van het bestandssysteem toevoegen aan een Java-archiefbestand."},

	{"appendStringToFile","appendStringToFile"},
        {"appendStringToFile_desc","Een string toevoegen aan een bestand."},

        {"copyFile","copyFile"},
        {"copyFile_desc","Een bestand kopiëren."},

	{"createDir","createDir"},
        {"createDir_desc","Een directory aanmaken."},
	
        { "createDirRecurse","createDirRecurse"},
        { "createDirRecurse_desc","De directory aanmaken en indien vereist de bovenliggende niveaus."},

	{"createFile","createFile"},
        {"createFile_desc","Een leeg bestand aanmaken."},

	{"instantiateFile","instantiateFile"},
        {"instantiateFile_desc","Een bestand aanmaken uit een ander bestand door variabelen te substitueren."},

	{"removeFile","removeFile"},
        {"removeFile_desc","Een bestand/directory verwijderen."},

	{"finalClusterSetup","finalClusterSetup"},
        {"finalClusterSetup_desc","De installatie distribueren over het cluster."},

	{"moveFile","moveFile"},
        {"moveFile_desc","Bestand verplaatsen van bron naar bestemming."},

	{"selectedNodes_name","selectedNodes"},
        {"selectedNodes_desc","Geselecteerde knooppunten"},

	{"threadsActive_name","threadsActive"},
        {"threadsActive_desc","Aantal simultaanthreads voor cluster"},

	{"vectorInitialSize_name","vectorInitialSize"},
        {"vectorInitialSize_desc","Begingrootte van vector"},

	{"vectorFactorSize_name","vectorFactorSize"},
        {"vectorFactorSize_desc","Factorgrootte van vector vergroten."},

	{"JarLoc_name","JarLoc"},
        {"JarLoc_desc","Java-archiefbestand dat te kopiëren bestand bevat."},

	{"AlwaysCopy_name","AlwaysCopy"},
        {"AlwaysCopy_desc","De groep altijd kopiëren."},

	{"DowngradeCopy_name","DowngradeCopy"},
        {"DowngradeCopy_desc","Bestaand bestand overschrijven met een latere versie."},

	{"UpgradeCopy_name","UpgradeCopy"},
        {"UpgradeCopy_desc","Bestaand bestand overschrijven met een eerdere versie."},

	{"source_name","source"},
        {"source_desc","Directory waaruit bestanden moeten worden gekopieerd."},

	{"destination_name","destination"},
        {"destination_desc","Directory waarnaar bestanden moeten worden gekopieerd."},

	{"permissions_name","permissions"},
        {"permissions_desc","Permissie waarmee bestand moet worden gekopieerd - optioneel"},

	{"owner_name","owner"},
        {"owner_desc","Eigenaar van het bestand - optioneel"},

	{"group_name","group"},
        {"group_desc","Groep waartoe bestand moet behoren - optioneel"},

	{"copyAsText_name","CopyAsText"},
        {"copyAsText_desc","Moeten bestanden in de groep worden gekopieerd als tekstbestanden? - optioneel"},

	{"source_file_name","source_file"},
	{"source_file_desc","Bronbestand"},

	{"stringToAppend_name","stringToAppend"},
	{"stringToAppend_desc","Toe te voegen string"},

	{"destDir_name","destDir"},
	{"destDir_desc","Bestemmingsdirectory"},

	{"dirPermissions_name","dirPermissions"},
	{"dirPermissions_desc","Directorypermissies"},

	{"fileName_name","fileName"},
	{"fileName_desc","Bestandsnaam"},

	{"destFile_name","destFile"},
	{"destFile_desc","Bestemmingsbestand"},

	{"variables_name","variables"},
	{"variables_desc","Variabelen die moeten worden gesubstitueerd."},

	{"values_name","values"},
	{"values_desc","Waarden van variabelen die moeten worden gesubstitueerd."},


        {"VersionResourceNotFoundException_name","VersionResourceNotFound"},
        {"VersionResourceNotFoundException_desc","Versieresourcegegevens niet gevonden voor bestand."},

	{"InvalidLogEntryException_desc", "Ongeldige logvermelding - naam van te verwijderen bestand verwacht."},
	{"InvalidLogEntryException_name", "InvalidLogEntryException"},

	{"FileDeleteException_desc", "Kan bestand niet verwijderen."},
	{"FileDeleteException_name", "FileDeleteException"},

	{"InvalidSourceException_desc", "Bron is niet aanvaardbaar voor deze actie."},
	{"InvalidSourceException_name", "InvalidSourceException"},

	{"InvalidDestinationException_desc", "Bestemming is niet aanvaardbaar voor deze actie."},
	{"InvalidDestinationException_name", "InvalidDestinationException"},

	{"UnableToWriteDestinationException_desc", "Kan niet schrijven naar bestemming."},
	{"UnableToWriteDestinationException_name", "UnableToWriteDestinationException"},

	{"FileNotFoundException_desc", "Bestand niet gevonden."},
	{"FileNotFoundException_name", "FileNotFoundException"},

	{"IOException_desc", "Fout bij schrijven van eerste bestand naar tweede bestand."},
	{"IOException_name", "IOException"},

	{"IOException2_desc", "Fout bij schrijven naar bestand."},
	{"IOException2_name", "IOException2"},

        {"FileWriteErrorException_desc", "Fout bij schrijven naar bestand."},
        {"FileWriteErrorException_name", "FileWriteErrorException"},

	{"IOException3_desc", "I/O-fout in bestand."},
	{"IOException3_name", "IOException3"},

        {"FileIOErrorException_desc", "I/O-fout in bestand."},
        {"FileIOErrorException_name", "FileIOErrorException"},

        { "SetFilePermissionException_desc", "Fout bij instellen permissies voor bestand/directory." },
        { "SetFilePermissionException_name", "SetFilePermissionException" },

	{"GetFilePermissionException_desc", "Fout bij het verkrijgen van permissie voor het bestand of de directory" },
	{"GetFilePermissionException_name", "GetFilePermissionException" },

	{"FilePermissionException_desc", "Onjuiste permissies voor bestand/directory." },
	{"FilePermissionException_name", "FilePermissionException" },

	{"DirPermissionException_desc", "Onjuiste permissies voor directory." },
	{"DirPermissionException_name", "DirPermissionException" },

	{"IOException4_desc", "I/O-fout tijdens poging om bestand toe te voegen." },
	{"IOException4_name", "IOException4" },

	{"DirDeleteException_name", "DirDeleteException" },
	{"DirDeleteException_desc", "Kan directory niet verwijderen." } ,

	{"IOException5_desc", "Fout bij aanmaken directory." } ,
	{"IOException5_name", "IOException5" } ,

	{"IOException6_desc", "Fout bij aanmaken bestand." } ,
	{"IOException6_name", "IOException6" } ,

	{"InvalidInputException_desc", "Aantal variabelen is niet gelijk aan aantal waarden." } ,
	{"InvalidInputException_name", "InvalidInputException" } ,

	{"ChangeOwnerGroupException_name", "ChangeOwnerGroupException" } ,
	{"ChangeOwnerGroupException_desc", "Fout bij wijzigen van eigenaar en groep van bestand." } ,

	{"ChangeOwnerException_name", "ChangeOwnerException" } ,
	{"ChangeOwnerException_desc", "Fout bij wijzigen van bestandseigenaar." } ,

	{"ChangeGroupException_name", "ChangeGroupException" } ,
	{"ChangeGroupException_desc", "Fout bij wijzigen van bestandsgroep." } ,

	{"ChangeDirOwnerGroupException_name", "ChangeDirOwnerGroupException" } ,
	{"ChangeDirOwnerGroupException_desc", "Fout bij wijzigen van eigenaar en groep van directory." } ,

	{"ChangeDirOwnerException_name", "ChangeDirOwnerException" } ,
	{"ChangeDirOwnerException_desc", "Fout bij wijzigen van directory-eigenaar." } ,

	{"ChangeDirGroupException_name", "ChangeDirGroupException" } ,
	{"ChangeDirGroupException_desc", "Fout bij wijzigen van directorygroep." } ,

	{"MoveException_desc", "Fout bij verplaatsen van bestand." } ,
	{"MoveException_name", "MoveException" } ,


        // -------------------------------------------------
        // runtime messages
        // -------------------------------------------------

	{"InvalidLogEntryException_desc_runtime", "Ongeldige logvermelding - naam van te verwijderen bestand verwacht."},
	{"FileDeleteException_desc_runtime", "Kan bestand %1% niet verwijderen."},
	{"FileNotFoundException_desc_runtime", "Bestand niet gevonden %1%."},
        { "InvalidSourceException_desc_runtime", "Bronbestand is niet aanvaardbaar voor deze actie %1%." },
        { "InvalidDestinationException_desc_runtime", "Bestemmingsbestand is niet aanvaardbaar voor deze actie %1%." },
        { "UnableToWriteDestinationException_desc_runtime", "Kan niet schrijven naar bestemming %1%." },
        { "FileInUseException_desc_runtime", "Kan bestand %1% niet kopiëren. Het bestand is in gebruik." },
	{"IOException_desc_runtime", "Fout bij schrijven van %1% naar bestand %2%." },
	{"IOException2_desc_runtime", "Fout bij schrijven naar bestand %1%." },
        {"FileWriteErrorException_desc_runtime", "Fout bij schrijven naar bestand %1%." },
	{"IOException3_desc_runtime", "I/O-fout tijdens openen of lezen van bestand %1%." },
        {"FileIOErrorException_desc_runtime", "I/O-fout in bestand %1%." },
	{"SetFilePermissionException_desc_runtime", "Fout bij instellen permissies voor bestand/directory %1%." },
	{"FilePermissionException_desc_runtime", "Toestemming geweigerd voor verkrijgen van toegang tot bestand/directory %1%." },
	{"DirPermissionException_desc_runtime", "Toestemming geweigerd voor verkrijgen van toegang tot bestand/directory %1%." },
	{"IOException4_desc_runtime", "I/O-fout tijdens poging om bestand %1% toe te voegen." },
	{"IOException5_desc_runtime", "Fout bij aanmaken van directory %1%." },
	{"IOException6_desc_runtime", "Fout bij aanmaken van bestand %1%." },
	{"InvalidInputException_desc_runtime", "Aantal variabelen is niet gelijk aan aantal waarden." },
	{"ChangeOwnerGroupException_desc_runtime", "Fout bij wijzigen eigenaar en groep van bestand %fileName% in eigenaar %owner% en groep %group%." },
	{"ChangeOwnerException_desc_runtime", "Fout bij wijzigen eigenaar van bestand %fileName% in eigenaar %owner%." },
	{"ChangeGroupException_desc_runtime", "Fout bij wijzigen groep van bestand %fileName% in groep %group%." },
	{"ChangeDirOwnerGroupException_desc_runtime", "Fout bij wijzigen eigenaar en groep van directory %dirName% in eigenaar %owner% en groep %group%." },
	{"ChangeDirOwnerException_desc_runtime", "Fout bij wijzigen eigenaar van directory %dirName% in eigenaar %owner%." },
	{"ChangeDirGroupException_desc_runtime", "Fout bij wijzigen groep van directory %dirName% in groep %group%." },
	{"NullInputException_desc_runtime", "Ten minste een van de ingangen naar de actie was NULL." },
        { "MoveException_desc_runtime", "Fout bij verplaatsen bestand %1% naar %2%." },

        { "VersionResourceNotFoundException_desc_runtime", "Versieresource niet gevonden voor bestand %1%." },

        { "appendFile_desc_runtime", "Actie om een bronbestand toe te voegen aan een bestemming. Bron = %1% bestemming = %2%." },
        { "appendFile_SOL_desc_runtime", "Actie om een bronbestand toe te voegen aan een bestemming (UNIX). Bron = %1% bestemming = %2% permissies = %3% eigenaar = %4% groep = %5%." },
        { "appendFileFromJar_desc_runtime", "Actie om een bestand aan het bestandssysteem toe te voegen uit een Java-archiefbestand. JarLoc = %1% bron = %2% bestemming = %3%." },
        { "appendFileFromJar_SOL_desc_runtime", "Actie om een bestand aan het bestandssysteem toe te voegen uit een Java-archiefbestand (UNIX). JarLoc = %1% bron = %2% bestemming = %3% permissies = %4% eigenaar = %5% groep = %6%." },
        { "appendStringToFile_desc_runtime", "Actie om een string toe te voegen aan een bestand. Bron = %1% toe te voegen string = %2%." },
        { "copyFile_desc_runtime", "Actie om een bestand te kopiëren. Bron = %1% bestemming = %2%." },
        { "copyFile_SOL_desc_runtime", "Actie om een bestand te kopiëren (UNIX). Bron = %1% bestemming = %2% permissies = %3% eigenaar = %4% groep = %5%." },
        { "copyFileFromJar_desc_runtime", "Actie om bestanden uit Java-archiefbestand te kopiëren naar bestandssysteem. JarLoc = %1% bron = %2% bestemming = %3%." },
        { "copyFileFromJar_SOL_desc_runtime", "Actie om bestanden uit Java-archiefbestand te kopiëren naar bestandssysteem (UNIX). JarLoc = %1% bron = %2% bestemming = %3% permissies = %4% eigenaar = %5% groep = %6%." },
        { "createDir_desc_runtime", "Actie om een directory aan te maken. Bestemming = %1%." },
        { "createDir_SOL_desc_runtime", "Actie om een directory aan te maken (UNIX). Bestemming = %1% permissies = %2% eigenaar = %3% groep = %4%." },
        { "createDirRecurse_desc_runtime", "Actie om de directory aan te maken en indien vereist de bovenliggende niveaus. Bestemming = %1%." },
        { "createDirRecurse_SOL_desc_runtime", "Actie om de directory aan te maken en indien vereist de bovenliggende niveaus (UNIX). Bestemming = %1% permissies = %2% eigenaar = %3% groep = %4%." },
        { "createFile_desc_runtime", "Actie om een leeg bestand aan te maken. Bron = %1%." },
        { "createFile_SOL_desc_runtime", "Actie om een leeg bestand aan te maken (UNIX). Bron = %1%  permissies = %2% eigenaar = %3% groep = %4%." },
        { "instantiateFile_desc_runtime", "Actie om een bestand aan te maken uit een ander bestand door variabelen te substitueren. Bron = %1% bestemming = %2%." },
        { "removeFile_desc_runtime", "Actie om een bestand/directory te verwijderen. Bron = %1%." },
        { "moveFile_desc_runtime", "Actie om een bestand te verplaatsen van bron naar bestemming. Bron = %1% bestemming = %2%." },
        { "copyGroupFromJar_desc_runtime", "Actie om alle bestanden te kopiëren vanuit een Java-archiefbestand." },
        { "copyGroupFromJar_SOL_desc_runtime", "Actie om alle bestanden te kopiëren vanuit een Java-archiefbestand (UNIX). JarLoc = %1% permissies = %2% eigenaar = %3% groep = %4% %5%." },
        { "copyExpandedGroup_desc_runtime", "Actie om gedecomprimeerde bestanden te kopiëren van de ene directory naar een andere." },
        { "S_PROGRESS_MSG_runtime", "Bezig met kopiëren {0}." }

    };


}
