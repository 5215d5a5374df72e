/*
 * Concrete preclone element. The owner-document constructor fixes the tag as "preclone" with an
 * empty namespace; the other constructors pass a caller's name or an existing parsed element to
 * PrecloneTypeImpl.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PrecloneImpl extends PrecloneTypeImpl implements Preclone
{
  public PrecloneImpl()
  {
  }

  public PrecloneImpl(XMLDocument ownerDoc) {
    super("preclone", "", ownerDoc);
  }

  public PrecloneImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public PrecloneImpl(XMLElement node) {
    super(node);
  }
}
