/*
 * Catalan text for a library of file-system install actions, kept in a ListResourceBundle and
 * looked up by string key. The Java ResourceBundle naming convention puts the language code after
 * the underscore, so this class is chosen when a bundle with base name libRes is requested for a
 * Catalan locale. Keys follow fixed suffix patterns: "_name" and "_desc" give labels for actions,
 * arguments and exceptions. "_desc_runtime" and "_SOL_desc_runtime" give message templates with
 * placeholders. The only link between this class and its callers is getContents, which the
 * ListResourceBundle superclass reads to build its key lookup.
 */
import java.util.ListResourceBundle;

/**
 *
 * Post localized strings to Resource bundle
 * The resource bundle needs to map
 *          String key --> object text (internationalized)
 */
public class libRes_ca extends ListResourceBundle {

  /**
   * ListResourceBundle calls this to build its internal key-to-value map, normally once on the
   * first lookup, and then answers getObject and getString from that map. Each inner array must
   * hold a String key at index 0 and a value at index 1. A null key or value there makes the map
   * build fail with a NullPointerException. If a key appears twice, the later pair replaces the
   * earlier one. A key missing here is looked for in any parent bundle, and getString throws
   * MissingResourceException if no bundle has it.
   */
  public Object[][] getContents() {
    // Returns the same static array instance on every call rather than a fresh copy. Any change
    // made to its rows through this reference would be seen by every later caller that reads the
    // array.
    return contents;
  }

  /**
   * Each row is a {key, text} pair, and row order does not affect lookup because the superclass
   * hashes the keys. For many actions the "_name" text equals the key itself, for example
   * "copyGroup" maps to "copyGroup", so the action identifiers stay in their untranslated form.
   * The "_desc_runtime" templates carry positional markers %1% to %6%. In
   * copyFile_SOL_desc_runtime, %1% is the source, %2% the destination, %3% the permissions, %4%
   * the owner and %5% the group, matching the labels written beside each marker. The owner and
   * group exception templates use named markers instead: %fileName%, %dirName%, %owner% and
   * %group%. The last entry, S_PROGRESS_MSG_runtime, uses the {0} style of java.text.MessageFormat
   * instead of %n%. Any code that fills these strings must therefore use the marker style of each
   * key. A translated template must keep exactly the same markers as its key expects.
   */
  static final Object[][] contents = {
    
         //localizable resources needed for the Main bundle
    
            {"Name", "Biblioteca d\'Accions del Fitxer"},
            {"Description", "Conté accions referents a la manipulació del sistema de fitxers"},
            
            
           //action name and description 

            {"copyGroup",      "copyGroup"},
            {"copyGroup_desc", "Copia els fitxers del grup a la màquina de destí"},

            {"copyDllGroup",      "copyDllGroup"},
            {"copyDllGroup_desc", "Realitza una comprovació de la versió dII abans de Copiar els fitxers del grup a la màquina de destí"},


           
            {"copyGroupFromJar",      "copyGroupFromJar"},
            {"copyGroupFromJar_desc", "Només per a ús intern per part de l'instal·lador"},

            {"copyExpandedGroup",      "copyExpandedGroup"},
            {"copyExpandedGroup_desc", "Només per a ús intern per part de l'instal·lador"},

            {"groupName_name",      "Nom de grup"},
            {"groupName_desc",      "Nom del grup que es copiarà"},
            {"groupRelLoc_name",     "groupRelLoc"},
            {"groupRelLoc_desc",     "Localització relativa del grup no archivat"},
            
            {"copyLangGroup",      "copyLangGroup"},
            {"copyLangGroup_desc", "Copia els fitxers per als llenguatges pertinents des d\'aquest grup a la màquina de destí"},
            {"langGroupName_name", "Nom del grup d\'idiomes"},
            {"langGroupName_desc", "Nom del grup d\'idiomes que es copiarà"},
            
            {"copyFileFromJar",      "copyFileFromJar"},
            {"copyFileFromJar_desc", "Copiar fitxers d\'un fitxer jar de a un sistema de fitxers"},

            {"appendFile",      "appendFile"},
            {"appendFile_desc", "Afegir un fitxer a un altre"},

            {"appendFileFromJar",      "appendFileFromJar"},
            {"appendFileFromJar_desc", "Afegir un fitxer al sistema de fitxers des d\'un fitxer d\'un jar"},

            {"appendStringToFile",      "appendStringToFile"},
            {"appendStringToFile_desc", "Afegir una cadena a un fitxer"},


            {"copyFile",      "copyFile"},
            {"copyFile_desc", "Copiar un fitxer"},

            {"createDir",      "createDir"},
            {"createDir_desc", "Crear un directori"},

            {"createDirRecurse",      "createDirRecurse"},
            {"createDirRecurse_desc", "Crear el directori i els pares, si cal"},
            
            {"createFile",      "createFile"},
            {"createFile_desc", "Crear un fitxer buit"},
            
            {"instantiateFile",      "instantiateFile"},
            {"instantiateFile_desc", "Crear un fitxer des d\'un altre mitjançant la substitució de variables"},
            
            {"removeFile",      "removeFile"},
            {"removeFile_desc", "Eliminar un fitxer/directori"},
            {"finalClusterSetup",      "finalClusterSetup"},
            {"finalClusterSetup_desc", "Distribueix la instal.lació a través del clúster"},
            
            {"moveFile",            "moveFile"},
            {"moveFile_desc",        "canvia el fitxer de l'origen al destí"},
              //args names and description

            {"selectedNodes_name",         "selectedNodes"},
            {"selectedNodes_desc",        "nodes seleccionats"},
            {"threadsActive_name",         "threadsActive"},
            {"threadsActive_desc",        "Nombre de threads concurrents per al clúster"},
            
            
            {"vectorInitialSize_name",         "vectorInitialSize"},
            {"vectorInitialSize_desc",        "Grandària inicial del vector"},
            {"vectorFactorSize_name",         "vectorFactorSize"},
            {"vectorFactorSize_desc",        "Augmentar el factor dimensions del vector"},
            
            {"JarLoc_name",              "JarLoc"},
            {"JarLoc_desc",              "Fitxer jar que conté el fitxer que s\'ha de copiar"},
            {"AlwaysCopy_name", "AlwaysCopy"},
            {"AlwaysCopy_desc", "Sempre copiar el grup"},
            {"DowngradeCopy_name", "DowngradeCopy"},
            {"DowngradeCopy_desc", "Sobreescriure el fitxer existent amb una versió superior"},
            {"UpgradeCopy_name", "UpgradeCopy"},
            {"UpgradeCopy_desc", "Sobreescriure el fitxer existent amb una versió inferior"},
            {"source_name",              "origen"},
            {"source_desc",              "Directori des del qual es copiaran els fitxers"},
            {"destination_name",         "destí"},
            {"destination_desc",         "Directori al qual es copiaran els fitxers "},
            {"permissions_name",         "permisos"},
            {"permissions_desc",         "Permís necessari per copiar el fitxer - opcional"},
            {"owner_name",               "propietari"},
            {"owner_desc",               "Propietari del fitxer - opcional"},
            {"group_name",               "grup"},
            {"group_desc",               "Grup al qual hauria de pertànyer el fitxer - opcional"},
            {"copyAsText_name",               "CopyAsText"},
            {"copyAsText_desc",               "S\'han de copiar els fitxers del grup com a fitxers de text ? - opcional"},
            {"source_file_name",        "source_file"},
            {"source_file_desc",        "Fitxer origen"},
            {"stringToAppend_name",        "stringToAppend"},
            {"stringToAppend_desc",        "Cadena que s\'afegirà"},
            {"destDir_name",        "destDir"},
            {"destDir_desc",        "Directori de Destí"},
            {"dirPermissions_name", "dirPermissions"},
            {"dirPermissions_desc", "Permisos del directori"},
            {"fileName_name", "fileName"},
            {"fileName_desc", "Nom del fitxer"},
            {"destFile_name",        "destFile"},
            {"destFile_desc",        "Fitxer de destí"},
            {"variables_name",        "variables"},
            {"variables_desc",        "Variables que cal substituir"},
            {"values_name",        "valors"},
            {"values_desc",        "Valors de les variables que cal substituir"},

           
           //exception descriptions and names
           
            {"VersionResourceNotFoundException_name",    "VersionResourceNotFound"},
            {"VersionResourceNotFoundException_desc",    "No s\'ha trobat informació de recurs de la versió per al fitxer"},
           
            {"InvalidLogEntryException_desc", "Entrada del log no vàlida - esperant el nom del fitxer que s\'ha d\'esborrar"},
            {"InvalidLogEntryException_name", "InvalidLogEntryException"},
            {"FileDeleteException_desc", "No es pot esborrar el fitxer"},
            {"FileDeleteException_name", "FileDeleteException"},
            {"InvalidSourceException_desc", "No s\'accepta l\'origen per a aquesta acció"},
            {"InvalidSourceException_name", "InvalidSourceException"},
            {"InvalidDestinationException_desc", "No s\'accepta el destí per a aquesta acció"},
            {"InvalidDestinationException_name", "InvalidDestinationException"},
            {"UnableToWriteDestinationException_desc", "No es pot escriure al destí"},
            {"UnableToWriteDestinationException_name", "UnableToWriteDestinationException"},
           {"FileNotFoundException_desc",     "No s\'ha trobat el fitxer"},
            {"FileNotFoundException_name",     "FileNotFoundException"},
            {"IOException_desc",     "Error en escriure des del primer fitxer al segon"},
            {"IOException_name",     "IOException"},
            {"IOException2_desc",     "Error en escriure al fitxer"},
            {"IOException2_name",     "IOException2"},
            {"FileWriteErrorException_desc",     "Error en escriure al fitxer"},
            {"FileWriteErrorException_name",     "FileWriteErrorException"},

            {"IOException3_desc",     "Error de E/S en el fitxer"},
            {"IOException3_name",     "IOException3"},
            {"FileIOErrorException_desc",     "Error de E/S en el fitxer"},
            {"FileIOErrorException_name",     "FileIOErrorException"},
            {"SetFilePermissionException_desc",  "Error en establir els permisos de fitxer/directori"},
            {"SetFilePermissionException_name",  "SetFilePermissionException"},
             {"GetFilePermissionException_desc",     "Error en obtenir autorització de fitxer/directori"},
            {"GetFilePermissionException_name",     "GetFilePermissionException"},
            {"FilePermissionException_desc",     "Permisos del fitxer/directori incorrectes"},
            {"FilePermissionException_name",     "FilePermissionException"},
            {"DirPermissionException_desc",     "Permisos del directori incorrectes"},
            {"DirPermissionException_name",     "DirPermissionException"},
            {"IOException4_desc",     "Error de E/S en intentar afegir el fitxer "},
            {"IOException4_name",     "IOException4"},
            {"DirDeleteException_name", "DirDeleteException"},
            {"DirDeleteException_desc", "No es pot esborrar el directori"},
            {"IOException5_desc",   "Error en crear el directori"},
            {"IOException5_name",     "IOException5"},
            {"IOException6_desc", "Error en crear el fitxer"},
            {"IOException6_name", "IOException6"}, 
            {"InvalidInputException_desc", "Nombre de variables diferent del nombre de valors"},
            {"InvalidInputException_name", "InvalidInputException"},
            {"ChangeOwnerGroupException_name",      "ChangeOwnerGroupException"}, 
            {"ChangeOwnerGroupException_desc", "Error en canviar el propietari i grup de fitxer"}, 
            {"ChangeOwnerException_name", "ChangeOwnerException"}, 
            {"ChangeOwnerException_desc", "Error en canviar el propietari del fitxer"}, 
            {"ChangeGroupException_name", "ChangeGroupException"}, 
            {"ChangeGroupException_desc", "Error en canviar el grup de fitxer"}, 
            {"ChangeDirOwnerGroupException_name",      "ChangeDirOwnerGroupException"}, 
            {"ChangeDirOwnerGroupException_desc", "Error en canviar el propietari i el grup de directori"}, 
            {"ChangeDirOwnerException_name", "ChangeDirOwnerException"}, 
            {"ChangeDirOwnerException_desc", "Error en canviar el propietari del directori"}, 
            {"ChangeDirGroupException_name", "ChangeDirGroupException"}, 
            {"ChangeDirGroupException_desc", "Error en canviar el grup de directori"}, 
            {"MoveException_desc",   "Error en canviar de lloc el fitxer."},
            {"MoveException_name",     "MoveException"},
             
            {"InvalidLogEntryException_desc_runtime",    "Entrada de log no vàlida - s\'esperava que s\'esborrés un nom de fitxer"},           
            {"FileDeleteException_desc_runtime", "No es pot esborrar el fitxer %1%"},
            {"FileNotFoundException_desc_runtime",     "No s\'ha trobat el fitxer %1%"},
            {"InvalidSourceException_desc_runtime",     "El fitxer d\'origen no és acceptable per a aquesta acció %1%"},
            {"InvalidDestinationException_desc_runtime", "El fitxer de destí no és acceptable per a aquesta acció %1%"},
            {"UnableToWriteDestinationException_desc_runtime", "No es pot escriure en el destí %1%"},
            {"FileInUseException_desc_runtime", "No es pot copiar al fitxer %1%, el fitxer s\'està utilizant"},
            
            {"IOException_desc_runtime", "Error en escriure des de %1% al fitxer %2%"},
            {"IOException2_desc_runtime", "Error en escriure al fitxer %1%"},
            {"FileWriteErrorException_desc_runtime",     "Error en escriure al fitxer %1%"},

            {"IOException3_desc_runtime", "Error de E/S en obrir o llegir el fitxer %1%"},
            {"FileIOErrorException_desc_runtime",     "Error de E/S en el fitxer %1%"},
            {"SetFilePermissionException_desc_runtime",  "Error en establir els permisos de fitxer/directori %1%"},
            {"FilePermissionException_desc_runtime",     "S\'han denegat els permisos en accedir al fitxer/directori %1%"},
            {"DirPermissionException_desc_runtime",     "S\'han denegat els permisos en accedir al fitxer/directori %1%"},
            {"IOException4_desc_runtime", "Error de E/S en intentar afegir el fitxer %1%"},
            {"IOException5_desc_runtime", "Error en crear el directori %1%"},
            {"IOException6_desc_runtime", "Error en crear el fitxer %1%"}, 
            {"InvalidInputException_desc_runtime", "El número de variables és diferent del número de valors"}, 
            {"ChangeOwnerGroupException_desc_runtime", "Error en canviar el propietari i grup de fitxer  %fileName% al propietari %owner% i grup %group%"}, 
            {"ChangeOwnerException_desc_runtime", "Error en canviar el propietari del fitxer %fileName% al propietari %owner%"}, 
            {"ChangeGroupException_desc_runtime", "Error en canviar el grup de fitxer %fileName% al %group% del propietari"}, 
            {"ChangeDirOwnerGroupException_desc_runtime", "Error en canviar el propietari i el grup de directori %dirName% al propietari %owner% i grup %group%"}, 
            {"ChangeDirOwnerException_desc_runtime", "Error en canviar el propietari del directori %dirName% al propietari %owner%"}, 
            {"ChangeDirGroupException_desc_runtime",  "Error en canviar el grup de directori %dirName% al %group% del propietari"}, 
            {"NullInputException_desc_runtime",  "Com a mínim una de les entrades a l\'acció era nul·la"},
            {"MoveException_desc_runtime",  "Error en canviar el fitxer %1% per %2%."},
            
            {"VersionResourceNotFoundException_desc_runtime",  "No es troba el recurs de la versió per al fitxer %1%"},
            
            {"appendFile_desc_runtime", "Acció per afegir un fitxer origen a un destí ; origen = %1% destí = %2%"},
            {"appendFile_SOL_desc_runtime", "Acció per afegir un fitxer origen a un destí (UNIX); origen = %1% destí = %2% permisos = %3% propietari = %4% grup = %5%"},
            {"appendFileFromJar_desc_runtime", "Acció per afegir un fitxer al sistema de fitxers des d\'un fitxer d\'un jar; JarLoc = %1% origen = %2% destí = %3%"},
            {"appendFileFromJar_SOL_desc_runtime", "Acció per afegir un fitxer al sistema de fitxers des d\'un fitxer d\'un jar (UNIX); JarLoc = %1% origen = %2% destí = %3% permisos = %4% propietari = %5% grup = %6%"},
            {"appendStringToFile_desc_runtime", "Acció per copiar una cadena a un fitxer ; origen = %1% stringToAppend = %2%"},
            {"copyFile_desc_runtime", "Acció per copiar un fitxer ; origen = %1% destí = %2%"},
            {"copyFile_SOL_desc_runtime", "Acció per copiar a un fitxer (UNIX) ; origen = %1% destí = %2% permisos = %3% propietari = %4% grup = %5%"},
            {"copyFileFromJar_desc_runtime", "Acció per copiar fitxers des del jar de fitxers al sistema de fitxers; JarLoc = %1% origen = %2% destinació = %3%"},
            {"copyFileFromJar_SOL_desc_runtime", "Acció per copiar fitxers des d\'un fitxer del jar al sistema de fitxers (UNIX); JarLoc = %1% origen = %2% destí = %3% permisos = %4% propietari = %5% grup = %6%"},
            {"createDir_desc_runtime", "Acció per crear un directori; destí = %1%"},
            {"createDir_SOL_desc_runtime", "Acció per crear un directori (UNIX); destí = %1% permisos = %2% propietari = %3% grup = %4%"},
            {"createDirRecurse_desc_runtime", "Acció per crear el directori i els pares, si cal; destí = %1%"},
            {"createDirRecurse_SOL_desc_runtime", "Acció per crear el directori i els pares, si cal (UNIX); destí = %1% permisos = %2% propietari = %3% grup = %4%"},
            {"createFile_desc_runtime", "Acció per crear un fitxer buit; origen = %1%"},
            {"createFile_SOL_desc_runtime", "Acció per crear un fitxer buit (UNIX); origen = %1%  permisos = %2% propietari = %3% grup = %4%"},
            {"instantiateFile_desc_runtime", "Acció per crear un fitxer des d\'un altre mitjançant la substitució de variables; origen = %1% destí = %2%"},
            {"removeFile_desc_runtime", "Acció per eliminar un fitxer/directori; origen = %1%"},
            {"moveFile_desc_runtime", "Acció per canviar el fitxer de l\'origen a la destinació;  origen = %1% destí = %2%"},
            {"copyGroupFromJar_desc_runtime",    "Acció per copiar tots els fitxers des d\'un JAR de fitxers "},
            {"copyGroupFromJar_SOL_desc_runtime",    "Acció per copiar tots els fitxers des d\'un JAR (UNIX); JarLoc = %1% permisos = %2% propietari = %3% grup = %4% %5%"},
            {"copyExpandedGroup_desc_runtime",   "Acció per copiar fitxers descomprimits des d\'un directori a un altre."},
            {"S_PROGRESS_MSG_runtime", "Copying {0}"}
        
   };
} // end of class
