package oracle.sysman.oii.oiip.oiipg;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;

/**
 * 
 * This class facilitates functioning of cluster api "options" when passed in to
 * the install process. The operations involved are copying, directory creation
 * and removal, file move and file removal on cluster nodes.
 */
public class OiipgClusterOps 
{
  /**
   * One ClusterCmd is shared by every static method here and is built once, when the class loads.
   */
  static ClusterCmd cmd = null;
  static
  {
    cmd =  new ClusterCmd();
  }

  /**
   * Function copies files from src to dest path by copying to the given node
   */
  public static void copyFileToNode(String srcFile, String node, String destPath) 
  {
    try             
    {

      // A ClusterException is printed and swallowed, so callers never learn that the operation
      // failed; the same holds for every method in this class.
      cmd.copyFileToNode(srcFile, node, destPath);
    } 
    catch (ClusterException e) 
    {
      e.printStackTrace();
    }
  }

  /**
   * Function to copy the given file to the given cluster nodes.
   */
  public static void copyFileToNodes(String srcFile, String nodeList[]) 
  {
    try 
    {  
      // The whole node list goes to one call, so a failure reports no indication of which node was
      // reached.
      cmd.copyFileToNodes(srcFile,nodeList);
    } 
    catch (ClusterException e) 
    {
      e.printStackTrace();
    }
  }

  /**
   * creates given directory on given nodes
   */
  public static void createDirInNodes(String[] nodeList, String sDir) 
  {
    try 
    {
      cmd.createDirInNodes(nodeList,sDir);  
    } 
    catch (ClusterException e) 
    {
      e.printStackTrace();
    }
  }

  /**
   * Removes the file from the given nodes
   */
  public static void removeFileFromNodes(String[] nodelist, String sFilename) 
  {
    try             
    {
      cmd.removeFileFromNodes(nodelist,sFilename);
    } 
    catch (ClusterException e) 
    {
      e.printStackTrace();
    }
  }


  /**
   * creates given directory on given node
   */
  public static void createDirInNode( String node,String sDir) 
  {
    try             

    {
      cmd.createDirInNode(node,sDir);         
    } 
    catch (ClusterException e) 
    {
      e.printStackTrace();
    }
  }
  
    public static void removeFileFromNode( String node,String sFilename )
    {
        try
        {
           cmd.removeFileFromNode( node, sFilename );
        }
        catch( ClusterException ce )
        {
            ce.printStackTrace();
        }
    }
  
    public static void removeDirFromNode( String node, String sDir )
    {
        try
        {
            cmd.removeDirFromNode( node, sDir );
        }
        catch( ClusterException ce )
        {
            ce.printStackTrace();
        }
    }

    public static void removeDirFromNodes( String[] nodes, String sDir )
    {
        try
        {
            cmd.removeDirFromNodes(nodes, sDir);
        }
        catch( ClusterException ce )
        {
            ce.printStackTrace();
        }
    }
  
    /**
     * moves contents of source dir into destination dir on nodes
     */
    public static void moveFilesOnNode(String sSrcDir, String sDestDir, String[]nodelist) 
    {
        // A failure on one node is printed and the nodes after it are still moved; a null
        // nodelist throws NullPointerException, which is not caught.
        for (int i=0; i < nodelist.length; i++) 
        {
            try 
            {         
                // ClusterCmd takes the node first, then source and destination, while this method
                // takes the node list last.
                cmd.moveFilesOnNode(nodelist[i], sSrcDir, sDestDir);
            } 
            catch (ClusterException e) 
            {
                e.printStackTrace();
            }
        }
    }
}
