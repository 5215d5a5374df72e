package oracle.sysman.oii.oiis;

import java.io.Serializable;

import oracle.sysman.oii.oiii.OiiiCompInstallID;

/**
 * A dependee of a dependency rule as a dependency mode sees it: whether it is selected, and
 * the mode it is then installed in.
 */
public class OiisDepRuleComp implements Serializable
{
  private OiiiCompInstallID m_comp;
  private boolean m_bSelected;
  /**
   * This is the mode the dependee is installed in when it is selected.
   */
  private String m_depModeName;

  /**
   * The id is held by reference; OiisDepRuleProperty.optimizePlatList changes it in place.
   */
  public OiisDepRuleComp(OiiiCompInstallID comp, boolean bSelected, String depModeName)
  {
    m_comp = comp;
    m_bSelected = bSelected;
    m_depModeName = depModeName;
  }

  public OiiiCompInstallID getComp()
  {
    return m_comp;
  }

  public void setComp(OiiiCompInstallID comp)
  {
    m_comp = comp;
  }

  public boolean getSelected()
  {
    return m_bSelected;
  }

  public void setSelected(boolean bSelected)
  {
    m_bSelected = bSelected;
  }

  public String getDepModeName()
  {
    return m_depModeName;
  }
}
