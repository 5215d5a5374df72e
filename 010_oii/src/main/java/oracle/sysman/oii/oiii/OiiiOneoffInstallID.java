/*
 * Wraps a one-off patch identifier string that compares case-insensitively, clones with its own
 * string copy, and prints either as the raw string or through a localized message that takes the
 * ID as its argument.
 */
package oracle.sysman.oii.oiii;

import oracle.sysman.oii.oiix.OiixResourceBundle;

public class OiiiOneoffInstallID implements Cloneable
{
	private String m_id;
	
	public OiiiOneoffInstallID(String id)
	{
		m_id = id;
	}

	public String getID() 
	{
		return m_id;
	}

	protected void setID(String id) 
	{
		m_id = id;
	}
			
	public Object clone()
	{
		OiiiOneoffInstallID oRet = null;
		try
		{
			oRet = (OiiiOneoffInstallID)super.clone();
		}
		catch (CloneNotSupportedException e) { /* just ignore it! */ }
		// new String gives the clone a separate string instance instead of sharing the original's.
		oRet.setID(new String(m_id));
		
		return oRet;
	}
	
	public boolean equals(OiiiOneoffInstallID id) 
	{
		// do case insensitive compare
		return (m_id.equalsIgnoreCase(id.getID()));
	}

	/**
	 * Only OiiiOneoffInstallID instances reach the case-insensitive overload; null or any other
	 * type gives false.
	 */
	public boolean equals(Object o) 
	{
		if (o instanceof OiiiOneoffInstallID)
		{
			return equals((OiiiOneoffInstallID)o);
		}
		return false;
	}
	
	public String getName()
	{
		return m_id;
	}

	/** Get the textual representation of the one-off ID. */
	public String toString() 
	{
		return getID();
	}
	
	public String getDisplayString()
	{
		// The ID is the single argument filled into the S_ONEOFF_PATCH_PREFIX message.
		return OiixResourceBundle.getString("S_ONEOFF_PATCH_PREFIX",new Object[]{m_id});
	}

}// OiiiOneoffInstallID
