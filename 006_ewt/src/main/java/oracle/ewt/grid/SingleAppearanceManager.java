/*
 * Returns one shared Appearance for every cell, whatever grid, column or row is asked for, so
 * setAppearance changes all cells at once.
 */
package oracle.ewt.grid;

import oracle.ewt.graphics.Appearance;

/**
 * Gives every cell the same appearance.
 */
public class SingleAppearanceManager extends AbstractAppearanceManager
{
  public SingleAppearanceManager()
  {
    this(new Appearance());
  }

  public SingleAppearanceManager(Appearance appearance)
  {
    // A null appearance is stored as given and then returned for every cell.
    _appearance = appearance;
  }

  public Appearance getAppearance()
  {
    return _appearance;
  }

  public void setAppearance(Appearance appearance)
  {
    _appearance = appearance;
  }

  public Appearance getCellAppearance(Grid grid, int column, int row)
  {
    return _appearance;
  }

  private Appearance _appearance;
}
