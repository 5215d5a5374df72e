package oracle.ops.mgmt.database;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The exception class is thrown by the API when inconsistent instance failures
 * are detected.  It is similar to the InstanceException, except that
 * it contains a vector of instance failures rather than a single failure.
 * 
 * @see InstanceException
 */
public class DatabaseException
   extends ParallelServerException
{
  /**
   * Holds InstanceFailure objects in the order they were added.
   */
  private Vector m_failures;

  /**
   * Constructs a DatabaseException with no detail message. 
   */
  public DatabaseException()
  {
    // Passes an empty message rather than null, so getMessage() returns "".
    super("");
    // Starts with capacity 10; the Vector grows as failures are added.
    m_failures = new Vector(10);
  }

  /**
   * Constructs a DatabaseException with the specified detail message. 
   * @param s the detail message.
   */
  public DatabaseException(String s)
  {
    super(s);
    m_failures = new Vector(10);
  }

  /**
    * Constructs a DatabaseException with the specified detail message and
    * vector of InstanceFailure objects.
    * @param s the detail message.
    * @param failures vector of InstanceFailure objects.  
    */
  public DatabaseException(String s, Vector failures)
  {
    super(s);
    // The given Vector is kept as is, not copied, so later changes by the caller show here; if it
    // is null, addFailure and getFailureEnumerator throw NullPointerException.
    m_failures = failures;
  }
  
  /**
    * Returns the vector of instance failures.
    */
   public Vector getFailures()
  {
    return m_failures;
  }


   public void setFailures(Vector failures) {
      // Replaces the whole list; passing null makes addFailure and getFailureEnumerator throw.
      m_failures = failures;
   }

  public Enumeration getFailureEnumerator()
  {
    // The enumeration reads the live Vector, so it reflects failures added after this call.
    return m_failures.elements();
  }
  
  /**
    * Adds a failure to the object.
    * @param fail input parameter, a failure to add.
    */
  public void addFailure(InstanceFailure fail)
  {
    m_failures.addElement(fail);
  }
}
