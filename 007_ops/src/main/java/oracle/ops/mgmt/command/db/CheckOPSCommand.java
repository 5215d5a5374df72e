/*
 * Asks the native layer whether the group of the cluster database has a live member and stores the
 * answer for isRunning. execute returns true whenever the native call could be made, whatever the
 * answer is.
 */
package oracle.ops.mgmt.command.db;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * Checks whether any instance of a cluster database is a live member of its group.
 */
public class CheckOPSCommand extends Command
{
  private String m_groupName;
  private ClusterUtil m_clusterUtil;
  private boolean m_bskgxn;
  private boolean m_running = false;

  public CheckOPSCommand(String groupName, ClusterUtil clusterUtil, boolean bskgxn)
  {
    m_groupName = groupName;
    m_clusterUtil = clusterUtil;
    m_bskgxn = bskgxn;
  }

  public boolean execute()
  {
    try
    {
      m_running = new NativeResult(nativeSystem.checkOPS(m_groupName)).getStatus();
      return true;
    }
    catch (UnsatisfiedLinkError e)
    {
      // Only a missing native library makes execute return false, and the error text is kept as
      // the recorded exception.
      setException(new Exception("Group services are not available: " + e.getMessage()));
      return false;
    }
  }

  public boolean isRunning()
  {
    return m_running;
  }
}
