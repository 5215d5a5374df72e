package oracle.sysman.oii.oiig;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiAreaInventory;
import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageCompInvEntry;
import oracle.sysman.oii.oiii.OiiiStageInventory;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixw.OixwIXmlWriter;
import oracle.sysman.oix.oixw.OixwXmlWriterOps;

/**
 * Holds the components and sets offered for install, and can fetch sets it does not yet hold
 * through an optional updater. Sets and comps are found by a linear search on their index.
 */
public class OiigAvailSoftware implements OixwIXmlWriter{
  
  // all the sets that are available 
  private Vector m_allSets;
  
  // all the components that are available
  private Vector m_allComps;
  
  /** Tag names for all comps and all sets */
  public final static String MAIN_TAG_TYPE = "AvailSoft";
  public final static String COMPS_TAG = "Comps";
  public final static String SETS_TAG = "Sets";
  
  // filterInv is used to filter the components:
  // components that are installed in filterInv are marked as being in the target
  private OiiiAreaInventory m_filterInv = null;
  /**
   * -1 means no home was given; then only home 0 is searched and resolution uses platform 0 rather
   * than the current platform.
   */
  private int m_ohInd = -1;
  
  // used to update the data for this tree when a set is not yet known
  // if m_updater is non-null then we can ask it to update this object upon demand
  // else we never fetch the contents of sets that are missing
  private OiigAvailSoftwareUpdater m_updater;
  
  // implementation detail for the updater
  private Hashtable m_completions;
  /**
   * Wraps from 999 back to 0, so a batch ID only tells apart requests that are close in time.
   */
  private int m_batchID;
  private Vector m_curRequestSets;
  private Vector m_nextRequestSets;
  private Object m_updateLock;
  
  public OiigAvailSoftware()
  {
    m_allSets = new Vector();
    m_allComps = new Vector();
    doUpdateInitializations();
  }
 
  /**
   * The element is not read; this builds the same empty object as the no-argument constructor.
   */
  public OiigAvailSoftware( OixpIElement elem )
  {
    this();
  }
  
  public void addSet( OiigSetInfo set )
  {
    m_allSets.addElement( set );
  }
  
  public void addComp( OiigCompInfo comp )
  {
    m_allComps.addElement( comp );
  }

  public long[] getAllCompIDs()
  {
    return getAllSetContentIDs( m_allComps );
  }
  
  public long[] getAllSetIDs()
  {
    return getAllSetContentIDs( m_allSets );
  }
  
  /**
   * Every element must implement OiigSetContent or the cast throws; the result keeps the vector's
   * order and is empty for an empty vector.
   */
  private synchronized long[] getAllSetContentIDs( Vector v )
  {
    int i , len;
    
    len = v.size();
    long[] theIDs = new long[len];
    for( i = 0; i < len ; i++ )
    {
      OiigSetContent setContent = (OiigSetContent) v.elementAt(i);
      theIDs[i] = setContent.getIndex();
    }
    return theIDs;
  }
  
  public Vector getTopLevelSets()
  {
    Vector topLevelSets = new Vector();
    int i , len;
    
    len = m_allSets.size();
    for( i = 0 ; i < len ; i++ )
    {
      OiigSetInfo sInfo = (OiigSetInfo) m_allSets.elementAt(i);
      if ( sInfo.isTopLevel() )
        topLevelSets.addElement( sInfo );
    }
    return topLevelSets;
  }
  
  /**
   * Returns every top-level set plus every set that no top-level set reaches through child links.
   * For example, with A top-level over B, and C unreferenced, the result is A and C.
   */
  public Vector getTopLevelDispSets()
  {
    Vector dispSets = new Vector();    // the vector of sets from which we will expand further
    Vector topLevelSets = new Vector();    // the vector of all sets that must be displayed
    Hashtable processedSets = new Hashtable();  
    int i , len;
    
    len = m_allSets.size();
    for( i = 0 ; i < len ; i++ )
    {
      OiigSetInfo sInfo = (OiigSetInfo) m_allSets.elementAt(i);
      if ( sInfo.isTopLevel() )
      {
        Long lval = new Long( sInfo.getIndex() );
        dispSets.addElement( lval );
         // Marks the set as seen so that a child reached again, or a cycle, is not queued twice.
         processedSets.put( lval, lval );
      }
    }
    
    // hashtable from the id of the set to the set id
    Hashtable allSetsHash = new Hashtable();
    long[] setIDs = getAllSetIDs();
    len = setIDs.length;
    for( i = 0; i < len   ; i++ )
    {
      Long lval = new Long( setIDs[i] );
      allSetsHash.put( lval, lval );
    }
    
    // now expand out all the sets using their child next level ....
    for( i = 0; i < dispSets.size() ; i++ )
    {
      Long theSetIndexObj;
      long[] nextLevel;
      
      theSetIndexObj =  (Long) dispSets.elementAt(i);
      
      // we may not have this set .. but there might be refs to this from the
      // parent node ....
      if ( allSetsHash.get( theSetIndexObj ) != null )
      {
        OiigSetInfo currSet  = getSet( theSetIndexObj );
        
        nextLevel = currSet.getChildSetIDs();
        int nextLevelLen = ( nextLevel != null) ? nextLevel.length : 0;
        int j;
        for( j = 0 ; j < nextLevelLen ; j++ )
        {
          Long child = new Long( nextLevel[j] );
          if ( processedSets.get( child ) != null )
          {
            // already processed
          }
          else
          {
            dispSets.addElement( child );
            processedSets.put( child, child );
          }
        }
      }
    }
    // now must get the top level sets and the sets that have not been included under some
    // top level set ...
    len = m_allSets.size();
    for( i = 0 ; i < len ; i++ )
    {
      OiigSetInfo sInfo = (OiigSetInfo) m_allSets.elementAt(i);
      Long lval = new Long( sInfo.getIndex() );
      if ( sInfo.isTopLevel() || ( processedSets.get(lval) == null) )
        topLevelSets.addElement( sInfo );
    }
    
    return topLevelSets;
  }
  
  /**
   * Returns child IDs that no held set has. An ID is listed once for each parent that names it, so
   * duplicates can occur.
   */
  private Vector getMissingSets()
  {
    Vector missingSets = new Vector();
    
    // hashtable from the id of the set to the set id
    Hashtable allSetsHash = new Hashtable();
    long[] setIDs = getAllSetIDs();
    int len = setIDs.length;

    int i;
    for( i = 0; i < len   ; i++ )
    {
      Long lval = new Long( setIDs[i] );
      allSetsHash.put( lval, lval );
    }
    
    for ( i = 0 ; i < len ; i++ )
    {
      long[] childIDs = getSet( setIDs[i] ).getChildSetIDs();
      int childIDsLen = ( childIDs != null) ? childIDs.length : 0;
      int j;
      for( j = 0 ; j < childIDsLen ; j++ )
      {
        Long child = new Long( childIDs[j] );
        if ( allSetsHash.get( child ) == null )
          missingSets.addElement( child );
      }
    }
    return missingSets;
  }
  
  public Vector getAllSets()
  {
    return m_allSets;
  }
  
  public Vector getAllComps()
  {
    return m_allComps;
  }
  
  // get the component with this id
  public OiigCompInfo getComp( long id )
  {
    return (OiigCompInfo) getItem( m_allComps, id );
  }
  
  /**
   * Returns the first element with a matching index, or null when none matches.
   */
  private synchronized OiigSetContent getItem( Vector v, long id )
  {
    // perform a linear search
    int i, len;
    len = v.size();
    
    OiigSetContent theSet = null;
    for( i = 0 ; i< len  ; i++ )
    {
      OiigSetContent scnt = ( OiigSetContent ) v.elementAt(i);
      if ( scnt.getIndex() == id )
      {
        theSet = scnt;
        break;
      }
    }
    return theSet;
  }
  
  // initializes the AvailSoftware data-structures with stgInv. stgInv is
  // used to resolve the components against the stage inventory
  // filterInv is used to mark the components that are installed
  // in the home ohInd (or home 0)
  // this method resolves the comps as well
  public void initialize( OiigPubClient pubClient, OiiiStageInventory stgInv,
      OiiiAreaInventory filterInv, int ohInd )
                 throws OiigSetItemNotFoundException
  {
    OiigAvailSoftwareUpdater updater = new OiigAvailSoftwareUpdater(  pubClient );
    updater.setStgInv( stgInv );
    setUpdater( updater );
    m_filterInv = filterInv;
    m_ohInd = ohInd;
    resolveComps( stgInv );
  }
  
  // you can do it for just restricted set of components in allowedComps - if you 
  // dont specify - do it for everything
  public boolean resolveComps( OiiiStageInventory stgInv, Vector allowedComps )
     
  {
    boolean resolveComps = true;
    int i,len;
    len = m_allComps.size();
    for ( i = 0 ; i < len ; i++ )
    {
      OiigCompInfo comp = (OiigCompInfo) m_allComps.elementAt(i);
      // we will ignore non allowed components here
      if ( ( allowedComps != null ) &&( !allowedComps.contains( new Long(comp.getIndex()) ) ) )
        continue;
      String iname    = comp.getInternalName();
      String cver     = comp.getVerStr();
	
      OiiiCompInstallID cid = new OiiiCompInstallID( iname, new OiiiVersion(cver), 
         new Vector(), new OiiiVersion("0"), 0, 0, 0 );
      int platform = 0;
      if ( m_ohInd != -1 )
        platform = OiixPlatform.getCurrentPlatform();
      OiiiStageCompInvEntry scie = (OiiiStageCompInvEntry)stgInv.getCompatCompEntry(cid, 0, platform );
      if ( scie != null )
      {
        comp.setStageCompInvEntry( scie );
        // The stage entry's own install ID replaces the one built here, so the target lookup uses
        // the resolved version.
        cid = scie.getCompInstallID();
      }
      else
      {
        System.out.println("Resolvecomps fails for tid : " + cid);
        resolveComps = false;
      }
      
      OiiiCompInvEntry invEntry =  findFilterInvEntry( cid );
      if ( invEntry  != null )
        comp.setCompInTarget( true );
    }
    return resolveComps;
  }
  
  private boolean resolveComps( OiiiStageInventory stgInv )
  {
    return resolveComps( stgInv, null  );
  }
  
  public String toString()
  {
    return "All Comps \n" + m_allComps + "\n" + "AllSets \n" + m_allSets;
  }
  
  // looks up the compatible entry in the filter inventory, first in home m_ohInd
  // (if set) and then in home 0
  public OiiiCompInvEntry findFilterInvEntry( OiiiCompInstallID tid )
  {
    OiiiCompInvEntry cie = null;
    if ( m_filterInv != null )
    {
	  // The assignment in the condition makes a miss in home m_ohInd fall back to home 0.
	  if ( m_ohInd == -1 || (cie = m_filterInv.getCompatCompEntry(tid,m_ohInd)) == null )
        cie =  m_filterInv.getCompatCompEntry(tid, 0 );
    }
    return cie;
  }
  
  // initialize the data structures for updating
  private void doUpdateInitializations()
  {
    m_updater = null;
 
    // all the requested and returned ones - we will use this in getSet to decide
    // whether a set was already requested
    m_completions = new Hashtable();
    
    // we will increment m_batchID for every batch of requests to the updater
    m_batchID = 0;

    m_nextRequestSets = new Vector();  // sets whose contents are not known yet ...
    m_curRequestSets = new Vector(); // the sets of the current batch that are
                                     // fetched from the updater

    m_updateLock = new Object();
  }
  
  // was this set requested at all or not?
  private synchronized boolean wasReqCompleted( long setIndex )
  {
    Long lval = new Long( setIndex );
    Object comp = m_completions.get( lval );
    return comp != null;
  }
  
  /**
   * Nothing is recorded without an updater, so later calls check again.
   */
  private synchronized void setReqCompleted( long setIndex )
  {
    if ( m_updater != null )
    {
      Long lval = new Long (setIndex );
      m_completions.put( lval, lval );
    }
  }
  
  // get the set - if we don't have this item - then we might get it from the updater
  public OiigSetInfo getSet( long index )
  {
    OiigSetInfo s = (OiigSetInfo) getItem( m_allSets, index );
    if ( s == null )
    {
      if ( wasReqCompleted( index ) ==  false )
      {
        s = requestUpdate( index );
        if ( s == null )
          s = (OiigSetInfo) getItem( m_allSets, index );
        setReqCompleted( index );
      }
    }
    return s;
  }
  
  public synchronized void setUpdater( OiigAvailSoftwareUpdater updater )
  {
    m_updater = updater;
  }
  
  public synchronized OiigAvailSoftwareUpdater getUpdater()
  {
    return m_updater;
  }
  
  private Vector curReqs()
  {
    System.out.println("In curReqs : " + m_curRequestSets );
    return m_curRequestSets;
  }
  
  /**
   * Queues the set for the next batch unless it is already in the current or next one, and returns
   * the batch the caller joins.
   */
  private synchronized int getRequestBatchID( long setID )
  {
    Long longVal = new Long( setID );
    if ( ( m_curRequestSets.contains(longVal) ||
         m_nextRequestSets.contains(longVal) ) == false )
    {
       m_nextRequestSets.addElement( longVal );
    }
    return m_batchID;
  }

  private int getCurBatchID()
  {
     return m_batchID;
  }
  
  /**
   * The queued sets become the current batch, and a fresh queue starts for the next one.
   */
  private synchronized void updateBatchIDAndRequests()
  {
    m_curRequestSets = m_nextRequestSets;
    m_nextRequestSets = new Vector();
    m_batchID = ( m_batchID + 1 ) %  1000;
  }

  /**
   * Only one fetch runs at a time. A caller whose batch was already sent by another thread returns
   * null without fetching again.
   */
  private OiigSetInfo requestUpdate( long setID )
  {
    OiigAvailSoftwareUpdater updater;
    OiigSetInfo s = null;
	
    updater = getUpdater();
    if ( updater != null )
    {
      int currentBatchID = getRequestBatchID( setID );
      
      synchronized( m_updateLock )
      {
        //  if current request ID has changed - we are late - so just go back
        if ( currentBatchID != getCurBatchID() )
          return null;
        
        // since we acquired the update lock meanwhile m_allSets may have been
        // updated by some other thread
        
        s = (OiigSetInfo) getItem( m_allSets , setID );
        if ( s == null )
        {
          // The batch must advance before the fetch, so that threads waiting on the lock see a new
          // ID and skip a second fetch.
          updateBatchIDAndRequests();
          updater.updateAvailSoftware( this, curReqs() );
        }
      }
    }
    return s;
  }
  
  // go get the set in the hierarchy rooted at this set ---> get upto levels of sets
  // below this set
  public OiigSetInfo updateSetContents( long setID, int levels )
  {
    OiigSetInfo theSet = getSet( setID );

    if ( levels > 0 && theSet != null )
    {
      long[] childSets = theSet.getChildSetIDs();
      int childSetsLen = ( childSets != null ) ? childSets.length : 0;
      int i;
      for( i = 0 ; i < childSetsLen ; i++ )
        updateSetContents( childSets[i], levels - 1 );
    }
    return theSet;
  }
  
  // requests an update of all the sets that are referenced but missing
  //
  // returns true if there are no missing sets
  private boolean m_updatedFully = false;
  /**
   * Returns true only when no sets are missing. After queuing a fetch it returns false even if the
   * fetch filled every gap, so a caller must call again to see that.
   */
  public boolean updateFully()
  {
    boolean updateComplete = false;
    if ( m_updatedFully )
      return true;
    if ( m_updater != null )
    {
      int i, len;
      Vector missingSets = getMissingSets();
      len = missingSets.size();
      if ( len == 0 )
        return true;
      
      // queue all the missing sets for the next batch
      // update with all levels so that we get all the info
      for ( i = 0 ; i < len ; i++  )
        getRequestBatchID( (Long) missingSets.elementAt(i) );
      
      // This stays set on the updater for every later request, not just this one.
      m_updater.setNumReqLevels( -1 );  // update fully
      requestUpdate( (Long) missingSets.elementAt(0) );
    }
    
    if ( updateComplete == true )
      m_updatedFully = true;
    return updateComplete;
  }
  
  public void writeXmlForm( PrintWriter out ) throws IOException
  {
    out.println( "<" + MAIN_TAG_TYPE + ">" );
    out.println( "<" + COMPS_TAG + ">" );
    OixwXmlWriterOps.writeXmlForm( m_allComps, out );
    out.println( "</" + COMPS_TAG + ">" );
    out.println( "<" + SETS_TAG + ">" );
    OixwXmlWriterOps.writeXmlForm( m_allSets, out );
    out.println( "</" + SETS_TAG + ">" );
    out.println( "</" + MAIN_TAG_TYPE + ">" );
  }
  public static void main( String p[] )
  {
    try
    {
      int i;
      int numGrps, numSets;
      OiigCompInfo compInfo[];
      
      numGrps =  5;
      numSets = 5;
      
        compInfo = new OiigCompInfo[numGrps];
      
        compInfo[0] = new OiigCompInfo( "compA", "1.0", 0 );
        compInfo[1] = new OiigCompInfo( "compB", "1.5", 1);
        compInfo[2] = new OiigCompInfo( "compC", "2.0", 2);
        compInfo[3] = new OiigCompInfo( "compD", "1.3", 3);
        compInfo[4] = new OiigCompInfo( "compE", "1.5", 4);
      
      OiigSetInfo setInfo[] = new OiigSetInfo[ numSets ];
      setInfo[0] = new OiigSetInfo( "Set A", 0);
      setInfo[1] = new OiigSetInfo( "Set B", 1);
      setInfo[2] = new OiigSetInfo( "Set C", 2);
      setInfo[3] = new OiigSetInfo( "Set D", 3);
      setInfo[4] = new OiigSetInfo( "Set E", 4);
      
      setInfo[0].addChildSet(1);
      setInfo[0].addChildSet(2);
      setInfo[0].addChildSet(4);
      setInfo[0].addChildComp(1);
      setInfo[0].addChildComp(2);
      setInfo[1].addChildSet(3);
      setInfo[1].addChildSet(4);
      setInfo[1].addChildComp(0);
      setInfo[1].addChildComp(4);
      setInfo[2].addChildSet(4);
      setInfo[2].addChildComp(0);
      setInfo[2].addChildComp(3);
      setInfo[3].addChildComp(1);
      setInfo[3].addChildComp(4);
      setInfo[4].addChildComp(2);
      setInfo[4].addChildComp(0);
      
      OiigAvailSoftware as = new OiigAvailSoftware();
      
      for(i = 0; i < numSets; i++ )
        as.addSet( setInfo[i] );
      for( i = 0; i < numGrps; i++ )
        as.addComp( compInfo[i] );
      
      System.out.println(  as );
    }
    
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
}
