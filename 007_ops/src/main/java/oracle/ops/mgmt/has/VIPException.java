package oracle.ops.mgmt.has;

/**
 * Thrown by the clusterware services layer (has).
 */
public class VIPException extends Exception
{
  /**
   * Registry, lock and node-list failures arrive here by message only.
   */
  public VIPException(String msg)
  {
    super(msg);
  }
}
