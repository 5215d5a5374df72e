package oracle.ops.mgmt.operation;

/**
 * Result of GetEnvOperation: the "NAME=value" entries found, or the error text on failure.
 */
public class GetEnvResult extends OperationResult
{
  private String[] m_envValue;
  private String m_errorMsg;

  public GetEnvResult(int status, String[] envValue, String errorMsg)
  {
    super(status);
    // On failure the entries are null; on success the error text is null.
    m_envValue = envValue;
    m_errorMsg = errorMsg;
  }

  public String[] getEnvValue()
  {
    return m_envValue;
  }

  public String getErrorMessage()
  {
    return m_errorMsg;
  }
}
