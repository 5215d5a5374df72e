/*
 * Stand-in for the outside HTML renderer's ice.w3c.dom.Element: an element of the rendered
 * document.
 */
package ice.w3c.dom;

public interface Element extends Node
{
  /** The attribute's value, or null if the element has none of that name. */
  public String getAttribute(String name);
}
