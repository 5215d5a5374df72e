/*
 * Names, a Windows device path and registry key, property names and two sizes for the srvm
 * configuration; as interface fields they are implicitly public static final.
 */
package oracle.ops.mgmt.rawdevice;

public interface sConstants
{
  String PRODUCT_DIR_LOCATION           = "srvm";
  String CONFIG_FILE_DIR_LOCATION       = "config";
  String CONFIG_FILE_NAME               = "srvConfig.loc";
  String WINDOWS_CONFIG_FILE_SYMLINK_NAME = "\\\\.\\srvcfg";
  String WINDOWS_CONFIG_LOCATION        = "HKEY_LOCAL_MACHINE\\Software\\Oracle\\Ocr";
  
  String CONFIG_PROPERTY                = "srvconfig_loc";
  String LOCAL_ONLY_PROPERTY            = "local_only";
  int CONFIG_SIZE                       = 4096;
  int VERSION_STRING_SIZE               = 512;
}
