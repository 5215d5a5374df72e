package oracle.ewt.dTree;

/**
 * Creates the child item of a deferring parent for one item of its data
 * source, when the tree first needs it.
 */
public interface DTreeItemFactory
{
  /**
   * May return null. The child then stays unmade and is asked for again.
   */
  public DTreeItem createItem(DTreeDeferringParent parent, int index);
}
