package oracle.ewt.grid;

import java.awt.event.FocusListener;

/**
 * Hears the grid gain and lose the focus, and its focus cell move.
 */
public interface GridFocusListener extends FocusListener
{
  public void focusCellChanged(GridEvent event);
}
