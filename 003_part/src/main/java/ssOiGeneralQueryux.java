import oracle.sysman.oii.oiil.OiilNativeException;

/******************************************************************************
 *
 * This class defines the JNI interface with the native library as well as the
 * native functions that must be implemented in the library.
 * The library is loaded below in the static initializer.
 *****************************************************************************/
public class ssOiGeneralQueryux {

        public native void setenv(String s);
        public native String getenv(String s);
        public native String GetCurDir();
        public native static String[] GetVolumeList() throws OiilNativeException;
        public native long GetVolumeFreeSpace(String s);


    static {
	String libName = System.getProperty("oracle.installer.NatLibDir");
	String match = "libqueryGeneral.so";
	// String.valueOf turns a missing NatLibDir property into "null", so the load path becomes
	// "nulllibqueryGeneral.so" and fails.
	StringBuffer natLibName = new StringBuffer(String.valueOf(libName));
	// The directory value must end with a separator, because the file name is appended with
	// nothing in between.
	natLibName.append(match);
	System.load(new String(natLibName));
    } 

}   // end class ssOiGeneralQueryux
