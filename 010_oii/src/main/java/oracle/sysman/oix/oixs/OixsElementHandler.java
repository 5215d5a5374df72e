package oracle.sysman.oix.oixs;

import java.util.Hashtable;

import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.AttributeList;

/**
 * Handles one element of a document read by an OixsDefaultHandler, and names the
 * handlers of its children. Children without a handler are kept, whole, in the
 * unknown element, so that they can be written back.
 */
public class OixsElementHandler {
  private String m_sName;
  private Hashtable m_children = new Hashtable();
  private XMLElement m_unknown;

  public OixsElementHandler() {
    this(null);
  }

  public OixsElementHandler(String sName) {
    m_sName = sName;
    // For a handler without a name this element's tag is "null" until begin renames it.
    m_unknown = new XMLElement(String.valueOf(sName));
  }

  public String getName() { return m_sName; }

  public void addChildHandler(String sName, OixsElementHandler handler) {
    // Child names match exactly, including case.
    m_children.put(sName, handler);
  }

  OixsElementHandler getChildHandler(String sName) {
    return (OixsElementHandler)m_children.get(sName);
  }

  /** Called by the document handler as the element starts, before onStart. */
  void begin(String sName) {
    // Only the children of the current or last occurrence are kept.
    m_unknown = new XMLElement(sName);
  }

  /** The text of the element, as it comes. */
  void characters(char[] ch, int start, int len) {
  }

  public void onStart(String sName, AttributeList attrs) {
  }

  /**
   * Subclasses may override either form; this one calls onEnd().
   */
  public void onEnd(String sName) {
    onEnd();
  }

  public void onEnd() {
  }

  /** The children of the current element that had no handler. */
  public XMLElement getUnknownXMLElement() {
    return m_unknown;
  }
}
