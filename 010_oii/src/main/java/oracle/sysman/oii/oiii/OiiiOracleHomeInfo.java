package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;
import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndMergeCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;
import oracle.sysman.oix.oixs.OixsXMLizable;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * The OiiiOracleHomeInfo class holds information about an Oracle Home in the Oracle Universal
 * Installer Inventory. It contains the location, index, and name of the of Oracle Home.
 * HomeType distinguishes Oracle Home, Application Home, virtual home and ORCA home.
 */

public class OiiiOracleHomeInfo
	implements Serializable,
               OiivVerIndCapable,
               OiivVerIndMergeCapable,
               OixsXMLizable
{
// Data Members
static final long serialVersionUID = 5067806409634959619L;

/**
 * This is the name that's used by default if one isn't specified
 */
private static final String s_defName = "";

/**
 * A Vector of node names which is used as the default for the m_nodeList Vector
 */
private static Vector s_clusterList = new Vector();

/**
 * A flag that indicates if the home is a crs home 
 */
private boolean m_bCRSHome = false;

/**
 * The location of the Oracle Home.
 */  
private String m_location;

/**
 * A unique index of the Oracle Home.
 */
private int m_index;

/**
 * A Vector of Strings that specify the names of the nodes that the components are installed on.
 * This Vector will by default be set to be the same as the Vector specified by calling
 * OiiiOracleHomeInfo.setDefaultNodeList(String[]).
 */
private Vector m_nodeList = null;

/**
 * The type of the oracle home.
 */
private int m_iHomeType = S_ORACLE_HOME;

/**
 * Session-only change flags. Being transient, none of them survives Java serialization; only
 * m_bRemoved is carried through the version-independent rep and the XML.
 */
private transient boolean m_bRemoved;
private transient boolean m_bRenamed;
private transient boolean m_bMoved;
private transient boolean m_bRemovedInThisSession;

/**
 * Home type codes. setHomeType accepts only these four values and throws IllegalArgumentException
 * for any other.
 */
public static final int S_ORACLE_HOME = 0;
public static final int S_APPLTOP = 1;
public static final int S_VIRTUAL_HOME = 2;
public static final int S_ORCA_HOME = 3;

/**
 * The name given to the Oracle Home. If it is not specified, it is defaulted to s_defName which is
 * the empty string "".
 */ 
private String m_name = s_defName;

/**
 * Starts at 1 and is read by nothing in this class.
 */
private static int runCount = 1;



/**
 * Indicates whether this home was read from the inventory rather than created in this session.
 */
private transient boolean	m_storedInInv = false;

/**
 * Transient and only set through setDirty; nothing in this class sets it on its own when a field
 * changes.
 */
private transient boolean	m_bDirty = false;

/**
 * Makes getUniqueName append the location to the name. setName always clears it, so it has to be
 * set again after every rename through setName.
 */
private transient boolean m_bDuplicateHomeName = false;

/**
 * The unknown xml element kept for this home, so that it can be written back out.
 */
private transient XMLElement m_unknownXMLElement;

// user debug messages
private static final boolean s_debug = false;
private static final int s_debugCategory = 4096;
// end

// Constructors
/**
 * Creates a home with the default name and the default node list.
 */

public OiiiOracleHomeInfo(int index, String location, int homeType)
{
	// Uses the empty default name and copies the current default node list.
	this(index, location, s_defName, homeType, false);
}//end OiiiOracleHomeInfo

public OiiiOracleHomeInfo(int index, String location, int homeType, boolean noDefaultNodes)
{
	this(index, location, s_defName, homeType, noDefaultNodes);
}//end OiiiOracleHomeInfo

/**
 * Creates an OiiiOracleHomeInfo object with the index, location, name and home type provided.
 * Unless <code>noDefaultNodes</code> is set, the node list will be the same as that provided to
 * <code>OiiiOracleHomeInfo.setDefaultNodeList(String[])</code>.
 * @param index    		The index of the Oracle Home.
 * @param location 		The location of the Oracle Home.
 * @param name 		The name of the Oracle Home.
 * @param homeType		The type of Home, one of S_ORACLE_HOME, S_APPLTOP, S_VIRTUAL_HOME
 * 				and S_ORCA_HOME.
 * @param noDefaultNodes	If true, the node list starts empty.
 */
public OiiiOracleHomeInfo(int index, String location, String name,
						   int homeType, boolean noDefaultNodes)
{
	m_index = index;
	m_location = location;
	m_name = name;
	if (noDefaultNodes == false)
	{
		// Copies the default list element by element, so a later setDefaultNodeList does not
		// change homes that already exist. Homes created before that call keep the old list.
		m_nodeList = new Vector(s_clusterList.size());
		for (int i= 0; i < s_clusterList.size(); i++)
			m_nodeList.addElement(s_clusterList.elementAt(i));
	}
	else
	{
		m_nodeList = new Vector(0);
	}//end if
	// Called last, so an unknown type throws only after the other fields are set. The object is
	// never returned in that case.
	setHomeType(homeType);	
}//end OiiiOracleHomeInfo

public OiiiOracleHomeInfo(int index, String location, String name,
				   int homeType)
{
	this(index, location, name, homeType, false);
}

/**
 * Throws IllegalArgumentException for any value other than the four S_ constants, so m_iHomeType
 * keeps its previous value.
 */
public void setHomeType(int homeType)
{
	if(homeType == S_ORACLE_HOME || homeType == S_VIRTUAL_HOME
			   || homeType == S_APPLTOP || homeType == S_ORCA_HOME) {
		m_iHomeType = homeType;
	}else {
		throw new IllegalArgumentException("Unknown Home type: " + homeType);
	}
}

/**
 * Creates an OiiiOracleHomeInfo object base on rep <code>rep</code>.
 * @param rep	Rep of an OiiiOracleHomeInfo object.
 */
public OiiiOracleHomeInfo(OiivVerIndObjectRep rep)
{
	// Marks the home as read from the inventory, so wasCreatedInThisSession returns false.
	m_storedInInv = true;
	m_location = (String)rep.getObjectForName("location");
	m_index = ((Integer)rep.getObjectForName("index")).intValue();
	m_name = (String)rep.getObjectForName("name");

	// A rep without a "type" entry gets a type derived from its index: index 0 becomes a virtual
	// home, any other index an Oracle home. Unlike setHomeType, a stored type is taken without
	// range checking.
	Integer iHomeType = (Integer)rep.getObjectForName("type");
	if(iHomeType != null)
		m_iHomeType = iHomeType.intValue();
	else if(m_index == 0)
		m_iHomeType = S_VIRTUAL_HOME;
	else
		m_iHomeType = S_ORACLE_HOME;

	// A rep without a "nodelist" entry gets an empty node list, matching getVerIndRep, which
	// leaves an empty list out of the rep.
	Vector tmpvect = (Vector) rep.getObjectForName("nodelist");
	if (tmpvect != null)
	{
		m_nodeList = (Vector) OiivVerIndObjectRep.getVerDepFormOfVect(tmpvect);
	}else{
		m_nodeList = new Vector(0);
	}//end if

	// Only an explicit Boolean.TRUE marks the home removed; a missing entry or FALSE leaves it
	// false.
	Boolean isRemoved = (Boolean) rep.getObjectForName("removed");
	if (isRemoved != null)
	{
		if (isRemoved.equals(Boolean.TRUE))
		{
			m_bRemoved = true;
		}//end if
	}//end if
}//end OiiiOracleHomeInfo


/**
 * Gets the <code>OiivVerIndRep</code> for the <code>OiiiOracleHomeInfo</code> object.
 * @return      The <code>OiivVerIndObjectRep</code> for the <code>OiiiOracleHomeInfo</code> object.
 */
public OiivVerIndObjectRep getVerIndRep()
{
	// Writes "nodelist" only when it is non-empty and "removed" only when it is true. The rep
	// constructor treats those missing keys as an empty list and false.
	OiivVerIndObjectRep retval = new OiivVerIndObjectRep();
	retval.setClassName(this.getClass().getName());

	retval.addNVPair("location", m_location);
	retval.addNVPair("index", new Integer(m_index));
	retval.addNVPair("name", m_name);	
	retval.addNVPair("type", new Integer(m_iHomeType));

	if (m_nodeList != null && m_nodeList.isEmpty() == false)
	{
		retval.addNVPair("nodelist", m_nodeList);
	}//end if

	if (m_bRemoved == true)
	{
		retval.addNVPair("removed", Boolean.TRUE);
	}//end if

	return retval;	
}//end getVerIndRep()

/**
 * Merge the current <code>OiiiOracleHomeInfo</code> object to <code>rep</code>.
 * @param rep	An <code>OiivVerIndObjectRep</code> object.
 * @return		The merged <code>OiivVerIndObjectRep</code> object.
 */
public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep rep)
{
	// Updates the given rep in place and returns the same object. "location" and "index" are
	// written back with their own stored values, so this object's location and index never replace
	// them.
	OiivVerIndObjectRep retval = rep;
	retval.setNVPair("location", (String)rep.getObjectForName("location"));
	Integer index = (Integer)rep.getObjectForName("index");

	retval.setNVPair("index", index);
	
	Integer iHomeType = (Integer)rep.getObjectForName("type");
	// Uses the same fallback as the rep constructor: a missing type becomes virtual for index 0
	// and Oracle home otherwise.
	if(iHomeType == null){
		if(index != null && index.intValue() == 0)
			iHomeType = new Integer(S_VIRTUAL_HOME);
		else
			iHomeType = new Integer(S_ORACLE_HOME);
	}
	retval.setNVPair("type", iHomeType);		

	if (m_name != null)
	{	
		// An empty local name keeps the stored name, and a null name leaves the "name" entry
		// untouched. A non-empty name replaces the stored one.
		if (m_name.length() == 0)
		{
			retval.setNVPair("name", (String)rep.getObjectForName("name"));
		}else{
			retval.setNVPair("name", m_name);
		}//end if
	}

	// Always replaces the stored node list, even with null or an empty list.
	retval.setNVPair("nodelist", m_nodeList);

	return retval;
}//end mergeVerIndRep()

public boolean wasCreatedInThisSession()
{
	return !m_storedInInv;
}//end wasCreatedInThisSession

public void setDirty(boolean b)
{
	m_bDirty = b;
}//end setDirty

public boolean isDirty()
{
	return m_bDirty;
}

/**
 * Matches one rep key against this home; unknown keys never match. For "index" and "type", value
 * must be a non-null Integer, or the cast or unboxing throws.
 */
public boolean compareKeyValue(String key, Object value)
{
    if(key.equals("location"))
	{
		// Throws NullPointerException if m_location is null.
		return m_location.equals(value);
    }else if(key.equals("index"))
	{
		return ((Integer)value).intValue() == m_index;
    }else if(key.equals("type"))
	{
		return ((Integer)value).intValue() == m_iHomeType;
	}else if(key.equals("name"))
	{
		return (m_name == null) ? (value == null) : m_name.equals(value);
	}else if(key.equals("nodelist"))
	{
		return (m_nodeList == null) ? (value == null) : m_nodeList.equals(value);
	}
	return false;
}

/**
 * Sets the name of the ORACLE HOME.
 * @param   name    the name of the ORACLE HOME
 */
public void setName(String name)
{
	m_name = name;
	setDuplicateHomeName(false);
}//end setName

/**
 * Get the name of the ORACLE HOME.
 * @return the name of the ORACLE HOME
 */
public String getName()
{
	return m_name;
}//end getName

public boolean isDuplicateHomeName()
{
	return m_bDuplicateHomeName;
}//end isDuplicateHomeName()

public void setDuplicateHomeName(boolean b)
{
	m_bDuplicateHomeName = b;
}

/**
 * When the name is marked duplicate, appends the location with ':', '/', '\\' and blanks turned
 * into underscores. For example, name "Home1" at "C:\\ora home" gives "Home1_fixme_C__ora_home".
 */
public String getUniqueName()
{
  String retval;
  if (isDuplicateHomeName() == false)
  {
    retval = getName();
  }else{
    String rem = getLocation();
	// Replace path separators, drive colons and blanks with underscores
    char[] chars = {((char)0x3a), ((char)0x2f), ((char)0x5c), ((char)0x20)};
    for (int i=0; i< chars.length; i++)
    {
      rem = rem.replace(chars[i], '_');
    }//end for 
	retval = getName() + "_fixme_" + rem;
    
  }//end if
  return retval;
}//end getUniqueName()


/**
 * Get the node list of OiiiOracleHomeInfo object.
 * @return  the node list of OiiiOracleHomeInfo object
 */
public Vector getNodeList()
{
	// Returns the live Vector, so callers can change this home's node list through it. A home
	// read from a rep without a node list gets an empty one.
	return m_nodeList;
}//end getNodeList

/**
 * Sets the node list for this OiiOracleHomeInfo instance.
 * @param list Array of Strings which holds the names of the nodes installed on.
 */
public void setNodeList(String[] list)
{
	// Replaces the list wholesale; nodes added earlier through addNode are dropped.
	m_nodeList = (Vector)OiixVectorOps.strArr2Vect(list);
}//end setNodeList(String[] list)

/**
 * Sets the default node list for the OiiiOracleHomeInfo class.
 * @param list Array of Strings which holds the names of the nodes installed on.
 */
public static void setDefaultNodeList(String[] list)
{
	// Changes the shared default for every constructor called afterwards. A null array throws only
	// after the list has been cleared.
	s_clusterList.removeAllElements();
	for (int i = 0; i < list.length; i++)
	{
		s_clusterList.addElement(list[i]);
	}//end for
}//end setDefaultNodeList

/**
 * Adds a node to the OiiiOracleHomeInfo object if it is not already in the node list.
 * @param str The name of the node.
 */
public void addNode(String str)
{
	// Keeps the node list free of duplicate names. Throws if m_nodeList is null.
	if (OiixVectorOps.vectIndexOf(m_nodeList, str) == -1)
	{
		m_nodeList.addElement(str);
	}//end if
}//end addNode(String str)

/**
 * Get the location of the Oracle Home.
 * @return the location of the Oracle Home
 */
public String getLocation()
{
	return m_location;
}//end getLocation

void setLocation(String s)
{
  m_location = s;
}//end setLocation(String)

/**
 * Returns the index to the Home.
 * @return index to the home
 */
public int getIndex()
{
	return m_index;
}//end getIndex

/**
 * Returns the home type 
 * @return int
 */
public int getHomeType()
{
	return m_iHomeType;
}

/**
 * Returns the empty string for any type without a resource entry, including S_ORCA_HOME's
 * neighbours outside the four constants.
 */
public static String getHomeTypeString(int iHomeType)
{
	String strHomeType = "";
	switch(iHomeType){
		case OiiiOracleHomeInfo.S_ORACLE_HOME:
			strHomeType = OiixResourceBundle.getString("S_ORACLE_HOME");
			break;
		case OiiiOracleHomeInfo.S_APPLTOP:
			strHomeType = OiixResourceBundle.getString("S_APPLTOP");
			break;
		case OiiiOracleHomeInfo.S_VIRTUAL_HOME:
			strHomeType = OiixResourceBundle.getString("S_VIRTUAL_HOME");
			break;
		case OiiiOracleHomeInfo.S_ORCA_HOME:
			strHomeType = OiixResourceBundle.getString("S_ORCA_HOME");
			break;
		default:
	};
	return strHomeType;
}

/**
 * Returns the Index of the oh if it exists, -1 otherwise
 * @param  ohs list of homes
 * @param  loc location of the home
 * @return index of a home in a list of homes
 */
public static int getOHIndex(Vector ohs,String loc)
{
	// Compares locations with areLocsSame rather than String.equals, and returns the stored index
	// of the first match, not its position in the Vector. Every element must be an
	// OiiiOracleHomeInfo.
	int size = ohs.size();
	int found = -1;
	OiiiOracleHomeInfo ohi = null;

	for (int i = 0; i < size;i++)
	{
		ohi = (OiiiOracleHomeInfo)ohs.elementAt(i);
		if (new OiipgFileSystem().areLocsSame(loc, ohi.getLocation())== true)
		{
			found = ohi.getIndex();
			break;
		}//end if
	}//end for
	return found;
}//end getOHIndex

/**
 * Gets the default Oracle Home location based on the oraparams OraParam.ini.
 * @return      The default Oracle Home location.
 */
public static String getDefHomeLocation(int iHomeType)
{
	String strLoc = null;

	switch(iHomeType)
	{
		case OiiiOracleHomeInfo.S_ORACLE_HOME:
			strLoc = OiixOraparam.getOraparamProfileString("DEFAULT_HOME_LOCATION", null);
			// Blank or missing profile values fall back to a fixed path.
			if (strLoc == null || strLoc.trim().length() == 0)
				strLoc = "/OraHome1";
			break;
		case OiiiOracleHomeInfo.S_APPLTOP:
			strLoc = OiixOraparam.getOraparamProfileString("DEFAULT_APPLTOP_LOCATION", null);
			if (strLoc == null || strLoc.trim().length() == 0)
				strLoc = "/Appltop1";
			break;
		// Virtual, ORCA and unknown types pass null to getDefHomeLocation.
		case OiiiOracleHomeInfo.S_VIRTUAL_HOME:
		default:
	};
	OiipgFileSystem obj = new OiipgFileSystem ();
	String ret = obj.getDefHomeLocation(strLoc);
	return ret;

}//end getDefHomeLocation

/**
 * Gets the default Oracle Home name based on the oraparams OraParam.ini
 * @return      The default Oracle Home name.
 */
public static String getDefHomeName(int iHomeType)
{
	String strName = null;

	switch(iHomeType)
	{
		case OiiiOracleHomeInfo.S_ORACLE_HOME:
			// The profile default covers a missing key; the check below also covers a key set to
			// the empty string.
			strName = OiixOraparam.getOraparamProfileString("DEFAULT_HOME_NAME", "Home1");
			if  (strName.length() == 0)
				strName = "Home1";
			break;
		case OiiiOracleHomeInfo.S_APPLTOP:
			strName = "ApplTop1";
			break;
		// Virtual, ORCA and unknown types return null.
		case OiiiOracleHomeInfo.S_VIRTUAL_HOME:
		default:
	};
	return strName;
}//end getDefHomeName

/**
 * A flag that is used to mark an ORACLE HOME as a CRS home.
 * @param b flag that is set to true if the home is a crs home.
 */
public void setCRSHome(boolean b)
{
	m_bCRSHome = b;
}//end setCRSHome

/**
 * A flag that is used to test if the ORACLE HOME is a CRS home.
 * @return boolean value.
 */
public boolean isCRSHome()
{
	return m_bCRSHome;
}//end isCRSHome

public static String getHomeEnvVar(int iHomeType)
{
	String envvar = "ORACLE_HOME";
	switch(iHomeType)
	{
		case OiiiOracleHomeInfo.S_ORACLE_HOME:
			envvar = "ORACLE_HOME";
			break;
		case OiiiOracleHomeInfo.S_APPLTOP:
			envvar = "APPLTOP";
			break;
		// Virtual, ORCA and unknown types keep the ORACLE_HOME default.
		case OiiiOracleHomeInfo.S_VIRTUAL_HOME:
		default:
	};
	return envvar;
}

/**
 * Compares this OiiiOracleHomeInfo object with another object. A String is compared with the
 * location and an Integer with the index; any other object is compared by
 * <code>Object.equals</code>.
 *
 * @param   obj1 the value to be compared to the receiver
 * @return  <code>true</code> if the objects are equal;
 *          otherwise, <code>false</code>
 */
public boolean equals(Object obj1)
{
	boolean retval = false;
	if (obj1 != null)
	{
		// Dispatches to the overloads by runtime type: a String is compared with the location, an
		// Integer with the index, and anything else by identity. hashCode is not overridden to
		// match.
		if(obj1 instanceof String)
		{
			retval = this.equals((String)obj1);
		}else if(obj1 instanceof Integer)
		{
			retval = this.equals((Integer)obj1);
		}else{
			retval = super.equals(obj1);
		}//end if
	}else{
		retval = false;
	}//end if
	return retval;
}//end equals(Object obj1)

/**
 * Determines whether the string <code>str</code> matches the location of the
 * OiiiOracleHomeInfo object.
 *
 * @param   str the value to be compared to the receiver
 * @return  <code>true</code> if <code>str</code> matches the location of the
 *          OiiiOracleHomeInfo object; otherwise, <code>false</code>
 */
public boolean equals(String str)
{
	// Throws NullPointerException if m_location is null.
	return m_location.equals(str);
}//end equals(String)
/**
 * Determines whether the given value matches the index of this OiiiOracleHomeInfo instance.
 * @param   index the value to be compared to the receiver
 * @return  <code>true</code> if <code>index</code> equals the index value;
 *          otherwise, <code>false</code>
 */
public boolean equals(Integer index)
{
	return (index.intValue() == m_index);
}//end equals(Integer)

/**
 * Sets whether the oracle home was read from the inventory rather than created in this
 * session.
 */
public void setStoredInInv(boolean b)
{
	m_storedInInv = b;
}//end setStoredInInv(boolean)

public XMLElement toXML()
{
	return buildDOMTree();
}//end toXML

public void writeXML(PrintWriter out)
	throws IOException
{
	XMLNode node = (XMLNode)buildDOMTree();
	node.print(out);
}//end writeXML

private XMLElement buildDOMTree()
{
	XMLElement entry;
	// Starts from a deep clone of the unknown element kept from reading, so its extra attributes
	// and children are written back out, while the stored element itself stays unchanged.
	XMLElement ue = (XMLElement) getUnknownXMLElement();
	if (ue == null)
	{
		entry = new XMLElement("HOME");
	}else
	{
		entry = (XMLElement) ue.cloneNode(true);
	}//end if
	entry.setAttribute("NAME", m_name);
	entry.setAttribute("LOC", m_location);
	// ORCA and any other type are written as "O", the same as an Oracle home.
	String homeType	 = "O" ;
	if(m_iHomeType == S_APPLTOP)
		homeType = "A";
	else if(m_iHomeType == S_VIRTUAL_HOME)
		homeType = "V";
	entry.setAttribute("TYPE",homeType);
	entry.setAttribute("IDX", ""+m_index);
	// The CRS attribute is written only when true.
	if (m_bCRSHome)
		entry.setAttribute("CRS", String.valueOf(m_bCRSHome));
	if (m_nodeList != null && m_nodeList.isEmpty() == false) 
	{
		XMLElement groupList = new XMLElement("NODE_LIST");
		entry.appendChild(groupList);
		for (int i = 0; i < m_nodeList.size(); i++)
		{
			XMLElement grp = new XMLElement("NODE");
			grp.setAttribute("NAME", (String)m_nodeList.elementAt(i));
			groupList.appendChild(grp);
		}//end for
	}//end if
	if (m_bRemoved == true)
	{
		entry.setAttribute("REMOVED", "T");
	}
	return entry;
}

// own methods
void setUnknownXMLElement(XMLElement ue)
{
	m_unknownXMLElement = ue;
}//end setUnknownXMLElement

XMLElement getUnknownXMLElement()
{
	return m_unknownXMLElement;
}//end getUnknownXMLElement


/**
 * Rename and move are exclusive within a session. After one of them, the other throws
 * IllegalStateException until the flags are cleared, for example through setMoved(false) or
 * setRenamed(false).
 */
void renameTo(String newName)
{
	if (m_bMoved == true)
	{
		throw new IllegalStateException("This home has already been moved in this session." +
			" The inventory must be saved before renaming it.");
	}//end if
	m_name = newName;
	m_bRenamed = true;
}//end renameTo

public boolean isRenamed()
{
	return m_bRenamed;
}//end isRenamed()

void setRenamed(boolean b)
{
	m_bRenamed = b;
}//end setRenamed

void moveTo(String newLoc)
{
	if (m_bRenamed == true)
	{
		throw new IllegalStateException("This home has already been renamed in this session." +
			" The inventory must be saved before moving it.");
	}//end if
	m_location = newLoc;
	m_bMoved = true;
}//end moveTo

public boolean isMoved()
{
	return m_bMoved;
}//end isMoved()

void setMoved(boolean b)
{
	m_bMoved = b;
}//end setMoved

void setRemoved(boolean b)
{
	m_bRemoved = b;
}//end setRemoved

public boolean isRemoved()
{
	return m_bRemoved;
}//end isRemoved

void setRemovedInThisSession(boolean b)
{
	m_bRemovedInThisSession = b;
}//end setRemovedInThisSession

boolean isRemovedInThisSession()
{
	// Only true when the home is currently marked removed and was also flagged as removed in this
	// session.
	if (isRemoved() == false)
	{
		return false;
	}else{
		return m_bRemovedInThisSession;
	}//end if
}//end isRemovedInThisSession()

private void debug(String msg)
{
	System.out.println("OiiiOracleHomeInfo: " + msg);
}//end debug(String)
}
