/*
 * Finds or creates the single MouseGrabProvider and KeyFilterSupport for the window containing a
 * component. Both caches are keyed weakly by window, and their values are weak references. A
 * provider with registered listeners stays reachable through the toolkit's listener list. An idle
 * provider may be collected and is recreated with empty state on the next request.
 */
package oracle.ewt.event.tracking;

import java.awt.Component;
import java.awt.Window;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import oracle.ewt.util.WindowUtils;

/**
 * Hands out the mouse-grab provider and key-filter support of the window
 * of a component.
 */
public class TrackingUtils
{
  public static synchronized MouseGrabProvider getMouseGrabProvider(Component c)
  {
    Window w = WindowUtils.getWindow(c);
    // A component not yet in a window has no provider; callers get null.
    if (w == null)
      return null;
    WeakReference ref = (WeakReference)_sGrabs.get(w);
    // The reference may have been cleared, which is treated like a missing entry.
    MouseGrabProvider p = (ref == null) ? null : (MouseGrabProvider)ref.get();
    if (p == null)
    {
      p = new MouseGrabProvider(w);
      _sGrabs.put(w, new WeakReference(p));
    }
    return p;
  }

  public static synchronized KeyFilterSupport getKeyFilterSupport(Component c)
  {
    Window w = WindowUtils.getWindow(c);
    if (w == null)
      return null;
    WeakReference ref = (WeakReference)_sFilters.get(w);
    KeyFilterSupport k = (ref == null) ? null : (KeyFilterSupport)ref.get();
    if (k == null)
    {
      k = new KeyFilterSupport(w);
      _sFilters.put(w, new WeakReference(k));
    }
    return k;
  }

  private TrackingUtils() {}

  /**
   * Values are wrapped in WeakReference because a provider holds its window strongly; a strongly
   * held value would keep the weak key alive.
   */
  private static final WeakHashMap _sGrabs = new WeakHashMap();
  private static final WeakHashMap _sFilters = new WeakHashMap();
}
