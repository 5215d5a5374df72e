package oracle.sysman.oii.oiix;

import java.util.Vector;

/**
 * A named group of platforms. Members are platform ids (positive) or the ids of
 * other groups (negative), so groups nest.
 */
public class OiixPlatformGroupInfo {
  private int m_groupID;
  private String m_commonName;
  /**
   * Integers; the sign tells a platform (0 or more) from a group (negative).
   */
  private Vector m_members = new Vector();

  public OiixPlatformGroupInfo(int groupID, String commonName) {
    m_groupID = groupID;
    m_commonName = commonName;
  }

  public int getGroupID() { return m_groupID; }

  public String getCommonName() { return m_commonName; }

  public void addElement(int platOrGroupID) {
    m_members.addElement(new Integer(platOrGroupID));
  }

  /** True when the platform is a member of this group or of a group nested in it. */
  public boolean containsPlat(int platID) {
    // Walks the nested groups again on every call.
    return allContainedPlats().contains(new Integer(platID));
  }

  /** The platform ids that are direct members. */
  public Vector containedPlats() {
    Vector ret = new Vector();
    for (int i = 0; i < m_members.size(); i++)
      if (((Integer)m_members.elementAt(i)).intValue() >= 0)
        ret.addElement(m_members.elementAt(i));
    return ret;
  }

  /** The group ids that are direct members. */
  public Vector containedPlatGroups() {
    Vector ret = new Vector();
    for (int i = 0; i < m_members.size(); i++)
      if (((Integer)m_members.elementAt(i)).intValue() < 0)
        ret.addElement(m_members.elementAt(i));
    return ret;
  }

  /** The platform ids of this group and of all groups nested in it. */
  public Vector allContainedPlats() {
    // containedPlats returns a new Vector, so the in-place union never touches m_members.
    Vector ret = containedPlats();
    Vector groups = containedPlatGroups();
    for (int i = 0; i < groups.size(); i++) {
      OiixPlatformGroupInfo group =
        OiixPlatform.getPlatGroupInfo(((Integer)groups.elementAt(i)).intValue());
      // Unknown group ids are skipped. Only a group naming itself is guarded, so groups must not
      // nest in a loop through other groups.
      if (group != null && group != this)
        OiixVectorOps.unionInPlace(ret, group.allContainedPlats());
    }
    return ret;
  }
}
