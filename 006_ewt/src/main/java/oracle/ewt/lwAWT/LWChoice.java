/*
 * Puts a JComboBox over a DataSourceModel and passes on the combo box's SELECTED item events as
 * events from this choice, except while _selecting is set by select or __setDataSource. Items are
 * changed through the model's ArrayOneDDataSource. Insert selects the first item of a non-editable
 * choice when that item becomes the only one, and remove(int) selects item 0 when the selected
 * item goes.
 */
package oracle.ewt.lwAWT;

import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.JComboBox;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.event.ListenerManager;

/**
 * A drop-down choice of items. A choice by the user sends an item event
 * whose source is the LWChoice; select() sends none. remove(int) and
 * removeAll() remove items.
 */
public class LWChoice extends LWComponent implements ItemSelectable
{
  public LWChoice()
  {
    this(new ArrayOneDDataSource(), false);
  }

  LWChoice(OneDDataSource source, boolean editable)
  {
    _model = new DataSourceModel(source);
    _combo = new JComboBox(_model);
    _combo.setEditable(editable);
    _combo.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        // DESELECTED events and the events caused by select are dropped, so listeners hear only
        // the user's choices.
        if (!_selecting && e.getStateChange() == ItemEvent.SELECTED)
          processItemEvent(new ItemEvent(LWChoice.this, ItemEvent.ITEM_STATE_CHANGED,
                                         e.getItem(), ItemEvent.SELECTED));
      }
    });
    __wrap(_combo);
    if (_model.getSize() > 0 && !editable)
      select(0);
  }

  public void add(String item)
  {
    addItem(item);
  }

  public void addItem(String item)
  {
    insert(item, getItemCount());
  }

  public void insert(String item, int index)
  {
    _getArray().addItems(index, new Object[] { item });
    if (getItemCount() == 1 && !_combo.isEditable())
      select(0);
  }

  public void remove(int index)
  {
    // This is checked before removing, since the indexes shift afterwards. Removing the selected
    // item moves the selection to item 0, or to -1 (none) when the list is then empty.
    boolean wasSelected = (index == getSelectedIndex());
    _getArray().removeItems(index, 1);
    if (wasSelected)
      select((getItemCount() > 0) ? 0 : -1);
  }

  public void remove(String item)
  {
    for (int i = 0; i < getItemCount(); i++)
    {
      // Only the first item equal to the string is removed; if none is equal, nothing happens.
      if (item.equals(getItem(i)))
      {
        remove(i);
        return;
      }
    }
  }

  public void removeAll()
  {
    int n = getItemCount();
    if (n > 0)
      _getArray().removeItems(0, n);
    // Clears the selection even when the choice was already empty.
    select(-1);
  }

  public int getItemCount()
  {
    return _model.getSize();
  }

  public String getItem(int index)
  {
    Object o = _model.getElementAt(index);
    return (o == null) ? null : o.toString();
  }

  public void select(int index)
  {
    // The flag is set around the combo box's own selection so that its item events are not passed
    // on; the finally clears it even if setSelectedIndex throws.
    _selecting = true;
    try
    {
      _combo.setSelectedIndex(index);
    }
    finally
    {
      _selecting = false;
    }
    repaint();
  }

  public void select(String item)
  {
    for (int i = 0; i < getItemCount(); i++)
    {
      // A null or unknown item leaves the selection as it is.
      if (item != null && item.equals(getItem(i)))
      {
        select(i);
        return;
      }
    }
  }

  public int getSelectedIndex()
  {
    return _combo.getSelectedIndex();
  }

  public String getSelectedItem()
  {
    Object o = _combo.getSelectedItem();
    return (o == null) ? null : o.toString();
  }

  public Object[] getSelectedObjects()
  {
    Object o = _combo.getSelectedItem();
    return (o == null) ? null : new Object[] { o };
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

  OneDDataSource __getDataSource()
  {
    return _model.getDataSource();
  }

  void __setDataSource(OneDDataSource source)
  {
    // The new selection makes the combo box fire item events, which this flag keeps from
    // listeners. A non-editable choice then shows its first item, and an editable one shows
    // nothing.
    _selecting = true;
    try
    {
      _model.setDataSource(source);
      _model.setSelectedItem((_model.getSize() > 0 && !_combo.isEditable())
                             ? _model.getElementAt(0) : null);
    }
    finally
    {
      _selecting = false;
    }
  }

  JComboBox __getCombo()
  {
    return _combo;
  }

  private ArrayOneDDataSource _getArray()
  {
    OneDDataSource ds = _model.getDataSource();
    // Only a choice built on an ArrayOneDDataSource can be changed through add, insert and remove;
    // any other source makes them throw IllegalStateException.
    if (!(ds instanceof ArrayOneDDataSource))
      throw new IllegalStateException("items of a data source choice are changed through its data source");
    return (ArrayOneDDataSource)ds;
  }

  private DataSourceModel _model;
  private JComboBox _combo;
  private boolean _selecting;
  private ListenerManager _listeners = new ListenerManager();
}
