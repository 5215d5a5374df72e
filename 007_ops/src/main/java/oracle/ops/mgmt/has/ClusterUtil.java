package oracle.ops.mgmt.has;

import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.daemon.OPSMDaemonResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * Node names (olsnodes of the clusterware home, see Util.getCRSHome) and the daemon's membership
 * in a clusterware group (the group services of the srvm native layer).
 */
public class ClusterUtil
{
  private ClusterInfo m_clusterInfo;
  private NativeSystem m_nativeSystem;

  /**
   * Fails when the clusterware home is unset or missing, or when ClusterInfo cannot be built; both
   * become ClusterUtilException.
   */
  public ClusterUtil() throws ClusterUtilException
  {
    try
    {
      m_clusterInfo = new ClusterInfo(new Util().getCRSHome());
    }
    catch (UtilException e)
    {
      throw new ClusterUtilException(e.getMessage());
    }
    catch (ClusterInfoException e)
    {
      throw new ClusterUtilException(e.getMessage());
    }
    // The native layer is chosen per platform by SystemFactory.
    m_nativeSystem = new SystemFactory().CreateSystem();
  }

  public String getLocalNodeName() throws ClusterUtilException
  {
    try
    {
      return m_clusterInfo.getLocalNodeName();
    }
    catch (ClusterInfoException e)
    {
      throw new ClusterUtilException(e.getMessage());
    }
  }

  public String[] getNodeNames() throws ClusterUtilException
  {
    try
    {
      return m_clusterInfo.getNodeNames();
    }
    catch (ClusterInfoException e)
    {
      throw new ClusterUtilException(e.getMessage());
    }
  }

  public String getHostName(String nodeName) throws ClusterUtilException
  {
    try
    {
      return m_clusterInfo.getHostName(nodeName);
    }
    catch (ClusterInfoException e)
    {
      throw new ClusterUtilException(e.getMessage());
    }
  }

  /**
   * Joins the group as this node's daemon listening on port.
   */
  public void regInGroup(String groupName, int port) throws ClusterUtilException
  {
    // A false status fails, with the native error code in the message.
    OPSMDaemonResult result = m_nativeSystem.initializeDaemon(groupName, port);
    if (!result.getStatus())
      throw new ClusterUtilException("Failed to register in group " + groupName + " (error "
                                     + result.getOPSMErrCode() + ")");
    Trace.out("Registered in group " + groupName + " on port " + port);
  }

  /**
   * Checks that this process is still a member of the group.
   */
  public void pollCSSGroup(String groupName) throws ClusterUtilException
  {
    // The group name appears only in the message; pollCluster is given no group.
    OPSMDaemonResult result = m_nativeSystem.pollCluster();
    if (!result.getStatus())
      throw new ClusterUtilException("Lost membership of group " + groupName);
  }
}
