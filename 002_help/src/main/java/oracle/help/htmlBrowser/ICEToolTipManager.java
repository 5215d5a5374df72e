package oracle.help.htmlBrowser;

import ice.pilots.html4.ThePilot;
import ice.w3c.dom.Element;
import ice.w3c.dom.Node;
import ice.w3c.dom.events.Event;
import ice.w3c.dom.events.EventListener;
import ice.w3c.dom.events.MouseEvent;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import oracle.ewt.popup.LabelToolTip;
import oracle.ewt.popup.PopupOwner;
import oracle.ewt.popup.PopupUtils;
import oracle.ewt.popup.ToolTip;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;

/**
 * This class handles the display and hide logic for tooltips in ICEBEans.
 * An instance of this class is fed events from ICE and is responsible
 * for showing and hiding tooltips.  A task scheduler is used for the delayed
 * display of the task.
 **/
public class ICEToolTipManager implements EventListener
{
  private static final String EVENT_MOUSE_OVER   = "mouseover";
  private static final String EVENT_MOUSE_OUT    = "mouseout";
  private static final String EVENT_MOUSE_MOVE   = "mousemove";

  private static final int    TOOLTIP_DELAY      = 500; // in MS
  private static final int    CURSOR_SIZE        = 0x0012;
  private static final String ATTR_ALT           = "alt";
  private static final String ATTR_TITLE          = "title";

  private String        _currentAltText  = null;
  private Point         _lastPoint       = new Point();
  private ToolTipTask   _currentTask     = null;
  private PopupOwner    _currentOwner    = null;
  private ToolTip       _theTip;
  private ICEBrowser    _browser;

  /**
   * Constructor
   * @param browser This tooltip manager's browser.
   */
  public ICEToolTipManager(ICEBrowser browser)
  {
    _theTip  = LabelToolTip.getToolTip();
    _browser = browser;
  }

  /**
   * removes the tooltip from the current popup owner
   */
  private  void _hideToolTip()
  {

    if (_currentTask != null)
    {
        TaskScheduler.getDefaultTaskScheduler().cancel(_currentTask);
        _currentTask = null;
    }
    if (_currentOwner != null)   {

      _currentOwner.removePopup((Component)_theTip);
      _currentOwner = null;
    }

  }

  /**
   * Shows the tooltip
   * @param task this method will check to see if this is a 'live'
   * task before deciding to draw the tooltip
   */
  private void _showToolTip(Task task)
  {
    // Only the most recently scheduled task may show the tip; a stale task that fires after a hide
    // or reschedule is ignored here.
    if (task != _currentTask)
      return;
    
    if (_currentAltText != null)   {

      _theTip.setToolTipValue(_currentAltText);

      // This rectangle is built but not used; the popup is placed by the coordinates passed below.
      Rectangle cursor = new Rectangle(_lastPoint.x + CURSOR_SIZE,
                                       _lastPoint.y + CURSOR_SIZE,
                                       0, 0);
      // Keeping the owner marks the tip as visible, so mousemove stops rescheduling and a later
      // hide knows where to remove it from.
      _currentOwner = PopupUtils.displayPopupAt(_browser,
                        (Component)_theTip,
                        _lastPoint.x, _lastPoint.y + CURSOR_SIZE,
                        null);
    }

  }

  //
  // EventListener interface
  //

  public void handleEvent(Event e)
  {

    String type = e.getType();

    if (type != null)
    {
      if (EVENT_MOUSE_OVER.equals(type))
      {
        // A new mouseover first takes down any tip on screen, so at most one tip shows at a time.
        if (_currentOwner != null)
        {
          _hideToolTip();
        }

        Node node = (Node)e.getTarget();
        String target = null;

        // Walks up from the target to the nearest ancestor with non-blank alt or title text, so
        // text on an enclosing element covers its children.
        while (node != null && target == null)
        {
          if (node instanceof Element)
          {
            Element elem = (Element)node;
            // On an element, alt wins over title; whitespace-only values count as absent and the
            // walk goes on upward.
            target = elem.getAttribute(ATTR_ALT);
            if (target == null || target.trim().length() == 0)
            {
              target = elem.getAttribute(ATTR_TITLE);
            }

            if (target != null)
            {
              target = target.trim();
              if (target.length() == 0)
                target = null;
            }
          }

          node = node.getParentNode();
        }


        // With no text found, nothing is scheduled and the current alt text keeps its old value.
        if (target != null)
        {
          _currentAltText = target;
          // The task remembers the original target, not the element holding the text, so mouseout
          // can match it by identity.
          _currentTask    = new ToolTipTask((Node)e.getTarget());
          TaskScheduler.getDefaultTaskScheduler()
              .schedule(_currentTask, TOOLTIP_DELAY);
        }
      }
      else if (EVENT_MOUSE_OUT.equals(type)) {

        // A mouseout from any other node (such as a child) leaves the pending tip alone.
        if (_currentTask != null &&
            _currentTask.getToolTipNode() == e.getTarget())
            _hideToolTip();
      }
      else if (EVENT_MOUSE_MOVE.equals(type)) {

        MouseEvent mme = (MouseEvent)e;

        _lastPoint.x = mme.getClientX();
        _lastPoint.y = mme.getClientY();

        // While no tip is shown, each move replaces the pending task so the delay restarts; the
        // old task is not cancelled but _showToolTip ignores it as stale. Once the tip is showing,
        // moves only update the position.
        if (_currentOwner == null &&
            _currentTask != null) {

          _currentTask = new ToolTipTask(_currentTask.getToolTipNode());
          TaskScheduler.getDefaultTaskScheduler()
              .schedule(_currentTask, TOOLTIP_DELAY);
        }
      }
    }

  }

  /**
   * Adds this instance of an ICEToolTip to the ThePilot Object passed in.
   * This instance of the class listens to mouseover, mouseout, and mousemove.
   **/
  public void registerToolTipListeners(ThePilot pilot)
  {
    if (pilot != null)
    {
      // Registered for capture (true), so the manager sees events before page handlers can stop
      // them.
      pilot.addPersistentDOMEventListener(EVENT_MOUSE_OVER,  this, true);
      pilot.addPersistentDOMEventListener(EVENT_MOUSE_OUT,   this, true);
      pilot.addPersistentDOMEventListener(EVENT_MOUSE_MOVE,  this, true);
    }
  }

  private class ToolTipTask implements Task {

    private Node _node;

    public ToolTipTask(Node node)
    {
        _node = node;
    }

    public Node getToolTipNode()
    {
        return _node;
    }
    
    /**
     * The task goes back through _showToolTip so the check against the current task applies.
     */
    public void runTask(TaskEvent e) {
      _showToolTip(this);
    }
  }
}
