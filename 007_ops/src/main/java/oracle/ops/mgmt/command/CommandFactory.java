package oracle.ops.mgmt.command;

/**
 * Hands out commands for submission; the mode argument is reserved and the command itself is
 * returned, so callers cast it back to its own type.
 */
public class CommandFactory
{
  /**
   * mode is ignored and the same object comes back.
   */
  public Command CreateCommand(Command command, int mode)
  {
    return command;
  }
}
