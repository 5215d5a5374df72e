/*
 * Backs the clone plan binding with a DOM element. Each string property is converted to lexical
 * form and stored as an unqualified attribute, then parsed back when read. Child cloneTopologyNode
 * elements form a repeating list kept in slot 0 of the schema description. populateNodeArray
 * registers each matching child in that list before passing the element to the base class.
 * createJaxbNode wraps such a child as a CloneTopologyNodeTypeImpl and leaves all other nodes to
 * the base class.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import org.w3c.dom.Node;

public class ClonePlanTypeImpl
  extends JaxbNode
        implements ClonePlanType
{
  public ClonePlanTypeImpl()
  {
  }

  public ClonePlanTypeImpl(XMLDocument ownerDoc)
  {
    super("clonePlan", "", ownerDoc);
  }

  public ClonePlanTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ClonePlanTypeImpl(XMLElement node)
  {
    super(node);
  }

  public void setArchiveLocation(String value)
  {
    // The value is converted to lexical form first. The attribute name and empty namespace must
    // match those used by getArchiveLocation.
    String lexval = JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("archiveLocation", "", lexval);
  }

  public String getArchiveLocation()
  {
    // Reads the raw attribute in no namespace and parses it with the same converter the setter
    // used, so written values round-trip.
    String lexval = super.getJaxbAttr("archiveLocation", "");

    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setMasserver(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("masserver", "", lexval);
  }

  public String getMasserver()
  {
    String lexval = super.getJaxbAttr("masserver", "");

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

  public void setPassword(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("password", "", lexval);
  }

  public String getPassword()
  {
    String lexval = super.getJaxbAttr("password", "");

    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setUser(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("user", "", lexval);
  }

  public String getUser()
  {
    String lexval = super.getJaxbAttr("user", "");

    return JaxbDatatypeConverter.parseString(lexval);
  }

  public List getCloneTopologyNode()
  {
    // Slot 0 is the index of the only entry in _ClonePlanType. populateNodeArray registers
    // children under this same name, namespace and index.
    return super.getList("cloneTopologyNode", "", this, 0);
  }

  public Object createJaxbNode(XMLNode node)
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();

    // A child with no namespace reports null. Treating null as an empty string lets the equals
    // check below match unqualified elements.
    if (namespace == null)
    {
      namespace = "";
    }

    // Only an unqualified cloneTopologyNode gets the typed wrapper. The same name in another
    // namespace, or any other element, falls through to the base class.
    if (name.equals("cloneTopologyNode"))
    {
      if (namespace.equals(""))
      {
        CloneTopologyNodeTypeImpl obj = new CloneTopologyNodeTypeImpl((XMLElement)(Object)node);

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

      // Under DOM, text, comment and other non-element children have no local name, so they are
      // skipped.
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
          if (name.equals("cloneTopologyNode"))
          {
            if (namespace.equals(""))
            {
              super.setNodeVectorValue("cloneTopologyNode", "", this, 0, (XMLNode)n);
            }

          }

        }

        n = n.getNextSibling();

        ++i;
      }
    }
    
    super.populateNodeArray(node);
  }

  protected static final Object[] _CloneTopologyNode = new Object[0];
  /**
   * The repeating child is described by a nested empty array rather than a name string. Its
   * position, 0, is the slot used by getList and setNodeVectorValue.
   */
  protected static final Object[] _ClonePlanType = { _CloneTopologyNode };

  protected Object[] getSchemaObject()
  {
    return _ClonePlanType;
  }
}
