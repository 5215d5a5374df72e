/*
 * Wraps native UNIX file operations from a shared library that is loaded when the class
 * initializes, and adds Java helpers around them. changePermissions turns an octal string into a
 * mode for the native changePermission. When the string does not parse, it builds a chmod command
 * line, quotes each argument with shellQuote, and runs it through sysFunction. setFileTime(String,
 * long) splits a millisecond time into calendar fields for the native overload. main copies one
 * file's permission bits onto another.
 */
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import oracle.sysman.oii.oiil.OiilNativeException;

public class ssOiFileClassux170 {
  
  /*
   * Load of native library performed using static initializer.
   */
  static {
    // The library path is the property value joined directly to the file name, so the property
    // must end with a separator: "/opt/lib/" gives "/opt/lib/libactionFile170.so".
    System.load(new String(System.getProperty("oracle.installer.NatLibDir") +
                           "libactionFile170.so"));
  }

  public native int sysFunction(String cmdString);

  public native int changeOwner(String fileName, String owner);

  public native int changeGroup(String fileName, String group);

  public native int changeOwnerAndGroup(String fileName, String owner,
                                        String group);

  public native int changePermission(String fileName, int permission);

  public native int getPermission(String fileName);

  public native void setFileTime(String fileName, int year, int month, int date,
                                 int hourOfDay, int minute, int second,
                                 int milliseconds) throws OiilNativeException;
  public static void main(String[] args) {
  String srcFileName = args[0];
  String destFileName = args[1];
  
  System.out.println("Source file : " + srcFileName);
  System.out.println("Destination file : " + destFileName);
  
  ssOiFileClassux170 ssOiFileux = new ssOiFileClassux170();
  int perm = ssOiFileux.getPermission(srcFileName);
  
  System.out.println("getPermissions returned : " + perm);
  
  if (perm != -1) {
  ssOiFileux.changePermission(destFileName, perm);
  int destPerm =ssOiFileux.getPermission(destFileName);
  System.out.println("After change, getPermissions returned : " + destPerm);
  
  }
 
  }


  /**
   * A null or blank string means "0644". An octal string such as "755" parses to 493 and goes to
   * changePermission. Anything that does not parse, such as "u+x", becomes chmod 'u+x' 'file',
   * which is run by sysFunction, and its return value is passed back.
   */
  public int changePermissions(String fileName, String permString) {
    String permArg;

    if (permString == null) {
      permArg = "0644";
    } else {
      permArg = permString.trim();

      if (permArg.length() == 0) {
        permArg = "0644";
      }
    }

    int mode = 0644;

    try {
      mode = Integer.valueOf(permArg, 8).intValue();
    } catch (NumberFormatException e) {
      // If the string passed to us is not a number, then we just
      // fire this to chmod.  It also allows any char 'u', 'g','o', etc.
      // to get passed into chmod for processing.

      StringBuffer temp = new StringBuffer();
      temp.append("chmod");

      StringTokenizer tokens = new StringTokenizer(permArg);

      while (tokens.hasMoreTokens()) {
        temp.append(" ");
        temp.append(shellQuote(tokens.nextToken()));
      }

      temp.append(" ");
      temp.append(shellQuote(fileName));

      return sysFunction(new String(temp));
    }

    return changePermission(fileName, mode);
  }

  /**
   * Wraps the argument in single quotes and replaces each embedded quote with '\'' so the shell
   * keeps it literal; "it's" becomes 'it'\''s'.
   */
  private static String shellQuote(String arg) {
    StringBuffer quoted = new StringBuffer("'");

    for (int i = 0; i < arg.length(); i++) {
      char ch = arg.charAt(i);

      if (ch == '\'') {
        quoted.append("'\\''");
      } else {
        quoted.append(ch);
      }
    }

    quoted.append("'");
    return quoted.toString();
  }

  public void setFileTime(String fileName,
                          long lastModTime) throws OiilNativeException {
    Date d = new Date(lastModTime);
    Calendar c = Calendar.getInstance();
    c.setFirstDayOfWeek(Calendar.SUNDAY);
    c.setTime(d);

    // Calendar.MONTH counts from 0, so one is added. All fields come from the default time zone.
    setFileTime(fileName, c.get(Calendar.YEAR), (c.get(Calendar.MONTH) + 1),
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY),
                c.get(Calendar.MINUTE), c.get(Calendar.SECOND),
                c.get(Calendar.MILLISECOND));
  }

}
