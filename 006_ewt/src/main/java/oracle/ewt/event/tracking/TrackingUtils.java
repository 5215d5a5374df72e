package oracle.ewt.event.tracking;

import java.awt.Component;
import java.awt.Window;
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
    if (w == null)
      return null;
    MouseGrabProvider p = (MouseGrabProvider)_sGrabs.get(w);
    if (p == null)
    {
      p = new MouseGrabProvider(w);
      _sGrabs.put(w, p);
    }
    return p;
  }

  public static synchronized KeyFilterSupport getKeyFilterSupport(Component c)
  {
    Window w = WindowUtils.getWindow(c);
    if (w == null)
      return null;
    KeyFilterSupport k = (KeyFilterSupport)_sFilters.get(w);
    if (k == null)
    {
      k = new KeyFilterSupport(w);
      _sFilters.put(w, k);
    }
    return k;
  }

  private TrackingUtils() {}

  private static final WeakHashMap _sGrabs = new WeakHashMap();
  private static final WeakHashMap _sFilters = new WeakHashMap();
}
