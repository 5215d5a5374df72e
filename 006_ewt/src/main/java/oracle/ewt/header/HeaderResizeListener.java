/*
 * Receives events while a header item is dragged and after release.
 */
package oracle.ewt.header;

import java.util.EventListener;

public interface HeaderResizeListener extends EventListener
{
  public void itemResizing(HeaderEvent event);

  public void itemResized(HeaderEvent event);
}
