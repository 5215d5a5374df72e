package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiReadmeID;
import oracle.sysman.oii.oiix.OiixPlatform;

/**
 * A readme of a component, as stored in its properties: its id, the name shown, its location
 * and preferred display tool (both may name variables) and the platforms (null for all).
 */
public class OiisReadmeDetails implements Serializable
{
  private OiiiReadmeID m_readmeID;
  private String m_externalName;
  private String m_location;
  private String m_displayTool;
  private Vector m_plats;

  public OiisReadmeDetails(OiiiReadmeID readmeID, String externalName, String location,
                           String displayTool, Vector plats)
  {
    m_readmeID = readmeID;
    m_externalName = externalName;
    m_location = location;
    m_displayTool = displayTool;
    m_plats = plats;
  }

  public OiiiReadmeID getReadmeID()
  {
    return m_readmeID;
  }

  public String getExternalName()
  {
    return m_externalName;
  }

  public String getLocation()
  {
    return m_location;
  }

  public void setLocation(String location)
  {
    m_location = location;
  }

  public String getPreferredDisplayTool()
  {
    return m_displayTool;
  }

  public void setPreferredDisplayTool(String displayTool)
  {
    m_displayTool = displayTool;
  }

  public boolean isApplicableOnThisPlatform()
  {
    return (m_plats == null) || m_plats.contains(new Integer(OiixPlatform.getCurrentPlatform()));
  }
}
