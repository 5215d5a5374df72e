/*
 * Loads a native Windows library when the class is first used, then exposes its queries for
 * environment variables, the current directory, volumes, drive free space and physical memory.
 */
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiix.OiixPlatform;

public class ssOiWin32GeneralQueryw32221
{

  static
  {

    String libName = "Win32EnvQ221.dll";

    // platform 208 loads the 64-bit library
    if (OiixPlatform.getCurrentPlatform() == 208)
        libName = "Win64EnvQ221.dll";

   // The directory property is joined straight to the file name, so it must end with a path
   // separator.
   System.load(new String (System.getProperty("oracle.installer.NatLibDir")
        + libName));

  }

  public ssOiWin32GeneralQueryw32221() {}

  public native String GetEnv(String varName);
  public native String GetCurDir();
  public native String[] GetVolumeList() throws OiilNativeException;
  /**
   * Returns a long, while the memory queries return int.
   */
  public native long GetDriveFreeSpace(String driveName);
  public native int GetAvailablePhysicalMemory();
  public native int GetTotalPhysicalMemory();

}
