/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLNSNode: a node that can
 * hold children (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Node;

public class XMLNSNode extends XMLNode
{
  XMLNSNode(Node node)
  {
    super(node);
  }

  /** Appends a text child holding the given text. */
  public void addText(String text)
  {
    appendChild(new XMLText(text));
  }
}
