/*
 * Tracks the boxes that joined and the one that is selected; the boxes' own states are set only
 * through __setStateQuietly, so no item events come from here.
 */
package oracle.ewt.lwAWT;

import java.util.Vector;

/**
 * Makes its LWCheckboxes radio buttons: one at most is on.
 */
public class LWCheckboxGroup
{
  public LWCheckboxGroup()
  {
  }

  public LWCheckbox getSelectedCheckbox()
  {
    return _selected;
  }

  public void setSelectedCheckbox(LWCheckbox box)
  {
    // A box of another group is ignored; null clears the selection.
    if (box != null && box.getCheckboxGroup() != this)
      return;
    LWCheckbox old = _selected;
    _selected = box;
    if (old != null && old != box)
      old.__setStateQuietly(false);
    if (box != null)
      box.__setStateQuietly(true);
  }

  void __add(LWCheckbox box)
  {
    if (!_boxes.contains(box))
      _boxes.addElement(box);
  }

  void __remove(LWCheckbox box)
  {
    _boxes.removeElement(box);
    if (_selected == box)
      _selected = null;
  }

  private Vector _boxes = new Vector();
  private LWCheckbox _selected;
}
