package oracle.ewt.popup;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Hashtable;

import javax.swing.JWindow;

import oracle.ewt.util.WindowUtils;

/**
 * Shows components as popups: each in its own borderless window over the
 * owner's window, kept on the screen.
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
    int x = p.x + r.x;
    int y = p.y + r.y;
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
    int a = (alignments == null || alignments.length == 0) ? ALIGN_BELOW : alignments[0];
    return displayPopupRelativeTo(owner, popup, r, size, a);
  }

  /**
   * Hides the popup and frees its window.
   */
  public static void hidePopup(Component popup)
  {
    Owner o = (Owner)_sShown.remove(popup);
    if (o != null)
      o.dispose(popup);
  }

  private static PopupOwner _show(Component owner, Component popup, Rectangle r)
  {
    hidePopup(popup);
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    r.x = Math.max(0, Math.min(r.x, screen.width - r.width));
    r.y = Math.max(0, Math.min(r.y, screen.height - r.height));
    Window parent = WindowUtils.getWindow(owner);
    JWindow w = new JWindow(parent);
    w.getContentPane().setLayout(new BorderLayout());
    w.getContentPane().add(popup, BorderLayout.CENTER);
    popup.setVisible(true);
    w.setBounds(r);
    w.validate();
    w.setVisible(true);
    Owner o = new Owner(w);
    _sShown.put(popup, o);
    return o;
  }

  private static class Owner implements PopupOwner
  {
    Owner(JWindow window)
    {
      _window = window;
    }

    public void removePopup(Component popup)
    {
      hidePopup(popup);
    }

    void dispose(Component popup)
    {
      _window.setVisible(false);
      _window.getContentPane().remove(popup);
      _window.dispose();
    }

    private JWindow _window;
  }

  private PopupUtils() {}

  private static final Hashtable _sShown = new Hashtable();
}
