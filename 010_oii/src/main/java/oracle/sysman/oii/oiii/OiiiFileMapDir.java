package oracle.sysman.oii.oiii;

/**
 * A directory of a home in the file map: its files.map lists the files of the directory.
 */
public class OiiiFileMapDir extends OiiiFileMapEntry
{
	/**
	 * @param fileMap the file map of the home
	 * @param sDirPath the path of the directory relative to the home ("" for the home itself)
	 */
	public OiiiFileMapDir(OiiiFileMap fileMap, String sDirPath)
	{
		super(fileMap, sDirPath);
		initFileEntries();
	}

	/**
	 * Marks this entry as a directory, not a line of a files.map.
	 */
	boolean isFileEntry()
	{
		return false;
	}
}
