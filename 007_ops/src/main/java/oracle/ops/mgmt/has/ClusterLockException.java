package oracle.ops.mgmt.has;

/**
 * Thrown by the clusterware services layer (has).
 */
public class ClusterLockException extends Exception
{
  public ClusterLockException(String msg)
  {
    super(msg);
  }
}
