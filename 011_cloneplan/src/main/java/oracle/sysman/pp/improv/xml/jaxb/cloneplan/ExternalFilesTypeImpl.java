/*
 * Maps an element (externalFiles by default) whose content is a sequence of file children in no
 * namespace. populateNodeArray scans the wrapped element's direct children, registers every file
 * element in list slot 0, and then hands the node to the inherited pass. createJaxbNode wraps such
 * a child in a FileTypeImpl, and getFile returns slot 0 as a List. getSchemaObject exposes a
 * one-entry array, _File, that matches that single slot.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB type ExternalFilesType
 */
public class ExternalFilesTypeImpl extends JaxbNode implements ExternalFilesType{
	  public ExternalFilesTypeImpl (){}
	    public ExternalFilesTypeImpl (XMLDocument ownerDoc)
	    {
	        super ("externalFiles", "", ownerDoc);
	    }
	    public ExternalFilesTypeImpl (String name, String namespace, XMLDocument ownerDoc)
	    {
	        super (name, namespace, ownerDoc);
	    }
	    public ExternalFilesTypeImpl (XMLElement node)
	    {
	        super (node);
	    }
	    public List getFile ()
	    {
	        return (super.getList ("file", "",this, 0));
	    }
	    public Object createJaxbNode (XMLNode node)
	    {
	        String name = node.getLocalName ();
	        String namespace = node.getNamespaceURI ();
	        if (namespace == null)
	        {
	            namespace = "";
	        }
	        if (name.equals ("file") && namespace.equals (""))
	        {
	        	FileTypeImpl obj = new FileTypeImpl ( (XMLElement) node);
	            return obj;
	        }
	        return super.createJaxbNode (node);
	    }
	    public void populateNodeArray (XMLNode node)
	    {
	        XMLNode n = (XMLNode) node.getFirstChild ();
	        int i = 0;
	        while (n != null)
	        {
	            String name = n.getLocalName ();
	            String namespace = n.getNamespaceURI ();
	            // Under the DOM standard, getLocalName is null for text, comment and similar
	            // non-element children, so these are stepped over without being matched.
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
	            if (name != null && name.equals ("file") && namespace.equals (""))
	            {
	                // The call is made once for each matching child, in the order the siblings
	                // appear.
	                super.setNodeVectorValue ("file","", this, 0, n);
	            }
	            n = (XMLNode) n.getNextSibling ();
	            i++;
	        }
	        super.populateNodeArray (node);
	    }
	    protected static final Object[] _File = new Object[]
	    {};
	    protected static final Object[] _ExternalFilesType = new Object[]
	    {
	            _File};
	    protected Object[] getSchemaObject ()
	    {
	        return _ExternalFilesType;
	    }

}
