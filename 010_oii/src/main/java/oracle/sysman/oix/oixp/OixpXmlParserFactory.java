/*
 * Adapts the JDK's SAX parser to OixpIXmlParser. The SAX callbacks keep a stack of open Element
 * objects, collect each element's text, and pass the start tag, trimmed text and end tag to the
 * single OixpIHandler that was set. setInputStream and setHandler come before readXML. Each
 * readXML clears the stack and parses the whole stream.
 */
package oracle.sysman.oix.oixp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/** Makes OixpIXmlParsers, built on the JDK's SAX parser. */
public class OixpXmlParserFactory {

  public static OixpIXmlParser createXmlParser() throws OixpXmlParserCreationException {
    try {
      // Any failure while building the parser becomes OixpXmlParserCreationException, which keeps
      // only the message.
      return new SaxXmlParser(SAXParserFactory.newInstance().newSAXParser());
    } catch (Exception e) {
      throw new OixpXmlParserCreationException(e.getMessage());
    }
  }

  private static class Attribute implements OixpIAttribute {
    private String m_name;
    private String m_value;

    Attribute(String name, String value) {
      m_name = name;
      m_value = value;
    }

    public String getName() { return m_name; }

    public String getValue() { return m_value; }
  }

  private static class Element implements OixpIElement {
    private String m_type;
    private OixpIAttribute[] m_attrs;
    private Object m_obj;
    /**
     * Package-visible so the parser's characters and endElement can append to it and read it
     * directly.
     */
    StringBuffer m_text = new StringBuffer();

    Element(String type, Attributes attrs) {
      m_type = type;
      m_attrs = new OixpIAttribute[attrs.getLength()];
      for (int i = 0; i < m_attrs.length; i++)
        m_attrs[i] = new Attribute(attrs.getQName(i), attrs.getValue(i));
    }

    public String getType() { return m_type; }

    public String getAttribValue(String name) {
      // Exact, case-sensitive match; the first attribute with that name wins.
      for (int i = 0; i < m_attrs.length; i++)
        if (m_attrs[i].getName().equals(name))
          return m_attrs[i].getValue();
      return null;
    }

    public OixpIAttribute[] getAllAttributes() { return m_attrs; }

    public void setObject(Object obj) { m_obj = obj; }
  }

  private static class SaxXmlParser extends DefaultHandler implements OixpIXmlParser {
    private SAXParser m_parser;
    private InputStream m_in;
    private OixpIHandler m_handler;
    private Stack m_elems = new Stack();

    SaxXmlParser(SAXParser parser) {
      m_parser = parser;
    }

    public void setInputStream(InputStream in) { m_in = in; }

    public void setHandler(OixpIHandler handler) { m_handler = handler; }

    public void readXML() throws IOException {
      m_elems.clear();
      try {
        m_parser.parse(m_in, this);
      } catch (SAXException e) {
        // Only the message of the SAXException is kept.
        throw new IOException(e.getMessage());
      }
    }

    public void startElement(String uri, String localName, String qName, Attributes attrs) {
      Element elem = new Element(qName, attrs);
      m_elems.push(elem);
      if (m_handler != null)
        m_handler.doStartTag(elem);
    }

    public void characters(char[] ch, int start, int len) {
      // SAX may deliver one run of text in several chunks. Each chunk goes to the innermost open
      // element, and a child's text stays in the child's own buffer.
      if (!m_elems.empty())
        ((Element)m_elems.peek()).m_text.append(ch, start, len);
    }

    public void endElement(String uri, String localName, String qName) {
      Element elem = (Element)m_elems.pop();
      // Text made only of whitespace trims to "" and causes no doText call.
      String text = elem.m_text.toString().trim();
      if (m_handler != null) {
        if (text.length() > 0)
          m_handler.doText(elem, text);
        // Called after doText, so handlers get an element's text before its end tag.
        m_handler.doEndTag(elem);
      }
    }
  }
}
