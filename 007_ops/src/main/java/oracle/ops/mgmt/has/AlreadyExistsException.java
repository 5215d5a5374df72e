package oracle.ops.mgmt.has;

/**
 * Thrown by the clusterware services layer (has).
 */
public class AlreadyExistsException extends Exception
{
  /**
   * Raised by VIP.create when another node already holds the name or the address.
   */
  public AlreadyExistsException(String msg)
  {
    super(msg);
  }
}
