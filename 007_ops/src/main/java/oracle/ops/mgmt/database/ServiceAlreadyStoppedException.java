package oracle.ops.mgmt.database;

/**
 * The exception class is thrown by the API when a resource is already stopped.
 */
public class ServiceAlreadyStoppedException
   extends ServiceException
{

  /**
    * Constructs a ServiceAlreadyStoppedException with the specified detail message. 
    * @param s the detail message.
    */
  public ServiceAlreadyStoppedException(String s)
  {
    // Only a message constructor is defined, so every instance carries a detail string.
    super(s);
  }

}
