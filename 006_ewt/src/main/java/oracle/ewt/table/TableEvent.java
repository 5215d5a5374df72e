/*
 * The event handed to SpreadTable's row, column and resize listeners; its id tells which of the
 * twelve changes happened.
 */
package oracle.ewt.table;

import java.awt.AWTEvent;

/**
 * A row or column of a SpreadTable was selected or resized (the other
 * index is -1).
 */
public class TableEvent extends AWTEvent
{
  /**
   * The ids come in runs of four, with row selection first. processTableEvent picks the listener
   * kind by comparing against ROW_DESELECTED and COLUMN_DESELECTED, so this order must be kept.
   */
  public static final int ROW_SELECTING      = 2000;
  public static final int ROW_SELECTED       = 2001;
  public static final int ROW_DESELECTING    = 2002;
  public static final int ROW_DESELECTED     = 2003;
  public static final int COLUMN_SELECTING   = 2004;
  public static final int COLUMN_SELECTED    = 2005;
  public static final int COLUMN_DESELECTING = 2006;
  public static final int COLUMN_DESELECTED  = 2007;
  public static final int COLUMN_RESIZING    = 2008;
  public static final int COLUMN_RESIZED     = 2009;
  public static final int ROW_RESIZING       = 2010;
  public static final int ROW_RESIZED        = 2011;

  /**
   * The index that does not apply is passed as -1.
   */
  public TableEvent(SpreadTable source, int id, int column, int row)
  {
    super(source, id);
    _column = column;
    _row = row;
  }

  public int getColumn()
  {
    return _column;
  }

  public int getRow()
  {
    return _row;
  }

  private int _column;
  private int _row;
}
