/*
 * Builds the accessibility view of one AWT component and reads each answer live from it instead of
 * caching it. The name comes from a name set explicitly, or else from the context of the
 * component's labeling component. The description comes from one set explicitly, or else from the
 * tooltip value; both fallbacks apply only to an LWComponent. Children, child lookup and index in
 * parent all count only components that implement Accessible, so the three share one numbering.
 * The context is also its own AccessibleComponent, passing colours, fonts, geometry, focus and
 * visibility straight to the component.
 */
package oracle.ewt.access;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

import oracle.ewt.lwAWT.LWComponent;

/**
 * The AccessibleContext of a toolkit component: name from its label or
 * tooltip, states and children from the AWT component.
 */
public class AccessibleLWComponent extends AccessibleContext
  implements AccessibleComponent
{
  public AccessibleLWComponent(Component component)
  {
    _component = component;
  }

  protected Component getComponent()
  {
    return _component;
  }

  public String getAccessibleName()
  {
    // A name set through setAccessibleName wins over the label lookup.
    if (accessibleName != null)
      return accessibleName;
    if (_component instanceof LWComponent)
    {
      // getLabeledBy may give null; the instanceof test then fails and the name is null.
      Component labeler = ((LWComponent)_component).getLabeledBy();
      if (labeler instanceof Accessible)
      {
        AccessibleContext ac = labeler.getAccessibleContext();
        if (ac != null)
          return ac.getAccessibleName();
      }
    }
    return null;
  }

  public String getAccessibleDescription()
  {
    if (accessibleDescription != null)
      return accessibleDescription;
    if (_component instanceof LWComponent)
    {
      // The tooltip may be any object; its toString becomes the description.
      Object tip = ((LWComponent)_component).getToolTipValue();
      if (tip != null)
        return tip.toString();
    }
    return null;
  }

  public AccessibleRole getAccessibleRole()
  {
    // Fixed at PANEL here, whatever the wrapped component is.
    return AccessibleRole.PANEL;
  }

  public AccessibleStateSet getAccessibleStateSet()
  {
    // A new set is built on each call from the component's current flags, so changing the returned
    // set does not affect the component.
    AccessibleStateSet ss = new AccessibleStateSet();
    if (_component.isEnabled())
      ss.add(AccessibleState.ENABLED);
    if (_component.isFocusable())
      ss.add(AccessibleState.FOCUSABLE);
    if (_component.isVisible())
      ss.add(AccessibleState.VISIBLE);
    if (_component.isShowing())
      ss.add(AccessibleState.SHOWING);
    if (_component.hasFocus())
      ss.add(AccessibleState.FOCUSED);
    if (_component.isOpaque())
      ss.add(AccessibleState.OPAQUE);
    return ss;
  }

  public Accessible getAccessibleParent()
  {
    // A parent set through setAccessibleParent takes precedence over the AWT parent.
    if (accessibleParent != null)
      return accessibleParent;
    Container p = _component.getParent();
    // A parent that is not Accessible gives null; no higher ancestor is tried.
    return (p instanceof Accessible) ? (Accessible)p : null;
  }

  public int getAccessibleIndexInParent()
  {
    Container p = _component.getParent();
    if (p == null)
      return -1;
    // Only Accessible siblings before this one are counted. With children [A, plain, this], where
    // A is Accessible and plain is not, the index is 1.
    int index = 0;
    Component[] children = p.getComponents();
    for (int i = 0; i < children.length; i++)
    {
      if (children[i] == _component)
        return index;
      if (children[i] instanceof Accessible)
        index++;
    }
    // Reached only when the parent does not list this component among its children.
    return -1;
  }

  public int getAccessibleChildrenCount()
  {
    // A plain Component has no children.
    if (!(_component instanceof Container))
      return 0;
    int count = 0;
    Component[] children = ((Container)_component).getComponents();
    for (int i = 0; i < children.length; i++)
      if (children[i] instanceof Accessible)
        count++;
    return count;
  }

  public Accessible getAccessibleChild(int i)
  {
    if (!(_component instanceof Container))
      return null;
    Component[] children = ((Container)_component).getComponents();
    for (int j = 0; j < children.length; j++)
    {
      if (children[j] instanceof Accessible)
      {
        // i counts down over Accessible children only. For children [plain, A, B] with A and B
        // Accessible, an i of 1 returns B, while a negative or too large i never reaches 0 and
        // gives null.
        if (i == 0)
          return (Accessible)children[j];
        i--;
      }
    }
    return null;
  }

  public Locale getLocale()
  {
    try
    {
      // AWT throws IllegalComponentStateException when neither the component nor any ancestor has
      // a locale; the JVM default is used then.
      return _component.getLocale();
    }
    catch (IllegalComponentStateException e)
    {
      return Locale.getDefault();
    }
  }

  public AccessibleComponent getAccessibleComponent()
  {
    // The context serves as its own AccessibleComponent, so the methods below act on the wrapped
    // component.
    return this;
  }

  // AccessibleComponent

  public Color getBackground()
  {
    return _component.getBackground();
  }

  public void setBackground(Color c)
  {
    _component.setBackground(c);
  }

  public Color getForeground()
  {
    return _component.getForeground();
  }

  public void setForeground(Color c)
  {
    _component.setForeground(c);
  }

  public Cursor getCursor()
  {
    return _component.getCursor();
  }

  public void setCursor(Cursor cursor)
  {
    _component.setCursor(cursor);
  }

  public Font getFont()
  {
    return _component.getFont();
  }

  public void setFont(Font f)
  {
    _component.setFont(f);
  }

  public FontMetrics getFontMetrics(Font f)
  {
    // A null font gives null and is not passed on to AWT.
    return (f == null) ? null : _component.getFontMetrics(f);
  }

  public boolean isEnabled()
  {
    return _component.isEnabled();
  }

  public void setEnabled(boolean b)
  {
    _component.setEnabled(b);
  }

  public boolean isVisible()
  {
    return _component.isVisible();
  }

  public void setVisible(boolean b)
  {
    _component.setVisible(b);
  }

  public boolean isShowing()
  {
    return _component.isShowing();
  }

  public boolean contains(Point p)
  {
    return _component.contains(p);
  }

  public Point getLocationOnScreen()
  {
    // AWT throws when asked for the screen location of a component that is not showing, so a
    // hidden one reports null.
    return _component.isShowing() ? _component.getLocationOnScreen() : null;
  }

  public Point getLocation()
  {
    return _component.getLocation();
  }

  public void setLocation(Point p)
  {
    _component.setLocation(p);
  }

  public Rectangle getBounds()
  {
    return _component.getBounds();
  }

  public void setBounds(Rectangle r)
  {
    _component.setBounds(r);
  }

  public Dimension getSize()
  {
    return _component.getSize();
  }

  public void setSize(Dimension d)
  {
    _component.setSize(d);
  }

  public Accessible getAccessibleAt(Point p)
  {
    if (_component instanceof Container)
    {
      // The point is in the component's coordinates. getComponentAt returns the container itself
      // when no child is hit and null outside it, and both of these give null here.
      Component c = ((Container)_component).getComponentAt(p);
      if (c != _component && c instanceof Accessible)
        return (Accessible)c;
    }
    return null;
  }

  public boolean isFocusTraversable()
  {
    // Focus traversability is read from isFocusable.
    return _component.isFocusable();
  }

  public void requestFocus()
  {
    _component.requestFocus();
  }

  public void addFocusListener(FocusListener l)
  {
    _component.addFocusListener(l);
  }

  public void removeFocusListener(FocusListener l)
  {
    _component.removeFocusListener(l);
  }

  private Component _component;
}
