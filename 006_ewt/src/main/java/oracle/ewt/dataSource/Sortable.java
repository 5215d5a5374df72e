package oracle.ewt.dataSource;

/**
 * A data source that can be sorted on a column.
 */
public interface Sortable
{
  /**
   * Orders rows on the column; false for ascending gives the reverse order.
   */
  public void sort(int column, boolean ascending);
}
