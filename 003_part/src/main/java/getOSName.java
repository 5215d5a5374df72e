import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

/*
 *  Query to get the common name of the current platform
 */

public class getOSName implements OiilDescQuery
{
  /**
   * Description text comes from the general query resource bundle under "getOSName_desc".
   */
  public String getDescription( Vector vectParams )
  {
    String strRetVal = null;
    strRetVal = OiQueryGeneralRes.getString("getOSName_desc");
    return strRetVal;
  }


  /**
   * Implementation of the query
   */
  public Object performQuery( Vector vectParams )
    throws OiilQueryException
  {
    // Returns the common platform name rather than the raw OS name that getOS returns.
    return OiixPlatform.getCurrentPlatformCommonNameEx();
  }
}
