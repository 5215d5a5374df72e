/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLPI: a processing
 * instruction (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

public class XMLPI extends XMLNode implements ProcessingInstruction
{
  XMLPI(Node node)
  {
    super(node);
  }

  public String getTarget()
  {
    return ((ProcessingInstruction)node).getTarget();
  }

  public String getData()
  {
    return ((ProcessingInstruction)node).getData();
  }

  public void setData(String data) throws DOMException
  {
    ((ProcessingInstruction)node).setData(data);
  }
}
