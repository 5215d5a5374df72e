/*
 * Concrete constraints element object. The document constructor creates it under the name
 * constraints with an empty namespace, and the element constructor wraps a node that was already
 * parsed.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ConstraintsImpl
  extends ConstraintsTypeImpl
        implements Constraints
{
  public ConstraintsImpl()
  {
  }

  public ConstraintsImpl(XMLDocument ownerDoc)
  {
    super("constraints", "", ownerDoc);
  }

  public ConstraintsImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ConstraintsImpl(XMLElement node)
  {
    super(node);
  }
}
