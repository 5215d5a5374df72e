package oracle.ops.mgmt.operation;

/**
 * Result of a configuration operation, with the error text on failure.
 */
public class ConfigurationResult extends OperationResult
{
  private String m_errorMsg;

  public ConfigurationResult(int status)
  {
    // Success results carry no error text, so getErrorMessage returns null.
    this(status, null);
  }

  public ConfigurationResult(int status, String errorMsg)
  {
    super(status);
    m_errorMsg = errorMsg;
  }

  public String getErrorMessage()
  {
    return m_errorMsg;
  }
}
