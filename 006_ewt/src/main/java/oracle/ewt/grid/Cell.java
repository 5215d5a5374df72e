package oracle.ewt.grid;

/**
 * The position of a cell of a Grid.
 */
public class Cell
{
  public Cell(int column, int row)
  {
    this.column = column;
    this.row = row;
  }

  public boolean equals(Object o)
  {
    return (o instanceof Cell) && ((Cell)o).column == column && ((Cell)o).row == row;
  }

  public int hashCode()
  {
    // Equal cells hash alike, so Cell works as a hash key. Its fields are public, so it must not
    // be changed while it is in a hash table.
    return column * 31 + row;
  }

  public int column;
  public int row;
}
