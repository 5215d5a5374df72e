/*
 * Holds one platform's id, names and OS details, where only the OS name, architecture and version
 * can be changed after construction. A clone's setters change only the clone.
 */
package oracle.sysman.oii.oiix;

/** What OiixPlatform knows of one platform: its id, names, and the OS it was detected on. */
public class OiixPlatformInfo implements Cloneable {
  private int m_platID;
  private String m_commonName;
  private String m_directoryName;
  private String m_osName;
  private String m_osArch;
  private String m_osVer;
  private int m_wordType;
  private int m_miscInfo;

  public OiixPlatformInfo(int platID, String commonName, String directoryName, String osName,
                          String osArch, String osVer, int wordType, int miscInfo) {
    m_platID = platID;
    m_commonName = commonName;
    m_directoryName = directoryName;
    m_osName = osName;
    m_osArch = osArch;
    m_osVer = osVer;
    m_wordType = wordType;
    m_miscInfo = miscInfo;
  }

  public int getPlatID() { return m_platID; }

  public String getCommonName() { return m_commonName; }

  public String getDirectoryName() { return m_directoryName; }

  public String getOSName() { return m_osName; }

  public void setOSName(String osName) { m_osName = osName; }

  public void setOSArch(String osArch) { m_osArch = osArch; }

  public String getOSVer() { return m_osVer; }

  public void setOSVer(String osVer) { m_osVer = osVer; }

  /**
   * The copy is shallow, but every field is an int or an immutable String, so setting a value on
   * the copy never changes the original.
   */
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Not reached: the class implements Cloneable, so Object.clone does not throw here.
      return null;
    }
  }
}
