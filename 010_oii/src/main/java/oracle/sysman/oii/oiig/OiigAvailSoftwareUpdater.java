package oracle.sysman.oii.oiig;

import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiStageInventory;

/**
  Instances of this class can be used to download information about
  particular sets on demand
  An application writer uses this class as follows

  (1) Create pubclient, as well as the OiigAvailSoftware objects
  (2) Pass on the pubclient to this class to get a OiigAvailSoftwareUpdater object
  (3) Store this updater in the OiigAvailSoftware object
  (4) The OiigAvailSoftware object calls back on this object whenever
      it needs more information about sets
  */
public class OiigAvailSoftwareUpdater
{ 
  /**
   * Performs the fetch; the handler adds the returned sets and comps to the OiigAvailSoftware
   * passed in.
   */
  private OiigPubClient m_pubClient;
  
  private int m_numReqLevels = -1;

  private OiiiStageInventory m_stgInv;
  
  public OiigAvailSoftwareUpdater( OiigPubClient pubClient )
  {
    m_pubClient = pubClient;
  }
  
  public void setStgInv( OiiiStageInventory stgInv )  { m_stgInv = stgInv; }
  
  public int getNumReqLevels()
  {
    return m_numReqLevels;
  }
  
  public void setNumReqLevels( int numLevels )
  {
    m_numReqLevels = numLevels;
  }
  
  /**
   * @param ref The OiigAvailSoftware object being updated
   * @param setIDs The ids of all the sets that are requesting for more info
   */
  public synchronized void updateAvailSoftware( OiigAvailSoftware ref, Vector setIDs )
  {
    // Uses the level count last set by setNumReqLevels; -1 is the value that updateFully uses for
    // a full fetch.
    updateAvailSoftware( ref, setIDs, getNumReqLevels() );
  }
  
  public synchronized void updateAvailSoftware( OiigAvailSoftware ref, Vector setIDs,
  int numLevels )
  {
    OiigAvailSoftRequest request = new OiigAvailSoftRequest( ref );
    
    request.setNumLevels( numLevels ); // request all below these sets as required;
    request.setReqSets( setIDs );
    updateAvailSoftware( ref, request );
  }

  /**
   * Fetch errors are printed and swallowed, so the caller sees no change rather than an exception.
   * Only comps added by this fetch are resolved again.
   */
  public synchronized void updateAvailSoftware( OiigAvailSoftware ref, OiigAvailSoftRequest req )
  {
    try
    {
      OiigAvailSoftXmlHandler handler = new OiigAvailSoftXmlHandler( ref );
      m_pubClient.getAvailSoftwareEx( req, handler );
      ref.resolveComps( m_stgInv, handler.getAddedComps() );
    }

    catch( Exception ex )
    {
      ex.printStackTrace();
    }
  }
}
