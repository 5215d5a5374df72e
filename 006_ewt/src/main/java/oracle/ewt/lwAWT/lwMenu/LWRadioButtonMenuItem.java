package oracle.ewt.lwAWT.lwMenu;

import javax.swing.JRadioButtonMenuItem;

/**
 * A menu item that is on or off; in an LWMenuItemGroup, choosing it turns
 * the others off.
 */
public class LWRadioButtonMenuItem extends LWMenuItem
{
  public LWRadioButtonMenuItem(String label)
  {
    this(label, false);
  }

  public LWRadioButtonMenuItem(String label, boolean state)
  {
    super(new JRadioButtonMenuItem(label, state));
  }

  public boolean getState()
  {
    // The state lives in the Swing item, so a group change shows here at once.
    return __getItem().isSelected();
  }

  public void setState(boolean state)
  {
    __getItem().setSelected(state);
  }

  public void setMenuItemGroup(LWMenuItemGroup group)
  {
    // The item leaves its old group first, so it is never in two groups. A null group only leaves.
    if (_group != null)
      _group.__remove(this);
    _group = group;
    if (group != null)
      group.__add(this);
  }

  public LWMenuItemGroup getMenuItemGroup()
  {
    return _group;
  }

  private LWMenuItemGroup _group;
}
