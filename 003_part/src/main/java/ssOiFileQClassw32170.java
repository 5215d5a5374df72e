/*
 * Declares Windows file operations implemented in a DLL that is loaded from the installer's native
 * library directory when the class initializes. The only Java method converts a millisecond time
 * into local calendar fields and passes them to the native setFileTime. It adds one to the month,
 * because Calendar.MONTH starts at 0.
 */
import java.util.Calendar;
import java.util.Date;

import oracle.sysman.oii.oiil.OiilNativeException;

public class ssOiFileQClassw32170 {
  static {
    System.load(new String(System.getProperty("oracle.installer.NatLibDir") +
                           "Win32FileAction170.dll"));
  }

  public native String getDllVersion(String dllName) throws OiilNativeException;

  public native boolean isFileInUse(String path) throws OiilNativeException;

  public native void setFileTime(String path, int year, int month, int date,
                                 int hourOfDay, int minute, int second,
                                 int milliseconds) throws OiilNativeException;

  public native void setWinInitINIFileEntry(String sAppName, String sValue);

  public native String getTempName(String path, String sBaseName);


  public void setFileTime(String path,
                          long lastModTime) throws OiilNativeException {
    Date d = new Date(lastModTime);
    Calendar c = Calendar.getInstance();
    c.setFirstDayOfWeek(Calendar.SUNDAY);
    c.setTime(d);

    setFileTime(path, c.get(Calendar.YEAR), (c.get(Calendar.MONTH) + 1),
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE), c.get(Calendar.SECOND),
                c.get(Calendar.MILLISECOND));
  }
}
