/*
 * Pairs one library ID with an int bit mask of dependencies and moves both to and from a
 * name-value representation. The constructor that reads such a representation marks the object as
 * stored, so wasCreatedInThisSession then returns false; the other constructor leaves it true.
 */
package oracle.sysman.oii.oiis;

import java.io.Serializable;

import oracle.sysman.oii.oiii.OiiiLibraryID;
import oracle.sysman.oii.oiiv.OiivVerIndMergeCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;

/**
 * <B>[Oii] Subsystem Component  - <I>[ Contains the OII component dependencies for one library. ]</I></B>
 */
public class OiisLibDeps implements Serializable, OiivVerIndMergeCapable
{
	private int m_depMap;
	private OiiiLibraryID m_libId;
	/**
	 * Being transient, this field is not serialized and reads back as false after Java
	 * deserialization.
	 */
	private transient boolean m_storedInInv = false;

	private static final String DEPMAP = "depMap";
	private static final String LID = "lid";

	public OiisLibDeps(OiiiLibraryID lid, int depMap)
	{
		m_libId = lid;
		m_depMap = depMap;
	}

	public OiisLibDeps(OiivVerIndObjectRep vrf)
	{
		m_storedInInv = true;
		// The representation must hold an Integer under "depMap"; the library ID may be absent,
		// and then it stays null.
		m_depMap = ((Integer) vrf.getObjectForName(DEPMAP)).intValue();
		m_libId = (OiiiLibraryID) vrf.getObjectForName(LID);
	}

	public OiivVerIndObjectRep getVerIndRep()
	{
		OiivVerIndObjectRep RV = new OiivVerIndObjectRep();
		RV.setClassName(this.getClass().getName());
		// The LID entry is left out when the ID is null, which is why it can be missing on
		// read-back.
		if (m_libId != null)
		{
			RV.addNVPair(LID, m_libId);
		}
		RV.addNVPair(DEPMAP, new Integer(m_depMap));
		return RV;
	}

	/*
	 * (non-Javadoc)
	 * @see oracle.sysman.oii.oiiv.OiivVerIndCapable#compareKeyValue(java.lang.String,
	 *  java.lang.Object)
	 */
	public boolean compareKeyValue(String key, Object value)
	{
		if (key.equals(LID))
		{
			return m_libId == null ? value == null : m_libId.equals(value);
		}
		else if (key.equals(DEPMAP))
		{
			return m_depMap == ((Integer) value).intValue();
		}
		else
		{
			return false; // unknown key
		}
	}

	/*
	 * (non-Javadoc)
	 * @see oracle.sysman.oii.oiiv.OiivVerIndMergeCapable#mergeVerIndRep(oracle.sysman.oii.oiiv.OiivVerIndObjectRep)
	 */
	public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep updatedValues)
	{
		// Writes into the passed representation itself and returns it; a null library ID leaves
		// any existing LID entry as it was.
		OiivVerIndObjectRep RV = updatedValues;
		if (m_libId != null)
		{
			RV.setNVPair(LID, m_libId);
		}
		RV.setNVPair(DEPMAP, new Integer(m_depMap));
		return RV;
	}

	public boolean wasCreatedInThisSession()
	{
		return !m_storedInInv;
	}

	public void setDepMap(int map)
	{
		m_depMap = map;
	}

	public int getDepMap()
	{
		return m_depMap;
	}

	public void addDep(int map)
	{
		// Only adds bits: a map of 0b0101 with addDep(0b0010) becomes 0b0111; clearing bits needs
		// setDepMap.
		m_depMap = m_depMap | map;
	}

	public void setLibId(OiiiLibraryID lid)
	{
		m_libId = lid;
	}

	public OiiiLibraryID getLibID()
	{
		return m_libId;
	}

}
