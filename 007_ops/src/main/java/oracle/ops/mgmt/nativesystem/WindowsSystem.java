package oracle.ops.mgmt.nativesystem;

import java.io.File;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.CopyListedFilesException;
import oracle.ops.mgmt.cluster.CreateListedDirsException;
import oracle.ops.mgmt.cluster.HostnameException;
import oracle.ops.mgmt.cluster.RemoteCopyException;
import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.cluster.RemoveListedFilesException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.command.file.DirNativeResult;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.registry.RegistryNativeResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Windows wrapper for native methods 
 *
 */

final public class WindowsSystem extends NativeSystem implements Constants
{
  private static final String FILE_SEPARATOR = System.getProperty("file.separator");

  private static final String LOAD_PATH_DESCRIPTION
        = "PATH";

  private static final String HOSTNAME_KEY =
        "HKEY_LOCAL_MACHINE\\System\\" +
          "CurrentControlSet\\Services\\TCPIP\\Parameters";
  private static final String HOSTNAME_VALUE = "Hostname";

  private static final String COMPUTERNAME_KEY =
                  "HKEY_LOCAL_MACHINE\\System\\" +
                    "CurrentControlSet\\Control\\" +
                      "ComputerName\\ActiveComputerName";
  private static final String COMPUTERNAME_VALUE = "ComputerName";

  //
  //  Constructor. 
  //


  public WindowsSystem()
  {
      try
      {
        // The library load is skipped when it is already loaded, so building many instances loads
        // it only once.
        if(!isLibraryLoaded())
        {
          loadSRVMNativeLibrary();
        }
      }
      catch(NativeException ne)
      {
        // A load failure is only traced and the constructor still completes. Any later native call
        // will then fail at the point of that call instead.
        Trace.out("Failed to load SRVM library: "+ne);
      }
  }

  String loadPathDescription()
  {
    return LOAD_PATH_DESCRIPTION;
  }

  String getOracleLibraryName(String libraryName)
  {
    return "ora" + libraryName;
  }

  /* create a remote file name as given by win nt   */
  private String createRemoteFileName(String remoteNode, String filePath) 
  {
    // Builds a UNC administrative-share path, so "C:\dir\f" on node n becomes "\\n\C$\dir\f". Only
    // the first character of the path is checked for a drive colon, but every ':' is replaced with
    // '$'. A path without a drive letter has nothing replaced.
    return "\\\\"+remoteNode+"\\"+filePath.replace(':','$');
  }

  /**
   * inline implementation, get an environment variable
   */
  public String getEnvironment(String environment)
  {
    return WindowsNative.getEnvironment(environment);
  }

  
  
  /* Get the host name of the node
   * 
   * Gets the computer name (windows representation of hostname) and
   * the name that represents hostname.domain to ensure they have the
   * same name.
   */
   public String getHostName(String nodeName) throws HostnameException
   {
     String hostName = null;
     String computerName = null;

     try
     {
       ClusterWindows clusterWindows = new ClusterWindows();

       //Get Hostname
       hostName = clusterWindows.getRegStringDataOnNode(HOSTNAME_KEY,
                                                        HOSTNAME_VALUE,
                                                        nodeName);
       Trace.out("Hostname = " + hostName);
       if ( hostName == null )
       {
         Object msgArgs[]  = new Object[2];
         msgArgs[0] = HOSTNAME_KEY + "\\" + HOSTNAME_VALUE;
         msgArgs[1] = nodeName;
         throw new HostnameException("1058", msgArgs);
       }

       //get Computername
       computerName = clusterWindows.getRegStringDataOnNode(COMPUTERNAME_KEY,
                                                            COMPUTERNAME_VALUE,
                                                            nodeName);
       Trace.out("Computername = " + computerName);
       if (computerName == null)
       {
         Object msgArgs[]  = new Object[2];
         msgArgs[0] = COMPUTERNAME_KEY + "\\" + COMPUTERNAME_VALUE;
         msgArgs[1] = nodeName;
         throw new HostnameException("1059", msgArgs);
       }

     } catch ( ClusterException ce )
     {
       // Any cluster registry failure is wrapped in a HostnameException that carries only the
       // message text.
       throw new HostnameException(ce.getErrorMessage());
     }

     // The TCPIP hostname and the active computer name must match, ignoring case. Only then is the
     // hostname returned. Both values are non-null here because each null case has already thrown.
     if ( !computerName.equalsIgnoreCase(hostName) )
     {
        Object msgArgs[] = new Object[1];
        msgArgs[0] = nodeName;
        throw new HostnameException("1057", msgArgs);
     }
    return hostName;
  }

  /**
   * Copy the file "fileName1" to "fileName2"
   */
  public String  copyFile(String sourceNode,String fileName1, 
                     String destNode, String fileName2 )
  {
    String sourceFile;
    String destFile;
    Trace.out(" Source file is "+fileName1+" dest is "+fileName2);
    Trace.out(" Source node is "+sourceNode+" dest is "+destNode);
    sourceFile = createRemoteFileName(sourceNode,fileName1);
    destFile =  createRemoteFileName(destNode,fileName2);
    // The literal "localnode" means the current machine, so the plain path is used and the UNC
    // form is dropped. The match is exact and case-sensitive.
    if(sourceNode.compareTo("localnode") == 0)
      sourceFile=fileName1;
    if(destNode.compareTo("localnode") == 0)
      destFile=fileName2;
    Trace.out("The source is "+sourceFile+" Dest is "+destFile);
    return WindowsNative.copyFileCluster(sourceFile,destFile);
  }
  
  public String moveFile(String sourceNode, String fileName1, 
                         String fileName2)
  {
    String sourceFile;
    String destFile;
    
    if(sourceNode.compareTo("localnode")==0)	
    {
      sourceFile = fileName1;
      destFile = fileName2;
    }
    else
    {
      sourceFile = createRemoteFileName(sourceNode,fileName1);
      // Both paths are resolved on the same node, so a move never crosses nodes.
      destFile = createRemoteFileName(sourceNode,fileName2); 
    }
    return WindowsNative.moveFileCluster(sourceFile,destFile);
  }
	
  /**
   * Note that this method will not be supported. 
   */
  public String linkFile(String sourceNode,String fileName1, 
                     String fileName2 )
  {
    // The leading "0|" marks failure in the status|message result format that NativeResult parses.
    return  "0|Linking files is not supported on Windows platforms";
  }

  /**
   * Remove a file from a node.
   *
   * destNode : name of node
   * destfile: file to remove 
   * @return string that of a pair value of status, errorMessage
   */  
  public String removeFile(String destNode,String destFile)
  {
    String systemFileName;
    
    if(destNode.compareTo("localnode")==0)  
      systemFileName = destFile;
    else
      systemFileName = createRemoteFileName(destNode,destFile);
  
    return WindowsNative.removeFileCluster(systemFileName);
  }

  /**
   * Create a directory on the destNode
   */
  public String createDir(String destNode,String dir)
  {
    // Non-recursive: the parent directory must already exist.
    return WindowsNative.createDirCluster(createPath(destNode, dir));
  }
  
  /** 
   * Note that this method will not be supported. 
   */
  public String createDirRecurse(String destNode,String dir)
  {
    return "0|Not implemented yet";
  }
  
 /** 
   * Check if a directory exists on the node
   *
   * node: name of node
   * dir: directory name 
   * return true if directory exists else false
   * 
   */
  public boolean dirExists(String node, String dir) throws RemoteDirException
  {
    boolean exist = false;
    
    DirNativeResult dirResult = new DirNativeResult();
    exist = WindowsNative.dirExists(createPath(node, dir), dirResult);
    // A false status means the check itself failed, which is different from the directory being
    // absent. That case throws instead of returning false.
    if (!dirResult.getStatus())
      throw new RemoteDirException(dirResult.getOSString());
    return exist;
  }
   
  /**
   * create path
   * @param node Name of node for platform specific file separator
   * @param path to create path taking into account remoteness to node. 
   * @return string of created path. 
   */
  private String createPath(String node, String path)
  {
    String systemDirPath = null;
    // Same local/remote rule as copyFile: only the exact "localnode" keeps the path unchanged.
    if (node.compareTo("localnode") == 0)
      systemDirPath = path;
    else
      systemDirPath = createRemoteFileName(node, path);
    
    return systemDirPath;
  }

  /**
   * Remove a directory on the destNode
   * its assumed that directory is clear. 
   */
  public String removeDir(String destNode, String dir)
  {
    String systemDirPath = createPath(destNode, dir);
 
    return WindowsNative.removeDirCluster(systemDirPath);
  } //end of removeDir

  /**
   * Recursively remove directories from that node. 
   */
  public String removeDirRecurse(String destNode, String dir)
  {
    Trace.out("recursive removal of directories"+dir);
    String systemDirPath = createPath(destNode, dir);
    
    return WindowsNative.removeDirRecurseCluster(systemDirPath);
  }

  /** 
   * Get free space in KBytes for a file directory
   *
   * @params destNode  node 
   * @params dir file or directory
   *  @return space free in directory or file system  
   * may have  informational string on return. 
   */
  public String getFreeSpace(String node,String dir)
    throws RemoteShellException
  {
    return WindowsNative.getFreeSpace(createPath(node,dir));
  }

  /**
   * This method is not supported yet. 
   *
   */
  public boolean removeListedFilesFromNode(String node,String removeListFile)
    throws RemoteShellException,RemoveListedFilesException
    {
      Object[] msgArgs = new Object[1];
      msgArgs[0] = "removeListedFilesFromNode";
      throw new RemoveListedFilesException("1048",msgArgs);
    }

  /**
   * This method is not supported yet. 
   *
   */
  public boolean createListedDirsOnNode(String node,String createListFile)
    throws RemoteShellException,CreateListedDirsException
    {
      Object[] msgArgs = new Object[1];
      msgArgs[0] = "createListedDirsOnNode";
      throw new CreateListedDirsException("1048",msgArgs);
    }

  
  /**
   * This method is not supported yet. 
   *
   */
  public boolean copyListedFilesToNode(String node,String copyListFile)
    throws RemoteShellException,CopyListedFilesException
    {
      Object[] msgArgs = new Object[1];
      msgArgs[0] = "copyListedFilesToNode";
      throw new CopyListedFilesException("1048",msgArgs);
    }

  /**
   * Check whether the node is accessible. 
   *
   */
  public String isNodeAccessible(String node)
    throws RemoteShellException
    {
      return WindowsNative.isNodeAccessible(node);
    }

  /**
   * There is no specification of a remote command on Windows.
   */
  public String getRemoteShellCmd() throws RemoteShellException
  {
    return "0|getRemoteShellCmd is not supported on Windows platforms";
  }

  public String getRemoteCopyCmd() throws RemoteCopyException
  {
    return "0|getRemoteCopyCmd is not supported on Windows platforms";
  }
  
    
 /**
   * inline implementation of ntStart service. start a  NT service.
   * @param  serviceName Name of service.
   * @param nodeName Name of node
   */
  public String startService(String serviceName, String nodeName)
  {
    String retString  = null;
    Trace.out("WindowsSystem: Inside startService with serviceName="+serviceName +
              " and nodeName="+nodeName);
  
    retString = WindowsNative.ntStartService(serviceName,nodeName);
    Trace.out("WindowsSystem.startService() returning "+retString);
    return retString;
  }

  /**
   * stop a NT service.. 
   */
  public String stopService(String serviceName, String nodeName)
  {
    String retString =null;
  
    retString =  WindowsNative.ntStopService(serviceName,nodeName);
    return retString;
  }

  /* delete a NT service
   * 
   */
  public String deleteService(String serviceName, String nodeName)
  {
    String retString  = null;
  
    Trace.out("deleting service "+serviceName+" on "+nodeName);
    retString =  WindowsNative.ntDeleteService(serviceName,nodeName);
    return retString;
  }
  
  public String createService(String serviceName, String exeLocation,
                              int mode, String nodeName)
  {
    String retString  = null;
    
    // The zeros and nulls leave the remaining service options at their defaults. Only the
    // executable, the name, the mode and the node are supplied.
    retString =  WindowsNative.ntCreateServiceAdvanced(exeLocation,
                  serviceName,0,0,mode,0,null,null,null,0,null,nodeName);
    Trace.out("ntCreateServiceAdvanced returned "+retString);
    return retString;
  }
    
  public String createServiceDep(String serviceName,String[] dependencyList,String nodeName)
  {
    StringBuffer listString = new StringBuffer();
    for(int i=0;i<dependencyList.length;i++)
    {
      // Each dependency is followed by '|', so the list ends with a separator. For example,
      // {"A","B"} becomes "A|B|", and an empty array gives "".
      listString.append(dependencyList[i]+'|');
    }
    String retString  = null;
  
    retString = WindowsNative.ntCreateServiceDep(serviceName,listString.toString(),nodeName);
    return retString;
  }    

  /**
   * Special handling for OracleGSDService on windows. 
   */
  public String startDaemon(String nodeName,String oracleHomeName)
  {
    String serviceName  = "OracleGSDService";
    Trace.out("Starting service "+serviceName);
    String retString = WindowsNative.ntStartDaemon(serviceName,nodeName, "READY",oracleHomeName);
    Trace.out("startService returned "+retString);
    return retString;
  }
  
  
  /* 
     delete and re-create the listener service.
     
     listener name: "LISTENER" 
   */
   public String startListener(String nodeName,String listenerName, 
                               String oracleHome, String oracleHomeName)
   {
   String liName = "";
   String exeLocation = oracleHome+File.separator+
                          "BIN"+File.separator+"TNSLSNR";
   
   
   // The default listener "LISTENER" gets no suffix in its service name. For example, home "Db1"
   // gives "OracleDb1TNSListener", while "L2" gives "OracleDb1TNSListenerL2".
   if(listenerName.equals("LISTENER"))
     liName="";
   else
     liName=listenerName;
   
   String serviceName = "Oracle"+oracleHomeName+"TNSListener"+liName;
   Trace.out("winSys.startListener: service is "+serviceName);
   // Stop and delete run before the create so that the service is rebuilt with the current
   // executable path. Their failures are ignored, since the service may not exist yet.
   String stopResult = stopService(serviceName,nodeName);
   if(!(new NativeResult(stopResult).getStatus()))
     {
       Trace.out("winSys.startListener: service stop failed. igore it");
     }
   else
     Trace.out("winSys.startListener: service stopped");
  
   String deleteResult = deleteService(serviceName,nodeName);
   if(!(new NativeResult(deleteResult).getStatus()))
     {
       Trace.out("winSys.startListener: service del failed. igore it");
     }
   else
     Trace.out("winSys.startListener: service deleted");
   // Mode 2 is passed through unchanged to the native create call.
   String createResult = createService(serviceName,exeLocation,2,nodeName);
  
   // If the create fails, that result is returned and the start is never attempted.
   if(!(new NativeResult(createResult).getStatus()))
   {
   return createResult;
   }
   
   Trace.out("winSys.startListener: service created");   
   String startResult = startService(serviceName,nodeName);
   // This is traced whatever the start result is, so the returned string is the real outcome.
   Trace.out("winSys.startListener: service started");   
   return startResult;
   }        
  
 
 /**
  * Using registry functions
  * Create a registry key on the local or remote node.
  *
  * host: name of node
  * key: registry key name HKEY_LOCAL_MACHINE\.....
  * subKey:  key to create under key.
  * return native result object  
  */
  public void regCreateKey(String nodeName, String key,
                          String subkey, RegistryNativeResult result )
  {
    // Unlike the other registry methods, the key is passed unsplit.
    WindowsNative.RegCreateKey(key,subkey,result, nodeName);
  }  

  
 /**
  * Using registry functions
  * Delete a registry key on the local or remote node.
  *
  * host: name of node
  * key: registry key name HKEY_LOCAL_MACHINE\.....
  * deleteKey: key to deleted from key.
  * return operation status object  
  */
  public void regDeleteKey(String nodeName, String key,
                          String deleteKey, RegistryNativeResult result)
  {
    //first split the key here
    int mainKeyIndex = key.indexOf("\\");
    // The key must contain a backslash. Otherwise indexOf gives -1 and substring throws.
    // "HKEY_LOCAL_MACHINE\Software\X" splits into the hive "HKEY_LOCAL_MACHINE" and the subkey
    // "Software\X".
    String mainkey = key.substring(0, mainKeyIndex);
    String subkey = key.substring(mainKeyIndex+1);
    Trace.out("WindowsSystem.regDeleteKey: mainkey= "+mainkey +
     " subkey = "+subkey+" deletekey= "+deleteKey);

    WindowsNative.RegDeleteKey(mainkey,subkey,deleteKey, result, nodeName);
  }  
 
 
 /**
  * Using registry functions
  * Set the value of a key on the local or remote node.
  *
  * host: name of node
  * key: subkey under the key to set value from.	
  * value:  value to set
  * regData: This object holds the input data to set, return value
  *  at a later stage. 
  * return operation status object  is in the regData object
  */
  public void regSetValue(String nodeName,String key,
                         String value, RegistryKeyData regData,
                         RegistryNativeResult regResult)
  {
    int mainKeyIndex = key.indexOf("\\");
    // Same hive/subkey split as regDeleteKey. A key with no backslash throws.
    String mainkey = key.substring(0, mainKeyIndex);
    String subkey = key.substring(mainKeyIndex+1);
    Trace.out("WindowsSystem.regSetValue: mainkey= "+mainkey +
	         " subkey = "+subkey+" value= "+value);
    
   WindowsNative.RegSetValueDataObject( mainkey,  subkey, value, regData, regResult, nodeName);

  }

 /**
  * Using registry functions
  * Delete a value from  a registry key on the local or remote node.
  *
  * host: name of node
  * key: registry key name HKEY_LOCAL_MACHINE\.....
  * value: value to deleted from key.
  * return operation status object  
  */
  public void regDeleteValue(String nodeName,String key,
	                     String value, RegistryNativeResult result)
  {
    
    int mainKeyIndex = key.indexOf("\\");
    // Same hive/subkey split. A key with no backslash throws.
    String mainkey = key.substring(0, mainKeyIndex);
    String subkey = key.substring(mainKeyIndex+1);
    Trace.out("WindowsSystem.regDeleteValue: mainkey= "+mainkey +
	         " subkey = "+subkey+" value= "+value);
    
    WindowsNative.RegDeleteValue(mainkey,subkey,value, result, nodeName);
  }
  
  
 /**
  * Using registry functions
  * Get the value of a key on the local or remote node.
  *
  * host: name of node
  * key: subkey under the key to get value from.	
  * value:  value to set, can be null. 
  * regData: This object holds the input data to set, return value
  *  at a later stage. 
  * return operation status object  is in the regData object
  */
  public void regGetData(String nodeName,String key,
                             String value, RegistryKeyData regData,
			     RegistryNativeResult regResult)
  {
    int mainKeyIndex = key.indexOf("\\");
    // Same hive/subkey split. A key with no backslash throws.
    String mainkey = key.substring(0, mainKeyIndex);
    String subkey = key.substring(mainKeyIndex+1);
    Trace.out("WindowsSystem.regGetData: mainkey= "+mainkey +
	         " subkey = "+subkey+" value= "+value);
            
    WindowsNative.RegGetDataObject( mainkey,  subkey, value, regData, regResult, nodeName);        
  }  
 
 
  /**
  * Using registry functions
  * Check whether a registry key exists on the local or remote node.
  *
  * host: name of node
  * key: registry key name HKEY_LOCAL_MACHINE\.....
  * regResult: holds the operation status
  * return true if the key exists
  */
  public boolean regKeyExists(String nodeName, String key,
                              RegistryNativeResult regResult)
  {
    int mainKeyIndex = key.indexOf("\\");
    // Same hive/subkey split. A key with no backslash throws.
    String mainkey = key.substring(0, mainKeyIndex);
    String subkey = key.substring(mainKeyIndex+1);
    Trace.out("WindowsSystem.regKeyExists: mainkey= "+mainkey +
                            " subkey = "+subkey);
    boolean keyExists = WindowsNative.RegKeyExists(mainkey, subkey,regResult,nodeName);
  
    return keyExists;
  }
  
	public String initializeClusterThread()
	{
	  return WindowsNative.initializeClusterThread();
	}
	
	public String initializeClusterWare()
	{
	  // No implementation for this method on WINDOWS. Return null without
	  // blowing an exception
	  return null;
	}
	
    /**
     * This function checks if a file resides on shared device for NT
     * The function checks to see if the file is on a cluster file system
     *
     * @param filename: Name of the file 
     * @param nodeList: List of nodes that share the filesystem
     *
     * Return string -   success if the filesystem is shared
     *                   failure - if the filesystem is not shared
     */
    public String isShared(String pathName, String[] nodeList)
    throws SharedDeviceException
    {
      StringBuffer retStringBuffer = new StringBuffer();
     
      //Get the drive letter
      int index = pathName.indexOf(File.separator);
      // The path must contain a separator after the drive. A bare "C:" is rejected.
      if(index == -1)
        {
          retStringBuffer.append("0|:failed");
          return retStringBuffer.toString();
        }

      String driveLetter = pathName.substring(0,index);
      Trace.out("Drive letter is "+driveLetter);
      //1) Check whether the pathName is a drive letter
      if(driveLetter.length() != 2)
        {
          retStringBuffer.append("0|:failed");
          return retStringBuffer.toString();
        }
      
      //2) Check if the second charecter is a :
      if(driveLetter.charAt(1) != ':')
        {
          retStringBuffer.append("0|:failed");
          return retStringBuffer.toString();
        }
       
      //3) Check if the first charecter is a valid drive letter
      if(!((driveLetter.charAt(0) >= 'a') && (driveLetter.charAt(0) <= 'z')) &&
	 !((driveLetter.charAt(0) >= 'A') && (driveLetter.charAt(0) <= 'Z')))
        {
          retStringBuffer.append("0|:failed");
          return retStringBuffer.toString();
        }
       
      //4) Check if the drive is a CFS
      boolean retVal = WindowsNative.isCFS(driveLetter);
      if(!retVal)
        {
          retStringBuffer.append("0|:failed");
          return retStringBuffer.toString();
        }
        
      //It is a CFS if we come here, so return a string with a 1
      retStringBuffer.append("1|:successful");
      return retStringBuffer.toString();
    } //end of WindowsSystem.isShared

    public String validateRawDevice(String devName)
    {
	/**
	 *	Checks the device existence and accessible
	 */
	return WindowsNative.validateRawDevice(devName);
    }

    public String readRawObject(String devName, int offset, int size)
    {
	/**
	 *	Reads from a OCR/Vote disk, with the offset and the length
	 */
	return WindowsNative.readRawObject(devName,offset, size);
    }

    public String writeRawObject(String devName, String buffer, int offset, int size)
    {
	/**
	 *	Writes into a OCR/Vote disk, with the offset and the length
	 */
	return WindowsNative.writeRawObject(devName,buffer,offset,size);
    }
    
    /*
     Windows: ORACLE_HOME\database\init<instName>.ora
     */
    public String getPfileName(String oh,String instName)
    {      
      // For example, oh "C:\ora" with instance "orcl" gives "C:\ora\database\initorcl.ora".
      return (oh + FILE_SEPARATOR + "database" +
        FILE_SEPARATOR + "init" + instName + ".ora");
    }
    
    /*
     * Running a command remotely is not supported on Windows
     */
    public String runCmd(String cmd, String[] args, String[] env, String node)
    {    	
       return "0|You cannot run command remotely on Windows";    	
    }
    
    /*
     * Returns the executable file name with the appropriate filename extension
     */
    public String getExeName(String exeName)
    {
    	return exeName + ".exe";
    }

    /*
     * Returns the script file name with the appropriate filename extension
     */
    public String getScriptFileName(String scriptFile)
    {
    	return scriptFile + ".bat";
    }
    
    public String getConfigLocation()
    {
      return "HKEY_LOCAL_MACHINE\\Software\\Oracle\\Ocr";
    }


      /**
     * This function checks if a this is a non-clusterware environment. 
     * Reads the local_only value under the configuration location in the
     * registry of the node; true only if it is set to "true".
     *
     * @param nodeName: Name of node
     */
    public boolean isLocalOnly(String nodeName) throws NativeException
    {
      boolean bLocalOnly = false;
      
     try {
       
        ClusterWindows clusterWindows = new ClusterWindows();
        // Get SRVMLocalConfig path in the registry
        String localOnly = clusterWindows.getRegStringDataOnNode(
        		getConfigLocation(),
                            "local_only",
                            nodeName);        
        Trace.out("localOnly = " + localOnly);
        
        // A missing value (null) and any value other than "true", compared ignoring case, both
        // mean not local-only.
        if (localOnly!=null && localOnly.equalsIgnoreCase("true"))
        	bLocalOnly = true;
        
       }
      catch(ClusterException e)
      { 
        Trace.out(e);
        Object args[] = new Object[4];
        args[0] = "local_only";
        args[1] = getConfigLocation();
        args[2] = nodeName;
        args[3] = e.getMessage();
        // A registry read failure is rethrown, not treated as false. The arguments carry the value
        // name, the location, the node and the cause message.
        throw new NativeException("1011", args, e);
      }
      Trace.out("bLocalOnly="+bLocalOnly);
      return bLocalOnly;
    }
    
} //end of class WindowsSystem
