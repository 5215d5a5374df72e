/*
 * Maps a file element that carries its data only in the relativePath attribute and declares no
 * child elements. The setter converts the value with printString and stores it as an attribute in
 * the empty namespace. The getter reads that attribute back and converts it with parseString, so
 * the two form a round trip.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB type FileType
 */
public class FileTypeImpl extends JaxbNode implements FileType{
	   public FileTypeImpl (){}
	    public FileTypeImpl (XMLDocument ownerDoc)
	    {
	        super ("file", "", ownerDoc);
	    }
	    public FileTypeImpl (String name, String namespace, XMLDocument ownerDoc)
	    {
	        super (name, namespace, ownerDoc);
	    }
	    public FileTypeImpl (XMLElement node)
	    {
	        super (node);
	    }
	    public void setRelativePath (String value)
	    {
	        String lexval = JaxbDatatypeConverter.printString (value);
	        super.setJaxbAttr ("relativePath", "", lexval);
	    }
	    public String getRelativePath ()
	    {
	        String lexval = super.getJaxbAttr ("relativePath", "");
	        return JaxbDatatypeConverter.parseString (lexval);
	    }
	    /**
	     * No child name is matched here, so the walk over the direct children registers nothing
	     * and the inherited populateNodeArray does all the work on the node.
	     */
	    public void populateNodeArray (XMLNode node)
	    {
	        XMLNode n = (XMLNode) node.getFirstChild ();
	        int i = 0;
	        while (n != null)
	        {
	            String name = n.getLocalName ();
	            String namespace = n.getNamespaceURI ();
	            if (name == null)
	            {
	                n = (XMLNode) n.getNextSibling ();
	                i++;
	                continue;
	            }
	            if (namespace == null)
	            {
	                namespace = "";
	            }
	            n = (XMLNode) n.getNextSibling ();
	            i++;
	        }
	        super.populateNodeArray (node);
	    }

	    /**
	     * The array is empty because this type has no child slots.
	     */
	    protected static final Object[] _FileType = new Object[]
	    {};
	    protected Object[] getSchemaObject ()
	    {
	        return _FileType;
	    }

}
