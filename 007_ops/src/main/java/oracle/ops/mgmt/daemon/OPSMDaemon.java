package oracle.ops.mgmt.daemon;

import java.io.File;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.monitor.MonitorFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.rawdevice.OCRTree;
import oracle.ops.mgmt.security.DaemonSecurityManager;
import oracle.ops.mgmt.synchronize.BinarySemaphore;
import oracle.ops.mgmt.trace.Trace;

/**
 * Remote daemon object. Constructing it exports it through UnicastRemoteObject; main then binds it
 * in an RMI registry and registers it with the cluster group.
 */
class OPSMDaemon extends UnicastRemoteObject implements OPSMDaemonI {

    /**
     * getGSDEnv replaces this from the srvm.daemon.groupname property before cluster registration
     * reads it.
     */
    private static String s_groupName = OPSMDaemonI.GROUPNAME;

    /**
     * Starting port. main adds the attempt index on each bind retry, so after the loop this holds
     * the port actually bound, which regInGroup then publishes.
     */
    public static int s_portNum = (Integer.parseInt(OPSMDaemonI.PORT_NO));
    /**
     * The constructor sets this from the clusterware, and main builds the bind URL from it.
     */
    public static String s_nodeName = null;

    private static final int CHECKING_INTERVAL = 10000;
    // Timeout for the checker thread when acquiring a semaphore
    private static final int CHECKER_TIMEOUT = 1000;

    private static final int BIND_RETRY_ATTEMPTS = 10;

    /**
     * getGSDEnv exits when the name length is 13 or more, so at most 12 characters get through.
     */
    private static final int MAX_GROUPNAME_LEN = 13;
    // max allowed length (inc. trailing NULL) of group name

    private static String s_traceFileName = null;

    private static String s_bindString = null;

    private static boolean s_tracingOn = false;

    private static MessageBundle s_msgBundle =
    MessageBundle.getMessageBundle("Prkn");

    private Version m_myVersion;

    private Hashtable m_executorThreadTable;

    private ClusterUtil m_clusterUtil;
    private MonitorFactory m_monitorFactory = null;

    private boolean m_stopDaemonSignal = false;
    private Thread m_coordinatorChecker;

    private OCR     m_ocr = null;
    private OCRTree m_ocrTree = null;

    /**
     * The null constructor
     *
     * @throws RemoteException
     */
    public OPSMDaemon() throws RemoteException {
      m_myVersion = Version.get92Version();
      m_executorThreadTable = new Hashtable();
      try{
	m_clusterUtil = new ClusterUtil();
      }catch(ClusterUtilException cue){
	throw new RemoteException(cue.getMessage());
      }
      try{
	// This static field feeds the bind string in main, so the object must be built before binding.
	s_nodeName = m_clusterUtil.getLocalNodeName();
      }catch(ClusterUtilException cue){
	throw new RemoteException(cue.getMessage());
      }
      // An OCR init failure ends the process with status 1 rather than throwing, so the catch in
      // main never sees it.
      try {
        m_ocr            = OCR.init(7);
        m_ocrTree        = OCRTree.init(m_myVersion);
      } catch (OCRException oe) {
         Trace.out("\n Could not initialize SRVMRecover..This  is a fatal error");
         System.exit(1);
      } 

      Trace.out("\n node name obtained is " + s_nodeName);
    }


    /**
     *  Register the daemon in the cluster group and create the
     *  coordinator checker thread.  This is called after the object
     *  has been bound, not from the constructor.
     * @exc  ClusterException is thrown if the 
     *       daemon cannot register with the clusterware
     */


    public void initializeWithCluster()
	throws ClusterException {

    	// Registration advertises the current s_portNum, so this must run after the bind loop has
    	// settled the port.
    	try{
    	    m_clusterUtil.regInGroup(s_groupName,s_portNum);
    	}catch(ClusterUtilException cue){
    	    throw new ClusterException (cue.getMessage());
    	}

    	// The thread is only created here. Calling startCoordinator before this method would
    	// dereference null.
    	m_coordinatorChecker = 
	    new Thread(new CoordinatorChecker(), "coordinator checker thread");	
    	// This is a daemon thread, so the poller alone does not keep the JVM running.
    	m_coordinatorChecker.setDaemon( true);
    }


    /**
     * Start the coordinator poll thread 
     *
     */

    public void startCoordinator() {
	m_coordinatorChecker.start();
    }


     /**
      * Create the MonitorFactory
      * 
      */

    public void createMonitor() {
      Trace.out("Creating Monitors");
      m_monitorFactory = new  MonitorFactory();
    }

    /**
      * Start a monitor
      * 
      */

    public void startMonitor(String monitorName) {
      // A null name is only logged and is still handed to the factory. createMonitor must have run
      // first, otherwise m_monitorFactory is null.
      if(monitorName == null) {
        Trace.out("The monitorName is Null"); 
      }
      m_monitorFactory.startMonitor(monitorName);
    }

    /**
      * Retrieve the node name of the coordinator 
      * @return  node name of the coordinator
      * @exc  RemoteException is thrown if the method failed.
      */

    public String getCoordinator() throws RemoteException {
        // the local node is always reported as the coordinator
        return  s_nodeName;
    }

    /**
      * Retrieve the  host name of the system
      * @return  host name
      * @exc  RemoteException is thrown if the method failed.
      */

    public String getHostName() throws RemoteException {
      Trace.out("Received a getHostName request from client");
      String status = null;
      String hostName = null;
      try
      {
        // Any lookup failure is logged, and the client gets null back instead of an exception.
        hostName = InetAddress.getLocalHost().getHostName();       
        Trace.out("Got hostname as " +hostName);
      }
      catch (Exception e)
      {
        Trace.out("Got exception " + e + " while trying to get local host name");
      }
      return hostName;
    }

    /**
     * Stop OPSM gsd daemon on a Node.
     *
     * @exc  RemoteException is thrown if the method failed.
     */

    public void stopDaemon() throws RemoteException{
	// The flag is set before exit so that an execute call arriving in the meantime is refused.
	m_stopDaemonSignal = true;
	Trace.out("Killing self");
	System.exit(1);
    }

    /**
     *  Run an Operation through its run() method.
     * @exc  RemoteException is thrown if the daemon is stopping or
     *  the operation fails
     */

    public OperationResult execute(Operation op)
	throws RemoteException, InterruptedException {
	String opName = op.getClass().getName();

	Trace.out("Execute Called");
	Trace.out("Executing the operation " + opName);

	OperationResult operationResult = null;

        Trace.out("My Version is :" +m_myVersion.toString());
	Trace.out("Version of the Operation is" +op.getVersion().toString());

	// Refuse new work once stopDaemon has begun.
	if (m_stopDaemonSignal) {
	    operationResult = new OperationResult(2);
	    Trace.out("Daemon is stopping. Could not run the operation");
	    throw new RemoteException("Daemon is stopping.  Cannot execute the operation now");
	    
	}
        try
        {
           operationResult = op.run();
           return operationResult;
        }catch(Exception e){
	    operationResult = new OperationResult(2);
	    operationResult.setException(e);
	    Trace.out("Could not run the operation");
	    Trace.out(e);

	    throw new RemoteException ("Exception occurred while  trying to execute operation", e);     
	}   
    }

    /** 
     * Check for any alive executor threads running. 
     * @return true if there is any executor thread alive.
     * false otherwise.
     */
    
    private boolean isAnyRunningExecutorAlive() {

    	// Returns on the first live thread. Dead threads met before it are only logged.
    	Enumeration e = m_executorThreadTable.elements();
	
    	while (e.hasMoreElements()) {
	   
      	    Thread t = (Thread)e.nextElement();
      	    if ( t.isAlive()) {
      		Trace.out("In isAlive: " + t.getName()   );
      		return true ;
      	    }
	    Trace.out( t.getName() + " IS DEAD");
    	}

	return false ;
    }

    /**
     * Acquire a binary semaphore. If interrupted, the interruption
     * is logged and the method returns.
     *
     * @param   s Semaphore to be acquired
     */
    
    private void acquire(BinarySemaphore s){

      	// An interrupt is logged and swallowed, so the caller cannot tell whether the semaphore
      	// was acquired, and the thread's interrupted status stays cleared.
      	try {
      	    s.acquire();
      	}catch (InterruptedException e){
      	    Trace.out("\n Interrupted Exception caught in checker thread while " +
      		      "trying to acquire semaphore" );
      	}
    }

    /**
     * Same as acquire(s) but bounded by msec. The outcome of the timed wait is not reported to the
     * caller.
     */
    private void acquire(BinarySemaphore s,long msec){
     	try {
     	    s.acquire(msec);
      	}catch (InterruptedException e){
     	    Trace.out("\n Interrupted Exception caught in checker  thread while " +
     		      "trying to acquire semaphore");
      	}
    }

    /**
     * release the semaphore
     **/

    private void release (BinarySemaphore s)  {
      	s.release();
    }

    /**
     * Private helper class for checking the group coordinator periodically
     **/

    private class CoordinatorChecker implements Runnable {

    	CoordinatorChecker() {
    	}

    	/**
    	 * Polls once at start, then every CHECKING_INTERVAL (10 s). Any poll failure ends the
    	 * whole process with status 1.
    	 */
    	public void run(){
	    
    	    try{
    		m_clusterUtil.pollCSSGroup(s_groupName);
    	    }catch(ClusterUtilException cue){
    		Trace.out(cue);
		System.exit(1);
    	    }
	    
    	    while (true) {

    		// An interrupt only cuts this sleep short, and polling continues.
    		try {
    		    Thread.currentThread().sleep(CHECKING_INTERVAL);
    		}catch(InterruptedException i){
    		    Trace.out( "Caught Interrupted Exception while sleeping");
    		}
		
    		try{
    		    m_clusterUtil.pollCSSGroup(s_groupName);
    		}catch(ClusterUtilException cue){
    		    Trace.out(cue);
		    System.exit(1);
    		}
    	    }
    	}
    }

    private static void getGSDEnv (){
	// Must run before the constructor and initializeWithCluster read s_groupName.
	s_groupName = new String(System.getProperty("srvm.daemon.groupname",
						    OPSMDaemonI.GROUPNAME));
        // For example "opsm" (4 characters) passes, while a 13-character name ends the process.
        if (s_groupName.length() >= MAX_GROUPNAME_LEN) {
	    Trace.out(s_msgBundle.getMessage("1001",false)
		      );
	    Trace.out("The groupname can have maximum of 11 ".concat(
		       "characters, currently it has ".concat((new Integer(s_groupName.length()).toString().concat(
					  " characters.")))));
	    System.exit(1);
	}
    }

    private static void setTracing(String oracleHome) {
  
        // get the tracing flag from system properties.
  
    s_tracingOn = ((Boolean.getBoolean("TRACING.ENABLED")));
    // The default level is 16. A non-numeric TRACING.LEVEL throws NumberFormatException out of
    // main.
    int tracingLvl = 
      Integer.parseInt(System.getProperty( "TRACING.LEVEL", "16"), 10);
    String netNodeName = null;
    try {
      // If the lookup fails, netNodeName stays null and the default file name ends in "_null.log".
      netNodeName = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException e) {
    }
    Trace.out("got node name from the network: " + netNodeName);

    // Without an oracleHome argument the default path starts with "null", e.g.
    // null/srvm/log/gsdaemon_host.log.
    s_traceFileName = 
        new String(System.getProperty("srvm.daemon.tracefile",
                                             oracleHome +
                                              File.separator +
                                              OPSMDaemonI.TRACE_FILE_LOC +
                                              File.separator +
                                              OPSMDaemonI.TRACE_FILE + "_" +
                                                netNodeName + ".log"));
  
      Trace.out("tracing is " + s_tracingOn + "; at level " +
                tracingLvl);
  
      Trace.enableDebugTracing();
      if (s_tracingOn) {
         Trace.out("trace file is " + s_traceFileName);

         // configure output options and the trace file
         boolean succ = Trace.configure(true, true, false, true,                         
                                        s_traceFileName, true);
         // Fall back to a fixed /tmp file when the configured one cannot be set up. The result of
         // the fallback is not checked.
         if (!succ) {
            String fallBackTraceFile = File.separator + "tmp" + File.separator + "gsdaemon";
            Trace.out("fallback trace file is " + 
                       fallBackTraceFile);
            Trace.configure(true, true, false, true,
                            fallBackTraceFile, true);
         }
      }
      Trace.traceEnabled(s_tracingOn);
      Trace.setTraceLevel(tracingLvl);
  
       String packageNames = System.getProperty("TRACING.PACKAGE"); 
       boolean packageTracing = false;
      // Package tracing is switched on only when TRACING.PACKAGE is set.
      if (packageNames != null){ 
         System.out.println("Package name is not null");
         packageTracing = true;    
      }
      Trace.setPackageTracing(packageNames, packageTracing);
  }

  //---------------- main method ------------------------------------ 
  public static void main(String args[])  {

      OPSMDaemon opsmDaemon = null;
      String oracleHome = null;
      boolean bound=false;
      // Any argument count other than one leaves oracleHome null for tracing and for the security
      // manager.
      if(args.length == 1){
        Trace.out("Daemon: argument is " + args[0]);
        oracleHome = args[0];
      }

      // if the vendor daemons are not running, print out an error msg and return
      if (!Cluster.isVendorCluster()) 
      {
         Trace.out ("Vendor Clusterware is not found.");
         return;
      }

      // retrieve the settings from the system properties table 
      getGSDEnv();
      // Tracing is set up before the security manager is installed and before the daemon object is
      // built.
      setTracing(oracleHome);
    
      // install the daemon security manager before creating the remote object
      Trace.out("Setting the security manager to Daemon "+
		                                  "Security manager");
      // Installed before construction, so the remote object and everything after it run under this
      // manager.
      System.setSecurityManager(new DaemonSecurityManager(oracleHome));

      try{
      	  opsmDaemon = new OPSMDaemon();
      }
      catch(Exception e) {
          Trace.out(e);
        Trace.out("Exiting from main..no point trying to start the daemon");
	System.exit(1);
      }
    
      Trace.out("Trying to bind the object now ");

      if (opsmDaemon != null ) {
	  Trace.out( " Object is not null");
	  // The ports tried are cumulative: 2006, 2007, 2009, 2012, 2016, and so on up to 2051 on the
	  // tenth attempt.
	  for (int i =0; i< BIND_RETRY_ATTEMPTS; i++) {
	      Trace.out( " Attempt no " + i);
              // increment the port number for each iteration in case the port 
              // is in use.
              s_portNum += i;
              s_bindString = "//" + s_nodeName + ":" 
                           + s_portNum + "/OPSMDaemon";
	      try {
		  Trace.out("Binding: " + s_bindString);
      		  Trace.out("Locating local registry server");
		  // createRegistry fails if the port is already in use, which sends the loop on to the
		  // next port.
		  LocateRegistry.createRegistry(s_portNum);
      		  Trace.out("\n  Created local registry ");
		  if (s_nodeName != null) {
		      Naming.bind(s_bindString,opsmDaemon);
		  }
		  Trace.out("\n Bound to local registry ");
		  bound = true;
	      }
	      catch(Exception e) {
		  //Could not bind to the registry. Try again
		  Trace.out(e);
	      }
	      // Cluster registration happens only after a successful bind. If it fails, the binding is
	      // removed before exiting.
	      if (bound) {
		  try {
		      Trace.out( "Calling initializeWithCluster");
		      opsmDaemon.initializeWithCluster();
      			
		  } catch (ClusterException ce) {
		      // could not register with the cluster ..exit from here
		      try {
			  Naming.unbind(s_bindString);
		      } catch (NotBoundException nb) {
			  Trace.out("could not unbind the object");
		      } catch (RemoteException rex) {
			  Trace.out("could not unbind the object");
		      } catch (MalformedURLException me) {
			  Trace.out("could not unbind the object");
		      } 
		      System.exit(1);
		  }

		  // print the ready string to stdout for the starting process
		  Trace.traceToStdOut( OPSMDaemonI.DAEMON_READY_STRING);
		  Trace.traceToStdOut(java.lang.System.getProperty("line.separator"));

		  // The poller starts only after READY is printed, so the starting process sees READY once
		  // binding and cluster registration have both succeeded.
		  opsmDaemon.startCoordinator();

		  Trace.out("Ready to receive client requests");
		  // Returns after the first successful bind, and no further ports are tried.
		  return;
	      } else { //have not been bound
		  continue;
	      } 
	  }
	   
      }
      else {
      	// Reached only if construction left the reference null.
      	System.exit(1);
      }

    }// end main
}// end class OPSMDaemon
