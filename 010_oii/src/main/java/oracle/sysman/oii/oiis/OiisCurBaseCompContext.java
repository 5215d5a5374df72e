package oracle.sysman.oii.oiis;

/**
 * The base context of a patch whose base component is installed in the same session: the
 * variables are those of the base component's context in memory.
 */
public class OiisCurBaseCompContext implements OiisIBaseCompContext
{
  private OiisCompContext m_baseContext;

  public OiisCurBaseCompContext(OiisCompContext baseContext)
  {
    m_baseContext = baseContext;
  }

  public OiisVariable getVariable(String name)
  {
    // This reads the live context, so later changes to the base component's variables are seen
    // here.
    return m_baseContext.getVariable(name);
  }
}
