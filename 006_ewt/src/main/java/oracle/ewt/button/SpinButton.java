/*
 * Draws two arrow halves, increment first (top or left) and decrement second, and turns a
 * left-button press into repeated SpinButtonEvents for the registered listeners. A press records
 * which half was hit and calls _spin. _spin fires one event and restarts a single-shot Swing
 * timer, using the accelerator's delay for the current repeat count. Each timer tick raises the
 * count and calls _spin again, so the delay can shrink while the button is held. Releasing the
 * button or leaving the component stops the timer and clears the pressed half, which also keeps
 * _spin from rescheduling.
 */
package oracle.ewt.button;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.Timer;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.util.InputEventUtils;

/**
 * Two arrow buttons, increment and decrement (stacked when vertical).
 * Pressing one sends a SpinButtonEvent; holding it repeats, at the pace of
 * the accelerator.
 */
public class SpinButton extends LWComponent
{
  public SpinButton(boolean vertical, boolean focusable)
  {
    _vertical = vertical;
    _incrementEnabled = true;
    _decrementEnabled = true;
    // The default pace is for a range of 10, which gives a 400 ms first delay and a 100 ms fastest
    // one; setAccelerator replaces it.
    _accelerator = SpinAccelerator.createDefaultAccelerator(10);
    setFocusable(focusable);
    _timer = new Timer(0, new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _repeat++;
        _spin();
      }
    });
    // The timer is single-shot so that each tick can have its own delay; _spin restarts it after
    // every event.
    _timer.setRepeats(false);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public void setAccelerator(SpinAccelerator accelerator)
  {
    _accelerator = accelerator;
  }

  public boolean isIncrementEnabled()
  {
    return _incrementEnabled;
  }

  public void setIncrementEnabled(boolean enabled)
  {
    _incrementEnabled = enabled;
    repaint();
  }

  public boolean isDecrementEnabled()
  {
    return _decrementEnabled;
  }

  public void setDecrementEnabled(boolean enabled)
  {
    _decrementEnabled = enabled;
    repaint();
  }

  public void addSpinButtonListener(SpinButtonListener l)
  {
    _listeners.addListener(l);
  }

  public void removeSpinButtonListener(SpinButtonListener l)
  {
    _listeners.removeListener(l);
  }

  protected void processSpinButtonEvent(SpinButtonEvent e)
  {
    Enumeration en = _listeners.getListeners();
    while (en.hasMoreElements())
      ((SpinButtonListener)en.nextElement()).spinButtonSpinning(e);
  }

  public Dimension getPreferredSize()
  {
    // The inner size is 15x20 when vertical and 30x15 when horizontal, grown by the border through
    // convertInnerToOuterSize.
    return convertInnerToOuterSize(_vertical ? 15 : 30, _vertical ? 20 : 15);
  }

  public Dimension getMinimumSize()
  {
    // Minimum equals preferred, so layouts do not shrink the arrows.
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    Dimension size = getInnerSize();
    // Each half gets half the inner size, rounded down; an odd inner height of 21 gives two halves
    // of 10, and one row is not painted.
    int w = _vertical ? size.width : size.width / 2;
    int h = _vertical ? size.height / 2 : size.height;
    _paintHalf(g, 0, 0, w, h, SpinButtonEvent.INCREMENT);
    _paintHalf(g, _vertical ? 0 : w, _vertical ? h : 0, w, h, SpinButtonEvent.DECREMENT);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    if (e.getID() == MouseEvent.MOUSE_PRESSED && isEnabled() &&
        InputEventUtils.isLeftMouseButton(e))
    {
      Dimension size = getSize();
      // The split is at half of getSize, the outer size. On a vertical button 20 high, y = 9 hits
      // increment and y = 10 hits decrement.
      boolean first = _vertical ? (e.getY() < size.height / 2) : (e.getX() < size.width / 2);
      _pressed = first ? SpinButtonEvent.INCREMENT : SpinButtonEvent.DECREMENT;
      // The count is reset so that the first event after a press uses the accelerator's first
      // delay.
      _repeat = 0;
      repaint();
      _spin();
    }
    else if (e.getID() == MouseEvent.MOUSE_RELEASED || e.getID() == MouseEvent.MOUSE_EXITED)
    {
      // Leaving the component also ends the hold, just as a release does.
      _timer.stop();
      // 0 means no half is pressed; _spin returns on it, so a tick that arrives late fires
      // nothing.
      _pressed = 0;
      repaint();
    }
    // Passed on so that other mouse listeners still receive every mouse event.
    super.processMouseEvent(e);
  }

  private void _spin()
  {
    boolean enabled = (_pressed == SpinButtonEvent.INCREMENT) ? _incrementEnabled
                                                              : _decrementEnabled;
    // When no half is pressed or the pressed half is disabled, nothing fires and the timer is not
    // restarted, which ends the repeat.
    if (_pressed == 0 || !enabled)
      return;
    processSpinButtonEvent(new SpinButtonEvent(this, _pressed));
    // With the default accelerator, repeat 0 waits 400 ms, repeat 1 waits 140 ms and repeat 4
    // waits 110 ms; from repeat 5 on, the delay stays at the 100 ms floor.
    _timer.setInitialDelay(_accelerator.getDelay(_repeat));
    _timer.restart();
  }

  private void _paintHalf(Graphics g, int x, int y, int w, int h, int type)
  {
    // The pressed half swaps its light and shadow edges so that it looks sunken.
    boolean down = (_pressed == type);
    g.setColor(SystemColor.control);
    g.fillRect(x, y, w, h);
    g.setColor(down ? SystemColor.controlShadow : Color.white);
    g.drawLine(x, y, x + w - 1, y);
    g.drawLine(x, y, x, y + h - 1);
    g.setColor(down ? Color.white : SystemColor.controlShadow);
    g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
    g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
    boolean enabled = isEnabled() && ((type == SpinButtonEvent.INCREMENT) ? _incrementEnabled
                                                                          : _decrementEnabled);
    g.setColor(enabled ? Color.black : Color.gray);
    int cx = x + w / 2;
    int cy = y + h / 2;
    for (int i = 0; i < 3; i++)
    {
      if (_vertical)
      {
        // Three lines of widths 1, 3 and 5 form the arrow. Increment starts narrow at cy-1 and
        // widens downward, so it points up, while decrement points down.
        int row = (type == SpinButtonEvent.INCREMENT) ? cy - 1 + i : cy + 1 - i;
        g.drawLine(cx - i, row, cx + i, row);
      }
      else
      {
        // In the horizontal layout the same three lines run vertically, so increment points left
        // and decrement points right.
        int col = (type == SpinButtonEvent.INCREMENT) ? cx - 1 + i : cx + 1 - i;
        g.drawLine(col, cy - i, col, cy + i);
      }
    }
  }

  private boolean _vertical;
  private boolean _incrementEnabled;
  private boolean _decrementEnabled;
  private SpinAccelerator _accelerator;
  private Timer _timer;
  /**
   * Holds INCREMENT, DECREMENT, or 0 when no half is pressed.
   */
  private int _pressed;
  /**
   * Counts the timer ticks since the press and is the argument passed to the accelerator.
   */
  private int _repeat;
  private ListenerManager _listeners = new ListenerManager();
}
