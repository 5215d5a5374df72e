package oracle.ops.mgmt.operation;

/**
 * Result of ReloadListenerOperation: status 0 on success, 1 on failure, with the tool's output lines.
 */
public class ReloadListenerResult extends OperationResult
{
  private String[] m_output;

  public ReloadListenerResult(int status, String[] output)
  {
    super(status);
    // The array is stored as given, so caller and result share it.
    m_output = output;
  }

  public String[] getOutput()
  {
    return m_output;
  }
}
