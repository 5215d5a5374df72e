/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLDocumentFragment: a
 * document fragment (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;

public class XMLDocumentFragment extends XMLNSNode implements DocumentFragment
{
  XMLDocumentFragment(Node node)
  {
    super(node);
  }
}
