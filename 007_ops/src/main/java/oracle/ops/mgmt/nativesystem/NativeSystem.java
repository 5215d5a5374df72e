/*
 * Forms the shared base for platform-specific system access: subclasses supply file, service,
 * registry and remote-shell operations, while this class loads native libraries and makes the
 * daemon and cluster calls that go straight to the static Native bindings. The constructor
 * installs a security manager if none exists and obtains the Library holder, which the load
 * methods check so that a library already reported loaded is not loaded again. Each daemon call
 * builds a fresh result object, passes it to the native call and returns it. rununixcmd runs an
 * external command through RuntimeExec and folds the exit status, stdout and stderr into one
 * String with a status prefix.
 */
package oracle.ops.mgmt.nativesystem;

import java.util.StringTokenizer;

import oracle.ops.mgmt.cluster.ClusterResult;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.CopyListedFilesException;
import oracle.ops.mgmt.cluster.CreateListedDirsException;
import oracle.ops.mgmt.cluster.HostnameException;
import oracle.ops.mgmt.cluster.RemoteCopyException;
import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.cluster.RemoveListedFilesException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.registry.RegistryNativeResult;
import oracle.ops.mgmt.daemon.OPSMDaemonResult;
import oracle.ops.mgmt.security.NullSecurityManager;
import oracle.ops.mgmt.trace.Trace;

/**
 * This Abstract class is implemented by the Platform Specific NativeSystem classes. 
 * It provides common definition for the methods to load and execute Native functions.
 * It also defines Unix commands and constants used by the discovery methods.
 */  

public abstract  class NativeSystem implements Constants, sUnixCommands
{

  /* this class _does_ have to be sub-classed */
  protected String unixcmd ;

  /* load srvm */
  private Library m_library;
  private String m_srvmLibName;
  public abstract String getEnvironment(String name);
  /**
   * Checks a raw device path in the platform's own way; failure can surface as a NativeException
   * as well as through the returned String.
   */
  public abstract String validateRawDevice(String name) throws NativeException;
  /**
   * Package-private, so only classes in this package can create an instance; the security manager
   * step runs before the Library lookup.
   */
  NativeSystem()
  {
    // Ensure that security manager is set
    if (System.getSecurityManager() == null)
    {
      // Kept conditional so that a security manager already installed is never replaced.
      System.setSecurityManager(new NullSecurityManager());

      Trace.out("NullSecurityManager is set for Native System calls");
    }

    // Hands this instance to the Library holder, which lets Library.load resolve file names
    // through getOracleLibraryName.
    m_library = Library.getInstance(this);
  }
  /* the load paths for this OS */
  abstract String loadPathDescription();

  /* given a library, figure out what the library file is */
  /* called by Library.load() */
  abstract String getOracleLibraryName(String libname);
  /**
   * Turns the platform library base name into a file name with System.mapLibraryName, which maps a
   * name x to libx.so on Linux and to x.dll on Windows.
   */
  String getNativeLibraryName(String libname) 
  {
    return System.mapLibraryName(getOracleLibraryName(libname));
  }
  /**
   * Unlike the OCR and HAS checks below, a NativeException here is traced and reported as false
   * instead of thrown, so callers cannot tell a failed lookup from an unloaded library.
   */
  public boolean isLibraryLoaded()
  {
    try
    {
      return m_library.isLoaded("srvm");
    } catch (NativeException ne) 
	{
       Trace.out(ne);
	   return false;
	}

  }

  public boolean isOCRLibraryLoaded() throws NativeException 
  {
    return m_library.isLoaded("srvmocr");
  }

  public boolean isSRVMHASLibraryLoaded() throws NativeException
  {
   return m_library.isLoaded("srvmhas");
  }

  /**
   * Checking first makes repeated calls harmless once srvm is loaded; a NativeException from the
   * check or the load reaches the caller, and final keeps subclasses from changing this rule.
   */
  public final void loadSRVMNativeLibrary() throws NativeException
  {
   // Loads srvm library
   if (!m_library.isLoaded("srvm"))
    m_library.load("srvm");
  }

  public final void loadSRVMHASNativeLibrary() throws NativeException, NotAClusterException
  {
   // Loads srvmhas library
   if (!m_library.isLoaded("srvmhas"))
    m_library.load("srvmhas");
  }
  /**
   * Applies the same check-then-load rule to srvmocr.
   */
  public final void loadOCRNativeLibrary() throws NativeException
  {

    // Loads srvmocr library
    if (!m_library.isLoaded("srvmocr"))
      m_library.load("srvmocr");
  }

  /**
   * Returns the result whether or not the native call worked, so on a link failure callers must
   * read getStatus rather than expect an exception.
   */
  public  OPSMDaemonResult initializeDaemon(String groupname, int flags)
  {
    /* obtain opsm ctx */
    String retString = null;
 
    OPSMDaemonResult daemonResult = new OPSMDaemonResult();
    // Set before the native call so that the flag is already on the result object the call
    // receives.
    if (Trace.isNativeDebug())
    {
     daemonResult.setNativeDebugFlag(true);
    } 
    try
    {
     Native.initializeDaemon(groupname, flags, daemonResult);
     Trace.out("\ninitializeDaemon status = " + daemonResult.getStatus());
    } catch (UnsatisfiedLinkError e)
    {
     // An UnsatisfiedLinkError means the native method is not bound because its library is not
     // loaded; it becomes a failed result with error code 1003 instead of an Error reaching the
     // caller.
     daemonResult.setStatus(false);
     daemonResult.setOPSMErrCode(new Integer("1003"));
     Trace.out("Unsatisfied Link Error caught.  Could not initialize the cluster");
    }

    return daemonResult;
  }
  /**
   * The group name comes from the srvm.daemon.groupname system property, or "opsm" when that is
   * unset; an UnsatisfiedLinkError is not caught here and reaches the caller.
   */
  public String getLiveDaemon() 
  {
   String groupname = new String(System.getProperty("srvm.daemon.groupname", "opsm"));
   return Native.getLiveDaemon(groupname);
  }
  /**
   * Unlike initializeDaemon, this wrapper neither sets the native debug flag nor catches
   * UnsatisfiedLinkError; the result holds whatever the native call recorded.
   */
  public  OPSMDaemonResult checkCoordinator()
  {
     Trace.out("About to call native system checkCoordinator");
     OPSMDaemonResult daemonResult = new OPSMDaemonResult(); 
     Native.checkCoordinator(daemonResult);
     return daemonResult;
  }

  /**
   * Follows the initializeDaemon pattern with a plain NativeResult and without the native debug
   * flag.
   */
  public  NativeResult initSRVMCtx()
  {
    /* obtain opsm ctx */
    String retString = null;
 
    NativeResult nativeResult = new NativeResult();
    try
    {
     Native.initSRVMCtx(nativeResult);
     Trace.out("\ninitializeDaemon status = " + nativeResult.getStatus());
    } catch (UnsatisfiedLinkError e)
    {
     nativeResult.setStatus(false);
     nativeResult.setOPSMErrCode(new Integer("1003"));
     Trace.out("Unsatisfied Link Error caught.  Could not initialize the cluster");
    }

    return nativeResult;
  }


  

  /**
   * Passes crs_home to the native lookup along with the group; a link failure gives status false
   * and code 1003, as in initializeDaemon.
   */
  public  OPSMDaemonResult getGSDPortNum(String groupname, String crs_home)
  {
    /* obtain opsm ctx */
    String retString = null;
 
    OPSMDaemonResult daemonResult = new OPSMDaemonResult();
    if (Trace.isNativeDebug())
    {
     Trace.out("Setting native debug to true");
     daemonResult.setNativeDebugFlag(true);
    } 
    Trace.out("GSD groupName = " + groupname);
    try
    {
     Native.getGSDPortNum(groupname, crs_home, daemonResult);
     Trace.out("\n getGSDPortNum status = " + daemonResult.getStatus());
    } catch (UnsatisfiedLinkError e)
    {
     daemonResult.setStatus(false);
     daemonResult.setOPSMErrCode(new Integer("1003"));
     Trace.out("Unsatisfied Link Error caught.  Could not initialize the cluster");
    }

    return daemonResult;
  }

  /**
   * The node name array returned by the native call is stored back into the ClusterResult that the
   * call was given, so that object ends up holding both.
   */
  public void getActiveNodeList(ClusterResult clusterResult)
  {
    clusterResult.setNodeNames(Native.getActiveNodeList(clusterResult));
  }

  public String getNodeName()
  {
    return Native.getNodeName();
  }

  public OPSMDaemonResult getCoordinatorName(String groupName)
  {
     Trace.out("About to call native function in getCoordinatorName");
     OPSMDaemonResult opsmDaemonResult = new OPSMDaemonResult();
     Native.getCoordinatorName(groupName, opsmDaemonResult);
     return opsmDaemonResult;
  }
  /**
   * Each poll gets a new result filled by the native updateBitMap call, so this class carries no
   * state from one poll to the next.
   */
  public  OPSMDaemonResult pollCluster()
  {
     OPSMDaemonResult daemonResult = new OPSMDaemonResult(); 
     Native.updateBitMap(daemonResult);
     return daemonResult;
  }

  public  String checkInstance(String database,String instance)
  {
     return Native.checkInstance(database, instance);
  }

  public String checkOPS(String database)
  {
    return Native.checkOPS(database);
  }

  /**
   * Both event calls work on the caller's NativeResult in place and return nothing, so any outcome
   * must be read from that object afterwards.
   */
  public void postEvent(NativeResult result)
  {
     Native.postEvent(result);	
  }

  public void waitForEvent(NativeResult result)
  {
     Native.waitForEvent(result);	
  }

  /**
   * These file operations report through a returned String rather than through exceptions, except
   * where a throws clause is declared.
   */
  public abstract String copyFile(String source, String destination, String node, String port);

  public abstract String moveFile(String filename1, String filename2, String nodename);

  public abstract String linkFile(String filename1, String filename2, String nodename);

  public abstract String removeFile(String filename, String nodename);

  public abstract String removeDir(String filename, String nodename);

  public abstract String removeDirRecurse(String filename, String nodename);

  public abstract String createDir(String filename, String nodename);

  public abstract String createDirRecurse(String filename, String nodename);

  public abstract boolean dirExists(String filename, String nodename) throws RemoteDirException;

  public abstract String getFreeSpace(String filename, String nodename) throws RemoteShellException;

  /**
   * Each takes a single list String for one node; failure can come back as the boolean or as one
   * of the declared exceptions.
   */
  public abstract boolean removeListedFilesFromNode(String filelist, String nodename)
          throws RemoteShellException, RemoveListedFilesException;

  public abstract boolean createListedDirsOnNode(String dirlist, String nodename) 
          throws RemoteShellException, CreateListedDirsException;

  public abstract boolean copyListedFilesToNode(String filelist, String nodename) 
          throws RemoteShellException, CopyListedFilesException;

  public abstract String isNodeAccessible(String nodeName) throws RemoteShellException;

  public abstract String getRemoteShellCmd() throws RemoteShellException;

  public abstract String getRemoteCopyCmd() throws RemoteCopyException;

  public abstract String getHostName(String nodeName) throws HostnameException;

  public abstract String startService(String ServiceName, String nodeName);

  public abstract String stopService(String ServiceName, String nodeName);

  public abstract String deleteService(String ServiceName, String nodeName);

  public abstract String createService(String ServiceName, String serviceDisplayName,
      int startControl, String serviceProgramArguments);

  public abstract String createServiceDep(String ServiceName, String[] dependencies, String serviceProgramArguments);

  public abstract String startListener(String listenerName, String listnerSIDName, String oracleHome, String hostName);

  /**
   * The registry operations return nothing, so their outcome goes into the RegistryNativeResult
   * passed in; regKeyExists also returns its answer directly.
   */
  public abstract void regCreateKey(String computerName, String rootKey, String keyName,
      RegistryNativeResult registryNativeResult);

  public abstract void regDeleteKey(String computerName, String rootKey, String keyName,
      RegistryNativeResult registryNativeResult);
  public abstract void regSetValue(String computerName, String rootKey, String keyName, RegistryKeyData keyData,
      RegistryNativeResult registryNativeResult);

  public abstract void regDeleteValue(String computerName, String rootKey, String keyName,
      RegistryNativeResult registryNativeResult);

  public abstract void regGetData(String computerName, String rootKey, String keyName, RegistryKeyData keyData,
      RegistryNativeResult registryNativeResult);

  public abstract boolean regKeyExists(String computerName, String keyName, RegistryNativeResult registryNativeResult);

  public abstract String initializeClusterThread();

  public abstract String initializeClusterWare();

  public abstract String getPfileName(String databaseName, String instanceName);

  public abstract String startDaemon(String nodeName, String groupName);

  public abstract String getExeName(String exeName);

  public abstract String getScriptFileName(String srvmhome);

  public abstract String isShared(String newPath, String hostname[]) throws SharedDeviceException;

  public abstract String runCmd(String cmd, String[] arguments, String[] environ, String root);

  public abstract String getConfigLocation();

  public abstract boolean isLocalOnly(String newPath) throws NativeException;
    
  /* rununixcmd to invoke unix commands 
   * The unix command to be invoked should be set in the unixcmd variable.
   */ 
  protected static synchronized String rununixcmd(String unixcmd, String[] environ )
  {
    String[] cmdArr = getCmdArr(unixcmd);
    return rununixcmd(cmdArr, environ);
  }

  /**
   * The helpers are static synchronized and all lock NativeSystem.class, so only one command runs
   * at a time across all instances; the nested call from the String overload works because the
   * lock is reentrant.
   */
  protected static synchronized String rununixcmd(String[] cmdArr, String[] environ )
  {
    StringBuffer retStringBuffer = new StringBuffer();
    RuntimeExec rt = new RuntimeExec(cmdArr, null, environ);
    // runCommand returns the process exit code, or 1 when the command is null, when exec throws
    // IOException or when the wait is interrupted.
    int retValue = rt.runCommand();
    String [] out = rt.getOutput();
    String [] err = rt.getError();
    //If exit value is zero in the script but some error message
    //was written to stderr then treat that as script failure.
    if (retValue == 0 && err != null && err.length !=0) 
      retValue = 1;
    // Example: exit 0 with stdout ["done"] and no stderr gives "1|done :successful"; exit 2 with
    // stderr ["no such file"] gives "0|no such file :failed".
    if ( retValue == 0 )
      retStringBuffer.append("1|");
    else
      retStringBuffer.append("0|");

    // Lines are joined with no separator and stderr follows stdout directly; both arrays are null
    // when exec failed, because RuntimeExec sets them only after the process has run.
    if (out != null)
    {
      for (int i = 0; i < out.length; i++)
        retStringBuffer.append(out[i]);
    }
    if (err != null)
    {
      for (int i = 0; i < err.length; i++)
      {
        retStringBuffer.append(err[i]);
      }
    }
    if ( retValue == 0 )
      retStringBuffer.append(" :successful");
    else
      retStringBuffer.append(" :failed");

    Trace.out("NativeSystem.rununixcmd: RetString " + retStringBuffer.toString());
    return (retStringBuffer.toString());
  }
  /**
   * Splits on whitespace only, with no handling of quotes: "ls -l /tmp" becomes [ls, -l, /tmp],
   * and a quoted path that contains a space is split in two.
   */
  protected static synchronized String[] getCmdArr(String cmd)
  {
    // Tokenize the cmd
    StringTokenizer st = new StringTokenizer(cmd);
    // The array is sized from countTokens before any token is read, so the loop fills exactly that
    // many slots; an empty or all-whitespace command gives a zero-length array.
    String [] cmdArr = new String[st.countTokens()];
    int i = 0;
    while (st.hasMoreTokens()) 
    {
      cmdArr[i] = st.nextToken();
      i++;
    }
    return cmdArr;
  }

  /* rununixcmd to invoke unix commands 
   * The unix command to be invoked should be set in the unixcmd variable.
   */ 
  protected static synchronized String rununixcmd(String unixcmd )
  {
    // A null environment makes RuntimeExec call exec without one, so the child inherits this JVM's
    // environment.
    return rununixcmd(unixcmd, (String [])null );
  }

}
