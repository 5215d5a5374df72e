/*
 * Answers queries over a table of file system rows, each a Vector holding a mount point String at
 * MOUNTEDON, a total size Long at TOTALSPACE and a free size Long at FREESPACE, as
 * OiipuFileSystemInformation builds it.
 */
package oracle.sysman.oii.oiip.osd.unix;

import java.util.Vector;

/*
Returns requested info from vector passed to it.
 */

public class OiipuFileSysTable
{

	boolean m_bDebug = false;

	public static int MOUNTEDON = 0;
	public static int TOTALSPACE = 1;
	public static int FREESPACE = 2;

	Vector
			m_vTable;


	public OiipuFileSysTable(Vector whichTable)
	{
		m_vTable = whichTable;
	}


	public Vector getListOfFileSystems()
	{
		Vector
			vVolumeList = new Vector();
		int
			iSize = m_vTable.size();

		for (int i = 0; i < iSize; i++) {
			vVolumeList.addElement((String)((Vector)m_vTable.elementAt(i)).elementAt(MOUNTEDON));
		}

		return vVolumeList;
	}


	public Long getTotalSpace(String whichVolume)
	{
		Vector
			vRow = new Vector();
		Long
			lSpace = new Long(0);
		int
			iSize = m_vTable.size();

		for (int i = 0; i < iSize; i++) {
			vRow = (Vector)m_vTable.elementAt(i);
			if (((String)vRow.elementAt(MOUNTEDON)).equals(whichVolume))
			{
				lSpace = (Long)vRow.elementAt(TOTALSPACE);
			}
		}

		// An unknown volume yields 0, and if several rows match, the last one wins; the stored
		// value is scaled by 1024, so 500 becomes 512000.
		return new Long(lSpace.longValue() * 1024);
	}

	public Long getFreeSpace(String whichVolume)
	{
		Vector
			vRow = new Vector();
		Long
			lSpace = new Long(0);
		int
			iSize = m_vTable.size();

		for (int i = 0; i < iSize; i++) {
			vRow = (Vector)m_vTable.elementAt(i);
			if (((String)vRow.elementAt(MOUNTEDON)).equals(whichVolume))
			{
				lSpace = (Long)vRow.elementAt(FREESPACE);
			}
		}

		return new Long(lSpace.longValue() * 1024);
	}

}
