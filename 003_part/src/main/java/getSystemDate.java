import java.util.Calendar;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilDescQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

/**
 * This query formats the current local date. It takes no input arguments.
 */
public class getSystemDate implements OiilDescQuery {

  /**
   * Returns a description for this query
   *
   * @param args Contains the query's input arguments
   * @return a string describing this query
   */
  public String getDescription(Vector args) {
    return OiQueryGeneralRes.getString("getSystemDate_desc");
  }

  /**
   * Entry point for this query. This query returns the CurrentSystemDate
   * in month-day-year format
   *
   * @param  args       No input arguments passed.
   * @return Object     The current system date in format month-day-year
   * @exception         OiilQueryException
   */
  public Object performQuery(Vector args)
     throws OiilQueryException {

    String sysDate = "";
    // The date comes from the default time zone and locale of the running JVM.
    Calendar now = Calendar.getInstance();
    // Calendar.MONTH is zero-based, so 1 is added. March becomes 3, not 2.
    sysDate += ((now.get(Calendar.MONTH)) + 1) + "-";
    // Fields are not zero-padded. March 5 yields "3-5-" followed by the year.
    sysDate += now.get(Calendar.DATE) + "-";
    sysDate += now.get(Calendar.YEAR);
    return sysDate;
  }
}
