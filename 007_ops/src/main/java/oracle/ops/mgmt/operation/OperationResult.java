package oracle.ops.mgmt.operation;

import java.io.Serializable;

/**
 * Outcome of an Operation: status 0 success, 1 failure, 2 an exception (kept with the result).
 */
public class OperationResult implements Serializable
{
  private int m_status;
  /**
   * Stays null until setException is called. Setting it leaves the status unchanged.
   */
  private Exception m_exception;

  public OperationResult(int status)
  {
    m_status = status;
  }

  public int getStatus()
  {
    return m_status;
  }

  public void setException(Exception e)
  {
    m_exception = e;
  }

  public Exception getException()
  {
    return m_exception;
  }
}
