import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

/*
 *  Query to get the OS name of the current platform
 */

public class getOS implements OiilDescQuery
{
  /**
   * Description text comes from the general query resource bundle under "getOS_desc".
   */
  public String getDescription( Vector vectParams )
  {
    String strRetVal = null;
    strRetVal = OiQueryGeneralRes.getString("getOS_desc");
    return strRetVal;
  }


  /**
   * Implementation of the query
   */
  public Object performQuery( Vector vectParams )
    throws OiilQueryException
  {
    // Returns the OS name that OiixPlatform reports for the running platform; parameters are
    // ignored.
    return OiixPlatform.getCurrentPlatformOSName();
  }
}
