package oracle.ops.mgmt.operation.ha;

import oracle.ops.util.NestedException;

/** This class defines mechanism for returning an exception from an HA operation.
 */

public class HAOperationException extends NestedException {
  /**
   * Keyed message from the "Prkp" facility, with the underlying cause attached.
   */
  public HAOperationException(String key, Exception causedBy) {
    super("Prkp",key,causedBy);
  }
  /**
   * Messages that were already resolved, used as given.
   */
  public HAOperationException(String[] msgs)
  {
    super(msgs);
  }
}
