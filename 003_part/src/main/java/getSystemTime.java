/*
 * Returns the current time of day as a string in the default time style and locale; performQuery
 * only delegates to getTime, which keeps no state and can also be called directly.
 */
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

/*
 *  Returns the system time in the default time format
 */

public class getSystemTime implements OiilDescQuery
{
  public String getDescription( Vector vectParams )
  {
    String strRetVal = null;
    strRetVal = OiQueryGeneralRes.getString("getSystemTime_desc");
    return strRetVal;
  }

  /**
   * Implementation of the query
   */
  public Object performQuery( Vector vectParams )
    throws OiilQueryException
  {
    return getTime();
  }

  public String getTime()
  {
    Date currentDate = new Date();
    // A time-only formatter leaves out the date, so values taken on different days can be equal
    // and do not sort across midnight.
    DateFormat format = DateFormat.getTimeInstance();
    return format.format(currentDate);
  }
}
