/*
 * Builds component properties in two ways: from jar data through the first constructor, or from a
 * stored version independent rep through the second. getVerIndRep writes the same keys back out.
 * Library dependencies live in one vector of OiisLibDeps. A per-type split of them is cached in
 * m_libDeps, which addLibraryDep clears and getLibDeps rebuilds on demand. m_bStoredInInv is set
 * only by the rep constructor, and it tells wasCreatedInThisSession whether the object came from
 * the inventory.
 */
package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixJarResourceBundle;

/**
 * The properties of a component, kept in the component jar as a serialized object (the
 * propertyObj of properties.ci) and in the stage inventory as a version independent rep: its
 * id, the jar information, its languages, the libraries it uses, its configuration tools and
 * readmes, its help book, and whether it has a product home and prerequisite class.
 * <p>
 * The library dependencies are kept as one vector of OiisLibDeps whose dependency map has
 * bit (1 &lt;&lt; type) set for each library type (0 action, 1 query, 2 dialog) the library
 * serves; convertLibDepsVector splits them by type.
 */
public class OiisCompProperties implements Serializable, OiivVerIndCapable
{
	/**
	 * Java serialization checks this id when reading the serialized properties object, so it has
	 * to match the one the stored object was written with.
	 */
	static final long serialVersionUID = 1738860325116210474L;

	/**
	 * Covers bits 0 to 2 of a dependency map, one bit per library type.
	 */
	private static final int NUM_LIB_TYPES = 3;

	/**
	 * getVerIndRep and the rep constructor must use these same keys, or a stored field reads back
	 * as null or empty.
	 */
	private static final String COMPID = "compID";
	private static final String JARINFO = "compJarInfo";
	private static final String LANGUAGES = "languages";
	private static final String SUPPORTEDLANGS = "supportedLangs";
	private static final String DEFAULTLANG = "defaultLang";
	private static final String LIBDEPS = "libDeps";
	private static final String CONFIGTOOLS = "configTools";
	private static final String CONFIGTOOLSTOSUPPRESS = "configToolsToSuppress";
	private static final String READMES = "readmes";
	private static final String READMESTOSUPPRESS = "readmesToSuppress";
	private static final String HELPBOOKNAME = "helpBookName";
	private static final String NOPRODHOME = "noProdHome";
	private static final String NOPREREQ = "noPreReq";

	private OiiiCompInstallID m_compID;
	private OiisCompJarInfo m_compJarInfo;
	private Vector m_languages;
	private Vector m_supportedLangs;
	private Locale m_defaultLang;
	private Vector m_libDepsVect;
	private Vector m_configToolDetails;
	private Vector m_configToolsToSuppress;
	private Vector m_readmeDetails;
	private Vector m_readmesToSuppress;
	private String m_helpBookName;
	private boolean m_bNoProdHome;
	private boolean m_bNoPreReq;

	/**
	 * Transient, so it is null after deserialization; getLibDeps rebuilds it from m_libDepsVect.
	 */
	private transient Vector[] m_libDeps;
	private transient OiixJarResourceBundle m_resBundle;
	/**
	 * Transient false, so a deserialized object also counts as created in this session; only the
	 * rep constructor sets it true.
	 */
	private transient boolean m_bStoredInInv = false;

	public OiisCompProperties(OiiiCompInstallID compID, OiisCompJarInfo compJarInfo,
	                          Vector supportedLangs, Locale defaultLang)
	{
		m_compID = compID;
		m_compJarInfo = compJarInfo;
		// A null list becomes empty. The chosen languages start as a clone of the supported ones,
		// so later changes to one vector do not alter the other.
		m_supportedLangs = (supportedLangs != null) ? supportedLangs : new Vector();
		m_languages = (Vector) m_supportedLangs.clone();
		m_defaultLang = defaultLang;
		m_libDepsVect = new Vector();
		m_configToolDetails = new Vector();
		m_configToolsToSuppress = new Vector();
		m_readmeDetails = new Vector();
		m_readmesToSuppress = new Vector();
	}

	public OiisCompProperties(OiivVerIndObjectRep vrf)
	{
		m_compID = (OiiiCompInstallID) vrf.getObjectForName(COMPID);
		m_compJarInfo = (OiisCompJarInfo) vrf.getObjectForName(JARINFO);
		// A missing or non-Vector entry becomes an empty vector, so these getters never return
		// null for a rep-built object.
		m_languages = vectOrEmpty(vrf.getObjectForName(LANGUAGES));
		m_supportedLangs = vectOrEmpty(vrf.getObjectForName(SUPPORTEDLANGS));
		m_defaultLang = (Locale) vrf.getObjectForName(DEFAULTLANG);
		m_libDepsVect = vectOrEmpty(vrf.getObjectForName(LIBDEPS));
		m_configToolDetails = vectOrEmpty(vrf.getObjectForName(CONFIGTOOLS));
		m_configToolsToSuppress = vectOrEmpty(vrf.getObjectForName(CONFIGTOOLSTOSUPPRESS));
		m_readmeDetails = vectOrEmpty(vrf.getObjectForName(READMES));
		m_readmesToSuppress = vectOrEmpty(vrf.getObjectForName(READMESTOSUPPRESS));
		m_helpBookName = (String) vrf.getObjectForName(HELPBOOKNAME);
		// A missing flag reads as false.
		m_bNoProdHome = Boolean.TRUE.equals(vrf.getObjectForName(NOPRODHOME));
		m_bNoPreReq = Boolean.TRUE.equals(vrf.getObjectForName(NOPREREQ));
		m_bStoredInInv = true;
	}

	private static Vector vectOrEmpty(Object o)
	{
		return (o instanceof Vector) ? (Vector) o : new Vector();
	}

	public OiivVerIndObjectRep getVerIndRep()
	{
		OiivVerIndObjectRep RV = new OiivVerIndObjectRep();
		RV.setClassName(this.getClass().getName());
		// Null fields are left out and read back as null. The vectors and the two flags are always
		// written.
		if (m_compID != null)
			RV.addNVPair(COMPID, m_compID);
		if (m_compJarInfo != null)
			RV.addNVPair(JARINFO, m_compJarInfo);
		RV.addNVPair(LANGUAGES, m_languages);
		RV.addNVPair(SUPPORTEDLANGS, m_supportedLangs);
		if (m_defaultLang != null)
			RV.addNVPair(DEFAULTLANG, m_defaultLang);
		RV.addNVPair(LIBDEPS, m_libDepsVect);
		RV.addNVPair(CONFIGTOOLS, m_configToolDetails);
		RV.addNVPair(CONFIGTOOLSTOSUPPRESS, m_configToolsToSuppress);
		RV.addNVPair(READMES, m_readmeDetails);
		RV.addNVPair(READMESTOSUPPRESS, m_readmesToSuppress);
		if (m_helpBookName != null)
			RV.addNVPair(HELPBOOKNAME, m_helpBookName);
		RV.addNVPair(NOPRODHOME, Boolean.valueOf(m_bNoProdHome));
		RV.addNVPair(NOPREREQ, Boolean.valueOf(m_bNoPreReq));
		return RV;
	}

	public boolean compareKeyValue(String key, Object value)
	{
		// Only the compID key can match; any other key gives false.
		if (key.equals(COMPID))
			return (m_compID == null) ? (value == null) : m_compID.equals(value);
		return false;
	}

	public boolean wasCreatedInThisSession()
	{
		return !m_bStoredInInv;
	}

	public OiiiCompInstallID getCompInstallID()
	{
		return m_compID;
	}

	public void setCompInstallID(OiiiCompInstallID compID)
	{
		m_compID = compID;
	}

	public OiisCompJarInfo getCompJarInfo()
	{
		return m_compJarInfo;
	}

	public void setCompJarInfo(OiisCompJarInfo compJarInfo)
	{
		m_compJarInfo = compJarInfo;
	}

	public OiixJarResourceBundle getResBundle()
	{
		return m_resBundle;
	}

	public void setResBundle(OiixJarResourceBundle resBundle)
	{
		m_resBundle = resBundle;
	}

	/** The languages (Locale) chosen for the component. */
	public Vector getLanguages()
	{
		return m_languages;
	}

	public void setLanguages(Vector languages)
	{
		m_languages = languages;
	}

	/** The languages (Locale) the component is available in. */
	public Vector getSupportedLangs()
	{
		return m_supportedLangs;
	}

	public Locale getDefaultLang()
	{
		return m_defaultLang;
	}

	/**
	 * Adds a library the component uses, for the given library type.
	 */
	public void addLibraryDep(OiiiLibraryID libID, int libType)
	{
		// A library already listed is given the new type's bit instead of a second entry. For
		// example, a library added for action (bit 1) and then for dialog (1 << 2 = 4) stays one
		// entry.
		for (int i = 0; i < m_libDepsVect.size(); i++)
		{
			OiisLibDeps dep = (OiisLibDeps) m_libDepsVect.elementAt(i);
			if (dep.getLibID().equals(libID))
			{
				dep.addDep(1 << libType);
				// Clears the cached split so the next getLibDeps picks up the change.
				m_libDeps = null;
				return;
			}
		}
		m_libDepsVect.addElement(new OiisLibDeps(libID, 1 << libType));
		m_libDeps = null;
	}

	/**
	 * Splits the library dependencies by library type.
	 */
	public void convertLibDepsVector()
	{
		// One dependency can land in several type vectors; a map of 5 (binary 101) goes into index
		// 0 (action) and index 2 (dialog).
		Vector[] libDeps = new Vector[NUM_LIB_TYPES];
		for (int type = 0; type < NUM_LIB_TYPES; type++)
			libDeps[type] = new Vector();
		for (int i = 0; i < m_libDepsVect.size(); i++)
		{
			OiisLibDeps dep = (OiisLibDeps) m_libDepsVect.elementAt(i);
			for (int type = 0; type < NUM_LIB_TYPES; type++)
				if ((dep.getDepMap() & (1 << type)) != 0)
					libDeps[type].addElement(dep);
		}
		m_libDeps = libDeps;
	}

	/**
	 * The OiisLibDeps of each library type, indexed by type.
	 */
	public Vector[] getLibDeps()
	{
		if (m_libDeps == null)
			convertLibDepsVector();
		return m_libDeps;
	}

	/**
	 * The ids (OiiiLibraryID) of the libraries of the given type.
	 */
	public Vector getLibraryDeps(int libType)
	{
		// libType must be 0 to 2, or the array index throws. The ids are copied into a new vector
		// on each call.
		Vector deps = getLibDeps()[libType];
		Vector ids = new Vector(deps.size());
		for (int i = 0; i < deps.size(); i++)
			ids.addElement(((OiisLibDeps) deps.elementAt(i)).getLibID());
		return ids;
	}

	public Vector getConfigToolDetails()
	{
		return m_configToolDetails;
	}

	public int getConfigToolCount()
	{
		// Counts every tool listed, including those for other platforms or listed for suppression.
		return m_configToolDetails.size();
	}

	public Vector getConfigToolsToSuppress()
	{
		return m_configToolsToSuppress;
	}

	public Vector getReadmeDetails()
	{
		return m_readmeDetails;
	}

	public Vector getReadmesToSuppress()
	{
		return m_readmesToSuppress;
	}

	public String getHelpBookName()
	{
		return m_helpBookName;
	}

	public void setHelpBookName(String helpBookName)
	{
		m_helpBookName = helpBookName;
	}

	public boolean isNoProdHomeAvailable()
	{
		return m_bNoProdHome;
	}

	public void setNoProdHomeAvailable(boolean b)
	{
		m_bNoProdHome = b;
	}

	public boolean isNoPreReqAvailable()
	{
		return m_bNoPreReq;
	}

	public void setNoPreReqAvailable(boolean b)
	{
		m_bNoPreReq = b;
	}
}
