/*
 * Callbacks for grid rows being selected and deselected; the selection classes fire the -ing id
 * before a row changes and the -ed id after.
 */
package oracle.ewt.grid;

import java.util.EventListener;

public interface GridRowSelectListener extends EventListener
{
  public void rowSelecting(GridEvent event);

  public void rowSelected(GridEvent event);

  public void rowDeselecting(GridEvent event);

  public void rowDeselected(GridEvent event);
}
