/*
 * Backs the postclone accessors with a JaxbNode whose children sit in fixed slots: slot 0 holds
 * verifications and slot 1 holds runtool. Setters store a node into its slot through setElement.
 * Getters give getElement a new typed object for the same owner document together with the slot
 * index. populateNodeArray fills those slots from an already parsed element, then lets the base
 * class run its own pass.
 */
package oracle.sysman.pp.improv.xml.jaxb.cloneplan;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PostcloneTypeImpl extends JaxbNode implements PostcloneType
{
  public PostcloneTypeImpl()
  {
  }

  public PostcloneTypeImpl(XMLDocument ownerDoc) {
    super("postclone", "", ownerDoc);
  }

  public PostcloneTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public PostcloneTypeImpl(XMLElement node) {
    super(node);
  }

  public void setVerifications(VerificationsType value) {
    super.setElement("verifications", "", (JaxbNode)value, 0);
  }

  public VerificationsType getVerifications()
  {
    VerificationsTypeImpl obj = new VerificationsTypeImpl(getOwnerDocument());
    return (VerificationsType)super.getElement("verifications", "", obj, 0);
  }

  public void setRuntool(RuntoolType value) {
    super.setElement("runtool", "", (JaxbNode)value, 1);
  }

  public RuntoolType getRuntool()
  {
    RuntoolTypeImpl obj = new RuntoolTypeImpl(getOwnerDocument());
    return (RuntoolType)super.getElement("runtool", "", obj, 1);
  }

  public void populateNodeArray(XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();

    for (int i = 0; n != null; ) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();

      // Nodes with no local name, such as text between elements, are stepped over without touching
      // any slot.
      if (name == null) {
        n = (XMLNode)n.getNextSibling();
        ++i;
      }
      else
      {
        // A missing namespace counts as empty, so unqualified children match the checks below.
        if (namespace == null) {
          namespace = "";
        }
        if ((name != null) && (name.equals("verifications")) && (namespace.equals(""))) {
          super.setNodeArrayValue(0, n);
        }
        if ((name != null) && (name.equals("runtool")) && (namespace.equals(""))) {
          super.setNodeArrayValue(1, n);
        }
        n = (XMLNode)n.getNextSibling();
        ++i;
      }
    }
    super.populateNodeArray(node);
  }

  /**
   * Lists the child names in slot order, verifications at index 0 and runtool at index 1, the same
   * indexes the accessors above use.
   */
  protected static final Object[] _PostcloneType = { "verifications", "runtool" };
  protected Object[] getSchemaObject() { return _PostcloneType; }

}
