/*
 * Asks the native layer for the coordinator of the named group and keeps the node name for
 * getCoordinatorName, which is null until execute succeeds.
 */
package oracle.ops.mgmt.command.daemon;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.daemon.OPSMDaemonResult;

/**
 * Asks the group services which node's daemon coordinates the group.
 */
public class GetCoordinatorCommand extends Command
{
  private String m_groupName;
  private String m_coordinatorName = null;

  public GetCoordinatorCommand(String groupName)
  {
    m_groupName = groupName;
  }

  public boolean execute()
  {
    OPSMDaemonResult result = nativeSystem.getCoordinatorName(m_groupName);
    if (!result.getStatus())
      return false;
    m_coordinatorName = result.getCoordinatorName();
    // A native call that succeeds but reports no name still counts as a failure.
    return m_coordinatorName != null;
  }

  public String getCoordinatorName()
  {
    return m_coordinatorName;
  }
}
