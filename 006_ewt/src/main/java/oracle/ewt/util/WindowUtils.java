package oracle.ewt.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

/**
 * Window helpers: the frame or window of a component, centring, and the
 * active window among the registered client windows.
 */
public class WindowUtils
{
  /**
   * The Frame that contains the component (or is it), else null.
   */
  public static Frame parentFrame(Component c)
  {
    while (c != null)
    {
      if (c instanceof Frame)
        return (Frame)c;
      c = c.getParent();
      if (c == null)
        break;
    }
    return null;
  }

  /**
   * The Window that contains the component (or is it), else null.
   */
  public static Window getWindow(Component c)
  {
    // Returns null when no ancestor, and not the component itself, is a Window.
    while (c != null && !(c instanceof Window))
      c = c.getParent();
    return (Window)c;
  }

  public static void centerWindow(Window w)
  {
    centerWindow(w, null);
  }

  /**
   * Centres the window over the component, or over the screen if it is
   * null or not showing; keeps the window on the screen.
   */
  public static void centerWindow(Window w, Component over)
  {
    // Both x and y are clamped to the screen. On a 1024x768 screen, a 400x300 window over a
    // 200x100 component at (900, 0) ends at (624, 0), not at (800, -100). A window larger than the
    // screen goes to 0.
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    Rectangle r;
    if (over != null && over.isShowing())
      r = new Rectangle(over.getLocationOnScreen(), over.getSize());
    else
      r = new Rectangle(0, 0, screen.width, screen.height);
    Dimension size = w.getSize();
    int x = r.x + (r.width - size.width) / 2;
    int y = r.y + (r.height - size.height) / 2;
    x = Math.max(0, Math.min(x, screen.width - size.width));
    y = Math.max(0, Math.min(y, screen.height - size.height));
    w.setLocation(new Point(x, y));
  }

  /**
   * The active window: the focused application window, else the
   * registered client window that was activated last.
   */
  public static Window getActiveWindow()
  {
    // The focus manager only knows windows of this application that hold the focus.
    Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    if (w != null)
      return w;
    synchronized (_sWindows)
    {
      // The scan goes from the end, the last activated, skipping windows that are not showing.
      for (int i = _sWindows.size() - 1; i >= 0; i--)
      {
        Window rw = (Window)_sWindows.elementAt(i);
        if (rw.isShowing())
          return rw;
      }
    }
    return null;
  }

  /**
   * Registers a client window, so getActiveWindow can report it.
   */
  public static void registerWindow(Window w)
  {
    synchronized (_sWindows)
    {
      // The check keeps a window from getting the tracker twice.
      if (!_sWindows.contains(w))
      {
        _sWindows.addElement(w);
        w.addWindowListener(_sTracker);
      }
    }
  }

  public static void unregisterWindow(Window w)
  {
    synchronized (_sWindows)
    {
      // The tracker is removed only from windows that were registered.
      if (_sWindows.removeElement(w))
        w.removeWindowListener(_sTracker);
    }
  }

  /**
   * A listener that hides and disposes a window when it is closed.
   */
  public static WindowListener getWindowCloser()
  {
    return _sCloser;
  }

  private WindowUtils() {}

  private static final Vector _sWindows = new Vector();

  /**
   * One shared listener; it keeps no state, so any number of windows can use it.
   */
  private static final WindowListener _sCloser = new WindowAdapter()
  {
    public void windowClosing(WindowEvent e)
    {
      Window w = e.getWindow();
      w.setVisible(false);
      w.dispose();
    }
  };

  // keeps the last activated registered window at the end of the list
  private static final WindowListener _sTracker = new WindowAdapter()
  {
    public void windowActivated(WindowEvent e)
    {
      // Activation arrives on the event thread while registration may come from others, so every
      // access to the list takes its lock.
      synchronized (_sWindows)
      {
        // Windows that are no longer registered are not added back.
        if (_sWindows.removeElement(e.getWindow()))
          _sWindows.addElement(e.getWindow());
      }
    }
  };
}
