package oracle.ops.mgmt.operation;

/**
 * Result of SetEnvOperation, with the error text on failure.
 */
public class SetEnvResult extends OperationResult
{
  private String m_errorMsg;

  public SetEnvResult(int status, String errorMsg)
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
