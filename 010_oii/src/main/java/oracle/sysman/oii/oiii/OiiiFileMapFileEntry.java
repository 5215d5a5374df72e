package oracle.sysman.oii.oiii;

import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * A file of a home in the file map, with the components and one-offs that refer to it. A file
 * may own files of its own (the files of a jar patched by a one-off), kept in its own files.map.
 * <p>
 * Each file is one line of the files.map of its directory (or of its owner):
 * <pre>
 *   name TAB components TAB one-offs
 * </pre>
 * where components is a ";" separated list of "name,version,platform+platform..." and
 * one-offs a ";" separated list of one-off ids. In the fields "%", TAB, ";", "," and "+" are
 * written as "%25", "%09", "%3B", "%2C" and "%2B".
 */
public class OiiiFileMapFileEntry extends OiiiFileMapEntry
{
	private static final String FIELD_SEP = "\t";
	private static final String LIST_SEP = ";";
	private static final String ITEM_SEP = ",";
	private static final String PLAT_SEP = "+";

	/** The name as registered; for files owned by another file it may hold a path. */
	private String m_sFileName;
	private OiiiFileMapFileEntry m_owner;
	/**
	 * Set to false while writing into an owner's map, so the registered name is written instead of
	 * its last element.
	 */
	private boolean m_bSavingDirFilesMap = true;

	/**
	 * A file referred to by a component.
	 *
	 * @param parent the directory or file whose map holds the entry, or null
	 * @param sFileName the name of the file
	 * @param component the referring component
	 * @param fileMap the file map of the home
	 */
	public OiiiFileMapFileEntry(OiiiFileMapEntry parent, String sFileName,
	                            OiiiCompInstallID component, OiiiFileMap fileMap)
	{
		this(parent, sFileName, fileMap);
		addReferencer(component);
	}

	/**
	 * A file referred to by a one-off.
	 */
	public OiiiFileMapFileEntry(OiiiFileMapEntry parent, String sFileName,
	                            OiiiOneoffInstallID oneoff, OiiiFileMap fileMap)
		throws OiiiOneoffException
	{
		this(parent, sFileName, fileMap);
		addReferencer(oneoff);
	}

	/**
	 * A file with no referencers, used to look an entry up by its name.
	 */
	public OiiiFileMapFileEntry(String sFileName, OiiiFileMap fileMap)
	{
		this(null, sFileName, fileMap);
	}

	private OiiiFileMapFileEntry(OiiiFileMapEntry parent, String sFileName, OiiiFileMap fileMap)
	{
		// With no parent, or a parent whose path is empty (the home itself), the path is the name
		// alone; otherwise the name is joined under the parent's path.
		super(fileMap, (parent == null || parent.getPath() == null || parent.getPath().length() == 0)
		                 ? sFileName : OiixPathOps.concatPath(parent.getPath(), sFileName));
		m_sFileName = sFileName;
		// Only a file parent becomes the owner; a directory parent leaves m_owner null.
		if (parent instanceof OiiiFileMapFileEntry)
			m_owner = (OiiiFileMapFileEntry) parent;
		initFileEntries();
	}

	/**
	 * Builds the entry a line of a files.map describes.
	 *
	 * @param parent the directory or file whose map holds the line, or null
	 * @param sLine the line
	 * @param fileMap the file map of the home, or null
	 * @throws OiiiFileEntryFormatException if the line is not in the files.map format
	 */
	public static OiiiFileMapFileEntry createFileMapFileEntry(OiiiFileMapEntry parent, String sLine,
	                                                         OiiiFileMap fileMap)
		throws OiiiFileEntryFormatException
	{
		if (sLine == null)
			throw new OiiiFileEntryFormatException("null files.map line");
		String[] fields = splitFields(sLine);
		// Exactly three fields are required and the name must not be empty. Empty lists are
		// allowed: splitOn keeps empty fields, so "a\t\t" gives three.
		if (fields.length != 3 || fields[0].length() == 0)
			throw new OiiiFileEntryFormatException("Invalid files.map line: " + sLine);

		OiiiFileMapFileEntry entry = new OiiiFileMapFileEntry(parent, unescape(fields[0]), fileMap);

		// StringTokenizer skips empty items, so ";;" yields no components.
		StringTokenizer comps = new StringTokenizer(fields[1], LIST_SEP);
		while (comps.hasMoreTokens())
		{
			String[] parts = splitOn(comps.nextToken(), ITEM_SEP);
			// The platform part may be empty, as in "db,1.0,", giving no platforms.
			if (parts.length != 3 || parts[0].length() == 0)
				throw new OiiiFileEntryFormatException("Invalid component in files.map line: " + sLine);
			Vector plats = new Vector();
			StringTokenizer platTok = new StringTokenizer(parts[2], PLAT_SEP);
			try
			{
				while (platTok.hasMoreTokens())
					plats.addElement(Integer.valueOf(platTok.nextToken()));
			}
			catch (NumberFormatException nfe)
			{
				throw new OiiiFileEntryFormatException("Invalid platform in files.map line: " + sLine);
			}
			// Fields are unescaped only after splitting, since separators inside names are written
			// escaped.
			OiiiCompInstallID cid = new OiiiCompInstallID(unescape(parts[0]),
			                                              new OiiiVersion(unescape(parts[1])), plats);
			entry.addReferencer(OiiiCompIDPool.getInstance().get(cid));
		}

		StringTokenizer oneoffs = new StringTokenizer(fields[2], LIST_SEP);
		try
		{
			while (oneoffs.hasMoreTokens())
				entry.addReferencer(new OiiiOneoffInstallID(unescape(oneoffs.nextToken())));
		}
		catch (OiiiOneoffException e)
		{
			// The one-off error is rethrown as a format error with the same message.
			throw new OiiiFileEntryFormatException(e.getMessage());
		}
		// Entries read from disk start unmodified, so the referencers added above do not count as
		// changes.
		entry.setModified(false);
		return entry;
	}

	/**
	 * Writes the line of this entry. In the map of a directory the file name is written, in the
	 * map of an owning file the name as registered.
	 */
	public void save(PrintWriter out)
	{
		StringBuffer sb = new StringBuffer();
		// Escaping keeps TAB, ";", "," and "+" in names from being read back as separators.
		sb.append(escape(m_bSavingDirFilesMap ? getName() : m_sFileName));
		sb.append(FIELD_SEP);
		Vector comps = getReferencerComponents();
		for (int i = 0; comps != null && i < comps.size(); i++)
		{
			OiiiCompInstallID cid = (OiiiCompInstallID) comps.elementAt(i);
			if (i > 0)
				sb.append(LIST_SEP);
			sb.append(escape(cid.getName())).append(ITEM_SEP);
			sb.append(escape(cid.getVersion().getVerString())).append(ITEM_SEP);
			Vector plats = cid.getPlatforms();
			for (int j = 0; plats != null && j < plats.size(); j++)
			{
				if (j > 0)
					sb.append(PLAT_SEP);
				// Platforms are written with their string form and read back with Integer.valueOf.
				sb.append(plats.elementAt(j));
			}
		}
		sb.append(FIELD_SEP);
		Vector oneoffs = getReferencerOneoffs();
		for (int i = 0; oneoffs != null && i < oneoffs.size(); i++)
		{
			if (i > 0)
				sb.append(LIST_SEP);
			sb.append(escape(((OiiiOneoffInstallID) oneoffs.elementAt(i)).getID()));
		}
		out.println(sb.toString());
		// The entry is unchanged once its line is written.
		setModified(false);
	}

	/**
	 * Tells whether the entry is being saved in the map of a directory (true) or in the map of
	 * its owning file (false).
	 */
	public void setSavingDirFilesMap(boolean b)
	{
		m_bSavingDirFilesMap = b;
	}

	/**
	 * The file name: the last element of the name, which keys the entry in its map.
	 */
	public String getName()
	{
		// The native form lets File.getName split on the platform separator; "lib/x.jar" gives
		// "x.jar".
		return new java.io.File(OiixPathOps.getNativeForm(m_sFileName)).getName();
	}

	/**
	 * The name as registered.
	 */
	public String getFileName()
	{
		return m_sFileName;
	}

	public OiiiFileMapFileEntry getOwnerFileEntry()
	{
		return m_owner;
	}

	/**
	 * The path (relative to the home) of the owning file, or null.
	 */
	public String getOwnerFileName()
	{
		return (m_owner == null) ? null : m_owner.getPath();
	}

	public void setOwner(OiiiFileMapFileEntry owner)
	{
		m_owner = owner;
		if (owner != null)
		{
			// The path is rebuilt under the owner, and the owner's file map is taken only when
			// none is set.
			setPath(OiixPathOps.concatPath(owner.getPath(), m_sFileName));
			if (getFileMap() == null)
				setFileMap(owner.getFileMap());
		}
	}

	public boolean hasReferencers()
	{
		return getReferencerCount() > 0;
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer(m_sFileName);
		sb.append(" components=").append(getReferencerComponents());
		sb.append(" oneoffs=").append(getReferencerOneoffs());
		return sb.toString();
	}

	private static String[] splitFields(String sLine)
	{
		return splitOn(sLine, FIELD_SEP);
	}

	/**
	 * Splits on every separator, keeping empty fields.
	 */
	private static String[] splitOn(String s, String sep)
	{
		Vector parts = new Vector();
		int start = 0;
		int idx;
		// For example, "a,,b" gives {"a", "", "b"}, and "" gives {""}.
		while ((idx = s.indexOf(sep, start)) != -1)
		{
			parts.addElement(s.substring(start, idx));
			start = idx + sep.length();
		}
		parts.addElement(s.substring(start));
		String[] ret = new String[parts.size()];
		parts.copyInto(ret);
		return ret;
	}

	private static String escape(String s)
	{
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				// "%" is escaped too, so a literal "%" in a name round-trips; "a;b" is written
				// "a%3Bb".
				case '%': sb.append("%25"); break;
				case '\t': sb.append("%09"); break;
				case ';': sb.append("%3B"); break;
				case ',': sb.append("%2C"); break;
				case '+': sb.append("%2B"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String unescape(String s) throws OiiiFileEntryFormatException
	{
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == '%')
			{
				// Two characters must follow "%". For "ab%2", i is 2, i + 2 is 4 and the length is
				// 4, so it is rejected.
				if (i + 2 >= s.length())
					throw new OiiiFileEntryFormatException("Invalid escape in files.map: " + s);
				try
				{
					// Any two hex digits are decoded, not only the five escape writes; "%25" gives
					// "%".
					sb.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
				}
				catch (NumberFormatException nfe)
				{
					throw new OiiiFileEntryFormatException("Invalid escape in files.map: " + s);
				}
				i += 2;
			}
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
