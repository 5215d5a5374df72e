/*
 * Wraps a Swing toggle as a toolkit component whose state is kept in _state alongside the toggle's
 * own selection. With an LWCheckboxGroup, every state change goes through the group, which turns
 * the old box off and the new one on by __setStateQuietly. User clicks reach _clicked, which keeps
 * a radio button from being clicked off and sends the item event only when the state really
 * changes.
 */
package oracle.ewt.lwAWT;

import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

import oracle.ewt.event.ListenerManager;

/**
 * A check box, or a radio button when it belongs to an LWCheckboxGroup.
 * A click that changes the state sends an item event whose source is the
 * LWCheckbox; setState sends none.
 */
public class LWCheckbox extends LWComponent implements ItemSelectable
{
  public LWCheckbox()
  {
    this("", false, null);
  }

  public LWCheckbox(String label)
  {
    this(label, false, null);
  }

  public LWCheckbox(String label, boolean state)
  {
    this(label, state, null);
  }

  public LWCheckbox(String label, LWCheckboxGroup group, boolean state)
  {
    this(label, state, group);
  }

  public LWCheckbox(String label, boolean state, LWCheckboxGroup group)
  {
    this((group == null) ? (JToggleButton)new JCheckBox(label)
                         : (JToggleButton)new JRadioButton(label), state, group);
  }

  /**
   * A check box drawn by the given Swing toggle.
   */
  protected LWCheckbox(JToggleButton box, boolean state, LWCheckboxGroup group)
  {
    _box = box;
    _box.setOpaque(false);
    _box.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _clicked();
      }
    });
    __wrap(_box);
    // The group is joined while _state is still false, so joining selects nothing; setState then
    // turns the box on through the group, unselecting any other box.
    setCheckboxGroup(group);
    setState(state);
  }

  public String getLabel()
  {
    return _box.getText();
  }

  public void setLabel(String label)
  {
    _box.setText(label);
    invalidate();
  }

  public boolean getState()
  {
    return _state;
  }

  public void setState(boolean state)
  {
    // In a group, true selects this box. False clears the group's selection only when this box is
    // the selected one; otherwise it just sets this box off.
    if (_group != null)
    {
      if (state)
        _group.setSelectedCheckbox(this);
      else if (_group.getSelectedCheckbox() == this)
        _group.setSelectedCheckbox(null);
      else
        __setStateQuietly(false);
    }
    else
    {
      __setStateQuietly(state);
    }
  }

  public LWCheckboxGroup getCheckboxGroup()
  {
    return _group;
  }

  public void setCheckboxGroup(LWCheckboxGroup group)
  {
    if (_group != null)
      _group.__remove(this);
    _group = group;
    if (group != null)
    {
      group.__add(this);
      // A box that is on when it joins takes over the group's selection, turning the former
      // selection off.
      if (_state)
        group.setSelectedCheckbox(this);
    }
  }

  public void setMnemonicIndex(int index)
  {
    String label = getLabel();
    // An index outside the label leaves the mnemonic unchanged.
    if (label != null && index >= 0 && index < label.length())
    {
      setMnemonicChar(label.charAt(index));
      _box.setDisplayedMnemonicIndex(index);
    }
  }

  public Object[] getSelectedObjects()
  {
    return _state ? new Object[] { getLabel() } : null;
  }

  public void addItemListener(ItemListener l)
  {
    _listeners.addListener(l);
  }

  public void removeItemListener(ItemListener l)
  {
    _listeners.removeListener(l);
  }

  protected void processItemEvent(ItemEvent e)
  {
    Enumeration en = _listeners.getListeners();
    while (en.hasMoreElements())
      ((ItemListener)en.nextElement()).itemStateChanged(e);
  }

  protected JToggleButton getToggle()
  {
    return _box;
  }

  void __setStateQuietly(boolean state)
  {
    _state = state;
    _box.setSelected(state);
  }

  private void _clicked()
  {
    boolean newState = _box.isSelected();
    // Clicking a radio button that is on unticks the toggle; it is ticked again here and no event
    // is sent. Clicking one that is off in a group calls setState(true), which turns the old
    // selection off quietly, so only this box reports a change.
    if (_group != null && !newState)
    {
      // a radio button is turned off only by selecting another one
      _box.setSelected(true);
      return;
    }
    if (newState == _state)
      return;
    setState(newState);
    processItemEvent(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, getLabel(),
                                   newState ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
  }

  private JToggleButton _box;
  private boolean _state;
  private LWCheckboxGroup _group;
  private ListenerManager _listeners = new ListenerManager();
}
