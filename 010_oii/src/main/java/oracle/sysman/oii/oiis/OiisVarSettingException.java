package oracle.sysman.oii.oiis;

/**
 * Thrown if a variable cannot be set to a value. Keeps the owner and the variable concerned;
 * both may be null.
 */
public class OiisVarSettingException extends Exception
{
  private OiisVariableOwner m_owner;
  private OiisVariable m_var;

  public OiisVarSettingException(OiisVariableOwner owner, OiisVariable var, String s)
  {
    // s becomes the text returned by getMessage.
    super(s);
    m_owner = owner;
    m_var = var;
  }

  public OiisVariableOwner getOwner()
  {
    return m_owner;
  }

  public OiisVariable getVariable()
  {
    return m_var;
  }
}
