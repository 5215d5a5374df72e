/*
 * Builds an OiigNotifRequest from XML registered under the NotifReq tag. Start tags create the
 * request, dependent components and relations, or clear the text buffer. The matching end tags
 * attach those objects to the request or parse the buffered text into lists of longs. The NotifReq
 * start tag must come before any child element, since every end-tag branch calls into m_notifReq.
 */
package oracle.sysman.oii.oiig;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixp.OixpIRegHandler;

public class OiigNotifReqXmlHandler implements OixpIRegHandler {

  private OiigNotifRequest m_notifReq;

  private OiigDepComp m_depComp;

  private OiigDepReln m_depReln;

  private String m_text;

  private static final String[] s_hndlTags =
      new String[] { "NotifReq" };

  // ------ OixpIXMLHandler methods being implemented ----
  public boolean doStartTag(OixpIElement elem) {
    String type = elem.getType();

    // Must be reached before any child end tag, or doEndTag dereferences a null request.
    if (type.equalsIgnoreCase("NotifReq")) {
      m_notifReq = new OiigNotifRequest(elem);
      elem.setObject(m_notifReq);
    } else if (type.equalsIgnoreCase("DepComp")) {
      m_depComp = new OiigDepComp(elem);
      elem.setObject(m_depComp);
    } else if (type.equalsIgnoreCase("DepReln")) {
      m_depReln = new OiigDepReln(elem);
      elem.setObject(m_depReln);
    } else if (type.equalsIgnoreCase("CheckNowComps")) {
      // Reset so that an element with no text parses "" rather than text left over from an earlier
      // element.
      m_text = ""; // allow for collecting text
    } else if (type.equalsIgnoreCase("NotifReqComps")) {
      m_text = ""; // allow for collecting text
    }
    return (false);
  }

  public boolean doText(OixpIElement elem, String text) {
    // Each call overwrites the buffer, so only the last text chunk before the end tag is parsed.
    m_text = text;
    debug("In doText text=" + m_text);
    return (false);
  }

  public boolean doEndTag(OixpIElement elem) {
    String type = elem.getType();
    debug("In doETag, Element type=" + type);

    if (type.equalsIgnoreCase("DepComp")) {
      m_notifReq.addDepComp(m_depComp);
    } else if (type.equalsIgnoreCase("DepReln")) {
      m_notifReq.addDepReln(m_depReln);
    } else if (type.equalsIgnoreCase("CheckNowComps")) {
      // The text buffered for this element is parsed into a vector of longs.
      m_notifReq.setCheckNowComps(OiigXmlOps.parseLongVectFromString(m_text));
    } else if (type.equalsIgnoreCase("NotifReqComps")) {
      m_notifReq.setNotifReqComps(OiigXmlOps.parseLongVectFromString(m_text));
    }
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
  public OiigNotifRequest getNotifRequest() {
    return (m_notifReq);
  }

  // --- debugging helper method, currently does nothing
  private void debug(String arg) {
    return;
  }
}
