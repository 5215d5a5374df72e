/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLEntityReference: an entity
 * reference node (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;

public class XMLEntityReference extends XMLNode implements EntityReference
{
  XMLEntityReference(Node node)
  {
    super(node);
  }
}
