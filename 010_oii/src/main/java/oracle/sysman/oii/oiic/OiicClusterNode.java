package oracle.sysman.oii.oiic;

import java.util.Vector;

import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class is a representation of the cluster node which is fed to the BindingManager
 * during the cluster install
 */

public class OiicClusterNode
{

	private static final boolean s_debug = false;
	private static final int s_debugCategory = 4096;

	// These must be in sync with the S_NODE_STATUS resource keys
	private static final int AVAILABLE = 0;
	private static final int UNAVAILABLE = 1;

	private String m_nodeName;
	private boolean m_bLocalNode = false;
	private Vector m_vAvailabilityErrorList = null;
	private int m_iAvailable = 0;

	/**
	 * Constructor
	 */
	public OiicClusterNode(String aNodeName)
	{
		m_nodeName = aNodeName;
	}

	/**
	 * Get the name of the node
	 */
	public String getName()
	{
		return m_nodeName;
	}

	/**
	 * Override the inherited eqauls method. Returns true only if the objects are equal
	 */
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		boolean bEqual = false;
		if (obj instanceof OiicClusterNode)
		{
			OiicClusterNode clusterNodeObj = (OiicClusterNode) obj;
			// Equality is by exact node name. hashCode is not overridden, so hash-based
			// collections will not treat equal nodes as the same.
			bEqual = m_nodeName.equals(clusterNodeObj.getName());
		}
		return bEqual;

	}

	/*
	 * debug trace
	 */
	private void debug(String buf)
	{
		System.out.println("OiicClusterNode : " + buf);
	}

	/**
	 * Set the error message for the cluster node.
	 * If this method is called, the node is unavailable during the install
	 */
	void setAvailabilityErrorList(String errorMsg)
	{
		// The local node can never become unavailable, and errors reported for it are dropped.
		if (!isLocalNode())
		{
			if (m_vAvailabilityErrorList == null)
				m_vAvailabilityErrorList = new Vector(1);
			m_iAvailable = UNAVAILABLE;
			m_vAvailabilityErrorList.addElement(errorMsg);
		}
	}

	/**
	 * Get the list of error messages for this cluster node
	 */
	public Vector getAvailabilityErrorList()
	{
		return m_vAvailabilityErrorList;
	}

	/**
	 * reset availability. Note this will be used very rarely.
	 */
	void resetAvailability()
	{
		// Reset changes only the status; any error messages already collected are kept.
		m_iAvailable = AVAILABLE;
	}

	/**
	 * Get the node availability status.
	 */
	public int getAvailabilityStatus()
	{
		return m_iAvailable;
	}

	/**
	 * Return availability status of node as a string
	 */
	public String getAvailabilityStatusStr()
	{
		return OiixResourceBundle.getString("S_NODE_STATUS"+m_iAvailable);
	}


	/**
	 * Checks whether the node is available for installation or not
	 */
	public boolean isAvailable()
	{
		return (m_iAvailable == AVAILABLE);
	}

	/**
	 * set the node as the local node
	 */
	void setLocalNode()
	{
		m_bLocalNode = true;
	}

	/**
	 * check if its local node or not
	 */
	public boolean isLocalNode()
	{
		return m_bLocalNode;
	}
}
