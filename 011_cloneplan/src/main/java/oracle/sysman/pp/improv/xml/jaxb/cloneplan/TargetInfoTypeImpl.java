/*
 * Binds a targetInfo element in which name is a string attribute, archiveoh is a boolean
 * attribute, and property children are kept in list slot 0. Values pass through
 * JaxbDatatypeConverter whenever they are stored or read. When a parsed element is loaded,
 * populateNodeArray fills the property slot, and createJaxbNode wraps each property child as a
 * PropertyTypeImpl.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TargetInfoTypeImpl extends JaxbNode implements TargetInfoType
{
    public TargetInfoTypeImpl()
    {
        super();
    }

    public TargetInfoTypeImpl(XMLDocument ownerDoc)
    {
        super("targetInfo", "", ownerDoc);
    }

    public TargetInfoTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public TargetInfoTypeImpl(XMLElement node)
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

    /**
     * The boolean is stored in its lexical form via printBoolean, and isArchiveoh parses it back
     * with parseBoolean, so setArchiveoh(true) followed by isArchiveoh() yields true.
     */
    public void setArchiveoh(boolean value)
    {
        String lexval = JaxbDatatypeConverter.printBoolean(value);
        super.setJaxbAttr("archiveoh", "", lexval);
    }

    public boolean isArchiveoh()
    {
        String lexval = super.getJaxbAttr("archiveoh", "");
        return JaxbDatatypeConverter.parseBoolean(lexval);
    }

    /**
     * Reads slot 0, the same index that populateNodeArray uses and the position of _Property in
     * _TargetInfoType.
     */
    public List getProperty()
    {
        return super.getList("property", "", this, 0);
    }



    public Object createJaxbNode(XMLNode node)
    {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();
        // Unqualified children report a null namespace URI, which is mapped to the empty string
        // before the comparison.
        if( namespace == null )
            namespace = "";
        if( name.equals("property") && namespace.equals("") )
        {
            PropertyTypeImpl obj = new PropertyTypeImpl((XMLElement)node);
            return obj;
        }

        return super.createJaxbNode(node);
    }


    public void populateNodeArray(XMLNode node)
    {
        XMLNode n = (XMLNode) node.getFirstChild();

        int i = 0;
        while( n != null )
        {
            String name = n.getLocalName();
            String namespace = n.getNamespaceURI(); 
            // Nameless nodes such as text or comments are stepped over without being stored.
            if( name == null )
            {
                n = (XMLNode) n.getNextSibling();
                i++;
                continue;
            }
            if( namespace == null )
                namespace = "";
            if( name != null && name.equals("property") && namespace.equals("") )
                super.setNodeVectorValue("property", "", this, 0, n);
            n = (XMLNode) n.getNextSibling();
            i++;
        }

        super.populateNodeArray(node);
    }


    protected final static Object[] _Property = new Object[0];
    /**
     * _Property is the only entry, matching the one kind of repeated child.
     */
    protected final static Object[] _TargetInfoType = {_Property };
    protected Object[] getSchemaObject()
    {
        return _TargetInfoType;
    }
}
