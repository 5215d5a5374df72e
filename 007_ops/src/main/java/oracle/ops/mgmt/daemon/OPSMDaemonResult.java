package oracle.ops.mgmt.daemon;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Result of the daemon's group-services calls; the native layer fills the port of a daemon and
 * the coordinator's node name where the call reports them.
 */
public class OPSMDaemonResult extends NativeResult
{
  /**
   * 0 and null remain when the call reports no port or coordinator.
   */
  protected int m_portNum = 0;
  protected String m_coordinatorName = null;

  public int getPortNum()
  {
    return m_portNum;
  }

  public String getCoordinatorName()
  {
    return m_coordinatorName;
  }
}
