package oracle.ewt.dTree;

import java.awt.Rectangle;

/**
 * An item created by the item factory of a deferring parent, from one
 * item of its data source; subclasses give the label and icon.
 */
public class DTreeDeferredChild extends DTreeBaseItem
{
  public DTreeDeferredChild()
  {
  }

  public DTreeDeferringParent getDeferringParent()
  {
    DTreeItem parent = getParent();
    // This is null when the parent is no deferring parent or there is none.
    return (parent instanceof DTreeDeferringParent) ? (DTreeDeferringParent)parent : null;
  }

  /**
   * The x position of the item in the tree.
   */
  public int getX()
  {
    DTree tree = getTree();
    // The position is 0 when the item is in no tree or the tree gives it no bounds.
    Rectangle r = (tree == null) ? null : tree.__getItemBounds(this);
    return (r == null) ? 0 : r.x;
  }

  /**
   * The y position of the item in the tree.
   */
  public int getY()
  {
    DTree tree = getTree();
    Rectangle r = (tree == null) ? null : tree.__getItemBounds(this);
    return (r == null) ? 0 : r.y;
  }
}
