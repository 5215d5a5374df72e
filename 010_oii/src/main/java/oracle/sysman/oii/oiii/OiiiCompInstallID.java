/*
 * Identifies a component by name, version, replace version, a vector of platform IDs, component
 * type, home type and release level, and offers a family of comparisons between such IDs. The
 * constructors chain down to the eight-argument one, which converts both versions to standard form
 * through OiiiVersion.getStandardForm when asked; every constructor except the nine-argument one
 * asks. setVersion and setReplaceVersion standardize in the same way. equals compares the name
 * ignoring case, the version and the whole platform vector. isCompatible, canReplace,
 * equalsWithPlatInt and equalsNoPlat loosen the version or platform part, and component type 4
 * skips the platform test in each of them. A static flag shared by all instances decides whether
 * optimizePlatList rewrites the platform vector.
 */
package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixEnumException;
import oracle.sysman.oii.oiix.OiixOraparam;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;
import oracle.xml.parser.v2.XMLElement;

/**
 * Java serialization uses the fixed serialVersionUID. m_unknownXMLElement is transient and comes
 * back null, and the static optimize flag is not part of instance state.
 */
public class OiiiCompInstallID implements Serializable, OiiiVersioned
{
  //serial version UID
  static final long serialVersionUID = -9065560263812660771L;

  private static final boolean s_debug = false;
  private static final int s_debugCategory = 4096;

  private String           m_name;
  private OiiiVersion          m_version;
  private OiiiVersion          m_replaceVer;
  private int              m_releaseLevel;
  /**
   * A vector of Integer platform IDs, held by reference: the constructors and setPlatforms keep
   * the caller's vector, so later changes to it show up here. toString and toHashCode cast each
   * element to Integer.
   */
  private Vector           m_platforms;
  /**
   * Set only through setCompType, so it holds 0 or a code that OiiiCompType.validType accepts.
   * getCompType reports 0 as 1.
   */
  private int              m_compType;
  /**
   * Mirrors the home type: it is false only for S_NON_ORACLE_HOME. The main constructor and
   * setHomeType keep it in step.
   */
  private boolean          m_oracleHomeComp = true;
  /**
   * These are the home type codes. The constructor stores any of them, but setHomeType rejects
   * S_COMPONENT_TYPES.
   */
  public final static int S_NON_ORACLE_HOME = 0;
  public final static int S_SINGLE_ORACLE_HOME = 1;
  public final static int S_MULTIPLE_ORACLE_HOME = 2;
  public final static int S_APPLTOP = 3;
  public final static int S_COMPONENT_TYPES = 4;
  private int              m_oracleHomeType = S_MULTIPLE_ORACLE_HOME;

  /**
   * Shared by every instance, and off until setShouldOptimize(true) is called.
   */
  private static transient boolean s_bShouldOptimize = false;

  private transient XMLElement m_unknownXMLElement;

  // note that the guiIndependent flag is not used
  public OiiiCompInstallID(String name,
                           OiiiVersion version,
                           Vector platforms,
                           OiiiVersion replaceVer,
                           int compType,
                           int oracleHomeType,
                           boolean guiIndependent,
                           int releaseLevel,
                           boolean bStandardize)
  {
     // guiIndependent is dropped; every other argument passes straight through.
     this(name,version,platforms,replaceVer,compType,oracleHomeType,releaseLevel,bStandardize);
  }  // end constructor

  public OiiiCompInstallID(String name,
                           OiiiVersion version,
                           Vector platforms,
                           OiiiVersion replaceVer,
                           int compType,
                           int oracleHomeType,
                           int releaseLevel)
  {
    this(name,version,platforms,replaceVer,compType,oracleHomeType,releaseLevel,true /* always standardize*/);
  }  // end constructor

  public OiiiCompInstallID(String name,
                           OiiiVersion version,
                           Vector platforms,
                           OiiiVersion replaceVer,
                           int      compType,
                           int      oracleHomeType,
                           int      releaseLevel,
                           boolean  bStandardize)
  {
    m_name = name;
    m_version = version;
    m_platforms = platforms;
    m_replaceVer = replaceVer;

    // Goes through setCompType, so 0 becomes 1 and an invalid code such as 3 leaves the field at
    // its Java default 0, which getCompType later reports as 1.
    this.setCompType(compType);
    // The home type is assigned directly, without the check in setHomeType, so any int is kept.
    this.m_oracleHomeType = oracleHomeType;
    m_releaseLevel = releaseLevel;

    // With standardizing off, both versions are kept exactly as given.
    if(bStandardize) {
      m_version = OiiiVersion.getStandardForm(m_version);
      m_replaceVer = OiiiVersion.getStandardForm(m_replaceVer);
    }

    if(m_oracleHomeType == S_NON_ORACLE_HOME) { m_oracleHomeComp = false; }  // default is true
    else { m_oracleHomeComp = true; }   // all other types are oracle home comp, including S_COMPONENT_TYPES

  }  // end constructor

  public OiiiCompInstallID(String name, OiiiVersion version, Vector platforms)
  {
    // The defaults are replace version 0.0.0.0.0, component type 1, S_NON_ORACLE_HOME and release
    // level 0; both versions are standardized along the seven-argument path.
    this(name,
         version,
         platforms,
         (new OiiiVersion("0.0.0.0.0")),
         1,
         S_NON_ORACLE_HOME,
         0);
  } // end constructor


  public void setName(String name)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void setVersion(OiiiVersion version)
  {
    m_version = OiiiVersion.getStandardForm(version);
  }

  public OiiiVersion getVersion()
  {
    return m_version;
  }

  public int getReleaseLevel()
  {
    return m_releaseLevel;
  }


  public int getCompType()
  {
    // Maps a stored 0 to 1 and writes it back, so every later read also returns 1.
    if(m_compType == 0) m_compType = 1;
    return m_compType;
  }

  public boolean isOracleHomeComp()
  {
    // True only for the single and multiple types, so 0, 3 and any other code give false.
    return(m_oracleHomeType == S_SINGLE_ORACLE_HOME || m_oracleHomeType == S_MULTIPLE_ORACLE_HOME);
  }

  public boolean isNOHComp()
  {
    // The OiiiCompIdOhPair factories use this test to place such IDs at index 0.
    if(m_oracleHomeType == S_NON_ORACLE_HOME) return true;
    else return false;
  }

  public boolean isAppltopComponent()
  {
    if(m_oracleHomeType == S_APPLTOP) return true;
    else return false;
  }

  public int getOracleHomeType()
  {
    return getHomeType();
  }
  public int getHomeType()
  {
    return m_oracleHomeType;
  }

  public void setOracleHomeType(int oracleHomeType)
  {
    setHomeType(oracleHomeType);
  }
  public void setHomeType(int homeType)
  {
    // Only codes 0 to 3 are accepted. S_COMPONENT_TYPES and any other value throw
    // IllegalArgumentException before any field changes.
    if(homeType != S_MULTIPLE_ORACLE_HOME &&
       homeType != S_NON_ORACLE_HOME &&
       homeType != S_SINGLE_ORACLE_HOME &&
       homeType != S_APPLTOP) throw new IllegalArgumentException("Unknown Home type: " + homeType);

    m_oracleHomeType = homeType;
    if(m_oracleHomeType == S_NON_ORACLE_HOME) { m_oracleHomeComp = false; }  // default is true
    else { m_oracleHomeComp = true; }   // all other types are oracle home comp
  }


  public void setReleaseLevel (int value)
    throws OiixEnumException
  {
    // Validation runs first, so a rejected value throws OiixEnumException and leaves the old level
    // in place.
    OiiiReleaseLevels.validateReleaseLevel(value);
    m_releaseLevel = value;
  }


  public void setCompType (int value)
  {
    if (value == 0) value = 1;  // backward compatible

    // An invalid code is ignored without notice, and the previous type stays.
    if (OiiiCompType.validType (value))
    {
      m_compType = value;
    }
  }



  public OiiiVersion getReplaceVersion()
  {
    return m_replaceVer;
  }

  public void setReplaceVersion(OiiiVersion replaceVer)
  {
    m_replaceVer = OiiiVersion.getStandardForm(replaceVer);
  }

  public Vector getPlatforms()
  {
    // Returns the live vector, not a copy.
    return (m_platforms);
  }

  public void setPlatforms(Vector platforms)
  {
    m_platforms = platforms;
  }

  public boolean forPlatform(String platform)
  {
     // The vector holds Integer ids, so the platform name (as getPlatformName gives it) is
     // looked up as its id first.
     return(this.m_platforms.contains(new Integer(OiixPlatform.getPlatformID(platform))));
  }

  public void optimizePlatList()
  {
    // Does nothing unless the shared flag is on; otherwise it replaces the vector with the one
    // OiixPlatform returns.
    if(s_bShouldOptimize) {
      this.setPlatforms( OiixPlatform.getOptimizedPlatformVector(this.getPlatforms()) );
    }
  }

  public static void setShouldOptimize(boolean bShouldOptimize)
  {
    s_bShouldOptimize = bShouldOptimize;
  }


  // OiiiVersioned interface method
  public Vector getAdditionalInfo()
  {
    // A new empty vector on each call.
    return new Vector();
  }

  // OiiiVersioned interface method
  public OiiiCompInstallID getIDAsCompID()
  {
    return this;
  }

  /* Compatible means both ids have the same name, the other id's
   * version is not below this id's replace version, and this
   * version is equal to or later than the other version.
   * Platforms must intersect unless the comp type is 4.
  */
  public boolean isCompatible(OiiiCompInstallID id)
  {
    return isCompatible(id, true);
  }

  public boolean isCompatible(OiiiCompInstallID id, boolean bStandardOnly)
  {
    // A null argument is false and the same object is true, before any field is read.
    if(id == null)
    {
      return false;
    }
    else if (id == this)
    {
      return true;
    }

    // Needs the same name ignoring case, a replace version that is not laterThan the other's
    // version, and a version equal to or laterThan the other's. For example, this <2.0, replace
    // 1.0> against 1.5 passes both version tests, while against 0.5 the replace version 1.0 is
    // laterThan 0.5 and the check fails.
    if(m_name.equalsIgnoreCase(id.getName()) &&
       !m_replaceVer.laterThan(id.getVersion()) &&
       ( (m_version.equals(id.getVersion(), bStandardOnly)) ||
        (m_version.laterThan(id.getVersion(), bStandardOnly)) ))
    {
      // comp type 4 skips the platform check; otherwise, check platforms intersection
      if(getCompType() == 4) return true;
      else if(OiixVectorOps.checkIntersection(m_platforms, id.getPlatforms())) return true;
    }

    // Reached when the name or versions fail, or when the platform lists share nothing for a type
    // other than 4.
    return false;
  }  // end method isCompatible


  /**
   * Platforms and component type are not checked. The replace-to-version ranges must overlap,
   * meaning neither ID's replace version is laterThan the other's version, unless the replace
   * versions are equal. In main's case 7, <1.0, replace 0.0> against <2.0, replace 1.1> fails
   * because 1.1 is laterThan 1.0.
   */
  public boolean inSameVersionRange (OiiiCompInstallID otherId)
  {
    if(otherId == this)
    {
      return true;
    }
    else if (otherId != null)
    {
      return
        m_name.equalsIgnoreCase(otherId.getName()) &&
        (
          otherId.getReplaceVersion().equals(m_replaceVer) ||
            !(
              m_replaceVer.laterThan(otherId.getVersion()) ||
              otherId.getReplaceVersion().laterThan(m_version)
            )
        );
    }
    else
    {
      return false;
    }
  }  // end function


  /* Replaceable means this comp id can replace the other id: both
   * have the same name, the other version lies between this id's
   * replace version and this version, and the platform is in this
   * id's platform list unless the comp type is 4.
   */
  public boolean canReplace(OiiiCompInstallID id, int platform)
  {
    return canReplace(id,platform,true);
  }

  /**
   * Uses the same name and version tests as isCompatible, but the platform test looks for the
   * single given platform ID in this ID's list instead of intersecting the two lists.
   */
  public boolean canReplace(OiiiCompInstallID id, int platform, boolean bStandardOnly)
  {
    if(id == null)
    {
      return false;
    }
    else if (id == this)
    {
      return true;
    }

    if( m_name.equalsIgnoreCase(id.getName()) &&
        !m_replaceVer.laterThan(id.getVersion()) &&
        ( (m_version.equals(id.getVersion(), bStandardOnly)) ||
          (m_version.laterThan(id.getVersion(), bStandardOnly)) ))
    {
      if(getCompType() == 4) return true;
      // comp type 4 skips the platform check; otherwise, check for platform
      else if(OiixVectorOps.vectIndexOf(m_platforms, new Integer(platform)) != -1)
        return true;
    }
    return false;
  }

  public boolean canReplace(OiiiCompInstallID id)
  {
    // Uses the platform that OiixPlatform reports as current.
    return canReplace(id, OiixPlatform.getCurrentPlatform());
  }

  /* same as equal, except the platform int overlap (no need
   * full vector match)
   */
   public boolean equalsWithPlatInt(OiiiCompInstallID id)
   {
    return equalsWithPlatInt(id, true);
   }

  /**
   * Compares the name ignoring case and the version only. Replace version and home type are
   * ignored, and the platform lists need one common element unless the type is 4.
   */
  public boolean equalsWithPlatInt(OiiiCompInstallID id, boolean bStandardFormOnly)
  {
    if(id == null)
    {
      return false;
    }
    else if (id == this)
    {
      return true;
    }

    if( m_name.equalsIgnoreCase(id.getName()) &&
        m_version.equals(id.getVersion(), bStandardFormOnly) )
    {
      if(getCompType() == 4) return true;    // skip platform check for comp type 4
      else if(OiixVectorOps.checkIntersection(m_platforms, id.getPlatforms()))
      return true;
    }

    return false;
  }  // end method

  // same as equal, except the given platform only has to be in the
  // platform list (any platform when it is 0)
  public boolean equalsNoPlat(OiiiCompInstallID id, int platform)
   {
    return equalsNoPlat(id, platform,true);
   }

  public boolean equalsNoPlat(OiiiCompInstallID id, int platform, boolean bStandardFormOnly)
  {
    if(id == null)
    {
      return false;
    }
    else if (id == this)
    {
      return true;
    }

    // Name, version and the platform test are all required together; a type of 4 or a platform of
    // 0 each satisfy the platform part alone.
    if( m_name.equalsIgnoreCase(id.getName()) &&
        m_version.equals(id.getVersion(), bStandardFormOnly) &&
        (
          (getCompType() == 4) ||
          (platform == 0) ||
          (OiixVectorOps.vectIndexOf(m_platforms, new Integer(platform)) != -1)
        ) )
      return true;
    else
      return false;
  }  // end method

  /**
   * Compares the name only, ignoring case.
   */
  public boolean equals(String compName)
  {
    return m_name.equalsIgnoreCase(compName);
  }

  public boolean equals(OiiiCompInstallID otherId)
  {
    return equals(otherId,true);
   }
  /**
   * The strictest comparison: name ignoring case, version, and platform vectors equal by
   * OiixVectorOps.vectorsEqual. Replace version, types and release level are ignored.
   */
  public boolean equals(OiiiCompInstallID otherId, boolean bStandardFormOnly)
  {
    if(otherId == this)
    {
      return true;
    }
    else if (otherId != null)
    {
      return
        m_name.equalsIgnoreCase(otherId.getName()) &&
        m_version.equals(otherId.getVersion(), bStandardFormOnly) &&
        OiixVectorOps.vectorsEqual(m_platforms,otherId.getPlatforms());
    }
    else
    {
      return false;
    }
  }

  /**
   * A String argument compares by name only, so an ID can equal a String with a matching name.
   * Objects of any other type fall to Object identity, which gives false.
   */
  public boolean equals(Object object)
  {
    if(object == null)
    {
      return false;
    }
    else if(object == this)
    {
      return true;
    }
    else if (object instanceof String)
    {
      return equals((String) object );
    }
    else if(object instanceof OiiiCompInstallID)
    {
      return equals( (OiiiCompInstallID) object );
    }
    else
    {
      return super.equals(object);
    }
  }

  /**
   * Produces "name, version, >replace, [ p1 p2 ][OH:type]". For example, "Comp A" with platforms 1
   * and 2 and home type 2 ends in "[ 1 2 ][OH:2]". The version text comes from getVerString with
   * the OiixOraparam.canIgnoreBuildNumber() flag.
   */
  public String toString()
  {
    StringBuffer pl = new StringBuffer();
    Integer    oracleHomeType = new Integer(m_oracleHomeType);
    for(Enumeration e = m_platforms.elements(); e.hasMoreElements(); )
    {
      pl.append( (Integer) e.nextElement() + " " );
    }
    return m_name + ", "
      + m_version.getVerString(
        OiixOraparam.canIgnoreBuildNumber()
      )+ ", >"
      + m_replaceVer.toString() + ", [ " + pl + "]" + "[OH:" + oracleHomeType.toString() + "]";
  }
  /**
   * The hash leaves out home type and replace version, uses the lower-case name and the hash form
   * of the version without its build number, so IDs that compare equal hash alike.
   */
  private String toHashCode()
  {
    StringBuffer pl = new StringBuffer();
    Integer    oracleHomeType = new Integer(m_oracleHomeType);
    for(Enumeration e = m_platforms.elements(); e.hasMoreElements(); )
    {
      pl.append( (Integer) e.nextElement() + " " );
    }
    // Lower-casing the name matches the case-insensitive equals, so "Comp A" and "COMP a" hash
    // alike. Platforms are listed in vector order.
    return m_name.toLowerCase() + ", "
      + new OiiiVersion(m_version.getVerString(true)).toHashCode() + ", [ " + pl + "]";
  }
  public int hashCode()
  {
    return toHashCode().hashCode();
  }

  void  setUnknownXMLElement(XMLElement xmlElement)
  {
    this.m_unknownXMLElement = xmlElement;
  }
  XMLElement getUnknownXMLElement()
  {
    return m_unknownXMLElement;
  }

  /**
   * Prints inSameVersionRange in both directions for four pairs of IDs sharing one platform
   * vector, so the results can be compared for symmetry.
   */
  public static void main(String[] args)
  {
    Vector v = new Vector();

    v.addElement(new Integer(912));
    OiiiCompInstallID comp1 = new OiiiCompInstallID("Comp A",
                                                    new OiiiVersion("1.0"),
                                                    v,
                                                    new OiiiVersion("0.0"),
                                                    1, 2, 0);

    OiiiCompInstallID comp2 = new OiiiCompInstallID("Comp A",
                                                    new OiiiVersion("2.0"),
                                                    v,
                                                    new OiiiVersion("0.0"),
                                                    1, 2, 0);
    boolean result = comp1.inSameVersionRange (comp2);
    System.out.println("case 1 id1 <1.0,0.0>, id2 <2.0, 0.0> : " + result);
    result = comp2.inSameVersionRange (comp1);
    System.out.println("case 2 id1 <2.0,0.0>, id2 <1.0, 0.0> : " + result);

    OiiiCompInstallID comp3 = new OiiiCompInstallID("Comp A",
                                                    new OiiiVersion("1.0"),
                                                    v,
                                                    new OiiiVersion("0.5"),
                                                    1, 2, 0);

    result = comp3.inSameVersionRange (comp2);
    System.out.println("case 3 id1 <1.0,0.5>, id2 <2.0, 0.0> : " + result);
    result = comp2.inSameVersionRange (comp3);
    System.out.println("case 4 id1 <2.0,0.0>, id2 <1.0, 0.5> : " + result);


    comp1 = new OiiiCompInstallID("Comp A", new OiiiVersion("1.0"), v, new OiiiVersion("0.0"), 1, 2, 0);
    comp2 = new OiiiCompInstallID("Comp A", new OiiiVersion("2.0"), v, new OiiiVersion("1.0"), 1, 2, 0);

    result = comp1.inSameVersionRange( comp2);
    System.out.println("case 5 id1 <1.0,0.0>, id2 <2.0, 1.0> : " + result);
    result = comp2.inSameVersionRange (comp1);
    System.out.println("case 6 id1 <2.0,1.0>, id2 <1.0, 0.0> : " + result);


    comp2 = new OiiiCompInstallID("Comp A", new OiiiVersion("2.0"), v, new OiiiVersion("1.1"), 1, 2, 0);

    result = comp1.inSameVersionRange (comp2);
    System.out.println("case 7 id1 <1.0,0.0>, id2 <2.0, 1.0> : " + result);
    result = comp2.inSameVersionRange (comp1);
    System.out.println("case 8 id1 <2.0,1.0>, id2 <1.0, 0.0> : " + result);
  }

}  // end class
