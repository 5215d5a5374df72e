package oracle.ewt.dTree;

/**
 * An item of a DTree, which may have child items and be expanded to show
 * them.
 */
public interface DTreeItem
{
  public int getItemCount();

  public DTreeItem getItem(int index);

  public boolean isExpanded();

  /**
   * In the items here, setting the current state again does nothing.
   */
  public void setExpanded(boolean expanded);
}
