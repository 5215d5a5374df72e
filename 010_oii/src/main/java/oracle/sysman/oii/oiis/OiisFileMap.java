package oracle.sysman.oii.oiis;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixJarClassLoader;

/**
 * The file groups and language file groups of a component, kept in the component jar as a
 * serialized object (the filemapObj of properties.ci). The index mappings its groups refer to
 * are kept with it; the component installation may replace them with its own. The entries of
 * new style groups are read through the class loader of the component jar, under the path of
 * the file map.
 */
public class OiisFileMap implements Serializable
{
	static final long serialVersionUID = -3129011725370960243L;

	private Vector m_fileGroups;
	private Vector m_langFileGroups;
	private OiisPlatIndexMapping m_platIndMap;
	private OiisLangIndexMapping m_langIndMap;
	private OiisDestinationIndexMapping m_destIndMap;

	private transient String m_sFileMapPath = "";
	private transient OiixJarClassLoader m_classLoader;

	public OiisFileMap()
	{
		m_fileGroups = new Vector();
		m_langFileGroups = new Vector();
		m_platIndMap = new OiisPlatIndexMapping();
		m_langIndMap = new OiisLangIndexMapping();
		m_destIndMap = new OiisDestinationIndexMapping();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		m_sFileMapPath = "";
		setGroupRefs();
	}

	private void setGroupRefs()
	{
		for (int i = 0; i < m_fileGroups.size(); i++)
			((OiisFileGroup) m_fileGroups.elementAt(i)).setFileMapRef(this);
		for (int i = 0; i < m_langFileGroups.size(); i++)
			((OiisLangFileGroup) m_langFileGroups.elementAt(i)).setFileMapRef(this);
	}

	public void addFileGroup(OiisFileGroup group)
	{
		group.setFileMapRef(this);
		m_fileGroups.addElement(group);
	}

	public void addLangFileGroup(OiisLangFileGroup group)
	{
		group.setFileMapRef(this);
		m_langFileGroups.addElement(group);
	}

	public Enumeration getFileGroupNames()
	{
		Vector names = new Vector(m_fileGroups.size());
		for (int i = 0; i < m_fileGroups.size(); i++)
			names.addElement(((OiisFileGroup) m_fileGroups.elementAt(i)).getName());
		return names.elements();
	}

	public Enumeration getLangFileGroupNames()
	{
		Vector names = new Vector(m_langFileGroups.size());
		for (int i = 0; i < m_langFileGroups.size(); i++)
			names.addElement(((OiisLangFileGroup) m_langFileGroups.elementAt(i)).getName());
		return names.elements();
	}

	/**
	 * Returns the file group of the given name, or null.
	 */
	public OiisFileGroup getFileGroup(String name)
	{
		for (int i = 0; i < m_fileGroups.size(); i++)
		{
			OiisFileGroup group = (OiisFileGroup) m_fileGroups.elementAt(i);
			if (group.equals(name))
				return group;
		}
		return null;
	}

	/**
	 * Returns the language file group of the given name, or null.
	 */
	public OiisLangFileGroup getLangFileGroup(String name)
	{
		for (int i = 0; i < m_langFileGroups.size(); i++)
		{
			OiisLangFileGroup group = (OiisLangFileGroup) m_langFileGroups.elementAt(i);
			if (group.equals(name))
				return group;
		}
		return null;
	}

	/**
	 * Returns the sizes of the files of all groups that are installed on one of the given
	 * platforms (all files when plats is null), by destination, language set and platform set.
	 */
	public OiisFileSizeInfo computeFileSizeInfo(Vector plats)
	{
		OiisFileSizeInfo info = new OiisFileSizeInfo(m_platIndMap, m_langIndMap, m_destIndMap);
		Vector relevantPlatSets = null;
		if (plats != null)
		{
			relevantPlatSets = new Vector();
			Vector allSets = m_platIndMap.getPlatSets();
			for (int i = 0; i < allSets.size(); i++)
			{
				int[] setPlats = m_platIndMap.getPlatsForPlatSetIndex(i);
				boolean bAll = OiisPlatIndexMapping.isPlatAllBitSet((java.util.BitSet) allSets.elementAt(i));
				for (int j = 0; setPlats != null && j < setPlats.length && !bAll; j++)
					bAll = plats.contains(new Integer(setPlats[j]));
				if (bAll)
					relevantPlatSets.addElement(new Integer(i));
			}
		}
		for (int i = 0; i < m_fileGroups.size(); i++)
		{
			Vector entries = ((OiisFileGroup) m_fileGroups.elementAt(i)).getEntries();
			for (int j = 0; entries != null && j < entries.size(); j++)
			{
				Object entry = entries.elementAt(j);
				if (!(entry instanceof OiisFileEntry))
					continue;
				OiisFileEntry fe = (OiisFileEntry) entry;
				if (relevantPlatSets == null
				    || relevantPlatSets.contains(new Integer(fe.getPlatBitSetRefPos())))
					fe.updateFileSizeInfo(info);
			}
		}
		return info;
	}

	public OiisPlatIndexMapping getPlatIndexMapping()
	{
		return m_platIndMap;
	}

	public void setPlatIndexMapping(OiisPlatIndexMapping platIndMap)
	{
		if (platIndMap != null)
			m_platIndMap = platIndMap;
	}

	public OiisLangIndexMapping getLangIndexMapping()
	{
		return m_langIndMap;
	}

	public void setLangIndexMapping(OiisLangIndexMapping langIndMap)
	{
		if (langIndMap != null)
			m_langIndMap = langIndMap;
	}

	public OiisDestinationIndexMapping getDestIndexMapping()
	{
		return m_destIndMap;
	}

	public void setDestIndexMapping(OiisDestinationIndexMapping destIndMap)
	{
		if (destIndMap != null)
			m_destIndMap = destIndMap;
	}

	/**
	 * The directory of the file map in the component jar, ending with "/" unless empty.
	 */
	public String getFileMapPath()
	{
		return m_sFileMapPath;
	}

	public void setFileMapPath(String path)
	{
		if (path == null || path.length() == 0 || path.equals("."))
			m_sFileMapPath = "";
		else
			m_sFileMapPath = path.endsWith("/") ? path : path + "/";
	}

	public OiixJarClassLoader getClassLoader()
	{
		return m_classLoader;
	}

	public void setClassLoader(OiixJarClassLoader classLoader)
	{
		m_classLoader = classLoader;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer("File Map :");
		for (int i = 0; i < m_fileGroups.size(); i++)
			sb.append("\n").append(m_fileGroups.elementAt(i));
		for (int i = 0; i < m_langFileGroups.size(); i++)
			sb.append("\n").append(m_langFileGroups.elementAt(i));
		return sb.toString();
	}
}
