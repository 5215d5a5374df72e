package oracle.ops.mgmt.nativesystem;

import oracle.ops.mgmt.cluster.ClusterResult;
import oracle.ops.mgmt.daemon.OPSMDaemonResult;

/**
  Class used as the interface between native system and the rest of OPSM java
 */
public class Native
{

  /**
    Initialize the daemon.
  */
  public static native void 
      initializeDaemon(String gsdIPCKey, int gsdPortNum, 
                       OPSMDaemonResult daemonResult);

  /**
     Check for the status of the daemon
  */
  public static native String getLiveDaemon(String daemonName);

  /**
     Check for the status of the coordinator
  */
  public static native void checkCoordinator(OPSMDaemonResult daemonResult);

  /**
     Create a context for using the SRVM native calls
  */
  public static native void initSRVMCtx (NativeResult nativeResult);

  public static native void getGSDPortNum (String nodeName, String DBName, 
      OPSMDaemonResult nOneResult);

  public static native void getCoordinatorName(String nodeName, 
      OPSMDaemonResult daemonResult);

  /**
    Get a list of names of all nodes in the cluster.
    @param cResult An existing ClusterResult object to write the
      result to.
    @return a list of the names of all nodes in the cluster
   */
  public static native String[] getActiveNodeList(ClusterResult cResult);

  /**
    Get this node's name
    @return This node's name
   */
  public static native String getNodeName();

  /**
   * Initialize the cluster.
   */
  public static native String initializeCluster();

  /**
     Update the critical bitmap.
  */
  public static native void updateBitMap(OPSMDaemonResult daemonResult);

  public static native String checkInstance(String gsdIPCKey, String nodeName);

  public static native String checkOPS(String nodeName);

  public static native void postEvent(NativeResult cResult);

  public static native void waitForEvent(NativeResult cResult);

}
