/*
 * Carries the grid as the AWT source, plus the column and row concerned. The constructor takes a
 * Grid, which is what lets getGrid cast the source back without a check.
 */
package oracle.ewt.grid;

import java.awt.AWTEvent;

/**
 * A selection or edit of a cell or row of a Grid (the column is -1 for
 * row events).
 */
public class GridEvent extends AWTEvent
{
  /**
   * Ids run from 2000 to 2011 in -ing/-ed pairs; the selection classes pass the row ids to
   * fireRowEvent.
   */
  public static final int ROW_SELECTING    = 2000;
  public static final int ROW_SELECTED     = 2001;
  public static final int ROW_DESELECTING  = 2002;
  public static final int ROW_DESELECTED   = 2003;
  public static final int CELL_SELECTING   = 2004;
  public static final int CELL_SELECTED    = 2005;
  public static final int CELL_DESELECTING = 2006;
  public static final int CELL_DESELECTED  = 2007;
  public static final int CELL_EDITING     = 2008;
  public static final int CELL_EDITED      = 2009;
  public static final int FOCUS_CELL_CHANGING = 2010;
  public static final int FOCUS_CELL_CHANGED  = 2011;

  public GridEvent(Grid source, int id, int column, int row)
  {
    super(source, id);
    _column = column;
    _row = row;
  }

  public Grid getGrid()
  {
    return (Grid)getSource();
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
