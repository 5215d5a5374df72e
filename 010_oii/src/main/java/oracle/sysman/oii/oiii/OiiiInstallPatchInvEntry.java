/*
 * Records an installed patch in the inventory as a component entry tied to the base component it
 * patches and, optionally, to a patch set in a given home. It can be rebuilt from a
 * version-independent object representation and written back to one. The base ID is stored as a
 * plain component ID plus its additional info under "baseIDMoreInfo", and the patch-set pair is
 * stored under "pSetIDOH" only when one is set. For XML it takes the parent's tree, puts BASE_VER
 * in place of REP_VER, and supplies a PATCH element as the root.
 */
package oracle.sysman.oii.oiii;

import java.util.Vector;

import oracle.sysman.oii.oiiv.OiivVerIndMergeCapable;
import oracle.sysman.oii.oiiv.OiivVerIndObjectRep;
import oracle.xml.parser.v2.XMLElement;

public class OiiiInstallPatchInvEntry extends OiiiInstallCompInvEntry implements OiivVerIndMergeCapable
{
  private OiiiCompInstallID m_baseID = null;
  /**
   * Transient, so Java serialization skips it, and getVerIndRep never writes it; only
   * setBaseInvEntry fills it.
   */
  private transient OiiiInstallCompInvEntry m_baseInvEntry = null;
  private OiiiCompIdOhPair m_pSetIDOH = null;

  public OiiiInstallPatchInvEntry(OiiiPatchInstallID instId, String sPatchDir,
                                  Vector vBugFixed, Vector vRegisteredLibraries,
                                  String sDescription)
  {
    super(instId, sPatchDir, vBugFixed, vRegisteredLibraries, sDescription);
  }

  public OiiiInstallPatchInvEntry(OiivVerIndObjectRep objRep)
  {
    super(objRep);
    m_baseID = OiiiCompIDCreator.getInstallID(objRep, "baseID", "baseIDMoreInfo");

    // The patch-set pair may arrive as a nested representation or as an already built pair, and
    // both are accepted; if it is absent, the field stays null.
    Object pSetIdOhObj = objRep.getObjectForName("pSetIDOH");
    if (pSetIdOhObj != null)
    {
      if (pSetIdOhObj instanceof OiivVerIndObjectRep)
        m_pSetIDOH = new OiiiCompIdOhPair((OiivVerIndObjectRep)pSetIdOhObj);
      else
        m_pSetIDOH = (OiiiCompIdOhPair)pSetIdOhObj;
    }
  }


  /* (non-Javadoc)
   * @see oracle.sysman.oii.oiiv.OiivVerIndOperable#getVerIndRep()
   */
  public OiivVerIndObjectRep getVerIndRep()
  {
    OiivVerIndObjectRep objRep = super.getVerIndRep();
    // Tags the representation with the parent entry's class name, not this class's name.
    objRep.setClassName("oracle.sysman.oii.oiii.OiiiInstallCompInvEntry");

    // m_baseID must be set here or this throws NullPointerException; the constructor reads back
    // both the "baseID" and "baseIDMoreInfo" keys.
    objRep.addNVPair("baseID", m_baseID.getIDAsCompID());
    objRep.addNVPair("baseIDMoreInfo",
                     OiivVerIndObjectRep.getVerIndepFormOfVect(m_baseID.getAdditionalInfo()));

    // Add pSetIDOH
    if (m_pSetIDOH != null)
    {
      objRep.addNVPair("pSetIDOH", m_pSetIDOH.getVerIndRep());
    }

    return (objRep);
  }

  public boolean compareKeyValue(String sKey, Object oValue)
  {
    boolean bMatch = false;

    if (sKey.equals("baseID"))
    {
      // Only "baseID" and "pSetIDOH" are matched here; any other key is passed to the parent's
      // comparison.
      bMatch = m_baseID.equals(oValue);
    }
    else if (sKey.equals("pSetIDOH"))
    {
      // An entry without a patch set does not match on pSetIDOH.
      bMatch = (m_pSetIDOH != null) && m_pSetIDOH.equals(oValue);
    }
    else
      bMatch = super.compareKeyValue(sKey, oValue);

    return (bMatch);
  }

  /**
   * Method mergeVerIndRep
   *
   * @param obj
   *
   * @return OiivVerIndObjectRep
   *
   */

  public OiivVerIndObjectRep mergeVerIndRep(OiivVerIndObjectRep obj)
  {
    obj = super.mergeVerIndRep(obj);
    
    obj.setNVPair("baseID", m_baseID.getIDAsCompID());
    obj.setNVPair("baseIDMoreInfo", OiivVerIndObjectRep.getVerIndepFormOfVect(m_baseID.getAdditionalInfo()));

    // Add pSetIDOH
    if (m_pSetIDOH != null)
    {
      obj.setNVPair("pSetIDOH", m_pSetIDOH.getVerIndRep());
    }

    return (obj);
  }
  
  //
  // Public instance setters and getters.
  //

  public void setBaseID(
    OiiiCompInstallID baseId)
  {
    m_baseID = baseId;
  }

  public OiiiCompInstallID getBaseID()
  {
    return (m_baseID);
  }

  public void setBaseInvEntry(
    OiiiInstallCompInvEntry baseEntry)
  {
    m_baseInvEntry = baseEntry;
  }

  public OiiiInstallCompInvEntry getBaseInvEntry()
  {
    return (m_baseInvEntry);
  }

  public void setPSetIDOH(
    OiiiPatchSetInstallID pSetId,
    int homeIndex)
  {
    m_pSetIDOH = new OiiiCompIdOhPair(pSetId, homeIndex);
  }

  public OiiiCompIdOhPair getPSetIDOH()
  {
    return (m_pSetIDOH);
  }


  protected XMLElement buildDOMTree()
  {
    XMLElement re = super.buildDOMTree();

    // Requires a base ID with a version; without one, this throws NullPointerException.
    re.setAttribute("BASE_VER", this.getBaseID().getVersion().getVerString());
    re.removeAttribute("REP_VER");
    return (re);
  }
  
  protected XMLElement createXMLElement()
  {
    XMLElement re = null;
    XMLElement patchElem = getUnknownXMLElement("PATCH");

    if (patchElem == null)
    {
      re = new XMLElement("PATCH");
    }
    else
    {
      // A deep clone of a PATCH element kept from earlier input carries over its other attributes
      // and children unchanged.
      re = (XMLElement) patchElem.cloneNode(true);
    }
    
    return (re);
  }
}
