import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;

/*
 *  This query returns a boolean value that determines whether the
 *  current system platform is in the platform group passed in.
 *
 *  Input   - String containing the name of a platform group
 *  Returns - Boolean
 */

public class isCurrentPlatformInGroup implements OiilDescQuery
{
  /**
   * The "platGroup" value is substituted into {0} of the localized description.
   */
  public String getDescription( Vector vectParams )
  {
    String strRetVal = null;
    strRetVal = OiQueryGeneralRes.getString("isCurrentPlatformInGroup_desc");
    String padStr = (String)OiilActionInputElement.getNamedParam(vectParams, "platGroup");
    // MessageFormat treats single quotes in the resource text as escapes, so translated strings
    // must double any literal apostrophe.
    strRetVal = MessageFormat.format(strRetVal, padStr);

    return strRetVal;
  }


  public Object performQuery( Vector vectParams )
    throws OiilQueryException
  {
    // Assumes "platGroup" holds a group common name known to OiixPlatform. How an unknown or
    // missing name resolves depends on getPlatGroupIDFromCommonName.
    String platGrpName = (String)OiilActionInputElement.getNamedParam( vectParams, "platGroup");
    int curPlatformID = OiixPlatform.getCurrentPlatform();
    int platGrpID = OiixPlatform.getPlatGroupIDFromCommonName(platGrpName);

    // Returns a Boolean object because the query interface returns Object.
    return new Boolean(OiixPlatform.isPlatInGroup(platGrpID, curPlatformID));
  }
}
