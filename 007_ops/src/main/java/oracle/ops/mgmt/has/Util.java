package oracle.ops.mgmt.has;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.trace.Trace;

/**
 * Users and homes of the clusterware: the clusterware home comes from -DORA_CRS_HOME or the
 * ORA_CRS_HOME environment variable; the HA privilege is the super-user's; the owner of a home is
 * the owner of its directory. Changing the process user is not possible from Java, so
 * becomeOracleUser and revertToHAPrivilegedUser leave the user unchanged.
 */
public class Util
{
  public Util() throws UtilException
  {
  }

  public String getCRSHome() throws UtilException
  {
    // The system property wins over the environment variable, and the value must name an existing
    // directory.
    String crsHome = System.getProperty("ORA_CRS_HOME", System.getenv("ORA_CRS_HOME"));
    if (crsHome == null || !new File(crsHome).isDirectory())
      throw new UtilException("The clusterware home (ORA_CRS_HOME) is not set or does not exist: "
                              + crsHome);
    return crsHome;
  }

  public boolean hasHAPrivilege() throws UtilException
  {
    // Only the user.name property is compared, and "root" is the one name that counts.
    return "root".equals(System.getProperty("user.name"));
  }

  public String getOracleUser(String oracleHome, String nodeName) throws UtilException
  {
    if (oracleHome == null)
      throw new UtilException("No Oracle home given to find its owner");
    try
    {
      // The owner comes from the file system, so nodeName is not used.
      return Files.getOwner(new File(oracleHome).toPath()).getName();
    }
    catch (IOException e)
    {
      throw new UtilException(e.toString());
    }
  }

  /**
   * Only traces the current user and the home's owner; like getOracleUser, it fails when
   * oracleHome is null.
   */
  public void becomeOracleUser(String oracleHome, String nodeName) throws UtilException
  {
    Trace.out("Util.becomeOracleUser: running as " + System.getProperty("user.name")
              + ", owner of " + oracleHome + " is " + getOracleUser(oracleHome, nodeName));
  }

  public void revertToHAPrivilegedUser() throws UtilException
  {
  }

  /**
   * The primary group of the user running this process (id -gn).
   */
  public String getCurrentUserPrimaryGroup() throws UtilException
  {
    RuntimeExec id = new RuntimeExec(new String[] { "/usr/bin/id", "-gn" }, null, null);
    int exit = id.runCommand();
    String[] out = id.getOutput();
    if (exit != 0 || out == null || out.length == 0)
      throw new UtilException("Could not get the primary group of " + System.getProperty("user.name"));
    // Only the first output line counts, trimmed.
    return out[0].trim();
  }
}
