/*
 * Concrete targetInfo element whose accessors come from TargetInfoTypeImpl; the constructors only
 * set the element name, which defaults to targetInfo in no namespace.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class TargetInfoImpl extends TargetInfoTypeImpl implements TargetInfo
{
    public TargetInfoImpl()
    {
        super();
    }

    public TargetInfoImpl(XMLDocument ownerDoc)
    {
        super("targetInfo", "", ownerDoc);
    }

    public TargetInfoImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public TargetInfoImpl(XMLElement node)
    {
        super(node);
    }
}
