/*
 * Stand-in for the outside HTML renderer's ice.storm.Pilot: the renderer of one kind of content in
 * a viewport.
 */
package ice.storm;

public abstract class Pilot
{
  /** A printer of the content shown now, or null if there is none. */
  public abstract StormPrinter createPrinter();
}
