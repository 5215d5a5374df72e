/*
 * Fetches the live daemons from the native layer as one reply string, parses it with NativeResult,
 * and exposes the node names through getLiveDaemons. A missing native library or a failed status
 * returns false and records an exception.
 */
package oracle.ops.mgmt.command.daemon;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Lists the nodes whose daemon is a live member of the group (-Dsrvm.daemon.groupname).
 */
public class GetLiveDaemonCommand extends Command
{
  private String m_groupName;
  private ClusterUtil m_clusterUtil;
  private String[] m_liveDaemons = null;

  public GetLiveDaemonCommand(String groupName, ClusterUtil clusterUtil)
  {
    m_groupName = groupName;
    m_clusterUtil = clusterUtil;
  }

  public boolean execute()
  {
    String ret;
    try
    {
      ret = nativeSystem.getLiveDaemon();
    }
    catch (UnsatisfiedLinkError e)
    {
      // A missing native library surfaces as UnsatisfiedLinkError, and it is turned into a
      // recorded exception so that execute returns false instead of letting the error propagate.
      setException(new Exception("Group services are not available: " + e.getMessage()));
      return false;
    }
    Trace.out("GetLiveDaemonCommand: " + ret);
    NativeResult result = new NativeResult(ret);
    if (!result.getStatus())
    {
      // When the status fails, the whole raw reply becomes the exception message.
      setException(new Exception(ret));
      return false;
    }
    m_liveDaemons = result.getResultString();
    // A successful reply with no names gives an empty array, so callers can iterate after success
    // without a null check; before execute or after a failure the getter returns null.
    if (m_liveDaemons == null)
      m_liveDaemons = new String[0];
    return true;
  }

  public String[] getLiveDaemons()
  {
    return m_liveDaemons;
  }
}
