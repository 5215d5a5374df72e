/*
 * Binds an element with name and value attributes to a DOM node. Setters turn each string into its
 * lexical form with JaxbDatatypeConverter and store it as an attribute in no namespace, and
 * getters read that attribute back and parse it. The element binds no child elements of its own,
 * so its schema array is empty and child handling is left to JaxbNode.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PropertyTypeImpl extends JaxbNode implements PropertyType
{
    public PropertyTypeImpl()
    {
        super();
    }

    /**
     * Creates a new element named property, in no namespace, owned by ownerDoc.
     */
    public PropertyTypeImpl(XMLDocument ownerDoc)
    {
        super("property", "", ownerDoc);
    }

    public PropertyTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    /**
     * Wraps an element that is already parsed, such as one handed over by RuntoolTypeImpl or
     * TargetInfoTypeImpl when either meets a property child.
     */
    public PropertyTypeImpl(XMLElement node)
    {
        super(node);
    }

    public void setName(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("name", "", lexval);
    }

    public String getName()
    {
        String lexval = super.getJaxbAttr("name", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setValue(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("value", "", lexval);
    }

    public String getValue()
    {
        String lexval = super.getJaxbAttr("value", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }


    public void populateNodeArray(XMLNode node)
    {
        XMLNode n = (XMLNode) node.getFirstChild();

        int i = 0;
        while( n != null )
        {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI(); 
            if( name == null )
            {
                n = (XMLNode) n.getNextSibling();
                i++;
                continue;
            }
            if( namespace == null )
                namespace = "";
            n = (XMLNode) n.getNextSibling();
            i++;
        }

        super.populateNodeArray(node);
    }


    /**
     * Empty because property declares no child elements, and getSchemaObject returns it as is.
     */
    protected final static Object[] _PropertyType = new Object[0];
    protected Object[] getSchemaObject()
    {
        return _PropertyType;
    }
}
