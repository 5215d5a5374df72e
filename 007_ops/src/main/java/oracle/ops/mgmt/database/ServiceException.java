package oracle.ops.mgmt.database;

/**
 * Thrown when a database service cannot be started or stopped.
 */
public class ServiceException extends Exception
{
  /**
   * Carries only a message; no cause is kept.
   */
  public ServiceException(String msg)
  {
    super(msg);
  }
}
