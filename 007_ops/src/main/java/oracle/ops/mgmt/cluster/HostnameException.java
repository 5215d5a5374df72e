package oracle.ops.mgmt.cluster;

import oracle.ops.util.NestedException;

/**
 * Thrown by the cluster file and node operations; keys resolve in the "Prkc" bundle.
 */
public class HostnameException extends NestedException
{
  public HostnameException(String msg)
  {
    super(msg);
  }

  /**
   * Takes a Prkc message key and arguments instead of finished text.
   */
  public HostnameException(String key, Object[] args)
  {
    super("Prkc", key, args);
  }
}
