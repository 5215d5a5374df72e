/*
 * Receives SpreadTable resizing forwarded from its headers, with the resized item given as the
 * column or the row index.
 */
package oracle.ewt.table;

import java.util.EventListener;

public interface TableResizeListener extends EventListener
{
  public void columnResizing(TableEvent event);

  public void columnResized(TableEvent event);

  public void rowResizing(TableEvent event);

  public void rowResized(TableEvent event);
}
