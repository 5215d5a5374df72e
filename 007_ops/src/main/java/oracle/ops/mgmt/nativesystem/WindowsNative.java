/*
 * Declares static native bindings, with no Java code, for file and directory operations, node
 * lookups, registry editing, service control and raw device reads and writes. Results come back in
 * several ways: as String or int returns, as a boolean, or through a RegistryNativeResult or
 * DirNativeResult argument passed in with the call. Each method needs its native library loaded
 * first, or the JVM throws UnsatisfiedLinkError.
 */
package oracle.ops.mgmt.nativesystem;

import oracle.ops.mgmt.command.file.DirNativeResult;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.registry.RegistryNativeResult;

/** static (or dynamic) binding for Win Cluster API objects,
 *  methods and exceptions.
 */

  public class WindowsNative 
  {
    public static native String initializeClusterThread();
    public static native String getEnvironment(String name);
    public static native String isFileExists(String filetovalidate);
    public static native String copyFileCluster(String sfile, String tfile); 
    public static native String removeFileCluster(String filetoremove); 
    public static native String createDirCluster(String dirtocreate);
    public static native String removeDirCluster(String filetoremove);
    public static native String removeDirRecurseCluster(String filetoremove);
    /**
     * Returns its answer as a boolean and also takes a DirNativeResult, so callers can look at
     * both.
     */
    public static native boolean dirExists(String filename, DirNativeResult dirNativeResult);
    public static native String moveFileCluster(String filename1, String filename2); 
    public static native String getFreeSpace(String filename); 
    public static native String getipaddressfornode(String nodename); 
    public static native String getHostnameForNode(String nodename); 
    public static native String isNodeAccessible(String nodename);  
    public static native int validateLinkName(String filename); 
    /**
     * Returns Object[], so callers must cast each element themselves.
     */
    public static native Object[] getNodeNamesForDatabase(String filename); 
    public static native Object[] getSidListForDatabase(String filename); 
    public static native String getUniqueOPSDatabaseName(int nodename); 
    public static native int setPMValues(String filename, String key, String value, String nodename); 
    public static native int RegCopyKey(String sNode, String keyhandle, String machine, String pmdbname, String family); 
    /**
     * Argument order differs from NativeSystem.regCreateKey: here the result comes before keyPath,
     * and several Reg methods below take a key or value name after the result, so mappings must be
     * checked position by position.
     */
    public static native void RegCreateKey(String nodeName, String rootKey, RegistryNativeResult registryNativeResult, String keyPath); 
    public static native void RegDeleteKey(String nodeName, String rootKey, String keyPath, RegistryNativeResult registryNativeResult, String keyName);
    public static native int RegDeleteEmptyKey(String nodeName, String rootKey, String keyPath);
    public static native void RegSetValueDataObject(String nodeName, String rootKey, String keyPath, RegistryKeyData keyData,
        RegistryNativeResult registryNativeResult, String keyName);
    public static native void RegGetDataObject(String nodeName, String rootKey, String keyPath, RegistryKeyData keyData,
        RegistryNativeResult registryNativeResult, String keyName);
    public static native void RegDeleteValue(String nodeName, String rootKey, String keyPath, RegistryNativeResult registryNativeResult, String valueName);  
    public static native int RegQueryKey(String nodeName, String keyhandle, String machine); 
    public static native boolean RegKeyExists(String nodeName, String rootKey, RegistryNativeResult registryNativeResult, String keyPath);
    public static native String ntCreateService(String servicename, String servicedisplayname, String serviceprogramarguments);
    public static native String ntCreateServiceAdvanced(String servicename, String serviceDisplayName, int serviceType,
      int serviceStartType, int serviceErrorControl, int servicetagid, String serviceProgramPath, String dependencyGroup,
      String dependencyService, int desiredAccessAccountsWantToChangService, String userNameServiceToLogonAs, String servicePassword); 
    /**
     * Takes its dependencies as a single String, while NativeSystem.createServiceDep receives a
     * String[], so a subclass must combine the array into one String before calling.
     */
    public static native String ntCreateServiceDep(String servicename, String serviceProgramArguments, String dependencies);
    public static native String ntDeleteService(String servicename, String nodename); 
    public static native String ntStartService(String servicename, String nodename);
    public static native String ntStopService(String servicename, String nodename);
    public static native String ntStartDaemon(String groupname, String serviceName, String daemonExecName, String daemonArguments);
    public static native boolean isCFS(String filetovalidate);
    public static native String validateRawDevice(String device);
    /**
     * The raw object calls address the device by an int offset and length, which limits both to
     * the int range.
     */
    public static native String readRawObject(String inputString, int offset, int length);
    public static native String writeRawObject(String device, String data, int offset, int length);
  }
