package oracle.ewt.statusBar;

import oracle.ewt.lwAWT.LWComponent;

/**
 * An item of a StatusBar.
 */
public abstract class StatusBarItem extends LWComponent
{
  /**
   * Only subclasses construct items; the base sets no layout or content.
   */
  protected StatusBarItem()
  {
  }
}
