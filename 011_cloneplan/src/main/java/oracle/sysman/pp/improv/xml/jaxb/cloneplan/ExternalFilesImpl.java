/*
 * Element-level class for externalFiles that adds no behaviour to ExternalFilesTypeImpl; its
 * document constructor names the element externalFiles in the empty namespace, the same default
 * the parent uses.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * JAXB type externalFiles
 */
public class ExternalFilesImpl extends ExternalFilesTypeImpl implements ExternalFiles{
	
    public ExternalFilesImpl (){}
    public ExternalFilesImpl (XMLDocument ownerDoc)
    {
        super ("externalFiles", "", ownerDoc);
    }
    public ExternalFilesImpl (String name, String namespace,XMLDocument ownerDoc)
    {
        super (name, namespace, ownerDoc);
    }
    public ExternalFilesImpl (XMLElement node)
    {
        super (node);
    }
}
