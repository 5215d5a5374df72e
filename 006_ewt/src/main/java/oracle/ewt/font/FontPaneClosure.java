package oracle.ewt.font;

import java.awt.Component;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleRole;

import oracle.ewt.access.AccessibleLWComponent;

/**
 * The accessible context of a group of a FontPane's buttons: a panel
 * named by its label, whose children are the buttons and whose parent is
 * the FontPane.
 */
public class FontPaneClosure extends AccessibleLWComponent
{
  public FontPaneClosure(FontPane.Group group, Component component)
  {
    super(component);
    _group = group;
  }

  public AccessibleRole getAccessibleRole()
  {
    // Each group is reported as a panel.
    return AccessibleRole.PANEL;
  }

  public Accessible getAccessibleParent()
  {
    // The parent is the group's FontPane when it has one, otherwise the component's own accessible
    // parent.
    return (_group._fontPane != null) ? _group._fontPane : super.getAccessibleParent();
  }

  private FontPane.Group _group;
}
