package oracle.ops.mgmt.security;

import java.security.Permission;

/**
 * A security manager that allows everything; installed where the code needs some manager present.
 */
public class NullSecurityManager extends SecurityManager
{
  /**
   * Both checks have empty bodies, so every permission check returns without throwing.
   */
  public void checkPermission(Permission perm)
  {
  }

  public void checkPermission(Permission perm, Object context)
  {
  }
}
