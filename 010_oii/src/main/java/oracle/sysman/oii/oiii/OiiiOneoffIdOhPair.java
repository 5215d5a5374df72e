/*
 * Pairs a one-off install ID with a home index and gives the pair value behaviour: clone makes the
 * copy's ID its own clone, and two pairs are equal when their IDs match case-insensitively and
 * their home indexes are the same.
 */
package oracle.sysman.oii.oiii;

public class OiiiOneoffIdOhPair implements Cloneable
{
	private OiiiOneoffInstallID m_oId;
	private int m_nHomeIndex;
	
	public OiiiOneoffIdOhPair(OiiiOneoffInstallID oId, int nHomeIndex)
	{
		m_oId = oId;
		m_nHomeIndex = nHomeIndex;
	}

	public OiiiOneoffInstallID getOneoffID()
	{
		return m_oId;
	}
	
	public int getHomeIndex()
	{
		return m_nHomeIndex;
	}

	public Object clone()
	{
		OiiiOneoffIdOhPair oRet = null;
		try
		{
			oRet = (OiiiOneoffIdOhPair)super.clone();
		}
		catch (CloneNotSupportedException e) { /* just ignore it! */ }
		
		// super.clone leaves the copy sharing the ID object, so it is replaced with the ID's own
		// clone to keep the copy independent.
		oRet.m_oId = (OiiiOneoffInstallID)m_oId.clone();
		oRet.m_nHomeIndex = m_nHomeIndex;
		
		return oRet;
	}
	
	public boolean equals(Object o)
	{
		if (o instanceof OiiiOneoffIdOhPair)
		{
			return equals((OiiiOneoffIdOhPair)o);
		}
		return false;
	}

	public boolean equals(OiiiOneoffIdOhPair p)
	{
		// super.equals is Object identity, so the same instance returns true before any field is
		// compared.
		if (super.equals(p))
		{
			return true;
		}
		if (!m_oId.equals(p.getOneoffID()))
		{
			return false;
		}

		return (m_nHomeIndex == p.getHomeIndex());
	}

}// OiiiOneoffIdOhPair
