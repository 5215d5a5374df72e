/*
 * Concrete clonePlan element object. The document constructor names a new node clonePlan with an
 * empty namespace, and the element constructor wraps a node that was already parsed.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ClonePlanImpl
  extends ClonePlanTypeImpl implements ClonePlan
{
  public ClonePlanImpl()
  {
  }

  public ClonePlanImpl(XMLDocument ownerDoc)
  {
    super("clonePlan", "", ownerDoc);
  }

  public ClonePlanImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ClonePlanImpl(XMLElement node)
  {
    super(node);
  }
}
