/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLElement: an element
 * wrapping a JDK DOM element (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.TypeInfo;

public class XMLElement extends XMLNSNode implements Element
{
  /** A new element, in no namespace, not yet in any document tree. */
  public XMLElement(String tag)
  {
    super(newDocument().createElementNS(null, tag));
  }

  XMLElement(Node node)
  {
    super(node);
  }

  private Element element()
  {
    return (Element)node;
  }

  public String getTagName()
  {
    return element().getTagName();
  }

  public String getAttribute(String name)
  {
    return element().getAttribute(name);
  }

  public void setAttribute(String name, String value) throws DOMException
  {
    element().setAttribute(name, value);
  }

  public void removeAttribute(String name) throws DOMException
  {
    element().removeAttribute(name);
  }

  public Attr getAttributeNode(String name)
  {
    return (Attr)wrap(element().getAttributeNode(name));
  }

  public Attr setAttributeNode(Attr newAttr) throws DOMException
  {
    return (Attr)wrap(element().setAttributeNode((Attr)adopt(newAttr)));
  }

  public Attr removeAttributeNode(Attr oldAttr) throws DOMException
  {
    return (Attr)wrap(element().removeAttributeNode((Attr)unwrap(oldAttr)));
  }

  public NodeList getElementsByTagName(String name)
  {
    return wrap(element().getElementsByTagName(name));
  }

  public String getAttributeNS(String ns, String localName) throws DOMException
  {
    return element().getAttributeNS(ns, localName);
  }

  public void setAttributeNS(String ns, String qualifiedName, String value) throws DOMException
  {
    element().setAttributeNS(ns, qualifiedName, value);
  }

  public void removeAttributeNS(String ns, String localName) throws DOMException
  {
    element().removeAttributeNS(ns, localName);
  }

  public Attr getAttributeNodeNS(String ns, String localName) throws DOMException
  {
    return (Attr)wrap(element().getAttributeNodeNS(ns, localName));
  }

  public Attr setAttributeNodeNS(Attr newAttr) throws DOMException
  {
    return (Attr)wrap(element().setAttributeNodeNS((Attr)adopt(newAttr)));
  }

  public NodeList getElementsByTagNameNS(String ns, String localName) throws DOMException
  {
    return wrap(element().getElementsByTagNameNS(ns, localName));
  }

  public boolean hasAttribute(String name)
  {
    return element().hasAttribute(name);
  }

  public boolean hasAttributeNS(String ns, String localName) throws DOMException
  {
    return element().hasAttributeNS(ns, localName);
  }

  public TypeInfo getSchemaTypeInfo()
  {
    return element().getSchemaTypeInfo();
  }

  public void setIdAttribute(String name, boolean isId) throws DOMException
  {
    element().setIdAttribute(name, isId);
  }

  public void setIdAttributeNS(String ns, String localName, boolean isId) throws DOMException
  {
    element().setIdAttributeNS(ns, localName, isId);
  }

  public void setIdAttributeNode(Attr idAttr, boolean isId) throws DOMException
  {
    element().setIdAttributeNode((Attr)unwrap(idAttr), isId);
  }
}
