/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.SAXParser: a SAX1 parser over
 * the JDK's SAX2 parser (org.xml.sax.helpers.XMLReaderAdapter).
 */
package oracle.xml.parser.v2;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLReaderAdapter;

public class SAXParser extends XMLReaderAdapter
{
  public SAXParser() throws SAXException
  {
  }
}
