/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLNode (the library can't be
 * had). Every node of this package wraps a node of the JDK's DOM (javax.xml) and hands the work on
 * to it; every node handed out is one of this package's classes, one wrapper per JDK node.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.UserDataHandler;

/**
 * Unlike the parser library's own node class, which keeps its tree itself, each call here ends at
 * a JDK DOM node. Nodes coming back from the JDK pass through wrap, which looks in the weak map
 * first so that a live JDK node keeps one wrapper, and otherwise builds the class matching its
 * node type. Nodes a caller hands in pass through unwrap, or through adopt before insertion, which
 * first moves a node belonging to another JDK document into this one. Without that move the JDK
 * would refuse the insertion.
 */
public class XMLNode implements Node
{
  /** The JDK node this wrapper hands the work on to. */
  final Node node;

  /** JDK node to its wrapper; both weak, so the map keeps neither alive. */
  private static final Map wrappers = new WeakHashMap();

  private static DOMImplementation dom;

  XMLNode(Node node)
  {
    this.node = node;
    synchronized (wrappers)
    {
      wrappers.put(node, new WeakReference(this));
    }
  }

  /** A new empty JDK document, the owner of a node made before it is put in a tree. */
  static synchronized Document newDocument()
  {
    try
    {
      if (dom == null)
      {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        dom = factory.newDocumentBuilder().getDOMImplementation();
      }
      return dom.createDocument(null, null, null);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  /** The wrapper of a JDK node, made on first use. */
  static XMLNode wrap(Node n)
  {
    if (n == null)
      return null;
    if (n instanceof XMLNode)
      return (XMLNode)n;
    synchronized (wrappers)
    {
      WeakReference ref = (WeakReference)wrappers.get(n);
      XMLNode w = (ref == null) ? null : (XMLNode)ref.get();
      return (w != null) ? w : create(n);
    }
  }

  private static XMLNode create(Node n)
  {
    switch (n.getNodeType())
    {
      case ELEMENT_NODE:                return new XMLElement(n);
      case DOCUMENT_NODE:               return new XMLDocument(n);
      case ATTRIBUTE_NODE:              return new XMLAttr(n);
      case TEXT_NODE:                   return new XMLText(n);
      case CDATA_SECTION_NODE:          return new XMLCDATA(n);
      case COMMENT_NODE:                return new XMLComment(n);
      case PROCESSING_INSTRUCTION_NODE: return new XMLPI(n);
      case DOCUMENT_TYPE_NODE:          return new DTD(n);
      case DOCUMENT_FRAGMENT_NODE:      return new XMLDocumentFragment(n);
      case ENTITY_REFERENCE_NODE:       return new XMLEntityReference(n);
      case ENTITY_NODE:                 return new XMLEntity(n);
      case NOTATION_NODE:               return new XMLNotation(n);
      default:                          return new XMLNode(n);
    }
  }

  /** The JDK node behind a node handed in by a caller. */
  static Node unwrap(Node n)
  {
    return (n instanceof XMLNode) ? ((XMLNode)n).node : n;
  }

  /** A node to be put under this one, taken over into this node's document if it is from another. */
  Node adopt(Node child)
  {
    Node c = unwrap(child);
    Document doc = (node.getNodeType() == DOCUMENT_NODE) ? (Document)node : node.getOwnerDocument();
    if (c != null && doc != null && c.getOwnerDocument() != doc)
    {
      Node a = doc.adoptNode(c);
      c = (a != null) ? a : doc.importNode(c, true);
    }
    return c;
  }

  static NodeList wrap(final NodeList list)
  {
    if (list == null)
      return null;
    return new NodeList()
    {
      public Node item(int i)
      {
        return wrap(list.item(i));
      }

      public int getLength()
      {
        return list.getLength();
      }
    };
  }

  static NamedNodeMap wrap(final NamedNodeMap map)
  {
    if (map == null)
      return null;
    return new NamedNodeMap()
    {
      public Node getNamedItem(String name)
      {
        return wrap(map.getNamedItem(name));
      }

      public Node setNamedItem(Node arg)
      {
        return wrap(map.setNamedItem(unwrap(arg)));
      }

      public Node removeNamedItem(String name)
      {
        return wrap(map.removeNamedItem(name));
      }

      public Node item(int index)
      {
        return wrap(map.item(index));
      }

      public int getLength()
      {
        return map.getLength();
      }

      public Node getNamedItemNS(String ns, String localName)
      {
        return wrap(map.getNamedItemNS(ns, localName));
      }

      public Node setNamedItemNS(Node arg)
      {
        return wrap(map.setNamedItemNS(unwrap(arg)));
      }

      public Node removeNamedItemNS(String ns, String localName)
      {
        return wrap(map.removeNamedItemNS(ns, localName));
      }
    };
  }

  //
  // Parser-library members
  //

  /** The nodes an XPath expression selects, with this node as the context. */
  public NodeList selectNodes(String xpath)
  {
    try
    {
      return wrap((NodeList)XPathFactory.newInstance().newXPath()
                  .evaluate(xpath, node, XPathConstants.NODESET));
    }
    catch (XPathExpressionException e)
    {
      // The library's own selectNodes and selectSingleNode report a bad expression with its
      // checked XSLException. This stub throws the unchecked IllegalArgumentException instead, for
      // both methods, with the expression put at the front of the message.
      throw new IllegalArgumentException(xpath + ": " + e.getMessage());
    }
  }

  /** The first node an XPath expression selects, or null. */
  public Node selectSingleNode(String xpath)
  {
    try
    {
      return wrap((Node)XPathFactory.newInstance().newXPath()
                  .evaluate(xpath, node, XPathConstants.NODE));
    }
    catch (XPathExpressionException e)
    {
      throw new IllegalArgumentException(xpath + ": " + e.getMessage());
    }
  }

  /**
   * Writes this node and its subtree as XML text. Elements that hold only elements are written
   * one child a line, indented; other content is written as it stands.
   */
  public void print(PrintWriter out) throws IOException
  {
    print(node, out, "");
    out.println();
    out.flush();
    if (out.checkError())
      throw new IOException("write failed");
  }

  private static void print(Node n, PrintWriter out, String indent)
  {
    switch (n.getNodeType())
    {
      case DOCUMENT_NODE:
      case DOCUMENT_FRAGMENT_NODE:
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
        {
          if (c.getNodeType() == DOCUMENT_TYPE_NODE)
            continue;
          print(c, out, indent);
          if (c.getNextSibling() != null)
            out.println();
        }
        break;
      case ELEMENT_NODE:
        out.print("<" + n.getNodeName());
        NamedNodeMap attrs = n.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
          out.print(" " + attrs.item(i).getNodeName() + "=\"" + escape(attrs.item(i).getNodeValue(), true) + "\"");
        if (n.getFirstChild() == null)
        {
          out.print("/>");
          break;
        }
        out.print(">");
        boolean elementsOnly = true;
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
          if (c.getNodeType() != ELEMENT_NODE && c.getNodeType() != COMMENT_NODE &&
              !(c.getNodeType() == TEXT_NODE && c.getNodeValue().trim().length() == 0))
            elementsOnly = false;
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
        {
          if (!elementsOnly)
            print(c, out, indent);
          else if (c.getNodeType() != TEXT_NODE)
          {
            out.println();
            out.print(indent + "   ");
            print(c, out, indent + "   ");
          }
        }
        if (elementsOnly)
        {
          out.println();
          out.print(indent);
        }
        out.print("</" + n.getNodeName() + ">");
        break;
      case TEXT_NODE:
        out.print(escape(n.getNodeValue(), false));
        break;
      case CDATA_SECTION_NODE:
        out.print("<![CDATA[" + n.getNodeValue() + "]]>");
        break;
      case COMMENT_NODE:
        out.print("<!--" + n.getNodeValue() + "-->");
        break;
      case PROCESSING_INSTRUCTION_NODE:
        out.print("<?" + n.getNodeName() + " " + n.getNodeValue() + "?>");
        break;
      case ENTITY_REFERENCE_NODE:
        out.print("&" + n.getNodeName() + ";");
        break;
      case ATTRIBUTE_NODE:
        out.print(escape(n.getNodeValue(), true));
        break;
      default:
        break;
    }
  }

  private static String escape(String s, boolean attr)
  {
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char ch = s.charAt(i);
      switch (ch)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append(attr ? "&quot;" : "\""); break;
        default: sb.append(ch);
      }
    }
    return sb.toString();
  }

  //
  // org.w3c.dom.Node, handed on to the JDK node
  //

  public String getNodeName()
  {
    return node.getNodeName();
  }

  public String getNodeValue() throws DOMException
  {
    return node.getNodeValue();
  }

  public void setNodeValue(String nodeValue) throws DOMException
  {
    node.setNodeValue(nodeValue);
  }

  public short getNodeType()
  {
    return node.getNodeType();
  }

  public Node getParentNode()
  {
    return wrap(node.getParentNode());
  }

  public NodeList getChildNodes()
  {
    return wrap(node.getChildNodes());
  }

  public Node getFirstChild()
  {
    return wrap(node.getFirstChild());
  }

  public Node getLastChild()
  {
    return wrap(node.getLastChild());
  }

  public Node getPreviousSibling()
  {
    return wrap(node.getPreviousSibling());
  }

  public Node getNextSibling()
  {
    return wrap(node.getNextSibling());
  }

  public NamedNodeMap getAttributes()
  {
    return wrap(node.getAttributes());
  }

  public Document getOwnerDocument()
  {
    return (Document)wrap(node.getOwnerDocument());
  }

  public Node insertBefore(Node newChild, Node refChild) throws DOMException
  {
    return wrap(node.insertBefore(adopt(newChild), unwrap(refChild)));
  }

  public Node replaceChild(Node newChild, Node oldChild) throws DOMException
  {
    return wrap(node.replaceChild(adopt(newChild), unwrap(oldChild)));
  }

  public Node removeChild(Node oldChild) throws DOMException
  {
    return wrap(node.removeChild(unwrap(oldChild)));
  }

  public Node appendChild(Node newChild) throws DOMException
  {
    return wrap(node.appendChild(adopt(newChild)));
  }

  public boolean hasChildNodes()
  {
    return node.hasChildNodes();
  }

  public Node cloneNode(boolean deep)
  {
    return wrap(node.cloneNode(deep));
  }

  public void normalize()
  {
    node.normalize();
  }

  public boolean isSupported(String feature, String version)
  {
    return node.isSupported(feature, version);
  }

  public String getNamespaceURI()
  {
    return node.getNamespaceURI();
  }

  public String getPrefix()
  {
    return node.getPrefix();
  }

  public void setPrefix(String prefix) throws DOMException
  {
    node.setPrefix(prefix);
  }

  public String getLocalName()
  {
    return node.getLocalName();
  }

  public boolean hasAttributes()
  {
    return node.hasAttributes();
  }

  public String getBaseURI()
  {
    return node.getBaseURI();
  }

  public short compareDocumentPosition(Node other) throws DOMException
  {
    return node.compareDocumentPosition(unwrap(other));
  }

  public String getTextContent() throws DOMException
  {
    return node.getTextContent();
  }

  public void setTextContent(String textContent) throws DOMException
  {
    node.setTextContent(textContent);
  }

  public boolean isSameNode(Node other)
  {
    return node.isSameNode(unwrap(other));
  }

  public String lookupPrefix(String namespaceURI)
  {
    return node.lookupPrefix(namespaceURI);
  }

  public boolean isDefaultNamespace(String namespaceURI)
  {
    return node.isDefaultNamespace(namespaceURI);
  }

  public String lookupNamespaceURI(String prefix)
  {
    return node.lookupNamespaceURI(prefix);
  }

  public boolean isEqualNode(Node arg)
  {
    return node.isEqualNode(unwrap(arg));
  }

  public Object getFeature(String feature, String version)
  {
    return node.getFeature(feature, version);
  }

  public Object setUserData(String key, Object data, UserDataHandler handler)
  {
    return node.setUserData(key, data, handler);
  }

  public Object getUserData(String key)
  {
    return node.getUserData(key);
  }

  public String toString()
  {
    return node.toString();
  }
}
