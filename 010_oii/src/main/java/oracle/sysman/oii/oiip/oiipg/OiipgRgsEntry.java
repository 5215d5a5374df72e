package oracle.sysman.oii.oiip.oiipg;

/** One product line of a legacy installer's .rgs registry: name, version, label. */
public class OiipgRgsEntry {
  private String m_name;
  private String m_version;
  private String m_label;

  /**
   * Made by OiipgReadRGS for each product line it reads.
   */
  OiipgRgsEntry(String name, String version, String label) {
    m_name = name;
    m_version = version;
    m_label = label;
  }

  public String getVersion() { return m_version; }

  public String getInterfaceLabel() { return m_label; }
}
