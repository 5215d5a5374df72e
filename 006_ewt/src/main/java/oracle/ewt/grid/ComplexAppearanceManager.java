package oracle.ewt.grid;

import java.util.Vector;

import oracle.ewt.graphics.Appearance;

/**
 * Gives the cells of each column their column's appearance.
 */
public class ComplexAppearanceManager extends AbstractAppearanceManager
{
  public ComplexAppearanceManager()
  {
    _columns = new Vector();
  }

  /**
   * The column's appearance (a new one if none was set yet).
   */
  public Appearance getColumnAppearance(int column)
  {
    // The new appearance is stored, so later changes to the returned object show in the column's
    // cells.
    Appearance a = (column < _columns.size()) ? (Appearance)_columns.elementAt(column) : null;
    if (a == null)
    {
      a = new Appearance();
      setColumnAppearance(column, a);
    }
    return a;
  }

  public void setColumnAppearance(int column, Appearance appearance)
  {
    // The vector grows with null entries; those columns get null, that is, the grid's own
    // appearance.
    if (_columns.size() <= column)
      _columns.setSize(column + 1);
    _columns.setElementAt(appearance, column);
  }

  public Appearance getCellAppearance(Grid grid, int column, int row)
  {
    // Unlike getColumnAppearance, nothing is created here. The row is ignored, so all cells of a
    // column look alike.
    return (column < _columns.size()) ? (Appearance)_columns.elementAt(column) : null;
  }

  private Vector _columns;
}
