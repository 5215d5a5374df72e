/*
 * Binds a targetRelationship element whose data is carried entirely in four attributes in no
 * namespace: sourceTopologyNode, destinationTopologyNode, relationshipName and type. Each setter
 * converts its string to lexical form with JaxbDatatypeConverter.printString before storing it,
 * and each getter reads the attribute and parses it back with parseString. No child elements are
 * bound, so the schema array is empty. TargetRelationshipsTypeImpl creates an instance of this
 * class for each targetRelationship child it meets.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TargetRelationshipTypeImpl extends JaxbNode implements TargetRelationshipType
{
    public TargetRelationshipTypeImpl()
    {
        super();
    }

    public TargetRelationshipTypeImpl(XMLDocument ownerDoc)
    {
        super("targetRelationship", "", ownerDoc);
    }

    public TargetRelationshipTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }

    /**
     * Used by TargetRelationshipsTypeImpl.createJaxbNode to wrap each parsed targetRelationship
     * child.
     */
    public TargetRelationshipTypeImpl(XMLElement node)
    {
        super(node);
    }

    /**
     * Source and destination are independent attributes; nothing here checks that they name
     * existing topology nodes or that they differ from each other.
     */
    public void setSourceTopologyNode(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("sourceTopologyNode", "", lexval);
    }

    public String getSourceTopologyNode()
    {
        String lexval = super.getJaxbAttr("sourceTopologyNode", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setDestinationTopologyNode(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("destinationTopologyNode", "", lexval);
    }

    public String getDestinationTopologyNode()
    {
        String lexval = super.getJaxbAttr("destinationTopologyNode", "");
        return JaxbDatatypeConverter.parseString(lexval);
    }

    public void setRelationshipName(String value)
    {
        String lexval = JaxbDatatypeConverter.printString(value);
        super.setJaxbAttr("relationshipName", "", lexval);
    }

    public String getRelationshipName()
    {
        String lexval = super.getJaxbAttr("relationshipName", "");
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
     * Empty because this element declares no child elements of its own.
     */
    protected final static Object[] _TargetRelationshipType = new Object[0];
    protected Object[] getSchemaObject()
    {
        return _TargetRelationshipType;
    }
}
