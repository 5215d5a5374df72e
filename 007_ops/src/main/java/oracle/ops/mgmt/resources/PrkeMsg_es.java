/*
 * Holds the Spanish texts for the gsdctl command's messages, keyed by the literal strings "1001"
 * to "1012". ResourceBundle.getBundle picks this class for a Spanish locale and reads the pairs
 * through getContents. A key that is absent here is looked up in a parent bundle instead.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkeMsg_es extends ListResourceBundle implements PrkeMsgID
{
  public Object[][] getContents()
  {
     return(contents);
  }

  /**
   * Message 1001 is joined from several literals at compile time. {0} and {1} in message 1002 are
   * argument slots. The trailing comma after the last row is legal Java and adds no element.
   */
  static final Object[][] contents=
  {
     {"1001",
	  "Sintaxis: gsdctl [opciones] \n \n"+
      " donde las opciones incluyen:" +
      "\t start    "+"inicia gsd \n"+
      "\t stop     "+"para gsd \n"+
      "\t stat     "+"consulta el estado de gsd"} ,

     {"1002",
      "gsdctl necesita un argumento.\n"+
      " El usuario ha proporcionado {0} {1}"},

	 {"1003",
	  "gsdctl {0} no es una opci\u00f3n v\u00e1lida"},

	 {"1004",
      "GSD se ha iniciado correctamente en el nodo local"},

     {"1005",
      "GSD se ha parado correctamente en el nodo local"},

     {"1006",
      "GSD se está ejecutando en el nodo local"},

     {"1007",
      "GSD no se está ejecutando en el nodo local"},

	 {"1008",
	  "Fallo al obtener la lista de nodos activos de agrupamiento"},

	 {"1009",
	  "Fallo al iniciar GSD en el nodo local"},

	 {"1010",
	  "Fallo al parar GSD en el nodo local"},

	 {"1011",
	  "Fallo al obtener el estado de GSD en el nodo local"},

	 {"1012",
	  "El comando gsdctl se ha ejecutado correctamente en el nodo local"},
  };
}
