package oracle.sysman.oii.oiil;

/** Shows the error with the Retry and/or Continue options the component chose. */
public class OiilExceptionDlg extends OiilExceptionHandler {
  private String m_errMsg;
  private boolean m_retry;
  private boolean m_continue;

  public OiilExceptionDlg(String name, String errMsg) {
    super(name);
    // Retry and Continue both stay false until setRetry or setContinue turns them on.
    m_errMsg = errMsg;
  }

  public void setRetry(boolean b) { m_retry = b; }

  public boolean getRetry() { return m_retry; }

  public void setContinue(boolean b) { m_continue = b; }

  public boolean getContinue() { return m_continue; }

  public String getErrMsg() { return m_errMsg; }
}
