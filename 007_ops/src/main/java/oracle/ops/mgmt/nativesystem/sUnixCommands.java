package oracle.ops.mgmt.nativesystem;

/** This interface encapsulates the OS unix commands.
 *
 */


public interface sUnixCommands
{
  // Shell command
  static final String SH =  "/bin/sh";

  static final String SSH_CMD = "/usr/bin/ssh"; // SSH command
  static final String SCP_CMD = "/usr/bin/scp"; // SCP command

  /**
   * These option strings carry their own surrounding spaces so that they can be concatenated
   * directly into a command line.
   */
  static final String NO_FALLBACK_TO_RSH       = " -o FallBackToRsh=no ";
  static final String NO_PW_AUTHENTICATION     = " -o PasswordAuthentication=no ";
  /**
   * With these options, ssh fails instead of prompting for a password or accepting an unknown host
   * key.
   */
  static final String STRICT_HOST_KEY_CHECKING = " -o StrictHostKeyChecking=yes ";
  static final String NUM_PW_PROMPTS           = " -o NumberOfPasswordPrompts=0 ";

  static final String RSH_CMD = "/usr/bin/rsh"; // RSH command
  static final String RCP_CMD = "/usr/bin/rcp"; // RCP command


  static  final String CP = "/bin/cp -p";
  static final String MV = "/bin/mv -f";
  static final String RM = "/bin/rm -f";
  static final String MKDIR = "/bin/mkdir -p";
  /**
   * -p also removes empty parent directories along the path.
   */
  static final String RMDIR = "/bin/rmdir -p";

  static final String RMDIRRECURSE = "/bin/rm -rf";

  static final String LN = "/bin/ln -fs";
  static final String CAT = "/bin/cat";
  static final String DF = "/bin/df -k";
  
  // Commands with boolean return codes
  static  final String TRUE = "/bin/true";

  // Library Path
  static final String LIBRARY_PATH = "LD_LIBRARY_PATH";

  // Archive and extract commands
  static final String CPIO_OAC = "/bin/tar cfPZ - -T - ";
  /**
   * Extracts a Z-compressed archive read from stdin, with absolute paths kept (P) and blocks
   * reassembled (B).
   */
  static final String CPIO_IDMUC = "/bin/tar xfBPZ - ";

  // Change Directory
  static final String CD ="cd";
  static final String ROOT_DIR = "/";

  //Host name
  static final String HOSTNAME_CMD = "/bin/hostname";

}
