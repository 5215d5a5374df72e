/*
 * Backs a clone topology node binding with a DOM element. String and boolean properties are
 * written as unqualified attributes in lexical form and parsed back on read. The targetInfo and
 * constraints children are single-valued and held in slots 0 and 1, matching their order in
 * _CloneTopologyNodeType. The setters, getters and populateNodeArray all address the children by
 * those indexes, so the three must stay in step.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import org.w3c.dom.Node;

public class CloneTopologyNodeTypeImpl
  extends JaxbNode
        implements CloneTopologyNodeType
{
  public CloneTopologyNodeTypeImpl()
  {
  }

  public CloneTopologyNodeTypeImpl(XMLDocument ownerDoc)
  {
    super("cloneTopologyNode", "", ownerDoc);
  }

  public CloneTopologyNodeTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public CloneTopologyNodeTypeImpl(XMLElement node)
  {
    super(node);
  }

  public void setSourceName(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("sourceName", "", lexval);
  }

  public String getSourceName()
  {
    String lexval = super.getJaxbAttr("sourceName", "");

    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setRollback(boolean value)
  {
    // Booleans are stored with printBoolean and read with parseBoolean. The setter and isRollback
    // must use the same attribute name and namespace.
    String lexval = JaxbDatatypeConverter.printBoolean(value);

    super.setJaxbAttr("rollback", "", lexval);
  }

  public boolean isRollback()
  {
    String lexval = super.getJaxbAttr("rollback", "");

    return JaxbDatatypeConverter.parseBoolean(lexval);
  }

  public void setStartComponents(boolean value)
  {
    String lexval = JaxbDatatypeConverter.printBoolean(value);

    super.setJaxbAttr("startComponents", "", lexval);
  }

  public boolean isStartComponents()
  {
    String lexval = super.getJaxbAttr("startComponents", "");

    return JaxbDatatypeConverter.parseBoolean(lexval);
  }

  public void setTopologyType(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("topologyType", "", lexval);
  }

  public String getTopologyType()
  {
    String lexval = super.getJaxbAttr("topologyType", "");

    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setTargetInfo(TargetInfoType value)
  {
    // The cast means a null passes through, but a TargetInfoType that does not extend JaxbNode
    // throws ClassCastException. Slot 0 is targetInfo's position in the schema array.
    super.setElement("targetInfo", "", (JaxbNode)value, 0);
  }

  public TargetInfoType getTargetInfo()
  {
    // A fresh TargetInfoTypeImpl bound to this node's owner document is built on every call and
    // handed to getElement with slot 0.
    TargetInfoTypeImpl obj = new TargetInfoTypeImpl(getOwnerDocument());

    return (TargetInfoType)super.getElement("targetInfo", "", obj, 0);
  }

  public void setConstraints(ConstraintsType value)
  {
    // Slot 1 matches the position of constraints in _CloneTopologyNodeType and the index
    // populateNodeArray uses for it.
    super.setElement("constraints", "", (JaxbNode)value, 1);
  }

  public ConstraintsType getConstraints()
  {
    ConstraintsTypeImpl obj = new ConstraintsTypeImpl(getOwnerDocument());

    return (ConstraintsType)super.getElement("constraints", "", obj, 1);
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
        // A null namespace means an unqualified child. Normalizing it to an empty string lets the
        // checks below compare with equals.
        if (namespace == null)
        {
          namespace = "";
        }

        if (name != null)
        {
          if (name.equals("targetInfo"))
          {
            if (namespace.equals(""))
            {
              // Records the matching child in slot 0. If targetInfo appears more than once, each
              // later occurrence is passed to the same slot.
              super.setNodeArrayValue(0, (XMLNode)n);
            }

          }

        }

        if (name != null)
        {
          if (name.equals("constraints"))
          {
            if (namespace.equals(""))
            {
              super.setNodeArrayValue(1, (XMLNode)n);
            }

          }

        }

        n = n.getNextSibling();

        ++i;
      }
    }
    
    super.populateNodeArray(node);
  }

  /**
   * The order defines the slot indexes: targetInfo is 0 and constraints is 1.
   */
  protected static final Object[] _CloneTopologyNodeType = { "targetInfo", "constraints" };

  protected Object[] getSchemaObject()
  {
    return _CloneTopologyNodeType;
  }
}
