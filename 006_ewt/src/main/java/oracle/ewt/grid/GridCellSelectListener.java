/*
 * Callbacks for grid cells being selected and deselected, each passed a GridEvent.
 */
package oracle.ewt.grid;

import java.util.EventListener;

public interface GridCellSelectListener extends EventListener
{
  public void cellSelecting(GridEvent event);

  public void cellSelected(GridEvent event);

  public void cellDeselecting(GridEvent event);

  public void cellDeselected(GridEvent event);
}
