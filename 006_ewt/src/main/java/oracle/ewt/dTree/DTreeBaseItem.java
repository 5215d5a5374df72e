package oracle.ewt.dTree;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

/**
 * Base of the items of a DTree: its place in the tree, its expansion, how
 * it paints (an icon and a label) and how it takes mouse and key input.
 */
public abstract class DTreeBaseItem implements DTreeItem
{
  protected DTreeBaseItem()
  {
  }

  /**
   * The item this one is a child of, or null for the root.
   */
  public DTreeItem getParent()
  {
    return _parent;
  }

  /**
   * The index of this item among its parent's children.
   */
  public int getIndex()
  {
    if (_parent == null)
      return -1;
    // This is -1 when the parent does not hold this item, and for the root.
    return _parent.__indexOf(this);
  }

  public DTree getTree()
  {
    // An item without its own tree asks its parent, so a tree set on the root reaches every
    // attached item. A detached item has none.
    return (_tree != null) ? _tree : (_parent != null) ? _parent.getTree() : null;
  }

  public int getItemCount()
  {
    return 0;
  }

  public DTreeItem getItem(int index)
  {
    return null;
  }

  public boolean isExpanded()
  {
    return _expanded;
  }

  /**
   * Expands or collapses the item; the tree's expansion listeners hear of
   * it before and after.
   */
  public void setExpanded(boolean expanded)
  {
    // Setting the current state fires nothing.
    if (expanded == _expanded)
      return;
    DTree tree = getTree();
    if (tree != null)
      tree.__fireItem(expanded ? DTreeItemEvent.ITEM_EXPANDING
                               : DTreeItemEvent.ITEM_COLLAPSING, this);
    // EXPANDING and COLLAPSING fire before the flag changes, so their listeners still see the old
    // state. The layout is redone before EXPANDED or COLLAPSED fires.
    _expanded = expanded;
    if (tree != null)
    {
      tree.__structureChanged();
      tree.__fireItem(expanded ? DTreeItemEvent.ITEM_EXPANDED
                               : DTreeItemEvent.ITEM_COLLAPSED, this);
    }
  }

  public String getLabel()
  {
    return null;
  }

  public Image getIcon()
  {
    return null;
  }

  /**
   * Paints the item in its row: the icon and label from <code>x</code>,
   * selected ones highlighted, the focused one outlined. The Graphics has
   * its origin at the row's top left and the tree's colour and font.
   */
  public void paint(Graphics g, boolean selected, boolean focus, int depth, int x)
  {
    DTree tree = getTree();
    // Outside a tree the row is taken as 18 pixels high.
    int h = (tree != null) ? tree.getRowHeight() : 18;
    Image icon = getIcon();
    if (icon != null)
    {
      int iw = icon.getWidth(null);
      int ih = icon.getHeight(null);
      // This centres the icon in the row, e.g. row 18 and icon 16 give y 1.
      g.drawImage(icon, x, (h - ih) / 2, null);
      x += iw + _GAP;
    }
    String label = getLabel();
    if (label == null)
      return;
    FontMetrics fm = g.getFontMetrics();
    // The label width plus one gap on each side is the box that the highlight and the focus
    // outline cover.
    int w = fm.stringWidth(label) + 2 * _GAP;
    if (selected)
    {
      Color fg = g.getColor();
      g.setColor(SystemColor.textHighlight);
      g.fillRect(x, 0, w, h);
      g.setColor(SystemColor.textHighlightText);
      // Centres the text: row 18, font height 14 and ascent 11 put the baseline at 2 + 11 = 13.
      g.drawString(label, x + _GAP, (h - fm.getHeight()) / 2 + fm.getAscent());
      // Restores the colour for whatever paints next.
      g.setColor(fg);
    }
    else
    {
      g.drawString(label, x + _GAP, (h - fm.getHeight()) / 2 + fm.getAscent());
    }
    if (focus)
    {
      Color fg = g.getColor();
      g.setColor(selected ? SystemColor.textHighlightText : Color.gray);
      // Uses w - 1 and h - 1 so the outline's right and bottom edges fall inside the box.
      _drawDotted(g, x, 0, w - 1, h - 1);
      g.setColor(fg);
    }
  }

  /**
   * The width the item paints from its start, in the tree's font.
   */
  public int getWidth(FontMetrics fm)
  {
    int w = 0;
    Image icon = getIcon();
    if (icon != null)
      w += Math.max(0, icon.getWidth(null)) + _GAP;
    String label = getLabel();
    if (label != null)
      w += fm.stringWidth(label) + 2 * _GAP;
    return w;
  }

  /**
   * Handles a mouse event on the item (in the item's coordinates): a
   * press selects it and gives it the focus, a double click activates it
   * and expands or collapses it.
   */
  public void processMouseEvent(MouseEvent e)
  {
    if (e.getID() == MouseEvent.MOUSE_PRESSED)
      mousePressed(e);
    else if (e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 2)
    {
      DTree tree = getTree();
      if (tree != null)
        tree.__fireItem(DTreeItemEvent.ITEM_ACTIVATE, this);
      // Every double click activates the item, but only an item with children toggles.
      if (getItemCount() > 0)
        setExpanded(!isExpanded());
    }
  }

  public void mousePressed(MouseEvent e)
  {
    DTree tree = getTree();
    if (tree == null)
      return;
    tree.__setFocusedItem(this);
    // Replaces any selection with this one item.
    tree.getSelection().selectItem(this);
  }

  /**
   * Handles a key event while the item has the focus; Enter activates it.
   * The tree moves the focus with the arrow keys afterwards unless the
   * event was consumed.
   */
  public void processKeyEvent(KeyEvent e)
  {
    if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      DTree tree = getTree();
      if (tree != null)
        tree.__fireItem(DTreeItemEvent.ITEM_ACTIVATE, this);
      // Consuming the event tells the tree that the key was handled.
      e.consume();
    }
  }

  public AccessibleContext getAccessibleContext()
  {
    // Made on first request, then the same context is returned every time.
    if (_accessibleContext == null)
      _accessibleContext = new AccessibleItem();
    return _accessibleContext;
  }

  /**
   * The accessible context if one was created, else null.
   */
  protected AccessibleContext accessAccessibleContext()
  {
    return _accessibleContext;
  }

  /**
   * Repaints the tree the item is in.
   */
  protected void repaintItem()
  {
    DTree tree = getTree();
    if (tree != null)
      tree.repaint();
  }

  void __setParent(DTreeBaseItem parent)
  {
    _parent = parent;
  }

  void __setTree(DTree tree)
  {
    _tree = tree;
  }

  int __indexOf(DTreeBaseItem child)
  {
    // Matches by identity through getItem. Parents that hold their children override this.
    int n = getItemCount();
    for (int i = 0; i < n; i++)
      if (getItem(i) == child)
        return i;
    return -1;
  }

  void __setExpandedQuietly(boolean expanded)
  {
    // Sets the flag without events or layout, as roots do in their constructors.
    _expanded = expanded;
  }

  private static void _drawDotted(Graphics g, int x, int y, int w, int h)
  {
    // Draws every second pixel with both ends included, e.g. x 0 and w 5 give dots at 0, 2 and 4.
    for (int i = x; i <= x + w; i += 2)
    {
      g.drawLine(i, y, i, y);
      g.drawLine(i, y + h, i, y + h);
    }
    for (int j = y; j <= y + h; j += 2)
    {
      g.drawLine(x, j, x, j);
      g.drawLine(x + w, j, x + w, j);
    }
  }

  // the accessible context of an item: a labelled tree node
  private class AccessibleItem extends AccessibleContext
  {
    public String getAccessibleName()
    {
      // A name set on the context wins over the label.
      return (accessibleName != null) ? accessibleName : getLabel();
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.LABEL;
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet ss = new AccessibleStateSet();
      ss.add(AccessibleState.SELECTABLE);
      DTree tree = getTree();
      if (tree != null && tree.getSelection().isItemSelected(DTreeBaseItem.this))
        ss.add(AccessibleState.SELECTED);
      // Only an item with children reports expandable, expanded or collapsed.
      if (getItemCount() > 0)
      {
        ss.add(AccessibleState.EXPANDABLE);
        ss.add(isExpanded() ? AccessibleState.EXPANDED : AccessibleState.COLLAPSED);
      }
      return ss;
    }

    public int getAccessibleIndexInParent()
    {
      return getIndex();
    }

    public int getAccessibleChildrenCount()
    {
      return 0;
    }

    public Accessible getAccessibleChild(int i)
    {
      return null;
    }

    public Locale getLocale()
    {
      return Locale.getDefault();
    }
  }

  /**
   * Pixels between icon and label, and on each side of the label.
   */
  private static final int _GAP = 2;

  private DTreeBaseItem _parent;
  private DTree _tree;
  private boolean _expanded;
  private AccessibleContext _accessibleContext;
}
