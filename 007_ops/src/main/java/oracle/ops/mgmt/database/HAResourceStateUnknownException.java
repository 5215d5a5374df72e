package oracle.ops.mgmt.database;

/**
 * The exception class is thrown by the API when status of the
 * given resource cannot be determined 
 */
public class HAResourceStateUnknownException
   extends DatabaseException
{

  /**
   * Constructs a HAResourceStateUnknownException with no detail message. 
   */
  public HAResourceStateUnknownException()
  {
    // Passes an empty message, which also gives an empty failure list from the superclass.
    super("");
  }

  /**
   * Constructs a HAResourceStateUnknownException with the specified detail message. 
   * @param s the detail message.
   */
  public HAResourceStateUnknownException(String s)
  {
    super(s);
  }

}
