package oracle.sysman.oii.oiig;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixp.OixpIRegHandler;

/**
 * Builds one OiigNotifConfig from a NotifConfig element; only that tag is registered.
 */
public class OiigNotifConfigXmlHandler implements OixpIRegHandler {

  private OiigNotifConfig m_notifCfg = null;

  private String m_text;

  private static final String[] s_hndlTags =
      new String[] { OiigNotifConfig.MAIN_TAG };

  // ------ OixpIXMLHandler methods being implemented ----
  public boolean doStartTag(OixpIElement elem) {
    String type = elem.getType();

    // Tag names are matched ignoring case; a second matching element replaces the earlier config.
    if (type.equalsIgnoreCase(OiigNotifConfig.MAIN_TAG)) {
      m_notifCfg = new OiigNotifConfig(elem);
      elem.setObject(m_notifCfg);
    }
    // Returns false from every callback, as in the other handlers here.
    return (false);
  }

  public boolean doText(OixpIElement elem, String text) {
    // Text is only kept and never used, since the config is read entirely from attributes.
    m_text = text;
    debug("In doText text=" + m_text);
    return (false);
  }

  public boolean doEndTag(OixpIElement elem) {
    String type = elem.getType();
    debug("In doETag, Element type=" + type);

    return (false);
  }

  // --- OixpIRegHandler methods being implemented ----

  /**
   * @return String[] array of tags that need be handled
   */
  public String[] getTagsForRegistration() {
    return (s_hndlTags);
  }

  // ---- other public methods
  public OiigNotifConfig getNotifConfig() {
    return (m_notifCfg);
  }

  // --- debugging helper method, currently does nothing
  private void debug(String arg) {
    return;
  }
}
