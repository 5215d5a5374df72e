/*
 * Concrete cloneTopologyNode element object. Its document constructor names the node
 * cloneTopologyNode with an empty namespace. The other constructors either pass a chosen name or
 * wrap an element that was already parsed.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CloneTopologyNodeImpl
  extends CloneTopologyNodeTypeImpl
        implements CloneTopologyNode
{
  public CloneTopologyNodeImpl()
  {
  }

  public CloneTopologyNodeImpl(XMLDocument ownerDoc)
  {
    super("cloneTopologyNode", "", ownerDoc);
  }

  public CloneTopologyNodeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public CloneTopologyNodeImpl(XMLElement node)
  {
    super(node);
  }
}
