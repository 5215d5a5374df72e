package oracle.ops.mgmt.daemon;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.GetActiveNodes;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.nativesystem.DeterminePlatform;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.WindowsSystem;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.DaemonException;
import oracle.ops.mgmt.security.NullSecurityManager;
import oracle.ops.mgmt.trace.Trace;

/**
 * The GSDCTLDriver class should be called to control the vendor clusterware
 * by printing the status of the daemon, starting or stopping the daemon.
 * The GetActiveNodes object is used to perform the control of the daemon.
 */

public class GSDCTLDriver implements Constants
{
  /**
   * Polling waits 1000 ms between checks, up to 30 checks, so roughly 30 seconds at most.
   */
  private static final int STOP_SLEEP_TIME = 1000;
  private static final int RETRY_ATTEMPTS = 30;
  private static MessageBundle m_rawMesgBdle = MessageBundle.getMessageBundle("Prke");
  private static String m_command;
  private static String m_oracleHome;
  private static final String GSDSERVICE = "OracleGSDService";
  
  GetActiveNodes m_activeNodes = null;
  
  // constructor
  public GSDCTLDriver() throws DaemonException
  {
    // Set NullSecurityManager if SecurityManager is null
    if (System.getSecurityManager() == null)
    {
      // Installed only when none is present, so an existing security manager is never replaced.
      System.setSecurityManager(new NullSecurityManager());
      Trace.out("NullSecurityManager is set");
    }
    
    try {
      m_activeNodes = GetActiveNodes.create();
      } 
    catch (ClusterException ce) 
      {
	Trace.out(ce.getMessage());
	System.out.println(ce.getMessage());
	System.out.println(m_rawMesgBdle.getMessage("1008", false));
	// Construction failure stops main with exit status 1 before the arguments are read.
	throw new DaemonException(ce.getMessage());
      }

    
  }
  
  /**
   * This method executes the command passed by the user. It uses the
   * GetActiveNodes framework object to call start or stop on the daemon.
   *
   * If user passes 'stop', then the method stopDaemon is called, and the
   * daemon status is checked using checkStartStop(false). If the daemon
   * does not stop then the JVM exits with status 1, otherwise a success
   * message is printed.
   *
   * If user passes 'start', then the method startDaemon is called, and the
   * daemon status is checked using checkStartStop(true). If the daemon
   * does not start then the JVM exits with status 1, otherwise a success
   * message is printed.
   *
   * If user passes 'stat', then the method statDaemon is called to get the 
   * status of the daemon.
   *
   * @throws DaemonException if error.
   */
  private void execute() throws DaemonException
  {
    boolean retVal = true;
    
    // m_command is set by validateArgs, so execute must run only after validation.
    if (m_command.equalsIgnoreCase("start"))
    {
      Trace.out("Going to start Daemon");
      // If Daemon is already started, print message and return
      try {
	// Returns early without an error status when the daemon is already running.
	if (m_activeNodes.isDaemonRunning(m_activeNodes.getNodeName()))
	  {
	    System.out.println(m_rawMesgBdle.getMessage("1006", false));
	    return;
	}
      } catch (ClusterException ce)
	{
	  Trace.out(ce);
	  throw new DaemonException(ce.getMessage());
	}
      
      startDaemon();
      retVal = checkStartStop(true);
      if(retVal) 
      {
	System.out.println(m_rawMesgBdle.getMessage("1004", false));
      }
      else 
      {
	System.out.println(m_rawMesgBdle.getMessage("1009", false));
	System.exit(1);
      }
    }
    else if (m_command.equalsIgnoreCase("stop"))
    {
      // If Daemon is already stopped, print message and return
      try {
	// The already-stopped check runs only on a vendor cluster; otherwise stopDaemon returns at
	// once.
	if (Cluster.isVendorCluster())
	  {
	    if (!m_activeNodes.isDaemonRunning(m_activeNodes.getNodeName()))
	      {
		System.out.println(m_rawMesgBdle.getMessage("1007", false));
		return;
	      }
	  }
      } catch (ClusterException ce)
	{
	  Trace.out(ce);
	  throw new DaemonException(ce.getMessage());
	}
      stopDaemon();
      retVal = checkStartStop(false);
      if(!retVal) 
      {
	System.out.println(m_rawMesgBdle.getMessage("1010", false));
	System.exit(1);
      }
      else 
      {
	System.out.println(m_rawMesgBdle.getMessage("1005", false));
      }
    }
    else if(m_command.equalsIgnoreCase("stat"))
    {
      // Without vendor clusterware statDaemon reports running, so stat prints the running message.
      retVal = statDaemon();
      if(retVal)
      {
	System.out.println(m_rawMesgBdle.getMessage("1006", false));
      }
      else
      {
	System.out.println(m_rawMesgBdle.getMessage("1007", false));
	System.exit(1);
      }
    }
  }
  
  /**
   * This Method starts the daemon on the local node through the
   * GetActiveNodes object. 
   *
   */
  private void startDaemon() throws DaemonException
  {
    // Without vendor clusterware nothing is started, and checkStartStop then reports success.
    if(!Cluster.isVendorCluster())
    {
      Trace.out("Vendor Clusterware is not found");
      return;
    }
    
    try 
    {
      
      m_activeNodes.startDaemon("localnode", m_oracleHome);
      
    } 
    catch (ClusterException ce) 
    {
      Trace.out("Could not start the daemon on localnode");
      Trace.out(ce.getMessage());
      System.out.println(ce.getMessage());
      System.out.println(m_rawMesgBdle.getMessage("1009", false));
      throw new DaemonException(ce.getMessage());
    }
      
  }
  
  /**
   * This Method stops the daemon. On Windows the GSD service is stopped,
   * otherwise an OPSMDaemonStopper is created. 
   *
   */
  private void stopDaemon() throws DaemonException
  {
    if(!Cluster.isVendorCluster())
    {
      Trace.out("Vendor Clusterware is not found");
      return;
    }
    String osgrp = DeterminePlatform.getOSGroup();
    
    // Windows stops the service directly; failure is only printed, and checkStartStop still
    // decides the exit status.
    if (osgrp.equals("WINDOWS"))
    {
      Trace.out("\n Attempting to stop " + GSDSERVICE + " on node " + 
	m_activeNodes.getNodeName() );
      WindowsSystem windowsSystem = new WindowsSystem();
      String result = windowsSystem.stopService(GSDSERVICE, m_activeNodes.getNodeName() );
      NativeResult nativeResult = new NativeResult(result);
      Trace.out("Attempted to stop Oracle GSDService");
      if (nativeResult.getStatus() == false)
      {
	System.out.println(m_rawMesgBdle.getMessage("1010", false));
      }
    }
    else
    {
      OPSMDaemonStopper daemonStopper = null;
      try 
      {
	// Creating the stopper is the stop request itself; the object is not used afterwards.
	daemonStopper = new OPSMDaemonStopper(m_oracleHome);
      } 
      catch (ClusterException ce) 
      {
	Trace.out("Could not stop the daemon");
	Trace.out(ce.getMessage());
	System.out.println(ce.getMessage());
	System.out.println(m_rawMesgBdle.getMessage("1010", false));
	throw new DaemonException(ce.getMessage());
      }
    }
  }
  
  /**
   * This method asks the GetActiveNodes object whether the daemon is
   * running on the current node.
   *
   * @return boolean denoting the status of the daemon
   */
  private boolean statDaemon() throws DaemonException
  {
    boolean retVal = false;
    
    // Reports running when no vendor clusterware is found.
    if(!Cluster.isVendorCluster())
    {
      Trace.out("Vendor Clusterware is not found");
      return true;
    }
    
    String nodeName = m_activeNodes.getNodeName();
    
    try 
    {
      
      retVal = m_activeNodes.isDaemonRunning(nodeName);
      
    } 
    catch (ClusterException ce) 
    {
      Trace.out("Could not check the status of the daemon on " + nodeName);
      Trace.out(ce.getMessage());
      System.out.println(ce.getMessage());
      System.out.println(m_rawMesgBdle.getMessage("1011", false));
      throw new DaemonException(ce.getMessage());
    }
    
    return retVal;
  }
  
  /**
   * This method validates the arguments passed by the command line. This method
   * checks for two arguments.
   * 1st argument should be either 'start', 'stop' or 'stat'
   * 2nd argument should be the ORACLE_HOME directory.
   * If arguments does not satisfy then it prints usage and throws an
   * IllegalArgumentException.
   *
   * @param args[] arrays for arguments passed by the user.
   * 
   * @throws IllegalArgumentException if error.
   */
  private static void validateArgs(String args[]) throws IllegalArgumentException
  {
    Trace.out("validateArgs");
    // Exactly two arguments: the command and ORACLE_HOME.
    if (args.length != 2)
    {
      Trace.out("Incorrect number of arguments: " + args.length);
      System.out.println(m_rawMesgBdle.getMessage("1001", false));
      throw new IllegalArgumentException(m_rawMesgBdle.getMessage("1002", true, args));
    }
    else if (args[0].equalsIgnoreCase("start"))
    { 
      // The command is stored in lower case, so execute can match it in any case.
      m_command = (String)"start";
    }
    else if (args[0].equalsIgnoreCase("stop"))
    {
      m_command = (String)"stop";
    }
    else if(args[0].equalsIgnoreCase("stat"))
    {
      m_command = (String)"stat";
    }
    else
    {
      Trace.out("Incorrect argument passed: " + args[0]);
      System.out.println(m_rawMesgBdle.getMessage("1001", false));
      String[] msgArgs = {args[0]};
      throw new IllegalArgumentException(m_rawMesgBdle.getMessage("1003", true, msgArgs));
    }
    // ORACLE_HOME is taken as given, without any existence check.
    m_oracleHome = args[1];
  }
  
  /**
   * This method is called to check whether the daemon is started or stopped.
   * If the daemon does not start or stop then the thread sleeps for 
   * STOP_SLEEP_TIME milliseconds and checks the status again. It does so
   * up to RETRY_ATTEMPTS times.
   *
   * @param start True if the daemon is being started otherwise false.
   *
   * @return retVal - boolean for success.
   */
  private boolean checkStartStop(boolean start) throws DaemonException
  {
    boolean retVal = false;
    
    if(!Cluster.isVendorCluster())
    {
      Trace.out("Vendor Clusterware is not found");
      // Success with no vendor clusterware matches the early returns in startDaemon and
      // stopDaemon.
      return true;
    }
    
    for(int i=0; i<RETRY_ATTEMPTS; i++)
    {
      retVal = statDaemon();
      Trace.out("stopDaemon: RETRY_ATTEMPTS=" + i);
      // Stops polling as soon as the status matches the wanted state.
      if (((!start) && (!retVal)) || ((start) && (retVal)))
        break;
      else
      {  // sleep
        try 
        {
          Thread.currentThread().sleep(STOP_SLEEP_TIME);
        }
        catch (Exception e)
        {
          // An interrupt only shortens one wait; polling continues.
          Trace.out("Caught Interrupted Exception while sleeping");
        }
      }
    }
    // Rechecks the last status, since the loop may end after all attempts without a match.
    if ((start && retVal) || (!start && !retVal))
      return true;
    else
      return false;
  }
  
  /**
   * GSDCTLDriver command interpreter. The method creates the object of 
   * GSDCTLDriver class and calls execute() method.
   *
   * @param args String[] arguments passed to GSDCTLDriver main method.
   *
   */
  public static void main (String[] args)
  {
    GSDCTLDriver gsdctl = null;
    
    try
    {
      // The driver is built before argument checks, so a cluster failure exits even on bad
      // arguments.
      gsdctl = new GSDCTLDriver();
    }
    catch (DaemonException e)
    {
      Trace.out(e.getMessage());
      System.exit(1);
    }
    
    try
    {
      validateArgs(args);
    }
    catch (IllegalArgumentException e)
    {
      Trace.out(e.getMessage());
      Trace.out("exiting abnormally due to DaemonException");
      System.exit(1);
    }
    
    try
    {
      gsdctl.execute();
    }
    catch (DaemonException e)
    {
      Trace.out(e.getMessage());
      Trace.out("exiting abnormally due to FrameworkException");
      System.exit(1);
    }
    // Exit explicitly so lingering threads cannot keep the JVM alive.
    System.exit(0);
  }
}
