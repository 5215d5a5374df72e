package oracle.sysman.oii.oiis;

import java.io.Serializable;

import oracle.sysman.oii.oiii.OiiiCompInstallID;

/**
 * A variable of another component (a dependee) that takes the value of the variable it is
 * associated with (the ASSOC_DEP of the identifiers XML).
 */
public class OiisChildVarElem implements Serializable
{
  /**
   * Because the class is Serializable, the component ID must also be serializable when this object
   * is written.
   */
  private OiiiCompInstallID m_compID;
  private String m_childVarName;
  private boolean m_bTolerate;

  /**
   * @param compID the component owning the child variable.
   * @param childVarName the name of the child variable.
   * @param bTolerate true when a failure to set the child variable is to be tolerated.
   */
  public OiisChildVarElem(OiiiCompInstallID compID, String childVarName, boolean bTolerate)
  {
    m_compID = compID;
    m_childVarName = childVarName;
    m_bTolerate = bTolerate;
  }

  public OiiiCompInstallID getCompInstallID()
  {
    return m_compID;
  }

  public String getChildVarName()
  {
    return m_childVarName;
  }

  public boolean isTolerate()
  {
    return m_bTolerate;
  }
}
