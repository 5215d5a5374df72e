package oracle.sysman.oii.oiid;

import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Hold the definition of the runtime Variables.
 */
public class OiidVariableDef {


    /**
     * These are the type codes stored in m_nType and returned by getType; toString prints the
     * number, for example "Type : 1" for STRING.
     */
    public static final int NOTYPE     = 0; // no type
    public static final int STRING     = 1; // string 
    public static final int NUMBER     = 2; // number 
    public static final int BOOL       = 3; // bool,which can be true/false
    public static final int STRINGLIST = 4; // list for string

    private static final int[] m_nVariableTypes = {NOTYPE,
                                                   NUMBER, STRING, STRINGLIST,
                                                   BOOL};

    private String    m_sName;            // Variable Name
    private int       m_nType;            // Variable Type
    private String    m_sDescKey;         // Key to description in rb
    private boolean   m_bShownInTree;     //Will it show in the tree or not
    private boolean   m_bVaildRequired;   //Valid is required or not 
    private boolean   m_bCalcRequired;    //Calc is required or not 
    private boolean   m_bHandleError;     // Is failures handled or not
    private String    m_sExtendFrom;      // name of the definition this extends

    
	/**
	 * Without a handleError argument, failure handling keeps the boolean default of false.
	 */
	public OiidVariableDef(String sName, int nType, boolean shownInTree,
                           boolean valiRequired, boolean calcRequired,
                           String sExtendFrom, String sDescKey){
    
        setName(sName);
        setType(nType);
        setShownInTree(shownInTree);
        setValidationRequired(valiRequired);
        setCalculationRequired(calcRequired);
        setExtendFrom(sExtendFrom);
        setDescKey(sDescKey);
    
    }

    /**
     * This takes the same arguments as the constructor above, plus whether failures of this
     * variable are handled.
     */
    public OiidVariableDef(String sName, int nType, boolean shownInTree,
                           boolean valiRequired, boolean calcRequired,
                           String sExtendFrom, String sDescKey,
                           boolean handleError){
    
        setName(sName);
        setType(nType);
        setShownInTree(shownInTree);
        setValidationRequired(valiRequired);
        setCalculationRequired(calcRequired);
        setExtendFrom(sExtendFrom);
        setDescKey(sDescKey);
        setFailureHandled(handleError);
    
    }
    
    /**
     * Sets the name of this variable to be defined on the
     * Runtime.
     * @param name the name of this variable.
     */
    private void setName(String name){
        m_sName = name;
    }

    /**
     * Retrieves the name of this variable.
     * @return the name of this variable
     */
    public String getName(){
        return  m_sName;
    }

    /**
     * Sets the type of this Variable.
     * @param type the type of this variable.
     */
    private void setType(int type){
        m_nType = type;
    }

    /**
     * Retrieves the type of this Variable.
     * @return the Variable Type.
     */
    public int getType(){
        return m_nType;
    }

    /**
     * Retrieves whether validation or calculation code is required.
     * @return true if validation or calculation is required.
     */
    public boolean isCodeRequired(){
        // This is true when either flag is set. For example, valid=false and calc=true still needs
        // code.
        return (m_bVaildRequired || m_bCalcRequired);
    }

    /**
     * Returns the boolean whether to show it on tree or not
     * @return the boolean based on the whether the Component
     *         should be shown in the tree or not
     */
    public boolean isShownInTree(){
        return m_bShownInTree;
    }

    /**
     * Sets the flag of whether the component should be shown in the
     *  tree or not.
     * @param shownInTree boolean for the display in the tree or not
     */
    private void setShownInTree(boolean shownInTree){
        m_bShownInTree = shownInTree;
    }


    /**
     * Returns the boolean whether failures of this variable
     * is handled or not 
     * @return the boolean to denote whether the failures of this
     *         variable will be handled.
     */
    public boolean isFailureHandled(){
        return m_bHandleError;
    }

    /**
     * Sets the flag of whether the failures of this variable
     *  should be handled or not.
     * @param handleFailures boolean for the handling the failure or not
     */
    public void setFailureHandled(boolean handleFailures){
        m_bHandleError = handleFailures;
    }
        



    /**
     * Returns whether validation is required for this variable.
     * @return true if validation is required.
     */
    public boolean isValidationRequired(){
        return m_bVaildRequired;
    }

    /**
     * Sets the flag of whether validation is required.
     * @param valiRequired true if validation is required
     */
    private void setValidationRequired(boolean valiRequired){
        m_bVaildRequired = valiRequired;
    }


    /**
     * Returns whether calculation is required for this variable.
     * @return true if calculation is required.
     */
    public boolean isCalculationRequired(){
        return m_bCalcRequired;
    }

    /**
     * Sets the flag of whether calculation is required.
     * @param calcRequired true if calculation is required
     */
    private void setCalculationRequired(boolean calcRequired){
        m_bCalcRequired = calcRequired;
    }


    /**
     * Returns the name of the definition this variable extends.
     * @return the name of the definition we extended.
     */
    public String getExtendsFrom(){
        return m_sExtendFrom;
    }

    /**
     * Sets the name of the definition this variable extends.
     * @param sExtendFrom name of the extended definition
     */
    private void setExtendFrom(String sExtendFrom){
        m_sExtendFrom = sExtendFrom;
    }

    

    /**
     * Sets the Variable description key.
     * @param  sDescKey the Key in the resouce bundle.
     */
    public void setDescKey(String sDescKey){
        m_sDescKey = sDescKey;
    }

    /**
     * Gets the Variable description from Resource Bundle.
     * @return String the Description of the Variable, from Resouce Bundle.
     */
    public String getDescription(){
        // The description is looked up through OiixResourceBundle, not OiidResourceBundle, using
        // the key held here. That key may be null if setDescKey was called with null.
        return OiixResourceBundle.getString(m_sDescKey); 
    }

 
    /**
     * Returns a String equivalent of this variable definition.
     * @return a String equivalent of this object.
     */
    public String toString(){

        String sDesc;

        // The wrapper objects only feed the string concatenation below. Concatenating the
        // primitives would produce the same text.
        Integer iType = new Integer(getType());
        Boolean bValid = new Boolean(isValidationRequired());
        Boolean bCalc  = new Boolean(isCalculationRequired());
        Boolean bShow  = new Boolean(isShownInTree());

        // The result has the form "Name : PROD_HOME Desc : <text> Type : 1 Valid : true Calc :
        // true Shown : true". The extended definition name and the failure-handled flag are not
        // included.
        sDesc = "Name : " + getName();
        sDesc += (" Desc : "  + getDescription());
        sDesc += (" Type : "  + iType);
        sDesc += (" Valid : " + bValid);
        sDesc += (" Calc : "  + bCalc);
        sDesc += (" Shown : " + bShow);
        return sDesc;
    }


} // class
