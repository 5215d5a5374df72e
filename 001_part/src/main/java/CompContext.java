/*
 * Acts as the component's context and hands its work to three helpers. init builds CompVariables
 * at once and registers its variables. The condition and dialog helpers are created on first use
 * and reused for later calls. Value calculation and validation go straight to CompVariables, so
 * init must run before either, or the null field throws NullPointerException.
 */
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisDialogLoadingException;
import oracle.sysman.oii.oiis.OiisVarSettingException;

public class CompContext extends OiisCompContext
{
  private CompConditions m_oCompConditions;
  private CompDialogs    m_oCompDialogs;
  private CompVariables	 m_oCompVariables;

  public void init( OiiiCompInstallID oInstID, OiicPullSession oSession )
  {
    // Base initialization runs before CompVariables is built, whose constructor immediately reads
    // this context's constants.
    super.init(oInstID, oSession);

    m_oCompVariables = new CompVariables(this);
    m_oCompVariables.initVariables();
  }

																  																   
  public void initChainElements()
  {
  }

																  																   
  public void doCalculation( String WCC_ID ) throws OiifbCancelException, OiisVarSettingException
  {
    // doCalculation and getWCCNext share one CompConditions, created by whichever of them is
    // called first.
    if ( m_oCompConditions == null )
    {
      m_oCompConditions = new CompConditions( this );
    }
    
    m_oCompConditions.doCalculation( WCC_ID );
  }

																  																   
  public int getWCCNext( String WCC_ID )
  {
    if ( m_oCompConditions == null )
    {
      m_oCompConditions = new CompConditions( this );
    }
    
    return m_oCompConditions.getNext( WCC_ID );
  }

																  																   
  public void initializeDialog( String Dialog_ID ) throws OiifbCancelException, OiisDialogLoadingException
  {
    // Likewise, initializeDialog and getNextDialog share one lazily built CompDialogs.
    if ( m_oCompDialogs == null )
    {
	    m_oCompDialogs = new CompDialogs( this );
    }
    
    m_oCompDialogs.initializeDialog( Dialog_ID );
  }

																  																   
  public int getNextDialog( String Dialog_ID )
  {
    if ( m_oCompDialogs == null )
    {
	    m_oCompDialogs = new CompDialogs( this );
    }
    
    return m_oCompDialogs.getNext( Dialog_ID );
  }

	
	/**
	 * Names other than the four computed variables come back as null from the delegate.
	 */
	public OiisAdvisedValue getCalculatedValue(String sVarName)
			 throws OiisVarSettingException, OiifbCancelException
	{
		return m_oCompVariables.getCalculatedValue(sVarName);
	}
	
	
	public void validate(String sVarName, Object oValue)
			throws OiisVarSettingException, OiifbCancelException
	{
		m_oCompVariables.validate(sVarName, oValue);
	}

}
