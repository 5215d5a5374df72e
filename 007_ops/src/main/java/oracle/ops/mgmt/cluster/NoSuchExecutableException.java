package oracle.ops.mgmt.cluster;

/** Thrown when an executable that an api call needs (such as olsnodes) does not exist.
 */
public class NoSuchExecutableException extends ClusterInfoException
{
  /**
   * Always message key 1033; the arguments are passed on unchanged.
   */
  public NoSuchExecutableException(Object[] args)
  {
    super("1033", args);
  }
}
