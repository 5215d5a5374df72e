package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JMenuBar;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A bar of LWMenus, placed like any component (usually at the top of a
 * window).
 */
public class LWMenuBar extends LWComponent
{
  public LWMenuBar()
  {
    _bar = new JMenuBar();
    _menus = new Vector();
    setLayout(new java.awt.BorderLayout());
    super.add(_bar, java.awt.BorderLayout.CENTER);
  }

  /**
   * Adds an LWMenu at the end of the bar.
   */
  public Component add(Component menu)
  {
    // Anything but an LWMenu becomes an ordinary child, not a bar entry, and getMenuCount does not
    // count it.
    if (!(menu instanceof LWMenu))
      return super.add(menu);
    _menus.addElement(menu);
    _bar.add(((LWMenu)menu).__getItem());
    // The bar is laid out again so the new title takes its place.
    _bar.revalidate();
    return menu;
  }

  public void remove(Component menu)
  {
    // Only menus added through add(Component) are in the list. Any other component goes to the
    // superclass.
    if (_menus.removeElement(menu))
    {
      _bar.remove(((LWMenu)menu).__getItem());
      _bar.revalidate();
      _bar.repaint();
    }
    else
    {
      super.remove(menu);
    }
  }

  /**
   * Removes all menus.
   */
  public void removeAll()
  {
    _menus.removeAllElements();
    _bar.removeAll();
    _bar.revalidate();
    _bar.repaint();
  }

  public int getMenuCount()
  {
    return _menus.size();
  }

  public LWMenu getMenu(int index)
  {
    return (LWMenu)_menus.elementAt(index);
  }

  private JMenuBar _bar;
  private Vector _menus;
}
