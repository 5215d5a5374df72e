import oracle.sysman.oii.oiil.OiilNativeException;

/******************************************************************************
 *
 * This class defines the JNI interface with the dll as well as the
 * native functions that must be implemented in the dll.
 * The dll is loaded below in the static initializer.
 *****************************************************************************/
public class ssOiWin32GeneralQueryw32 {

	public native String GetEnv(String s);
	public native String GetCurDir();
	public native String[] GetVolumeList() throws OiilNativeException;
	public native long GetDriveFreeSpace(String s);
	public native int  GetAvailablePhysicalMemory();
	public native int  GetTotalPhysicalMemory();

	static
	{
		// System.load needs an absolute path, and the library directory comes only from this
		// property.
		String libName = System.getProperty("oracle.installer.NatLibDir");
		String match = "Win32Env.dll";
		// No separator is inserted, so NatLibDir must end with one; if the property is unset, the
		// path starts with "null".
		StringBuffer natLibName = new StringBuffer(String.valueOf(libName));
		natLibName.append(match);
		System.load(new String(natLibName));
	}

} // end class ssOiWin32GeneralQueryw32
