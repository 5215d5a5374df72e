package oracle.sysman.oix.oixs;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLReaderAdapter;

/** Parsers and the pieces of text the installer's XML files are written with. */
public class OixsXMLOps {

  /** A SAX1 parser (the handlers are SAX1 DocumentHandlers) over the JDK's parser. */
  public static Parser createSAXParser() {
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      // Without namespace awareness, element names reach the handlers as the qualified names
      // written in the file.
      factory.setNamespaceAware(false);
      factory.setValidating(false);
      return new XMLReaderAdapter(factory.newSAXParser().getXMLReader());
    } catch (ParserConfigurationException | SAXException e) {
      // A missing or misconfigured JDK parser is reported as an unchecked exception.
      throw new IllegalStateException(e.toString());
    }
  }

  public static DOMParser createDOMParser() {
    return new DOMParser();
  }

  /** The XML declaration; standalone="yes" when the document has no external DTD. */
  public static String createXMLDirective(boolean bStandalone) {
    // true gives <?xml version="1.0" standalone="yes" ?>.
    return "<?xml version=\"1.0\" standalone=\"" + (bStandalone ? "yes" : "no") + "\" ?>";
  }

  /** The comment heading every file the installer writes. */
  public static String getStandardHeader() {
    return "<!-- This file is written by the installer. Do not modify it by hand. -->";
  }

  /** "&lt;NAME A=\"v\"&gt;" of the element, without its children. */
  public static String getStartTag(XMLElement el) {
    StringBuffer buf = new StringBuffer("<");
    buf.append(el.getTagName());
    NamedNodeMap attrs = el.getAttributes();
    for (int i = 0; attrs != null && i < attrs.getLength(); i++) {
      Attr attr = (Attr)attrs.item(i);
      buf.append(' ').append(attr.getName()).append("=\"");
      // An apostrophe is left as it is, since values are written in double quotes. A value x<y is
      // written as A="x&lt;y".
      buf.append(escape(attr.getValue())).append('"');
    }
    // The tag is never self-closing, so the caller writes the children and getEndTag.
    return buf.append('>').toString();
  }

  public static String getEndTag(XMLElement el) {
    return "</" + el.getTagName() + ">";
  }

  /** True for no element, or one without children. */
  public static boolean isEmpty(XMLElement el) {
    return el == null || !el.hasChildNodes();
  }

  private static String escape(String s) {
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
      case '&': buf.append("&amp;"); break;
      case '<': buf.append("&lt;"); break;
      case '>': buf.append("&gt;"); break;
      case '"': buf.append("&quot;"); break;
      default: buf.append(c);
      }
    }
    return buf.toString();
  }
}
