/*
 * Holds one process-wide exit code that starts as failure, marked as defaulted, and accepts only
 * the three listed values; once failure has been set on purpose, later calls cannot overwrite it.
 */
package oracle.sysman.oii.oiic;

// Global holder for the process exit code.

public final class OiicExitCode
{
  public static final int S_EXIT_SUCCESS = 0;
  public static final int S_EXIT_SUCCESS_MINUS_OPTTOOLS = 1;
  public static final int S_EXIT_FAILURE = -1;
  private static int[] m_exitCodes = {S_EXIT_SUCCESS, S_EXIT_SUCCESS_MINUS_OPTTOOLS, S_EXIT_FAILURE};
  private static int m_exitCode = S_EXIT_FAILURE;
  private static boolean m_bExitCodeDefaulted = true;
  
  public static int getExitCode()
  {
    return m_exitCode;
  }
  
  public static boolean isDefaultExitCode()
  {
    return m_bExitCodeDefaulted;
  }
  
  /**
   * Example: setExitCode(0), then setExitCode(-1), then setExitCode(0) leaves -1; a value such as
   * 5 throws IllegalArgumentException unless failure is already locked in.
   */
  public static void setExitCode(int nExitCode)
  {
    // once failure has been set explicitly, it can no longer be overwritten
    if (m_exitCode == S_EXIT_FAILURE && !m_bExitCodeDefaulted)
    {
      return;
    }
    
    if (!isValid(nExitCode))
    {
      throw new IllegalArgumentException("Illegal exit code: " + nExitCode);
    }
    m_exitCode = nExitCode;
    m_bExitCodeDefaulted = false;
  }
  
  private static boolean isValid(int nExitCode)
  {
    for (int i = 0; i < m_exitCodes.length; i++)
    {
      if (nExitCode == m_exitCodes[i])
      {
        return true;
      }
    }
    return false;
  }
}
