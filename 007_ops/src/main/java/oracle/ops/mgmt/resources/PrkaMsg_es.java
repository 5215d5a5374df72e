/*
 * Spanish message table for ResourceBundle lookup by numeric string key; ResourceBundle falls back
 * to the parent bundle for any key missing here.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkaMsg_es extends ListResourceBundle implements PrkaMsgID
{
  /**
   * Returns the shared static array itself, which ListResourceBundle reads to build its lookup
   * table.
   */
  public Object[][] getContents()
  {
    return contents;
  }
    
  /**
   * Each row is a key and its message. Rows need not be in numeric order (2010 follows 2003)
   * because lookup is by key. Entry 2019 takes one argument in {0}, filled in when the message is
   * formatted with java.text.MessageFormat.
   */
  static final Object[][] contents =
  {
    { "2001",                 "Ya existe GSD" },
    { "2002",                 "Ya existe el listener" },
    { "2003",                 "Ya existe el agente de EM" },
    { "2010",                 "Ya existe la dirección VIP" },
    { "2004",                 "No se ha encontrado ninguna base de datos para el agrupamiento"},
    { "2005",                 "Las máscaras de red son diferentes para las direcciones IP inicial y final"},
    { "2006",                 "Rango de direcciones VIP no válido"},
    { "2007",                 "Rango de direcciones VIP vacío"},
    { "2008",                 "No hay ninguna dirección VIP disponible en el conjunto de VIP"},
    { "2009",                 "No se ha encontrado la dirección VIP"},
    { "2011",                 "Fallo del comando remoto"},
    { "2012",                 "Fallo al obtener la configuración del rango de direcciones VIP de OCR"},
    { "2013",                 "Fallo al agregar la configuración del rango de direcciones VIP a OCR"},
    { "2014",                 "Fallo al eliminar la configuración del rango de direcciones VIP de OCR"},
    { "2015",                 "Nombre del nodo no válido"},
    { "2016",                 "Nombre de listener no válido"},
    { "2017",                 "No hay ninguna dirección IP en el rango especificado. Asegúrese de especificar el rango correcto para las direcciones IP."},
    { "2018",                 "Sólo el usuario con privilegio de sistema puede crear o eliminar la dirección IP virtual."},
    { "2019",                 "Error al ejecutar el comando \"{0}\". Falta el archivo."}
  };
}
