package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;

/**
 * Maps the destinations (volumes or variables naming them) that the files of a component
 * go to, to the indices the size tables use, in the order they were added.
 */
public class OiisDestinationIndexMapping implements Serializable, Cloneable, OiivVerIndCapable
{
	private final static String S_DESTINATIONS = "destinations";

	private Vector m_vDestinations;
	private boolean m_bCreatedInThisSession;

	public OiisDestinationIndexMapping()
	{
		// The vector starts with room for three and grows by three.
		m_vDestinations = new Vector(3, 3);
		m_bCreatedInThisSession = true;
	}

	public OiisDestinationIndexMapping(OiivVerIndObjectRep vrf)
	{
		// A missing entry gives an empty mapping; a non-Vector entry throws ClassCastException.
		Vector dests = (Vector) vrf.getObjectForName(S_DESTINATIONS);
		m_vDestinations = (dests != null) ? dests : new Vector(3, 3);
		// A mapping read from the inventory reports that it was not created in this session.
		m_bCreatedInThisSession = false;
	}

	public OiivVerIndObjectRep getVerIndRep()
	{
		OiivVerIndObjectRep RV = new OiivVerIndObjectRep();
		RV.addNVPair(S_DESTINATIONS, m_vDestinations);
		return RV;
	}

	public boolean compareKeyValue(String key, Object value)
	{
		// Equal only if the same destinations are held in the same order, since the order gives
		// the indices.
		return key.equals(S_DESTINATIONS) && m_vDestinations.equals(value);
	}

	public boolean wasCreatedInThisSession()
	{
		return m_bCreatedInThisSession;
	}

	/**
	 * Adds the destination if it is not there yet, and returns its index.
	 */
	public int addDestination(String sDest)
	{
		// Indices never change once given, since nothing removes an entry. Adding "A", "B", "A"
		// gives 0, 1, 0.
		int idx = getDestinationIndex(sDest);
		if (idx == -1)
		{
			m_vDestinations.addElement(sDest);
			idx = m_vDestinations.size() - 1;
		}
		return idx;
	}

	/**
	 * Returns the index of the destination, or -1 if it is not mapped.
	 */
	public int getDestinationIndex(String sDest)
	{
		// Matching uses equals, so it is case-sensitive.
		return m_vDestinations.indexOf(sDest);
	}

	public String getDestination(int idx)
	{
		return (String) m_vDestinations.elementAt(idx);
	}

	public int size()
	{
		return m_vDestinations.size();
	}

	public Object clone()
	{
		try
		{
			OiisDestinationIndexMapping cl = (OiisDestinationIndexMapping) super.clone();
			// The vector is copied, so adding to the clone does not change the original's indices;
			// the strings themselves are shared.
			cl.m_vDestinations = (Vector) m_vDestinations.clone();
			return cl;
		}
		catch (CloneNotSupportedException e)
		{
			// This is not reached, since the class implements Cloneable.
			return null;
		}
	}

	public String toString()
	{
		return m_vDestinations.toString();
	}
}
