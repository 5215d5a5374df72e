package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * The message IDs and texts for the "es" language.
 */
public class PrkpMsg_es extends ListResourceBundle implements PrkpMsgID
{

  // The registered resources
  final static Object[][] contents = 
  { {"1000", "No se ha podido recuperar la configuración para la base de datos de agrupamiento {0}"},
    {"1001", "Error al iniciar la instancia {0} en el nodo {1}"},
    {"1002", "Error al parar la instancia {0} en el nodo {1}"},
    {"1003", "Fallo parcial de la operación de inicio"},
    {"1004", "Fallo parcial de la operación de cierre"},
    {"1005", "Fallo al iniciar la base de datos de agrupamiento {0}"},
    {"1006", "Fallo al cerrar la base de datos de agrupamiento {0}"},
    {"1007", "Fallo al iniciar todos los listeners asociados a todas las instancias de la base de datos de agrupamiento {0}"},
    {"1009", "Fallo al parar todos los listeners asociados a todas las instancias de la base de datos de agrupamiento {0}"},
    {"1008", "Fallo al iniciar los listeners asociados a la instancia {0} en el nodo {1}"},
    {"1010", "Fallo al parar todos los listeners asociados a la instancia {0} en el nodo {1}"},
    {"1011", "Fallo al obtener todos los listeners asociados a la instancia {0} en el nodo {1}"},
    {"1040", "Fallo al obtener el estado de los listeners asociados a la instancia {0} en el nodo {1}"},
    {"1041", "Fallo al volver a cargar todos los listeners asociados a la base de datos de agrupamiento {0}"},
    {"1042", "Fallo al volver a cargar todos los listeners asociados a la instancia {0} en el nodo {1}"},
    {"1043", "Fallo al volver a cargar los listeners en el nodo {0}"},
    {"1012", "La definición de la variable de entorno {0} para la base de datos de agrupamiento {1} no es válida"},
    {"1013", "{0}: variable de entorno no definida para la base de datos de agrupamiento {1}"},
    {"1014", "{0}: variable de entorno no definida para la instancia {1} de la base de datos de agrupamiento {2}"},
    {"1049", "{0}: variable de entorno no definida para el servicio {1} de la base de datos de agrupamiento {2}"},    
    {"1015", "{0}: variable de entorno no definida"},
    {"1016", "La base de datos {0} ya está activada."},
    {"1017", "La instancia {0} ya está activada."},
    {"1018", "El servicio {0} ya está activado."},
    {"1019", "La base de datos {0} ya está desactivada."},
    {"1020", "La instancia {0} ya está desactivada."},
    {"1021", "El servicio {0} ya está desactivado."},
    {"1022", "La base de datos {0} todavía se está ejecutando."},
    {"1023", "La instancia {0} todavía se está ejecutando."},
    {"1024", "El servicio {0} todavía se está ejecutando."},
    {"1025", "No existe el servicio {0}."},
    {"1026", "No se ha encontrado ninguna instancia para la base de datos {0}."},
    {"1027", "No se ha encontrado la instancia {0} para la base de datos {1}."},
    {"1028", "No hay ninguna instancia preferida para el servicio {0}."},
    {"1029", "Fallo al registrar el servicio {0}."},
    {"1030", "Fallo al iniciar el servicio {0}."},
    {"1031", "Fallo al parar el servicio {0}."},
    {"1032", "No se puede iniciar el servicio desactivado {0}."},
    {"1048", "Fallo al cambiar la configuración para el servicio {0}."}, 
    {"1033", "No se puede reubicar el servicio {0} de la instancia {1} a la instancia {2}."},    
    {"1034", "{0}: La variable de entorno no está definida para el nodo {1}."},
    {"1035", "El valor {0} de la variable de entorno no es válido para el nodo {1}."},
    {"1036", "Fallo al anular el registro del recurso HA {0}."},
    {"1037", "Fallo al crear la base de datos de agrupamiento {0}."},
    {"1038", "Instancia {0} no válida especificada para el servicio {1}."},
    {"1039", "el resultado de la operación es nulo"},    
    {"1044", "Fallo al activar la base de datos {0}."},
    {"1045", "Fallo al desactivar la base de datos {0}."},
    {"1046", "Fallo al activar la instancia {0}."},
    {"1047", "Fallo al desactivar la instancia {0}."},
    {"1050", "Fallo al eliminar el servicio {0}."},
    {"1051", "Fallo al eliminar el servicio {0} en la instancia {1}."},
    {"1052", "Fallo al activar el servicio {0}."},
    {"1053", "Fallo al desactivar el servicio {0}."},
    {"1054", "Fallo al activar el servicio {0} en la instancia {1}."},
    {"1055", "Fallo al desactivar el servicio {0} en la instancia {1}."},
    {"1056", "Fallo al obtener el estado del recurso {0}."},
    {"1057", "Fallo al definir el entorno para el servicio {0}."},
    {"1058", "Fallo al anular la definición del entorno para servicio {0}."},
    {"1059", "Fallo al obtener el entorno para el servicio {0}."},
    {"1060", "Fallo al obtener el directorio raíz de CRS."},
    {"1076", "Fallo al modificar la base de datos {0}. "},
    {"1061", "No se ha encontrado un miembro de servicio para iniciarlo para el service {0}."},
    {"1062", "El servicio {0} ya se está ejecutando."},
    {"1063", "El servicio {0} ya está parado."},
    {"1064", "El servicio {0} ya se está ejecutando en la instancia {1}."},
    {"1065", "El servicio {0} ya está parado en la instancia {1}."},
    {"1066", "La instancia {0} no está disponible para el servicio {1}."},
    {"1067", "La instancia {0} es la última disponible para el servicio {1}. Modifique el servicio en su lugar."},
    {"1068", "No se puede parar la instancia crítica {0} en una base de datos crítica en espera {1} porque se cerraría la base de datos primaria."},
    {"1069", "Fallo al cambiar el dominio de la base de datos {0} a {1}, porque el servicio {2}, configurado en la base de datos, ya utiliza este nombre de dominio."},
    {"1070", "El nombre de servicio {0} contiene caracteres no válidos."},
    {"1071", "El nombre del proveedor de servicios o el nombre de instancia {0} contiene caracteres no válidos."},
    {"1072", "Fallo al crear el servicio {0} para la base de datos {1}, porque el nombre de dominio de servicio especificado es el mismo que el del dominio de base de datos {2}."},
    {"1073", "No se puede crear la base de datos {0} porque ya existe una base de datos llamada {1}."},
    {"1074", "Fallo al reubicar un recurso de servicio en la instancia {0} durante la modificación de la configuración de servicio para el servicio {1}."},    
    {"1075", "La instancia {0} es la última preferida para el servicio {1}."},    
  };

  /**
   * This method returns the resources in an array for {"messageID", "messageText"}
   *
   * @return an array for resources
   */
  public Object[][] getContents() { return contents; }
}
