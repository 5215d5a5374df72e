import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

/*
 *  Query to get the OS version of the current platform
 */

public class getOSVer implements OiilDescQuery
{
  /**
   * Description text comes from the general query resource bundle under "getOSVer_desc".
   */
  public String getDescription( Vector vectParams )
  {
    String strRetVal = null;
    strRetVal = OiQueryGeneralRes.getString("getOSVer_desc");
    return strRetVal;
  }


  /**
   * Implementation of the query
   */
  public Object performQuery( Vector vectParams )
    throws OiilQueryException
  {
    // Returns the OS version string reported by OiixPlatform; parameters are ignored.
    return OiixPlatform.getCurrentPlatformOSVer();
  }
}
