package oracle.sysman.oii.oiip.oiipg;

import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;

/** 
* Implementation of computing and retrieving the CRS Clusterware information.
*/
public class OiipgCRSClusterwareInfo extends OiipgClusterwareInfo
{
  private String m_CRSLocation = null;
  private OiiiCompInstallID m_compID = null;

  /**
  * Constructor
  */

  OiipgCRSClusterwareInfo(OiiiCompInstallID compID)
  {
    m_CRSLocation = null;
    m_compID = compID;
  }

  /**
  * @see oracle.sysman.oii.oiip.oiipg.OiipgClusterwareInfo#isCluster()
  */

  protected boolean isCluster()
  {
    boolean isCluster = false;
    // The location found here is cached, so later calls to getClusterwareLocation reuse it without
    // searching the inventory again.
    m_CRSLocation = getClusterwareLocation();

    if (m_CRSLocation == null)
    {
      return isCluster;
    }

    // Call into cluster a.k.a. remote apis
    try
    {
      ClusterInfo cInfo = new ClusterInfo(m_CRSLocation);
      m_nodeNames = cInfo.getNodeNames();
      // The inherited node fields are set only when ClusterInfo succeeds; on failure they keep
      // their previous values.
      m_localNodeName = cInfo.getLocalNodeName();
      isCluster = true;
    }
    catch (ClusterInfoException cie)
    {
      isCluster = false;
    }
    return isCluster;
  }

  /**
  * @return The CRS location computed from the install area
  */

  private String computeCRSLocation()
  {
    String clusterwareLoc = null;
    OiiiInstallAreaControl oiac = OiiiInstallAreaControl.getInstallAreaControl();
    OiiiInstallInventory theInv = null;

    // Should never be null
    if (oiac != null)
    {
      theInv = oiac.getInstallInventory();
    }

    // Should never be null.
    if (theInv != null)
    {
      // Retrieve the homes
      Vector invHomes = theInv.getHomes();
      int nbrHomes = invHomes.size();

      // Iterate through the Homes to find a CRS Home
      for (int iterator = 0; iterator < nbrHomes; ++iterator)
      {
        // Check if the home is a CRS Home
        OiiiOracleHomeInfo isCrsHime = (OiiiOracleHomeInfo) invHomes.elementAt(iterator);

        // The first CRS home that holds a compatible entry for m_compID wins; any later homes are
        // not examined.
        if (isCrsHime.isCRSHome())
        {
          // This is the CRS Home. Now check if it has the compID
          int index = isCrsHime.getIndex();

          OiiiInstallCompInvEntry entry = (OiiiInstallCompInvEntry) theInv.getCompatCompEntry(m_compID, index);

          if (entry != null)
          {
            // Get the location
            clusterwareLoc = isCrsHime.getLocation();
            break;
          }
        }
      }
    }

    return clusterwareLoc;
  }

  /**
  * Returns the cached CRS location if already known, otherwise computes it
  * from the install area.
  *
  * @return The Clusterware Locations
  */

  protected String getClusterwareLocation()
  {
    if (m_CRSLocation == null)
    {
      // The computed value is not stored here; only isCluster caches it, and a null result is
      // searched for again on every call.
      return computeCRSLocation();
    }
    else
    {
      return m_CRSLocation;
    }
  }
}
