package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * The file maps of the homes of an inventory, by home location. The map of a home is kept in
 * the FileMap directory of the inventory of the home (its inventory directory, or for the
 * inventory area itself the area root).
 */
public class OiiiFileMapInventory
{
	private static final String FILEMAP_DIR = "FileMap";
	private static final String HOME_INV_DIR = "inventory";

	private String m_sRoot;
	private Vector m_homes;
	private Hashtable m_fileMaps = new Hashtable();

	/**
	 * @param homes the OiiiOracleHomeInfo of the homes
	 * @param sRoot the root of the inventory area
	 */
	public OiiiFileMapInventory(Vector homes, String sRoot)
	{
		m_homes = homes;
		m_sRoot = OiixPathOps.getStandardForm(sRoot);
	}

	private String getKey(String sHomeLoc)
	{
		// Homes are keyed by standard directory form, so locations differing only in that form
		// share one map.
		return OiixPathOps.getStandardForm(OiixPathOps.directorify(sHomeLoc));
	}

	private boolean isKnownHome(String sHomeLoc)
	{
		String key = getKey(sHomeLoc);
		// The inventory area root counts as a home.
		if (key.equals(getKey(m_sRoot)))
			return true;
		for (int i = 0; m_homes != null && i < m_homes.size(); i++)
		{
			OiiiOracleHomeInfo home = (OiiiOracleHomeInfo) m_homes.elementAt(i);
			if (home.getLocation() != null && key.equals(getKey(home.getLocation())))
				return true;
		}
		return false;
	}

	/**
	 * Returns the file map of the home at the given location, or null when the inventory has
	 * no such home.
	 */
	public OiiiFileMap getFileMapForHome(String sHomeLoc)
	{
		if (sHomeLoc == null)
			return null;
		OiiiFileMap map = (OiiiFileMap) m_fileMaps.get(getKey(sHomeLoc));
		// Maps are created only for known homes. An unknown location gets null and nothing is
		// cached.
		if (map == null && isKnownHome(sHomeLoc))
			map = createFileMapForHome(sHomeLoc);
		return map;
	}

	/**
	 * Creates the file map of a home added to the inventory.
	 */
	public OiiiFileMap createFileMapForHome(String sHomeLoc)
	{
		String key = getKey(sHomeLoc);
		OiiiFileMap map = (OiiiFileMap) m_fileMaps.get(key);
		if (map == null)
		{
			// The area root keeps FileMap directly under it; every other home keeps it under its
			// inventory directory.
			String invLoc = key.equals(getKey(m_sRoot)) ? m_sRoot
			                : OiixPathOps.concatPath(sHomeLoc, HOME_INV_DIR);
			map = new OiiiFileMap(sHomeLoc, OiixPathOps.concatPath(invLoc, FILEMAP_DIR));
			m_fileMaps.put(key, map);
		}
		return map;
	}

	/**
	 * Writes the changes of every file map.
	 */
	public void save() throws IOException
	{
		for (Enumeration e = m_fileMaps.elements(); e.hasMoreElements(); )
			((OiiiFileMap) e.nextElement()).save();
	}

	/**
	 * Writes the file map holding the most directories in memory and releases them, to free
	 * memory during long installs.
	 */
	public void saveLeastUsed() throws IOException
	{
		OiiiFileMap largest = null;
		for (Enumeration e = m_fileMaps.elements(); e.hasMoreElements(); )
		{
			OiiiFileMap map = (OiiiFileMap) e.nextElement();
			// The map with the most loaded directories is chosen; on a tie, the first in
			// enumeration order stays.
			if (largest == null || map.getLoadedDirCount() > largest.getLoadedDirCount())
				largest = map;
		}
		if (largest != null)
			largest.saveAndDispose();
	}
}
