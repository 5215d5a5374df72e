package oracle.ewt.grid;

import oracle.ewt.graphics.Appearance;

/**
 * Base of appearance managers: no cell has an appearance of its own.
 */
public abstract class AbstractAppearanceManager implements AppearanceManager
{
  public Appearance getCellAppearance(Grid grid, int column, int row)
  {
    // A null appearance means the grid's own font and colours apply.
    return null;
  }
}
