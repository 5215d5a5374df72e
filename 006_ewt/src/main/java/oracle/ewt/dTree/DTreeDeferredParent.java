package oracle.ewt.dTree;

import oracle.ewt.dataSource.OneDDataSource;

/**
 * A deferred item that is itself a deferring parent: its children are
 * created from its own data source by its item factory.
 */
public class DTreeDeferredParent extends DTreeDeferredChild
  implements DTreeDeferringParent
{
  public DTreeDeferredParent(OneDDataSource dataSource)
  {
    // Children are made when first asked for. A null source gives none.
    _children = new DeferredChildren(this, dataSource);
  }

  public OneDDataSource getDataSource()
  {
    return _children.getDataSource();
  }

  public Object getChildData(int index)
  {
    return getDataSource().getData(index);
  }

  public int getItemCount()
  {
    return _children.getItemCount();
  }

  public DTreeItem getItem(int index)
  {
    // The factory is looked up on every call, so only children not yet made use a changed factory.
    return _children.getItem(index, getItemFactory());
  }

  /**
   * The factory of the children: by default that of the item's parent.
   */
  public DTreeItemFactory getItemFactory()
  {
    // Walks up through deferred parents to the deferring root. Any other chain gives null, and
    // then no children are made.
    DTreeItem parent = getParent();
    if (parent instanceof DTreeDeferredParent)
      return ((DTreeDeferredParent)parent).getItemFactory();
    if (parent instanceof DTreeDeferringRoot)
      return ((DTreeDeferringRoot)parent).getItemFactory();
    return null;
  }

  int __indexOf(DTreeBaseItem child)
  {
    // Searches only the children made so far.
    return _children.indexOf(child);
  }

  private DeferredChildren _children;
}
