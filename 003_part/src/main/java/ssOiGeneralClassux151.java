/**
 * Loads a native library from the installer's native-library directory when the class initializes,
 * and exposes native calls for environment variables and changing directory.
 */
public class ssOiGeneralClassux151 {
    static {
        System.load(new String(new StringBuffer(String.valueOf(System.getProperty(
            "oracle.installer.NatLibDir")))
                               .append("libactionGeneral151.so")));
    }

    public native void setenv(String ns);

    public native String getenv(String ns);

    public native void changeDir(String ns);
}
