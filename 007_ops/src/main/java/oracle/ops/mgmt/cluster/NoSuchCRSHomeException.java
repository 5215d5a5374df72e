package oracle.ops.mgmt.cluster;

/** This exception is thrown when an api call needs to return information about a CRS home,
 *  but a CRS home with the name provided does not exist.
 */

public class NoSuchCRSHomeException extends ClusterInfoException
{
  public NoSuchCRSHomeException(Object[] args)
  {
    // "1032" is the message key; args fill in the message, such as the missing home name.
    super("1032", args);
  }
}
