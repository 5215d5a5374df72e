package oracle.ewt.grid;

import oracle.ewt.graphics.Appearance;

/**
 * Gives the Appearance of each cell of a Grid.
 */
public interface AppearanceManager
{
  /**
   * The appearance of the cell, or null for the grid's own.
   */
  public Appearance getCellAppearance(Grid grid, int column, int row);
}
