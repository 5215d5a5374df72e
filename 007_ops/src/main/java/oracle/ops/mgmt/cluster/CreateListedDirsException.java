package oracle.ops.mgmt.cluster;

import oracle.ops.util.NestedException;

/**
 * Thrown by the cluster file and node operations; keys resolve in the "Prkc" bundle.
 */
public class CreateListedDirsException extends NestedException
{
  public CreateListedDirsException(String msg)
  {
    super(msg);
  }

  /**
   * Takes a Prkc message key and its arguments; the other constructor takes finished text.
   */
  public CreateListedDirsException(String key, Object[] args)
  {
    super("Prkc", key, args);
  }
}
