/*
 * Sends the service name, its dependency names and the node to the native layer, logs the raw
 * reply, and parses it into a CommandResult whose status is the return value.
 */
package oracle.ops.mgmt.command.service;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;

/**
 * Sets the services a Windows service of a node depends on.
 */
public class CreateServiceDepCommand extends Command
{
  private String m_serviceName;
  private String[] m_dependencies;
  private String m_node;

  public CreateServiceDepCommand(String serviceName, String[] dependencies, String node)
  {
    m_serviceName = serviceName;
    m_dependencies = dependencies;
    m_node = node;
  }

  public boolean execute()
  {
    String ret = nativeSystem.createServiceDep(m_serviceName, m_dependencies, m_node);
    getStatusLogger().log(this, ret);
    // A null reply is a failure that creates no CommandResult, so commandResult keeps whatever it
    // held before.
    if (ret == null)
      return false;
    commandResult = new CommandResult(ret);
    return commandResult.getStatus();
  }
}
