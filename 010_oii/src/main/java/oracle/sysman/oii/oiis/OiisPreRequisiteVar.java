/*
 * Holds a component's prerequisite check as a variable. The check runs through an OiisCompContext
 * that either setOwner or init supplies, so one of them must be called before the value is
 * calculated or logged. A failure message and failure ID are kept beside the value, and the ID
 * starts at UNSELECT. Values are logged only when the component has a calculation method and its
 * stage inventory entry does not mark it as having no prerequisites.
 */
package oracle.sysman.oii.oiis;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixRetryException;

public class OiisPreRequisiteVar extends OiisVariable
{
  protected OiisCompContext   component;
  private String    m_sErrorMessage;
  private int               m_nErrorID;
   /**
   * Status value Success.
   */
   public static final int SUCCESS = 0;
   /**
    * Status value Fail.
  */
   public static final int FAIL = 1;
   /**
    * Status value Unselect.
   */
   public static final int UNSELECT = 2;
   /**
    * Status value Remove.
    */
   public static final int REMOVE = 3;

  private static String LOG_VAR_RESOURCE_PREREQ = "S_LOG_SETTING_PREREQ_VAR_VALUE";


  public OiisPreRequisiteVar()
  {
    super(null,"PRE_REQUISITE");
    setFailureID(UNSELECT);
  }


  public void setOwner(OiisVariableOwner owner)
  {
    m_owner = owner;
    // The owner must be an OiisCompContext, or the cast throws ClassCastException; the owner then
    // serves both as the variable's owner and as its calculation context.
    component = (OiisCompContext)owner;
  }

	public void init(OiisVariableOwner   owner,
					 OiiiCompInstallID  compID,
					 OiicInstallSession session)
        {
        	// The session must be an OiicPullSession, or the cast throws ClassCastException.
        	init(owner, compID, (OiicPullSession)session);
        }

   public void init(OiisVariableOwner   owner,
					 OiiiCompInstallID  compID,
					 OiicPullSession session)
  {
    m_owner = owner;
    // Unlike setOwner, this builds a new context whose parent is the owner, instead of using the
    // owner itself.
    component = new OiisCompContext();
    component.setParContext(owner);
    component.init(compID,session);
  }



  public String getFailureMessage()
  {
    return m_sErrorMessage;
  }

  public void setFailureMessage(String a_sErrorMessage)
  {
    m_sErrorMessage = a_sErrorMessage;
  }

  public int getFailureID()
  {
    return m_nErrorID;
  }

  public void setFailureID(int a_nErrorID)
  {
    m_nErrorID = a_nErrorID;
  }

  public OiisAdvisedValue getCalculatedValue() throws OiisVarSettingException, OiifbCancelException
  {
    if (isCalcMethodPresent())
    {
        try
        {
            return component.getCalculatedValue(getName());
        }
        catch(OiixRetryException e1)
        {
            // On a retry request the method calls itself again, with no limit, until a value comes
            // back or another exception is thrown.
            return getCalculatedValue();
        }
    }
    // With no calculation method, the prerequisite is reported as met.
    return new OiisAdvisedValue(new Boolean(true), true);
  }

  protected void logValue(Object val)
  {
   // Log the value only if the component specifies prerequisites.
			if(val != null && isCalcMethodPresent() && isPreReqSpecified())
			{
				 String    strVal = val.toString();
				 OiiiCompInstallID  compId = component.getCompInstallID();
				 Object[]  args = new Object[]{compId.getName(), compId.getVersion().toString(),
											 strVal, getValueTypeLogString()};
				 String    msg = OiixResourceBundle.getString(LOG_VAR_RESOURCE_PREREQ, args);

				 OiiolTextLogger.appendText(msg, OiiolTextLogger.LOG_BASIC);
			}
  }

  private boolean isPreReqSpecified()
  {
		OiiiStageCompInvEntry stageComp = m_owner.getSession().getSourceAccess().getStageInventory().getStageCompInvEntry(component.getCompInstallID());
		// With no stage inventory entry, the prerequisites count as specified.
		if (stageComp != null)
		{
			return !stageComp.isNoPreReq();
		}
		// No stage inventory entry: treat prerequisites as specified
		return true;
  }
}
