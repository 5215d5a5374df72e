/*
 * Gives Java code Windows registry, drive, environment, DLL version, file-in-use, chmod and reboot
 * operations through native methods. It also has lookups for default and installed Oracle homes,
 * keys and names. The library is loaded in the static initializer by loadNativeLib, which tries
 * the oracle.installer.library_loc directory first and falls back to java.library.path. The Java
 * bodies are convenience overloads that fill in defaults before delegating to a native method: an
 * empty machine name, a flag value of 0, unicode false, or wide-charset support true. main is a
 * small driver that prints CLASSPATH and the space on each drive.
 */
package oracle.sysman.oii.oiip.osd.win32;

import java.io.IOException;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiix.OiixPathOps;

public class OiipwWin32NativeCalls
{
	/**
	 * Binds every native method below before any of them is called; a load error that escapes
	 * leaves the class unusable.
	 */
	static
	{
		loadNativeLib();
	}

	public OiipwWin32NativeCalls()
	{

	}

	public static native void RegModifyPath(String sPathValue) throws OiilNativeException;

	public static native String RegGetValue(String rootKey, String path, String subKey)
		throws OiilNativeException;

	public static native boolean RegKeyExists(String keyPath, String subKey) throws OiilNativeException;

	public static native String[] RegGetAllSubkeys(String keyPath, String subKey) throws OiilNativeException;

	public static native String GetProgramFilesDir() throws OiilNativeException;

	public static native String[] GetLogicalDrives() throws OiilNativeException;

	public static native void asyncExec(String sCmd) throws IOException;

	public static native String[] GetAllDrives() throws OiilNativeException;

	public static native int GetDriveTypeInfo(String sDrive) throws OiilNativeException;

	public static native long GetDriveTotalSpace(String sDrive) throws OiilNativeException;

	public static native long GetDriveFreeSpace(String sDrive) throws OiilNativeException;

	public static native String GetDefaultOracleHome() throws OiilNativeException;

	public static native String[] GetAllOracleHomes() throws OiilNativeException;

	public static native String[] GetAllOracleHomeKeys() throws OiilNativeException;

	public static native String[] GetAllOracleHomeNames() throws OiilNativeException;

	public static native void SendIniChangeMessage();

	public static native String getenv(String envParm);

	public static native void PutEnv(String envvar, String value);

	public static native String getDllVersion(String dllname) throws OiilNativeException;

	public static native String getFixedDllVersion(String dllname) throws OiilNativeException;

	public static native boolean isFileInUse(String sFileName) throws OiilNativeException;

	public static native int RegGetValueDataTypew32(String rootKeyPath, String subKey, String valName)
		throws OiilNativeException;

	public static native String RegGetStringValuew32(String rootKeyPath, String subKey, String valName)
		throws OiilNativeException;

	public static native int RegGetNumValuew32(String rootKeyPath, String subKey, String valName)
		throws OiilNativeException;

	public static native String[] RegGetStringArrValuew32(String rootKeyPath, String subKey, String valName)
		throws OiilNativeException;

	public static native String[] RegEnumKeysw32(String rootKeyPath, String subKey)
		throws OiilNativeException;

	public static native String[] RegEnumValuesw32(String rootKeyPath, String subKey)
		throws OiilNativeException;

	/**
	 * Passes an empty machine name, the same default the other shorter registry overloads in this
	 * class supply.
	 */
	public static void RegCopyKey(String srcRootKey, String srcSubKey, String destRootKey, String destSubKey) throws OiilNativeException
	{
		OiipwWin32NativeCalls.RegCopyKey(srcRootKey, srcSubKey, destRootKey, destSubKey, "");
	}

	public static native void RegCopyKey(String srcRootKey, String srcSubKey, String destRootKey, String destSubKey, String machineName)
		throws OiilNativeException;

	public static void RegCreateKey(String rootKey, String subKey) throws OiilNativeException
	{
		OiipwWin32NativeCalls.RegCreateKey(rootKey, subKey, "");
	}

	public static native void RegCreateKey(String rootKey, String SubKey, String machineName)
		throws OiilNativeException;

	public static void RegDeleteKey(String rootKey, String subKey) throws OiilNativeException
	{
		OiipwWin32NativeCalls.RegDeleteKey(rootKey, subKey, "");
	}

	public static native void RegDeleteKey(String rootKey, String subkey, String machineName)
		throws OiilNativeException;

	public static native void RegDeleteEmptyKey(String rootKey, String subKey, String machineName)
		throws OiilNativeException;

	/**
	 * The chain runs from here to the six-argument overload (machine name "" and flags 0) and then
	 * to the native method with unicode false.
	 */
	public static void RegSetValue(String rootKeyPath, String subKey, String valName, String strValue) throws OiilNativeException
	{
		OiipwWin32NativeCalls.RegSetValue(rootKeyPath, subKey, valName, strValue, "", 0);
	}

	public static void RegSetValue(String rootKeyPath, String subKey, String valName, String strValue, String machineName)
		throws OiilNativeException
	{
		OiipwWin32NativeCalls.RegSetValue(rootKeyPath, subKey, valName, strValue, machineName, 0);
	}
	
	/**
	 * The native signature takes its arguments in a different order from this Java overload
	 * (unicode, then flags, then machine name), so this method reorders them when it forwards.
	 */
	public static void RegSetValue(String rootKeyPath, String subKey, String valName, String strValue, String machineName, int nFlags)
		throws OiilNativeException
	{
		OiipwWin32NativeCalls.RegSetValue(rootKeyPath, subKey, valName, strValue, false, nFlags, machineName);
	}
	
	public static native void RegSetValue(String rootKeyPath, String subKey, String valName, String strValue, boolean unicode, int nFlags, String machineName)
		throws OiilNativeException;

	/**
	 * Does not reach the RegSetValue native at all. It calls RegSetWideCharsetValue with
	 * bWideCharsetSupport fixed to true and has no flags argument. Java tells it apart from the
	 * native overload by argument count, six versus seven.
	 */
	public static void RegSetValue(String rootKeyPath, String subKey, String valName, String strValue, boolean unicode, String machineName)
		throws OiilNativeException
	{
		OiipwWin32NativeCalls.RegSetWideCharsetValue(rootKeyPath, subKey, valName, strValue, unicode, true, machineName);
	}
	
	public static native void RegSetWideCharsetValue(String rootKeyPath, String subKey, String valName, String strValue, boolean unicode, boolean bWideCharsetSupport, String machineName)
		throws OiilNativeException;

	public static native void RegUnSetValue(
		String rootKey_HKEY_Path,
		String Key,
		String Value,
		String Data,
		String machineName)
		throws OiilNativeException;

	public static native void RegSetNumValue(String rootKeyPath, String subKey, String valName, int value, String machineName)
		throws OiilNativeException;

	public static native void RegSetBinValue(String rootKeyPath, String subKey, String valName, String binvalue, String machineName)
		throws OiilNativeException;

	public static native void RegSetStringArrayValue(String rootKeyPath, String subKey, String valName, String[] value, String machineName)
		throws OiilNativeException;

	/**
	 * Fills in an empty machine name before calling the native four-argument delete.
	 */
	public static void RegDeleteValue(String rootKey, String subKey, String valName) throws OiilNativeException
	{
		OiipwWin32NativeCalls.RegDeleteValue(rootKey, subKey, valName, "");
	}

	public static native void RegDeleteValue(
		String rootKey_HKEY_Path,
		String Key,
		String Value,
		String machineName)
		throws OiilNativeException;

	public static native String expandEnvironmentStrings(String osString);

	public static native void registerFileToDelete(String osName) throws OiilNativeException;
	
	public static native int chmod(String sFileName, int iMode) throws OiilNativeException;

	public static native int rebootWindows() throws OiilNativeException;	
	
	/**
	 * Unlike the Unix loader, it joins library_loc as given and makes the result absolute once,
	 * and it has no version-dependent choice of library name.
	 */
	public static void loadNativeLib()
	{
		// First try to load the lib from the specified lib location.
		String sLibLoc = System.getProperty("oracle.installer.library_loc");
		String sLibFileName = OiipgBootstrap.getNativeLibraryFileName();

		boolean isLibLocSpecified;

		// An empty property is treated like an unset one, so control goes straight to the
		// java.library.path load.
		isLibLocSpecified = (sLibLoc != null && sLibLoc.equals("") == false);

		if (isLibLocSpecified)
		{
			try
			{
				String sLibName =
					OiixPathOps.concatPath(
						sLibLoc,
						sLibFileName);
				// System.load needs an absolute path, hence the conversion after joining.
				System.load(OiixPathOps.getAbsolutePath(sLibName));
			}
			catch (UnsatisfiedLinkError e)
			{
				// Clearing the flag sends control to the loadLibrary fallback below; the link
				// error is printed, not rethrown.
				isLibLocSpecified = false;
				e.printStackTrace();
			}
		}

		// Try to load the lib from the java lib path i.e. (java.library.path)
		if (!isLibLocSpecified)
		{			
			// A failure here is not caught, so it propagates out of class initialization.
			System.loadLibrary(OiipgBootstrap.getSharedLibraryName());
		}
	}

	/**
	 * The class is already initialized when main runs, so constructing an instance does not affect
	 * library loading.
	 */
	public static void main(String[] args)
	{
		String[] sList = null;
		try
		{
			new OiipwWin32NativeCalls();
			String name = OiipwWin32NativeCalls.getenv("CLASSPATH");
			System.out.println("name is " + name);
			sList = OiipwWin32NativeCalls.GetAllDrives();
			if (sList != null)
			{
				int length = sList.length;
				// The loop starts at index 1, so the first drive in the array is never printed;
				// for a two-entry list only the second is shown, labelled "Drive 1".
				for (int i = 1; i < length; i++)
				{
					System.out.println("Drive " + i + " : " + sList[i]);
					// Total space is fetched before free space but printed after it.
					long totalSpace = OiipwWin32NativeCalls.GetDriveTotalSpace(sList[i]);
					long freeSpace = OiipwWin32NativeCalls.GetDriveFreeSpace(sList[i]);
					System.out.println("Free Space " + freeSpace);
					System.out.println("Total Space " + totalSpace);
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
