/*
 * Pairs a component install ID with the integer index m_ohIndex, together with a dependency type,
 * an optional dependency group and some per-session flags. The pair converts to and from a
 * version-independent name-value representation. Objects built from such a representation are
 * marked as stored, so wasCreatedInThisSession can tell them apart from pairs built directly.
 * Equality and the cached hash code rest only on the ID and the index. The static factories build
 * one pair per ID from a vector and force the index to 0 for IDs that report isNOHComp.
 */
package oracle.sysman.oii.oiii;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.xml.parser.v2.XMLElement;

/**
 * Java serialization uses the fixed serialVersionUID below. The transient fields (component type,
 * deinstall flag, unknown XML element and stored flag) come back at Java defaults after
 * deserialization: 0, false, null and false, not the constructor values.
 */
public class OiiiCompIdOhPair implements Serializable,OiivVerIndCapable
{
  //serial version UID
  static final long serialVersionUID = 7017210981878717213L;

  /**
   * Final, so the ID object can't be swapped after construction. Its equals and toString drive
   * this pair's equality, hash and text.
   */
  private final OiiiCompInstallID  m_compID;
  private int        m_ohIndex;
  private int        m_depType;
  /**
   * Both constructors set this to 4, and only the four-argument factory or setCompInstallType
   * change it.
   */
  private transient int m_compType;
  /**
   * Stays null unless it is set or read back; getVerIndRep writes it only when it is non-null.
   */
  private String     m_sDepGroup;       //non-default group that it must be in
  private transient boolean    m_bDeinstall;
  /**
   * Computed once in each constructor from the index and the ID's text; hashCode returns it
   * unchanged.
   */
  private int        m_hashCode = 0;
  private transient XMLElement m_unknownXMLElement;
  /**
   * True only for objects rebuilt from a stored representation.
   */
  private transient boolean           m_storedInInv = false;

  // constants used in obj reps
  private static String S_COMPID = "compID";
  /**
   * These keys name the entries in the version-independent representation, so the reading
   * constructor, getVerIndRep and compareKeyValue must all use the same strings.
   */
  private static String S_COMPID_MORE_INFO = "compIDMoreInfo";
  private static String S_OHINDEX = "ohIndex";
  private static String S_DEPTYPE = "depType";
  private static String S_DEP_GRP_NAME = "depGroup";

  public OiiiCompIdOhPair(OiiiCompInstallID compID, int ohIndex)
  {
    m_compID = compID;
    m_ohIndex = ohIndex;
    // Must run after m_compID and m_ohIndex are set, since calcHashCode reads both.
    m_hashCode = calcHashCode();
    // New pairs start with dependency type 3 and component type 4; the factory with type vectors
    // overrides both.
    m_depType  = 3;
    m_compType = 4;
  }

  //
  // create obj from verind obj rep
  //
  public OiiiCompIdOhPair(OiivVerIndObjectRep rep)
  {
    // Marks the object as read back, so wasCreatedInThisSession returns false for it.
    m_storedInInv = true;

    // OiiiCompIDCreator rebuilds the ID from the compID entry and its additional-info entry, the
    // same two entries getVerIndRep writes.
    m_compID = (OiiiCompInstallID)OiiiCompIDCreator.getInstallID(rep, S_COMPID, S_COMPID_MORE_INFO);
    // These casts need Integer entries, matching the Integer objects getVerIndRep stores.
    m_ohIndex = ((Integer)rep.getObjectForName(S_OHINDEX)).intValue();
    m_depType = ((Integer)rep.getObjectForName(S_DEPTYPE)).intValue();
    // The group entry is optional because getVerIndRep writes it only when a group is set.
    Object o = rep.getObjectForName(S_DEP_GRP_NAME);
    if(o != null)
       m_sDepGroup = (String)o;
    else
       m_sDepGroup = null;

    m_hashCode = calcHashCode();
    // Component type is never stored in the representation, so it is reset to 4 here.
    m_compType = 4;
  }

  //
  // get a version-independent representation of this obj
  //
  public OiivVerIndObjectRep getVerIndRep()
  {
    // create rep and add name-value pairs
    OiivVerIndObjectRep rep = new OiivVerIndObjectRep();
    rep.setClassName(this.getClass().getName());
    // The ID is stored in its getIDAsCompID form, with its extra info added separately in
    // version-independent form; a plain OiiiCompInstallID gives an empty vector for that info.
    rep.addNVPair(S_COMPID, m_compID.getIDAsCompID());
    Vector infoVect = OiivVerIndObjectRep.getVerIndepFormOfVect(m_compID.getAdditionalInfo());
    rep.addNVPair(S_COMPID_MORE_INFO, infoVect);
    // Besides the ID, only the index, the dependency type and the optional group are saved.
    // Component type, the deinstall flag and the XML element are not.
    rep.addNVPair(S_OHINDEX, new Integer(m_ohIndex));
    rep.addNVPair(S_DEPTYPE, new Integer(m_depType));
    if(m_sDepGroup != null)
        rep.addNVPair(S_DEP_GRP_NAME,m_sDepGroup);

    // return the rep
    return rep;
  }

  //
  // was the obj. created in this session
  //
  public boolean wasCreatedInThisSession()
  {
    return !m_storedInInv;
  }

  //
  // utility method to help compare key value object
  //
  public boolean compareKeyValue(String key, Object val)
  {
    // Matches one named field against a value, and the key must be non-null. For the compID key
    // the value goes through OiiiCompInstallID.equals(Object), so a String value matches on a
    // case-insensitive name alone.
    if(key.equals(S_COMPID)) {
      return m_compID.equals(val);
    }
    else if(key.equals(S_OHINDEX)) {
      // The value must be an Integer here, or the cast throws.
      return ((Integer)val).intValue() == m_ohIndex;
    }
    else if(key.equals(S_DEPTYPE)) {
      return ((Integer)val).intValue() == m_depType;
    }
    else if(key.equals(S_DEP_GRP_NAME)) {
      // A null group on either side never matches, even when both are null.
      if(m_sDepGroup != null && val != null)
        return m_sDepGroup.equals(val);
      else
        return false;
    }
    else {
      // Unknown keys, including the more-info key, never match.
      return false;
    }
  }

  private int calcHashCode()
  {
    // Builds the same text as toString and hashes it. For example, index 2 and an ID whose text is
    // "A" give "2::A".
    return (new StringBuffer("").append(m_ohIndex).append("::").append(m_compID.toString())).toString().hashCode();
  }

  public void optimizePlatList()
  {
    m_compID.optimizePlatList();
  }

  public int getOHIndex()
  {
    return m_ohIndex;
  }

  /**
   * Package-private, so only classes in this package can move a pair to another index.
   */
  void setOHIndex(int ohIndex)
  {
    m_ohIndex = ohIndex;
  }

  public OiiiCompInstallID getCompID()
  {
    return m_compID;
  }

  public int getDepType()
  {
    return m_depType;
  }

  public void setDepType(int depType)
  {
    m_depType = depType;
  }

  public String getDepGroup()
  {
    return m_sDepGroup;
  }

  public void setDepGroup(String sDepGroup)
  {
    m_sDepGroup = sDepGroup;
  }

  public int getCompInstallType()
  {
    return m_compType;
  }

  public void setCompInstallType(int compType)
  {
    m_compType = compType;
  }

  public boolean isDeinstalled()
  {
    return m_bDeinstall;
  }

  public void setDeinstalled(boolean bDItemp)
  {
    m_bDeinstall = bDItemp;
  }

  /**
   * Two pairs are equal when their IDs are equal by OiiiCompInstallID.equals and their indexes
   * match. Dependency type, group and flags are ignored.
   */
  public boolean equals(OiiiCompIdOhPair other)
  {
    if(other != null) {
      return (m_compID.equals(other.getCompID()) &&
              m_ohIndex==other.getOHIndex());
    }
    else {
      return false;
    }
  }

  /**
   * A non-pair argument falls to Object.equals, which compares identity, so the result is false.
   */
  public boolean equals(Object object)
  {
    if(object != null) {
      if(object instanceof OiiiCompIdOhPair) {
        return this.equals((OiiiCompIdOhPair)object);
      }
      else {
        return super.equals(object);
      }
    }
    else {
      return false;
    }
  }

  public int hashCode()
  {
    return m_hashCode;
  }

  public String toString()
  {
    return (new StringBuffer("")).append(m_ohIndex).append("::").append(m_compID.toString()).toString();
  }

  /**
   * Builds one pair per ID, in order; every element must be an OiiiCompInstallID. IDs for which
   * isNOHComp is true get index 0 in place of ohIndex. For example, ohIndex 3 with an
   * S_NON_ORACLE_HOME ID yields a pair whose text starts with "0::".
   */
  public static Vector createCompIdOhVector(Vector cidVect, int ohIndex)
  {
    Vector cidOiohPair = new Vector();
    int nCombos = cidVect.size();

    for(int idx = 0; idx < nCombos; ++idx) {
      OiiiCompInstallID cid = (OiiiCompInstallID)cidVect.elementAt(idx);
      int oiohIx = (cid.isNOHComp())?0:ohIndex;
      OiiiCompIdOhPair combo = new OiiiCompIdOhPair(cid,oiohIx);
      cidOiohPair.addElement(combo);
    }

    return cidOiohPair;
  }

  /**
   * Works like the two-argument form, but also sets each pair's dependency and component type from
   * the Integer at the same position in the two extra vectors. Both vectors need at least as many
   * elements as cidVect.
   */
  public static Vector createCompIdOhVector(Vector cidVect, Vector depTypeVect, Vector compTypeVect, int ohIndex)
  {
    Vector cidOiohPair = new Vector();
    int nCombos = cidVect.size();

    for(int idx = 0; idx < nCombos; ++idx) {
      OiiiCompInstallID cid = (OiiiCompInstallID)cidVect.elementAt(idx);
      int oiohIx = (cid.isNOHComp())?0:ohIndex;
      OiiiCompIdOhPair combo = new OiiiCompIdOhPair(cid,oiohIx);

      combo.setDepType(((Integer)depTypeVect.elementAt(idx)).intValue());
      combo.setCompInstallType(((Integer)compTypeVect.elementAt(idx)).intValue());
      cidOiohPair.addElement(combo);
    }

    return cidOiohPair;
  }

  void setUnknownXMLElement(XMLElement xmlElement)
  {
    m_unknownXMLElement = xmlElement;
  }

  public XMLElement getXMLElement()
  {
    return m_unknownXMLElement;
  }
}
