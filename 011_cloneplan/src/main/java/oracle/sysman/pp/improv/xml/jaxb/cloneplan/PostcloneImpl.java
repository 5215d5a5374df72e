/*
 * Concrete postclone element. The owner-document constructor fixes the tag as "postclone" with an
 * empty namespace; the other constructors pass a caller's name or an existing parsed element to
 * PostcloneTypeImpl.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PostcloneImpl extends PostcloneTypeImpl implements Postclone
{
  public PostcloneImpl()
  {
  }

  public PostcloneImpl(XMLDocument ownerDoc) {
    super("postclone", "", ownerDoc);
  }

  public PostcloneImpl(String name, String namespace, XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public PostcloneImpl(XMLElement node) {
    super(node);
  }
}
