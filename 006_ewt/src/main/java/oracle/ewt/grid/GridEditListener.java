/*
 * Callbacks for the editing of a grid cell, each passed a GridEvent.
 */
package oracle.ewt.grid;

import java.util.EventListener;

public interface GridEditListener extends EventListener
{
  public void cellEditing(GridEvent event);

  public void cellEdited(GridEvent event);
}
