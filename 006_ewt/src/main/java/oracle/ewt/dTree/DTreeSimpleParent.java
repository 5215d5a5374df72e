package oracle.ewt.dTree;

import java.awt.Image;
import java.util.Vector;

/**
 * A tree item with a fixed label and icon whose children are added and
 * removed directly.
 */
public class DTreeSimpleParent extends DTreeSimpleChild
{
  public DTreeSimpleParent()
  {
    this(null, null);
  }

  public DTreeSimpleParent(String label, Image icon)
  {
    super(label, icon);
    _children = new Vector();
  }

  public int getItemCount()
  {
    return _children.size();
  }

  public DTreeItem getItem(int index)
  {
    return (DTreeItem)_children.elementAt(index);
  }

  public void addItem(DTreeItem item)
  {
    addItem(item, _children.size());
  }

  /**
   * Inserts the item as the child of the index.
   */
  public void addItem(DTreeItem item, int index)
  {
    ((DTreeBaseItem)item).__setParent(this);
    // The index runs from 0 to the child count. Items must extend DTreeBaseItem.
    _children.insertElementAt(item, index);
    _changed();
  }

  /**
   * Removes <code>count</code> children from the index on.
   */
  public void removeItems(int index, int count)
  {
    DTree tree = getTree();
    for (int i = 0; i < count; i++)
    {
      // Always taken at the index, as each removal shifts the rest down. Index 2 with count 3
      // removes children 2, 3 and 4.
      DTreeBaseItem item = (DTreeBaseItem)_children.elementAt(index);
      // The tree hears of the item while it is still attached.
      if (tree != null)
        tree.__itemRemoved(item);
      item.__setParent(null);
      _children.removeElementAt(index);
    }
    // One layout change covers the whole batch, even when count is 0.
    _changed();
  }

  int __indexOf(DTreeBaseItem child)
  {
    return _children.indexOf(child);
  }

  private void _changed()
  {
    DTree tree = getTree();
    if (tree != null)
      tree.__structureChanged();
  }

  private Vector _children;
}
