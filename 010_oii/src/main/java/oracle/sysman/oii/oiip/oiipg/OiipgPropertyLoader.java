/*
 * Reads the inventory pointer file and an inventory's oraInstaller.properties into Properties
 * objects, and gets or sets four installer keys on such objects. The pointer file's path comes
 * from getUnixPtrFileLoc: a system property first, else a fixed path chosen by platform. Each read
 * opens the file afresh. getLocationFileLoc and loadInstallerProperties pass read failures on as
 * IOException, while getUnixGroup turns them into null.
 */
package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * Reads the installer's two property files: the inventory pointer file
 * oraInst.loc (inventory_loc, inst_group) and the oraInstaller.properties of an
 * inventory (scratch path, log and library locations).
 */
public class OiipgPropertyLoader {
  private static final String PTR_FILE_LINUX = "/etc/oraInst.loc";
  private static final String PTR_FILE_UNIX = "/var/opt/oracle/oraInst.loc";
  private static final String INSTALLER_PROPS = "oraInstaller.properties";

  private static final String INVENTORY_LOC = "inventory_loc";
  private static final String INST_GROUP = "inst_group";

  private static final String SCRATCH_PATH = "oracle.installer.scratchPath";
  private static final String NATIVE_EXTRACT_DIR = "oracle.installer.nativeExtractDir";
  private static final String LOG_LOC = "oracle.installer.log_loc";
  private static final String LIB_LOC = "oracle.installer.lib_loc";

  /**
   * The inventory pointer file of this platform, or the one the launcher names with
   * -Doracle.installer.invPtrLoc.
   */
  public static String getUnixPtrFileLoc() {
    String ptr = System.getProperty("oracle.installer.invPtrLoc");
    // An empty property counts as unset, so the platform default is used.
    if (ptr != null && ptr.length() > 0)
      return ptr;
    int plat = OiixPlatform.getCurrentPlatform();
    // Only these three Linux platform ids get the /etc path; every other platform gets the other
    // path.
    if (plat == OiixPlatform.LINUX || plat == OiixPlatform.LINUX_S390
        || plat == OiixPlatform.LINUX_IA64)
      return PTR_FILE_LINUX;
    return PTR_FILE_UNIX;
  }

  private Properties loadPtrFile() throws IOException {
    Properties props = new Properties();
    // A missing pointer file surfaces here as FileNotFoundException, which is an IOException.
    FileInputStream fis = new FileInputStream(getUnixPtrFileLoc());
    try {
      props.load(fis);
    } finally {
      // Closed in finally so the handle is released even when load throws.
      fis.close();
    }
    return props;
  }

  /** The inventory location the pointer file names. */
  public String getLocationFileLoc() throws IOException {
    String loc = loadPtrFile().getProperty(INVENTORY_LOC);
    // A pointer file without inventory_loc is reported as an IOException whose message is the
    // pointer file's path.
    if (loc == null)
      throw new IOException(getUnixPtrFileLoc());
    // Properties.load drops the leading blanks of a value but keeps trailing ones, so trim removes
    // those.
    return loc.trim();
  }

  /** The install group the pointer file names, or null. */
  public String getUnixGroup() {
    try {
      String group = loadPtrFile().getProperty(INST_GROUP);
      return (group == null) ? null : group.trim();
    } catch (IOException e) {
      // A missing or unreadable pointer file gives null, the same as an absent inst_group key.
      return null;
    }
  }

  /** The oraInstaller.properties of the inventory. */
  public Properties loadInstallerProperties(String invLoc) throws IOException {
    Properties props = new Properties();
    // Resolved as invLoc/oraInstaller.properties.
    FileInputStream fis = new FileInputStream(new File(invLoc, INSTALLER_PROPS));
    try {
      props.load(fis);
    } finally {
      fis.close();
    }
    return props;
  }

  public static String getPropertiesScratchPath(Properties props) {
    return props.getProperty(SCRATCH_PATH);
  }

  public static void setPropertiesScratchPath(Properties props, String path) {
    // Properties.put, as a Hashtable put, throws NullPointerException for a null path.
    props.put(SCRATCH_PATH, path);
  }

  public static void setPropertiesNativeExtractDir(Properties props, String path) {
    props.put(NATIVE_EXTRACT_DIR, path);
  }

  public static String getPropertiesLogLoc(Properties props) {
    return props.getProperty(LOG_LOC);
  }

  public static void setPropertiesLogLoc(Properties props, String path) {
    props.put(LOG_LOC, path);
  }

  public static String getPropertiesLibLoc(Properties props) {
    return props.getProperty(LIB_LOC);
  }

  public static void setPropertiesLibLoc(Properties props, String path) {
    props.put(LIB_LOC, path);
  }
}
