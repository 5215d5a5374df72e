package oracle.ewt.popup;

import java.awt.Component;

/**
 * Tells the ToolTipManager what tooltip to show where, for a point of a
 * component.
 */
public interface ToolTipClient
{
  /**
   * The site of the tooltip at (x, y) of the component, or null for none.
   */
  public ToolTipSite getToolTipSite(Component component, int x, int y);
}
