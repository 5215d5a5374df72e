/*
 * Concrete property element. The owner-document constructor fixes the tag as "property" with an
 * empty namespace; the other constructors forward a caller's name or a parsed element to
 * PropertyTypeImpl.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PropertyImpl extends PropertyTypeImpl implements Property
{
  public PropertyImpl()
  {
  }

  public PropertyImpl(XMLDocument ownerDoc) {
    super("property", "", ownerDoc);
  }

  public PropertyImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public PropertyImpl(XMLElement node) {
    super(node);
  }
}
