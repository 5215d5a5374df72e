package oracle.sysman.oii.oiis;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicOUIEntryPoint;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbCancelException;
import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiii.OiiiObjectInputStream;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiil.OiilExceptionHandler;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiio.oiioz.OiiozResponseFile;
import oracle.sysman.oii.oiio.oiioz.OiiozResponseFileManager;
import oracle.sysman.oii.oiix.OiixJarClassLoader;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixRetryException;

/**
 *  OiisVariable holds the value and meta-data
 *  of an installer variable owned by a context.
 *
 */
public class OiisVariable {
	

    private Object m_val;
    protected String m_name;
    private boolean m_advice;
    protected Object defVal1;
    protected Object defVal2;
    protected OiisAdvisedValue m_hcDef;
    protected OiisVariableOwner m_owner;

    private boolean m_exported;
    private boolean m_secure;   /* if true the value is hidden in logs */
    private boolean m_calcMethodPresent; /* tells if calc method is present */
    private boolean m_validationMethodPresent; /* tells if validation method is present */
    private String  m_descriptionID; /* used to look up the translated description of this variable */
    private String  m_description;
    private HashMap m_hmCloneDesc;
    private String  m_sAllValsString;
    private OiixJarResourceBundle  m_rb;

    
    /* flag telling that the value of this variable can be computed at clone time;
    *  it is propagated to derived variables and to child variables.
    */
    private boolean m_computeAtClone = false; 
    
    // variable value types
    /**
     *  The int representation of the String variable type.
     */
    public static final int STRING = OiisDataTypes.STRING.getID();
    /**
     *  The int representation of the Number variable type.
     */
    public static final int NUMBER = OiisDataTypes.NUMBER.getID();
    /**
     *  The int representation of the Boolean variable type.
     */
    public static final int BOOL = OiisDataTypes.BOOL.getID();
    /**
     *  The int representation of the String [] variable type.
     */
    public static final int STRINGLIST = OiisDataTypes.STRINGLIST.getID();
    
    /**
     *  The int representation of the String variable type.
     */
    public static final int STRING_TYPE_ID = 1;
    /**
     *  The int representation of the Number variable type.
     */
    public static final int NUMBER_TYPE_ID = 2;
    /**
     *  The int representation of the Boolean variable type.
     */
    public static final int BOOL_TYPE_ID = 3;
    /**
     *  The int representation of the String [] variable type.
     */
    public static final int STRINGLIST_TYPE_ID = 4;
    // prefix of session level command line keys
    public static final String SESSION = "session";
    private static final boolean s_debug = false;
    private static final int s_debugCategory = 2097152;
    
    private boolean m_bProtected = false;
 
    public static final String STRING_DEFAULT = "";
    public static final Integer NUMBER_DEFAULT = new Integer(0);
    public static final Boolean BOOL_DEFAULT = Boolean.TRUE;
    public static final String [] STRINGLIST_DEFAULT = {};
    
    /**
     * Child variable elements
     */
    protected Vector m_childVarElems;
    
   private Vector m_derivedVarNames;
   
   private boolean m_bGenerateRSP = true;

  /**
  * Defining the Different Variable Types
  */
   public static final int VAL_CMDLINE = 0;
   public static final int VAL_RSP = 1;
   public static final int VAL_CODEBLOCK = 2;
   public static final int VAL_DEFAULT = 3;
   public static final int VAL_CALC= 4;
   public static final int VAL_PARENT = 5;
   public static final int VAL_GUI = 6;
   
    // Set when the value has been invalidated; cleared each time a value is set
   private boolean m_bInvalidatedValue = false;
   
   /**
    * The VAL_ constants index both VALUE_TYPE and VALUE_TYPE_LOG, and VAL_CLONE (7) is their last
    * index. Their order must stay CMD, RSP, CODEBLOCK, DEFAULT, CALC, PARENT, GUI, CLONE.
    */
   public static final int VAL_CLONE = 7;
   
   private int m_nValueType = VAL_DEFAULT; // Set as a default value.   
   
   private int m_nValueInputType = VAL_DEFAULT; // Set as a default value 
   
   /**
   * The log resource keys of the value types this variable may take
   */
   private static String[] VALUE_TYPE_LOG = new String [] { "S_LOG_VAR_VALTYPE_CMD",
															"S_LOG_VAR_VALTYPE_RSP",
															"S_LOG_VAR_VALTYPE_CODEBLOCK",
															"S_LOG_VAR_VALTYPE_DEFAULT",
															"S_LOG_VAR_VALTYPE_CALC",
															"S_LOG_VAR_VALTYPE_PARENT",
															"S_LOG_VAR_VALTYPE_GUI",
															"S_LOG_VAR_VALTYPE_CLONE"};

  /**
   * The value types this variable may take
   */
   private static final String[] VALUE_TYPE= new String [] {
															"CMD",
															"RSP",
															"CODEBLOCK",
															"DEFAULT",
															"CALC",
															"PARENT",
    														"GUI",
															"CLONE" };
   
   /**
   * The constants for reading from the resource bundle
   */
   private static String LOG_VAR_RESOURCE = "S_LOG_SETTING_VAR_VALUE";
   private static String LOG_VAR_PROTECTED_RESOURCE = "S_LOG_PROTECTED_VALUE";
   
   /**
   * Instanciate a new OiisVariable
   *
   * @param owner the owner of the variable
   * @param name the name of the variable
   */
    public OiisVariable(OiisVariableOwner owner, String name) {
        m_owner = owner;
        m_name = name;
        
        m_childVarElems = new Vector();
        
        m_exported = false;
        
        // -1 marks the data type as not yet known.
        m_type = -1;
        
        // Validation is on by default, so component contexts validate values unless it is turned
        // off.
        m_validationMethodPresent = true;
    }
    /**
     * set the value input type
     */
    public void setValueInputType(int nValueInputType)
    {
    	m_nValueInputType=nValueInputType;
    }
    /**
     * get the value input type
     * @return
     */
    public int getValueInputType()
    {
    	return m_nValueInputType;
    }
    /**
     * get the value type, depending on the clone mode
     * @return
     */
    public String getValueTypeString()
    {
    	// In clone mode this reports the input type, which setVariable copies from the cloned
    	// variable; otherwise it reports the runtime type. Either value must be 0 to 7.
    	if (m_owner!=null)
    	{
    		// In clone mode, we use m_nValueInputType to store the type in the first time
    		if (m_owner.getSession()!=null && m_owner.getSession().isCloneMode())
    			return VALUE_TYPE[m_nValueInputType];
    		else
    			return VALUE_TYPE[m_nValueType];
    	}
    	else
    		return VALUE_TYPE[m_nValueType];
    }
    /**
     * map a value type string, as read from context.xml, to its int value
     * @return
     */
    public static int getValueTypeInt(String valueType)
    {
    	// Matching is exact and case-sensitive.
    	for(int i=0;i<VALUE_TYPE.length;i++)
    	{
    		if (VALUE_TYPE[i].equals(valueType))
    			return i;
    	}
		(new OiisVarSettingException(null, null, "An error has occured when trying map the string value of the variable input type read from context.xml to one of a predefined set. " )).printStackTrace();
    	// An unknown or null string prints a stack trace and falls back to VAL_DEFAULT (3).
    	return OiisVariable.VAL_DEFAULT;
    }
    /**
     * is value set by user. Called only under clone mode. If it return true, we will try to use the previous value we stored in the varibale 
     * @return true if the value is set from user
     */
    private boolean isUserInput()
    {
    	// Reads m_nValueInputType, which only setValueInputType and the command line, response
    	// file, GUI and clone copy paths set. isValueSetByUser reads m_nValueType instead.
    	if (m_nValueInputType==VAL_CMDLINE || 
        		m_nValueInputType==VAL_RSP ||
        		m_nValueInputType==VAL_GUI)            		
    		return true;
    	else
    		return false;
    }
    /**
     *  Set exported flag 
     *
     *  @param exportedFlag if true we're set to be exported, otherwise not
     *
     *  @return nothing
     */
    public final void setExported(boolean exportedFlag)
    {
        m_exported = exportedFlag;
    }
    
    /**
     *  Get the exported variable value 
     *
     *  @param nothing
     *
     *  @return "true" if we've been exported OR "false" if not.
     */
    public final boolean getExported()
    {
        return(m_exported);
    }
    
    /**
     *  Is the value set
     *
     *  @return "true" if the value is set.
     */
    public final boolean isValueSet() {
        return(m_val != null);
    }

    /**
    *  Returns the Variable name
    *
    * @return The Variable name.
    */
    public final String getName() {
        return(m_name);
    }

    /**
     *  Get the internal representation of the variable value
     * used as a Java object
     *
     * @return a Object containing the valiable value entry.
     */
    public final Object getValue() {
        return(m_val);
    }


    /**
     * Masks only secure variables; logValue also masks protected ones.
     */
    public final Object getLogValue() {
        if(m_secure)
            return OiixResourceBundle.getString(LOG_VAR_PROTECTED_RESOURCE);
        return(m_val);
    }

    /**
     * Set the ResourceBundle
     * @param m_rb
     */
	public void setResourceBundle(OiixJarResourceBundle m_rb) {
		this.m_rb = m_rb;
	}
	/**
	 * Locale Sensitive Resource String
	 * @param key
	 * @return String
	 */
    private String getResource(String key) {
    	 // Without a bundle the key is returned as the text.
    	 if(m_rb == null)
    		return key;
    	 return m_rb.getString(key);
    }
    /**
     * English Avalaible Resource bundle String
     * @param key
     * @return   String
     */
    private String getEnglishResource(String key) {
   	 if(m_rb == null)
   		return key;
   	 return m_rb.getEnglishString(key);
   }
    /**
     * Gets the description of the variable
     * @return String Variable description
     */
    public String getDescription() {
    	// With a description ID, the text is looked up once from the owner's constants and cached,
    	// and platform-specific constants are resolved for the current platform. Without an ID,
    	// m_description is used as a resource key.
    	if(getDescriptionID() != null) {
	    	if(m_description == null) {
	    		OiisGenericConstant comp =
	    			m_owner.
	    			getCompConstants().getConstant(getDescriptionID());
	    		if(comp instanceof OiisPlatformSpecificConstant)
	    			m_description =(String) ((OiisPlatformSpecificConstant)comp).getValue(OiixPlatform.getCurrentPlatform());
	    		else
	    		m_description = (String)comp.getValue();
	    	}
    	}
    	else
    		m_description = getResource(m_description);
    	return m_description;
    }
    /**
     * Gets the Description in English
     * @return String Variable description
     */
    private String getEnglishDescription() {
    	if(getDescriptionID() != null) {
	    	if(m_description == null) {
	    		OiisGenericConstant comp =
	    			m_owner.
	    			getCompConstants().getConstant(getDescriptionID());
	    		if(comp instanceof OiisPlatformSpecificConstant)
	    			m_description =(String) ((OiisPlatformSpecificConstant)comp).getValue(OiixPlatform.getCurrentPlatform());
	    		else
	    		m_description = (String)comp.getEnglishValue();
	    	}
    	}
    	else
    		m_description = getResource(m_description);
    	return m_description;
    }

    /**
     * get clone description
     * @return the variable description for the default locale, or English if there is no translation
     */
    public String getCloneDescription() {
    	return getCloneDescription(OiixLanguage.getDefaultLocale());
    }
    
    /**
     * get clone description
     * @return the variable description for the given locale or for EN if there is no such translation
     */
    public String getCloneDescription(Locale loc) {
    	// Null until a translation has been set.
    	if(m_hmCloneDesc == null) return null;
    	
    	// Locales are normalized the same way as in setCloneDescription, so stored keys and
    	// lookups match.
    	loc = OiixLanguage.getLocaleInstance(loc);
    	if (null == loc) loc = OiixLanguage.ENGLISH;
    	
    	String description = (String) m_hmCloneDesc.get(loc);
    	// Falls back to English, and may still return null.
    	if (null == description && !loc.equals(OiixLanguage.ENGLISH))
    		description = (String) m_hmCloneDesc.get(OiixLanguage.ENGLISH);
    	
    	return description;
    }
    
    /**
     * set clone description
     * @param desc the variable description for the given locale
     * @param loc variable description locale
     */
    public void setCloneDescription(String desc,Locale loc) {
    	if(m_hmCloneDesc == null) m_hmCloneDesc = new HashMap(2);
    	loc = OiixLanguage.getLocaleInstance(loc);
       	m_hmCloneDesc.put(loc, desc);
    }
    
    public HashMap getAllDescriptionTranslations() {
    	HashMap<Locale,String> hmap = null;
    	// When clone descriptions exist, the stored map itself is returned, so changes made by the
    	// caller change this variable's translations.
    	if(m_hmCloneDesc != null) hmap = m_hmCloneDesc;
    	else {
    		hmap = new HashMap<Locale,String>(2);
    		
    		Locale loc = OiixLanguage.getDefaultLocale();
    		hmap.put(loc, getDescription());
    		
    		// Locales are compared by reference. English is added only when the default locale is
    		// not that same instance.
    		if (loc != OiixLanguage.ENGLISH ) {
    		            hmap.put(OiixLanguage.ENGLISH, getEnglishDescription());
    		}
    	}
    	return hmap;
    }
    /**
     * Sets whether rsp should be generated for the particular variable
     * @param generateRSP
     */
    public void setGenerateRSP(boolean generateRSP){
    	m_bGenerateRSP = generateRSP;
    }
    /**
     * Indicate if this variable is content in the generated rsp file
     * @return
     */
    public boolean getGenerateRSP(){
    	return m_bGenerateRSP;
    }
    
    /**
     * Sets the variable description
     * @param description
     */
    public void setDescription(String description){
    	m_description = description;
    }
    
    /**
     * Sets the variable description's resource id 
     * @param descriptionID
     */    
    public void setDescriptionID(String descriptionID) {
    	m_descriptionID = descriptionID;
    }
    /**
     * Gets the Description ID
     * @return String the Description ID for the variable
     */
    public String getDescriptionID() {
    	return m_descriptionID;
    }
   
    /**
     *  To tell if the variable is secure
     *
     * @return true if the value of the variable is hidden in logs, otherwise false.
     */
    public boolean isSecure(){
        return(m_secure);
    }

    /**
     *  Marks the variable as secure
     *
     * @param secure if true the value of the variable is hidden in logs
     */
    public void setSecure(boolean secure){
        m_secure = secure;
    }
    
    /**
     * check if compute at clone flag is true.
     * @return true if compute at clone flag is true, false otherwise...
     */
    public boolean isComputeAtClone() {
    	return m_computeAtClone;
    }
    
    
    /**
     * Gets the type of varriable input
     * @return
     */
    public int getTypeOfVariableInput(){
    	return m_nValueType;
    }
    
    /**
     * set computeAtClone flag
     * @param cac flag
     */
    private void setComputeAtClone(boolean cac, boolean propagate) {
    	
    	// if the flag changes from false to true, it is propagated to the derived variables
    	boolean oldCAC = m_computeAtClone;
    	
    	// The flag is stored before propagating. A cycle among derived variables therefore stops
    	// at the first variable that is already marked.
    	m_computeAtClone = cac;
    	
    	if (propagate) {
    		// Propagation happens only on a false-to-true change in clone mode, and only once. The
    		// derived names are dropped afterwards, so later calls and getDerivedVarNames see
    		// null.
    		if (m_computeAtClone && !oldCAC && 
        			m_owner.getSession().isCloneMode() && (null != m_derivedVarNames) && 0 != m_derivedVarNames.size()) {
        		
        		Enumeration e = getDerivedVarNames();
        		
        		if (null != e) {
        			while (e.hasMoreElements()) {
        				
        				OiisVariable var = m_owner.getVariable((String) e.nextElement());
        				
        				if (null != var && !var.isComputeAtClone()) {
        					var.setComputeAtClone(cac, propagate);
        				}
        			}
        		}
        		
        		// once we resolve (propagate) the derived var names, we don't need it anymore...
        		m_derivedVarNames = null;
        	}
        	
    	}
    }
    
    /**
     * set computeAtClone flag
     * @param cac flag
     */
    public void setComputeAtClone(boolean cac) {
    	// The public setter never propagates. Propagation starts only from validateChildVariables
    	// and from its own recursion.
    	setComputeAtClone(cac, false);
    }
    
    /**
     * get an enumeration of derived var names
     * @return
     */
    public Enumeration getDerivedVarNames()
    {
    	return (null == m_derivedVarNames) ? null : m_derivedVarNames.elements();
    }
    
    /**
     * set derived variable names
     * @param v variable names vector
     */
    public void setDerivedVarNames(Vector v)
    {
    	m_derivedVarNames = v;
    }

    public void setCalcMethodPresent(boolean calcMethodPresent) {
    	this.m_calcMethodPresent = calcMethodPresent;
    }
    public boolean isCalcMethodPresent() {
    	return this.m_calcMethodPresent;
    }

    public void setValidationMethodPresent(boolean validationMethodPresent) {
        this.m_validationMethodPresent = validationMethodPresent;
    }

    public boolean isValidationMethodPresent() {
        return this.m_validationMethodPresent;
    }


    /**
     * Set whether the Variable is Protected
     * @param bProtected true if the Variable is Protected
     */
    public void setProtected(boolean bProtected){
    	m_bProtected = bProtected;
    }
    /**
     * Check if Variable is Protected
     * @return true Variable is Protected
     */
    public boolean isProtected(){
    	return m_bProtected;
    }
    /**
     *  Set the internal representation of the variable value entry
     *
     * @param value a Object value containing the valiable value entry. After the
     *  value is set via this method it will be a validated value!
     *
     * @exception  OiisVarSettingException  thrown if value is invalid.
     */
    public final void setValue(Object value)
            throws OiisVarSettingException, OiifbCancelException {
    	
    	m_nValueType = VAL_CODEBLOCK; // set the value type first in case the following call throws an exception
        setValue(value, true);
    }

    /**
     *  Set the internal representation of the variable value entry
     *  Logging at the discretion of the caller.
     *
     * @param value a Object value containing the valiable value entry. After the
     *  value is set via this method it will be a validated value!
     *
     * @param log a flag indicating whether to write at log record
     *
     * @exception  OiisVarSettingException  thrown if value is invalid.
     */
    public final void setValue(Object value, boolean log)
            throws OiisVarSettingException, OiifbCancelException {
        /* A failing validation of the child variables is logged;
         * the value is still set.
         */
        try {
        	// A child variable rejecting the value does not stop the set; the error is only
        	// logged. The value is still validated against this variable itself.
        	validateChildVariables(value);
        	
        }
        catch (OiisVarSettingException ex) {
            // Set the variable and log the exception
        	setVarValue(value);
        	OiiolTextLogger.appendText(ex.getMessage());
        }
        m_owner.getSession();
        	// Default values are logged only in debug mode.
        	if ((m_nValueType != VAL_DEFAULT && log) || OiicPullSession.isDebugMode()){
        		logValue(value);
        	}
        // Validation happens here, after logging, so a value that is then rejected can already
        // appear in the log.
        setVarValue(value);
    }
    
    /**
     * Just log the VARIABLE and VALUE SET
     * @param value
     */
    protected void logValue(Object value)
    {
    	// Null values are not logged.
    	if (null !=value){
        	StringBuffer oiicValue = null;
        	String strValue;
        	if(isProtected() || isSecure()){
        		strValue = OiixResourceBundle.getString(LOG_VAR_PROTECTED_RESOURCE);        		
        	}
        	
        	else{
        		if (value instanceof String[])            		
        			oiicValue = OiiolTextLogger.StringArrayToStringBuf( (String[]) value);
        		strValue = (oiicValue !=null ) ? oiicValue.toString(): value.toString();        		
        	}
        	
        	// Arguments for S_LOG_SETTING_VAR_VALUE: variable name, value text, value type label.
        	Object [] args = {m_name, strValue, getValueTypeLogString()};
        	OiiolTextLogger.appendText(OiixResourceBundle.getString(LOG_VAR_RESOURCE, args),OiiolTextLogger.LOG_BASIC);
        	oiicValue = null;	
    	}
    	
    }
    
    /**
     *  Set the internal representation of the variable value entry
     *
     * @param value a Object value containing the valiable value entry. After the
     *  value is set via this method it will be a validated value!
     *
     * @exception  OiisVarSettingException  thrown if value is invalid.
     */
    private void setVarValue(Object value)
            throws OiisVarSettingException, OiifbCancelException {
         // validate runs first, so on this path m_val never receives a value that failed
         // validation.
         validate(value);
         setValueImpl(value);
         // Every validated set, and unsetValue, marks the value as advised.
         // setValueWithoutValidation and setVariableValue leave the advice as it is.
         m_advice = true;
    }

    /**
     *  Unset the internal representation of the variable value entry.
     */
    public final void unsetValue() {
        setValueImpl(null);
        m_advice = true;
    }

    public void setValueWithoutValidation(Object value) {
        setValueImpl(value);
    }

    /**
     * Set the internal representation of the variable value entry.
     *
     *
     * @param value a value containing the valiable value entry; its data type
     *  is checked against the type of the variable.
     */
    public void setVariableValue(Object value) throws OiisVarSettingException {
        // Only the data type is checked. The validation method is not run and the advice is not
        // changed.
        if (!checkObjectType(value)) {
            throw new OiisVarSettingException(m_owner,this,
            "Incorrect data type while setting variable: "+getName()+
            ". Expected: "+OiisDataTypes.findTypeWithID(getType()).getTypeClass()+
            ". Found: "+value.getClass());
        }

        setValueImpl(value);
    }

    public Object getVariableValue() {
        return m_val;
    }


    /**
     *  Set the internal representation of the variable value entry
     *
     * @param value a OiisAdvisedValue value containing the variable value and its advice value
     *
     * @exception  OiisVarSettingException  indicating that the value is invalid.
     */
    public final void setValue(OiisAdvisedValue value) 
            throws OiisVarSettingException, OiifbCancelException
    {
    	m_nValueType = VAL_CODEBLOCK; // set the value type first in case the following call throws an exception
        setValue(value, true);
        
    }

    /**
     *  Set the internal representation of the variable value entry
     *
     * @param value a OiisAdvisedValue value containing the variable value and its advice value
     *
     * @param log a flag indicating whether to write at log record
     *
     * @exception  OiisVarSettingException  indicating that the value is invalid.
     */
    public final void setValue(OiisAdvisedValue value, boolean log)
            throws OiisVarSettingException, OiifbCancelException
    {	
        setValue(value.getValue(), log);
        // The advice is overwritten only after the set succeeds. If setValue throws, the old
        // advice is kept.
        m_advice = value.getAdvice();
    }
    
    /**
     *  Returns the advice of the variable value
     *
     * @return The advice.
     */
    public final boolean getAdvice()
    {
        return(m_advice);
    }

    /**
     *  Set the advice of the variable value
     *
     * @param value A boolean representing the advice concerning the value
     */
    public final void setAdvice(boolean value)
    {
        m_advice = value;
    }

    
    /**
     *  Retrieve the default advised value for the variable.
     *
     *  @return  the default value as an OiisAdvisedValue object.
     */
    public final OiisAdvisedValue getInitialValue()
    {
        return(m_hcDef);
    }

    /**
     *  Set the default advised value for the variable.
     *
     *  @param value the default value represented by an OiisAdvisedValue object.
     *
     *  @return nothing
     */
    public final void setInitialValue(OiisAdvisedValue value)
    {
        m_hcDef = value;
    }

 
    /**
     *  Verify that a java object contains a proper value for this variable.
     *
     *  @param value a java object being used to set the value of this variable.
     *
     */ 
    public void validate(Object advisedValue)
            throws OiisVarSettingException, OiifbCancelException 
    {
        // Null is rejected here. Clearing the value goes through unsetValue or the setters that
        // skip validation.
        if (advisedValue == null) {
            String[] str = {this.getName()};
            String message = MessageFormat.format(OiixResourceBundle.getString("S_LOG_VARIABLE_CANT_SETTO_NULL"), str);
            throw new OiisVarSettingException(m_owner, this, message);
    	}
        // Owners other than OiisCompContext, and variables with the validation method turned off,
        // accept any non-null value.
        if (m_owner instanceof OiisCompContext && m_validationMethodPresent) {
            OiisCompContext comp = (OiisCompContext)m_owner;
            try {
                // An OiixRetryException repeats the whole validation. There is no retry limit, so
                // it recurs until the validation method stops asking for a retry.
                comp.validate(m_name, advisedValue);
            }
            catch (OiixRetryException ure) {
                // recursively re validate
                validate(advisedValue);
            }
            // report runtime errors of the validation method to the user
            catch(RuntimeException rme) {
            	// Runtime errors from the validation method become an OiisVarSettingException
            	// carrying the variable name and the original message.
            	String message = MessageFormat.format( OiixResourceBundle.getString("S_UNCAUGHT_RUNTIME_VARIABLE"), this.getName() );
                message = message + " " + rme.getMessage();
                throw new OiisVarSettingException(m_owner, this, message);
            }
        }
    }

    public OiisAdvisedValue getCalculatedValue() 
            throws OiisVarSettingException, OiifbCancelException
    {
        // Null is returned for owners that are not component contexts and when the calculation
        // raises OiixRetryException, which is not retried here. Callers then fall back to the
        // initial value.
        if (m_owner instanceof OiisCompContext)
        {
            OiisCompContext comp = (OiisCompContext)m_owner;
            try
            {
                return(comp.getCalculatedValue(m_name));
            }
            catch (OiixRetryException  ure)
            {
            }
    	}

        return null;
    }

    /**
     *  Retrieve the internal representation of the context value.
     *
     *  @return the value as a formatted string.
     */

    public final String getValueAsString()
    {
        return(OiisDataTypes.getStringValue(m_val, getTypeString(m_type)));
    }

    /**
     * Returns the value for display.
     * This is normally m_val but it can be replaced by the value
     * set from the display
     *
     * @return Object
     */
    public final Object getValueForDisplay()
    {
        // defVal1 remembers the model value last handed to the display, and defVal2 the last value
        // entered in the display. While m_val still equals defVal1, the entered value is shown.
        // Once m_val changes, it is shown instead and becomes the new defVal1. Example: with
        // defVal1 "a" and defVal2 "b", m_val "a" shows "b" and m_val "c" shows "c".
        if(m_val == null)
            return defVal2;

        if(m_val.equals(defVal1) && (defVal2 != null))
        {
            return defVal2;
        }
        else
        {
            defVal1 = m_val;
            return defVal1;
        }
    }

    /**
     * Sets the new value for the java form control display field (in a input form)
     * @param defVal2 the java form control representation
     * @param deferSet if true the variable value itself is not set
     */
    public final void setValueFromDisplay(Object defVal2, boolean deferSet)
        throws OiisVarSettingException, OiifbCancelException
    {
        // Both type fields become VAL_GUI, even when deferSet leaves the value itself unchanged.
        m_nValueType=VAL_GUI;
        m_nValueInputType = VAL_GUI;
    	// The two-argument setValue keeps VAL_GUI. It turns logging off except in debug mode.
    	if(!deferSet)
            setValue(defVal2, false);
        // defVal2 is stored only after a successful set, so a rejected entry is not shown later.
        this.defVal2 = defVal2;
    }


    /**
     * Overridden Object method.
     *
     * @return an int specifying a hash value for the object.
     */
    public int hashCode()
    {
        // Identity rests on the name alone, matching equals. m_name must not be null.
        return(m_name.hashCode());
    }


    /**
     * Overridden Object method.
     *
     * @param obj object to be compared
     *
     *@return true if variables are of same name, otherwise false.
     */
    public final boolean equals(Object obj)
    {
        if((obj == null) ||
            !(obj instanceof OiisVariable))
        {
            return(false);
        }
        else
        {
            return(m_name.equals(((OiisVariable)obj).getName()));
        }
    }
    
    /**
     * Set the child variable elements associated with this variable
     * @param resourceName Name of a serialized Vector object containing the child variable elements.
     * @param compClsLoader class loader to read the resource with
     */ 
    public void setChildVarElems(String resourceName, OiixJarClassLoader compClsLoader ){
        m_childVarElems = loadChildVarElems(resourceName,compClsLoader);
         // A resource that cannot be read leaves an empty list. The child methods call isEmpty and
         // elements without a null check.
         if(m_childVarElems == null)
         	m_childVarElems = new Vector();
 	}
    
    /**
     * Set the OiisChildVarElem object
     * @param childVarElem The OiisChildVarElem object
     */
    public void setChildVarElem(OiisChildVarElem childVarElem){
    	if(m_childVarElems == null)
    		m_childVarElems = new Vector();
    	m_childVarElems.addElement(childVarElem);
    }
    
    /**
     * Get the OiisChildVarElem objects
     * @return The OiisChildVarElem objects.
     */
    public Enumeration getChildVarElems(){
    	// m_childVarElems is set in the constructor and never reset to null, so no check is made
    	// here.
    	return m_childVarElems.elements();
    }
    
    /** For each component associated with this host variable,
     *  set the corresponding bound variable.
     */
    protected void setChildVariables(){
        OiicPullSession session = m_owner.getSession();
        if( m_childVarElems.isEmpty())
        	return;
        Enumeration childVarElemsEnum = m_childVarElems.elements();
        OiiiCompInvEntry compEntry;
        while(childVarElemsEnum.hasMoreElements()){
        	OiisChildVarElem childVarElem = (OiisChildVarElem)childVarElemsEnum.nextElement();
        	try {
        		OiiiCompInstallID comp = childVarElem.getCompInstallID();
        		// The compatible staged entry for the current platform is looked up, and its
        		// install ID replaces the one stored in the element. Elements with no compatible
        		// entry are skipped.
        		compEntry = (OiiiStageCompInvEntry) session.getSourceAccess().getStageInventory()
        				.getCompatCompEntry(comp, 0, OiixPlatform.getCurrentPlatform()); 
				if (compEntry != null) {
					comp = compEntry.getCompInstallID();
					StringBuffer logMsg = new StringBuffer();	
					Object varValue = this.getValue();
					if(  varValue != null ) { 
						logMsg.append(OiixResourceBundle.getString("S_LOG_SETTING_CHILDVAR"));
						logMsg.append(childVarElem.getChildVarName());
						logMsg.append(OiixResourceBundle.getString("S_LOG_OF"));
						logMsg.append(comp.getName() + " " + comp.getVersion());
						logMsg.append(OiixResourceBundle.getString("S_LOG_TO"));
						// Protected or secure values are logged as the protected placeholder.
						if( !this.isProtected() && !this.isSecure())
						{
							if (varValue instanceof String[])
								logMsg.append(OiiolTextLogger.StringArrayToStringBuf( (String[]) varValue).toString());
							else
								logMsg.append(varValue.toString());
						}
						else
							logMsg.append(OiixResourceBundle.getString("S_LOG_PROTECTED_VALUE"));
					
						OiiolTextLogger.appendText(logMsg.toString(), OiiolTextLogger.LOG_BASIC);
					
					}
					// The binding is made as advised even when the value is null; only the log
					// line is skipped for null.
					session.bindVariable(comp, childVarElem.getChildVarName() ,new OiisAdvisedValue(varValue,true), false);
				}
			}
			catch (OiisVarSettingException e) {
				// A failed binding is logged, and the loop goes on with the next element.
				OiiolTextLogger.appendText(e.getMessage());
			}
			catch (OiifbCancelException e) {
				e.printStackTrace();
			}	
        }
		
    }

    /**
     * Validates the value against the bound variable of each component
     * associated with this host variable.
    */
    protected void validateChildVariables(Object value)
    			throws OiisVarSettingException, OiifbCancelException{
    
    	OiicPullSession session = m_owner.getSession();
        if( m_childVarElems.isEmpty())
        	return;
        
        // Check once before looping.
        boolean cloneMode = m_owner.getSession().isCloneMode();
        
        Enumeration childVarElemsEnum = m_childVarElems.elements();
        OiiiCompInvEntry compEntry;
        
        while(childVarElemsEnum.hasMoreElements()){
        	OiisChildVarElem childVarElem = (OiisChildVarElem)childVarElemsEnum.nextElement();
    		OiiiCompInstallID comp = childVarElem.getCompInstallID();
    		compEntry = (OiiiStageCompInvEntry) session.getSourceAccess().getStageInventory()
    							.getCompatCompEntry(comp, 0, OiixPlatform.getCurrentPlatform()); 
			if (compEntry != null) {
				comp = compEntry.getCompInstallID();
				OiisCompInstallation compInst = session.getCompInstall(comp);
				if (compInst != null) {
					OiisVariable var =
						compInst.getContext().getVariable(childVarElem.getChildVarName());
					if (var != null)
					{
						// The first child variable that rejects the value ends the loop with its
						// exception. Components that are not being installed, or whose context has
						// no such variable, are skipped.
						var.validate(value);
						
						// propagate computability at clone time to the child variable
						if (cloneMode && m_computeAtClone && !var.isComputeAtClone()) {
							
							// second parameter tells variable to attempt a propagation in case it's variable-dependency-chain
							// has not been initialized yet...
							var.setComputeAtClone(m_computeAtClone, true);
						}
					}
				}				// end of if (compInst != null)
    		} // end of if (compEntry != null)
	 	}
    }
    
    /**
     * Check if child variable exceptions are to be ignored.
     * @return boolean true if all child variable elements are tolerant
     */
    private boolean ignoreChildExceptions() {
    	
        Enumeration childVarElemsEnum = m_childVarElems.elements();
        while(childVarElemsEnum.hasMoreElements()){
    		OiisChildVarElem childVarElem = (OiisChildVarElem)childVarElemsEnum.nextElement();
    		if (!childVarElem.isTolerate())
    			return false;
    	}
    	return true;
    }

    /** For each component associated with this host variable,
     *  unset the corresponding bound variable.
     */
    protected void unsetChildVariables(){
        OiicPullSession session = m_owner.getSession();
        if( m_childVarElems.isEmpty())
        	return;
        OiiiAreaInventory stage = session.getSourceAccess().getStageInventory();
        Enumeration childVarElemsEnum = m_childVarElems.elements();
        OiiiCompInvEntry compEntry;
        while(childVarElemsEnum.hasMoreElements()){
        	OiisChildVarElem childVarElem = (OiisChildVarElem)childVarElemsEnum.nextElement();
        	OiiiCompInstallID comp = childVarElem.getCompInstallID();
    		// The compatible entry is resolved the same way as in setChildVariables, so the same
    		// child variable is unbound.
    		compEntry = (OiiiStageCompInvEntry) stage.getCompatCompEntry(comp, 0, 
    							OiixPlatform.getCurrentPlatform()); 
			if (compEntry != null) {
				comp = compEntry.getCompInstallID();
	        	session.unbindVariable(comp, childVarElem.getChildVarName());
			}		
        }
    }


    /**
     * Read an serialized vector from the jar file
     * @param resourceName name of the serialised Vector object
     * @return a Vector of child component install IDs, or null if it cannot be read
     */
     public Vector getChildCompIDs( String resourceName) {
      	ObjectInputStream in;
      	InputStream ins;
      	Vector childCompIDs = null;
      	
		try {
	    	// This class's own loader must be an OiixJarClassLoader; otherwise the cast fails
	    	// inside the try and null is returned.
	    	OiixJarClassLoader jarLoader = 
	    		(OiixJarClassLoader) this.getClass().getClassLoader();
	    	
	    	ins = jarLoader.
				getLocalResourceAsStream(resourceName);
			in =  new ObjectInputStream(ins);
				childCompIDs = (Vector) in.readObject();
		
			in.close();
		}
		catch (Exception e) {
			return null;
		}
      return childCompIDs;
    }
     
     /**
      * Returns of the Vector of OiisChildVarElem objects
      * @param resourceName name of the serialised Vector object
      * @return a Vector of OiisChildVarElem objects
      */
      public Vector getChildVarElems( String resourceName) {
      	// The loader cast happens before reading. A different loader throws ClassCastException
      	// here instead of returning null.
      	return loadChildVarElems(resourceName, (OiixJarClassLoader) m_owner.getClass().getClassLoader());

      }

      public Vector loadChildVarElems( String resourceName, OiixJarClassLoader compClassLoader) {
         	ObjectInputStream in;
          	InputStream ins;
          	Vector childVarElems = null;
          	// Any exception while reading, including a wrong object type, yields null.
          	try {
             ins = compClassLoader.
 			getLocalResourceAsStream(resourceName);
             in = new OiiiObjectInputStream(ins);
 			childVarElems = (Vector) in.readObject();
 		
 				in.close();
 			}
 			catch (Exception e) {

 				return null;
 			}
 	      return childVarElems;
      }
    
     
    /**
    * Checks the Datatype of the variable
    * @param object to be checked
    * @return true if the parameter matches the object type
    */
    private boolean checkObjectType(Object value) {
        return (OiisDataTypes.checkObjectType(getType(), value));
    }

    
    /**
     * Get and Set the variable
     * @throws OiisVarSettingException
     */
    public void setVariable() throws OiifbCancelException, OiisVarSettingException
    {
    	OiicPullSession owningSession = m_owner.getSession();
    	OiisAdvisedValue workingValue = null;
    	try {
    		// Precedence here is a setVar binding, then the calculated value, then the initial
    		// value. A binding that fails validation is dropped without a log entry. m_nValueType
    		// is updated only for the calculated and initial cases, so a bound value keeps the
    		// previous type.
    		workingValue = owningSession.getVariableBinding(m_owner,this);
    		if (workingValue != null) {
    			try
    			{
    				validate(workingValue.getValue());
    			}
    			catch (OiisVarSettingException ve)
    			{
    				workingValue = null;
    			}
    		}
    		if (workingValue == null) {
    			workingValue = getCalculatedValue();
    			if( workingValue == null ) {
    				// set value with initial value
    				m_nValueType = VAL_DEFAULT;
    				workingValue = getInitialValue();
    			}
    			else
    				m_nValueType = VAL_CALC;
    		}
    		if (workingValue != null) {
    			setValue(workingValue,true);
    		}
    	}
    	catch (OiisVarSettingException ve)
    	{
    		// forget about any setVar value that is set and just use the internal logic.
    		unsetValue();
    		// The value is unset before rethrowing, so a rejected value does not remain.
    		throw ve;
    	}
    }

    /**
     * Passes no clone context, so the clone-mode reuse paths never run.
     */
    public void setVariable(OiiiCompInstallID owner) throws OiifbCancelException, OiisVarSettingException
    {
    	setVariable(owner, null, false);
    }

    /**
     * Resolves and sets this variable's value for the component owner. cloneModeContext is the
     * context of the component being cloned and may be null. Outside clone mode it is ignored.
     */
    public void setVariable(OiiiCompInstallID owner, OiisCompContext cloneModeContext, boolean isComputeAtClone) throws OiifbCancelException, OiisVarSettingException
    {
    	// handle predetermined variable value if in clone mode and if variable is not computeAtClone...    	
    	if (null != cloneModeContext && m_owner.getSession().isCloneMode() && !m_computeAtClone && isComputeAtClone) {
    		
    		// This branch runs only in clone mode, when the caller asks for compute-at-clone
    		// handling but this variable is not compute-at-clone. It copies the cloned component's
    		// value and skips every other source. A missing or unset cloned variable is an error.
    		OiisVariable clonedCompVar = cloneModeContext.getVariable(getName());
    		
    		if (null != clonedCompVar && clonedCompVar.isValueSet()) {
    			
    			setValue(clonedCompVar.getValue(),true);    			
    			setAdvice(true);
    			return;
    		}
    		else {
    			// something went wrong we should find variable in clone component...
    			String[] str = {this.getName()};
        		String message = MessageFormat.format( OiixResourceBundle.getString("S_UNCAUGHT_RUNTIME_VARIABLE"), str);
        		throw new OiisVarSettingException(m_owner, this, message);
    		}
    	}
    	
        OiicPullSession owningSession = m_owner.getSession();
        boolean anyUserInput = true;

 	   OiisAdvisedValue workingValue = null;
 	   OiisAdvisedValue rfValue      = null;
 	   boolean          checkCmdLine = false;
 	   OiisAdvisedValue cmdLineValue = null;
 	   // Sources are tried in a fixed order: command line, response file, advised setVar binding,
 	   // the cloned component's user-entered value, a deferred non-advised response file or
 	   // binding value, the calculated value, and finally the initial value. A failure at any step
 	   // but the last unsets the value and falls through to the next source. Only a rejected
 	   // initial value is thrown.
 	   if ((cmdLineValue = getValueFromCommandLine(owner,this.m_name)) != null) {
 		   workingValue = cmdLineValue;
 		   checkCmdLine = true;
 		   m_nValueType = VAL_CMDLINE;
 		   m_nValueInputType = VAL_CMDLINE;
 	   }
 	   // is there a response file entry
 	   while ((workingValue != null) ||
 		      ((workingValue = getValueFromRF(owner,anyUserInput)) != null)){

 		   // 1. a value from the command line keeps its type.
 		   // 2. any other value is marked as set from a response file.
 		   
 		   if (checkCmdLine) {
 			   
 			   checkCmdLine = false;
 		   }
 		   else {
 			   
 			   m_nValueType = VAL_RSP;
 			   m_nValueInputType = VAL_RSP;
 			   anyUserInput = false;
 		   }
 		   // skip values of a different data type
                   if (!checkObjectType(workingValue.getValue())) {
                         workingValue = null;
                   }
                   else if (!workingValue.getAdvice()) {
 			  rfValue = workingValue;
 			  workingValue = null;
 			  break;
 		   }
 		   else {
 			   try {
 				   // The two-argument overload keeps m_nValueType as CMDLINE or RSP. The
 				   // one-argument overload would overwrite it with VAL_CODEBLOCK.
 				   setValue(workingValue.getValue(), true);
 				   break;
 			   }
 			   catch (OiisVarSettingException ve) {
 				   unsetValue();
 				   workingValue = null;
 				   
 				   String [] args = {this.m_name, ve.getMessage()};
                   OiiolTextLogger.appendText(MessageFormat.format(OiixResourceBundle.getString("S_LOG_VAR_SETTING_EXCEPTION"), args));
 			   }
 		   }
 	   }

 	   // try to get value supplied by 'setVar' prior to our setVariable().
 	   if (workingValue == null) {
 		   // is there a setVar entry
 		   OiisAdvisedValue bindValue = null;
 		   if (owningSession != null) {
 			   bindValue = owningSession.getVariableBinding(m_owner,this);
 			   if (bindValue != null) {
 				   // An advised binding is applied at once as VAL_PARENT. A non-advised binding is
 				   // kept for later only when the response file gave no non-advised value, so the
 				   // response file value wins.
 				   if (bindValue.getAdvice()) {
 					   workingValue = bindValue;
 					   m_nValueType = VAL_PARENT;
 					   try {
 						   setValue(workingValue, true);
 					   }
 					   catch (OiisVarSettingException ve) {
 						   unsetValue();
 						   workingValue = null;
 					   }				                   
 				   }
 				   else if(rfValue == null) rfValue = bindValue;
 			   }
 		   }

 	   }           
 	   if((workingValue == null) && (m_owner != null) && (m_owner.getSession() != null) && 
 			   m_owner.getSession().isCloneMode() && null != cloneModeContext ) {
 		   
 		   OiisVariable var = cloneModeContext.getVariable(this.getName());
 		   // Only values that the cloned variable got from the command line, a response file or
 		   // the GUI are reused here, together with both of its type fields.
 		   if (null != var && var.isValueSet() && var.isUserInput()) {
 			   
 			   try {
 				   setValue(var.getValue(),true);
 				   m_nValueType = var.getTypeOfVariableInput();
 				   m_nValueInputType = var.getValueInputType();
 				   setAdvice(true);
 				   return;
 			   }
 			   catch (OiisVarSettingException ve) {
 				   // m_val is cleared directly, so the advice and invalidated flags keep their
 				   // earlier state. Resolution then goes on with the deferred value.
 				   m_val = null;
 			   }
 		   }
 	   }
 	   if (workingValue == null) {
 		   if (rfValue != null) {
                       workingValue = rfValue;
 		      try {
 				   setValue(workingValue, true);
 		      }
 		      catch (OiisVarSettingException ve) {
 				   unsetValue();
 				   workingValue = null;
 		      }				
 		      // In silent mode a deferred non-advised value is still marked as advised.
 		      if (owningSession != null) {
 				   if (owningSession.isSilentMode()) {
 					   setAdvice(true);
 				   }
 			   }
 		   }
 	   }

 	   // calculate value
              if (workingValue == null) {
                  try {
                      workingValue = getCalculatedValue();
                      // m_nValueType becomes VAL_CALC even when the result is null; the default
                      // branch below then overwrites it with VAL_DEFAULT.
                      m_nValueType = VAL_CALC;
                  }
                  // report runtime errors of the calculation method to the user
                  catch (RuntimeException rme) { 	
                      // A runtime error from the calculation method is reported as a setting error
                      // that names this variable.
                      String message = MessageFormat.format( OiixResourceBundle.getString("S_UNCAUGHT_RUNTIME_VARIABLE"), this.getName() );
                      message = message + rme.getMessage();
                      throw new OiisVarSettingException(m_owner, this, message);
                  }
              if(workingValue == null) {
                       // set value with default value
                       workingValue = getInitialValue();
                       m_nValueType = VAL_DEFAULT;
              }
              if (workingValue != null) {
                       try {
                                setValue(workingValue, true);
                                if (OiicPullSession.isSilentMode()) {
                                        setAdvice(true);
                                }
                       }
                       catch (OiisVarSettingException ve) {
                                // Unlike the earlier sources, a rejected initial value is rethrown
                                // after the value is unset.
                                unsetValue();
                                throw(ve);
                       }
            }
      }

      // In clone mode every variable must end with a value, and that value is always marked as
      // advised.
      if (null != cloneModeContext && m_owner.getSession().isCloneMode()) {
    	  if (null == workingValue) {
    		  String[] str = {this.getName()};
    		  String message = MessageFormat.format( OiixResourceBundle.getString("S_UNCAUGHT_RUNTIME_VARIABLE"), str);
    		  throw new OiisVarSettingException(m_owner, this, message);
    	  }
    	  
    	  setAdvice(true);    	  
      }
    }

    /**
     * Get the value from command line table
     * @return OiisAdvisedValue
     */
    public static OiisAdvisedValue getValueFromCommandLine( OiiiCompInstallID compInstallID,
                                                     String varName) {

       OiisAdvisedValue workingValue = null;
       String value = null;
       Hashtable cmdlineArgs = OiicOUIEntryPoint.getCommandLineArgsTable();
       if(cmdlineArgs == null)
           return null;
       // Keys are tried from most to least specific, and the first non-empty value wins. Example:
       // component "compA" version "2.1" and variable "X" try "compA:2.1:X", then "compA:X", then
       // "X". Without a component the keys are "session:X", then "X".
       String[] keys   = null;
       if( compInstallID == null ) {
               keys = new String[2];
               keys[0] = SESSION + ":" + varName ;
               keys[1] = varName;
       }
       else {
               keys = new String[3];
               keys[0] = compInstallID.getName() + ":" + compInstallID.getVersion() + ":" + varName ;
               keys[1] = compInstallID.getName() + ":" + varName;
               keys[2] = varName;

       }
       for( int i = 0; i < keys.length; i++ ){
               value  = (String) cmdlineArgs.get(keys[i]);
               if( value != null && !value.equals(""))
                      break;
       }

       // An empty value counts as absent.
       if(value == null || value.equals(""))
               return workingValue;

       // The text is parsed as a response file value. A parse error prints a stack trace and
       // returns null, so setVariable falls through to the response file.
       OiisValueValidator obj = new OiiozResponseFile();
       try {
               workingValue = (OiisAdvisedValue)obj.validateValue(varName,
                                                                  value,
                                                                  null);
       }
       catch(OiisInvalidValueException ive){
    	   ive.printStackTrace();
       }

       return workingValue;

   }

    /**
     * Check if an Value is given from Command Line for a Component
     * @param varName Variable Name
     * @param compInstallID Component Install ID
     * @return true if value for the component specified is passed from the commandline
     */

    public static boolean isSpecifiedInCmdLine( String varName,
            OiiiCompInstallID compInstallID) {

		Hashtable cmdlineArgs = OiicOUIEntryPoint.getCommandLineArgsTable();
		if(cmdlineArgs == null)
			return false;
    	// Uses the same key order as getValueFromCommandLine, and the two must stay in step. It
    	// checks presence only, not whether the value parses.
    	String[] keys   = null;
    	if( compInstallID == null ) {
    		keys = new String[2];
    		keys[0] = SESSION + ":" + varName ;
    		keys[1] = varName;
    	}
    	else {
    		keys = new String[3];
    		keys[0] = compInstallID.getName() + ":" + compInstallID.getVersion() + ":" + varName ;
    		keys[1] = compInstallID.getName() + ":" + varName;
    		keys[2] = varName;
    		
    	}
    	boolean foundInCmdLine = false;
    	String value  = null;
    	for( int i = 0; i < keys.length; i++ ){
    		value  = (String) cmdlineArgs.get(keys[i]);
    		if( value != null && !value.equals("")){
    			foundInCmdLine = true;
    			break;
    		}
    	}
    	return foundInCmdLine;
		
    }

   /**
    * Get a particular value from the ResponseFile
    * @param compInstallID Component Install ID
    * @param anyUserInput true if any user input is allowed from the GUI modes
    * @return OiisAdvisedValue object representing the Value
    */
   private OiisAdvisedValue getValueFromRF(
   								OiiiCompInstallID compInstallID,
   								boolean anyUserInput) {
	   OiisAdvisedValue rfValue = null;
	   OiiozResponseFileManager rfMgr = m_owner.getResponseFileManager();
       if (rfMgr != null) {
           rfValue = rfMgr.getValue(m_name,compInstallID,anyUserInput);
       }
       return rfValue;

   }

    /**
    * Query the Context's Library for the value
    * @param libID LibraryID for the Library containing this method
    * @param methodName methodName for the method to run
    * @param methodArgTypes Vector of Argument Types
    * @return Object value
    */

    public Object doQuery(OiiiLibraryID libID ,
                          String methodName, Vector methodArgTypes)
                          				throws OiifbCancelException {
		// Only OiisCompContext owners support queries; any other owner causes a
		// ClassCastException.
		return ((OiisCompContext) m_owner).doQuery(libID,methodName,methodArgTypes);
	}
    
    /**
    * Query the Context's Library for the value
    * @param libID LibraryID for the Library containing this method
    * @param methodName methodName for the method to run
    * @param methodArgTypes Vector of Argument Types
    * @param methodArgs Arguments for the method
    * @return Object value
    */
    
    public Object doQuery(OiiiLibraryID libID ,
                           String methodName, Vector methodArgTypes,
                           Object methodArgs, OiilExceptionHandler [] exHandlers)
                           throws OiifbCancelException {
		return ((OiisCompContext) m_owner).doQuery(libID,methodName,methodArgTypes,methodArgs,exHandlers);
	}
   /**
    * -1 means the type is unknown until setType or computeType sets it.
    */
   private int m_type = -1;
   /**
    * Set the Type of the Variable
    * @param type int value representing the datatype
    */
   public void setType(int type) {
        m_type = type;
    }
   /**
    * Get the Type of the Variable
    * @return int value of the Variable type
    */
    public int getType() {
         return m_type;
    }
    /**
     * Get the string Type of the variable based on int
     * @param type int representing Variable type
     * @return String value of the Variable type
     */
    public static String getTypeString( int type) {
        // Unknown IDs, including -1, map to the string type name, so getValueAsString formats an
        // untyped value as a string.
        String tstr = OiisDataTypes.STRING.getName();
        // The cases use the literal *_TYPE_ID constants 1 to 4, not the IDs taken from
        // OiisDataTypes.
        switch (type) {
            case STRING_TYPE_ID:
                tstr = OiisDataTypes.STRING.getName();
                break;
            case NUMBER_TYPE_ID:
                tstr = OiisDataTypes.NUMBER.getName();
                break;
            case BOOL_TYPE_ID:
                tstr = OiisDataTypes.BOOL.getName();
                break;
            case STRINGLIST_TYPE_ID:
                tstr = OiisDataTypes.STRINGLIST.getName();
                break;
        }
        return tstr;
    }

    /**
     * Compute the Type of the Variable based on its value
     * set the Type of the Variable
     */
     public void computeType() {
     	System.out.println("Computing type for variable :"+getName());
         // A type that is already set is kept, and a null value leaves it at -1.
         if( m_type == -1 ){
            if( m_val != null ) {
            	System.out.println("m_val :"+m_val.getClass());
            	System.out.println("CLASS TYPES :"+OiisDataTypes.STRING.getClass()+", "
            			+OiisDataTypes.STRINGLIST.getClass());
                // Classes are compared exactly, so a subclass of a type class matches nothing and
                // the type stays -1.
                if (m_val.getClass().equals(OiisDataTypes.BOOL.getTypeClass()))
                    m_type =  BOOL_TYPE_ID;
                else if (m_val.getClass().equals(OiisDataTypes.NUMBER.getTypeClass()))
                    m_type = NUMBER_TYPE_ID;
                else if (m_val.getClass().equals(OiisDataTypes.STRING.getTypeClass())) {
                         System.out.println("Type is String ");
                         m_type =STRING_TYPE_ID;
                }
                 else if (m_val.getClass().equals(OiisDataTypes.STRINGLIST.getTypeClass())) {
                   System.out.println("Type is StringLIST ");
                    m_type = STRINGLIST_TYPE_ID;
                 }
            }
         }
     }
     
     
     public void setAllValueList(String allValsString) {    
     	this.m_sAllValsString = allValsString;
     }
     
     public String getAllValueList() {    
     	return this.m_sAllValsString;  
     }
     
     public static String instantiate(String stringtoProcess, OiisVariableOwner owner) 
     {    
     	return  OiisIdentifierOps.instantiateString(stringtoProcess, owner);
     }
     
     /**
      * Get the Variable Value Type. This return the runtime type
      */
     public int getValueType()
     {
    	 return m_nValueType;	 
     }
     
     /**
      * invalidate a value once it is used...
      */
     public void invalidateValue() {
     	m_bInvalidatedValue = true;
     }
     
     /**
      * is this value invalidated
      * @return
      */
     public boolean isInvalidatedValue() {
     	return m_bInvalidatedValue;
     }
     
     /** 
      * determine whether the value of this variable was set by the user.
      * @return boolean true if it was, false otherwise.
      */
     public boolean isValueSetByUser() {
     	// Reads the runtime type, so a clone copy that restored CMDLINE, RSP or GUI also counts as
     	// set by the user.
     	if (m_nValueType == VAL_GUI || m_nValueType == VAL_RSP || m_nValueType == VAL_CMDLINE) {
     		return true;
     	} else {
     		return false;
     	}
     }
     
     /** 
      * determine whether the current value of this variable is from an clone XML.
      * @return boolean true if it was, false otherwise.
      */
     public boolean isValueFromCloneXML (){
     	if(m_nValueType == VAL_CLONE)
     		return true;
     	
     	return false;
     }
     
     /**
     * mark the value type as coming from the clone XML if the flag is set.  
     * */
     public void setSecureVariableTypeFromCloneXML(boolean isClone) {
    	 // false never resets the value type; it leaves it unchanged.
    	 if(isClone == true) {
    		 m_nValueType = VAL_CLONE;
     	 }
     }
    
     /**
      * set the value getting from the clone XML
      * If its type is secure, we need to specify the value type in clone xml file
      */
     public void setVariableValueFromCloneXML(Object value, boolean isEncrypt) throws OiisVarSettingException
     {
    	
		// The data type is checked first. If the check fails nothing changes, including the value
		// type. Without encryption the value type is left as it was.
		setVariableValue(value);
		
		// if the secure variable get its value from cloneXML, we need to set its type to VAL_CLONE
		if(isEncrypt == true) {
			m_nValueType = VAL_CLONE;
    	}
    }
     
     /**
      * Mark the value type as coming from the clone XML
      */
     public void setValueTypeAsCloneXML() {
    	 m_nValueType = VAL_CLONE;	 
     }
     
     /**
      * Set the Variable Type to that for CLONE
      * 
      */
     public void setValueType(int type) {
    	 m_nValueType = VAL_CLONE;	 
     }
     
     /**
      * Get the log string of the Variable Value Type
      */
     public String getValueTypeLogString()
     {
    	 // m_nValueType must be 0 to 7 to index VALUE_TYPE_LOG.
    	 return OiixResourceBundle.getString(VALUE_TYPE_LOG[m_nValueType]);
    	 
     }
      
     /**
     * Sets the variable value without validation and clears
     * the invalidated flag.
     * Only call this directly when sure of consistency
     * of this variable's value.
     * @param value Value of this variable
     */
     private void setValueImpl(Object value)
     {
         // Writes made through here clear the invalidated flag. The clone fallback in setVariable
         // writes m_val directly and does not.
         m_val = value;
         
         // a newly set value is no longer invalidated
         m_bInvalidatedValue = false;

     }
     
     /**
      * print out primitive property values... for debug purposes.
      */
     public String toString() {
    	 StringBuffer debugString = new StringBuffer();
    	 
    	 debugString.append("name:").append(this.getName()).append(":val:").append(m_val);
    	 debugString.append(":advice:").append(this.getAdvice()).append(":invalid:").append(this.isInvalidatedValue());
    	 debugString.append(":isValueSet:").append(this.isValueSet());
    	 
    	 return debugString.toString();
     }
}
