/*
 * Element-level class for group with no behaviour of its own; the document constructor creates an
 * element named group in the empty namespace, as GroupTypeImpl does.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * JAXB type group
 */
public class GroupImpl extends GroupTypeImpl implements Group{
	 public GroupImpl (){}
	    public GroupImpl (XMLDocument ownerDoc)
	    {
	        super ("group", "", ownerDoc);
	    }
	    public GroupImpl (String name, String namespace, XMLDocument ownerDoc)
	    {
	        super (name, namespace, ownerDoc);
	    }
	    public GroupImpl (XMLElement node)
	    {
	        super (node);
	    }

}
