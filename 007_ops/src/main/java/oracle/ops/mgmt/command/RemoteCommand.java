package oracle.ops.mgmt.command;

import java.io.File;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.GetActiveNodes;
import oracle.ops.mgmt.command.util.GetEnvironmentCommand;
import oracle.ops.mgmt.daemon.OPSMDaemonI;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.operation.Operation;
import oracle.ops.mgmt.operation.OperationResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Remote execution of commands
 * 
 */
public class RemoteCommand extends Command
{
  private static MessageBundle s_msgBundle             = MessageBundle.getMessageBundle("Prkc");

  private String               s_location              = null;
  //Handles to OPSMDaemon all processes running on this node have a handle
  private OPSMDaemonI          s_opsmDaemon            = null;

  private OperationResult      m_operationResult       = null;
  private Operation            m_operation             = null;

  private GetActiveNodes       m_activeNodes           = null;
  // Retry flag
  private boolean              m_retry                 = false;
  // Node on which the command should be instantiaded
  private String               m_nodeName              = null;
  // Location of gsd.sh
  private String               m_scriptLocation        = "";
  // Native system instance
  private NativeSystem         m_nativeSystem          = (new SystemFactory()).CreateSystem();
  // Exception if any is caught during creation
  private Exception            m_exception             = null;
  private String               m_localNode             = null;
  /**
   * This is the name passed to startDaemon: LOCALNODE when the target is this node, otherwise the
   * target's own name.
   */
  private String               m_startNodeName         = null;
  // Number of daemon restarts performed
  private static int           m_numRetry              = 0;
  // Install the RMI security manager once for the class
  static 
  { 
    Trace.out(" INSIDE STATIC CALL"); 
    
    // setSecurityManager throws if the current manager refuses to be replaced. That case is only
    // traced, so loading the class still succeeds.
    try
    {
      System.setSecurityManager(new RMISecurityManager());
    }
    catch(Exception e)
    {
       Trace.out("Security Manager Already Set");
    }
  }
    
    /**
     * Constructor
     * @param nodeName Node on which we would like to execute this command 
     * @param op operation to be executed
     * @throws ClusterException 
     */
   public RemoteCommand(String nodeName, Operation op)
    throws ClusterException
  {
    m_nodeName = nodeName;
    
    m_activeNodes = GetActiveNodes.create();
    
    m_operation     = op;
    // There is no retry here, so a lookup failure propagates and m_scriptLocation stays empty.
    createDaemon(m_nodeName, false);
  }
  
  /**
   * Constructor
   * @param nodeName Node on which we would like to execute this command
   * @param op operation to be executed
   * @param retry Should we retry this operation in case of failure
   * @throws ClusterException
   */
  public RemoteCommand(String nodeName, Operation op, boolean retry)    throws ClusterException
  {
    m_activeNodes   = GetActiveNodes.create();
    m_localNode     = m_activeNodes.getNodeName();
    m_nodeName      = nodeName;
    
    if (nodeName.equals(m_localNode))
      m_startNodeName = RemoteCommand.LOCALNODE;
    else
      m_startNodeName = nodeName;
    
    m_operation     = op;
    // The script path is resolved before the daemon lookup so a restart has a path. A failure here
    // throws even when retry is set.
    setScriptLocation();
    
    m_retry         = retry;
    try
    {
      createDaemon(m_nodeName, false);
    }
    catch(ClusterException e)
    {
      Trace.out("Could not create Daemon");
      
      // We should give it a retry before bailing out
      if(!m_retry) 
        throw e;      
    }

    // A failed lookup with retry set leaves the handle null and comes here.
    if( s_opsmDaemon == null && m_retry )
    {
      if (m_activeNodes.isDaemonRunning(m_nodeName))
      {
        Trace.out("daemon found running upon retry");
        // This returns without a handle, so execute will return false without contacting any node.
        return;
      }

      Trace.out("RemoteCommand.execute:Retrying the operation");

      if (!m_activeNodes.startDaemon(m_startNodeName, m_scriptLocation))
      {
        Trace.out("Could not start Daemon");
        throw(new ClusterException(s_msgBundle.getMessage("1017", true)));
      }
      // The counter is static and shared by all instances.
      m_numRetry++;
      // force removes the node's old reference before it is fetched again.
      createDaemon(m_nodeName, m_retry);
    }
  }

  /**
   * Constructor
   * @param op Operation to be executed on the coordinator node
   * @throws ClusterException
   */
  public RemoteCommand(Operation op) 
    throws ClusterException
  {
    m_activeNodes = GetActiveNodes.create();
    m_nodeName = m_activeNodes.getNodeName();
    m_operation = op;
   
    // Contact the local node first; the coordinator is looked up below
    createDaemon(m_nodeName, false);

    String coordinatorNode = null;
    try
    {
      // If the local handle is null, the coordinator is never looked up and the command ends with
      // no handle.
      if (s_opsmDaemon != null)
      {
        coordinatorNode = m_activeNodes.getCoordinatorName();
        Trace.out("RemoteCommand.constructor3: Coordinator Node is " 
                    + coordinatorNode);
      }
    }
    catch( Exception e)
    {
      Trace.out("RemoteCommand.constructor3: Exception in RemoteCommand");
      throw new ClusterException(s_msgBundle.getMessage("1018", true), e); 
    }

    // The local handle is replaced by the coordinator's, unless this node is the coordinator.
    if ((coordinatorNode != null) && (!coordinatorNode.equals(m_nodeName)))
    {
      Trace.out("RemoteCommand.constructor3: Creating new handle "+
                 " to coordinator daemon, Local Node= "+m_nodeName+
                 " coordinator node = "+coordinatorNode);
      createDaemon(coordinatorNode, false);
    }
  }
  
  /**
   * Constructor
   * @param op operation to be executed
   * @param retry Should operation be retried if failure happens
   * @throws ClusterException 
   */
  public RemoteCommand(Operation op, boolean retry) 
    throws ClusterException
  {
    m_activeNodes = GetActiveNodes.create();
    m_retry = retry;
    m_nodeName = m_activeNodes.getNodeName();
    m_operation     = op;

    setScriptLocation();

    try
    {
      createDaemon(m_nodeName, false);
    }
    catch(ClusterException e)
    {
      Trace.out("Exception in RemoteCommand: "+e);
      // We should give it a retry before bailing out
      if(!m_retry)
      {
        throw e;
      }
    }

    // We contact localnode to get Active Node List and then  select the
    // Master node
    String coordinatorNode = null;

    if (s_opsmDaemon != null)
    {
      try
      {
        coordinatorNode = m_activeNodes.getCoordinatorName();
        Trace.out("RemoteCommand.constructor4: Coordinator Node is " 
                  + coordinatorNode);
      }
      catch( Exception e)
      {
        // In retry mode a failed lookup is dropped, so coordinatorNode stays null and the local
        // handle is kept.
        if(!m_retry)
          throw(new ClusterException(s_msgBundle.getMessage("1018", true), e));
      }
    }
    else if(m_retry)
    {
      // since we are in the retry mode .. let us check if the local node is up
      // if not start the daemon
      Trace.out("Need to restart daemon"+m_nodeName);
      // If the daemon is reported running but no handle was obtained, nothing is restarted and the
      // handle stays null.
      if (!m_activeNodes.isDaemonRunning(m_nodeName))
      {
        Trace.out("RemoteCommand: Local Node Dead..trying to restart");
        if (m_activeNodes.startDaemon(RemoteCommand.LOCALNODE, m_scriptLocation))
        {
          createDaemon(m_nodeName, m_retry);

          // Daemon has started, so the coordinator node should be found now
          try
          {
            coordinatorNode = m_activeNodes.getCoordinatorName();
            Trace.out("RemoteCommand: Coordinator Node is " 
                      + coordinatorNode);
            // This is counted only after the coordinator has been found following the restart.
            m_numRetry++;
          }
          catch(Exception e)
          {
            throw new ClusterException(s_msgBundle.getMessage("1018", true), e);
          }
        }       
      }
    }    
    if ((coordinatorNode != null) && (!coordinatorNode.equals(m_nodeName)))
    {
      Trace.out("RemoteCommand:Creating new daemon, Local Node "+
                 m_nodeName);
      createDaemon(coordinatorNode, false);
    }
  }
  
  /**
   * get the script location
   * @throws ClusterException 
   */
  private void setScriptLocation() throws ClusterException
  {
    GetEnvironmentCommand getEnvironment = 
                        new GetEnvironmentCommand("ORACLE_HOME");

    // A failed ORACLE_HOME lookup throws before any path is built.
    if (!getEnvironment.execute())
    {
      throw new ClusterException(s_msgBundle.getMessage("1016", true));
    }
    
    CommandResult commandResult = getEnvironment.getCommandResult();
    String env=commandResult.getEnvironment();
    
    // For example, ORACLE_HOME /u01/app gives /u01/app/bin/gsd.sh on Unix.
    String fullPath= new StringBuffer().append(env).
                     append(File.separator).append("bin").append(File.separator).
                     append("gsd.sh").toString();
    
    // the system property, if set, overrides the default script location
    m_scriptLocation = new String(System.getProperty("srvm.daemon.startscript", fullPath));
    
    Trace.out("RemoteCommand: script location "+m_scriptLocation);
  }
  
  /**
   * create a s_opsmDaemon reference.
   * @param nodeName
   * @param force
   * @throws ClusterException 
   */
  private void createDaemon(String nodeName, boolean force)
    throws ClusterException
  { 
    // Callers pass true only right after startDaemon has succeeded.
    if(force)
      m_activeNodes.removeReference(nodeName);
    
    // This overwrites the current handle. It may come back null, in which case execute fails
    // early.
    s_opsmDaemon = m_activeNodes.getReference(nodeName);
  }

  /**
  * execute the command
  * Based on the CRS status different options are configured 
  */

  public boolean execute()
  {
    if( s_opsmDaemon == null  )
    {
      Trace.out("RemoteCommand.execute: No Handle to Daemon");
      return false;
    }
    
    // If we get a remote exception and the retry flag is set to
    // true then we have to retry. This retry would be done on the
    // same node on which the command ran. If the operation
    // is synchronized, we dont bother to re-execute.

    try
    {
      if(s_opsmDaemon == null)
        return false;
      
      Trace.out("RemoteCommand.execute: s_opsmDaemon is not null "+m_retry);

      String opName = m_operation.getClass().getName() ;
      Trace.out("Submitting " + opName + " to gsd");
      m_operationResult = s_opsmDaemon.execute(m_operation);
    }
    catch(InterruptedException ie)
    {   
      // The result is left unchanged (null on a first call), so getOperationResult throws with
      // this exception as its cause.
      m_exception = ie;
      
      Trace.out("RemoteCommand.execute:Interrupted Exception");
      Trace.out(ie);
      return false;
    }
    catch(RemoteException re)
    {
      m_exception = re;
      
      Trace.out("RemoteCommand.execute:Exception caught retry="+m_retry);
      Trace.out(re);
      // Synchronized operations are not restarted and retried

      if ((!m_retry) || (m_operation.isSynchronized()))
      {
        // We need to create a date to return to the client 
        // with the exception baggage
        m_operationResult = new OperationResult(2);
        // Status 2 is the failure status that getOperationResult rejects, and the exception
        // travels with the result.
        m_operationResult.setException(re);
        Trace.out("RemoteCommand: Exception caught..No "+
        " retry option set...just exiting");
        Trace.out(re);        
        return false;  
      }
      else
      {
        // we might be able to interrogate the system to see if the daemon was  
        // really down...worth a check.  I could just not be able to build connections
        // from this side even though it was alive and well.
        try
        {
          // A running daemon means the failure did not come from a dead daemon, so restarting
          // would not help.
          if (m_activeNodes.isDaemonRunning(m_nodeName))
          {
            Trace.out(re);
            Trace.out("RemoteCommand: retry option set..but "+
            " no point retrying..daemon is already running");         
            return false;
          }
        }
        catch (ClusterException ce)
        {
          Trace.out("RemoteCommand:Problem in Clusterware");
          return false;
        }        
      }       
      // The daemon is not running: restart it on the same node and
      // re-execute the operation.
      Trace.out("RemoteCommand.execute:Retrying the operation");
      try
      { 
        if (!m_activeNodes.startDaemon(m_nodeName,  
                                       m_scriptLocation))
        {
          // The result is left as it was, and m_exception still holds re.
          return false; 
        }
        createDaemon(m_nodeName, m_retry);
      } 
      catch(Exception e)
      {  
        m_exception = e;
        // We need to create a date to return to the client 
        // with the exception baggage
        m_operationResult = new OperationResult(2);        
        m_operationResult.setException(e);
        m_exception = e;
        Trace.out("RemoteCommand.execute: Problem restarting the daemon");                         
        return false;
      }
      try
      {
        // With no handle after the restart, the original RemoteException is reported rather than a
        // new one.
        if( s_opsmDaemon==null )
        {
          // We need to create a date to return to the client 
          // with the exception baggage
          m_operationResult = new OperationResult(2); 
          m_operationResult.setException(re);
          return false;
        }
        Trace.out("RemoteCommand.execute:Calling execute "+
          " again in retry mode");
        // The operation is re-executed once only; a second failure is not retried.
        m_operationResult = s_opsmDaemon.execute(m_operation);
      }
      catch(Exception e)
      {
        m_exception = e;
        // We need to create a date to return to the client 
        // with the exception baggage
        m_operationResult = new OperationResult(2);        
        m_operationResult.setException(e);
        Trace.out("RemoteCommand:Could not execute "+
          " command even after retry");
        m_exception = e;
        return false;
      }
    }
    catch(Exception e)
    {  
      m_exception = e;
      // We need to create a date to return to the client 
      // with the exception baggage
      m_operationResult = new OperationResult(2);        
      m_operationResult.setException(e);
      
      Trace.out("RemoteCommand.execute: Exception in RemoteCommand");
      Trace.out(e);
      return false;
    }

    // If we get a null operation result we know something failed. 
    
    if(m_operationResult == null)
    {
      Trace.out("RemoteCommand.execute: Returning false");
      return false;
    }    
    Trace.out("RemoteCommand.execute: Returning true");
    return true;
  }
  
  /**
   * get the operation
   * @return the operation
   */
  public Operation getOperation()
  {
    return m_operation;
  }
  
  /**
   * @return the node name
   */
  public String getNode()
  {
    return m_nodeName;
  }
  
  /**
   * @return the operation result
   * @throws ClusterException
   */
  public OperationResult getOperationResult()
    throws ClusterException
  {
    // A null result covers interrupts and a missing handle, and status 2 covers caught exceptions.
    // When m_exception is set it becomes the cause.
    if(m_operationResult==null 
       || m_operationResult.getStatus()==2)
    {
      Object[] args={m_nodeName};
      if(m_exception!=null)
        throw new ClusterException(s_msgBundle.getMessage("1020", true, args), m_exception);
      else
        throw new ClusterException(s_msgBundle.getMessage("1020", true, args));
    }
    
    return m_operationResult;
  }
}
