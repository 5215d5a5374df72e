/*
 * Gives Java code Unix file, ownership, link, directory, volume, user, group, environment and
 * process operations. Nearly all of them are native methods bound to a shared library, which the
 * static initializer loads before any of them can run. loadNativeLib first tries an absolute path
 * built from the oracle.installer.library_loc property. It falls back to System.loadLibrary on
 * java.library.path when that property is unset or empty, or when loading from it fails. The
 * volume list is fetched from native code once and kept in a static field, and main is a small
 * command-line driver over a few of the operations.
 */
package oracle.sysman.oii.oiip.osd.unix;

import java.io.IOException;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrap;
import oracle.sysman.oii.oiix.OiixPathOps;

public class OiipuUnixOps
{
	/**
	 * Stays null until the first ssGetVolList call fills it; if the native lookup returns null,
	 * the next call runs the lookup again.
	 */
	private static String[] s_slVolList = null;

	/**
	 * Runs once, when the class is initialized, so every native method below is bound before its
	 * first use; an error that escapes loadNativeLib leaves the class unusable.
	 */
	static
	{
		loadNativeLib();
	}

	/**
	 * The only instance method among the natives, which is why main constructs an object just to
	 * call it.
	 */
	public native int getUserId();

	public static native int chmod(String sFileName, int iMode) throws OiilNativeException;

	public static native int chgrp(String sFileName, String sGroup);

	public static native int chown(String sFileName, String sUserId, String sGroup) throws OiilNativeException;

	public static native void asyncExec(String sCmd) throws IOException;

	public static native String getenv(String envParm);

	public static native void setenv(String envParmValues);

	/**
	 * Every caller gets the same cached array instance, so a change one caller makes to its
	 * elements is visible to all later callers.
	 */
	public static String[] ssGetVolList() throws OiilNativeException
	{
		if (s_slVolList == null)
		{
			s_slVolList = ssGetVolumeList();
		}
		return s_slVolList;
	}

	private static native String[] ssGetVolumeList() throws OiilNativeException;

	public static native long ssGetVolumeFreeSpace(String sVolume);

	public static native long ssGetVolumeTotalSpace(String sVolume);

	public static native int changeOwnerAndGroup(String filename, String owner, String group) throws OiilNativeException;

	public static native int changePermission(String filename, int permission) throws OiilNativeException;

	public static native int getPermission(String filename) throws OiilNativeException;

	public static native int sysFunction(String cmd) throws OiilNativeException;

	public static native int ssMkDir(
		String sDirName, boolean isMkDirRecursive, String owner, boolean willGetApplied, String group)
		throws OiilNativeException;

	public static void loadNativeLib()
	{
		String sLibFileName = OiipgBootstrap.getNativeLibraryFileName();
		String sSharedLibrary = OiipgBootstrap.getSharedLibraryName();

		if (System
			.getProperty("oracle.installer.unixVersion", "5.6")
			.startsWith("5.5.1"))
		{
			sLibFileName = new StringBuffer().append("liboraInstaller251").append(
				OiipgBootstrap.getNativeLibraryExt()).toString();
			sSharedLibrary = "oraInstaller251";
		}

		// First try to load the lib from the specified lib location.
		String sLibLoc = System.getProperty("oracle.installer.library_loc");
		boolean isLibLocSpecified;
		// An empty property counts the same as an unset one, so control goes straight to the
		// java.library.path load.
		isLibLocSpecified = (sLibLoc != null && sLibLoc.equals("") == false);

		if (isLibLocSpecified)
		{
			try
			{
				// The location is made absolute before joining, and the joined path is made
				// absolute again, because System.load accepts only an absolute file path.
				String sLibName =
					OiixPathOps.concatPath(
						OiixPathOps.getAbsolutePath(sLibLoc),
						sLibFileName);
				sLibName = OiixPathOps.getAbsolutePath(sLibName);
				System.load(sLibName);
			}
			catch (UnsatisfiedLinkError e)
			{
				// Clearing the flag is what routes control into the loadLibrary fallback below;
				// the link error is printed, not rethrown.
				isLibLocSpecified = false;
				e.printStackTrace();
			}
		}

		// Try to load the lib from the java lib path i.e. (java.library.path)
		if (!isLibLocSpecified)
		{
			// Takes a bare library name that the JVM maps to a platform file name and searches for
			// on java.library.path; a failure here is not caught.
			System.loadLibrary(sSharedLibrary);
		}
	}

	public static native String getCurrentWorkingDir() throws OiilNativeException;

	public static native int changeDir(String newDirName) throws OiilNativeException;

	public static native int createLinkFunction(String sSourceFileName, String sTargetFileName);

	public static native int touchFileFunction(String sFileName);

	public static native int executeMakeFile(String sDirName, String sTargetFileName);

	public static native int deleteLink(String targetName);

	public static native boolean linkExists(String targetName) throws OiilNativeException;

	public static native boolean validLinkExists(String targetName);

	public static native String[] getUnixGroups();

	public static native String ssgetCurrentGroupOfUserux(String user);

	public static native int ssgetUidux();

	public static native String ssgetUidNameux();

	public static native String ssgetCurrentActiveUserGroupux(String user);

	/**
	 * The first argument selects the operation. Because "-df" is tested in its own if, a -df run
	 * also reaches the final else and prints the usage text after the volume report.
	 */
	public static void main(String[] asArgs)
	{
		if (asArgs.length < 1)
		{
			OiipuUnixOps.printUsage();
		}
		else
		{
			try
			{
				String sCmd = asArgs[0];

				if (sCmd.equals("-df"))
				{
					String[] sList;
					// Calls the native lookup directly, bypassing the cache kept by ssGetVolList.
					sList = ssGetVolumeList();
					for (int i = 0; i < sList.length; i++)
					{
						System.out.println("Volume : " + sList[i]);
						System.out.println("Total Space : " + ssGetVolumeTotalSpace(sList[i]));
						System.out.println("Free Space : " + ssGetVolumeFreeSpace(sList[i]));
					}
				}
				if (sCmd.equals("-spawn"))
				{
					OiipuUnixOps.asyncExec(asArgs[1]);
				}
				else if (sCmd.equals("-getUserID"))
				{
					System.out.println("UserID :: " + (new OiipuUnixOps().getUserId()));
				}
				else if (sCmd.equals("-chmod"))
				{
					// Integer.parseInt reads the mode as decimal, so an argument of "755" reaches
					// chmod as 755, not as octal 0755 (493).
					OiipuUnixOps.chmod(asArgs[1], Integer.parseInt(asArgs[2]));
				}
				else if (sCmd.equals("-chgrp"))
				{
					OiipuUnixOps.chgrp(asArgs[1], asArgs[2]);
				}
				else
				{
					OiipuUnixOps.printUsage();
				}
			}
			catch (Exception e)
			{
				System.err.println("Exception occurred ::");
				e.printStackTrace();
				OiipuUnixOps.printUsage();
			}
		}
		// Runs on every path, including after the usage text is printed.
		System.out.println(OiipuUnixOps.getenv("PATH"));
	}

	private static void printUsage()
	{
		System.out.println(
			"Usage :: java oracle.sysman.oii.oiip.oiipu.OiipuUnixOps <operation> [<operation args>]");
		System.out.println("  where <operation> [<operation flags>] is one of :");
		System.out.println("    -spawn <Cmd line>");
		System.out.println("    -getUserID");
		System.out.println("    -chmod <filename> <permissions>");
		System.out.println("    -chgrp <filename> <group>");
	}
}
