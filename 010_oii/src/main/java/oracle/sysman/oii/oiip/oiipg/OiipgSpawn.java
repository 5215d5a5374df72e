package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

import oracle.sysman.oii.oiip.osd.unix.OiipuUnixOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * Spawning commands the platform's way, and the fallback command line tried
 * when a command cannot be executed as it is.
 */
public class OiipgSpawn {

  /** Starts the command without waiting for it. */
  public void asyncExec(String cmd) throws IOException {
    // Group -1 goes through the Unix native spawn; other groups use Runtime.exec, which splits the
    // command at blanks.
    if (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()) == -1)
      OiipuUnixOps.asyncExec(cmd);
    else
      Runtime.getRuntime().exec(cmd);
  }

  /**
   * The command line to try when the command could not be executed: a file that
   * exists but cannot be executed itself is run by the shell. Otherwise the
   * command is returned unchanged.
   */
  public String modifyCmdLine(String cmd) {
    StringTokenizer st = new StringTokenizer(cmd);
    if (!st.hasMoreTokens())
      return cmd;
    // The program is the first blank-separated token, with its quotes removed.
    File file = new File(OiixPathOps.stripQuotes(st.nextToken()));
    // An existing file that failed to run is handed to the shell as a script: "setup.sh -x"
    // becomes "/bin/sh setup.sh -x".
    if (OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()) == -1 && file.isFile())
      return "/bin/sh " + cmd;
    return cmd;
  }

  /** The command that opens the file; on these platforms a file is run as it is. */
  public static String getAssociatedCommand(String file) {
    return file;
  }

  /** For a fallback command line, any text on its error stream means it failed. */
  public boolean checkForErr(String errText) {
    // Error output made only of whitespace counts as success.
    return errText != null && errText.trim().length() > 0;
  }
}
