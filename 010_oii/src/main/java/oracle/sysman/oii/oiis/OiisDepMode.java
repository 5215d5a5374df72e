package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Vector;

import oracle.bali.share.nls.StringUtils;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 *
 * OiisDepMode class
 *
 */
public class OiisDepMode implements Serializable
{
  
  /**
   * This id has to stay fixed for serialized modes to keep loading.
   */
  static final long serialVersionUID = 147936014537106098L;
  
    
    //**************************************************************************
    //
    // Class Attributes
    //
    //**************************************************************************

    /**
     * Custom mode id
     */
    public static final int CUSTOMMODE_ID = 0;

    /**
     * Typical mode id
     */
    public static final int TYPICALMODE_ID = -1;

    /**
     * Minimal install mode id
     */
    public static final int MINMODE_ID = -2;
    public static final int MAXMODE_ID = -3;

    public static final String S_CUSTOMMODE_ID = "Custom";

    /**
     * Typical install mode id
     */
    public static final String S_TYPICALMODE_ID = "Typical";

    /**
     * Minimal install mode id
     */
    public static final String S_MINMODE_ID = "Minimum";

    /**
     * Maximal install type id
     */
    public static final String S_MAXMODE_ID = "Complete";
    /**
     * These values are the indexes into the array returned by checkErrorInSelections.
     */
    public static final int S_REQUIRED_SELECTIONS = 0;
    public static final int S_ONEORMORE_SELECTIONS = 1; 
    public static final int S_CONFLICT_SELECTIONS = 2;
    public static final int S_TOTAL_SELECTION_ERROR_TYPES = 3;

    //**************************************************************************
    //
    // Instance Attributes
    //
    //**************************************************************************
    private int m_id;
    private String m_name;
    private Vector m_depRuleProps;
    private String m_sInternalName;
    private OiisSize m_oSize;
    private String m_sDescription;

    /**
     * The bundle is not serialized and must be set again after deserialization, or names come back
     * untranslated.
     */
    private transient OiixJarResourceBundle m_rb;

    //**************************************************************************
    //
    // Creation and use
    //
    //**************************************************************************

    /**
    Constructor
    @param int id: Currently, this is an internal install mode ID.  MINMODE_ID,
                                                                   TYPICALMODE_ID,
                                                                   and MAXMODE_ID have special
                                                                   meanings.
    @param String name: Name of install mode for display to user.
    @param Vector props: This is the set of dep rules for the install mode.
    */
    public OiisDepMode(int id, String name, Vector props)
    { 
	m_id = id;
	// The internal name follows from the id. For example, id -2 gives "Minimum" and id 5 gives
	// "INSTALL_TYPE_5".
	m_sInternalName = getInternalNameForID(m_id);
	m_name = name;
	m_depRuleProps = props;
	m_oSize = new OiisSize();
    }

    /**
     * Constructor
     */
    public OiisDepMode(String sInternalName, String name, Vector depRuleProps)
    { 
	m_sInternalName = sInternalName;
	m_name = name;
	m_depRuleProps = depRuleProps;
	m_oSize = new OiisSize();
    }

    /**
     * Get dependency rule props
     *
     * @return Vector
     */
    public Vector getDepRuleProps()
    {
	return m_depRuleProps;
    }

    //**************************************************************************
    //
    // Helper methods
    //
    //**************************************************************************

    private String getResource(String sid)
    {
	String sname = sid;	
	
	if (m_rb != null)
	{
            try 
	    {
		sname = m_rb.getString(sid);

		// The reference comparison checks whether the bundle handed back the key object itself,
		// and only then asks for the default-name key.
		if ( (null != sname) && ( sname == sid ))
		{
		    // the key maps to itself, so fall back to its default name
		    sname = m_rb.getString(OiisGenericConstant.formDefaultName(sid));
		}
            }
            catch (MissingResourceException mrex)
            {
		// A missing key is logged, and the value already held is returned: the raw id, or the
		// first lookup's result.
		System.err.println("MissingResourceException in " + getInternalName() + ":" + sid);
            }    
	}//if
	
	return sname;
    }// getResource

    public void optimizePlatList()
    {
	Vector va_depRuleProps = this.getDepRuleProps();
	int amount = va_depRuleProps.size();
	for (int j = 0; j < amount; ++j)
	{
	    OiisDepRuleProperty depRuleProp = (OiisDepRuleProperty) va_depRuleProps.elementAt(j);
	    depRuleProp.optimizePlatList();
	}
    }

    public void optimizeSizeVector()
    {
	if (null != m_oSize)
	    m_oSize = null;
    }

    /**
     * Get install mode ID
     *
     * @return int
     */
    public int getId()
    {
	return m_id;
    }

    public void setInternalName(String sInternalName)
    {
	m_sInternalName = sInternalName;
    }

    public String getInternalName()
    {
	if (m_sInternalName == null)
	    this.setInternalName(getInternalNameForID(m_id));

	return m_sInternalName;
    }

    public void setName(String name)
    {
	m_name = name;
    }

    /**
     * Get install mode display name
     *
     * @return String
     */
    public String getName()
    {
	return getName(true);
    }

    /**
     * Get install mode display name
     *
     * @return String
     */
    public String getName(boolean stripMnemonicForDisplay)
    {
	// The stored name is a resource key; it is resolved first, and the mnemonic marker is stripped
	// when asked.
	String sResourceMessage = this.getResource(m_name);
	String strDisplay = sResourceMessage;
	if (stripMnemonicForDisplay)
	{
	    strDisplay =  StringUtils.stripMnemonic(sResourceMessage);
	}
	return  strDisplay;
    }

    public String getNameID()
    {
	return  m_name;
    }

    public void setId(int id)
    {
	m_id = id;
	this.setInternalName(getInternalNameForID(m_id));
    }

    /**
    Set install mode description (for user)
    @param String sDescription
    */
    public void setDescription(String sDescription)
    {
	m_sDescription = sDescription;
    }

    public String getDescription()
    {
	return getResource(m_sDescription);
    }

    public String getDescriptionID()
    {
	return m_sDescription;
    }

    /**
     * Set resource bundle
     *
     * @param rb  ResourceBundle
     */
    public void setResourceBundle(OiixJarResourceBundle rb)
    {
        m_rb = rb;
    }

    /**
     * Equals
     *
     * @param s  String
     */
    public boolean equals(String s)
    {
	// The String overload matches on the internal name only, ignoring case.
	if (s == null)
	    return false;
	
	else
	{
	    // case-insensitive comparison with the internal name
	    if (s.equalsIgnoreCase(this.getInternalName()))
		return true;
	    
	    else return false;
	}
    }

    /**
     * Through this overload a mode can equal a plain String. The match is not symmetric, because
     * String.equals never matches a mode.
     */
    public boolean equals(Object o) 
    {
	if (o == null)
	    return false;
	
	else 
	    if (o == this) 
		return true;
	
	    else 
		if (o instanceof String)
		    return equals( (String) o);
	
		else
		    return super.equals(o);
    }

    public static String getInternalNameForID(int id)
    {
	// This default applies to ids that are not built in. For example, 7 gives "INSTALL_TYPE_7".
	String st = "INSTALL_TYPE_" + Integer.toString(id);

	switch (id)
	{
	case MINMODE_ID:
	    st = S_MINMODE_ID;
	    break;
	case MAXMODE_ID:
	    st = S_MAXMODE_ID;
	    break;

	case TYPICALMODE_ID:
	    st = S_TYPICALMODE_ID;
	    break;

	case CUSTOMMODE_ID:
	    st = S_CUSTOMMODE_ID;
	    break;

	default:
	    break;
	}// switch

	return st;
    }

    /**
     * To string
     *
     * @return String
     */
    public String toString()
    {
	StringBuffer sb = new StringBuffer();


	sb.append( OiixResourceBundle.getString("S_LOG_ID")).append(this.getInternalName())
            .append(OiixResourceBundle.getString("S_LOG_NAME")).append(this.getName())
            .append(OiixResourceBundle.getString("S_LOG_PROPERTIES_DEPMODE"));
	Vector va_props = this.getDepRuleProps();
	int len = va_props.size();

	for ( int i = 0; i < len; ++i)	{
	    OiisDepRuleProperty prop = (OiisDepRuleProperty) va_props.elementAt(i);
	    String s = prop.toString();
	    sb.append(s).append(", ");
	}
	sb.append(" ]]")
            .append(System.getProperty("line.separator"));

	return sb.toString();
    }

    /**
     * Check for error in selection
     *
     * @param mode  OiisDepMode
     * @param rules  Vector
     * @return Vector[]
     */
    public static Vector[] checkErrorInSelections(OiisDepMode mode, Vector rules)
    {

	// returns 3 vectors: 
	// required   : vector of rule internal names
	// one-or-more: vector of rule internal names 
	// depCompConf: vector of depcomp ids
	Vector[] errorVectors = new Vector[S_TOTAL_SELECTION_ERROR_TYPES];
	for (int i = 0; i < S_TOTAL_SELECTION_ERROR_TYPES; ++i) {
	    errorVectors[i] = new Vector(5,5); // preallocate memory
	}
	int sizeRules    = rules.size();
	Hashtable rule = new Hashtable();
	for (int i = 0; i < sizeRules; ++i)
	{
	    OiisDepRule depRule = (OiisDepRule) rules.elementAt(i);
	    // A rule name seen more than once keeps the type of its last rule.
	    rule.put(depRule.getInternalName(), new Integer(depRule.getType()));
	}
	Vector vaDepRuleProps = mode.getDepRuleProps();
	int iDepRuleSize = vaDepRuleProps.size();
	Vector selectedDepCompIds = new Vector(10,10);
	Vector unSelectedDepCompIds = new Vector(10,10);
	
	// The bound is the mode's property count; each property finds its rule type by name.
	for (int i = 0; i < iDepRuleSize; ++i) // walk through all rule properties
	{
	    OiisDepRuleProperty drProp =  (OiisDepRuleProperty)vaDepRuleProps.elementAt(i);
	    String ruleName = drProp.getRuleName();
	    int amountSelectedDepCompIdsBefore = selectedDepCompIds.size();
	    boolean bSelectedOne = false;
	    
	    Vector entries =  drProp.getDepRuleComps();
	    int amountDepRules = entries.size();
	    for (int j = 0; j < amountDepRules; j++)
	    {
		OiisDepRuleComp ruleEntry = ((OiisDepRuleComp)entries.elementAt(j));
		OiiiCompInstallID compId = ruleEntry.getComp();
		
		if (ruleEntry.getSelected())
		{
		    bSelectedOne = true;
		    selectedDepCompIds.addElement(compId);
		    // A component selected under one rule and left unselected under another is a conflict,
		    // which is recorded once whatever the order.
		    if ((OiixVectorOps.vectIndexOf(unSelectedDepCompIds, compId)) != -1)
		    {
			if(errorVectors[S_CONFLICT_SELECTIONS].indexOf(compId) == -1)
			{
			    errorVectors[S_CONFLICT_SELECTIONS].addElement(compId); 
			}
		    }
		}
		else
		{
		    unSelectedDepCompIds.addElement(compId);

		    if ((OiixVectorOps.vectIndexOf(selectedDepCompIds, compId)) != -1)
		    {
			if(errorVectors[S_CONFLICT_SELECTIONS].indexOf(compId) == -1)
			{
			    errorVectors[S_CONFLICT_SELECTIONS].addElement(compId);
			}
		    }

		}
		
	    }// for
	    
	    Integer iRuleType =  (Integer)rule.get(ruleName);
	    // A property whose rule name has no rule gives a null here and throws.
	    int irule = iRuleType.intValue();

	    // one or more
	    if (! bSelectedOne  && irule == OiisDepRule.ONE_OR_MORE)
	    {
		// An empty ONE_OR_MORE rule is not reported as an error.
		if (!entries.isEmpty())
		    errorVectors[S_ONEORMORE_SELECTIONS].addElement(ruleName);
	    }
	    
	    // required   
	    if (irule == OiisDepRule.ALL)
	    {
		// The ALL check counts the selections this rule added; it is an error if not all of the
		// rule's components are selected.
		if (amountDepRules > (selectedDepCompIds.size()-amountSelectedDepCompIdsBefore))
		{
		    errorVectors[S_REQUIRED_SELECTIONS].addElement(ruleName);
		}
	    }
    }// for
	return errorVectors;
    }
	
    /**
     * Get invalid selections
     *
     * @param mode  OiisDepMode
     * @param rules  Vector
     * @return Vector
     */
    public static Vector getInvalidSelections(OiisDepMode mode, Vector rules)
    {
	Vector allUnSelected = new Vector();
	Vector invalidSelectedValues = new Vector();
	Vector onlyOneRules = new Vector();
	
	// Start with rules for exactly one items.
	Vector vaDepRuleProps = mode.getDepRuleProps();
	int iDepRuleSize = vaDepRuleProps.size();
	int sizeRules = rules.size();
	Hashtable rule = new Hashtable();
	
	// Create a hashtable of rule names for internal names
	for (int i = 0; i < sizeRules; ++i)
	{
	    OiisDepRule depRule = (OiisDepRule) rules.elementAt(i);
        
	    // map the rule's internal name to its type
	    rule.put(depRule.getInternalName(), new Integer(depRule.getType()));
	}
	
	// go thru each selection and collect all unselected values
	for (int i = 0; i < iDepRuleSize; ++i)
	{
	    OiisDepRuleProperty drProp =  (OiisDepRuleProperty)vaDepRuleProps.elementAt(i);
	    Integer iRuleType =  (Integer)rule.get(drProp.getRuleName());
	    int irule = iRuleType.intValue();
	    Vector entries;
	    
	    // Components left out of an EXACTLY_ONE choice are gathered here; a component still
	    // selected under another rule is invalid.
	    if(irule == OiisDepRule.EXACTLY_ONE)
	    {
		entries = drProp.getDepRuleComps();
		int num = entries.size();
		
		for (int j = 0; j < num; j++)
		{
		    OiisDepRuleComp ruleEntry = ((OiisDepRuleComp)entries.elementAt(j));
		    if(!ruleEntry.getSelected())
		    {
			allUnSelected.addElement(ruleEntry.getComp());
		    }
		}
	    }
	    
	    else
	    {
		// save the non-exact rules
		onlyOneRules.addElement(drProp) ;   
		
	    }
	} // for loop
	
	int amountNotOnlyOneRules = onlyOneRules.size();
	
	for (int i = 0; i < amountNotOnlyOneRules; ++i)
	{
	    OiisDepRuleProperty drProp =  (OiisDepRuleProperty)onlyOneRules.elementAt(i);
	    int amountUnSelected = allUnSelected.size();
	    
	    for (int j = 0; j < amountUnSelected; j++)
	    {
		OiiiCompInstallID compId = (OiiiCompInstallID)allUnSelected.elementAt(j);
		OiisDepRuleComp oneRuleEntry = drProp.getDepRuleComp(compId);
		
		if (oneRuleEntry != null)
		{
		    if(oneRuleEntry.getSelected())
		    {
			// A component can be added once for each other rule that selects it.
			invalidSelectedValues.addElement(compId);
		    }
		}
	    }
	} // for loop
	
	return invalidSelectedValues;
    }
}
