/*
 * Binds a targetRelationships container that has no attributes and holds repeated
 * targetRelationship children in list slot 0. populateNodeArray registers each unqualified
 * targetRelationship child in that slot, createJaxbNode wraps such children as
 * TargetRelationshipTypeImpl objects, and getTargetRelationship returns the slot-0 list.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TargetRelationshipsTypeImpl extends JaxbNode implements TargetRelationshipsType
{
    public TargetRelationshipsTypeImpl()
    {
        super();
    }

    public TargetRelationshipsTypeImpl(XMLDocument ownerDoc)
    {
        super("targetRelationships", "", ownerDoc);
    }

    public TargetRelationshipsTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    public TargetRelationshipsTypeImpl(XMLElement node)
    {
        super(node);
    }

    /**
     * Slot 0 must stay in step with the index used in populateNodeArray and with the position of
     * _TargetRelationship in _TargetRelationshipsType.
     */
    public List getTargetRelationship()
    {
        return super.getList("targetRelationship", "", this, 0);
    }



    public Object createJaxbNode(XMLNode node)
    {
        String name = node.getLocalName();
        String namespace = node.getNamespaceURI();
        if( namespace == null )
            namespace = "";
        // Matches on both the local name and an empty namespace, so a targetRelationship element
        // in another namespace is handed to JaxbNode instead.
        if( name.equals("targetRelationship") && namespace.equals("") )
        {
            TargetRelationshipTypeImpl obj = new TargetRelationshipTypeImpl((XMLElement)node);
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
            // Text and other nameless nodes are skipped before the namespace check.
            if( name == null )
            {
                n = (XMLNode) n.getNextSibling();
                i++;
                continue;
            }
            if( namespace == null )
                namespace = "";
            if( name != null && name.equals("targetRelationship") && namespace.equals("") )
                super.setNodeVectorValue("targetRelationship", "", this, 0, n);
            n = (XMLNode) n.getNextSibling();
            i++;
        }

        super.populateNodeArray(node);
    }


    protected final static Object[] _TargetRelationship = new Object[0];
    protected final static Object[] _TargetRelationshipsType = {_TargetRelationship };
    protected Object[] getSchemaObject()
    {
        return _TargetRelationshipsType;
    }
}
