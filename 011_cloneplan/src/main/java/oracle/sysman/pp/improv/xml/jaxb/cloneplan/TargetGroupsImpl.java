/*
 * Concrete targetGroups element whose behaviour comes from TargetGroupsTypeImpl; the constructors
 * only choose the element name, which defaults to targetGroups in no namespace.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class TargetGroupsImpl extends TargetGroupsTypeImpl implements TargetGroups
{
    public TargetGroupsImpl()
    {
        super();
    }

    public TargetGroupsImpl(XMLDocument ownerDoc)
    {
        super("targetGroups", "", ownerDoc);
    }

    public TargetGroupsImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public TargetGroupsImpl(XMLElement node)
    {
        super(node);
    }
}
