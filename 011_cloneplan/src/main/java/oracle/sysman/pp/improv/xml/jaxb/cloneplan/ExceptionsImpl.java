/*
 * Concrete exceptions element object. Its document constructor uses the name exceptions with an
 * empty namespace, and its element constructor wraps a node that was already parsed.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ExceptionsImpl
  extends ExceptionsTypeImpl
        implements Exceptions
{
  public ExceptionsImpl()
  {
  }

  public ExceptionsImpl(XMLDocument ownerDoc)
  {
    super("exceptions", "", ownerDoc);
  }

  public ExceptionsImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ExceptionsImpl(XMLElement node)
  {
    super(node);
  }
}
