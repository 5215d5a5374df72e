package oracle.ops.mgmt.database;

/**
 * The exception class is thrown by the API when instance configuration 
 * fails or inconsistencies in the instance configuration are detected.
 */
public
class InstanceException extends ParallelServerException
{
  /**
   * Null unless it was set through the two-argument constructor or setFailure.
   */
  private InstanceFailure m_failure;

  /**
   * Constructs an InstanceException with no detail message. 
   */
  public InstanceException()
  {
    // Leaves the failure null.
    super();
  }
  /**
   * Constructs an InstanceException with the specified detail message.
   * @param s the detail message.
   */
  public InstanceException(String s)
  {
    super(s);
  }  

  /**
    * Constructs an InstanceException with the specified detail message and
    * instance failure.
    * @param s the detail message.
    * @param failure the instance on which the failed operation occured.
    */
  public InstanceException(String s, InstanceFailure failure)
  {
    super(s);
    m_failure = failure;
  }

  /**
    * Returns the instance on which the failed operation occured.
    */
  public InstanceFailure getFailure()
  {
    return m_failure;
  }

  /**
    * Sets the failed instance. This is the instance which may have caused
    * this exception.
    */
  public void setFailure(InstanceFailure failure)
  {
    m_failure = failure;
  }
}
