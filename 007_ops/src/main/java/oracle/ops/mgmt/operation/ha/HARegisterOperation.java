/*
 * Carries a resource name and an update flag. run hands the operation to HAOperationImpl.register,
 * which runs the operation's verb with the resource name and adds -u when the flag is set.
 */
package oracle.ops.mgmt.operation.ha;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.operation.OperationResult;

/**
 * Registers a resource profile with the clusterware (crs_register), or updates it.
 */
public class HARegisterOperation extends HAOperation
{
  private boolean m_update;

  public HARegisterOperation(String resourceName, Version version) throws HAOperationException
  {
    this(resourceName, false, version);
  }

  public HARegisterOperation(String resourceName, boolean update, Version version)
    throws HAOperationException
  {
    super(HA_REGISTER, resourceName, version);
    m_update = update;
  }

  public boolean isUpdate()
  {
    return m_update;
  }

  public OperationResult run()
  {
    return HAOperationImpl.register(this);
  }
}
