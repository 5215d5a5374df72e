package oracle.ops.mgmt.has;

/**
 * Thrown by the clusterware services layer (has).
 */
public class UtilException extends Exception
{
  /**
   * Wrapped failures keep only their text, e.g. an IOException's toString.
   */
  public UtilException(String msg)
  {
    super(msg);
  }
}
