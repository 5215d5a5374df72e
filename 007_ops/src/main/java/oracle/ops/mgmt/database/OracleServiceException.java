package oracle.ops.mgmt.database;

/**
 * The exception class is thrown by the API when an Oracle service
 * operation fails.
 */
public
class OracleServiceException extends ParallelServerException
{
  /**
   * Null until setError is called.
   */
  private String m_error;
  /**
   * Constructs an OracleServiceException with no detail message. 
   */
  public OracleServiceException()
  {
    super();
  }
  /**
   * Constructs an OracleServiceException with the specified detail string. 
   * @param s detail string.
   */
  public OracleServiceException(String s)
  {
    super(s);
  }

  public void setError(String error)
  {
    m_error = error;
  }

  /**
   * The argument is ignored; this returns whatever setError last stored.
   */
  public String getError(String error)
  {
    return m_error;
  }
}
