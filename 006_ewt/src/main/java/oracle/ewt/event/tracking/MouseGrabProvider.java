/*
 * Keeps the mouse grabs of one window and routes that window's mouse events to them. The instance
 * registers itself with the toolkit for mouse events only while grabs exist. It unregisters when
 * the last grab is removed. Each event from a component in the window goes to every grabbing
 * listener by its id. The event is then consumed. Motion and drag events are not covered, since
 * only MOUSE_EVENT_MASK is requested. Instances are made per window by TrackingUtils.
 */
package oracle.ewt.event.tracking;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.util.WindowUtils;

/**
 * Mouse grabs of one window: while a grab is present, the window's mouse
 * presses, releases and clicks go to the grabbing listeners, and are
 * consumed.
 */
public class MouseGrabProvider implements AWTEventListener
{
  MouseGrabProvider(Window window)
  {
    _window = window;
  }

  /**
   * The toolkit listener is added only on the transition from no grabs to one.
   */
  public synchronized void addMouseGrab(MouseListener listener)
  {
    if (!_grabs.hasListeners())
      Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.MOUSE_EVENT_MASK);
    _grabs.addListener(listener);
  }

  /**
   * Unregisters once no grab remains, so later mouse events reach components normally again.
   */
  public synchronized void removeMouseGrab(MouseListener listener)
  {
    _grabs.removeListener(listener);
    if (!_grabs.hasListeners())
      Toolkit.getDefaultToolkit().removeAWTEventListener(this);
  }

  public void eventDispatched(AWTEvent event)
  {
    if (!(event instanceof MouseEvent) || !(event.getSource() instanceof Component))
      return;
    if (WindowUtils.getWindow((Component)event.getSource()) != _window)
      return;
    MouseEvent e = (MouseEvent)event;
    // A snapshot of the grabs, so a listener may release its grab while handling the event.
    Enumeration en = _grabs.getListeners();
    while (en.hasMoreElements())
    {
      MouseListener l = (MouseListener)en.nextElement();
      // Pressed, released, clicked, entered and exited are delivered; any other id reaches no
      // listener but is still consumed below.
      switch (e.getID())
      {
        case MouseEvent.MOUSE_PRESSED:
          l.mousePressed(e);
          break;
        case MouseEvent.MOUSE_RELEASED:
          l.mouseReleased(e);
          break;
        case MouseEvent.MOUSE_CLICKED:
          l.mouseClicked(e);
          break;
        case MouseEvent.MOUSE_ENTERED:
          l.mouseEntered(e);
          break;
        case MouseEvent.MOUSE_EXITED:
          l.mouseExited(e);
          break;
      }
    }
    // Consumed after all grabs have seen it, so the component under the mouse receives the event
    // already consumed.
    e.consume();
  }

  private Window _window;
  private ListenerManager _grabs = new ListenerManager();
}
