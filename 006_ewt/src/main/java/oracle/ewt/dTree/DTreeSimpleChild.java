/*
 * A leaf item that holds a label and an icon set by the caller.
 */
package oracle.ewt.dTree;

import java.awt.Image;

/**
 * A tree item with a fixed label and icon.
 */
public class DTreeSimpleChild extends DTreeBaseItem
{
  public DTreeSimpleChild()
  {
    this(null, null);
  }

  public DTreeSimpleChild(String label, Image icon)
  {
    _label = label;
    _icon = icon;
  }

  public String getLabel()
  {
    return _label;
  }

  /**
   * A label change asks the tree to redo its structure, while an icon change only repaints the
   * item; an item not in a tree just stores the value.
   */
  public void setLabel(String label)
  {
    _label = label;
    DTree tree = getTree();
    if (tree != null)
      tree.__structureChanged();
  }

  public Image getIcon()
  {
    return _icon;
  }

  public void setIcon(Image icon)
  {
    _icon = icon;
    repaintItem();
  }

  /**
   * Returns the label, which may be null.
   */
  public String toString()
  {
    return _label;
  }

  private String _label;
  private Image _icon;
}
