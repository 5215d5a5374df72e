/*
 * Supplies Italian text for a resource bundle with the base name libRes, so that
 * ResourceBundle.getBundle can pick it for an Italian locale by the standard _it class-name
 * suffix. The only data is one static table of key/value pairs, which getContents hands to
 * ListResourceBundle; that superclass turns the pairs into a lookup map the first time a key is
 * requested. The keys follow suffix patterns: _name and _desc for the display name and description
 * of actions, parameters and exceptions, _desc_runtime for messages with placeholder slots, and
 * _SOL_desc_runtime for variants whose text is labelled UNIX. No code here fills the placeholders;
 * the strings are stored exactly as written.
 */
import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the only member a subclass needs is getContents. Lookup, key
 * enumeration and the parent-bundle chain all come from ResourceBundle. A getString call for a key
 * missing here and in any parent ends in MissingResourceException.
 */
public class libRes_it extends ListResourceBundle
{
    /**
     * Returns the static table itself rather than a copy, so every call yields the same array
     * object. ListResourceBundle reads it once, lazily, to build its lookup map. A change made to
     * the array after that first lookup would not show up in lookups, though it would show up in
     * later getContents calls.
     */
    public Object[][] getContents(){
        // Each row must be a two-element array with a String key first and a non-null value
        // second. ListResourceBundle rejects a null key or value with a NullPointerException when
        // it builds its map.
        return contents;
    }

    /**
     * Keys are matched exactly and case-sensitively, so each key here must equal the one the
     * reading code asks for. Values carry three placeholder styles, each kept literally for the
     * caller to replace. The first is numbered slots such as %1% and %2%. The second is named
     * slots such as %fileName%, %owner%, %group% and %dirName%. The third is the {0} slot in the
     * progress message, written in java.text.MessageFormat style. Slot order matters:
     * copyFile_SOL_desc_runtime holds five slots, taken as source, destination, permissions, owner
     * and group, so five values must be supplied in that order. The action-name rows map each key
     * to the same untranslated word, such as copyGroup to copyGroup, while their _desc partners
     * carry the Italian text. Being static final fixes only the outer reference; the row arrays
     * themselves can still be changed.
     */
    static final Object[][] contents = {

        // LOCALIZE THIS
                    /* Messages */
        { "Name", "Libreria delle azioni sui file" },
        { "Description", "Contiene azioni relative alla gestione del file system" },

                     /* Action Name */
        { "copyGroup",    "copyGroup" },
        { "copyGroup_desc", "Copia i file del gruppo nella macchina di destinazione"},

        { "copyDllGroup",    "copyDllGroup" },
        { "copyDllGroup_desc", "Esegue un controllo della versione della DLL prima di copiare i file del gruppo nella macchina di destinazione"},

        { "copyGroupFromJar",    "copyGroupFromJar" },
        { "copyGroupFromJar_desc", "Utilizzato solo internamente da Installer"},

        { "copyExpandedGroup",    "copyExpandedGroup" },
        { "copyExpandedGroup_desc", "Utilizzato solo internamente da Installer"},

        { "groupName_name",    "Group name" },
        { "groupName_desc", "Nome del gruppo da copiare"},

        { "groupRelLoc_name",    "groupRelLoc" },
        { "groupRelLoc_desc", "Posizione relativa del gruppo non archiviato"},

        { "copyLangGroup",    "copyLangGroup" },
        { "copyLangGroup_desc", "Copia i file delle lingue da questo gruppo alla macchina di destinazione"},

        { "langGroupName_name",    "Language group name" },
        { "langGroupName_desc", "Nome del gruppo di lingue da copiare"},

        { "copyFileFromJar",    "copyFileFromJar" },
        { "copyFileFromJar_desc", "Copia i file dal file JAR al file system"},

        { "appendFile",    "appendFile" },
        { "appendFile_desc", "Aggiunge un file ad un altro"},

        { "appendFileFromJar",    "appendFileFromJar" },
        { "appendFileFromJar_desc", "Aggiunge un file sul filesystem da un file in un archivio JAR"},

        { "appendStringToFile",    "appendStringToFile" },
        { "appendStringToFile_desc", "Aggiunge una stringa a un file"},

        { "copyFile",    "copyFile" },
        { "copyFile_desc", "Copia un file"},

        { "createDir",    "createDir" },
        { "createDir_desc", "Crea una directory"},

        { "createDirRecurse",    "createDirRecurse" },
        { "createDirRecurse_desc", "Crea la directory e le relative directory superiori, se necessarie"},

        { "createFile",    "createFile" },
        { "createFile_desc", "Crea un file vuoto"},

        { "instantiateFile",    "instantiateFile" },
        { "instantiateFile_desc", "Crea un file da un altro sostituendo le variabili"},

        { "removeFile",    "removeFile" },
        { "removeFile_desc", "Rimuove un file/directory"},

        { "finalClusterSetup",    "finalClusterSetup" },
        { "finalClusterSetup_desc", "Distribuisce i file di installazione sul cluster"},

        { "moveFile",    "moveFile" },
        { "moveFile_desc", "Sposta i file dall'origine alla destinazione"},


                 /* Initializers */
        { "selectedNodes_name",    "selectedNodes" },
        { "selectedNodes_desc", "Nodi selezionati"},

        { "threadsActive_name",    "threadsActive" },
        { "threadsActive_desc", "Numero di thread concorrenti per cluster"},

        { "vectorInitialSize_name",    "vectorInitialSize" },
        { "vectorInitialSize_desc", "Dimensione iniziale del vettore"},
        { "vectorFactorSize_name",    "vectorFactorSize" },
        { "vectorFactorSize_desc", "Aumenta il fattore di dimensione del vettore"},

                 /* Parameters */
        { "JarLoc_name",    "JarLoc" },
        { "JarLoc_desc", "File JAR contenente il file da copiare"},

        { "AlwaysCopy_name",    "AlwaysCopy" },
        { "AlwaysCopy_desc", "Copia sempre il gruppo"},

        { "DowngradeCopy_name",    "DowngradeCopy" },
        { "DowngradeCopy_desc", "Sovrascrive il file esistente con una versione successiva"},

        { "UpgradeCopy_name",    "UpgradeCopy" },
        { "UpgradeCopy_desc", "Sovrascrive il file esistente con una versione precedente"},

        { "source_name",    "source" },
        { "source_desc", "Directory dalla quale vengono copiati i file"},

        { "destination_name",    "destination" },
        { "destination_desc", "Directory nella quale vengono copiati i file"},

        { "permissions_name",    "permissions" },
        { "permissions_desc", "Autorizzazione per la copia del file - facoltativa"},

        { "owner_name",    "owner" },
        { "owner_desc", "Proprietario del file - facoltativo"},

        { "group_name",    "group" },
        { "group_desc", "Gruppo al quale deve appartenere il file - facoltativo"},

        { "copyAsText_name",    "CopyAsText" },
        { "copyAsText_desc", "Indica se i file nel gruppo devono essere copiati come file di testo - facoltativo"},

        { "source_file_name",    "source_file" },
        { "source_file_desc", "File di origine"},

        { "stringToAppend_name",    "stringToAppend" },
        { "stringToAppend_desc", "Stringa da aggiungere"},

        { "destDir_name",    "destDir" },
        { "destDir_desc", "Directory di destinazione"},

        { "dirPermissions_name",    "dirPermissions" },
        { "dirPermissions_desc", "Autorizzazioni per la directory"},

        { "fileName_name",    "fileName" },
        { "fileName_desc", "Nome del file"},

        { "destFile_name",    "destFile" },
        { "destFile_desc", "File di destinazione"},

        { "variables_name",    "variables" },
        { "variables_desc", "Variabili da sostituire"},

        { "values_name",    "values" },
        { "values_desc", "Valore delle variabili da sostituire"},

        { "VersionResourceNotFoundException_name", "VersionResourceNotFound"},
        { "VersionResourceNotFoundException_desc", "Informazioni sulle risorse della versione non trovate nel file"},

                     /* Error Descriptions */
        { "InvalidLogEntryException_desc", "Voce del log non valida - il nome del file deve essere eliminato" },
        { "InvalidLogEntryException_name", "InvalidLogEntryException" },
        { "FileDeleteException_desc", "Impossibile eliminare il file" },
        { "FileDeleteException_name", "FileDeleteException" },
        { "InvalidSourceException_desc", "Origine non accettabile per questa azione" },
        { "InvalidSourceException_name", "InvalidSourceException" },
        { "InvalidDestinationException_desc", "Destinazione non accettabile per questa azione" },
        { "InvalidDestinationException_name", "InvalidDestinationException" },
        { "UnableToWriteDestinationException_desc", "Impossibile scrivere nella destinazione" },
        { "UnableToWriteDestinationException_name", "UnableToWriteDestinationException" },
        { "FileNotFoundException_desc", "File non trovato" },
        { "FileNotFoundException_name", "FileNotFoundException" },
        { "IOException_desc","Errore nella scrittura dal primo al secondo file"},
        { "IOException_name","IOException"},
        { "IOException2_desc", "Errore nella scrittura sul file" },
        { "IOException2_name", "IOException2" },
        { "FileWriteErrorException_desc", "Errore nella scrittura sul file" },
        { "FileWriteErrorException_name", "FileWriteErrorException" },
        { "IOException3_desc", "Errore di I/O nel file" },
        { "IOException3_name", "IOException3" },
        { "FileIOErrorException_desc", "Errore di I/O nel file" },
        { "FileIOErrorException_name", "FileIOErrorException" },
        { "SetFilePermissionException_desc", "Errore nell'impostazione dell'autorizzazione del file/directory" },
        { "SetFilePermissionException_name", "SetFilePermissionException" },
        { "GetFilePermissionException_desc", "Errore nell'ottenimento delle autorizzazioni del file/directory" },
        { "GetFilePermissionException_name", "GetFilePermissionException" },
        { "FilePermissionException_desc", "Autorizzazioni errate del file/directory" },
        { "FilePermissionException_name", "FilePermissionException" },
        { "DirPermissionException_desc", "Autorizzazioni errate della directory" },
        { "DirPermissionException_name", "DirPermissionException" },
        { "IOException4_desc", "Errore di I/O nel tentativo di aggiungere il file" },
        { "IOException4_name", "IOException4" },
        { "DirDeleteException_name", "DirDeleteException" },
        { "DirDeleteException_desc", "Impossibile eliminare la directory" },
        { "IOException5_desc", "Errore nella creazione della directory" },
        { "IOException5_name", "IOException5" },
        { "IOException6_desc", "Errore nella creazione del file" },
        { "IOException6_name", "IOException6" },
        { "InvalidInputException_desc", "Numero di variabili diverso dal numero di valori" },
        { "InvalidInputException_name", "InvalidInputException" },
    { "ChangeOwnerGroupException_name", "ChangeOwnerGroupException" },
    { "ChangeOwnerGroupException_desc", "Errore nella modifica del proprietario e del gruppo di file" },
    { "ChangeOwnerException_name", "ChangeOwnerException" },
    { "ChangeOwnerException_desc", "Errore nella modifica del proprietario del file" },
    { "ChangeGroupException_name", "ChangeGroupException" },
    { "ChangeGroupException_desc", "Errore nella modifica del gruppo di file" },
    { "ChangeDirOwnerGroupException_name", "ChangeDirOwnerGroupException" },
    { "ChangeDirOwnerGroupException_desc", "Errore nella modifica del proprietario e del gruppo di directory" },
    { "ChangeDirOwnerException_name", "ChangeDirOwnerException" },
    { "ChangeDirOwnerException_desc", "Errore nella modifica del proprietario della directory" },
    { "ChangeDirGroupException_name", "ChangeDirGroupException" },
    { "ChangeDirGroupException_desc", "Errore nella modifica del gruppo di directory" },
    { "MoveException_desc", "Errore nello spostamento del file." },
    { "MoveException_name", "MoveException" },

                    /* Runtime error descriptions  */
        { "InvalidLogEntryException_desc_runtime", "Voce del log non valida. Prevista l'eliminazione del nome di un file" },
        { "FileDeleteException_desc_runtime", "Impossibile eliminare il file %1%" },
        { "FileNotFoundException_desc_runtime", "File non trovato %1%" },
        { "InvalidSourceException_desc_runtime", "File di origine non accettabile per questa azione %1%" },
        { "InvalidDestinationException_desc_runtime", "File di destinazione non accettabile per questa azione %1%" },
        { "UnableToWriteDestinationException_desc_runtime", "Impossibile scrivere sulla destinazione %1%" },
        { "FileInUseException_desc_runtime", "Impossibile copiare sul file %1%. File in uso" },
        { "IOException_desc_runtime", "Errore nella scrittura da %1% al file %2%"},
        { "IOException2_desc_runtime", "Errore nella scrittura sul file %1%" },
        { "FileWriteErrorException_desc_runtime", "Errore nella scrittura sul file %1%" },
        { "IOException3_desc_runtime", "Errore di I/O nell'apertura o nella lettura del file %1%" },
        { "FileIOErrorException_desc_runtime", "Errore di I/O nel file %1%" },
        { "SetFilePermissionException_desc_runtime", "Errore nell'impostazione delle autorizzazioni del file/directory %1%" },
        { "FilePermissionException_desc_runtime", "Accesso negato al file e/o alla directory %1%" },
        { "DirPermissionException_desc_runtime", "Accesso negato al file e/o alla directory %1%" },
        { "IOException4_desc_runtime", "Errore di I/O durante il tentativo di aggiungere il file %1%" },
        { "IOException5_desc_runtime", "Errore nella creazione della directory %1%" },
        { "IOException6_desc_runtime", "Errore nella creazione del file %1%" },
        { "InvalidInputException_desc_runtime", "Numero di variabili diverso dal numero di valori" },

    { "ChangeOwnerGroupException_desc_runtime", "Errore nella modifica del proprietario e del gruppo del file %fileName% nel proprietario %owner% e nel gruppo %group%" },
    { "ChangeOwnerException_desc_runtime", "Errore nella modifica del proprietario del file %fileName% nel proprietario %owner%" },
    { "ChangeGroupException_desc_runtime", "Errore nella modifica del gruppo del file %fileName% nel proprietario %group%" },
    { "ChangeDirOwnerGroupException_desc_runtime", "Errore nella modifica del proprietario e del gruppo della directory %dirName% nel proprietario %owner% e nel gruppo %group%" },
    { "ChangeDirOwnerException_desc_runtime", "Errore nella modifica del proprietario della directory %dirName% nel proprietario %owner%" },
    { "ChangeDirGroupException_desc_runtime", "Errore nella modifica del gruppo della directory %dirName% nel proprietario %group%" },

        { "NullInputException_desc_runtime", "Almeno uno dei valori inseriti per l'azione era nullo" },
    { "MoveException_desc_runtime", "Errore nello spostamento del file %1% in %2%." },
    { "VersionResourceNotFoundException_desc_runtime", "Risorsa della versione non trovata per il file %1%" },

                ///////////////////////////////////////////////////////////////////
                //              **** START OF VERBOSE MESSAGES ***               // 
                ///////////////////////////////////////////////////////////////////

        { "appendFile_desc_runtime", "Azione per l'aggiunta di un file di origine a una destinazione; source = %1% destination = %2%" },
        { "appendFile_SOL_desc_runtime", "Azione per l'aggiunta di un file di origine a una destinazione (UNIX); source = %1% destination = %2% permissions = %3% owner = %4% group = %5%" },

        { "appendFileFromJar_desc_runtime", "Azione per l'aggiunta di un file sul filesystem da un file in un archivio JAR; JarLoc = %1% source = %2% destination = %3%" },
        { "appendFileFromJar_SOL_desc_runtime", "Azione per l'aggiunta di un file sul filesystem da un file in un archivio JAR (UNIX); JarLoc = %1% source = %2% destination = %3%" },

        { "appendStringToFile_desc_runtime", "Azione per l'aggiunta di una stringa a un file; source = %1% stringToAppend = %2%" },

        { "copyFile_desc_runtime", "Azione per la copia in un file; source = %1% destination = %2%" },
        { "copyFile_SOL_desc_runtime", "Azione per la copia di un file (UNIX) ; source = %1% destination = %2% permissions = %3% owner = %4% group = %5%" },

        { "copyFileFromJar_desc_runtime", "Azione per la copia dei file da un file JAR al file system; JarLoc = %1% source = %2% destination = %3%" },
        { "copyFileFromJar_SOL_desc_runtime", "Azione per la copia dei file da un file JAR al file system (UNIX); JarLoc = %1% source = %2% destination = %3% permissions = %4% owner = %5% group = %6%" },

        { "createDir_desc_runtime", "Azione per la creazione di una directory; destination = %1%" },
        { "createDir_SOL_desc_runtime", "Azione per la creazione di una directory (UNIX); destination = %1% permissions = %2% owner = %3% group = %4%" },

        { "createDirRecurse_desc_runtime", "Azione per la creazione della directory e delle relative directory superiori, se necessarie; destination = %1%" },
        { "createDirRecurse_SOL_desc_runtime", "Azione per la creazione della directory e delle relative directory superiori (UNIX); destination = %1% permissions = %2% owner = %3% group = %4%" },

        { "createFile_desc_runtime", "Azione per la creazione di un file vuoto; source = %1%" },
        { "createFile_SOL_desc_runtime", "Azione per la creazione di un file vuoto (UNIX); source = %1%  permissions = %2% owner = %3% group = %4%" },

        { "instantiateFile_desc_runtime", "Azione per la creazione di un file da un altro sostituendo le variabilli; source = %1% destination = %2%" },

        { "removeFile_desc_runtime", "Azione per la rimozione di un file/directory; source = %1%" },

        { "moveFile_desc_runtime", "Azione per lo spostamento di un file dall'origine alla destinazione; source = %1% destination = %2%" },

        { "copyGroupFromJar_desc_runtime", "Azione per la copia di tutti i file da un file JAR" },
        { "copyGroupFromJar_SOL_desc_runtime", "Azione per la copia di tutti i file da un file JAR (UNIX); JarLoc = %1% permissions = %2% owner = %3% group = %4% %5%" },

        { "copyExpandedGroup_desc_runtime", "Azione per la copia dei file espansi da una directory ad un'altra."},

                ///////////////////////////////////////////////////////////////////
                //              **** END OF VERBOSE MESSAGES ***                 // 
                ///////////////////////////////////////////////////////////////////

                ///////////////////////////////////////////////////////////////////
                //                **** PROGRESS MESSAGES ***                     // 
                /////////////////////////////////////////////////////////////////// 

        {"S_PROGRESS_MSG_runtime","Copia di {0}"},

                ///////////////////////////////////////////////////////////////////
                //               **** END OF PROGRESS MESSAGES ***               // 
                ///////////////////////////////////////////////////////////////////
    };
}
