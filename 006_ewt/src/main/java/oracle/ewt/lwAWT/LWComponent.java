package oracle.ewt.lwAWT;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import oracle.ewt.UIDefaults;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ComponentUI;
import oracle.ewt.popup.ToolTipManager;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.LocaleUtils;

/**
 * The base of the toolkit's lightweight components: a container that
 * paints a border (its BorderPainter, whose insets are the container's
 * insets), a fill and then its interior, has a look-and-feel delegate, a paint
 * context for its painters, a tooltip, a mnemonic, a help topic and
 * accessibility.
 */
public class LWComponent extends Container implements Accessible
{
  /**
   * A component takes the focus only when it says so (setFocusable or
   * isFocusTraversable); a wrapped Swing widget takes it itself.
   */
  public LWComponent()
  {
    // Focus is off by default. Once a widget is wrapped, setFocusable reaches only the widget, so
    // this container stays unfocusable.
    setFocusable(false);
  }

  public void setFocusable(boolean focusable)
  {
    if (_wrapped != null)
      _wrapped.setFocusable(focusable);
    else
      super.setFocusable(focusable);
  }

  //
  // painting
  //

  public void update(Graphics g)
  {
    // Nothing is cleared first; paint fills the background only when one is set.
    paint(g);
  }

  /**
   * Paints the background (when one is set), the border, the interior
   * and then the children.
   */
  public void paint(Graphics g)
  {
    Dimension size = getSize();
    // With no background set, nothing is filled, so whatever lies beneath shows through.
    if (isBackgroundSet())
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, size.width, size.height);
    }
    BorderPainter border = getBorderPainter();
    if (border != null)
      border.paint(getPaintContext(), g, 0, 0, size.width, size.height);
    ImmInsets in = getBorderInsets();
    // The interior Graphics is translated to the inner origin and clipped to the inner area. Sizes
    // are floored at 0: 10 wide with insets 6 and 6 gives 0, not -2.
    Graphics ig = g.create(in.left, in.top,
                           Math.max(0, size.width - in.left - in.right),
                           Math.max(0, size.height - in.top - in.bottom));
    try
    {
      if (_fill != null)
        _fill.paint(getPaintContext(), ig, 0, 0, size.width - in.left - in.right,
                    size.height - in.top - in.bottom);
      ig.setFont(getFont());
      ig.setColor(getForeground());
      paintInterior(ig);
    }
    finally
    {
      // The Graphics is disposed in finally, so it is released even if paintInterior throws.
      ig.dispose();
    }
    // Children are painted last, over the border and the interior.
    super.paint(g);
  }

  /**
   * Paints the inside of the border; the Graphics has its origin at the
   * inner origin.
   */
  public void paintInterior(Graphics g)
  {
  }

  /**
   * Paints now, not when the repaint request is served.
   */
  public void paintImmediate()
  {
    Dimension size = getSize();
    paintImmediate(0, 0, size.width, size.height);
  }

  public void paintImmediate(int x, int y, int width, int height)
  {
    // This does nothing while the component is not showing or has no Graphics.
    if (!isShowing())
      return;
    Graphics g = getGraphics();
    if (g == null)
      return;
    try
    {
      // The whole component is painted, but only the given rectangle reaches the screen.
      g.clipRect(x, y, width, height);
      paint(g);
    }
    finally
    {
      g.dispose();
    }
    // sync flushes the drawing so it appears now.
    getToolkit().sync();
  }

  /**
   * Cuts the rectangle (in this component's coordinates) to the parts
   * visible through the ancestors; returns false if nothing is left.
   */
  public boolean clipToParents(Rectangle r)
  {
    Component c = this;
    int dx = 0, dy = 0;
    // dx/dy is the offset of c from this component, so c's area is (-dx, -dy, width, height) here.
    // For a child at (5,5) in a 20x20 parent, r=(0,0,30,30) is cut to (0,0,15,15).
    while (c != null)
    {
      Rectangle visible = new Rectangle(-dx, -dy, c.getWidth(), c.getHeight());
      Rectangle cut = r.intersection(visible);
      r.setBounds(cut);
      // The walk stops at the window, whose x/y are screen positions, or as soon as nothing is
      // left.
      if (r.isEmpty() || c instanceof java.awt.Window)
        break;
      dx += c.getX();
      dy += c.getY();
      c = c.getParent();
    }
    return !r.isEmpty();
  }

  /**
   * Stops repainting until unfreezeRepaints is called as often; then
   * repaints once if any repaint was asked for meanwhile.
   */
  public void freezeRepaints()
  {
    _freezeCount++;
  }

  public void unfreezeRepaints()
  {
    // An unfreeze with no freeze is ignored. Nested freezes repaint only at the last unfreeze, and
    // only if a repaint was asked for meanwhile.
    if (_freezeCount > 0 && --_freezeCount == 0 && _repaintPending)
    {
      _repaintPending = false;
      repaint();
    }
  }

  public void repaint(long tm, int x, int y, int width, int height)
  {
    // Component's other repaint methods call this one, so all are held while frozen. The rectangle
    // is dropped; unfreezing repaints everything.
    if (_freezeCount > 0)
      _repaintPending = true;
    else
      super.repaint(tm, x, y, width, height);
  }

  /**
   * The state bits (PaintContext.STATE_) of this component.
   */
  protected int getPaintState()
  {
    int state = 0;
    if (!isEnabled())
      state |= PaintContext.STATE_DISABLED;
    // FOCUSED is set when the focus is on this component or anything inside, such as a wrapped
    // widget.
    if (hasGlobalFocus())
      state |= PaintContext.STATE_FOCUSED;
    return state;
  }

  /**
   * The state bits whose change requires a repaint.
   */
  protected int getRepaintFlags()
  {
    BorderPainter border = getBorderPainter();
    // A change of DISABLED always repaints; the border adds the bits it paints differently.
    return PaintContext.STATE_DISABLED |
           ((border == null) ? 0 : border.getRepaintFlags(getPaintContext()));
  }

  /**
   * The state bits whose change requires a new layout.
   */
  protected int getInvalidateFlags()
  {
    BorderPainter border = getBorderPainter();
    return (border == null) ? 0 : border.getInvalidateFlags(getPaintContext());
  }

  /**
   * Invalidates and repaints as the changed state bits require; nothing
   * is needed before the component is displayable (it is laid out and
   * painted when it becomes so).
   */
  public void invalidateAndRepaintIfNecessary(int changedFlags)
  {
    if (!isDisplayable())
      return;
    if ((changedFlags & getInvalidateFlags()) != 0)
    {
      // The parent is validated at once so the new insets take effect without waiting for a later
      // layout.
      invalidate();
      Container p = getParent();
      if (p != null)
        p.validate();
    }
    if ((changedFlags & getRepaintFlags()) != 0)
      repaint();
  }

  public void setEnabled(boolean enabled)
  {
    // Setting the current state does nothing. A wrapped widget follows the enabled state.
    if (enabled != isEnabled())
    {
      super.setEnabled(enabled);
      if (_wrapped != null)
        _wrapped.setEnabled(enabled);
      invalidateAndRepaintIfNecessary(PaintContext.STATE_DISABLED);
    }
  }

  //
  // geometry
  //

  public Insets getInsets()
  {
    // The Container insets equal the border's, so the layout keeps children such as a wrapped
    // widget inside the border.
    return getBorderInsets().toInsets();
  }

  public ImmInsets getBorderInsets()
  {
    BorderPainter border = getBorderPainter();
    return (border == null) ? ImmInsets.EMPTY_INSETS : border.getInsets(getPaintContext());
  }

  public Dimension getInnerSize()
  {
    ImmInsets in = getBorderInsets();
    Dimension size = getSize();
    return new Dimension(Math.max(0, size.width - in.left - in.right),
                         Math.max(0, size.height - in.top - in.bottom));
  }

  public Point getInnerOrigin()
  {
    ImmInsets in = getBorderInsets();
    return new Point(in.left, in.top);
  }

  public Dimension convertInnerToOuterSize(int width, int height)
  {
    ImmInsets in = getBorderInsets();
    // This is the inverse of getInnerSize: inner 100x20 with insets of 2 on each side gives
    // 104x24.
    return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
  }

  //
  // border, look and feel, paint context
  //

  public BorderPainter getBorderPainter()
  {
    return _border;
  }

  public void setBorderPainter(BorderPainter border)
  {
    // Setting the same border does nothing. A new border can change the insets, hence invalidate.
    if (border != _border)
    {
      _border = border;
      invalidate();
      repaint();
    }
  }

  /**
   * The painter of the interior's background (painted before
   * paintInterior), or null.
   */
  public Painter getFill()
  {
    return _fill;
  }

  public void setFill(Painter fill)
  {
    _fill = fill;
    repaint();
  }

  public PaintContext getPaintContext()
  {
    // Created on first use; a component keeps the same context afterwards.
    if (_paintContext == null)
      _paintContext = new LWPaintContext();
    return _paintContext;
  }

  /**
   * The data painters ask for under a key; LABEL_KEY and others are
   * answered by subclasses.
   */
  protected Object getPaintData(Object key)
  {
    return null;
  }

  /**
   * The UI class id under which UIManager finds this component's UI, or
   * null if it has none.
   */
  public Object getUIClassID()
  {
    return null;
  }

  /**
   * The look-and-feel delegate; installed on first use when the component
   * has a UI class id.
   */
  public ComponentUI getUI()
  {
    // Without a UI class id this stays null.
    if (_ui == null && getUIClassID() != null)
      updateUI();
    return _ui;
  }

  protected void setUI(ComponentUI ui)
  {
    // The old UI is uninstalled before the new one is installed; setting the same UI does nothing.
    if (ui != _ui)
    {
      if (_ui != null)
        _ui.uninstallUI(this);
      _ui = ui;
      if (ui != null)
        ui.installUI(this);
      invalidate();
      repaint();
    }
  }

  /**
   * Resets the UI to the one of the current look and feel.
   */
  public void updateUI()
  {
    setUI(UIManager.getUI(this));
  }

  /**
   * Called on each class of a component's hierarchy that installs a UI;
   * a class whose UI this is calls updateUI().
   */
  protected void updateUI(Class baseClass)
  {
  }

  public UIDefaults getUIDefaults()
  {
    return UIManager.getDefaults();
  }

  /**
   * 1 for left-to-right, 2 for right-to-left.
   */
  public int getActualReadingDirection()
  {
    return LocaleUtils.getReadingDirectionForLocale(
             LocaleUtils.getDefaultableLocale(this));
  }

  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    _checkLocale();
  }

  public void addNotify()
  {
    super.addNotify();
    // The locale is checked again here, since one taken from the parents is known only once the
    // component is in its window.
    _checkLocale();
  }

  /**
   * Hook called with the component's locale when it first has one (as it
   * is added to its window) and whenever it changes, and the locale it had
   * before (null at first).
   */
  protected void updateLocale(Locale locale, Locale oldLocale)
  {
  }

  private void _checkLocale()
  {
    Locale locale = LocaleUtils.getDefaultableLocale(this);
    // updateLocale runs only on a real change; on the first call the old locale is null.
    if (!locale.equals(_locale))
    {
      Locale old = _locale;
      _locale = locale;
      updateLocale(locale, old);
    }
  }

  public void setFont(Font font)
  {
    // The font and the colours are copied to a wrapped widget so it looks like this component.
    super.setFont(font);
    if (_wrapped != null)
      _wrapped.setFont(font);
  }

  public void setForeground(Color color)
  {
    super.setForeground(color);
    if (_wrapped != null)
      _wrapped.setForeground(color);
  }

  public void setBackground(Color color)
  {
    super.setBackground(color);
    if (_wrapped != null)
      _wrapped.setBackground(color);
  }

  //
  // focus and events
  //

  /**
   * Whether this component, or a component inside it, owns the focus.
   */
  public boolean hasGlobalFocus()
  {
    Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    // With no focus owner, the result is false.
    return (owner != null) && SwingUtilities.isDescendingFrom(owner, this);
  }

  /**
   * The toolkit component that has the focus (the focus owner or the
   * toolkit component around it), or null.
   */
  public static LWComponent getFocusedComponent()
  {
    Component c = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    // This walks up from the focus owner to the nearest toolkit component, such as the one
    // wrapping a focused widget.
    while (c != null && !(c instanceof LWComponent))
      c = c.getParent();
    return (LWComponent)c;
  }

  public void requestFocus()
  {
    // Focus requests go to a wrapped widget, since this container is not focusable.
    if (_wrapped != null)
      _wrapped.requestFocus();
    else
      super.requestFocus();
  }

  /**
   * Final, so subclasses override processEventImpl. Forwarded widget events go there too.
   */
  protected final void processEvent(AWTEvent e)
  {
    processEventImpl(e);
  }

  /**
   * Processes the event; subclasses override this where they would
   * override processEvent.
   */
  protected void processEventImpl(AWTEvent e)
  {
    super.processEvent(e);
  }

  //
  // tooltips, mnemonic, help
  //

  public void setToolTipValue(Object value)
  {
    _toolTipValue = value;
    // A wrapped widget shows the value's toString as its Swing tooltip; other components register
    // with the ToolTipManager.
    if (_wrapped != null)
      _wrapped.setToolTipText((value == null) ? null : value.toString());
    else
      ToolTipManager.getToolTipManager().registerComponent(this, value);
  }

  public Object getToolTipValue()
  {
    return _toolTipValue;
  }

  /**
   * The mnemonic character ('\0' for none): underlined in a wrapped
   * button's or label's text, and with Alt it presses the button or moves
   * the focus to the labelled component.
   */
  public void setMnemonicChar(char c)
  {
    _mnemonic = c;
    // The character is upper-cased because Swing mnemonics are key codes. '\0' stays 0, which
    // Swing treats as no mnemonic.
    if (_wrapped instanceof javax.swing.AbstractButton)
      ((javax.swing.AbstractButton)_wrapped).setMnemonic(Character.toUpperCase(c));
    else if (_wrapped instanceof javax.swing.JLabel)
      ((javax.swing.JLabel)_wrapped).setDisplayedMnemonic(Character.toUpperCase(c));
  }

  public char getMnemonicChar()
  {
    return _mnemonic;
  }

  public Object getHelpBook()
  {
    return _helpBook;
  }

  public void setHelpBook(Object book)
  {
    _helpBook = book;
  }

  public String getHelpTopic()
  {
    return _helpTopic;
  }

  public void setHelpTopic(String topic)
  {
    _helpTopic = topic;
  }

  //
  // accessibility
  //

  public AccessibleContext getAccessibleContext()
  {
    // The accessible context is created on first request and kept.
    if (accessibleContext == null)
      accessibleContext = createAccessibleContext();
    return accessibleContext;
  }

  protected AccessibleContext createAccessibleContext()
  {
    return new AccessibleLWComponent(this);
  }

  /**
   * The accessible context if one was created, else null (for firing
   * accessibility events only when someone listens).
   */
  protected AccessibleContext accessAccessibleContext()
  {
    return accessibleContext;
  }

  /**
   * The label that names this component, if any.
   */
  public Component getLabeledBy()
  {
    return _labeledBy;
  }

  void __setLabeledBy(Component label)
  {
    _labeledBy = label;
  }

  //
  // wrapping of Swing widgets
  //

  /**
   * Makes the Swing widget the whole of this component: it fills the
   * interior, and its mouse, key and focus events are handed on to this
   * component's listeners with this component as their source.
   */
  void __wrap(JComponent widget)
  {
    // The widget becomes the only child and fills the area inside the border insets.
    _wrapped = widget;
    setLayout(new java.awt.BorderLayout());
    add(widget, java.awt.BorderLayout.CENTER);
    Forwarder f = new Forwarder();
    widget.addMouseListener(f);
    widget.addMouseMotionListener(f);
    widget.addKeyListener(f);
    widget.addFocusListener(f);
  }

  JComponent __getWrapped()
  {
    return _wrapped;
  }

  // hands the wrapped widget's input events on, as this component's own
  private class Forwarder implements MouseListener, MouseMotionListener,
                                     KeyListener, FocusListener
  {
    private void _mouse(MouseEvent e)
    {
      // The event is converted to this component's coordinates and its source is set to this
      // component.
      MouseEvent m = SwingUtilities.convertMouseEvent(e.getComponent(), e,
                                                      LWComponent.this);
      m.setSource(LWComponent.this);
      processEventImpl(m);
      // When a listener of this component consumes the copy, the widget's event is consumed too.
      if (m.isConsumed())
        e.consume();
    }

    private void _key(KeyEvent e)
    {
      // The key event is rebuilt with this component as its source, keeping id, time, modifiers,
      // code, char and location.
      KeyEvent k = new KeyEvent(LWComponent.this, e.getID(), e.getWhen(),
                                e.getModifiers(), e.getKeyCode(),
                                e.getKeyChar(), e.getKeyLocation());
      processEventImpl(k);
      if (k.isConsumed())
        e.consume();
    }

    public void mouseClicked(MouseEvent e) { _mouse(e); }
    public void mousePressed(MouseEvent e) { _mouse(e); }
    public void mouseReleased(MouseEvent e) { _mouse(e); }
    public void mouseEntered(MouseEvent e) { _mouse(e); }
    public void mouseExited(MouseEvent e) { _mouse(e); }
    public void mouseDragged(MouseEvent e) { _mouse(e); }
    public void mouseMoved(MouseEvent e) { _mouse(e); }
    public void keyPressed(KeyEvent e) { _key(e); }
    public void keyReleased(KeyEvent e) { _key(e); }
    public void keyTyped(KeyEvent e) { _key(e); }

    public void focusGained(FocusEvent e)
    {
      // Focus events keep their id and temporary flag, but not the opposite component.
      processEventImpl(new FocusEvent(LWComponent.this, e.getID(),
                                                     e.isTemporary()));
    }

    public void focusLost(FocusEvent e)
    {
      processEventImpl(new FocusEvent(LWComponent.this, e.getID(),
                                                     e.isTemporary()));
    }
  }

  // the PaintContext of this component
  private class LWPaintContext implements PaintContext
  {
    public int getPaintState()
    {
      return LWComponent.this.getPaintState();
    }

    public Font getPaintFont()
    {
      return getFont();
    }

    public FontMetrics getFontMetrics(Font font)
    {
      return LWComponent.this.getFontMetrics(font);
    }

    public Color getPaintForeground()
    {
      return getForeground();
    }

    public Color getPaintBackground()
    {
      return getBackground();
    }

    public UIDefaults getPaintUIDefaults()
    {
      return getUIDefaults();
    }

    public Object getPaintData(Object key)
    {
      return LWComponent.this.getPaintData(key);
    }
  }

  private BorderPainter _border;
  private Painter _fill;
  private ComponentUI _ui;
  private PaintContext _paintContext;
  private int _freezeCount;
  private boolean _repaintPending;
  private Object _toolTipValue;
  private char _mnemonic;
  private Object _helpBook;
  private String _helpTopic;
  private Component _labeledBy;
  private JComponent _wrapped;
  private Locale _locale;
}
