/*
 * Supplies the Norwegian text for a library of file-handling actions as a Java ListResourceBundle.
 * ResourceBundle.getBundle picks this class when the base name is libRes and the locale is
 * Norwegian, matching the _no suffix of the class name. The class holds no logic of its own. The
 * bundle machinery calls getContents to read the static contents table, builds its key lookup from
 * it, and then answers getString or getObject calls for these keys. Action names, action
 * descriptions, parameter labels, exception texts and runtime messages all share that one table.
 */
import java.util.ListResourceBundle;

/**
 * This class contains the localized text for the file actions library
 *
 */
public class libRes_no extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it needs the key-value pairs and builds its lookup map
     * from the result, so callers normally use getString or getObject rather than calling it
     * directly. Each call returns the same static array, so every lookup goes through that one
     * shared table. If a row has a null key or a null value, the map fails to build and throws a
     * NullPointerException. If two rows had the same key, the later row would overwrite the
     * earlier one when the map is filled.
     */
    public Object[][] getContents()
    {
      return contents;
    }

    /**
     * Each row is a pair of a String key and its String text. Key suffixes mark the role of an
     * entry: _name is a display label, _desc is a short description, and _desc_runtime is a
     * message whose %1%, %2% and later tokens, or named tokens such as %fileName%, %owner%,
     * %group% and %dirName%, must be replaced by the code that reads it. The _SOL_ runtime
     * variants take extra permissions, owner and group arguments for UNIX. For example,
     * copyFile_SOL_desc_runtime needs five values, with source in %1% and group in %5%.
     * S_PROGRESS_MSG_runtime uses a {0} token instead, the syntax of java.text.MessageFormat. Many
     * _name values repeat the key's identifier unchanged, so only the descriptions are translated.
     * A key missing here falls back to a parent bundle, if one is set; otherwise it raises
     * MissingResourceException.
     */
    static final Object[][] contents = {
        // LOCALIZE THIS
        {"Name", "Bibliotek for filhandlinger"},
        {"Description", "Inneholder handlinger i forbindelse med endring av filsystemet"},
        {"copyGroup", "copyGroup"},
        {"copyGroup_desc", "Kopierer filene i gruppen til m\u00E5lmaskinen"},
        {"copyDllGroup", "copyDllGroup"},
        {"copyDllGroup_desc", "Utf\u00F8rer en DLL-versjonskontroll f\u00F8r filene i gruppen kopieres til m\u00E5lmaskinen"},
        {"copyGroupFromJar", "copyGroupFromJar"},
        {"copyGroupFromJar_desc", "Skal bare brukes internt av installasjonsprogrammet"},
        {"copyExpandedGroup","copyExpandedGroup"}, 
	{"copyExpandedGroup_desc","Skal bare brukes internt av installasjonsprogrammet"},
        {"groupName_name", "Group name"},
        {"groupName_desc", "Navn p\u00E5 gruppen som skal kopieres"},
        {"groupRelLoc_name", "groupRelLoc"},
        {"groupRelLoc_desc", "Relativ plassering av den uarkiverte gruppen"},
        {"copyLangGroup", "copyLangGroup"},
        {"copyLangGroup_desc", "Kopierer filene for det relevante spr\u00E5ket fra denne gruppen til m\u00E5lmaskinen"},
        {"langGroupName_name", "Language group name"},
        {"langGroupName_desc", "Navn p\u00E5 spr\u00E5kgruppen som skal kopieres"},
        {"copyFileFromJar", "copyFileFromJar"},
        {"copyFileFromJar_desc", "Kopier filer fra jar-filen til filsystemet"},
        {"appendFile", "appendFile"},
        {"appendFile_desc", "F\u00F8y \u00E9n fil til en annen"},
        {"appendFileFromJar", "appendFileFromJar"},
        {"appendFileFromJar_desc", "F\u00F8y til en fil i filsystemet fra en fil i en jar-fil"},
        {"appendStringToFile", "appendStringToFile"},
        {"appendStringToFile_desc", "F\u00F8y en streng til en fil"},
        {"copyFile", "copyFile"},
        {"copyFile_desc", "Kopier en fil"},
        {"createDir", "createDir"},
        {"createDir_desc", "Opprett en katalog"},
        {"createDirRecurse", "createDirRecurse"},
        {"createDirRecurse_desc", "Opprett katalogen og dens overordnede kataloger hvis n\u00F8dvendig"},
        {"createFile", "createFile"},
        {"createFile_desc", "Opprett en tom fil"},
        {"instantiateFile", "instantiateFile"},
        {"instantiateFile_desc", "Opprett en fil fra en annen ved \u00E5 erstatte variabler"},
        {"removeFile", "removeFile"},
        {"removeFile_desc", "Fjern en fil/katalog"},
        {"finalClusterSetup", "finalClusterSetup"},
        {"finalClusterSetup_desc", "Distribuerer intallasjonen over hele gruppen"},
        {"moveFile", "moveFile"},
        {"moveFile_desc", "flytter filen fra kilden til m\u00e5let"},




        // Variable Names
        {"selectedNodes_name", "selectedNodes"},
            {"selectedNodes_desc", "valgte noder"},
        {"threadsActive_name", "threadsActive"},
            {"threadsActive_desc", "Antall samtidige tr\u00E5der for gruppen"},
    
        {"vectorInitialSize_name", "vectorInitialSize"},
            {"vectorInitialSize_desc", "Startst\u00F8rrelse p\u00E5 vektoren"},
        {"vectorFactorSize_name", "vectorFactorSize"},
            {"vectorFactorSize_desc", "\u00D8k faktorst\u00F8rrelsen p\u00E5 vektoren"},


        {"JarLoc_name", "JarLoc"},
            {"JarLoc_desc", "Jar-filen som inneholder filen som skal kopieres"},
        {"AlwaysCopy_name", "AlwaysCopy"},
            {"AlwaysCopy_desc", "Kopier alltid gruppen"},
        {"DowngradeCopy_name", "DowngradeCopy"},
            {"DowngradeCopy_desc", "Skriv over den eksisterende filen med en nyere versjon"},
        {"UpgradeCopy_name", "UpgradeCopy"},
            {"UpgradeCopy_desc", "Skriv over den eksisterende filen med en eldre versjon"},
        {"source_name", "source"},
            {"source_desc", "Katalogen som filene skal kopieres fra"},
        {"destination_name", "destination"},
            {"destination_desc", "Katalogen som filene skal kopieres til"},
        {"permissions_name", "permissions"},
            {"permissions_desc", "Tilgangsrettigheter for filen som skal kopieres - valgfritt"},
        {"owner_name", "owner"},
            {"owner_desc", "Eieren av filen - valgfritt"},
        {"group_name", "group"},
            {"group_desc", "Gruppen som filen skal tilh\u00F8re - valgfritt"},
        {"copyAsText_name", "CopyAsText"},
            {"copyAsText_desc", "Skal filene i gruppen kopieres som tekstfiler? - valgfritt"},
         {"source_file_name", "source_file"},
            {"source_file_desc", "Kildefil"},
        {"stringToAppend_name", "stringToAppend"},
            {"stringToAppend_desc", "Strengen som skal f\u00F8yes til"},
        {"destDir_name", "destDir"},
            {"destDir_desc", "M\u00E5lkatalog"},
        {"dirPermissions_name", "dirPermissions"},
            {"dirPermissions_desc", "Tilgangsrettigheter for katalog"},
        {"fileName_name", "fileName"},
            {"fileName_desc", "Navnet p\u00E5 filen"},
        {"destFile_name", "destFile"},
            {"destFile_desc", "M\u00E5lfil"},
        {"variables_name", "variables"},
            {"variables_desc", "Variabler som m\u00E5 erstattes"},
        {"values_name", "values"},
            {"values_desc", "Verdier for variablene som m\u00E5 erstattes"},
        {"VersionResourceNotFoundException_name","VersionResourceNotFound"},
            {"VersionResourceNotFoundException_desc", "Versjonsressursopplysninger ble ikke funnet for filen"},


        // Exceptions
        {"InvalidLogEntryException_desc", "Ugyldig loggregistrering - forventer navnet p\u00E5 en fil som skal slettes"},
        {"InvalidLogEntryException_name", "InvalidLogEntryException"},
       
        {"FileDeleteException_desc", "Kan ikke slette filen"},
        {"FileDeleteException_name", "FileDeleteException"},
        
        {"InvalidSourceException_desc", "Kilden er ikke akseptabel for denne handlingen"},
        {"InvalidSourceException_name", "InvalidSourceException"},

        {"InvalidDestinationException_desc", "M\u00E5let er ikke akseptabelt for denne handlingen"},
        {"InvalidDestinationException_name", "InvalidDestinationException"},
       
        {"UnableToWriteDestinationException_desc", "Kan ikke skrive til m\u00E5let"},
        {"UnableToWriteDestinationException_name", "UnableToWriteDestinationException"},
     
        {"FileNotFoundException_desc", "Filen ble ikke funnet"},
        {"FileNotFoundException_name", "FileNotFoundException"},
      
        {"IOException_desc", "Feil ved skriving fra f\u00F8rste fil til andre fil"},
        {"IOException_name", "IOException"},
       
        {"IOException2_desc", "Feil ved skriving til filen"},
        {"IOException2_name", "IOException2"},
       
        {"FileWriteErrorException_desc", "Feil ved skriving til filen"},
        {"FileWriteErrorException_name", "FileWriteErrorException"},
      
        {"IOException3_desc", "I/U-feil i filen"},
        {"IOException3_name", "IOException3"},
       
        {"FileIOErrorException_desc", "I/U-feil i filen"},
        {"FileIOErrorException_name", "FileIOErrorException"},
      
        {"SetFilePermissionException_desc", "Feil ved angivelse av tilgangsrettigheter for fil/katalog"},
        {"SetFilePermissionException_name", "SetFilePermissionException"},
        {"GetFilePermissionException_desc", "Feil ved henting av tilgangsrettigheter for filen/katalogen"},
        {"GetFilePermissionException_name", "GetFilePermissionException"},

        {"FilePermissionException_desc", "Feil tilgangsrettigheter for filen/katalogen"},
       
        {"FilePermissionException_name", "FilePermissionException"},
        {"DirPermissionException_desc", "Feil tilgangsrettigheter for katalogen"},
        {"DirPermissionException_name", "DirPermissionException"},
       
        {"IOException4_desc", "I/U-feil ved fors\u00F8k p\u00E5 \u00E5 f\u00F8ye til filen"},
        {"IOException4_name", "IOException4"},
    
        {"DirDeleteException_name","DirDeleteException"},
        {"DirDeleteException_desc", "Kan ikke slette katalogen"},
        
        {"IOException5_desc", "Feil ved opprettelse av katalogen"},
        {"IOException5_name", "IOException5"},

        {"IOException6_desc", "Feil ved opprettelse av filen"},
        {"IOException6_name", "IOException6"},
     

         {"InvalidInputException_desc", "Antall variabler er forskjellig fra antall verdier"},
        {"InvalidInputException_name", "InvalidInputException"},
       
        {"ChangeOwnerGroupException_name","ChangeOwnerGroupException"},
        {"ChangeOwnerGroupException_desc", "Feil ved endring av eieren og gruppen for filen"},
        {"ChangeOwnerException_name","ChangeOwnerException"},
        {"ChangeOwnerException_desc", "Feil ved endring av eieren av filen"},
        {"ChangeGroupException_name","ChangeGroupException"},
        {"ChangeGroupException_desc", "Feil ved endring av gruppen for filen"},
        {"ChangeDirOwnerGroupException_name","ChangeDirOwnerGroupException"},
        {"ChangeDirOwnerGroupException_desc", "Feil ved endring av eieren og gruppen for filen"},
        {"ChangeDirOwnerException_name","ChangeDirOwnerException"},
        {"ChangeDirOwnerException_desc", "Feil ved endring av eieren av katalogen"},
        {"ChangeDirGroupException_name","ChangeDirGroupException"},
        {"ChangeDirGroupException_desc", "Feil ved endring av gruppen for katalogen"},



        {"MoveException_desc", "Feil ved flytting av filen."},
        {"MoveException_name", "MoveException"},



        // runtime messages
        
        {"InvalidLogEntryException_desc_runtime", "Ugyldig loggregistrering - forventer navnet p\u00E5 en fil som skal slettes"},
        {"FileDeleteException_desc_runtime", "Kan ikke slette filen %1%"},
        {"FileNotFoundException_desc_runtime", "Filen ble ikke funnet %1%"},
        {"InvalidSourceException_desc_runtime", "Kildefilen er ikke akseptabel for denne handlingen %1%"},
        {"InvalidDestinationException_desc_runtime", "M\u00E5lfilen er ikke akseptabel for denne handlingen %1%"},
        {"UnableToWriteDestinationException_desc_runtime", "Kan ikke skrive til m\u00E5let %1%"},
        {"FileInUseException_desc_runtime", "Kan ikke kopiere til filen %1%, filen er i bruk"},

        {"IOException_desc_runtime", "Feil ved skriving fra %1% til filen %2%"},
        {"IOException2_desc_runtime", "Feil ved skriving til filen %1%"},
        {"FileWriteErrorException_desc_runtime", "Feil ved skriving til filen %1%"},
        
        {"IOException3_desc_runtime", "I/U-feil ved \u00E5pning eller lesing av filen %1%"},
        {"FileIOErrorException_desc_runtime","I/U-feil i filen %1%"},
        {"SetFilePermissionException_desc_runtime","Feil ved angivelse av tilgangsrettigheter for filen/katalogen %1%"},
        
        {"FilePermissionException_desc_runtime","Tilgangsrettigheter ble nektet under tilgang til filen/katalogen %1%"},
        {"DirPermissionException_desc_runtime","Tilgangsrettigheter ble nektet under tilgang til filen/katalogen %1%"},
        


        {"IOException4_desc_runtime", "I/U-feil ved fors\u00F8k p\u00E5 \u00E5 f\u00F8ye til filen %1%"},
        {"IOException5_desc_runtime", "Feil ved opprettelse av katalogen %1%"},
        {"IOException6_desc_runtime", "Feil ved opprettelse av filen %1%"},
        {"InvalidInputException_desc_runtime", "Antall variabler er forskjellig fra antall verdier"},
        
        {"ChangeOwnerGroupException_desc_runtime", "Feil ved endring av eieren og gruppen for filen %fileName% til eieren %owner% og gruppen %group%"},
        {"ChangeOwnerException_desc_runtime", "Feil ved endring av eieren for filen %fileName% til eieren %owner%"},
        {"ChangeGroupException_desc_runtime", "Feil ved endring av gruppen for filen %fileName% til eieren %group%"},
        {"ChangeDirOwnerGroupException_desc_runtime", "Feil ved endring av eieren og gruppen for katalogen %dirName% til eieren %owner% og gruppen %group%"},
        {"ChangeDirOwnerException_desc_runtime", "Feil ved endring av eieren for katalogen %dirName% til eieren %owner%"},
        {"ChangeDirGroupException_desc_runtime", "Feil ved endring av gruppen for katalogen %dirName% til eieren %group%"},


        {"NullInputException_desc_runtime", "Minst \u00E9n av inndataene til handlingen var null"},



        {"MoveException_desc_runtime", "Feil ved flytting av filen %1% til %2%."},
        {"VersionResourceNotFoundException_desc_runtime","Versjonsressurs ble ikke funnet for filen %1%"},
        {"appendFile_desc_runtime","Handling som f\u00F8yer en kildefil til et m\u00E5l; source = %1% destination = %2%"},
        {"appendFile_SOL_desc_runtime","Handling som f\u00F8yer en kildefil til et m\u00E5l (UNIX); source = %1% destination = %2% permissions = %3% owner = %4% group = %5%"},
        {"appendFileFromJar_desc_runtime","Handling som f\u00F8yer en fil til filsystemet fra en fil i en jar-fil; JarLoc = %1% source = %2% destination = %3%"},
        {"appendFileFromJar_SOL_desc_runtime", "Handling som f\u00F8yer en fil til filsystemet fra en fil i en jar-fil (UNIX); JarLoc = %1% source = %2% destination = %3% permissions = %4% owner = %5% group = %6%"},
        {"appendStringToFile_desc_runtime","Handling som f\u00F8yer en streng til en fil; source = %1% stringToAppend = %2%"},
        {"copyFile_desc_runtime","Handling som kopierer en fil; source = %1% destination = %2%"},
        {"copyFile_SOL_desc_runtime","Handling som kopierer en fil (UNIX) ; source = %1% destination = %2% permissions = %3% owner = %4% group = %5%"},
        {"copyFileFromJar_desc_runtime","Handling som kopierer filer fra en jar-fil til filsystemet; JarLoc = %1% source = %2% destination = %3%"},
        {"copyFileFromJar_SOL_desc_runtime","Handling som kopierer filer fra en jar-fil til filsystemet (UNIX); JarLoc = %1% source = %2% destination = %3% permissions = %4% owner = %5% group = %6%"},
        {"createDir_desc_runtime","Handling som oppretter en katalog; destination = %1%"},
        {"createDir_SOL_desc_runtime","Handling som oppretter en katalog (UNIX); destination = %1% permissions = %2% owner = %3% group = %4%"},
        {"createDirRecurse_desc_runtime","Handling som oppretter katalogen og dens overordnede kataloger hvis n\u00F8dvendig; destination = %1%"},
        {"createDirRecurse_SOL_desc_runtime","Handling som oppretter katalogen og dens overordnede hvis n\u00F8dvendig (UNIX); destination = %1% permissions = %2% owner = %3% group = %4%"},
        {"createFile_desc_runtime","Handling som oppetter en tom fil; source = %1%"},
        {"createFile_SOL_desc_runtime","Handling som oppretter en tom fil (UNIX); source = %1%  permissions = %2% owner = %3% group = %4%"},
        {"instantiateFile_desc_runtime","Handling som oppretter \u00E9n fil fra en annen ved \u00E5 erstatte variabler; source = %1% destination = %2%"},
        {"removeFile_desc_runtime","Handling som fjerner en fil/katalog; source = %1%"},
        {"moveFile_desc_runtime","Handling som flytter filen fra kilden til m\u00e5let; source = %1% destination = %2%"},
        {"copyGroupFromJar_desc_runtime","Handling som kopierer alle filene fra en jar-fil"},
        {"copyGroupFromJar_SOL_desc_runtime", "Handling som kopierer alle filene fra en jar-fil (UNIX); JarLoc = %1% permissions = %2% owner = %3% group = %4% %5%"},
        {"copyExpandedGroup_desc_runtime","Handling som kopierer utvidede filer fra \u00e9n katalog til en annen."},
        {"S_PROGRESS_MSG_runtime", "Kopierer {0}"},
    };
}
