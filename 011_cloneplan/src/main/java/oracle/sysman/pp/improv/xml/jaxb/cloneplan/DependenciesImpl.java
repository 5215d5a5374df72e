/*
 * Concrete dependencies element object. Its document constructor uses the name dependencies with
 * an empty namespace, and its element constructor wraps a node that was already parsed.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class DependenciesImpl
  extends DependenciesTypeImpl
        implements Dependencies
{
  public DependenciesImpl()
  {
  }

  public DependenciesImpl(XMLDocument ownerDoc)
  {
    super("dependencies", "", ownerDoc);
  }

  public DependenciesImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public DependenciesImpl(XMLElement node)
  {
    super(node);
  }
}
