package oracle.ops.mgmt.has;

/**
 * Thrown by the clusterware services layer (has).
 */
public class ClusterUtilException extends Exception
{
  /**
   * Carries only the message text of the wrapped exception.
   */
  public ClusterUtilException(String msg)
  {
    super(msg);
  }
}
