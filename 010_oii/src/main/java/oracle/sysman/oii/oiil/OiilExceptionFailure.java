package oracle.sysman.oii.oiil;

/** Treats the exception as fatal, with the component's message. */
public class OiilExceptionFailure extends OiilExceptionHandler {
  private String m_failMsg;

  public OiilExceptionFailure(String name, String failMsg) {
    super(name);
    m_failMsg = failMsg;
  }

  /**
   * The message the component gives for the fatal exception.
   */
  public String getFailMsg() { return m_failMsg; }
}
