/*
 * Element-level class for file that inherits all of FileTypeImpl; its document constructor names
 * the new element file in the empty namespace.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * JAXB type file
 */
public class FileImpl extends FileTypeImpl implements File{
	public FileImpl (){}
	public FileImpl (XMLDocument ownerDoc)
	{
	    super ("file", "", ownerDoc);
	}
	public FileImpl (String name, String namespace,XMLDocument ownerDoc)
	{
	    super (name, namespace, ownerDoc);
	}
	public FileImpl (XMLElement node)
	{
	    super (node);
	}
}
