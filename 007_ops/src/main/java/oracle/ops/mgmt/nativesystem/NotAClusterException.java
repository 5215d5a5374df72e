package oracle.ops.mgmt.nativesystem;

/**
 * Thrown when this host is not part of a cluster.
 */
public class NotAClusterException extends Exception
{
  /**
   * Carries no message; the other constructor takes one.
   */
  public NotAClusterException()
  {
  }

  public NotAClusterException(String msg)
  {
    super(msg);
  }
}
