package oracle.sysman.oii.oiis;

/**
 * An input-output of a dialog: a property of the dialog bound to a variable.
 */
public class OiisDlgInOutElem
{
  private String m_property;
  private String m_varName;

  public OiisDlgInOutElem(String property, String varName)
  {
    m_property = property;
    m_varName = varName;
  }

  public String getProperty()
  {
    return m_property;
  }

  public String getVarName()
  {
    return m_varName;
  }
}
