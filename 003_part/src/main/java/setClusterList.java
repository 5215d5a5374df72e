import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

public class setClusterList implements OiilDescQuery
{
  /**
   * Returns the description of this query object
   */
  public String getDescription( Vector actionInputElements )
  {
    String descStr = OiQueryGeneralRes.getString("setClusterList_desc");
    String selectedNodes = (String)OiilActionInputElement.getNamedParam(actionInputElements, "selectedNodes");
    // MessageFormat fills the {0} placeholder of the resource text with the node list; a null list
    // is rendered as the text "null".
    descStr = MessageFormat.format(descStr, new Object[] {selectedNodes});
    return descStr;
  }


  /**
   * Stores the selected node list as the cluster list system property
   * and switches the cluster mode on.
   */
  public Object performQuery ( Vector actionInputElements )
    throws OiilQueryException
  {
    // The selected node list
    String selectedNodes = (String)OiilActionInputElement.getNamedParam(actionInputElements, "selectedNodes");
    
    Hashtable allProps = System.getProperties();
    // Both properties are written into the live JVM property table, so later code reading them in
    // this process sees the new cluster list.
    allProps.put("oracle.installer.clusterlist", selectedNodes);
    // The switch is set after the list, so "ON" never appears without a list from this call.
    allProps.put("oracle.installer.clusterswitch", "ON");

    return new Boolean(true);
  }
}
