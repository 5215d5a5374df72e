package oracle.ops.mgmt.cluster;

import java.net.MalformedURLException;
import java.rmi.ConnectException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Hashtable;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.daemon.GetCoordinatorCommand;
import oracle.ops.mgmt.command.daemon.GetGSDInfoCommand;
import oracle.ops.mgmt.command.daemon.GetLiveDaemonCommand;
import oracle.ops.mgmt.command.daemon.StartOPSMDaemonCommand;
import oracle.ops.mgmt.command.db.CheckInstanceCommand;
import oracle.ops.mgmt.command.db.CheckOPSCommand;
import oracle.ops.mgmt.daemon.OPSMDaemonI;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.synchronize.BinarySemaphore;
import oracle.ops.mgmt.synchronize.SyncBuffer;
import oracle.ops.mgmt.trace.Trace;

/**
 *<B> Purpose</B> 
  * This class implements  a thread explicitly that spawns 
  * the command from the command buffer. So in this class we will create a
  * command in local method and put this command object in the 
  * command  buffer and later the ClusterwareThread in this class will take object
  * from this command buffer and start execution of the kgxn api call and the command
  * start using the command buffer by implementing the command buffer interface as
  * producer.
  *  
  * <B>Implementation Notes</B>
  *    This class employs the singleton pattern
  *     <P>
  *     Sequence of actions for method
  *     GetActiveNodes().
  *      1)   Get the GSDgroup name from the system property. If this property is not found 
  *           then opsm is taken as default.
  *
  */


public class GetActiveNodes implements Constants
{
  /** @commentBegin tag_Brief
   * The singleton instance of this class.
   * @commentEnd
  */
  private static GetActiveNodes s_instance = null;

  /**
   * Message lookups for every ClusterException raised here use keys from this bundle.
   */
  private static MessageBundle s_msgBundle =
    MessageBundle.getMessageBundle("Prkc");

  /** @commentBegin tag_Brief
   * List of the nodenames in the cluster, if any.
   * @commentEnd
  */
  private String[] m_nodeList = null;
  /**
   * Parallel to m_nodeList, with the local node replaced by "localnode" for RMI use.
   */
  private String[] m_internalNodeList = null;
  private String m_resultString = null;
  /** @commentBegin tag_Brief
   * Holds the nodename on which this class is running.
   * @commentEnd
  */
  private String m_nodeName = null;
/** @commentBegin tag_Brief Holds the state of the node (whether its in a cluster or 
  * not).  If the node in  a cluster the value is true, otherwise false.
  * @commentEnd
  */
  private boolean m_isCluster = true;
  /** @commentBegin tag_Brief Single thread object
   * @commentEnd
  */
  private Thread m_clusterWareThread = null;
  /** @commentBegin tag_Brief Buffer to hold the command object.
   * @commentEnd
  */
  private SyncBuffer m_commandBuffer = null;
  /** @commentBegin tag_Brief Binary Semaphore for synchronization
   * @commentEnd
  */
  private BinarySemaphore m_blockingSemaphore = null;
  /** @commentBegin tag_Brief Hashtable to hold   name of 
   * the remote node as key and daemon reference of the node as a value.
   * @commentEnd
  */
  private Hashtable m_remoteReferenceTable = null;
  private String m_gsdGroupName = null;

    private ClusterUtil m_clusterUtil = null;

  /** @commentBegin tag_Brief
   * Initializes the node lists and starts the clusterware thread.
   * @commentEnd
   *
   */

  private GetActiveNodes()
    throws ClusterException
  {
    // Any value other than exactly "true" makes construction fail, so clustering is on unless
    // explicitly disabled.
    String clustProperty = System.getProperty("srvm.cluster","true");
    if(clustProperty.compareTo("true") != 0)
      throw new ClusterException(s_msgBundle.getMessage("1021", true));

    // The group name is read once here and used by every daemon command for the life of the
    // singleton.
    m_gsdGroupName = new String(System.getProperty("srvm.daemon.groupname","opsm"));
    try
    {
        m_clusterUtil = new ClusterUtil();
        m_nodeName = m_clusterUtil.getLocalNodeName();
        m_nodeList = m_clusterUtil.getNodeNames();
    }
    catch(ClusterUtilException cue)
    {
      // The flag is set, but the throw means no instance is kept, so callers of create() never see
      // false through isCluster().
      m_isCluster = false;
      throw new ClusterException(cue.getMessage()); 
    }

     m_internalNodeList = new String[m_nodeList.length];

   for(int i=0;i<m_nodeList.length;i++)
	{
		// Matching is exact and case-sensitive against the local node name.
		if ( m_nodeList[i].equals(m_nodeName) )	
			m_internalNodeList[i] = "localnode";
		else
			m_internalNodeList[i] = new String(m_nodeList[i]);
	}

    Trace.out("Inside GetActiveNodes :" + m_nodeName);

    // Create command object buffer
    m_commandBuffer = new SyncBuffer(1);
    // Create a binary semaphore
    m_blockingSemaphore = new BinarySemaphore(0);
    // To create table with hashcode to be default size 
    m_remoteReferenceTable = new Hashtable();
    // Create the thread that will work with the  buffer
    m_clusterWareThread = 
      new Thread(new ClusterWareThread(), "GetActiveNodesThread");
    // Daemon thread, so it never keeps the JVM alive on its own.
    m_clusterWareThread.setDaemon(true);
    // Start the daemon thread
    m_clusterWareThread.start();
    // log a message
    Trace.out("Started clusterware daemon thread");

  }//end constructor

  /**
   * Class-level synchronization ensures only one instance and one worker thread are ever created,
   * even with concurrent first calls.
   */
  public synchronized static GetActiveNodes create()
    throws ClusterException
  {
    if (s_instance == null)
    {
      Trace.out("Going into GetActiveNodes constructor...");
      // If the constructor throws, s_instance stays null and the next call retries from scratch.
      s_instance = new GetActiveNodes();
      Trace.out("Out of GetActiveNodes constructor.");
    }
    else
      Trace.out("Returning an existing instance of GetActiveNodes");
    return s_instance;
  }

  /** @commentBegin tag_Brief
   * This method is used to look up the daemon
   * Creating a daemon for in the hashtable minimizes the repeated creation
   * of instances by  avoiding the lookup with the same name through RMI.
   * @param nodeName      name of the node
   * @return              refernce of the OPSMDaemonI
   * @exception           ClusterException
   * @commentEnd
   */
  public synchronized OPSMDaemonI getReference(String nodeName)
    throws ClusterException
  {
    if(nodeName==null)
    {
      Trace.out("GetActiveNodes:  Error from calling  function..." +
                "nodeName passed in getReference is null");
      throw new ClusterException();
    }
    // Get the daemon from the hash table
    OPSMDaemonI opsmDaemon = 
      (OPSMDaemonI)m_remoteReferenceTable.get(nodeName);
    // Cache miss: resolve the daemon through RMI and keep it, so later calls for the same node
    // skip the port query and lookup.
    if(opsmDaemon == null)
    {
      opsmDaemon = createDaemon(nodeName);
      // A cached reference stays until removeReference is called, even if that daemon later dies.
      m_remoteReferenceTable.put(nodeName,opsmDaemon);
    }
    return opsmDaemon;
  }

  /** @commentBegin tag_Brief
   * This method is used to remove the 
   * nodeName and corresponding daemon reference from hashtable
   * @param nodeName      name of the node
   * @commentEnd
   */
  public synchronized void removeReference(String nodeName)
  {
   // Remove  the corresponding nodename and daemon reference from hashtable
    m_remoteReferenceTable.remove(nodeName);
  }

  /** @commentBegin tag_Brief
   * This method is used to create a instance of OPSMDaemonI in the given node name
   * through Naming lookup method..
   * @param String      name of the node
   * @return OPSMDaemonI       OPSMDaemonI Object for the given node  
   * @exception ClusterException
   * @commentEnd
   */

  private OPSMDaemonI createDaemon(String nodeName) 
    throws ClusterException
  {
    String location = null;
    OPSMDaemonI opsmDaemon = null;
    Object[] args = {nodeName};
    boolean status = false;
    int portNum = 0;

    Trace.out(" Trying to get port number for node " + nodeName );

    GetGSDInfoCommand getGSDInfoCommand =
      new GetGSDInfoCommand(m_gsdGroupName, nodeName, m_clusterUtil);
    // The port is obtained through the worker thread, and this call blocks until the command
    // finishes.
    status = submitAndWait(getGSDInfoCommand);
    if (status == false)
    {
        Trace.out("Could not get the port number");
        throw new ClusterException(getGSDInfoCommand.getException().getMessage());
    }
    portNum = getGSDInfoCommand.getPortNum();
    //form the location string
    location = "//" + nodeName + ":" + portNum
               + "/OPSMDaemon";

    synchronized (this)
    {
      try
      {
        Trace.out("Trying to lookup OPSMDaemon at location "
                  + location); 
        opsmDaemon = (OPSMDaemonI) Naming.lookup(location);
        Trace.out("Naming.lookup(" + location + 
                  ") returns " + opsmDaemon); 
        try
        {
          Thread.currentThread();
          // The brief sleep gives an interrupt a chance to surface as a ClusterException before
          // the reference is returned.
          Thread.sleep(1);

        }
        catch (InterruptedException e)
        {
          Trace.out
            ("RemoteCommand:Caught Interrupted Exception while " + 
             " sleeping");
          e.printStackTrace();
          throw new ClusterException
            (s_msgBundle.getMessage("1019", true, args), e);
        }
      }
      catch (ConnectException ce)
      {
        throw new ClusterException(s_msgBundle.getMessage("1019", true, args), ce);
      }
      catch (NotBoundException nbe)
      {
        Trace.out("RemoteCommand:Could not lookup the name");
        nbe.printStackTrace();
        throw new ClusterException
          (s_msgBundle.getMessage("1019", true, args), nbe);
      }
      catch(MalformedURLException me)
      {
        Trace.out("RemoteCommand: MalformedURL Exception");
        me.printStackTrace();
        throw new ClusterException
          (s_msgBundle.getMessage("1019", true, args), me);
      }
      catch (RemoteException re)
      {
        Trace.out(
         "RemoteCommand: RemoteException While Creating  Handle to Daemon");
        re.printStackTrace();
        throw new ClusterException(
          s_msgBundle.getMessage("1019", true, args), re);
      }
      catch(Exception e)
      {
        // Every other failure is also turned into a ClusterException with message 1019 for this
        // node.
        throw new ClusterException(
          s_msgBundle.getMessage("1019", true, args), e );
      }
    } /* Synchronization ends here */
    return opsmDaemon;
  }   //end createDaemon()

  /** @commentBegin tag_Brief
   * This method initializes the instance variables for this class
   * in a cluster environment.
   * @commentEnd
   */

   private void initializeCluster()
    throws ClusterException
  {
    Trace.out("Inside GetActiveNodes.initializeCluster");
    try
    {
        m_clusterUtil = new ClusterUtil();
        m_nodeName = m_clusterUtil.getLocalNodeName();
    }
    catch(ClusterUtilException cue)
    {
      throw new ClusterException(cue.getMessage()); 
    }
    Trace.out("Local node name is " + m_nodeName);
  } 

  public boolean isCluster()
  {
    return m_isCluster;
  }

  public String[] getNodeList()
  {
    return m_nodeList;
  }

	/**
	 * This method returns the complete list of nodes. 
	 * The only difference between this method  and getNodeList is that 
	 * for RMI call the nodename in the array will be replace by 
	 * localnode if there is a match
	 */
 
 	protected String[] getInternalNodeList()
	{
		return m_internalNodeList;
	}

  /** @commentBegin tag_Brief
   * Returns the number of nodes in the cluster.
   * @commentEnd
   */
  public int getNodeNumber()
  {
    // Guards against a list that was never loaded.
    if (m_nodeList == null)
      return 0;
    else
      return m_nodeList.length;
  }

  /** @commentBegin tag_Brief
   * Returns the nodename of the local node.
   * @commentEnd
   */
  public String getNodeName()
  {
    return m_nodeName;
  }

    static String getHostName(String nodeName)
     throws ClusterException
    {
      String hostName= null;
      try
      {
         ClusterUtil clusterUtil = new ClusterUtil();
         hostName = clusterUtil.getHostName(nodeName);
      }    
       catch(ClusterUtilException cue)
       {
         throw new ClusterException(cue.getMessage()); 
       }
      Trace.out("hostname = "+hostName);
      return hostName;
    }


  /** @commentBegin tag_Brief
   * This method is used to submit the command in buffer and wait till
   * ClusterwareThread finishes execution of the command.
   * <P>
   *
   * @param command
   * @return boolean
   * @exception ClusterException
   * @commentEnd
   */

  private synchronized boolean submitAndWait (Command command)
    throws ClusterException
  {
    /* Try inserting the command object into buffer 
     * as a template for blocking if the buffer is full */
    try
    {
      // Blocks while the single-slot buffer still holds an earlier command.
      m_commandBuffer.put(command);
    }
    catch (InterruptedException e)
    {
      throw new ClusterException(s_msgBundle.getMessage("1001", true));
    }
    /* Blocking on the semaphore after inserting the command in the buffer.As soon as thread
     * executes the command,semaphore will be posted. */
    try
    {
      // Blocks until the worker releases after running this command, which keeps the status read
      // below current.
      m_blockingSemaphore.acquire();
    }
    catch (InterruptedException e)
    {
      // Wait out the pending command so its release is not left for the next caller.
      boolean released = false;
      while (!released)
      {
        try
        {
          m_blockingSemaphore.acquire();
          released = true;
        }
        catch (InterruptedException ie)
        {
        }
      }
      Thread.currentThread().interrupt();
      throw new ClusterException(s_msgBundle.getMessage("1003", true));
    }
    // Only meaningful if the worker released after this command completed.
    return  command.getStatus(); 
  }

     /*
         This function will call checkInstance(groupName,node,false)
         @param  GSD group name
         @param  Node name of the database to be checked
         @return true if the database is running,false otherwise 
         @exception ClusterException  
     */
   public synchronized boolean checkInstance(String groupName, String instanceName)
     throws ClusterException
   {
        Trace.out("instance name passed to checkInstance is " + instanceName);
        return checkInstance(groupName, instanceName, false);
        // if relevant exception(s) occur, checkInstance(String, String, boolean)
        // will throw them.
   }

/*
     This function will create a instance > CheckInstance Command and will call submitAndWait to
     execute that Command
     @param  GSD Group name
     @param  Node name of the database to be checked
     @return true if the database is running, false otherwise
     @exception  ClusterException
 */

   public synchronized boolean checkInstance(String groupName, String instanceName,boolean bskgxn)
     throws ClusterException
   {
      Trace.out("instance name passed to checkInstance is " + instanceName);

      if(instanceName==null)
        throw new ClusterException();


     CheckInstanceCommand checkInstanceCommand = new CheckInstanceCommand(groupName, instanceName,
      m_clusterUtil, bskgxn);
      // The status is ignored here; the outcome is judged from isRunning() and getException().
      submitAndWait(checkInstanceCommand);

      if(checkInstanceCommand.isRunning())
      {
       Trace.out("The cluster database instance: " + instanceName + " in group " +
         groupName + " is still running");
       return true;
      }
      else
      {
        Exception exception = checkInstanceCommand.getException();

        // When the instance is not running and no exception was recorded, the result is false
        // rather than an error.
        if(exception != null)
        {
          Trace.out("Exception occurred in calling ClusterUtil");
          throw new ClusterException(exception.getMessage());
        }

        Trace.out("Instance: " + instanceName + " of " + groupName + " is Not running");
        return false;
      }

   }
      
/*
   This function will call checkOPS(groupName,false)
   @param GSD Group Name
   @return true if the cluster database is open,false otherwise
   @exception ClusterException
*/
  public synchronized boolean checkOPS(String groupName)
    throws ClusterException
  {
        return checkOPS(groupName, false);
  }

/*  
    This function will create a instance > CheckOPSCommand and will call submitAndWait to execute
    the command
    @param  GSD Group name
    @return  true if any one of the instance is running,otherwise false
    @exception  ClusterException
*/ 

  public synchronized boolean checkOPS(String groupName,boolean bskgxn)
    throws ClusterException
   {
     CheckOPSCommand checkOPSCommand = new CheckOPSCommand(groupName, m_clusterUtil, bskgxn);
     // As with checkInstance, the outcome is read from the command, not from the status.
     submitAndWait(checkOPSCommand);

     if(checkOPSCommand.isRunning())
     {
       Trace.out("The cluster database in group " + groupName + " is still running");
       return true;
     }
     else
     {
       Exception exception = checkOPSCommand.getException();

       if(exception != null)
       {
         Trace.out("Exception occurred in calling ClusterUtil");
         throw new ClusterException(exception.getMessage());
       }

       Trace.out("No instance of " + groupName + " is running");
       return false;
     }

   }
     /*
          This function will  create Command  object .
          @return  name of the coordinator node
          @exception  ClusterException 
      */
  public synchronized String getCoordinatorName()
     throws ClusterException
  {
    String coordinatorName=null;
    boolean status = false;


     GetCoordinatorCommand getCoordinatorCommand =
      new GetCoordinatorCommand(m_gsdGroupName);
    status = submitAndWait(getCoordinatorCommand);
    if (status == false)
    {
        Trace.out("Could not get the coordinator name");
        throw new ClusterException();
    }
    Trace.out(" Coordinator node is " + getCoordinatorCommand.getCoordinatorName());
    // The worker stored the name in the command before releasing the semaphore.
    coordinatorName = getCoordinatorCommand.getCoordinatorName();
    return coordinatorName;
    }

  /**
   * This method gets all the dead  daemons
   * @return dead daemons   matching with the group name
   */

 public synchronized String [] getAllDeadDaemons()
     throws ClusterException
 { 
    String []deadDaemons=null;
    String []liveDaemons=null;
    boolean status=false;

    GetLiveDaemonCommand getLiveDaemonCommand = new GetLiveDaemonCommand
           (m_gsdGroupName, m_clusterUtil);
    status = submitAndWait(getLiveDaemonCommand);
    if ( status == true)
    {
      liveDaemons = getLiveDaemonCommand.getLiveDaemons();
      if (liveDaemons == null || liveDaemons.length == 0)
      {
            Trace.out("None of the Daemons are Alive");
            return m_nodeList;
      }
      else if ( liveDaemons.length== m_nodeList.length)
      { 
            // A null result means none are dead; callers must test for null before iterating.
            Trace.out("All the daemons are alive");
            return null;
      }
      else
       {
          int k=0;
          // The array is sized from the counts, so a live name that isn't in m_nodeList leaves
          // trailing null entries.
          deadDaemons = new String [m_nodeList.length  - liveDaemons.length ];

          Trace.out("Number of dead daemons " + deadDaemons.length);

          for (int i=0;i<m_nodeList.length;i++)
          {
          boolean occurs = false;
          for (int j=0;j<liveDaemons.length;j++)
          { 
            Trace.out("\n The live daemon " + j + " is " + liveDaemons[j]) ;
            if ( liveDaemons[j].equals(m_nodeList[i]) )
              occurs = true;

          }
          if (occurs == false)
             deadDaemons[k++] = m_nodeList[i];
      }
   }
  }
   else 
   {
   Trace.out("GetActiveNodes:skgxn problem in getting name " +
             " of live daemons") ;
   throw new ClusterException ( getLiveDaemonCommand.getException().getMessage());
   }
   return deadDaemons;
 }
/** 
    This function is written as a utility function for ease of implementaion.
    In this function getAllDeadDaemons() is called( which returns a String[] that 
    has names of nodes with dead daemon). This check returns true if the dependent daemon
    on the node is running else false.
    @param nodeName the name of the node whose daemon we want to check
*/
  public boolean isDaemonRunning(String nodeName)
     throws ClusterException
  {
    String []deadDaemons = null;
    try
    { 
      // NullPointerException is swallowed and treated as "no dead daemons".
      deadDaemons = getAllDeadDaemons();
    }
    catch ( NullPointerException e )
    {
    }
    if ( deadDaemons == null) 
       return true;

    for (int i=0;i<deadDaemons.length;i++)
        if ( deadDaemons[i].equals(nodeName) )
           return false;

    // A node absent from the dead list, including an unknown name, is reported as running.
    return true;
  }
	/**
	 * This method will start the OPSM daemon
	 * @param scriptLocation is the location where the OPSM startup script will be.
	 * @return true if the dependent daemon on the node has been started and false otherwise
	 * @exception ClusterException  
	 */
	public boolean startDaemon(String nodeName,String scriptLocation)
         throws ClusterException
	{
		Trace.out("Trying to start daemon");
		StartOPSMDaemonCommand startOPSMDaemonCommand =
			new StartOPSMDaemonCommand(nodeName,scriptLocation);
		// Runs on the calling thread rather than through the worker buffer.
		boolean status = startOPSMDaemonCommand.execute();
		return status;
	}
     
  /**
   *  Inner class
   */

  private  class ClusterWareThread implements Runnable
                                            
  {
     ClusterWareThread() throws ClusterException{}
    
    // Implement the run method 
    public void run()
    {
      Command commandObj = null;
      while(true)
      {
        try
        {
          commandObj =(Command)m_commandBuffer.get();
          // A null command ends the worker loop without releasing the semaphore.
          if(commandObj == null)
            break;
 
            /*Execute the command */
          commandObj.setStatus((commandObj.execute()));
        }
        catch(InterruptedException e)
        {
          Trace.out(16,"Thread got interrupted");
        }
        catch(Exception e)
        {
          Trace.out(e);
          Trace.out(16,"Exception caught while trying to execute in thread");
        }
        finally
        {
         // Release ( That is post the semaphore)
          if(commandObj == null)
            break;
          
	  // Release runs even after an exception, so the submitter never waits forever on a failed
	  // command.
	  if(m_blockingSemaphore == null)
          {
             Trace.out(16,"Blocking semaphore null");
	  }
          else
            m_blockingSemaphore.release();
	}
      }
    }
  }
}
