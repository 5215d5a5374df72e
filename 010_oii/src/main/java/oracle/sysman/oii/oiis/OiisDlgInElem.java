package oracle.sysman.oii.oiis;

/**
 * An input of a dialog: either a variable (by name) or a literal value, shown under a
 * property name.
 */
public class OiisDlgInElem
{
  private String m_property;
  private String m_varName;
  private Object m_object;
  private boolean m_bSecure;

  /** An input taken from the named variable. */
  public OiisDlgInElem(String property, String varName)
  {
    m_property = property;
    m_varName = varName;
  }

  /** An input with a literal value. */
  public OiisDlgInElem(String property, Object value, boolean bSecure)
  {
    m_property = property;
    m_object = value;
    m_bSecure = bSecure;
  }

  public String getProperty()
  {
    return m_property;
  }

  public boolean isVarProp()
  {
    return m_varName != null;
  }

  public String getVarName()
  {
    return m_varName;
  }

  public Object getObject()
  {
    return m_object;
  }

  public boolean isSecure()
  {
    return m_bSecure;
  }
}
