/*
 * Carries only a resource name. run hands the operation to HAOperationImpl.start, which runs the
 * verb with that name as its only argument.
 */
package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Starts a registered resource through the clusterware (crs_start).
 */
public class HAStartOperation extends HAOperation
{
  public HAStartOperation(String resourceName, Version version) throws HAOperationException
  {
    super(HA_START, resourceName, version);
  }

  public OperationResult run()
  {
    return HAOperationImpl.start(this);
  }
}
