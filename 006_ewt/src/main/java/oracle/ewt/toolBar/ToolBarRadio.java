package oracle.ewt.toolBar;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/**
 * A tool bar button that stays down once pressed; in a ToolBarRadioGroup
 * pressing it raises the others, and pressing a down radio does nothing.
 */
public class ToolBarRadio extends ToolBarPainterItem
{
  public ToolBarRadio(int id, Image image, ToolBarRadioGroup group)
  {
    // A null image gives a radio with no icon; a null group makes it toggle freely.
    super(id, new JToggleButton((image == null) ? null : new ImageIcon(image)));
    _group = group;
  }

  public boolean getState()
  {
    return getButton().isSelected();
  }

  /**
   * This changes the state and the group without sending a ToolBarEvent. Selecting raises the
   * group's previous radio.
   */
  public void setState(boolean state)
  {
    __setDown(state);
    if (_group != null)
    {
      if (state)
        _group.__select(this);
      else
        _group.__deselect(this);
    }
  }

  /**
   * A JToggleButton flips its selected state before action listeners run, so isSelected here
   * already holds the state after the press.
   */
  protected void buttonPressed()
  {
    if (_group != null && !getButton().isSelected())
    {
      // a radio of a group is raised only by pressing another one
      getButton().setSelected(true);
      return;
    }
    // Every accepted press sends an event: a press that puts a radio down, and, without a group, a
    // press that raises it.
    setState(getButton().isSelected());
    super.buttonPressed();
  }

  /**
   * Only the button changes; the group is left alone.
   */
  void __setDown(boolean down)
  {
    getButton().setSelected(down);
  }

  private ToolBarRadioGroup _group;
}
