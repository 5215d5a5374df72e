/*
 * Shows the items of a OneDDataSource in a JList inside a JScrollPane, through a DataSourceModel
 * that the JList reads. Selection changes made by the user come back through the selection
 * listener as item events, and double clicks or Enter as action events; both are dispatched to
 * ListenerManager lists. The _selecting flag is set around select() and deselect() so that their
 * changes stay out of that stream.
 */
package oracle.ewt.lwAWT;

import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.event.ListenerManager;

/**
 * A scrolling list showing the data of a OneDDataSource, single or
 * multiple selection. A selection change by the user sends item events, a
 * double click or Enter sends an action event; their source is the list.
 * select() sends none.
 */
public class LWDataSourceList extends LWComponent implements ItemSelectable
{
  public LWDataSourceList(OneDDataSource source)
  {
    this(source, 4, false);
  }

  public LWDataSourceList(OneDDataSource source, int rows, boolean multipleMode)
  {
    // The model is built before the JList, which reads its items from it.
    _model = new DataSourceModel(source);
    _list = new JList(_model);
    _list.setVisibleRowCount(rows);
    _list.setSelectionMode(multipleMode ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                                        : ListSelectionModel.SINGLE_SELECTION);
    _list.addListSelectionListener(new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent e)
      {
        // Programmatic changes and the interim events of a drag are skipped, so one round of
        // events goes out when the adjustment settles.
        if (_selecting || e.getValueIsAdjusting())
          return;
        // One item event goes out for each index in the reported range, carrying that index's
        // current state; the bound on getItemCount() keeps out indices past the end of the model.
        // Example: in single mode, a change from row 1 to row 3 gives the range 1..3, so rows 1, 2
        // and 3 each get an event, and row 2's is DESELECTED.
        for (int i = e.getFirstIndex(); i <= e.getLastIndex() && i < getItemCount(); i++)
        {
          processItemEvent(new ItemEvent(LWDataSourceList.this, ItemEvent.ITEM_STATE_CHANGED,
                                         Integer.valueOf(i),
                                         _list.isSelectedIndex(i) ? ItemEvent.SELECTED
                                                                  : ItemEvent.DESELECTED));
        }
      }
    });
    _list.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        // An action needs exactly one selected row, since getSelectedIndex() returns -1 for none
        // or several; a double click in multiple mode with two rows selected does nothing.
        if (e.getClickCount() == 2 && getSelectedIndex() >= 0)
          _fireAction();
      }
    });
    _list.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && getSelectedIndex() >= 0)
          _fireAction();
      }
    });
    __wrap(_list);
    // the list scrolls inside this component (Container's remove: LWList's
    // remove(int) takes out an item)
    super.remove(0);
    add(new JScrollPane(_list), java.awt.BorderLayout.CENTER);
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

  public String[] getItems()
  {
    String[] items = new String[getItemCount()];
    for (int i = 0; i < items.length; i++)
      items[i] = getItem(i);
    return items;
  }

  public void select(int index)
  {
    // Swing sends the selection event during the set call, so the flag is already up when
    // valueChanged checks it; finally lowers it even if the call throws.
    _selecting = true;
    try
    {
      // In single mode the new index replaces the old one; in multiple mode it is added to those
      // already selected.
      if (_list.getSelectionMode() == ListSelectionModel.SINGLE_SELECTION)
        _list.setSelectedIndex(index);
      else
        _list.addSelectionInterval(index, index);
    }
    finally
    {
      _selecting = false;
    }
  }

  public void deselect(int index)
  {
    _selecting = true;
    try
    {
      _list.removeSelectionInterval(index, index);
    }
    finally
    {
      _selecting = false;
    }
  }

  public boolean isIndexSelected(int index)
  {
    return _list.isSelectedIndex(index);
  }

  public int getSelectedIndex()
  {
    // Returns -1 unless exactly one row is selected, so in multiple mode with rows 0 and 4
    // selected it gives -1 even though a selection exists.
    int[] sel = _list.getSelectedIndices();
    return (sel.length == 1) ? sel[0] : -1;
  }

  public int[] getSelectedIndexes()
  {
    return _list.getSelectedIndices();
  }

  public String getSelectedItem()
  {
    int i = getSelectedIndex();
    return (i < 0) ? null : getItem(i);
  }

  public String[] getSelectedItems()
  {
    int[] sel = getSelectedIndexes();
    String[] items = new String[sel.length];
    for (int i = 0; i < sel.length; i++)
      items[i] = getItem(sel[i]);
    return items;
  }

  public Object[] getSelectedObjects()
  {
    // Satisfies ItemSelectable with the selected item strings, not their indices; the array is
    // empty when nothing is selected.
    return getSelectedItems();
  }

  /**
   * Scrolls the item into view.
   */
  public void makeVisible(int index)
  {
    // Out-of-range indexes are ignored.
    if (index >= 0 && index < getItemCount())
      _list.ensureIndexIsVisible(index);
  }

  public void addItemListener(ItemListener l)
  {
    _itemListeners.addListener(l);
  }

  public void removeItemListener(ItemListener l)
  {
    _itemListeners.removeListener(l);
  }

  public void addActionListener(ActionListener l)
  {
    _actionListeners.addListener(l);
  }

  public void removeActionListener(ActionListener l)
  {
    _actionListeners.removeListener(l);
  }

  protected void processItemEvent(ItemEvent e)
  {
    Enumeration en = _itemListeners.getListeners();
    while (en.hasMoreElements())
      ((ItemListener)en.nextElement()).itemStateChanged(e);
  }

  protected void processActionEvent(ActionEvent e)
  {
    Enumeration en = _actionListeners.getListeners();
    while (en.hasMoreElements())
      ((ActionListener)en.nextElement()).actionPerformed(e);
  }

  public OneDDataSource getDataSource()
  {
    return _model.getDataSource();
  }

  public void setDataSource(OneDDataSource source)
  {
    // Clearing first, while the old data is still in the model, lets the listener report
    // DESELECTED for rows that exist; these item events do go out, because _selecting is not set
    // here.
    _list.clearSelection();
    _model.setDataSource(source);
  }

  private void _fireAction()
  {
    // The command is the selected row's text as given by getItem().
    processActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                       getSelectedItem()));
  }

  private DataSourceModel _model;
  private JList _list;
  /**
   * True only while select() or deselect() is changing the JList.
   */
  private boolean _selecting;
  private ListenerManager _itemListeners = new ListenerManager();
  private ListenerManager _actionListeners = new ListenerManager();
}
