package oracle.help.common.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A tag of a parsed XML file. Only tags count as children and siblings; tag
 * names compare exactly.
 */
public class XMLNode
{
   /**
    * Package-private, so nodes come only from XMLParser and from walking the tree.
    */
   XMLNode(Node node)
   {
      _node = node;
   }

   /**
    * @return the first child tag, or null if there is none
    */
   public XMLNode getFirstChild()
   {
      return _element(_node.getFirstChild());
   }

   /**
    * @return the next tag on the same level, or null if there is none
    */
   public XMLNode getNextSibling()
   {
      return _element(_node.getNextSibling());
   }

   /**
    * @return the tag name
    */
   public String getTokenValue()
   {
      return _node.getNodeName();
   }

   /**
    * @param token tag name to compare with
    * @return true if this tag has exactly the given name
    */
   public boolean tokenEquals(String token)
   {
      // The comparison is case-sensitive, so "homeID" does not match "homeid".
      return _node.getNodeName().equals(token);
   }

   /**
    * @param name attribute name
    * @return the value of the attribute, or null if the tag does not have it
    */
   public String getTokenProperty(String name)
   {
      // The document node is not an Element, so the root never has attributes. hasAttribute makes
      // a missing attribute give null, distinct from a present one.
      if (!(_node instanceof Element) || !((Element)_node).hasAttribute(name))
         return null;

      return ((Element)_node).getAttribute(name);
   }

   /**
    * @return the text inside the tag, trimmed
    */
   public String getString()
   {
      // getTextContent joins the text of all nested nodes. It is null for the document node, hence
      // the check below.
      String text = _node.getTextContent();

      return (text == null) ? null : text.trim();
   }

   private static XMLNode _element(Node node)
   {
      // Text, comment and whitespace nodes between tags are skipped, so indentation never hides
      // the next tag.
      while (node != null && node.getNodeType() != Node.ELEMENT_NODE)
         node = node.getNextSibling();

      return (node == null) ? null : new XMLNode(node);
   }

   private Node _node;
}
