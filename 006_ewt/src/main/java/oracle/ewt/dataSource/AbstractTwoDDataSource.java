package oracle.ewt.dataSource;

import java.awt.EventQueue;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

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

  /**
   * Whether a thread other than the event thread is changing this data source
   * holding its lock (a search filling its results), as it does until its
   * rows are filled; a grid paints none of its cells meanwhile.
   */
  public boolean isBeingFilled()
  {
    return _filling.get();
  }

  /**
   * Tells the listeners of the change. Those of a change made holding this
   * data source's lock by a thread other than the event thread, and of any
   * change after it until they are told, are told on the event thread, in
   * order: the filling thread runs no listener code under the lock, which a
   * grid paints under.
   */
  protected void processTwoDDataSourceEvent(final TwoDDataSourceEvent event)
  {
    // Filling means the caller holds this object's monitor and is not the event thread.
    boolean filling = Thread.holdsLock(this) && !EventQueue.isDispatchThread();
    // Only the first change of a fill starts a waiter. Later ones find the flag already set.
    if (filling && _filling.compareAndSet(false, true))
      _awaitFilled();
    // A direct call happens only when nothing is queued. Otherwise an event-thread change could
    // overtake filling changes still queued, so it queues behind them.
    if (!filling && _later.get() == 0)
    {
      _tell(event);
      return;
    }
    // Counted before queuing, so a change arriving right after sees this one pending.
    _later.incrementAndGet();
    EventQueue.invokeLater(new Runnable()
    {
      public void run()
      {
        try
        {
          _tell(event);
        }
        finally
        {
          // In finally so a throwing listener cannot leave the count above zero, which would queue
          // every later change.
          _later.decrementAndGet();
        }
      }
    });
  }

  // once the filling thread lets the lock go, its rows are filled: the
  // listeners (the grids) hear that all rows may have changed
  private void _awaitFilled()
  {
    // The waiter blocks on the monitor until the filling thread lets it go.
    Thread waiter = new Thread("Data source filling")
    {
      public void run()
      {
        synchronized (AbstractTwoDDataSource.this)
        {
          // Cleared under the lock, so only after the filling thread has released it.
          _filling.set(false);
        }
        // Queued behind the changes already waiting, so the grids hear of all rows last.
        EventQueue.invokeLater(new Runnable()
        {
          public void run()
          {
            processTwoDDataSourceEvent(new TwoDDataSourceEvent(
              AbstractTwoDDataSource.this, TwoDDataSourceEvent.INVALIDATE_ROWS,
              0, getColumnCount(), 0, getRowCount()));
          }
        });
      }
    };
    // A daemon, so a waiter blocked on the lock does not keep the VM alive.
    waiter.setDaemon(true);
    waiter.start();
  }

  private void _tell(TwoDDataSourceEvent event)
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
        // Cell invalidations and any other id land here.
        default:
          l.invalidateCells(event);
      }
    }
  }

  private ListenerManager _listeners = new ListenerManager();
  /**
   * True from a fill's first change until the waiter gets the lock.
   */
  private final AtomicBoolean _filling = new AtomicBoolean();
  // the changes whose listeners are still to be told on the event thread
  private final AtomicInteger _later = new AtomicInteger();
}
