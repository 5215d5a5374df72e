package oracle.ewt.grid;

import java.awt.Component;
import java.awt.Rectangle;

import oracle.ewt.popup.LabelToolTip;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

/**
 * Shows a tooltip for the cell under the mouse: by default the cell's
 * text where it is wider than its column.
 */
public class GridToolTipClient implements ToolTipClient
{
  /**
   * One shared instance; the protected constructor still allows subclasses.
   */
  public static ToolTipClient getToolTipClient()
  {
    return _sClient;
  }

  protected GridToolTipClient()
  {
  }

  public ToolTipSite getToolTipSite(Component c, int x, int y)
  {
    if (!(c instanceof Grid))
      return null;
    Grid grid = (Grid)c;
    int column = grid.getColumnAt(x);
    int row = grid.getRowAt(y);
    // Points off the grid (column or row below zero) get no tooltip.
    if (column < 0 || row < 0 || !shouldDisplay(grid, column, row))
      return null;
    Object value = getCellToolTipValue(grid, column, row);
    if (value == null)
      return null;
    Rectangle r = new Rectangle(grid.getColumnPosition(column), grid.getRowPosition(row),
                                grid.getColumnWidth(column), grid.getRowHeight(row));
    return new ToolTipSite(value, r, new Cell(column, row), LabelToolTip.getToolTip());
  }

  /**
   * The tooltip of the cell: its data.
   */
  protected Object getCellToolTipValue(Grid grid, int column, int row)
  {
    return grid.getDataSource().getData(column, row);
  }

  /**
   * Whether the cell shows a tooltip: when its text does not fit.
   */
  protected boolean shouldDisplay(Grid grid, int column, int row)
  {
    Object value = grid.getDataSource().getData(column, row);
    // Without a font the text cannot be measured, so no tooltip is shown.
    if (value == null || grid.getFont() == null)
      return false;
    int w = grid.getFontMetrics(grid.getFont()).stringWidth(value.toString());
    // Four pixels of slack: a 97-pixel string in a 100-pixel column shows a tooltip, since 101 >
    // 100.
    return w + 4 > grid.getColumnWidth(column);
  }

  private static final GridToolTipClient _sClient = new GridToolTipClient();
}
