package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.operation.OperationResult;

/**
 * Result of a clusterware (crs_*) command: its output lines and its error text.
 */
public class HAOperationResult extends OperationResult
{
  /**
   * Stored as given, without copying; null is allowed for both output and error.
   */
  private String[] m_output;
  private String m_error;

  public HAOperationResult(int status, String[] output, String error)
  {
    super(status);
    m_output = output;
    m_error = error;
  }

  public String[] getOutput()
  {
    return m_output;
  }

  public String getError()
  {
    return m_error;
  }

  /**
   * Output and error together, one line each.
   */
  public String getOutputAll()
  {
    StringBuffer sb = new StringBuffer();
    // A null output array adds no lines. Each output line ends with the platform line separator,
    // but the error text is appended without one.
    for (int i = 0; m_output != null && i < m_output.length; i++)
      sb.append(m_output[i]).append(System.getProperty("line.separator"));
    if (m_error != null)
      sb.append(m_error);
    return sb.toString();
  }
}
