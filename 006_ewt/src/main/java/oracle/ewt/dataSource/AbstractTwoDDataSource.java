package oracle.ewt.dataSource;

import java.util.Enumeration;

import oracle.ewt.event.ListenerManager;

/**
 * Base of the TwoDDataSources here: keeps the listeners and tells them of
 * changes.
 */
public abstract class AbstractTwoDDataSource implements TwoDDataSource
{
  public void addDataSourceListener(TwoDDataSourceListener listener)
  {
    _listeners.addListener(listener);
  }

  public void removeDataSourceListener(TwoDDataSourceListener listener)
  {
    _listeners.removeListener(listener);
  }

  protected void processTwoDDataSourceEvent(TwoDDataSourceEvent event)
  {
    Enumeration e = _listeners.getListeners();
    while (e.hasMoreElements())
    {
      TwoDDataSourceListener l = (TwoDDataSourceListener)e.nextElement();
      switch (event.getID())
      {
        case TwoDDataSourceEvent.ROWS_ADDED:
          l.rowsAdded(event);
          break;
        case TwoDDataSourceEvent.ROWS_REMOVED:
          l.rowsRemoved(event);
          break;
        case TwoDDataSourceEvent.COLUMNS_ADDED:
          l.columnsAdded(event);
          break;
        case TwoDDataSourceEvent.COLUMNS_REMOVED:
          l.columnsRemoved(event);
          break;
        case TwoDDataSourceEvent.INVALIDATE_ROWS:
          l.invalidateRows(event);
          break;
        default:
          l.invalidateCells(event);
      }
    }
  }

  private ListenerManager _listeners = new ListenerManager();
}
