/*
 * Child list of a deferring parent, with one slot per data source item: a slot stays null until
 * getItem asks for it, and then the factory builds the child, which is cached. As the data
 * source's listener it inserts or drops slots so that cached children stay at their items'
 * indexes, and after each change it asks the owner's tree to redo its structure.
 */
package oracle.ewt.dTree;

import java.util.Vector;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

/**
 * The children of a deferring parent: created by an item factory when
 * first asked for, kept in step with the parent's data source.
 */
class DeferredChildren implements OneDDataSourceListener
{
  DeferredChildren(DTreeBaseItem owner, OneDDataSource source)
  {
    _owner = owner;
    _source = source;
    _items = new Vector();
    if (source != null)
    {
      // Slots are sized to the current item count and start null, so no child is made until one is
      // asked for.
      _items.setSize(source.getItemCount());
      source.addDataSourceListener(this);
    }
  }

  OneDDataSource getDataSource()
  {
    return _source;
  }

  int getItemCount()
  {
    return (_source == null) ? 0 : _source.getItemCount();
  }

  DTreeItem getItem(int index, DTreeItemFactory factory)
  {
    // Grows the cache when the data source has more items than slots; for example 3 slots and 5
    // items adds 2 null slots.
    if (_items.size() < getItemCount())
      _items.setSize(getItemCount());
    DTreeItem item = (DTreeItem)_items.elementAt(index);
    if (item == null && factory != null)
    {
      item = factory.createItem((DTreeDeferringParent)_owner, index);
      // A null from the factory is not cached, so the factory is asked again on the next call.
      if (item != null)
      {
        ((DTreeBaseItem)item).__setParent(_owner);
        _items.setElementAt(item, index);
      }
    }
    return item;
  }

  int indexOf(DTreeBaseItem child)
  {
    return _items.indexOf(child);
  }

  public void itemsAdded(OneDDataSourceEvent e)
  {
    for (int i = 0; i < e.getItemCount(); i++)
      _items.insertElementAt(null, Math.min(e.getStartIndex(), _items.size()));
    _changed();
  }

  public void itemsRemoved(OneDDataSourceEvent e)
  {
    DTree tree = _owner.getTree();
    // Each pass removes at the same start index, so consecutive slots go; the loop stops once the
    // start lies past the cache, and the tree hears of each created child before its slot is
    // dropped.
    for (int i = 0; i < e.getItemCount() && e.getStartIndex() < _items.size(); i++)
    {
      DTreeBaseItem item = (DTreeBaseItem)_items.elementAt(e.getStartIndex());
      if (item != null && tree != null)
        tree.__itemRemoved(item);
      _items.removeElementAt(e.getStartIndex());
    }
    _changed();
  }

  public void invalidateItems(OneDDataSourceEvent e)
  {
    _changed();
  }

  private void _changed()
  {
    DTree tree = _owner.getTree();
    if (tree != null)
      tree.__structureChanged();
  }

  private DTreeBaseItem _owner;
  private OneDDataSource _source;
  private Vector _items;
}
