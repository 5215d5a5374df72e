/*
 * Lets any component sit on a tool bar by filling this item with it through the centre slot of a
 * BorderLayout.
 */
package oracle.ewt.toolBar;

import java.awt.BorderLayout;
import java.awt.Component;

/**
 * Puts any component on a ToolBar.
 */
public class ToolBarComponentWrapper extends ToolBarItem
{
  public ToolBarComponentWrapper(Component component)
  {
    _component = component;
    setLayout(new BorderLayout());
    add(component, BorderLayout.CENTER);
  }

  public Component getComponent()
  {
    return _component;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    // The wrapped component is switched along with the item, so it accepts or ignores input to
    // match the item's state.
    _component.setEnabled(enabled);
  }

  private Component _component;
}
