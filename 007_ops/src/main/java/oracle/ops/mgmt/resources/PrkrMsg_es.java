/*
 * Provides the Spanish counterpart of the message table, keyed by the same numeric code strings,
 * so a caller switching locale gets Spanish text for each code this class lists. The runtime finds
 * the class by its _es suffix during ResourceBundle.getBundle and builds it with the public
 * no-argument constructor. On the first key lookup, ListResourceBundle asks getContents for the
 * rows and copies them into its own map. Later lookups are served from that map. A code not listed
 * here is looked up in the parent bundle instead. The caller substitutes its arguments into the
 * numbered {n} placeholders of the returned pattern.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

/**
 * The class name must end in _es and stay in this package for locale lookup to match it to
 * Spanish. The PrkrMsgID interface adds only whatever it declares; no member of this class uses
 * anything from it.
 */
public class PrkrMsg_es  extends ListResourceBundle implements PrkrMsgID
{
  /**
   * Reflective creation by ResourceBundle.getBundle needs this public constructor without
   * parameters. Removing it or adding parameters makes the Spanish bundle impossible to load, and
   * lookups then fall back to another locale's bundle.
   */
  public PrkrMsg_es() { }

  /**
   * This is the only hook ListResourceBundle needs. Its map is built from exactly the rows
   * returned here, so a code added anywhere else in this class is not visible through the bundle.
   */
  public Object[][] getContents()
  {
    // The same static array is handed back on every call, without copying. The lookup map is
    // filled from it when the bundle first loads, so the position of a row does not matter.
    return contents;
  }

  /**
   * Rows keep the same codes and the same placeholder numbering as the German table, so one
   * argument list serves every locale. Code 1011 takes four arguments: with ("a", "b", "rac",
   * "motivo") it reads "fallo al cambiar el nombre de la instancia a a la instancia b de la base
   * de datos de agrupamiento rac, motivo". Code 1068 again puts the instance {1} ahead of the
   * database {0}. When the map is loaded, the later of two rows sharing a key wins, so both 1075
   * rows must match. Tabs and padding in the help rows 1030 to 1037 align the option columns, and
   * the newlines around 1049, 1073 and 1074 separate section headers.
   */
  static final Object[][] contents =
  {
    { "1023", "el archivo {0} no existe"                                     },
    { "1024", "el archivo {0} no tiene permisos {1}"                              },
    { "1025", "el archivo {0} no contiene la propiedad {1}"                                },
    { "1026", "la propiedad {0} no está definida en el archivo {1}"                          },

    { "1001", "la base de datos de agrupamiento {0} no existe"                                                                                        },
    { "1002", "ya existe la base de datos de agrupamiento {0}"                                                                                        },
    { "1003", "la instancia {0} no existe"                                                                                                         },
    { "1004", "ya existe la instancia {0}"                                                                                                         },
    { "1057", "la variable de entorno no existe"                                                                                                   },
    { "1005", "fallo al agregar la configuración de la base de datos de agrupamiento {0}, {1}"                                                         },
    { "1006", "fallo al eliminar la configuración de la base de datos de agrupamiento {0}, {1}"                                                            },
    { "1007", "fallo al obtener la configuración de la base de datos de agrupamiento {0}, {1}"                                                           },
    { "1008", "fallo al agregar la instancia {0} en el nodo {1} a la base de datos de agrupamiento {2}."                                                    },
    { "1009", "fallo al suprimir la instancia {0} de la base de datos de agrupamiento {1}, {2}"                                                             },
    { "1010", "fallo al mover la instancia {0} al nodo {1} de la base de datos de agrupamiento {2}."                                                    },
    { "1011", "fallo al cambiar el nombre de la instancia {0} a la instancia {1} de la  base de datos de agrupamiento {2}, {3}"                                             },
    { "1012", "error {0} al serializar la configuración de la base de datos de agrupamiento {1}"                                                                },
    { "1013", "error {0} al deserializar la configuración de la  base de datos de agrupamiento {1}"                                                             },
    { "1014", "error {0} al serializar el directorio"                                                                                            },
    { "1015", "error {0} al deserializar el directorio"                                                                                          },
    { "1016", "fallo al leer la configuración de la base de datos de agrupamiento {0}, {1}, {2}"                                                           },
    { "1017", "fallo al escribir la configuración de la base de datos de agrupamiento {0}, {1}, {2}"                                                      },
    { "1018", "fallo al leer el directorio, {0}, {1}"                                                                                       },
    { "1019", "fallo al escribir el directorio, {0}, {1}"                                                                                   },
    { "1020", "fallo al leer la información de la versión, {0}, {1}"                                                                                },
    { "1021", "fallo al escribir la información de la versión, {0}, {1}"                                                                             },

    { "1028", "El registro de agrupamientos {0} no es válido\n[Indicación: Inicialice el registro de agrupamientos con la herramienta \"srvconfig\"]"     },
    { "1022", "El registro de agrupamientos {0} contiene una versión incompatible, {1} != {2}"                                                                          },
    { "1027", "fallo al recuperar la lista de bases de datos de agrupamiento"                                                                                             },

    { "1029", "Sintaxis: srvconfig [opciones]\n\nentre las opciones se incluye:"                                               },
    { "1030", "\t-help        mostrar el mensaje de ayuda de la línea de comandos"                                                                 },
    { "1031", "\t-?           igual que la opción -help"                                                                           },
    { "1032", "\t-init        inicializar el registro de agrupamientos (si aún no se ha inicializado)"                           },
    { "1033", "\t-init -f     forzar la inicialización de la configuración incluso si se ha inicializado"                 },
    { "1034", "\t-exp <archivo>  exportar el contenido del registro de agrupamientos al archivo de texto especificado"                                 },
    { "1035", "\t-imp <archivo>  importar el contenido del archivo de texto especificado al registro de agrupamientos"        },
    { "1036", "\t-conv <archivo> convertir el contenido del archivo de configuración especificado a la configuración de estilo 9.0"               },
    { "1037", "\t-version     mostrar información de la versión de configuración de base de datos de agrupamiento"                            },
    { "1038", "se ha especificado un argumento {0} no válido para la opción -init"                                                              },
    { "1039", "se ha especificado una opción {0} no válida"                                                                                     },
    { "1055", "se han especificado argumentos adicionales {0} no válidos para la opción {1}"                                                          },
    { "1040", "falta el argumento de <archivo> para la opción {0}"                                                                           },
    { "1041", "srvconfig ha inicializado correctamente el registro de agrupamientos"                                                                },
    { "1043", "srvconfig ha exportado correctamente las configuraciones de bases de datos de agrupamiento al archivo \"{0}\""                     },
    { "1042", "srvconfig ha importado correctamente las configuraciones del archivo \"{0}\" para las bases de datos de agrupamiento {1}"                    },
    { "1044", "srvconfig ha convertido correctamente la configuración de la base de datos de agrupamiento \"{0}\""                              },
    { "1048", "# NO EDITE ESTE ARCHIVO - se ha generado con \"srvconfig\""														},
    { "1049", "\n########## Continuación de la configuración de la base de datos de agrupamiento \"{0}\" ##########\n"                                                                                                     },
    { "1073", "\n########## Continuación de la configuración de nodeapps ##########\n"                                                                                                                                           },
    { "1074", "\n########## Continuación de la configuración de vip_range ##########\n"                                                                                                                                  },
    { "1050", "fallo al crear el archivo {0} en el directorio {1}, compruebe los permisos, etc."                                                             },
    { "1051", "el archivo {0} no contiene una entrada para dbname {1}"                                                                                               },
    { "1052", "el nombre de archivo {0} no tiene el formato <nombre de la base de datos de agrupamiento>.conf"                                                             },
    { "1053", "se ha especificado un rango no válido {0} en node_list = {1}"                                                                                                             },
    { "1054", "se ha especificado un parámetro {0} no válido en inst_oracle_sid = {1}"                                                                                                                             },
    { "1056", "se ha encontrado una entrada de registro {0} no válida, debe tener el formato {1}"                                                                            },
    { "1058", "El servicio {0} no existe en la base de datos de agrupamiento {1}."                                                                                                       },
    { "1059", "El nodo {0} no existe."                                                                                                                    },
    { "1060", "Fallo al agregar la configuración para el nodo {0}"                                                                                            },
    { "1061", "Fallo al ejecutar el comando remoto para obtener la configuración de nodo para el nodo {0}"                                                   },
    { "1062", "No se ha encontrado la configuración del nodo {0}"                                                                                       },
    { "1063", "VIP {0} ya existe"                                                                                             },
    { "1064", "Fallo de la operación de configuración de SRVM debido a un error de Oracle Cluster Registry:"                               },
    { "1066", "el dominio de la base de datos de agrupamiento no coincide"                                                                           },
    { "1067", "Fallo al obtener el entorno de la base de datos de agrupamiento {0}, {1}"                                                                         },
    { "1068", "Fallo al obtener el entorno de la instancia {1} de la base de datos de agrupamiento {0}, {2}"                                                        },
    { "1069", "Fallo al definir el entorno de la base de datos de agrupamiento {0}, {1}"                                                                        },
    { "1070", "Fallo al definir el entorno de la instancia {1} de la base de datos de agrupamiento {0}, {2}"                                                       },
    { "1071", "Fallo al anular la definición del entorno de la base de datos de agrupamiento {0}, {1}"                                                         },
    { "1072", "Fallo al anular la definición del entorno de la instancia {1} de la base de datos de agrupamiento {0}, {2}"                                        },
    { "1075", "Privilegios insuficientes para realizar esta operación"                                                         },
    { "1076", "No se puede ejecutar este comando cuando los daemons de RAC (crsd, evmd, ocssd) se estén ejecutando. Asegúrese de que los daemons no están en ejecución antes de llamar a este comando"                                                         },
    { "1075", "Privilegios insuficientes para realizar esta operación"                                                         },
    { "1077", "Uno o más argumentos transferidos a la función no son válidos"                                                         },
    { "1079", "Fallo al inicializar Oracle Cluster Registry"                                                      },
    { "1078", "La base de datos {0} no se puede administrar con la versión actual de srvconfig. En su lugar, ejecute srvconfig desde {1}"                                                      }
  };
}
