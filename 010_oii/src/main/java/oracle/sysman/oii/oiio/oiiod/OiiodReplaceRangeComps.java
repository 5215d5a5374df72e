/*
 * Holds the dependency nodes of one component version range, ordered newest first, together with
 * the installed inventory entry for that range and a list of replacement entries. addDepNode
 * inserts each node in version order and immediately stamps it with the installed entry and a
 * status from comparing versions. For those statuses to apply, the installed entry has to be set
 * before nodes are added. Lookups, range checks and selected-node queries all read the ordered
 * list.
 */
package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixVectorOps;

/*
 * This class contains other comps that should be replaced -OR- replace depending on the version
 * of the node called on. It also will contain the previously installed version of the range
 * to determine whether the selected node is different than the previous, or has a different version
 * range.
 */
public class OiiodReplaceRangeComps
{
  /*****************************************************************************
   * Data
   ****************************************************************************/
  private Vector                m_oCompNodes;
  /**
   * Inventory entry of the installed member of this range; while it is null, added nodes get no
   * installed entry or status.
   */
  private OiiiInstallCompInvEntry    m_oInstallEntry;
  private Vector                m_oReplEntries;

  /****************************************************************************
   * Constants
   ****************************************************************************/
  private static final boolean  s_debug          = false;
  private static final int      s_debugCategory  = 16384;

  /****************************************************************************
   * Statics
   ****************************************************************************/
  private static boolean          s_bIgnoreBuild = OiixOraparam.canIgnoreBuildNumber();

  public OiiodReplaceRangeComps( OiiiInstallCompInvEntry oInventoryEntry )
  {
    m_oCompNodes = new Vector();
    m_oInstallEntry = oInventoryEntry;
  }

  public OiiodDepNode getDepNode( OiiiCompInstallID oCompInstallID )
  {
    OiiodDepNode      oDepNode = null;
    // Returns null when no stored node matches the given install ID.
    int                      nIndex = OiixVectorOps.vectIndexOf( m_oCompNodes, oCompInstallID );

    if ( nIndex != -1 )
    {
      oDepNode = (OiiodDepNode)m_oCompNodes.elementAt( nIndex );
    }

    return( oDepNode );
  }

  public void addDepNode( OiiodDepNode oDepNode )
  {
    int                               nSize = m_oCompNodes.size();
    OiiodDepNode             oCompareNode;
    int                               nIndex;

    // Same newest-first insertion as the patch list: an equal version is not stored, the first
    // older entry gives the insert position, and finding no older entry means append.
    for( nIndex = 0; nIndex < nSize; nIndex++ )
    {
      oCompareNode = (OiiodDepNode)m_oCompNodes.elementAt( nIndex );

      if( oDepNode.getVersion().equals( oCompareNode.getVersion(), s_bIgnoreBuild ) )
      {
        break;
      }
      else if( oDepNode.getVersion().laterThan( oCompareNode.getVersion(), s_bIgnoreBuild ) )
      {
        m_oCompNodes.insertElementAt( oDepNode, nIndex );
        break;
      }
    }
    if( nIndex == nSize )
    {
      m_oCompNodes.addElement( oDepNode );
    }

    // Runs for every node passed in, including a duplicate that was not stored.
    setCompStatus( oDepNode );
  }

  public boolean isCompInRange( OiiiCompInstallID oInstallID )
  {
    boolean     bInRange = false;

    // Only the first (newest) node is compared: the names must match, then the version range
    // decides; an empty list gives false.
    if( m_oCompNodes.size() > 0 )
    {
      OiiodDepNode      oDepNode = (OiiodDepNode)m_oCompNodes.elementAt( 0 );
      OiiiCompInstallID          oDepNodeID = oDepNode.getCompInstallID();

      if( oDepNodeID.getName().equals( oInstallID.getName() ) == true )
      {
        bInRange = oDepNodeID.inSameVersionRange( oInstallID );
      }
    }

    return( bInRange );
  }
  //includes all levels
  public Vector getAllComps()
  {
    return( m_oCompNodes );
  }

  public OiiodDepNode getSelectedNode()
  {
    OiiodDepNode     oReturn = null;
    int                     nSize = m_oCompNodes.size();

    // Returns the newest selected node, or null when none is selected.
    for( int nIndex = 0; nIndex < nSize; nIndex++ )
    {
      OiiodDepNode    oCompareNode = (OiiodDepNode)m_oCompNodes.elementAt( nIndex );

      if( oCompareNode.isSelected() == true )
      {
        oReturn = oCompareNode;
        break;
      }
    }

        return( oReturn );
  }

  public void setInstalledVersion( OiiiInstallCompInvEntry oInstallEntry )
  {
    // Replacing the entry does not restamp nodes already added; only later addDepNode calls use
    // it.
    m_oInstallEntry = oInstallEntry;
  }

  public OiiiInstallCompInvEntry getInstalledInventory()
  {
    return( m_oInstallEntry );
  }

  public void setReplaceComps( Vector oReplaceComps )
  {
        m_oReplEntries = oReplaceComps;
  }

  public Vector getReplaceComps()
  {
    // A fresh empty Vector is returned while no replacement list has been set, so callers need no
    // null check.
    if( m_oReplEntries == null )
    {
      return( new Vector() );
    }

        return( m_oReplEntries );
  }

  private void setCompStatus( OiiodDepNode oDepNode )
  {
    if( m_oInstallEntry != null )
    {
      oDepNode.setInstalledVersion( m_oInstallEntry );
      OiiiVersion    oVersion = m_oInstallEntry.getCompInstallID().getVersion();
      OiiiVersion    oNodeVer = oDepNode.getVersion();

      // Checks run in sequence: installed later gives 3, equal gives 5, node later gives 1. E.g.
      // installed 2 with node 1 gives 3.
      if( oVersion.laterThan( oNodeVer, s_bIgnoreBuild ) == true )
      {
        oDepNode.setCompStatus( 3 );
      }
      if( oVersion.equals( oNodeVer, s_bIgnoreBuild ) == true )
      {
        oDepNode.setCompStatus( 5 );
      }
      if( oNodeVer.laterThan( oVersion, s_bIgnoreBuild ) == true )
      {
        oDepNode.setCompStatus( 1 );
      }
    }
  }
}
