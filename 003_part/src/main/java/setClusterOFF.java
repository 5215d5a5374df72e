import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

public class setClusterOFF implements OiilDescQuery
{
  /**
   * Returns the description of this query object
   */
  public String getDescription( Vector actionInputElements )
  {
    return OiQueryGeneralRes.getString("setClusterOFF_desc");
  }


  /**
   * Switches the cluster mode off through the cluster switch system property.
   */
  public Object performQuery ( Vector actionInputElements )
    throws OiilQueryException
  {
    Hashtable allProps = System.getProperties();
    // Only the switch is cleared; any cluster list stored earlier stays in the system properties.
    allProps.put("oracle.installer.clusterswitch", "OFF");
    return new Boolean(true);
  }
}
