package oracle.ewt.popup;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Hashtable;

import javax.swing.Timer;

/**
 * Shows the tooltips of registered components: a short while after the
 * mouse rests on one, its tooltip value (a string, or a ToolTipClient
 * that says what to show where) is shown below the mouse until the mouse
 * leaves the tip's area or is pressed.
 */
public class ToolTipManager
{
  public static synchronized ToolTipManager getToolTipManager()
  {
    // There is one lazily created instance. The method is synchronized, so two threads cannot
    // create two.
    if (_sManager == null)
      _sManager = new ToolTipManager();
    return _sManager;
  }

  /**
   * Registers the component with its tooltip value; a null value
   * unregisters it.
   */
  public void registerComponent(Component c, Object value)
  {
    if (value == null)
    {
      unregisterComponent(c);
      return;
    }
    // Listeners are added only on first registration. Registering again just replaces the value
    // and adds no duplicate listeners.
    if (_values.put(c, value) == null)
    {
      c.addMouseListener(_tracker);
      c.addMouseMotionListener(_tracker);
    }
  }

  public void unregisterComponent(Component c)
  {
    if (_values.remove(c) != null)
    {
      c.removeMouseListener(_tracker);
      c.removeMouseMotionListener(_tracker);
      // A tooltip that is showing for the component, or waiting to show, is dropped with it.
      if (c == _current)
        leave(c);
    }
  }

  /**
   * Shows the component's tooltip at once, below its top-left corner (as
   * when it gains the focus).
   */
  public void enter(Component c)
  {
    _current = c;
    // The point is the bottom-left corner, and the tip appears _CURSOR_SIZE below it with no
    // delay.
    _point = new Point(0, c.getHeight());
    _show();
  }

  /**
   * Hides the tooltip of the component.
   */
  public void leave(Component c)
  {
    _timer.stop();
    if (c == _current)
    {
      _hide();
      _current = null;
    }
  }

  private void _show()
  {
    // Any previous tip is hidden first, so at most one tip shows.
    _hide();
    Component c = _current;
    // The timer may fire after the component has gone off screen; then nothing is shown.
    if (c == null || !c.isShowing())
      return;
    Object value = _values.get(c);
    ToolTipSite site = null;
    // A plain value gets a site covering the whole component, so its tip stays until the mouse
    // leaves the component.
    if (value instanceof ToolTipClient)
      site = ((ToolTipClient)value).getToolTipSite(c, _point.x, _point.y);
    else if (value != null)
      site = new ToolTipSite(value, new Rectangle(0, 0, c.getWidth(), c.getHeight()),
                             null, null);
    // A client may return no site, or one with no value, for a point without a tip.
    if (site == null || site.getValue() == null)
      return;
    ToolTip tip = site.getToolTip();
    if (tip == null)
      tip = LabelToolTip.getToolTip();
    tip.setToolTipValue(site.getValue());
    _site = site;
    _tip = (Component)tip;
    // The tip is shown _CURSOR_SIZE below the mouse point, clear of the cursor.
    _owner = PopupUtils.displayPopupAt(c, _tip, _point.x, _point.y + _CURSOR_SIZE, null);
  }

  private void _hide()
  {
    if (_owner != null)
    {
      // Clearing _site makes the next mouse move restart the timer.
      _owner.removePopup(_tip);
      _owner = null;
      _tip = null;
      _site = null;
    }
  }

  private class Tracker extends MouseAdapter implements MouseMotionListener
  {
    public void mouseEntered(MouseEvent e)
    {
      _current = e.getComponent();
      _point = e.getPoint();
      _timer.restart();
    }

    public void mouseMoved(MouseEvent e)
    {
      _current = e.getComponent();
      _point = e.getPoint();
      if (_site != null)
      {
        Rectangle r = _site.getBounds();
        // Moves inside the site keep the tip and do not restart the delay. Leaving the site hides
        // the tip, and the next site's tip shows after the delay. With null bounds the tip stays
        // until exit or press.
        if (r != null && !r.contains(_point))
        {
          _hide();
          _timer.restart();
        }
      }
      else
      {
        // With no tip showing, every move restarts the delay, so a tip needs the mouse to rest for
        // _DELAY.
        _timer.restart();
      }
    }

    public void mouseDragged(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
      leave(e.getComponent());
    }

    public void mousePressed(MouseEvent e)
    {
      leave(e.getComponent());
    }
  }

  private ToolTipManager()
  {
    _values = new Hashtable();
    _tracker = new Tracker();
    // A Swing Timer fires on the event dispatch thread, so _show runs there.
    _timer = new Timer(_DELAY, new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _show();
      }
    });
    _timer.setRepeats(false);
  }

  /**
   * The delay is in milliseconds.
   */
  private static final int _DELAY = 750;
  private static final int _CURSOR_SIZE = 20;

  private static ToolTipManager _sManager;

  private Hashtable _values;
  private Tracker _tracker;
  private Timer _timer;
  private Component _current;
  private Point _point;
  private ToolTipSite _site;
  private Component _tip;
  private PopupOwner _owner;
}
