/*
 * Lays out two ListPickers side by side or stacked, with a row or column of push buttons beside
 * them that move items between the lists. ShuttleEvents are sent after each change. Every setter
 * of a picker, header or layout option rebuilds the containers through _layout. Button enabling is
 * recomputed after each move and on each item event of either list. In MODE_COPY, moving right
 * leaves the items in the "from" list too, and moving left only removes them from the "to" list.
 */
package oracle.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import oracle.ewt.button.PushButton;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.layout.EqualColumnLayout;
import oracle.ewt.layout.EqualRowLayout;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;

/**
 * Two lists (pickers) with buttons between them that move the selected
 * items, or all, from one to the other (MODE_MOVE) or copy them to the
 * "to" list (MODE_COPY); the "to" list may be reordered. Listeners hear
 * of each move after it is done.
 */
public class Shuttle extends LWComponent
{
  public static final int MODE_MOVE = 0;
  public static final int MODE_COPY = 1;

  public Shuttle()
  {
    // Move-all buttons are shown and the layout is horizontal; _mode starts as MODE_MOVE and
    // reordering is off.
    _moveAllAllowed = true;
    _horizontal = true;
    _toRight = _button(">", true, false);
    _allToRight = _button(">>", true, true);
    _toLeft = _button("<", false, false);
    _allToLeft = _button("<<", false, true);
    _up = new PushButton("^");
    _down = new PushButton("v");
    // Up moves the selected "to" item one place earlier, and down moves it one place later.
    _up.addActionListener(new Reorder(-1));
    _down.addActionListener(new Reorder(1));
    // No picker is set yet, so both sides are empty and every button is disabled.
    _layout();
  }

  public void setFromPicker(ListPicker picker)
  {
    _from = picker;
    // The shared refresher recomputes the buttons on each item event of this list.
    picker.getList().addItemListener(_refresher);
    _layout();
  }

  public void setToPicker(ListPicker picker)
  {
    _to = picker;
    picker.getList().addItemListener(_refresher);
    _layout();
  }

  public ListPicker getFromPicker()
  {
    return _from;
  }

  public ListPicker getToPicker()
  {
    return _to;
  }

  public void setFromHeader(LWLabel header)
  {
    _fromHeader = header;
    _layout();
  }

  public void setToHeader(LWLabel header)
  {
    _toHeader = header;
    _layout();
  }

  public void setMode(int mode)
  {
    // The mode is read at the next move; no relayout is needed because both modes show the same
    // buttons.
    _mode = mode;
  }

  public void setMoveAllAllowed(boolean allowed)
  {
    _moveAllAllowed = allowed;
    _layout();
  }

  public void setReorderingAllowed(boolean allowed)
  {
    _reorder = allowed;
    _layout();
  }

  public void setHorizontalLayout(boolean horizontal)
  {
    _horizontal = horizontal;
    _layout();
  }

  /**
   * Enables each button by whether it has something to move.
   */
  public void forceButtonRefresh()
  {
    // A missing picker counts as having no items and no selection, which disables its buttons.
    boolean fromSel = (_from != null) && _from.hasSelection();
    boolean fromAny = (_from != null) && _from.hasItems();
    boolean toSel = (_to != null) && _to.hasSelection();
    boolean toAny = (_to != null) && _to.hasItems();
    // Each button also follows the shuttle's own enabled state. Up and down need a selection in
    // the "to" list, the only one that is reordered.
    _toRight.setEnabled(isEnabled() && fromSel);
    _allToRight.setEnabled(isEnabled() && fromAny);
    _toLeft.setEnabled(isEnabled() && toSel);
    _allToLeft.setEnabled(isEnabled() && toAny);
    _up.setEnabled(isEnabled() && toSel);
    _down.setEnabled(isEnabled() && toSel);
  }

  public void addShuttleListener(ShuttleListener l)
  {
    _listeners.addListener(l);
  }

  public void removeShuttleListener(ShuttleListener l)
  {
    _listeners.removeListener(l);
  }

  protected void processShuttleEvent(ShuttleEvent e)
  {
    Enumeration en = _listeners.getListeners();
    while (en.hasMoreElements())
    {
      ShuttleListener l = (ShuttleListener)en.nextElement();
      // Any ID other than moved or removed goes to shuttleItemsReordered.
      if (e.getID() == ShuttleEvent.ITEMS_MOVED)
        l.shuttleItemsMoved(e);
      else if (e.getID() == ShuttleEvent.ITEMS_REMOVED)
        l.shuttleItemsRemoved(e);
      else
        l.shuttleItemsReordered(e);
    }
  }

  private void _move(boolean toRight, boolean all)
  {
    // Moves do nothing until both pickers are set.
    if (_from == null || _to == null)
      return;
    ListPicker source = toRight ? _from : _to;
    ListPicker target = toRight ? _to : _from;
    // takeItems has already removed the items from the source, so copy mode must add them back.
    Transferable[] items = source.takeItems(all);
    // An empty selection, or an empty list with all, changes nothing and sends no event.
    if (items.length == 0)
      return;
    // copying leaves the items in the "from" list, and taking them back
    // only removes them from the "to" list
    if (_mode == MODE_COPY && toRight)
      source.addItems(_strings(items));
    // Move right: from loses, to gains. Copy right: from gets them back, to gains. Move left: to
    // loses, from gains. Copy left: to only loses.
    if (_mode != MODE_COPY || toRight)
      target.addItems(_strings(items));
    forceButtonRefresh();
    // Right-hand moves report ITEMS_MOVED and left-hand ones ITEMS_REMOVED, whatever the mode; the
    // buttons are refreshed first.
    processShuttleEvent(new ShuttleEvent(this, toRight ? ShuttleEvent.ITEMS_MOVED
                                                       : ShuttleEvent.ITEMS_REMOVED, items));
  }

  private static String[] _strings(Transferable[] items)
  {
    String[] s = new String[items.length];
    for (int i = 0; i < items.length; i++)
    {
      try
      {
        // An item not readable as a string becomes empty text instead of failing the move.
        s[i] = (String)items[i].getTransferData(DataFlavor.stringFlavor);
      }
      catch (Exception e)
      {
        s[i] = "";
      }
    }
    return s;
  }

  /**
   * The listener captures the direction and whether all items move.
   */
  private PushButton _button(String label, final boolean toRight, final boolean all)
  {
    PushButton b = new PushButton(label);
    b.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _move(toRight, all);
      }
    });
    return b;
  }

  private void _layout()
  {
    // Containers are made anew on each call, while the buttons, headers and pickers are reused.
    removeAll();
    setLayout(new BorderLayout());
    // Horizontal puts the sides in one row with a 40 gap and the buttons to the east; vertical
    // stacks them with the buttons to the south.
    LWContainer sides = new LWContainer(_horizontal ? new GridLayout(1, 2, 40, 0)
                                                    : new GridLayout(2, 1, 0, 40));
    sides.add(_side(_fromHeader, _from));
    sides.add(_side(_toHeader, _to));
    LWContainer buttons = new LWContainer(_horizontal ? (java.awt.LayoutManager)
                                          new EqualColumnLayout(4, 1, 1)
                                          : new EqualRowLayout(4, 1, 1));
    buttons.add(_toRight);
    // Move-all and reorder buttons are left out entirely when not allowed, not just disabled.
    if (_moveAllAllowed)
      buttons.add(_allToRight);
    buttons.add(_toLeft);
    if (_moveAllAllowed)
      buttons.add(_allToLeft);
    if (_reorder)
    {
      buttons.add(_up);
      buttons.add(_down);
    }
    add(sides, BorderLayout.CENTER);
    add(buttons, _horizontal ? BorderLayout.EAST : BorderLayout.SOUTH);
    // Refreshes so the reused buttons match the current pickers.
    forceButtonRefresh();
    invalidate();
  }

  private static Component _side(LWLabel header, ListPicker picker)
  {
    // The header sits above the list with a 4 gap; a null header or picker leaves that area empty.
    LWContainer side = new LWContainer(new BorderLayout(0, 4));
    if (header != null)
      side.add(header, BorderLayout.NORTH);
    if (picker != null)
      side.add(picker, BorderLayout.CENTER);
    return side;
  }

  private class Reorder implements ActionListener
  {
    Reorder(int delta)
    {
      _delta = delta;
    }

    public void actionPerformed(ActionEvent e)
    {
      // moveSelected returns null with no selection or at either end of the list, and then no
      // event is sent.
      Transferable item = (_to == null) ? null : _to.moveSelected(_delta);
      if (item != null)
        processShuttleEvent(new ShuttleEvent(Shuttle.this, ShuttleEvent.ITEMS_REORDERED,
                                             new Transferable[] { item }));
    }

    private int _delta;
  }

  /**
   * Shared by both lists, so an item event from either one recomputes every button.
   */
  private ItemListener _refresher = new ItemListener()
  {
    public void itemStateChanged(ItemEvent e)
    {
      forceButtonRefresh();
    }
  };

  private ListPicker _from;
  private ListPicker _to;
  private LWLabel _fromHeader;
  private LWLabel _toHeader;
  private int _mode;
  private boolean _moveAllAllowed;
  private boolean _reorder;
  private boolean _horizontal;
  private PushButton _toRight;
  private PushButton _allToRight;
  private PushButton _toLeft;
  private PushButton _allToLeft;
  private PushButton _up;
  private PushButton _down;
  private ListenerManager _listeners = new ListenerManager();
}
