/*
 * Stand-in for the outside HTML renderer's ice.w3c.dom.Node (the renderer can't be had): a node of
 * the rendered document, as handed to DOM event listeners.
 */
package ice.w3c.dom;

public interface Node
{
  public Node getParentNode();
}
