package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.command.util.GetEnvironmentCommand;
import oracle.ops.mgmt.database.ListenerException;
import oracle.ops.mgmt.nativesystem.DeterminePlatform;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nativesystem.UnixSystem;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.Listener;
import oracle.ops.mgmt.trace.Trace;

/**
* Executes a cluster operation immediately.
*
**/
public
class ClusterCmd
  implements Constants
{
  /**
   * Message source for the "1054" and "1055" messages raised in dirExists.
   */
  private static MessageBundle
    s_msgBundle = MessageBundle.getMessageBundle("Prkc");


  /**
  * Constructs a ClusterCmd object.
  *
  **/
  public ClusterCmd() { 
  }

  /**
  * Submits an array of commands to run on the cluster.
  *
  * @param commandVector An array of commands to run on the cluster.
  *
  * @return              The result of submitting the commands.
  */
  public boolean submit( 
    Command[] commandVector
    ) throws ClusterException {

    // Each immediate call takes its own configuration and releases it in finally, so nothing is
    // shared between calls.
    ClusterConfig clusterConfig = ClusterConfig.init();
    try {
      // The true flag runs the commands now instead of queueing them as ClusterBatch does.
      return clusterConfig.submit(commandVector, true);
    }
    finally {
    // Released even when submit throws.
    clusterConfig.destroy();
    }
  }

  /**
  * Submits a vector of commands to run on the cluster.
  *
  * @param commandVector A vector of commands to run on the cluster.
  *
  * @return              The result of submitting the commands.
  */
  public boolean submit( 
    Vector commandVector
    ) throws ClusterException {
    // The array is sized from the vector before copying, so the vector must not change between
    // these two lines.
    Command[]              commandArray    = 
      new Command[commandVector.size()];

    // Elements that are not Command objects make copyInto throw ArrayStoreException.
    commandVector.copyInto( commandArray );
    return( submit( commandArray ) );
  }

  /**
  * Adds a remote response listener.
  * 
  * @param l       This is a listener that will receive a callback when a 
  *                response from the remote site is received.
  *          
  */
  public void addRemoteResponseListener( RemoteResponseListener l ) throws ClusterException {

    // This configuration is not destroyed here, so the registration stays in place after the
    // method returns.
    ClusterConfig clusterConfig = ClusterConfig.init();
    clusterConfig.addRemoteResponseListener( l );

  }
  /**
  * Removes a remote response listener.
  * 
  * @param l       This is the listener that will be removed.
  *          
  */
  public void removeRemoteResponseListener( RemoteResponseListener l ) throws ClusterException {

    // Same lifetime rule as addRemoteResponseListener: the configuration is left open.
    ClusterConfig clusterConfig = ClusterConfig.init();
    clusterConfig.removeRemoteResponseListener( l );
  }

  /**
  * Gets the environment var for a given variable name
  * 
  * @param environmentVariable This is the env variable to return
  * 
  */
  public synchronized String getEnvironment(
    String environmentVariable
    ) throws ClusterException {

    // Runs locally through GetEnvironmentCommand, not through ClusterConfig; the method is
    // synchronized so only one such lookup runs at a time on this object.
    GetEnvironmentCommand getEnvironment = 
      new GetEnvironmentCommand( environmentVariable );
	
    // Execute the Command
    if ( getEnvironment.execute() == false ) {
      // A failed command gives a ClusterException with no message; a successful one returns what
      // the result holds, which may be null.
      throw new ClusterException();
    }

    CommandResult commandResult = getEnvironment.getCommandResult();
    return (commandResult.getEnvironment());
  }


  /**
  * Moves files on the specified node
  *
  * @param node The node where the source file exists
  * @param sourceFile Files to move on the node
  * @param destFile Name of destination
  *
  **/
  public
  boolean
    moveFilesOnNode(
      String node,
      String sourceFile,
      String destFile
      ) throws ClusterException
  {

    // Acquired before the try, so if init fails there is nothing to destroy.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      // The underlying boolean is ignored; only an exception reports failure, and the method
      // returns true otherwise.
      clusterConfig.moveFilesOnNode(node,
                                    sourceFile,
                                    destFile,
                                    true);
    }
    finally {
      clusterConfig.destroy();
    }
    // Reached only when moveFilesOnNode did not throw.
    return ( true );
  }

  /**
  * Moves files on the local node
  *
  * @param sourceFile Files to move on the local node
  * @param destFile Name of destination directory
  *
  **/
  public
  boolean
    moveFilesOnNode(
      String sourceFile,
      String destFile
      ) throws ClusterException
  {

    // Same pattern as the node form, with "localnode" as the target.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.moveFilesOnNode("localnode",
                                    sourceFile,
                                    destFile,
                                    true);
    }
    finally {
      clusterConfig.destroy();
    }
    return ( true );
  }


  /**
  * Creates a symbolic link on the specified node
  *
  *
  **/
  public
  boolean
    createSymLinkOnNode(
      String node,
      String sourceFile,
      String destFile
      ) throws ClusterException
  {

    // The true flag makes the link run immediately.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.linkFilesOnNode(node,
                                    sourceFile,
                                    destFile,
                                    true);
    }
    finally {
      clusterConfig.destroy();
    }
    return ( true );
  }


  /**
  * Creates a symbolic link on the local node
  *
  *
  **/
  public
  boolean
    createSymLinkOnNode(
      String sourceFile,
      String destFile
      ) throws ClusterException
  {

    // Delegates with "localnode"; the configuration is handled by the three-argument form.
    return(createSymLinkOnNode("localnode",
                               sourceFile,
                               destFile));
  }

  /**
  * Copies a file to all nodes in the cluster.  This operation
  * is parallelized.
  *
  * @param fileName The filename of the file to copy
  **/
  public
  boolean
    copyFileCluster(
      String fileName
      ) throws ClusterException 
  {

    // The configuration must be destroyed only after the copy has returned, hence the finally
    // block after the call.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      // The returned boolean is ignored; the result is true unless an exception occurs.
      clusterConfig.copyFileCluster( fileName, true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }
    return ( true );
  }

  /**
  * copyFileBetweenNodes
  *
  * Copies a file from one node to another node.
  *
  **/

  public boolean copyFileBetweenNodes(
      String sourceNode,
      String sourceFile,
      String destNode,
      String destFile)
        throws ClusterException
  {
    // Same acquire, run, destroy order as the other immediate operations.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.copyFileBetweenNodes( sourceNode,
                                          sourceFile,
                                          destNode,
                                          destFile,
                                          true); 
    }
    finally {
      clusterConfig.destroy();
    }
    return ( true );
  }

  /** 
  * Copies a file to all nodes in the cluster under a different
  * name.  
  *<p>
  * This operation
  * is parallelized.
  *
  * @param sourceFile The filename of the file to copy
  * @param destFile   Destination File Name
  **/
  public
  boolean
    copyFileCluster(
      String sourceFile,
      String destFile 
      ) throws ClusterException
  {
    // Trace output only; it does not affect the copy.
    Trace.out("\n I am here");
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.copyFileCluster( sourceFile,
                                     destFile,
	  		             true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }
    return ( true );
  }

  /**
  * Copies a file from a node in the cluster to the localhost.
  *
  * @param sourceNode The node where the file exists
  * @param sourceFile The name of the source file
  * @param destFile   The name of the destination file
  *
  **/
  public
  boolean
    copyFileFromNode(
      String sourceNode,
      String sourceFile,
      String destFile
      ) throws ClusterException
  {
    // The trace in finally is written whether or not the copy threw; the later trace is written
    // only on success.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.copyFileFromNode
	                          ( sourceNode,
	   		            sourceFile,
	  		            destFile,
	  		            true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      Trace.out("ClusterCmd.copyFileFromNode: destroyed");
      clusterConfig.destroy();
    }
    Trace.out("ClusterCmd.copyFileFromNode: no exception");
    return ( true );
  }

  /**
  * Copies a file to the listed nodes.  This operation
  * is parallelized.
  *<p>
  * Uses the input node list to run operation.
  *
  * @param sourceFile The filename of the file to copy
  * @param nodeNames  The nodes to copy file to
  **/
  public
  boolean
    copyFileToNodes(
      String sourceFile,
      String[] nodeNames  
      ) throws ClusterException
  {
    // A null nodeNames is passed on unchanged; what happens then is decided by ClusterConfig.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.copyFileToNodes( sourceFile,
                                     nodeNames,
	  		             true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }
    return ( true );
  }

  /** 
  * Copies a file to the listed nodes under a different
  * name.  
  *<p>
  * This operation
  * is parallelized.
  *
  * @param sourceFile The filename of the file to copy
  * @param nodeNames   The nodes to copy file to
  * @param destFile   Destination File Name
  **/
  public
  boolean
    copyFileToNodes(
      String sourceFile,
      String[] nodeNames,
      String destFile 
      ) throws ClusterException
  {
    // Same pattern as the two-argument form, with an explicit destination name.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.copyFileToNodes( sourceFile,
                                     nodeNames,
                                     destFile,
	  		             true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }
    return ( true );
  }

  /**
  * Copies a file to a specified node in the cluster.
  *
  * @param sourceFile The filename of the file to copy
  * @param nodeName   The node to copy the file to
  * @param destFile   The name of the destination file
  **/
  public
  boolean
    copyFileToNode(
      String sourceFile,
      String nodeName,
      String destFile 
      ) throws ClusterException
  {
    // Wraps the single node in a one-element array and reuses the list form, so it has the same
    // configuration lifetime.
    Trace.out("ClusterCmd:copy "+sourceFile+" to "+nodeName+":"+destFile);
    String[] nodeNames = { nodeName };
    return copyFileToNodes( sourceFile, nodeNames, destFile);
  }


  /**
  * Creates a directory on all nodes in the cluster.
  * This operation done in parallel.
  *
  * @param dirName The name of the directory to create
  *
  **/
  public
  boolean
    createDirCluster(
      String dirName
      ) throws ClusterException
  {
    // Runs immediately; the result is true unless an exception occurs.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.createDirCluster( dirName, true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( true );
  }

  /**
  * Creates a directory on a node
  *
  * @param nodeName The node to create the directory on
  * @param dirName The name of the directory to create
  *
  **/
  public
  boolean
    createDirInNode(
      String nodeName,
      String dirName
      ) throws ClusterException
  {
    // Single-node create, run immediately.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.createDirInNode( nodeName, dirName, true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( true );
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
  public
  boolean
    createDirInNodes(
    String[] nodeName,
    String dirName
    ) throws ClusterException
  {
    // List form; each named node gets the directory.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.createDirInNodes( nodeName, dirName, true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( true );
  }

  /**
  * Copies the contents of a directory on locahost to 
  * the same directory on the input list of nodes
  *<p>
  * Uses the input node list to run operation
  *
  * @param nodeName A list of nodenames to share the contents of the 
  *                 directory with.
  * @param dirName The name of the directory to share
  *
  **/
  public
  boolean
    copyDirContentsToNodes(
      String[] nodeName,
      String dirName
      ) throws ClusterException
  {
    // Copies localhost directory contents to the same path on each listed node.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.copyDirContentsToNodes( nodeName, dirName, true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( true );
  }

  /**
  * Removes the listed files on a remote node.
  *
  * @param nodeName       A node to remove files on
  * @param removeListFile A file containing a list of file names to remove
  **/
  public boolean removeListedFilesFromNode(
    String nodeName, 
    String removeListFile
    ) throws RemoteShellException, RemoveListedFilesException, ClusterException
  {
    // Unlike the copy and create methods, these three return ClusterConfig's result instead of a
    // constant true.
    boolean retval = false;
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      // The list file names the files to remove; specific exception types pass through to the
      // caller.
      retval = clusterConfig.removeListedFilesFromNode( nodeName, removeListFile );
    }
    finally
    {
      clusterConfig.destroy();
    }
    return retval;
  }

  /**
  * Creates a list of directories on a remote node.
  *
  * @param nodeName       A node to create directories on
  * @param createListFile A file containing a list of directory names to 
  *                       create.
  **/
  public boolean createListedDirsOnNode(
    String nodeName, 
    String createListFile
    ) throws RemoteShellException, CreateListedDirsException, ClusterException
  {
    boolean retval = false;
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      // The list file names the directories to create.
      retval = clusterConfig.createListedDirsOnNode( nodeName, createListFile );
    }
    finally
    {
      clusterConfig.destroy();
    }
    return retval;
  }
  

  /**
  * Copies a list of files to a remote node.
  *
  * @param nodeName     A node to copy files to
  * @param copyListFile A file containing a list of file names to 
  *                     copy.
  **/
  public boolean copyListedFilesToNode
                 ( String nodeName, String copyListFile)
    throws RemoteShellException, CopyListedFilesException, ClusterException
  {
    boolean retval = false;
    ClusterConfig clusterConfig = ClusterConfig.init();
    try
    {
      // The list file names the files to copy.
      retval = clusterConfig.copyListedFilesToNode
        ( nodeName, copyListFile );
    }
    finally
    {
      clusterConfig.destroy();
    }
    return retval;
  }

  /**
  * Copies files using tar to the nodes specified in the input 
  * string array from the current node.
  * 
  * @param nodeName  - Array of nodesnames
  * @param dirName   - Name of directory to move files from
  * @param scratchPath - Directory on the local node to place the Files.lst
  *
  */
  public boolean copyFilesByTar( 
    String[] nodeName, 
    String dirName,
    String scratchPath ) throws ClusterException
  {

    // The OS group is checked first, so on Windows the method returns false before any scratch
    // file is written.
    String osgrp = DeterminePlatform.getOSGroup();
    // Fixed name "Files.lst" in the caller's scratch directory; e.g. "/tmp" gives "/tmp/Files.lst"
    // on Unix.
    String scratchFile = scratchPath+File.separatorChar+"Files.lst";
    

    // Not supported on Windows
    if (osgrp.equals("WINDOWS")) {
      // false here means the operation was not supported, not that a copy failed.
      return(false);
    }

    // Generate list of input files
    new File( scratchFile ).delete();
    listFilesRecurse( dirName, scratchFile );

    // The tar copy uses UnixSystem directly, which is why Windows is excluded above.
    UnixSystem unixsystem = new UnixSystem();

    // Nodes are copied one at a time in array order; a return value of 1 stops the loop with an
    // exception.
    for (int i=0; i< nodeName.length; i++)
    {
      int retval = unixsystem.copyFilesByTar( nodeName[i], scratchFile );
      // On this path the scratch file is not deleted, because the cleanup below is skipped.
      if (retval == 1) throw new ClusterException();
    }

    // Cleanup temporary file
    File filed = new File( scratchFile );
    // The list is removed only after every node succeeded.
    if (filed.exists()) filed.delete();

    return( true );
  }

  /**
  * Cluster recursive directory listing function
  */
  private boolean listFilesRecurse( String dirName, String scratchFilePath )
    {
    // Writes each path on its own line, opening the file in append mode every time, so entries
    // from recursive calls accumulate in one file and a directory is listed before its contents.
    PrintWriter m_pw = null;
    File DirName = new File (dirName);

    // A non-directory argument writes nothing and returns false; the recursive calls below ignore
    // the return value.
    if (!DirName.isDirectory())
    {
      return false;
    }

    // If the file cannot be opened, the directory name is skipped but its entries are still
    // visited.
    try
    {
      m_pw = new PrintWriter(
                      new FileOutputStream(scratchFilePath,true),
                      true);
    }
    catch( IOException ex )
    {
      m_pw = null;
    }

    if (m_pw != null)
    {
      // Each write reopens and closes the file, so the writer is never left open across recursion.
      m_pw.println( dirName );
      m_pw.close();
      m_pw = null;
    }

    // list() returns null for an unreadable directory, whose contents are then skipped.
    String[] dirContents = DirName.list();
    if (dirContents == null) return false;

    for (int i=0; i < dirContents.length; i++)
    {
      // Names are made absolute under dirName in place, so the recursive call and the printed line
      // use the same full path.
      dirContents[i] = dirName+File.separatorChar+dirContents[i];
      File content = new File ( dirContents[i] );
      if ( content.isDirectory())
      {
        listFilesRecurse(dirContents[i], scratchFilePath);
      }
      else
      {
        try
        {
          m_pw = new PrintWriter(
                         new FileOutputStream(scratchFilePath,true),
                         true);
        }
        catch( IOException ex )
        {
          m_pw = null;
        }

        if (m_pw != null )
        {
          m_pw.println( dirContents[i] );
          m_pw.close();
          m_pw= null;
        }
      }
    }
    return true;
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
      ) throws ClusterException
  {
    // The first false is the recursion flag used by the three-argument removeDirFromNodes.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.removeDirCluster
	                          ( dirName,
	  		            false,
	  		            true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( true );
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
      ) throws ClusterException
  {
    // Non-recursive removal from one node, run immediately.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.removeDirFromNode( nodeName, 
	                          dirName, 
				  false, 
				  true ) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( true );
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
      ) throws ClusterException
  {
    // Non-recursive; use the isRecurse overload to remove the contents as well.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.removeDirFromNodes
                                  ( nodeName,
  		                    dirName,
                                    false,
  				    true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( true );
  }

  /**
  * Removes a directory from nodes in the node name list.
  *<p>
  * This operation will be done in parallel
  *
  * @param nodeName A list of node names from which to remove
  *                 the drectory
  * @param dirName The name of the directory to remove
  * @param isRecurse Whether to remove recursively
  *
  **/
  public
  boolean
    removeDirFromNodes(
      String[] nodeName,
      String dirName,
      boolean isRecurse
      ) throws ClusterException
  {
    // isRecurse is passed where the other removal methods pass false.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.removeDirFromNodes
                                  ( nodeName,
  		                    dirName,
                                    isRecurse,
  				    true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( true );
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
      ) throws ClusterException
  {
    // Immediate removal on every node.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      // Not a read only operation
      clusterConfig.removeFileCluster( fileName, true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( true );
  }

  /**
  * Removes a file from a node.
  *
  * @param nodeName The node name from which to remove
  *                 the file
  * @param fileName The name of the file to remove
  *
  **/
  public
  boolean
    removeFileFromNode(
      String nodeName,
      String fileName
      ) throws ClusterException
  {
    // Single-node removal, run immediately.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.removeFileFromNode( nodeName, fileName, true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( true );
  }


  /**
  * Removes a file from nodes in the node name list.
  *<p>
  * This operation will be done in parallel
  *
  * @param nodeName A list of node names from which to remove
  *                 the file
  * @param fileName The name of the file to remove
  *
  **/
  public
  boolean
    removeFileFromNodes(
      String[] nodeName,
      String fileName
      ) throws ClusterException
  {
    // List form of the file removal.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      clusterConfig.removeFileFromNodes( nodeName, fileName, true ) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( true );
  }

  /**
  * Determine if a file exists on the local node
  *
  *
  * @param file  The file to check for
  * @return      The Result Test. True if file exists, False otherwise
  *
  **/
  public
  boolean
    fileExists(
      String file
      ) throws ClusterException
  {
    // "localnode" selects the local host.
    return ( fileExists( "localnode", file ));
  }


  /**
  * Determine if a file exists on a Node
  *
  * @param node  The node name to run this check on
  * @param file  The file to check for
  * @return      The Result Test. True if file exists, False otherwise
  **/
  public
  boolean
    fileExists(
      String node,
      String file
      ) throws ClusterException
  {
    // The default false is returned only if the call completes without setting retval; an
    // exception propagates instead.
    ClusterConfig clusterConfig = ClusterConfig.init();
    boolean retval = false;

    try {
      retval = clusterConfig.fileExists( node, file);
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( retval );
  }


  /**
  * Determine if a directory is writable from the local node
  *
  *
  * @param dir   The dir to check for
  * @return      The Result Test. True if dir is writable, False otherwise
  **/
  public
  boolean
    isDirWritable(
      String dir
      ) throws ClusterException
  {
    // "localnode" selects the local host.
    return ( isDirWritable( "localnode", dir ));
  }


  /**
  * Determine if a directory is writable on a node
  *
  * @param node  The node name to run this check on
  * @param dir   The dir to check for
  * @return      The Result Test. True if dir is writable, False otherwise
  **/
  public
  boolean
    isDirWritable(
      String node,
      String dir
      ) throws ClusterException
  {
    // Writability is judged on the given node by ClusterConfig.
    ClusterConfig clusterConfig = ClusterConfig.init();
    boolean retval = false;

    try {
      retval = clusterConfig.isDirWritable( node, dir);
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( retval );
  }
  /**
  * Determine modification time for a file from the local node
  *
  * @param file  The file to check for
  * @return      The file modification time
  **/
  public
  long
    getModificationTime(
      String file
      ) throws ClusterException
  {
    // "localnode" selects the local host.
    return ( getModificationTime( "localnode", file ));
  }


  /**
  * Determine modification time for a file on a node
  *
  * @param node  The node name to run this check on
  * @param file  The file to check for
  * @return      The modification time
  **/
  public
  long
    getModificationTime(
      String node,
      String file
      ) throws ClusterException
  {
    ClusterConfig clusterConfig = ClusterConfig.init();
    // The default 0 is returned only if the call completes without setting retval.
    long retval = 0;

    try {
      retval = clusterConfig.getModificationTime( node, file);
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( retval );
  }

  /** 
  * Determine the total available space on a mount point of the local node.
  *
  * @param path  The path to the mount point
  * @return  The available space
  **/
  public
  long
    getFreeSpace(
      String path
      ) throws ClusterException
  {
    // "localnode" selects the local host.
    return ( getFreeSpace( "localnode",path));
  }

  /** 
  * Determine the total available space on a mount point.
  *
  * @param node  The node name to run check from
  * @param path  The path to the mount point
  * @return  The available space
  **/
  public
  long
    getFreeSpace(
      String node,
      String path
      ) throws ClusterException
  {
    ClusterConfig clusterConfig = ClusterConfig.init();
    // The default 0 is returned only if the call completes without setting retval.
    long retval = 0;

    try {
      retval = clusterConfig.getFreeSpace( node, path);
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( retval );
  }

  /**
  * Determine if a node is accessible
  *
  * @param node  The node name to determine the accessibility of
  * @return      The accessbility for the input node.
  *
  **/
  public
  boolean
    isNodeAccessible(
      String node
      ) throws ClusterException
  {
    // Used by dirExists as its accessibility check.
    ClusterConfig clusterConfig = ClusterConfig.init();
    boolean retval = false;

    try {
      retval = clusterConfig.isNodeAccessible( node);
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }

    return ( retval );
  }

  /**
  * Starts listener(s) on remote nodes, one node at a time.
  *
  * @param nodeNames  A list of nodes on which to start listeners
  * @param listeners  Corresponding listener to start for each node
  *
  **/
  public
  boolean
    startListener( 
      String[] nodeNames, 
      String[] listeners, 
      String   oraHome,
      String   oracleHomeName
      ) throws ClusterException
  {
    // Sequential, and listeners[i] pairs with nodeNames[i]; listeners must be at least as long as
    // nodeNames, or an ArrayIndexOutOfBoundsException is thrown.
    for( int i = 0; i < nodeNames.length; i++ ) {
      // oracleHomeName is not used here.
      try {
        Listener lsnr = new Listener(listeners[i], 
                                     nodeNames[i], 
                                     oraHome );
        lsnr.start();
      }
      catch (ListenerException e) {
        // Only the message is kept when the exception is converted; the first failure stops the
        // loop, leaving earlier nodes already started.
        throw new ClusterException( e.getMessage() );
      }
    }
    return (true);
  }


  /**
  * Starts the same listener on all remote nodes, one node at a time.
  *
  * @param nodeNames     A list of nodes on which to start listeners
  * @param listenerName  Same listener to start for each node
  **/
  public
  boolean
    startListener( 
      String[] nodeNames, 
      String listenerName, 
      String   oraHome,
      String oracleHomeName
      ) throws ClusterException
  {
    // Sequential; the same listener name is used on every node.
    for( int i = 0; i < nodeNames.length; i++ ) {
      try {
        Listener lsnr = new Listener(listenerName, 
                                     nodeNames[i], 
                                     oraHome );
        // A failure stops the loop, so nodes before it stay started.
        lsnr.start();
      }
      catch( ListenerException e ) {
        throw new ClusterException( e.getMessage() );
      }
    }
    return (true);
  }

	
  /**
  * Starts a remote listener.
  *
  * @param nodeName      A node on which to start a listener
  * @param listenerName  Listener to start for node
  *
  **/
  public
  boolean
    startListener( 
      String   nodeName,
      String   listenerName, 
      String   oracleHome,
      String   oracleHomeName
      ) throws ClusterException
  {
    // Wraps the single node in a one-element array to reuse the list form.
    String[] nodeNames = { nodeName } ;
    return ( startListener( nodeNames, listenerName, oracleHome, 
                            oracleHomeName));
  }

  /**
  * Starts OPSM daemon the entire cluster.
  * This operation
  * is parallelized.
  *
  * @param oracleHomeName Name of Oracle Home
  *
  **/
  public
  void
    startOPSMDaemonCluster( 
      String    oracleHomeName
    ) throws ClusterException
  {
    // Immediate start on the whole cluster; void, so failure can only surface as an exception.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      // Not a read only operation
      clusterConfig.startOPSMDaemonCluster( oracleHomeName, true) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }
  }

  /**
  * Starts OPSM Daemon on a list of nodes.
  *
  * @param nodeNames A list of nodes to start the OPSM daemon on
  * @param oracleHomeName Name of Oracle Home
  *
  **/
  public
  void
    startOPSMDaemonOnNodes( 
      String[]    nodeNames,
      String      oracleHomeName
      ) throws ClusterException
  {
    // Immediate start on the listed nodes only.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      // Not a read only operation
      clusterConfig.startOPSMDaemonOnNodes( nodeNames, oracleHomeName, true ) ;
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }
  }

  /**
  * Runs a command on a set of nodes
  *
  * @param cmd          The command to run
  * @param args         The request arguments for that command
  * @param nodeList     The node list to run the command on
  * @param env          Environment to run cmd with
  * @return             Boolean result indicating whether command succeeded.
  *
  **/
  public
  boolean
    runCmd(
      String    cmd,
      String[]  args,
      String[]  env,
      String[]  nodeList
      ) throws ClusterException
  {
    // The return sits inside try, so destroy still runs after the result is computed and before it
    // reaches the caller.
    ClusterConfig clusterConfig = ClusterConfig.init();

    try {
      // Not a read only operation
      return( clusterConfig.runCmd( cmd, args, env, nodeList, true) );
    }
    finally {
      // Cleanup. BECAREFUL to do this as last step.
      clusterConfig.destroy();
    }
  }

  /** Checks if a given directory exists on a given node */
  /* throws RemoteDirException if the dir is null or if the
     remote node is inaccessible*/
  public boolean dirExists(String node, String dir)
    throws RemoteDirException
  {
    // The node name is the sole argument to both messages.
    Object[] msgArgs = { node };

    // Checked before any remote access, so a null dir never reaches the node.
    if (dir == null)
    {
      throw new RemoteDirException
        (s_msgBundle.getMessage("1055", true, msgArgs));
    }

    // Created before the accessibility check.
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    try
    {
      // isNodeAccessible takes and destroys its own configuration.
      if (!isNodeAccessible( node ))
      {
        throw new RemoteDirException
          (s_msgBundle.getMessage("1054",  true, msgArgs));
      }
    }
    catch (ClusterException ce)
    {
      // Converted so callers see only RemoteDirException; the message text is carried over.
      throw new RemoteDirException( ce.getMessage() );
    }

    // Runs only after the node was found accessible.
    return nativeSystem.dirExists(node, dir);
  }

}
