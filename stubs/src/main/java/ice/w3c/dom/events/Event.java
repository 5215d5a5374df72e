/*
 * Stand-in for the outside HTML renderer's ice.w3c.dom.events.Event: a DOM event of the rendered
 * document.
 */
package ice.w3c.dom.events;

import ice.w3c.dom.Node;

public interface Event
{
  /** The event type, such as "mouseover". */
  public String getType();

  public Node getTarget();
}
