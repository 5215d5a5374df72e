package oracle.ops.mgmt.cluster;

import java.util.EventListener;

/**
 * Receives a callback when a response from a remote node arrives.
 */
public interface RemoteResponseListener extends EventListener
{
  /**
   * Called for each response that arrives; the event carries it.
   */
  public void responseReceived(RemoteResponseEvent event);
}
