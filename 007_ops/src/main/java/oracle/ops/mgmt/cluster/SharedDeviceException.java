package oracle.ops.mgmt.cluster;

import oracle.ops.util.NestedException;

/**
 * Thrown by the cluster file and node operations; keys resolve in the "Prkc" bundle.
 */
public class SharedDeviceException extends NestedException
{
  public SharedDeviceException(String msg)
  {
    super(msg);
  }

  /**
   * Takes a Prkc message key and its arguments; the other constructor takes finished text.
   */
  public SharedDeviceException(String key, Object[] args)
  {
    super("Prkc", key, args);
  }
}
