/*
 * Forwards each AccessibleContext query and setter shown here to a second context that a subclass
 * supplies through getAccessibleContext, so a subclass can wrap an existing context and override
 * only the answers it wants to change. Every forwarding method calls getAccessibleContext afresh,
 * so the target may differ from one call to the next. If it returns null, each forwarded call
 * throws a NullPointerException. The proxy's own inherited fields, such as a name or parent stored
 * on it, are not read by these methods.
 */
package oracle.ewt.access;

import java.beans.PropertyChangeListener;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleComponent;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleSelection;
import javax.accessibility.AccessibleStateSet;
import javax.accessibility.AccessibleText;
import javax.accessibility.AccessibleValue;

/**
 * An AccessibleContext that hands every call on to the context that
 * getAccessibleContext returns; subclasses override what they change.
 */
public abstract class AccessibleContextProxy extends AccessibleContext
{
  /**
   * The context the calls are handed on to.
   */
  protected abstract AccessibleContext getAccessibleContext();

  public String getAccessibleName()
  {
    // A name stored in this proxy's own inherited accessibleName field is ignored; only the
    // target's name is reported.
    return getAccessibleContext().getAccessibleName();
  }

  public void setAccessibleName(String s)
  {
    // The name is stored on the target, so reads through this proxy and reads of the target itself
    // both see it.
    getAccessibleContext().setAccessibleName(s);
  }

  public String getAccessibleDescription()
  {
    return getAccessibleContext().getAccessibleDescription();
  }

  public void setAccessibleDescription(String s)
  {
    getAccessibleContext().setAccessibleDescription(s);
  }

  public AccessibleRole getAccessibleRole()
  {
    return getAccessibleContext().getAccessibleRole();
  }

  public AccessibleStateSet getAccessibleStateSet()
  {
    // The set is whatever the target returns; nothing is added or removed here.
    return getAccessibleContext().getAccessibleStateSet();
  }

  public Accessible getAccessibleParent()
  {
    // Parent and index are the target's, so the proxy reports the target's place in the
    // accessibility tree.
    return getAccessibleContext().getAccessibleParent();
  }

  public int getAccessibleIndexInParent()
  {
    return getAccessibleContext().getAccessibleIndexInParent();
  }

  public int getAccessibleChildrenCount()
  {
    return getAccessibleContext().getAccessibleChildrenCount();
  }

  public Accessible getAccessibleChild(int i)
  {
    // The index is passed on unchecked, and an out-of-range value gets whatever handling the
    // target gives it.
    return getAccessibleContext().getAccessibleChild(i);
  }

  public Locale getLocale()
  {
    return getAccessibleContext().getLocale();
  }

  public AccessibleAction getAccessibleAction()
  {
    return getAccessibleContext().getAccessibleAction();
  }

  public AccessibleComponent getAccessibleComponent()
  {
    return getAccessibleContext().getAccessibleComponent();
  }

  public AccessibleSelection getAccessibleSelection()
  {
    return getAccessibleContext().getAccessibleSelection();
  }

  public AccessibleText getAccessibleText()
  {
    return getAccessibleContext().getAccessibleText();
  }

  public AccessibleValue getAccessibleValue()
  {
    return getAccessibleContext().getAccessibleValue();
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    // Listeners are registered on the target, so they hear the property changes that the target
    // fires.
    getAccessibleContext().addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    getAccessibleContext().removePropertyChangeListener(l);
  }
}
