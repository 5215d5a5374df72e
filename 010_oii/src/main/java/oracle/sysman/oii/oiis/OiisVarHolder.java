/*
 * Plain holder whose constructor fixes every field except the value. Only the value has a setter,
 * and it stays null until setVarValue is called.
 */
package oracle.sysman.oii.oiis;

import java.util.Enumeration;
import java.util.Vector;

/**
 * What the response file writer keeps of a variable of a component: the component, the
 * variable's name, type, description, allowed values and child variables, and the value to
 * write.
 */
public class OiisVarHolder
{
  private String m_compName;
  private String m_compVersion;
  private String m_dataType;
  private String m_description;
  private String m_allValues;
  /**
   * The vector is kept as passed, not copied, so changes the caller makes show through
   * getPlatforms.
   */
  private Vector m_platforms;
  /**
   * An Enumeration can be walked only once, and every caller of getChildVarElems gets this same
   * one, so a walk consumes it for later callers.
   */
  private Enumeration m_childVarElems;
  private int m_compType;
  private String m_varName;
  private String m_varValue;

  public OiisVarHolder(String compName, String compVersion, String dataType,
                       String description, String allValues, Vector platforms,
                       Enumeration childVarElems, int compType, String varName)
  {
    m_compName = compName;
    m_compVersion = compVersion;
    m_dataType = dataType;
    m_description = description;
    m_allValues = allValues;
    m_platforms = platforms;
    m_childVarElems = childVarElems;
    m_compType = compType;
    m_varName = varName;
  }

  public String getComponentInternalName()
  {
    return m_compName;
  }

  public String getComponentVersion()
  {
    return m_compVersion;
  }

  public String getVariableDataType()
  {
    return m_dataType;
  }

  public String getVariableDescription()
  {
    return m_description;
  }

  /**
   * Returns the allowed values as the single string given to the constructor, with no parsing.
   */
  public String getVarAllValue()
  {
    return m_allValues;
  }

  public Vector getPlatforms()
  {
    return m_platforms;
  }

  public Enumeration getChildVarElems()
  {
    return m_childVarElems;
  }

  public int getCompType()
  {
    return m_compType;
  }

  /**
   * Returns the variable's name, not its value.
   */
  public String getVarString()
  {
    return m_varName;
  }

  public String getVarValue()
  {
    return m_varValue;
  }

  public void setVarValue(String varValue)
  {
    m_varValue = varValue;
  }
}
