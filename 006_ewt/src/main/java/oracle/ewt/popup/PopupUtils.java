package oracle.ewt.popup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Hashtable;

import javax.swing.JWindow;

import oracle.ewt.util.WindowUtils;

/**
 * Shows components as popups: each in its own borderless window over the
 * owner's window, kept on the screen. The window follows the popup's size;
 * moving the popup to a point of the owner's window moves it there.
 */
public class PopupUtils
{
  public static final int ALIGN_BELOW = 0;
  public static final int ALIGN_ABOVE = 1;
  public static final int ALIGN_RIGHT = 2;
  public static final int ALIGN_LEFT  = 3;

  /**
   * Shows the popup at (x, y) of the owner, at its preferred size
   * (or <code>size</code> if given).
   */
  public static PopupOwner displayPopupAt(Component owner, Component popup,
                                          int x, int y, Dimension size)
  {
    if (size == null)
      size = popup.getPreferredSize();
    // When the owner is not showing, x and y are taken as screen coordinates.
    Point p = owner.isShowing() ? owner.getLocationOnScreen() : new Point(0, 0);
    return _show(owner, popup, new Rectangle(p.x + x, p.y + y, size.width, size.height));
  }

  /**
   * Shows the popup beside the rectangle (in the owner's coordinates):
   * below it, or on the side <code>alignment</code> names (an ALIGN_
   * constant); moved onto the screen where it would leave it.
   */
  public static PopupOwner displayPopupRelativeTo(Component owner, Component popup,
                                                  Rectangle r, Dimension size,
                                                  int alignment)
  {
    if (size == null)
      size = popup.getPreferredSize();
    Point p = owner.isShowing() ? owner.getLocationOnScreen() : new Point(0, 0);
    // The rectangle is moved into screen coordinates before aligning.
    int x = p.x + r.x;
    int y = p.y + r.y;
    // For r.y = 100, r.height = 20 and a popup 50 high, below gives y = 120 and above gives y =
    // 50. An unknown alignment counts as below.
    switch (alignment)
    {
      case ALIGN_ABOVE:
        y -= size.height;
        break;
      case ALIGN_RIGHT:
        x += r.width;
        break;
      case ALIGN_LEFT:
        x -= size.width;
        break;
      default:
        y += r.height;
    }
    return _show(owner, popup, new Rectangle(x, y, size.width, size.height));
  }

  public static PopupOwner displayPopupRelativeTo(Component owner, Component popup,
                                                  Rectangle r, Dimension size,
                                                  int[] alignments)
  {
    // Only the first alignment is used, and no alignment at all means below.
    int a = (alignments == null || alignments.length == 0) ? ALIGN_BELOW : alignments[0];
    return displayPopupRelativeTo(owner, popup, r, size, a);
  }

  /**
   * Hides the popup and frees its window.
   */
  public static void hidePopup(Component popup)
  {
    // The entry is removed before disposing, so a second call for the same popup does nothing.
    Owner o = (Owner)_sShown.remove(popup);
    if (o != null)
      o.dispose(popup);
  }

  private static PopupOwner _show(Component owner, Component popup, Rectangle r)
  {
    // A popup shown again leaves its old window first, so it is only ever in one window.
    hidePopup(popup);
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // This keeps the window on the screen. On a screen 1024 wide, a popup 200 wide at x = 900
    // moves to 824, and negative x becomes 0. A popup wider than the screen stays at 0.
    r.x = Math.max(0, Math.min(r.x, screen.width - r.width));
    r.y = Math.max(0, Math.min(r.y, screen.height - r.height));
    Window parent = WindowUtils.getWindow(owner);
    JWindow w = new JWindow(parent);
    // With no layout manager, the popup keeps the bounds set below.
    w.getContentPane().setLayout(null);
    w.getContentPane().add(popup);
    popup.setVisible(true);
    // The popup fills its window from (0, 0), and Owner treats that location as resting.
    popup.setBounds(0, 0, r.width, r.height);
    w.setBounds(r);
    w.validate();
    w.setVisible(true);
    Owner o = new Owner(w, parent);
    // From here on, changes to the popup's size and location reach its window.
    popup.addComponentListener(o);
    _sShown.put(popup, o);
    return o;
  }

  // the window of a shown popup; it follows the popup's size, and a move of
  // the popup (to a point of the owner's window) moves the window there
  private static class Owner extends ComponentAdapter implements PopupOwner
  {
    Owner(JWindow window, Window parent)
    {
      _window = window;
      _parent = parent;
    }

    public void removePopup(Component popup)
    {
      hidePopup(popup);
    }

    public void componentResized(ComponentEvent e)
    {
      Dimension size = e.getComponent().getSize();
      // The size is set only when it differs, to avoid redundant resizes.
      if (!size.equals(_window.getSize()))
        _window.setSize(size);
    }

    public void componentMoved(ComponentEvent e)
    {
      Point p = e.getComponent().getLocation();
      // (0, 0) is where the popup rests in its window, including after the reset below, so it is
      // no move.
      if (p.x == 0 && p.y == 0)
        return;
      Point origin = (_parent != null && _parent.isShowing())
                     ? _parent.getLocationOnScreen() : new Point(0, 0);
      _window.setLocation(origin.x + p.x, origin.y + p.y);
      // The window takes the move, and the popup goes back to the window's corner. The
      // componentMoved this triggers stops at the check above.
      e.getComponent().setLocation(0, 0);
    }

    void dispose(Component popup)
    {
      // Listening stops first, so changes to the popup no longer act on this window.
      popup.removeComponentListener(this);
      _window.setVisible(false);
      _window.getContentPane().remove(popup);
      _window.dispose();
    }

    private JWindow _window;
    private Window _parent;
  }

  private PopupUtils() {}

  /**
   * This maps each shown popup to its Owner, with one entry per popup because _show hides first.
   */
  private static final Hashtable _sShown = new Hashtable();
}
