/*
 * Stores a table as a Vector of rows, each an Object array one column count long; the methods take
 * column before row, but storage is row first. Each change updates storage and then sends one
 * TwoDDataSourceEvent through the base class that covers the changed block.
 */
package oracle.ewt.dataSource;

import java.util.Vector;

/**
 * A TwoDDataSource held in memory, row by row.
 */
public class ArrayTwoDDataSource extends AbstractTwoDDataSource
{
  public ArrayTwoDDataSource(int columns, int rows)
  {
    _columns = columns;
    _rows = new Vector(rows);
    for (int i = 0; i < rows; i++)
      _rows.addElement(new Object[columns]);
  }

  public int getColumnCount()
  {
    return _columns;
  }

  public int getRowCount()
  {
    return _rows.size();
  }

  public Object getData(int column, int row)
  {
    // Picks the row array first, then the column within it.
    return ((Object[])_rows.elementAt(row))[column];
  }

  public void setData(int column, int row, Object data)
  {
    ((Object[])_rows.elementAt(row))[column] = data;
    processTwoDDataSourceEvent(new TwoDDataSourceEvent(
      this, TwoDDataSourceEvent.INVALIDATE_CELLS, column, 1, row, 1));
  }

  /**
   * Inserts <code>count</code> empty rows at the index.
   */
  public void addRows(int index, int count)
  {
    // Each new row is a fresh array of nulls, so no two rows share cells; the event covers all
    // columns.
    for (int i = 0; i < count; i++)
      _rows.insertElementAt(new Object[_columns], index);
    if (count > 0)
      processTwoDDataSourceEvent(new TwoDDataSourceEvent(
        this, TwoDDataSourceEvent.ROWS_ADDED, 0, _columns, index, count));
  }

  public void removeRows(int index, int count)
  {
    for (int i = 0; i < count; i++)
      _rows.removeElementAt(index);
    if (count > 0)
      processTwoDDataSourceEvent(new TwoDDataSourceEvent(
        this, TwoDDataSourceEvent.ROWS_REMOVED, 0, _columns, index, count));
  }

  /**
   * Inserts <code>count</code> empty columns at the index.
   */
  public void addColumns(int index, int count)
  {
    for (int r = 0; r < _rows.size(); r++)
    {
      Object[] old = (Object[])_rows.elementAt(r);
      Object[] row = new Object[_columns + count];
      // Columns before the index keep their place and the rest shift right by count; for example 3
      // columns, index 1, count 2: old 0 stays at 0, old 1 and 2 move to 3 and 4, and new 1 and 2
      // are null.
      System.arraycopy(old, 0, row, 0, index);
      System.arraycopy(old, index, row, index + count, _columns - index);
      _rows.setElementAt(row, r);
    }
    // The width is updated only after every row is rebuilt, since the copies use the old width.
    _columns += count;
    if (count > 0)
      processTwoDDataSourceEvent(new TwoDDataSourceEvent(
        this, TwoDDataSourceEvent.COLUMNS_ADDED, index, count, 0, _rows.size()));
  }

  public void removeColumns(int index, int count)
  {
    for (int r = 0; r < _rows.size(); r++)
    {
      Object[] old = (Object[])_rows.elementAt(r);
      Object[] row = new Object[_columns - count];
      System.arraycopy(old, 0, row, 0, index);
      // Skips the count removed columns; for example 5 columns, index 1, count 2: old 0 stays at
      // 0, and old 3 and 4 move to 1 and 2.
      System.arraycopy(old, index + count, row, index, _columns - index - count);
      _rows.setElementAt(row, r);
    }
    _columns -= count;
    if (count > 0)
      processTwoDDataSourceEvent(new TwoDDataSourceEvent(
        this, TwoDDataSourceEvent.COLUMNS_REMOVED, index, count, 0, _rows.size()));
  }

  // the rows, for sorting in place
  Vector __getRows()
  {
    // Returns the live Vector, so a sort reorders the rows in place and must then send its own
    // event.
    return _rows;
  }

  private int _columns;
  private Vector _rows;
}
