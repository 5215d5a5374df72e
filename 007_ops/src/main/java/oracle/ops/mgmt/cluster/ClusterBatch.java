package oracle.ops.mgmt.cluster;

import oracle.ops.mgmt.trace.Trace;

/**
* A Batch Mode operation is
* cached until asked to Execute. A Batch Mode operation
* can add a lower memory footprint as well as added performance
* through parallelism.
* <p>
* Supported operations include:
* <ul>
* <li>File Copy
* <li>File Move
* <li>File Remove
* <li>Create Symbolic Link
* <li>Create Directory
* <li>Remove Directory
* <li>Start Listeners
* <li>Start OPSM Daemons
* <li>Create, Delete, Start and Stop Services
* </ul>
**/
public class ClusterBatch
     implements ClusterService
{
  /**
   * Running total of per-node operations queued so far; Execute() passes it to waitToCleanUp, so
   * each queueing method must add one per node it targets.
   */
  private
   int commandCount = 0, noOfNodes;

  /**
   * One configuration held for the whole batch and released only in Execute().
   */
  private
    ClusterConfig m_clusterConfig;	

  /**
  * Constructs a cluster batch.  Underlying channel
  * is cached until Execute() is called.
  **/
  public ClusterBatch( ) throws ClusterException {
    // The node count is read once here, so cluster-wide operations are counted against the size
    // seen at construction.
    m_clusterConfig = ClusterConfig.init();
    // Cluster-wide operations add this value to commandCount, one per node.
    noOfNodes = m_clusterConfig.getNodeNumber();	 
  }

  /**
  * Copies a file to all nodes in the cluster.  This operation
  * is parallelized.
  *
  * @param fileName The filename of the file to copy
  **/
  public boolean copyFileCluster ( String fileName ) 
          throws ClusterException {
    // A cluster-wide copy counts one operation per node, e.g. 4 nodes add 4.
    commandCount += noOfNodes;
    // The trailing false queues the copy for Execute() instead of waiting here, as in every call
    // in this class.
    return m_clusterConfig.copyFileCluster( fileName, false );
  }

  /**
  * Copies a file from one node to another node.
  **/

  public boolean copyFileBetweenNodes(String sourceNode, 
                                      String sourceFile,
                                      String destNode,
				      String destFile )
          throws ClusterException {
    // A node-to-node copy is a single operation whatever the node names.
    commandCount +=1;
    return m_clusterConfig.copyFileBetweenNodes(sourceNode, 
                                                sourceFile,
                                                destNode,destFile, 
                                                false);
  }


  /**
  * Copies a file to all nodes in the cluster under a different
  * name.  This operation is parallelized.
  *
  * @param sourceFile The filename of the file to copy
  * @param destFile   The destination file name
  **/
  public boolean copyFileCluster ( 
    String sourceFile,
    String destFile
    ) throws ClusterException {
    // Counted like the single-name copy: one per node in the cluster.
    commandCount += noOfNodes;
    return m_clusterConfig.copyFileCluster( sourceFile, destFile, false );
  }

  /**
  * Copies a file from a node in the cluster to the localhost.
  *
  * @param sourceNode The node where the file exists
  * @param sourceFile The name of the source file
  * @param destFile   The name of the destination file
  *
  **/
  public boolean copyFileFromNode(
    String sourceNode,
    String sourceFile,
    String destFile
    ) throws ClusterException {
    // Copying to the local host counts as one operation.
    commandCount += 1;
    return m_clusterConfig.copyFileFromNode( sourceNode, sourceFile, destFile, false);
  }

  /**
  * Copies a file to all nodes in the cluster.  This operation
  * is parallelized.
  *<p>
  * Uses the input node list to run operation.
  *
  * @param sourceFile The filename of the file to copy
  * @param nodeNames A list of nodenamess to copy file to
  **/
  public boolean copyFileToNodes ( 
    String sourceFile,
    String[] nodeNames // New list of nodeNames
    ) throws ClusterException {
    // Counted by the caller's list length, not the cluster size; an empty array adds nothing, and
    // a null array throws before anything is queued.
    commandCount += nodeNames.length;
    return m_clusterConfig.copyFileToNodes( sourceFile, nodeNames, false);
  }

  /**
  * Copies a file to all nodes in the cluster.  This operation
  * is parallelized.
  *<p>
  * Uses the input node list to run operation.
  *
  * @param sourceFile The filename of the file to copy
  * @param nodeNames A list of nodenames to copy file to
  * @param destFile The destination file
  **/
  public boolean copyFileToNodes (
    String sourceFile,
    String[] nodeNames,
    String destFile
    ) throws ClusterException {
    // Same counting rule as the two-argument form: one per listed node.
    commandCount += nodeNames.length;
    return m_clusterConfig.copyFileToNodes( sourceFile, nodeNames, destFile, false);
  }

  /**
  * Creates a directory on all nodes in the cluster.
  * This operation done in parallel.
  *
  * @param dirName The name of the directory to create
  *
  **/
  public boolean createDirCluster(
    String dirName
    ) throws ClusterException {
    // One per cluster node, matching what the parallel create produces.
    commandCount += noOfNodes;
    return m_clusterConfig.createDirCluster( dirName, false);
  }

  /**
  * Creates a directory on a node
  *
  * @param nodeName The node to create the directory on
  * @param dirName The name of the directory to create
  *
  **/
  public boolean createDirInNode(
    String nodeName,
    String dirName
    ) throws ClusterException {
    // A single-node create counts as one.
    commandCount += 1;
    return m_clusterConfig.createDirInNode( nodeName, dirName, false);
  }

  /**
  * Creates directories on a the input list of nodes
  *<p>
  * Uses the input node list to run operation
  *
  * @param nodeName A list of nodenames to create the directory on
  * @param dirName the Name of the directory to create
  *
  **/
  public boolean createDirInNodes(
    String[] nodeName,
    String dirName
    ) throws ClusterException {
    // One per listed node; a null array throws before queueing.
    commandCount += nodeName.length;
    return m_clusterConfig.createDirInNodes( nodeName, dirName, false);
  }

  /**
  * Removes a directory from all nodes in the cluster.
  * This operation is performed in parallel.
  *
  * @param dirName The name of the directory to remove
  *
  **/
  public
  boolean
    removeDirCluster(
      String dirName
      ) throws ClusterException {
    // The first false is passed straight through; the second queues the removal for Execute().
    commandCount += noOfNodes;
    return m_clusterConfig.removeDirCluster( dirName, false, false);
  }

  /**
  * Removes a directory from a node.
  *
  * @param nodeName The node name from which to remove
  *                 the drectory
  * @param dirName The name of the directory to remove
  *
  **/
  public
  boolean
    removeDirFromNode(
      String nodeName,
      String dirName
      ) throws ClusterException {
    // One for the single node; the flags are passed as in removeDirCluster.
    commandCount += 1;
    return m_clusterConfig.removeDirFromNode( nodeName, dirName, false, false);
  }


  /**
  * Removes a directory from nodes in the node name list.
  *<p>
  * This operation will be done in parallel
  *
  * @param nodeName A list of node names from which to remove
  *                 the drectory
  * @param dirName The name of the directory to remove
  *
  **/
  public
  boolean
    removeDirFromNodes(
      String[] nodeName,
      String dirName
      ) throws ClusterException {
    // One per listed node.
    commandCount += nodeName.length;
    return m_clusterConfig.removeDirFromNodes( nodeName, dirName, false, false);
  }

  /**
  * Removes a file from all nodes in the cluster.
  * This operation is performed in parallel.
  *
  * @param fileName The name of the file to remove
  *
  **/
  public
  boolean
    removeFileCluster(
      String fileName
      ) throws ClusterException {
    // One per cluster node.
    commandCount += noOfNodes;
    return m_clusterConfig.removeFileCluster( fileName, false);
  }

  /**
  * Removes a file from a node.
  *
  * @param nodeName The node name from which to remove
  *                 the file.
  * @param fileName The name of the file to remove
  *
  **/
  public
  boolean
    removeFileFromNode(
      String nodeName,
      String fileName
      ) throws ClusterException {
    // A single-node removal counts as one.
    commandCount += 1;
    return m_clusterConfig.removeFileFromNode( nodeName, fileName, false);
  }


  /**
  * Removes a file from nodes in the node name list.
  *<p>
  * This operation will be done in parallel
  *
  * @param nodeName A list of node names from which to remove
  *                 the file.
  * @param fileName The name of the file to remove
  *
  **/
  public
  boolean
    removeFileFromNodes(
      String[] nodeName,
      String fileName
      ) throws ClusterException {
    // One per listed node.
    commandCount += nodeName.length;
    return m_clusterConfig.removeFileFromNodes( nodeName, fileName, false);
  }

  /**
  * Moves the files on the local node
  *
  * @param sourceFile The name of the source file 
  * @param destFile The name of the destination source file
  **/
  public
  boolean
    moveFilesOnNode(
      String sourceFile,
      String destFile
      ) throws ClusterException {
    // "localnode" selects the local host; the three-argument form does the counting, so this
    // method must not add to commandCount itself.
    return (moveFilesOnNode("localnode", 
                            sourceFile,
			    destFile));
  }

  /**
  * Moves the files on the specified node
  *
  * @param node The node where the source file exists
  * @param sourceFile The name of the source file
  * @param destFile The name of the destination file 
  **/
  public
  boolean
    moveFilesOnNode(
      String node,
      String sourceFile,
      String destFile
      ) throws ClusterException {
    // A move on one node is one operation, including the local-node form that delegates here.
    commandCount += 1;
    return m_clusterConfig.moveFilesOnNode(node, sourceFile, destFile, false);
  }

  /**
  * Creates a symbolic file on the specified node
  *
  * @param node The node where the source file exists
  * @param sourceFile The name of the source file
  * @param destFile The name of the destination file 
  **/
  public
  boolean
    linkFilesOnNode(
      String node,
      String sourceFile,
      String destFile
    ) throws ClusterException {
    // A link on one node is one operation, including the local-node form that delegates here.
    commandCount += 1;
    return m_clusterConfig.linkFilesOnNode(node, sourceFile, destFile, false);
  }

  /**
  * Creates a symbolic file on the local node
  *
  * @param sourceFile The name of the source file
  * @param destFile The name of the destination file 
  **/
  public
  boolean
    linkFilesOnNode(
      String sourceFile,
      String destFile
      )  throws ClusterException {
    // Delegates with "localnode" so the count is added only once, in the three-argument form.
    return (linkFilesOnNode("localnode",
                            sourceFile,
			    destFile));
  }

  /**
  * Starts listener(s) on remote nodes.  This operation
  * is parallelized.
  *
  * @param nodeNames      A list of nodes on which to start listeners
  * @param listenerName   Listener to start for each node
  * @param oracleHome     The Oracle Home where the listener application resides
  * @param oracleHomeName Name of Oracle Home
  *
  **/
  public
  boolean
    startListener( 
      String[] nodeNames, 
      String listenerName, 
      String oracleHome,
      String oracleHomeName
      ) throws ClusterException {
    // One per listed node.
    commandCount += nodeNames.length;
    return m_clusterConfig.startListener( nodeNames, listenerName, oracleHome, oracleHomeName, false);
  }

  /**
  * Starts the OPSM daemon the entire cluster.  This operation
  * is parallelized.
  *
  * @param oracleHomeName  Name of Oracle Home
  *
  **/
  public void startOPSMDaemonCluster( String oracleHomeName ) throws ClusterException
  {
    // One per cluster node; the method returns nothing, so a failure can only surface as an
    // exception.
    commandCount += noOfNodes;
    m_clusterConfig.startOPSMDaemonCluster( oracleHomeName, false );
  }

  /**
  * Starts the OPSM daemon on remote nodes.  This operation
  * is parallelized.
  *
  * @param nodeNames  A list of nodes on which to start OPSM daemon
  * @param oracleHomeName  Name of Oracle Home
  *
  **/
  public void startOPSMDaemonOnNodes( String[] nodeNames, String oracleHomeName ) throws ClusterException
  {
    // One per listed node.
    commandCount += nodeNames.length;
    m_clusterConfig.startOPSMDaemonOnNodes( nodeNames, oracleHomeName, false );
  }

  /**
  * Starts remote services.  This operation
  * is parallelized.
  *
  * @param serviceName  Name of service
  *
  **/
  public boolean startServiceCluster( 
    String    serviceName
    ) throws ClusterException {
    // One per cluster node.
    commandCount += noOfNodes;
    return m_clusterConfig.startServiceCluster( serviceName, false);
  }

  /**
  * Starts remote services.  This operation
  * is parallelized.
  *
  * @param serviceName  Name of service
  * @param nodeName     A list of nodes on which to start the service
  *
  **/
  public boolean startServiceOnNodes( 
    String    serviceName,
    String[]  nodeName
    ) throws ClusterException {
    // One per listed node.
    commandCount += nodeName.length;
    return m_clusterConfig.startServiceOnNodes( serviceName, nodeName, false);
  }

  /**
  * Stops remote services.  This operation
  * is parallelized.
  *
  * @param serviceName  Name of service
  *
  **/
  public boolean stopServiceCluster( 
    String    serviceName
    ) throws ClusterException {
    // One per cluster node.
    commandCount += noOfNodes;
    return m_clusterConfig.stopServiceCluster( serviceName, false);
  }

  /**
  * stops remote services.  This operation
  * is parallelized.
  *
  * @param serviceName  Name of service
  * @param nodeName     A list of nodes on which to stop the service
  *
  **/
  public boolean stopServiceOnNodes( 
    String    serviceName,
    String[]  nodeName
    ) throws ClusterException {
    // One per listed node.
    commandCount += nodeName.length;
    return m_clusterConfig.stopServiceOnNodes( serviceName, nodeName, false);
  }

  /**
  * Creates remote services.  This operation
  * is parallelized.
  *
  * @param serviceName  Name of service
  * @param exeLocation  Name of executable location
  * @param mode         Service mode on clusterwide service
  *
  **/
  public boolean createServiceCluster( 
    String    serviceName,
    String    exeLocation,
    int       mode
    ) throws ClusterException {
    // One per cluster node; mode is passed through unchanged.
    commandCount += noOfNodes;
    return m_clusterConfig.createServiceCluster( serviceName, exeLocation, 
                                                 mode, false);
  }

  /**
  * Creates remote services.  This operation
  * is parallelized.
  *
  * @param serviceName  Name of service
  * @param exeLocation  Name of executable location
  * @param mode         Service mode on service
  * @param nodeName     A list of nodes on which to create the service
  *
  **/
  public boolean createServiceOnNodes( 
    String    serviceName,
    String    exeLocation,
    int       mode,
    String[]  nodeName
    ) throws ClusterException {
    // One per listed node. The node list goes before mode here, an argument order that differs
    // from createServiceCluster.
    commandCount += nodeName.length;
    return m_clusterConfig.createServiceOnNodes( serviceName,
                                                 exeLocation, 
                                                 nodeName,
                                                 mode,
                                                 false);
  }

  /**
  * Deletes remote services.  This operation
  * is parallelized.
  *
  * @param serviceName  Name of service
  *
  **/
  public boolean deleteServiceCluster( 
    String    serviceName
    ) throws ClusterException {
    // One per cluster node.
    commandCount += noOfNodes;
    return m_clusterConfig.deleteServiceCluster( serviceName, false);
  }

  /**
  * Deletes remote services.  This operation
  * is parallelized.
  *
  * @param serviceName  Name of service
  * @param nodeName     A list of nodes on which to delete the service
  *
  **/
  public boolean deleteServiceOnNodes( 
    String    serviceName,
    String[]  nodeName
    ) throws ClusterException {
    // One per listed node.
    commandCount += nodeName.length;
    return m_clusterConfig.deleteServiceOnNodes( serviceName, nodeName, false);
  }

	

  /**
  * Starts execution of operations in the batch queue.
  * Synchronous.
  *
  **/
  public
  void 
    Execute(
    )
    {
      // Blocks until the queued operations counted in commandCount have finished, then releases
      // the configuration. An interrupt ends the wait early without being reported to the caller.
      try {
        Trace.out("In ClusterBatch execute..commandNum= " +
		   commandCount);
        // Waits for commandCount completions, so a count that disagrees with what was queued
        // changes how long this wait lasts.
        m_clusterConfig.waitToCleanUp(commandCount);
      }catch( InterruptedException e ) {
      }
      finally {
        // Runs on every path, so the batch cannot be reused after Execute(); queue further work on
        // a new ClusterBatch.
        m_clusterConfig.destroy();
      }
    }

} // End ClusterBatch class
