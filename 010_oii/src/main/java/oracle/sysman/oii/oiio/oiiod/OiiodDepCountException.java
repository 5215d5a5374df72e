package oracle.sysman.oii.oiio.oiiod;

/** Thrown when a rule has too few or too many components selected. */
public class OiiodDepCountException extends Exception {
  private String m_rule;

  public OiiodDepCountException(String rule, String msg) {
    super(msg);
    m_rule = rule;
  }

  /** The rule that failed. */
  public String getRule() {
    return m_rule;
  }
}
