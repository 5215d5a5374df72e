package oracle.ewt.lwAWT.lwMenu;

import javax.swing.ButtonGroup;

/**
 * Makes its radio button menu items exclusive: one at most is chosen.
 */
public class LWMenuItemGroup
{
  public LWMenuItemGroup()
  {
  }

  void __add(LWRadioButtonMenuItem item)
  {
    // Exclusivity comes from the Swing ButtonGroup, which holds the items' Swing buttons.
    _group.add(item.__getItem());
  }

  void __remove(LWRadioButtonMenuItem item)
  {
    _group.remove(item.__getItem());
  }

  private ButtonGroup _group = new ButtonGroup();
}
