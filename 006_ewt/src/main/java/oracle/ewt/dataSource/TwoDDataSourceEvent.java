/*
 * Describes a change by its kind and a block: the columns from the column start for the column
 * count, by the rows from the row start for the row count. Senders here give all columns for row
 * changes and all rows for column changes.
 */
package oracle.ewt.dataSource;

import java.awt.AWTEvent;

/**
 * A change of a block of cells (a range of columns by a range of rows)
 * of a TwoDDataSource.
 */
public class TwoDDataSourceEvent extends AWTEvent
{
  public static final int ROWS_ADDED       = 2001;
  public static final int ROWS_REMOVED     = 2002;
  public static final int COLUMNS_ADDED    = 2003;
  public static final int COLUMNS_REMOVED  = 2004;
  /**
   * No id here takes 2005; AbstractTwoDDataSource sends any id it does not match to
   * invalidateCells.
   */
  public static final int INVALIDATE_ROWS  = 2006;
  public static final int INVALIDATE_CELLS = 2007;

  public TwoDDataSourceEvent(Object source, int id,
                             int columnStart, int columnCount,
                             int rowStart, int rowCount)
  {
    super(source, id);
    _columnStart = columnStart;
    _columnCount = columnCount;
    _rowStart = rowStart;
    _rowCount = rowCount;
  }

  public int getColumnStartIndex()
  {
    return _columnStart;
  }

  public int getColumnCount()
  {
    return _columnCount;
  }

  public int getRowStartIndex()
  {
    return _rowStart;
  }

  public int getRowCount()
  {
    return _rowCount;
  }

  private int _columnStart;
  private int _columnCount;
  private int _rowStart;
  private int _rowCount;
}
