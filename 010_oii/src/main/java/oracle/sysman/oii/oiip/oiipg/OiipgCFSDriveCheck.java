package oracle.sysman.oii.oiip.oiipg;

import java.io.File;
import java.util.Vector;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.sysman.oii.oiic.OiicInstallTimeSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiix.OiixPathOps;

/**
 * This is the class that determines
 * if a particular path is on a CFS drive or not. 
 * The algorithm is:
 * 1) in order to prevent multiple expensive lookups, keep the set of CFS drive
 * volumes such that we can easily detect based on the volume whether a file
 * system is CFS.
 * 2) keep a record of file paths that we have already determined to be on a
 * CFS or not
 * 3) given a file path that we do not have state for, determine if the
 * file volume is on CFS or not, if so, add it to both 1 and 2 above, if not,
 * add it only to 2.
 */
public class OiipgCFSDriveCheck
{
  /**
   * This is a lazily created singleton and is not synchronized, so concurrent first calls could
   * each create their own instance.
   */
  private static OiipgCFSDriveCheck s_oCFSDriveChecker = null;

   // list of CFS and NonCFS drives
  private Vector m_vCFSDrives = null;
  /**
   * Volume lists hold volume names found from paths checked earlier; a path on a known volume is
   * classified without asking the cluster.
   */
  private Vector m_vNonCFSDrives = null;

  // list of CFS and NonCFS paths
  private Vector m_vCFSPaths = null;
  /**
   * Path lists hold normalized directory prefixes; any path that starts with a stored prefix
   * counts as classified.
   */
  private Vector m_vNonCFSPaths = null;

  // list of nodes, there is a current assumption that only one
  // list of nodes will ever be checked against. If this were false,
  // we would have to save off a hashtable of node lists and access
  // them based on a particular index
  private String[] m_asNodeArray = null;
  
  // the name of the local node
  private String m_sLocalNode = null;
 
  /**
   * The constructor checks Oracle home and the inventory location right away, so both are cached
   * before the first outside query.
   */
  private OiipgCFSDriveCheck()
  {
    initialize();
  }

  /**
   * Get the static reference to the class
   */
  public static OiipgCFSDriveCheck getCFSDriveChecker()
  {
    if (s_oCFSDriveChecker == null)
    {
      s_oCFSDriveChecker = new OiipgCFSDriveCheck();
    }

    return s_oCFSDriveChecker;
  }

  /**
   * static dispose call
   */
  public static void dispose()
  {
    if (s_oCFSDriveChecker != null)
    {
      s_oCFSDriveChecker.disposeContents();
      // After disposal the next getCFSDriveChecker call builds a new instance and reads the
      // session variables again.
      s_oCFSDriveChecker = null;
    }
  }

  /**
   * dispose of all member fields
   */
  private void disposeContents()
  {
    m_vCFSDrives = null;
    m_vNonCFSDrives = null;
    m_vCFSPaths = null;
    m_vNonCFSPaths = null;
    m_asNodeArray = null;    
    m_sLocalNode = null;    
  }

  /**
   * Cache off all paths that are on CFS drives that will be installed to.
   * This method retrieves all the references that we need
   * from the session context and adds them to list of CFSDrives
   */
  private void initialize()
  {
    OiicInstallTimeSession oiTimeSession = OiicSessionInterfaceManager.getInterfaceManager().getSession();
    if (oiTimeSession != null)
    {
      String sInventoryLocation = null;
      String sOracleHome = null;
          
      OiisVariable oisVariable = oiTimeSession.getSessionContext().getVariable(OiicSessionContext.INVENTORY_LOCATION);
      if (oisVariable != null)
      {
        sInventoryLocation = (String)oisVariable.getValue();
      }
      oisVariable = oiTimeSession.getSessionContext().getVariable(OiicSessionContext.ORACLE_HOME_VAR_NAME);
      if (oisVariable != null)
      {
        sOracleHome = (String)oisVariable.getValue();
      }
      // Check the cluster nodes array if present
      oisVariable = oiTimeSession.getSessionContext().getVariable(OiicSessionContext.CLUSTER_NODE_NAMES);
      if (oisVariable != null)
      {
        m_asNodeArray = (String[]) oisVariable.getValue();
      }
      if ((m_asNodeArray != null) && (m_asNodeArray.length > 0))
      {
        // The first node in the cluster list is taken as the local node.
        m_sLocalNode = m_asNodeArray[0];
      }
        
      if (sOracleHome != null)
      {
        isDriveOnCFS(sOracleHome);
      }
      if (sInventoryLocation != null)
      {
        isDriveOnCFS(sInventoryLocation);
      }
    }
  }

  /**
   * get a list of the CFS drives that we have encountered thus far
   * @return Vector of CFS Drives as Strings
   */
  private Vector getCFSDrives()
  {
    return m_vCFSDrives;
  }

  /**
   * Add a CFS path to the list of CFS paths that we have encountered thus far
   * and its volume to the list of CFS drives
   * @param sCFSPath pathto be added to the list of CFS paths
   */
  private void addCFSDriveToList(String sCFSPath)
  {
    addVolumeToCFSDriveList(sCFSPath);
    addPathToCFSPathList(sCFSPath);
  }

  /**
   * add path to list of CFS paths
   */
  private void addPathToCFSPathList(String sPath)
  {
    if (sPath != null)
    {
      if (m_vCFSPaths == null)
      {
        m_vCFSPaths = new Vector(1);
      }
      addToList(sPath,m_vCFSPaths);
    }
  }

  /**
   * add path to list of NonCFS paths
   */
  private void addPathToNonCFSPathList(String sPath)
  {
    if (sPath != null)
    {
      if (m_vNonCFSPaths == null)
      {
        m_vNonCFSPaths = new Vector(1);
      }
      addToList(sPath,m_vNonCFSPaths);
    }
  }

  /**
   * add path to list of CFS drive volumes
   */
  private void addVolumeToCFSDriveList(String sPath)
  {
    if (sPath != null)
    {
      if (m_vCFSDrives == null)
      {
        m_vCFSDrives = new Vector(1);
      }
      addToDriveList(sPath,m_vCFSDrives);
    }
  }

  /**
   * add path to list of NonCFS drive volumes
   */
  private void addVolumeToNonCFSDriveList(String sPath)
  {
    if (sPath != null)
    {
      if (m_vNonCFSDrives == null)
      {
        m_vNonCFSDrives = new Vector(1);
      }
      addToDriveList(sPath,m_vNonCFSDrives);
    }
  }

  /**
   * add string to a list based on case sensitivity of platform
   */
  private void addToList(String sString, Vector vList)
  {
    if (!oracle.sysman.oii.oiip.oiipg.OiipgFileSystem.isCaseSensitive())
    {
      // On case-insensitive file systems entries are stored in lower case, so lookups have to
      // lower-case their input the same way.
      sString = sString.toLowerCase();
    }                
    sString = OiixPathOps.getStandardForm(sString);
    // Duplicates are skipped, so adding a path again leaves the list unchanged.
    if (!vList.contains(sString))
    {
      vList.addElement(sString);
    }
  }

  /**
   * add string that represents the drive volume to a list based on case
   * sensitivity of platform
   */
  private void addToDriveList(String sPath, Vector vList)
  {
    String sVolume = new OiipgFileSystem().getVolumeName(sPath);
    addToList(sVolume, vList);
  }

  /**
   * get a list of the NonCFS drives that we have encountered thus far
   * @return Vector of NonCFS Drives as Strings
   */
  private Vector getNonCFSDrives()
  {
    return m_vNonCFSDrives;
  }

  /**
   * Add a NonCFS path to the list of NonCFS paths that we ahve encountered
   * thus far
   * @param sNonCFSPath pathto be added to the list of NonCFS paths
   */
  private void addNonCFSDriveToList(String sNonCFSPath)
  {
    addVolumeToNonCFSDriveList(sNonCFSPath);
    addPathToNonCFSPathList(sNonCFSPath);
  }

  /**
   * For a given file path, determines, if the file path is on a CFS.
   * If the file is on a CFS, the method will add this file path to the list
   * of CFS paths
   * If the file is on a NonCFS drive, the method will add the file path to the
   * list of NonCFS paths
   * @param sLocation file path that needs to be checked
   * @return boolean true if a CFS present at that drive, false otherwise
   */
  public boolean isDriveOnCFS(String sLocation)
  {
    String sPathToCheck = null;

    // if this is a file, we only want to check the directory containing it
    File oFileStatus = new File(sLocation);
    // A path that does not exist is not a directory, so its parent is checked instead; for a
    // top-level path the parent may be null.
    if (oFileStatus.isDirectory())
    {
      sPathToCheck = sLocation;
    }
    else
    {
      sPathToCheck = oFileStatus.getParent();
    }
    sPathToCheck = OiixPathOps.getStandardForm(sPathToCheck);    
    // directorify is applied here, before the prefix checks, so a stored prefix matches only whole
    // directory names.
    sPathToCheck = OiixPathOps.directorify(sPathToCheck);

    // check if the path is in list of CFS paths or Non-CFS paths.
    // This algorithm checks for location and not for a drive
    if (isPathOnCFS(sPathToCheck))
    {
      return true;
    }
    if (isPathOnNonCFS(sPathToCheck))
    {
      return false;
    }

    // if the drive containing the path is present in either list
    // determine which list it is in and carry on from there
    if(isPathOnCFSDrive(sPathToCheck))
    {
        // drive is on CFS, for all CFS algorithm purposes, the paths
        // under this drive should count as CFS
        addPathToCFSPathList(sPathToCheck);        
        return true;
    }
    else if (isPathOnNonCFSDrive(sPathToCheck))
    {
      // drive is on NonCFS, for all CFS algorithm purposes, the paths
      // under this drive should count as NonCFS
      addPathToNonCFSPathList(sPathToCheck);
      return false;
    }
    else
    {
      // if there are valid cluster nodes, then check if the path is on a shared 
      // drive amongst the nodes
      if ( (m_asNodeArray != null) && 
           (m_asNodeArray.length > 0) && 
           (m_sLocalNode != null)
         )
      {
        try 
        {
          // determine if the path is on a shared device with the given nodes
          boolean bShared = Cluster.isShared(sPathToCheck, m_asNodeArray, m_sLocalNode);
          if (bShared)
          {
            // if the location is shared across cluster nodes, add the volume
            // and location to the list of CFS volumes and paths so that we do
            // not have to check this on the next call
            addCFSDriveToList(sPathToCheck);
            return true;
          }
          else
          {
            addNonCFSDriveToList(sPathToCheck);
            return false;
          }
        }
        catch(SharedDeviceException sde)
        {
          // When the shared-device check fails, nothing is cached and false is returned.
          sde.printStackTrace();
        }        
      }
    }
    return false;
  }

  /**
   * is path in the list of previously verified CFS paths.
   */
  private boolean isPathOnCFS(String sPath)
  {
    return isPathInList(sPath, m_vCFSPaths);
  }
   
  /**
   * is path in the list of previously verified NonCFS paths.
   */
  private boolean isPathOnNonCFS(String sPath)
  {
    return isPathInList(sPath, m_vNonCFSPaths);
  }
  
  /**
   * is path in the list of previously verified CFS drives.
   */
  private boolean isPathOnCFSDrive(String sPath)
  {
    return isPathInDriveList(sPath, m_vCFSDrives);
  }
   
  /**
   * is path in the list of previously verified NonCFS drives.
   */
  private boolean isPathOnNonCFSDrive(String sPath)
  {
    return isPathInDriveList(sPath, m_vNonCFSDrives);
  }
  
  /**
   * is path in the specified list
   */
  private boolean isPathInDriveList(String sPath, Vector vList)
  {
    // sVolume is computed but not used; the path itself is looked up in the volume list.
    String sVolume = new OiipgFileSystem().getVolumeName(sPath);
    boolean bChecked = false;
    if (vList != null)
    {
      if (!OiipgFileSystem.isCaseSensitive())
      {
        sPath = sPath.toLowerCase();
      }      
      bChecked = vList.contains(sPath);
    }    
    return bChecked;    
  }

  /**
   * is path in the specified list
   */
  private boolean isPathInList(String sPath, Vector vList)
  {
    boolean bChecked = false;
    if (vList != null)
    {
      for(int index = 0; (index < vList.size()) && (!bChecked); index++)
      {
        String sCheckString = (String)vList.elementAt(index);
        if (!OiipgFileSystem.isCaseSensitive())
        {
          // Only the query path is lower-cased; stored entries were already lower-cased when they
          // were added.
          sPath = sPath.toLowerCase();
        }
        // This is a plain string prefix match, so any subdirectory of a cached path gets the same
        // result.
        if (sPath.startsWith(sCheckString))
        {
          bChecked = true;
        }
      }
    }    
    return bChecked;    
  }
}
