package oracle.sysman.oii.oiil;

import java.io.Serializable;

/**
 * How a component handles an exception of a library action or query; matched
 * against the exception's name.
 */
public class OiilExceptionHandler implements Serializable {
  private String m_name;

  public OiilExceptionHandler(String name) {
    m_name = name;
  }

  /**
   * The exception name this handler is matched against.
   */
  public String getHandlerIntlName() { return m_name; }
}
