/*
 * Concrete targetRelationship element whose accessors come from TargetRelationshipTypeImpl; the
 * constructors only set the element name, which defaults to targetRelationship in no namespace.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class TargetRelationshipImpl extends TargetRelationshipTypeImpl implements TargetRelationship
{
    public TargetRelationshipImpl()
    {
        super();
    }

    public TargetRelationshipImpl(XMLDocument ownerDoc)
    {
        super("targetRelationship", "", ownerDoc);
    }

    public TargetRelationshipImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public TargetRelationshipImpl(XMLElement node)
    {
        super(node);
    }
}
