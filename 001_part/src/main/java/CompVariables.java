/*
 * Defines the component's computed variables and supplies their calculated values and validation.
 * The constructor loads only constants. initVariables, called from CompContext.init, then looks up
 * six existing variables and creates and registers four new ones marked as having a calculation
 * method. getCalculatedValue and validate dispatch on the exact variable name to per-variable
 * methods, so those four names are the only ones with computed values. Each computed value is a
 * fixed string, and each validator only casts its argument.
 */
import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiis.OiisAdvisedValue;
import oracle.sysman.oii.oiis.OiisCompConstants;
import oracle.sysman.oii.oiis.OiisCompContext;
import oracle.sysman.oii.oiis.OiisGenericConstant;
import oracle.sysman.oii.oiis.OiisPlatformSpecificConstant;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixPlatform;

public class CompVariables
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

	public CompVariables(OiisVariableOwner oOwner)
	{
		// The variable fields stay null here; they are filled only when initVariables runs.
		m_oCompContext = (OiisCompContext) oOwner;
		initConstants();
	}

	public void initConstants()
	{
		OiisCompConstants oConstants = m_oCompContext.getCompConstants();
		COMPONENT_DESC = oConstants.getConstant("COMPONENT_DESC");
		COMPONENT_NAME = oConstants.getConstant("COMPONENT_NAME");
		Custom = oConstants.getConstant("Custom");
		Custom_DESC = oConstants.getConstant("Custom_DESC");
		JRE_KEY_DESC = oConstants.getConstant("JRE_KEY_DESC");
		JRE_MAJVER_DESC = oConstants.getConstant("JRE_MAJVER_DESC");
		JRE_MINVER_DESC = oConstants.getConstant("JRE_MINVER_DESC");
		OSP_PRE_REQUISITE_ERROR = oConstants.getConstant("OSP_PRE_REQUISITE_ERROR");
		s_OPSSelectedNodes_DESC = oConstants.getConstant("s_OPSSelectedNodes_DESC");
	}

	public void initVariables()
	{
		// These six are looked up, not created, so they must already be registered in the context.
		ORACLE_HOME_FOLDER = m_oCompContext.getVariable("ORACLE_HOME_FOLDER");
		ORACLE_HOME_KEY = m_oCompContext.getVariable("ORACLE_HOME_KEY");
		ORACLE_HOME_NAME = m_oCompContext.getVariable("ORACLE_HOME_NAME");
		ORACLE_HOME_SERVICE = m_oCompContext.getVariable("ORACLE_HOME_SERVICE");
		PRE_REQUISITE = m_oCompContext.getVariable("PRE_REQUISITE");
		PROD_HOME = m_oCompContext.getVariable("PROD_HOME");

		// The constant table is needed to fetch the description for the exported variable below.
		OiisCompConstants oConstants = m_oCompContext.getCompConstants();
		OiisVariable oVariable;
	
		oVariable = new OiisVariable(m_oCompContext, "s_OPSSelectedNodes");
		oVariable.setType(1);
		// This one is exported, unlike the three JRE variables created after it.
		oVariable.setExported(true);
		// set the flags for generic varaibles
    	OiisGenericConstant oConstant = (OiisGenericConstant)oConstants.getConstant("s_OPSSelectedNodes_DESC");
    	if (oConstant instanceof OiisPlatformSpecificConstant) 
    	{
    		OiisPlatformSpecificConstant oPSC = (OiisPlatformSpecificConstant)oConstant;
	  			  
			oVariable.setDescription(
				(String)oPSC.getValue(OiixPlatform.getCurrentPlatform())
			);
		}
		else
			oVariable.setDescription(
				(String)oConstant.getValue()
			);
		oVariable.setCalcMethodPresent(true);
		// Each new variable is both added to the context and kept in its own field, so code in
		// this class can reach it directly.
		m_oCompContext.addVariable(oVariable);
		s_OPSSelectedNodes = oVariable;
	
		// The three JRE variables follow the same steps but get no description.
		oVariable = new OiisVariable(m_oCompContext, "JRE_MINVER");
		oVariable.setType(1);
		oVariable.setExported(false);
		oVariable.setCalcMethodPresent(true);
		m_oCompContext.addVariable(oVariable);
		JRE_MINVER = oVariable;
	
		oVariable = new OiisVariable(m_oCompContext, "JRE_MAJVER");
		oVariable.setType(1);
		oVariable.setExported(false);
		oVariable.setCalcMethodPresent(true);
		m_oCompContext.addVariable(oVariable);
		JRE_MAJVER = oVariable;
	
		oVariable = new OiisVariable(m_oCompContext, "JRE_KEY");
		oVariable.setType(1);
		oVariable.setExported(false);
		oVariable.setCalcMethodPresent(true);
		m_oCompContext.addVariable(oVariable);
		JRE_KEY = oVariable;
	}

	/**
	 * The comparison is exact and case-sensitive. A name outside the four yields null, and a null
	 * name throws NullPointerException from equals.
	 */
	public OiisAdvisedValue getCalculatedValue(String sVarName)
			throws OiisVarSettingException, OiifbCancelException
	{
		if (sVarName.equals("JRE_KEY"))
			return JRE_KEY_getCalculatedValue();
	
		if (sVarName.equals("JRE_MAJVER"))
			return JRE_MAJVER_getCalculatedValue();
	
		if (sVarName.equals("JRE_MINVER"))
			return JRE_MINVER_getCalculatedValue();
	
		if (sVarName.equals("s_OPSSelectedNodes"))
			return s_OPSSelectedNodes_getCalculatedValue();
	
		return null;
	}

	/**
	 * Names outside the four fall through to the return with no check at all.
	 */
	public void validate(String sVarName, Object oValue)
			throws OiisVarSettingException, OiifbCancelException
	{
		if (sVarName.equals("JRE_KEY"))
			JRE_KEY_validate(oValue);
		else
		if (sVarName.equals("JRE_MAJVER"))
			JRE_MAJVER_validate(oValue);
		else
		if (sVarName.equals("JRE_MINVER"))
			JRE_MINVER_validate(oValue);
		else
	
		if (sVarName.equals("s_OPSSelectedNodes"))
			s_OPSSelectedNodes_validate(oValue);
		return;
	}

    /**
    
      Set the value of this variable.  This variable is automatically set
      to Software\JavaSoft\Java Runtime Environment, but should not be
      exported to the inventory.
    */
	public OiisAdvisedValue JRE_KEY_getCalculatedValue()
			throws OiifbCancelException, OiisVarSettingException
	{
			// The advised value is a fixed string, the same on every call and on every platform.
			String sValue = "";
			Vector vLogInfo = new Vector();
			Vector vErrors = new Vector();
			sValue = "Software\\JavaSoft\\Java Runtime Environment";
	
			OiisAdvisedValue oResult = new OiisAdvisedValue(sValue, false);
	
			return oResult;
	}

	public void JRE_KEY_validate(Object oValue)
			throws OiisVarSettingException, OiifbCancelException
	{
		// The only check is this cast: a non-String value throws ClassCastException, while any
		// String, null included, is accepted.
		String sValue = (String) oValue;
		String sMsg = "Error setting variable.";
	}

    /**
    
      Sets the value of the JRE major version.
    */
	public OiisAdvisedValue JRE_MAJVER_getCalculatedValue()
			throws OiifbCancelException, OiisVarSettingException
	{
			String sValue = "";
			Vector vLogInfo = new Vector();
			Vector vErrors = new Vector();
			// The version is kept as text, not a number, so callers receive the string 1.1.
			sValue = "1.1";
	
			OiisAdvisedValue oResult = new OiisAdvisedValue(sValue, false);
	
			return oResult;
	}

	public void JRE_MAJVER_validate(Object oValue)
			throws OiisVarSettingException, OiifbCancelException
	{
		// As with JRE_KEY, only the cast can fail.
		String sValue = (String) oValue;
		String sMsg = "Error setting variable.";
	}

    /**
    
      Sets the value of the JRE minor version.

    */
	public OiisAdvisedValue JRE_MINVER_getCalculatedValue()
			throws OiifbCancelException, OiisVarSettingException
	{
			String sValue = "";
			Vector vLogInfo = new Vector();
			Vector vErrors = new Vector();
			// Like the major version, the minor version is the fixed text 8.
			sValue = "8";
	
			OiisAdvisedValue oResult = new OiisAdvisedValue(sValue, false);
	
			return oResult;
	}

	public void JRE_MINVER_validate(Object oValue)
			throws OiisVarSettingException, OiifbCancelException
	{
		// Non-String values fail the cast; all others pass.
		String sValue = (String) oValue;
		String sMsg = "Error setting variable.";
	}

    /**
    
      Selected Nodes Generic Variable
    */
	public OiisAdvisedValue s_OPSSelectedNodes_getCalculatedValue()
			throws OiifbCancelException, OiisVarSettingException
	{
			// No assignment follows, so the advised value is the empty string.
			String sValue = "";
			Vector vLogInfo = new Vector();
			Vector vErrors = new Vector();
	
			OiisAdvisedValue oResult = new OiisAdvisedValue(sValue, false);
	
			return oResult;
	}

	public void s_OPSSelectedNodes_validate(Object oValue)
			throws OiisVarSettingException, OiifbCancelException
	{
		// Same rule as the other validators: only a non-String value is rejected, by
		// ClassCastException.
		String sValue = (String) oValue;
		String sMsg = "Error setting variable";
	}


}
