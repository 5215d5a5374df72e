package oracle.ops.mgmt.nodeapps;

/**
 * Thrown when the node's daemon cannot be started, stopped or queried.
 */
public class DaemonException extends Exception
{
  /**
   * The message is passed unchanged to Exception and returned by getMessage.
   */
  public DaemonException(String msg)
  {
    super(msg);
  }
}
