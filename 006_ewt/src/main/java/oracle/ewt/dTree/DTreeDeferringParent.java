package oracle.ewt.dTree;

import oracle.ewt.dataSource.OneDDataSource;

/**
 * An item whose children are created, when needed, from the items of a
 * data source.
 */
public interface DTreeDeferringParent extends DTreeItem
{
  /**
   * Each item of the source becomes one child, in order.
   */
  public OneDDataSource getDataSource();

  /**
   * The data source item of the child at the index.
   */
  public Object getChildData(int index);
}
