/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.DTD: a document type node
 * (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class DTD extends XMLNode implements DocumentType
{
  DTD(Node node)
  {
    super(node);
  }

  private DocumentType type()
  {
    return (DocumentType)node;
  }

  public String getName()
  {
    return type().getName();
  }

  public NamedNodeMap getEntities()
  {
    return wrap(type().getEntities());
  }

  public NamedNodeMap getNotations()
  {
    return wrap(type().getNotations());
  }

  public String getPublicId()
  {
    return type().getPublicId();
  }

  public String getSystemId()
  {
    return type().getSystemId();
  }

  public String getInternalSubset()
  {
    return type().getInternalSubset();
  }
}
