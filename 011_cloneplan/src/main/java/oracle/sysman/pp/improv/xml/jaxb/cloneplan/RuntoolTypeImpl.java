/*
 * Binds a runtool element whose four string attributes pass through JaxbDatatypeConverter to and
 * from attributes in no namespace, and whose repeated property children are kept in list slot 0.
 * When a parsed element is loaded, populateNodeArray registers each property child in that slot,
 * and createJaxbNode wraps such a child as a PropertyTypeImpl. getProperty returns the list for
 * that same slot. The schema array holds one entry per repeated child kind, in slot order.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class RuntoolTypeImpl extends JaxbNode implements RuntoolType
{
    public RuntoolTypeImpl()
    {
        super();
    }

    public RuntoolTypeImpl(XMLDocument ownerDoc)
    {
        super("runtool", "", ownerDoc);
    }

    public RuntoolTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public RuntoolTypeImpl(XMLElement node)
    {
        super(node);
    }

    public void setLocation(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("location", "", lexval);
    }

    public String getLocation()
    {
        String lexval = super.getJaxbAttr("location", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setTool(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("tool", "", lexval);
    }

    public String getTool()
    {
        String lexval = super.getJaxbAttr("tool", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    /**
     * isMandatory is kept as a plain string, unlike TargetInfoTypeImpl's archiveoh, so no boolean
     * conversion is applied here.
     */
    public void setIsMandatory(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("isMandatory", "", lexval);
    }

    public String getIsMandatory()
    {
        String lexval = super.getJaxbAttr("isMandatory", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setType(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("type", "", lexval);
    }

    public String getType()
    {
        String lexval = super.getJaxbAttr("type", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    /**
     * Slot 0 must match the index that populateNodeArray passes to setNodeVectorValue and the
     * position of _Property in _RuntoolType.
     */
    public List getProperty()
    {
        return super.getList("property", "", this, 0);
    }



    public Object createJaxbNode(XMLNode node)
    {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();
        // A null namespace URI becomes the empty string so that unqualified children match the
        // no-namespace check below.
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
            // Nodes without a local name, such as text or comment nodes, are skipped.
            if( name == null )
            {
                n = (XMLNode) n.getNextSibling();
                i++;
                continue;
            }
            if( namespace == null )
                namespace = "";
            // Only property elements in no namespace are stored; other named children are not
            // stored by this loop.
            if( name != null && name.equals("property") && namespace.equals("") )
                super.setNodeVectorValue("property", "", this, 0, n);
            n = (XMLNode) n.getNextSibling();
            i++;
        }

        super.populateNodeArray(node);
    }


    protected final static Object[] _Property = new Object[0];
    protected final static Object[] _RuntoolType = {_Property };
    protected Object[] getSchemaObject()
    {
        return _RuntoolType;
    }
}
