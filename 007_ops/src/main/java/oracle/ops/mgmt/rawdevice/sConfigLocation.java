/*
 * Fixed Unix paths for the oratab file and an OPS configuration directory.
 */
package oracle.ops.mgmt.rawdevice;

public class sConfigLocation
{
  public static final String ORATAB_FILE         = "/etc/oratab";
  public static final String OPSCONFIG_LOC       = "/var/opt/oracle";
}
