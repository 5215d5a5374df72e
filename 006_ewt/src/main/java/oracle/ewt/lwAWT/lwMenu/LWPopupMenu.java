/*
 * Keeps its items in a Vector and places their Swing counterparts into a JPopupMenu: its own popup
 * until __attach() ties it to a JMenu, and that menu's popup afterwards. A Tracker on the own
 * popup, plus another on the JMenu's popup once attached, turns Swing's show and hide callbacks
 * into LWPopupMenuEvents for the LWPopupMenuListeners. The _closing flag links popdown() with the
 * hide callback.
 */
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWComponent;

/**
 * A menu of items (LWMenuItems and LWMenuSeparators): shown on its own
 * with popup(), or as the menu of an LWMenu. Its listeners hear it pop up
 * and down; popdown() closes it.
 */
public class LWPopupMenu extends LWComponent
{
  public LWPopupMenu()
  {
    _popup = new JPopupMenu();
    _items = new Vector();
    _popup.addPopupMenuListener(new Tracker());
  }

  /**
   * Adds an LWMenuItem or LWMenuSeparator.
   */
  public Component add(Component item)
  {
    // The item must be an LWMenuItem or LWMenuSeparator; _swing() throws IllegalArgumentException
    // for anything else.
    _items.addElement(item);
    _getTarget().add(_swing(item));
    return item;
  }

  public void remove(Component item)
  {
    // Components that were never added are ignored.
    if (_items.removeElement(item))
      _getTarget().remove(_swing(item));
  }

  public void removeAll()
  {
    _items.removeAllElements();
    _getTarget().removeAll();
  }

  public int getItemCount()
  {
    return _items.size();
  }

  public Component getItem(int index)
  {
    return (Component)_items.elementAt(index);
  }

  /**
   * Shows the menu at (x, y) of the component.
   */
  public void popup(Component c, int x, int y)
  {
    _popup.show(c, x, y);
  }

  /**
   * Closes the menu.
   */
  public void popdown()
  {
    // Does nothing when the popup is already hidden, or while the Tracker is handling a hide.
    if (_popup.isVisible() && !_closing)
      _popup.setVisible(false);
  }

  public boolean isPoppedUp()
  {
    return _popup.isVisible();
  }

  public void addPopupMenuListener(LWPopupMenuListener l)
  {
    _listeners.addListener(l);
  }

  public void removePopupMenuListener(LWPopupMenuListener l)
  {
    _listeners.removeListener(l);
  }

  protected void processPopupMenuEvent(LWPopupMenuEvent e)
  {
    Enumeration en = _listeners.getListeners();
    while (en.hasMoreElements())
    {
      LWPopupMenuListener l = (LWPopupMenuListener)en.nextElement();
      // Any ID other than the two popping-up ones is delivered as menuPoppedDown.
      switch (e.getID())
      {
        case LWPopupMenuEvent.POPPING_UP:
          l.menuPoppingUp(e);
          break;
        case LWPopupMenuEvent.POPPED_UP:
          l.menuPoppedUp(e);
          break;
        default:
          l.menuPoppedDown(e);
      }
    }
  }

  // makes this the menu of a JMenu: its items move there
  void __attach(JMenu menu)
  {
    _menu = menu;
    for (int i = 0; i < _items.size(); i++)
      menu.add(_swing((Component)_items.elementAt(i)));
    // Without this Tracker, the listeners would hear nothing when the menu drops down from the
    // JMenu.
    menu.getPopupMenu().addPopupMenuListener(new Tracker());
  }

  private JComponent _getTarget()
  {
    // Decides where add(), remove() and removeAll() act: the JMenu's popup once attached,
    // otherwise the own popup.
    return (_menu != null) ? (JComponent)_menu.getPopupMenu() : (JComponent)_popup;
  }

  private static JComponent _swing(Component item)
  {
    if (item instanceof LWMenuItem)
      return ((LWMenuItem)item).__getItem();
    if (item instanceof LWMenuSeparator)
      return ((LWMenuSeparator)item).__getSeparator();
    throw new IllegalArgumentException("not a menu item: " + item);
  }

  private class Tracker implements PopupMenuListener
  {
    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
      processPopupMenuEvent(new LWPopupMenuEvent(LWPopupMenu.this,
                                                 LWPopupMenuEvent.POPPING_UP));
      // POPPING_UP goes out before Swing shows the popup; POPPED_UP is queued for a later turn of
      // the event queue, after the show has finished.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          processPopupMenuEvent(new LWPopupMenuEvent(LWPopupMenu.this,
                                                     LWPopupMenuEvent.POPPED_UP));
        }
      });
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
      // Applies only to a standalone menu. With _closing set, popdown() skips setVisible, so this
      // call cannot start a second hide while the current one runs.
      if (_menu == null && !_closing)
      {
        _closing = true;
        try
        {
          popdown();
        }
        finally
        {
          _closing = false;
        }
      }
      processPopupMenuEvent(new LWPopupMenuEvent(LWPopupMenu.this,
                                                 LWPopupMenuEvent.POPPED_DOWN));
    }

    /**
     * A cancel sends no event of its own.
     */
    public void popupMenuCanceled(PopupMenuEvent e)
    {
    }
  }

  private JPopupMenu _popup;
  private JMenu _menu;
  private Vector _items;
  /**
   * True only while the Tracker handles a hide of a standalone menu.
   */
  private boolean _closing;
  private ListenerManager _listeners = new ListenerManager();
}
