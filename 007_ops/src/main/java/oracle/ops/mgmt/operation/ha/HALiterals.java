/*
 * Shared constants for the CRS high availability operations: directory and command names, profile
 * parameter names, command-line flags, profile.properties keys, resource-type tokens, name
 * extensions and separators. Being interface fields they are implicitly public, static and final,
 * and HAOperation implements the interface, so it and its subclasses use them unqualified, for
 * example BIN_DIR when building crsHome/bin/crs_stop. The String and char values are compile-time
 * constants, so classes compiled against them keep an old value until they are rebuilt.
 */
package oracle.ops.mgmt.operation.ha;

public interface HALiterals 
{
    /**
     * Path segments joined with File.separator; HAOperation locates every command it runs as the
     * CRS home plus BIN_DIR plus the command name.
     */
    public static final String SRVM_DIR="srvm";
    public static final String ADMIN_DIR="admin";
    public static final String CAA_DIR="crs";
    public static final String BIN_DIR = "bin";
		/**
		 * HAOperation.getProfileHome returns crsHome/crs/profile when the HA privilege check
		 * passes or throws, and crsHome/crs/public when it returns false.
		 */
		public static final String PROFILE_DIR="profile";
		public static final String PUBLIC_DIR="public";
    public static final String PROFILE_PROPERTIES_FILE="profile.properties";
    /**
     * Exposed in HAOperation as HA_RACGWRAP, so it is resolved under the CRS bin directory and
     * checked for existence like the crs_ commands.
     */
    public static final String RACGWRAP = "racgwrap";
    /* In-Core profile parameter names  */
    public final static String HA_ENABLE                  = "1";
    /**
     * Enable and disable are held as the strings "1" and "0", not as numbers or booleans.
     */
    public final static String HA_DISABLE                 = "0";
    /**
     * Each of these parameter names has a value equal to its constant's own name.
     */
    public final static String USR_ORA_OPEN_MODE          = "USR_ORA_OPEN_MODE";
    public final static String USR_ORA_STOP_MODE          = "USR_ORA_STOP_MODE";
    public final static String USR_ORA_PFILE              = "USR_ORA_PFILE";
    public final static String USR_ORA_CONNECT_STR        = "USR_ORA_CONNECT_STR";
    public final static String USR_ORA_DISCONNECT         = "USR_ORA_DISCONNECT";
    public final static String REQUIRED_RESOURCES         = "REQUIRED_RESOURCES";
    /**
     * Single-letter flags; SETPERM_USER below repeats "-u" as a separate constant, so changing
     * HA_UOPTION does not change it.
     */
    public final static String HA_COPTION                 = "-c";
    public final static String HA_FOPTION                 = "-f";
    public final static String HA_UOPTION                 = "-u";
    public final static String HA_OOPTION                 = "-o";
    public final static String HA_HOPTION                 = "-h";
    public final static String HA_ROPTION                 = "-r";
    public final static String HA_TOPTION                 = "-t";
    public final static String HA_AOPTION                 = "-a";
    public final static String HA_POPTION                 = "-p";
    public final static String HA_DOPTION                 = "-d";
    public final static String HA_LOPTION                 = "-l";

    /* profile.properties file parameter names  */
    public final static String PROFILE_OPTION_OD           = "od";
    public final static String PROFILE_OPTION_OL           = "ol";
    public final static String PROFILE_OPTION_OP           = "op";
    public final static String PROFILE_OPTION_RA           = "ra";
    public final static String PROFILE_OPTION_ST           = "st";
    public final static String PROFILE_OPTION_CI           = "ci";
    public final static String PROFILE_OPTION_O1           = "o1";
    public final static String PROFILE_OPTION_O2           = "o2";
    public final static String PROFILE_OPTION_O3           = "o3";
    public final static String PROFILE_OPTION_OC           = "oc";
    public final static String PROFILE_OPTION_OO           = "oo";
    public final static String PROFILE_OPTION_OS           = "os";
    public final static String PROFILE_OPTION_OF           = "of";
    public final static String PROFILE_OPTION_OV           = "ov";
    public final static String PROFILE_OPTION_ON           = "on";
    public final static String PROFILE_OPTION_OI           = "oi";
    public final static String PROFILE_OPTION_AP           = "ap";
    public final static String PROFILE_OPTION_AS           = "as";
    public final static String PROFILE_OPTION_FI           = "fi";
    public final static String PROFILE_OPTION_FT           = "ft";

    /**
     * Apart from COMMON, each token matches one of HAProfileOperation's profile type strings when
     * case is ignored, e.g. VIP and "vip", but nothing in the code ties the two sets together.
     */
    public final static String ORA_OPTION_COMMON          = "COMMON";
    public final static String ORA_OPTION_SRV              = "SRV";
    public final static String ORA_OPTION_SA               = "SA";
    public final static String ORA_OPTION_CS               = "CS";
    public final static String ORA_OPTION_VIP              = "VIP";
    public final static String ORA_OPTION_LSNR             = "LSNR";
    public final static String ORA_OPTION_OEM              = "OEM";
    public final static String ORA_OPTION_DB               = "DB";
    public final static String ORA_OPTION_INST             = "INST";
    public final static String ORA_OPTION_ASM              = "ASM";
    public final static String ORA_OPTION_GSD              = "GSD";
    public final static String ORA_OPTION_ONS              = "ONS";



    public final static String APPLICATION                = "application";
    public final static String RESTRICTED                 = "restricted";
    public final static String FAVORED                    = "favored";
    public final static String BALANCED                   = "balanced";
    /**
     * Apart from CAP_EXT, each extension is a dot followed by one of HAProfileOperation's profile
     * type strings, e.g. VIP_EXT ".vip" from "vip"; "asm" is the only type without one.
     */
    public final static String HA_RES_PREFIX              = "ora.";
    public final static String ACTION_SCRIPT_EXT          = ".scr";
    public final static String VIP_EXT                    = ".vip";
    public final static String CAP_EXT                    = ".cap";
    public final static String INST_EXT                   = ".inst";
    public final static String DB_EXT                     = ".db";
    public final static String GSD_EXT                    = ".gsd";
    public final static String OEM_EXT                    = ".oem";
    public final static String LSNR_EXT                   = ".lsnr";
    public final static String ONS_EXT                    = ".ons";
    public final static String COMP_SERV_EXT               = ".cs";
    public final static String SERV_MEMB_EXT               = ".srv";
    public final static String SERV_ATTR_EXT               = ".sa";
    /**
     * PROFILE_PROPERTY_SEPARATOR, RESOURCE_SEPARATOR and DOT all hold a dot but are separate
     * constants, two Strings and one char, so editing one leaves the others unchanged.
     */
    public final static String PROFILE_PROPERTY_SEPARATOR = ".";
    public final static String RESOURCE_SEPARATOR         = ".";
    public final static String HA                         = "ha";
    public final static String PROFILE                    = "profile";
    public final static String EQUALS                     = "=";
    public final static String COMMA                      = ",";
    public final static String SPACE                      = " ";
    public final static String PIPE                       = "|";
    /**
     * These are char values rather than Strings, so they compare with == against a char and need
     * String.valueOf or concatenation to be joined with the String constants.
     */
    public final static char UNDERSCORE                   = '_';
    public final static char DOT                          = '.';
    public final static char DOLLAR                       = '$';
    public final static char POUND                        = '#';
    public final static char SERV_DOMAIN_SEPARATOR_SUBSTITUTE = '*';

    public final static String SETPERM_USER               = "-u";
  
  public static final String NO_ROOT_CHECK_PROPERTY = 
    "srvm.vip.no_root_check";
}
