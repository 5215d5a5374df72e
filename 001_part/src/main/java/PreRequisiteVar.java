/*
 * Implements the component's prerequisite check as a variable whose calculated value is always
 * Boolean true. The owner must be set through setOwner before constants can be read. That method
 * stores the cast context, passes the owner to the base class, then loads the nine constants. Each
 * calculation also resets the failure message to an empty string.
 */
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisCompConstants;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisGenericConstant;
import oracle.sysman.oii.oiis.OiisPreRequisiteVar;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariableOwner;

public class PreRequisiteVar extends OiisPreRequisiteVar
{
  private OiisCompContext m_oCompContext;
  private OiisGenericConstant COMPONENT_DESC;
  private OiisGenericConstant COMPONENT_NAME;
  private OiisGenericConstant Custom;
  private OiisGenericConstant Custom_DESC;
  private OiisGenericConstant JRE_KEY_DESC;
  private OiisGenericConstant JRE_MAJVER_DESC;
  private OiisGenericConstant JRE_MINVER_DESC;
  private OiisGenericConstant OSP_PRE_REQUISITE_ERROR;
  private OiisGenericConstant s_OPSSelectedNodes_DESC;

  public PreRequisiteVar()
  {
    // Failure ID 3 is set once here, before any owner exists.
    this.setFailureID( 3 );
  }
  
  public void setOwner( OiisVariableOwner oOwner )
  {
    // The context is stored before initConstants runs, since that method dereferences it; an owner
    // that is not a component context throws ClassCastException here.
    m_oCompContext = (OiisCompContext)oOwner;
    super.setOwner( oOwner );
    initConstants();
  }
  
  public void initConstants()
  {
    OiisCompConstants oConstants = m_oCompContext.getCompConstants();
    COMPONENT_DESC = oConstants.getConstant( "COMPONENT_DESC" );
    COMPONENT_NAME = oConstants.getConstant( "COMPONENT_NAME" );
    Custom = oConstants.getConstant( "Custom" );
    Custom_DESC = oConstants.getConstant( "Custom_DESC" );
    JRE_KEY_DESC = oConstants.getConstant( "JRE_KEY_DESC" );
    JRE_MAJVER_DESC = oConstants.getConstant( "JRE_MAJVER_DESC" );
    JRE_MINVER_DESC = oConstants.getConstant( "JRE_MINVER_DESC" );
    OSP_PRE_REQUISITE_ERROR = oConstants.getConstant( "OSP_PRE_REQUISITE_ERROR" );
    s_OPSSelectedNodes_DESC = oConstants.getConstant( "s_OPSSelectedNodes_DESC" );
  }

  public OiisAdvisedValue getCalculatedValue()
    throws OiifbCancelException, OiisVarSettingException
  {
   
    // Nothing is inspected, so the result is true on every call.
    Boolean bValue = new Boolean( true );
    Vector vLogInfo = new Vector();
    Vector vErrors = new Vector();

    // A new empty String replaces any failure message set before this call.
    this.setFailureMessage( new String() );

    OiisAdvisedValue oResult = new OiisAdvisedValue( bValue, false );

    return oResult;
  }
}
