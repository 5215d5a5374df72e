package oracle.ops.mgmt.database;

/**
 * The exception class is thrown by the API when a service is already running.
 */
public class ServiceAlreadyRunningException
   extends ServiceException
{

  /**
    * Constructs a ServiceAlreadyRunningException with the specified detail message. 
    * @param s the detail message.
    */
  public ServiceAlreadyRunningException(String s)
  {
    // Only a message constructor is defined, so every instance carries a detail string.
    super(s);
  }

}
