/*
 * Backs the dependencies binding with a DOM element whose only content is a repeating list of
 * unqualified topologyNode children kept in slot 0. populateNodeArray registers each matching
 * child in that list, and getTopologyNode reads the list back. createJaxbNode turns such a child
 * into a TopologyNodeTypeImpl wrapper and leaves every other node to the base class.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import org.w3c.dom.Node;

public class DependenciesTypeImpl
  extends JaxbNode
        implements DependenciesType
{
  public DependenciesTypeImpl()
  {
  }

  public DependenciesTypeImpl(XMLDocument ownerDoc)
  {
    super("dependencies", "", ownerDoc);
  }

  public DependenciesTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public DependenciesTypeImpl(XMLElement node)
  {
    super(node);
  }

  public List getTopologyNode()
  {
    return super.getList("topologyNode", "", this, 0);
  }

  public Object createJaxbNode(XMLNode node)
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();

    // A null namespace becomes an empty string, so an unqualified topologyNode passes the check
    // below.
    if (namespace == null)
    {
      namespace = "";
    }

    if (name.equals("topologyNode"))
    {
      if (namespace.equals(""))
      {
        TopologyNodeTypeImpl obj = new TopologyNodeTypeImpl((XMLElement)(Object)node);

        return obj;
      }
    }

    return super.createJaxbNode(node);
  }

  public void populateNodeArray(XMLNode node)
  {
    Node n = node.getFirstChild();
    
    int i = 0;

    while (n != null)
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();

      if (name == null)
      {
        n = n.getNextSibling();

        ++i;
      }
      else {
        if (namespace == null)
        {
          namespace = "";
        }

        if (name != null)
        {
          if (name.equals("topologyNode"))
          {
            if (namespace.equals(""))
            {
              // The name, namespace and slot 0 must match those in getTopologyNode for registered
              // children to appear in its list.
              super.setNodeVectorValue("topologyNode", "", this, 0, (XMLNode)n);
            }

          }

        }

        n = n.getNextSibling();

        ++i;
      }
    }
    
    super.populateNodeArray(node);
  }

  protected static final Object[] _TopologyNode = new Object[0];
  /**
   * Holds one nested empty array describing the repeating child. Its index, 0, is the slot used
   * above.
   */
  protected static final Object[] _DependenciesType = { _TopologyNode };

  protected Object[] getSchemaObject()
  {
    return _DependenciesType;
  }
}
