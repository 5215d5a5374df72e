package oracle.sysman.oii.oiii;

import java.io.Serializable;

import oracle.sysman.oii.oiiv.OiivVerIndMergeCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;

public class OiiiReadmeID
	implements Serializable,
               OiivVerIndMergeCapable
{
/**
 * The internal name is copied on set, so a null name throws NullPointerException in the
 * constructor and in setInternalName.
 */
String m_internalName;
OiiiCompInstallID m_cID;

// Constants
private static final String NAME = "name";
private static final String CID = "cid";
private static final String CIDMOREINFO = "cidMoreInfo";

static final long serialVersionUID = 5408784907796402284L;

private transient boolean m_storedInInv = false;

public OiiiReadmeID(String internalName, OiiiCompInstallID cid)
{
	m_internalName = new String(internalName);
	m_cID = cid;
}//end OiiiReadmeID(String, OiiiCompInstallID)

/**
 * Creates an OiiiReadmeID object base on rep <code>rep</code>.
 * @param rep	Rep of an OiiiReadmeID object.
 */
public OiiiReadmeID(OiivVerIndObjectRep rep)
{
	m_storedInInv = true;
	m_internalName = (String)rep.getObjectForName(NAME);
	// Rebuilds the install ID from the plain comp ID under "cid" plus the extra fields under
	// "cidMoreInfo", the pair written by getVerIndRep.
	m_cID = OiiiCompIDCreator.getInstallID(rep, CID, CIDMOREINFO);
}//end OiiiReadmeID

/**
 * Gets the <code>OiivVerIndRep</code> for the <code>OiiiReadmeID</code> object.
 * @return      The <code>OiivVerIndObjectRep</code> for the <code>OiiiReadmeID</code> object.
 */
public OiivVerIndObjectRep getVerIndRep()
{
	OiivVerIndObjectRep retval = new OiivVerIndObjectRep();
	retval.setClassName(this.getClass().getName());

	retval.addNVPair(NAME, m_internalName);
	// Stores the ID in plain comp-ID form, with its subtype data kept separately so it can be
	// rebuilt on read.
	retval.addNVPair(CID, m_cID.getIDAsCompID());
	retval.addNVPair(CIDMOREINFO,
		OiivVerIndObjectRep.getVerIndepFormOfVect(m_cID.getAdditionalInfo()));

	return retval;	
}//end getVerIndRep()

public boolean wasCreatedInThisSession()
{
	return !m_storedInInv;
}//end wasCreatedInThisSession


public boolean compareKeyValue(String key, Object value)
{
  if (key.equals(CID))
  {
	// Matches against the full ID object, which may be of a different form than the comp-ID form
	// stored under "cid".
	return m_cID.equals(value);
  }else if (key.equals(NAME))
  {
	return (m_internalName == null) ? (value == null) : m_internalName.equals(value);
  }//end if

  return false;
}//end compareKeyValue

public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep rep)
{
	OiivVerIndObjectRep retval = rep;
	// Uses addNVPair here, unlike setNVPair for the other keys.
	retval.addNVPair(NAME, m_internalName);
	retval.setNVPair(CID, m_cID.getIDAsCompID());
	retval.setNVPair(CIDMOREINFO,
		OiivVerIndObjectRep.getVerIndepFormOfVect(m_cID.getAdditionalInfo()));

	return retval;
}//end mergeVerIndRep()

public void setInternalName(String name)
{
	m_internalName = new String(name);
}//end setInternalName(String)

public void setCompID(OiiiCompInstallID cid)
{
	m_cID = cid;
}//end setCompID(OiiiCompInstallID)

public String getInternalName()
{
	return m_internalName;
}//end getInternalName()

public OiiiCompInstallID getCompID()
{
	return m_cID;
}//end getCompID() 

}//end class OiiiReadmeID
