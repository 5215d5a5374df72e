/*
 * Implements every row selection callback as a no-op, so a subclass overrides only those it needs.
 */
package oracle.ewt.table;

public class TableRowSelectAdapter implements TableRowSelectListener
{
  public void rowSelecting(TableEvent event) {}

  public void rowSelected(TableEvent event) {}

  public void rowDeselecting(TableEvent event) {}

  public void rowDeselected(TableEvent event) {}
}
