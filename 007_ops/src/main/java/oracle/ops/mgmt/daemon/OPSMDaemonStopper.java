package oracle.ops.mgmt.daemon;

import java.rmi.RemoteException;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.GetActiveNodes;
import oracle.ops.mgmt.trace.Trace;

/**
 * Stops the daemon of the local node: creating the stopper asks the daemon to stop, which ends
 * its process, so the call's connection drops.
 */
public class OPSMDaemonStopper
{
  public OPSMDaemonStopper(String oracleHome) throws ClusterException
  {
    GetActiveNodes activeNodes = GetActiveNodes.create();
    String node = activeNodes.getNodeName();
    OPSMDaemonI daemon = activeNodes.getReference(node);
    try
    {
      // Stopping ends the daemon's process, so the call may fail as its connection drops.
      daemon.stopDaemon();
    }
    catch (RemoteException e)
    {
      // A RemoteException here is taken as the daemon having stopped and is only traced.
      Trace.out("OPSMDaemonStopper: daemon on " + node + " stopped (" + e + ")");
    }
    // The node's reference is removed in both cases.
    activeNodes.removeReference(node);
  }
}
