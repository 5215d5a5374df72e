/*
 * Collects names and codes shared by the cluster components: service, daemon and library names, a
 * test file's name and content, a fixed flag, and four resource type codes numbered from 100.
 */
package oracle.ops.mgmt.cluster;

public interface Constants
{
  public static final String LOCALNODE ="localnode";

  /*
     This interface contains the constants used across Cluster components
  */
  static final String WINDOWS_SERVICE_NAME        = "OracleGSDService";
  /**
   * Fields of an interface are implicitly public, static and final, so these are visible to every
   * class that can see the interface.
   */
  static final String WINDOWS_LIB_PREFIX          = "ora";
  static final String DAEMON_EXECTUBALE_NAME      = "gsd";
  static final String FRAMEWORK_LIBRARY_NAME      = "srvm";
  static final String FRAMEWORK_OCR_LIBRARY_NAME  = "srvmocr";
  static final String FRAMEWORK_OPSM_HA_LIBRARY_NAME  = "srvmhas";
  static final String CFSFILENAME                 = "CFSFileName";
  static final String CFSFILECONTENT              = "This is CFS test file content";
  static final boolean HAS_RACHA                  = true;
  static final String HA_ACTIONSCRIPT_NAME        = "racgwrap.sh";

   /* Resource types */
  static final int RESTYPE_DATABASE    = 100;
  static final int RESTYPE_INSTANCE    = 101;
  static final int RESTYPE_SERVICE     = 102;
  static final int RESTYPE_NODEAPPS    = 103;
}
