/*
 * Keeps a static table of installable platforms and platform groups, and detects which platform
 * the running JVM is on. A static initializer fills a vector of OiixPlatformInfo entries and a
 * parallel int array of their IDs, then builds group entries with negative IDs, some of which
 * contain other groups. Lookups map IDs, common names, directory names and resource-bundle display
 * names to each other by linear scans in table order, so the first matching entry wins. Detection
 * reads system properties once, honours a forced common name first, otherwise matches os.name and
 * os.arch, and caches one entry that every current-platform getter shares. setSysProps must run
 * before the first current-platform query, and optimize afterwards shrinks the info vector to that
 * single entry.
 */
package oracle.sysman.oii.oiix;

import java.util.Vector;

public class OiixPlatform
{
  // -------------------------------------------------------------------
  // The following section contains the platform constants and their
  // display and common names

  // Windows NT
  public final static int WINDOWS_NT = 912;
  /**
   * Common names are the keys that getPlatformIDFromCommonName, getPlatformInfo(String) and the
   * forced-platform property match, case-insensitively; the *_OS_NAME strings instead mirror the
   * os.name values that detection compares exactly.
   */
  private final static String WINDOWS_NT_COMMON_NAME = "NT_X86";
  /**
   * "win32" is shared by WINDOWS_NT, WINDOWS_95 and WINDOWS_98, so
   * getPlatformIDFromDirectoryName("win32") returns WINDOWS_NT, the first of them in table order.
   */
  private final static String WINDOWS_NT_DIRECTORY_NAME = "win32";
  private final static String WINDOWS_NT_OS_NAME = "Windows NT";
  private final static String WINDOWS_NT_OS_ARCH = "x86";
  private final static String WINDOWS_NT_OS_VER = "4.0";


  //windows 64 bit
  public final static int       WINDOWS_64 = 208;
  private final static String   WINDOWS_64_COMMON_NAME = "NT_IA64";
  private final static String   WINDOWS_64_DIRECTORY_NAME = "win64";
  private final static String   WINDOWS_64_OS_NAME = "Windows 64-bit";
  private final static String   WINDOWS_64_OS_ARCH = "ia64";
  private final static String   WINDOWS_64_OS_VER = "5.1";
  /**
   * Has no table entry of its own; detection treats an os.name of "Windows 2000" exactly like
   * "Windows NT".
   */
  private final static String   WINDOWS_2000_OS_NAME = "Windows 2000";
  /**
   * An os.name of "Windows XP" is resolved to WINDOWS_64 or WINDOWS_NT using the JVM data model
   * and os.arch, not by name alone.
   */
  private final static String   WINDOWS_XP_64_OS_NAME = "Windows XP";
  /**
   * Compared with the sun.arch.data.model property, which reports "64" for a 64-bit JVM.
   */
  private final static String   WINDOWS_XP_64_DATA_MODEL = "64";


  // Windows 95
  public final static int WINDOWS_95 = 615;
  private final static String WINDOWS_95_COMMON_NAME = "W95";

  //Actually windows 95 and windows 98 match the same directory for the installation
  //and the same binaries. If later any difference will appear then this value
  //should be changed
  private final static String WINDOWS_95_DIRECTORY_NAME = "win32";
  private final static String WINDOWS_95_OS_NAME = "Windows 95";
  private final static String WINDOWS_95_OS_ARCH = "x86";
  private final static String WINDOWS_95_OS_VER = "4.0";
  /**
   * Mapped to WINDOWS_95 both by detection and by getPlatformIDFromCommonName.
   */
  private final static String   WINDOWS_ME_OS_NAME = "Windows Me";


  // Windows 98
  public final static int WINDOWS_98 = 50;
  private final static String WINDOWS_98_COMMON_NAME = "W98";

  //Actually windows 95 and windows 98 match the same directory for the installation
  //and the same binaries. If later any difference will appear then this value
  //should be changed
  private final static String WINDOWS_98_DIRECTORY_NAME = "win32";
  private final static String WINDOWS_98_OS_NAME = "Windows 98";
  private final static String WINDOWS_98_OS_ARCH = "x86";
  private final static String WINDOWS_98_OS_VER = "4.1";

  // Linux
  public final static int LINUX = 46;
  private final static String LINUX_COMMON_NAME = "Linux";
  private final static String LINUX_DIRECTORY_NAME = "linux";
  private final static String LINUX_OS_NAME = "Linux";
  private final static String LINUX_OS_ARCH = "x86";

  // Linux_S390
  public final static int LINUX_S390 = 211;
  private final static String LINUX_S390_COMMON_NAME = "Linux_S390";
  private final static String LINUX_S390_DIRECTORY_NAME = "linux";
  private final static String LINUX_S390_OS_NAME = "Linux"; //to be checked
  private final static String LINUX_S390_OS_ARCH = "s390"; //to be checked

  // HP_IA64
  public final static int HP_IA64 = 197;
  private final static String HP_IA64_COMMON_NAME = "HP_IA64";
  private final static String HP_IA64_DIRECTORY_NAME = "hpunix";
  private final static String HP_IA64_OS_NAME = "HP-UX";    //to be checked
  private final static String HP_IA64_OS_ARCH = "IA64"; //to be checked


  // Linux_IA64
  public final static int LINUX_IA64 = 110;
  private final static String LINUX_IA64_COMMON_NAME = "Linux_IA64";
  private final static String LINUX_IA64_DIRECTORY_NAME = "linux";
  private final static String LINUX_IA64_OS_NAME = "Linux"; //to be checked
  private final static String LINUX_IA64_OS_ARCH = "ia64"; //to be checked

  // Solaris
  public final static int SOLARIS = 453;
  private final static String SOLARIS_COMMON_NAME = "Solaris";
  private final static String SOLARIS_DIRECTORY_NAME = "solaris";
  private final static String SOLARIS_OS_NAME = "Solaris";
  /**
   * Detection accepts this os.name like "Solaris", but only the literal "Solaris" gets its version
   * rewritten by getCorrectedVersion.
   */
  private final static String SUNOS_OS_NAME = "SunOS";
  private final static String SOLARIS_OS_ARCH = "sparc";

  // Dec Alpha NT
  public final static int DEC_ALPHA_NT = 601;
  private final static String DEC_ALPHA_NT_COMMON_NAME = "NT_Alpha";
  private final static String DEC_ALPHA_NT_DIRECTORY_NAME = "win32_alpha";
  private final static String DEC_ALPHA_NT_OS_NAME = "Windows NT";
  private final static String DEC_ALPHA_NT_OS_ARCH = "Alpha"; //to be checked


  // Intel Solaris
  public final static int SOLARIS_INTEL = 173;
  private final static String SOLARIS_INTEL_COMMON_NAME = "Intel_Solaris";
  private final static String SOLARIS_INTEL_DIRECTORY_NAME = "intelsolaris";
  private final static String SOLARIS_INTEL_OS_NAME = "Solaris"; //to be checked
  private final static String SOLARIS_INTEL_OS_ARCH = "x86"; //to be checked


  // Siemens Nixdorf
  public final static int SIEMENS_NIXDORF = 467;
  private final static String SIEMENS_NIXDORF_COMMON_NAME = "SINIX_Y";
  private final static String SIEMENS_NIXDORF_DIRECTORY_NAME = "SINIX_Y";
  private final static String SIEMENS_NIXDORF_OS_NAME = "SINIX-Y";
  private final static String SIEMENS_NIXDORF_OS_ARCH = "mips";



  // Siemens Pyramid
  public final static int SIEMENS_PYRAMID = 295;
  private final static String SIEMENS_PYRAMID_COMMON_NAME = "ReliantUNIX_M";
  private final static String SIEMENS_PYRAMID_DIRECTORY_NAME = "ReliantUNIX_M";
  private final static String SIEMENS_PYRAMID_OS_NAME = "ReliantUNIX-M";
  private final static String SIEMENS_PYRAMID_OS_ARCH = "mips";


  // Digital Unix
  public final static int DIGITAL_UNIX = 87;
  private final static String DIGITAL_UNIX_COMMON_NAME = "UNIX_Alpha";
  private final static String DIGITAL_UNIX_DIRECTORY_NAME = "decunix";
  private final static String DIGITAL_UNIX_OS_NAME = "OSF1";
  private final static String DIGITAL_UNIX_OS_ARCH = "alpha";

  // AIX
  public final static int AIX = 610;
  private final static String AIX_COMMON_NAME = "IBM_AIX";
  private final static String AIX_DIRECTORY_NAME = "aix";
  private final static String AIX_OS_NAME = "AIX";

  // Sequent
  public final static int SEQUENT = 198;
  private final static String SEQUENT_COMMON_NAME = "Dynix";
  private final static String SEQUENT_DIRECTORY_NAME = "sequent";
  private final static String SEQUENT_OS_NAME = "DYNIX/ptx";
  private final static String SEQUENT_OS_ARCH = "x86";

  // UNIX Ware
  public final static int UNIXWARE = 918;
  private final static String UNIXWARE_COMMON_NAME = "UnixWare";
  private final static String UNIXWARE_DIRECTORY_NAME = "unixware";
  private final static String UNIXWARE_OS_NAME = "UnixWare";
  private final static String UNIXWARE_OS_ARCH = "IA32";


  // DEC Alpha VMS
  public final static int DEC_ALPHA_VMS = 913;
  private final static String DEC_ALPHA_VMS_COMMON_NAME = "OpenVMS";
  private final static String DEC_ALPHA_VMS_DIRECTORY_NAME = "openVMS";
  private final static String DEC_ALPHA_VMS_OS_NAME = "OpenVMS";
  private final static String DEC_ALPHA_VMS_OS_ARCH = "alpha"; //to be checked

  // Data General
  public final static int DATA_GENERAL = 162;
  private final static String DATA_GENERAL_COMMON_NAME = "DG_UX";
  private final static String DATA_GENERAL_DIRECTORY_NAME = "DG_UX";
  private final static String DATA_GENERAL_OS_NAME = "DG/UX";
  private final static String DATA_GENERAL_OS_ARCH = "Pentium";

  // HP
  public final static int HP_UX = 2;
  private final static String HP_UX_COMMON_NAME = "HP_UX";
  private final static String HP_UX_DIRECTORY_NAME = "hpunix";
  private final static String HP_UX_OS_NAME = "HP-UX";
  private final static String HP_UX_OS_ARCH = "PA_RISC2.0";
  /**
   * Either arch string maps to HP_UX during detection.
   */
  private final static String HP_UX_OS_ARCH_OLD = "PA_RISC";


  // IBM OS/390
  public final static int OS_390 = 30;
  /**
   * OS_390 and Z_OS share the value 30, so the single Z_OS table entry, its display key
   * "S_PLATFORM_30" and its group membership serve both names.
   */
  public final static int Z_OS = 30;
  private final static String Z_OS_COMMON_NAME = "IBM_MVS";
  private final static String Z_OS_DIRECTORY_NAME = "IBM_MVS";
  private final static String Z_OS_OS_NAME = "z/OS";
  private final static String Z_OS_OS_ARCH = "390";
  /**
   * Detection maps this os.name to Z_OS as well.
   */
  private final static String OS_390_OS_NAME = "OS/390";


  // Novell Netware 4.11
  public final static int NETWARE_411 = 21;
  private final static String NETWARE_411_COMMON_NAME = "NetWare_411";
  private final static String NETWARE_411_DIRECTORY_NAME = "NetWare_411";
  private final static String NETWARE_411_OS_NAME = "NetWare 4.11";
  private final static String NETWARE_411_OS_ARCH = "x86";

  // Novell Netware 5.00
  public final static int NETWARE_500 = 10021;
  private final static String NETWARE_500_COMMON_NAME = "NetWare_500";
  private final static String NETWARE_500_DIRECTORY_NAME = "NetWare_500";
  private final static String NETWARE_500_OS_NAME = "NetWare 5.00";
  private final static String NETWARE_500_OS_ARCH = "x86";


  // NEC
  public final static int NEC_UX_4800 = 111;
  private final static String NEC_UX_4800_COMMON_NAME = "NEC";
  private final static String NEC_UX_4800_DIRECTORY_NAME = "nec";
  private final static String NEC_UX_4800_OS_NAME = "UX/4800";

  // Hitachi
  public final static int HITACHI = 90;
  private final static String HITACHI_COMMON_NAME = "Hitachi_UX";
  private final static String HITACHI_DIRECTORY_NAME = "Hitachi_UX";
  private final static String HITACHI_OS_NAME = "HI-UX/WE2";
  private final static String HITACHI_OS_ARCH = "pa-risc";

  // Iris
  public final static int SGI = 168;
  private final static String SGI_COMMON_NAME = "Iris";
  private final static String SGI_DIRECTORY_NAME = "Iris";
  private final static String SGI_OS_NAME = "Irix";
  private final static String SGI_OS_ARCH = "mips"; //to be checked

  // NCOS
  public final static int NCOS = 888;
  private final static String NCOS_COMMON_NAME = "NCOS";
  private final static String NCOS_DIRECTORY_NAME = "NCOS";
  private final static String NCOS_OS_NAME = "NCOS";
  private final static String NCOS_OS_ARCH = "i386"; //to be checked

  // Unknown
  public final static int UNKNOWN = 0;

  /**
   * Every table entry is created with WORDTYPE_NA and MISCINFO_NA, so the other word-type and misc
   * values are not attached to any platform here.
   */
  public final static int WORDTYPE_NA = 0;
  public final static int WORDTYPE_32 = 1;
  public final static int WORDTYPE_64 = 2;

  public final static int MISCINFO_NA = 0;

  public final static int MISCINFO_SECURE = 1;

  public final static int MISCINFO_XXX = 2;

  // -------------------------------------------------------------------
  // Static data

  // The supported platforms array contains information for platforms
  // the product knows about.
  private static Vector m_oSupportedPlatformsInfo = null;
  /**
   * Platform IDs in the same order as the info vector, built once by the static initializer;
   * optimize does not rebuild it, so validatePlatform and the display-name lookups always see the
   * full list.
   */
  private static int[]                   m_oSupportedPlatforms = null;
  /**
   * Size of the full table at load time; it is not reduced by optimize.
   */
  private static int                     PLATFORM_COUNT = 0;
  /**
   * Detection inputs; null means not yet read, and checkSysProps fills each null one from its
   * system property, so a value given through setSysProps is kept.
   */
  private static String s_forcedPlat = null;
  private static String s_osname     = null;
  private static String s_osarch     = null;
  private static String s_osver     = null;
  /**
   * Only ever read from sun.arch.data.model; setSysProps does not set it.
   */
  private static String s_osdatamodel     = null;
  /**
   * Single-element vector holding the current platform ID, built on first request and reused
   * afterwards.
   */
  private static Vector m_currentPlatformVector = null;
  private static Integer m_currentPlatInteger =null;


  // -------------------------------------------------------------------
  // This section contains the platform group constants and the lists
  // The following data members are for support of platform groups.

  public final static int UNIX = -1;
  /**
   * Group IDs are negative so platInVector can tell a group from a platform by sign alone, and
   * getPlatGroupDisplayName builds its resource key from the negated ID.
   */
  private final static String UNIX_COMMON_NAME = "UNIX";
 
  public final static int DESKTOP = -2;
  private final static String DESKTOP_COMMON_NAME = "Desktop";
  
  public final static int MS_PLATS = -3;
  private final static String MS_PLATS_COMMON_NAME = "WINDOWS";

  /**
   * At 10 after negation it exceeds PLATGROUP_COUNT (4), so getPlatGroupDisplayName returns null
   * for this group.
   */
  public final static int ALL_PLATFORMS = -10;
  private final static String ALL_PLATFORMS_COMMON_NAME = "ALL";
 
  // The supported platform groups array contains information for platform
  // groups the product knows about.
  private static Vector  m_oSupportedPlatGroupsInfo = null;
  /**
   * Group IDs in vector order, which is UNIX, MS_PLATS, DESKTOP, ALL_PLATFORMS, i.e. {-1, -3, -2,
   * -10}.
   */
  private static int[]   m_oSupportedPlatGroups = null;
  private static int     PLATGROUP_COUNT = 0;
  /**
   * Holds UNIX and DESKTOP only; MS_PLATS is reached through DESKTOP and ALL_PLATFORMS is not
   * listed.
   */
  private static int[]   m_oTopLevelPlatGroups = null;

  /**
   * Cached detection result; it stays null when detection recognises nothing, so each
   * current-platform getter then repeats detection on every call.
   */
  private static OiixPlatformInfo s_curPlatformInfo = null;

  /**
   * Runs once at class load; both ID arrays are filled only after their vectors are complete,
   * because each loop reads the final size.
   */
  static
  {
    // Hold the supported platforms information
    m_oSupportedPlatformsInfo = new Vector(25 /* capacity */, 5 /* increment */);

    // The order of these addElement calls is the table order that decides which entry a scan
    // returns first when names or directories repeat.
    OiixPlatformInfo oPlatform = new OiixPlatformInfo(WINDOWS_NT, WINDOWS_NT_COMMON_NAME,
                                       WINDOWS_NT_DIRECTORY_NAME, WINDOWS_NT_OS_NAME,
                                       WINDOWS_NT_OS_ARCH,WINDOWS_NT_OS_VER, WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(WINDOWS_64, WINDOWS_64_COMMON_NAME,
                                       WINDOWS_64_DIRECTORY_NAME, WINDOWS_64_OS_NAME,
                                       WINDOWS_64_OS_ARCH,WINDOWS_64_OS_VER, WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(WINDOWS_95, WINDOWS_95_COMMON_NAME,
                                       WINDOWS_95_DIRECTORY_NAME, WINDOWS_95_OS_NAME,
                                       WINDOWS_95_OS_ARCH,WINDOWS_95_OS_VER, WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(WINDOWS_98, WINDOWS_98_COMMON_NAME,
                                       WINDOWS_98_DIRECTORY_NAME, WINDOWS_98_OS_NAME,
                                       WINDOWS_98_OS_ARCH,WINDOWS_98_OS_VER, WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(SOLARIS, SOLARIS_COMMON_NAME,
                                       SOLARIS_DIRECTORY_NAME, SOLARIS_OS_NAME,
                                       SOLARIS_OS_ARCH,"2.x", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(DEC_ALPHA_NT, DEC_ALPHA_NT_COMMON_NAME,
                                       DEC_ALPHA_NT_DIRECTORY_NAME, DEC_ALPHA_NT_OS_NAME,
                                       DEC_ALPHA_NT_OS_ARCH,"4.0", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(SOLARIS_INTEL, SOLARIS_INTEL_COMMON_NAME,
                                       SOLARIS_INTEL_DIRECTORY_NAME, SOLARIS_INTEL_OS_NAME,
                                       SOLARIS_INTEL_OS_ARCH,"2.x", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(SIEMENS_NIXDORF, SIEMENS_NIXDORF_COMMON_NAME,
                                       SIEMENS_NIXDORF_DIRECTORY_NAME, SIEMENS_NIXDORF_OS_NAME,
                                       SIEMENS_NIXDORF_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(SIEMENS_PYRAMID, SIEMENS_PYRAMID_COMMON_NAME,
                                       SIEMENS_PYRAMID_DIRECTORY_NAME, SIEMENS_PYRAMID_OS_NAME,
                                       SIEMENS_PYRAMID_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(DIGITAL_UNIX, DIGITAL_UNIX_COMMON_NAME,
                                       DIGITAL_UNIX_DIRECTORY_NAME, DIGITAL_UNIX_OS_NAME,
                                       DIGITAL_UNIX_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(AIX, AIX_COMMON_NAME,
                                       AIX_DIRECTORY_NAME, AIX_OS_NAME,
                                       "","", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(SEQUENT, SEQUENT_COMMON_NAME,
                                       SEQUENT_DIRECTORY_NAME, SEQUENT_OS_NAME,
                                       SEQUENT_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(UNIXWARE, UNIXWARE_COMMON_NAME,
                                       UNIXWARE_DIRECTORY_NAME, UNIXWARE_OS_NAME,
                                       UNIXWARE_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(DEC_ALPHA_VMS, DEC_ALPHA_VMS_COMMON_NAME,
                                       DEC_ALPHA_VMS_DIRECTORY_NAME, DEC_ALPHA_VMS_OS_NAME,
                                       DEC_ALPHA_VMS_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(DATA_GENERAL, DATA_GENERAL_COMMON_NAME,
                                       DATA_GENERAL_DIRECTORY_NAME, DATA_GENERAL_OS_NAME,
                                       DATA_GENERAL_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(HP_UX, HP_UX_COMMON_NAME,
                                      HP_UX_DIRECTORY_NAME, HP_UX_OS_NAME,
                                      HP_UX_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(LINUX, LINUX_COMMON_NAME,
                                      LINUX_DIRECTORY_NAME, LINUX_OS_NAME,
                                      LINUX_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(LINUX_S390, LINUX_S390_COMMON_NAME,
                                      LINUX_S390_DIRECTORY_NAME, LINUX_S390_OS_NAME,
                                      LINUX_S390_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(HP_IA64, HP_IA64_COMMON_NAME,
                                      HP_IA64_DIRECTORY_NAME, HP_IA64_OS_NAME,
                                      HP_IA64_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(LINUX_IA64, LINUX_IA64_COMMON_NAME,
                                      LINUX_IA64_DIRECTORY_NAME, LINUX_IA64_OS_NAME,
                                      LINUX_IA64_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(Z_OS, Z_OS_COMMON_NAME,
                                      Z_OS_DIRECTORY_NAME, Z_OS_OS_NAME,
                                      Z_OS_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(NETWARE_411, NETWARE_411_COMMON_NAME,
                                      NETWARE_411_DIRECTORY_NAME, NETWARE_411_OS_NAME,
                                      NETWARE_411_OS_ARCH,"4.11", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(NETWARE_500, NETWARE_500_COMMON_NAME,
                                      NETWARE_500_DIRECTORY_NAME, NETWARE_500_OS_NAME,
                                      NETWARE_500_OS_ARCH,"5.00", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(NEC_UX_4800, NEC_UX_4800_COMMON_NAME,
                                      NEC_UX_4800_DIRECTORY_NAME, NEC_UX_4800_OS_NAME,
                                      "",
                                      "", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(HITACHI, HITACHI_COMMON_NAME,
                                      HITACHI_DIRECTORY_NAME, HITACHI_OS_NAME,
                                      HITACHI_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(SGI, SGI_COMMON_NAME,
                                      SGI_DIRECTORY_NAME, SGI_OS_NAME,
                                      SGI_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    oPlatform = new OiixPlatformInfo(NCOS, NCOS_COMMON_NAME,
                                      NCOS_DIRECTORY_NAME, NCOS_OS_NAME,
                                      NCOS_OS_ARCH,"", WORDTYPE_NA, MISCINFO_NA);
    m_oSupportedPlatformsInfo.addElement(oPlatform);

    // Taken after the last entry is added so the ID array covers the whole table.
    PLATFORM_COUNT = m_oSupportedPlatformsInfo.size();

    m_oSupportedPlatforms = new int[PLATFORM_COUNT];

    // Copies each entry's ID so ID-only checks can run over a plain int array.
    for (int i = 0; i < PLATFORM_COUNT; i++)
    {
      oPlatform = (OiixPlatformInfo) m_oSupportedPlatformsInfo.elementAt(i);
      m_oSupportedPlatforms[i] = oPlatform.getPlatID();
    }

    // The top level platform groups
    m_oTopLevelPlatGroups = new int[] {UNIX, DESKTOP};

    // Hold platform group information
    m_oSupportedPlatGroupsInfo = new Vector(5 /* capacity */, 5 /* increment */);

    // Reused for each group built below; each one is added to the group vector before the variable
    // is reassigned.
    OiixPlatformGroupInfo oPlatformGroupInfo = null;

    // The UNIX group
    oPlatformGroupInfo = new OiixPlatformGroupInfo(UNIX, UNIX_COMMON_NAME);
    // Members are platform IDs; the UNIX group also lists the LINUX variants, DEC_ALPHA_VMS and
    // Z_OS.
    oPlatformGroupInfo.addElement(SOLARIS);
    oPlatformGroupInfo.addElement(SOLARIS_INTEL);
    oPlatformGroupInfo.addElement(SIEMENS_NIXDORF);
    oPlatformGroupInfo.addElement(SIEMENS_PYRAMID);
    oPlatformGroupInfo.addElement(DIGITAL_UNIX);
    oPlatformGroupInfo.addElement(AIX);
    oPlatformGroupInfo.addElement(SEQUENT);
    oPlatformGroupInfo.addElement(UNIXWARE);
    oPlatformGroupInfo.addElement(DATA_GENERAL);
    oPlatformGroupInfo.addElement(HP_UX);
    oPlatformGroupInfo.addElement(NEC_UX_4800);
    oPlatformGroupInfo.addElement(HITACHI);
    oPlatformGroupInfo.addElement(SGI);
    oPlatformGroupInfo.addElement(NCOS);
    oPlatformGroupInfo.addElement(DEC_ALPHA_VMS);
    oPlatformGroupInfo.addElement(Z_OS);
    oPlatformGroupInfo.addElement(LINUX);
    oPlatformGroupInfo.addElement(LINUX_S390);
    oPlatformGroupInfo.addElement(HP_IA64);
    oPlatformGroupInfo.addElement(LINUX_IA64);

    // Added first, so UNIX is the first group found by every group scan.
    m_oSupportedPlatGroupsInfo.addElement(oPlatformGroupInfo);

    // The MS platforms group
    oPlatformGroupInfo = new OiixPlatformGroupInfo(MS_PLATS, MS_PLATS_COMMON_NAME);
    oPlatformGroupInfo.addElement(WINDOWS_NT);
    oPlatformGroupInfo.addElement(WINDOWS_64);
    oPlatformGroupInfo.addElement(WINDOWS_95);
    oPlatformGroupInfo.addElement(WINDOWS_98);
    oPlatformGroupInfo.addElement(DEC_ALPHA_NT);

    m_oSupportedPlatGroupsInfo.addElement(oPlatformGroupInfo);

    // The desktop platforms group
    oPlatformGroupInfo = new OiixPlatformGroupInfo(DESKTOP, DESKTOP_COMMON_NAME);

    // A group ID as a member: DESKTOP contains the whole MS_PLATS group plus the two NETWARE
    // platforms, which is what containedPlatGroups and allContainedPlats distinguish.
    oPlatformGroupInfo.addElement(MS_PLATS);
    oPlatformGroupInfo.addElement(NETWARE_411);
    oPlatformGroupInfo.addElement(NETWARE_500);

    m_oSupportedPlatGroupsInfo.addElement(oPlatformGroupInfo);
    
    // all plats
    oPlatformGroupInfo = new OiixPlatformGroupInfo(ALL_PLATFORMS, ALL_PLATFORMS_COMMON_NAME);

    // Contains only group IDs, UNIX and DESKTOP, and no platform IDs directly.
    oPlatformGroupInfo.addElement(UNIX);
    oPlatformGroupInfo.addElement(DESKTOP);
    
    m_oSupportedPlatGroupsInfo.addElement(oPlatformGroupInfo);

    // Four groups are added above, so this is 4, the bound used by getPlatGroupDisplayName.
    PLATGROUP_COUNT = m_oSupportedPlatGroupsInfo.size();

    m_oSupportedPlatGroups = new int[PLATGROUP_COUNT];

    // Copies each group ID in vector order into m_oSupportedPlatGroups.
    for (int i = 0; i < PLATGROUP_COUNT; i++)
    {
      oPlatformGroupInfo = (OiixPlatformGroupInfo) m_oSupportedPlatGroupsInfo.elementAt(i);
      m_oSupportedPlatGroups[i] = oPlatformGroupInfo.getGroupID();
    }

    // The current platform (calculate only on demand)
    s_curPlatformInfo = null;
  }

  /**
   * Linear scan over the group vector for an exact ID; returns null when no group has that ID,
   * including any non-negative platform ID.
   */
  static OiixPlatformGroupInfo
  getPlatGroupInfo(int groupID)
  {
    OiixPlatformGroupInfo retVal = null;

    for (int i = 0; i < PLATGROUP_COUNT; i++)
    {
      OiixPlatformGroupInfo oGroupInfo = (OiixPlatformGroupInfo) m_oSupportedPlatGroupsInfo.elementAt(i);

      if (oGroupInfo.getGroupID() == groupID)
      {
        retVal = oGroupInfo;
        break;
      }
    }

    return retVal;
  }

  /**
   * Case-insensitive scan; a null name matches nothing because equalsIgnoreCase(null) is false, so
   * null is returned.
   */
  static OiixPlatformGroupInfo
  getPlatGroupInfo(String commonName)
  {
    OiixPlatformGroupInfo retVal = null;

    for (int i = 0; i < PLATGROUP_COUNT; i++)
    {
      OiixPlatformGroupInfo oGroupInfo = (OiixPlatformGroupInfo) m_oSupportedPlatGroupsInfo.elementAt(i);

      if (oGroupInfo.getCommonName().equalsIgnoreCase(commonName))
      {
        retVal = oGroupInfo;
        break;
      }
    }

    return retVal;
  }

  /**
   * Scans m_oSupportedPlatformsInfo at its current size, so after optimize only the current
   * platform can be found; returns null otherwise, e.g. for UNKNOWN (0), which no entry uses.
   */
  private static OiixPlatformInfo
  getPlatformInfo(int platID)
  {
    OiixPlatformInfo retVal = null;

    OiixPlatformInfo oPlatform = null;
    int count = m_oSupportedPlatformsInfo.size();

    for (int i = 0; i < count; i++)
    {
      oPlatform = (OiixPlatformInfo)m_oSupportedPlatformsInfo.elementAt(i);

      if (oPlatform.getPlatID() == platID)
      {
        retVal = oPlatform;
        break;
      }
    }

    return retVal;
  }

  /**
   * Case-insensitive match on common name, used by detection for the forced platform; a null name
   * or one equal to no common name yields null.
   */
  private static OiixPlatformInfo
  getPlatformInfo(String commonName)
  {
    OiixPlatformInfo retVal = null;

    OiixPlatformInfo oPlatform = null;
    int count = m_oSupportedPlatformsInfo.size();

    for (int i = 0; i < count; i++)
    {
      oPlatform = (OiixPlatformInfo)m_oSupportedPlatformsInfo.elementAt(i);

      if (oPlatform.getCommonName().equalsIgnoreCase(commonName))
      {
        retVal = oPlatform;
        break;
      }
    }

    return retVal;
  }

  /**
   * Same result as getPlatformDisplayName.
   */
  public static String
  getPlatformName(int platID)
  {
    return getPlatformDisplayName(platID);
  }

  public static String
  getPlatformDisplayName(int platID)
  {
    // Null is the result for any ID outside the full ID array and for any exception raised by the
    // resource lookup.
    String retVal = null;
    try
    {
      // throws exception if platID is not valid
      OiixPlatform.validatePlatform(platID);

      // The key is built from the numeric ID, e.g. LINUX (46) reads "S_PLATFORM_46".
      retVal = OiixResourceBundle.getString("S_PLATFORM_" + String.valueOf(platID));

    }
    catch (Exception e)
    {
      // platID is not valid
      retVal = null;
    }

    return retVal;
  }

  public static String
  getPlatformCommonName(int platID)
  {
    String retVal = null;

    // Returns null when the ID is not in the info vector, which after optimize is any ID but the
    // current one.
    OiixPlatformInfo oPlatformInfo = OiixPlatform.getPlatformInfo(platID);

    if (oPlatformInfo != null)
    {
      retVal = oPlatformInfo.getCommonName();
    }

    return retVal;
  }

  public static String
  getPlatformDirectoryName(int platID)
  {
    String retVal = null;

    // Same lookup as getPlatformCommonName; null for IDs not in the info vector.
    OiixPlatformInfo oPlatformInfo = OiixPlatform.getPlatformInfo(platID);

    if (oPlatformInfo != null)
    {
      retVal = oPlatformInfo.getDirectoryName();
    }

    return retVal;
  }

  public static String
            getPlatformOSName(int platID)
  {
    String retVal = null;

    // For the cached current platform, this is the detected os.name rather than the table value.
    OiixPlatformInfo oPlatformInfo = OiixPlatform.getPlatformInfo(platID);

    if (oPlatformInfo != null)
    {
      retVal = oPlatformInfo.getOSName();
    }

    return retVal;
  }

  public static int
  getPlatformID(String displayName)
  {
    // Same result as getPlatformIDFromDisplayName.
    return getPlatformIDFromDisplayName(displayName);
  }

  public static int
  getPlatformIDFromDisplayName(String displayName)
  {
    int retVal = UNKNOWN;
    int i;
    // Uses the full ID array, so display-name lookup keeps working for all platforms after
    // optimize.
    int count = PLATFORM_COUNT;

    for (i = 0; i < count; i++)
    {
      String displayName1 = null;

      // Loads one resource string per platform, stopping at the first case-insensitive match;
      // UNKNOWN (0) is returned if none matches.
      displayName1 = OiixResourceBundle.getString("S_PLATFORM_" + String.valueOf(m_oSupportedPlatforms[i]));

      if (displayName1.equalsIgnoreCase(displayName))
      {
        retVal = m_oSupportedPlatforms[i];
        break;
      }
    }

    return retVal;
  }

  public static int
  getPlatformIDFromCommonName(String commonName)
  {
    // Accepts either a common name or a few OS names; e.g. "Windows Me" becomes "W95" and returns
    // WINDOWS_95 (615).
    int retVal = UNKNOWN;
    OiixPlatformInfo oPlatformInfo = null;

    String szCommonName = null;

    // Map OS names to the corresponding platform common names
    if (commonName.equalsIgnoreCase("Windows NT"))
    {
      szCommonName = WINDOWS_NT_COMMON_NAME;
    }
    else if (commonName.equalsIgnoreCase("Windows 95") || commonName.equalsIgnoreCase(OiixPlatform.WINDOWS_ME_OS_NAME))
    {
      szCommonName = WINDOWS_95_COMMON_NAME;
    }
    else if (commonName.equalsIgnoreCase("Windows 98"))
    {
      szCommonName = WINDOWS_98_COMMON_NAME;
    }
    else if (commonName.equalsIgnoreCase("Solaris"))
    {
      szCommonName = SOLARIS_COMMON_NAME;
    }
    else
    {
      // Any other input is matched as a common name, case-insensitively, so "linux" returns LINUX
      // (46).
      szCommonName = commonName;
    }

    // Scans the info vector, so after optimize only the current platform's common name resolves
    // and others give UNKNOWN.
    int count = m_oSupportedPlatformsInfo.size();

    for (int i = 0; i < count; i++)
    {
      oPlatformInfo = (OiixPlatformInfo)m_oSupportedPlatformsInfo.elementAt(i);

      if (oPlatformInfo.getCommonName().equalsIgnoreCase(szCommonName))
      {
        retVal = oPlatformInfo.getPlatID();
        break;
      }
    }

    return retVal;
  }

  /**
   * First entry in table order wins: "linux" returns LINUX rather than LINUX_S390 or LINUX_IA64,
   * and "hpunix" returns HP_UX rather than HP_IA64; UNKNOWN when nothing matches.
   */
  public static int
  getPlatformIDFromDirectoryName(String dirName)
  {
    int retVal = UNKNOWN;
    OiixPlatformInfo oPlatformInfo = null;

    int count = m_oSupportedPlatformsInfo.size();

    for (int i = 0; i < count; i++)
    {
      oPlatformInfo = (OiixPlatformInfo)m_oSupportedPlatformsInfo.elementAt(i);

      if (oPlatformInfo.getDirectoryName().equalsIgnoreCase(dirName))
      {
        retVal = oPlatformInfo.getPlatID();
        break;
      }
    }

    return retVal;
  }

  public static String
  getPlatGroupCommonName(int groupID)
  {
    // Null when the ID names no group.
    String retVal = null;

    OiixPlatformGroupInfo oGroupInfo = getPlatGroupInfo(groupID);

    if (oGroupInfo != null)
    {
      retVal = oGroupInfo.getCommonName();
    }

    return retVal;
  }

  public static int
  getPlatGroupIDFromCommonName(String commonName)
  {
    // Case-insensitive, so "all" returns ALL_PLATFORMS (-10) and "windows" returns MS_PLATS (-3);
    // UNKNOWN (0) otherwise.
    int retVal = UNKNOWN;
    OiixPlatformGroupInfo oGroupInfo = null;

    int count = PLATGROUP_COUNT;

    for (int i = 0; i < count; i++)
    {
      oGroupInfo = (OiixPlatformGroupInfo)m_oSupportedPlatGroupsInfo.elementAt(i);

      if (oGroupInfo.getCommonName().equalsIgnoreCase(commonName))
      {
        retVal = oGroupInfo.getGroupID();
        break;
      }
    }

    return retVal;
  }

  public static int
  getPlatOrGroupIDFromCommonName(String szgroupName)
  {
    // Platform names are tried first, so "UNIX", which is no platform common name, falls through
    // to the group lookup and returns -1; UNKNOWN (0) if both fail.
    int group = getPlatformIDFromCommonName(szgroupName);

    if (group == UNKNOWN)
    {
      group = getPlatGroupIDFromCommonName(szgroupName);
    }

    return group;
  }

  public static boolean
  isPlatInGroup(int groupID, int platformID)
  {
    // False when the group ID is unknown; otherwise membership is decided by the group object's
    // containsPlat.
    boolean retVal = false;

    OiixPlatformGroupInfo oGroupInfo = getPlatGroupInfo(groupID);

    if (oGroupInfo != null)
    {
      retVal = oGroupInfo.containsPlat(platformID);
    }

    return retVal;
  }

  public static Vector
  getPlatsInGroup(int groupID)
  {
    // An unknown group yields this fresh empty vector rather than null.
    Vector retVal = new Vector();

    OiixPlatformGroupInfo oGroupInfo = getPlatGroupInfo(groupID);

    if (oGroupInfo != null)
    {
      retVal = oGroupInfo.containedPlats();
    }

    return retVal;
  }

  public static Vector
  getPlatGroupsInGroup(int groupID)
  {
    // Like getPlatsInGroup, but returns the member group IDs; empty for an unknown group.
    Vector retVal = new Vector();

    OiixPlatformGroupInfo oGroupInfo = getPlatGroupInfo(groupID);

    if (oGroupInfo != null)
    {
      retVal = oGroupInfo.containedPlatGroups();
    }

    return retVal;
  }

  public static Vector
  getAllPlatsInGroup(int groupID)
  {
    // Returns the group's allContainedPlats result, or an empty vector for an unknown group.
    Vector retVal = new Vector();

    OiixPlatformGroupInfo oGroupInfo = getPlatGroupInfo(groupID);

    if (oGroupInfo != null)
    {
      retVal = oGroupInfo.allContainedPlats();
    }

    return retVal;
  }

  public static String
  getPlatGroupDisplayName(int groupID)
  {
    // Negates the group ID to form the key suffix, e.g. DESKTOP (-2) becomes "S_PLATGROUP_2".
    int groupID1 = -1 * groupID;

    String retVal = null;
    // Only suffixes up to PLATGROUP_COUNT (4) are looked up, which excludes ALL_PLATFORMS (10) and
    // leaves null.
    if( groupID1  <= PLATGROUP_COUNT )
    {
    	retVal = OiixResourceBundle.getString("S_PLATGROUP_" + String.valueOf(groupID1));
    }

    return retVal;
  }

  public static int
  getPlatGroup(int platID)
  {
    // Groups are tried in the order UNIX, MS_PLATS, DESKTOP; a Windows ID is in MS_PLATS directly
    // and stops there, NETWARE_411 reaches DESKTOP, and an ID in none of them returns 0.
    int retVal = 0;

    if (isPlatInGroup(UNIX, platID))
    {
      retVal = UNIX;
    }
    else if (isPlatInGroup(MS_PLATS, platID))
    {
      retVal = MS_PLATS;
    }
    else if (isPlatInGroup(DESKTOP, platID))
    {
      retVal = DESKTOP;
    }

    return retVal;
  }

  public static void
  validatePlatform(int platID)
    throws OiixEnumException
  {
    // Checks against the full ID array, which optimize leaves unchanged, and returns normally on
    // the first match.
    for (int i = 0; i < m_oSupportedPlatforms.length; i++)
    {
      if (platID == m_oSupportedPlatforms[i])
      {
        return;
      }
    }

    // platID is not valid
    throw new OiixEnumException("S_PLATFORM_RANGE");
  }

  public static int[]
  getPlatforms()
  {
    // Returns the static array itself, so any write by a caller alters the list used by
    // validatePlatform and the display-name lookups.
    return m_oSupportedPlatforms;
  }
  public static Vector
  getPlatformsAsVect()
  {
    // A new vector of Integer objects per call, in table order, so callers may change it freely.
    Vector availablePlats = new Vector();
    for (int idx=0;idx < m_oSupportedPlatforms.length; idx++)
    {
      availablePlats.addElement (new Integer(m_oSupportedPlatforms[idx]));
    }

    return availablePlats;
  }

  public static int[]
  getPlatGroups()
  {
    // Returns the static array itself, in the order {-1, -3, -2, -10}.
    return m_oSupportedPlatGroups;
  }

  public static int[]
  getTLPlatGroups()
  {
    // Returns the static array itself, holding UNIX and DESKTOP.
    return m_oTopLevelPlatGroups;
  }

  public static int
  getCurrentPlatform()
  {
    // Detection runs on first use; it runs again on later calls while the result is still null.
    if (s_curPlatformInfo == null)
    {
      s_curPlatformInfo = computeCurPlatformInfo();
    }

    // 0 equals UNKNOWN, returned when detection recognised nothing.
    return (s_curPlatformInfo == null) ?  0 : s_curPlatformInfo.getPlatID();
  }

  public static Vector
  getCurrentPlatformVector()
  {
    // Built once; the platform ID it holds is fixed from then on even if detection later changes
    // nothing else.
    if (m_currentPlatformVector == null)
    {
      m_currentPlatformVector = new Vector (1,1);
      // On an unrecognised system this stores UNKNOWN (0), because getCurrentPlatform returns 0
      // then.
      m_currentPlatformVector.addElement (new Integer (OiixPlatform.getCurrentPlatform()));
    }
    return m_currentPlatformVector;
  }

  public static Vector
  getOptimizedPlatformVector(Vector availablePlatforms)
  {
    Vector retVal;
    int currentPlatform;

    // Integer.equals compares values, so a fresh Integer finds the matching entry in the caller's
    // vector.
    currentPlatform = getCurrentPlatform();

    if (availablePlatforms.indexOf (new Integer(currentPlatform)) != -1)
    {
      // Returns the shared cached vector, not a copy; otherwise the caller's own vector instance
      // is returned unchanged.
      retVal = OiixPlatform.getCurrentPlatformVector();
    }
    else
    {
      retVal = availablePlatforms;
    }
    return retVal;

  }

  public static String
  getCurrentPlatformCommonName()
  {
    // Common name and OS name are synonymous here
    return getCurrentPlatformOSName();
  }

  public static String
  getCurrentPlatformCommonNameEx()
  {
    // Same lazy detection as getCurrentPlatform; null is returned when nothing was recognised.
    if (s_curPlatformInfo == null)
    {
      s_curPlatformInfo = computeCurPlatformInfo();
    }

    return (s_curPlatformInfo == null) ? null : s_curPlatformInfo.getCommonName();
  }

  public static String
  getCurrentPlatformDirectoryName()
  {
    // Same lazy detection; null when no platform was recognised.
    if (s_curPlatformInfo == null)
    {
      s_curPlatformInfo = computeCurPlatformInfo();
    }

    return (s_curPlatformInfo == null) ? null : s_curPlatformInfo.getDirectoryName();
  }

  public static String
  getCurrentPlatformOSVer()
  {
    if (s_curPlatformInfo == null)
    {
      // After detection this is the os.version value, or for "Solaris" on sparc the value from
      // getCorrectedVersion.
      s_curPlatformInfo = computeCurPlatformInfo();
    }

    return (s_curPlatformInfo == null) ? null : s_curPlatformInfo.getOSVer();
  }

  public static String
  getCurrentPlatformOSName()
  {
    if (s_curPlatformInfo == null)
    {
      // After normal detection this is the os.name string; after a forced platform it is the
      // table's OS name.
      s_curPlatformInfo = computeCurPlatformInfo();
    }

    return (s_curPlatformInfo == null) ? null : s_curPlatformInfo.getOSName();
  }

  // Overrides the system properties used to detect the current platform
  public static void
  setSysProps(String forcedPlat, String osname, String osarch, String osver)
  {
    // Must be called before the first current-platform query, since the cached result is never
    // recomputed once non-null; passing null for a value lets checkSysProps read that system
    // property instead.
    s_forcedPlat = forcedPlat;
    s_osname     = osname;
    s_osarch     = osarch;
    s_osver      = osver;
  }

  /**
   * Fills each still-null input from its system property, defaulting to "" so later equals calls
   * never see null; values already set by setSysProps are kept.
   */
  private static void
  checkSysProps()
  {
    if (s_forcedPlat == null)
    {
      // A common name given here, such as "Linux", skips OS detection entirely.
      s_forcedPlat = System.getProperty("oracle.installer.platform", "");
    }

    if (s_osname == null)
    {
      s_osname = System.getProperty("os.name", "");
    }

    if (s_osarch == null)
    {
      s_osarch = System.getProperty("os.arch", "");
    }

    if (s_osver == null)
    {
      s_osver = System.getProperty("os.version", "");
    }

    if (s_osdatamodel == null)
    {
      // A 64-bit JVM reports "64", which decides the "Windows XP" case in detection.
      s_osdatamodel = System.getProperty("sun.arch.data.model","");
    }
  }

  public static void
  optimize()
  {
    // Ensures detection has run before the table is shrunk.
    if (s_curPlatformInfo == null)
    {
      s_curPlatformInfo = computeCurPlatformInfo();
    }

    if (s_curPlatformInfo != null)
    {
      // Replaces the full info vector with a one-entry vector, so lookups that scan it only find
      // the current platform; nothing happens when detection failed, leaving the full table in
      // place.
      m_oSupportedPlatformsInfo = new Vector(1);
      m_oSupportedPlatformsInfo.addElement(s_curPlatformInfo);
    }
  }

  private static OiixPlatformInfo
  computeCurPlatformInfo()
  {
    String             curOS = null;
    String             curOSArch = null;
    String             curOSVer = null;
    String 			   curDataModel = null;
    String             curForced = null;
    OiixPlatformInfo   retVal = null;

    int                curPlatID = UNKNOWN;

    // Inputs come from the static fields, so values supplied through setSysProps take precedence
    // over system properties.
    checkSysProps();
    curForced = s_forcedPlat;
    curOS     = s_osname;
    curOSArch = s_osarch;
    curOSVer  = s_osver;
    curDataModel = s_osdatamodel;

    // A forced platform returns the shared table entry itself, with its table OS name, arch and
    // version; the detected values are not applied to it.
    retVal = getPlatformInfo(curForced);

    if (retVal == null )
    {
      curPlatID = UNKNOWN;

      // Matching uses exact, case-sensitive equals on os.name; an NT-family name with an arch
      // other than "x86" or "Alpha" stays UNKNOWN.
      if (curOS.equals("Windows NT") || curOS.equals(WINDOWS_2000_OS_NAME))
      {
        if (curOSArch.equals("x86"))
        {
          curPlatID = WINDOWS_NT;
        }

        else if (curOSArch.equals("Alpha"))
        {
          curPlatID = DEC_ALPHA_NT;
        }
      }
      else if (curOS.equals(WINDOWS_XP_64_OS_NAME))
      {
      	// A "64" data model selects WINDOWS_64 regardless of arch; otherwise "x86" gives
      	// WINDOWS_NT and any other arch WINDOWS_64, e.g. arch "x86" with model "32" gives
      	// WINDOWS_NT.
      	if( curDataModel.equals(WINDOWS_XP_64_DATA_MODEL) )
      	{
      		curPlatID = WINDOWS_64;
      	}
      	else
      	{
	      if (curOSArch.equals("x86"))
	      {
	          curPlatID = WINDOWS_NT;
	      }
	      else
	      {
	      	  curPlatID = WINDOWS_64;
	      }
        }
      }
      else if (curOS.equals(WINDOWS_95_OS_NAME) || curOS.equals(WINDOWS_ME_OS_NAME))
      {
        curPlatID = WINDOWS_95;
      }

      else if (curOS.equals(WINDOWS_98_OS_NAME))
      {
        curPlatID = WINDOWS_98;
      }

      else if (curOS.equals("Solaris") || curOS.equals(SUNOS_OS_NAME))
      {
        // A sparc arch gives SOLARIS and x86 gives SOLARIS_INTEL; any other arch stays UNKNOWN.
        if (curOSArch.equals("sparc"))
        {
          curPlatID = SOLARIS;
          if (curOS.equals("Solaris"))
          {
            // Only the os.name "Solaris" has its version rewritten; "SunOS" keeps the os.version
            // value.
            curOSVer = getCorrectedVersion(curOS);
          }
        }
        else if (curOSArch.equals("x86"))
        {
          curPlatID = SOLARIS_INTEL;
        }
      }

      else if (curOS.equals("SINIX-Y"))
      {
        curPlatID = SIEMENS_NIXDORF;
      }

      else if (curOS.equals("ReliantUNIX-M"))
      {
        curPlatID = SIEMENS_PYRAMID;
      }

      else if (curOS.equals("OSF1"))
      {
        curPlatID = DIGITAL_UNIX;
      }

      else if (curOS.equals("AIX"))
      {
        curPlatID = AIX;
      }

      else if (curOS.equals("DYNIX/ptx"))
      {
        curPlatID = SEQUENT;
      }

      else if (curOS.equals("UnixWare"))
      {
        curPlatID = UNIXWARE;
      }

      else if (curOS.equals("OpenVMS"))
      {
        curPlatID = DEC_ALPHA_VMS;
      }

      else if (curOS.equals("DG/UX"))
      {
        curPlatID = DATA_GENERAL;
      }

      else if (curOS.equals("HP-UX"))
      {
        // Both arch strings select HP_UX; the separate check below selects HP_IA64 for "IA64", and
        // any other arch stays UNKNOWN.
        if (curOSArch.equals(HP_UX_OS_ARCH) || curOSArch.equals(HP_UX_OS_ARCH_OLD) ) //was already i an old hp-ux
        {
          curPlatID = HP_UX;
        }
        if (curOSArch.equals("IA64"))
        {
          curPlatID = HP_IA64;
        }

      }
      else if (curOS.equals(Z_OS_OS_NAME) || curOS.equals(OS_390_OS_NAME))
      {
        curPlatID = Z_OS;
      }

      else if (curOS.equals("NetWare 4.11"))
      {
        curPlatID = NETWARE_411;
      }
      else if (curOS.equals("NetWare 5.00"))
      {
        curPlatID = NETWARE_500;
      }
      else if (curOS.equals("UX/4800"))
      {
        curPlatID = NEC_UX_4800;
      }

      else if (curOS.equals("HI-UX/WE2"))
      {
        curPlatID = HITACHI;
      }

      else if (curOS.equals("Irix"))
      {
        curPlatID = SGI;
      }

      else if (curOS.equals("NCOS"))
      {
        curPlatID = NCOS;
      }

      else if (curOS.equals("Linux"))
      {
        // Any arch ending in "86", such as "i686", maps to LINUX; "s390" and "ia64" select their
        // own entries, and an arch such as "x86_64" matches none and stays UNKNOWN.
        if (curOSArch.equals("x86") || curOSArch.endsWith("86"))
        {
          curPlatID = LINUX;
        }
        if (curOSArch.equals("s390"))
        {
          curPlatID = LINUX_S390;
        }
        if (curOSArch.equals("ia64"))
        {
          curPlatID = LINUX_IA64;
        }
      }

      // UNKNOWN (0) matches no entry, so an unrecognised system yields null here.
      retVal = getPlatformInfo(curPlatID);

      // Change the OS name, arch and version in the platform info to the detected values.

      if (retVal != null)
      {
        // The detected values are written to a clone so the shared table entry keeps its
        // predefined OS name, arch and version.
        retVal = (OiixPlatformInfo) retVal.clone(); //so the array of predefined platform is not changed if modified this
        retVal.setOSArch(curOSArch);
        retVal.setOSVer(curOSVer);
        retVal.setOSName(curOS);
      }
    }

    return retVal;
  }

  private static String
  getCorrectedVersion(String platName)
  {
    // The initial s_osver survives only when platName is not "Solaris"; for "Solaris" the result
    // is the unixVersion property, null when that property is unset.
    String retVal = OiixPlatform.s_osver;


    if (platName.equals("Solaris"))
    {
      // DEBUG: check this for all OS releases and 32-64 bit
      retVal = System.getProperty("oracle.installer.unixVersion");
      if (retVal != null)
      {
        // Splits at the first dot into the leading number and the rest, dot included; a value with
        // no dot gives -1, and substring(0, -1) then throws StringIndexOutOfBoundsException, which
        // is not caught here.
        int idx = retVal.indexOf('.');
        String suffix = retVal.substring(0,idx);
        String prefix = retVal.substring(idx);
        int newVer = 0;
        int minor  = 0;
        try
        {
          int cur = Integer.valueOf(suffix).intValue();

          // Leading numbers above 3 drop by 3, e.g. "5.8" gives 5, then 2, and the result "2.8";
          // "3.2" stays "3.2".
          newVer = (cur > 3) ? cur-3 : cur;
          retVal = "" + newVer + prefix;
        }
        catch (NumberFormatException e)
        {
          // A non-numeric leading part leaves retVal as the unconverted property value after this
          // message.
          System.err.println("Cannot correct " + retVal);
        }
      }
    }
    return retVal;
  }

  /**
   * To check if a platform is present in a vector
   * @param platVect the vector to check
   * @param platID the platfrom to be chcked
   * @return bolean true if it is present, false either.
   */
  public static boolean
  platInVector(Vector platVect, int platID)
  {
    boolean retVal = false;

    int i = 0;
    int count = platVect.size();

    // Stops at the first element that matches, either by equal ID or by a negative element whose
    // group contains the ID.
    while (!retVal && i < count)
    {
      // Elements must be Integer objects; anything else throws ClassCastException.
      int curPlatOrGroup = ((Integer) platVect.elementAt(i)).intValue();
      if (curPlatOrGroup == platID)
      {
        retVal =true;
      }
      else
      {
        // Only negative elements are treated as groups; a negative value naming no group is
        // skipped.
        if (curPlatOrGroup < 0)
        {
          OiixPlatformGroupInfo curGroupInfo = OiixPlatform.getPlatGroupInfo(curPlatOrGroup);

          if (curGroupInfo != null)
          {
            if (curGroupInfo.containsPlat(platID))
            {
              retVal = true;
            }
          }
        }
      }
      i++;
    }

    return retVal;
  }

  // Test hooks
  public static void
    main(String[] args)
  {
    // Calling getCurrentPlatform first triggers detection, so the later current-platform getters
    // reuse the cached result.
    System.out.println("Current platform information ::");
    int curPlatID = OiixPlatform.getCurrentPlatform();

    System.out.println("  ID : " + curPlatID);
    System.out.println("  Display Name : " + OiixPlatform.getPlatformName(curPlatID));
    System.out.println("  Common Name : " + OiixPlatform.getCurrentPlatformCommonName());
    System.out.println("  Directory Name : " + OiixPlatform.getCurrentPlatformDirectoryName());
    System.out.println("  OS Ver : " + OiixPlatform.getCurrentPlatformOSVer());

    System.out.println("Platform groups information ::");
    int[] platGroups = OiixPlatform.getPlatGroups();

    // Walks the groups in array order, printing each one's names, direct and recursive members,
    // and whether the current platform belongs to it.
    for (int i = 0; i < platGroups.length; i++)
    {
      int curGroupID = platGroups[i];

      System.out.println("Group(" + i + ") : " + curGroupID);
      System.out.println("Common name : " + OiixPlatform.getPlatGroupCommonName(curGroupID));
      System.out.println("Display name : " + OiixPlatform.getPlatGroupDisplayName(curGroupID));
      System.out.println("Contained Plats : " + OiixPlatform.getPlatsInGroup(curGroupID));
      System.out.println("Contained Plat Groups : "+ OiixPlatform.getPlatGroupsInGroup(curGroupID));
      System.out.println("Recursively contained Plats : "+ OiixPlatform.getAllPlatsInGroup(curGroupID));
      System.out.println("Current Platform in group ? " + OiixPlatform.isPlatInGroup(curGroupID,curPlatID));

    }


    int[] tlPlatGroups = OiixPlatform.getTLPlatGroups();
    System.out.println("Top level platGroups " + OiixVectorOps.objToString(tlPlatGroups));
}

  /**
   * Returns common names of given platform Ids
   */

  public static String [] 
  platIDsToCommonNameArray(Vector platIds)
  {
	// A null vector gives null rather than an empty array.
	if (platIds == null)
	{
	  return null;
	}
	
    int len = (platIds != null) ? platIds.size() : 0;
    String[] retVal = new String[len];
    Integer curPlatID =  null;
    
	for (int i = 0; i < len; i++)
	{
	   curPlatID = (Integer) platIds.elementAt(i);
	   // Each element must be an Integer; an ID not in the info vector leaves a null entry at that
	   // position.
	   retVal[i] = getPlatformCommonName(curPlatID.intValue());
	}
	return retVal;
  }

  /**
   * Given an array of platform common names, returns a vector of platform ids
   */
  public static Vector
  platCommonNamesToIDVect(String [] platCommonNames)
  {
	// A null array gives null rather than an empty vector.
	if (platCommonNames == null)
	{
	  return null;
	}
	
    int len = (platCommonNames != null) ? platCommonNames.length : 0;
    Vector retVal = new Vector();
    int curPlatID;
    
	for (int i = 0; i < len; i++)
	{
	   // Unknown names and group names become UNKNOWN (0), since only platform names are resolved;
	   // a null element throws NullPointerException inside getPlatformIDFromCommonName.
	   curPlatID = OiixPlatform.getPlatformIDFromCommonName(platCommonNames[i]);
	   retVal.addElement(new Integer(curPlatID));
	}
	return retVal;
  }
}
