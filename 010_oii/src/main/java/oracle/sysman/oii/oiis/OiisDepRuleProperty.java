package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;

/**
 * How a dependency mode resolves one dependency rule: the OiisDepRuleComp of each dependee,
 * and whether the rule is left open for the user to choose.
 */
public class OiisDepRuleProperty implements Serializable
{
  private String m_ruleName;
  private boolean m_bOpen;
  private Vector m_depRuleComps;

  public OiisDepRuleProperty(String ruleName, boolean bOpen, Vector depRuleComps)
  {
    m_ruleName = ruleName;
    m_bOpen = bOpen;
    // The vector is kept as given. The lookups below need it non-null, holding OiisDepRuleComp
    // entries with non-null ids.
    m_depRuleComps = depRuleComps;
  }

  public String getRuleName()
  {
    return m_ruleName;
  }

  public boolean isOpen()
  {
    return m_bOpen;
  }

  /**
   * An open rule is put to the user.
   */
  public boolean shouldAsk()
  {
    // This always gives the same answer as isOpen.
    return m_bOpen;
  }

  public Vector getDepRuleComps()
  {
    return m_depRuleComps;
  }

  /**
   * Returns the entry of the given dependee, or null.
   */
  public OiisDepRuleComp getDepRuleComp(OiiiCompInstallID compID)
  {
    for (int i = 0; i < m_depRuleComps.size(); i++)
    {
      OiisDepRuleComp drc = (OiisDepRuleComp) m_depRuleComps.elementAt(i);
      // The first matching entry wins if a dependee is listed twice.
      if (drc.getComp().equals(compID))
        return drc;
    }
    return null;
  }

  public void optimizePlatList()
  {
    for (int i = 0; i < m_depRuleComps.size(); i++)
    {
      OiisDepRuleComp drc = (OiisDepRuleComp) m_depRuleComps.elementAt(i);
      drc.getComp().optimizePlatList();
    }
  }
}
