/*
 * Lays out a title component over the top edge of a group-box border and a content container
 * inside that border, through a private LayoutManager that reads the two children from the
 * container's fields rather than from its child list.
 */
package oracle.ewt.layout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWContainer;

/**
 * A group box: an etched frame around a container, with a label or check
 * box set into its top edge.
 */
public class GroupBoxContainer extends LWContainer
{
  public GroupBoxContainer(Component title, EwtContainer content)
  {
    super(new GroupLayout());
    _title = title;
    _content = content;
    setBorderPainter(UIManager.createGroupBoxPainter(null));
    add(title);
    add(content);
  }

  public Component getTitle()
  {
    return _title;
  }

  public EwtContainer getContent()
  {
    return _content;
  }

  // the title over the top border line, the content inside the frame
  private static class GroupLayout implements LayoutManager
  {
    public void addLayoutComponent(String name, Component c) {}

    public void removeLayoutComponent(Component c) {}

    /**
     * Width is the larger of the title plus 8 pixels on each side and the content plus the side
     * insets. Height stacks the title, a 4-pixel gap, the content and the bottom inset; the title
     * covers the top inset. For a title of 60x14, content of 100x50 and insets of 2, the result is
     * 104 by 70.
     */
    public Dimension preferredLayoutSize(Container parent)
    {
      GroupBoxContainer g = (GroupBoxContainer)parent;
      Dimension t = g._title.getPreferredSize();
      Dimension c = g._content.getPreferredSize();
      Insets in = parent.getInsets();
      return new Dimension(Math.max(t.width + 16, c.width + in.left + in.right),
                           t.height + c.height + in.bottom + 4);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent)
    {
      GroupBoxContainer g = (GroupBoxContainer)parent;
      Dimension t = g._title.getPreferredSize();
      Insets in = parent.getInsets();
      // The title is kept 8 pixels from each side and is narrowed when the container is too small.
      g._title.setBounds(8, 0, Math.min(t.width, parent.getWidth() - 16), t.height);
      int top = t.height + 4;
      g._content.setBounds(in.left, top, parent.getWidth() - in.left - in.right,
                           parent.getHeight() - top - in.bottom);
    }
  }

  private Component _title;
  private EwtContainer _content;
}
