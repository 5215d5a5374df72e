/*
 * Reads and writes environment variables, registry values and user and group facts by dispatching
 * on the current platform group. Group -3 work goes to the Win32 native calls, mostly only for
 * platforms 208 and 912, and group -1 work goes to the Unix ops. Other platforms get an empty
 * string or no action. The Unix-only user and group queries are the exception: they throw
 * OiipgMethodUnsupportedOnPlatformException outside group -1. The static key and subKey fields fix
 * the one registry location that the registry readers and setSystemEnvironment share.
 */
package oracle.sysman.oii.oiip.oiipg;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 *
 * This class provides ops to get and set environment info
 * 
 */

public class OiipgEnvironment {
    /**
     * Registry hive that is combined with subKey for every system environment read and write here.
     */
    private static String key = "HKEY_LOCAL_MACHINE";
    private static String subKey = "SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment";

    /**
     * Method getenv. Get Env
     * 
     * @param envName
     * @return String
     */
    public static String getEnv(String envName) {
        int plat = OiixPlatform.getCurrentPlatform();
        // Starts as "", so other platform groups, and group -3 platforms other than 208 and 912,
        // get an empty string rather than null.
        String env = "";
        switch (OiixPlatform.getPlatGroup(plat)) {
            case -3:
                switch (plat) {
                    case 208:
                    case 912:
                        env = OiipwWin32NativeCalls.getenv(envName);
                        break;
                }
                break;
            case -1:
                env = OiipuUnixOps.getenv(envName);
                break;
        }
        return env;
    }

    /**
     * @param args
     */
    public static void main(String[] args) {
        // Needs one argument; running it with none throws ArrayIndexOutOfBoundsException.
        System.out.println(args[0] + " is " + (OiipgEnvironment.getEnv(args[0])));
    }

    /**
     * getDisplayErrorDetails - returns the messages describing the possible
     * reasons of an invalid X display and the xclock location.
     * 
     * @return String - final display message
     */
    public static String getDisplayErrorDetails() {
        StringBuffer sbDisplayErrorMsg = new StringBuffer("");
  
        String arg[] = { "" };
        
        int plat = OiixPlatform.getCurrentPlatform();
  
        switch (OiixPlatform.getPlatGroup( plat ) )
        {
          // Only group -1 builds a message. The loop below appends S_ERR_DISPLAY_INCORRECT_1
          // through S_ERR_DISPLAY_INCORRECT_13 in order, and every other group returns an empty
          // string.
          case -1:
  
            // possible reasons
            for (int iTmpCnt = 1; iTmpCnt < 14; iTmpCnt++)
              sbDisplayErrorMsg.append(OiixResourceBundle
                  .getString("S_ERR_DISPLAY_INCORRECT_" + iTmpCnt));
  
            switch( plat )
            {
              // xclock location depends on the platform
              case 2:
              case 87:
              case 610:
                arg[0] = "/usr/bin/X11/xclock";
                break;
  
              case 46:
                arg[0] = "/usr/X11R6/bin/xclock";
                break;
  
              case 453:
                arg[0] = "/usr/openwin/bin/xclock";
                break;
  
              // Platforms not listed keep arg[0] empty, so the xclock message is filled with an
              // empty path.
              default: break;
            }
            sbDisplayErrorMsg
                .append(OiixResourceBundle.getString("S_ERR_DISPLAY_XCLOCK_LOC",
                                                     arg));
  
            break;
          default: break;
        }
        
        return sbDisplayErrorMsg.toString();
    }

    /**
     * Reads a system environment variable from the registry.
     * 
     * @param envName
     * @return String
     */
    public static String getSystemEnvironment(String envName) {
        int plat = OiixPlatform.getCurrentPlatform();
        String env = "";
        switch (OiixPlatform.getPlatGroup( plat)) {
            case -3:
                switch (plat) {
                    case 208:
                    case 912:
                        try {
                            // Reads envName under the hive in key and the path in subKey; a native
                            // failure yields "", just as an unhandled platform does.
                            env = OiipwWin32NativeCalls.RegGetValue(
                                                                    key,
                                                                    subKey,
                                                                    envName);
                        }
                        catch (OiilNativeException ne) {
                            // could not read the registry value
                            env = "";
                        }
                        break;
                }
                break;
        }
        return env;
    }
    
    /**
     * Method setEnv.
     * 
     * @param key
     * @param val
     * @param append
     * @param fReverse
     */
    public static void setEnv(String key, String val, boolean append,
                              boolean fReverse) {
        // current value of the variable
        String path = OiipgEnvironment.getEnv(key);
        String sProp = "";
        // With append set, path A and val B give A;B, path A; also gives A;B, an empty path gives
        // B, and an empty val gives A with no separator added.
        if (append) {
            // if env does not end with ;
            if (!(path.length() == 0) && !(path.endsWith(";"))
                && !(val.length() == 0)) path = path + ";";
            sProp = path + val;
        }
        else if (fReverse)
          sProp = val ;
        else 
          sProp = val + ";" + path;

        // Without append, fReverse replaces the variable with val alone and drops the old value.
        // Otherwise val is prepended, so path A and val B give B;A, and an empty path leaves B;.
        // The separator is ; on every platform.
        OiipgEnvironment.setEnv(key, sProp);

        return;
    }

    /**
     * Method setEnv.
     * 
     * @param key
     * @param val
     */
    public static void setEnv(String key, String val) {
        int plat = OiixPlatform.getCurrentPlatform();

        // Group -3 calls PutEnv for any platform in that group, whereas getEnv reads only on 208
        // and 912. Group -1 passes a single key=val string, and other groups are left unchanged.
        switch (OiixPlatform.getPlatGroup( plat)) {
            case -3:
                OiipwWin32NativeCalls.PutEnv(key, val);
                break;
            case -1:
                OiipuUnixOps.setenv(key + "=" + val);
                break;
        }
    }

    public static void SendIniChangeMessage () 
    {
      // Calls the Win32 native method directly, with no platform-group check.
      OiipwWin32NativeCalls.SendIniChangeMessage() ;
    }

    /**
     * Method setSystemEnvironment.
     * 
     * @param key
     * @param val
     * @throws OiilNativeException
     */
    public static void setSystemEnvironment(String key, String val)
        throws OiilNativeException {
        int plat = OiixPlatform.getCurrentPlatform();
        switch (OiixPlatform.getPlatGroup( plat)) {
            case -3:
                switch (plat) {
                    case 208:
                    case 912:
                        // The parameter key shadows the static field, so the hive is reached
                        // through the class name. A failed write throws OiilNativeException, and
                        // the change message is then not sent.
                        OiipwWin32NativeCalls.RegSetValue(OiipgEnvironment.key, subKey, key,
                                                          val);
                        // send a message so you can save the data.
                        OiipwWin32NativeCalls.SendIniChangeMessage();
                        break;
                }
                break;
        }
    }

    /**
     * Method regGetValue. Reads the named value from the system environment
     * registry key.
     * 
     * @param hKey
     * @param subKey
     * @param name
     * @return String
     */
    public static String regGetValue(String hKey, String subKey, String name) {
        int plat = OiixPlatform.getCurrentPlatform();
        String env = "";
        switch (OiixPlatform.getPlatGroup( plat)) {
            case -3:
                switch (plat) {
                    case 208:
                    case 912:
                        try {
                            // Looks up name in the class's fixed registry location held in key and
                            // subKey, the same place getSystemEnvironment reads; a native failure
                            // gives "".
                            env = OiipwWin32NativeCalls.RegGetValue(
                                                                    key,
                                                                    OiipgEnvironment.subKey,
                                                                    name);
                        }
                        catch (OiilNativeException ne) {
                            // could not read the registry value
                            env = "";
                        }
                        break;
                }
                break;
        }
        return env;
    }

    /**
     * Get the current working directory
     * 
     * @return String the current working directory
     * @exception OiilNativeException
     */
    public static String getCurrentWorkingDir() throws OiilNativeException {
        // Goes to the Unix ops with no platform-group check; their result and exceptions pass
        // straight through.
        return OiipuUnixOps.getCurrentWorkingDir();
    }

    /**
     * Changes the current working directory to the passed path
     * 
     * @param path
     *            path to be changed to
     * @return 0 if success
     * @exception OiilNativeException
     */
    public static int changeDir(String path) throws OiilNativeException {
        // Like getCurrentWorkingDir, calls the Unix ops without a platform check; a 0 result means
        // the change succeeded.
        return OiipuUnixOps.changeDir(path);
    }

    /**
     * Method getUnixGroups.
     * 
     * @return String[]
     */
    public static String[] getUnixGroups() {
        // Outside group -1, each Unix-only query throws OiipgMethodUnsupportedOnPlatformException
        // with a resource message built from an operation name and UNIX.
        if (OiixPlatform
            .getPlatGroup(OiixPlatform.getCurrentPlatform()) == -1) {

            return OiipuUnixOps.getUnixGroups();
        }
        else {
            String error = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION",
                                                        new String[] { "getUnixGroups",
                                                                      "UNIX" });
            throw new OiipgMethodUnsupportedOnPlatformException(error);
        }
    }

    /**
     * Method ssgetCurrentGroupOfUserux.
     * @param sUser
     * @return String
     */
    public static String ssgetCurrentGroupOfUserux(String sUser) {
        if (OiixPlatform
            .getPlatGroup(OiixPlatform.getCurrentPlatform()) == -1) {

            return OiipuUnixOps.ssgetCurrentGroupOfUserux(sUser);
        }
        else {
            // The name placed in the message is getCurrentGroupOfUser, not this method's Java
            // name; the other Unix-only queries likewise use their own short names.
            String error = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION",
                                                        new String[] { "getCurrentGroupOfUser",
                                                                      "UNIX" });
            throw new OiipgMethodUnsupportedOnPlatformException(error);
        }
    }

    /**
     * Method getUid.
     * @return int
     */
    public static int ssgetUidux() {
        if (OiixPlatform
            .getPlatGroup(OiixPlatform.getCurrentPlatform()) == -1) {

            return OiipuUnixOps.ssgetUidux();
        }
        else {
            String error = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION",
                                                        new String[] { "getUid",
                                                                      "UNIX" });
            throw new OiipgMethodUnsupportedOnPlatformException(error);
        }
    }

    public static String ssgetUidNameux() {
        if (OiixPlatform
            .getPlatGroup(OiixPlatform.getCurrentPlatform()) == -1) {

            return OiipuUnixOps.ssgetUidNameux();
        }
        else {
            String error = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION",
                                                        new String[] { "getUidName",
                                                                      "UNIX" });
            throw new OiipgMethodUnsupportedOnPlatformException(error);
        }
    }

    /**
     * Method getCurrentActiveUserGroup.
     * 
     * @param sUser
     * @return String - The current active user group
     */
    public static String ssgetCurrentActiveUserGroupux(String sUser) {
        if (OiixPlatform
            .getPlatGroup(OiixPlatform.getCurrentPlatform()) == -1) {

            // Same group -1 check as the other user queries; the group name comes straight from
            // the Unix ops.
            return OiipuUnixOps.ssgetCurrentActiveUserGroupux(sUser);
        }
        else {
            String error = OiixResourceBundle.getString("S_METHOD_UNSUPPORTED_ON_PLATOFRM_EXCEPTION",
                                                        new String[] { "getCurrentActiveUserGroup",
                                                                      "UNIX" });
            throw new OiipgMethodUnsupportedOnPlatformException(error);
        }
    }
}
