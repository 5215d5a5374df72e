/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLCDATA: a CDATA section
 * (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Node;

public class XMLCDATA extends XMLText implements CDATASection
{
  XMLCDATA(Node node)
  {
    super(node);
  }
}
