/*
 * Keeps at most one ToolBarRadio recorded as selected: ToolBarRadio.setState calls __select or
 * __deselect, and __select raises the radio selected before.
 */
package oracle.ewt.toolBar;

import java.util.Vector;

/**
 * Makes its ToolBarRadios exclusive: one at most is down.
 */
public class ToolBarRadioGroup
{
  public ToolBarRadioGroup()
  {
  }

  public ToolBarRadio getSelectedRadio()
  {
    return _selected;
  }

  void __select(ToolBarRadio radio)
  {
    ToolBarRadio old = _selected;
    _selected = radio;
    // Selecting the radio that is already selected does not raise it.
    if (old != null && old != radio)
      old.__setDown(false);
  }

  void __deselect(ToolBarRadio radio)
  {
    if (_selected == radio)
      _selected = null;
  }

  private ToolBarRadio _selected;
}
