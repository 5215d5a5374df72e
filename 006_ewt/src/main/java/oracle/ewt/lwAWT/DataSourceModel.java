/*
 * Adapts a OneDDataSource to Swing's list and combo-box models: the size and elements come from
 * the source, the selection is kept here, and the source's item events become list data events.
 */
package oracle.ewt.lwAWT;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

/**
 * Shows a OneDDataSource to Swing lists and combo boxes, following its
 * changes.
 */
class DataSourceModel extends AbstractListModel
  implements ComboBoxModel, OneDDataSourceListener
{
  DataSourceModel(OneDDataSource source)
  {
    setDataSource(source);
  }

  void setDataSource(OneDDataSource source)
  {
    // The old size is read before the swap, since getSize reads the current source. Listeners then
    // hear the whole old range removed and the whole new range added; going from 3 to 5 items
    // gives removal of 0..2, then addition of 0..4.
    int oldSize = getSize();
    if (_source != null)
      _source.removeDataSourceListener(this);
    _source = source;
    if (source != null)
      source.addDataSourceListener(this);
    if (oldSize > 0)
      fireIntervalRemoved(this, 0, oldSize - 1);
    if (getSize() > 0)
      fireIntervalAdded(this, 0, getSize() - 1);
  }

  OneDDataSource getDataSource()
  {
    return _source;
  }

  public int getSize()
  {
    return (_source == null) ? 0 : _source.getItemCount();
  }

  public Object getElementAt(int index)
  {
    return _source.getData(index);
  }

  public Object getSelectedItem()
  {
    return _selected;
  }

  public void setSelectedItem(Object item)
  {
    _selected = item;
    fireContentsChanged(this, -1, -1);
  }

  public void itemsAdded(OneDDataSourceEvent e)
  {
    // A start of 2 with 3 items gives the inclusive range 2..4.
    fireIntervalAdded(this, e.getStartIndex(), e.getStartIndex() + e.getItemCount() - 1);
  }

  public void itemsRemoved(OneDDataSourceEvent e)
  {
    fireIntervalRemoved(this, e.getStartIndex(), e.getStartIndex() + e.getItemCount() - 1);
  }

  public void invalidateItems(OneDDataSourceEvent e)
  {
    fireContentsChanged(this, e.getStartIndex(), e.getStartIndex() + e.getItemCount() - 1);
  }

  private OneDDataSource _source;
  private Object _selected;
}
