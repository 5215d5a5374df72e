package oracle.ops.mgmt.cluster;

import java.util.Vector;

import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;
import oracle.ops.mgmt.trace.Trace;

/**
 * Cluster-wide queries: whether vendor clusterware is present, whether a path is on a file
 * system shared by nodes, and the homes registered in the cluster registry.
 */
public class Cluster implements Constants
{
  /**
   * True when the clusterware's native layer (the srvm library) loads and gives a context.
   */
  public static boolean isVendorCluster()
  {
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    // Without the native library there is no context to ask, so this returns false rather than
    // raising an error.
    if (!nativeSystem.isLibraryLoaded())
    {
      Trace.out("Cluster.isVendorCluster: srvm library not loaded");
      return false;
    }
    NativeResult result = nativeSystem.initSRVMCtx();
    Trace.out("Cluster.isVendorCluster: " + result.getStatus());
    return result.getStatus();
  }

  /**
   * True when path is on a device shared by this node and every other node in nodes (the local
   * node, named localNode, is skipped).
   */
  public static boolean isShared(String path, String[] nodes, String localNode)
    throws SharedDeviceException
  {
    Vector others = new Vector();
    // A null nodes array leaves the remote list empty, and the native check still runs with no
    // remote nodes.
    for (int i = 0; nodes != null && i < nodes.length; i++)
    {
      // The local node is dropped under its own name and under the LOCALNODE alias, so it is never
      // passed as a remote node.
      if (!nodes[i].equals(localNode) && !nodes[i].equals(LOCALNODE))
        others.addElement(nodes[i]);
    }
    String[] remote = new String[others.size()];
    others.copyInto(remote);
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    String ret = nativeSystem.isShared(path, remote);
    Trace.out("Cluster.isShared(" + path + ") = " + ret);
    // The native answer is a result string, and its status is the return value.
    return new NativeResult(ret).getStatus();
  }

  public static String[] listOracleHomes(Version version) throws OCRException
  {
    return OCRTree.init(version).listOracleHomes();
  }
}
