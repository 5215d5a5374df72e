/*
 * Stand-in for the outside XML parser library's oracle.xml.parser.v2.XMLComment: a comment node
 * (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Comment;
import org.w3c.dom.Node;

public class XMLComment extends CharData implements Comment
{
  XMLComment(Node node)
  {
    super(node);
  }
}
