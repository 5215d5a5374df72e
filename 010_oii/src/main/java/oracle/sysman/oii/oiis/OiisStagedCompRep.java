package oracle.sysman.oii.oiis;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiCompInstallID;

/**
 * A component as it is staged: its jar (through its OiisCompJarLoader), and the objects read
 * from it, each loaded on first use: the properties, the dependencies and the file map. It
 * also keeps the index mappings and the file size info of the component.
 */
public class OiisStagedCompRep
{
	protected OiisFileSizeInfo m_fileSizeInfo = null;
	protected OiisPlatIndexMapping m_oPlatIndMap = null;
	protected OiisLangIndexMapping m_oLangIndMap = null;
	protected OiisDestinationIndexMapping m_oDestIndMap = null;

	private OiisCompProperties m_Properties = null;
	private OiisDepInfo m_depInfo = null;
	private OiisFileMap m_fileMap = null;
	private OiisCompJarLoader m_compJarLoader = null;
	private String m_jarLoc = null;
	private OiicPullSession m_oSession = null;
	private boolean m_bPre20Comp = false;
	private boolean m_bPre22Comp = false;

	public OiisStagedCompRep()
	{
	}

	public void setSession(OiicPullSession oSession)
	{
		m_oSession = oSession;
	}

	public OiicPullSession getSession()
	{
		return m_oSession;
	}

	public OiisCompJarLoader getCompJarLoader()
	{
		return m_compJarLoader;
	}

	public void setCompJarLoader(OiisCompJarLoader loader)
	{
		m_compJarLoader = loader;
	}

	public void setJarLoc(String jarLoc)
	{
		m_jarLoc = jarLoc;
	}

	public String getJarLoc()
	{
		return m_jarLoc;
	}

	/**
	 * Loaded from the jar on first use; a failure is printed and gives null.
	 */
	public OiisCompProperties getProperties()
	{
		// A null result or a failed load leaves the field null, so every later call tries the jar
		// again.
		if (m_Properties == null && m_compJarLoader != null)
		{
			try
			{
				setProperties(m_compJarLoader.loadCompProperties());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return m_Properties;
	}

	public void setProperties(OiisCompProperties properties)
	{
		m_Properties = properties;
	}

	public OiisCompJarInfo getCompJarInfo()
	{
		// Jar info from the properties wins; the loader is asked only when the properties lack it.
		OiisCompProperties props = getProperties();
		if (props != null && props.getCompJarInfo() != null)
			return props.getCompJarInfo();
		if (m_compJarLoader == null)
			return null;
		try
		{
			return m_compJarLoader.getCompJarInfo();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Null when the properties cannot be loaded, which also makes equals and hashCode treat the
	 * component as having no id.
	 */
	public OiiiCompInstallID getCompInstallID()
	{
		OiisCompProperties props = getProperties();
		return (props != null) ? props.getCompInstallID() : null;
	}

	public Vector getLanguages()
	{
		OiisCompProperties props = getProperties();
		return (props != null) ? props.getLanguages() : null;
	}

	/**
	 * Loaded from the jar on first use; a failure is printed and gives null.
	 */
	public OiisDepInfo getDepInfo()
	{
		if (m_depInfo == null && m_compJarLoader != null)
		{
			try
			{
				setDeps(m_compJarLoader.loadCompDeps());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return m_depInfo;
	}

	public void setDeps(OiisDepInfo depInfo)
	{
		m_depInfo = depInfo;
	}

	/**
	 * The next getDepInfo loads the dependencies from the jar again.
	 */
	public void releaseDeps()
	{
		m_depInfo = null;
	}

	/**
	 * Loaded from the jar on first use (where this component's jar info names it), with the index
	 * mappings of this component; a failure is printed and gives null.
	 */
	public OiisFileMap getFileMap()
	{
		if (m_fileMap == null && m_compJarLoader != null)
		{
			try
			{
				// The index mappings are set before setFileMap, so the size info computed there
				// comes from a fully set-up map.
				OiisFileMap fileMap = m_compJarLoader.loadFileMap(getCompJarInfo());
				fileMap.setPlatIndexMapping(m_oPlatIndMap);
				fileMap.setLangIndexMapping(m_oLangIndMap);
				fileMap.setDestIndexMapping(m_oDestIndMap);
				setFileMap(fileMap);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return m_fileMap;
	}

	/**
	 * Sets the file map; when no file size info was given, it is computed from the file map.
	 */
	public void setFileMap(OiisFileMap fileMap)
	{
		m_fileMap = fileMap;
		// Size info is computed only once; a later file map does not replace it, and releasing the
		// map keeps it.
		if (m_fileSizeInfo == null && fileMap != null)
			m_fileSizeInfo = fileMap.computeFileSizeInfo(null);
	}

	/**
	 * The file size info stays; the next getFileMap loads the map from the jar again.
	 */
	public void releaseFileMap()
	{
		m_fileMap = null;
	}

	public OiisFileSizeInfo getFileSizeInfo()
	{
		return m_fileSizeInfo;
	}

	public void setFileSizeInfo(OiisFileSizeInfo fileSizeInfo)
	{
		m_fileSizeInfo = fileSizeInfo;
	}

	/**
	 * Returns the size of the files of the component for the given languages, from its file
	 * size info, or from its file groups when it has none.
	 */
	public long getSize(Vector langs)
	{
		// With size info present the file map is never loaded, so this call does not touch the
		// jar.
		if (m_fileSizeInfo != null)
			return m_fileSizeInfo.getSizeEx(langs);
		long size = 0;
		OiisFileMap fileMap = getFileMap();
		if (fileMap != null)
		{
			// The size of each file group for the given languages is summed; no groups gives 0.
			for (Enumeration e = fileMap.getFileGroupNames(); e.hasMoreElements(); )
				size += fileMap.getFileGroup((String) e.nextElement()).getSize(langs);
		}
		return size;
	}

	public OiisPlatIndexMapping getPlatIndexMapping()
	{
		return m_oPlatIndMap;
	}

	public void setPlatIndexMapping(OiisPlatIndexMapping platIndMap)
	{
		m_oPlatIndMap = platIndMap;
	}

	public OiisLangIndexMapping getLangIndexMapping()
	{
		return m_oLangIndMap;
	}

	public void setLangIndexMapping(OiisLangIndexMapping langIndMap)
	{
		m_oLangIndMap = langIndMap;
	}

	public OiisDestinationIndexMapping getDestIndexMapping()
	{
		return m_oDestIndMap;
	}

	public void setDestIndexMapping(OiisDestinationIndexMapping destIndMap)
	{
		m_oDestIndMap = destIndMap;
	}

	public boolean isPre20Comp()
	{
		return m_bPre20Comp;
	}

	public void setPre20Comp(boolean b)
	{
		m_bPre20Comp = b;
	}

	public boolean isPre22Comp()
	{
		return m_bPre22Comp;
	}

	public void setPre22Comp(boolean b)
	{
		m_bPre22Comp = b;
	}

	/**
	 * Drops the objects loaded from the jar; they are loaded again when next asked for.
	 */
	void disposeMaximumObjects()
	{
		// The properties are kept, so equals and hashCode still work without reading the jar
		// again.
		m_depInfo = null;
		m_fileMap = null;
	}

	public void dispose()
	{
		disposeMaximumObjects();
		m_Properties = null;
	}

	/**
	 * Two staged components are equal when they have the same install id.
	 */
	public boolean equals(Object obj)
	{
		// Comparing may load the properties from the jar; two components whose ids are both null
		// are equal.
		if (!(obj instanceof OiisStagedCompRep))
			return false;
		OiiiCompInstallID mine = getCompInstallID();
		OiiiCompInstallID theirs = ((OiisStagedCompRep) obj).getCompInstallID();
		return (mine == null) ? (theirs == null) : mine.equals(theirs);
	}

	public int hashCode()
	{
		OiiiCompInstallID id = getCompInstallID();
		// Hashes to 0 when there is no id, to match equals.
		return (id == null) ? 0 : id.hashCode();
	}
}
