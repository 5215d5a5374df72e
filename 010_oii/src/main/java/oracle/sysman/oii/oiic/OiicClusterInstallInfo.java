package oracle.sysman.oii.oiic;

import java.util.Vector;

/**
 * This class holds information about the set of cluster nodes on which the
 * installation will take place.  The list represents the possible set of
 * nodes which may be eliminated if the node cannot be accessed, or the user
 * wants to eliminate some.
 */

public class OiicClusterInstallInfo
{

	/**
	 * This flag becomes false once any node gets an availability error, and only resetAvailability
	 * sets it back to true.
	 */
	private boolean m_bAvailable = true;
	private Vector m_vClusterNodes = null;
	private static OiicClusterInstallInfo s_oClusterInstallInfo;

	/**
	 *	Creates the shared Install Cluster Info.  Nothing is set,
	 *	which means this only makes sense once setClusterNodes is
         *	called with a list of nodes.  That list will be the
         * 	set of all nodes which participate in the install.
	 */
	private static void createClusterInstallInfo()
	{
		// One shared instance is created lazily; there is no synchronization, so concurrent first
		// calls could create more than one.
		s_oClusterInstallInfo = new OiicClusterInstallInfo();
	}

	public static OiicClusterInstallInfo getClusterInstallInfo()
	{
		if (s_oClusterInstallInfo == null)
		{
			OiicClusterInstallInfo.createClusterInstallInfo();
		}
		return s_oClusterInstallInfo;
	}

	/**
	 * Set up this install object with the list of participating
	 * nodes.  The 0th index of the nodeList is assumed to be the local node.
	 *
	 * @param nodeList String array of nodes which are available for install.
	 */
	public void setClusterNodes(String[] nodeList)
	{
		// A null or empty list leaves any previous node list untouched.
		if (nodeList == null || nodeList.length <= 0)
		{
			return;
		}
		m_vClusterNodes = new Vector( nodeList.length );
		for (int i=0; i < nodeList.length; i++)
		{
			OiicClusterNode curNode = new OiicClusterNode( nodeList[i] );
			if (i == 0)
			{
				// Index 0 is marked as the local node, and setAvailabilityErrorList never marks
				// the local node unavailable.
				curNode.setLocalNode();
			}
			m_vClusterNodes.addElement(curNode);
		}
		/* set all available */
		resetAvailability();
	}

	/**
	 * Return a vector of all participating nodes.
	 */
	public Vector getClusterNodes()
	{
		// This may return null if setClusterNodes has never been given a non-empty list.
		return m_vClusterNodes;
	}

	/**
	 * Return a boolean value indicating whether the cluster install can proceed
	 * The return value is false when one or more ndoes cannot be reached and
	 * will not possible to proceed further
	 */
	public boolean isAvailable()
	{
		return m_bAvailable;
	}

	/**
	 * Get the details of a particular cluster node.
	 * If the node by the specified name does not exist return a null
	 */
	public OiicClusterNode getClusterNode(String nodeName)
	{
		OiicClusterNode clusterNode = null;
		if ( (m_vClusterNodes != null) && (m_vClusterNodes.size() > 0))
		{

			for (int i = 0; i < m_vClusterNodes.size(); i++)
			{
				clusterNode = (OiicClusterNode) m_vClusterNodes.elementAt(i);
				// Names are matched here ignoring case, while OiicClusterNode.equals compares them
				// case-sensitively.
				if (clusterNode.getName().equalsIgnoreCase(nodeName))
				{
					return clusterNode;
				}
			}
		}
		return null;
	}

	/**
	 * Set reason for the error when the node is un availabe for use
	 */
	public void setAvailabilityErrorList(String clusterNodeName, String aerrorList)
	{
		OiicClusterNode clusterNode = getClusterNode(clusterNodeName);
		if (clusterNode != null)
		{
			clusterNode.setAvailabilityErrorList(aerrorList);
			// The install as a whole becomes unavailable even when the named node is local and
			// ignores the error itself.
			m_bAvailable = false;
		}
	}

	/**
	 * reset availability. Note this will be used very rarely.
	 */
	void resetAvailability()
	{
                Vector clusterNodes = getClusterNodes();
		if ( (clusterNodes != null) && !clusterNodes.isEmpty())
		{
			int cnt = clusterNodes.size();
			for (int i = 0 ; i < cnt ; i++)
			{
				OiicClusterNode clusterNode =
					(OiicClusterNode) clusterNodes.elementAt(i);
				clusterNode.resetAvailability();
			}
		}
		m_bAvailable = true;
	}
	
	public static void dispose()
	{
		// After this, the next call to getClusterInstallInfo creates a new, empty instance.
		if (s_oClusterInstallInfo != null)
			s_oClusterInstallInfo = null;
	}
}
