/*
 * Sorts the rows of an in-memory table on one column: it copies the live rows into an array, sorts
 * them by the column's comparator or else the data's own order, writes them back and tells
 * listeners that all rows changed.
 */
package oracle.ewt.dataSource;

import java.util.Vector;

import oracle.bali.share.sort.Comparator;

/**
 * An ArrayTwoDDataSource whose rows can be sorted on a column, with a
 * comparator set per column (the data's natural order by default).
 */
public class SortableTwoDDataSource extends ArrayTwoDDataSource
  implements Sortable
{
  public SortableTwoDDataSource(int columns, int rows)
  {
    super(columns, rows);
    _comparators = new Vector();
  }

  public void setColumnComparator(int column, Comparator comparator)
  {
    // Grows the list so that the column fits; columns skipped get null, meaning the default order.
    if (_comparators.size() <= column)
      _comparators.setSize(column + 1);
    _comparators.setElementAt(comparator, column);
  }

  public Comparator getColumnComparator(int column)
  {
    return (column < _comparators.size()) ? (Comparator)_comparators.elementAt(column) : null;
  }

  /**
   * Sorts the rows on the column (stable) and tells the listeners that all
   * rows changed.
   */
  public void sort(final int column, boolean ascending)
  {
    final Comparator c = getColumnComparator(column);
    Vector rows = __getRows();
    Object[][] array = new Object[rows.size()][];
    // The sort runs on a copy of the row arrays and then writes them back over the same positions,
    // so the row count does not change.
    rows.copyInto(array);
    java.util.Comparator order = new java.util.Comparator()
    {
      public int compare(Object o1, Object o2)
      {
        Object d1 = ((Object[])o1)[column];
        Object d2 = ((Object[])o2)[column];
        // A set comparator decides every case, nulls included.
        if (c != null)
          return c.compare(d1, d2);
        // Without a comparator, nulls sort first; for example null, "b", "a" ascending gives null,
        // "a", "b".
        if (d1 == null)
          return (d2 == null) ? 0 : -1;
        if (d2 == null)
          return 1;
        if (d1 instanceof java.lang.Comparable)
          return ((java.lang.Comparable)d1).compareTo(d2);
        // Data that is not Comparable is compared by its toString text.
        return d1.toString().compareTo(d2.toString());
      }
    };
    // reverseOrder flips each comparison, and since Arrays.sort on objects is stable, equal rows
    // keep their order when descending too.
    if (!ascending)
      order = java.util.Collections.reverseOrder(order);
    java.util.Arrays.sort(array, order);
    for (int i = 0; i < array.length; i++)
      rows.setElementAt(array[i], i);
    // An empty table sends no event.
    if (array.length > 0)
      processTwoDDataSourceEvent(new TwoDDataSourceEvent(
        this, TwoDDataSourceEvent.INVALIDATE_ROWS, 0, getColumnCount(), 0, array.length));
  }

  private Vector _comparators;
}
