/*
 * Picks and builds install modes for an OiisDeps holder, and tracks a current mode by id and by
 * internal name. Lookups by id or by name go first to the four built-in modes and otherwise search
 * the modes held in m_deps. Each built-in getter returns a matching held mode if there is one.
 * Otherwise it builds the mode from the rules: Minimum and Complete apply getMinProperty or
 * getMaxProperty to each rule, Typical reuses Minimum's properties, and Custom copies Typical's
 * with every entry retagged. releaseDeps drops m_deps, so it must come after all other use.
 */
package oracle.sysman.oii.oiis;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 *
 * OiisDepInfo class
 *
 */


public class OiisDepInfo
{
    /**
     * Source of both the held modes and the dependency rules; set in the constructor and nulled
     * only by releaseDeps.
     */
    private OiisDeps m_deps;

    // install type name
    private String m_sInstallTypeName;
    /**
     * Starts at 0, which is CUSTOMMODE_ID, so a new object reports the "Custom" mode until another
     * id is set.
     */
    private int m_depModeId;

    //**************************************************************************
    //
    // Creation and use
    //
    //**************************************************************************

    /**
     * constructor
     * @param deps OiisDeps
     */
    public OiisDepInfo(OiisDeps deps) 
    { 
        m_deps = deps;
        m_depModeId = 0;
    }

    /**
     * Set resource bundle
     *
     * @param rb  OiixJarResourceBundle
     */
    public void setResourceBundle(OiixJarResourceBundle rb)
    {
        // Update the OiisDeps object's ResourceBundle
        m_deps.setResourceBundle(rb);
    }

    /**
     * set dep mode id
     *
     * @param id  int
     *
     */
    public void setDepModeId(int id) 
    { 
        // Setting the id also overwrites the name: id -2 gives "Minimum", while an id such as 5
        // gives "INSTALL_TYPE_5".
        m_depModeId = id; 

        // keep the mode name in line with the id
        setDepModeName(OiisDepMode.getInternalNameForID(id));

    }

    public int getDepModeId() 
    {
	return m_depModeId; 
    }

    /**
     * set dep mode name
     *
     * @param name  String
     *
     */
    public void setDepModeName(String name) 
    { 
	// This does not change m_depModeId, and getDepMode() goes by the name, so a name set here
	// decides the mode even when the id points elsewhere.
	m_sInstallTypeName = name; 
    }

    public String getDepModeName() 
    {
	
	// The constructor leaves the name null, so the first call derives it from the id; with the
	// default id 0 that gives "Custom".
	if ( null == m_sInstallTypeName )
	    {
		setDepModeName(OiisDepMode.getInternalNameForID(m_depModeId));
	    }
	    
	return m_sInstallTypeName; 
    }

    
    /**
     * get dependency
     * return OiisDeps
     */
    public OiisDeps getDeps()
    {
	return m_deps;
    }
    

    /**
     * @return OiisDepMode
     */
    public OiisDepMode getDepMode()
    {
	// Resolves by name rather than by id; getDepModeName supplies a non-null name, which the
	// string overload needs.
	return getDepMode(getDepModeName());

    }

    /**
     * @return OiisDepMode
     */
    public OiisDepMode getDepMode(int depModeId)
    {
	OiisDepMode result = null;
	
    	// The four built-in ids go to their getters. Any other id becomes "INSTALL_TYPE_<id>" and
    	// is looked up among the held modes, giving null when none matches.
    	switch (depModeId)
	    {
	    case OiisDepMode.MINMODE_ID:
		result = getMinDepMode();		
		break;
		
	    case OiisDepMode.MAXMODE_ID:
		result = getMaxDepMode();	
		break;
		
	    case OiisDepMode.TYPICALMODE_ID:
		result = getTypDepMode();
		break;
		
	    case OiisDepMode.CUSTOMMODE_ID:
		result = getCustomDepMode();
		break;

	    default:
		String sInstallTypeName = OiisDepMode.getInternalNameForID(depModeId);
		
		result = getDepModeInternal (sInstallTypeName);
		break;
	    }// switch
	
	return result;
    }
    
    /**
     * @return OiisDepMode
     */
    public OiisDepMode getDepMode(String sInstallTypeName)
    {
	OiisDepMode result = null;
	
	    // Matching is case-insensitive, so "minimum" also selects the built-in Minimum mode; a
	    // null argument throws NullPointerException here.
	    if ( sInstallTypeName.equalsIgnoreCase(OiisDepMode.S_MINMODE_ID))
		result = getMinDepMode();
	    
	    if ( sInstallTypeName.equalsIgnoreCase(OiisDepMode.S_MAXMODE_ID))
		result = getMaxDepMode();
		
	    if ( sInstallTypeName.equalsIgnoreCase(OiisDepMode.S_TYPICALMODE_ID))
		result = getTypDepMode();
		
	    if ( sInstallTypeName.equalsIgnoreCase(OiisDepMode.S_CUSTOMMODE_ID))
		result = getCustomDepMode();

	    // Only names that matched no built-in mode reach the search of held modes; the built-in
	    // getters never return null, since they build a mode when the search fails.
	    if (result == null)
		{
		    result = getDepModeInternal (sInstallTypeName);
		}
		
	    return result;
    }

    private OiisDepMode getDepModeInternal(String sInstallTypeName)
    {
	OiisDepMode result = null;
	
	Vector va_modes = m_deps.getDepModes();
	// A result of -1 means no held mode matched the name, and null is returned.
	int i = OiixVectorOps.vectIndexOf(va_modes, sInstallTypeName);
		
	if (i != -1)
	    result = (OiisDepMode)va_modes.elementAt(i);

	return result;

    }

    /**
    * Get the list of install type (install mode) names.
    * @return String[]: install type (mode) names
    */
    public String[] getDepModeNames()
    {
            Vector vecModes = m_deps.getDepModes();
            String[] saDepModeNames = new String[vecModes.size()];

            OiisDepMode depMode = null;
        
            // Get each install mode name
            for (int iDepMode=0; iDepMode<vecModes.size(); ++iDepMode)
            {
                depMode = (OiisDepMode)vecModes.elementAt(iDepMode);
                // getName() resolves the display text through the mode's resource bundle and
                // strips the mnemonic, so the array holds user-facing names in the order of the
                // held modes.
                saDepModeNames[iDepMode] = depMode.getName();
            }

        return saDepModeNames;
    }
    
    
    /**
     * @return OiisDepMode
     */
    public OiisDepMode getMinDepMode()
    {
	OiisDepMode  depMode             = null;
	OiisDepMode depModeRet = null;
	// The built mode is not stored in m_deps, so each call without a held Minimum mode builds a
	// new object, with one property per rule in rule order.
	if (( depModeRet = getDepModeInternal(OiisDepMode.S_MINMODE_ID)) == null)
	{
	    Vector va_depRules = m_deps.getDepRules();
	    int max = va_depRules.size();
	    Vector props = new Vector();
	    
	    for (int i = 0; i < max; ++i) 
	    {
		OiisDepRule depRule = (OiisDepRule) va_depRules.elementAt(i);
		OiisDepRuleProperty prop = getMinProperty(depRule);
		props.addElement(prop);	    	
		
	    }
	    
	    depMode = new OiisDepMode(OiisDepMode.S_MINMODE_ID,
				      OiixResourceBundle.getString("S_MINIMAL"),
				      props);
	}
	else
	{
	    depMode = depModeRet;
	}
	return depMode;
    }
    
    /**
     * @return OiisDepMode
     */
    public OiisDepMode getTypDepMode()
    {
	OiisDepMode depModeRet = null;
	OiisDepMode depMode             = null;
	if (( depModeRet = getDepModeInternal(OiisDepMode.S_TYPICALMODE_ID)) == null)
	{
	    // The built Typical mode receives the very Vector of the Minimum mode, not a copy, so both
	    // share the same property objects.
	    OiisDepMode depModeMin = getMinDepMode();
	    depMode = new OiisDepMode(OiisDepMode.S_TYPICALMODE_ID,
				      OiixResourceBundle.getString("S_TYPICAL"),
				      depModeMin.getDepRuleProps());
	}
	else
	{
	    depMode = depModeRet;
	}

	return depMode;
    }

    /**
     * @return OiisDepMode
     */
    public OiisDepMode getCustomDepMode()
    {
	OiisDepMode depModeRet = null;
	OiisDepMode depMode = null;

	// Uses the literal "Custom", the same text as S_CUSTOMMODE_ID.
	if (( depModeRet = getDepModeInternal("Custom")) == null)
	{
	    OiisDepMode typicalMode = getTypDepMode();
	    Vector va_props = typicalMode.getDepRuleProps();
	    Vector vaNewProps = new Vector();
	    
	    int max = va_props.size();
	    for (int i = 0; i < max; i++) {
		OiisDepRuleProperty prop = (OiisDepRuleProperty) va_props.elementAt(i);
		// Each property and entry is newly created, so the built Custom mode shares no property or
		// entry objects with Typical.
		OiisDepRuleProperty propNew = getCustVersion(prop);
		vaNewProps.addElement(propNew);
	    }
	    depMode =  new OiisDepMode(OiisDepMode.S_CUSTOMMODE_ID,
				       OiixResourceBundle.getString("S_CUSTOM"), 
					   vaNewProps);
	}
	else
	{
	    depMode = depModeRet;
	}
	return depMode;
    }

    /**
     * @return OiisDepMode
     */
    public OiisDepMode getMaxDepMode()
    {
	OiisDepMode  depModeRet        = null;
	OiisDepMode  depMode           = null;
	// Complete is built like Minimum, except that getMaxProperty selects more components for most
	// rule types.
	if (( depModeRet = getDepModeInternal(OiisDepMode.S_MAXMODE_ID)) == null)
	{
	    Vector va_depRules = m_deps.getDepRules();

	    int max = va_depRules.size();
	    Vector props = new Vector();

	    for (int i = 0; i < max; i++) {
		OiisDepRule depRule = (OiisDepRule) va_depRules.elementAt(i);
		OiisDepRuleProperty prop = getMaxProperty(depRule);
		props.addElement(prop);	    
	    }

	    depMode = new OiisDepMode(OiisDepMode.S_MAXMODE_ID,
				      OiixResourceBundle.getString("S_MAXIMUM"),
				      props);
	}
	else
	{
	    depMode = depModeRet;
	}
	return depMode;
    }

    


    //**************************************************************************
    //
    // Helper methods
    //
    //**************************************************************************

    public static OiisDepRuleProperty getCustVersion(OiisDepRuleProperty prop)
    {	
	String sRuleName = prop.getRuleName();
	// The copy is always open, whereas getMinProperty and getMaxProperty create their properties
	// closed.
	boolean open = true;
        Vector comps = prop.getDepRuleComps();
	int max = comps.size();
	Vector vaNew = new Vector();

	// Walk through the enumeration of DepRuleComps...
	OiisDepRuleComp tempEntry = null;
        for (Enumeration e = comps.elements() ; e.hasMoreElements() ;) 
	{
 	    // derive a temporary entry...
            tempEntry = ((OiisDepRuleComp)e.nextElement());
 
 	    // copy entry into new Vector
 	    OiisDepRuleComp depRuleComp = new OiisDepRuleComp(tempEntry.getComp(), tempEntry.getSelected(), OiisDepMode.S_CUSTOMMODE_ID);
 	    // Each copy keeps its component and selected flag, but is tagged with the Custom mode name
 	    // instead of its source mode.
 	    vaNew.addElement(depRuleComp); 
        }  	

	// create new rule property with copied entry
	OiisDepRuleProperty propNew = new OiisDepRuleProperty(sRuleName, open, vaNew);
	return propNew;
    }

    public static OiisDepRuleProperty getMinProperty(OiisDepRule depRule)
    {
	String sRuleName = depRule.getInternalName();
	boolean bOpen = false;
	int ruleType = depRule.getType(); 
	Vector va_ruleDeps = depRule.getDepCompIds();
	int amountDeps  = va_ruleDeps.size();
	Vector depRuleComps = new Vector();
	boolean[] abComps = new boolean[amountDeps];
	
	for (int i = 0; i < amountDeps; ++i)
	    {
		abComps[i] = false;
	    }
	    
	boolean bSet = false;
	
	// ALL selects every component; ONE_OR_MORE and EXACTLY_ONE select only the first; ZERO_OR_MORE
	// and unknown types select none. For an EXACTLY_ONE rule with three components, the flags come
	// out true, false, false.
	switch(ruleType)
	{
	case OiisDepRule.ALL: // make them all true (the same as complete)
	    bSet = true; 	break;
	case OiisDepRule.ONE_OR_MORE:
	case OiisDepRule.EXACTLY_ONE: // make first element true
	{
	    // Guards against a rule with no components, which yields a property with an empty entry
	    // list.
	    if (amountDeps > 0)
		abComps[0] = true;
	}	
	break;
	case OiisDepRule.ZERO_OR_MORE:
	default:   	break;
	}
	for (int i = 0; i < amountDeps; ++i)
	    {
		if (bSet)
		    abComps[i] = true;
		
		OiiiCompInstallID depCompId = ((OiiiCompInstallID)va_ruleDeps.elementAt(i));
		OiisDepRuleComp depRuleComp =  new OiisDepRuleComp(depCompId, abComps[i], OiisDepMode.S_MINMODE_ID);
		depRuleComps.addElement(depRuleComp);
	    }
	
	OiisDepRuleProperty depRuleProperty = new OiisDepRuleProperty(sRuleName, false, depRuleComps);
	return depRuleProperty;
    }

    public static OiisDepRuleProperty getMaxProperty(OiisDepRule depRule)
    {
	String sRuleName = depRule.getInternalName();
	boolean bOpen = false;
	int ruleType = depRule.getType(); 
	Vector va_ruleDeps = depRule.getDepCompIds();
	int amountDeps  = va_ruleDeps.size();
	Vector depRuleComps = new Vector();
	boolean[] abComps = new boolean[amountDeps];
	
	for (int i = 0; i < amountDeps; ++i)
	    {
		abComps[i] = false;
	    }
	    
	boolean bSet = false;
	
	// Here ALL, ZERO_OR_MORE and ONE_OR_MORE select every component, EXACTLY_ONE keeps only the
	// first, and an unknown type selects none. A ZERO_OR_MORE rule with two components gives true,
	// true here but false, false in getMinProperty.
	switch(ruleType)
	{
	case OiisDepRule.ALL: // make them all true (the same as complete)
	case OiisDepRule.ZERO_OR_MORE:
	case OiisDepRule.ONE_OR_MORE:
	{
	    bSet = true;
	}
	break;
	case OiisDepRule.EXACTLY_ONE: // make first element true
	{
	    if (amountDeps > 0)
                abComps[0] = true;
	}
	break;
	default:   	break;
	}

	OiiiCompInstallID depCompId = null;
	OiisDepRuleComp  depRuleComp = null;

	for (int i = 0; i < amountDeps; ++i)
	{
	    if (bSet) abComps[i] = true;
	    depCompId = ((OiiiCompInstallID)va_ruleDeps.elementAt(i));
	    depRuleComp =  new OiisDepRuleComp(depCompId, abComps[i], OiisDepMode.S_MAXMODE_ID);
	    depRuleComps.addElement(depRuleComp);
	}

	OiisDepRuleProperty depRuleProperty = new OiisDepRuleProperty(sRuleName, false, depRuleComps);
	return depRuleProperty;
    }

    public void releaseDeps()
    {
	// After this call getDeps returns null, and every method that reads m_deps throws
	// NullPointerException.
	m_deps = null;
    }
}
