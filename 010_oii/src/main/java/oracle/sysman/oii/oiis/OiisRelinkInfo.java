/*
 * Mutable holder for the settings of one make call. It is built with no arguments, filled through
 * its setters, and read by OiisRelinkActions. Every field starts as null or false.
 */
package oracle.sysman.oii.oiis;

/**
 * A queued call of make: the directory and makefile, the target, its arguments and the log
 * file; a backup makefile is used when undoing.
 */
public class OiisRelinkInfo
{
  /**
   * When null or empty, OiisRelinkActions runs plain "make".
   */
  private String m_makePath;
  private String m_makeFileName;
  private String m_target;
  /**
   * The array passed in is kept as it is, so changes the caller makes to it later show through.
   */
  private String[] m_arguments;
  private String m_logFileName;
  /**
   * When true, OiisRelinkActions appends ".bak" to the makefile name.
   */
  private boolean m_bBackUpMakeFile;

  public OiisRelinkInfo()
  {
  }

  public void setMakePath(String makePath)
  {
    m_makePath = makePath;
  }

  public String getMakePath()
  {
    return m_makePath;
  }

  public void setMakeFileName(String makeFileName)
  {
    m_makeFileName = makeFileName;
  }

  public String getMakeFileName()
  {
    return m_makeFileName;
  }

  public void setTarget(String target)
  {
    m_target = target;
  }

  public String getTarget()
  {
    return m_target;
  }

  public void setArguments(String[] arguments)
  {
    m_arguments = arguments;
  }

  public String[] getArguments()
  {
    return m_arguments;
  }

  public void setLogFileName(String logFileName)
  {
    m_logFileName = logFileName;
  }

  public String getLogFileName()
  {
    return m_logFileName;
  }

  public void setBackUpMakeFile(boolean bBackUpMakeFile)
  {
    m_bBackUpMakeFile = bBackUpMakeFile;
  }

  public boolean isBackUpMakeFile()
  {
    return m_bBackUpMakeFile;
  }
}
