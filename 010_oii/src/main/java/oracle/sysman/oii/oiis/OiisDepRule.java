package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.MissingResourceException;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 *
 * OiisDepRule class
 *
 */

public class OiisDepRule implements Serializable
{
    /**
     * This id has to stay fixed for serialized rules to keep loading.
     */
    static final long serialVersionUID = -4912834052796234388L;

    //**************************************************************************
    //
    // Class Attributes
    //
    //**************************************************************************

    /**
     * Zero or more
     */
    public static final int ZERO_OR_MORE = 0;

    /**
     * One or more
     */
    public static final int ONE_OR_MORE = 1;

    /**
     * Exactly one
     */
    public static final int EXACTLY_ONE = 2;

    /**
     * All
     */
    public static final int ALL = 3;

    /**
     * Default name for ALL dep rule.
     */
    public static final String S_DEFAULT_NAME_ALL = "Required";

    /**
     * Default name for ZERO OR MORE dep rule.
     */
    public static final String S_DEFAULT_NAME_ZERO_OR_MORE = "Optional";

    /**
     * Default name for dep rules.
     */
    public static final String S_DEFAULT_NAME = "Group";

    //**************************************************************************
    //
    // Instance Attributes
    //
    //**************************************************************************
    private int m_id;
    private int m_type;
    private boolean m_bOpen;
    private String m_name;
    private String m_sInternalName;
    /**
     * The bundle is not serialized, so getName returns the raw key until it is set again.
     */
    private transient OiixJarResourceBundle m_rb;

    /**
     * Dependencies 
     */
    private Vector m_deps;

    //**************************************************************************
    //
    // Creation and use
    //
    //**************************************************************************

    /**
     * Constructor
     */
    public OiisDepRule(int depId, int type, String name, Vector deps)
    {
	m_id = depId;
	// The default internal name is "Group" followed by the id. For example, id 4 gives "Group4".
	m_sInternalName = new StringBuffer().append(S_DEFAULT_NAME).append(m_id).toString();
	m_type = type;
	m_name = name;
	m_deps = deps;
	m_bOpen = true;
    }

    /**
     * Constructor
     */
    public OiisDepRule(String sName, int type, String name, Vector deps)
    {
	// This constructor leaves the id at 0; getInternalName rebuilds "Group0" only if the name is
	// null.
	m_sInternalName = sName;
	m_type = type;
	m_name = name;
	m_deps = deps;
	m_bOpen = true;
    }

    /**
     * Get ID
     */
    public int getID()
    {
	return m_id;
    }

    /**
     * Set ID
     *
     * @param id  int
     */
    public void setID(int id)
    {
	m_id = id;
    }

    public void setInternalName(String sName)
    {
	m_sInternalName = sName;
    }

    /**
     * Get internal name
     *
     * @return String
     */
    public String getInternalName()
    {
	if (m_sInternalName == null)
	    this.setInternalName(new StringBuffer().append(S_DEFAULT_NAME).append(m_id).toString());
	return m_sInternalName;
    }

    public void optimizePlatList()
    {
	int amount = m_deps.size();
	for (int i = 0; i < amount; ++i)
	{
	    OiiiCompInstallID compId = (OiiiCompInstallID)m_deps.elementAt(i);
	    compId.optimizePlatList();
	}
    }

    public int getType()
    {
	return m_type;
    }

    public void setType(int _type)
    {
	m_type = _type;
    }

    /**
     * Get dep comp ids
     *
     * @return Vector
     */
    public Vector getDepCompIds()
    {
	return m_deps;
    }

    /**
     * Set dep comp ids
     *
     * @param deps  Vector
     */
    public void setDepCompIds(Vector deps)
    {
	m_deps = deps;
    }

    /**
     * 
     * @return result
     */
    public String getName()
    {	
	return getResource(m_name);
    }

    /**
     * 
     * @return result
     */
    public String getNameID()
    {	
	return m_name;
    }

    /**
     * Set name
     *
     * @param name String
     */
    public void setName(String name)
    {
	m_name = name;
    }

    /**
     * 
     * @return m_bOpen
     */
    public boolean isOpen()
    {
	return m_bOpen;
    }
    
    /**
     * Open
     *
     * @param bValue  boolean
     */
    public void setOpen(boolean bValue)
    {
	m_bOpen = bValue;
    }
    
    /**
     * Get type String
     *
     * @return String
     */
    public String getTypeString()
    {
	String sResult = "Unknown type";
	
	switch (m_type)
	{
	case ZERO_OR_MORE:	sResult = "ZERO OR MORE"; break;
	case ONE_OR_MORE:	sResult = "ONE OR MORE"; break;
	case EXACTLY_ONE:	sResult = "EXACTLY ONE"; break;
	case ALL:		sResult = "ALL OF"; break;
	default:
	    break;
	}// switch
	
	return sResult;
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
     * Get resource
     *
     * @param sid  String
     * @return String
     */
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

    /**
     * Equals
     *
     * @param s  String
     */
    public boolean equals(String s)
    {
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
     * Equals
     *
     * @param o  Object
     */
    public boolean equals(Object o) 
    {
	// A rule can equal a String through its internal name, ignoring case. The match is not
	// symmetric, because String.equals never matches a rule.
	if (o == null)
	    return false;
	
	else if (o == this) return true;
	
        else if (o instanceof String) return equals( (String) o);
	
        else return super.equals(o);
    }

    /**
     * To string
     *
     * @return String
     */
    public String toString()
    {
	StringBuffer sb = new StringBuffer();

	sb.append(OiixResourceBundle.getString("S_LOG_ID")).append(this.getInternalName())
            .append(OiixResourceBundle.getString("S_LOG_NAME")).append(this.getName())
            .append(OiixResourceBundle.getString("S_LOG_TYPE")).append(this.getType())
            .append(OiixResourceBundle.getString("S_LOG_PROPERTIES_DEPRULE"));
	Vector compIds = this.getDepCompIds();
	int len = compIds.size();
	
	for ( int i = 0; i < len; ++i)
	{
	    sb.append((OiiiCompInstallID) compIds.elementAt(i));
	    sb = sb.append(", ");
	}// for
	
	sb.append(" ]]")
            .append(System.getProperty("line.separator"));
	
	return sb.toString();
    }// toString
}// class
