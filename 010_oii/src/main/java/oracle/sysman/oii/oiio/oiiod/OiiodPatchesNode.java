/*
 * Groups the patch versions available for one dependency-tree component under a single selectable
 * node and tracks which patch level is chosen. addPatchNode keeps the patch nodes ordered newest
 * first without equal versions, and getPatchLevels, isActiveSelectorPresent and getPatchNode all
 * read that ordered list. Selection state is tied to the parent node: isSelected,
 * isSelectedForInstall and getInstallStatus consult the parent before using this node's own flag.
 * Status changes go through setCompStatus, which folds in the comparison between the selected
 * level and the installed inventory entry. State changes are pushed to registered UI listeners as
 * integer codes.
 */
package oracle.sysman.oii.oiio.oiiod;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallPatchInvEntry;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class OiiodPatchesNode implements OiiodIDepPatchObject
{
  /*****************************************************************************
   * Data Members
   ****************************************************************************/
  private OiiodDepNode          m_oParentNode;
  /**
   * Patch nodes sorted by version, newest first; addPatchNode is the only method here that inserts
   * into it, though getAllPatches hands out this live Vector.
   */
  private Vector                m_oPatchNodes;
  /**
   * Version of the newest patch that carries an active selector, as found by getPatchLevels; null
   * when no patch has one. Levels older than this are not offered.
   */
  private OiiiVersion           m_oMinimumPatchLevel;
  /**
   * Patch level chosen by the user; calcPatchStatus compares it with the installed version, and
   * getDescription and getCompInstallID delegate to the patch node at this version.
   */
  private OiiiVersion           m_oSelectedPatchLevel;
  private Vector                m_oUIListeners;
  private boolean               m_bSelected;
  /**
   * Status code, starting at 6 while unselected; after construction only setCompStatus writes it.
   */
  private int                   m_nCompStatus;
  private OiiiInstallPatchInvEntry   m_oInstallEntry;
  private String                m_sName;

  /****************************************************************************
   * Constants
   ****************************************************************************/
  private static final boolean  s_debug          = false;
  private static final int      s_debugCategory  = 16384;

  /*****************************************************************************
   * Statics
   ****************************************************************************/
  private static boolean        s_bIgnoreBuild = OiixOraparam.canIgnoreBuildNumber();

  /*****************************************************************************
   * Constructor
   ****************************************************************************/
  public OiiodPatchesNode( OiiodDepNode oParentNode )
  {
    m_oParentNode = oParentNode;

    m_oUIListeners      = new Vector();
    m_oPatchNodes       = new Vector();
    m_oMinimumPatchLevel   = null;
    m_oSelectedPatchLevel  = null;
    m_bSelected         = false;
    m_nCompStatus       = 6;
    m_oInstallEntry     = null;
    m_sName             = OiixResourceBundle.getString( "S_CT_PATCH" );

  }

  public String getDisplayName()
  {
    return( m_sName );
  }

  public OiiodDepNode getParentNode()
  {
    return( m_oParentNode );
  }

  public OiiodDepPatchNode getPatchNode( OiiiVersion oVersion )
  {
    OiiodDepPatchNode    oPatch = null;
    // Lookup by version through OiixVectorOps; returns null when no stored patch matches.
    int                  nIndex = OiixVectorOps.vectIndexOf( m_oPatchNodes, oVersion );

    if ( nIndex != -1 )
    {
      oPatch = (OiiodDepPatchNode)m_oPatchNodes.elementAt( nIndex );
    }

    return( oPatch );
  }

  public void addPatchNode( OiiodDepPatchNode oPatch )
  {
    int                          nSize  = m_oPatchNodes.size();
    OiiodDepNode                 oCompareNode;
    int                          nIndex;

    // Walks the newest-first list. An equal version (build number ignored when s_bIgnoreBuild is
    // set) ends the walk without storing the new patch, and the first older entry marks where it
    // is inserted. E.g. list 3,1 and new 2: 2 is not later than 3 but is later than 1, so it goes
    // in at index 1.
    for ( nIndex = 0; nIndex < nSize; nIndex++ )
    {
      oCompareNode = (OiiodDepPatchNode)m_oPatchNodes.elementAt( nIndex );

      if ( oPatch.getVersion().equals( oCompareNode.getVersion(), s_bIgnoreBuild ) )
      {
        break;
      }
      else if ( oPatch.getVersion().laterThan( oCompareNode.getVersion(), s_bIgnoreBuild ) )
      {
        m_oPatchNodes.insertElementAt( oPatch, nIndex );
        break;
      }
    }
    // nIndex equals nSize only when the loop found no equal or older entry, so the patch is the
    // oldest and is appended; a duplicate breaks early and is not added.
    if ( nIndex == nSize )
    {
      m_oPatchNodes.addElement( oPatch );
    }

    return;
  }

  //includes all levels
  public Vector getAllPatches()
  {
    return( m_oPatchNodes );
  }

  public Vector getPatchLevels()
  {
    Vector                        oPatchLevels = new Vector();
    OiiodDepPatchNode    oPatch;
    OiiiVersion          oVersion;
    int                    nSize  = m_oPatchNodes.size();
    int                    nIndex;
    boolean                      bFound = false;

    // Because the list is newest first, the first patch with an active selector is the newest
    // such; its version becomes the minimum and listeners get code 2.
    for ( nIndex = 0; nIndex < nSize; nIndex++ )
    {
      oPatch = (OiiodDepPatchNode) m_oPatchNodes.elementAt( nIndex );
      oVersion = oPatch.getVersion();

      if (oPatch.isActiveSelectorPresent())
      {
        setMinimumPatchLevel( oVersion );
        bFound = true;
        break;
      }
    }
    //make sure minimum patch level is set so this check below won't be wrong
    if ( bFound == false )
    {
      // Reset directly, without notifying listeners, so a minimum left over from an earlier call
      // cannot cut the list below.
      m_oMinimumPatchLevel = null;
    }

    // Collects versions newest first and stops at the first one older than the minimum, so the
    // minimum itself is included. E.g. patches 3,2,1 with a selector on 2 give [3,2]; with no
    // selector all three are returned.
    for ( nIndex = 0; nIndex < nSize; nIndex++ )
    {
      oPatch = (OiiodDepPatchNode) m_oPatchNodes.elementAt( nIndex );
      oVersion = oPatch.getVersion();
      if ( ( m_oMinimumPatchLevel != null ) && ( m_oMinimumPatchLevel.laterThan( oVersion, s_bIgnoreBuild ) ) )
      {
        //don't allow past minimum patch level to be selected
        break;
      }

      oPatchLevels.addElement( oVersion );
    }

    return( oPatchLevels );
  }

  public OiiiVersion getMinimumPatchLevel()
  {
    return( m_oMinimumPatchLevel );
  }

  public void setMinimumPatchLevel( OiiiVersion oVersion )
  {
    m_oMinimumPatchLevel = oVersion;

    callListeners( 2 );
  }

  public OiiiVersion getSelectedPatchLevel()
  {
    return( m_oSelectedPatchLevel );
  }

  public void setupPatchLevels()
  {
    // Nothing happens for a node with no patches. An installed node is marked selected, and
    // setCompStatus(0) then runs only when isSelected also sees the parent selected and not in
    // status 3.
    if (hasPatches())
    {
      //if the node is installed, set it selected
      if (getInstalledVersion() != null)
      {
        setSelected(true);
      }
      //if the node is selected, update its comp status
      if (isSelected())
      {
        setCompStatus(0);
      }
    }
  }

  public boolean hasPatches()
  {
    return( m_oPatchNodes.size() > 0 );
  }

  public void setSelectedPatchLevel( OiiiVersion oVersion )
  {
    // Recording the level also marks this node selected; listeners are then told with codes 32 and
    // 2, in that order.
    m_oSelectedPatchLevel = oVersion;
    setSelected( true );

    callListeners( 32 );
    callListeners( 2 );
  }

  public boolean selectPatchLevel( OiiodIDepEngErrListener oErrListener, OiiiVersion oVersion )
  {
    OiiodDepPatchNode    oPatchNode;

    // With a non-null error listener and this node not selected, nothing changes and true is
    // returned.
    if ( ( oErrListener == null ) || ( isSelected() == true ) )
    {
      //verify that there isn't a minimum set
      if ( ( ( m_oSelectedPatchLevel == null ) || ( m_oSelectedPatchLevel.laterThan( oVersion, s_bIgnoreBuild ) == false ) ) || ( isActiveSelectorPresent( m_oSelectedPatchLevel ) == false ) )
      {
        // Reached when no level is selected yet, the requested version is not older than the
        // current one, or no patch from the newest down to the current level has an active
        // selector; the null check short-circuits before isActiveSelectorPresent can see null.
        // E.g. current 2 with a selector there: asking for 1 returns false, asking for 3 succeeds.
        oPatchNode = getPatchNode( oVersion );
        setSelectedPatchLevel( oVersion );

        oPatchNode.select( new Vector() );

        return( true );
      }

      return( false );
    }

    return( true );
  }

  public Vector getChildren()
  {
    // Patch-level nodes have no child nodes, so the three child accessors return null rather than
    // an empty Vector.
    return( null );
  }

  public Vector getAllChildren()
  {
    return( null );
  }

  public Vector getVisibleChildren()
  {
    return( null );
  }

  public String toString()
  {
    return( getDisplayName() );
  }

  public String getDescription()
  {
    String                  sDesc = "";

    if ( m_oSelectedPatchLevel != null )
    {
      // Empty string until a patch level is selected; otherwise the selected patch node's text.
      sDesc = getPatchNode( m_oSelectedPatchLevel ).getDescription();
    }

    return( sDesc );
  }

  public boolean isExpandedByDefault()
  {
    return( true );
  }

  public OiiiCompInstallID getCompInstallID()
  {
    OiiiCompInstallID    oID = null;

    if ( m_oSelectedPatchLevel != null )
    {
      oID = getPatchNode( m_oSelectedPatchLevel ).getCompInstallID();
    }

    return( oID );
  }

  public void addUIListener( OiiodIDepEngCmpListener oListener )
  {
    m_oUIListeners.addElement( oListener );
  }

  public boolean isVisible()
  {
    return( true );
  }

  public boolean isSelected()
  {
    // The own flag counts only while the parent is selected and the parent's status is not 3.
    return( ( m_oParentNode.isSelected() && ( m_oParentNode.getCompStatus() != 3 ) ) ? m_bSelected : false );
  }

  public boolean isSelectedForInstall()
  {
    // Unlike isSelected, ignores whether the parent is selected and only excludes parent status 3.
    return( ( m_oParentNode.getCompStatus() != 3 ) ? m_bSelected : false );
  }

  public void setSelected( boolean bSelected )
  {
    boolean    bPrevSelected = m_bSelected;

    // Every call resets status to 0 or 6 through setCompStatus and notifies listeners with codes 1
    // then 8, even when the flag did not change.
    m_bSelected = bSelected;

    if ( m_bSelected == true )
    {
      setCompStatus( 0 );
    }
    else
    {
      setCompStatus( 6 );
    }

    callListeners( 1 );
    callListeners( 8 );
  }

  public boolean isSelectable()
  {
    boolean        bReturn = false;

    // getInstallStatus may itself push status to 6 first when the parent is unselected or in
    // status 3.
    if ( getInstallStatus() == 3 )
    {
      // comps in this status are never selectable
      bReturn = false;
    }
    else if ( ( getInstallStatus() == 2 ) || ( getInstallStatus() == 5 ) )
    {
      // the above represent the cases when a component _must_ be selectable
      bReturn = true;
    }
    else
    {
      // For other statuses the node is selectable only when no patch from the newest down to the
      // parent's version has an active selector.
      if ( isActiveSelectorPresent( m_oParentNode.getCompInstallID().getVersion() ) == false )
      {
        bReturn = true;
      }
    }

    return( bReturn );
  }

  public boolean areAllSubCmpsSelected()
  {
    //we have no sub comps
    return( true );
  }

  public int calcPatchStatus( int nCurrentStat )
  {
    OiiiVersion    oVersion;
    int            nReturn = nCurrentStat;

    // The checks run in sequence and the last one that matches wins: selected later than installed
    // gives 1, older gives 3, equal gives 5. Without an inventory entry a selected level gives 0;
    // otherwise the incoming status passes through unchanged.
    if ( m_oInstallEntry != null )
    {
      oVersion = getInstalledVersion();

      if ( m_oSelectedPatchLevel.laterThan( oVersion, s_bIgnoreBuild ) )
      {
        nReturn = 1;
      }
      if ( oVersion.laterThan( m_oSelectedPatchLevel, s_bIgnoreBuild ) )
      {
        nReturn = 3;
      }
      if ( m_oSelectedPatchLevel.equals( oVersion, s_bIgnoreBuild ) )
      {
        nReturn = 5;
      }
    }
    else if ( m_oSelectedPatchLevel != null )
    {
      nReturn = 0;
    }

    return( nReturn );
  }

  public void calcInitStatus()
  {
    int    nCompStatus = calcPatchStatus( 6 );

    setCompStatus( nCompStatus );
  }

  public void setCompStatus( int nStatus )
  {
    // Recomputes the current status from the inventory comparison first, then lets
    // OiiodDepNode.computeCorrectStatus combine it with the requested one.
    int    nCurrentStat = calcPatchStatus( m_nCompStatus );

    m_nCompStatus = OiiodDepNode.computeCorrectStatus( nCurrentStat, nStatus );
  }

  public int getInstallStatus()
  {
    // Reading the status has a side effect: when the parent is unselected or in status 3, status
    // is first pushed to 6.
    if ( ( m_oParentNode.isSelected() == false ) || ( m_oParentNode.getCompStatus() == 3 ) )
    {
      setCompStatus( 6 );
    }

    return( m_nCompStatus );
  }

  public void setInstalledVersion( OiiiInstallPatchInvEntry oInstallEntry )
  {
    m_oInstallEntry = oInstallEntry;
  }

  public OiiiInstallPatchInvEntry getInstallInvEntry()
  {
    return( m_oInstallEntry );
  }

  public OiiiVersion getInstalledVersion()
  {
    OiiiVersion    oInstalledVersion = null;

    if ( m_oInstallEntry != null )
    {
      oInstalledVersion = m_oInstallEntry.getCompInstallID().getVersion();
    }

    return( oInstalledVersion );
  }

  public boolean select( OiiodIDepEngErrListener oErrListener )
  {
    // Selects this node, then the patch node at the chosen level if one is set; the error listener
    // is not used.
    setSelected( true );

    if ( m_oSelectedPatchLevel != null )
    {
      OiiodDepPatchNode    oPatchNode = getPatchNode( m_oSelectedPatchLevel );

      oPatchNode.select(new Vector());
    }

    return( true );
  }

  public boolean deselect( OiiodIDepEngErrListener oErrListener )
  {
    boolean    bReturn = true;

    // Deselection is refused with the S_ERROR_PATCH_DESEL message when this node's status is 2 or
    // 1 while the parent's status is 2; oErrListener must be non-null in that case.
    if ( ( ( ( m_nCompStatus == 2 ) || ( m_nCompStatus == 1 ) ) && ( m_oParentNode.getCompStatus() == 2 ) ) )
    {
      String sMessage = OiixResourceBundle.getString( "S_ERROR_PATCH_DESEL" );
      oErrListener.processError( sMessage, null );
      bReturn = false;
    }
    else
    {
      setSelected( false );

      if ( m_oSelectedPatchLevel != null )
      {
        OiiodDepPatchNode	oPatchNode = getPatchNode( m_oSelectedPatchLevel );

        oPatchNode.deselect(new Vector());
      }
    }

    return( bReturn );
  }

  /*****************************************************************************
   * Implementation methods
   ****************************************************************************/
  private boolean isActiveSelectorPresent( OiiiVersion oVersion )
  {
    OiiodDepPatchNode    oPatchNode;
    boolean              bActiveSelector = false;
    int                  nSize = m_oPatchNodes.size();
    int                  nIndex;

    // Scans from the newest patch down to oVersion inclusive, stops at the first older patch, and
    // reports whether any patch in that range has an active selector. E.g. patches 3,2,1 and
    // oVersion 2: only 3 and 2 are checked.
    for ( nIndex = 0; nIndex < nSize; nIndex++ )
    {
      oPatchNode = (OiiodDepPatchNode)m_oPatchNodes.elementAt( nIndex );

      //start checking at the version specified and go down to bottom
      if ( oVersion.laterThan( oPatchNode.getVersion(), s_bIgnoreBuild ) )
      {
        break;
      }
      else
      {
        if ( oPatchNode.isActiveSelectorPresent() )
        {
          bActiveSelector = true;
          break;
        }
      }
    }

    return( bActiveSelector );
  }

  public void callListeners( int nCmd )
  {
    int                          nIdx;
    int                          nSize = m_oUIListeners.size();
    OiiodIDepEngCmpListener      oListener;

    // Every registered listener receives the same code, in registration order.
    for ( nIdx = 0; nIdx < nSize; nIdx++ )
    {
      oListener = (OiiodIDepEngCmpListener)m_oUIListeners.elementAt( nIdx );
      oListener.stateChanged( nCmd );
    }

    return;
  }

  public void print( String sIndentation )
  {
    int                          nSize = m_oPatchNodes.size();

    // Prints a count line, then each patch node indented by two more spaces.
    System.out.println( sIndentation + "Contains " + nSize + " Patches" );

    for ( int nIndex = 0; nIndex < nSize; nIndex++ )
    {
      ( (OiiodDepPatchNode)m_oPatchNodes.elementAt( nIndex ) ).print( sIndentation + "  " );
    }
  }
}
