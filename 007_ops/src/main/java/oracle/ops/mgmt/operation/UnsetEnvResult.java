package oracle.ops.mgmt.operation;

/**
 * Result of UnsetEnvOperation, with the error text on failure.
 */
public class UnsetEnvResult extends OperationResult
{
  private String m_errorMsg;

  public UnsetEnvResult(int status, String errorMsg)
  {
    super(status);
    // On success the error text is null.
    m_errorMsg = errorMsg;
  }

  public String getErrorMessage()
  {
    return m_errorMsg;
  }
}
