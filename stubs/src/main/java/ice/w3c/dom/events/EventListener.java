/*
 * Stand-in for the outside HTML renderer's ice.w3c.dom.events.EventListener.
 */
package ice.w3c.dom.events;

public interface EventListener
{
  public void handleEvent(Event e);
}
