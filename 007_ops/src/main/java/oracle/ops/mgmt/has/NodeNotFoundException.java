package oracle.ops.mgmt.has;

/**
 * Thrown by the clusterware services layer (has).
 */
public class NodeNotFoundException extends Exception
{
  /**
   * Raised by VIP.create when the node is not among the cluster's node names.
   */
  public NodeNotFoundException(String msg)
  {
    super(msg);
  }
}
