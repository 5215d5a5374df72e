package oracle.ops.mgmt.command.daemon;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;

/**
 * Starts the daemon of a node through its start script; the location is either the ORACLE_HOME
 * (the script is bin/gsd.sh under it) or the script itself. Succeeds once the daemon prints READY.
 */
public class StartOPSMDaemonCommand extends Command
{
  private String m_nodeName;
  private String m_location;

  public StartOPSMDaemonCommand(String nodeName, String location)
  {
    m_nodeName = nodeName;
    m_location = location;
  }

  public boolean execute()
  {
    String ret = nativeSystem.startDaemon(m_nodeName, m_location);
    // The raw native reply is traced before it is parsed.
    getStatusLogger().log(this, ret);
    commandResult = new CommandResult(ret);
    // The parsed reply decides the command status.
    setStatus(commandResult.getStatus());
    return getStatus();
  }
}
