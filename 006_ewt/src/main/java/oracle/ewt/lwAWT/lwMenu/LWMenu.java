package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JMenu;

/**
 * A menu of a menu bar: a title whose LWPopupMenu drops down from it.
 */
public class LWMenu extends LWMenuItem
{
  public LWMenu()
  {
    this("", null);
  }

  public LWMenu(String label)
  {
    this(label, null);
  }

  public LWMenu(String label, LWPopupMenu subMenu)
  {
    super(new JMenu(label));
    setSubMenu(subMenu);
  }

  public LWPopupMenu getSubMenu()
  {
    return _subMenu;
  }

  public void setSubMenu(LWPopupMenu subMenu)
  {
    _subMenu = subMenu;
    // A null submenu is only stored. Otherwise the submenu's items move into this title's JMenu.
    if (subMenu != null)
      subMenu.__attach((JMenu)__getItem());
  }

  private LWPopupMenu _subMenu;
}
