package oracle.sysman.oii.oiis;

import java.io.Serializable;

import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;

/**
 *  InstVer objects are structures which contain instVersion information 
 */

public class OiisInstVer implements Serializable, OiivVerIndCapable
{
  /**
   * Fixed so that serialized instances stay readable when the class changes.
   */
  static final long serialVersionUID = 3196680676915150744L;
  private OiiiVersion  m_oVersion;
  private Integer m_nPlat;
  /**
   * Transient, so a deserialized object reads false, the same as one rebuilt from a repository
   * record.
   */
  private transient boolean m_bWasCreated;

  /**
   * Constructor
   */
    public OiisInstVer(OiiiVersion version, Integer plat) 
    {
      m_oVersion = version;
      m_nPlat    = plat;      
      m_bWasCreated = true;
    }
    
  /**
   * This constructor will be used by the OiivIndexedVersion object to
   * recreate myself from a repository record.
   */
  public OiisInstVer(OiivVerIndObjectRep objectRep)
  {
    // The keys "platform" and "installversion" must match those written by getVerIndRep and tested
    // in compareKeyValue.
    m_nPlat=(Integer)objectRep.getObjectForName("platform");
    m_oVersion =(OiiiVersion)objectRep.getObjectForName("installversion");
    m_bWasCreated = false;
  }
  
  /**
   * Called during Index file for seek operation to work.
   */
        
   public boolean compareKeyValue(String key, Object value)
   {
     if(key.equals("installversion"))
     {
        return (m_oVersion.equals(value));
     }
     else if(key.equals("platform"))
     {
        return m_nPlat.equals(value); 
     } 
     else
     {
       return false; 
     }                  
   }
   
   /**
    * When writing this object to an OiivIndexedVersion object, a Repository
    * record is created from this method.
    */
   public OiivVerIndObjectRep getVerIndRep()
   {
      OiivVerIndObjectRep oiirep = new OiivVerIndObjectRep();
      
      oiirep.setClassName(this.getClass().getName());
      oiirep.addNVPair("platform",m_nPlat);
      oiirep.addNVPair("installversion",m_oVersion);
              
      return oiirep;
   }
   
   /**
    *  This access method is used to determine if the object
    *  was recreated from a Record in the Repository. 
    */
   public boolean wasCreatedInThisSession()
   { 
     return m_bWasCreated;
   }

   /**
   * Sets the Version
   * @param version The Version.
   */
   public void setVersion(OiiiVersion version) { m_oVersion = version; }
        
  /**
   * Gets the Version
   * @return m_oVersion
   */        
  public OiiiVersion getVersion() { return m_oVersion; }
        
  /**
   * Gets the Platform
   * @return m_nPlat
   */        
  public Integer getPlatform()  { return m_nPlat;}
  
  /**
   * Equal to an Integer matching the platform, or to an OiisInstVer
   * with the same platform and version.
   */
  public boolean equals(Object o)
  {
    if(o!=null)
    {
       // Also equal to a bare Integer platform, so the relation is not symmetric; hashCode uses
       // the platform alone to match.
       if ((o instanceof Integer)&&((Integer)o).equals(m_nPlat))
       {
         return true;
       }    
       else if(o instanceof OiisInstVer)
       {
          OiisInstVer other = (OiisInstVer)o;
          if(other.getPlatform().equals(m_nPlat)&&other.getVersion().equals(this.m_oVersion))
          {
             return true;
          }
       }
    }  
    return super.equals(o);    
  }

  /**
   * Hash code from the platform only, consistent with equals.
   */
  public int hashCode()
  {
    return (m_nPlat == null) ? 0 : m_nPlat.hashCode();
  }
  
  /**
   * Gets a String representation of the InstVer object. This method
   * is useful for debugging.
   * @return a string representation of the object.
   */        
  public String toString()
  {
    // Throws if version or platform is null.
    return m_oVersion.toString() + " : " + m_nPlat.toString();
  }
}
