package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * The file map of one home: which components and one-offs refer to each file of the home. It
 * is kept under its root as a files.map per directory of the home, at the same relative path
 * (the files.map of the home directory itself is at the root). Directories are read from disk
 * when first used and written back by save.
 */
public class OiiiFileMap
{
	private String m_sHomePath;
	private String m_sFileMapRoot;
	private Hashtable m_dirs = new Hashtable();

	/**
	 * @param sHomePath the location of the home
	 * @param sFileMapRoot the directory holding the files.map files of the home
	 */
	public OiiiFileMap(String sHomePath, String sFileMapRoot)
	{
		m_sHomePath = OiixPathOps.getStandardForm(sHomePath);
		m_sFileMapRoot = OiixPathOps.getStandardForm(sFileMapRoot);
	}

	public String getFileMapRoot()
	{
		return m_sFileMapRoot;
	}

	public String getHomePath()
	{
		return m_sHomePath;
	}

	/**
	 * Returns the path relative to the home of a path given absolute or relative to it; a path
	 * outside the home is kept as given.
	 */
	String getRelativePath(String sPath)
	{
		String path = OiixPathOps.getStandardForm(sPath);
		String home = OiixPathOps.directorify(m_sHomePath);
		// The home itself maps to "", which is the key of the home directory's map.
		if (path.equals(m_sHomePath))
			return "";
		if (path.startsWith(home))
			path = path.substring(home.length());
		// Trailing slashes are dropped so "a/b/" and "a/b" share one key; a lone "/" is kept.
		while (path.endsWith("/") && path.length() > 1)
			path = path.substring(0, path.length() - 1);
		return path;
	}

	/**
	 * Returns the directory (relative to the home) holding the given file.
	 */
	public String getParentDir(String sPath)
	{
		String rel = getRelativePath(sPath);
		int idx = rel.lastIndexOf('/');
		// No slash means the file is directly in the home, giving "". A slash only at the start,
		// as in a path "/x" outside the home, gives "/". For example, "bin/x" gives "bin".
		if (idx <= 0)
			return (idx == 0) ? "/" : "";
		return rel.substring(0, idx);
	}

	/**
	 * Returns the map of the given directory of the home.
	 */
	public OiiiFileMapDir getFileMapDir(String sDirPath)
	{
		String rel = getRelativePath(sDirPath);
		// There is one OiiiFileMapDir per relative path. It is created on first use and cached, so
		// later calls share its entries.
		OiiiFileMapDir dir = (OiiiFileMapDir) m_dirs.get(rel);
		if (dir == null)
		{
			dir = new OiiiFileMapDir(this, rel);
			m_dirs.put(rel, dir);
		}
		return dir;
	}

	public OiiiFileMapFileEntry addFileEntry(String sFileLoc, OiiiCompInstallID component)
	{
		return getFileMapDir(getParentDir(sFileLoc)).addFileEntry(sFileLoc, component);
	}

	public OiiiFileMapFileEntry addFileEntry(String sFileLoc, OiiiOneoffInstallID oneoff)
		throws OiiiOneoffException
	{
		return getFileMapDir(getParentDir(sFileLoc)).addFileEntry(sFileLoc, oneoff);
	}

	/**
	 * Returns the entry of the given file (absolute or relative to the home), or null.
	 */
	public OiiiFileMapFileEntry getFileEntry(String sFileLoc)
	{
		return getFileMapDir(getParentDir(sFileLoc)).getFileEntry(sFileLoc);
	}

	/**
	 * Returns the entry of the given file if the map of its directory exists, or null.
	 */
	public OiiiFileMapFileEntry getFileEntryInDir(String sFileLoc)
	{
		OiiiFileMapDir dir = getFileMapDir(getParentDir(sFileLoc));
		// The disk is checked only when nothing is loaded, so a directory with no files.map yields
		// null.
		if (!dir.isFileMapLoaded() && !dir.existsFileMap())
			return null;
		return dir.getFileEntry(sFileLoc);
	}

	/**
	 * Reads the map of the given directory into memory.
	 */
	public void loadFileMapDir(String sDirPath)
	{
		try
		{
			getFileMapDir(sDirPath).loadFileMap();
		}
		catch (IOException e)
		{
			// a directory with no map yet has no entries
		}
	}

	/**
	 * Reads the map of the given directory into memory, for the files matching the pattern.
	 * The map of a directory is one file, so it is read whole.
	 */
	public void loadFileMapDir(String sDirPath, String sPattern)
	{
		loadFileMapDir(sDirPath);
	}

	/**
	 * Writes the changed directory maps, and the maps of files owning files.
	 */
	public void save() throws IOException
	{
		for (Enumeration e = m_dirs.elements(); e.hasMoreElements(); )
		{
			OiiiFileMapDir dir = (OiiiFileMapDir) e.nextElement();
			// The maps of owned files are written before the files.map of the directory.
			for (Enumeration files = dir.getEntries(); files.hasMoreElements(); )
				saveOwnedFiles((OiiiFileMapFileEntry) files.nextElement());
			dir.save();
		}
	}

	private void saveOwnedFiles(OiiiFileMapFileEntry entry) throws IOException
	{
		// Only an entry that owns files has a files.map of its own. Other entries are just marked
		// unchanged, because their line belongs to their directory's map.
		if (entry.getNumEntries() > 0)
		{
			// Owners nested in owners are written depth first.
			for (Enumeration files = entry.getEntries(); files.hasMoreElements(); )
				saveOwnedFiles((OiiiFileMapFileEntry) files.nextElement());
			entry.save();
		}
		else
			entry.setModified(false);
	}

	/**
	 * Writes the map and releases the directories read into memory.
	 */
	void saveAndDispose() throws IOException
	{
		save();
		// This is reached only if save did not throw, so a failed save keeps the directories in
		// memory.
		m_dirs.clear();
	}

	/**
	 * True when nothing of the map is in memory.
	 */
	boolean isEmpty()
	{
		return m_dirs.isEmpty();
	}

	int getLoadedDirCount()
	{
		return m_dirs.size();
	}

	boolean existsOnDisk()
	{
		return new File(OiixPathOps.getNativeForm(m_sFileMapRoot)).isDirectory();
	}
}
