package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

/**
 * The rules that stand against a selection (type 1) or a deselection (type 2),
 * gathered to be shown to the user as one message.
 */
public class OiiodDepErrorDetails {
  private Vector m_rules = new Vector();

  public OiiodDepErrorDetails(int type) {
  }

  public void addProblemRule(OiiodDepRuleNode rule) {
    // A rule that blocks several components is listed once.
    if (!m_rules.contains(rule))
      m_rules.addElement(rule);
  }

  public boolean hasErrors() {
    return !m_rules.isEmpty();
  }

  /** One line per rule: "component: rule". */
  public Vector getErrorLines() {
    Vector lines = new Vector();
    for (int i = 0; i < m_rules.size(); i++) {
      OiiodDepRuleNode rule = (OiiodDepRuleNode)m_rules.elementAt(i);
      OiiodDepNode comp = rule.getParentNode();
      // A rule with no parent component is shown by its own name alone, with no prefix.
      lines.addElement((comp == null) ? rule.getDisplayName()
                                      : comp.getDisplayName() + ": " + rule.getDisplayName());
    }
    return lines;
  }
}
