/*
 * Declares static native hooks for starting a daemon, validating a raw device and reading
 * environment values.
 */
package oracle.ops.mgmt.nativesystem;

public class UnixNative 
{
   public static native String  startDaemon(String groupName, String nodeName, String daemon);
   public static native String  validateRawDevice(String filetovalidate);
   public static native String  getEnvironment(String name);
}
