package oracle.ops.mgmt.command.file;

import oracle.ops.mgmt.command.Command;

/**
 * A command on one file or directory of one node.
 */
public abstract class FileCommand extends Command
{
  /**
   * The node, and the path of the file or directory on that node.
   */
  protected String destNode;
  protected String destFile;
}
