/*
 * Binds a targetGroups element that has no attributes and holds only repeated group children.
 * populateNodeArray collects each unqualified group child into list slot 0, createJaxbNode wraps
 * such a child as a GroupTypeImpl, and getGroup returns the slot-0 list.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TargetGroupsTypeImpl extends JaxbNode implements TargetGroupsType
{
    public TargetGroupsTypeImpl()
    {
        super();
    }

    public TargetGroupsTypeImpl(XMLDocument ownerDoc)
    {
        super("targetGroups", "", ownerDoc);
    }

    public TargetGroupsTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public TargetGroupsTypeImpl(XMLElement node)
    {
        super(node);
    }

    /**
     * Index 0 is the slot that populateNodeArray fills and the position of _Group in
     * _TargetGroupsType, so a change to one means changing all three.
     */
    public List getGroup()
    {
        return super.getList("group", "", this, 0);
    }



    public Object createJaxbNode(XMLNode node)
    {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();
        if( namespace == null )
            namespace = "";
        // For example, a child <group> with no namespace yields a GroupTypeImpl, while a group
        // element in any other namespace falls through to JaxbNode.
        if( name.equals("group") && namespace.equals("") )
        {
            GroupTypeImpl obj = new GroupTypeImpl((XMLElement)node);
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
            // Children without a local name, such as the text between elements, are skipped.
            if( name == null )
            {
                n = (XMLNode) n.getNextSibling();
                i++;
                continue;
            }
            if( namespace == null )
                namespace = "";
            if( name != null && name.equals("group") && namespace.equals("") )
                super.setNodeVectorValue("group", "", this, 0, n);
            n = (XMLNode) n.getNextSibling();
            i++;
        }

        super.populateNodeArray(node);
    }


    protected final static Object[] _Group = new Object[0];
    protected final static Object[] _TargetGroupsType = {_Group };
    protected Object[] getSchemaObject()
    {
        return _TargetGroupsType;
    }
}
