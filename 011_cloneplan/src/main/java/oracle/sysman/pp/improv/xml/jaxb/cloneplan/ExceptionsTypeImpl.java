/*
 * Binds an XML element (named exceptions by default) to an object whose only content is a list of
 * topologyNode children in no namespace. When an existing element is wrapped, populateNodeArray
 * walks its direct children and registers each topologyNode in list slot 0. createJaxbNode turns
 * such a child into a TopologyNodeTypeImpl, and getTopologyNode reads the same slot back as a
 * List. The schema array returned by getSchemaObject holds one entry for that slot.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB type ExceptionsType
 */
public class ExceptionsTypeImpl extends JaxbNode implements ExceptionsType{
	public ExceptionsTypeImpl (){}
    public ExceptionsTypeImpl (XMLDocument ownerDoc)
    {
        super ("exceptions", "", ownerDoc);
    }
    public ExceptionsTypeImpl (String name, String namespace, XMLDocument ownerDoc)
    {
        super (name, namespace, ownerDoc);
    }
    public ExceptionsTypeImpl (XMLElement node)
    {
        super (node);
    }
    /**
     * Slot 0 here is the one filled by setNodeVectorValue in populateNodeArray, and it matches the
     * position of _TopologyNode in _ExceptionsType.
     */
    public List getTopologyNode ()
    {
        return (super.getList ("topologyNode", "",this, 0 ));
    }
    public Object createJaxbNode (XMLNode node)
    {
        String name = node.getLocalName ();
        String namespace = node.getNamespaceURI ();
        // A null namespace URI is mapped to the empty string so that elements with no namespace
        // pass the equals check below.
        if (namespace == null)
        {
            namespace = "";
        }
        if (name.equals ("topologyNode") && namespace.equals (""))
        {
            TopologyNodeTypeImpl obj = new TopologyNodeTypeImpl ( (XMLElement) node);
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
            if (name != null && name.equals ("topologyNode") && namespace.equals (""))
            {
                super.setNodeVectorValue ("topologyNode","", this, 0, n);
            }
            n = (XMLNode) n.getNextSibling ();
            i++;
        }
        super.populateNodeArray (node);
    }
    protected static final Object[] _TopologyNode = new Object[]
    {};
    protected static final Object[] _ExceptionsType = new Object[]
    {
            _TopologyNode};
    protected Object[] getSchemaObject ()
    {
        return _ExceptionsType;
    }
}
