/*
 * Supplies the Spanish (Spain) texts for a library of file-system actions as a list-based resource
 * bundle. It holds a display name and description for each action, action parameter and error,
 * plus runtime message templates. The standard ResourceBundle lookup finds this class by its name
 * in the default package: base name libRes plus the es_ES locale suffix. On the first key lookup
 * it reads the table through getContents and builds its key map. Callers then fetch values with
 * getString using keys built from a base name plus a suffix such as _name, _desc, _desc_runtime or
 * _SOL_desc_runtime. The class keeps no state beyond the static table and does no placeholder
 * substitution itself.
 */
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection through its implicit no-argument
 * constructor, so the class and that constructor must stay public. The class name must keep the
 * exact libRes_es_ES form for the locale match to work. A key missing from this table is looked up
 * in the parent bundles of the same base name, such as libRes_es and then libRes. If none has the
 * key, getString throws MissingResourceException. Keys are case-sensitive, so copyAsText_name and
 * CopyAsText_name would be separate entries.
 */
public class libRes_es_ES extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when it first needs its lookup map, and then walks every row.
	 * Each row must hold a String key at index 0 and a non-null value at index 1. A null key or
	 * value makes that load throw NullPointerException. A non-String key fails the cast to String.
	 * If two rows share a key, the later row's value replaces the earlier one in the map, so
	 * adding a row with an existing key silently changes the text returned for it.
	 */
	public Object[][] getContents() {
		// Returns the static array itself rather than a copy, so every instance sees the same
		// rows. The bundle copies the pairs into its own map only once, on first lookup. After
		// that, edits to this array's elements are not reflected by getString or getObject on that
		// instance.
		return contents;
	}

	static final Object[][] contents =
	{
		{"Name","Biblioteca de Acciones de Ficheros"},
		{"Description","Contiene acciones que pertenecen a la manipulación del sistema de ficheros"},

		{"copyGroup","copyGroup"},
		{"copyGroup_desc","Copia los ficheros del grupo en el equipo de destino"},
                
		{"copyDllGroup","copyDllGroup"},
		{"copyDllGroup_desc","Realiza una comprobaci\u00f3n de la versi\u00f3n de la dll antes de copiar los ficheros del grupo en el equipo de destino"},

		// ===============================================================
		{"copyGroupFromJar","copyGroupFromJar"},
		{"copyGroupFromJar_desc","Utilizado exclusivamente por Installer de forma interna"},

		// ===============================================================
		{"copyExpandedGroup","copyExpandedGroup"},
		{"copyExpandedGroup_desc","Utilizado exclusivamente por Installer de forma interna"},

		// ===============================================================
		{"groupName_name", "Group name"},
		{"groupName_desc", "Grupo que se va a copiar"},

		// ===============================================================
		{"groupRelLoc_name","groupRelLoc"},
		{"groupRelLoc_desc","Ubicación relativa del grupo sin archivar"},

		// ===============================================================

		{"copyLangGroup","copyLangGroup"},
		{"copyLangGroup_desc","Copia los ficheros de los idiomas relevantes de este grupo en el equipo de destino"},
		{"langGroupName_name", "Language group name"},
		{"langGroupName_desc", "Grupo de idiomas que se va a copiar"},

		// ===============================================================


		{"copyFileFromJar","copyFileFromJar"},
		{"copyFileFromJar_desc","Copiar ficheros del fichero jar en el sistema de ficheros"},

		// ===============================================================
		{"appendFile","appendFile"},
		{"appendFile_desc","Añadir un fichero a otro"},

		// ===============================================================
		{"appendFileFromJar","appendFileFromJar"},
		{"appendFileFromJar_desc","Añadir un fichero del sistema desde un fichero en jar"},

		// ===============================================================
		{"appendStringToFile","appendStringToFile"},
		{"appendStringToFile_desc","Añadir una cadena a un fichero"},

		// ===============================================================
		{"copyFile","copyFile"},
		{"copyFile_desc","Copiar un fichero"},

		// ===============================================================
		{"createDir","createDir"},
		{"createDir_desc","Crear un directorio"},

		// ===============================================================
		{"createDirRecurse","createDirRecurse"},
		{"createDirRecurse_desc","Crear el directorio y los padres si es necesario"},

		// ===============================================================
		{"createFile","createFile"},
		{"createFile_desc","Crear un fichero vacío"},

		// ===============================================================
		{"instantiateFile","instantiateFile"},
		{"instantiateFile_desc","Crear un fichero a partir de otro mediante la sustitución de variables"},

		// ===============================================================
		{"removeFile","removeFile"},
		{"removeFile_desc","Eliminar un fichero/directorio"},

		// ===============================================================
		{"finalClusterSetup","finalClusterSetup"},
		{"finalClusterSetup_desc","Distribuye la instalaci\u00f3n en el agrupamiento"},

		// ===============================================================
		{"moveFile","moveFile"},
		{"moveFile_desc","Mueve el fichero de un origen a un destino"},

		// ===============================================================
		{"selectedNodes_name","selectedNodes"},
		{"selectedNodes_desc","nodos seleccionados"},

		// ===============================================================
		{"threadsActive_name","threadsActive"},
		{"threadsActive_desc","Número de threads simultáneos del agrupamiento"},

		// ===============================================================
		{"vectorInitialSize_name","vectorInitialSize"},
		{"vectorInitialSize_desc","Tamaño inicial del vector"},

		// ===============================================================
		{"vectorFactorSize_name","vectorFactorSize"},
		{"vectorFactorSize_desc","Aumentar el tamaño de factor del vector"},

		// ===============================================================
		{"JarLoc_name","JarLoc"},
		{"JarLoc_desc","Fichero jar que contiene el fichero que se va a copiar"},

		// ===============================================================
		{"AlwaysCopy_name","AlwaysCopy"},
		{"AlwaysCopy_desc","Copiar siempre el grupo"},

		// ===============================================================
		{"DowngradeCopy_name","DowngradeCopy"},
		{"DowngradeCopy_desc","Sobrescribir el fichero existente con una versión posterior"},

		// ===============================================================
		{"UpgradeCopy_name","UpgradeCopy"},
		{"UpgradeCopy_desc","Sobrescribir el fichero existente con una versión anterior"},

		// ===============================================================
		{"source_name", "source"},
		{"source_desc", "Directorio desde el que se van a copiar los ficheros"},

		// ===============================================================
		{"destination_name", "destination"},
		{"destination_desc", "Directorio en el que se van a copiar los ficheros"},

		// ===============================================================
		{"permissions_name", "permissions"},
		{"permissions_desc", "Permiso con el que se va a copiar el fichero (opcional)"},

		// ===============================================================
		{"owner_name", "owner"},
		{"owner_desc", "Propietario del fichero (opcional)"},

		// ===============================================================
		{"group_name", "group"},
		{"group_desc", "Grupo en el que se debe incluir el fichero (opcional)"},

		// ===============================================================
		{"copyAsText_name", "CopyAsText"},
		{"copyAsText_desc", "¿Se van a copiar los ficheros del grupo como ficheros de texto? (opcional)"},

		// ===============================================================
		{"source_file_name", "source_file"},
		{"source_file_desc", "Fichero origen"},

		// ===============================================================
		{"stringToAppend_name", "stringToAppend"},
		{"stringToAppend_desc", "Cadena que se va a añadir"},

		// ===============================================================
		{"destDir_name", "destDir"},
		{"destDir_desc", "Directorio destino"},

		// ===============================================================
		{"dirPermissions_name", "dirPermissions"},
		{"dirPermissions_desc", "Permisos de directorio"},

		// ===============================================================
		{"fileName_name", "fileName"},
		{"fileName_desc", "Nombre de fichero"},

		// ===============================================================
		{"destFile_name", "destFile"},
		{"destFile_desc", "Fichero destino"},

		// ===============================================================
		{"variables_name", "variables"},
		{"variables_desc", "Variables que se deben sustituir"},

		// ===============================================================
		{"values_name", "values"},
		{"values_desc", "Valores de variables que se deben sustituir"},

		// ===============================================================
		
		{"VersionResourceNotFoundException_name", "VersionResourceNotFound"},
		{"VersionResourceNotFoundException_desc", "No se ha encontrado la información de recursos de la versión para el fichero"},

		// ===============================================================
		{"InvalidLogEntryException_desc", "La entrada del log no es válida: debe especificar el fichero que se va a suprimir"},
		{"InvalidLogEntryException_name", "InvalidLogEntryException"},

		// ===============================================================
		{"FileDeleteException_desc", "No se ha podido suprimir el fichero"},
		{"FileDeleteException_name", "FileDeleteException"},

		// ===============================================================
		{"InvalidSourceException_desc", "No se permite este origen para esta acción"},
		{"InvalidSourceException_name", "InvalidSourceException"},

		// ===============================================================
		{"InvalidDestinationException_desc", "No se permite este destino para esta acción" },
		{"InvalidDestinationException_name", "InvalidDestinationException"},

		// ===============================================================
		{"UnableToWriteDestinationException_desc","No se puede escribir en el destino"},
		{"UnableToWriteDestinationException_name","UnableToWriteDestinationException"},

		// ===============================================================
		{"FileNotFoundException_desc","No se ha encontrado el fichero"},
		{"FileNotFoundException_name","FileNotFoundException"},

		// ===============================================================
		{"IOException_desc","Error al escribir desde el primer fichero al segundo"},
		{"IOException_name","IOException"},

		// ===============================================================
		{"IOException2_desc","Error al escribir en el fichero"},
		{"IOException2_name","IOException2"},

		// ===============================================================
		{"FileWriteErrorException_desc","Error al escribir en el fichero"},
		{"FileWriteErrorException_name","FileWriteErrorException"},

		// ===============================================================
		{"IOException3_desc","Error de E/S en el fichero"},
		{"IOException3_name","IOException3"},
		

		// ===============================================================
		{"FileIOErrorException_desc","Error de E/S en el fichero"},
		{"FileIOErrorException_name","FileIOErrorException"},

		// ===============================================================
		{"SetFilePermissionException_desc","Error al definir los permisos de fichero/directorio"},
		{"SetFilePermissionException_name","SetFilePermissionException"},

		// ===============================================================
		{"GetFilePermissionException_desc","Error al obtener los permisos de fichero/directorio"},
		{"GetFilePermissionException_name","GetFilePermissionException"},

		// ===============================================================
		{"FilePermissionException_desc","Los permisos del fichero/directorio no son correctos"},
		{"FilePermissionException_name","FilePermissionException"},

		// ===============================================================
		{"DirPermissionException_desc","Los permisos del directorio no son correctos"},
		{"DirPermissionException_name","DirPermissionException"},

		// ===============================================================
		{"IOException4_desc","Error de E/S al intentar añadir el fichero"},
		{"IOException4_name","IOException4"},

		// ===============================================================
		{"DirDeleteException_name", "DirDeleteException"},
		{"DirDeleteException_desc", "No se ha podido suprimir el directorio"}, 


		// ===============================================================
		{"IOException5_desc","Error al crear el directorio"},
		{"IOException5_name","IOException5"},

		// ===============================================================
		{"IOException6_desc","Error al crear el fichero"},
		{"IOException6_name","IOException6"},
		
		// ===============================================================
		{"InvalidInputException_desc","El número de variables no coincide con el de valores"},
		{"InvalidInputException_name","InvalidInputException"},
		
		// ===============================================================
		{"ChangeOwnerGroupException_name", "ChangeOwnerGroupException"},
		{"ChangeOwnerGroupException_desc", "Error al cambiar el propietario y el grupo del fichero"},
		
		// ===============================================================
		{"ChangeOwnerException_name", "ChangeOwnerException"},
		{"ChangeOwnerException_desc", "Error al cambiar el propietario del fichero"},
		
		// ===============================================================
		{"ChangeGroupException_name", "ChangeGroupException"},
		{"ChangeGroupException_desc", "Error al cambiar el grupo del fichero"},
		
		// ===============================================================
		{"ChangeDirOwnerGroupException_name", "ChangeDirOwnerGroupException"},
		{"ChangeDirOwnerGroupException_desc", "Error al cambiar el propietario y el grupo del directorio"},
		
		// ===============================================================
		{"ChangeDirOwnerException_name", "ChangeDirOwnerException"},
		{"ChangeDirOwnerException_desc", "Error al cambiar el propietario del directorio"},
		
		// ===============================================================
		{"ChangeDirGroupException_name", "ChangeDirGroupException"},
		{"ChangeDirGroupException_desc", "Error al cambiar el grupo del directorio"},
		
		// ===============================================================
		{"MoveException_desc", "Error al mover el fichero."},
		{"MoveException_name", "MoveException"},
		
		// ===============================================================
		
		{"InvalidLogEntryException_desc_runtime", "La entrada del log no es válida: debe especificar el fichero que se va a suprimir"},
		{"FileDeleteException_desc_runtime", "No se ha podido suprimir el fichero %1%"},
		{"FileNotFoundException_desc_runtime","No se ha encontrado el fichero %1%"},
		{"InvalidSourceException_desc_runtime","No se permite este fichero origen para esta acción %1%"},
		{"InvalidDestinationException_desc_runtime","No se permite este fichero destino para esta acción %1%"},
		{"UnableToWriteDestinationException_desc_runtime","No se puede escribir en el destino %1%"},
		{"FileInUseException_desc_runtime","No se ha podido copiar en el fichero %1%, ya que está en uso"},	
		{"IOException_desc_runtime","Error al escribir desde %1% al fichero %2%"},
		{"IOException2_desc_runtime","Error al escribir en el fichero %1%"},
		{"FileWriteErrorException_desc_runtime", "Error al escribir en el fichero %1%"},
		{"IOException3_desc_runtime","Error de E/S al abrir o leer el fichero %1%"},
		{"FileIOErrorException_desc_runtime", "Error de E/S en el fichero %1%"},
		{"SetFilePermissionException_desc_runtime", "Error al definir los permisos del fichero/directorio %1%"},
		{"FilePermissionException_desc_runtime", "Permisos denegados al acceder al fichero/directorio %1%"},
		{"DirPermissionException_desc_runtime", "Permisos denegados al acceder al fichero/directorio %1%"},
		{"IOException4_desc_runtime", "Error de E/S al intentar añadir el fichero  %1%" },
		{"IOException5_desc_runtime","Error al crear el directorio %1%" },
		{"IOException6_desc_runtime","Error al crear el fichero %1%" },
		{"InvalidInputException_desc_runtime","El número de variables es diferente al número de valores" },
		{"ChangeOwnerGroupException_desc_runtime","Error al cambiar el propietario y el grupo del fichero %fileName% por el propietario %owner% y el grupo %group%" },
		{"ChangeOwnerException_desc_runtime","Error al cambiar el propietario del fichero %fileName% por el propietario %owner%" },
		{"ChangeGroupException_desc_runtime","Error al cambiar el grupo del fichero %fileName% por el propietario %group%" },
		{"ChangeDirOwnerGroupException_desc_runtime","Error al cambiar el propietario y el grupo del directorio %dirName% por el propietario %owner% y el grupo %group%" },
		{"ChangeDirOwnerException_desc_runtime","Error al cambiar el propietario del directorio %dirName% por el propietario %owner%" },
		{"ChangeDirGroupException_desc_runtime","Error al cambiar el grupo del directorio %dirName% por el propietario %group%" },
		{"NullInputException_desc_runtime","En la acción hay como mínimo una entrada nula" },
		{"MoveException_desc_runtime","Error al mover el fichero %1% a %2%." },
		{"VersionResourceNotFoundException_desc_runtime", "No se ha encontrado el recurso de la versión para el fichero %1%"},

		{ "appendFile_desc_runtime", "Acción para añadir un fichero origen a un destino; origen = %1% destino = %2%"},
		{ "appendFile_SOL_desc_runtime", "Acción para añadir un fichero origen a un destino (UNIX); origen = %1% destino = %2% permisos = %3% propietario = %4% grupo = %5%"},
		{ "appendFileFromJar_desc_runtime", "Acción para añadir un fichero del sistema desde un fichero en un jar; JarLoc = %1% origen = %2% destino = %3%"},
		{ "appendFileFromJar_SOL_desc_runtime", "Acción para añadir un fichero del sistema desde un fichero en un jar (UNIX); JarLoc = %1% origen = %2% destio = %3% permisos = %4% propietario = %5% grupo = %6%"},

		
		
		
		{ "appendStringToFile_desc_runtime", "Acción para añadir una cadena a un fichero; origen = %1% stringToAppend = %2%"},
		{ "copyFile_desc_runtime", "Acción para copiar un fichero; origen = %1% destino = %2%"},
		{ "copyFile_SOL_desc_runtime", "Acción para copiar un fichero (UNIX) ; origen = %1% destino = %2% permisos = %3% propietario = %4% grupo = %5%"},
		{ "copyFileFromJar_desc_runtime", "Acción para copiar ficheros desde un fichero jar a un sistema de ficheros; JarLoc = %1% origen = %2% destino = %3%"},	
		{ "copyFileFromJar_SOL_desc_runtime", "Acción para copiar ficheros desde un fichero jar a un sistema de ficheros (UNIX); JarLoc = %1% origen = %2% destino = %3% permisos = %4% propietario = %5% grupo = %6%"},
		{ "createDir_desc_runtime", "Acción para crear un directorio; destino = %1%"},
		{ "createDir_SOL_desc_runtime", "Acción para crear un directorio (UNIX); destino = %1% permisos = %2% propietario = %3% grupo = %4%"},
		{ "createDirRecurse_desc_runtime", "Acción para crear el directorio y los padres si es necesario; destino = %1%"},
		{ "createDirRecurse_SOL_desc_runtime", "Acción para crear el directorio y los padres si es necesario (UNIX); destino = %1% permisos = %2% propietario = %3% grupo = %4%"},
		{ "createFile_desc_runtime", "Acción para crear un fichero vacío; origen = %1%"},
		{ "createFile_SOL_desc_runtime", "Acción para crear un fichero vacío (UNIX); origen = %1%  permisos = %2% propietario = %3% grupo = %4%"},
		{ "instantiateFile_desc_runtime", "Acción para crear un fichero desde otro mediante la sustitución de variables; origen = %1% destino = %2%"},
		{ "removeFile_desc_runtime", "Acción para eliminar un fichero/directorio; origen = %1%"},
		{ "moveFile_desc_runtime", "Acción para mover un fichero desde el origen al destino; origen = %1% destino = %2%"},

	 	{ "copyGroupFromJar_desc_runtime", "Acción para copiar todos los ficheros desde un fichero JAR"},
		{ "copyGroupFromJar_SOL_desc_runtime", "Acción para copiar todos los ficheros desde un fichero JAR (UNIX); JarLoc = %1% permisos = %2% propietario = %3% grupo = %4% %5%"},

		// ===============================================================
		{ "copyExpandedGroup_desc_runtime", "Acción para copiar ficheros ampliados de un directorio a otro."},

		// ===============================================================
		// Progress message; {0} is the item being copied
		{ "S_PROGRESS_MSG_runtime", "Copiando {0}"}
		// ===============================================================
	};
}
