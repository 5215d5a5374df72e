package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * <BR> OiisLangFileGroup holds one file group per locale under a single<BR>
 * major name. Each sub-group is named "majorName.locale".<BR><BR>
 * <B>Functions</B><BR>
 *
 */
public class OiisLangFileGroup implements Serializable
{

	/**
	 * <B>SerialVersionUID</B>
	 */
	static final long serialVersionUID = 9128965890055009955L;
	/**
	 * <B>Group Holder Structure for FileGroups</B>
	 */
	private Vector m_fGroups;
	/**
	 * <B>Marker for Length of Major Name</B>
	 */
	private int namelen = -1;
	/**
	 * <B>Major Name of OiisLangFileGroup Object</B>
	 */
	private String m_name;
	/**
	 * <B>Instance of OiisFileMap for FileGroups</B>
	 */
	transient private OiisFileMap m_fileMapRef;

	/**
	 * <B>Constructor for OiisLangFileGroup class.</B>
	 * @param name Name of the major language group.
	 */
	public OiisLangFileGroup(String name)
	{
		m_name = name;
		m_fGroups = new Vector();
		m_fileMapRef = null;
	}

	/**
	 * <B>method for OiisLangFileGroup class.</B>
	 * @param map .
	 */
	public void setFileMapRef(OiisFileMap map)
	{
		// The file map is transient, so after deserialization it must be set again here; this
		// pushes it down to every existing sub-group.
		m_fileMapRef = map;
		int len = m_fGroups.size();
		for (int i = 0; i < len; i++)
		{
			((OiisFileGroup) m_fGroups.elementAt(i)).setFileMapRef(map);
		}
	}

	/**
	 * <B>Constructor for OiisLangFileGroup class.</B>
	 * @param name Name of the file group.
	 * @param sublangs Name of sub-group of a file group.
	 * @see java.util.Locale
	 */
	public OiisLangFileGroup(String name, Locale [] sublangs)
	{
		this(name);
		for (int i = 0; i < sublangs.length; i++)
		{
			addFileGroup(sublangs[i]);
		}
	}

	/**
	 * <B>Method to add File Group.</B>
	 *@param lloc .
	 *@return .
	 */
	public OiisFileGroup addFileGroup(Locale lloc)
	{
		// Sub-group names are "majorName.locale", e.g. "res.fr_FR", and lookups compare by that
		// full name.
		String subgpName = concoctSubGpName(lloc);
		OiisFileGroup fgp = null;
		// A duplicate locale adds nothing and returns null, so callers cannot tell "already
		// present" apart from a new group by the return value alone.
		if (getFileGroup(lloc) == null)
		{
			fgp = new OiisFileGroup(subgpName);
			m_fGroups.addElement(fgp);
			// New groups inherit the current file map, which may still be null if setFileMapRef
			// has not been called yet.
			fgp.setFileMapRef(m_fileMapRef);
		}
		return fgp;
	}

	/**
	 * <B>Method to retrieve File Group.</B>
	 * @param lloc .
	 * @return Group.
	 */
	public OiisFileGroup getFileGroup(Locale lloc)
	{
		OiisFileGroup group = null;
		String subgpName = concoctSubGpName(lloc);
		for (int i = 0; i < m_fGroups.size(); i++)
		{
			group = (OiisFileGroup) m_fGroups.elementAt(i);
			if (group.getName().equals(subgpName))
			{
				return group;
			}
		}
		return null;
	}

	/**
	 * <B>Method to retrieve vector of File Groups.</B>
	 * @return .
	 */
	public Vector getFileGroups()
	{
		return m_fGroups;
	}

	/**
	 * <B>Method to retrieve size of vector of File Groups.</B>
	 * @param lloc .
	 * @return .
	 */
	public int getSize(Vector lloc)
	{
		OiisFileGroup group;
		Locale lloc1;
		int size = 0;
		for (int i = 0; i < m_fGroups.size(); i++)
		{
			group = (OiisFileGroup) m_fGroups.elementAt(i);
			lloc1 = extractSubGpLocale(group.getName());
			// A null locale list counts every sub-group. A sub-group whose name has no "_" yields
			// a language-only locale.
			if (lloc == null || lloc.contains(lloc1))
			{
				size += group.getSize();
			}
		}
		return size;
	}

	/**
	 * <B>Method to check for equality of a String.</B> The arg here is the name
	 * of this group and NOT the name<BR> of a subgroup.
	 * @param groupName .
	 * @return .
	 */
	public boolean equals(String groupName)
	{
		return m_name.equals(groupName);
	}

	/**
	 * <B>Method to compare for equality.</B>
	 * @param g .
	 * @return .
	 */
	public boolean equals(OiisLangFileGroup g)
	{
		if (g != null && // non-null
			m_name.equals(g.getName()) && // names are the same
			OiixVectorOps.vectorsEqual(m_fGroups, g.getFileGroups())) // group contents match
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * <B>Method to retrieve group name.</B>
	 * @return .
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * <B>Method to retrieve sub-group name.</B>
	 */
	public Enumeration getSubGroupNames()
	{
		String val;
		Vector v = new Vector();
		for (Enumeration en = m_fGroups.elements(); en.hasMoreElements();)
		{
			val = extractSubGpName(((OiisFileGroup) en.nextElement()).getName());
			v.addElement(val);
		}
		return v.elements();
	}

	/**
	 * <B>Method to retrieve locale of a sub-group.</B>
	 * @return elements.
	 */
	public Enumeration getSubGroupLocales()
	{
		Locale val;
		Vector v = new Vector();
		for (Enumeration en = m_fGroups.elements(); en.hasMoreElements();)
		{
			val = extractSubGpLocale(((OiisFileGroup) en.nextElement()).getName());
			v.addElement(val);
		}
		return v.elements();
	}

	/**
	 * <B>Method to extract Sub Group name with length name.</B>
	 * @param subGroupName .
	 * @return .
	 */
	private String extractSubGpName(String subGroupName)
	{
		if (namelen == -1)
		{
			// The prefix length is computed once and cached; the major name never changes after
			// construction, so the cache stays valid. For "res" plus "." it is 4.
			namelen = (new String(m_name + ".")).length();
		}
		return subGroupName.substring(namelen);
	}

	/**
	 * <B>Method to extract locale for a sub-group.</B>
	 * @param subGroupName .
	 * @return .
	 * @see java.util.Locale
	 */
	private Locale extractSubGpLocale(String subGroupName)
	{
		if (namelen == -1)
		{
			namelen = (new String(m_name + ".")).length();
		}
		int loc;
		// The search starts after the "majorName." prefix, so dots or underscores in the major
		// name are not mistaken for locale separators.
		loc = subGroupName.indexOf("_", namelen);
		if (loc > -1)
		{
			int loc1, loc2;
			String lc, lg, ct;
			lc = subGroupName.substring(namelen, loc);
			loc1 = subGroupName.indexOf("_", loc + 1);
			if (loc1 > -1)
			{
				// Locale.toString orders parts as language_country_variant, so the second field is
				// the country and the rest is the variant; "res.en_US_X" gives language "en",
				// country "US", variant "X".
				ct = subGroupName.substring(loc + 1, loc1);
				lg = subGroupName.substring(loc1 + 1);
				return new Locale(lc, ct, lg);
			}
			else
			// only one "_"
			{
				ct = subGroupName.substring(loc + 1);
				return new Locale(lc, ct);
			}
		}
		// A language-only name such as "res.fr" has no "_" and returns a language-only Locale.
		return new Locale(subGroupName.substring(namelen));
	}

	/**
	 * <B>Method to retrieve sub-group locale name.</B>
	 * @param lloc .
	 * @return .
	 * @see java.util.Locale
	 */
	private String concoctSubGpName(Locale lloc)
	{
		return new StringBuffer(m_name + ".").append(lloc.toString()).toString();
	}

	/**
	 * @return Returns a string representation of the object. In general, the
	 *  toString method returns a string that "textually represents" this
	 *  object. The result should be a concise but informative representation
	 *  that is easy for a person to read. It is recommended that all
	 *  subclasses override this method. The toString method for class Object
	 *  returns a string consisting of the name of the class of which the
	 *  object is an instance, the at-sign character `@', and the unsigned
	 *  hexadecimal representation of the hash code of the object.
	 */
	public String toString()
	{
		StringBuffer result = new StringBuffer();
		Enumeration en = getSubGroupLocales();
		while (en.hasMoreElements())
		{
			Locale lloc = (Locale) en.nextElement();
			// A language-only sub-group yields a language-only locale here.
			OiisFileGroup group = getFileGroup(lloc);
			result.append("[ \"").append(lloc).append("\" -> ").append(group.toString()).append(" ]");
		}
		return result.toString();
	}

}
