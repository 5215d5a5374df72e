package oracle.sysman.oii.oiit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Coordinates installer locking across cluster nodes through three files in the inventory locks
 * directory. nodes.lock lists the nodes a session covers, one per line. clusterWriter.lock holds
 * the first writer node on its first line. writer.lock has its modification time refreshed while a
 * writer is active.
 */
public class OiitClusterLocker {

    /**
     * Kept so isNodeLocked can compare a remote lock's first writer against this session's own
     * first node. It is overwritten on every non-empty call to lockClusterNodes.
     */
    private static String[] m_clusterList = null;

    private static final String NODES_LOCK_FILE = "nodes.lock";
    private static final String CLUSTER_LOCK_FILE = "clusterWriter.lock";
    private static final String WRITER_LOCK_FILE = "writer.lock";

    /**
     *
     * Reserve the installer lock in all the nodes to prevent other 
     * installations performing tasks on this particular node.
     * Takes a list of nodes *with the OH node being the first in the list*.
     * Hence, gets the semantics of lockCluster as well.
     *
     * @param nodes List of nodes with the OH node being the first in list
     *
     * @return true : lock on node granted : installation can proceed
     */
    public static boolean lockClusterNodes( String[] nodes )
      throws OiitClusterLockNotAvailableException {

        // This value never changes. Any failure is reported by throwing, so a normal return always
        // means the lock was granted.
        boolean ret = true;

        // If the cluster node list is null or empty, return without doing anything
        if ((nodes == null) || (nodes.length <=0))
            return ret;

        // Must be set before isNodeLocked runs, because that method reads element 0 of this array.
        m_clusterList = nodes;

        // Create a ClusterCmd object which remote copies and remote move file
        ClusterCmd cmd = new ClusterCmd();

        // The same path is used locally and on every remote node, so the locks directory must
        // resolve identically on all nodes.
        String nodesLockLoc = OiixPathOps.concatPath(getNodesLockLoc(), NODES_LOCK_FILE);

        // Clear out the old nodes.lock file, if it exists
        File nodesLockFile = new File(nodesLockLoc);
        // The file is opened in append mode below, so the old copy is deleted first to avoid
        // appending to a previous session's node list.
        if(nodesLockFile.exists())
            nodesLockFile.delete();

        // Create a new file using PrintWriter
        PrintWriter pw = null;
        try{
            // Writes every node, including the first one. Another session reads this file to
            // decide whether a given node falls under its writer.
            pw = new PrintWriter(
                    new FileOutputStream(nodesLockLoc, true), // Append mode.
                   true);                            // autoflush
            // Print out the node names on separate lines
            for(int i=0; i<nodes.length; i++)
                pw.println(nodes[i]);

            // Close the stream
            pw.close();

        }
        catch(IOException ioe){
            // Could not create the nodes.lock file
            String errorMsg = OiixResourceBundle.getString(
                "S_CLUSTER_LOCKING_IO_EXCEPTION_MSG",
                new String[] {nodesLockLoc,
                ((OiiiInstallAreaControl)((OiiiInstallAreaControl.getInventoryAreaControl()))).getAreaRoot()
                });
            // Failing to write nodes.lock aborts before any remote node is queried or touched.
            throw new OiitClusterLockNotAvailableException(errorMsg);
        }

        // Location of the clusterWriter.lock file
        String clusterLockLoc = OiixPathOps.concatPath(getNodesLockLoc(), CLUSTER_LOCK_FILE);

        // Clear out the old clusterWriter.lock file, if it exists
        File clusterLockFile = new File(clusterLockLoc);
        // Removed for the same reason as nodes.lock: it is opened in append mode, and its first
        // line must be this session's first node.
        if(clusterLockFile.exists())
            clusterLockFile.delete();

        // We fail on any of the remote copy attempts returning false or any remote copy throwing a ClusterException
        // Keep track of the following failure events, together with the error string
        // Build up this list for better error message delivery
        Vector nodesLocked      = null;
        // Each list stays null until a node lands in it. The locks are reserved only when all
        // three are still null.
        Vector nodesFailed      = null;
        Vector nodesWithIOError = null;

        // Check whether there are any active writers
        for(int i=1; i<nodes.length; i++) {
            try{
                // The scan starts at 1 because element 0 is this session's own node and is not
                // checked for foreign writers. With nodes {A, B, C}, only B and C are queried.
                if(isNodeLocked(nodes[i], clusterLockLoc) == true)
                    // Active writers present in this node, add it to the list of locked nodes
                {
                    if(nodesLocked == null)
                        nodesLocked = new Vector(1);
                    nodesLocked.addElement(nodes[i]);
                }
            }
            // Record the nodes where a remote command failed
            catch (ClusterException e) {
                if(nodesFailed == null)
                    nodesFailed = new Vector(1);
                nodesFailed.addElement(nodes[i]);
            }
            // Record the nodes where an IO error occurred
            catch(IOException ioe){
                if(nodesWithIOError == null)
                    nodesWithIOError = new Vector(1);
                nodesWithIOError.addElement(nodes[i]);
            }
        }

        // Reserve the locks on all the cluster nodes
        if((nodesLocked == null) && (nodesFailed == null) && (nodesWithIOError == null))
        {
            // Reached only when no remote node reported an active writer or an error.
            PrintWriter pw1 = null;
            try{
                pw1 = new PrintWriter(
                        new FileOutputStream(clusterLockLoc, true), // Append mode.
                        true);                                  // autoflush

                // Only the first node is written. Remote sessions treat this line as the first
                // writer and compare it against their own first node.
                pw1.println(nodes[0]);
                pw1.close();

                // Each remote node gets a copy at the identical path. The directory is created
                // first so the copy has a destination.
                for(int i=1; i<nodes.length; i++){
                    // Create the directory structure on the remote node before attempting a remote copy
                    cmd.createDirInNode(nodes[i], getNodesLockLoc());

                    // Attempt a remote copy to create the clusterWriter.lock on the remote nodes.
                    cmd.copyFileToNode(clusterLockLoc, nodes[i], clusterLockLoc);
                }
            }
            // IO error while creating the cluster.lock file locally.
            catch(IOException ioe){
                String str[] = new String[1];
                str[0] = clusterLockLoc;
                String errorMsg = OiixResourceBundle.getString(
                        "S_CLUSTER_LOCKING_IO_EXCEPTION_MSG",
                        str);
                throw new OiitClusterLockNotAvailableException(errorMsg);
            }
            // ClusterException is thrown when any of the remote copy operation fails
            catch(ClusterException e){
                System.err.println(e.getMessage());
                // Which node failed is not tracked here, so every node except the first is
                // reported. With {A, B, C}, the message names "B,C".
                String [] failedNodes = new String[nodes.length-1];
                for(int i=0; i<nodes.length-1; i++){
                    failedNodes[i] = nodes[i+1];
                }

                String failedNodesString = OiixFunctionOps.implodeList(failedNodes, ",");
                String errorMsg = OiixResourceBundle.getString(
                    "S_CLUSTER_LOCKING_REMOTE_COPY_FAILURE_MSG",
                    new String[] {failedNodesString,
                    ((OiiiInstallAreaControl)((OiiiInstallAreaControl.getInventoryAreaControl()))).getAreaRoot()
                });
                throw new OiitClusterLockNotAvailableException(errorMsg);
            }
        }
        else
        {
            // Report the nodes which could not be locked

            Vector errors = new Vector(1);

            // Remove the nodes.lock locally
            nodesLockFile = new File(nodesLockLoc);
            // nodes.lock is removed so a half-finished attempt does not leave this session's node
            // list where other sessions read it. clusterWriter.lock was already deleted above and
            // has not been rewritten on this path.
            if(nodesLockFile.exists())
               nodesLockFile.delete();

            if(nodesLocked != null)
            {
                String srTempList = OiixFunctionOps.implodeList(OiixVectorOps.vect2StrArr(nodesLocked), ",");
                String[] args = new String[1];
                args[0] = srTempList;
                errors.addElement(OiixResourceBundle.getString("S_CLUSTER_INSTALL_IN_PROGRESS", args));
            }

            if(nodesFailed != null)
            {
                String nodeList = OiixFunctionOps.implodeList(OiixVectorOps.vect2StrArr(nodesFailed), ",");
                String strAreaRoot = ((OiiiInstallAreaControl)((OiiiInstallAreaControl.getInventoryAreaControl()))).getAreaRoot();
                errors.addElement(OiixResourceBundle.getString("S_CLUSTER_LOCKING_REMOTE_COPY_FAILURE_MSG", new String[] {nodeList, strAreaRoot}));
            }


            if(nodesWithIOError != null)
            {
                String nodeList = OiixFunctionOps.implodeList(OiixVectorOps.vect2StrArr(nodesWithIOError), ",");
                String strAreaRoot = ((OiiiInstallAreaControl)((OiiiInstallAreaControl.getInventoryAreaControl()))).getAreaRoot();
                errors.addElement(OiixResourceBundle.getString("S_CLUSTER_LOCKING_IO_FAILURE_MSG", new String[] {nodeList, strAreaRoot}));
            }

            // All problem categories are joined with newlines into a single exception, so the
            // caller sees every failing node at once.
            String sNodesForError = OiixFunctionOps.implodeList(OiixVectorOps.vect2StrArr(errors), "\n");
            throw new OiitClusterLockNotAvailableException(sNodesForError);
        }

        // Reached also when the array holds only one node, since neither loop then runs.
        return ret;
    }


    /**
     * Finds whether a particular node is locked
     * @param cNodeName Node name for which locking is to be determined
     * @param srCusterLock Name of the cluster lock (clusterWriter.lock path)
     * @return true if the node is locked; false otherwise
     * @throws IOException Throws IOException if reading a copied lock file fails (broken IO Stream)
     * @throws ClusterException Throws a ClusterException is any of the remote Copy commands fail.
     */
    private static boolean isNodeLocked (String cNodeName, String srCusterLock) throws IOException, ClusterException
    {
        //Proceeding to check the cluster lock for locks on the particular node

        // Get the scratch location
        String m_scratchLocation = System.getProperty("oracle.installer.scratchPath");

        // Open streams for nodes.lock and clusterWriter.lock
        FileReader fileInputStream = null;
        // Holds the reader for the first writer's copied nodes.lock.
        FileReader fileInputStream2 = null;

        // Create a cluster object
        ClusterCmd cmd = new ClusterCmd();

        //create the local location
        String destFile = OiixPathOps.concatPath(m_scratchLocation,CLUSTER_LOCK_FILE+"."+cNodeName);

        // Query the lock file on the node; a failing query means the node is not locked
        try{
            // Only a ClusterException from this query counts as "not locked". Its return value is
            // not consulted.
            cmd.fileExists(cNodeName,srCusterLock);
        }
        catch(ClusterException ce)
        {
            return false;
        }


        try{
            // A copy that returns false is treated as "not locked". A copy that throws is passed
            // up, and the caller records the node as failed.
            if(!(cmd.copyFileFromNode(cNodeName, srCusterLock, destFile))) // path of the cluster lock in remote node
                return false;
        }
        catch(ClusterException e){
            throw e;
        }

        // Read the clusterWriter.lock file to get the name of the first writer
        // file should be copied by now, so check is not necessary
        fileInputStream = null;
        try {
            fileInputStream = new FileReader(destFile);
        }
        catch(FileNotFoundException e){
            e.printStackTrace();
            // Finish off by returning false
            return false;
        }

        BufferedReader clusterLockReader =
            new BufferedReader(fileInputStream);

        // Read the first writer from the lock
        String firstWriter = clusterLockReader.readLine();
        clusterLockReader.close();

        // If this is not the first writer, need to verify that there are active sessions
        if(firstWriter.equalsIgnoreCase(m_clusterList[0]) == false)
        {
            // The copy is named after the writer node, so the clusterWriter.lock copies and the
            // nodes.lock copies never share a file name.
            String srDestFile = OiixPathOps.concatPath(m_scratchLocation,NODES_LOCK_FILE+"."+firstWriter);
            String srNetLoc=OiixPathOps.getNativeForm(OiixPathOps.concatPath(getNodesLockLoc(),NODES_LOCK_FILE));
            String srWriterLoc=OiixPathOps.getNativeForm(OiixPathOps.concatPath(getNodesLockLoc(),WRITER_LOCK_FILE));
            // Remote copy the active first writer node's nodes.lock
            try{
                // Fetches nodes.lock from the first writer's node, not from the node being
                // checked. A false return leads to "not locked".
                if(cmd.copyFileFromNode(firstWriter, srNetLoc, srDestFile))	// path of nodes.lock in first writer node
                {
                    fileInputStream2 = null;
                    try {
                        fileInputStream2 = new FileReader(srDestFile);
                    }
                    catch(FileNotFoundException e){
                        e.printStackTrace();
                        // Finish off by returning false
                        return false;
                    }

                    BufferedReader nodesLockReader =
                        new BufferedReader(fileInputStream2);

                    String currLine = null;

                    boolean found = false;

                    //Look if the node we intend to set lock is mentioned in the nodes.lock of the writer node
                    for (currLine =nodesLockReader.readLine(); (currLine != null); currLine = nodesLockReader.readLine())
                        if(currLine.equalsIgnoreCase(cNodeName)){
                            found = true;
                            break;
                        }

                    nodesLockReader.close();

                    // If node name found in this nodes.lock, write is taking place still.
                    if(found)
                    {
                        //check the modification stamp of the lock file sitting in the remote node.
                        long modStamp = cmd.getModificationTime(cNodeName,srWriterLoc);
                        try{

                            Thread t = Thread.currentThread();
                            // Three seconds is three times HEARTBEAT_INTERVAL (1000 ms), so a live
                            // heartbeat should advance the timestamp at least once in this window.
                            t.sleep(3*1000);
                        }
                        catch(InterruptedException iee){
                            iee.printStackTrace();
                        }
                        long newModStamp = cmd.getModificationTime(cNodeName,srWriterLoc);
                        // A timestamp that has not moved means the writer is treated as stale, and
                        // the node is reported as not locked.
                        if(newModStamp > modStamp){
                            // Lock file refreshed, return true to denote write in progress
                            return true;
                        }
                        else{
                            // Lock file was not refreshed within 3 seconds.
                            return false;
                        }
                    }
                }
            }
            catch(ClusterException e){
                throw e;
            }
        }

        // Finish off by returning false
        return false;
    }

    /**
     * Base directory for all three lock files, taken from the inventory area control.
     */
    public static String getNodesLockLoc(){
        OiiiInstallAreaControl iac = (OiiiInstallAreaControl)(OiiiInstallAreaControl.getInventoryAreaControl());

        return iac.getLocksDir();
    }

    /**
     * @return location of the clusterWriter.lock in the boot strap location
     */
    public static String getClusterLockFileLoc()
    {
        return OiixPathOps.concatPath(getNodesLockLoc(),CLUSTER_LOCK_FILE);
    }

}
