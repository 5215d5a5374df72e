/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLEntity: an entity declared
 * in a DTD (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Entity;
import org.w3c.dom.Node;

public class XMLEntity extends XMLNode implements Entity
{
  XMLEntity(Node node)
  {
    super(node);
  }

  public String getPublicId()
  {
    return ((Entity)node).getPublicId();
  }

  public String getSystemId()
  {
    return ((Entity)node).getSystemId();
  }

  public String getNotationName()
  {
    return ((Entity)node).getNotationName();
  }

  public String getInputEncoding()
  {
    return ((Entity)node).getInputEncoding();
  }

  public String getXmlEncoding()
  {
    return ((Entity)node).getXmlEncoding();
  }

  public String getXmlVersion()
  {
    return ((Entity)node).getXmlVersion();
  }
}
