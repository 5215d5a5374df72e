/*
 * Root item of a tree built on demand: it holds the label, icon and item factory, and hands child
 * counting, creation and lookup to a DeferredChildren kept over its data source, passing its own
 * factory each time a child is asked for.
 */
package oracle.ewt.dTree;

import java.awt.Image;

import oracle.ewt.dataSource.OneDDataSource;

/**
 * The (hidden) root of a tree whose items are created on demand from data
 * sources by an item factory.
 */
public class DTreeDeferringRoot extends DTreeBaseItem
  implements DTreeDeferringParent
{
  public DTreeDeferringRoot(String label, Image icon, OneDDataSource dataSource,
                            DTreeItemFactory factory)
  {
    _label = label;
    _icon = icon;
    _factory = factory;
    _children = new DeferredChildren(this, dataSource);
    // Starts expanded, so its children are shown from the outset.
    __setExpandedQuietly(true);
  }

  public String getLabel()
  {
    return _label;
  }

  public Image getIcon()
  {
    return _icon;
  }

  public OneDDataSource getDataSource()
  {
    return _children.getDataSource();
  }

  public Object getChildData(int index)
  {
    return getDataSource().getData(index);
  }

  public DTreeItemFactory getItemFactory()
  {
    return _factory;
  }

  public int getItemCount()
  {
    return _children.getItemCount();
  }

  public DTreeItem getItem(int index)
  {
    // Children made here get _factory, the one that DTreeDeferredParent.getItemFactory climbs up
    // to through its parents.
    return _children.getItem(index, _factory);
  }

  int __indexOf(DTreeBaseItem child)
  {
    return _children.indexOf(child);
  }

  private String _label;
  private Image _icon;
  private DTreeItemFactory _factory;
  private DeferredChildren _children;
}
