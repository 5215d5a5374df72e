/*
 * Paints an etched divider, a shadow line beside a white one, centred in the item.
 */
package oracle.ewt.toolBar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;

/**
 * An etched vertical line between groups of tool bar items.
 */
public class ToolBarSeparator extends ToolBarItem
{
  public ToolBarSeparator()
  {
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(8, 20);
  }

  public void paintInterior(Graphics g)
  {
    Dimension size = getInnerSize();
    // An inner width of 8 gives the shadow at x 3 and the white at x 4, drawn from y 2 to height
    // minus 3.
    int x = size.width / 2 - 1;
    g.setColor(SystemColor.controlShadow);
    g.drawLine(x, 2, x, size.height - 3);
    g.setColor(Color.white);
    g.drawLine(x + 1, 2, x + 1, size.height - 3);
  }
}
