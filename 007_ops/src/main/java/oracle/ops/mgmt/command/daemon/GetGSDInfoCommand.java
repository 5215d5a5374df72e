/*
 * Asks the native layer for the port on which a node's daemon registered in a group, and keeps it
 * for getPortNum. A failed lookup records an exception that carries the native error code, and the
 * port stays 0.
 */
package oracle.ops.mgmt.command.daemon;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.daemon.OPSMDaemonResult;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.trace.Trace;

/**
 * Looks up the port on which the daemon of a node registered in the group.
 */
public class GetGSDInfoCommand extends Command
{
  private String m_groupName;
  private String m_nodeName;
  private ClusterUtil m_clusterUtil;
  private int m_portNum = 0;

  public GetGSDInfoCommand(String groupName, String nodeName, ClusterUtil clusterUtil)
  {
    m_groupName = groupName;
    m_nodeName = nodeName;
    m_clusterUtil = clusterUtil;
  }

  public boolean execute()
  {
    OPSMDaemonResult result = nativeSystem.getGSDPortNum(m_groupName, m_nodeName);
    if (!result.getStatus())
    {
      // The native error code goes into the message, so a caller reading the recorded exception
      // can report why the lookup failed.
      setException(new Exception("No daemon of group " + m_groupName + " is registered for node "
                                 + m_nodeName + " (error " + result.getOPSMErrCode() + ")"));
      return false;
    }
    // Read only on success, so getPortNum returns 0 before execute runs and after a failure.
    m_portNum = result.getPortNum();
    Trace.out("GetGSDInfoCommand: " + m_nodeName + " port " + m_portNum);
    return true;
  }

  public int getPortNum()
  {
    return m_portNum;
  }
}
