/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLText: a text node wrapping
 * a JDK DOM text node (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class XMLText extends CharData implements Text
{
  /** A new text node, not yet in any document tree. */
  public XMLText(String text)
  {
    super(newDocument().createTextNode(text));
  }

  XMLText(Node node)
  {
    super(node);
  }

  private Text text()
  {
    return (Text)node;
  }

  public Text splitText(int offset) throws DOMException
  {
    return (Text)wrap(text().splitText(offset));
  }

  public boolean isElementContentWhitespace()
  {
    return text().isElementContentWhitespace();
  }

  public String getWholeText()
  {
    return text().getWholeText();
  }

  public Text replaceWholeText(String content) throws DOMException
  {
    return (Text)wrap(text().replaceWholeText(content));
  }
}
