/*
 * Supplies the Spanish messages for the PrkcMsgID keys, one key-and-message row per key, through
 * the ListResourceBundle contract. getBundle selects it by the _es suffix when the requested
 * locale is Spanish. The base class then reads the static table through getContents and resolves
 * getString calls against it. Messages with numbered placeholders are MessageFormat patterns that
 * the caller formats after the lookup.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * Has no fields besides the static table. PrkcMsgID is implemented only so that rows can name keys
 * such as NO_SUBMIT without a prefix.
 */
public class PrkcMsg_es extends ListResourceBundle implements PrkcMsgID
{
  /**
   * Returns the very array held in contents, unwrapped, so every call sees the same rows. The base
   * class builds its key lookup from these rows. If a key appeared in two rows, only one of the
   * two messages could come back from getString.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The rows cover the keys "1000" through "1060" in the interface's order. As a worked lookup,
   * FREE_SPACE_FAIL is "1031", so getString("1031") yields "Error al comprobar el espacio libre
   * para {0} en {1}". Formatting that with "/u01" and "node2" gives "Error al comprobar el espacio
   * libre para /u01 en node2". The escaped \" in NO_SUCH_NODE and ERROR_RETURNED_FROM_NODE become
   * plain double quotes, which MessageFormat passes through untouched. Only a single quote is
   * special in a pattern, and no Spanish row contains one.
   */
  static final Object[][] contents =
    {
      { NO_CLUSTER, "No se ha detectado ningún nodo activo en el agrupamiento" },
      { NO_SUBMIT, "Error al ejecutar comandos en el buffer" },
      { PARTIAL_SUCCESS, "No se han ejecutado correctamente todos los comandos" },
      { INTERRUPTED, "Interrumpido durante el bloqueo" },
      { COPY_FAIL, "Problema al copiar el archivo en los nodos" },
      { REMOVE_FAIL, "Problema al eliminar el archivo de los nodos" },
      { MOVE_FAIL, "Problema al mover el archivo a los nodos" },
      { DIR_CREATE_FAIL, "Problema al crear directorios en los nodos" },
      { DIR_REMOVE_FAIL, "Problema al eliminar directorios de los nodos" },
      { START_SERVICE, "Fallo al iniciar el servicio en todos los nodos" },
      { STOP_SERVICE, "Fallo al parar el servicio en todos los nodos" },
      { DELETE_SERVICE, "Fallo al suprimir el servicio de todos los nodos" },
      { CREATE_SERVICE, "Fallo al crear el servicio en todos los nodos" },
      { PREPARE_PHASE, "Fallo en la fase de preparación de la transacción... transacción con rollback" },
      { SECOND_PHASE, "Fallo en la segunda fase de la transacción... Utilice los procedimientos manuales para limpiar" },
      { LINK_FAIL, "Problema al crear enlaces simbólicos entre los archivos" },
      { ENVIRONMENT_FAIL, "Problema al recuperar el valor de la variable de entorno" },
      { NO_RESTART, "Problema al reiniciar GSD" },
      { NO_COORDINATOR, "Error al obtener el nodo coordinador" },
      { NO_DAEMON_HANDLE, "Error al crear el manejador para el daemon en el nodo {0}" },
      { REMOTE_EXCEPTION, "Excepción al ejecutar la operación en el nodo remoto {0}" },
      { SKGXN_PROBLEM, "Problema en el agrupamiento" },
      { NO_SUCH_NODE, "No se ha podido obtener \"nombre de nodo\" para el nodo {0} en {1}" },
      { INVALID_IP, "Formato de dirección IP no válido: {0}" },
      { INVALID_NETMASK, "Máscara de red no válida: {0}" },
      { FILE_CREATE_FAIL, "Fallo al crear un archivo en el directorio {0}" },
      { FILE_IO_FAIL, "Fallo al realizar entradas y salidas en el archivo {0}" },
      { FILE_EXISTS_FAIL, "Error al comprobar la existencia del archivo {0} en {1}" },
      { DIR_WRITABLE_FAIL, "Error al comprobar el permiso de escritura para el directorio {0} en  {1}" },
      { MODIFICATION_TIME_FAIL, "Fallo al obtener la hora de modificación para el archivo {0} en {1}" },
      { NODE_ACCESSIBLE_FAIL, "Error al comprobar la accesibilidad para el nodo {0}" },
      { FREE_SPACE_FAIL, "Error al comprobar el espacio libre para {0} en {1}" },
      { NO_SUCH_DIRECTORY, "El directorio {0} no existe" },
      { NO_SUCH_EXECUTABLE, "El ejecutable {0} no existe" },
      { NO_LOCAL_NODE_NAME, "No se ha encontrado ningún nombre de nodo local para el host {0}" },
      { NO_NODE_NAMES, "No se han podido recuperar los nombres de nodo para este agrupamiento" },
      { NULL_CRSHOME_NAME, "El nombre de CRS_HOME transferido al método era nulo" },
      { LISTED_FILE_REMOVE_FAIL, "Error al eliminar los archivos mostrados en {0} del nodo {1}" },
      { LISTED_FILE_COPY_FAIL, "Error al copiar los archivos mostrados en {0} en el nodo {1}" },
      { LISTED_DIR_CREATE_FAIL, "Error al crear los directorios mostrados en {0} en el nodo {1}" },
      { UNKNOWN_REMOTE_SHELL, "El sistema operativo remoto no se conoce todavía." },
      { UNKNOWN_REMOTE_COPY, "El comando de copia remota no se conoce todavía." },
      { INVALID_REMOTE_SHELL, "No se reconoce el sistema operativo remoto {0} solicitado por el cliente " },
      { INVALID_REMOTE_COPY, "No se reconoce el comando de copia remota {0} solicitado por el cliente" },
      { REMOTE_SETUP_CHK_FAIL, "Fallo al comprobar la configuración de ejecución del comando remoto para el nodo {0} utilizando los sistemas operativos {1} y {2} " },
      { NULL_NODE_NAME, "El nombre de nodo transferido al método era nulo" },
      { NULL_FILE_LIST, "La lista de archivos transferida al método era nula" },
      { NULL_DIR_LIST, "La lista de directorios transferida al método era nula" },
      { NO_SUPPORT_ON_WINDOWS, "{0} no está soportado en la plataforma Windows" },
      { CRS_NOT_SUPPORTED, "CRS no está soportado en la versión {0}. Está soportado a partir de la versión {1} en adelante" },
      { EVM_NOT_SUPPORTED, "EVM no está soportado en la versión {0}. Está soportado a partir de la versión {1} en adelante" },
      { INVALID_DATA_FOR_REGISTRY_KEY, "Datos no válidos para definirlos para la clave de registro {0}." },
      { UNKNOWN_REGISTRY_KEY_DATA_TYPE, "Tipo de dato no válido para la clave de registro {0}." },
      { ERROR_RETURNED_FROM_NODE, "El error devuelto del nodo {0} es \"{1}\"" },
      { NODE_NOT_ACCESSIBLE, "No se puede acceder al nodo {0}" },
      { NULL_DIR_NAME, "El nombre de directorio transferido era nulo" },
      { GET_HOSTNAME_FAIL, "Fallo al obtener el nombre del host para el nodo {0}" },
      { COMPUTERNAME_MISMATCH, "El nombre de la computadora y el nombre del host no coinciden para el nodo {0}. Asegúrese de que coinciden." },
      { HOSTNAME_KEY_NULL, "La clave de registro del nombre del host {0} tiene un valor vacío en el nodo {1}" },
      { COMPUTERNAME_KEY_NULL, "La clave de registro del nombre de la computadora {0} tiene un valor vacío en el nodo {1}" },
      { CLUSTER_MISCONFIGURED, "El agrupamiento no se ha configurado correctamente en el nodo \"{0}\". La propiedad \"{1}\" en {2} no coincide con los datos configurados en Oracle Cluster Registry" },
    };
}
