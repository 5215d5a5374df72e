package oracle.ewt.plaf;

import oracle.ewt.lwAWT.LWComponent;

/**
 * The look-and-feel delegate of a component.
 */
public abstract class ComponentUI
{
  /**
   * Both hooks do nothing by default; subclasses override them to set up and undo their state on
   * the component.
   */
  public void installUI(LWComponent c)
  {
  }

  public void uninstallUI(LWComponent c)
  {
  }
}
