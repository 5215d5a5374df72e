package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Vector;

import oracle.sysman.oii.oiii.OiiiConfigToolID;

/**
 * A configuration tool of a component, as stored in its properties: its id, the name shown,
 * the class of the tool in the component jar and the platforms it runs on (null for all).
 */
public class OiisConfigToolDetails implements Serializable
{
  private OiiiConfigToolID m_toolID;
  private String m_externalName;
  private String m_toolClassName;
  private Vector m_plats;
  /**
   * The tool instance is not serialized. It is null after the properties are read back until it is
   * set again.
   */
  private transient OiisPostInstallTool m_tool;

  public OiisConfigToolDetails(OiiiConfigToolID toolID, String externalName,
                               String toolClassName, Vector plats)
  {
    m_toolID = toolID;
    m_externalName = externalName;
    m_toolClassName = toolClassName;
    m_plats = plats;
  }

  public OiiiConfigToolID getConfigToolID()
  {
    return m_toolID;
  }

  public String getExternalName()
  {
    return m_externalName;
  }

  public String getToolClassName()
  {
    return m_toolClassName;
  }

  public boolean isCurrentPlatSupported(int plat)
  {
    // A null list means every platform. The platform is boxed because contains compares with
    // equals against Integer elements.
    return (m_plats == null) || m_plats.contains(new Integer(plat));
  }

  public OiisPostInstallTool getPostInstallTool()
  {
    return m_tool;
  }

  public void setPostInstallTool(OiisPostInstallTool tool)
  {
    m_tool = tool;
  }
}
