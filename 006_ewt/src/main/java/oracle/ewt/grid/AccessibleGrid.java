package oracle.ewt.grid;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleRole;

import oracle.ewt.access.AccessibleLWComponent;

/**
 * The accessible context of a Grid: a table whose children are its cells,
 * counted row by row.
 */
public class AccessibleGrid extends AccessibleLWComponent
{
  public AccessibleGrid(Grid grid)
  {
    super(grid);
  }

  public AccessibleRole getAccessibleRole()
  {
    return AccessibleRole.TABLE;
  }

  /**
   * The index of the cell among the accessible children.
   */
  public int getAccessibleIndexAt(int column, int row)
  {
    // Row-major order. For example, with 4 columns, column 2 of row 3 is index 3*4+2 = 14.
    return row * _getGrid().getColumnCount() + column;
  }

  public int getAccessibleChildrenCount()
  {
    return 0;
  }

  public Accessible getAccessibleChild(int i)
  {
    return null;
  }

  private Grid _getGrid()
  {
    return (Grid)getComponent();
  }
}
