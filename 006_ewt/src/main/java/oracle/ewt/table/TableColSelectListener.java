/*
 * Receives SpreadTable column selection. A click on a header item deselects the old column, then
 * selects the new one.
 */
package oracle.ewt.table;

import java.util.EventListener;

public interface TableColSelectListener extends EventListener
{
  public void columnSelecting(TableEvent event);

  public void columnSelected(TableEvent event);

  public void columnDeselecting(TableEvent event);

  public void columnDeselected(TableEvent event);
}
