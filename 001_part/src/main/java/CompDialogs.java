/*
 * Looks up the same constants and variables as the condition helper and answers dialog
 * initialization and next-dialog queries keyed by a dialog ID. Construction casts the owner to the
 * component context, then loads constants before variables. CompContext builds one instance on the
 * first dialog call and reuses it. As shown, dialog initialization changes nothing and every
 * next-dialog query yields -1.
 */
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiis.OiisCompConstants;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisDialogLoadingException;
import oracle.sysman.oii.oiis.OiisGenericConstant;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;

public class CompDialogs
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
  private OiisVariable ORACLE_HOME_FOLDER;
  private OiisVariable PROD_HOME;
  private OiisVariable JRE_KEY;
  private OiisVariable JRE_MAJVER;
  private OiisVariable ORACLE_HOME_KEY;
  private OiisVariable JRE_MINVER;
  private OiisVariable s_OPSSelectedNodes;
  private OiisVariable ORACLE_HOME_NAME;
  private OiisVariable ORACLE_HOME_SERVICE;
  private OiisVariable PRE_REQUISITE;

  public CompDialogs( OiisVariableOwner oOwner )
  {
    // Any owner that is not a component context makes this cast throw ClassCastException.
    m_oCompContext = (OiisCompContext)oOwner;
    initConstants();
    initVariables();
  }

  public void initConstants()
  {
    // Each field holds whatever the context's constant table returns for that exact name.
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

  /**
   * JRE_KEY, JRE_MAJVER, JRE_MINVER and s_OPSSelectedNodes are created and added by
   * CompVariables.initVariables, which CompContext.init runs, so these lookups rely on that step
   * coming first.
   */
  public void initVariables()
  {
    ORACLE_HOME_FOLDER = m_oCompContext.getVariable("ORACLE_HOME_FOLDER");
    PROD_HOME = m_oCompContext.getVariable("PROD_HOME");
    JRE_KEY = m_oCompContext.getVariable("JRE_KEY");
    JRE_MAJVER = m_oCompContext.getVariable("JRE_MAJVER");
    ORACLE_HOME_KEY = m_oCompContext.getVariable("ORACLE_HOME_KEY");
    JRE_MINVER = m_oCompContext.getVariable("JRE_MINVER");
    s_OPSSelectedNodes = m_oCompContext.getVariable("s_OPSSelectedNodes");
    ORACLE_HOME_NAME = m_oCompContext.getVariable("ORACLE_HOME_NAME");
    ORACLE_HOME_SERVICE = m_oCompContext.getVariable("ORACLE_HOME_SERVICE");
    PRE_REQUISITE = m_oCompContext.getVariable("PRE_REQUISITE");
  }
  

  /**
   * The body is empty: any Dialog_ID, null included, returns without effect.
   */
  public void initializeDialog( String Dialog_ID )
	   throws  OiifbCancelException, OiisDialogLoadingException
  {
  }

  public int getNext( String Dialog_ID )
  {
    // CompContext.getNextDialog passes this value back unchanged for every ID.
    return -1;
  }
}
