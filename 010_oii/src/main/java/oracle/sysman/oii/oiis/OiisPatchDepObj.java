/*
 * Pairs the component id a patch dependee resolves to with a flag for whether that dependee was
 * upgraded to another version, and compares by value.
 */
package oracle.sysman.oii.oiis;

import java.io.Serializable;

import oracle.sysman.oii.oiii.OiiiCompInstallID;

/**
 * A dependee of a patch: the component id it currently resolves to, and whether that
 * component was upgraded to another version.
 */
public class OiisPatchDepObj implements Serializable
{
  private OiiiCompInstallID m_curDepId;
  private boolean m_bVerUpgraded;

  public OiisPatchDepObj(OiiiCompInstallID curDepId, boolean bVerUpgraded)
  {
    m_curDepId = curDepId;
    m_bVerUpgraded = bVerUpgraded;
  }

  public OiiiCompInstallID getCurDepId()
  {
    return m_curDepId;
  }

  public void setCurDepId(OiiiCompInstallID curDepId)
  {
    // Changing the id changes the hash, so an object already in a hashed collection should not be
    // changed.
    m_curDepId = curDepId;
  }

  public boolean isVerUpgraded()
  {
    return m_bVerUpgraded;
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof OiisPatchDepObj))
      return false;
    OiisPatchDepObj other = (OiisPatchDepObj) obj;
    // Both the flag and the id must match, with two null ids counting as equal; an id of another
    // type makes equals false.
    return (m_bVerUpgraded == other.m_bVerUpgraded)
      && ((m_curDepId == null) ? (other.m_curDepId == null) : m_curDepId.equals(other.m_curDepId));
  }

  public int hashCode()
  {
    // Only the id feeds the hash, so objects differing only in the flag share a hash, and equal
    // objects always hash alike.
    return (m_curDepId == null) ? 0 : m_curDepId.hashCode();
  }
}
