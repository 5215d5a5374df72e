/*
 * Receives the grid's row selection and deselection, forwarded by SpreadTable with the column
 * index set to -1.
 */
package oracle.ewt.table;

import java.util.EventListener;

public interface TableRowSelectListener extends EventListener
{
  public void rowSelecting(TableEvent event);

  public void rowSelected(TableEvent event);

  public void rowDeselecting(TableEvent event);

  public void rowDeselected(TableEvent event);
}
