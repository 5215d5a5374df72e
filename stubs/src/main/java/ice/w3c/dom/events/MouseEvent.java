/*
 * Stand-in for the outside HTML renderer's ice.w3c.dom.events.MouseEvent: a mouse event over the
 * rendered document.
 */
package ice.w3c.dom.events;

public interface MouseEvent extends Event
{
  /** The position, relative to the container the renderer draws in. */
  public int getClientX();

  public int getClientY();
}
