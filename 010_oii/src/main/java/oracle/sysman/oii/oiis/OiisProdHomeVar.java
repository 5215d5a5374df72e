package oracle.sysman.oii.oiis;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiix.OiixRetryException;

/**
 * String variable holding the product home of a component installed outside the Oracle home.
 * Its value comes from the component's calculation method when there is one (components may
 * also subclass it and override getCalculatedValue), else from a binding or its initial value.
 */
public class OiisProdHomeVar extends OiisVariable
{
  protected OiisCompContext component;

  public OiisProdHomeVar()
  {
    super(null, "PROD_HOME");
  }

  public void setOwner(OiisVariableOwner owner)
  {
    // The owner has to be an OiisCompContext; it serves as owner and as the component queried.
    m_owner = owner;
    component = (OiisCompContext) owner;
  }

  public void init(OiisVariableOwner owner, OiiiCompInstallID compID, OiicInstallSession session)
  {
    init(owner, compID, (OiicPullSession) session);
  }

  public void init(OiisVariableOwner owner, OiiiCompInstallID compID, OiicPullSession session)
  {
    m_owner = owner;
    component = new OiisCompContext();
    component.setParContext(owner);
    component.init(compID, session);
  }

  /**
   * Sets the value for the component; a value that cannot be set is reported and left unset. A
   * clone takes again the value a user gave when the component was installed in the home (its
   * saved context), as the other variables of the component do.
   */
  public void computeVarValue(OiiiCompInstallID compID) throws OiifbCancelException
  {
    try
    {
      OiicPullSession session = m_owner.getSession();
      OiisCompContext saved = null;
      if (session != null && session.isCloneMode())
      {
        int home = session.getHomeIndex(compID);
        OiiiInstallCompInvEntry entry = OiiiInstallAreaControl.getInstallAreaControl().getInstallInventory()
            .getInstallCompInvEntry(compID, home);
        if (entry != null)
          saved = OiisCompContext.createContextFromInstallInv(entry, home);
      }
      setVariable(compID, saved, false);
    }
    catch (OiisVarSettingException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * The product home may be changed by the user unless its value is forced.
   */
  public boolean isEditable()
  {
    return !getAdvice();
  }

  public OiisAdvisedValue getCalculatedValue() throws OiisVarSettingException, OiifbCancelException
  {
    if (isCalcMethodPresent() && component != null)
    {
      try
      {
        return component.getCalculatedValue(getName());
      }
      catch (OiixRetryException e)
      {
        return getCalculatedValue();
      }
    }
    return null;
  }
}
