/*
 * Supplies Spanish text for a library of installer queries as a ListResourceBundle, where each row
 * of the contents table pairs a lookup key with a string. Keys follow a few patterns. A bare query
 * name maps to that same name, and name_desc holds its description. Entries ending in _name and
 * _desc name and describe a query argument or an exception. Entries ending in _desc_runtime hold
 * messages with placeholders to be filled in when a query runs. The ResourceBundle machinery reads
 * the table through getContents and answers getString or getObject lookups by key.
 */
import java.util.ListResourceBundle;

/**
 * The _es suffix lets ResourceBundle.getBundle choose this class for a Spanish locale when asked
 * for base name libRes. getBundle creates it through the implicit public no-argument constructor.
 * A key missing here is looked up in the parent bundles of the lookup chain, and one found nowhere
 * makes the lookup throw MissingResourceException.
 */
public class libRes_es extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this once, the first time a lookup needs its key table, and caches
	 * the result rather than calling it on every lookup. Each row is read with the key at index 0
	 * and the value at index 1. A null key or value makes that load throw NullPointerException.
	 */
	public Object[][] getContents() {
		// Returns the static field itself, so all instances of this bundle share one table.
		return contents;
	}
	
	/**
	 * Keys are case-sensitive, and a repeated key would leave only one of its values reachable.
	 * Argument keys used by two queries therefore get a numeric suffix: driveName_name and
	 * driveName2_name both map to driveName, while their descriptions differ for getFreeSpace and
	 * getRequiredSpace. The _desc_runtime messages use two placeholder styles. Those with {0}, {1}
	 * and {2} follow java.text.MessageFormat numbering, so the FileNotFoundException message
	 * expects the file then the variable, and the VariableNotFoundException message expects the
	 * variable, the section and then the file. The setenv and getenv messages use %1% and %2%,
	 * which MessageFormat does not substitute.
	 */
	static final Object[][] contents = {
		{ "Name",  "Biblioteca de Consultas Generales" },
		{ "Description",  "Contiene determinadas consultas generales"},
		{ "setenv", "setenv" },
		{ "setenv_desc", "Define una variable de entorno"},
		{ "getenv", "getenv" },
		{ "getenv_desc", "Obtiene el valor de la variable de entorno"},
		{ "getOS", "getOS" },
		{ "getOS_desc", "Obtiene el valor 'os.name' para la plataforma en la que se ejecuta la instalación"},
		{ "getOSName", "getOSName" },
		{ "getOSName_desc", "Obtiene el nombre común de la plataforma en que se ejecuta la instalación"},
		{ "isCurrentPlatformInGroup", "isCurrentPlatformInGroup" },
		{ "isCurrentPlatformInGroup_desc", "Comprueba si la plataforma actual pertenece al grupo de plataformas especificado"},
		{ "getOSVer", "getOSVer" },
		{ "getOSVer_desc", "Obtiene la versión del sistema operativo"},
		{ "getInstallType", "getInstallType"},
		{ "getInstallType_desc", "Obtiene el tipo de instalación del componente"},
		{"getTotalPhysicalMemory", "getTotalPhysicalMemory"},
		{"getTotalPhysicalMemory_desc", "Obtiene la memoria física total del sistema en KB"},
		{"getAvailablePhysicalMemory", "getAvailablePhysicalMemory"},
		{"getAvailablePhysicalMemory_desc", "Obtiene la memoria física disponible del sistema en KB"},
		{"getValueFromINIFile", "getValueFromINIFile"},
		{"getValueFromINIFile_desc", "Obtiene el valor de una variable de un archivo con formato INI"},
		{"envName_name", "envName"},
		{"envName_desc", "Nombre de la variable de entorno"},
		{"envValue_name", "envValue"},
		{"envValue_desc", "Valor de la variable de entorno"},
		{"installSession_name", "installSession"},
		{"installSession_desc", "Sesión de instalación"},
		{"platGroup_name", "platGroup"},
		{"platGroup_desc", "Nombre del grupo de plataformas"},
		{ "InvalidInputException_name", "InvalidInputException"},
		{ "InvalidInputException_desc", "Valor de argumento nulo en las entradas de la consulta"},
		
		{ "fileName_name", "FileName"},
		{ "fileName_desc", "Nombre del archivo incluida la ruta de acceso completa"},
		{ "variableName_name", "VariableName"},
		{ "variableName_desc", "Variable que se busca en el archivo"},
		{ "sectionName_name", "SectionName"},
		{ "sectionName_desc", "Sección en la que se debe buscar la variable"},
		{ "FileNotFoundException_name", "FileNotFoundException"},
		{ "FileNotFoundException_desc", "No se ha encontrado el archivo transferido en el sistema de destino."},
		{ "VariableNotFoundException_name", "VariableNotFoundException"},
		{ "VariableNotFoundException_desc", "No se ha encontrado ningún valor no vacío para esta variable."},
		
		{ "getCurDir", "getCurDir" },
		{ "getCurDir_desc", "Obtiene el directorio de trabajo actual"},
		{ "GetCurDirException_name", "GetCurDirException"},
		{ "GetCurDirException_desc", "Error al obtener el directorio actual"},
		
		{ "getVolumeList", "getVolumeList" },
		{ "getVolumeList_desc", "Obtiene la lista de volúmenes del sistema"},
		{ "GetVolumeListException_name", "GetVolumeListException"},
		{ "GetVolumeListException_desc", "Error al obtener la lista de volúmenes del sistema"},
		
		{ "getFreeSpace", "getFreeSpace" },
		{ "getFreeSpace_desc", "Obtiene el espacio libre de la unidad en KB"},
		{ "driveName_name", "driveName"},
		{ "driveName_desc", "Unidad en la que se debe determinar el espacio libre"},
		{ "returnInMegaBytes_name", "returnInMegaBytes"},
		{ "returnInMegaBytes_desc", "Opción para devolver el espacio libre en MB. El valor por defecto es falso"},
		
		{ "getRequiredSpace", "getRequiredSpace" },
		{ "getRequiredSpace_desc", "Obtiene el espacio en disco necesario en una unidad concreta para terminar la instalación"},
		{ "driveName2_name", "driveName"},
		{ "driveName2_desc", "Unidad en la que se debe determinar el espacio necesario"},
		{ "returnInMegaBytes2_name", "returnInMegaBytes"},
		{ "returnInMegaBytes2_desc", "Opción para devolver el espacio necesario en MB. El valor por defecto es falso"},
		
		{ "getSystemDate", "getSystemDate" },
		{ "getSystemDate_desc", "Obtiene la fecha del sistema en formato mes-día-año"},
		{ "getSystemTime", "getSystemTime" },
		{ "getSystemTime_desc", "Obtiene la hora del sistema en formato hora-minutos-segundos-AM/PM"},
		
		{ "setClusterList", "setClusterList" },		
	    { "setClusterList_desc", "Define los nodos seleccionados para la sesión de instalación actual" },
		{ "selectedNodes_name", "selectedNodes" },
		{ "selectedNodes_desc", "Nodos seleccionados" },
		{ "getClusterList", "getClusterList" },
	    { "getClusterList_desc", "Obtiene los nodos seleccionados almacenados anteriormente por setClusterList" },
		{ "setClusterON", "setClusterON" },
	    { "setClusterON_desc", "Activa los nodos seleccionados para la sesión de instalación actual" },
		{ "setClusterOFF", "setClusterOFF" },
		{ "setClusterOFF_desc", "Desactiva los nodos seleccionados para la sesión de instalación actual" },
		
		
		{ "GetCurDirException_desc_runtime", "Error al obtener el directorio actual" },
		{ "GetVolumeListException_desc_runtime", "Error al obtener la lista de volúmenes del sistema" },
		{ "InvalidInputException_desc_runtime", "Valor de argumento nulo en las entradas de la consulta" },
		{ "InvalidLogEntryException1_desc_runtime", "El log contiene una entrada no válida" },
		{ "setenv_desc_runtime", "Consulta para definir una variable de entorno: nombre = %1% valor = %2%"  },
		{ "getenv_desc_runtime", "Consulta para obtener el valor de la variable de entorno: nombre = %1%" },
		{ "getOS_desc_runtime", "Consulta para obtener el valor os.name de la plataforma en que se ejecuta la instalación" },
		{ "getOSName_desc_runtime", "Consulta para obtener el nombre común de la plataforma en que se ejecuta la instalación" },
		{ "getOSVer_desc_runtime", "Consulta para obtener la versión del sistema operativo" },
		{ "getInstallType_desc_runtime", "Obtiene el tipo de instalación del componente" },
		{ "getCurDir_desc_runtime", "Obtiene el directorio de trabajo actual" },
		{ "getVolumeList_desc_runtime", "Obtiene la lista de volúmenes del sistema" },
		{ "getFreeSpace_desc_runtime", "Obtiene el espacio libre de la unidad en KB" },
		{"getSystemDate_desc_runtime", "Obtiene la fecha del sistema en formato mes-día-año"},
		{"getSystemTime_desc_runtime", "Obtiene la hora del sistema en formato hora-minutos-segundos-AM/PM"},
		{ "isCurrentPlatformInGroup_desc_runtime", "Comprueba si la plataforma actual pertenece al grupo de plataformas {0}" },
		{"getTotalPhysicalMemory_desc_runtime", "Obtiene la memoria física total del sistema en KB"},
		{"getAvailablePhysicalMemory_desc_runtime", "Obtiene la memoria física disponible del sistema en KB"},
		{ "FileNotFoundException_desc_runtime", "No se ha encontrado el archivo {0} al buscar la variable {1}."},
		{ "VariableNotFoundException_desc_runtime", "No se ha encontrado ningún valor no vacío para la variable {0} en la sección {1} del archivo {2}."}
		};
}
