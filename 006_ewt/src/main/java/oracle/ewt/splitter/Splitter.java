package oracle.ewt.splitter;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleValue;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ComponentUI;
import oracle.ewt.plaf.SplitPaneUI;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.ewt.util.InputEventUtils;

/**
 * A splitter is an EWT component that displays two other
 * components within a resizable region.
 */
public class Splitter extends LWComponent
{
  /**
   * Constant to represent the splitter position, when
   * there is no splitter visible.
   */
  public static final int SPLITTER_NOT_VISIBLE = -1;

  /**
   * Create a new, horizontal splitter, with no components
   */
  public Splitter()
  {
    this(true);
  }

  /**
   * Create a splitter with a specific orientation.
   * @param horizontal Whether the splitter is horizontally laid out
   */
  public Splitter(boolean horizontal)
  {
    this(null, null, horizontal);
  }

  /**
   * Create a new splitter with two components in it.
   * @param first The first component, can be <code>null</code>
   * @param second The second component, can be <code>null</code>
   * @param horizontal Whether the splitter is horizontally laid out
   */
  public Splitter(
           Component first,
           Component second,
           boolean   horizontal)
  {
    _horizontal = horizontal;
    _isContinuousLayout = true;

    _preferredRatio = .5d;

    // the splitter positions its children itself
    super.setLayout(null);

    if (first != null)
      add(first);

    if (second != null)
      add(second);

    _splitterPosition = SPLITTER_NOT_VISIBLE;

    _setResizingOffset(_POINT_OUTSIDE_SPLITTER);

    enableEvents(AWTEvent.KEY_EVENT_MASK          |
                 AWTEvent.MOUSE_EVENT_MASK        |
                 AWTEvent.MOUSE_MOTION_EVENT_MASK |
                 AWTEvent.COMPONENT_EVENT_MASK);
    updateUI(Splitter.class);
  }

  /**
   * Set whether the components within the splitter should be continuously
   * resized as you drag the divider.
   * @param continuousLayout If true, the components will be continuously
   *  resized.
   */
  public void setContinuousLayout(boolean continuousLayout)
  {
    _isContinuousLayout = continuousLayout;
  }

  /**
   * Returns whether the components within the splitter should be continuously
   * resized as you drag the divider
   */
  public boolean isContinuousLayout()
  {
    return _isContinuousLayout;
  }

  /**
   * Sets the size ratio that the splitter will use when setting a splitter
   * position.
   * @param ratio a double which sets the relative size of component one and
   *  two.  0.5 means both are the same size.  1 means that component one
   *  takes the entire release space, and component two is a zero-sized
   *  rectangle
   */
  public void setSizeRatio(double ratio)
  {
    _preferredRatio = ratio;
    if (getSplitterPosition() != SPLITTER_NOT_VISIBLE)
    {
      Dimension size = getInnerSize();
      // Convert the ratio to pixels over the length left after the divider. For example, inner
      // height 205, divider 5 and ratio 0.5 give 100. The result is then clamped by
      // setSplitterPosition.
      int splitterPosition = (int)
        (((isHorizontal() ? size.height : size.width) - getDividerSize()) * ratio);

      setSplitterPosition(splitterPosition);
    }
  }

  /**
   * Gets the size ratio used on the splitter
   * @return a double, between 0 and 1, representing the ratio
   */
  public double getSizeRatio()
  {
    return _preferredRatio;
  }

  /**
   * Get the size of the divider between the two components, in pixels
   */
  public int getDividerSize()
  {
    Painter painter = _getPainter();
    Dimension dimension =
      painter.getPreferredSize(getPaintContext());

    // The painter's preferred size gives the divider thickness: its height when horizontal and its
    // width otherwise.
    return isHorizontal() ? dimension.height : dimension.width;
  }

  /**
   * Set the current look-and-feel.
   */
  protected void setUI(ComponentUI newUI)
  {
    super.setUI(newUI);
    _dragImage = null;
  }


  protected void updateUI(Class baseClass)
  {
    if (baseClass == Splitter.class)
    {
      updateUI();
    }
  }

  /**
   * Return a string that specifies the name of the L&F class
   * that renders this component.
   */
  public Object getUIClassID()
  {
    return "SplitPaneUI";
  }

  /**
   * Returns true if this splitter's layout is horizontal
   */
  public boolean isHorizontal()
  {
    return _horizontal;
  }

  /**
   * Sets whether this splitter's layout is horizontal or not
   * @param horizontal If the layout of this splitter is horizontal
   */
  public void setHorizontal(boolean horizontal)
  {
    boolean oldV = isHorizontal();

    if (horizontal != oldV)
    {
      _horizontal = horizontal;

      // Only called on a real change, so the old value is always the inverse of the new one.
      _firePropertyChanged("horizontal",
                           horizontal ? Boolean.FALSE : Boolean.TRUE,
                           horizontal ? Boolean.TRUE : Boolean.FALSE);

      AccessibleContext cxt = accessAccessibleContext();

      if (cxt != null)
      {
        cxt.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                               horizontal ? AccessibleState.VERTICAL : AccessibleState.HORIZONTAL,
              horizontal ? AccessibleState.HORIZONTAL : AccessibleState.VERTICAL);
      }

      _dragImage = null;
      // invalidate the position
      setSplitterPosition(-1);

      _invalidateAndRepaint();
    }
  }

  /**
   * Get the position of the splitter.  Measured with 0 being the top or
   * left of the splitter, depending on orientation
   * @return An integer in pixels where the splitter is.  Can return
   *   SPLITTER_NOT_VISIBLE if the splitter is not showing
   */
  public int getSplitterPosition()
  {
    return _splitterPosition;
  }

  /**
   * Set the position of the splitter.  Measured with 0 being the top or
   * left of the splitter, depending on orientation.
   */
  public void setSplitterPosition(int position)
  {
    int oldV = getSplitterPosition();
    position = _checkSplitterPosition(position);

    if (oldV != position)
    {
      _splitterPosition = position;
      _firePropertyChanged("splitterPosition",
                           IntegerUtils.getInteger(oldV),
                           IntegerUtils.getInteger(position));

      AccessibleContext cxt = accessAccessibleContext();

      if (cxt != null)
      {
       cxt.firePropertyChange(AccessibleContext.ACCESSIBLE_VALUE_PROPERTY,
                                IntegerUtils.getInteger(oldV),
                                IntegerUtils.getInteger(position));
      }

      // update the size ratio
      if (position != SPLITTER_NOT_VISIBLE)
      {
        Dimension size = getInnerSize();
        int tmp = (isHorizontal() ? size.height : size.width) - getDividerSize();

        if (tmp > 0)
          _preferredRatio = (double) position / tmp;
        else if (tmp == 0)
          _preferredRatio = 0;
      }

      // While dragging, lay out the whole subtree synchronously under the tree lock and paint now,
      // so the children follow the mouse. Otherwise the work is deferred to the task scheduler.
      if (__isResizing())
      {
        synchronized (getTreeLock())
        {
          _doRecursiveLayout(this);
        }

        paintImmediate();
      }
      else
        _invalidateAndRepaint();
    }
  }

  /**
   * Add a property listener to this splitter
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    if (_propertySupport == null)
      _propertySupport = new PropertyChangeSupport(this);
    _propertySupport.addPropertyChangeListener(listener);
  }

  /**
   * Remove a property listener to this splitter
   */
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (_propertySupport != null)
      _propertySupport.removePropertyChangeListener(listener);
  }

  /**
   * Returns whether this component is focus traversable, will return
   * <code>true</code> if the divider is visible.
   */
  public boolean isFocusTraversable()
  {
    return getSplitterPosition() != SPLITTER_NOT_VISIBLE;
  }

  /**
   * Return the preferred size: computed from the size of the preferred sizes
   * of the components
   */
  public Dimension getPreferredSize()
  {
    Component c1 = _getFirstComponent();
    Component c2 = _getSecondComponent();

    return _computeSize(c1 == null ? null : c1.getPreferredSize(),
                        c2 == null ? null : c2.getPreferredSize());
  }

  /**
   * Return the minimum size: computed from the size of the minimum sizes
   * of the components
   */
  public Dimension getMinimumSize()
  {
    Component c1 = _getFirstComponent();
    Component c2 = _getSecondComponent();

    return _computeSize(c1 == null ? null : c1.getMinimumSize(),
                        c2 == null ? null : c2.getMinimumSize());
  }

  /**
   * Return the maximum size: computed from the size of the maximum sizes
   * of the components
   */
  public Dimension getMaximumSize()
  {
    Component c1 = _getFirstComponent();
    Component c2 = _getSecondComponent();

    return _computeSize(c1 == null ? null : c1.getMaximumSize(),
                        c2 == null ? null : c2.getMaximumSize());
  }

  /**
   * There is no layout in a splitter: that is the point. This overrides
   * LWComponent.setLayout(), and has no effect.
   */
  public void setLayout(LayoutManager x)
  {
  }

  /**
   * Remove the specified Component from the splitter.
   */
  public void remove(int i)
  {
     // Detach the visibility listener before removal, while index i still names this child.
     getComponent(i).removeComponentListener(_visible);
     super.remove(i);
     // With a child gone, the divider is hidden until a layout with two children.
     setSplitterPosition(SPLITTER_NOT_VISIBLE);
  }


  /**
   * Removes all the <code>Component</code>s from the splitter.
   */
  public void removeAll()
  {
    Component[] comps = getComponents();
    if (comps != null)
    {
      int n = comps.length;
      for (int i = 0; i < n; i++)
        comps[i].removeComponentListener(_visible);
    }
    super.removeAll();
    setSplitterPosition(SPLITTER_NOT_VISIBLE);
  }

  /**
   * Set whether this splitter and its children are enabled.
   */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    Component[] comps = getComponents();
    for (int i = 0; i < comps.length; i++)
    {
      comps[i].setEnabled(enabled);
    }
    // Children follow the splitter's enabled state.
    repaint();
  }


  /**
   * Do the layout: position the children within the splitter
   */
  public void doLayout()
  {
    Component c1   = _getFirstComponent();
    Component c2   = _getSecondComponent();
    Dimension size = getInnerSize();
    Point     p    = getInnerOrigin();

    if ((c1 == null) || (c2 == null) ||
        !c1.isVisible() || !c2.isVisible())
    {
      // With one child, or one hidden, there is no divider, and whichever single visible child
      // exists fills the whole inner area.
      setSplitterPosition(-1);

      if ((c1 != null) && c1.isVisible())
      {
        // just show c1
        c1.setBounds(p.x, p.y, size.width, size.height);
      }
      else if ((c2 != null) && c2.isVisible())
      {
        // just show c2
        c2.setBounds(p.x, p.y, size.width, size.height);
      }
    }
    else
    {
      int size2 = getDividerSize();
      // Refresh the cached minimum sizes on every layout. The clamping and hit-testing code reads
      // only the cache.
      _c1MinSize = c1.getMinimumSize();
      _c2MinSize = c2.getMinimumSize();
      int tmp = getSplitterPosition();
      if (tmp == -1)
      {
        // No position yet: derive it from the preferred ratio. It is read back because
        // setSplitterPosition may clamp it.
        setSplitterPosition((int) (((isHorizontal() ? size.height :size.width) - size2) * _preferredRatio));
        tmp = getSplitterPosition();
      }
      // tmp now marks where the second child starts (position plus divider). For example, position
      // 100 and divider 5 put the second child at 105, and it gets the remaining length, size -
      // 105.
      tmp += size2;
      if (isHorizontal())
      {
        c1.setBounds(p.x, p.y, size.width, tmp - size2);
        c2.setBounds(p.x, p.y + tmp,
                     size.width, size.height - tmp);
      }
      else
      {
        c1.setBounds(p.x, p.y, tmp - size2, size.height);
        c2.setBounds(p.x + tmp, p.y,
                     size.width - tmp, size.height);
      }
    }
  }

  /**
   * Paint the inner border of the splitter.
   */
  public void paintInterior(Graphics g)
  {
    int sp = getSplitterPosition();

    if (sp != SPLITTER_NOT_VISIBLE)
    {
      Dimension size = getInnerSize();
      int dim = getDividerSize();
      int x = 0, y = 0;
      if (isHorizontal())
      {
        size.height = dim;
        y = sp;
      }
      else
      {
        size.width  = dim;
        x = sp;
      }

      Painter painter = _getPainter();
      painter.paint(getPaintContext(),
                    g, x, y, size.width, size.height);
      _paintFeedback();
    }
  }


  /**
   * Get the paint state used by the painter, factoring in the resizing flag
   */
  protected int getPaintState()
  {
    int state = super.getPaintState();

    // mark the divider as changing while it is dragged
    if (__isResizing())
      state = (state | 2);
    return state;
  }


  /**
   * Get the repaint flags for this component.  Overrides super class
   * to take into account the flags from the painter
   */
  protected int getRepaintFlags()
  {
    return super.getRepaintFlags() |
           _getPainter().getRepaintFlags(getPaintContext());
  }

  /**
   * Get the invalidate flags for this component.  Overrides super class
   * to take into account the flags from the painter
   */
  protected int getInvalidateFlags()
  {
    return super.getInvalidateFlags()|
           0x4000 |
           _getPainter().getInvalidateFlags(getPaintContext());
  }

  // add the component at the given constraints
  // Check the number of components in the splitter,
  // will not permit more that two.
  protected void addImpl(Component comp, Object constraints, int index)
  {
    // A third child is rejected before any listener is attached.
    if (getComponentCount() == 2)
    {
      throw new IllegalStateException("Only two components can be added to the splitter");
    }
    if (_visible == null)
    {
      _visible = new Visible(this);
    }

    // add a listener that will do a layout when the visibility changes
    comp.addComponentListener(_visible);

    super.addImpl(comp, constraints, index);
    // invalidate the position
    setSplitterPosition(SPLITTER_NOT_VISIBLE);
    _invalidateAndRepaint();
  }

  /**
   * Attend to keystrokes.  TAB will traverse to the next
   * focusable component.  Arrows will move the divider
   * 1 pixel at a time
   */
  protected void processKeyEvent(KeyEvent evt)
  {
    super.processKeyEvent(evt);

    // Arrow keys move the divider 1 pixel, only along the splitter's axis. Alt and Ctrl
    // combinations are left to others.
    if (evt.isConsumed() ||
        !isEnabled() ||
        (evt.getID() != KeyEvent.KEY_PRESSED) ||
        evt.isAltDown() || evt.isControlDown())
      return;

    int keyCode = evt.getKeyCode();

    int sp = getSplitterPosition();
    int oldSp = sp;
    switch(keyCode)
    {
      case KeyEvent.VK_TAB:
        if (_transferFocus(evt.isShiftDown()))
        {
          evt.consume();
        }
        break;
      case KeyEvent.VK_UP:
        if (isHorizontal())
          sp--;
        break;
      case KeyEvent.VK_DOWN:
        if (isHorizontal())
          sp++;
        break;
      case KeyEvent.VK_LEFT:
        if (!isHorizontal())
          sp--;
        break;
      case KeyEvent.VK_RIGHT:
        if (!isHorizontal())
          sp++;
        break;
     }
     if (oldSp != sp)
     {
        // The new position is still clamped, so a key at a limit may leave the divider where it
        // was.
        setSplitterPosition(sp);
        evt.consume();
    }
  }

  protected void processMouseEvent(MouseEvent event)
  {
    super.processMouseEvent(event);

    if(event.isConsumed() || !isEnabled())
      return;

    Point p = getInnerOrigin();
    // The event is shifted into inner coordinates in place, so processing after this point sees
    // translated coordinates.
    event.translatePoint(-p.x, -p.y);

    boolean consume = false;

    switch (event.getID())
    {
      case MouseEvent.MOUSE_PRESSED:
        consume = _processMousePressed(event);
        break;
      case MouseEvent.MOUSE_RELEASED:
        consume = _processMouseReleased(event);
        break;
      case MouseEvent.MOUSE_EXITED:
        setCursor(Cursor.getDefaultCursor());
        consume = true;
        break;
    }
    if (consume)
      event.consume();
  }


  protected void processMouseMotionEvent(MouseEvent event)
  {
    super.processMouseMotionEvent(event);

    if(event.isConsumed() || !isEnabled())
      return;

    Point p = getInnerOrigin();
    event.translatePoint(-p.x, -p.y);

    boolean consume = false;

    switch (event.getID())
    {
      case MouseEvent.MOUSE_MOVED:
        consume = _processMouseMoved(event);
        break;
      case MouseEvent.MOUSE_DRAGGED:
        consume =_processMouseDragged(event);
        break;
    }
    if (consume)
      event.consume();
  }

  protected void processComponentEvent(ComponentEvent event)
  {
    super.processComponentEvent(event);

    if (event.getID() == ComponentEvent.COMPONENT_RESIZED)
    {
      // The cached drag image has the old inner size and must be rebuilt.
      _dragImage = null;
      // newly resized: resize both sides by the appropriate amount.
      Dimension size = getInnerSize();
      int       tmp = (isHorizontal() ? size.height :size.width) - getDividerSize();

      // Negative free length: the position and ratio are kept as they were.
      if (tmp < 0)
      {
        // no room for the divider: nothing useful to do
        return;
      }

      setSplitterPosition((int) (_preferredRatio * tmp));

      _invalidateAndRepaint();
    }
  }

  protected AccessibleContext createAccessibleContext()
  {
    return new Access(this);
  }

  //
  // Private methods
  //

  // return true if the splitter is being resized (invoked
  // when a mouse is dragged down in the split pane)
  final boolean __isResizing()
  {
    // The offset equals the sentinel whenever no drag is in progress; it is set from the press
    // point otherwise.
    return (_resizingOffset != _POINT_OUTSIDE_SPLITTER);
  }

  // queues a Validate and Repaint request
  final void _invalidateAndRepaint()
  {
    // schedule the validate and repaint on the default task scheduler
    if (isShowing())
    {
      // Only when showing; a hidden splitter is laid out when it is shown.
      invalidate();

      if (_validater == null)
        _validater = new Validater();

      // A single shared Validater is scheduled with delay 0, so validation happens after the
      // current event rather than inside it.
      TaskScheduler.getDefaultTaskScheduler().schedule(_validater, 0);
    }
  }

  /**
   * Store the part of the slider that is being dragged.  This is
   * the difference from the mouse point to the splitter point.
   */
  private void _setResizingOffset(int offset)
  {
    if (_resizingOffset != offset)
    {
      _resizingOffset = offset;

      // Repaint only if the painter depends on the resize-state bit 2 that getPaintState sets.
      invalidateAndRepaintIfNecessary(2);
    }
  }

  private Dimension _computeSize(Dimension d1, Dimension d2)
  {
    int width  = 0;
    int height = 0;

    if (d1 != null)
    {
      height = d1.height;
      width  = d1.width;
    }

    if (d2 != null)
    {
      if (isHorizontal())
      {
        height += d2.height;
        if (d2.width > width)
          width = d2.width;
      }
      else
      {
        width += d2.width;
        if (d2.height > height)
          height = d2.height;
      }
    }

    // add the sizes of the splitter
    int dim = getDividerSize();

    // The divider is added along the height when horizontal, and the width otherwise.
    if (isHorizontal())
      height += dim;
    else
      width += dim;

    return convertInnerToOuterSize(width, height);
  }

  // return true if we consume the event
  private boolean _processMousePressed(MouseEvent event)
  {
    if (!InputEventUtils.isLeftMouseButton(event))
    {
      setCursor(Cursor.getDefaultCursor());
      return false;
    }

    int result = _pointInSplitter(event.getX(), event.getY());
    if (result != _POINT_OUTSIDE_SPLITTER)
    {
      _setResizingOffset(result);
      Cursor cursor = isHorizontal() ?
                      Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR) :
                      Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
      setCursor(cursor);
      // Lightweight children receive the drag once the mouse leaves the divider. Listening on them
      // keeps the resize going.
      _bugWorkAround(true);

      return true;
    }

    // Left presses are consumed even outside the divider.
    return true;
  }

  private boolean _processMouseReleased(MouseEvent event)
  {
    if (!__isResizing())
    {
      return false;
    }
    else
    {
      freezeRepaints();
      try
      {
        // Read the offset before it is reset, since the final position is the mouse point minus
        // where in the divider the press happened.
        int offset = _resizingOffset;
        // Erase the feedback image before the resizing flag clears. Repaints are frozen so the
        // erase and the move appear as one update.
        _updateFeedback(-1);
        _setResizingOffset(_POINT_OUTSIDE_SPLITTER);
        setCursor(Cursor.getDefaultCursor());

        setSplitterPosition(_checkMousePosition(event) - offset);

        _invalidateAndRepaint();
      }
      finally
      {
        unfreezeRepaints();
      }
    }

    // Drop the child listeners added on press so ordinary child mouse events are no longer
    // forwarded.
    _bugWorkAround(false);
    return true;

  }

  private boolean _processMouseMoved(MouseEvent event)
  {
    int over = _pointInSplitter(event.getX(), event.getY());
    Cursor cursor;
    if (over != _POINT_OUTSIDE_SPLITTER)
    {
      cursor = isHorizontal() ?
               Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR) :
               Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
    }
    else
    {
      cursor = Cursor.getDefaultCursor();
    }

    setCursor(cursor);

    // blindly update the cursor
    return true;
  }

  private boolean _processMouseDragged(MouseEvent event)
  {
    if (__isResizing())
    {
      int val = _checkMousePosition(event);
      // Continuous layout moves the real divider. Otherwise only the drag image moves until
      // release.
      if (_isContinuousLayout)
      {
        setSplitterPosition(val - _resizingOffset);
      }
      else
      {
        _updateFeedback(val);
      }
      return true;
    }

    return false;

  }

  private int _checkMousePosition(MouseEvent event)
  {
    // Clamp the mouse coordinate so neither child can be dragged below its minimum size.
    int val = isHorizontal() ? event.getY() : event.getX();
    Dimension size = getInnerSize();
    int dim = getDividerSize();

    _getMinimumSizes();

    if (isHorizontal())
    {
      if (val < _c1MinSize.height)
        val = _c1MinSize.height;
      else if (val > (size.height - (_c2MinSize.height + dim)))
        val = size.height - (_c2MinSize.height + dim);
    }
    else
    {
      if (val < _c1MinSize.width)
        val = _c1MinSize.width;
      else if (val > (size.width - (_c2MinSize.width + dim)))
        val = size.width - (_c2MinSize.width + dim);
    }
    return val;
  }


  // return _POINT_OUTSIDE_SPLITTER if the point (x, y) is not in
  // the splitter, otherwise return the distance of the point
  // from the splitter
  private int _pointInSplitter(int x, int y)
  {
    int val = isHorizontal() ? y : x;
    if (_canResize(val))
    {
      int pos = getSplitterPosition();
      int dim = getDividerSize();

      int off = val - pos;
      // Returns how far into the divider the point lies, 0 to dim-1. For example, position 100,
      // divider 5 and y=102 give 2.
      if ((off >= 0) && (off < dim))
        return off;
    }
    return _POINT_OUTSIDE_SPLITTER;
  }

  private boolean _canResize(int val)
  {
    Component c1 = _getFirstComponent();
    Component c2 = _getSecondComponent();

    if ((c1 == null) || (c2 == null))
      return false;

    Dimension size = getInnerSize();
    int dim = getDividerSize();
    _getMinimumSizes();

    // The divider can be grabbed only when there is strictly more room than both minimums plus the
    // divider.
    if (isHorizontal())
      return (size.height > _c1MinSize.height + _c2MinSize.height + dim);
    else
      return (size.width > _c1MinSize.width + _c2MinSize.width + dim);
  }


  // smallest splitter position, used by the accessible value
  int __getMinimumPosition()
  {
    // 0 until a layout or mouse check has cached the minimum sizes.
    if (_c1MinSize == null)
      return 0;

    if (isHorizontal())
      return _c1MinSize.height;
    else
      return _c1MinSize.width;
  }

  // largest splitter position, used by the accessible value
  int __getMaximumPosition()
  {
    Dimension d = getInnerSize();
    int val = (isHorizontal() ? d.height : d.width);

    if (_c2MinSize == null)
      return val;

    // Largest position that leaves the second child its minimum. For example, inner 200, divider 5
    // and minimum 30 give 165. It is the full length if the minimums are not yet cached.
    val = val - (getDividerSize() +
                 (isHorizontal() ? _c2MinSize.height : _c2MinSize.width));
    return val;
  }

  /**
   * Check the splitter's position so that the first component will always be
   * at least its minimum size.
   */
  private int _checkSplitterPosition(int p)
  {
    if (p != -1)
    {
      Component c1 = _getFirstComponent();
      Component c2 = _getSecondComponent();

      // With fewer than two components there is no divider to show.
      if ((c1 == null) || (c2 == null))
        return SPLITTER_NOT_VISIBLE;

      if ((_c1MinSize != null) && (_c2MinSize != null))
      {
        Dimension d = getInnerSize();
        int c1Min, c2Min, cur;

        if (isHorizontal())
        {
          c1Min = _c1MinSize.height;
          c2Min = _c2MinSize.height;
          cur   = d.height;
        }
        else
        {
          c1Min = _c1MinSize.width;
          c2Min = _c2MinSize.width;
          cur   = d.width;
        }

        int dim = getDividerSize();

        // If the total size is less than the parts return the
        // split point scaled by the extra space, otherwise
        // we just keep p within the range.
        if (cur < c1Min + c2Min + dim)
        {
          // With no room for both minimum sizes plus the divider, the split ignores p and shares
          // the available length in proportion to the two minimums. For example, cur=100, c1Min=60
          // and c2Min=60 give 100*60/120 = 50.
          return (c1Min + c2Min == 0) ? 0 : cur * c1Min / (c1Min + c2Min);
        }
        else
        {
          // Clamp so the first child gets at least c1Min and the second at least c2Min after the
          // divider. For example, cur=200, dim=5 and c2Min=30 allow at most 165.
          if (p < c1Min)
            p = c1Min;
          else if (p > cur - dim - c2Min)
            p = cur - dim - c2Min;
        }
      }
    }
    // -1 (SPLITTER_NOT_VISIBLE) passes through unchanged. It is also returned unclamped while the
    // minimum sizes are not cached yet.
    return p;
  }

  private Image _getDragImage()
  {
    // Built lazily and cached. It is cleared on a UI change, an orientation change and a resize,
    // since each changes its size or look.
    if (_dragImage == null)
    {
      Dimension size = getInnerSize();
      int dim = getDividerSize();

      if (isHorizontal())
      {
        // The image covers only the divider strip across the full inner width or height.
        size.height = dim;
      }
      else
      {
        size.width = dim;
      }
      Image image = createImage(size.width, size.height);
      Graphics g = image.getGraphics();

      Painter painter = _getPainter();

      painter.paint(getPaintContext(),
                    g, 0, 0, size.width, size.height);

      g.dispose();

      _dragImage = ImageUtils.createFilteredImage(image,
                     new DragFilter());
    }

    return _dragImage;
  }

  /**
   * Lays out the given component and then every descendant, depth first.
   */
  private static void _doRecursiveLayout(Component root)
  {
    root.doLayout();
    if (root instanceof Container)
    {
      Container parent = (Container) root;
      int count = parent.getComponentCount();
      for (int i = 0; i < count; ++i)
      {
        _doRecursiveLayout(parent.getComponent(i));
      }
    }
  }

  private void _paintFeedback()
  {
    int feedback = _feedback;
    if (feedback == _NO_FEEDBACK)
      return;
    Point origin = getInnerOrigin();
    // _feedback is in inner coordinates, so the inner origin is added before drawing.
    int pos = (isHorizontal() ? origin.y : origin.x) + feedback;
    Graphics g = getGraphics();
    Rectangle clip = g.getClipBounds();
    if (clip != null)
    {
      clipToParents(clip);
      g.setClip(clip.x, clip.y, clip.width, clip.height);
    }

    if (isHorizontal())
    {
      g.drawImage(_getDragImage(), getInnerOrigin().x, pos, this);
    }
    else
    {
      g.drawImage(_getDragImage(), pos, getInnerOrigin().y, this);
    }

    g.dispose();
  }

  // update the feedback line
  private void _updateFeedback(int val)
  {
    int feedback = _feedback;
    // Unchanged value: skip the repaint to avoid flicker during drags.
    if (feedback == val)
      return;

    _feedback = val;

    if (feedback != _NO_FEEDBACK)
    {
      Dimension size = getInnerSize();
      int dim = getDividerSize();
      int x = 0, y = 0;
      boolean horizontal = isHorizontal();
      // Feedback is being turned off, so repaint just the area under the old image.
      if (val == _NO_FEEDBACK)
      {
        if (horizontal)
        {
          y = feedback;
          size.height = dim;
        }
        else
        {
          x = feedback;
          size.width = dim;
        }
      }
      else
      {
        // Move the feedback image: repaint only the strip the old image uncovers. Moving up from
        // 100 to 90 with divider 5 repaints y=95..100. Moving down repaints from the old position
        // over the distance moved.
        int delta = val - feedback;
        if (horizontal)
        {
          size.height = dim;
          if (delta < 0)
          {
            y = val + dim;
            size.height = -delta;
          }
          else
          {
            y = feedback;
            size.height = delta;
          }
        }
        else
        {
          size.width = dim;
          if (delta < 0)
          {
            x = val + dim;
            size.width = -delta;
          }
          else
          {
            x = feedback;
            size.width = delta;
          }
        }
      }

      Point p = getInnerOrigin();
      // Strip coordinates are inner-relative; add the inner origin along the axis that was
      // computed.
      if (horizontal) x += p.x;
      else y += p.y;

      paintImmediate(x, y, size.width, size.height);
    }

    _paintFeedback();
  }

  private void _firePropertyChanged(
                                   String propertyName,
                                   Object oldValue,
                                   Object newValue
                                   )
  {
    if (_propertySupport != null)
      _propertySupport.firePropertyChange(propertyName, oldValue, newValue);
  }

  private Component _getFirstComponent()
  {
    // reading direction 1 is left to right
    boolean ltr = getActualReadingDirection() == 1 ||
                  isHorizontal();
    int first = ltr ? 0 : 1;

    return getComponentCount() > first ? getComponent(first) : null;
  }

  private Component _getSecondComponent()
  {
    // reading direction 1 is left to right
    boolean ltr = getActualReadingDirection() == 1 ||
                  isHorizontal();
    int second = ltr ? 1 : 0;

    return getComponentCount() > second ? getComponent(second) : null;
  }


  // return the painter associated with this splitter
  private Painter _getPainter()
  {
    return ((SplitPaneUI) getUI()).getSplitterPainter(this);
  }

  /**
   * Fills the caches only if empty, so the values may be those from the last layout.
   */
  private void _getMinimumSizes()
  {
    if (_c1MinSize == null)
    {
      Component c1 = _getFirstComponent();
      if (c1 != null)
        _c1MinSize = c1.getMinimumSize();
    }
    if (_c2MinSize == null)
    {
      Component c2 = _getSecondComponent();
      if (c2 != null)
        _c2MinSize = c2.getMinimumSize();
    }
  }

  // Returns the listener that passes the children's mouse events
  // back to this splitter while it is resized.
  private MouseCheck _getMouseCheck()
  {
    if (_mouseCheck == null)
      _mouseCheck = new MouseCheck(this);

    return _mouseCheck;
  }

  // Adds or removes the mouse listener on the lightweight children,
  // so that drags over them keep resizing the splitter.
  private void _bugWorkAround(boolean on)
  {
    Component c1 = _getFirstComponent();
    // Only lightweight children get the forwarding listener.
    if (c1 instanceof LWComponent)
    {
      if (on)
      {
        c1.addMouseListener(_getMouseCheck());
        c1.addMouseMotionListener(_getMouseCheck());
      }
      else
      {
        c1.removeMouseListener(_getMouseCheck());
        c1.removeMouseMotionListener(_getMouseCheck());
      }
    }
    Component c2 = _getSecondComponent();
    if (c2 instanceof LWComponent)
    {
      if (on)
      {
        c2.addMouseListener(_getMouseCheck());
        c2.addMouseMotionListener(_getMouseCheck());
      }
      else
      {
        c2.removeMouseListener(_getMouseCheck());
        c2.removeMouseMotionListener(_getMouseCheck());
      }
    }
  }

  // Handles a drag or release received by one of the children,
  // translated into the splitter's inner coordinates.
  void bugWorkAround(MouseEvent event)
  {
    if (event.getSource() == _getSecondComponent())
    {
      // Events from the second child are relative to its own origin. Shifting them by position
      // plus divider puts them in the splitter's inner coordinates, for example +105 for position
      // 100 and divider 5. First-child events need no shift because that child sits at the inner
      // origin.
      int pos = getSplitterPosition() + getDividerSize();
      if (isHorizontal())
        event.translatePoint(0, pos);
      else
        event.translatePoint(pos, 0);
    }
    boolean consume = false;
    switch (event.getID())
    {
      case MouseEvent.MOUSE_DRAGGED:
        consume = _processMouseDragged(event);
        break;
      case MouseEvent.MOUSE_RELEASED:
        consume = _processMouseReleased(event);
        break;
    }
    if (consume)
      event.consume();
  }

  // Transfers focus to the next component.
  private boolean _transferFocus(boolean reverse)
  {
    boolean transferred = false;
    Component first = _getFirstComponent();
    Component second = _getSecondComponent();
    // TAB moves into the children: forward picks the first focusable descendant of the first
    // child, and reverse prefers the second child.
    Component firstFocus = first == null ? null : _findFirstFocusableComponent(first);
    Component secondFocus = second == null ? null : _findFirstFocusableComponent(second);
    if (!reverse)
    {
      if (firstFocus != null)
      {
        transferred = true;
        firstFocus.requestFocus();
      }
      else if (secondFocus != null)
      {
        transferred = true;
        secondFocus.requestFocus();
      }
    }
    else
    {
      if (secondFocus != null)
      {
        transferred = true;
        secondFocus.requestFocus();
      }
      else if (firstFocus != null)
      {
        transferred = true;
        firstFocus.requestFocus();
      }
    }
    return transferred;
  }

  // Finds the first focusable component in the parent.
  private Component _findFirstFocusableComponent(Component parent)
  {
    // Depth-first, so a focusable container wins over its own children.
    if (parent.isFocusTraversable())
      return parent;
    else if (parent instanceof Container)
    {
      Container container = (Container) parent;
      int count = container.getComponentCount();
      for (int i = 0; i < count; ++i)
      {
        Component result = _findFirstFocusableComponent(container.getComponent(i));
        if (result != null)
          return result;
      }
      return null;
    }
    else
    {
      return null;
    }
  }

  //
  // Inner class
  //
  private class Validater implements Task
  {
    public void runTask(TaskEvent te)
    {
      // Freezing makes validate and repaint appear as one update.
      freezeRepaints();
      try
      {
        validate();
        repaint();
      }
      finally
      {
        unfreezeRepaints();
      }
    }
  }


  /**
   * Implements accessibility in the splitter
   */
  private static class Access extends AccessibleLWComponent
    implements AccessibleValue
  {
    public Access(Splitter theSplitter )
    {
      super( theSplitter );
      splitter = theSplitter;
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet ss = super.getAccessibleStateSet();
      // BUSY is reported while the divider is being dragged.
      if (splitter.__isResizing())
      {
        ss.add(AccessibleState.BUSY);
      }
      if (splitter.isHorizontal())
      {
        ss.add(AccessibleState.HORIZONTAL);
      }
      else
      {
        ss.add(AccessibleState.VERTICAL);
      }
      return ss;
    }

    /**
     * Return this, since we provide a number as the value for the slider
     */
    public AccessibleValue getAccessibleValue()
    {
      return this;
    }


    /**
     * Get the value of this object as a Number. For the Splitter, it is
     * the splitter position
     *
     * @return An Integer with the splitter position
     */
    public Number getCurrentAccessibleValue()
    {
      return IntegerUtils.getInteger(splitter.getSplitterPosition());
    }

    /**
     * Set the value of this object as a Number. Sets the splitter position to
     * be new value
     *
     * @return true if the value was set
     */
    public boolean setCurrentAccessibleValue(Number n)
    {
      // The value is clamped by setSplitterPosition, yet true is always returned.
      splitter.setSplitterPosition(n.intValue());
      return true;
    }

    /**
     * Get the minimum value of this object as a Number. This is the smallest
     * number we can set the splitter position to: 0 if the minimum sizes are
     * not known yet, otherwise the minimum height or width of the first
     * component, depending on whether the splitter is horizontal.
     *
     * @return An Integer containing the minimum number for the splitter
     */
    public Number getMinimumAccessibleValue()
    {
      return IntegerUtils.getInteger(splitter.__getMinimumPosition());
    }

    /**
     * Get the maximum value of this object as a Number. This is the largest
     * number we can set the splitter position to.
     *
     * @return An Integer containing the maximum number for the splitter
     */
    public Number getMaximumAccessibleValue()
    {
      return IntegerUtils.getInteger(splitter.__getMaximumPosition());
    }

    /**
     * Return the JACCESS role for this object.
     * @see AccessibleRole
     */
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.SPLIT_PANE;
    }

    private final Splitter splitter;
  }

  /**
   * RGBImageFilter for use in filtering the feedback image
   */
  public static class DragFilter extends RGBImageFilter
  {
    public DragFilter()
    {
      // The filter depends only on the colour, not on x or y, so it may be applied to the palette
      // of an indexed image.
      canFilterIndexColorModel = true;
    }

    public int filterRGB(int x, int y, int pixel)
    {
      int a = pixel & 0xff000000;
      int r = (pixel >> 16) & 0xff;
      int g = (pixel >> 8) & 0xff;
      int b = pixel & 0xff;

      // Darkens each colour channel by a quarter and keeps alpha, so the drag image reads as a
      // shadow of the divider. For example, 200 becomes 150.
      return (a |
              (r - (r >> 2)) << 16 |
              (g - (g >> 2)) << 8 |
              (b - (b >> 2)));
    }
  }

  /**
   * Listener to the components inside of the splitter.  This will
   * cause a layout of the splitter when the component toggles
   * visibility.
   */
  private static class Visible extends ComponentAdapter
  {
    private final Splitter splitter;

    private Visible(Splitter spl)
    {
      splitter = spl;
    }

    public void componentShown(ComponentEvent e)
    {
      splitter._invalidateAndRepaint();
    }

    public void componentHidden(ComponentEvent e)
    {
      splitter._invalidateAndRepaint();
    }

  }

  private static class MouseCheck extends MouseAdapter
                                  implements MouseMotionListener
  {
    private final Splitter splitter;

    private MouseCheck(Splitter spl)
    {
      splitter = spl;
    }

    public void mouseReleased(MouseEvent event)
    {
      splitter.bugWorkAround(event);
    }

    public void mouseDragged(MouseEvent e)
    {
      splitter.bugWorkAround(e);
    }

    public void mouseMoved(MouseEvent e)
    {
      // Pay no attention to these.
    }
  }


  private static final int _NO_FEEDBACK = -1;
  private static final int _POINT_OUTSIDE_SPLITTER = -1;

  private int                  _splitterPosition;
  private boolean              _horizontal;
  private boolean              _isContinuousLayout;

  private        double        _preferredRatio;

  private transient Validater            _validater;
  private transient Visible              _visible;
  private transient MouseCheck           _mouseCheck;
  private transient int                  _resizingOffset;
  private transient int                  _feedback = _NO_FEEDBACK;
  private transient Dimension            _c1MinSize;
  private transient Dimension            _c2MinSize;
  private transient Image                _dragImage;

  private PropertyChangeSupport _propertySupport;
}
