package oracle.sysman.oii.oiix;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Small utilities shared by the sessions. */
public class OiixUtilityOps {
  /**
   * hh is the 12-hour clock, so the trailing a (the AM/PM marker) keeps morning and evening stamps
   * apart.
   */
  private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd_hh-mm-ssa";
  private static String s_sessionTimeStamp = null;

  /** The time stamp of this session, fixed at its first use (names the session's logs). */
  public static synchronized String getSessionTimeStamp() {
    if (s_sessionTimeStamp == null)
      s_sessionTimeStamp = getTimeStamp();
    return s_sessionTimeStamp;
  }

  /** The time stamp of now. */
  public static String getTimeStamp() {
    // A new SimpleDateFormat on each call, because that class is not safe to share between
    // threads.
    return new SimpleDateFormat(TIMESTAMP_FORMAT).format(new Date());
  }

  public static Boolean booleanValueOf(boolean b) {
    return b ? Boolean.TRUE : Boolean.FALSE;
  }
}
