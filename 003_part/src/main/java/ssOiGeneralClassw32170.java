/*
 * Native Windows helper for reading and writing registry values on the local machine or a named
 * node, for process environment variables, and for the Windows and working directories.
 */
import oracle.sysman.oii.oiil.OiilNativeException;

public class ssOiGeneralClassw32170 {
    /**
     * The library loads on each constructor call, not at class initialization, so the static
     * natives link only once an instance exists; callers build one first.
     */
    public ssOiGeneralClassw32170() {
        System.load(new String(new StringBuffer(String.valueOf(System.getProperty(
            "oracle.installer.NatLibDir"))).append("NtEnv170.dll")));
    }

    public native String getWindowsDirectory();

    public static native void RegSetValue(String key, String subKey,
                                          String varName, String varValue,
                                          String nodeName)
        throws OiilNativeException;

    public static native String RegGetValue(String key, String subKey,
                                            String varName, String nodeName)
        throws OiilNativeException;

    public static native void SendIniChangeMessage();

    public native void changeDir(String ns) throws OiilNativeException;

    public static native void PutEnv(String varName, String varValue);

    public static native String GetEnv(String varName);
}
