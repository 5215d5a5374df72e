package oracle.ewt.event;

import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;

/**
 * A list of listeners; getListeners hands out a snapshot, so listeners
 * may be added or removed while an event is delivered.
 */
public class ListenerManager
{
  public ListenerManager()
  {
    _listeners = new Vector(2);
  }

  public synchronized void addListener(EventListener listener)
  {
    // Null and duplicate listeners are ignored, so each listener gets an event once.
    if (listener != null && !_listeners.contains(listener))
      _listeners.addElement(listener);
  }

  public synchronized void removeListener(EventListener listener)
  {
    _listeners.removeElement(listener);
  }

  public synchronized boolean hasListeners()
  {
    return !_listeners.isEmpty();
  }

  public synchronized Enumeration getListeners()
  {
    // Hands out an enumeration of a clone, so adding or removing during delivery leaves this pass
    // unchanged.
    return ((Vector)_listeners.clone()).elements();
  }

  private Vector _listeners;
}
