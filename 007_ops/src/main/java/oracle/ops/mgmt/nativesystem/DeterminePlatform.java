package oracle.ops.mgmt.nativesystem;

import java.util.Vector;

/**
 * This class determines the current plaform and O/S
 */
public class DeterminePlatform 
{
  private static String OSGroup;
  private static String osName;
  public static final String LINUX = "Linux";
  public static final String AIX = "AIX";

  /**
   * The groups are checked in order and the last match wins; the lists do not overlap, so at most
   * one matches. Matching is exact and case-sensitive against os.name, and any name not listed
   * stays "## UNKNOWN ##".
   */
  static
  {
    OSGroup = "## UNKNOWN ##";
    osName  = System.getProperty("os.name");
    Vector<String> plat = new Vector<String>();

    // valid UNIX platforms
    plat.addElement("Solaris");		// Sun Sparc Solaris
    plat.addElement("SunOS");		// Sparc Solaris
    plat.addElement("HP-UX");		// HP
    plat.addElement("Linux");		// Intel Linux
    plat.addElement("Digital UNIX");	// DEC
    plat.addElement("AIX");		// IBM
    plat.addElement("Intel_Solaris");	// Solaris for Intel
    plat.addElement("SINIX_Y");		// Sinix
    plat.addElement("ReliantUNIX_M");	// Siemens Nixdorf
    plat.addElement("UNIX_Alpha");	// UNIX on Alpha
    plat.addElement("Dynix");		// Sequent
    plat.addElement("DYNIX/ptx");	// Sequent
    plat.addElement("Unixware");	// Novell UnixWare
    plat.addElement("NEC");		// NEC
    plat.addElement("UX/4800");		// NEC Big Endian
    plat.addElement("Hitachi_UX");	// Hitachi
    plat.addElement("Iris");		// SGI
    plat.addElement("NCOS");		// NCR
    plat.addElement("OpenVMS");		// DEC VMS
    plat.addElement("IBM_MVS");		// IBM MVS

    // Vector.contains uses equals, so a null os.name matches nothing and the group stays unknown.
    if (plat.contains(osName))
    {
      OSGroup = "UNIX";
    }

    plat.removeAllElements();
    plat.addElement("Windows NT");	// Windows NT 4.0 on Intel platform
    plat.addElement("Windows 95");	// Windows Desktop
    plat.addElement("Windows 98");	// Windows Desktop
    plat.addElement("Windows 2000");	// Windows 2000
    plat.addElement("NT_Alpha");	// Windows NT on Alpha platform

    if (plat.contains(osName))
    {
      OSGroup = "WINDOWS";
    }

    plat.removeAllElements();
    plat.addElement("NetWare_411");	// NetWare Intel Platform
    plat.addElement("NetWare_500");	// NetWare Intel Platform

    if (plat.contains(osName))
    {
      OSGroup = "Desktop";
    }

  }

  /**
   * Return the operating system group
   * @return String the type of Operating system. Available values are 
   * <UL><LI>UNIX<LI>WINDOWS<LI>Desktop<LI> ## UNKNOWN ##</UL>
   */
  public static String getOSGroup() {
    return(OSGroup);
  }

  /**
   * Return the name of the Operating System
   * @return String containing the name of the operating system. <i>null</i> is
   *         returned if the os.name system property is not set.
   */
  public static String getOSName() {
    return(osName);
  }
}
