/*
 * Stand-in for the outside HTML renderer's ice.storm.Viewport: a named area of a container that
 * shows content through its pilot.
 */
package ice.storm;

import java.awt.Container;

public class Viewport
{
  private final String name;
  final Container container;
  Pilot pilot;

  Viewport(String name, Container container)
  {
    this.name = name;
    this.container = container;
  }

  public String getName()
  {
    return name;
  }

  /** The pilot showing the content, or null before any content. */
  public Pilot getPilot()
  {
    return pilot;
  }
}
