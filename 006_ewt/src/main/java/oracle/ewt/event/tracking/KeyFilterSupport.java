/*
 * Keeps a list of key filters for one window and passes that window's key events to them. The
 * instance registers itself with the AWT toolkit as a global key-event listener only while at
 * least one filter is present. Each dispatched key event whose source component belongs to the
 * window goes to every filter in turn, by event id. Instances are made by TrackingUtils, one per
 * window.
 */
package oracle.ewt.event.tracking;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.util.WindowUtils;

/**
 * Key filters of one window: the window's key events go first to the
 * filters; a filter consumes an event to keep it from the focused
 * component.
 */
public class KeyFilterSupport implements AWTEventListener
{
  KeyFilterSupport(Window window)
  {
    _window = window;
  }

  /**
   * The emptiness check comes before the add so that the toolkit registration happens once, when
   * the first filter arrives.
   */
  public synchronized void addKeyFilter(KeyListener listener)
  {
    if (!_filters.hasListeners())
      Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.KEY_EVENT_MASK);
    _filters.addListener(listener);
  }

  public synchronized void removeKeyFilter(KeyListener listener)
  {
    // Removing the last filter unregisters from the toolkit, so the window stops paying for global
    // key tracking.
    _filters.removeListener(listener);
    if (!_filters.hasListeners())
      Toolkit.getDefaultToolkit().removeAWTEventListener(this);
  }

  public void eventDispatched(AWTEvent event)
  {
    if (!(event instanceof KeyEvent) || !(event.getSource() instanceof Component))
      return;
    if (WindowUtils.getWindow((Component)event.getSource()) != _window)
      return;
    KeyEvent e = (KeyEvent)event;
    // A snapshot, so a filter may add or remove filters while the event is delivered.
    Enumeration en = _filters.getListeners();
    while (en.hasMoreElements())
    {
      KeyListener l = (KeyListener)en.nextElement();
      // Any id other than pressed or released goes to keyTyped.
      if (e.getID() == KeyEvent.KEY_PRESSED)
        l.keyPressed(e);
      else if (e.getID() == KeyEvent.KEY_RELEASED)
        l.keyReleased(e);
      else
        l.keyTyped(e);
    }
  }

  private Window _window;
  private ListenerManager _filters = new ListenerManager();
}
