/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLNotation: a notation
 * declared in a DTD (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Node;
import org.w3c.dom.Notation;

public class XMLNotation extends XMLNode implements Notation
{
  XMLNotation(Node node)
  {
    super(node);
  }

  public String getPublicId()
  {
    return ((Notation)node).getPublicId();
  }

  public String getSystemId()
  {
    return ((Notation)node).getSystemId();
  }
}
