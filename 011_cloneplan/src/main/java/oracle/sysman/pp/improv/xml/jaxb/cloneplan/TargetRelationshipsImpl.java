/*
 * Concrete targetRelationships element whose behaviour comes from TargetRelationshipsTypeImpl; the
 * constructors only set the element name, which defaults to targetRelationships in no namespace.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class TargetRelationshipsImpl extends TargetRelationshipsTypeImpl implements TargetRelationships
{
    public TargetRelationshipsImpl()
    {
        super();
    }

    public TargetRelationshipsImpl(XMLDocument ownerDoc)
    {
        super("targetRelationships", "", ownerDoc);
    }

    public TargetRelationshipsImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public TargetRelationshipsImpl(XMLElement node)
    {
        super(node);
    }
}
