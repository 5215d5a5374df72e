/*
 * Keeps the listeners of a one-dimensional data source: subclasses change their items and then
 * call fireEvent, which builds an event and hands it to each registered listener by its id.
 */
package oracle.ewt.dataSource;

import java.util.Enumeration;

import oracle.ewt.event.ListenerManager;

/**
 * Base of the OneDDataSources here: keeps the listeners and tells them of
 * changes.
 */
public abstract class AbstractOneDDataSource implements OneDDataSource
{
  public void addDataSourceListener(OneDDataSourceListener listener)
  {
    _listeners.addListener(listener);
  }

  public void removeDataSourceListener(OneDDataSourceListener listener)
  {
    _listeners.removeListener(listener);
  }

  protected void processOneDDataSourceEvent(OneDDataSourceEvent event)
  {
    Enumeration e = _listeners.getListeners();
    while (e.hasMoreElements())
    {
      OneDDataSourceListener l = (OneDDataSourceListener)e.nextElement();
      // ITEMS_ADDED and ITEMS_REMOVED go to their own methods; any other id, ITEMS_INVALIDATE
      // included, goes to invalidateItems.
      switch (event.getID())
      {
        case OneDDataSourceEvent.ITEMS_ADDED:
          l.itemsAdded(event);
          break;
        case OneDDataSourceEvent.ITEMS_REMOVED:
          l.itemsRemoved(event);
          break;
        default:
          l.invalidateItems(event);
      }
    }
  }

  protected void fireEvent(int id, int start, int count)
  {
    // A count of zero or less sends nothing, so callers need not check it first.
    if (count > 0)
      processOneDDataSourceEvent(new OneDDataSourceEvent(this, id, start, count));
  }

  private ListenerManager _listeners = new ListenerManager();
}
