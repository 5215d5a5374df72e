package oracle.ewt.grid;

import java.util.EventListener;

/**
 * Hears the focus cell of a Grid move.
 */
public interface GridFocusListener extends EventListener
{
  public void focusCellChanging(GridEvent event);

  public void focusCellChanged(GridEvent event);
}
