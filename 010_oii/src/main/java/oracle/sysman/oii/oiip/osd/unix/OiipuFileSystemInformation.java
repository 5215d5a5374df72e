package oracle.sysman.oii.oiip.osd.unix;

import java.util.Vector;

/**
 * Class fills an object that can respond to requests regarding a file system.
 * Setup done in this platform specific file is table of contents regarding
 * file systems and some data about them (size).  This info. can be queried
 * vi the methods which follow in the OiipuFileSysTable.java.

 */

public class OiipuFileSystemInformation
{
	private static final boolean s_debug = false;
	private static final int s_debugCategory = 262144;


	/**
	 * Working table filled by getInfo(); handed to the cached table and then set to null.
	 */
	static Vector m_vTable = new Vector();
	
	// Cached file system table, built on first request and reset by clearDiskInfo().
	static OiipuFileSysTable m_infoTable=null;

	public static void clearDiskInfo()
	{
		m_infoTable=null;
	}

	/**
	 * Builds the table only on the first call or after clearDiskInfo(); later calls return the
	 * same object.
	 */
	public static OiipuFileSysTable getFileSystemInfo()
	{
		if(m_infoTable==null)
		{
			getInfo();
			
			m_infoTable = new OiipuFileSysTable(m_vTable);
			m_vTable = null;
		}

		return m_infoTable;
	}

	private static void getInfo()
	{
		String[]
			fileSysList = new String[0];
		int
			i;
		Vector
			vRow;

		if (s_debug) { System.out.println("Entering OiipuFileSystemInfo:getTable: "); }

		m_vTable = new Vector();

		// A failure listing volumes leaves the list empty, giving an empty table rather than an
		// exception.
		try {
			fileSysList = OiipuUnixOps.ssGetVolList();
		} catch (Exception e) {}

		for (i = 0; i < fileSysList.length; i++) {

			vRow = new Vector(3); // Row to fill with this volumes info.
			vRow.addElement(new String(fileSysList[i]));
			// Space values are queried once here and cached; later changes on disk are not seen
			// until clearDiskInfo().
			vRow.addElement(new Long(OiipuUnixOps.ssGetVolumeTotalSpace(fileSysList[i])));
			vRow.addElement(new Long(OiipuUnixOps.ssGetVolumeFreeSpace(fileSysList[i])));

			if (s_debug) { System.out.println("Filling OiipuFielSystemInfo with these volume params: " + fileSysList[i] + ", "); }

			m_vTable.addElement(vRow);

		}

		return;
	}

	public static void main(String[] args)
	{
		OiipuFileSystemInformation
			x = new OiipuFileSystemInformation();
		OiipuFileSysTable
			infoTable;
		Vector
			fsList;
		int
			i;


		infoTable = getFileSystemInfo();
		fsList = infoTable.getListOfFileSystems();

		for (i = 0; i < fsList.size(); i++) {
			System.out.println("****FILE SYSTEM IS : " +
							   (String)fsList.elementAt(i));
			System.out.println("FILE SYSTEM TOTAL SPACE IS : " +
							   infoTable.getTotalSpace((String)fsList.elementAt(i)));
			System.out.println("FILE SYSTEM Free SPACE IS : " +
							   infoTable.getFreeSpace((String)fsList.elementAt(i)));

		}
	}

}
