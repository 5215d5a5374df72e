/*
 * Stand-in for the outside XML library's JAXB binding runtime class oracle.xml.jaxb.JaxbNode (the
 * library can't be had): the base of the generated binding classes, keeping the bound element (an
 * oracle.xml.parser.v2.XMLElement) and reading and writing its attributes, text and children.
 * It serves both generated styles in the tree: child names by position in an info array
 * (008's oraxdk) and slots filled by populateNodeArray (011's cloneplan).
 */
package oracle.xml.jaxb;

import java.math.BigInteger;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JaxbNode
{
  /** The bound element. */
  XMLElement node;

  /** Child element names by position: a String, or an Object[] whose first entry names a list. */
  private Object[] infos;

  /** The children of each schema slot: an XMLNode, or a JaxbList. */
  private Object[] slots;

  public JaxbNode()
  {
  }

  /** A new element of the given name, in the owner document, with the child names by position. */
  public JaxbNode(String localName, String nsUri, Object[] infos, XMLDocument owner)
  {
    this(localName, nsUri, owner);
    this.infos = infos;
  }

  /** A new element of the given name in the owner document. */
  public JaxbNode(String localName, String nsUri, XMLDocument owner)
  {
    node = (XMLElement)owner.createElementNS(empty(nsUri) ? null : nsUri, localName);
  }

  /** Binds a parsed element and fills the slots from its children. */
  public JaxbNode(XMLElement node)
  {
    this.node = node;
    populateNodeArray(node);
  }

  public XMLDocument getOwnerDocument()
  {
    return (node == null) ? null : (XMLDocument)node.getOwnerDocument();
  }

  private static boolean empty(String s)
  {
    return (s == null) || (s.length() == 0);
  }

  private static String name(Node n)
  {
    return (n.getLocalName() != null) ? n.getLocalName() : n.getNodeName();
  }

  /** The first child element of the given name, or null. */
  private XMLElement child(String name)
  {
    for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.ELEMENT_NODE && name(n).equals(name))
        return (XMLElement)n;
    return null;
  }

  private static BigInteger toBigInteger(String s)
  {
    return (s == null) ? null : new BigInteger(s.trim());
  }

  //
  // Attributes (both styles); ns "" is no namespace, an absent attribute gives null.
  //

  protected void setJaxbAttrStringValue(String name, String ns, String value)
  {
    setJaxbAttr(name, ns, value);
  }

  protected String getJaxbAttrStringValue(String name, String ns)
  {
    return getJaxbAttr(name, ns);
  }

  protected void setJaxbAttr(String name, String ns, String lexval)
  {
    if (lexval == null)
      node.removeAttributeNS(empty(ns) ? null : ns, name);
    else
      node.setAttributeNS(empty(ns) ? null : ns, name, lexval);
  }

  protected String getJaxbAttr(String name, String ns)
  {
    if (!node.hasAttributeNS(empty(ns) ? null : ns, name))
      return null;
    return node.getAttributeNS(empty(ns) ? null : ns, name);
  }

  //
  // The element's own text
  //

  protected void setJaxbStringValue(String value)
  {
    node.setTextContent(value);
  }

  protected String getJaxbStringValue()
  {
    return node.getTextContent();
  }

  protected void setJaxbBigIntegerValue(BigInteger value)
  {
    setJaxbStringValue((value == null) ? null : value.toString());
  }

  protected BigInteger getJaxbBigIntegerValue()
  {
    return toBigInteger(getJaxbStringValue());
  }

  //
  // Children by position (oraxdk style)
  //

  /** Sets the text of the child named infos[pos], making the child if absent; null removes it. */
  protected void setJaxbElementStringValue(String value, int pos)
  {
    XMLElement c = child((String)infos[pos]);
    if (value == null)
    {
      if (c != null)
        node.removeChild(c);
      return;
    }
    if (c == null)
      c = (XMLElement)node.appendChild(getOwnerDocument().createElementNS(node.getNamespaceURI(), (String)infos[pos]));
    c.setTextContent(value);
  }

  /** The text of the child named infos[pos], or null if there is none. */
  protected String getJaxbElementStringValue(int pos)
  {
    XMLElement c = child((String)infos[pos]);
    return (c == null) ? null : c.getTextContent();
  }

  protected void setJaxbElementBigIntegerValue(BigInteger value, int pos)
  {
    setJaxbElementStringValue((value == null) ? null : value.toString(), pos);
  }

  protected BigInteger getJaxbElementBigIntegerValue(int pos)
  {
    return toBigInteger(getJaxbElementStringValue(pos));
  }

  /**
   * The children named by the list at infos[pos], in document order, each bound to the object
   * parent.createJaxbNode(pos, child) makes for it.
   */
  protected List getList(JaxbNode parent, int pos, Object[] itemInfos)
  {
    String name = (String)((Object[])infos[pos])[0];
    JaxbList list = new JaxbList();
    for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE && name(n).equals(name))
      {
        Object item = parent.createJaxbNode(pos, (XMLNode)n);
        if (item instanceof JaxbNode)
          ((JaxbNode)item).bind((XMLElement)n, itemInfos);
        list.items.add(item);
      }
    }
    return list;
  }

  /** Makes the object for a list child at position pos; none here. */
  public Object createJaxbNode(int pos, XMLNode node)
  {
    return null;
  }

  /** Binds the template to the child named infos[pos] and returns it, or null if there is none. */
  protected Object getElement(JaxbNode template, int pos)
  {
    XMLElement c = child((String)infos[pos]);
    if (c == null)
      return null;
    try
    {
      template.unmarshal(c);
    }
    catch (UnmarshalException e)
    {
      throw new IllegalArgumentException(e.toString());
    }
    return template;
  }

  /** Puts the child's element at position pos, in place of a present one of that name. */
  protected void addChild(JaxbNode child, int pos)
  {
    if (infos[pos] instanceof String)
    {
      XMLElement old = child((String)infos[pos]);
      if (old != null)
      {
        node.replaceChild(child.node, old);
        return;
      }
    }
    node.appendChild(child.node);
  }

  /** Binds the element with the given child names. */
  protected void unmarshal(Node n, Object[] infos) throws UnmarshalException
  {
    if (!(n instanceof XMLElement))
      throw new UnmarshalException("not an element of oracle.xml.parser.v2: " + n);
    bind((XMLElement)n, infos);
  }

  public void unmarshal(Node n) throws UnmarshalException
  {
    unmarshal(n, infos);
  }

  private void bind(XMLElement n, Object[] infos)
  {
    node = n;
    this.infos = infos;
    slots = null;
  }

  //
  // Slots (cloneplan style)
  //

  /** The slots: a String entry is a single child, an Object[] entry a list. */
  protected Object[] getSchemaObject()
  {
    return new Object[0];
  }

  private Object[] slots()
  {
    if (slots == null)
      slots = new Object[getSchemaObject().length];
    return slots;
  }

  private JaxbList list(int slot)
  {
    if (slots()[slot] == null)
      slots[slot] = new JaxbList();
    return (JaxbList)slots[slot];
  }

  /** Fills the slots from the element's children; nothing to fill here. */
  public void populateNodeArray(XMLNode node)
  {
  }

  protected void setNodeArrayValue(int slot, XMLNode n)
  {
    slots()[slot] = n;
  }

  protected void setNodeVectorValue(String name, String ns, JaxbNode parent, int slot, XMLNode n)
  {
    list(slot).items.add(parent.createJaxbNode(n));
  }

  /** Makes the object for a list child; none here. */
  public Object createJaxbNode(XMLNode node)
  {
    return null;
  }

  /** The list of the slot; adding to it or removing from it changes the element's children. */
  protected List getList(String name, String ns, JaxbNode parent, int slot)
  {
    return list(slot);
  }

  /** Binds the template to the slot's child and returns it, or null if the slot is empty. */
  protected Object getElement(String name, String ns, JaxbNode template, int slot)
  {
    XMLNode n = (XMLNode)slots()[slot];
    if (n == null)
      return null;
    template.bind((XMLElement)n, template.infos);
    template.populateNodeArray(n);
    return template;
  }

  /** Puts the value's element in the slot, in place of the one there; null empties the slot. */
  protected void setElement(String name, String ns, JaxbNode value, int slot)
  {
    Node old = (Node)slots()[slot];
    if (old != null && old.getParentNode() == node)
    {
      if (value == null)
        node.removeChild(old);
      else
        node.replaceChild(value.node, old);
    }
    else if (value != null)
      node.appendChild(value.node);
    slots[slot] = (value == null) ? null : value.node;
  }

  /** A list of bound children whose changes are made to the element's children too. */
  private class JaxbList extends AbstractList
  {
    final List items = new ArrayList();

    public Object get(int i)
    {
      return items.get(i);
    }

    public int size()
    {
      return items.size();
    }

    public void add(int i, Object item)
    {
      Element e = ((JaxbNode)item).node;
      if (i < items.size())
        node.insertBefore(e, ((JaxbNode)items.get(i)).node);
      else
        node.appendChild(e);
      items.add(i, item);
    }

    public Object remove(int i)
    {
      Object item = items.remove(i);
      node.removeChild(((JaxbNode)item).node);
      return item;
    }
  }
}
