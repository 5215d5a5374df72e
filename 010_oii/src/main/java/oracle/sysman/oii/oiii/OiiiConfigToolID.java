package oracle.sysman.oii.oiii;

import java.io.Serializable;

import oracle.sysman.oii.oiiv.OiivVerIndMergeCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;

/**
 * Ties a configuration tool's internal name to the component ID it belongs to.
 */
public class OiiiConfigToolID implements Serializable, OiivVerIndMergeCapable
{
  String               m_internalName;
  OiiiCompInstallID    m_cID;

  //serial version UID
  static final long serialVersionUID = -4102321541405120562L;

  // constants used in obj reps
  private static final String NAME  = "name";
  private static final String CID   = "cid";
  private static final String CIDMOREINFO = "cidMoreInfo";

  private transient boolean    m_storedInInv = false;

  public OiiiConfigToolID (String internalName, OiiiCompInstallID cID)
  {
    // Throws NullPointerException on a null name, though setInternalName accepts null.
    m_internalName = new String(internalName);
    m_cID          = cID;
  }

  //
  // create obj from verind obj rep
  //
  public OiiiConfigToolID(OiivVerIndObjectRep rep)
  {
    // Loaded from a rep, so wasCreatedInThisSession returns false.
    m_storedInInv = true;

    m_internalName = (String)rep.getObjectForName(NAME);
    m_cID     = (OiiiCompInstallID)OiiiCompIDCreator.getInstallID(rep, CID, CIDMOREINFO);

  }

  //
  // get a version-independent representation of this obj
  //
  public OiivVerIndObjectRep getVerIndRep()
  {
    // create rep and add name-value pairs
    OiivVerIndObjectRep rep = new OiivVerIndObjectRep();
    rep.setClassName(this.getClass().getName());
    rep.addNVPair(NAME, m_internalName);
    rep.addNVPair(CID, m_cID.getIDAsCompID());
    rep.addNVPair(CIDMOREINFO,  OiivVerIndObjectRep.getVerIndepFormOfVect(m_cID.getAdditionalInfo()));

    // return the rep
    return rep;
  }

  //
  // was the obj created in this session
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
    if(key.equals(CID)) {
      return m_cID.equals(val);
    }
    else if(key.equals(NAME)) {
      // Null name matches only a null value.
      return (m_internalName==null) ? val == null : m_internalName.equals(val);
    }
    else {
      return false;
    }
  }

  //
  // merge this version-independent object with newly
  // updated version full rep
  //
  public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep rep)
  {
    // add or set name-value pairs
    OiivVerIndObjectRep alreadyStoredVerIndRep = rep;
    // The name is added while the ID entries are set, so an existing name entry is treated
    // differently from the ID entries by the rep.
    alreadyStoredVerIndRep.addNVPair(NAME, m_internalName);
    alreadyStoredVerIndRep.setNVPair(CID, m_cID.getIDAsCompID());
    alreadyStoredVerIndRep.setNVPair(CIDMOREINFO,  OiivVerIndObjectRep.getVerIndepFormOfVect(m_cID.getAdditionalInfo()));

    // return the merged rep
    return alreadyStoredVerIndRep;
  }

  public void setInternalName (String iname)
  {
    m_internalName = iname;
  }

  public void setCompID (OiiiCompInstallID cID)
  {
    m_cID = cID;
  }

  public String getInternalName ()
  {
    return m_internalName;
  }

  public OiiiCompInstallID getCompID ()
  {
    return m_cID;
  }

  public String toString()
  {
    // Name and ID are joined with no separator.
    return m_internalName + m_cID;
  }
}  // end class
