/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLDocument: a document
 * wrapping a JDK DOM document (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

public class XMLDocument extends XMLNode implements Document
{
  /** A new empty document. */
  public XMLDocument()
  {
    super(newDocument());
  }

  XMLDocument(Node node)
  {
    super(node);
  }

  private Document document()
  {
    return (Document)node;
  }

  public DocumentType getDoctype()
  {
    return (DocumentType)wrap(document().getDoctype());
  }

  public DOMImplementation getImplementation()
  {
    return document().getImplementation();
  }

  public Element getDocumentElement()
  {
    return (Element)wrap(document().getDocumentElement());
  }

  public Element createElement(String tagName) throws DOMException
  {
    return (Element)wrap(document().createElement(tagName));
  }

  public DocumentFragment createDocumentFragment()
  {
    return (DocumentFragment)wrap(document().createDocumentFragment());
  }

  public Text createTextNode(String data)
  {
    return (Text)wrap(document().createTextNode(data));
  }

  public Comment createComment(String data)
  {
    return (Comment)wrap(document().createComment(data));
  }

  public CDATASection createCDATASection(String data) throws DOMException
  {
    return (CDATASection)wrap(document().createCDATASection(data));
  }

  public ProcessingInstruction createProcessingInstruction(String target, String data) throws DOMException
  {
    return (ProcessingInstruction)wrap(document().createProcessingInstruction(target, data));
  }

  public Attr createAttribute(String name) throws DOMException
  {
    return (Attr)wrap(document().createAttribute(name));
  }

  public EntityReference createEntityReference(String name) throws DOMException
  {
    return (EntityReference)wrap(document().createEntityReference(name));
  }

  public NodeList getElementsByTagName(String tagname)
  {
    return wrap(document().getElementsByTagName(tagname));
  }

  public Node importNode(Node importedNode, boolean deep) throws DOMException
  {
    return wrap(document().importNode(unwrap(importedNode), deep));
  }

  public Element createElementNS(String ns, String qualifiedName) throws DOMException
  {
    return (Element)wrap(document().createElementNS(ns, qualifiedName));
  }

  public Attr createAttributeNS(String ns, String qualifiedName) throws DOMException
  {
    return (Attr)wrap(document().createAttributeNS(ns, qualifiedName));
  }

  public NodeList getElementsByTagNameNS(String ns, String localName)
  {
    return wrap(document().getElementsByTagNameNS(ns, localName));
  }

  public Element getElementById(String elementId)
  {
    return (Element)wrap(document().getElementById(elementId));
  }

  public String getInputEncoding()
  {
    return document().getInputEncoding();
  }

  public String getXmlEncoding()
  {
    return document().getXmlEncoding();
  }

  public boolean getXmlStandalone()
  {
    return document().getXmlStandalone();
  }

  public void setXmlStandalone(boolean xmlStandalone) throws DOMException
  {
    document().setXmlStandalone(xmlStandalone);
  }

  public String getXmlVersion()
  {
    return document().getXmlVersion();
  }

  public void setXmlVersion(String xmlVersion) throws DOMException
  {
    document().setXmlVersion(xmlVersion);
  }

  public boolean getStrictErrorChecking()
  {
    return document().getStrictErrorChecking();
  }

  public void setStrictErrorChecking(boolean strictErrorChecking)
  {
    document().setStrictErrorChecking(strictErrorChecking);
  }

  public String getDocumentURI()
  {
    return document().getDocumentURI();
  }

  public void setDocumentURI(String documentURI)
  {
    document().setDocumentURI(documentURI);
  }

  public Node adoptNode(Node source) throws DOMException
  {
    return wrap(document().adoptNode(unwrap(source)));
  }

  public DOMConfiguration getDomConfig()
  {
    return document().getDomConfig();
  }

  public void normalizeDocument()
  {
    document().normalizeDocument();
  }

  public Node renameNode(Node n, String ns, String qualifiedName) throws DOMException
  {
    return wrap(document().renameNode(unwrap(n), ns, qualifiedName));
  }
}
