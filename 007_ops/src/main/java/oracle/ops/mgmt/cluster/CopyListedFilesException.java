package oracle.ops.mgmt.cluster;

import oracle.ops.util.NestedException;

/**
 * Thrown by the cluster file and node operations; keys resolve in the "Prkc" bundle.
 */
public class CopyListedFilesException extends NestedException
{
  public CopyListedFilesException(String msg)
  {
    super(msg);
  }

  /**
   * Takes a Prkc message key and its arguments; the other constructor takes finished text.
   */
  public CopyListedFilesException(String key, Object[] args)
  {
    super("Prkc", key, args);
  }
}
