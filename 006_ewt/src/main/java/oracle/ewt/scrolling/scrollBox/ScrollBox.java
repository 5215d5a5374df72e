/*
 * Puts a Swing JScrollPane in the center of a BorderLayout and maps this class's scroll-bar policy
 * constants to the pane's. The content becomes the viewport's view. setScrollPosition clamps
 * positions to the view's size. The static scrollRectToVisible scrolls the viewport enclosing any
 * component by the least amount that shows a rectangle.
 */
package oracle.ewt.scrolling.scrollBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import oracle.ewt.EwtComponent;

/**
 * Shows a component through a viewport with scroll bars. The bar
 * policies are SCROLLBAR_AS_NEEDED, SCROLLBAR_ALWAYS or SCROLLBAR_NEVER.
 */
public class ScrollBox extends EwtComponent
{
  public static final int SCROLLBAR_AS_NEEDED = 0;
  public static final int SCROLLBAR_ALWAYS    = 1;
  public static final int SCROLLBAR_NEVER     = 2;

  public ScrollBox()
  {
    this(null, SCROLLBAR_AS_NEEDED, SCROLLBAR_AS_NEEDED);
  }

  public ScrollBox(Component content, int horizontalPolicy, int verticalPolicy)
  {
    _pane = new JScrollPane();
    setScrollbarPolicies(horizontalPolicy, verticalPolicy);
    setLayout(new BorderLayout());
    add(_pane, BorderLayout.CENTER);
    setContent(content);
  }

  public void setScrollbarPolicies(int horizontalPolicy, int verticalPolicy)
  {
    // Any value other than SCROLLBAR_ALWAYS or SCROLLBAR_NEVER, unknown values included, maps to
    // as-needed.
    _pane.setHorizontalScrollBarPolicy(
      (horizontalPolicy == SCROLLBAR_ALWAYS) ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS
      : (horizontalPolicy == SCROLLBAR_NEVER) ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
      : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    _pane.setVerticalScrollBarPolicy(
      (verticalPolicy == SCROLLBAR_ALWAYS) ? ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS
      : (verticalPolicy == SCROLLBAR_NEVER) ? ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER
      : ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
  }

  public Component getContent()
  {
    return _content;
  }

  public void setContent(Component content)
  {
    _content = content;
    // With null content the viewport has no view, so setScrollPosition returns without scrolling.
    _pane.setViewportView(content);
    invalidate();
  }

  /**
   * The point of the content shown at the top left.
   */
  public Point getScrollPosition()
  {
    return _pane.getViewport().getViewPosition();
  }

  public void setScrollPosition(Point p)
  {
    setScrollPosition(p.x, p.y);
  }

  public void setScrollPosition(int x, int y)
  {
    JViewport v = _pane.getViewport();
    Component view = v.getView();
    if (view == null)
      return;
    // View 500 wide with extent 200: x 450 becomes 300. When the view is narrower than the extent,
    // the upper bound is negative and x becomes 0.
    x = Math.max(0, Math.min(x, view.getWidth() - v.getExtentSize().width));
    y = Math.max(0, Math.min(y, view.getHeight() - v.getExtentSize().height));
    v.setViewPosition(new Point(x, y));
  }

  /**
   * Scrolls the viewport around the component, if any, so that the
   * rectangle (in the component's coordinates) is visible.
   */
  public static void scrollRectToVisible(Component c, Rectangle r)
  {
    JViewport v = (JViewport)SwingUtilities.getAncestorOfClass(JViewport.class, c);
    if (v == null || v.getView() == null)
      return;
    // Puts the rectangle into the view's coordinates so it can be compared with getViewRect.
    Rectangle vr = SwingUtilities.convertRectangle(c, r, v.getView());
    Rectangle visible = v.getViewRect();
    int x = visible.x;
    int y = visible.y;
    // A rectangle left of the visible area aligns its left edge. One past the right edge aligns
    // its right edge, but min keeps its left edge in sight when it is wider than the area. With
    // visible x 0 and width 100, a rectangle at 150 and 30 wide gives x 80.
    if (vr.x < x)
      x = vr.x;
    else if (vr.x + vr.width > x + visible.width)
      x = Math.min(vr.x, vr.x + vr.width - visible.width);
    if (vr.y < y)
      y = vr.y;
    else if (vr.y + vr.height > y + visible.height)
      y = Math.min(vr.y, vr.y + vr.height - visible.height);
    // The view is repositioned only when x or y changed, with negative values raised to 0.
    if (x != visible.x || y != visible.y)
      v.setViewPosition(new Point(Math.max(0, x), Math.max(0, y)));
  }

  protected JScrollPane getScrollPane()
  {
    return _pane;
  }

  private JScrollPane _pane;
  private Component _content;
}
