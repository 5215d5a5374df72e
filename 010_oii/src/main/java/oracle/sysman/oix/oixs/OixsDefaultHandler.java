package oracle.sysman.oix.oixs;

import java.util.Stack;

import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * A SAX1 document handler that routes each element to the OixsElementHandler
 * its parent's handler names for it, starting from the handler of the root
 * element that createElementHandlers returns. Elements no handler is named for
 * are kept in the unknown element of the nearest handler. Parse errors are thrown.
 */
public abstract class OixsDefaultHandler implements DocumentHandler, ErrorHandler {
  private OixsElementHandler m_root;

  /** One entry per open element: its OixsElementHandler, or the XMLElement of an unknown one. */
  private Stack m_stack = new Stack();

  /**
   * createElementHandlers runs before the subclass's field initializers, so it must not rely on
   * them.
   */
  public OixsDefaultHandler() throws SAXException {
    m_root = createElementHandlers();
  }

  protected abstract OixsElementHandler createElementHandlers();

  public void setDocumentLocator(Locator locator) {
  }

  public void startDocument() throws SAXException {
  }

  public void endDocument() throws SAXException {
  }

  public void startElement(String name, AttributeList attrs) throws SAXException {
    Object top = m_stack.empty() ? null : m_stack.peek();
    OixsElementHandler handler = null;
    if (top == null)
      handler = (m_root != null && name.equals(m_root.getName())) ? m_root : null;
    else if (top instanceof OixsElementHandler)
      handler = ((OixsElementHandler)top).getChildHandler(name);

    if (handler != null) {
      // begin resets the handler's state before onStart, so a handler reused for repeated elements
      // starts clean each time.
      handler.begin(name);
      m_stack.push(handler);
      handler.onStart(name, attrs);
      return;
    }
    // An element without a handler is kept whole, with its attributes and later its children.
    XMLElement el = new XMLElement(name);
    for (int i = 0; i < attrs.getLength(); i++)
      el.setAttribute(attrs.getName(i), attrs.getValue(i));
    // With nothing open above it (a root of another name), the element is attached to nowhere.
    if (top instanceof OixsElementHandler)
      ((OixsElementHandler)top).getUnknownXMLElement().appendChild(el);
    else if (top instanceof XMLElement)
      ((XMLElement)top).appendChild(el);
    m_stack.push(el);
  }

  public void endElement(String name) throws SAXException {
    // Every startElement pushes exactly once, so this pop matches it.
    Object top = m_stack.pop();
    if (top instanceof OixsElementHandler)
      ((OixsElementHandler)top).onEnd(name);
  }

  public void characters(char[] ch, int start, int len) throws SAXException {
    if (m_stack.empty())
      return;
    Object top = m_stack.peek();
    if (top instanceof OixsElementHandler)
      ((OixsElementHandler)top).characters(ch, start, len);
    else if (new String(ch, start, len).trim().length() > 0)
      ((XMLElement)top).appendChild(new XMLText(new String(ch, start, len)));
  }

  public void ignorableWhitespace(char[] ch, int start, int len) throws SAXException {
  }

  public void processingInstruction(String target, String data) throws SAXException {
  }

  public void warning(SAXParseException e) throws SAXException {
  }

  /**
   * Errors and fatal errors are rethrown to stop the parse; warnings are ignored.
   */
  public void error(SAXParseException e) throws SAXException {
    throw e;
  }

  public void fatalError(SAXParseException e) throws SAXException {
    throw e;
  }
}
