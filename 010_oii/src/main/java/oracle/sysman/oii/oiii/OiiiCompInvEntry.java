/*
 * Records one installed component in an inventory: its install ID, location, languages, platforms,
 * dependee and referencer links, size data and file-size index mappings. The state moves to and
 * from a version-independent name/value form (OiivVerIndObjectRep): the rep constructor reads the
 * keys, getVerIndRep writes a fresh rep, and mergeVerIndRep writes the current state into a rep
 * already stored. Display name and description are looked up lazily through resource bundles
 * supplied by the target area control given to setAreaControl, and the name found is cached in
 * m_externalName. The entry can also render itself as a COMP XML element.
 */
package oracle.sysman.oii.oiii;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.share.nls.StringUtils;
import oracle.sysman.oii.oiis.OiisDestinationIndexMapping;
import oracle.sysman.oii.oiis.OiisFileSizeInfo;
import oracle.sysman.oii.oiis.OiisGenericConstant;
import oracle.sysman.oii.oiis.OiisLangIndexMapping;
import oracle.sysman.oii.oiis.OiisPlatIndexMapping;
import oracle.sysman.oii.oiis.OiisSize;
import oracle.sysman.oii.oiiv.OiivVerIndMergeCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.sysman.oii.oiix.OiixEnumException;
import oracle.sysman.oii.oiix.OiixLanguage;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oii.oiix.OiixUtilityOps;
import oracle.sysman.oii.oiix.OiixVectorOps;
import oracle.sysman.oix.oixs.OixsXMLizable;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLText;

public class OiiiCompInvEntry implements Serializable
                                       , OiiiVersioned
                                       , OiivVerIndMergeCapable
                                       , Cloneable
                                       , OixsXMLizable
{       
    static final long serialVersionUID = -822756281938553156L;

    //-------------------------------------------------------------------------   
    //Debug support
    private static final boolean s_debug = false;
    private static final int s_debugCategory = 4096;
                                        
	//-------------------------------------------------------------------------
	// Instance data
                                        
    private OiiiCompInstallID    m_cid;
    /**
     * Install location; equals(OiiiCompInvEntry) compares it together with the CID, and
     * buildDOMTree writes it as the INV_LOC attribute.
     */
    private String				 m_loc;
    /**
     * Holds Locale objects (optimizeLangList casts each element to Locale); getLanguages may add a
     * default element to this same vector in place.
     */
    private Vector				 m_langVect;
    /**
     * Optional size data; while null, the getSize methods report 0, and the setSize and updateSize
     * methods create it on first use.
     */
    private OiisSize		     m_oSize;   
    /**
     * The rep this entry was built from when read through the rep constructor; otherwise null
     * until setVerIndObject is called.
     */
    protected OiivVerIndObjectRep    m_verIndObj;
    /**
     * Bundle cached by getResourceBundle(); being transient it is empty after deserialization and
     * is fetched again from the area control on next use.
     */
    private transient ResourceBundle m_resBundle;
    /**
     * Source of resource bundles; while it is null both getResourceBundle methods yield null and
     * getName falls back to the CID's own name.
     */
    private transient OiiiTargetAreaControl m_oAreaCtrl;
    /**
     * When the entry is read from a rep, this object is handed whichever of the three index
     * mappings below were also present.
     */
    private  OiisFileSizeInfo m_oFileSizeInfo = null;
    /**
     * The three index mappings are stored in the rep as nested reps, while the file-size info
     * above is stored as the object itself.
     */
    private OiisPlatIndexMapping m_oPlatIndMap = null;
    private OiisLangIndexMapping m_oLangIndMap = null;
    private OiisDestinationIndexMapping m_oDestIndMap = null;
    
    /**
     * When false, optimizeSizeVector discards this entry's size data.
     */
    private boolean m_topLevel;
    
    /**
     * New entries start clonable, entries read from a rep without the clonable key start
     * non-clonable, and a false value is written to XML as CLONABLE="F".
     */
    private boolean m_clonable;
    /**
     * Vectors of OiiiCompIdOhPair; they are stored in version-independent form and converted back
     * on read, and addDependee and addReferencer skip pairs already present by equals.
     */
    protected Vector m_dependees;
    protected Vector m_referencers;
    /**
     * Defaults to the CID's platform list; getPlatforms refills it from the CID whenever it is
     * null, and isSupportedOnPlat searches it for Integer values.
     */
    protected Vector m_platVect;
    
    /**
     * Optional update-site location; it is always written to the rep, even when null.
     */
    private String m_updateSiteLoc = null;
    
    private transient boolean m_storedInInv = false;  //this is not serialized
                                                    //it is used to denote the
                                                    //difference between a new
                                                    //comp inv entry and one that was
                                                    //read from the inventory. 
    private transient boolean m_bDeleted = false;   //this is not serialized
                                                    
    /**
     * When null, getDescResourceId returns "Description" and the compDescId key is left out of the
     * rep.
     */
    private String m_descResourceId; // Synonymous with compDescId in the inventory
    /**
     * Also serves as the cache for getName, which fills it from a bundle or the CID name on first
     * call, so a later getVerIndRep writes that value as compExtName.
     */
    private String m_externalName; // Synonymous with compExtName in the inventory
    /**
     * Used as is for English descriptions and as the fallback for other locales; it is never
     * written to the rep.
     */
    private String m_description; 
    
    

    //Version independent String key encodings
    private static final String S_CID = "cid";
    /**
     * These keys must match the string literals the rep constructor uses for cid, cidMoreInfo,
     * loc, langVect, topLevel and clonable; renaming a constant alone breaks reading stored
     * entries back.
     */
    private static final String S_CIDMOREINFO = "cidMoreInfo";
    private static final String S_LOC = "loc";
    private static final String S_LANGUAGES = "langVect";
    private static final String S_TOPLEVEL = "topLevel";
    private static final String S_CLONABLE = "clonable";
    private static final String S_DEPENDEES = "dependees";
    private static final String S_REFERENCERS = "referencers";
    private static final String S_STAGED_PLATFORMS = "platVect";
    private static final String S_UPDATE_SITE_LOC = "updateSiteLoc";
    private static final String S_SIZE = "size";
    private static final String S_DESC_ID = "compDescId"; 
    private static final String S_EXTERNAL_NAME = "compExtName"; 
    private static final String S_FILESIZEINFO = "fileSizeInfoEx"; 
    private static final String S_PLATINDMAP = "platIndMap"; 
    private static final String S_LANGINDMAP = "langIndMap"; 
    private static final String S_DESTINDMAP = "destIndMap"; 

	//-------------------------------------------------------------------------
	// Constructors.

	public OiiiCompInvEntry(OiiiCompInstallID cid, String loc, Vector langVect)
	{
       // A null staged-platform list makes the entry take the CID's platform list.
       this(cid, loc, langVect, null);
	}

	/**
	 * A new entry starts non-top-level and clonable, with empty dependee and referencer lists, and
	 * with m_storedInInv false, so wasCreatedInThisSession returns true.
	 */
	public OiiiCompInvEntry(OiiiCompInstallID cid, String loc, Vector langVect, Vector stagedPlatforms)
	{
	m_cid = cid;
	m_loc = loc;
	m_langVect = langVect;
    if ( stagedPlatforms == null )
    {
        // The CID must be non-null here, because its platform list is read immediately.
        m_platVect = m_cid.getPlatforms();
    }else
    {
    //The staged platforms should only be set if this component is actually
    //staged; otherwise they default to the list of platforms on the CID.
        m_platVect = stagedPlatforms;
    }
    m_dependees = new Vector();
    m_referencers = new Vector();
    m_topLevel = false;
    m_clonable = true;
	}

    public OiiiCompInvEntry(OiivVerIndObjectRep mySelf)
    {
     // Marks the entry as read from the inventory, so wasCreatedInThisSession returns false.
     m_storedInInv = true;

        // CID
        m_cid = OiiiCompIDCreator.getInstallID(mySelf,"cid","cidMoreInfo");
    
        // Location
        m_loc = (String)mySelf.getObjectForName("loc");
        
        // Languages
        m_langVect = (Vector)mySelf.getObjectForName("langVect");
        
        // Unlike clonable, the topLevel value is unboxed without a null check, so a rep lacking it
        // throws NullPointerException here.
        m_topLevel = ((Boolean)mySelf.getObjectForName("topLevel")).booleanValue();
        
        // Clonable
        Object clonable = mySelf.getObjectForName("clonable");
        // A missing clonable key yields false, not the true that the other constructor gives new
        // entries.
        if (clonable != null)
        {
        m_clonable = ((Boolean)clonable).booleanValue();
        }
        else // Default when missing from the inventory: non-clonable
        {
        m_clonable = false; 
        }
        
        // Dependees
        Vector<OiiiCompIdOhPair> verDepeesVect =                                
                                  (Vector<OiiiCompIdOhPair>)mySelf.getObjectForName(S_DEPENDEES);
        // The stored pairs are in version-independent form and are converted back to live objects
        // before being kept.
        m_dependees = OiivVerIndObjectRep.getVerDepFormOfVect(verDepeesVect);
        
        
        // Referencers
        Vector<OiiiCompIdOhPair> verDepReferencersVect =                                
                                  (Vector<OiiiCompIdOhPair>)mySelf.getObjectForName(S_REFERENCERS);
        m_referencers = OiivVerIndObjectRep.getVerDepFormOfVect(verDepReferencersVect);

        // Staged platforms
        m_platVect = (Vector)mySelf.getObjectForName(S_STAGED_PLATFORMS);
        
        // Update site
        m_updateSiteLoc = (String)mySelf.getObjectForName(S_UPDATE_SITE_LOC);
        
        // Size
        OiivVerIndObjectRep sizeObj = (OiivVerIndObjectRep)mySelf.getObjectForName(S_SIZE);
        
        // Size is optional; without the key m_oSize stays null and the size getters report 0.
        if (sizeObj != null)
        {
          m_oSize = new OiisSize(sizeObj);
        }
        // Description id
        m_descResourceId = (String) mySelf.getObjectForName(S_DESC_ID);
        
        // External name id
        m_externalName = (String) mySelf.getObjectForName(S_EXTERNAL_NAME);
        
        m_oFileSizeInfo = (OiisFileSizeInfo) mySelf.getObjectForName(S_FILESIZEINFO);
        
        OiivVerIndObjectRep platIndObj = (OiivVerIndObjectRep) mySelf.getObjectForName(S_PLATINDMAP);
        if (platIndObj != null)
           m_oPlatIndMap = new OiisPlatIndexMapping (platIndObj);
        
        OiivVerIndObjectRep langIndObj = (OiivVerIndObjectRep) mySelf.getObjectForName(S_LANGINDMAP);
        if (langIndObj != null)
           m_oLangIndMap = new OiisLangIndexMapping (langIndObj);
        
        OiivVerIndObjectRep destIndObj = (OiivVerIndObjectRep) mySelf.getObjectForName(S_DESTINDMAP);
        if (destIndObj != null)
           m_oDestIndMap = new OiisDestinationIndexMapping (destIndObj);
        
        // The mappings are attached only after all three have been read, and each only if it was
        // present in the rep.
        if (m_oFileSizeInfo != null)
        {
          if (m_oPlatIndMap != null)
              m_oFileSizeInfo.setPlatIndexMapping(m_oPlatIndMap);
            
          if (m_oLangIndMap != null)
              m_oFileSizeInfo.setLangIndexMapping(m_oLangIndMap);
          
          if (m_oDestIndMap != null)
              m_oFileSizeInfo.setDestIndexMapping(m_oDestIndMap);
        }
       
        // The language mapping is shared with the size object as well as with the file-size info.
        if (m_oSize != null && m_oLangIndMap != null)
          m_oSize.setLangIndexMapping(m_oLangIndMap);
        
        // Keeps the source rep so that getVerIndObject can hand it back later.
        setVerIndObject(mySelf);
    }
    /**
     * Builds a new rep holding the class name and every key the rep constructor reads back; cid,
     * loc, langVect, topLevel, clonable, dependees and referencers are always written, and the
     * size, description id, external name, file-size info and mapping keys only when their fields
     * are non-null.
     */
    public OiivVerIndObjectRep getVerIndRep()
    {
        OiivVerIndObjectRep mySelf = new OiivVerIndObjectRep();

        mySelf.setClassName(getClass().getName());
        
        // Component installation ID
        mySelf.addNVPair(S_CID,     
                         m_cid.getIDAsCompID()); 
                         
        // The CID's additional info is stored under its own key, and the rep constructor
        // recombines it with cid through OiiiCompIDCreator.getInstallID.
        mySelf.addNVPair(S_CIDMOREINFO,
                         OiivVerIndObjectRep.getVerIndepFormOfVect(m_cid.getAdditionalInfo()));
    
        // Location
        mySelf.addNVPair(S_LOC,      
                         m_loc); 
        
        // Languages
        mySelf.addNVPair(S_LANGUAGES,
                         m_langVect);
    
        // Whether or not instance represents a top-level component
        mySelf.addNVPair(S_TOPLEVEL,
                         OiixUtilityOps.booleanValueOf(m_topLevel));
                         
        // Whether or not component can be cloned
        mySelf.addNVPair(S_CLONABLE,
                         OiixUtilityOps.booleanValueOf(m_clonable));
                         
        // Dependees - version independent  
        mySelf.addNVPair(S_DEPENDEES,
               OiivVerIndObjectRep.getVerIndepFormOfVect(m_dependees));
        
        // Referencers - version independent
        mySelf.addNVPair(S_REFERENCERS,     
                        OiivVerIndObjectRep.getVerIndepFormOfVect(m_referencers)); 
                         
        // Platforms where staged
        mySelf.addNVPair(S_STAGED_PLATFORMS,
                         m_platVect);
        
        // Update site
        mySelf.addNVPair(S_UPDATE_SITE_LOC,
                         m_updateSiteLoc);
        // Size
        if (m_oSize != null) {                         
        // Size is nested as its own rep and is read back through new OiisSize(sizeObj).
        mySelf.addNVPair(S_SIZE, 
                         m_oSize.getVerIndRep());
        }
                         
        mySelf.addNVPair(S_STAGED_PLATFORMS,
                         this.m_platVect);
        
        // description id
        if (m_descResourceId != null)
           mySelf.addNVPair(S_DESC_ID,
                         m_descResourceId);
        
        // external name info
        if (m_externalName != null)
           mySelf.addNVPair(S_EXTERNAL_NAME,
                         m_externalName);
       
        // The file-size info is stored directly as an object, matching the cast in the rep
        // constructor.
        if (m_oFileSizeInfo != null)
           mySelf.addNVPair(S_FILESIZEINFO,
                         m_oFileSizeInfo);
        
        if (m_oPlatIndMap != null)                         
           mySelf.addNVPair(S_PLATINDMAP, 
                         m_oPlatIndMap.getVerIndRep());
        
        if (m_oLangIndMap != null)                         
           mySelf.addNVPair(S_LANGINDMAP, 
                         m_oLangIndMap.getVerIndRep());
        
        if (m_oDestIndMap != null)                         
           mySelf.addNVPair(S_DESTINDMAP, 
                         m_oDestIndMap.getVerIndRep());
        
        return mySelf;                 
    }
    
/**
 * True for entries made with the CID constructors, and false for entries read through the rep
 * constructor.
 */
public boolean wasCreatedInThisSession()
{
  return ! m_storedInInv;
}
/**
 * Checks one stored value, given in rep form, against the matching field; a key that matches no
 * branch yields false, and so does the update-site key when m_updateSiteLoc is null, because that
 * branch is skipped.
 */
public boolean compareKeyValue(String key, Object candidate)
    {
      if (key.equals(S_CID))
        return m_cid.equals(candidate);
      else if (key.equals(S_LOC))
        return m_loc.equals(candidate);
      else if (key.equals(S_LANGUAGES))
        return OiixVectorOps.vectorsEqual(m_langVect, (Vector)candidate);
      else if (key.equals(S_TOPLEVEL))
        return ((Boolean)candidate).booleanValue() == m_topLevel;
      else if (key.equals(S_CLONABLE))
        return ((Boolean)candidate).booleanValue() == m_clonable;
      else if (key.equals(S_DEPENDEES)) { 
        // The candidate holds version-independent pairs, so it is converted to live pairs before
        // being compared with m_dependees element by element.
        Vector vectOfVerDepObj =                
        OiivVerIndObjectRep.getVerDepFormOfVect((Vector)candidate);
        return OiixVectorOps.vectorsEqual(m_dependees, vectOfVerDepObj);
      }
      else if (key.equals(S_REFERENCERS)) {
       Vector vectOfVerDepObj =                
       OiivVerIndObjectRep.getVerDepFormOfVect((Vector)candidate);
       return OiixVectorOps.vectorsEqual(m_referencers, vectOfVerDepObj);
      }
      else if (key.equals(S_STAGED_PLATFORMS))
        return OiixVectorOps.vectorsEqual(m_platVect, (Vector)candidate);
      else if (key.equals(S_UPDATE_SITE_LOC) && m_updateSiteLoc != null)
        return m_updateSiteLoc.equals(candidate);
      else if (key.equals(S_SIZE))
        return  candidate == null ? m_oSize == null : new OiisSize((OiivVerIndObjectRep) candidate).equals(m_oSize);
      else
        return false;
    }
    
    /**
     * Only the cid key identifies an entry when matching reps.
     */
    public String[] getPrimaryKeyParts()
    {
      String [] parts = new String[1];
      parts[0] = S_CID;
      
      return parts;
    }
    
    /**
     * Updates the given stored rep in place and returns it: dependees and referencers are merged
     * into the stored vectors, platforms, update site, topLevel and clonable are overwritten, and
     * the optional keys are replaced only when this entry has a value, so stored values survive
     * when it has none.
     */
    public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep mySelf)
    {                
                                  
        Vector<OiiiCompIdOhPair> myDependees =                        
                      (Vector<OiiiCompIdOhPair>)mySelf.getObjectForName(S_DEPENDEES);
        
        // The live pairs are merged into the stored vector, using compID as the matching field,
        // and the merged vector is set back under the same key.
        OiivVerIndObjectRep.mergeVDVectIntoVIVect(m_dependees, myDependees,
                                                  "compID");
        
        mySelf.setNVPair(S_DEPENDEES, myDependees);                                                                       
                            
        
        Vector<OiiiCompIdOhPair> myReferencers =                        
                       (Vector<OiiiCompIdOhPair>)mySelf.getObjectForName(S_REFERENCERS);
                                               
        OiivVerIndObjectRep.mergeVDVectIntoVIVect(m_referencers, myReferencers,
                                                  "compID");
        
        mySelf.setNVPair(S_REFERENCERS, myReferencers );
        
        // If the rep has no size, it is added; if it has one, it is replaced only when this size
        // object was created in this session, so a size read from the inventory and left untouched
        // keeps its stored form.
        if (m_oSize != null) {
          if (mySelf.getObjectForName(S_SIZE) == null) {
           mySelf.addNVPair(S_SIZE, m_oSize.getVerIndRep()); 
          } else if (m_oSize.wasCreatedInThisSession()){
           mySelf.setNVPair(S_SIZE, m_oSize.getVerIndRep());
          }
        }
          
          
        // Platforms and update-site location are always overwritten, including with null.
        mySelf.setNVPair(S_STAGED_PLATFORMS, 
                         m_platVect);
                         
         mySelf.setNVPair(S_UPDATE_SITE_LOC,
                         m_updateSiteLoc);
     
        mySelf.setNVPair(S_TOPLEVEL,
                         OiixUtilityOps.booleanValueOf(m_topLevel));
                      
        mySelf.setNVPair(S_CLONABLE, 
                         OiixUtilityOps.booleanValueOf(m_clonable));
        
        if (m_descResourceId != null)
         mySelf.setNVPair(S_DESC_ID, 
                         m_descResourceId);
        
        if (m_externalName != null)                
         mySelf.setNVPair(S_EXTERNAL_NAME,         
                         m_externalName);
        if (m_oFileSizeInfo != null)
           mySelf.setNVPair(S_FILESIZEINFO, m_oFileSizeInfo);
        
        if (m_oPlatIndMap != null)
          mySelf.setNVPair(S_PLATINDMAP, 
                         m_oPlatIndMap.getVerIndRep());
        
        if (m_oLangIndMap != null)
          mySelf.setNVPair(S_LANGINDMAP, 
                         m_oLangIndMap.getVerIndRep());
        
        if (m_oDestIndMap != null)
          mySelf.setNVPair(S_DESTINDMAP, 
                         m_oDestIndMap.getVerIndRep());
        
        return mySelf;
    }
                
    /**
     * Null for entries created through the CID constructors unless setVerIndObject was called.
     */
    public OiivVerIndObjectRep getVerIndObject()
    {
        return m_verIndObj;
    }                

	public void setVerIndObject(OiivVerIndObjectRep verIndObj)
	{
        m_verIndObj = verIndObj;
	}

	public OiiiCompInstallID getCompInstallID()
	{
	return m_cid;
	}

	public OiiiVersion getVersion()
	{
	return m_cid.getVersion();
	}

	public int getReleaseLevel()
	{
	return m_cid.getReleaseLevel();
	}

	public String getLocation()
	{
	return m_loc;
	}

	public void setLanguages(Vector langVect)
	{
	m_langVect = langVect;
	}

    /**
     * Fills defaults into the field itself: for component type 4, an empty list gains the default
     * locale and null stays null; for other types, null or empty becomes a list holding just
     * ENGLISH. The returned vector is the field, so callers that change it change this entry.
     */
    public Vector getLanguages() 
    { 
       if ( getCompInstallID().getCompType() == 4)
       {   
           if ( m_langVect != null && m_langVect.size() == 0)
           {
             Locale defaultLocale = Locale.getDefault();
             m_langVect.addElement(defaultLocale );
           }
       }
       else
       {
        if ( m_langVect == null)
        {
          m_langVect = new Vector(1);
        }
        if (m_langVect.size() == 0)
          m_langVect.addElement(OiixLanguage.ENGLISH);
       }
       
       return m_langVect;
    }
      
	public void setPlatforms(Vector platVect)
	{
	m_platVect = platVect;
	}
   
    // Optimize the platform lists of this entry, its dependees and referencers.
    public void optimizePlatList()
    {
        // The platform list is replaced with the optimized vector, while the dependee and
        // referencer pairs and the size are optimized in place.
        this.setPlatforms ( OiixPlatform.getOptimizedPlatformVector (
            this.m_platVect ) );
            
        Enumeration enum1 = null;
        
        if ( m_dependees != null )
        {
            enum1 = m_dependees.elements();
            while ( enum1.hasMoreElements() )
                ( ( OiiiCompIdOhPair ) enum1.nextElement ( ) ).optimizePlatList ( );
        }
        
        if ( m_referencers != null )
        {
            enum1 = m_referencers.elements ( );
            while ( enum1.hasMoreElements ( ) )
                ( ( OiiiCompIdOhPair ) enum1.nextElement ( ) ).optimizePlatList ( );
        }
        
        if ( m_oSize != null )
        	m_oSize.optimize();
    }
    
    /**
     * The setters here only store their values; attaching the index mappings to the file-size info
     * and size objects happens only in the rep constructor.
     */
    public void setFileSizeInfoEx(OiisFileSizeInfo oFileSizeInfo)
    {
    	m_oFileSizeInfo = oFileSizeInfo;
    }
    
    public OiisFileSizeInfo getFileSizeInfoEx()
    {
 
    	return m_oFileSizeInfo;
    }
    
    public OiisDestinationIndexMapping getDestIndexMapping()
    {
    	return m_oDestIndMap;
    }
    
    public OiisPlatIndexMapping getPlatIndexMapping()
    {
    	return m_oPlatIndMap;
    }
    
    public OiisLangIndexMapping getLangIndexMapping()
    {
    	return m_oLangIndMap;
    }
    
    public void setDestIndexMapping(OiisDestinationIndexMapping oDestIndMap)
    {
    	m_oDestIndMap = oDestIndMap;
    } 
    
    
    public void setPlatIndexMapping(OiisPlatIndexMapping oPlatIndMap)
    {
    	m_oPlatIndMap = oPlatIndMap;
    }
    
    public void setLangIndexMapping(OiisLangIndexMapping oLangIndMap)
    {
        m_oLangIndMap = oLangIndMap;
    }
    /**
     * Goes through getLanguages so defaults are filled in first, then swaps each Locale for the
     * instance OiixLanguage.getLocaleInstance returns for it; a non-Locale element throws
     * ClassCastException.
     */
    public void optimizeLangList()
    {
       Vector langVect = this.getLanguages();
       if (langVect != null)
       {
          int langsCount = langVect.size();
          Locale locale = null;
          for (int ii = 0; ii < langsCount; ii++)
          {
            locale =(Locale) langVect.elementAt(ii);
            // Replace each locale by the shared instance for it
            langVect.setElementAt(OiixLanguage.getLocaleInstance(locale), ii);
          }
       }
    }
    
    /**
     * Size data is kept only for top-level entries; for the others, later getSize calls report 0.
     */
    public void optimizeSizeVector()
    {
      if ( !this.isTopLevel () )
      { 
       this.releaseSize ( );
      }      
    }
    /**
     * Lazily restores the CID's platform list when the field is null, for example after
     * setPlatforms(null) or dispose.
     */
    public Vector getPlatforms()
	{
        if (m_platVect == null)
            m_platVect = m_cid.getPlatforms();
        
	return m_platVect;
	}
    
    /**
     * Type 4 components always count as supported; otherwise the list must hold an Integer equal
     * to platInt, so a list holding Integer 3 matches platInt 3, but a list holding Long 3 would
     * not.
     */
    public boolean isSupportedOnPlat(int platInt)
    {
      if (getCompInstallID().getCompType() == 4)
        return true; // For Now, Always true.

      return getPlatforms().contains(new Integer (platInt)); 
    }

	protected void setLocation(String loc)
	{
	m_loc = loc;
	}

	public void setReferencers(Vector referencers)
	{
	m_referencers = referencers;
	}
    
    /**
     * Duplicates, judged by equals, are not added; the list must be non-null, which no longer
     * holds after dispose.
     */
    public void addReferencer(OiiiCompIdOhPair arg)
    {
     if (!m_referencers.contains(arg))
       m_referencers.addElement(arg);

    }
    public void removeReferencer(OiiiCompIdOhPair arg)
    {
      m_referencers.removeElement(arg);
    }
    public Vector getReferencers()
    {
     return m_referencers;
    }
    
    /**
     * Returns the stored pair equal to the probe, so callers get this entry's own instance with
     * its fields, or null if none is equal.
     */
    public OiiiCompIdOhPair getReferencer(OiiiCompIdOhPair testRef)
    {
        int index = -1;
		OiiiCompIdOhPair compRef = null;
        if((index = m_referencers.indexOf(testRef)) != -1)
			compRef = (OiiiCompIdOhPair)m_referencers.elementAt(index);
        
		return compRef;
    }
    
    public void addDependee(OiiiCompIdOhPair arg)
    {
     if (!m_dependees.contains(arg))
       m_dependees.addElement(arg);
    }
    public void removeDependee(OiiiCompIdOhPair arg)
    {
      m_dependees.removeElement(arg);
    }
    public void setDependees(Vector dependees)
	{
	m_dependees = dependees;
	}

	public Vector getDependees()
	{
	return m_dependees;
	}
    
    /**
     * Returns a new vector holding the same pair objects whose dependency group matches
     * depRelation, ignoring case; depRelation must be non-null, since equalsIgnoreCase is called
     * on it.
     */
    public Vector getDependees(String depRelation)
    {
      OiiiCompIdOhPair ndx;
      int sz = m_dependees.size();
      Vector matchedDeps = new Vector();
      for (int ii = 0; ii < sz; ii++)
      {
          ndx = (OiiiCompIdOhPair)m_dependees.elementAt(ii);
          if (depRelation.equalsIgnoreCase(ndx.getDepGroup()))
            matchedDeps.addElement(ndx);
      }
      
      return matchedDeps;
    }
	
    public OiiiCompIdOhPair getDependee(OiiiCompIdOhPair testDep)
	{
		int index = -1;
		OiiiCompIdOhPair compDep = null;
		if((index = m_dependees.indexOf(testDep)) != -1)
			compDep = (OiiiCompIdOhPair)m_dependees.elementAt(index);
        
		return compDep;
    }

    /**
     * Delegates to equalsWithPlatInt, not to the CID's plain equals that equals(OiiiCompInvEntry)
     * uses.
     */
    public boolean equals(OiiiCompInstallID cid)
    {
    return m_cid.equalsWithPlatInt(cid);
    }

    public boolean equals(String key)
    {
    return m_cid.equals(key);
    }

    /**
     * Two distinct entries are equal only when both CID and location match; this entry's location
     * must be non-null for that comparison.
     */
    public boolean equals(OiiiCompInvEntry that)
    {
        boolean b;

        if (that == null)
            b = false;
        else if (this == that)
            b = true;
        else
            b = m_cid.equals(that.getCompInstallID()) && m_loc.equals(that.getLocation());

        return b;
    }

    /**
     * Dispatches on the runtime type, so an entry can compare equal to a CID or to a String key as
     * well as to another entry; any other type falls back to identity.
     */
    public boolean equals(Object check)
	{
	boolean b = true;

	if (check != null)
	    {
	    if (check instanceof OiiiCompInstallID) 
	        b = equals((OiiiCompInstallID) check);
	    else if (check instanceof String)
	        b = equals((String) check);
	    else if (check instanceof OiiiCompInvEntry)
	    	b = equals((OiiiCompInvEntry) check);
	    else
	        b = super.equals(check);
	    }
	else
	    b = false;

	return b;
	}								

	/**
	 * Produces the CID in brackets, the location, and the languages each followed by a space;
	 * languages en and fr give "[ en fr ]".
	 */
	public String toString()
	{
	StringBuffer langs = new StringBuffer();
	
	if (m_langVect != null)
	    {
	    Enumeration e = m_langVect.elements();

	    while (e.hasMoreElements())
	        langs.append(e.nextElement() + " ");
	    }    

	return "[" + m_cid.toString() + "], " +
               m_loc + ", " +
               "[ " + langs + "]";
	}
	
	public void setResourceBundle(ResourceBundle resBundle)
	{
		m_resBundle = resBundle;
	}

    /**
     * Not cached: the area control is asked on every call, and the result is null without a
     * control.
     */
    public ResourceBundle getResourceBundle(Locale theLocale)
    {
		ResourceBundle result = null;
        
		if (m_oAreaCtrl != null)
         result = m_oAreaCtrl.getResourceBundle(this, theLocale);

		return result;
    }
    
	/**
	 * Caches the default bundle after the first lookup; a null result leaves the cache empty, so
	 * the next call asks the control again.
	 */
	public ResourceBundle getResourceBundle()
	{
		if (m_resBundle == null && m_oAreaCtrl != null)
			setResourceBundle(m_oAreaCtrl.getResourceBundle(this));

		return m_resBundle;
	}
	
	public void setDescResourceId(String descId)
	{
	   m_descResourceId = descId;
	}
    
    public void setDescription(String description)
    {
       m_description = description;
    }
	
	/**
	 * A missing id falls back to the key "Description", the same last-resort key getDescription
	 * uses.
	 */
	public String getDescResourceId()
	{
		return (m_descResourceId != null ? m_descResourceId: "Description");
	}
	
	public void setAreaControl(OiiiTargetAreaControl aCtrl)
	{
		m_oAreaCtrl = aCtrl;
	}
	
	public void setName(String extName)
	{
		m_externalName = extName;
	}
    
	public String getName()
	{
		return getName(true);
	}
	
	/**
	 * Uses the cached external name if present; otherwise reads "Name" from an English bundle (an
	 * explicit English lookup when the default locale is not English, else the default bundle),
	 * and falls back to the CID name. The result is cached for good in m_externalName.
	 */
	public String getName(boolean bStripMnemonic )
	{
		if (m_externalName == null)
		{
			String resourceVal = null;
			ResourceBundle curBndl = null;	
			if (! Locale.getDefault().equals(OiixLanguage.ENGLISH))
 				curBndl = getResourceBundle(OiixLanguage.ENGLISH);
			else
				curBndl = getResourceBundle();

			if (curBndl != null)
            {
                resourceVal = curBndl.getString("Name");
            }    
			if (resourceVal != null)
            {
                m_externalName = resourceVal;
            }    
			else
            {
				m_externalName = m_cid.getName();
            }    
		}

        // Mnemonic stripping applies only to the returned value; the cache keeps the raw name.
        return ( bStripMnemonic ?  StringUtils.stripMnemonic ( m_externalName) : m_externalName);
	}
	
	public String getFullDisplayName()
	{
	  // Whether the build number is dropped from the version string comes from OiixOraparam.
	  return getFullDisplayName(OiixOraparam.canIgnoreBuildNumber());	
	}

	public String getFullDisplayName(boolean ignoreBldNo)
	{
	  return getFullDisplayName(ignoreBldNo, true);	
	}

	/**
	 * Fills three format arguments (name, version string, and release-level string or "" when that
	 * level is not displayed) and formats them with the S_COMP_FULL_DISPLAY_NAME resource.
	 */
	public String getFullDisplayName(boolean ignoreBldNo, boolean bStripMnemonic )
	{
		String vec[] = new String[3];
		vec[0] = getName(bStripMnemonic);		
		String verStr = getVersion().getVerString(ignoreBldNo);
		
		vec[1] = verStr;
		vec[2] = "";
		
		if(OiiiReleaseLevels.DisplayReleaseLevel(getReleaseLevel()))
		{
			String relLevStr = OiiiReleaseLevels.getReleaseLevelString(getReleaseLevel());
			vec[2] = relLevStr;
		}
		return OiixResourceBundle.getString("S_COMP_FULL_DISPLAY_NAME", vec);
	}	
	
    /**
     * A null locale means the default locale. English with a stored description returns it
     * directly; otherwise the bundle is searched for the derived id key, the raw id, then
     * "Description", and if none resolves the stored description or "" is returned.
     */
    public String getDescription(Locale theLocale)
	{
        String realValue = null;
        String actualDescId = "Description";
		String newValue = "";
        
        if (theLocale == null)
          theLocale = Locale.getDefault();
        
        if (theLocale.equals(OiixLanguage.ENGLISH) && m_description != null)
          realValue = m_description;
        else 
        {
            if (m_descResourceId != null)
               actualDescId = OiisGenericConstant.formDefaultName(m_descResourceId );

            // When the id is null, the first and last keys are both "Description" and the middle
            // key is null; getValue skips the null key through its NullPointerException handler.
            String altValues[] = { actualDescId,
                                m_descResourceId,
                                "Description" };


            ResourceBundle curBndl = null;
            // The cached default bundle is used only when the requested locale equals the default;
            // any other locale triggers a fresh lookup.
            if (! theLocale.equals(Locale.getDefault()) ) 
				curBndl = getResourceBundle(theLocale);
            else
				curBndl = getResourceBundle();

            realValue = getValue(curBndl, altValues);
            
            if (realValue == null)
            {
             if (m_description != null)   
               realValue = m_description;
             else
               realValue = newValue;
            }
        }
		return realValue;
    }
	
    public String getDescription()
	{
        return getDescription(null);
	}

	/**
	 * Returns the value of the first key the bundle resolves, or null when the bundle is null or
	 * no key resolves; with keys {a, null, "Description"} where only "Description" exists, a
	 * throws MissingResourceException, null throws NullPointerException, and the third key
	 * supplies the value.
	 */
	private String getValue(ResourceBundle curBundle, String[] altValues )
	{
	    String retValue = null;
        boolean found = false;

        if (curBundle != null)
		{
             for (int i = 0 ; !found && i < altValues.length; i++)
             {
              try {   

                     retValue = curBundle.getString(altValues[i]);
                     found = true;
                   }catch(MissingResourceException mre)
                   {
                     found = false;
                   }
                   catch(NullPointerException npe)
                   {
                     found = false;
                   }
             }
         }
		 return retValue;
	}		
	
	
	public void setTopLevel(boolean topLevel)
	{
		m_topLevel = topLevel;
	}
	
	public boolean isTopLevel()
	{
		return m_topLevel;
	}

	public void setClonable(boolean clonable)
	{
	    m_clonable = clonable;
	}

	public boolean isClonable()
	{
	    return m_clonable;
	}
    
    public String getUpdateSiteLoc()
    {
        return m_updateSiteLoc;
    }

    public void setUpdateSiteLoc( String string )
    {
        m_updateSiteLoc = string;
    }
    
    /**
     * Creates the size object on first use, then records the size for the given platform and
     * category.
     */
    public void setSize(Integer nPlatformID, String sCategory, Long size)
    {
     if (m_oSize == null)
       m_oSize = new OiisSize();
     
    m_oSize.setSize(nPlatformID, sCategory, size); 
    }
   /**
    * Same effect as releaseSize: the next size setter starts a new OiisSize, which counts as
    * created in this session when merged.
    */
   public void resetSize() {
        m_oSize = null;
    }
    
    public void updateSize(Integer nPlatformID, String sCategory, long[] langsSize)
    {
     if (m_oSize == null)
       m_oSize = new OiisSize();
     m_oSize.updateSize(nPlatformID, sCategory, langsSize); 
    }
    public void updateLargestJarSize(Integer nPlatformID, String sCategory, long largestJarSize)
    {
      if (m_oSize == null)
       m_oSize = new OiisSize();
      m_oSize.updateLargestFileGroupJarSize(nPlatformID,sCategory,largestJarSize);
         
    }
    
    /**
     * Reports 0 when no size object exists, without creating one.
     */
    public Long getSize(Integer nPlatformID, String sCategory)
    {
    	return (m_oSize == null ? new Long(0): m_oSize.getSize(nPlatformID, sCategory));
    }
    
    public OiisSize getSizeInfo()
    {
     return m_oSize;
    }
    
    public void setSizeInfo(OiisSize sizeObj)
    {
     m_oSize = sizeObj; 
    }
    /**
     * The single-argument size variants use category "Custom", and setSize(Long) and getSize()
     * also use platform key -1.
     */
    public void setSize(Integer nPlatformID, Long size)
    {
     if (m_oSize == null)
       m_oSize = new OiisSize();
     
     m_oSize.setSize(nPlatformID, "Custom", size); 
    }

    public Long getSize(Integer nPlatformID)
    {
    
     return getSize(nPlatformID, "Custom");
    }

    public void setSize(Long size)
    {
     setSize(new Integer(-1), size);
    }
    
    public Long getSize()
    {
     return getSize(new Integer(-1));
    }
    
    
    public void releaseSize()
    {
        m_oSize = null;
    }
    
    /**
     * Empties the language and platform vectors in place before dropping them, so any other holder
     * of those Vector objects sees them emptied; afterwards the referencer and dependee methods
     * throw NullPointerException, while getPlatforms refills from the CID.
     */
    public void dispose(){
       
      if (m_langVect != null)
      {
         this.m_langVect.removeAllElements();
         
      }
      
      if (m_platVect != null)
      {
         this.m_platVect.removeAllElements();
         
      }
      
      m_dependees = null;
      m_referencers = null;
      m_langVect = null;
      m_oSize = null;
      m_platVect = null;
      m_resBundle = null;
      m_oAreaCtrl = null;
    }  
   /**
    * Transient flag, kept neither in serialization nor in the rep.
    */
   public void setDeleted(boolean bDeleted)
    {
     m_bDeleted = bDeleted;
    }
   public boolean isDeleted()
    {
     return m_bDeleted;
    }
    
   /*
      Returns an XMLElement representing this component's inventory entry. 
   */
    public XMLElement toXML()
    {
     return buildDOMTree();
    }
      
   public void writeXML(PrintWriter oWriter) throws IOException
    {
     XMLNode tree = (XMLNode) buildDOMTree();
     tree.print(oWriter);
    }
    
    /**
     * Writes identity attributes from the CID; the release-name lookup leaves RELEASE empty when
     * it throws. EXT_NAME comes from getName, which may fill the name cache, and DESC always uses
     * the English description. Subclasses change the tag through createXMLElement.
     */
    protected XMLElement buildDOMTree()
    {
     XMLElement ret = createXMLElement();
     
     //Attributes
       //

      ret.setAttribute("NAME",  m_cid.getName());
      ret.setAttribute("VER",   m_cid.getVersion().getVerString());
      ret.setAttribute("BUILD_NUMBER",  Integer.toString(m_cid.getVersion().getBuildNumber()));
      ret.setAttribute("REP_VER",  m_cid.getReplaceVersion().getVerString());
    
      String sTmpStr= "";
      try {
      sTmpStr = OiiiReleaseLevels.getReleaseLevelName(m_cid.getReleaseLevel());
      } catch (OiixEnumException oiixe) {
        //Do nothing
      }
      ret.setAttribute("RELEASE",    sTmpStr); 
      
      ret.setAttribute("INV_LOC", m_loc );

      ret.setAttribute("LANGS", OiixLanguage.vectToStr(m_langVect));

      if (!m_clonable)
          ret.setAttribute("CLONABLE",  "F");
      
      // Inner contents
      //
      XMLElement nameElm = new XMLElement("EXT_NAME");   nameElm.appendChild(new XMLText(this.getName()));
      XMLElement descElm = new XMLElement("DESC");       descElm.appendChild(new XMLText(this.getDescription(OiixLanguage.ENGLISH)));
      XMLElement descIdElm = new XMLElement("DESCID");   descIdElm.appendChild(new XMLText(this.getDescResourceId()));
     
      ret.appendChild(nameElm);
      ret.appendChild(descElm);
      ret.appendChild(descIdElm);
      
      return ret;
    }
    
    protected XMLElement createXMLElement()
    {
      return new XMLElement("COMP");  
    }
    
    /**
     * Does nothing unless a language index mapping is present.
     */
    public void setSelectedLanguages(Vector langs)
    {
      if (m_oLangIndMap != null)
        m_oLangIndMap.setSelectedLanguages(langs);
    }
    
    /**
     * Shallow copy: only the platform vector is replaced with a copy, so the language, dependee
     * and referencer vectors and the size object stay shared with the original; m_platVect must be
     * non-null here.
     */
    public Object clone()
    {
      OiiiCompInvEntry clonedComp = null;
      
        try 
        {
          clonedComp = (OiiiCompInvEntry)super.clone();
        }
        catch (CloneNotSupportedException cnse)
        {
            
        }
        
        clonedComp.setPlatforms((Vector) m_platVect.clone());
        
        return clonedComp;
    }
   
} /* End of class */
