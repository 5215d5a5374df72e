/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLAttr: an attribute node
 * (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.TypeInfo;

public class XMLAttr extends XMLNode implements Attr
{
  XMLAttr(Node node)
  {
    super(node);
  }

  private Attr attr()
  {
    return (Attr)node;
  }

  public String getName()
  {
    return attr().getName();
  }

  public boolean getSpecified()
  {
    return attr().getSpecified();
  }

  public String getValue()
  {
    return attr().getValue();
  }

  public void setValue(String value) throws DOMException
  {
    attr().setValue(value);
  }

  public Element getOwnerElement()
  {
    return (Element)wrap(attr().getOwnerElement());
  }

  public TypeInfo getSchemaTypeInfo()
  {
    return attr().getSchemaTypeInfo();
  }

  public boolean isId()
  {
    return attr().isId();
  }
}
