/*
 * Replays recorded installer operations on other cluster nodes from a separate thread. The
 * constructor stores the node names, a vector of commandObj entries and three file names, and run
 * walks the nodes in order. On the UNIX platform group, each node first gets unixClusterRm,
 * unixClusterTar and unixClusterDirs with those file names, and then each remaining command
 * through unixClusterProcess. On the WINDOWS group, every command goes to ntClusterProcess. Any
 * other group gets an error message on standard error and no work.
 */
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixPlatform;

class multiThreadCluster extends Thread {
  private String[] nodeArray;
  private String copyFileName;
  private String mkdirFileName;
  private String rmFileName;
  Vector commandVector;
  private static final String UNIX_COMMON_NAME = "UNIX";
  private static final String DESKTOP_COMMON_NAME = "Desktop";
  private static final String MS_PLATS_COMMON_NAME = "WINDOWS";
  /**
   * The static initializer replaces this default with the common name of the current platform's
   * group, which run compares against the constants above.
   */
  private static String OSGroup = "## UNKNOWN ##";

  private static String os;

  static {
    OSGroup = OiixPlatform.getPlatGroupCommonName(
        OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform()));
  }

  public multiThreadCluster(Vector oVector, String[] anodeArray,
                            String aCopyFileName, String aMkdirFileName,
                            String aRmFileName) {
    nodeArray = anodeArray;
    commandVector = oVector;
    copyFileName = aCopyFileName;
    mkdirFileName = aMkdirFileName;
    rmFileName = aRmFileName;

  }

  public void run() {
    if ((OSGroup.compareTo(MS_PLATS_COMMON_NAME) == 0) ||
        (OSGroup.compareTo(UNIX_COMMON_NAME) == 0)) {
      for (int ai = 0; ai < nodeArray.length; ai++) {
        String nodeName = nodeArray[ai];

        if (OSGroup.compareTo(UNIX_COMMON_NAME) == 0) {
          ssunixClusterSpecificux.unixClusterRm(rmFileName, nodeName);
        }

        if (OSGroup.compareTo(UNIX_COMMON_NAME) == 0) {
          ssunixClusterSpecificux.unixClusterTar(copyFileName, nodeName);
        }

        if (OSGroup.compareTo(UNIX_COMMON_NAME) == 0) {
          ssunixClusterSpecificux.unixClusterDirs(mkdirFileName, nodeName);
        }


        for (int ci = 0; ci < commandVector.size(); ci++) {
          commandObj ob = (commandObj)commandVector.elementAt(ci);

          if (OSGroup.compareTo(MS_PLATS_COMMON_NAME) == 0) {
            ssntClusterSpecificw32.ntClusterProcess(ob.command, ob.parameters,
                                                    nodeName);
          } else if (OSGroup.compareTo(UNIX_COMMON_NAME) == 0) {
            // The four file commands are matched ignoring case and are not sent one by one on
            // UNIX; every other command is sent to the node.
            if (!(ob.command.equalsIgnoreCase("copyfile") ||
                  ob.command.equalsIgnoreCase("createDir") ||
                  ob.command.equalsIgnoreCase("createDirRecurse") ||
                  ob.command.equalsIgnoreCase("removeFile"))) {
              ssunixClusterSpecificux.unixClusterProcess(ob.command,
                  ob.parameters, nodeName);
            }
          }

        } //end for comands
      } //end for nodes

    } else {
      System.err.println("UNSUPPORTED OS: " + os + " in OS group: " + OSGroup +
                         " for cluster wide install");

      return;
    } //end of else

  } //end of run
}
