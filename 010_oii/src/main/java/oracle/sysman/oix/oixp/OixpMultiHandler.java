package oracle.sysman.oix.oixp;

import java.util.Hashtable;
import java.util.Stack;

/**
 * Hands each element to the handler registered for its tag; a handler also
 * gets the elements contained in its tags that have no handler of their own.
 */
public class OixpMultiHandler implements OixpIHandler {
  private Hashtable m_handlers = new Hashtable();
  private Stack m_active = new Stack();

  public void registerHandler(String tag, OixpIHandler handler) {
    // Tags match ignoring case, and a later handler for a tag replaces the earlier one.
    m_handlers.put(tag.toUpperCase(), handler);
  }

  public void registerHandler(OixpIRegHandler handler) {
    String[] tags = handler.getTagsForRegistration();
    for (int i = 0; tags != null && i < tags.length; i++)
      registerHandler(tags[i], handler);
  }

  private OixpIHandler current() {
    return m_active.empty() ? null : (OixpIHandler)m_active.peek();
  }

  public boolean doStartTag(OixpIElement elem) {
    // An unregistered tag goes to the handler of the enclosing element.
    OixpIHandler handler = (OixpIHandler)m_handlers.get(elem.getType().toUpperCase());
    if (handler == null)
      handler = current();
    // The handler is pushed even when it is null, so every doEndTag pops the entry of its own
    // start tag.
    m_active.push(handler);
    return (handler == null) ? false : handler.doStartTag(elem);
  }

  public boolean doText(OixpIElement elem, String text) {
    OixpIHandler handler = current();
    // Text goes to the handler of the innermost open element.
    return (handler == null) ? false : handler.doText(elem, text);
  }

  public boolean doEndTag(OixpIElement elem) {
    OixpIHandler handler = m_active.empty() ? null : (OixpIHandler)m_active.pop();
    return (handler == null) ? false : handler.doEndTag(elem);
  }
}
