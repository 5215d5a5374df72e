package oracle.sysman.oii.oiis;

import java.io.Serializable;
import java.util.Vector;

/**
 * An argument of a configuration tool's command line: its switch and value, the platforms
 * (null for all) and the modes in which it is passed.
 */
public class OiisConfigArgElem implements Serializable
{
  private String m_internalName;
  private String m_switch;
  private String m_value;
  /**
   * A secure value is masked only by getValue(true); getValue() and getValue(false) return it in
   * full.
   */
  private boolean m_bSecure;
  /**
   * A null list means the argument applies on every platform.
   */
  private Vector m_plats;
  /**
   * These five flags give the modes in which the argument is passed.
   */
  private boolean m_bInteractiveInstall;
  private boolean m_bInteractiveDeinstall;
  private boolean m_bSilentInstall;
  private boolean m_bSilentDeinstall;
  private boolean m_bClone;

  public OiisConfigArgElem(String internalName, String sSwitch, String value, boolean bSecure,
                           Vector plats, boolean bInteractiveInstall,
                           boolean bInteractiveDeinstall, boolean bSilentInstall,
                           boolean bSilentDeinstall, boolean bClone)
  {
    m_internalName = internalName;
    m_switch = sSwitch;
    m_value = value;
    m_bSecure = bSecure;
    m_plats = plats;
    m_bInteractiveInstall = bInteractiveInstall;
    m_bInteractiveDeinstall = bInteractiveDeinstall;
    m_bSilentInstall = bSilentInstall;
    m_bSilentDeinstall = bSilentDeinstall;
    m_bClone = bClone;
  }

  public String getInternalName()
  {
    return m_internalName;
  }

  public String getSwitch()
  {
    return m_switch;
  }

  public String getValue()
  {
    return m_value;
  }

  /**
   * The value as put on a command line; for the log a secure value is hidden.
   */
  public String getValue(boolean forLog)
  {
    // The mask has a fixed length, so the log does not show how long the value is.
    if (forLog && m_bSecure)
      return "********";
    return m_value;
  }

  public void setValue(String value)
  {
    m_value = value;
  }

  public Vector getPlats()
  {
    return m_plats;
  }

  public boolean isInteractiveInstall()
  {
    return m_bInteractiveInstall;
  }

  public boolean isInteractiveDeinstall()
  {
    return m_bInteractiveDeinstall;
  }

  public boolean isSilentInstall()
  {
    return m_bSilentInstall;
  }

  public boolean isSilentDeinstall()
  {
    return m_bSilentDeinstall;
  }

  public boolean isClone()
  {
    return m_bClone;
  }
}
