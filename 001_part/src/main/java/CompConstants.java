/*
 * Builds the component's table of nine string-typed generic constants on top of the base constant
 * store. initConstants lets the base class load first, then adds each constant through
 * createGenericConstant in default mode. As a result every entry is renamed to its default-form ID
 * instead of receiving a value. The platform code is read once when the class loads.
 */
import oracle.sysman.oii.oiis.OiisCompConstants;
import oracle.sysman.oii.oiis.OiisConstantException;
import oracle.sysman.oii.oiis.OiisGenericConstant;
import oracle.sysman.oii.oiix.OiixPlatform;

public class CompConstants extends OiisCompConstants
{
  private static final int s_iCurrPlatform = OiixPlatform.getCurrentPlatform();
								 
  /**
   * With bDefault true, oValue is ignored and only the ID changes; otherwise the ID stays and
   * oValue becomes the value. In either branch an OiisConstantException is printed to standard
   * error and the partly set constant is still returned.
   */
  private OiisGenericConstant createGenericConstant( String sID, int iType, Object oValue, boolean bDefault )
  {
    OiisGenericConstant oConst = new OiisGenericConstant( sID, iType );
    
    if ( bDefault )
    {
      try
      {
        oConst.setID( OiisGenericConstant.formDefaultName( sID ) );
      }
      catch( OiisConstantException oiisce )
      {
        System.err.println(oiisce.getMessage());
      }
    }
    else
    {
      try
      {
        oConst.setValue( oValue );
      }
      catch( OiisConstantException oiisce)
      {
        System.err.println( oiisce.getMessage() );
      }
    }
    return oConst;
  }

  public CompConstants()
  {
    // The 9 matches the count of constants that initConstants adds below.
    super( 9 );
  }

  public void initConstants( boolean bRead )
  {
    super.initConstants( bRead );


    String COMPONENT_DESC = "COMPONENT_DESC";
        // Type 1, a null value and default mode are used for all nine entries, so none of them
        // gets a value here.
        addConstant( createGenericConstant( "COMPONENT_DESC", 1, null, true ) );
        


    String COMPONENT_NAME = "COMPONENT_NAME";
        addConstant( createGenericConstant( "COMPONENT_NAME", 1, null, true ) );
        


    String Custom = "Custom";
        addConstant( createGenericConstant( "Custom", 1, null, true ) );
        


    String Custom_DESC = "Custom_DESC";
        addConstant( createGenericConstant( "Custom_DESC", 1, null, true ) );
        


    String JRE_KEY_DESC = "JRE_KEY_DESC";
        addConstant( createGenericConstant( "JRE_KEY_DESC", 1, null, true ) );
        


    String JRE_MAJVER_DESC = "JRE_MAJVER_DESC";
        addConstant( createGenericConstant( "JRE_MAJVER_DESC", 1, null, true ) );
        


    String JRE_MINVER_DESC = "JRE_MINVER_DESC";
        addConstant( createGenericConstant( "JRE_MINVER_DESC", 1, null, true ) );
        


    String OSP_PRE_REQUISITE_ERROR = "OSP_PRE_REQUISITE_ERROR";
        addConstant( createGenericConstant( "OSP_PRE_REQUISITE_ERROR", 1, null, true ) );
        


    String s_OPSSelectedNodes_DESC = "s_OPSSelectedNodes_DESC";
        addConstant( createGenericConstant( "s_OPSSelectedNodes_DESC", 1, null, true ) );
        

  }
}
