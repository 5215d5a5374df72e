package oracle.sysman.oii.oiis;

/**
 * A value proposed for a variable, with its advice flag: true when the value is forced,
 * false when it is only a default the user may change.
 */
public class OiisAdvisedValue
{
  private Object m_value;
  private boolean m_advice;

  public OiisAdvisedValue(Object value)
  {
    // A value given alone is a default the user may change.
    this(value, false);
  }

  public OiisAdvisedValue(Object value, boolean advice)
  {
    m_value = value;
    m_advice = advice;
  }

  public Object getValue()
  {
    return m_value;
  }

  public boolean getAdvice()
  {
    return m_advice;
  }
}
