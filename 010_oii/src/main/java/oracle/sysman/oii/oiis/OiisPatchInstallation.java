package oracle.sysman.oii.oiis;

/**
 * The installation of a patch: a component installation that also knows the context of the
 * component it patches.
 */
public class OiisPatchInstallation extends OiisCompInstallation
{
  private OiisIBaseCompContext m_baseContext;

  public OiisPatchInstallation(OiisVariableOwner sess)
  {
    super(sess);
  }

  public void setBaseContext(OiisIBaseCompContext baseContext)
  {
    m_baseContext = baseContext;
  }

  public OiisIBaseCompContext getBaseContext()
  {
    return m_baseContext;
  }
}
