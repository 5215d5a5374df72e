import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

public class setClusterON implements OiilDescQuery
{
  /**
   * Returns the description of this query object
   */
  public String getDescription( Vector actionInputElements )
  {
    return OiQueryGeneralRes.getString("setClusterON_desc");
  }


  /**
   * Switches the cluster mode on through the cluster switch system property.
   */
  public Object performQuery ( Vector actionInputElements )
    throws OiilQueryException
  {
    Hashtable allProps = System.getProperties();
    // Only the switch changes; the cluster list property is left as it was, so it may be absent or
    // stale.
    allProps.put("oracle.installer.clusterswitch", "ON");
    return new Boolean(true);
  }
}
