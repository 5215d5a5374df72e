/*
 * Gives the installer framework this component's variable values, validation hooks and flow
 * settings. The framework calls init, which runs the superclass setup and then copies the named
 * variables into fields, loads the description constants and sets the phase 1 flow count.
 * getCalculatedValueObject picks a method by variable name. Most of these methods return fixed
 * strings, while PROD_HOME is built from ORACLE_HOME. validate uses the same names, but only
 * s_OPSSelectedNodes has its own check method, and dialog and condition navigation always answer
 * -1.
 */
package Components.oracle.swd.jre.v1_4_2_02_0;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiif.oiifb.OiifbCondWizOperation;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiis.OiisCompConstants;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisDialogLoadingException;
import oracle.sysman.oii.oiis.OiisGenericConstant;
import oracle.sysman.oii.oiis.OiisPreRequisiteVar;
import oracle.sysman.oii.oiis.OiisProdHomeVar;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixRetryException;

public class CompContext extends OiisCompContext {

    /**
     * Refers to this object itself, so lookups through m_oCompContext reach the same variables and
     * constants as the inherited methods.
     */
    private OiisCompContext m_oCompContext = this;
    private OiiiLibraryID libID = null;

//******************************** Standard Methods ********************************//
    // Default Constructor
    public CompContext(){
        super(16,0,8);
    }

    public void addChainElement(OiifbCondWizOperation oiifbcondwizoperation)
    {
        super.addChainElement(oiifbcondwizoperation);
    }

    /**
     * Does nothing for any variable name; the values come from getCalculatedValueObject.
     */
    public void doCalculation(String sCallingVar)
            throws OiifbCancelException, OiisVarSettingException {
    }

    public Object getCalculatedValueObject( String sCallingVar )
            throws OiisVarSettingException,OiifbCancelException,OiixRetryException {

        // Names are compared with equals, so matching is case-sensitive and a null sCallingVar
        // throws NullPointerException.
        if( sCallingVar.equals("JRE_KEY") )
            return getCalculatedValueObject_JRE_KEY();

        if( sCallingVar.equals("JRE_MAJVER") )
            return getCalculatedValueObject_JRE_MAJVER();

        if( sCallingVar.equals("JRE_MINVER") )
            return getCalculatedValueObject_JRE_MINVER();

        if( sCallingVar.equals("s_OPSSelectedNodes") )
            return getCalculatedValueObject_s_OPSSelectedNodes();

        if( sCallingVar.equals("PRE_REQUISITE") )
            return getCalculatedValueObject_PRE_REQUISITE();

        if( sCallingVar.equals("PROD_HOME") )
            return getCalculatedValueObject_PROD_HOME();

        // Any name not listed above, including the ORACLE_HOME-family variables, gets null.
        return null;
    }

//******************************** getCalculatedValue method definitions ********************************//

    public Object getCalculatedValueObject_JRE_KEY()
            throws OiifbCancelException,
            OiisVarSettingException,
            OiixRetryException {
        // The doubled backslashes are Java escapes, so the returned value contains single
        // backslashes between its three parts.
        String sReturn = "Software\\JavaSoft\\Java Runtime Environment";
        return sReturn;
    }

    public Object getCalculatedValueObject_JRE_MAJVER()
            throws OiifbCancelException,
            OiisVarSettingException,
            OiixRetryException {
        // Returns the version as a string, and the same value on every call, so callers compare it
        // as text and not as a number.
        String sReturn = "1.4";
        return sReturn;
    }

    public Object getCalculatedValueObject_JRE_MINVER()
            throws OiifbCancelException,
            OiisVarSettingException,
            OiixRetryException {
        String sReturn = "1";
        return sReturn;
    }

    public Object getCalculatedValueObject_PRE_REQUISITE()
            throws OiifbCancelException,
            OiisVarSettingException,
            OiixRetryException {

        // The check is fixed to pass, so the method always returns Boolean.TRUE.
        boolean bCheckResult = true;
        OiisPreRequisiteVar rPreRequisite = (OiisPreRequisiteVar)m_oCompContext.getVariable("PRE_REQUISITE");
        int iFailureID = 3;
            String sFailureMessage = "";

        // The failure ID and the empty message are stored on the PRE_REQUISITE variable before the
        // result is returned; a variable that is not an OiisPreRequisiteVar fails the cast above
        // with ClassCastException.
        rPreRequisite.setFailureID(iFailureID);
        rPreRequisite.setFailureMessage(sFailureMessage);

        return bCheckResult ? Boolean.TRUE : Boolean.FALSE;

    }

    public Object getCalculatedValueObject_PROD_HOME()
            throws OiifbCancelException,
            OiisVarSettingException,
            OiixRetryException {
        String sReturn = "ORACLE_HOME";
        // ORACLE_HOME must already hold a String value; the cast fails on any other type.
        sReturn = (String)m_oCompContext.getVariable(sReturn).getValue();
        // Joins the home with the relative jre/1.4.2, so the product home is that subfolder of
        // ORACLE_HOME, and pathify then formats the joined path.
        sReturn = OiixFunctionOps.concatPath(sReturn, "jre/1.4.2");
        sReturn = OiixFunctionOps.pathify(sReturn);
        return sReturn;
    }

    public Object getCalculatedValueObject_s_OPSSelectedNodes()
            throws OiifbCancelException,
            OiisVarSettingException,
            OiixRetryException {
        // Returns an empty node selection on every call.
        String sReturn = "";
        return sReturn;
    }

    public int getNextCondition(String sCurrentCondition)
    {
        // Gives -1 for every condition name.
        int nNext = -1;

        return nNext;
    }

//******************************** getNextDialog method definitions ********************************//
    public int getNextDialog(String sCurrentDialog)
    {
        // Gives -1 for every dialog name, the same answer getNextCondition gives for conditions.
        int nNext = -1;

        return nNext;
    }

    public int getWCCNext(String sCurrentCondition)
    {
        // Uses the condition-navigation rule, so it also always returns -1.
        return getNextCondition(sCurrentCondition);
    }

    public void init(OiiiCompInstallID oiiicompinstallid, OiicPullSession oiicpullsession)
    {
        // The lookups below run after the superclass has been set up with this install ID and pull
        // session.
        super.init(oiiicompinstallid, oiicpullsession);
        initVariables();
        initConstants();
        initActionsPerPhase();
    }


    public void initActionsPerPhase(){
    	setIP1FlowCount(11);

    }

    public void initChainElements()
    {
        Object chain = null;
        Object anotherChain = null;

    }

    public void initConstants() {
        // Each description constant is looked up by a name that matches its field, so renaming one
        // means changing both the field and its key.
        OiisCompConstants oiiscompconstants = m_oCompContext.getCompConstants();
        JRE_KEY_DESC = oiiscompconstants.getConstant("JRE_KEY_DESC");
        JRE_MAJVER_DESC = oiiscompconstants.getConstant("JRE_MAJVER_DESC");
        JRE_MINVER_DESC = oiiscompconstants.getConstant("JRE_MINVER_DESC");
        s_OPSSelectedNodes_DESC = oiiscompconstants.getConstant("s_OPSSelectedNodes_DESC");
    }


    public void initVariables() {
        // Every field is filled from the inherited variable store using its own name as the key; a
        // new variable needs a field declaration and a line here.
        CLUSTER_NODES = super.getVariable("CLUSTER_NODES");
        INVENTORY_LOCATION = super.getVariable("INVENTORY_LOCATION");
        LOG_LOCATION = super.getVariable("LOG_LOCATION");
        ORACLE_HOME = super.getVariable("ORACLE_HOME");
        ORACLE_HOME_FOLDER = super.getVariable("ORACLE_HOME_FOLDER");
        ORACLE_HOME_KEY = super.getVariable("ORACLE_HOME_KEY");
        ORACLE_HOME_NAME = super.getVariable("ORACLE_HOME_NAME");
        ORACLE_HOME_SERVICE = super.getVariable("ORACLE_HOME_SERVICE");
        OUI_HOSTNAME = super.getVariable("OUI_HOSTNAME");
        PRE_REQUISITE = super.getVariable("PRE_REQUISITE");
        PROD_HOME = super.getVariable("PROD_HOME");
        SELECTED_LANGUAGES = super.getVariable("SELECTED_LANGUAGES");
        s_OPSSelectedNodes = super.getVariable("s_OPSSelectedNodes");
        JRE_MINVER = super.getVariable("JRE_MINVER");
        JRE_MAJVER = super.getVariable("JRE_MAJVER");
        JRE_KEY = super.getVariable("JRE_KEY");
    }

    public void initializeDialog( String sDialogName )
            throws OiifbCancelException,
            OiisDialogLoadingException
    {
    }

    public void setPreRequisite( OiisPreRequisiteVar rPreRequisite)
    {
        super.setPreRequisite(rPreRequisite);
        // Keeps the cached field pointing at the same object the superclass was given.
        PRE_REQUISITE = rPreRequisite;
    }

    public void setProdHome( OiisProdHomeVar rProdHome)
    {
        super.setProdHome(rProdHome);
        // Reads the stored value back through getVariable instead of keeping the argument, so the
        // field holds the object the store returns.
        PROD_HOME = super.getVariable("PROD_HOME");
    }

    public void validate( String sCallingVar, Object oValue )
            throws OiisVarSettingException,
            OiifbCancelException,
            OiixRetryException {

        // These names, and any name not listed, return without checks; a null name throws
        // NullPointerException.
        if( sCallingVar.equals("JRE_KEY") )
            return;

        if( sCallingVar.equals("JRE_MAJVER") )
            return;

        if( sCallingVar.equals("JRE_MINVER") )
            return;

        if( sCallingVar.equals("s_OPSSelectedNodes") )
        {
            validate_s_OPSSelectedNodes( oValue );
            return;
        }

        if( sCallingVar.equals("PRE_REQUISITE") )
            return;


        if( sCallingVar.equals("PROD_HOME") )
            return;
    }

//******************************** Validate method definitions ********************************//


    public void validate_s_OPSSelectedNodes( Object oValue ) throws
    OiisVarSettingException,
    OiifbCancelException,
    OiixRetryException {
        // Casts the value to String, so a non-String value throws ClassCastException; no other
        // check is made, so every String passes.
        String sTemp = (String)oValue;
        String sErrorMessage = "Error setting variable";
    }



/**
 * Stay null until initConstants fills them.
 */
private OiisGenericConstant JRE_KEY_DESC,
        JRE_MAJVER_DESC,
        JRE_MINVER_DESC,
        s_OPSSelectedNodes_DESC;
/**
 * Start as null and are filled by initVariables during init.
 */
private OiisVariable 	CLUSTER_NODES = null,
        INVENTORY_LOCATION = null,
        LOG_LOCATION = null,
        ORACLE_HOME = null,
        ORACLE_HOME_FOLDER = null,
        ORACLE_HOME_KEY = null,
        ORACLE_HOME_NAME = null,
        ORACLE_HOME_SERVICE = null,
        OUI_HOSTNAME = null,
        PRE_REQUISITE = null,
        PROD_HOME = null,
        SELECTED_LANGUAGES = null,
        s_OPSSelectedNodes = null,
        JRE_MINVER = null,
        JRE_MAJVER = null,
        JRE_KEY = null;
} // End of class definition for CompContext.
