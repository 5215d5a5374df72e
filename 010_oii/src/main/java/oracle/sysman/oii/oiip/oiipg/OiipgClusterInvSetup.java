package oracle.sysman.oii.oiip.oiipg;

import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * This class is used to do all the activity that is needed for setting up the
 * inventory locations for RAC installs.
 *
 */
public class OiipgClusterInvSetup
{

  // list of nodes that we need to setup an inventory on
  private static String m_saNodeList[] = null;

  /**
   * indicates whether we need to do inventory setup on the remote nodes or not
   */
  public static boolean m_bNeedInvSetup = false;

  public OiipgClusterInvSetup()
  {
  }

  /**
   * Determines which of the given nodes still need an inventory setup.
   */
  public boolean needInvSetup(String saNodes[])
  {
    // This replaces the static list shared by all instances, so any instance's getNodesForInvSetup
    // sees the latest call.
    m_saNodeList = saNodes;

    // for caching the node list if we were successful for that node
    Vector vNodesForInvSetup = new Vector(1);

    boolean bRetVal = false;

    int iPlatGroup = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());

    // Unix platform group
    if (iPlatGroup == -1)
    {
      // loop through each of the nodes and see if the pointer file exists
      // if the pointer file does not exist then add this node to the list
      // that we have to do the inventory setup on
      ClusterCmd cl = new ClusterCmd();

      for (int i = 0;i < m_saNodeList.length;i++)
      {
        try
        {
          boolean bExists =
            cl.fileExists(m_saNodeList[i],oracle.sysman.oii.oiip.oiipg.OiipgPropertyLoader.getUnixPtrFileLoc());

          // A node needs inventory setup when the pointer file is missing or when the remote check
          // fails.
          if (!bExists)
          {
            // add this to the list of nodes to execute the inv loc script on
            vNodesForInvSetup.addElement(m_saNodeList[i]);
          }
        }
        catch (ClusterException e)
        {
          // if an exception happens, then we need to add this to the list
          // of nodes to execute the inv loc script on
          vNodesForInvSetup.addElement(m_saNodeList[i]);
        }
      }

      //set it nodes for inv setup to the vector
      setNodesForInvSetup(vNodesForInvSetup);
    }
    // Windows platform group
    else if (iPlatGroup == -3)
    {
      // if the OINSTALL key contains a value for inst_loc
      // windows: varification of inst_loc value in registry
      String sADVAPIName = "HKEY_LOCAL_MACHINE\\Software\\oracle";
      String sKey = "inst_loc";

      int k = 0;
      // Each node is checked on its own, so a failed node is added and the nodes after it
      // are still checked.
      for (k = 0;k < m_saNodeList.length;k++)
      {
      try
      {
        ClusterWindows oCWin = new ClusterWindows(4);
          // check to make sure the registry entry exists on this node
          String[] sInstKey = oCWin.getRegDataOnNode(sADVAPIName,sKey,m_saNodeList[k]);
      }
      catch (ClusterException e)
      {
        // if an exception happens, then we need to add this to the list
        // of nodes to execute the inv loc script on
        vNodesForInvSetup.addElement(m_saNodeList[k]);
      }
      }
    }

    // determine if we have any nodes without an inv loc
    if ((vNodesForInvSetup != null) && (vNodesForInvSetup.size() > 0))
    {
      // cache the vector as an array
      setNodesForInvSetup(vNodesForInvSetup);
      bRetVal = true;
    }
    else
    {
      bRetVal = false;
    }
    return bRetVal;
  }

  /**
   * get that node list that we need to set up
   */
  public String[] getNodesForInvSetup()
  {
    // This returns whatever the last needInvSetup call stored: either the filtered nodes or the
    // raw input.
    return m_saNodeList;
  }

  /**
   * cache off the nodes for inventory setup
   */
  private void setNodesForInvSetup(Vector vNodesForInvSetup)
  {
    m_saNodeList = OiixVectorOps.vect2StrArr(vNodesForInvSetup);
  }

  /**
   * set up the inventory on the given nodes
   */
  public void setupInventoryOnNodes(OiicSessionContext oiSessionContext, String saNodeList[])
      throws ClusterException, OiilNativeException
  {
    // set up a variable for the inv loc in unix
    // set up a variable for the inst_loc in windows
    int iPlatGroup = OiixPlatform.getPlatGroup(OiixPlatform.getCurrentPlatform());
    OiicSessionInterfaceManager oiInterfaceManager = OiicSessionInterfaceManager.getInterfaceManager();

    // Unix platform group
    if (iPlatGroup == -1)
    {
      OiisVariable invLocVar = oiSessionContext.getVariable(OiicSessionContext.INVENTORY_LOCATION);

      // This assumes the inventory location variable is set; if it is missing, getValue is called
      // on null.
      String sInvLocation = (String) invLocVar.getValue();
      OiisVariable unixGroupVar = oiSessionContext.getVariable(OiicSessionContext.UNIX_GROUP_NAME);
      String sUnixGroup = null;

      if (unixGroupVar != null)
      {
        sUnixGroup = (String) unixGroupVar.getValue();
      }
      OiipgBootstrap oiBootstrap = null;

      String saFileName = OiipgBootstrap.S_UNIX_ROOT_SCRIPT_NAME;

      // write out inventory bootstrap file
      try
      {
        oiBootstrap = new OiipgBootstrap();
        oiBootstrap.writeInvLoc(oiInterfaceManager, sInvLocation, sUnixGroup, saNodeList);
      }
      catch (IOException e)
      {
        // A failure while writing the bootstrap file is printed and passed on to the caller.
        e.printStackTrace();
        throw new ClusterException(e.getMessage(), e);
      }

      //Remove the ./root.sh file from the nodes
      try
      {
        ClusterCmd clu = new ClusterCmd();
        // The root script copied to these nodes earlier is removed here; a failure is rethrown
        // with the file name and the node list.
        clu.removeFileFromNodes(saNodeList,saFileName);
      }
      catch (ClusterException e)
      {
        String sNode = OiixFunctionOps.implodeList(saNodeList,",");

        // Rethrow an exception
        String[] args = new String[2];
        args[0] = saFileName;
        args[1] = sNode;

        String sMsg = OiixResourceBundle.getString("S_CLUSTER_REMOVE_ERROR",args);
        throw new ClusterException(sMsg,e);
      }

    }
    // Windows platform group
    else if (iPlatGroup == -3)
    {
      String sHKey = "HKEY_LOCAL_MACHINE";
      String sSubKey = "Software\\oracle";

      String sADVAPIName = "HKEY_LOCAL_MACHINE\\Software\\oracle";

      try
      {
        // set the registry entry on these nodes based on the one that we have
        // on this node
        ClusterWindows oCWin = new ClusterWindows(4);
        // The local inst_loc registry value is copied to every node named in the list.
        String sInstKey =
            OiipwWin32NativeCalls.RegGetValue(sHKey,sSubKey,"inst_loc");

        oCWin.setRegValueOnNodes(sADVAPIName,"inst_loc",sInstKey,
            saNodeList);

      }
      catch (ClusterException e)
      {
        String sNode = OiixFunctionOps.implodeList(saNodeList,",");

            // Rethrow an exception
        String[] args = new String[2];
        args[0] = sADVAPIName;
        args[1] = sNode;

        String sMsg = OiixResourceBundle.getString("S_CLUSTER_SET_REGISTRY_ERROR",
            args);
        throw new ClusterException(sMsg,e);
      }
      catch (OiilNativeException e)
      {
        String sNode = OiixFunctionOps.implodeList(saNodeList,",");

            // Rethrow an exception
        String[] args = new String[2];
        args[0] = sADVAPIName;
        args[1] = sNode;

        String sMsg = OiixResourceBundle.getString("S_CLUSTER_GET_REGISTRY_ERROR",
            args);
        // The original native exception is not chained into the new one; only the message is kept.
        throw new OiilNativeException(sMsg);
      }
    }
  }
}
