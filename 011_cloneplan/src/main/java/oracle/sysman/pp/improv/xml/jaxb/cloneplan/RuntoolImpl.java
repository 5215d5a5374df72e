/*
 * Concrete runtool element whose accessors all come from RuntoolTypeImpl; the constructors only
 * pick the element name, which defaults to runtool in no namespace.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class RuntoolImpl extends RuntoolTypeImpl implements Runtool
{
    public RuntoolImpl()
    {
        super();
    }

    public RuntoolImpl(XMLDocument ownerDoc)
    {
        super("runtool", "", ownerDoc);
    }

    public RuntoolImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public RuntoolImpl(XMLElement node)
    {
        super(node);
    }
}
