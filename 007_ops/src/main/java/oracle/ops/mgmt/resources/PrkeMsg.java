/*
 * Supplies the default English text of the gsdctl messages as a ListResourceBundle: each row pairs
 * a four-digit key string with its text, and the bundle machinery looks a key up through
 * getContents. Texts 1002 and 1003 carry {0} and {1} slots for values supplied by the caller.
 */
package oracle.ops.mgmt.resources;

import java.util.ListResourceBundle;

public class PrkeMsg extends ListResourceBundle implements PrkeMsgID
{
  /**
   * Returns the shared static table itself, so every row in it must keep the {key, text} shape.
   */
  public Object[][] getContents()
  {
     return(contents);
  }

  /**
   * Default (English) PRKE messages of gsdctl.
   */
  static final Object[][] contents=
  {
     {"1001",
      "Usage: gsdctl [options] \n \n"+
      " where options include:" +
      "\t start    "+"start the gsd \n"+
      "\t stop     "+"stop the gsd \n"+
      "\t stat     "+"query the status of the gsd"} ,

     {"1002",
      "gsdctl expects one argument.\n"+
      " The user supplied {0} {1}"},

     {"1003",
      "gsdctl {0} is not a valid option"},

     {"1004",
      "Successfully started GSD on local node"},

     {"1005",
      "Successfully stopped GSD on local node"},

     {"1006",
      "GSD is running on the local node"},

     {"1007",
      "GSD is not running on the local node"},

     {"1008",
      "Failed to get the list of active nodes from cluster"},

     {"1009",
      "Failed to start GSD on the local node"},

     {"1010",
      "Failed to stop GSD on the local node"},

     {"1011",
      "Failed to get the status of GSD on the local node"},

     {"1012",
      "gsdctl command executed successfully on the local node"},
  };
}
